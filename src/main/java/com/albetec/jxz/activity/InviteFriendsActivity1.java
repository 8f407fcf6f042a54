/*
 * Shows the invite-friends screen, titled "师徒". init sets up the title bar and a two-tab toggle,
 * then asks the presenter for friend count and profit and for per-tier cash-reward counts. The
 * presenter answers through the View methods, which fill the text views and enable or disable the
 * three reward buttons. Tapping an enabled reward button records a tier in cashType and opens a
 * confirm dialog; confirming asks the presenter to draw that tier. The draw callback shows the
 * amount and repeats both queries. The inviteCode field is shared by the bind click, the profit
 * callback and the bind-success callback.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.InviteFriendsActivity1Con;
import com.albetec.jxz.presenter.InviteFriendsActivity1Pre;
import com.albetec.jxz.view.MoneyGiftDialog;
import com.albetec.jxz.view.MoneyGiftResultDialog;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.BannerDataInfo;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.InviteInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 邀请好友的页面
 */
public class InviteFriendsActivity1 extends BaseActivity<InviteFriendsActivity1Con.View, InviteFriendsActivity1Con.Presenter> implements InviteFriendsActivity1Con.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_participate)
    LinearLayout lltitleParticipate;
    @BindView(R.id.tv_title_participate_time)
    TextView tvTitleParticipateTime;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.tv_new_friends_num)
    TextView tvFriendsNum;
    @BindView(R.id.tv_new_income)
    TextView tvIncome;

    @BindView(R.id.tv_reward_one)
    TextView tvRewardOne;
    @BindView(R.id.tv_reward_two)
    TextView tvRewardTwo;
    @BindView(R.id.tv_reward_five)
    TextView tvRewardFive;

    @BindView(R.id.tv_may_reward_one)
    TextView tvMayRewardOne;  //第一档可领取次数
    @BindView(R.id.tv_may_reward_two)
    TextView tvMayRewardTwo;  //第二档可领取次数
    @BindView(R.id.tv_may_reward_five)
    TextView tvMayRewardFive; //第三档可领取次数


    @BindView(R.id.tv_reward_one_num)
    TextView tvRewardOneNum;  //第一档剩余次数
    @BindView(R.id.tv_reward_two_num)
    TextView tvRewardTwoNum;  //第二档剩余次数
    @BindView(R.id.tv_reward_five_num)
    TextView tvRewardFiveNum; //第三档剩余次数

    @BindView(R.id.tv_cash_award)
    TextView tvCashAward;   //现金奖励
    @BindView(R.id.tv_task_award)
    TextView tvTaskAward;  //任务奖励

    @BindView(R.id.layout_cash_award)
    LinearLayout layoutCashAward;   //现金奖励布局
    @BindView(R.id.layout_task_award)
    LinearLayout layoutTaskAward;  //任务奖励布局

    @BindView(R.id.layout_bind_master)
    LinearLayout layoutBindMaster; //绑定邀请人布局
    @BindView(R.id.tv_already_bind_master)
    TextView tvAlreadyBindMaster;  //已绑定的邀请人
    @BindView(R.id.et_bind_master)
    EditText etBindMaster;    //邀请人ID输入框

    /**
     * Tier code sent with a draw request. onClick maps tv_reward_one to "1", tv_reward_two to "2"
     * and tv_reward_five to "3". The confirm dialog reads whatever value the last tap left here.
     */
    private String cashType = "1";  //1 2 3
    /**
     * Both dialog fields are kept so dissmissDialog can close whichever one has been created.
     */
    private MoneyGiftDialog moneyGiftDialog;
    private MoneyGiftResultDialog moneyGiftResultDialog;
    /**
     * Read from the "fromType" intent extra in init. Only the value 1 changes the back button,
     * which then opens FragmentHomeActivity before finishing.
     */
    private int fromType = 0;  //0正常  1返回时进入首页
    /**
     * Starts from the "inviteCode" preference, with "" as the default. It is then overwritten by
     * the profit response and by the text typed into the bind box.
     */
    String inviteCode = SharedPreferencesUtil.getString(this, "inviteCode", "");

    @Override
    public InviteFriendsActivity1Con.Presenter createPresenter() {
        // The presenter is given this activity, so its results come back through the View
        // callbacks below.
        return new InviteFriendsActivity1Pre(this);
    }

    @Override
    public InviteFriendsActivity1Con.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends1;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        // Every @BindView field stays null until this bind, so it must run before the title and
        // tab views are touched.
        ButterKnife.bind(this);
        tvTitle.setVisibility(View.VISIBLE);
        lltitleParticipate.setVisibility(View.GONE);
        tvTitleRight.setVisibility(View.GONE);
        tvTitle.setText("师徒");
        fromType = getIntent().getIntExtra("fromType", 0);

        // Tab toggle: the tapped tab gets the active background and white text, the other tab
        // reverts, and only the tapped tab's layout stays visible. No tab is selected in code, so
        // the starting state comes from the layout.
        tvCashAward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCashAward.setBackground(getResources().getDrawable(R.drawable.tab_toggle_radius_active_bg));
                tvCashAward.setTextColor(getResources().getColor(R.color.app_color_white));
                tvTaskAward.setBackground(getResources().getDrawable(R.drawable.tab_toggle_radius_bg));
                tvTaskAward.setTextColor(getResources().getColor(R.color.colorBtnNormal));
                layoutTaskAward.setVisibility(View.GONE);
                layoutCashAward.setVisibility(View.VISIBLE);
            }
        });

        tvTaskAward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTaskAward.setBackground(getResources().getDrawable(R.drawable.tab_toggle_radius_active_bg));
                tvTaskAward.setTextColor(getResources().getColor(R.color.app_color_white));
                tvCashAward.setBackground(getResources().getDrawable(R.drawable.tab_toggle_radius_bg));
                tvCashAward.setTextColor(getResources().getColor(R.color.colorBtnNormal));
                layoutCashAward.setVisibility(View.GONE);
                layoutTaskAward.setVisibility(View.VISIBLE);
            }
        });

        // The two requests are sent together and their callbacks are independent, so either may
        // arrive first.
        getPresenter().getRelationCountAndProfit("", true, false);
        getPresenter().queryUserRelationCashNum("", true, false);
    }

    /**
     * These contract callbacks are not used by this screen and are left empty.
     */
    @Override
    public void getBannerResult(int type, BaseResponse<BannerDataInfo> response) {

    }

    @Override
    public void getUserInfo(BaseResponse<UserInfo> data) {

    }

    @Override
    public void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> response) {

    }

    @Override
    public void openThreeMine(BaseResponse response) {

    }

    @Override
    public void getRelationCountAndProfit(BaseResponse<InviteInfo> response) {
        // Appending "" turns the value into a string, so setText treats it as text.
        tvFriendsNum.setText(response.getData().getFriendCount() + "");
        // The total profit goes through ComUtil.coinToRMB before it is shown.
        tvIncome.setText(ComUtil.coinToRMB(response.getData().getTotalProfit()) + "");
        inviteCode = response.getData().getInviteCode();
        // A non-empty code from the server means an inviter is already bound, so the input row is
        // hidden and a read-only label is shown. An empty code leaves the layout unchanged.
        if (!ComUtil.isEmpty(inviteCode)) {
            layoutBindMaster.setVisibility(View.GONE);
            tvAlreadyBindMaster.setText("邀请人ID：" + inviteCode);
            tvAlreadyBindMaster.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryUserRelationCashNum(BaseResponse<InviteInfo> response) {
        // The getters return Long objects. The subtraction and the == 0 checks below unbox them to
        // long.
        Long relationCount = response.getData().getRelationCount();
        Long mayDrawOneMoneyNum = response.getData().getMayDrawOneMoneyNum();
        Long mayDrawTwoMoneyNum = response.getData().getMayDrawTwoMoneyNum();
        Long mayDrawFiveMoneyNum = response.getData().getMayDrawFiveMoneyNum();
        Long alreadyDrawOneMoneyNum = response.getData().getAlreadyDrawOneMoneyNum();
        Long alreadyDrawTwoMoneyNum = response.getData().getAlreadyDrawTwoMoneyNum();
        Long alreadyDrawFiveMoneyNum = response.getData().getAlreadyDrawFiveMoneyNum();

        tvMayRewardOne.setText(mayDrawOneMoneyNum+"");
        tvMayRewardTwo.setText(mayDrawTwoMoneyNum+"");
        tvMayRewardFive.setText(mayDrawFiveMoneyNum+"");

        // Remaining count per tier is relationCount minus the draws already made for that tier.
        // For example, relationCount 5 and alreadyDrawOneMoneyNum 2 shows "3".
        tvRewardOneNum.setText((relationCount - alreadyDrawOneMoneyNum) +"");
        tvRewardTwoNum.setText((relationCount - alreadyDrawTwoMoneyNum) +"");
        tvRewardFiveNum.setText((relationCount - alreadyDrawFiveMoneyNum) +"");

        // A count of zero disables the button and gives it the grey "待完成" style. Any other value
        // enables it as "可领取". A disabled view delivers no clicks, so that tier can't reach
        // showMoneyGiftDialog.
        if ( mayDrawOneMoneyNum == 0) {
            tvRewardOne.setEnabled(false);
            tvRewardOne.setText("待完成");
            tvRewardOne.setTextColor(getResources().getColor(R.color.colorBtnNormal));
            tvRewardOne.setBackground(getResources().getDrawable(R.drawable.content_radius_15_bg_d5d5d5));
        } else {
            tvRewardOne.setEnabled(true);
            tvRewardOne.setText("可领取");
            tvRewardOne.setTextColor(getResources().getColor(R.color.colorBtnActive));
            tvRewardOne.setBackground(getResources().getDrawable(R.mipmap.reward_completed_btn_bg));
        }

        if (mayDrawTwoMoneyNum == 0) {
            tvRewardTwo.setEnabled(false);
            tvRewardTwo.setText("待完成");
            tvRewardTwo.setTextColor(getResources().getColor(R.color.colorBtnNormal));
            tvRewardTwo.setBackground(getResources().getDrawable(R.drawable.content_radius_15_bg_d5d5d5));
        } else {
            tvRewardTwo.setEnabled(true);
            tvRewardTwo.setText("可领取");
            tvRewardTwo.setTextColor(getResources().getColor(R.color.colorBtnActive));
            tvRewardTwo.setBackground(getResources().getDrawable(R.mipmap.reward_completed_btn_bg));
        }

        if (mayDrawFiveMoneyNum == 0) {
            tvRewardFive.setEnabled(false);
            tvRewardFive.setText("待完成");
            tvRewardFive.setTextColor(getResources().getColor(R.color.colorBtnNormal));
            tvRewardFive.setBackground(getResources().getDrawable(R.drawable.content_radius_15_bg_d5d5d5));
        } else {
            tvRewardFive.setEnabled(true);
            tvRewardFive.setText("可领取");
            tvRewardFive.setTextColor(getResources().getColor(R.color.colorBtnActive));
            tvRewardFive.setBackground(getResources().getDrawable(R.mipmap.reward_completed_btn_bg));
        }
    }

    @Override
    public void drawUserRelationCashAward(BaseResponse response) {
        // DecimalFormat("0.00") always gives two decimals, so 1.5 becomes "1.50". format(Object)
        // needs response.getData() to be a Number.
        showMoneyGiftResultDialog(new DecimalFormat("0.00").format(response.getData()));
        // Both queries are re-run so the counts and button states reflect the draw that just
        // happened.
        getPresenter().getRelationCountAndProfit("", true, false);
        getPresenter().queryUserRelationCashNum("", true, false);
    }

    @Override
    public void setInviteCode(BaseResponse response) {
        // Saves the value taken from the edit box at click time, under the same key that the field
        // initializer reads.
        SharedPreferencesUtil.putString(InviteFriendsActivity1.this, "inviteCode", inviteCode);
        layoutBindMaster.setVisibility(View.GONE);
        tvAlreadyBindMaster.setText("邀请人ID：" + inviteCode);
        tvAlreadyBindMaster.setVisibility(View.VISIBLE);
        ToastUtil.showToast(InviteFriendsActivity1.this, "绑定成功");
    }

    @Override
    @OnClick({R.id.iv_back, R.id.layout_income, R.id.layout_friends, R.id.btn_goto_invite_friend,
            R.id.tv_reward_one, R.id.tv_reward_two, R.id.tv_reward_five, R.id.btn_bind_master})
    public void onClick(View v) {
        // Dispatches on the eight ids listed in @OnClick.
        switch (v.getId()) {
            case R.id.iv_back: {  //返回
                // The home screen is started before finish so the user lands on it instead of on
                // whatever was below.
                if (fromType == 1) {    //fromType为1时，点击返回去首页
                    startActivity(new Intent(this, FragmentHomeActivity.class));
                }
                finish();
                break;
            }
            case R.id.layout_income: { //累计收益
                Intent intent = new Intent(this, ApprenticeActivity.class);
                intent.putExtra("TYPE", 1);
                startActivity(intent);
                break;
            }
            case R.id.layout_friends: { //我的徒弟
                Intent intent = new Intent(this, ApprenticeActivity.class);
                intent.putExtra("TYPE", 0);
                startActivity(intent);
                break;
            }
            case R.id.tv_reward_one: { //奖励1
                cashType = "1";
                showMoneyGiftDialog();
                break;
            }
            case R.id.tv_reward_two: { //奖励2
                cashType = "2";
                showMoneyGiftDialog();
                break;
            }
            case R.id.tv_reward_five: { //奖励5
                // The third button is the "five" tier, but the code sent for it is "3".
                cashType = "3";
                showMoneyGiftDialog();
                break;
            }
            case R.id.btn_goto_invite_friend: { //点击前往邀请页面
                startActivity(new Intent(this, InviteFriendsShareActivity.class));
                break;
            }
            case R.id.btn_bind_master: {  //绑定邀请人
                // The typed text is stored in the field before it is checked. Empty input shows a
                // toast and returns without a request, leaving the field empty.
                inviteCode = etBindMaster.getText().toString();
                if (ComUtil.isEmpty(inviteCode)) {
                    ToastUtil.showToast(this, "请输入邀请人ID");
                    return;
                }
                // The UI only switches to the bound state in setInviteCode, after the presenter
                // reports success.
                getPresenter().setInviteCode(inviteCode, true, false);
            }
        }
    }

    private void showMoneyGiftDialog() {
        // A new dialog is built on every tap and replaces the field. Confirming sends the draw for
        // the current cashType, then closes the dialogs at once, without waiting for the result.
        moneyGiftDialog = new MoneyGiftDialog(InviteFriendsActivity1.this, new DialogListener() {
            @Override
            public void onSure() {
                getPresenter().drawUserRelationCashAward("", cashType, true, false);
                dissmissDialog();
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });
        moneyGiftDialog.show();
    }

    /**
     * The result dialog only closes itself, whichever button is pressed. The data refresh has
     * already been requested by drawUserRelationCashAward.
     */
    private void showMoneyGiftResultDialog(String money) {
        moneyGiftResultDialog = new MoneyGiftResultDialog(InviteFriendsActivity1.this, new DialogListener() {
            @Override
            public void onSure() {
                dissmissDialog();
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });
        moneyGiftResultDialog.show();
        // The amount is set after show() has been called.
        moneyGiftResultDialog.setMoney(money);
    }

    /**
     * Closes every dialog that was ever created. Android's Dialog.dismiss is allowed on a dialog
     * that is not showing.
     */
    private void dissmissDialog() {
        if (moneyGiftDialog != null) {
            moneyGiftDialog.dismiss();
        }
        if (moneyGiftResultDialog != null) {
            moneyGiftResultDialog.dismiss();
        }
    }

    /**
     * These contract callbacks are also unused here.
     */
    @Override
    public void getNewMyApprentices(BaseResponse<InviteFriendsDataInfo> result) {
    }

    @Override
    public void drawApprenticeAward(BaseResponse result) {
    }
}
