/*
 * Connects a BindAlipayDialog to its layout. The two clear icons, both text fields and the confirm
 * button are looked up into the dialog's fields. Five views get debounced click listeners that all
 * call the dialog's single onClick, which tells them apart by view id. Each clickable view is also
 * kept in its own field so that unbind can remove its listener. The constructor binds once, and
 * unbind may run only once after it.
 */
package com.albetec.jxz.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class BindAlipayDialog_ViewBinding implements Unbinder {
  private BindAlipayDialog target;

  private View view7f0900f7;

  private View view7f0900f6;

  private View view7f090071;

  private View view7f09009d;

  private View view7f090218;

  @UiThread
  public BindAlipayDialog_ViewBinding(BindAlipayDialog target) {
    // Same as the two-argument form, using the dialog window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayDialog_ViewBinding(final BindAlipayDialog target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this id, the required lookup fails with a message naming the field and
    // method, so layout mismatches show up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_delete_name, "field 'iv_delete_name' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is stored in the
    // dialog.
    target.iv_delete_name = Utils.castView(view, R.id.iv_delete_name, "field 'iv_delete_name'", ImageView.class);
    view7f0900f7 = view;
    // The debouncing listener drops clicks that arrive before the previous one has finished being
    // handled, so rapid taps reach onClick fewer times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_account, "field 'iv_delete_account' and method 'onClick'");
    target.iv_delete_account = Utils.castView(view, R.id.iv_delete_account, "field 'iv_delete_account'", ImageView.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etAlipay = Utils.findRequiredViewAsType(source, R.id.et_alipay, "field 'etAlipay'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    view7f090071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // dialog_root and rv_dialog only take clicks and have no matching field in the dialog.
    view = Utils.findRequiredView(source, R.id.dialog_root, "method 'onClick'");
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_dialog, "method 'onClick'");
    view7f090218 = view;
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
    BindAlipayDialog target = this.target;
    // target is cleared first, so a second unbind throws here and never reaches the view fields
    // that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_delete_name = null;
    target.iv_delete_account = null;
    target.etAlipay = null;
    target.etName = null;
    target.btn_sure = null;

    // Each listener is detached so that the views no longer hold a reference back to the dialog
    // through target.
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
  }
}
