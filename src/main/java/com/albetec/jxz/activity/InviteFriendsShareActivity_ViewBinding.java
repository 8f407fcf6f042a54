/*
 * Binds InviteFriendsShareActivity to its layout. The QR image view and the share panel go into
 * the activity's fields, and three views get debouncing listeners that forward to its onClick.
 * unbind reverses this once by clearing the fields and detaching the listeners, and throws
 * IllegalStateException if called again.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

/**
 * Provides unbinding from [@link InviteFriendsShareActivity]
 */

public class InviteFriendsShareActivity_ViewBinding implements Unbinder {
  private InviteFriendsShareActivity target;

  private View ivBackView;
  private View tvShareTextView;
  private View tvShareImageView;

  @UiThread
  public InviteFriendsShareActivity_ViewBinding(InviteFriendsShareActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsShareActivity_ViewBinding(final InviteFriendsShareActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if iv_qr_code is missing or is not an ImageView; the quoted text names the field in
    // the message.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
    // rl_share is looked up without a type check because the field is a plain View.
    target.rlShare = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare'");
    // Each clickable view is stored so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_text, "method 'onClick'");
    tvShareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_image, "method 'onClick'");
    tvShareImageView = view;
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
    InviteFriendsShareActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;
    target.rlShare = null;

    // Listeners are detached before the references are dropped, so the activity is no longer
    // reachable from these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShareTextView.setOnClickListener(null);
    tvShareTextView = null;
    tvShareImageView.setOnClickListener(null);
    tvShareImageView = null;
  }
}
