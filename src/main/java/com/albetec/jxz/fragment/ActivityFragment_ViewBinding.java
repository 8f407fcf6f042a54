/*
 * Connects an ActivityFragment's view fields to views found by resource id in an inflated layout,
 * and wires five of those views to the fragment's single onClick handler. The constructor looks up
 * each view, casts it to the field's declared type and stores it on the fragment. For each
 * clickable view it also keeps its own reference, so the listener can be detached later. unbind
 * reverses this: it clears every fragment field it set, detaches the five listeners, and can
 * succeed only once per binding.
 */
package com.albetec.jxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;

/**
 * Implements Unbinder, so code holding only that interface can release the bindings without
 * knowing the fragment type.
 */
public class ActivityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats null here as the
   * already-cleared marker.
   */
  private ActivityFragment target;

  /**
   * These handles are kept apart from the fragment's own fields so that unbind can still reach
   * each view and remove its listener.
   */
  private View ivGameTryIcon1View;
  private View ivGameTryIcon2View;
  private View ivGameTryIcon3View;
  private View ivGameTryIcon4View;
  private View llPeriodsView;

  /**
   * Must run on the main thread. Each lookup throws if the id is absent from source or the view
   * has another type, and the quoted description goes into that error message. Fields are assigned
   * in order, so a failure partway through leaves the earlier fields already set on the fragment.
   */
  @UiThread
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.scl_bar = Utils.findRequiredViewAsType(source, R.id.scl_bar, "field 'scl_bar'", NestedScrollView.class);
    // A clickable view is first found untyped, so the same View can be cast for the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_game_try_icon1, "field 'iv_game_try_icon1' and method 'onClick'");
    target.iv_game_try_icon1 = Utils.castView(view, R.id.iv_game_try_icon1, "field 'iv_game_try_icon1'", ImageView.class);
    ivGameTryIcon1View = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick only once. The listener captures the final target parameter rather than
    // this.target, so it keeps calling the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners in this constructor call this same onClick, so the fragment must tell
        // the sources apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_try_icon2, "field 'iv_game_try_icon2' and method 'onClick'");
    target.iv_game_try_icon2 = Utils.castView(view, R.id.iv_game_try_icon2, "field 'iv_game_try_icon2'", ImageView.class);
    ivGameTryIcon2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_try_icon3, "field 'iv_game_try_icon3' and method 'onClick'");
    target.iv_game_try_icon3 = Utils.castView(view, R.id.iv_game_try_icon3, "field 'iv_game_try_icon3'", ImageView.class);
    ivGameTryIcon3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_try_icon4, "field 'iv_game_try_icon4' and method 'onClick'");
    target.iv_game_try_icon4 = Utils.castView(view, R.id.iv_game_try_icon4, "field 'iv_game_try_icon4'", ImageView.class);
    ivGameTryIcon4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_game_try_money1 = Utils.findRequiredViewAsType(source, R.id.iv_game_try_money1, "field 'iv_game_try_money1'", TextView.class);
    target.iv_game_try_money2 = Utils.findRequiredViewAsType(source, R.id.iv_game_try_money2, "field 'iv_game_try_money2'", TextView.class);
    target.iv_game_try_money3 = Utils.findRequiredViewAsType(source, R.id.iv_game_try_money3, "field 'iv_game_try_money3'", TextView.class);
    target.iv_game_try_money4 = Utils.findRequiredViewAsType(source, R.id.iv_game_try_money4, "field 'iv_game_try_money4'", TextView.class);
    target.tvProgressStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_progress_status1, "field 'tvProgressStatus1'", TextView.class);
    target.tvProgressStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_progress_status2, "field 'tvProgressStatus2'", TextView.class);
    target.tvProgressStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_progress_status3, "field 'tvProgressStatus3'", TextView.class);
    target.tvProgressStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_progress_status4, "field 'tvProgressStatus4'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
    target.tv_try_num = Utils.findRequiredViewAsType(source, R.id.tv_try_num, "field 'tv_try_num'", TextView.class);
    target.tv_recharge_num = Utils.findRequiredViewAsType(source, R.id.tv_recharge_num, "field 'tv_recharge_num'", TextView.class);
    target.tv_periods = Utils.findRequiredViewAsType(source, R.id.tv_periods, "field 'tv_periods'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // ll_periods is the only layout container bound for clicks here. It follows the same find,
    // cast, store and listen sequence as the icons.
    view = Utils.findRequiredView(source, R.id.ll_periods, "field 'll_periods' and method 'onClick'");
    target.ll_periods = Utils.castView(view, R.id.ll_periods, "field 'll_periods'", LinearLayout.class);
    llPeriodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException because this.target is already null. The target is
   * copied to a local and cleared first, and the remaining fields are nulled through that local.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
    target.rl_content = null;
    target.scl_bar = null;
    target.iv_game_try_icon1 = null;
    target.iv_game_try_icon2 = null;
    target.iv_game_try_icon3 = null;
    target.iv_game_try_icon4 = null;
    target.iv_game_try_money1 = null;
    target.iv_game_try_money2 = null;
    target.iv_game_try_money3 = null;
    target.iv_game_try_money4 = null;
    target.tvProgressStatus1 = null;
    target.tvProgressStatus2 = null;
    target.tvProgressStatus3 = null;
    target.tvProgressStatus4 = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvLine3 = null;
    target.tv_try_num = null;
    target.tv_recharge_num = null;
    target.tv_periods = null;
    target.tv_time = null;
    target.ll_periods = null;
    target.rvGame = null;
    target.lrv = null;

    // Nulling the fragment fields does not stop clicks, because each listener holds the fragment
    // directly. Removing the listener drops that reference, so the views no longer keep the
    // fragment reachable.
    ivGameTryIcon1View.setOnClickListener(null);
    ivGameTryIcon1View = null;
    ivGameTryIcon2View.setOnClickListener(null);
    ivGameTryIcon2View = null;
    ivGameTryIcon3View.setOnClickListener(null);
    ivGameTryIcon3View = null;
    ivGameTryIcon4View.setOnClickListener(null);
    ivGameTryIcon4View = null;
    llPeriodsView.setOnClickListener(null);
    llPeriodsView = null;
  }
}
