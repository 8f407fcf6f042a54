/*
 * Connects an ActivityGiftDialog to its layout. It looks up tv_money into the dialog's field and
 * sends clicks on the close icon to the dialog's onClick. It keeps that view in view7f090059 so
 * that unbind can remove its listener. Binding happens once, in the constructor, and unbind may be
 * called only once after that.
 */
package com.albetec.jxz.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class ActivityGiftDialog_ViewBinding implements Unbinder {
  private ActivityGiftDialog target;

  private View view7f090059;

  @UiThread
  public ActivityGiftDialog_ViewBinding(ActivityGiftDialog target) {
    // Passing the dialog window's decor view as the root means every required id is searched for
    // across the whole dialog layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGiftDialog_ViewBinding(final ActivityGiftDialog target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_money_gift_close_icon, "method 'onClick'");
    view7f090059 = view;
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
    ActivityGiftDialog target = this.target;
    // target is cleared before anything else, so a second unbind throws here and never touches the
    // fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;

    view7f090059.setOnClickListener(null);
    view7f090059 = null;
  }
}
