/*
 * Drives the task home screen: a header view with the user's avatar, balance, level and banners
 * sits above a three-column game list that pulls to refresh and pages on load-more, while buttons
 * switch task panels and finish newbie tasks such as sharing and binding Alipay or WeChat. Every
 * network call goes through the presenter, which answers through the View callbacks here; each
 * callback stores its data in a field and redraws the matching views. init must run first because
 * it inflates the header that the list adapter, the banners and the lifecycle hooks use. The
 * paging flags isDownRefesh and isLoadMore tell gameList whether to replace or append mData, and
 * presenter results also start a daily sign-in dialog chain and an update prompt.
 */
package com.albetec.jxz.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.OpenAuthTask;
import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.jxz.activity.CashActivity;
import com.albetec.jxz.activity.InviteFriendsShareActivity;
import com.albetec.jxz.activity.MasterProfitActivity;
import com.albetec.jxz.activity.PlatformTaskActivity;
import com.albetec.jxz.activity.QuickGameActivity;
import com.albetec.jxz.adapter.CommonMainGameAdapter;
import com.albetec.jxz.adapter.RichGameAdapter;
import com.albetec.jxz.contract.HomeMainFragmentCon;
import com.albetec.jxz.presenter.HomeMainFragmentPre;
import com.albetec.jxz.utils.AlipayUtils;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.view.ConfirmAndCancelDialog;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.jxz.view.NoticeNewDialog;
import com.albetec.jxz.view.SignEverydayDialog;
import com.albetec.jxz.view.SignResultDialog;
import com.albetec.jxz.view.UpdateDialog;
import com.albetec.lib_common.base.BaseLazyFragment;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.BannerDataInfo;
import com.albetec.lib_common.bean.BannerInfo;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.bean.InviteInfo;
import com.albetec.lib_common.bean.JuXiangWanTokenInfo;
import com.albetec.lib_common.bean.NewbieInfo;
import com.albetec.lib_common.bean.SignDataInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;
import com.albetec.lib_common.bean.VersionUpdateInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.listener.PermissionsListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.PermissionsUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;
import com.albetec.lib_common.wechat.WXUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 微任务主页面
 */
public class MainFragment2 extends BaseLazyFragment<HomeMainFragmentCon.View, HomeMainFragmentCon.Presenter> implements HomeMainFragmentCon.View, WXUtils.IWXAPIListener, View.OnClickListener {
    /**
     * Header inflated in init and installed as the rich list's first item; every header widget
     * below is found inside it, so it must exist before initAdapterRichTask runs.
     */
    private View viewHead;
    private TextView tv_nikename, tv_level, tv_mask_remark;
    private Button btn_high_task, btn_game_task, btn_platform_task;
    private List<BannerInfo> bannersCarouselPicture = new ArrayList<>();
    private List<BannerInfo> bannersText = new ArrayList<>();
    private ConfirmAndCancelDialog confirmAndCancelDialog;
    private ConfirmMessageDialog confirmMessageDialog;
    private LinearLayoutManager layoutManager;
    private GridLayoutManager richLayout;
    /**
     * Page number sent with gameList: getFirstData resets it to 1 and each load-more adds one, so
     * after two load-mores the third request asks for page 3.
     */
    private int currentPage = 1;
    /**
     * Together with isDownRefesh, tells gameList how to merge the next page; refreshData clears
     * both after every list result.
     */
    private boolean isLoadMore = false;
    /**
     * Set by getFirstData so the next gameList result replaces mData instead of appending to it.
     */
    private boolean isDownRefesh = false;
    /**
     * Single list shared with whichever adapter is shown and read by item clicks, so it is changed
     * in place rather than replaced.
     */
    private List<GameInfo> mData = new ArrayList<>();
    private List<GameInfo> richData = new ArrayList<>();
    private RichGameAdapter richGameAdapter;
    private CommonMainGameAdapter gameAdapter;
    private MZBannerView banner;
    private TextBannerView tvBanner;
    private ImageView ivHeadImg;
    private TextView tvBlance;
    private TextView tvTodayIncome;
    private TextView tvTotalIncome;
    private Button btnMaster;
    private Button btnCash;
    private LinearLayout ll_level;
    /**
     * Copied from queryIndexTaskStatus and set true after signCalc; passed to the sign dialog
     * together with its day data.
     */
    private Boolean signStatus = false;  // 签到状态
    /**
     * Each flag being true means that task is still open; once a flag is false, setData greys out
     * its button.
     */
    private NewbieInfo newbieInfo = new NewbieInfo();  // 新手任务信息对象
    /**
     * Sent as the list type on every gameList call; refreshData redraws gameAdapter only when it
     * is 1, which needs initAdapter to have built that adapter.
     */
    private int isMain = 2;  // 1:普通赚钱列表; 2:高收益列表
    private LinearLayout ll_account_info;

    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout home_refreshLayout;

    @BindView(R.id.ll_high_task)
    LinearLayout ll_high_task;
    @BindView(R.id.ll_game_task)
    LinearLayout ll_game_task;
    @BindView(R.id.ll_platform_task)
    LinearLayout ll_platform_task;

    @BindView(R.id.rv_high_task)
    RecyclerView rv_high_task;
    @BindView(R.id.rv_game_task)
    RecyclerView rv_game_task;

    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.btn_bind_alipay)
    Button btn_bind_alipay;
    @BindView(R.id.btn_bind_wx)
    Button btn_bind_wx;

    /**
     * Each dialog field holds the latest instance so its own listener and later presenter results
     * can dismiss or fill it.
     */
    private SignEverydayDialog signEverydayDialog;
    private SignResultDialog signResultDialog;
    private NoticeNewDialog noticeNewDialog;
    private UpdateDialog updateDialog;
    /**
     * Receives results of the game SDK token request started in init; built with the no-argument
     * Handler constructor, so it runs on the Looper of the thread creating the fragment.
     */
    private MyHandler handler = new MyHandler();

    private UserInfo userInfo = new UserInfo();  // 用户基本信息
    private UserAssetsInfo userAssetsInfo = new UserAssetsInfo();  // 用户资产性信息
    private UserLevelConfigInfo userLevelConfigInfo = new UserLevelConfigInfo();  // 等级配置信息

    @Override
    public HomeMainFragmentCon.View createView() {
        return this;
    }

    @Override
    public HomeMainFragmentCon.Presenter createPresenter() {
        return new HomeMainFragmentPre(mContext);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init(View view) {
        ButterKnife.bind(this, view); //用于绑定-绑定当前界面

        // Inflated without a parent so it can be handed to the adapter as a header; the views
        // below are looked up in it rather than in the fragment layout.
        viewHead = LayoutInflater.from(mContext).inflate(R.layout.layout_head_home, null, false);
        banner = viewHead.findViewById(R.id.banner);
        tvBanner = viewHead.findViewById(R.id.tv_banner);
        banner.setIndicatorRes(R.mipmap.ic_indicator_nor, R.mipmap.ic_indicator_press);
        ll_level = viewHead.findViewById(R.id.ll_level);
        ivHeadImg = viewHead.findViewById(R.id.iv_head_img);
        tv_nikename = viewHead.findViewById(R.id.tv_nikename);
        tv_level = viewHead.findViewById(R.id.tv_level);
        tv_mask_remark = viewHead.findViewById(R.id.tv_mask_remark);
        btnMaster = viewHead.findViewById(R.id.btn_master);
        btnCash = viewHead.findViewById(R.id.btn_cash);
        tvBlance = viewHead.findViewById(R.id.tv_blance);
        tvTodayIncome = viewHead.findViewById(R.id.tv_today_income);
        tvTotalIncome = viewHead.findViewById(R.id.tv_total_income);
        btn_high_task = viewHead.findViewById(R.id.btn_high_task);
        btn_game_task = viewHead.findViewById(R.id.btn_game_task);
        btn_platform_task = viewHead.findViewById(R.id.btn_platform_task);
        ll_account_info = viewHead.findViewById(R.id.ll_account_info);

        // All six header clicks go to onClick, which tells them apart by view id.
        ll_account_info.setOnClickListener(this);
        btnMaster.setOnClickListener(this);
        btnCash.setOnClickListener(this);
        btn_high_task.setOnClickListener(this);
        btn_game_task.setOnClickListener(this);
        btn_platform_task.setOnClickListener(this);

        // The game SDK token is only requested when a device id was stored earlier; the oaid may
        // be empty. Its result comes back as a message to MyHandler.
        String deviceId = SharedPreferencesUtil.getString(getContext(), "deviceId", "");
        String oaid = SharedPreferencesUtil.getString(getContext(), "oaid", "");
        if (!ComUtil.isEmpty(deviceId)) {
            GameSDKUtils.getJuXiangWangToken(getContext(), handler, deviceId, oaid);
        }

        // Asks for today's sign-in status without a progress dialog; the answer in
        // queryIndexTaskStatus may open the daily sign-in dialog.
        getPresenter().queryIndexTaskStatus(false, false);
    }

    /**
     * 跳转到提现界面
     */
    private void gotoCashActivity() {
        startActivity(new Intent(getContext(), CashActivity.class));
    }

    private void setUserInfo() {
        // 设置头像
        if (!ComUtil.isEmpty(userInfo.getAvatar()) && (userInfo.getAvatar().contains("http://") || userInfo.getAvatar().contains("https://"))) {
            Glide.with(getActivity()).load(userInfo.getAvatar()).into(ivHeadImg);
        }

        // 设置昵称
        if (!ComUtil.isEmpty(userInfo.getName())) {
            tv_nikename.setText(userInfo.getName());
        }
    }

    private void setUserAssetsInfo() {
        // Pattern 0 drops all decimals with the default half-even rounding, so a balance of "12.5"
        // shows as 12, "13.5" as 14 and "12.6" as 13; a non-numeric string makes parseDouble
        // throw.
        DecimalFormat decimalFormat = new DecimalFormat("0");

        if (!ComUtil.isEmpty(userAssetsInfo.getBalance())) {
            // 设置余额
            tvBlance.setText("" + decimalFormat.format(Double.parseDouble(userAssetsInfo.getBalance())));
        }

        if (!ComUtil.isEmpty(userAssetsInfo.getTotalDay())) {
            // 设置今日收益
            tvTodayIncome.setText("" + decimalFormat.format(Double.parseDouble(userAssetsInfo.getTotalDay())));
        }

        if (!ComUtil.isEmpty(userAssetsInfo.getMoney())) {
            // 设置总收益
            tvTotalIncome.setText("" + decimalFormat.format(Double.parseDouble(userAssetsInfo.getMoney())));
        }

        // 设置等级
        tv_level.setText(userAssetsInfo.getLevel());

        // 判断跳转
        if (!"L0".equals(userAssetsInfo.getLevel())) {
            // Any level other than L0, null included since the literal is compared first, counts
            // as a master: the button reads 我的权益 and the level row replaces the mask remark.
            btnMaster.setText("我的权益");
            tv_mask_remark.setVisibility(View.GONE);
            ll_level.setVisibility(View.VISIBLE);
        } else {
            // Level L0 offers 成为师傅 and shows the remark instead of the level row; both branches
            // open MasterProfitActivity through onClick.
            btnMaster.setText("成为师傅");
            tv_mask_remark.setVisibility(View.VISIBLE);
            ll_level.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        // The rich adapter must be set before getFirstData fires, because refreshData, run on each
        // list result, redraws richGameAdapter while isMain is 2.
        initAdapterRichTask();
        // Both banners start with empty lists here; getBannerResult fills them in once the
        // presenter answers.
        setBanners();
        setTextBannerView();
        getFirstData();

        // 获取版本最新信息
        getPresenter().getNewAppVersion(false, false);

        // 获取新用户任务信息
        getPresenter().pullNewPlayerTask(true, false);

        // 获取用户基本信息
        getPresenter().getUserInfo(false, false);

        // 获取用户资产信息:总收益, 今日收益, 等级
        getPresenter().getUserOtherInfo("", false, false);
    }

    @Override
    public void onClick(View v) {
        // Each tab button disables itself, darkens its text and shows its panel while re-enabling
        // and greying the other two and hiding their panels, so exactly one panel is visible and
        // clicking the current tab again does nothing.
        switch (v.getId()) {
            case R.id.btn_master:
                startActivity(new Intent(getContext(), MasterProfitActivity.class));
                break;
            case R.id.btn_cash:
                gotoCashActivity();
                break;
            case R.id.btn_high_task:
                btn_high_task.setEnabled(false);
                btn_high_task.setTextColor(getResources().getColor(R.color.black_333333));
                ll_high_task.setVisibility(View.VISIBLE);

                btn_game_task.setEnabled(true);
                btn_platform_task.setEnabled(true);
                btn_game_task.setTextColor(getResources().getColor(R.color.text_color_666));
                btn_platform_task.setTextColor(getResources().getColor(R.color.text_color_666));
                ll_game_task.setVisibility(View.GONE);
                ll_platform_task.setVisibility(View.GONE);
                break;
            case R.id.btn_game_task:
                btn_game_task.setEnabled(false);
                btn_game_task.setTextColor(getResources().getColor(R.color.black_333333));
                ll_game_task.setVisibility(View.VISIBLE);

                btn_high_task.setEnabled(true);
                btn_platform_task.setEnabled(true);
                btn_high_task.setTextColor(getResources().getColor(R.color.text_color_666));
                btn_platform_task.setTextColor(getResources().getColor(R.color.text_color_666));
                ll_high_task.setVisibility(View.GONE);
                ll_platform_task.setVisibility(View.GONE);
                break;
            case R.id.btn_platform_task:
                btn_platform_task.setEnabled(false);
                btn_platform_task.setTextColor(getResources().getColor(R.color.black_333333));
                ll_platform_task.setVisibility(View.VISIBLE);

                btn_game_task.setEnabled(true);
                btn_high_task.setEnabled(true);
                btn_game_task.setTextColor(getResources().getColor(R.color.text_color_666));
                btn_high_task.setTextColor(getResources().getColor(R.color.text_color_666));
                ll_game_task.setVisibility(View.GONE);
                ll_high_task.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.btn_bind_weixin, R.id.btn_bind_alipay, R.id.btn_share})
    public void onClick1(View view) {
        switch (view.getId()) {
            case R.id.btn_share:
                // 确定新手任务的分享状态，并发起请求
                if (newbieInfo.getShareStatus()) {
                    // The share task is reported only the first time: clearing the flag before the
                    // request makes setData grey the button and keeps later clicks from reporting
                    // again, while the share screen opens on every click.
                    newbieInfo.setShareStatus(false);
                    setData();
                    getPresenter().setNewPlayerTask("11", "2", false, false);
                }

                // 跳转到分享界面
                startActivity(new Intent(getContext(), InviteFriendsShareActivity.class));
                break;
            case R.id.btn_bind_alipay:
                // 1. 检查是否安装了支付宝客户端程序
                if (!ComUtil.isAliPayInstalled(mContext)) {
                    // Without the client only a notice is shown; both of its buttons just close
                    // it.
                    confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
                        @Override
                        public void onSure() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }
                    });
                    confirmMessageDialog.show();
                    confirmMessageDialog.setTitleAndContent("提示", "请先安装支付宝客户端");
                } else {
                    // 是否去绑定支付宝
                    confirmAndCancelDialog = new ConfirmAndCancelDialog(getContext(), new DialogListener() {
                        @Override
                        public void onSure() {
                            // The confirm dialog closes first; the authorization result then
                            // arrives in openAuthCallback.
                            if (confirmAndCancelDialog != null) {
                                confirmAndCancelDialog.dismiss();
                            }

                            // 调用授权接口去 得到 authCode
                            AlipayUtils.openAuthScheme(getActivity(), openAuthCallback);
                        }

                        @Override
                        public void onCancel() {
                            if (confirmAndCancelDialog != null) {
                                confirmAndCancelDialog.dismiss();
                            }
                        }
                    });
                    confirmAndCancelDialog.show();
                    confirmAndCancelDialog.setTitleAndContent("提示", "是否去绑定支付宝？", null, null);
                }
                break;
            // With WeChat present, login runs through WXUtils with this fragment as listener, and
            // the result comes back in onWXLoginInfo.
            case R.id.btn_bind_weixin:
                // 检查是否有微信
                if (!ComUtil.isWeixinAvilible(mContext)) {
                    confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
                        @Override
                        public void onSure() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (confirmMessageDialog != null) {
                                confirmMessageDialog.dismiss();
                            }
                        }
                    });
                    confirmMessageDialog.show();
                    confirmMessageDialog.setTitleAndContent("提示", "请先安装微信客户端");
                } else {
                    // 有，调用授权接口
                    WXUtils.toWechatLogin(mContext, this);
                }
                break;
        }
    }

    /**
     * 支付宝授权结果回调
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int i, String s, Bundle bundle) {
            // Only result code 9000 leads to binding: the auth_code value is picked out of the
            // bundle's keys and, if that key is absent, an empty string is still sent to
            // bindAlipay. Any other code is shown as a toast with the code, message and bundle
            // contents.
            if (9000 == i) {
                String authCodeStr = "";
                // 授权码属于敏感信息，不写入日志
                Log.d("gf", "auth result code: " + i);
                for (String str : bundle.keySet()) {
                    if ("auth_code".equals(str)) {
                        authCodeStr = bundle.get(str).toString();
                    }
                }

                // 去绑定支付宝  isShowDialog 是否显示状态框 isFinish 是否结束页面
                getPresenter().bindAlipay(authCodeStr, true, true);
            } else {
                ToastUtil.showToast(mContext, String.format("结果码: %s\n结果信息: %s\n结果数据: %s", i, s, AlipayUtils.bundleToString(bundle)));
            }
        }
    };

    /**
     * 绑定支付宝返回结果
     */
    @Override
    public void bindAlipay(BaseResponse response) {
        // Marks the Alipay task done locally first so setData greys the button before the task
        // report and the success notice.
        newbieInfo.setBindAliPayId(false);
        setData();

        // 发送请求，完成新手任务
        getPresenter().setNewPlayerTask("12", "2", false, false);
        confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                if (confirmMessageDialog != null) {
                    confirmMessageDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (confirmMessageDialog != null) {
                    confirmMessageDialog.dismiss();
                }
            }
        });
        confirmMessageDialog.show();
        confirmMessageDialog.setTitleAndContent("提示", "绑定支付宝成功");
    }

    @Override
    public void onWXLoginInfo(String openId, String unionId, String accessToken, String nickname, String headImgUrl, String sex) {
        // Only the openId is sent to bind the account; the other login details are not used here.
        getPresenter().bindWeichat(openId, true, true);
    }

    @Override
    public void onWXUserInfo(String openId, int sex, String nickname) {

    }

    /**
     * 绑定微信回调
     */
    @Override
    public void bindWeichat(BaseResponse response) {
        // Same order as bindAlipay: flag cleared, button greyed, task 13 reported, then a success
        // notice.
        newbieInfo.setBindWenXinId(false);
        setData();

        // 发送请求，完成新手任务
        getPresenter().setNewPlayerTask("13", "2", false, false);
        confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                if (confirmMessageDialog != null) {
                    confirmMessageDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (confirmMessageDialog != null) {
                    confirmMessageDialog.dismiss();
                }
            }
        });
        confirmMessageDialog.show();
        confirmMessageDialog.setTitleAndContent("提示", "绑定微信成功");
    }

    /**
     * 设置新手任务状态
     */
    private void setData() {
        // Flags are read as still open when true: each false flag disables its button and shows it
        // as done. Nothing here re-enables a button, so a flag that returns to true leaves it
        // greyed.
        if (!newbieInfo.getShareStatus()) {
            btn_share.setEnabled(false);
            btn_share.setText("已分享");
            btn_share.setTextColor(Color.parseColor("#CBCBCB"));
        }
        if (!newbieInfo.getBindAliPayId()) {
            btn_bind_alipay.setEnabled(false);
            btn_bind_alipay.setText("已绑定");
            btn_bind_alipay.setTextColor(Color.parseColor("#CBCBCB"));
        }
        if (!newbieInfo.getBindWenXinId()) {
            btn_bind_wx.setEnabled(false);
            btn_bind_wx.setText("已绑定");
            btn_bind_wx.setTextColor(Color.parseColor("#CBCBCB"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home;
    }

    /**
     * Sets up a linear list for the plain game list (isMain 1) and takes over the refresh and
     * load-more listeners, replacing any set by initAdapterRichTask on the same layouts.
     */
    private void initAdapter() {
        gameAdapter = new CommonMainGameAdapter(mContext);
        gameAdapter.setDatas(mData);
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_game_task.setLayoutManager(layoutManager);
        rv_game_task.setAdapter(gameAdapter);
        home_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFirstData();
            }
        });
        home_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Flagging load-more before raising the page makes gameList append rather than
                // replace; from page 1 the first load-more asks for page 2.
                isLoadMore = true;
                currentPage++;
                getPresenter().gameList("", "", isMain, currentPage, false, false);
            }
        });

        gameAdapter.setOnItemClickListener(new CommonMainGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转到详情页
                GameSDKUtils.gotoDetail(getActivity(), getContext(), mData.get(position));
            }

            @Override
            public void onHeadItemClick(View view, int position) {

            }
        });
    }

    /**
     * 高收益列表
     */
    private void initAdapterRichTask() {
        richGameAdapter = new RichGameAdapter(mContext);
        richGameAdapter.setDatas(mData);
        // The header occupies adapter position 0, which the span lookup below widens to all three
        // columns.
        richGameAdapter.setHeaderView(viewHead);
        // 设置grid列表对齐
        richLayout = new GridLayoutManager(mContext, 3);
        richLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // 根据position值返回这个item对应的列数，根据这个可以进行任意的布局
            @Override
            public int getSpanSize(int position) {
                // Example: position 0 spans 3, positions 1 to 3 share the next row at one column
                // each, then 4 to 6, and so on.
                if (position == 0) {
                    // 顶部长条占3列
                    return 3;
                }
                return 1;
            }
        });
        rv_game_task.setLayoutManager(richLayout);
        rv_game_task.setAdapter(richGameAdapter);
        home_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFirstData();
            }
        });
        home_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isLoadMore = true;
                currentPage++;
                getPresenter().gameList("", "", isMain, currentPage, false, false);
            }
        });

        richGameAdapter.setOnItemClickListener(new RichGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 跳转到详情页
                GameSDKUtils.gotoDetail(getActivity(), getContext(), mData.get(position));
            }

            @Override
            public void onHeadItemClick(View view, int position) {

            }
        });
    }

    private void setBanners() {
        // Hands the current bannersCarouselPicture list to the banner with a new holder creator
        // and restarts it; the page click listener is set again on each call.
        banner.setPages(bannersCarouselPicture, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.start();
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Page 0 opens the platform task screen and page 1 the quick earning screen; any
                // other page index does nothing.
                switch (i) {
                    case 0:
                        // 平台任务
                        startActivity(new Intent(getContext(), PlatformTaskActivity.class));
                        break;
                    case 1:
                        // 快速赚钱
                        startActivity(new Intent(getContext(), QuickGameActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Holder made per page by the creator in setBanners; createView keeps the ImageView so onBind
     * can load bannerURL into it with Glide.
     */
    public static class BannerViewHolder implements MZViewHolder<BannerInfo> {
        private ImageView igv;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.home_banneritem, null);
            igv = view.findViewById(R.id.igv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerInfo data) {
            Glide.with(context).load(data.getBannerURL()).into(igv);
        }
    }

    private void setTextBannerView() {
        // Collects each banner's name in order; with no banners an empty list is passed.
        List<String> titleList = new ArrayList<>();
        if (bannersText.size() > 0) {
            for (BannerInfo info : bannersText) {
                titleList.add(info.getName());
            }
        }
        tvBanner.setDatas(titleList);
    }

    private void getFirstData() {
        // Marks a full reload and rewinds to page 1 before requesting, so the game list result
        // replaces mData; both banner types are fetched alongside.
        isDownRefesh = true;
        currentPage = 1;

        // 获取首页banner图,轮播文字
        getPresenter().getBanner(1, true, false);
        getPresenter().getBanner(2, true, false);

        // 获取普通游戏列表,首页3，快速赚钱与赚钱师傅列表1，高收益列表2
        getPresenter().gameList("", "", isMain, currentPage, true, false);
    }

    private void refreshData() {
        // Called after every list result: stops both refresh and load-more indicators, redraws the
        // adapter chosen by isMain, then clears the paging flags so a result arriving with neither
        // flag set is not merged by gameList.
        home_refreshLayout.finishRefresh();
        home_refreshLayout.finishLoadMore();

        if (isMain == 1) {
            gameAdapter.setDatas(mData);
            gameAdapter.notifyDataSetChanged();
        } else {
            richGameAdapter.setDatas(mData);
            richGameAdapter.notifyDataChanged();
        }

        isDownRefesh = false;
        isLoadMore = false;
    }

    private void showDialog(VersionUpdateInfo versionUpdateInfo) {
        // Returns early while an update dialog is showing, so repeated version results do not
        // stack dialogs; both of its buttons only close it.
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        updateDialog = new UpdateDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                dissmissDialog();
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });
        updateDialog.show();
        updateDialog.setVersion(versionUpdateInfo);
    }

    private void dissmissDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }


    /**
     * 设置banner图
     */
    @Override
    public void getBannerResult(int type, BaseResponse<BannerDataInfo> baseResponse) {
        // Type 1 carries the rolling text and type 2 the carousel images; any other type is
        // ignored.
        if (type == 1) {
            // 轮播文本
            bannersText = baseResponse.getData().getData();
            setTextBannerView();
        } else if (type == 2) {
            // 轮播图片
            bannersCarouselPicture = baseResponse.getData().getData();
            setBanners();

            // Each image's bannerURL is copied from bannerPath, which the holder then loads;
            // setBanners runs again so the pages show the filled-in URLs.
            for (int i = 0; i < bannersCarouselPicture.size(); i++) {
                bannersCarouselPicture.get(i).setBannerURL(bannersCarouselPicture.get(i).getBannerPath());
            }
            setBanners();
        }
    }

    @Override
    public void previewImage(BaseResponse baseResponse, String musicPath) {
        // Matches banners by bannerPath against the given path and puts the response data,
        // converted with toString, into bannerURL before resetting the pages; with no match only
        // the reset happens.
        for (int i = 0; i < bannersCarouselPicture.size(); i++) {
            if (musicPath.equals(bannersCarouselPicture.get(i).getBannerPath())) {
                bannersCarouselPicture.get(i).setBannerURL(baseResponse.getData().toString());
            }
        }
        setBanners();
    }

    @Override
    public void gameList(int type, BaseResponse<List<GameInfo>> baseResponse) {
        // The response is copied into a new list, then mData is replaced on a full reload or
        // extended on load-more; if neither flag is set the page is dropped but refreshData still
        // runs. Example: page 1 with 9 games gives 9, and a load-more page of 9 makes 18.
        List<GameInfo> list = new ArrayList<>();
        for (GameInfo gameInfo : baseResponse.getData()) {
            list.add(gameInfo);
        }
        if (isDownRefesh) {
            mData.clear();
            mData.addAll(list);
        } else if (isLoadMore) {
            mData.addAll(list);
        }
        refreshData();
    }

    @Override
    public void getNewAppVersion(VersionUpdateInfo versionUpdateInfo) {
        // The download URL is saved whenever present, even when no newer version exists.
        if (!ComUtil.isEmpty(versionUpdateInfo.getApkUrl())) {
            SharedPreferencesUtil.putString(getContext(), "apkUrl", versionUpdateInfo.getApkUrl());
        }

        // 条件是是有新版本
        if (!ComUtil.isEmpty(versionUpdateInfo.getNewVersion()) && ComUtil.compareVersion(versionUpdateInfo.getNewVersion(), ConstantUtils.getAppVersionName(getContext())) > 0) {
            // Only a version that compareVersion ranks above the installed version name is
            // offered, and only after requestTelPermissions reports the permissions granted.
            PermissionsUtils.requestTelPermissions(getActivity(), new PermissionsListener() {
                @Override
                public void onPermissionsListener(boolean b) {
                    if (b) {
                        showDialog(versionUpdateInfo);
                    }
                }
            });
        }
    }

    @Override
    public void switchGamesData(BaseResponse baseResponse) {
        // Any switch result triggers a full reload from page 1.
        getFirstData();
    }

    private void showNoticeNewDialog() {
        // Closing the notice stores 1 under showNoticeNewDialogStatus and re-queries task status
        // with a progress dialog, which may in turn open the sign-in dialog.
        noticeNewDialog = new NoticeNewDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {

            }

            @Override
            public void onCancel() {
                noticeNewDialog.dismiss();
                SharedPreferencesUtil.putString(getContext(), "showNoticeNewDialogStatus", "1");

                // isShowDialog 是否显示状态框 isFinish 是否结束页面
                getPresenter().queryIndexTaskStatus(true, false);
            }
        });
        noticeNewDialog.show();
    }

    private void showSignEverydayDialog() {
        // A showing sign dialog is dismissed and dropped before a new one is built, so only one
        // exists; confirming calls signCalc, and the day data requested right after show lands in
        // getSignCalcData.
        if (signEverydayDialog != null && signEverydayDialog.isShowing()) {
            signEverydayDialog.dismiss();
            signEverydayDialog = null;
        }
        signEverydayDialog = new SignEverydayDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                getPresenter().signCalc(true, false);
            }

            @Override
            public void onCancel() {
                signEverydayDialog.dismiss();
            }
        });
        signEverydayDialog.show();
        getPresenter().getSignCalcData(false, false);
    }

    private void showSignResultDialog() {
        // Same replace-if-showing rule as the sign dialog; the result dialog is filled by signCalc
        // after it is shown.
        if (signResultDialog != null && signResultDialog.isShowing()) {
            signResultDialog.dismiss();
            signResultDialog = null;
        }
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

    /**
     * 首页任务状态-方法
     */
    @Override
    public void queryIndexTaskStatus(BaseResponse<SignDataInfo> baseResponse) {
        // 签到状态
        signStatus = baseResponse.getData().getSignStatus();
        // Only an unsigned day opens the sign-in dialog; a signed day shows nothing.
        if (!signStatus) {
            showSignEverydayDialog();
        }
    }

    /**
     * 获取签到天数及金额-方法
     */
    @Override
    public void getSignCalcData(BaseResponse<List<SignDataInfo>> baseResponse) {
        // Relies on signEverydayDialog having been built by showSignEverydayDialog, which is the
        // call that requested this data.
        signEverydayDialog.setData(baseResponse.getData(), signStatus);
    }

    /**
     * 签到计算并领取-方法
     */
    @Override
    public void signCalc(BaseResponse baseResponse) {
        // Marks today as signed and closes the sign dialog before the result is shown.
        signStatus = true;
        signEverydayDialog.dismiss();
        String amount = "";
        int status = 1;  // 签到成功方案状态: 1(第1-3天) 2(第4-6天) 3(其他)
        // The response data is a day count as text: 1 to 3 give 500, 650 and 800 coins with status
        // 1, 4 to 6 give 1000, 1150 and 1300 with status 2, and any other number, such as 7 or 0,
        // gives 1600 with status 3. For "5" the result dialog shows 1150金币 with status 2; text
        // that is not a number makes Integer.valueOf throw.
        switch (Integer.valueOf((String) baseResponse.getData())) {
            case 1:
                amount = "500金币";
                status = 1;
                break;
            case 2:
                amount = "650金币";
                status = 1;
                break;
            case 3:
                amount = "800金币";
                status = 1;
                break;
            case 4:
                amount = "1000金币";
                status = 2;
                break;
            case 5:
                amount = "1150金币";
                status = 2;
                break;
            case 6:
                amount = "1300金币";
                status = 2;
                break;
            default:
                amount = "1600金币";
                status = 3;
                break;
        }
        // showSignResultDialog must run first so signResultDialog exists for setData.
        showSignResultDialog();
        signResultDialog.setData(status, amount);
    }

    @Override
    public void getJoinActivityStatus(BaseResponse baseResponse) {

    }

    @Override
    public void getRelationCountAndProfit(BaseResponse<InviteInfo> baseResponse) {

    }

    /**
     * 获取用户基本信息-方法
     */
    @Override
    public void getUserInfo(BaseResponse<UserInfo> baseResponse) {
        // Stored both here and through ConstantUtils.setUserInfo before the header is redrawn.
        userInfo = baseResponse.getData();
        ConstantUtils.setUserInfo(userInfo);
        setUserInfo();
    }

    /**
     * 获取用户资产性信息-方法
     */
    @Override
    public void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> baseResponse) {
        // Only the first entry is used; an empty list keeps the previous assets and header values.
        if (baseResponse.getData().size() > 0) {
            userAssetsInfo = baseResponse.getData().get(0);
            ConstantUtils.setUserAssetsInfo(userAssetsInfo);
            setUserAssetsInfo();
        }
    }

    /**
     * 获取新手任务状态
     */
    @Override
    public void pullNewPlayerTask(BaseResponse<NewbieInfo> baseResponse) {
        // Replaces the whole newbie object, then setData greys the button of each finished task.
        newbieInfo = baseResponse.getData();
        setData();
    }

    @Override
    public void setNewPlayerTask(String taskId, BaseResponse baseResponse) {

    }

    @Override
    public void getUserTopList(List<UserInfo> list) {

    }

    @Override
    public void joinActivity(BaseResponse baseResponse) {

    }

    @Override
    public void onFragmentVisble() {
        // Each time this hook runs it re-requests newbie tasks, assets and user info, so the
        // header and task buttons are refreshed whenever the fragment is shown again.
        super.onFragmentVisble();

        // 获取新手任务信息
        getPresenter().pullNewPlayerTask(true, false);

        // 获取用户资产信息:总收益, 今日收益, 等级
        getPresenter().getUserOtherInfo("", false, false);

        // 获取用户基本信息
        getPresenter().getUserInfo(false, false);
    }

    @Override
    public void onResume() {
        // Resumes the image carousel and rolling text; both views come from the header inflated in
        // init, so init must have run before the fragment resumes.
        super.onResume();
        //开始轮播
        banner.start();
        tvBanner.startViewAnimator();
    }

    @Override
    public void onPause() {
        // Pauses both animations while the fragment is not in front.
        super.onPause();
        //结束轮播
        banner.pause();
        tvBanner.stopViewAnimator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 销毁EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only message type 7 is handled: its result string is parsed as JSON, and when the code is 1
     * the returned token is used to request game data through the same handler and saved to
     * preferences. Any other type is only logged.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            String result = msg.getData().getString("result");
            // 返回内容包含令牌，只记录消息类型
            LogUtils.i("handler message: " + what);
            if (what == 7) {
                JuXiangWanTokenInfo juXiangWanTokenInfo = JSON.parseObject(result, JuXiangWanTokenInfo.class);
                if (1 == juXiangWanTokenInfo.getCode()) {
                    String token = juXiangWanTokenInfo.getData().getUtoken();
                    // The token is read again from the parsed info for the data request and also
                    // stored under its preferences key for later use.
                    GameSDKUtils.getJuXiangWangData(getContext(), handler, juXiangWanTokenInfo.getData().getUtoken());
                    SharedPreferencesUtil.putString(getContext(), "juxiangwan_token", token);
                }
            }
        }
    }

    @Override
    public void getNewerRecommendGame(BaseResponse<GameInfo> result) {
    }
}
