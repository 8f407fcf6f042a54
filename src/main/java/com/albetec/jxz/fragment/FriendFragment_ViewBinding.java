/*
 * Binds a FriendFragment's view fields, including two banner widgets and an LRecyclerView, to
 * views found by resource id in an inflated layout, and routes clicks on twenty views to the
 * fragment's onClick. Eleven of those clickable views are also stored on fragment fields. The
 * other nine are looked up only to receive a listener and are held only in this binding's private
 * fields. unbind nulls every fragment field it set, then detaches all twenty listeners, and throws
 * if run a second time.
 */
package com.albetec.jxz.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.albetec.jxz.R;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Each instance serves one fragment and one inflated layout. After unbind it cannot bind again,
 * because the target it would need is gone.
 */
public class FriendFragment_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, which uses that to detect a repeat call.
   */
  private FriendFragment target;

  /**
   * Each clickable view gets one handle here, twenty in all, so that unbind can remove every
   * listener after the fragment's fields are cleared.
   */
  private View btnMasterView;
  private View btnNotFinishView;
  private View btnFinishView;
  private View btnCashView;
  private View btnDrawAllView;
  private View rlNewInviteFriendView;
  private View rlInviteFriendView;
  private View rlAddWorkView;
  private View rlWork2View;
  private View rlWork3View;
  private View btnInviteFriendView;
  /**
   * This field and the ones below it belong to views with no matching fragment field. They are the
   * only references this code keeps to those views.
   */
  private View btnInviteLinkView;
  private View llAlreadyInviteView;
  private View llApprenticeProfitView;
  private View llAccountInfoView;
  private View ivRulesView;
  private View llMyProfitView;
  private View rlWork1View;
  private View btnNewInviteFriendView;
  private View llAnnouncementView;

  /**
   * Must run on the main thread. Views are looked up in source order, and a missing id or wrong
   * type throws at once with the quoted description in the message. Any fields assigned before
   * that point stay set on the fragment.
   */
  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    // MZBannerView and TextBannerView come from their own libraries, so the layout elements at
    // these ids must be those classes or subclasses, or the cast throws.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.tv_mask_remark = Utils.findRequiredViewAsType(source, R.id.tv_mask_remark, "field 'tv_mask_remark'", TextView.class);
    // A view that is both a field and a click target is found untyped, cast for the field, kept
    // for unbind, and then given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.btn_master, "field 'btnMaster' and method 'onClick'");
    target.btnMaster = Utils.castView(view, R.id.btn_master, "field 'btnMaster'", Button.class);
    btnMasterView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once. The anonymous class captures the final target parameter, not
    // this.target, so clearing this.target alone would not stop calls to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick, so the fragment has to tell
        // the twenty sources apart by v's id.
        target.onClick(v);
      }
    });
    // The view is cast to TextView, so any TextView subclass in the layout satisfies the binding,
    // a Button included.
    view = Utils.findRequiredView(source, R.id.btn_not_finish, "field 'btn_not_finish' and method 'onClick'");
    target.btn_not_finish = Utils.castView(view, R.id.btn_not_finish, "field 'btn_not_finish'", TextView.class);
    btnNotFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onClick'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", TextView.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash, "field 'btnCash' and method 'onClick'");
    target.btnCash = Utils.castView(view, R.id.btn_cash, "field 'btnCash'", Button.class);
    btnCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBlance = Utils.findRequiredViewAsType(source, R.id.tv_blance, "field 'tvBlance'", TextView.class);
    target.tvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    // ll_draw_all is bound as a plain field with no listener, while btn_draw_all below gets one.
    // Only clicks that the button itself receives are routed to onClick by this code.
    target.ll_draw_all = Utils.findRequiredViewAsType(source, R.id.ll_draw_all, "field 'll_draw_all'", LinearLayout.class);
    target.tv_can_draw_money = Utils.findRequiredViewAsType(source, R.id.tv_can_draw_money, "field 'tv_can_draw_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_draw_all, "field 'btn_draw_all' and method 'onClick'");
    target.btn_draw_all = Utils.castView(view, R.id.btn_draw_all, "field 'btn_draw_all'", Button.class);
    btnDrawAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_invite_friend = Utils.findRequiredViewAsType(source, R.id.ll_invite_friend, "field 'll_invite_friend'", LinearLayout.class);
    target.ll_remark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'll_remark'", LinearLayout.class);
    target.ll_new_remark = Utils.findRequiredViewAsType(source, R.id.ll_new_remark, "field 'll_new_remark'", LinearLayout.class);
    target.ll_remark1 = Utils.findRequiredViewAsType(source, R.id.ll_remark1, "field 'll_remark1'", LinearLayout.class);
    target.ll_apprentice_list = Utils.findRequiredViewAsType(source, R.id.ll_apprentice_list, "field 'll_apprentice_list'", LinearLayout.class);
    target.ll_kuangshan = Utils.findRequiredViewAsType(source, R.id.ll_kuangshan, "field 'll_kuangshan'", LinearLayout.class);
    // rl_new_invite_friend and rl_invite_friend are RelativeLayout containers. Clicks are handled
    // on the container view itself, so both bindings still require those exact ids in the layout.
    view = Utils.findRequiredView(source, R.id.rl_new_invite_friend, "field 'rl_new_invite_friend' and method 'onClick'");
    target.rl_new_invite_friend = Utils.castView(view, R.id.rl_new_invite_friend, "field 'rl_new_invite_friend'", RelativeLayout.class);
    rlNewInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_friend, "field 'rl_invite_friend' and method 'onClick'");
    target.rl_invite_friend = Utils.castView(view, R.id.rl_invite_friend, "field 'rl_invite_friend'", RelativeLayout.class);
    rlInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_relationCount = Utils.findRequiredViewAsType(source, R.id.tv_relationCount, "field 'tv_relationCount'", TextView.class);
    target.tv_apprentice_profit = Utils.findRequiredViewAsType(source, R.id.tv_apprentice_profit, "field 'tv_apprentice_profit'", TextView.class);
    target.tv_my_profit = Utils.findRequiredViewAsType(source, R.id.tv_my_profit, "field 'tv_my_profit'", TextView.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
    target.item_1 = Utils.findRequiredViewAsType(source, R.id.item_1, "field 'item_1'", ImageView.class);
    target.item_2 = Utils.findRequiredViewAsType(source, R.id.item_2, "field 'item_2'", ImageView.class);
    target.item_3 = Utils.findRequiredViewAsType(source, R.id.item_3, "field 'item_3'", ImageView.class);
    target.iv_big_work = Utils.findRequiredViewAsType(source, R.id.iv_big_work, "field 'iv_big_work'", ImageView.class);
    // rl_add_work, rl_work2 and rl_work3 are cast to RelativeLayout for their fields. If an
    // element at one of these ids is of another type, construction fails at that line.
    view = Utils.findRequiredView(source, R.id.rl_add_work, "field 'rl_add_work' and method 'onClick'");
    target.rl_add_work = Utils.castView(view, R.id.rl_add_work, "field 'rl_add_work'", RelativeLayout.class);
    rlAddWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work2, "field 'rl_work2' and method 'onClick'");
    target.rl_work2 = Utils.castView(view, R.id.rl_work2, "field 'rl_work2'", RelativeLayout.class);
    rlWork2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_work3, "field 'rl_work3' and method 'onClick'");
    target.rl_work3 = Utils.castView(view, R.id.rl_work3, "field 'rl_work3'", RelativeLayout.class);
    rlWork3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite_friend, "field 'btn_invite_friend' and method 'onClick'");
    target.btn_invite_friend = Utils.castView(view, R.id.btn_invite_friend, "field 'btn_invite_friend'", Button.class);
    btnInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_limit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tv_limit'", TextView.class);
    // lrv and ll_default_data are bound as fields only and get no click listener from this class.
    target.lrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'lrv'", LRecyclerView.class);
    target.ll_default_data = Utils.findRequiredViewAsType(source, R.id.ll_default_data, "field 'll_default_data'", LinearLayout.class);
    // From here on, each view has no fragment field. Its description names only the method, so a
    // missing id is reported as a missing click target rather than a field.
    view = Utils.findRequiredView(source, R.id.btn_invite_link, "method 'onClick'");
    btnInviteLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_already_invite, "method 'onClick'");
    llAlreadyInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apprentice_profit, "method 'onClick'");
    llApprenticeProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_info, "method 'onClick'");
    llAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rules, "method 'onClick'");
    ivRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_profit, "method 'onClick'");
    llMyProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_work1 is bound only for clicks, while rl_work2 and rl_work3 above are also fragment
    // fields. Code that needs rl_work1 as a field therefore gets nothing from this binding.
    view = Utils.findRequiredView(source, R.id.rl_work1, "method 'onClick'");
    rlWork1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_invite_friend, "method 'onClick'");
    btnNewInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_announcement is the last lookup. If every earlier id resolved, reaching this line without
    // an exception means all twenty listeners are installed.
    view = Utils.findRequiredView(source, R.id.ll_announcement, "method 'onClick'");
    llAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because this.target is already null. The target is
   * copied into a local and this.target is cleared before any other step, so a failure later in
   * the method still counts as unbound.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, since this.target is already null at this point.
    // Every fragment field set by the constructor is nulled here, in the same order.
    target.banner = null;
    target.tvBanner = null;
    target.ivHeadImg = null;
    target.tv_nikename = null;
    target.tv_level = null;
    target.ll_level = null;
    target.tv_mask_remark = null;
    target.btnMaster = null;
    target.btn_not_finish = null;
    target.btn_finish = null;
    target.btnCash = null;
    target.tvBlance = null;
    target.tvTodayIncome = null;
    target.tvTotalIncome = null;
    target.ll_draw_all = null;
    target.tv_can_draw_money = null;
    target.btn_draw_all = null;
    target.ll_invite_friend = null;
    target.ll_remark = null;
    target.ll_new_remark = null;
    target.ll_remark1 = null;
    target.ll_apprentice_list = null;
    target.ll_kuangshan = null;
    target.rl_new_invite_friend = null;
    target.rl_invite_friend = null;
    target.tv_relationCount = null;
    target.tv_apprentice_profit = null;
    target.tv_my_profit = null;
    target.iv_time = null;
    target.item_1 = null;
    target.item_2 = null;
    target.item_3 = null;
    target.iv_big_work = null;
    target.rl_add_work = null;
    target.rl_work2 = null;
    target.rl_work3 = null;
    target.btn_invite_friend = null;
    target.tv_limit = null;
    target.lrv = null;
    target.ll_default_data = null;

    // Each listener holds the fragment through its captured parameter. Detaching it drops that
    // reference, so the view no longer keeps the fragment reachable. Nulling the handle afterwards
    // releases the binding's own reference to the view.
    btnMasterView.setOnClickListener(null);
    btnMasterView = null;
    btnNotFinishView.setOnClickListener(null);
    btnNotFinishView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    btnCashView.setOnClickListener(null);
    btnCashView = null;
    btnDrawAllView.setOnClickListener(null);
    btnDrawAllView = null;
    rlNewInviteFriendView.setOnClickListener(null);
    rlNewInviteFriendView = null;
    rlInviteFriendView.setOnClickListener(null);
    rlInviteFriendView = null;
    rlAddWorkView.setOnClickListener(null);
    rlAddWorkView = null;
    rlWork2View.setOnClickListener(null);
    rlWork2View = null;
    rlWork3View.setOnClickListener(null);
    rlWork3View = null;
    btnInviteFriendView.setOnClickListener(null);
    btnInviteFriendView = null;
    // The nine click-only views are detached the same way. Without these lines their listeners
    // would keep calling the fragment after unbind, because no fragment field points at them.
    btnInviteLinkView.setOnClickListener(null);
    btnInviteLinkView = null;
    llAlreadyInviteView.setOnClickListener(null);
    llAlreadyInviteView = null;
    llApprenticeProfitView.setOnClickListener(null);
    llApprenticeProfitView = null;
    llAccountInfoView.setOnClickListener(null);
    llAccountInfoView = null;
    ivRulesView.setOnClickListener(null);
    ivRulesView = null;
    llMyProfitView.setOnClickListener(null);
    llMyProfitView = null;
    rlWork1View.setOnClickListener(null);
    rlWork1View = null;
    btnNewInviteFriendView.setOnClickListener(null);
    btnNewInviteFriendView = null;
    llAnnouncementView.setOnClickListener(null);
    llAnnouncementView = null;
  }
}
