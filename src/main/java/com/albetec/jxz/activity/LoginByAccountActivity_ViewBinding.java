/*
 * Finds LoginByAccountActivity's views under a root view, stores eight of them in the activity's
 * fields, and sends clicks from ten views to the activity's single onClick, which tells them apart
 * by view id. Six views are wired for clicks only and have no activity field: the three login
 * icons, register and the two agreement links. For those, the view* fields here are the only
 * references unbind can use to remove their listeners. The constructor must run on the UI thread
 * after the layout is in place, and unbind may run once.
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
 * Binds LoginByAccountActivity's view fields and routes its clickable views to onClick.
 */
public class LoginByAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to reject a second call.
   */
  private LoginByAccountActivity target;

  private View viewBtnLogin;

  private View viewBtnSendCode;

  private View viewTvTitleRight;

  private View viewIvBack;

  private View viewIvLoginWechat;

  private View viewIvLoginSzx;

  private View viewIvLoginAlipay;

  private View viewTvRegister;

  private View viewTvUserAgreement;

  private View viewTvUserPrivacy;

  /**
   * Binds against the decor view, so every id is searched across the whole window.
   */
  @UiThread
  public LoginByAccountActivity_ViewBinding(LoginByAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByAccountActivity_ViewBinding(final LoginByAccountActivity target, View source) {
    this.target = target;

    View view;
    // Field-only lookups get no listener, only a required-view check and a type cast; a missing or
    // mistyped view throws IllegalStateException here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A view that is both a field and a click target is found once, cast to the field type and
    // then given the listener, so the field and the click source are the same object.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // The debouncing listener lets one click through per main-thread frame, so a double tap on
    // login sends a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    viewBtnSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // From here on, the views only forward clicks and the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'onClick'");
    viewIvLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_szx, "method 'onClick'");
    viewIvLoginSzx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_alipay, "method 'onClick'");
    viewIvLoginAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    viewTvRegister = view;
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
    view = Utils.findRequiredView(source, R.id.tv_user_privacy, "method 'onClick'");
    viewTvUserPrivacy = view;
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
    LoginByAccountActivity target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight views that have fields are cleared on the activity; the click-only ones are
    // reached through this binding's own references below.
    target.tvTitle = null;
    target.etPhoneNumber = null;
    target.etCode = null;
    target.btnLogin = null;
    target.btnSendCode = null;
    target.tvTitleRight = null;
    target.iv_back = null;
    target.rlTitle = null;

    // Listeners are removed as well because each one captures target; leaving them would keep the
    // activity reachable from its views.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvLoginWechat.setOnClickListener(null);
    viewIvLoginWechat = null;
    viewIvLoginSzx.setOnClickListener(null);
    viewIvLoginSzx = null;
    viewIvLoginAlipay.setOnClickListener(null);
    viewIvLoginAlipay = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvUserPrivacy.setOnClickListener(null);
    viewTvUserPrivacy = null;
  }
}
