/*
 * Binds SignResultDialog's icon and amount views to its fields and routes confirm-button clicks
 * through a debouncing listener to onClick. unbind clears the fields and the listener and may run
 * only once.
 */
package com.albetec.jxz.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class SignResultDialog_ViewBinding implements Unbinder {
  private SignResultDialog target;

  private View btnSureView;

  @UiThread
  public SignResultDialog_ViewBinding(SignResultDialog target) {
    // Looks the views up under the dialog window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignResultDialog_ViewBinding(final SignResultDialog target, View source) {
    this.target = target;

    View view;
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The confirm button has no field, so only btnSureView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    btnSureView = view;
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
    // Copied before nulling so the fields can still be cleared. A second call throws.
    SignResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tips = null;
    target.tv_money = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
