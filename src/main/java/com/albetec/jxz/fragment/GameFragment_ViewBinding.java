/*
 * Wires a GameFragment to its inflated layout: the constructor finds each required view under
 * source, casts it where a type is needed, stores it in the fragment's fields, and attaches
 * debounced click listeners. Every click listener forwards to the fragment's single onClick1, so
 * that method must tell the nine clickable views apart by the view it receives. The binding keeps
 * its own references to the clickable views so unbind can detach them later. The constructor must
 * run once on the UI thread after inflation, and unbind may be called exactly once afterwards.
 */
package com.albetec.jxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameFragment_ViewBinding implements Unbinder {
  /**
   * Set to the fragment while bound and to null by unbind; unbind uses the null value to detect a
   * repeated call.
   */
  private GameFragment target;

  /**
   * Each clickable view is held here, not only in the fragment, because unbind clears the
   * fragment's fields before it removes the listeners; four of these views have no fragment field
   * at all.
   */
  private View llRecommandView;
  private View llQuickView;
  private View llYzView;
  private View llSyView;
  private View llOtherView;
  private View ivNewsRewardView;
  private View ivTryNoticeView;
  private View tvTryGameView;
  private View llSearchView;

  /**
   * Lookups run top to bottom, and the first missing or wrongly typed view throws
   * IllegalStateException, leaving the fragment fields set before it still assigned.
   */
  @UiThread
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.ll_recommand, "field 'll_recommand' and method 'onClick1'");
    // Reuses the view just found rather than searching again; it throws if that view is not a
    // LinearLayout.
    target.ll_recommand = Utils.castView(view, R.id.ll_recommand, "field 'll_recommand'", LinearLayout.class);
    llRecommandView = view;
    // DebouncingOnClickListener drops a tap that arrives before its re-enable callback has run, so
    // a rapid double tap reaches onClick1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.tv_recommend = Utils.findRequiredView(source, R.id.tv_recommend, "field 'tv_recommend'");
    view = Utils.findRequiredView(source, R.id.ll_quick, "field 'll_quick' and method 'onClick1'");
    target.ll_quick = Utils.castView(view, R.id.ll_quick, "field 'll_quick'", LinearLayout.class);
    llQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.tv_quick = Utils.findRequiredView(source, R.id.tv_quick, "field 'tv_quick'");
    view = Utils.findRequiredView(source, R.id.ll_yz, "field 'll_yz' and method 'onClick1'");
    target.ll_yz = Utils.castView(view, R.id.ll_yz, "field 'll_yz'", LinearLayout.class);
    llYzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.tv_yz = Utils.findRequiredView(source, R.id.tv_yz, "field 'tv_yz'");
    view = Utils.findRequiredView(source, R.id.ll_sy, "field 'll_sy' and method 'onClick1'");
    target.ll_sy = Utils.castView(view, R.id.ll_sy, "field 'll_sy'", LinearLayout.class);
    llSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.tv_sy = Utils.findRequiredView(source, R.id.tv_sy, "field 'tv_sy'");
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'll_other' and method 'onClick1'");
    target.ll_other = Utils.castView(view, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    target.tv_other = Utils.findRequiredView(source, R.id.tv_other, "field 'tv_other'");
    // Lookup and cast happen in one call; each of these views is stored only and gets no listener.
    target.tv_tj_name = Utils.findRequiredViewAsType(source, R.id.tv_tj_name, "field 'tv_tj_name'", TextView.class);
    target.tv_quick_name = Utils.findRequiredViewAsType(source, R.id.tv_quick_name, "field 'tv_quick_name'", TextView.class);
    target.tv_yz_name = Utils.findRequiredViewAsType(source, R.id.tv_yz_name, "field 'tv_yz_name'", TextView.class);
    target.tv_sy_name = Utils.findRequiredViewAsType(source, R.id.tv_sy_name, "field 'tv_sy_name'", TextView.class);
    target.tv_qt_name = Utils.findRequiredViewAsType(source, R.id.tv_qt_name, "field 'tv_qt_name'", TextView.class);
    target.home_refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'home_refreshLayout'", SmartRefreshLayout.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    // Click-only binding: the view never reaches a fragment field and is reachable only through
    // ivNewsRewardView.
    view = Utils.findRequiredView(source, R.id.iv_news_reward, "method 'onClick1'");
    ivNewsRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_try_notice, "method 'onClick1'");
    ivTryNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_game, "method 'onClick1'");
    tvTryGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick1'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound; a second call throws instead of silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is nulled, so a repeated call fails at the null check
    // above.
    this.target = null;

    target.ll_recommand = null;
    target.tv_recommend = null;
    target.ll_quick = null;
    target.tv_quick = null;
    target.ll_yz = null;
    target.tv_yz = null;
    target.ll_sy = null;
    target.tv_sy = null;
    target.ll_other = null;
    target.tv_other = null;
    target.tv_tj_name = null;
    target.tv_quick_name = null;
    target.tv_yz_name = null;
    target.tv_sy_name = null;
    target.tv_qt_name = null;
    target.home_refreshLayout = null;
    target.rvGame = null;

    // Each anonymous listener captures the final target, so removing it stops the view from
    // keeping the fragment reachable and ends click delivery.
    llRecommandView.setOnClickListener(null);
    llRecommandView = null;
    llQuickView.setOnClickListener(null);
    llQuickView = null;
    llYzView.setOnClickListener(null);
    llYzView = null;
    llSyView.setOnClickListener(null);
    llSyView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    ivNewsRewardView.setOnClickListener(null);
    ivNewsRewardView = null;
    ivTryNoticeView.setOnClickListener(null);
    ivTryNoticeView = null;
    tvTryGameView.setOnClickListener(null);
    tvTryGameView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
