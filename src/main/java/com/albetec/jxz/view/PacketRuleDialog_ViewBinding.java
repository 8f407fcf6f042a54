/*
 * Wires the close icon of a PacketRuleDialog to its onClick through ButterKnife, and clears that
 * link on unbind. The one-argument constructor looks the icon up under the dialog window's decor
 * view, so the dialog's content view must already be set. unbind may run only once.
 */
package com.albetec.jxz.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class PacketRuleDialog_ViewBinding implements Unbinder {
  private PacketRuleDialog target;

  /**
   * Kept only so unbind can detach its listener, because the icon has no field in the dialog.
   */
  private View btnMoneyGiftResultCloseIconView;

  @UiThread
  public PacketRuleDialog_ViewBinding(PacketRuleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PacketRuleDialog_ViewBinding(final PacketRuleDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_money_gift_result_close_icon, "method 'onClick'");
    btnMoneyGiftResultCloseIconView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnMoneyGiftResultCloseIconView.setOnClickListener(null);
    btnMoneyGiftResultCloseIconView = null;
  }
}
