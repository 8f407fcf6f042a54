/*
 * Binds ProblemActivity's title, question and answer text views and its back button's click under
 * a source view, which defaults to the activity's decor view. Each view is required, so a missing
 * id raises an error that names the field. unbind clears the fields and the listener, and calling
 * it a second time throws.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that unbinding has already happened.
   */
  private ProblemActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view7f09001b;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    // All three text views are required, and the description string names the failing field in the
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    // The back view is bound only for its click, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09001b = view;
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
    ProblemActivity target = this.target;
    // A second unbind throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_question = null;
    target.tv_answer = null;

    // Removing the listener drops the back view's reference to the activity.
    view7f09001b.setOnClickListener(null);
    view7f09001b = null;
  }
}
