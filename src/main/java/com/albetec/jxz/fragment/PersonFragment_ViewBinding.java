/*
 * Connects PersonFragment's widget fields and its click handler to an inflated view tree. The
 * constructor finds each view in source by id, assigns the six fields the fragment reads, and
 * gives fourteen views a listener that forwards the tapped view to target.onClick, where the
 * switch tells them apart. unbind undoes all of it: it clears the fragment's fields, removes every
 * listener and drops this object's view references. It may run only once per binding.
 */
package com.albetec.jxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and then serves as the "already unbound" marker.
   */
  private PersonFragment target;

  /**
   * These references exist only so unbind can remove listeners from the same view objects.
   */
  private View ivHeadView;
  private View tvNicknameView;
  private View tvIdView;
  private View btnCashView;
  private View btnExchangeView;
  private View llMyTryGameView;
  private View llInviteFriendsView;
  private View tvPunchClockView;
  private View llSettingsView;
  private View llIncomeView;
  private View llTaskCenterView;
  private View llPopularizeView;
  private View llProblemView;
  private View ivGotoRckjView;

  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // A view that is both a field and a click target is looked up once, cast to the field's type,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // ButterKnife's debouncing listener drops further clicks on any such listener until the
    // current one has been handled, so a quick double tap starts one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The balance view is a field only and gets no listener.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // Views bound only for clicks get no fragment field; only this object's reference and the
    // listener are kept.
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onClick'");
    btnCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onClick'");
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_try_game, "method 'onClick'");
    llMyTryGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friends, "method 'onClick'");
    llInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_punch_clock, "method 'onClick'");
    tvPunchClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onClick'");
    llSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onClick'");
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_center, "method 'onClick'");
    llTaskCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_popularize, "method 'onClick'");
    llPopularizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_problem, "method 'onClick'");
    llProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goto_rckj, "method 'onClick'");
    ivGotoRckjView = view;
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
    PersonFragment target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any later call fails the check above.
    this.target = null;

    // Once this is done the fragment holds no views from the destroyed layout.
    target.tvTitle = null;
    target.iv_back = null;
    target.ivHead = null;
    target.tvNickname = null;
    target.tvId = null;
    target.tvBalance = null;

    // Removing the listeners also drops their reference to target, which each anonymous listener
    // holds.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    llMyTryGameView.setOnClickListener(null);
    llMyTryGameView = null;
    llInviteFriendsView.setOnClickListener(null);
    llInviteFriendsView = null;
    tvPunchClockView.setOnClickListener(null);
    tvPunchClockView = null;
    llSettingsView.setOnClickListener(null);
    llSettingsView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    llPopularizeView.setOnClickListener(null);
    llPopularizeView = null;
    llProblemView.setOnClickListener(null);
    llProblemView = null;
    ivGotoRckjView.setOnClickListener(null);
    ivGotoRckjView = null;
  }
}
