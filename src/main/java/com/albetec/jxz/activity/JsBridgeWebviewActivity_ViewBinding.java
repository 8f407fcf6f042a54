/*
 * Attaches a debouncing click listener to iv_back that forwards to
 * JsBridgeWebviewActivity.onClick. No fields are filled, because the activity finds its views
 * itself. unbind detaches that listener once and throws IllegalStateException on a second call.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

/**
 * Provides unbinding from [@link JsBridgeWebviewActivity]
 */

public class JsBridgeWebviewActivity_ViewBinding implements Unbinder {
  private JsBridgeWebviewActivity target;

  private View ivBackView;

  @UiThread
  public JsBridgeWebviewActivity_ViewBinding(JsBridgeWebviewActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JsBridgeWebviewActivity_ViewBinding(final JsBridgeWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if iv_back is absent; the quoted text names the handler in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JsBridgeWebviewActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The listener is removed before the reference is dropped, so iv_back no longer calls into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
