/*
 * Connects GameActivity's title, list and refresh-layout fields to views found under a root view,
 * and sends clicks on the back button to the activity's onClick through a debouncing listener.
 * unbind undoes this by nulling the fields and removing the listener, and it throws if it is
 * called a second time.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameActivity_ViewBinding implements Unbinder {
  private GameActivity target;

  private View view2131296495;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // With no root given, the window's decor view is used, so views are searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The back view is kept so that unbind can remove its listener.
    view2131296495 = view;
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
    GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.lrv = null;
    target.refreshLayout = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
