/*
 * Connects SuggestSubmitActivity's annotated fields and its click handler to views found in a
 * source view, which by default is the activity's decor view. Both the submit button and the back
 * icon send their clicks through a DebouncingOnClickListener to the activity's onClick. unbind
 * later clears those fields and listeners and refuses to run twice.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class SuggestSubmitActivity_ViewBinding implements Unbinder {
  private SuggestSubmitActivity target;

  private View btnSureView;
  private View ivBackView;

  @UiThread
  public SuggestSubmitActivity_ViewBinding(SuggestSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestSubmitActivity_ViewBinding(final SuggestSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The button is looked up once and used both as the field and as the click source. It is kept
    // in btnSureView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view;
    // The debouncing wrapper drops clicks that arrive in quick succession, so a fast double tap on
    // submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    SuggestSubmitActivity target = this.target;
    // target is nulled first, so a second unbind fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.et_content = null;
    target.btn_sure = null;

    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
