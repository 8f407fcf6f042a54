/*
 * Connects HomeMainFragment to its inflated views. Four lookups fill display fields, and three
 * views are both stored on the fragment and wired with debounced click listeners that all call
 * onClick1(View). unbind() reverses both steps and may be called only once.
 */
package com.albetec.jxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class HomeMainFragment_ViewBinding implements Unbinder {
  private HomeMainFragment target;

  private View llInviteFriendsClick;
  private View ivCloseClick;
  private View packetAnimationClick;

  @UiThread
  public HomeMainFragment_ViewBinding(final HomeMainFragment target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // For views that are both a field and a click target, the untyped lookup comes first so the
    // same View can receive the listener. castView then checks that it is the declared type and
    // fails with the field name if it is not.
    view = Utils.findRequiredView(source, R.id.ll_invite_friends, "field 'llInviteFriends' and method 'onClick1'");
    target.llInviteFriends = Utils.castView(view, R.id.ll_invite_friends, "field 'llInviteFriends'", LinearLayout.class);
    llInviteFriendsClick = view;
    // ll_invite_friends, iv_close and packet_animation all route here, so onClick1 has to branch
    // on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick1'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.packet_animation, "field 'packet_animation' and method 'onClick1'");
    target.packet_animation = Utils.castView(view, R.id.packet_animation, "field 'packet_animation'", ImageView.class);
    packetAnimationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMainFragment target = this.target;
    // A null target means unbind() already ran. The field is cleared on the next line, so any
    // repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.viewTitleLine = null;
    target.llInviteFriends = null;
    target.ivClose = null;
    target.packet_animation = null;

    // Listeners are detached through the saved references, because the anonymous listener classes
    // capture the fragment.
    llInviteFriendsClick.setOnClickListener(null);
    llInviteFriendsClick = null;
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
    packetAnimationClick.setOnClickListener(null);
    packetAnimationClick = null;
  }
}
