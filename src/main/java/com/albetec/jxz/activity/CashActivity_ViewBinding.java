/*
 * Looks up each of CashActivity's views by id under a root view, stores them in the activity's
 * fields, and attaches a click handler to nine of them. Each handler forwards the click to
 * CashActivity.onClick, where the view's id tells them apart. The binding keeps its own reference
 * to each clickable view. btn_cash has no field on the activity, so this object is the only place
 * its listener can be cleared from. unbind reverses both steps and may run once; a second call
 * throws.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

/**
 * Binds CashActivity's view fields and routes the amount, alipay, cash and back views to onClick.
 */
public class CashActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CashActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can remove the listener that captures
   * target.
   */
  private View viewIvBack;

  private View viewTv11;

  private View viewTv12;

  private View viewTv13;

  private View viewTv14;

  private View viewTv15;

  private View viewTv16;

  private View viewLlBindAlipay;

  private View viewBtnCash;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * otherwise findRequiredView finds nothing and throws IllegalStateException.
   */
  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id throws IllegalStateException naming the field, and
   * castView throws if the view is not the declared type, so layout and activity fields must stay
   * in step.
   */
  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current frame, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    // tv_11 through tv_16 are found, stored and wired the same way; onClick receives the tapped
    // view, so telling the six amounts apart is left to its id.
    view = Utils.findRequiredView(source, R.id.tv_11, "field 'tv11' and method 'onClick'");
    target.tv11 = Utils.castView(view, R.id.tv_11, "field 'tv11'", TextView.class);
    viewTv11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_12, "field 'tv12' and method 'onClick'");
    target.tv12 = Utils.castView(view, R.id.tv_12, "field 'tv12'", TextView.class);
    viewTv12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_13, "field 'tv13' and method 'onClick'");
    target.tv13 = Utils.castView(view, R.id.tv_13, "field 'tv13'", TextView.class);
    viewTv13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_14, "field 'tv14' and method 'onClick'");
    target.tv14 = Utils.castView(view, R.id.tv_14, "field 'tv14'", TextView.class);
    viewTv14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_15, "field 'tv15' and method 'onClick'");
    target.tv15 = Utils.castView(view, R.id.tv_15, "field 'tv15'", TextView.class);
    viewTv15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_16, "field 'tv16' and method 'onClick'");
    target.tv16 = Utils.castView(view, R.id.tv_16, "field 'tv16'", TextView.class);
    viewTv16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType, such as tv_balance, get a field only and no
    // listener.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_alipay, "field 'll_bind_alipay' and method 'onClick'");
    target.ll_bind_alipay = Utils.castView(view, R.id.ll_bind_alipay, "field 'll_bind_alipay'", LinearLayout.class);
    viewLlBindAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMoney1 = Utils.findRequiredViewAsType(source, R.id.ll_money1, "field 'llMoney1'", LinearLayout.class);
    target.tv_bind_alipay = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay, "field 'tv_bind_alipay'", TextView.class);
    target.tv_kf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tv_kf'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // btn_cash binds a method only: it has no activity field, so viewBtnCash is the sole reference
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onClick'");
    viewBtnCash = view;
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
    CashActivity target = this.target;
    // target is read into a local and then nulled, so a repeat call fails fast with
    // IllegalStateException instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity outlives
    // them; afterwards any use of these fields in CashActivity sees null.
    target.iv_back = null;
    target.tvTitle = null;
    target.rl_title = null;
    target.tv11 = null;
    target.tv12 = null;
    target.tv13 = null;
    target.tv14 = null;
    target.tv15 = null;
    target.tv16 = null;
    target.tvBalance = null;
    target.ll_bind_alipay = null;
    target.llMoney1 = null;
    target.tv_bind_alipay = null;
    target.tv_kf = null;
    target.tv_time = null;

    // Each listener is an anonymous class holding target, so removing it drops the views' path
    // back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTv11.setOnClickListener(null);
    viewTv11 = null;
    viewTv12.setOnClickListener(null);
    viewTv12 = null;
    viewTv13.setOnClickListener(null);
    viewTv13 = null;
    viewTv14.setOnClickListener(null);
    viewTv14 = null;
    viewTv15.setOnClickListener(null);
    viewTv15 = null;
    viewTv16.setOnClickListener(null);
    viewTv16 = null;
    viewLlBindAlipay.setOnClickListener(null);
    viewLlBindAlipay = null;
    viewBtnCash.setOnClickListener(null);
    viewBtnCash = null;
  }
}
