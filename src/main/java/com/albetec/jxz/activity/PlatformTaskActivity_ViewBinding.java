/*
 * Connects PlatformTaskActivity's annotated fields to views found under a source view and sends
 * clicks on the back button and the three task buttons to its onClick. The one-argument
 * constructor uses the activity window's decor view as the source. The two-argument constructor
 * looks up each required view, keeps the clickable ones in its own fields and attaches debouncing
 * listeners. unbind clears the activity's fields and those listeners once and throws if it is
 * called again.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class PlatformTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the already-cleared marker.
   */
  private PlatformTaskActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners it attached.
   */
  private View view7f09001b;

  private View view7f090026;

  private View view7f090028;

  private View view7f090027;

  @UiThread
  public PlatformTaskActivity_ViewBinding(PlatformTaskActivity target) {
    // Binds against the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformTaskActivity_ViewBinding(final PlatformTaskActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view has
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
    // The description names both the field and onClick, because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onClick'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", Button.class);
    view7f090028 = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'btn_bind_wx' and method 'onClick'");
    target.btn_bind_wx = Utils.castView(view, R.id.btn_bind_wx, "field 'btn_bind_wx'", Button.class);
    view7f090027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_alipay, "field 'btn_bind_alipay' and method 'onClick'");
    target.btn_bind_alipay = Utils.castView(view, R.id.btn_bind_alipay, "field 'btn_bind_alipay'", Button.class);
    view7f090026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09001b = view;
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
    PlatformTaskActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_task_num = null;
    target.btn_share = null;
    target.btn_bind_wx = null;
    target.btn_bind_alipay = null;

    // Clearing the listeners stops these views from keeping references to the activity.
    view7f090028.setOnClickListener(null);
    view7f090028 = null;
    view7f090027.setOnClickListener(null);
    view7f090027 = null;
    view7f090026.setOnClickListener(null);
    view7f090026 = null;
    view7f09001b.setOnClickListener(null);
    view7f09001b = null;
  }
}
