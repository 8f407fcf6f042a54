/*
 * Looks up RegisterActivity's views in a root view, stores them in the activity's fields, and
 * sends every tap on the six clickable views to its onClick. Each listener is a
 * DebouncingOnClickListener. The clickable views are also kept here, so unbind can remove their
 * listeners. unbind then clears every field and may be called only once.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

/**
 * Binds RegisterActivity's view fields and routes its clickable views to onClick.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind is detected.
   */
  private RegisterActivity target;

  /**
   * These six references exist only so unbind can detach the listeners; three of the views have no
   * field on the activity.
   */
  private View viewBtnSendCode;

  private View viewBtnLogin;

  private View viewIvBack;

  private View viewBtnGotoLoginbycode;

  private View viewTvUserPrivacy;

  private View viewTvUserAgreement;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // One lookup serves both the field and the listener; the description names both, so the error
    // message says what needed the view.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    viewBtnSendCode = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Only a listener is bound here; the activity has no field for this view or the two after it.
    view = Utils.findRequiredView(source, R.id.btn_goto_loginbycode, "method 'onClick'");
    viewBtnGotoLoginbycode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "method 'onClick'");
    viewTvUserPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    viewTvUserAgreement = view;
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
    RegisterActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves no view reachable from the activity through them.
    target.tvTitle = null;
    target.etPhoneNumber = null;
    target.btnSendCode = null;
    target.etCode = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.ivBack = null;
    target.rlTitle = null;

    // Removing each listener drops the view's reference to the anonymous class that holds target.
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnGotoLoginbycode.setOnClickListener(null);
    viewBtnGotoLoginbycode = null;
    viewTvUserPrivacy.setOnClickListener(null);
    viewTvUserPrivacy = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
  }
}
