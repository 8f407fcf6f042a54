/*
 * Connects TryGameActivity's title, list and empty-state fields to views found in a source view,
 * which by default is the activity's decor view. The back icon's clicks go through a debouncing
 * listener to the activity's onClick. unbind clears those fields and the listener and throws if it
 * is called again.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class TryGameActivity_ViewBinding implements Unbinder {
  private TryGameActivity target;

  private View ivBackView;

  @UiThread
  public TryGameActivity_ViewBinding(TryGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryGameActivity_ViewBinding(final TryGameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has a different type.
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", RecyclerView.class);
    target.ll_default_data = Utils.findRequiredViewAsType(source, R.id.ll_default_data, "field 'll_default_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The back view is kept so unbind can remove its click listener and drop the reference.
    ivBackView = view;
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
    TryGameActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws rather than nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lrv = null;
    target.ll_default_data = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
