/*
 * Binds PlayActivity's video view and its back button's click under a source view, which defaults
 * to the activity's decor view. unbind clears the field and the listener and rejects a second
 * call.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view7f09001b;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // Raises an error naming mVideoNet if the layout has no such view or it is not a VideoView.
    target.mVideoNet = Utils.findRequiredViewAsType(source, R.id.video_net, "field 'mVideoNet'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09001b = view;
    // Repeat taps in quick succession are dropped before they reach onClick.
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
    PlayActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoNet = null;

    // Removes the listener so the back view no longer refers to the activity.
    view7f09001b.setOnClickListener(null);
    view7f09001b = null;
  }
}
