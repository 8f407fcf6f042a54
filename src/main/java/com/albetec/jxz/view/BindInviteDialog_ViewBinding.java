/*
 * Connects a BindInviteDialog to its layout. The clear icon, the text field and the confirm button
 * are looked up into the dialog's fields. Four views get debounced click listeners that all
 * forward to the dialog's onClick, which switches on the view id. The clickable views are also
 * kept here so that unbind can remove their listeners. unbind may run only once per binding.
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

public class BindInviteDialog_ViewBinding implements Unbinder {
  private BindInviteDialog target;

  private View view7f0900f7;

  private View view7f090071;

  private View view7f09009d;

  private View view7f090218;

  @UiThread
  public BindInviteDialog_ViewBinding(BindInviteDialog target) {
    // Same as the two-argument form, searching from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindInviteDialog_ViewBinding(final BindInviteDialog target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with a message naming the field and method, so a layout change is
    // caught at bind time.
    view = Utils.findRequiredView(source, R.id.iv_delete_name, "field 'iv_delete_name' and method 'onClick'");
    target.iv_delete_name = Utils.castView(view, R.id.iv_delete_name, "field 'iv_delete_name'", ImageView.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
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
    // dialog_root and rv_dialog take clicks only and are not stored on the dialog.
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
    BindInviteDialog target = this.target;
    // Clearing target first makes a repeated unbind throw before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_delete_name = null;
    target.etName = null;
    target.btn_sure = null;

    // Detaching each listener drops the views' reference back to the dialog.
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f090071.setOnClickListener(null);
    view7f090071 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090218.setOnClickListener(null);
    view7f090218 = null;
  }
}
