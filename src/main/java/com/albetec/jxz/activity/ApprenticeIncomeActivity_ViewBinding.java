/*
 * Connects ApprenticeIncomeActivity's annotated fields and back button to views found by id, and
 * undoes that on unbind. The one-argument constructor searches the window's decor view, so it has
 * to run after the layout is set. Each lookup throws if the view is missing or has the wrong type.
 * The back button forwards clicks to target.onClick. unbind nulls the fields, removes the listener
 * and refuses to run a second time.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;

public class ApprenticeIncomeActivity_ViewBinding implements Unbinder {
  private ApprenticeIncomeActivity target;

  /**
   * Keeps the back button view so unbind can remove its click listener.
   */
  private View view2131296495;

  @UiThread
  public ApprenticeIncomeActivity_ViewBinding(ApprenticeIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprenticeIncomeActivity_ViewBinding(final ApprenticeIncomeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRecyclerView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.ll_default_data = Utils.findRequiredViewAsType(source, R.id.ll_default_data, "field 'll_default_data'", LinearLayout.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296495 = view;
    // The debouncing listener drops rapid repeated taps before forwarding to the activity's
    // onClick.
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
    ApprenticeIncomeActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lrv = null;
    target.tvIncome = null;
    target.ll_default_data = null;
    target.rl_list = null;

    // Removing the listener stops the button from calling back into the activity after unbinding.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
