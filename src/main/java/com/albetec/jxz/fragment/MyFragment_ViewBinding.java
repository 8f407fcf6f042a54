/*
 * Connects MyFragment's annotated fields and its click handler to views in an inflated layout, and
 * undoes this on unbind. The constructor looks up each view by id and casts the ones that back a
 * field to that field's type. It also gives each clickable view a debouncing listener that
 * forwards to target.onClick. Clickable views are kept in fields of this class so unbind can
 * detach their listeners. unbind nulls the fragment's view fields, removes the listeners and may
 * run only once.
 */
package com.albetec.jxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.albetec.jxz.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment and every clickable view from construction until unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, and unbind uses that to detect a second call.
   */
  private MyFragment target;

  /**
   * Each of these fields is kept only so unbind can remove the listener set on that view. The
   * fragment's own view fields are cleared separately.
   */
  private View ivHeadView;
  private View tvIdView;
  private View tvAccountView;
  private View btnCashView;
  private View tvAccount1View;
  private View btnCash1View;
  /**
   * The views from here down have no field in the fragment and are referenced only here.
   */
  private View llInviteFriendsView;
  private View rlInfoView;
  private View rlPunchClockView;
  private View rlSettingsView;
  private View llOrderDetailView;
  private View llIncomeView;
  private View llTaskCenterView;
  private View llRedEnvelopeView;
  private View llPopularizeView;
  private View rlCustomerServiceView;
  private View rlProblemView;
  private View llPacketView;
  private View llApprenticeView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    // Stored for unbind. The listeners capture the final parameter, not this field.
    this.target = target;

    View view;
    // Looks the view up once and uses it for the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    // castView checks that the view is a CircleImageView and fails with the quoted field text if
    // it is not.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // A DebouncingOnClickListener ignores a click that comes before the previous click has
    // finished posting, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // A field with no click binding is looked up and cast in one call, and no reference is stored
    // here.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // Same pattern as ivHead: look up, cast into the fragment field, keep the view and attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_id, "field 'tvId' and method 'onClick'");
    target.tvId = Utils.castView(view, R.id.tv_id, "field 'tvId'", TextView.class);
    tvIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'account' and method 'onClick'");
    target.account = Utils.castView(view, R.id.tv_account, "field 'account'", TextView.class);
    tvAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    // Cash button for the first panel. Its tap reaches onClick, which opens the cash screen.
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btn_cash' and method 'onClick'");
    target.btn_cash = Utils.castView(view, R.id.btn_cash, "field 'btn_cash'", Button.class);
    btnCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account1, "field 'account1' and method 'onClick'");
    target.account1 = Utils.castView(view, R.id.tv_account1, "field 'account1'", TextView.class);
    tvAccount1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAccount1 = Utils.findRequiredViewAsType(source, R.id.ll_account1, "field 'llAccount1'", LinearLayout.class);
    target.tvBalance1 = Utils.findRequiredViewAsType(source, R.id.tv_balance1, "field 'tvBalance1'", TextView.class);
    target.tvTodayIncome1 = Utils.findRequiredViewAsType(source, R.id.tv_today_income1, "field 'tvTodayIncome1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash1, "field 'btn_cash1' and method 'onClick'");
    target.btn_cash1 = Utils.castView(view, R.id.btn_cash1, "field 'btn_cash1'", Button.class);
    btnCash1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view bound only for clicks: it is looked up for its listener but not cast or stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_invite_friends, "method 'onClick'");
    llInviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_info, "method 'onClick'");
    rlInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps here reach onClick, which starts the sign-in status request.
    view = Utils.findRequiredView(source, R.id.rl_punch_clock, "method 'onClick'");
    rlPunchClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "method 'onClick'");
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_detail, "method 'onClick'");
    llOrderDetailView = view;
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
    view = Utils.findRequiredView(source, R.id.ll_red_envelope, "method 'onClick'");
    llRedEnvelopeView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "method 'onClick'");
    rlCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problem, "method 'onClick'");
    rlProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Taps here reach onClick, which opens PacketActivity, the same screen as the second panel's
    // button.
    view = Utils.findRequiredView(source, R.id.ll_packet, "method 'onClick'");
    llPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apprentice, "method 'onClick'");
    llApprenticeView = view;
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
    MyFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a later call fails the check above even if a step below throws.
    this.target = null;

    // Nulls every view field on the fragment, so it no longer holds views from the unbound layout.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvId = null;
    target.account = null;
    target.llAccount = null;
    target.tvBalance = null;
    target.tvTodayIncome = null;
    target.btn_cash = null;
    target.account1 = null;
    target.llAccount1 = null;
    target.tvBalance1 = null;
    target.tvTodayIncome1 = null;
    target.btn_cash1 = null;

    // Detaches each listener before the view reference is dropped, so the views stop pointing back
    // to the fragment through their listeners.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvIdView.setOnClickListener(null);
    tvIdView = null;
    tvAccountView.setOnClickListener(null);
    tvAccountView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
    tvAccount1View.setOnClickListener(null);
    tvAccount1View = null;
    btnCash1View.setOnClickListener(null);
    btnCash1View = null;
    llInviteFriendsView.setOnClickListener(null);
    llInviteFriendsView = null;
    rlInfoView.setOnClickListener(null);
    rlInfoView = null;
    rlPunchClockView.setOnClickListener(null);
    rlPunchClockView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    llOrderDetailView.setOnClickListener(null);
    llOrderDetailView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llTaskCenterView.setOnClickListener(null);
    llTaskCenterView = null;
    llRedEnvelopeView.setOnClickListener(null);
    llRedEnvelopeView = null;
    llPopularizeView.setOnClickListener(null);
    llPopularizeView = null;
    rlCustomerServiceView.setOnClickListener(null);
    rlCustomerServiceView = null;
    rlProblemView.setOnClickListener(null);
    rlProblemView = null;
    llPacketView.setOnClickListener(null);
    llPacketView = null;
    llApprenticeView.setOnClickListener(null);
    llApprenticeView = null;
  }
}
