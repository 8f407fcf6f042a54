/*
 * Shows the user's master and apprentice centre: profile, coin balances, invite count and income,
 * mine slots that unlock as more friends are invited, an apprentice list filtered by finish
 * status, and two server-fed banners. init binds the views and sends the presenter requests. Each
 * result comes back through the matching View callback below, which stores the data in fields and
 * redraws the related views. Click handlers read that stored state: friendCount gates the mine
 * dialogs, the cached balance gates opening the third mine, and mData supplies the ids for
 * claiming rewards. Claims and mine openings trigger reloads, so the figures shown follow the
 * server.
 */
package com.albetec.jxz.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appcpx.sdk.category.gaoead.JieTuAd;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.albetec.jxz.R;
import com.albetec.jxz.activity.ApprenticeActivity;
import com.albetec.jxz.activity.ApprenticeIncomeActivity;
import com.albetec.jxz.activity.CashActivity;
import com.albetec.jxz.activity.InviteFriendsShareActivity;
import com.albetec.jxz.activity.MasterProfitActivity;
import com.albetec.jxz.activity.MyIncomeActivity;
import com.albetec.jxz.activity.PlatformTaskActivity;
import com.albetec.jxz.activity.QuickGameActivity;
import com.albetec.jxz.contract.InviteFriendsActivity1Con;
import com.albetec.jxz.presenter.InviteFriendsActivity1Pre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.view.ActivityGiftDialog;
import com.albetec.jxz.view.ConfirmAndCancelDialog;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseLazyFragment;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.BannerDataInfo;
import com.albetec.lib_common.bean.BannerInfo;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.InviteInfo;
import com.albetec.lib_common.bean.UserAssetsInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.bean.UserLevelConfigInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.EventBusUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is also its own MVP view, since createView returns this. Presenter results
 * therefore land in the callbacks of this instance.
 */
public class FriendFragment extends BaseLazyFragment<InviteFriendsActivity1Con.View, InviteFriendsActivity1Con.Presenter> implements InviteFriendsActivity1Con.View {


    @Override
    public InviteFriendsActivity1Con.Presenter createPresenter() {
        // mContext comes from the base fragment. The presenter it builds is the one getPresenter
        // returns.
        return new InviteFriendsActivity1Pre(mContext);
    }

    /**
     * Every bound view is null until ButterKnife.bind runs in init. Any method that touches these
     * fields must run after init.
     */
    @BindView(R.id.btn_master)
    Button btnMaster;
    @BindView(R.id.btn_cash)
    Button btnCash;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_nikename)
    TextView tv_nikename;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_blance)
    TextView tvBlance;
    @BindView(R.id.tv_can_draw_money)
    TextView tv_can_draw_money;
    @BindView(R.id.tv_today_income)
    TextView tvTodayIncome;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.btn_invite_friend)
    Button btn_invite_friend;
    @BindView(R.id.tv_relationCount)
    TextView tv_relationCount;
    @BindView(R.id.tv_my_profit)
    TextView tv_my_profit;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    @BindView(R.id.tv_apprentice_profit)
    TextView tv_apprentice_profit;
    @BindView(R.id.btn_draw_all)
    Button btn_draw_all;
    @BindView(R.id.btn_finish)
    TextView btn_finish;
    @BindView(R.id.btn_not_finish)
    TextView btn_not_finish;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R.id.ll_level)
    LinearLayout ll_level;
    @BindView(R.id.ll_new_remark)
    LinearLayout ll_new_remark;
    @BindView(R.id.ll_remark1)
    LinearLayout ll_remark1;
    @BindView(R.id.ll_default_data)
    LinearLayout ll_default_data;
    @BindView(R.id.ll_kuangshan)
    LinearLayout ll_kuangshan;
    @BindView(R.id.ll_invite_friend)
    LinearLayout ll_invite_friend;
    @BindView(R.id.ll_draw_all)
    LinearLayout ll_draw_all;
    @BindView(R.id.ll_apprentice_list)
    LinearLayout ll_apprentice_list;
    @BindView(R.id.iv_time)
    ImageView iv_time;
    @BindView(R.id.rl_new_invite_friend)
    RelativeLayout rl_new_invite_friend;
    @BindView(R.id.rl_invite_friend)
    RelativeLayout rl_invite_friend;
    @BindView(R.id.tv_mask_remark)
    TextView tv_mask_remark;
    @BindView(R.id.item_1)
    ImageView item_1;
    @BindView(R.id.item_2)
    ImageView item_2;
    @BindView(R.id.item_3)
    ImageView item_3;
    @BindView(R.id.iv_big_work)
    ImageView iv_big_work;
    @BindView(R.id.rl_work3)
    RelativeLayout rl_work3;
    @BindView(R.id.rl_work2)
    RelativeLayout rl_work2;
    @BindView(R.id.rl_add_work)
    RelativeLayout rl_add_work;


    private String cashType = "1";
    /**
     * The channel is first read from preferences in init. getUserOtherInfo replaces it and saves
     * packageNo under the same key, so the tv_limit decision on the next init uses the last value
     * the server sent.
     */
    private String channel;
    /**
     * adapter renders mData directly. mLRecyclerViewAdapter wraps it, and that wrapper is what
     * must be notified after mData changes.
     */
    private RecyclerAdapter<UserInfo> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ActivityGiftDialog activityGiftDialog;
    private int fromType = 0;

    @Override
    public void init(View view) {
        // The bind must come first, because every later step in init touches a bound view.
        ButterKnife.bind(this,view);
        channel = SharedPreferencesUtil.getString(getContext(),"channel","");
        // tv_limit is shown only for this exact channel value. With no cached channel the default
        // is an empty string, so the hint stays hidden.
        if("GD-SZ-TGQD".equals(channel)){
            tv_limit.setVisibility(View.VISIBLE);
        } else {
            tv_limit.setVisibility(View.GONE);
        }
        // Both banners are set up with their still-empty lists so the views have pages and
        // listeners before data arrives. getBannerResult calls the same setters again with the
        // server lists.
        setBanners();
        setTextBannerView();
        // Each request answers through its same-named callback below. Background loads here pass
        // false, false, while the claim and mine-opening actions pass true for the first flag.
        getPresenter().getUserInfo(false,false);
        getPresenter().getUserOtherInfo("",false,false);
        // Type 1 feeds the scrolling text banner and type 2 the picture carousel, as
        // getBannerResult shows.
        getPresenter().getBanner(1,false,false);
        getPresenter().getBanner(2,false,false);
        getPresenter().getRelationCountAndProfit("",false,false);
        // The adapter must exist before getApprenticeList, because getNewMyApprentices notifies
        // mLRecyclerViewAdapter when the list arrives.
        initApprenticeList();
        getApprenticeList();
    }

    /**
     * getRelationCountAndProfit overwrites this value and writes it back to the same preference
     * key.
     */
    String inviteCode = SharedPreferencesUtil.getString(getContext(),"inviteCode","");


    /**
     * getBannerResult replaces these lists outright rather than appending to them.
     */
    private List<BannerInfo> bannersCarouselPicture = new ArrayList<>();
    private List<BannerInfo> bannersText = new ArrayList<>();



    /**
     * Empty defaults let the setters and click handlers call getters before any response arrives.
     * The callbacks later swap in the server objects.
     */
    private UserInfo userInfo = new UserInfo();
    private UserAssetsInfo userAssetsInfo = new UserAssetsInfo();
    private UserLevelConfigInfo userLevelConfigInfo = new UserLevelConfigInfo();

    /**
     * The request uses currentPage, which stays at 1 in this class, together with finishStatus.
     * That gives the first page of either unfinished (0) or finished (1) apprentices.
     */
    private void getApprenticeList(){
        getPresenter().getNewMyApprentices(finishStatus,"",currentPage,false,false);
    }

    private void initApprenticeList() {
        adapter = new RecyclerAdapter<UserInfo>(getContext(), mData, R.layout.layout_item_my_sub) {
            @Override
            public void convert(RecycleHolder holder, UserInfo item, int position) {
                // Falls back to the uid when the name is empty.
                holder.setText(R.id.tv_name, ComUtil.isEmpty(item.getName()) ? item.getUid() : item.getName());
                // Income is stored in coins and shown after ComUtil.coinToRMB converts it, with a
                // "+" prefix and a yuan suffix.
                holder.setText(R.id.tv_price, "+" + ComUtil.coinToRMB(item.getIncome()) + "元");
                holder.setText(R.id.tv_num, "已完成" + item.getTotal() + "个任务");
                // The birthday field supplies the date column.
                holder.setText(R.id.tv_date, item.getBirthday());
                // The avatar loads only when one is set, with R.mipmap.ic_game passed to
                // setGlideImage as its image argument.
                if (!ComUtil.isEmpty(item.getAvatar())) {
                    holder.setGlideImage(R.id.iv_icon, item.getAvatar(), R.mipmap.ic_game, getContext());
                }
            }
        };
        // LRecyclerView takes the wrapping adapter, not the RecyclerAdapter itself.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setLayoutManager(new LinearLayoutManager(getContext()));
        lrv.setAdapter(mLRecyclerViewAdapter);
    }




    /**
     * Each time the fragment becomes visible, only the asset figures and relation figures reload.
     * The profile and banners load once in init, and the list reloads on filter changes and
     * claims.
     */
    @Override
    public void onFragmentVisble() {
        super.onFragmentVisble();
        getPresenter().getUserOtherInfo("",false,false);
        getPresenter().getRelationCountAndProfit("",false,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始轮播
        banner.start();
        tvBanner.startViewAnimator();
    }


    @Override
    public void onPause() {
        super.onPause();
        //结束轮播
        banner.pause();
        tvBanner.stopViewAnimator();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each handler builds a new dialog and assigns it to one of these fields. Its listener
     * dismisses whatever the field holds when the button is pressed.
     */
    private ConfirmAndCancelDialog confirmAndCancelDialog;
    private ConfirmMessageDialog confirmMessageDialog;

    /**
     * These are filled by getRelationCountAndProfit. The two income strings are passed as extras
     * to the income screens and stay empty until the first response.
     */
    private String mySumIncome = "";
    private String apprenticeSumIncome = "";
    /**
     * friendCount starts at 0, so tapping add-work before the first relation response shows the
     * invite hint.
     */
    private Long friendCount = 0l;

    private boolean isLoadMore = false;
    private boolean isDownRefesh = false;
    private int currentPage = 1;
    /**
     * 0 lists unfinished apprentices and 1 finished ones, matching the btn_not_finish and
     * btn_finish handlers.
     */
    private int finishStatus = 0;
    /**
     * The adapter keeps a reference to this list, so getNewMyApprentices refills it in place
     * instead of assigning a new one.
     */
    private ArrayList<UserInfo> mData = new ArrayList<>();

    @Override
    @OnClick({2131296341, 2131296581, 2131296584, 2131296323, 2131296344, 2131296578, 2131296538, 2131296752,
            2131296617, 2131296788, 2131296789, 2131296787, 2131296776, 2131296767, 2131296353, 2131296333, 2131296330,
            2131296350, 2131296340, 2131296582})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Cases for views that are never clicked are simply
        // not reached.
        switch (view.getId()) {
            case R.id.btn_cash:
                startActivity(new Intent(getContext(), CashActivity.class));
                break;
            case R.id.ll_announcement:
                // This only records an operation event through GameSDKUtils and opens no screen.
                GameSDKUtils.saveUserOperationData(getContext(),"官方公告","点击事件","1");
                break;
            case R.id.btn_draw_all:
                // Joins the userIds of the loaded list with a trailing comma, so ids 5 and 9 give
                // "5,9,". An empty list sends an empty string. Only the rows currently in mData,
                // meaning the current filter's first page, are included.
                StringBuilder stringBuilder = new StringBuilder();
                for(UserInfo tempItem :mData){
                    stringBuilder.append(tempItem.getUserId());
                    stringBuilder.append(",");
                }
                // The result arrives in drawApprenticeAward, which reloads the figures and the
                // list.
                getPresenter().drawApprenticeAward(stringBuilder.toString(),true,false);
                break;
            case R.id.btn_invite_friend:
            case R.id.btn_invite_link:
            case R.id.btn_new_invite_friend:
            case R.id.rl_new_invite_friend:
            case R.id.rl_invite_friend:
                startActivity(new Intent(getContext(), InviteFriendsShareActivity.class));
                break;
            case R.id.btn_finish:
                // The two filter buttons are mutually exclusive. The pressed one is disabled and
                // turns white, and the other is re-enabled and turns grey. The list is loaded
                // again for the new finishStatus.
                btn_not_finish.setEnabled(true);
                btn_not_finish.setTextColor(getResources().getColor(R.color.app_color_A8A8A8));
                finishStatus = 1;
                btn_finish.setEnabled(false);
                btn_finish.setTextColor(getResources().getColor(R.color.common_white));
                getApprenticeList();
                break;
            // This mirrors btn_finish: the not-finished button becomes the pressed, disabled one,
            // and finishStatus returns to 0 before the reload.
            case R.id.btn_not_finish:
                btn_not_finish.setEnabled(false);
                btn_not_finish.setTextColor(getResources().getColor(R.color.common_white));
                finishStatus = 0;
                btn_finish.setEnabled(true);
                btn_finish.setTextColor(getResources().getColor(R.color.app_color_A8A8A8));
                getApprenticeList();
                break;
            case R.id.iv_rules:
                // Shows the mine rules. Both dialog buttons only dismiss it.
                confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
                    @Override
                    public void onSure() {
                        if (null != confirmMessageDialog) {
                            confirmMessageDialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (null != confirmMessageDialog) {
                            confirmMessageDialog.dismiss();
                        }
                    }
                });
                confirmMessageDialog.show();
                // The text states that each mine holds 20 people, two mines are free for a master,
                // and the third costs 500,000 coins. The balance check below uses the same figure.
                confirmMessageDialog.setTitleAndContent("开矿说明","每个矿场只支持20人，每个用户成为师傅后可以免费开通2个矿场，第三个矿场开通时需要消耗50w金币。");
                break;
            case R.id.btn_master:  //这个是成为师傅按钮
                startActivity(new Intent(getContext(), MasterProfitActivity.class));
                break;
            case R.id.ll_already_invite:
                // 去我的徒弟
                startActivity(new Intent(getContext(), ApprenticeActivity.class));
                break;
            case R.id.ll_my_profit:
                // 去我的收益页面
                Intent intent1 = new Intent(getContext(), MyIncomeActivity.class);
                // The extra is the income string from the last relation response, or empty if none
                // has arrived yet.
                intent1.putExtra("mySumIncome",mySumIncome);
                startActivity(intent1);
                break;
            case R.id.ll_apprentice_profit:
                // 去徒弟收益页面
                Intent intent = new Intent(getContext(), ApprenticeIncomeActivity.class);
                intent.putExtra("apprenticeSumIncome",apprenticeSumIncome);
                startActivity(intent);
                break;
            case R.id.rl_add_work:
                // friendCount is the last value from getRelationCountAndProfit. At 20 or fewer
                // invited friends only the hint dialog appears, and at 21 or more the third-mine
                // confirmation opens. For example, 20 shows the hint and 21 shows the
                // confirmation.
                if(friendCount<=20){
                    confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
                        @Override
                        public void onSure() {
                            if (null != confirmMessageDialog) {
                                confirmMessageDialog.dismiss();
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (null != confirmMessageDialog) {
                                confirmMessageDialog.dismiss();
                            }
                        }
                    });
                    confirmMessageDialog.show();
                    confirmMessageDialog.setTitleAndContent("提示","开通第2座矿场需要邀请满21人");
                } else {
                    // The balance is captured when the tile is tapped. The check in onSure
                    // therefore uses the value from the last getUserOtherInfo, not a fresh
                    // request.
                    String balance = userAssetsInfo.getBalance();
                    confirmAndCancelDialog = new ConfirmAndCancelDialog(getContext(), new DialogListener() {
                        @Override
                        public void onSure() {
                            if(null!=confirmAndCancelDialog){
                                confirmAndCancelDialog.dismiss();
                            }
                            // An empty balance is treated as insufficient before any parsing
                            // happens.
                            if(ComUtil.isEmpty(balance)){
                                confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
                                    @Override
                                    public void onSure() {
                                        if (null != confirmMessageDialog) {
                                            confirmMessageDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (null != confirmMessageDialog) {
                                            confirmMessageDialog.dismiss();
                                        }
                                    }
                                });
                                confirmMessageDialog.show();
                                confirmMessageDialog.setTitleAndContent("提示","余额不足，无法开启第三座矿");
                                return;
                            }
                            // The parsed balance is truncated to an int before comparison.
                            // "499999.9" becomes 499999 and is refused, while "500000" goes on to
                            // the request.
                            if((new Double(Double.parseDouble(balance))).intValue()<500000) {
                                confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
                                    @Override
                                    public void onSure() {
                                        if (null != confirmMessageDialog) {
                                            confirmMessageDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        if (null != confirmMessageDialog) {
                                            confirmMessageDialog.dismiss();
                                        }
                                    }
                                });
                                confirmMessageDialog.show();
                                confirmMessageDialog.setTitleAndContent("提示","余额不足，无法开启第三座矿");
                            } else {
                                // The server's answer comes back in openThreeMine.
                                getPresenter().openThreeMine(true,false);
                            }

                        }

                        @Override
                        public void onCancel() {
                            if(null!=confirmAndCancelDialog){
                                confirmAndCancelDialog.dismiss();
                            }
                        }
                    });
                    confirmAndCancelDialog.show();
                    confirmAndCancelDialog.setTitleAndContent("提示","第三矿场需要消耗50w金币，是否继续开通？",null,null);
                }
                break;
            case R.id.rl_work1:
                // Each mine tile swaps the GIF in the large view. DiskCacheStrategy.SOURCE makes
                // Glide cache the source data on disk for reuse on later taps.
                Glide.with(getContext()).load(R.mipmap.show_mine_img_1).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_big_work);
                break;
            case R.id.rl_work2:
                Glide.with(getContext()).load(R.mipmap.show_mine_img_2).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_big_work);
                break;
            case R.id.rl_work3:
                Glide.with(getContext()).load(R.mipmap.show_mine_img_1).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_big_work);
                break;
            default:
                break;

        }
    }


    private void setUserInfo() {
        if (!ComUtil.isEmpty(userInfo.getAvatar()) && (userInfo.getAvatar().contains("http://") ||  userInfo.getAvatar().contains("https://"))) {
            Glide.with(getActivity()).load(userInfo.getAvatar()).into(ivHeadImg);
        }
        // An empty name leaves the previous text unchanged.
        if (!ComUtil.isEmpty(userInfo.getName())) {
            tv_nikename.setText(userInfo.getName());
        }
    }


    private void setUserAssetsInfo() {
        // Pattern "0" prints no decimals, and DecimalFormat rounds half-even, so "12.5" shows as
        // 12 and "13.5" as 14. Fields that are empty keep their earlier text.
        DecimalFormat myformat=new DecimalFormat("0");
        if(!ComUtil.isEmpty(userAssetsInfo.getBalance())){
            tvBlance.setText(""+myformat.format(Double.parseDouble(userAssetsInfo.getBalance())));
        }
        if (!ComUtil.isEmpty(userAssetsInfo.getTotalDay())) {
            tvTodayIncome.setText(""+myformat.format(Double.parseDouble(userAssetsInfo.getTotalDay())));
        }
        if (!ComUtil.isEmpty(userAssetsInfo.getMoney())) {
            tvTotalIncome.setText(""+myformat.format(Double.parseDouble(userAssetsInfo.getMoney())));
        }
        // The level text is set as-is, without the empty check used for the figures above.
        tv_level.setText(userAssetsInfo.getLevel());

        // Any level other than exactly "LV0", including null, selects the master layout.
        if (!"LV0".equals(userAssetsInfo.getLevel())) {
            // 是师傅时的布局
            btnMaster.setText("我的权益");
            tv_mask_remark.setVisibility(View.GONE);
            ll_level.setVisibility(View.VISIBLE);
            ll_invite_friend.setVisibility(View.GONE);
            ll_remark.setVisibility(View.GONE);
            ll_kuangshan.setVisibility(View.VISIBLE);
            ll_apprentice_list.setVisibility(View.GONE);
            ll_remark1.setVisibility(View.GONE);
            ll_new_remark.setVisibility(View.GONE);
            rl_new_invite_friend.setVisibility(View.GONE);
            rl_invite_friend.setVisibility(View.VISIBLE);
            iv_time.setVisibility(View.GONE);
        } else {
            // 不是师傅时的布局
            btnMaster.setText("成为师傅");
            tv_mask_remark.setVisibility(View.VISIBLE);
            ll_level.setVisibility(View.GONE);
            rl_new_invite_friend.setVisibility(View.GONE);
            rl_invite_friend.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.VISIBLE);
            ll_remark1.setVisibility(View.GONE);
            ll_new_remark.setVisibility(View.GONE);
            iv_time.setVisibility(View.GONE);
        }
    }



    /**
     * setPages replaces the carousel's pages. The click listener is set again on every call.
     */
    private void setBanners() {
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
                // Actions depend on page position, not on the banner's data. Page 0 posts event
                // 1004 through EventBusUtils, 1 opens the platform task centre, 2 opens the game
                // centre, and 3 constructs the ad object. Other positions do nothing. If the
                // server reorders banners, what each page does changes with it.
                switch (i){
                    case 0:
                        GameSDKUtils.saveUserOperationData(getContext(),"BANNER","点击事件","1");
                        EventBusUtils.sendMessage(1004);
                        break;
                    case 1:
                        //平台任务中心
                        GameSDKUtils.saveUserOperationData(getContext(),"BANNER","点击事件","1");
                        startActivity(new Intent(getContext(), PlatformTaskActivity.class));
                        break;
                    case 2:
                        //游戏中心
                        GameSDKUtils.saveUserOperationData(getContext(),"BANNER","点击事件","1");
                        startActivity(new Intent(getContext(), QuickGameActivity.class));
                        break;
                    case 3:
                        // On Android 10 and later the ad gets the cached "oaid" value, and on
                        // earlier versions the cached "deviceId". Either falls back to an empty
                        // string if nothing is cached. The user id comes from the last getUserInfo
                        // response.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            new JieTuAd(getContext(), null, "YOUR_APP_ID",userInfo.getUserId(), null, false, SharedPreferencesUtil.getString(getContext(),"oaid",""));
                        } else {
                            new JieTuAd(getContext(), null, "YOUR_APP_ID",userInfo.getUserId(), null, false, SharedPreferencesUtil.getString(getContext(),"deviceId",""));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only the banner names are shown. With no text banners an empty list is passed to setDatas.
     */
    private void setTextBannerView() {
        List<String> banners = new ArrayList<>();
        if (bannersText.size() > 0) {
            for (BannerInfo bannerInfo : bannersText) {
                banners.add(bannerInfo.getName());
            }
        }
        tvBanner.setDatas(banners);
    }

    //轮播图的数据
    public static class BannerViewHolder implements MZViewHolder<BannerInfo> {
        /**
         * createView sets igv and onBind draws into it, so each page needs its own holder. The
         * holder creator in setBanners supplies a new one each time it is called.
         */
        private ImageView igv;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.home_banneritem, null);
            // The inflated layout must contain an ImageView with id igv for onBind to work.
            igv = (ImageView) view.findViewById(R.id.igv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerInfo data) {
            // 数据绑定
            Glide.with(context).load(data.getBannerURL()).into(igv);
        }
    }

    /**
     * This result is not used by this screen.
     */
    @Override
    public void setInviteCode(BaseResponse response) {

    }

    /**
     * This result is not used by this screen.
     */
    @Override
    public void queryUserRelationCashNum(BaseResponse<InviteInfo> response) {

    }

    @Override
    public void drawApprenticeAward(BaseResponse response) {
        // The claim changes the balance and the income figures, so they load again with the list.
        ToastUtil.showToast(getContext(), "领取成功");
        // A claim changes the balance and income, so the visible figures reload through
        // onFragmentVisble.
        onFragmentVisble();
        getApprenticeList();
    }

    @Override
    public void drawUserRelationCashAward(BaseResponse response) {


    }

    //  获取关系信息次数跟赚取的金额跟我的收益
    @Override
    public void getRelationCountAndProfit(BaseResponse<InviteInfo> response) {
        // The invite code is saved to preferences, so the inviteCode field initialiser reads the
        // latest value on the next creation.
        inviteCode = response.getData().getInviteCode();
        SharedPreferencesUtil.putString(mContext,"inviteCode",inviteCode);
        tv_relationCount.setText("" + response.getData().getFriendCount());
        tv_apprentice_profit.setText("￥" + ComUtil.coinToRMB(response.getData().getTotalProfit()));
        tv_my_profit.setText("￥" + ComUtil.coinToRMB(response.getData().getMySumIncome()));
        friendCount = response.getData().getFriendCount();
        mySumIncome = response.getData().getMySumIncome();
        apprenticeSumIncome = response.getData().getTotalProfit();
        // Mine slots follow the invite count. For example, with 25 friends and the third mine not
        // opened, mines 1 and 2 animate, slot 3 is hidden and the add tile shows. With 45 friends
        // and the third mine opened, all three slots show and the add tile is gone. At 20 or
        // fewer, the visibility of slots 2 and 3 is not set here.
        if(friendCount>0){
            Glide.with(getContext()).load(R.mipmap.show_mine_img_1).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_big_work);
            Glide.with(getContext()).load(R.mipmap.item_mine_img).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(item_1);
        }
        if(friendCount>20){
            rl_work2.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.mipmap.item_mine_img2).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(item_2);
            rl_work3.setVisibility(View.GONE);
        }
        // Once the third mine is opened, the add tile is gone. Below 41 friends it becomes
        // INVISIBLE instead, keeping its layout space while slot 3 stays hidden.
        if(response.getData().getAlreadyOpenThree()){
            rl_add_work.setVisibility(View.GONE);
            if(friendCount>40){
                rl_work3.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(R.mipmap.item_mine_img3).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(item_3);
            } else {
                rl_add_work.setVisibility(View.INVISIBLE);
            }
        } else {
            rl_add_work.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void openThreeMine(BaseResponse response) {
        ToastUtil.showToast(getContext(),"开启第三座矿山成功");
        // Reloading the relation data refreshes alreadyOpenThree and so redraws the mine slots.
        getPresenter().getRelationCountAndProfit("",false,false);
    }

    @Override
    public void getNewMyApprentices(BaseResponse<InviteFriendsDataInfo> response) {
        // The list is cleared before the new page is added, so a filter switch replaces the rows
        // rather than adding to them.
        mData.clear();
        mData.addAll(response.getData().getTopList());
        // The placeholder shows only when the server returns no apprentices for the current
        // filter.
        ll_default_data.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBannerResult(int bannerType, BaseResponse<BannerDataInfo> response) {
        switch (bannerType){
            case 1:
                // The field is pointed at the server's list, then the text banner is rebuilt from
                // it.
                bannersText = response.getData().getData();
                setTextBannerView();
                break;
            case 2:
                // The carousel is set once with the new list. The loop then copies each bannerPath
                // into bannerURL, the field onBind loads, and the second setBanners call rebinds
                // the pages with those URLs.
                bannersCarouselPicture = response.getData().getData();
                setBanners();
                for(int i=0;i<bannersCarouselPicture.size();i++){
                    bannersCarouselPicture.get(i).setBannerURL(bannersCarouselPicture.get(i).getBannerPath());
                }
                setBanners();
                break;
        }

    }

    @Override
    public void getUserInfo(BaseResponse<UserInfo> response) {
        // The profile is also passed to ConstantUtils.setUserInfo. Banner page 3 reads the user id
        // from this field.
        userInfo = response.getData();
        ConstantUtils.setUserInfo(userInfo);
        setUserInfo();
    }

    @Override
    public void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> response) {
        // Only the first element is used. An empty list leaves the previous assets and views
        // unchanged.
        if(response.getData().size()>0){
            userAssetsInfo = response.getData().get(0);
            ConstantUtils.setUserAssetsInfo(userAssetsInfo);
            // packageNo is saved as the channel, which decides whether tv_limit shows on the next
            // init.
            SharedPreferencesUtil.putString(getContext(),"channel",userAssetsInfo.getPackageNo());
            channel = userAssetsInfo.getPackageNo();
            setUserAssetsInfo();
        }
    }

    @Override
    public InviteFriendsActivity1Con.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        // init binds views against this layout, so it must contain every view id bound above.
        return R.layout.layout_master_center;
    }
}
