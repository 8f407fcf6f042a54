/*
 * Connects MasterProfitActivity's annotated fields and its onClick handler to views found under a
 * given root view. The constructor assigns each field from the view tree and attaches one
 * debouncing listener per clickable view, each forwarding to target.onClick. The views carrying
 * listeners are also kept in this object's own fields. unbind reverses this by nulling the
 * activity's fields and detaching every listener, and it may be called only once.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class MasterProfitActivity_ViewBinding implements Unbinder {
  private MasterProfitActivity target;

  /**
   * These five fields hold the clickable views only so unbind can detach their listeners; iv_back
   * and the three tab rows are not fields of the activity itself.
   */
  private View view2131296340;

  private View view2131296495;

  private View view2131296579;

  private View view2131296626;

  private View view2131296597;

  @UiThread
  public MasterProfitActivity_ViewBinding(MasterProfitActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterProfitActivity_ViewBinding(final MasterProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing from the tree or the view is not of the given class. A layout change that drops one
    // of these ids therefore fails here rather than later in init.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_profit1 = Utils.findRequiredViewAsType(source, R.id.tv_profit1, "field 'tv_profit1'", TextView.class);
    target.tv_profit2 = Utils.findRequiredViewAsType(source, R.id.tv_profit2, "field 'tv_profit2'", TextView.class);
    target.tv_profit3 = Utils.findRequiredViewAsType(source, R.id.tv_profit3, "field 'tv_profit3'", TextView.class);
    target.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_invite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    target.ll_friend_content = Utils.findRequiredViewAsType(source, R.id.ll_friend_content, "field 'll_friend_content'", LinearLayout.class);
    target.ll_profit_content = Utils.findRequiredViewAsType(source, R.id.ll_profit_content, "field 'll_profit_content'", LinearLayout.class);
    target.ll_activity_content = Utils.findRequiredViewAsType(source, R.id.ll_activity_content, "field 'll_activity_content'", LinearLayout.class);
    // These three are looked up without a type cast because the activity declares them as plain
    // View.
    target.tv_friend_rewards = Utils.findRequiredView(source, R.id.tv_friend_rewards, "field 'tv_friend_rewards'");
    target.tv_profit = Utils.findRequiredView(source, R.id.tv_profit, "field 'tv_profit'");
    target.tv_activity = Utils.findRequiredView(source, R.id.tv_activity, "field 'tv_activity'");
    target.iv_invite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'iv_invite'", ImageView.class);
    target.iv_profit = Utils.findRequiredViewAsType(source, R.id.iv_profit, "field 'iv_profit'", ImageView.class);
    target.iv_activity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'iv_activity'", ImageView.class);
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    // The invite button is looked up once and serves both as a bound field and as a click source,
    // which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btn_invite_friend' and method 'onClick'");
    target.btn_invite_friend = Utils.castView(view, R.id.btn_invite_friend, "field 'btn_invite_friend'", Button.class);
    view2131296340 = view;
    // DebouncingOnClickListener ignores taps that follow the first one until the main thread has
    // run again. Its enabled flag is shared by all such listeners, so a quick double tap on any
    // two of these views triggers only one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "method 'onClick'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profit, "method 'onClick'");
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friend_rewards, "method 'onClick'");
    view2131296597 = view;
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
    // Copying to a local and nulling this.target first makes a second call fail with the
    // IllegalStateException instead of running again on a released activity.
    MasterProfitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // window.
    target.tvTitle = null;
    target.tv_profit1 = null;
    target.tv_profit2 = null;
    target.tv_profit3 = null;
    target.tv_activity_name = null;
    target.tv_income = null;
    target.tv_invite = null;
    target.ll_friend_content = null;
    target.ll_profit_content = null;
    target.ll_activity_content = null;
    target.tv_friend_rewards = null;
    target.tv_profit = null;
    target.tv_activity = null;
    target.iv_invite = null;
    target.iv_profit = null;
    target.iv_activity = null;
    target.tv_limit = null;
    target.btn_invite_friend = null;

    // Removing each listener breaks the reference from the view back to the activity that the
    // anonymous listener holds. All five fields are non-null here because the constructor set
    // every one of them.
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
