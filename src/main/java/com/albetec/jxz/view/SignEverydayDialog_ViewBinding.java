/*
 * Binds SignEverydayDialog's seven day cells, names, amounts and two buttons to its fields, and
 * routes clicks on the sign button and the close icon to its onClick. The constructor looks every
 * view up under the given source view and fails on the first id that is missing or of the wrong
 * type. unbind reverses this by nulling the fields and detaching both listeners. ButterKnife.bind
 * in the dialog's onCreate leads here, so the fields are set before onCreate fills its lists.
 */
package com.albetec.jxz.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class SignEverydayDialog_ViewBinding implements Unbinder {
  private SignEverydayDialog target;

  /**
   * These click-listener views are kept apart from the target's fields so unbind can detach them,
   * even though the close icon has no field.
   */
  private View btnOnceSignView;

  private View btnSignCloseIconView;

  @UiThread
  public SignEverydayDialog_ViewBinding(SignEverydayDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignEverydayDialog_ViewBinding(final SignEverydayDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class. The string
    // names the field in that error.
    target.layout_sign1 = Utils.findRequiredViewAsType(source, R.id.layout_sign1, "field 'layout_sign1'", LinearLayout.class);
    target.layout_sign2 = Utils.findRequiredViewAsType(source, R.id.layout_sign2, "field 'layout_sign2'", LinearLayout.class);
    target.layout_sign3 = Utils.findRequiredViewAsType(source, R.id.layout_sign3, "field 'layout_sign3'", LinearLayout.class);
    target.layout_sign4 = Utils.findRequiredViewAsType(source, R.id.layout_sign4, "field 'layout_sign4'", LinearLayout.class);
    target.layout_sign5 = Utils.findRequiredViewAsType(source, R.id.layout_sign5, "field 'layout_sign5'", LinearLayout.class);
    target.layout_sign6 = Utils.findRequiredViewAsType(source, R.id.layout_sign6, "field 'layout_sign6'", LinearLayout.class);
    target.layout_sign7 = Utils.findRequiredViewAsType(source, R.id.layout_sign7, "field 'layout_sign7'", LinearLayout.class);
    target.tv_sign_name1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_name1, "field 'tv_sign_name1'", TextView.class);
    target.tv_sign_name2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_name2, "field 'tv_sign_name2'", TextView.class);
    target.tv_sign_name3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_name3, "field 'tv_sign_name3'", TextView.class);
    target.tv_sign_name4 = Utils.findRequiredViewAsType(source, R.id.tv_sign_name4, "field 'tv_sign_name4'", TextView.class);
    target.tv_sign_name5 = Utils.findRequiredViewAsType(source, R.id.tv_sign_name5, "field 'tv_sign_name5'", TextView.class);
    target.tv_sign_name6 = Utils.findRequiredViewAsType(source, R.id.tv_sign_name6, "field 'tv_sign_name6'", TextView.class);
    target.tv_sign_name7 = Utils.findRequiredViewAsType(source, R.id.tv_sign_name7, "field 'tv_sign_name7'", TextView.class);
    target.tv_sign_money1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_money1, "field 'tv_sign_money1'", TextView.class);
    target.tv_sign_money2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_money2, "field 'tv_sign_money2'", TextView.class);
    target.tv_sign_money3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_money3, "field 'tv_sign_money3'", TextView.class);
    target.tv_sign_money4 = Utils.findRequiredViewAsType(source, R.id.tv_sign_money4, "field 'tv_sign_money4'", TextView.class);
    target.tv_sign_money5 = Utils.findRequiredViewAsType(source, R.id.tv_sign_money5, "field 'tv_sign_money5'", TextView.class);
    target.tv_sign_money6 = Utils.findRequiredViewAsType(source, R.id.tv_sign_money6, "field 'tv_sign_money6'", TextView.class);
    target.tv_sign_money7 = Utils.findRequiredViewAsType(source, R.id.tv_sign_money7, "field 'tv_sign_money7'", TextView.class);
    // The sign button is both a field and a click target. It is found once and cast to
    // LinearLayout for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_once_sign, "field 'btn_once_sign' and method 'onClick'");
    target.btn_once_sign = Utils.castView(view, R.id.btn_once_sign, "field 'btn_once_sign'", LinearLayout.class);
    btnOnceSignView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btn_already_sign = Utils.findRequiredViewAsType(source, R.id.btn_already_sign, "field 'btn_already_sign'", Button.class);
    // The close icon has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.btn_sign_close_icon, "method 'onClick'");
    btnSignCloseIconView = view;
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
    // The local copy lets the fields be cleared after this.target is nulled. A second unbind
    // throws.
    SignEverydayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_sign1 = null;
    target.layout_sign2 = null;
    target.layout_sign3 = null;
    target.layout_sign4 = null;
    target.layout_sign5 = null;
    target.layout_sign6 = null;
    target.layout_sign7 = null;
    target.tv_sign_name1 = null;
    target.tv_sign_name2 = null;
    target.tv_sign_name3 = null;
    target.tv_sign_name4 = null;
    target.tv_sign_name5 = null;
    target.tv_sign_name6 = null;
    target.tv_sign_name7 = null;
    target.tv_sign_money1 = null;
    target.tv_sign_money2 = null;
    target.tv_sign_money3 = null;
    target.tv_sign_money4 = null;
    target.tv_sign_money5 = null;
    target.tv_sign_money6 = null;
    target.tv_sign_money7 = null;
    target.btn_once_sign = null;
    target.btn_already_sign = null;

    // Detaching the listeners drops the anonymous classes' hold on the dialog.
    btnOnceSignView.setOnClickListener(null);
    btnOnceSignView = null;
    btnSignCloseIconView.setOnClickListener(null);
    btnSignCloseIconView = null;
  }
}
