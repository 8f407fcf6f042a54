/*
 * The home screen: it shows the user's profile, balances and level, an image carousel, a scrolling
 * text ticker, three switchable task tabs and two game lists, and it chains the welcome, newbie,
 * sign-in and update dialogs. init starts a third-party game token fetch whose reply comes back
 * through MyHandler, and it asks the presenter for sign-in status. onFragmentFirst builds the
 * adapters and banners and then fires the first batch of presenter requests. Each
 * HomeMainFragmentCon.View callback stores its result in a field and redraws the matching views.
 * Pull-to-refresh and load-more share currentPage and two flags that gameList reads to decide
 * whether to replace or append rows.
 */
package com.albetec.jxz.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.appcpx.sdk.category.gaoead.JieTuAd;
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
import com.albetec.jxz.view.NewerDialog;
import com.albetec.jxz.view.NewerGameDialog;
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
import com.albetec.lib_common.listener.DialogParameterListener;
import com.albetec.lib_common.listener.PermissionsListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.EventBusUtils;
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
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 首页
 */

public class MainFragment extends BaseLazyFragment<HomeMainFragmentCon.View, HomeMainFragmentCon.Presenter> implements HomeMainFragmentCon.View, WXUtils.IWXAPIListener{
    /*头部分*/
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.tv_mask_remark)
    TextView tv_mask_remark;
    @BindView(R.id.ll_high_task)
    LinearLayout ll_high_task;
    @BindView(R.id.ll_game_task)
    LinearLayout ll_game_task;
    @BindView(R.id.ll_platform_task)
    LinearLayout ll_platform_task;
    @BindView(R.id.btn_master)
    Button btnMaster;
    @BindView(R.id.btn_cash)
    Button btnCash;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_level)
    TextView tv_level;
    /*Banner图*/
    @BindView(R.id.banner)
    MZBannerView banner;
    /*平台任务*/
    @BindView(R.id.btn_platform_task)
    Button btn_platform_task;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.btn_bind_alipay)
    Button btn_bind_alipay;
    @BindView(R.id.btn_bind_wx)
    Button btn_bind_wx;

    // 轻赚列表
    @BindView(R.id.btn_high_task)
    Button btn_high_task;
    @BindView(R.id.rv_high_task)
    RecyclerView rv_high_task;

    // 游戏赚列表
    @BindView(R.id.btn_game_task)
    Button btn_game_task;
    @BindView(R.id.rv_game_task)
    RecyclerView rv_game_task;
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout home_refreshLayout;

    /**
     * Adapter for the paged game list in the game tab. It is created in initAdapter, which must
     * run before setBanners because setBanners also pushes mData into it.
     */
    private CommonMainGameAdapter gameAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Carousel entries from banner type 2. This reference is replaced wholesale by
     * getBannerResult, and previewImage then edits the entries' URLs in place.
     */
    private List<BannerInfo> bannersCarouselPicture = new ArrayList<>();
    /**
     * Ticker entries from banner type 1. Only their names are shown.
     */
    private List<BannerInfo> bannersText = new ArrayList<>();
    /**
     * Page index for the game list: getFirstData resets it to 1 and each load-more adds one before
     * requesting that page.
     */
    private int currentPage = 1;
    /**
     * Set by load-more so that gameList appends the next page; refreshData clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Set by getFirstData so that the next type-1 gameList result replaces mData instead of
     * appending; refreshData clears it.
     */
    private boolean isDownRefesh = false;
    /**
     * Rows of the paged game list. The adapter and the item click handler both index into this
     * same list, so positions stay in step with what is drawn.
     */
    private List<GameInfo> mData = new ArrayList<>();
    /**
     * Rows of the grid in the high-earning tab, replaced in full on each type-6 result.
     */
    private List<GameInfo> richData = new ArrayList<>();
    /**
     * These dialog fields are reassigned each time a dialog is built, so the listener callbacks
     * dismiss whichever instance was created most recently.
     */
    private ConfirmMessageDialog confirmMessageDialog;
    private ConfirmAndCancelDialog confirmAndCancelDialog;
    private UpdateDialog updateDialog;

    /**
     * 新手任务列表
     */
    private Boolean signStatus = false;
    /**
     * Newbie task flags. A false flag means the task is done, and setData then locks its button.
     */
    private NewbieInfo newbieInfo = new NewbieInfo();

    /*高额任务列表*/
    private RichGameAdapter richGameAdapter;
    /**
     * Three-column grid used for the high-earning list.
     */
    private GridLayoutManager richLayout;

    /*系统公告*/
    private NoticeNewDialog noticeNewDialog;
    /*新人扶持*/
    private NewerDialog newerDialog;
    /**
     * Kept in a field so that a later recommended game can be pushed into the open dialog instead
     * of opening a second one.
     */
    private NewerGameDialog newerGameDialog;
    /*签到*/
    private SignEverydayDialog signEverydayDialog;
    /**
     * Rebuilt on each sign-in result; signCalc writes the reward text into it right after it is
     * shown.
     */
    private SignResultDialog signResultDialog;
    /**
     * Start of the current visible period in milliseconds. onFragmentInVisible subtracts it to log
     * how long the screen was shown.
     */
    private long lastPlayTime = -1;

    /**
     * Receives the reply of the game token request started in init. A Handler created with no
     * looper argument is bound to the looper of the thread that constructs this fragment.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Start as empty objects so the view code can read them before the first server reply.
     */
    private UserInfo userInfo = new UserInfo();
    private UserAssetsInfo userAssetsInfo = new UserAssetsInfo();
    private UserLevelConfigInfo userLevelConfigInfo = new UserLevelConfigInfo();

    @Override
    public HomeMainFragmentCon.Presenter createPresenter() {
        // The presenter gets the fragment's context. Its results come back through the View
        // methods implemented below.
        return new HomeMainFragmentPre(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init(View view) {
        // Binding must happen first, because every @BindView field used later in this method is
        // null until then.
        ButterKnife.bind(this, view);
        /*广告Banner圆点*/
        banner.setIndicatorRes(R.mipmap.ic_indicator_nor, R.mipmap.ic_indicator_press);
        // The device id and OAID are read from shared preferences. The token request is skipped
        // when no device id is stored, while an empty OAID is still passed on.
        String deviceId = SharedPreferencesUtil.getString(getContext(), "deviceId", "");
        String oaid = SharedPreferencesUtil.getString(getContext(), "oaid", "");
        if (!ComUtil.isEmpty(deviceId)) {
            GameSDKUtils.getJuXiangWangToken(getContext(), handler, deviceId, oaid);
        }
        /*首页刷新数据*/
        getPresenter().queryIndexTaskStatus(false, false);
    }

    /*新手任务*/
    private void gotoNoviceTaskActivity() {
        Intent intent = new Intent(getContext(), PlatformTaskActivity.class);
        startActivity(intent);
    }

    /*提现*/
    private void gotoCashActivity() {
        Intent intent = new Intent(getContext(), CashActivity.class);
        startActivity(intent);
    }

    /*邀请好友*/
    private void gotoInviteFriendsActivity() {
        // Posts code 1003 on the app event bus. Whoever handles that code does the navigation, not
        // this fragment.
        EventBusUtils.sendMessage(1003);
    }

    private void setUserInfo(){
        if(!ComUtil.isEmpty(userInfo.getAvatar())){
            if(userInfo.getAvatar().contains("http://") ||userInfo.getAvatar().contains("https://") ){
                Glide.with(getActivity()).load(userInfo.getAvatar()).into(ivHeadImg);
            }
        }
        if(!ComUtil.isEmpty(userInfo.getName())){
            tv_nikename.setText(userInfo.getName());
        }
    }

    private void setUserAssetsInfo(){
        // The "0" pattern drops the fraction, so a balance of "12.6" is shown as 13 under
        // DecimalFormat's default half-even rounding. An empty field keeps its old text.
        DecimalFormat df = new DecimalFormat("0");
        if(!ComUtil.isEmpty(userAssetsInfo.getBalance())){
            // Double.parseDouble throws on non-numeric text, so the server must send plain numbers
            // here.
            tvBlance.setText(""+df.format(Double.parseDouble(userAssetsInfo.getBalance())));
        }
        if(!ComUtil.isEmpty(userAssetsInfo.getTotalDay())){
            tvTodayIncome.setText(""+df.format(Double.parseDouble(userAssetsInfo.getTotalDay())));
        }
        if(!ComUtil.isEmpty(userAssetsInfo.getMoney())){
            tvTotalIncome.setText(""+df.format(Double.parseDouble(userAssetsInfo.getMoney())));
        }
        // Level "LV0" is treated as having no apprentice tier. It shows the "become a master"
        // label and the remark, and hides the level row. Any other level text, including null,
        // takes the second branch.
        tv_level.setText(userAssetsInfo.getLevel());
        if("LV0".equals(userAssetsInfo.getLevel())){
            btnMaster.setText("成为师傅");
            tv_mask_remark.setVisibility(View.VISIBLE);
            ll_level.setVisibility(View.GONE);
        }else{
            btnMaster.setText("我的权益");
            tv_mask_remark.setVisibility(View.GONE);
            ll_level.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFragmentFirst() {
        // Order matters: initAdapter must run before setBanners, which calls gameAdapter, and both
        // adapters must exist before getFirstData's results arrive.
        super.onFragmentFirst();
        /*游戏推荐列表*/
        initAdapter();
        /*高额任务列表*/
        initAdapterRichTask();
        setBanners();
        setTextBannerView();

        // Loads both banner types and the first pages of both game lists. The remaining calls
        // fetch the version, newbie progress, profile and assets.
        getFirstData();
        //获得最新版本更新
        getPresenter().getNewAppVersion(false, false);
        //获取新手任务进度
        getPresenter().pullNewPlayerTask(false, false);
        getPresenter().getUserInfo(false, false);
        getPresenter().getUserOtherInfo("", false, false);
    }

    @OnClick({R.id.btn_share, R.id.btn_high_task, R.id.btn_game_task, R.id.btn_platform_task, R.id.btn_bind_wx,
            R.id.btn_bind_alipay, R.id.btn_cash, R.id.btn_master,R.id.ll_announcement, 2131296582})
    @Override
    public void onClick(View v) {
        // Each click is first logged through GameSDKUtils.saveUserOperationData under a category
        // name, except the cash button.
        switch (v.getId()) {
            /*师傅收益*/
            case R.id.btn_master:
                startActivity(new Intent(getContext(), MasterProfitActivity.class));
                break;
            case R.id.ll_announcement:
                GameSDKUtils.saveUserOperationData(getContext(), "官方公告", "点击事件", "1");
                break;
            /*任务栏目切换*/
            case R.id.btn_high_task:
                // The three tab cases mirror each other. The chosen tab button is disabled and
                // darkened, and its panel is shown. The other two are re-enabled, greyed and
                // hidden, so exactly one panel is visible.
                btn_high_task.setEnabled(false);
                btn_high_task.setTextColor(getResources().getColor(R.color.black_333333));
                ll_high_task.setVisibility(View.VISIBLE);
                btn_game_task.setEnabled(true);
                btn_platform_task.setEnabled(true);
                btn_game_task.setTextColor(getResources().getColor(R.color.text_color_666));
                btn_platform_task.setTextColor(getResources().getColor(R.color.text_color_666));
                ll_game_task.setVisibility(View.GONE);
                ll_platform_task.setVisibility(View.GONE);
                GameSDKUtils.saveUserOperationData(getContext(), "任务栏目切换", "点击事件", "1");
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
                GameSDKUtils.saveUserOperationData(getContext(), "任务栏目切换", "点击事件", "1");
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
                GameSDKUtils.saveUserOperationData(getContext(), "任务栏目切换", "点击事件", "1");
                break;
            /*平台任务*/
            case R.id.btn_cash:
                gotoCashActivity();
                break;
            case R.id.btn_share:
                GameSDKUtils.saveUserOperationData(getContext(), "平台奖励", "点击事件", "1");
                // The share reward is claimed only on the first click while the flag is still
                // true. The flag is cleared locally and the button is locked before tag "11" is
                // reported, while the share screen opens every time.
                if (newbieInfo.getShareStatus()) {
                    newbieInfo.setShareStatus(false);
                    setData();
                    getPresenter().setNewPlayerTask("11", "2", false, false);
                }
                startActivity(new Intent(getContext(), InviteFriendsShareActivity.class));
                break;
            case R.id.btn_bind_alipay:
                GameSDKUtils.saveUserOperationData(getContext(), "平台奖励", "点击事件", "1");
                // If Alipay is installed, the user is asked to confirm, and the authorization
                // result arrives in openAuthCallback. Otherwise only a notice asking to install
                // the client is shown.
                if (ComUtil.isAliPayInstalled(mContext)) {
                    confirmAndCancelDialog = new ConfirmAndCancelDialog(getContext(), new DialogListener() {
                        @Override
                        public void onSure() {
                            if(confirmAndCancelDialog!=null){
                                confirmAndCancelDialog.dismiss();
                            }
                            AlipayUtils.openAuthScheme(getActivity(),openAuthCallback);
                        }

                        @Override
                        public void onCancel() {
                            if(confirmAndCancelDialog!=null){
                                confirmAndCancelDialog.dismiss();
                            }
                        }
                    });
                    confirmAndCancelDialog.show();
                    confirmAndCancelDialog.setTitleAndContent("提示","是否去绑定支付宝？",null,null);
                }else{
                    confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
                        @Override
                        public void onSure() {
                            if(confirmMessageDialog!=null){
                                confirmMessageDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if(confirmMessageDialog!=null){
                                confirmMessageDialog.dismiss();
                            }
                        }
                    });
                    confirmMessageDialog.show();
                    confirmMessageDialog.setTitleAndContent("提示","请先安装支付宝客户端");
                }
                break;
            case R.id.btn_bind_wx:
                GameSDKUtils.saveUserOperationData(getContext(), "平台奖励", "点击事件", "1");
                // Without WeChat a notice is shown. Otherwise a login is started, and its result
                // comes back through onWXLoginInfo on this fragment.
                if(!ComUtil.isWeixinAvilible(mContext)) {
                    confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
                        @Override
                        public void onSure() {
                            if(confirmMessageDialog!=null){
                                confirmMessageDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if(confirmMessageDialog!=null){
                                confirmMessageDialog.dismiss();
                            }
                        }
                    });
                    confirmMessageDialog.show();
                    confirmMessageDialog.setTitleAndContent("提示","请先安装微信客户端");
                } else {
                    WXUtils.toWechatLogin(mContext, this);
                }
                break;
        }
    }

    /**
     * 提交绑定支付宝账号给后台
     */
    final OpenAuthTask.Callback openAuthCallback = new OpenAuthTask.Callback() {
        @Override
        public void onResult(int resultCode, String memo, Bundle bundle) {
            /**
             * 成功结果为9000，其他返回码是程序发生错误
             */
            if(9000 == resultCode){
                // The auth code is taken from the "auth_code" key of the result bundle. If that
                // key is missing, an empty code is still sent on to the presenter.
                String authCode = "";
                for (String key : bundle.keySet()) {
                    if ("auth_code".equals(key)) {
                        authCode =bundle.get(key).toString();
                    }
                }
                // The server bind result arrives in bindAlipay below.
                getPresenter().bindAlipay(authCode, true, false);
            }else{
                // On failure the toast shows the raw result code, the memo and the bundle
                // contents.
                ToastUtil.showToast(mContext,
                        "结果码: "+resultCode+"\n结果信息: "+memo+ "\n结果数据: " +AlipayUtils.bundleToString(bundle));
            }
        }
    };

    /**
     * @description 提交绑定支付宝账号给后台
     */
    @Override
    public void bindAlipay(BaseResponse response) {
        // Runs after the server accepts the Alipay bind. It marks the task done locally, locks the
        // button, reports tag "12" and shows a success notice.
        newbieInfo.setBindAliPayId(false);
        setData();
        getPresenter().setNewPlayerTask("12", "2", false, false);
        confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                if(confirmMessageDialog!=null){
                    confirmMessageDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if(confirmMessageDialog!=null){
                    confirmMessageDialog.dismiss();
                }
            }
        });
        confirmMessageDialog.show();
        confirmMessageDialog.setTitleAndContent("提示","绑定支付宝成功");
    }
    /**
     * @description 提交绑定微信账号给后台
     */
    @Override
    public void bindWeichat(BaseResponse response) {
        // Same sequence as bindAlipay for the WeChat bind, reporting tag "13".
        newbieInfo.setBindWenXinId(false);
        setData();
        getPresenter().setNewPlayerTask("13", "2", false, false);
        confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                if(confirmMessageDialog!=null){
                    confirmMessageDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if(confirmMessageDialog!=null){
                    confirmMessageDialog.dismiss();
                }
            }
        });
        confirmMessageDialog.show();
        confirmMessageDialog.setTitleAndContent("提示","绑定微信成功");
    }

    /**
     * Only moves buttons into their done state. A true flag leaves the button untouched, so this
     * never re-enables a button that was locked earlier.
     */
    private void setData() {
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

    private void initAdapter() {
        gameAdapter = new CommonMainGameAdapter(mContext);
        gameAdapter.setDatas(mData);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_game_task.setLayoutManager(layoutManager);
        rv_game_task.setAdapter(gameAdapter);
        // Pull-to-refresh reloads banners and the first page of both lists through getFirstData.
        home_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getFirstData();
            }
        });
        home_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag and the page number are set before the request, so gameList appends the
                // reply. For example, after two load-mores, page 3 is requested.
                isLoadMore = true;
                currentPage++;
                getPresenter().gameList("", "", 1, currentPage, false,
                        false);
            }
        });
        gameAdapter.setOnItemClickListener(new CommonMainGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mData, which is the same list handed to the adapter in
                // setDatas.
                GameSDKUtils.gotoDetail(MainFragment.this.getActivity(), getContext(), mData.get(position));
            }

            @Override
            public void onHeadItemClick(View view, int position) {

            }
        });
    }

    private void initAdapterRichTask() {
        richGameAdapter = new RichGameAdapter(mContext);
        richGameAdapter.setDatas(richData);
        // Three items per row.
        richLayout = new GridLayoutManager(mContext, 3);
        rv_high_task.setLayoutManager(richLayout);
        rv_high_task.setAdapter(richGameAdapter);
        richGameAdapter.setOnItemClickListener(new RichGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameSDKUtils.saveUserOperationData(getContext(), "高额任务", "点击事件", "1");
                GameSDKUtils.gotoDetail(MainFragment.this.getActivity(),getContext(), richData.get(position));
            }

            @Override
            public void onHeadItemClick(View view, int position) {

            }
        });
    }

    /**
     * @description  局部刷新广告图片
     */
    private void setBanners() {
        // Replaces the carousel pages with the current list and restarts the carousel. It is
        // called again after any change to bannersCarouselPicture or its URLs.
        banner.setPages(bannersCarouselPicture, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.start();
        // Re-pushes the game list as well, which is why gameAdapter must already exist.
        gameAdapter.setDatas(mData);
        gameAdapter.notifyDataSetChanged();
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // Clicks are routed by page position and not by banner data. Positions 0 to 3 each
                // have a fixed action, and any other position does nothing.
                switch (i) {
                    case 0:
                        GameSDKUtils.saveUserOperationData(getContext(), "BANNER", "点击事件", "1");
                        // Position 0 posts code 1004 on the event bus instead of opening a screen
                        // directly.
                        EventBusUtils.sendMessage(1004);
                        break;
                    case 1:
                        GameSDKUtils.saveUserOperationData(getContext(), "BANNER", "点击事件", "1");
                        Intent intent = new Intent(getContext(), PlatformTaskActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        GameSDKUtils.saveUserOperationData(getContext(), "BANNER", "点击事件", "1");
                        Intent intent1 = new Intent(getContext(), QuickGameActivity.class);
                        startActivity(intent1);
                        break;
                    case 3:
                        // Android 10 及以上使用 oaid，否则使用 deviceId
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // The ad object is constructed with the user id and a device
                            // identifier and is not kept. The identifier is the stored OAID on API
                            // 29 and above, and the stored device id below that.
                            JieTuAd jieTuAd = new JieTuAd(getContext(), null, "YOUR_APPCPX_APP_ID", userInfo.getUserId(), null, false, SharedPreferencesUtil.getString(getContext(), "oaid", ""));
                        } else {
                            JieTuAd jieTuAd = new JieTuAd(getContext(), null, "YOUR_APPCPX_APP_ID", userInfo.getUserId(), null, false, SharedPreferencesUtil.getString(getContext(), "deviceId", ""));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void setTextBannerView() {
        // Collects banner names in list order. An empty list hands an empty title list to the
        // ticker.
        List<String> titles = new ArrayList<>();
        if (bannersText.size() > 0) {
            for (BannerInfo banner : bannersText) {
                titles.add(banner.getName());
            }
        }
        tvBanner.setDatas(titles);
    }

    @Override
    public void onFragmentVisble() {
        super.onFragmentVisble();
        // Each time the screen becomes visible, newbie progress, assets and profile are fetched
        // again, and the visibility timer restarts.
        getPresenter().pullNewPlayerTask(false, false);
        /*刷新用户金币信息*/
        getPresenter().getUserOtherInfo("", false, false);
        getPresenter().getUserInfo(false, false);

        lastPlayTime = System.currentTimeMillis();
    }

    @Override
    public void onFragmentInVisible() {
        super.onFragmentInVisible();
        // The elapsed milliseconds since the last visible or resume point are logged as the
        // exposure time.
        long expend = System.currentTimeMillis() - lastPlayTime;
        GameSDKUtils.saveUserOperationData(getContext(), "首页", "曝光事件", expend + "");
    }

    /**
     * The contract requires this callback, and this screen does not react to it.
     */
    @Override
    public void getJoinActivityStatus(BaseResponse response) {

    }

    @Override
    public void joinActivity(BaseResponse response) {

    }
    @Override
    public void getUserInfo(BaseResponse<UserInfo> response) {
        // Stores the profile both locally and in ConstantUtils so other screens can read it, then
        // redraws the header.
        userInfo = response.getData();
        ConstantUtils.setUserInfo(userInfo);
        setUserInfo();
    }
    @Override
    public void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> response) {
        // Only the first asset record is used. An empty list leaves the previous values on screen.
        if(response.getData().size()>0){
            userAssetsInfo = response.getData().get(0);
            ConstantUtils.setUserAssetsInfo(userAssetsInfo);
            // The package number from the asset record is saved as "channel" in preferences.
            SharedPreferencesUtil.putString(getContext(),"channel",userAssetsInfo.getPackageNo());
            setUserAssetsInfo();
        }
    }
    @Override
    public void getRelationCountAndProfit(BaseResponse<InviteInfo> response) {

    }
    @Override
    public void getUserTopList(List<UserInfo> list) {

    }

    @Override
    public void getBannerResult(int bannerType, BaseResponse<BannerDataInfo> response) {
        // Type 1 feeds the text ticker and type 2 feeds the image carousel. Other types are
        // ignored.
        switch (bannerType) {
            //文本广告位
            case 1:
                bannersText = response.getData().getData();
                setTextBannerView();
                break;
            //轮播广告位
            case 2:
                // The carousel is drawn, each entry's display URL is then copied from its path,
                // and the carousel is drawn again so the holders load the copied URLs.
                bannersCarouselPicture = response.getData().getData();
                setBanners();
                for (int i = 0; i < bannersCarouselPicture.size(); i++) {
                    bannersCarouselPicture.get(i).setBannerURL(bannersCarouselPicture.get(i).getBannerPath());
                }
                setBanners();
                break;
            default:
                break;
        }
    }
    @Override
    public void previewImage(BaseResponse response, String url) {
        // The result is matched by path. Every banner whose path equals url gets the response data
        // as its display URL, and the carousel is then rebuilt.
        for (int i = 0; i < bannersCarouselPicture.size(); i++) {
            if (url.equals(bannersCarouselPicture.get(i).getBannerPath())) {
                bannersCarouselPicture.get(i).setBannerURL(response.getData().toString());
            }
        }
        setBanners();
    }
    @Override
    public void gameList(int gameListType, BaseResponse<List<GameInfo>> response) {
        // The rows are copied into a new list so that the clear and addAll below never touch the
        // response's own list.
        List<GameInfo> tmp = new ArrayList<>();
        for (GameInfo data : response.getData()) {
            tmp.add(data);
        }
        // Type 1 is the paged list. With isDownRefesh set the rows replace mData, with isLoadMore
        // set they are appended, and with neither set the rows are dropped although the refresh
        // still finishes.
        if (gameListType == 1) {
            if (isDownRefesh) {
                mData.clear();
                mData.addAll(tmp);
            } else if (isLoadMore) {
                mData.addAll(tmp);
            }
            refreshData();
        }else if(gameListType == 6){
            /*高额赚收益展示*/
            richData.clear();
            // Type 6 is the high-earning grid. It is fully replaced each time and has no paging.
            richData.addAll(tmp);
            refreshRichData();
        }
    }

    private void refreshData() {
        // Both refresh indicators are closed, whichever one was running.
        home_refreshLayout.finishRefresh();
        home_refreshLayout.finishLoadMore();
        gameAdapter.setDatas(mData);
        gameAdapter.notifyDataSetChanged();
        // Both flags are cleared only here, so a type-1 reply that never arrives leaves them set
        // until the next one does.
        isDownRefesh = false;
        isLoadMore = false;
    }

    private void refreshRichData() {
        richGameAdapter.setDatas(richData);
        richGameAdapter.notifyDataSetChanged();
    }

    private void getFirstData() {
        // The flag is set before the requests so that the type-1 reply replaces the list. Page 1
        // is requested again even after load-mores, because currentPage is reset.
        isDownRefesh = true;
        currentPage = 1;
        getPresenter().getBanner(1, false, false);
        getPresenter().getBanner(2, false, false);
        getPresenter().gameList("", "", 1, currentPage,
                false, false);

        /*高额赚钱游戏列表*/
        getPresenter().gameList("", "", 6, 1,
                false, false);
    }

    @Override
    public void getNewAppVersion(final VersionUpdateInfo versionUpdateInfo) {
        // The download URL is saved whenever one is present, even when no update dialog follows.
        if (!ComUtil.isEmpty(versionUpdateInfo.getApkUrl())) {
            SharedPreferencesUtil.putString(getContext(), "apkUrl", versionUpdateInfo.getApkUrl());
        }
        if (!ComUtil.isEmpty(versionUpdateInfo.getNewVersion())) {
            // The dialog is shown only when the server version compares greater than the installed
            // version name and the permission request reports success.
            if (ComUtil.compareVersion(versionUpdateInfo.getNewVersion(), ConstantUtils.getAppVersionName(getContext())) > 0) {
                PermissionsUtils.requestTelPermissions(getActivity(), new PermissionsListener() {
                    @Override
                    public void onPermissionsListener(boolean isStatus) {
                        if (isStatus) {
                            showDialog(versionUpdateInfo);
                        }
                    }
                });
            }
        }
    }

    private void showDialog(VersionUpdateInfo versionUpdateInfo) {
        // Returns early while an update dialog is open, so repeated version replies never stack
        // dialogs.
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


    /**
     * 关闭版本更新弹窗
     */
    private void dissmissDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }
    @Override
    public void switchGamesData(BaseResponse response) {
        getFirstData();
    }

    /*系统公告*/
    private void showNoticeNewDialog() {
        // Cancelling stores "1" under showNoticeNewDialogStatus and asks for the sign-in status
        // again, which restarts the dialog chain in queryIndexTaskStatus.
        noticeNewDialog = new NoticeNewDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
            }

            @Override
            public void onCancel() {
                noticeNewDialog.dismiss();
                SharedPreferencesUtil.putString(getContext(), "showNoticeNewDialogStatus", "1");
                getPresenter().queryIndexTaskStatus(false, false);
            }
        });
        noticeNewDialog.show();
    }

    /*新人扶持*/
    private void showNewerDialog() {
        newerDialog = new NewerDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                // Confirming asks for a recommended game, and the reply opens or updates the
                // newbie game dialog. Cancelling falls through to the sign-in dialog if the user
                // has not signed in today.
                getPresenter().getNewerRecommendGame(true, false);
                newerDialog.dismiss();
            }

            @Override
            public void onCancel() {
                newerDialog.dismiss();
                if (!signStatus) {
                    //更新用户签到状态
                    showSignEverydayDialog();
                }
            }
        });
        newerDialog.show();
    }

    /*新人游戏*/
    private void showNewerGameDialog(GameInfo gameInfo) {
        newerGameDialog = new NewerGameDialog(getContext(), new DialogParameterListener() {
            @Override
            public void onSure(Object parameter) {
                // The dialog reports its button as a string. "gotoGame" opens the shown game and
                // closes the dialog, and "switchGame" asks for another game while the dialog stays
                // open.
                if ("gotoGame".equals(parameter)) {
                    GameSDKUtils.gotoDetail(MainFragment.this.getActivity(),getContext(), newerGameDialog.getGameInfo());
                    newerGameDialog.dismiss();
                } else if ("switchGame".equals(parameter)) {
                    getPresenter().getNewerRecommendGame(true, false);
                }
            }

            @Override
            public void onCancel() {
                newerGameDialog.dismiss();
                if (!signStatus) {
                    //更新用户签到状态
                    showSignEverydayDialog();
                }
            }
        });
        newerGameDialog.show();
        newerGameDialog.setData(gameInfo);
    }

    /*签到*/
    private void showSignEverydayDialog() {
        // The dialog itself is built in getSignCalcData once the sign calendar data arrives.
        getPresenter().getSignCalcData(false, false);
    }

    private void showSignResultDialog() {
        // Any open result dialog is dismissed and then replaced by a new one.
        if (signResultDialog != null) {
            if (signResultDialog.isShowing()) {
                signResultDialog.dismiss();
                signResultDialog = null;
            }
        }
        signResultDialog = new SignResultDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
            }

            @Override
            public void onCancel() {
                //刷新用户信息
                getPresenter().getUserOtherInfo("",false, false);
                signResultDialog.dismiss();
            }
        });
        signResultDialog.show();
    }
    @Override
    public void queryIndexTaskStatus(BaseResponse<SignDataInfo> response) {
        // The newbie dialog opens at most once per calendar day. For example, the first status
        // reply on a given day saves that date and shows the newbie dialog, which leads to sign-in
        // only when cancelled. A second reply on the same day goes straight to the sign-in dialog
        // if the user has not signed in.
        signStatus = response.getData().getSignStatus();
        if (response.getData().getNewerStatus()) {
            String newTime = ComUtil.getDateStr(new Date(), "yyyy-MM-dd");
            String oldTime = SharedPreferencesUtil.getString(getContext(), "newerStatusDate", "");
            if (!newTime.equals(oldTime)) {
                SharedPreferencesUtil.putString(getContext(), "newerStatusDate", newTime);
                showNewerDialog();
            } else {
                if (!signStatus) {
                    //更新用户签到状态
                    showSignEverydayDialog();
                }
            }
        } else {
            if (!signStatus) {
                //更新用户签到状态
                showSignEverydayDialog();
            }
        }
    }
    @Override
    public void pullNewPlayerTask(BaseResponse<NewbieInfo> response) {
        // Replaces the task flags with the server's copy and locks the buttons of finished tasks.
        newbieInfo = response.getData();
        setData();
    }
    /**
     * The contract requires this callback, and the task report result is not used on this screen.
     */
    @Override
    public void setNewPlayerTask(String tag, BaseResponse response) {

    }
    @Override
    public void getNewerRecommendGame(BaseResponse<GameInfo> response) {
        // A game either refreshes the open newbie game dialog or opens a new one. A null game
        // closes the dialog and posts code 1001 on the event bus.
        GameInfo data = response.getData();
        if (data != null) {
            if (newerGameDialog != null && newerGameDialog.isShowing()) {
                newerGameDialog.setData(data);
            } else {
                showNewerGameDialog(data);
            }
        } else {
            if (newerGameDialog != null) {
                newerGameDialog.dismiss();
            }
            EventBusUtils.sendMessage(1001);
        }
    }
    @Override
    public void getSignCalcData(BaseResponse<List<SignDataInfo>> response) {
        // Any open sign dialog is replaced by one built from the new calendar data.
        if (signEverydayDialog != null) {
            if (signEverydayDialog.isShowing()) {
                signEverydayDialog.dismiss();
                signEverydayDialog = null;
            }
        }
        signEverydayDialog = new SignEverydayDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                // Confirming sends the sign-in request, and the reply arrives in signCalc.
                getPresenter().signCalc(true, false);
            }

            @Override
            public void onCancel() {
                signEverydayDialog.dismiss();
            }
        });
        signEverydayDialog.show();
        // The field signStatus is passed in, so the dialog can show whether today is already
        // signed.
        signEverydayDialog.setData(response.getData(), signStatus);
    }
    @Override
    public void signCalc(BaseResponse response) {
        GameSDKUtils.saveUserOperationData(getContext(), "每日签到", "点击事件", "1");
        // The field is set to true first. From the next lines on, a local int of the same name
        // holds the reward tier passed to the result dialog.
        signStatus = true;
        signEverydayDialog.dismiss();
        String signCalc = (String) response.getData();
        int signStatus = 1;
        String signValue = "";
        // The reply is the sign-in day count as text, and Integer.valueOf throws on anything
        // non-numeric. For example, "5" gives 1150 coins at tier 2, while 7 or any value outside 1
        // to 6 gives 1600 coins at tier 3.
        switch (Integer.valueOf(signCalc)) {
            case 1:
                signValue = "500金币";
                break;
            case 2:
                signValue = "650金币";
                signStatus = 1;
                break;
            case 3:
                signValue = "800金币";
                signStatus = 1;
                break;
            case 4:
                signValue = "1000金币";
                signStatus = 2;
                break;
            case 5:
                signValue = "1150金币";
                signStatus = 2;
                break;
            case 6:
                signValue = "1300金币";
                signStatus = 2;
                break;
            default:
                signValue = "1600金币";
                signStatus = 3;
                break;
        }
        // The result dialog must exist before setData is called on it, so it is shown first.
        showSignResultDialog();
        this.signResultDialog.setData(signStatus, signValue);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The carousel and the ticker animate only while the fragment is resumed.
        banner.pause();
        tvBanner.stopViewAnimator();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.start();
        tvBanner.startViewAnimator();

        // The visibility timer also restarts here, so the exposure time logged on becoming
        // invisible counts from the later of these two points.
        lastPlayTime = System.currentTimeMillis();
    }

    @Override
    public HomeMainFragmentCon.View createView() {
        // The fragment acts as its own view for the presenter.
        return this;
    }

    /*Banner图片以及滚动文本设计*/
    public static class BannerViewHolder implements MZViewHolder<BannerInfo> {
        /**
         * Set in createView and read in onBind, so each holder must create its view before
         * binding.
         */
        private ImageView igv;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.home_banneritem, null);
            igv = (ImageView) view.findViewById(R.id.igv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerInfo data) {
            // 数据绑定
            Glide.with(context).load(data.getBannerURL()).into(igv);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from the default EventBus when its view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onWXLoginInfo(String openid, String nickname, String credentials_str, String headimgurl, String country, String jsonObject) {
        // Only the openid is sent to the server, and the bind result returns through bindWeichat.
        getPresenter().bindWeichat(openid, true, false);
    }

    /**
     * The contract requires this callback, and the WeChat profile details are not used here.
     */
    @Override
    public void onWXUserInfo(String nickname, int sex, String headimgurl) {

    }

    /**
     * Message code 7 carries the token reply as JSON text in the "result" extra. On code 1 the
     * user token is used to request game data through the same handler and is saved as
     * "juxiangwan_token". Other message codes are ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            final int what = msg.what;
            String result = msg.getData().getString("result");
            switch (what) {
                case 7:
                    JuXiangWanTokenInfo json = JSON.parseObject(result, JuXiangWanTokenInfo.class);
                    if (1 == json.getCode()) {//获取UID和token成功
                        String userToken = json.getData().getUtoken();//用户token
                        GameSDKUtils.getJuXiangWangData(getContext(), handler, json.getData().getUtoken());
                        SharedPreferencesUtil.putString(getContext(), "juxiangwan_token", userToken);//保存token
                    }
                    break;
            }
        }
    }
}
