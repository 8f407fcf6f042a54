/*
 * Connects NightPunchCardActivity to its layout. Six views go into the activity's fields, and five
 * views forward clicks to the activity's onClick, where the view id picks the action. iv_back and
 * iv_goto_night_punch are click-only, so only this binding holds them. unbind, called once, clears
 * the fields and then removes every listener.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

/**
 * Binds NightPunchCardActivity's view fields and routes its clickable views to onClick.
 */
public class NightPunchCardActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind.
   */
  private NightPunchCardActivity target;

  private View viewTvTitleRight;

  private View viewBtnOncePunchCard;

  private View viewLayoutJoinPunchNext;

  private View viewIvBack;

  private View viewIvGotoNightPunch;

  /**
   * Roots the lookups at the decor view, so setContentView must already have run.
   */
  @UiThread
  public NightPunchCardActivity_ViewBinding(NightPunchCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NightPunchCardActivity_ViewBinding(final NightPunchCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two totals are display-only: they are found and type-checked but get no listener.
    target.tv_total_punch_num = Utils.findRequiredViewAsType(source, R.id.tv_total_punch_num, "field 'tv_total_punch_num'", TextView.class);
    target.tv_total_punch_money = Utils.findRequiredViewAsType(source, R.id.tv_total_punch_money, "field 'tv_total_punch_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_once_punch_card, "field 'btn_once_punch_card' and method 'onClick'");
    target.btn_once_punch_card = Utils.castView(view, R.id.btn_once_punch_card, "field 'btn_once_punch_card'", Button.class);
    viewBtnOncePunchCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A LinearLayout is clickable here too, so the whole row forwards its click to onClick.
    view = Utils.findRequiredView(source, R.id.layout_join_punch_next, "field 'layout_join_punch_next' and method 'onClick'");
    target.layout_join_punch_next = Utils.castView(view, R.id.layout_join_punch_next, "field 'layout_join_punch_next'", LinearLayout.class);
    viewLayoutJoinPunchNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding, but the lookup is still required, so a layout without iv_back fails
    // here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goto_night_punch, "method 'onClick'");
    viewIvGotoNightPunch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NightPunchCardActivity target = this.target;
    // Guards against a double unbind; target is read into a local first so it can still be used
    // after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tv_total_punch_num = null;
    target.tv_total_punch_money = null;
    target.btn_once_punch_card = null;
    target.layout_join_punch_next = null;

    // Removing the listeners breaks the reference from each view back to the activity, which the
    // anonymous listeners hold.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewBtnOncePunchCard.setOnClickListener(null);
    viewBtnOncePunchCard = null;
    viewLayoutJoinPunchNext.setOnClickListener(null);
    viewLayoutJoinPunchNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvGotoNightPunch.setOnClickListener(null);
    viewIvGotoNightPunch = null;
  }
}
