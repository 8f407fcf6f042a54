/*
 * Connects CustomerServiceActivity's title field and its `iv_back` and `btn_chat` clicks through
 * Butter Knife. The constructor finds the views under `source`, assigns the title, and attaches
 * debouncing listeners that forward to the activity's `onClick`. It keeps the two clicked views so
 * `unbind` can detach their listeners. `unbind` clears everything and throws if the bindings were
 * already cleared.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View view7f0900ef;

  private View view7f090045;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // The decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both listeners go to the same `onClick`, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_chat, "method 'onClick'");
    view7f090045 = view;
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
    CustomerServiceActivity target = this.target;
    // A null `target` means `unbind` already ran; failing here avoids calling into views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
  }
}
