/*
 * Connects GameCourseActivity's title field to a view found under a root view, and sends
 * back-button clicks to its onClick through a debouncing listener. unbind nulls the field, removes
 * the listener, and throws on a second call.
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

public class GameCourseActivity_ViewBinding implements Unbinder {
  private GameCourseActivity target;

  private View view2131296495;

  @UiThread
  public GameCourseActivity_ViewBinding(GameCourseActivity target) {
    // With no root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCourseActivity_ViewBinding(final GameCourseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The back view is kept so that unbind can detach its listener later.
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
    GameCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the views are released, so a second unbind fails the null check and
    // throws.
    this.target = null;

    target.tvTitle = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
