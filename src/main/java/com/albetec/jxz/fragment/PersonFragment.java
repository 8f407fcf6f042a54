/*
 * Shows the user's profile screen: avatar, nickname, a copyable ID and a whole-number balance,
 * plus rows and buttons that open other screens. Data goes through the presenter: the fragment
 * asks it for profile, assets, level config or sign-in data, and the presenter answers through the
 * matching View methods below, which store the reply in a field, also hand it to ConstantUtils,
 * and refresh the widgets. Daily sign-in is a chain of replies: punch-clock tap, sign status,
 * calendar data and sign dialog, confirm, signCalc, then the reward dialog. The widget fields are
 * filled by ButterKnife.bind in init, so every callback that updates them relies on init having
 * run.
 */
package com.albetec.jxz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.jxz.activity.CashActivity;
import com.albetec.jxz.activity.ExchangeActivity;
import com.albetec.jxz.activity.IncomeActivity;
import com.albetec.jxz.activity.InviteFriendsShareActivity;
import com.albetec.jxz.activity.MorningPunchCardActivity;
import com.albetec.jxz.activity.NightPunchCardActivity;
import com.albetec.jxz.activity.OrderDetailActivity;
import com.albetec.jxz.activity.PersonalInfoActivity;
import com.albetec.jxz.activity.PlatformTaskActivity;
import com.albetec.jxz.activity.SettingsActivity;
import com.albetec.jxz.activity.SuggestCenterActivity;
import com.albetec.jxz.activity.TryGameActivity;
import com.albetec.jxz.activity.WebviewActivity;
import com.albetec.jxz.contract.MyFragmentCon;
import com.albetec.jxz.presenter.MyFragmentPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.view.SignEverydayDialog;
import com.albetec.jxz.view.SignResultDialog;
import com.albetec.lib_common.base.BaseLazyFragment;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.SignDataInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 个人中心
 */
public class PersonFragment extends BaseLazyFragment<MyFragmentCon.View, MyFragmentCon.Presenter> implements MyFragmentCon.View  {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;//昵称
    @BindView(R.id.tv_id)
    TextView tvId;//用户ID
    @BindView(R.id.tv_balance)
    TextView tvBalance;//余额
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Built anew in getSignCalcData for each calendar reply; signCalc later dismisses it, so that
     * step relies on this field having been set earlier in the chain.
     */
    private SignEverydayDialog signEverydayDialog;
    private SignResultDialog signResultDialog;//签到奖励弹窗
    /**
     * Holds the status from the last queryIndexTaskStatus reply, or true after a successful
     * signCalc; it is passed to the sign dialog's setData together with the calendar data.
     */
    private Boolean signStatus = false;

    /**
     * These start as empty objects so getters used by clicks work before the first reply; each
     * callback then replaces the whole object.
     */
    private UserInfo userInfo = new UserInfo();
    private UserAssetsInfo userAssetsInfo = new UserAssetsInfo();
    private UserLevelConfigInfo userLevelConfigInfo = new UserLevelConfigInfo();//会员等级配置

    @Override
    public MyFragmentCon.Presenter createPresenter() {
        return new MyFragmentPre(mContext);
    }

    /**
     * 创建View
     */
    @Override
    public MyFragmentCon.View createView() {
        // The fragment itself implements the View contract, so presenter replies arrive at the
        // callback methods of this class.
        return this;
    }

    /**
     * 返回Layout
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_user_center;
    }

    /**
     * 初始化
     */
    @Override
    public void init(View rootView) {

        // Must come first: it assigns ivHead, tvNickname, tvId, tvBalance, iv_back and tvTitle
        // from rootView and wires the click handler.
        ButterKnife.bind(this, rootView);

        // Lets the ID text be selected by long press; a plain tap copies it through onClick
        // instead.
        tvId.setTextIsSelectable(true);//设置ID可复制

        iv_back.setVisibility(View.GONE);
        tvTitle.setText("个人中心");

        // Requested once per view creation; the reply is only stored in getLevelVIPConfig, and
        // nothing on this screen displays it.
        getPresenter().getLevelVIPConfig(false,false);
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {

        // The avatar loads only if the string contains an http or https scheme anywhere; any other
        // non-empty value keeps the current image.
        if (!ComUtil.isEmpty(userInfo.getAvatar()) && (userInfo.getAvatar().contains("http://") || userInfo.getAvatar().contains("https://"))) {
            Glide.with(getActivity()).load(userInfo.getAvatar()).into(ivHead);
        }
        // An empty name leaves whatever text the view already shows.
        if (!ComUtil.isEmpty(userInfo.getName())) {
            tvNickname.setText(userInfo.getName());
        }
    }

    /**
     * 设置用户金额信息等
     */
    private void setUserAssetsInfo() {
        // Pattern "0" prints no decimals and rounds half-even, so a balance of "12.5" shows 12 and
        // "13.5" shows 14.
        DecimalFormat decimalFormat = new DecimalFormat("0");
        if (!ComUtil.isEmpty(userAssetsInfo.getBalance())) {
            // The balance arrives as a string and goes through Double.parseDouble, so text that is
            // not a number throws NumberFormatException here.
            tvBalance.setText(""+decimalFormat.format(Double.parseDouble(userAssetsInfo.getBalance())));
        }
        if (!ComUtil.isEmpty(userAssetsInfo.getUid())) {
            tvId.setText("ID：" +  userAssetsInfo.getUid());
        }
    }

    /**
     * 进入个人信息
     */
    private void gotoPersonalInfoActivity() {
        // The uid on this screen comes from the assets reply, so it is copied into userInfo before
        // that object is sent as the USER_INFO extra.
        userInfo.setUid(userAssetsInfo.getUid());
        Intent intent = new Intent(getContext(), PersonalInfoActivity.class);
        intent.putExtra("USER_INFO", userInfo);
        startActivity(intent);
    }

    /**
     * 进入提现界面
     */
    private void gotoCashActivity() {
        Intent intent = new Intent(getContext(), CashActivity.class);
        startActivity(intent);
    }

    /**
     * 进入金币兑换界面
     */
    private void gotoExchangeActivity() {
        Intent intent = new Intent(getContext(), ExchangeActivity.class);
        startActivity(intent);
    }

    /**
     * 进入邀请好友分享界面
     */
    private void gotoInviteFriendsActivity() {
        Intent intent = new Intent(getContext(), InviteFriendsShareActivity.class);
        startActivity(intent);
    }

    /**
     * 进入设置界面
     */
    private void gotoSettingsActivity() {
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        startActivity(intent);
    }

    /**
     * 进入订单明细界面
     */
    private void gotoOrderDetailActivity() {
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        startActivity(intent);
    }

    /**
     * 进入收益界面
     */
    private void gotoIncomeActivity() {
        Intent intent = new Intent(getContext(), IncomeActivity.class);
        intent.putExtra("BALANCE", userAssetsInfo.getBalance());
        intent.putExtra("INCOME", userAssetsInfo.getTotalDay());

        startActivity(intent);
    }

    /**
     * Every view listed in the annotation is routed here by the binding class; the switch picks
     * the action by view id, and iv_head and tv_nickname share one case, so both open the profile
     * screen.
     */
    @Override
    @OnClick({R.id.iv_head, R.id.ll_invite_friends, R.id.ll_my_try_game, R.id.btn_cash, R.id.btn_exchange, R.id.tv_punch_clock,
            R.id.tv_id, R.id.ll_settings, R.id.ll_income, R.id.iv_goto_rckj,
            R.id.ll_task_center, R.id.ll_popularize,
            R.id.tv_nickname, R.id.ll_problem})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head://跳转个人信息
            case R.id.tv_nickname:
                gotoPersonalInfoActivity();//进入个人信息
                break;
            case R.id.ll_my_try_game:
                Intent intent = new Intent(getContext(), TryGameActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_cash://提现
                gotoCashActivity();
                break;
            case R.id.btn_exchange://金币兑换
                // The exchange button only shows a toast and opens no screen.
                ToastUtil.showToast(getContext(),"功能研发中，敬请期待...");
                break;
            case R.id.ll_invite_friends:
                gotoInviteFriendsActivity();
                break;
            case R.id.tv_punch_clock:
                // Starts the sign-in chain; the reply goes to queryIndexTaskStatus, which then
                // requests the calendar data that opens the sign dialog.
                getPresenter().queryIndexTaskStatus(false,false);
                break;
            case R.id.tv_id:
                // Copying happens only once an assets reply has supplied a uid; before that a tap
                // does nothing.
                if (!ComUtil.isEmpty(userAssetsInfo.getUid())){
                    ComUtil.setClipboardData(getContext(),userAssetsInfo.getUid());
                    ToastUtil.showToast(getContext(),"已复制");
                }
                break;
            case R.id.ll_settings://设置
                gotoSettingsActivity();
                break;
            case R.id.ll_popularize://推广
                // Picks the screen by hour: any hour below 12 opens the morning screen, 12 and
                // later the night one, e.g. 11 gives morning and 12 gives night.
                if (ComUtil.getHour() < 12) {
                    Intent popularizeIntent = new Intent(getContext(), MorningPunchCardActivity.class);
                    startActivity(popularizeIntent);
                } else {
                    Intent popularizeIntent = new Intent(getContext(), NightPunchCardActivity.class);
                    startActivity(popularizeIntent);
                }
                break;
            case R.id.ll_income://我的收益
                gotoOrderDetailActivity();
                break;
            case R.id.ll_task_center://任务中心
                Intent taskIntent = new Intent(getContext(), PlatformTaskActivity.class);
                startActivity(taskIntent);
                break;
            case R.id.ll_problem://意见反馈
                Intent problem = new Intent(getContext(), SuggestCenterActivity.class);
                startActivity(problem);
                break;
            case R.id.iv_goto_rckj:
                Intent rckj = new Intent(getContext(), WebviewActivity.class);
                rckj.putExtra("URL", "http://www.partner-site.example/");
                startActivity(rckj);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile and assets are fetched again on every resume, for example after returning from a
        // screen opened here.
        getPresenter().getUserInfo(false,false);
        getPresenter().getUserOtherInfo("",false,false);
    }

    /**
     * 懒加载
     */
    @Override
    public void onFragmentVisble() {
        super.onFragmentVisble();
        // Assets are also requested whenever the lazy base class reports the fragment visible, so
        // one return to the screen can trigger this request along with onResume's.
        getPresenter().getUserOtherInfo("",false,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getUserInfo(BaseResponse<UserInfo> response) {
        userInfo = response.getData();
        // Besides the local field, the profile is handed to ConstantUtils before the widgets are
        // refreshed.
        ConstantUtils.setUserInfo(userInfo);
        setUserInfo();
    }

    @Override
    public void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> response) {
        // Only the first element is used; an empty list leaves the previous assets and widgets as
        // they were.
        if (response.getData().size() > 0) {
            userAssetsInfo = response.getData().get(0);
            ConstantUtils.setUserAssetsInfo(userAssetsInfo);
            // The package number is written under the "channel" key on every assets reply,
            // overwriting any earlier value.
            SharedPreferencesUtil.putString(getContext(),"channel",userAssetsInfo.getPackageNo());
            setUserAssetsInfo();
        }
    }

    @Override
    public void getLevelVIPConfig(BaseResponse<UserLevelConfigInfo> response) {
        // Stored only; no code in this class reads userLevelConfigInfo afterwards.
        userLevelConfigInfo = response.getData();
        ConstantUtils.setUserLevelConfigInfo(userLevelConfigInfo);
    }

    /**
     * Required by the View contract; this screen ignores the reply.
     */
    @Override
    public void queryMoneyDetail(BaseResponse<UserAssetsInfo> response) {

    }

    /**
     * Required by the View contract; this screen ignores the reply.
     */
    @Override
    public void checkUserRelation(BaseResponse response) {

    }

    @Override
    public void queryIndexTaskStatus(BaseResponse<SignDataInfo> response) {
        // Saved before the dialog exists so getSignCalcData can pass it to the new dialog.
        signStatus = response.getData().getSignStatus();
        //显示签到积分dialog
        showSignEverydayDialog();
    }

    @Override
    public void getSignCalcData(BaseResponse<List<SignDataInfo>> response) {
        // An open dialog is dismissed and dropped before a new one is built, so repeated calendar
        // replies never stack two sign dialogs.
        if (signEverydayDialog != null && signEverydayDialog.isShowing()) {
            signEverydayDialog.dismiss();
            signEverydayDialog = null;
        }

        signEverydayDialog = new SignEverydayDialog(getContext(), new DialogListener() {
            // Confirming sends the sign-in request; the dialog stays open until signCalc dismisses
            // it.
            @Override
            public void onSure() {
                //签到
                getPresenter().signCalc(true,false);
            }

            @Override
            public void onCancel() {
                signEverydayDialog.dismiss();
            }
        });

        signEverydayDialog.show();
        signEverydayDialog.setData(response.getData(), signStatus);

    }

    /**
     * 签到结果
     */
    @Override
    public void signCalc(BaseResponse response) {
        // The click event is recorded before the result is handled.
        GameSDKUtils.saveUserOperationData(getContext(), "每日签到", "点击事件", "1");
        String name = "";
        int type = 1;

        // Marks the day as signed and closes the sign dialog, then refreshes assets so the new
        // balance appears.
        signStatus = true;//已签到
        signEverydayDialog.dismiss();
        //更新用户信息
        getPresenter().getUserOtherInfo("",false,false);

        // 按签到天数确定奖励
        switch (Integer.valueOf((String) response.getData())) {
            // The reply data is cast to a string and parsed as the signed day count: 1 to 3 give
            // type 1, 4 to 6 give type 2, any other number gives type 3 with "1600金币"; e.g. "5"
            // gives type 2 and "1150金币", while text that is not a number throws.
            case 1:
                name = "500金币";
                break;
            case 2:
                name = "650金币";
                break;
            case 3:
                name = "800金币";
                break;
            case 4:
                name = "1000金币";
                type = 2;
                break;
            case 5:
                name = "1150金币";
                type = 2;
                break;
            case 6:
                name = "1300金币";
                type = 2;
                break;
            default:
                type = 3;
                name = "1600金币";
                break;
        }

        //签到奖励弹窗
        showSignResultDialog();
        // setData must follow showSignResultDialog, which builds and assigns the new dialog.
        signResultDialog.setData(type, name);

    }

    /*
     *显示签到积分dialog
     * */
    private void showSignEverydayDialog() {
        //获取签到积分
        getPresenter().getSignCalcData(false,false);
    }

    /*
     *显示签到积分结果dialog
     * */
    private void showSignResultDialog() {

        // As with the sign dialog, an open result dialog is dismissed and dropped before it is
        // replaced.
        if (signResultDialog != null && signResultDialog.isShowing()) {
            signResultDialog.dismiss();
            signResultDialog = null;
        }

        // Confirming does nothing; only cancel dismisses the dialog.
        signResultDialog = new SignResultDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {

            }

            @Override
            public void onCancel() {
                signResultDialog.dismiss();
            }
        });
        signResultDialog.show();

    }
}
