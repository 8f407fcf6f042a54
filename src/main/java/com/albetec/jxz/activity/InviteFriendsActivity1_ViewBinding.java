/*
 * Connects InviteFriendsActivity1 to its layout. The constructor finds each view by id under a
 * root view, stores it in the activity's matching field, and gives eight views a debouncing click
 * listener that calls the activity's onClick. It keeps its own references to those eight clickable
 * views so that unbind can remove their listeners. unbind clears every field and listener and can
 * succeed only once; a second call throws IllegalStateException.
 */
package com.albetec.jxz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

public class InviteFriendsActivity1_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a repeat call is detected.
   */
  private InviteFriendsActivity1 target;

  /**
   * Each of these eight fields holds a view that has a click listener, so unbind can detach it
   * even though some of these views have no field in the activity.
   */
  private View tvRewardOneView;

  private View tvRewardTwoView;

  private View tvRewardFiveView;

  private View ivBackView;

  private View layoutIncomeView;

  private View layoutFriendsView;

  private View btnGotoInviteFriendView;

  private View btnBindMasterView;

  @UiThread
  public InviteFriendsActivity1_ViewBinding(InviteFriendsActivity1 target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity1_ViewBinding(final InviteFriendsActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lltitleParticipate = Utils.findRequiredViewAsType(source, R.id.ll_title_participate, "field 'lltitleParticipate'", LinearLayout.class);
    target.tvTitleParticipateTime = Utils.findRequiredViewAsType(source, R.id.tv_title_participate_time, "field 'tvTitleParticipateTime'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvFriendsNum = Utils.findRequiredViewAsType(source, R.id.tv_new_friends_num, "field 'tvFriendsNum'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_new_income, "field 'tvIncome'", TextView.class);
    // Views that are both a field and a click target are looked up once as a plain View. They are
    // then cast for the field and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.tv_reward_one, "field 'tvRewardOne' and method 'onClick'");
    target.tvRewardOne = Utils.castView(view, R.id.tv_reward_one, "field 'tvRewardOne'", TextView.class);
    tvRewardOneView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it re-enables
    // itself, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_two, "field 'tvRewardTwo' and method 'onClick'");
    target.tvRewardTwo = Utils.castView(view, R.id.tv_reward_two, "field 'tvRewardTwo'", TextView.class);
    tvRewardTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reward_five, "field 'tvRewardFive' and method 'onClick'");
    target.tvRewardFive = Utils.castView(view, R.id.tv_reward_five, "field 'tvRewardFive'", TextView.class);
    tvRewardFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMayRewardOne = Utils.findRequiredViewAsType(source, R.id.tv_may_reward_one, "field 'tvMayRewardOne'", TextView.class);
    target.tvMayRewardTwo = Utils.findRequiredViewAsType(source, R.id.tv_may_reward_two, "field 'tvMayRewardTwo'", TextView.class);
    target.tvMayRewardFive = Utils.findRequiredViewAsType(source, R.id.tv_may_reward_five, "field 'tvMayRewardFive'", TextView.class);
    target.tvRewardOneNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_one_num, "field 'tvRewardOneNum'", TextView.class);
    target.tvRewardTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_two_num, "field 'tvRewardTwoNum'", TextView.class);
    target.tvRewardFiveNum = Utils.findRequiredViewAsType(source, R.id.tv_reward_five_num, "field 'tvRewardFiveNum'", TextView.class);
    target.tvCashAward = Utils.findRequiredViewAsType(source, R.id.tv_cash_award, "field 'tvCashAward'", TextView.class);
    target.tvTaskAward = Utils.findRequiredViewAsType(source, R.id.tv_task_award, "field 'tvTaskAward'", TextView.class);
    target.layoutCashAward = Utils.findRequiredViewAsType(source, R.id.layout_cash_award, "field 'layoutCashAward'", LinearLayout.class);
    target.layoutTaskAward = Utils.findRequiredViewAsType(source, R.id.layout_task_award, "field 'layoutTaskAward'", LinearLayout.class);
    target.layoutBindMaster = Utils.findRequiredViewAsType(source, R.id.layout_bind_master, "field 'layoutBindMaster'", LinearLayout.class);
    target.tvAlreadyBindMaster = Utils.findRequiredViewAsType(source, R.id.tv_already_bind_master, "field 'tvAlreadyBindMaster'", TextView.class);
    target.etBindMaster = Utils.findRequiredViewAsType(source, R.id.et_bind_master, "field 'etBindMaster'", EditText.class);
    // The back button, income and friends rows, and the two action buttons have no field in the
    // activity; they are looked up only to attach onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_income, "method 'onClick'");
    layoutIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_friends, "method 'onClick'");
    layoutFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_invite_friend, "method 'onClick'");
    btnGotoInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_master, "method 'onClick'");
    btnBindMasterView = view;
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
    InviteFriendsActivity1 target = this.target;
    // Guards against a second unbind, because the references below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so even a partial unbind makes a later call hit
    // the guard.
    this.target = null;

    // Each bound field in the activity is nulled, so the activity holds no view references after
    // unbind.
    target.tvTitle = null;
    target.lltitleParticipate = null;
    target.tvTitleParticipateTime = null;
    target.tvTitleRight = null;
    target.tvFriendsNum = null;
    target.tvIncome = null;
    target.tvRewardOne = null;
    target.tvRewardTwo = null;
    target.tvRewardFive = null;
    target.tvMayRewardOne = null;
    target.tvMayRewardTwo = null;
    target.tvMayRewardFive = null;
    target.tvRewardOneNum = null;
    target.tvRewardTwoNum = null;
    target.tvRewardFiveNum = null;
    target.tvCashAward = null;
    target.tvTaskAward = null;
    target.layoutCashAward = null;
    target.layoutTaskAward = null;
    target.layoutBindMaster = null;
    target.tvAlreadyBindMaster = null;
    target.etBindMaster = null;

    // Listeners are removed from the eight clickable views so they no longer call into the
    // activity. The binding's own references are then dropped.
    tvRewardOneView.setOnClickListener(null);
    tvRewardOneView = null;
    tvRewardTwoView.setOnClickListener(null);
    tvRewardTwoView = null;
    tvRewardFiveView.setOnClickListener(null);
    tvRewardFiveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    layoutIncomeView.setOnClickListener(null);
    layoutIncomeView = null;
    layoutFriendsView.setOnClickListener(null);
    layoutFriendsView = null;
    btnGotoInviteFriendView.setOnClickListener(null);
    btnGotoInviteFriendView = null;
    btnBindMasterView.setOnClickListener(null);
    btnBindMasterView = null;
  }
}
