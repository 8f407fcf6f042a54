/*
 * Binds GameCenterFragment's views from an inflated layout root. The constructor looks up ten
 * views by resource id and stores them in fields of the target fragment. It then attaches
 * debounced click listeners to eight more views, and all of them forward to the fragment's single
 * onClick(View). Those listener views are kept in this object so that unbind() can detach them
 * later. Construct the binding once, after the layout is inflated, and call unbind() once when
 * those views go away; a second unbind() throws.
 */
package com.albetec.jxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class GameCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null value marks the binding as
   * already released, which is what the check in unbind() tests.
   */
  private GameCenterFragment target;

  /**
   * Views that only receive clicks have no field on the fragment, so they are kept here. unbind()
   * needs them to remove listeners that capture the fragment.
   */
  private View tvMore2Click;
  private View tvMore3Click;
  private View tvMore4Click;
  private View tvMore5Click;
  private View tvMore6Click;
  private View tvMore7Click;
  private View llSearchClick;
  private View bgAdvGameClick;

  /**
   * Every lookup is required. A missing id or a wrong view type makes the ButterKnife helper
   * throw, which aborts the constructor and leaves any fields and listeners already set in place.
   * The quoted description strings only feed that error message.
   */
  @UiThread
  public GameCenterFragment_ViewBinding(final GameCenterFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvGameBusiness = Utils.findRequiredViewAsType(source, R.id.rv_game_business, "field 'rvGameBusiness'", RecyclerView.class);
    target.rvDuoyou = Utils.findRequiredViewAsType(source, R.id.rv_duoyou, "field 'rvDuoyou'", RecyclerView.class);
    target.rvXianwan = Utils.findRequiredViewAsType(source, R.id.rv_xianwan, "field 'rvXianwan'", RecyclerView.class);
    target.rvPCEggs = Utils.findRequiredViewAsType(source, R.id.rv_pceggs, "field 'rvPCEggs'", RecyclerView.class);
    target.rvTaojin = Utils.findRequiredViewAsType(source, R.id.rv_taojin, "field 'rvTaojin'", RecyclerView.class);
    target.rvJuxiangwan = Utils.findRequiredViewAsType(source, R.id.rv_juxiangwan, "field 'rvJuxiangwan'", RecyclerView.class);
    target.rvXlx = Utils.findRequiredViewAsType(source, R.id.rv_xlx, "field 'rvXlx'", RecyclerView.class);
    target.llTaojin = Utils.findRequiredViewAsType(source, R.id.ll_taojin, "field 'llTaojin'", LinearLayout.class);
    // All eight click views share one handler, so GameCenterFragment.onClick must tell them apart
    // by the id of the View it receives, which is the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_more2, "method 'onClick'");
    tvMore2Click = view;
    // DebouncingOnClickListener passes a click on to doClick only outside its short debounce
    // window, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more3, "method 'onClick'");
    tvMore3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more4, "method 'onClick'");
    tvMore4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more5, "method 'onClick'");
    tvMore5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more6, "method 'onClick'");
    tvMore6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more7, "method 'onClick'");
    tvMore7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_adv_game, "method 'onClick'");
    bgAdvGameClick = view;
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
    // The field is copied to a local and then nulled before any other work. A second unbind()
    // therefore hits the null check and throws instead of clearing everything twice.
    GameCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from keeping the old view tree reachable after its
    // views are gone.
    target.tvTitle = null;
    target.ivBack = null;
    target.rvGameBusiness = null;
    target.rvDuoyou = null;
    target.rvXianwan = null;
    target.rvPCEggs = null;
    target.rvTaojin = null;
    target.rvJuxiangwan = null;
    target.rvXlx = null;
    target.llTaojin = null;

    // Each listener is removed because the anonymous listener classes hold the fragment, and the
    // views would otherwise keep it alive.
    tvMore2Click.setOnClickListener(null);
    tvMore2Click = null;
    tvMore3Click.setOnClickListener(null);
    tvMore3Click = null;
    tvMore4Click.setOnClickListener(null);
    tvMore4Click = null;
    tvMore5Click.setOnClickListener(null);
    tvMore5Click = null;
    tvMore6Click.setOnClickListener(null);
    tvMore6Click = null;
    tvMore7Click.setOnClickListener(null);
    tvMore7Click = null;
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    bgAdvGameClick.setOnClickListener(null);
    bgAdvGameClick = null;
  }
}
