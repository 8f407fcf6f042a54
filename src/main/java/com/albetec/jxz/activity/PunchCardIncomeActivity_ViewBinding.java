/*
 * Connects PunchCardIncomeActivity's annotated fields and click handler to the views in its
 * layout, and undoes those links on unbind. The constructor looks up each view by id under a
 * source view and stores it in the activity's fields. It also attaches click listeners that
 * forward to the activity's onClick. unbind clears the same fields and listeners.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;

public class PunchCardIncomeActivity_ViewBinding implements Unbinder {
  private PunchCardIncomeActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131296495;

  /**
   * Kept for the same reason, for the sign-up button.
   */
  private View view2131296342;

  @UiThread
  public PunchCardIncomeActivity_ViewBinding(PunchCardIncomeActivity target) {
    // When only the activity is given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchCardIncomeActivity_ViewBinding(final PunchCardIncomeActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing view or one of the wrong type makes binding fail here
    // instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layout_no_income = Utils.findRequiredViewAsType(source, R.id.layout_no_income, "field 'layout_no_income'", LinearLayout.class);
    target.layout_has_income = Utils.findRequiredViewAsType(source, R.id.layout_has_income, "field 'layout_has_income'", LinearLayout.class);
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296495 = view;
    // Debounced listeners filter out rapid repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jion_punch_card, "method 'onClick'");
    view2131296342 = view;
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
    PunchCardIncomeActivity target = this.target;
    // A second unbind throws; target is cleared first, so that case can be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners detached, so the views no longer refer to or call into the
    // activity.
    target.tvTitle = null;
    target.layout_no_income = null;
    target.layout_has_income = null;
    target.lrv = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
  }
}
