/*
 * Connects GameSearchActivity's bound fields to views looked up in a source view and routes clicks
 * on six views to its onClick. Each clickable view is also kept in a field here so that unbind can
 * remove its listener. The one-argument constructor uses the activity window's decor view as the
 * source. unbind nulls every bound field and may be called only once.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;

public class GameSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GameSearchActivity target;

  /**
   * Each of these six fields holds one clickable view found in the constructor and is kept only so
   * that unbind can detach its listener.
   */
  private View view2131296495;

  private View view2131296945;

  private View view2131296539;

  private View view2131297047;

  private View view2131296946;

  private View view2131296501;

  @UiThread
  public GameSearchActivity_ViewBinding(GameSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameSearchActivity_ViewBinding(final GameSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from the source or the view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ll_default_data = Utils.findRequiredViewAsType(source, R.id.ll_default_data, "field 'll_default_data'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ll_hot_search = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'll_hot_search'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.rv_hot_search = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rv_hot_search'", RecyclerView.class);
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRecyclerView.class);
    // Views that are both a field and a click target are found once, cast for the field, and
    // stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131296945 = view;
    // Every listener calls the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_page, "field 'tv_cancel_page' and method 'onClick'");
    target.tv_cancel_page = Utils.castView(view, R.id.tv_cancel_page, "field 'tv_cancel_page'", TextView.class);
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back, iv_delete and iv_search have no field in the activity, so they are looked up only
    // to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131296539 = view;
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
    GameSearchActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what makes the activity's refreshData return early after unbinding.
    target.etSearch = null;
    target.ll_default_data = null;
    target.llSearch = null;
    target.ll_hot_search = null;
    target.rvSearch = null;
    target.rv_hot_search = null;
    target.lrv = null;
    target.tv_cancel = null;
    target.tv_cancel_page = null;
    target.tv_search = null;

    // Listeners are removed so the views no longer refer back to the activity through their
    // anonymous listener classes.
    view2131296945.setOnClickListener(null);
    view2131296945 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
