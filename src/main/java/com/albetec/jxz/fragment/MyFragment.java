/*
 * Shows the signed-in user's profile and two account panels, and sends taps to other screens. The
 * presenter from createPresenter does all fetching, and its results come back through the view
 * callbacks (getUserInfo, getUserOtherInfo, queryMoneyDetail and others). Those callbacks store
 * the data in fields, push some of it into ConstantUtils and redraw the views. init binds the
 * views and asks for the level config once, while onResume and onFragmentVisble refresh the
 * assets. Daily sign-in runs in a fixed order: a tap asks for the sign status, its callback opens
 * the dialog, the dialog asks for its data, and confirming it calls signCalc, whose callback
 * closes the dialog and reloads the assets.
 */
package com.albetec.jxz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.jxz.activity.ApprenticeActivity;
import com.albetec.jxz.activity.CashActivity;
import com.albetec.jxz.activity.GrowthSystemActivity;
import com.albetec.jxz.activity.IncomeActivity;
import com.albetec.jxz.activity.InviteFriendsShareActivity;
import com.albetec.jxz.activity.MorningPunchCardActivity;
import com.albetec.jxz.activity.NightPunchCardActivity;
import com.albetec.jxz.activity.NoviceTaskActivity;
import com.albetec.jxz.activity.OrderDetailActivity;
import com.albetec.jxz.activity.PacketActivity;
import com.albetec.jxz.activity.PersonalInfoActivity;
import com.albetec.jxz.activity.ProblemActivity;
import com.albetec.jxz.activity.SettingsActivity;
import com.albetec.jxz.contract.MyFragmentCon;
import com.albetec.jxz.presenter.MyFragmentPre;
import com.albetec.jxz.view.SignEverydayDialog;
import com.albetec.lib_common.base.BaseLazyFragment;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.SignDataInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Serves as its own view in the contract: createView returns this, so every presenter callback
 * below runs on this instance and writes straight into its fields and views.
 */
public class MyFragment extends BaseLazyFragment<MyFragmentCon.View, MyFragmentCon.Presenter> implements MyFragmentCon.View {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_account)
    TextView account;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.btn_cash)
    Button btn_cash;

    @BindView(R.id.tv_account1)
    TextView account1;

    @BindView(R.id.ll_account1)
    LinearLayout llAccount1;
    @BindView(R.id.tv_balance1)
    TextView tvBalance1;
    @BindView(R.id.tv_today_income1)
    TextView tvTodayIncome1;
    @BindView(R.id.btn_cash1)
    Button btn_cash1;
    /**
     * Sign status from the last queryIndexTaskStatus reply. signCalc sets it to true, and
     * getSignCalcData passes it to the dialog.
     */
    private Boolean signStatus = false;
    /**
     * These three start as empty objects so the click handlers can read them before the first
     * reply arrives. Each callback replaces its object as a whole.
     */
    private UserInfo userInfo = new UserInfo();
    private UserAssetsInfo userAssetsInfo = new UserAssetsInfo();
    private UserLevelConfigInfo userLevelConfigInfo = new UserLevelConfigInfo();
    private Disposable disposable;
    /**
     * Set from the checkUserRelation reply.
     */
    private boolean bindInvite = false;
    /**
     * The sign-in dialog currently in use. showSignEverydayDialog builds a new one on each call,
     * and getSignCalcData and signCalc reach it through this field.
     */
    private SignEverydayDialog signEverydayDialog;

    @Override
    public MyFragmentCon.View createView() {
        return this;
    }

    @Override
    public MyFragmentCon.Presenter createPresenter() {
        return new MyFragmentPre(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void init(View view) {
        // Views must be bound before anything here or in a presenter callback writes to them.
        ButterKnife.bind(this, view);
        // Lets the user select the ID text. A tap on it copies the uid in onClick.
        tvId.setTextIsSelectable(true);
        // The level config is fetched only here, once each time the view is created. Its callback
        // only stores the config.
        getPresenter().getLevelVIPConfig(false, false);
    }

    /**
     * Copies the name and avatar into the header and skips empty fields, so a value already on
     * screen stays.
     */
    private void setUserInfo() {
        if (!ComUtil.isEmpty(userInfo.getAvatar()) && (userInfo.getAvatar().contains("http://") || userInfo.getAvatar().contains("https://"))) {
            Glide.with(getActivity()).load(userInfo.getAvatar()).into(ivHead);
        }
        if (!ComUtil.isEmpty(userInfo.getName())) {
            tvNickname.setText(userInfo.getName());
        }
    }

    /**
     * Balance and today's income arrive as strings. Each is parsed as a double and shown with the
     * pattern "0", which drops the fraction by rounding half-even: "12.6" shows as 13, "12.4" as
     * 12 and "12.5" as 12.
     */
    private void setUserAssetsInfo() {
        DecimalFormat df = new DecimalFormat("0");
        if (!ComUtil.isEmpty(userAssetsInfo.getBalance())) {
            tvBalance.setText("" + df.format(Double.parseDouble(userAssetsInfo.getBalance())));
        }
        if (!ComUtil.isEmpty(userAssetsInfo.getTotalDay())) {
            tvTodayIncome.setText("" + df.format(Double.parseDouble(userAssetsInfo.getTotalDay())));
        }
        if (!ComUtil.isEmpty(userAssetsInfo.getUid())) {
            // Prefixes the uid with a label and a full-width colon.
            tvId.setText("ID：" + userAssetsInfo.getUid());
        }
    }

    private void gotoPersonalInfoActivity() {
        // Fills in userInfo's uid from the assets reply, so PersonalInfoActivity gets both in one
        // object.
        userInfo.setUid(userAssetsInfo.getUid());
        Intent intent = new Intent(getContext(), PersonalInfoActivity.class);
        // A custom object put as an extra must be Serializable or Parcelable.
        intent.putExtra("USER_INFO", userInfo);
        startActivity(intent);
    }

    private void gotoCashActivity() {
        Intent intent = new Intent(getContext(), CashActivity.class);
        intent.putExtra("USER_INFO", userInfo);
        // Passes the raw balance string from the assets reply, not the rounded text shown on
        // screen.
        intent.putExtra("BALANCE", userAssetsInfo.getBalance());
        startActivity(intent);
    }

    private void gotoInviteFriendsActivity() {
        startActivity(new Intent(getContext(), InviteFriendsShareActivity.class));
    }

    private void gotoCustomerServiceActivity() {
    }

    private void gotoSettingsActivity() {
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    private void gotoOrderDetailActivity() {
        startActivity(new Intent(getContext(), OrderDetailActivity.class));
    }

    private void gotoIncomeActivity() {
        Intent intent = new Intent(getContext(), IncomeActivity.class);
        intent.putExtra("BALANCE", userAssetsInfo.getBalance());
        intent.putExtra("INCOME", userAssetsInfo.getTotalDay());
        startActivity(intent);
    }

    private void gotoTaskNewbieActivity() {
        startActivity(new Intent(getContext(), NoviceTaskActivity.class));
    }

    private void gotoProblemActivity() {
        startActivity(new Intent(getContext(), ProblemActivity.class));
    }

    private void gotoApprenticeActivity() {
        startActivity(new Intent(getContext(), ApprenticeActivity.class));
    }

    private void gotoGrowthSystemActivity(int type) {
        Intent intent = new Intent(getContext(), GrowthSystemActivity.class);
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }

    @Override
    @OnClick({R.id.ll_income, R.id.ll_order_detail, R.id.ll_red_envelope, R.id.ll_task_center, R.id.iv_head, R.id.rl_info, R.id.rl_settings, R.id.ll_invite_friends, R.id.ll_popularize, R.id.rl_customer_service, R.id.rl_problem, R.id.ll_apprentice, R.id.tv_id, R.id.tv_account, R.id.tv_account1, R.id.btn_cash, R.id.btn_cash1, R.id.rl_punch_clock, R.id.ll_packet})
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Every id in the @OnClick list has a case here.
        switch (view.getId()) {
            case R.id.rl_punch_clock://签到
                // Starts the sign-in flow. The reply lands in queryIndexTaskStatus, which opens
                // the dialog.
                getPresenter().queryIndexTaskStatus(true, false);
                break;
            case R.id.tv_account:
                // Tab 1 shows the first panel with its cash button. Tab 2 shows the second panel.
                switchAccount(1);
                break;
            case R.id.tv_account1:
                switchAccount(2);
                break;
            case R.id.ll_packet:
                startActivity(new Intent(getContext(), PacketActivity.class));
                break;
            case R.id.btn_cash:
                gotoCashActivity();
                break;
            case R.id.btn_cash1:
                // The second panel's button opens PacketActivity, the same screen as ll_packet,
                // not the cash screen.
                startActivity(new Intent(getContext(), PacketActivity.class));
                break;
            case R.id.iv_head:
            case R.id.rl_info:
                gotoPersonalInfoActivity();
                // Using return here has the same effect as break, because nothing follows the
                // switch.
                return;
            case R.id.ll_red_envelope:
                gotoCashActivity();
                break;
            case R.id.ll_invite_friends://邀请好友
                gotoInviteFriendsActivity();
                break;
            case R.id.rl_settings://设置
                gotoSettingsActivity();
                break;
            case R.id.ll_order_detail://订单明细
                gotoOrderDetailActivity();
                break;
            case R.id.ll_income://今日收益
                gotoIncomeActivity();
                break;
            case R.id.ll_task_center://任务中心 - 新手任务
                gotoTaskNewbieActivity();
                break;
            case R.id.rl_customer_service://客服
                gotoCustomerServiceActivity();
                break;
            case R.id.rl_problem://常见问题
                gotoProblemActivity();
                break;
            case R.id.ll_apprentice://徒弟
                gotoApprenticeActivity();
                break;
            case R.id.ll_popularize:
                // Picks the screen by hour. If getHour returns 11, the morning screen opens; if it
                // returns 12 or more, the night screen opens.
                if (ComUtil.getHour() < 12)
                    startActivity(new Intent(getContext(), MorningPunchCardActivity.class));
                else
                    startActivity(new Intent(getContext(), NightPunchCardActivity.class));
                break;
            case R.id.tv_id://复制id
                // Copies only when a uid has arrived from the assets reply. Otherwise the tap does
                // nothing.
                if (!ComUtil.isEmpty(userAssetsInfo.getUid())) {
                    ComUtil.setClipboardData(getContext(), userAssetsInfo.getUid());
                    ToastUtil.showToast(getContext(), "已复制");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Refreshes the profile, the first panel's assets and the second panel's money on every
        // resume.
        super.onResume();
        getPresenter().getUserInfo(false, false);
        getPresenter().getUserOtherInfo("", false, false);
        getPresenter().queryMoneyDetail(false, false);
    }

    @Override
    public void onFragmentVisble() {
        // Refreshes both panels when the lazy fragment becomes visible. User info is re-fetched
        // only in onResume.
        super.onFragmentVisble();
        getPresenter().getUserOtherInfo("", false, false);
        getPresenter().queryMoneyDetail(false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void getUserInfo(BaseResponse<UserInfo> o) {
        // Replaces the whole object. setUserInfo then copies only its non-empty fields into the
        // views.
        userInfo = o.getData();
        ConstantUtils.setUserInfo(userInfo);
        setUserInfo();
    }

    @Override
    public void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> o) {
        // Only the first item in the list is used. An empty list keeps the previous assets and
        // leaves the views unchanged.
        if (o.getData().size() > 0) {
            userAssetsInfo = o.getData().get(0);
            ConstantUtils.setUserAssetsInfo(userAssetsInfo);
            setUserAssetsInfo();
        }
    }

    @Override
    public void checkUserRelation(BaseResponse have) {
        // Unboxes the reply data as a Boolean into the primitive field.
        bindInvite = (Boolean) have.getData();
    }

    @Override
    public void getLevelVIPConfig(BaseResponse<UserLevelConfigInfo> baseResponse) {
        userLevelConfigInfo = baseResponse.getData();
        ConstantUtils.setUserLevelConfigInfo(userLevelConfigInfo);
    }

    @Override
    public void queryIndexTaskStatus(BaseResponse<SignDataInfo> baseResponse) {
        // Stores the status before the dialog is built, so the later getSignCalcData reply can
        // hand it to setData.
        signStatus = baseResponse.getData().getSignStatus();
        showSignEverydayDialog();
    }

    @Override
    public void getSignCalcData(BaseResponse<List<SignDataInfo>> baseResponse) {
        // Relies on showSignEverydayDialog having created the dialog before it requested this
        // data.
        signEverydayDialog.setData(baseResponse.getData(), signStatus);
    }

    @Override
    public void signCalc(BaseResponse baseResponse) {
        // Marks the user as signed in locally, closes the dialog and reloads the first panel's
        // assets so the new balance shows.
        signStatus = true;
        signEverydayDialog.dismiss();
        getPresenter().getUserOtherInfo("", false, false);
        ToastUtil.showToast(getContext(), "签到成功");
    }

    @Override
    public void queryMoneyDetail(BaseResponse<UserAssetsInfo> baseResponse) {
        // The second panel shows the values exactly as returned, without the rounding used for the
        // first panel.
        tvBalance1.setText(baseResponse.getData().getBalance());
        tvTodayIncome1.setText(baseResponse.getData().getTotalDay());
    }

    private void showSignEverydayDialog() {
        // Closes any dialog still showing, so only one is on screen. A dialog already dismissed is
        // simply replaced below.
        if (signEverydayDialog != null && signEverydayDialog.isShowing()) {
            signEverydayDialog.dismiss();
            signEverydayDialog = null;
        }
        signEverydayDialog = new SignEverydayDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                //签到
                getPresenter().signCalc(true, false);
            }

            @Override
            public void onCancel() {
                // Reads the field, so it dismisses whichever dialog the field holds when cancel is
                // tapped.
                signEverydayDialog.dismiss();
            }
        });

        // The dialog is shown before its data arrives. The getSignCalcData callback fills it in
        // through setData.
        signEverydayDialog.show();

        getPresenter().getSignCalcData(true, false);
    }

    /**
     * Styles the chosen tab as active and shows its panel and button, and hides the other tab's.
     * Any value other than 1 or 2 changes nothing.
     */
    private void switchAccount(int i) {
        switch (i) {
            case 1:
                account.setTextColor(getResources().getColor(R.color.app_color_white));
                account1.setTextColor(getResources().getColor(R.color.colorBtnNormal));
                account.setBackgroundResource(R.drawable.account_tab_toggle_radius_active_bg);
                account1.setBackgroundResource(R.drawable.tab_toggle_radius_bg);
                btn_cash.setVisibility(View.VISIBLE);
                llAccount.setVisibility(View.VISIBLE);
                btn_cash1.setVisibility(View.GONE);
                llAccount1.setVisibility(View.GONE);
                break;
            case 2:
                account1.setTextColor(getResources().getColor(R.color.app_color_white));
                account.setTextColor(getResources().getColor(R.color.colorBtnNormal));
                account1.setBackgroundResource(R.drawable.account_tab_toggle_radius_active_bg);
                account.setBackgroundResource(R.drawable.tab_toggle_radius_bg);
                btn_cash1.setVisibility(View.VISIBLE);
                llAccount1.setVisibility(View.VISIBLE);
                btn_cash.setVisibility(View.GONE);
                llAccount.setVisibility(View.GONE);
                break;
        }
    }
}
