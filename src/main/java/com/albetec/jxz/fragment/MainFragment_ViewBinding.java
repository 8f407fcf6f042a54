/*
 * Wires a MainFragment to its inflated layout: the constructor looks up each required view under
 * source, casts it to the field's type, stores it on the fragment, and attaches debounced click
 * listeners to ten views. Each of those listeners calls the fragment's onClick with the tapped
 * view, so that one method must branch on which view was tapped. The binding keeps its own
 * references to the clickable views, and unbind uses them to detach the listeners after clearing
 * the fragment's fields. The constructor expects to run on the UI thread over a fully inflated
 * layout, and unbind expects to be called exactly once.
 */
package com.albetec.jxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Implements Unbinder so the owner can release every view reference with a single unbind call.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; that null check is the only guard against a double
   * unbind.
   */
  private MainFragment target;

  /**
   * These ten references outlive the fragment fields during unbind; ll_account_info and
   * ll_announcement appear only here and never on the fragment.
   */
  private View btnMasterView;
  private View btnCashView;
  private View btnHighTaskView;
  private View btnGameTaskView;
  private View btnPlatformTaskView;
  private View btnShareView;
  private View btnBindWxView;
  private View btnBindAlipayView;
  private View llAccountInfoView;
  private View llAnnouncementView;

  /**
   * If any id is missing or has the wrong type, the constructor throws IllegalStateException, and
   * the fields assigned before that point stay set on the fragment.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The layout must supply these exact library view classes under banner and tv_banner, or the
    // cast throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_mask_remark = Utils.findRequiredViewAsType(source, R.id.tv_mask_remark, "field 'tv_mask_remark'", TextView.class);
    // The message names both the field and the handler, so a missing btn_master is reported for
    // both.
    view = Utils.findRequiredView(source, R.id.btn_master, "field 'btnMaster' and method 'onClick'");
    // Uses the view already found, so the id is searched only once; the cast requires a Button.
    target.btnMaster = Utils.castView(view, R.id.btn_master, "field 'btnMaster'", Button.class);
    btnMasterView = view;
    // Taps arriving before the debouncer re-enables itself are ignored, so a double tap on
    // btnMaster yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onClick'");
    target.btnCash = Utils.castView(view, R.id.btn_cash, "field 'btnCash'", Button.class);
    btnCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text fields are stored only and get no listener, so they need no extra reference in
    // the binding.
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_high_task, "field 'btn_high_task' and method 'onClick'");
    target.btn_high_task = Utils.castView(view, R.id.btn_high_task, "field 'btn_high_task'", Button.class);
    btnHighTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_game_task, "field 'btn_game_task' and method 'onClick'");
    target.btn_game_task = Utils.castView(view, R.id.btn_game_task, "field 'btn_game_task'", Button.class);
    btnGameTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_platform_task, "field 'btn_platform_task' and method 'onClick'");
    target.btn_platform_task = Utils.castView(view, R.id.btn_platform_task, "field 'btn_platform_task'", Button.class);
    btnPlatformTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The task containers and lists are read-only bindings; clicks on the tasks come from the
    // three task buttons above instead.
    target.ll_high_task = Utils.findRequiredViewAsType(source, R.id.ll_high_task, "field 'll_high_task'", LinearLayout.class);
    target.ll_game_task = Utils.findRequiredViewAsType(source, R.id.ll_game_task, "field 'll_game_task'", LinearLayout.class);
    target.ll_platform_task = Utils.findRequiredViewAsType(source, R.id.ll_platform_task, "field 'll_platform_task'", LinearLayout.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.rv_game_task = Utils.findRequiredViewAsType(source, R.id.rv_game_task, "field 'rv_game_task'", RecyclerView.class);
    target.rv_high_task = Utils.findRequiredViewAsType(source, R.id.rv_high_task, "field 'rv_high_task'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onClick'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_wx, "field 'btn_bind_wx' and method 'onClick'");
    target.btn_bind_wx = Utils.castView(view, R.id.btn_bind_wx, "field 'btn_bind_wx'", Button.class);
    btnBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_alipay, "field 'btn_bind_alipay' and method 'onClick'");
    target.btn_bind_alipay = Utils.castView(view, R.id.btn_bind_alipay, "field 'btn_bind_alipay'", Button.class);
    btnBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SmartRefreshLayout is bound as a field only; any refresh listener has to be attached by the
    // fragment itself.
    target.home_refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'home_refreshLayout'", SmartRefreshLayout.class);
    // Bound for its click alone: onClick receives this view, but the fragment keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ll_account_info, "method 'onClick'");
    llAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_announcement, "method 'onClick'");
    llAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fragment's 24 bound fields, then detaches and forgets the ten clickable views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding is marked released before any other step runs.
    this.target = null;

    target.banner = null;
    target.tvBanner = null;
    target.ivHeadImg = null;
    target.tv_nikename = null;
    target.tv_level = null;
    target.tv_mask_remark = null;
    target.btnMaster = null;
    target.btnCash = null;
    target.tvBlance = null;
    target.tvTodayIncome = null;
    target.tvTotalIncome = null;
    target.btn_high_task = null;
    target.btn_game_task = null;
    target.btn_platform_task = null;
    target.ll_high_task = null;
    target.ll_game_task = null;
    target.ll_platform_task = null;
    target.ll_level = null;
    target.rv_game_task = null;
    target.rv_high_task = null;
    target.btn_share = null;
    target.btn_bind_wx = null;
    target.btn_bind_alipay = null;
    target.home_refreshLayout = null;

    // Detaching each listener is needed because every listener holds the final target; without it,
    // a view that outlives the fragment would keep the fragment alive and keep calling onClick.
    btnMasterView.setOnClickListener(null);
    btnMasterView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
    btnHighTaskView.setOnClickListener(null);
    btnHighTaskView = null;
    btnGameTaskView.setOnClickListener(null);
    btnGameTaskView = null;
    btnPlatformTaskView.setOnClickListener(null);
    btnPlatformTaskView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnBindWxView.setOnClickListener(null);
    btnBindWxView = null;
    btnBindAlipayView.setOnClickListener(null);
    btnBindAlipayView = null;
    llAccountInfoView.setOnClickListener(null);
    llAccountInfoView = null;
    llAnnouncementView.setOnClickListener(null);
    llAnnouncementView = null;
  }
}
