/*
 * Wires a MorningPunchCardActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields. It attaches a click listener to five views, and each
 * listener forwards the clicked view to the activity's single onClick. The clickable views are
 * also kept here so that unbind can detach their listeners and drop them after nulling the
 * activity's fields. Construction has to happen after the content view is set, and unbind may run
 * only once.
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

public class MorningPunchCardActivity_ViewBinding implements Unbinder {
  private MorningPunchCardActivity target;

  private View view2131297087;

  private View view2131296355;

  private View view2131296555;

  private View view2131296495;

  private View view2131296513;

  @UiThread
  public MorningPunchCardActivity_ViewBinding(MorningPunchCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorningPunchCardActivity_ViewBinding(final MorningPunchCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup fails at once with the quoted description if the id is absent from the
    // layout, rather than leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131297087 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled and
    // the main thread moves on, so a double tap reaches onClick once; the activity tells the five
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total_punch_num = Utils.findRequiredViewAsType(source, R.id.tv_total_punch_num, "field 'tv_total_punch_num'", TextView.class);
    target.tv_total_punch_money = Utils.findRequiredViewAsType(source, R.id.tv_total_punch_money, "field 'tv_total_punch_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_once_punch_card, "field 'btn_once_punch_card' and method 'onClick'");
    target.btn_once_punch_card = Utils.castView(view, R.id.btn_once_punch_card, "field 'btn_once_punch_card'", Button.class);
    view2131296355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_join_punch_next, "field 'layout_join_punch_next' and method 'onClick'");
    target.layout_join_punch_next = Utils.castView(view, R.id.layout_join_punch_next, "field 'layout_join_punch_next'", LinearLayout.class);
    view2131296555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and iv_goto_night_punch have no activity field, so the listener field here is the
    // only reference unbind can use to detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goto_night_punch, "method 'onClick'");
    view2131296513 = view;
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
    MorningPunchCardActivity target = this.target;
    // target is cleared before anything else, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tv_total_punch_num = null;
    target.tv_total_punch_money = null;
    target.btn_once_punch_card = null;
    target.layout_join_punch_next = null;

    // Removing the listeners stops these views from keeping the anonymous classes alive, since
    // those classes capture the activity.
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
  }
}
