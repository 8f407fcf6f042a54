/*
 * Wires PacketActivity to its layout. The constructor looks up each required view by id, stores it
 * in the matching activity field, and gives five views a debouncing click listener that forwards
 * to the activity's onClick. It also keeps its own references to those five clickable views. That
 * way unbind can remove their listeners after it nulls the activity fields.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;
import com.superluo.textbannerlibrary.TextBannerView;

public class PacketActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, and that is how a second unbind is detected.
   */
  private PacketActivity target;

  private View tvTitleRightView;
  private View ivBackView;
  private View btnGotoInviteFriendView;
  private View btnGotoTryGameView;
  private View btnOnceDrawView;

  @UiThread
  public PacketActivity_ViewBinding(PacketActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketActivity_ViewBinding(final PacketActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type, so a layout
    // mismatch fails here, not later.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is both a field and a click source, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // A debouncing listener ignores further clicks on debounced views until the main thread has
    // handled the current one, so a burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_have_time = Utils.findRequiredViewAsType(source, R.id.tv_have_time, "field 'tv_have_time'", TextView.class);
    target.tv_my_money = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'tv_my_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.view_title_line = Utils.findRequiredView(source, R.id.view_title_line, "field 'view_title_line'");
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRecyclerView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banners, "field 'tvBanner'", TextBannerView.class);
    // These buttons have no activity field; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_goto_invite_friend, "method 'onClick'");
    btnGotoInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_try_game, "method 'onClick'");
    btnGotoTryGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_once_draw, "method 'onClick'");
    btnOnceDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketActivity target = this.target;
    // Calling unbind a second time throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tv_have_time = null;
    target.tv_my_money = null;
    target.iv_back = null;
    target.view_title_line = null;
    target.lrv = null;
    target.tvBanner = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity as target.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnGotoInviteFriendView.setOnClickListener(null);
    btnGotoInviteFriendView = null;
    btnGotoTryGameView.setOnClickListener(null);
    btnGotoTryGameView = null;
    btnOnceDrawView.setOnClickListener(null);
    btnOnceDrawView = null;
  }
}
