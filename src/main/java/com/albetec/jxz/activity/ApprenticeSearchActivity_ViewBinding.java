/*
 * Connects ApprenticeSearchActivity's annotated fields and its two click targets, the search and
 * back buttons, to views found by id. Each lookup throws if the view is missing or has the wrong
 * type. Both buttons get debouncing listeners that forward to the same target.onClick, which tells
 * them apart by view id. unbind nulls every field, removes both listeners and throws if it is
 * called again.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;

public class ApprenticeSearchActivity_ViewBinding implements Unbinder {
  private ApprenticeSearchActivity target;

  /**
   * Keeps the search button view so unbind can remove its listener.
   */
  private View view2131297047;

  /**
   * Keeps the back button view for the same reason.
   */
  private View view2131296495;

  @UiThread
  public ApprenticeSearchActivity_ViewBinding(ApprenticeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprenticeSearchActivity_ViewBinding(final ApprenticeSearchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_search is both a bound field and a click target, so it is found once, then cast to
    // TextView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296495 = view;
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
    ApprenticeSearchActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.lrv = null;

    // Clearing both listeners stops either button from calling into the activity after unbinding.
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
  }
}
