/*
 * Builds the app's home screen. A header view, holding the picture carousel, scrolling text,
 * recommended row, tabs and task shortcuts, sits above a paged game list in a RecyclerView.
 * getFirstData asks the presenter for three banner types and page 1 of the games, and the
 * presenter answers through the View callbacks here (getBannerResult, gameList and others), which
 * fill the lists and adapters. At start-up a chain of dialogs runs: a one-time notice, then the
 * task-status query, then the daily sign-in dialog when the user has not signed in. A draggable
 * red-packet icon and a Handler that receives a game-SDK token complete the screen.
 */
package com.albetec.jxz.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.jxz.activity.CashActivity;
import com.albetec.jxz.activity.GameActivity;
import com.albetec.jxz.activity.GameSearchActivity;
import com.albetec.jxz.activity.InviteFriendsShareActivity;
import com.albetec.jxz.activity.MorningPunchCardActivity;
import com.albetec.jxz.activity.NightPunchCardActivity;
import com.albetec.jxz.activity.NoviceTaskActivity;
import com.albetec.jxz.activity.PacketActivity;
import com.albetec.jxz.adapter.CommonMainGameAdapter;
import com.albetec.jxz.adapter.RecommendAdapter;
import com.albetec.jxz.contract.HomeMainFragmentCon;
import com.albetec.jxz.presenter.HomeMainFragmentPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.view.LeaderboardDialog;
import com.albetec.jxz.view.NewTaskDialog;
import com.albetec.jxz.view.NoticeNewDialog;
import com.albetec.jxz.view.OpenPacketDialog;
import com.albetec.jxz.view.SignEverydayDialog;
import com.albetec.jxz.view.UpdateDialog;
import com.albetec.lib_common.adapter.PopwindowAdapter;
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
import com.albetec.lib_common.bean.VersionUpdateInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.listener.PermissionsListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.EventBusUtils;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.PermissionsUtils;
import com.albetec.lib_common.utils.PopWindowUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter and the view contract are wired through the three factory overrides below. The
 * later methods depend on init having bound the views and on onFragmentFirst having built the
 * adapters.
 */
public class HomeMainFragment extends BaseLazyFragment<HomeMainFragmentCon.View, HomeMainFragmentCon.Presenter> implements HomeMainFragmentCon.View, View.OnClickListener {
    private RecyclerView lrv;
    private SmartRefreshLayout home_refreshLayout;
    private CommonMainGameAdapter adapter;
    private LinearLayoutManager layoutManager;
    private MZBannerView banner;
    /**
     * Carousel items. They are replaced whole by banner type 2 results, and the holder loads each
     * item's bannerURL.
     */
    private List<BannerInfo> bannersCarouselPicture = new ArrayList<>();
    private List<BannerInfo> bannersText = new ArrayList<>();
    private List<BannerInfo> bannersRecommend = new ArrayList<>();
    /**
     * Page number for the game list. It is reset to 1 by getFirstData and raised by one before
     * each load-more request.
     */
    private int currentPage = 1;
    /**
     * isLoadMore and isDownRefesh tell gameList whether to append to mData or replace it.
     * refreshData clears both.
     */
    private boolean isLoadMore = false;
    private boolean isDownRefesh = false;
    /**
     * The game adapter holds this same list, so gameList changes it in place rather than replacing
     * the reference.
     */
    private List<GameInfo> mData = new ArrayList<>();
    private LinearLayout llPopwindowSort;
    private TextView tvSort;
    private TextView tv_game_center;
    private LinearLayout ll_task_newbie;
    private LinearLayout ll_task_daily;
    private LinearLayout ll_task_week;
    private LinearLayout ll_task_long;
    private LinearLayout ll_tab_01;
    private LinearLayout ll_tab_02;
    private LinearLayout ll_tab_03;
    private LinearLayout ll_tab_04;
    private LinearLayout ll_tab_05;
    private LinearLayout ll_tab_06;
    private ImageView ivRecommend1;
    private ImageView ivRecommend2;
    private ImageView ivRecommend3;
    private LinearLayout ll_search;
    private TextBannerView tvBanner;
    private RecyclerView rv_recommend;
    private RecommendAdapter recommendAdapter;
    /**
     * Header inflated in init and attached to the game adapter in initAdapter. Every view found
     * through it scrolls with the list.
     */
    private View viewHead;
    /**
     * Screen size in pixels. The drag code uses it to keep the red-packet icon on screen.
     */
    private int screenHeight;//屏幕高度
    private int screenWidth;//屏幕宽度
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    @BindView(R.id.ll_invite_friends)
    LinearLayout llInviteFriends;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.packet_animation)
    ImageView packet_animation;

    private UpdateDialog updateDialog;
    private LeaderboardDialog leaderboardDialog;
    /**
     * Sign-in state from the last queryIndexTaskStatus result. It decides whether the sign dialog
     * is shown and is passed to that dialog's data.
     */
    private Boolean signStatus = false;
    private Boolean newPlayerTaskStatus = false;
    private SignEverydayDialog signEverydayDialog;
    private NewTaskDialog newTaskDialog;
    private OpenPacketDialog openPacketDialog;
    private NoticeNewDialog noticeNewDialog;
    /**
     * Receives the result messages of the game-SDK token request started in init.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Set by the drag listener. When true, the touch stream was a drag and the tap should not
     * become a click.
     */
    private boolean isClick = false;
    private long startTime = 0;
    private long endTime = 0;

    @Override
    public HomeMainFragmentCon.Presenter createPresenter() {
        return new HomeMainFragmentPre(mContext);
    }

    @Override
    public HomeMainFragmentCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init(View view) {
        // ButterKnife fills the @BindView fields from the fragment layout. Views in the separately
        // inflated header are looked up by hand below.
        ButterKnife.bind(this, view);
        // The title bar starts hidden. The scroll listener in addLrvListener shows it once the
        // header has scrolled far enough.
        rlTitle.setVisibility(View.GONE);
        tvTitle.setText("蜂芒");
        tvTitle.setTextColor(getResources().getColor(R.color.black_333333));
        rlTitle.setBackgroundResource(R.color.theme_title);
        ivBack.setVisibility(View.INVISIBLE);
        viewTitleLine.setVisibility(View.INVISIBLE);
        // The header has no parent at inflation. It enters the view tree only when initAdapter
        // hands it to the game adapter as its header.
        viewHead = LayoutInflater.from(mContext).inflate(R.layout.layout_head_main, null, false);
        llPopwindowSort = viewHead.findViewById(R.id.ll_popwindow_sort);
        tvSort = viewHead.findViewById(R.id.tv_sort);
        tvBanner = viewHead.findViewById(R.id.tv_banner);
        tv_game_center = viewHead.findViewById(R.id.tv_game_center);
        ll_task_newbie = viewHead.findViewById(R.id.ll_task_newbie);
        ll_task_daily = viewHead.findViewById(R.id.ll_task_daily);
        ll_task_week = viewHead.findViewById(R.id.ll_task_week);
        ll_task_long = viewHead.findViewById(R.id.ll_task_long);
        ivRecommend1 = viewHead.findViewById(R.id.iv_recommend1);
        ivRecommend2 = viewHead.findViewById(R.id.iv_recommend2);
        ivRecommend3 = viewHead.findViewById(R.id.iv_recommend3);
        ll_search = viewHead.findViewById(R.id.ll_search);
        ll_tab_01 = viewHead.findViewById(R.id.ll_tab_01);
        ll_tab_02 = viewHead.findViewById(R.id.ll_tab_02);
        ll_tab_03 = viewHead.findViewById(R.id.ll_tab_03);
        ll_tab_04 = viewHead.findViewById(R.id.ll_tab_04);
        ll_tab_05 = viewHead.findViewById(R.id.ll_tab_05);
        ll_tab_06 = viewHead.findViewById(R.id.ll_tab_06);
        rv_recommend = viewHead.findViewById(R.id.rv_recommend);

        llPopwindowSort.setOnClickListener(this);
        tv_game_center.setOnClickListener(this);
        ll_task_newbie.setOnClickListener(this);
        ll_task_daily.setOnClickListener(this);
        ll_task_week.setOnClickListener(this);
        ll_task_long.setOnClickListener(this);
        ivRecommend1.setOnClickListener(this);
        ivRecommend2.setOnClickListener(this);
        ivRecommend3.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        ll_tab_01.setOnClickListener(this);
        ll_tab_02.setOnClickListener(this);
        ll_tab_03.setOnClickListener(this);
        ll_tab_04.setOnClickListener(this);
        ll_tab_05.setOnClickListener(this);
        ll_tab_06.setOnClickListener(this);

        lrv = view.findViewById(R.id.lrv);
        home_refreshLayout = view.findViewById(R.id.home_refreshLayout);
        banner = viewHead.findViewById(R.id.banner);
        banner.setIndicatorRes(R.mipmap.ic_indicator_nor, R.mipmap.ic_indicator_press);

        // Glide plays the red-packet drawable into the floating icon that the touch listener below
        // lets the user drag.
        Glide.with(this).load(R.drawable.packet_animation).into(packet_animation);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;


        // Lets the user drag the icon while keeping taps working. If the listener returns false
        // the view's own touch handling still runs and can fire the @OnClick in onClick1. If it
        // returns true on the final ACTION_UP, that click is suppressed.
        packet_animation.setOnTouchListener(new View.OnTouchListener() {
            int lastX, lastY, startX, startY; // 用来记录ImageView的坐标
            private int btnHeight = 0;

            @Override

            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Records the raw screen position where the finger went down. It is the start
                    // point for the tap test on ACTION_UP and the first reference point for each
                    // move delta.
                    case MotionEvent.ACTION_DOWN: // 手指屏幕的时候（按下）

                        isClick = false;

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        startX = lastX;
                        startY = lastY;
                        btnHeight = packet_animation.getHeight();

                        break;

                    case MotionEvent.ACTION_MOVE:

                        // Any move marks the gesture as a drag, so the MOVE events are consumed.
                        isClick = true;

                        // 手指在屏幕上移动
                        int dx = (int) event.getRawX() - lastX;
                        // The delta is measured from the previous event, not from the press point,
                        // because lastX and lastY are refreshed at the end of each move.
                        int dy = (int) event.getRawY() - lastY;
                        // 移动了多少间距
                        int left = v.getLeft() + dx; // 左边距
                        int top = v.getTop() + dy; // 上边距
                        int right = v.getRight() + dx; // 右边距
                        int bottom = v.getBottom() + dy; // 底部边距
                        // 当左边距或上边距小于0时，设置为0
                        if (left < 0) {
                            left = 0;
                            right = left + v.getWidth();
                        }
                        // 同理右边和底部也是相同
                        if (right > screenWidth) {
                            right = screenWidth;
                            left = right - v.getWidth();
                        }

                        if (top < 0) {
                            top = 0;
                            bottom = top + v.getHeight();
                        }

                        // The bottom limit is the screen height less 52dp converted to pixels.
                        // With a 1920px screen and 52dp equal to 156px, the bottom edge stops at
                        // 1764.
                        if (bottom > (screenHeight - ComUtil.dip2px(getContext(), 52))) {
                            bottom = screenHeight - ComUtil.dip2px(getContext(), 52);
                            top = bottom - v.getHeight();
                        }
                        // 给子布局
                        v.layout(left, top, right, bottom);

                        lastX = (int) event.getRawX();
                        lastY = (int) event.getRawY();

                        break;

                    case MotionEvent.ACTION_UP:


                        int endX = (int) event.getRawX();
                        int endY = (int) event.getRawY();



                        int x = Math.abs(endX - startX);

                        int y = Math.abs(endY - startY);



                        // A gesture that ends exactly where it started, measured in raw pixels
                        // from the press point, counts as a tap. This holds even if the finger
                        // moved in between. Any other end point counts as a drag.
                        if (x == 0 && y == 0) {

                            isClick = false;

                        } else {

                            isClick = true;

                        }

                        // New WRAP_CONTENT params that carry only a top and left margin. Later
                        // layout passes keep the icon where the drag left it, measured from the
                        // parent's top-left corner.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(

                                ViewGroup.LayoutParams.WRAP_CONTENT,

                                ViewGroup.LayoutParams.WRAP_CONTENT

                        );



                        layoutParams.leftMargin = v.getLeft();

                        layoutParams.topMargin = v.getTop();

                        layoutParams.setMargins(v.getLeft(), v.getTop(), 0, 0);

                        v.setLayoutParams(layoutParams);

                        break;

                    default:

                        break;

                }

                // True consumes the event. False on ACTION_DOWN lets the view begin its own press
                // tracking, and false on a tap's ACTION_UP lets that tracking fire the click.
                return isClick ? true : false;

            }
        });

        // The token request runs only when a device id has been stored. The oaid may be empty. The
        // result comes back to the handler as message code 7.
        String deviceId = SharedPreferencesUtil.getString(getContext(), "deviceId", "");
        String oaid = SharedPreferencesUtil.getString(getContext(), "oaid", "");
        if (!ComUtil.isEmpty(deviceId)) {
            GameSDKUtils.getJuXiangWangToken(getContext(), handler, deviceId, oaid);
        }

        // On the first run the notice dialog is shown, and the task-status query waits until it is
        // dismissed. On later runs the query starts here at once.
        if (ComUtil.isEmpty(SharedPreferencesUtil.getString(getContext(), "showNoticeNewDialogStatus", ""))) {
            showNoticeNewDialog();
        } else {
            getPresenter().queryIndexTaskStatus(true, false);
        }
    }

    /**
     * Builds the horizontal recommended row from bannersRecommend. It runs again after each type 5
     * banner result, replacing the adapter.
     */
    private void initRecommendAdapter() {
        recommendAdapter = new RecommendAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv_recommend.setLayoutManager(layoutManager);
        recommendAdapter.setDatas(bannersRecommend);
        rv_recommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new RecommendAdapter.OnItemClickListener() {
            @Override
            public void onHeadItemClick(View v, int position) {
            }

            @Override
            public void onItemClick(View v, int position) {
                // The banner's game type picks the SDK detail page to open, with the ad id as the
                // game id. A type matching none of these strings does nothing.
                String navigationType = bannersRecommend.get(position).getGameType();
                String gameId = bannersRecommend.get(position).getAdId();
                if ("DY".equals(navigationType)) {
                    GameSDKUtils.gotoDuoyouDetail(getContext(), gameId);
                } else if ("JXW".equals(navigationType)) {
                    GameSDKUtils.gotoJuXiangWangDetail(getContext(), gameId);
                } else if ("PCDDXW".equals(navigationType)) {
                    GameSDKUtils.gotoPCEggsDetail(getActivity(), gameId);
                } else if ("XW".equals(navigationType)) {
                    GameSDKUtils.gotoXianwanDetail(getActivity(), gameId);
                } else if ("91TJ".equals(navigationType)) {
                    GameSDKUtils.gotoTaojinDetail(getActivity(), gameId);
                } else if ("XLX".equals(navigationType)) {
                    GameSDKUtils.gotoXlxDetail(getActivity(), gameId);

                }
            }
        });
    }

    private void gotoGameDetailsActivity() {
    }

    //去新手任务
    private void gotoNoviceTaskActivity() {
        Intent intent = new Intent(getContext(), NoviceTaskActivity.class);
        startActivity(intent);
    }

    //去红包活动
    private void gotoPacketActivity() {
        Intent intent = new Intent(getContext(), PacketActivity.class);
        startActivity(intent);
    }

    //去现金页面
    private void gotoOneCashActivity() {
        Intent intent = new Intent(getContext(), CashActivity.class);
        startActivity(intent);
    }

    //去邀请有奖
    private void gotoRewardActivity() {
    }

    //去优化推荐
    private void gotoRecommendActivity() {
    }

    //去邀请好友
    private void gotoInviteFriendsActivity() {
        EventBusUtils.sendMessage(1003);
    }

    //去任务大厅
    private void gotoTaskLongActivity() {
    }

    //去周赛任务
    private void gotoTaskWeekActivity() {
    }

    //去游戏大厅
    private void gotoGameActivity(int index) {
        Intent intent = new Intent(getContext(), GameActivity.class);
        intent.putExtra("TYPE", index);
        startActivity(intent);
    }

    //去游戏搜索
    private void gotoGameSearchActivity() {
        Intent intent = new Intent(getContext(), GameSearchActivity.class);
        startActivity(intent);
    }


    /**
     * The list of options is rebuilt on each open, and the label is reset to the first option
     * before the popup shows. Picking an item closes the popup and changes the label text.
     */
    private void showPopwindow() {
        final List<String> datas = new ArrayList<>();
        datas.add("时间排序");
        datas.add("时间排序1");
        datas.add("时间排序2");
        tvSort.setText(datas.get(0));
        PopWindowUtils.show(getContext(), llPopwindowSort, new PopwindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PopWindowUtils.dismiss();
                tvSort.setText(datas.get(position));
            }
        }, datas);
    }

    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        initAdapter();
        setBanners();
        setTextBannerView();
        addLrvListener();
        getFirstData();
        getPresenter().getNewAppVersion(false, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_popwindow_sort:
                showPopwindow();
                break;
            case R.id.tv_game_center:
                // The presenter's reply arrives in switchGamesData, which reloads everything
                // through getFirstData.
                getPresenter().switchGamesData(true, false);
                break;
            case R.id.iv_recommend1:
                gotoRecommendActivity();
                break;
            case R.id.iv_recommend2:
                gotoGameActivity(0);
                break;
            case R.id.iv_recommend3:
                gotoInviteFriendsActivity();
                break;
            case R.id.ll_search:
                gotoGameSearchActivity();
                break;
            case R.id.ll_tab_01:
                gotoGameActivity(0);
                break;
            case R.id.ll_tab_02:
                Intent intent=new Intent(getContext(),InviteFriendsShareActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tab_03:
                gotoNoviceTaskActivity();
                break;
            case R.id.ll_tab_04:
                gotoOneCashActivity();
                break;
            case R.id.ll_tab_05:
                gotoGameActivity(1);
                break;
            case R.id.ll_tab_06:
                // The hour picks the screen. For example, hour 11 opens the morning page and hour
                // 12 or later opens the night page.
                if(ComUtil.getHour()<12){
                    Intent clockInIntent=new Intent(getContext(),MorningPunchCardActivity.class);
                    startActivity(clockInIntent);
                }else{
                    Intent clockInIntent=new Intent(getContext(),NightPunchCardActivity.class);
                    startActivity(clockInIntent);
                }
                break;
            case R.id.ll_task_newbie://新手任务
                gotoNoviceTaskActivity();
                break;
            case R.id.ll_task_daily://日常任务
                gotoOneCashActivity();
                break;
            case R.id.ll_task_week://周赛任务
                gotoTaskWeekActivity();
                break;
            case R.id.ll_task_long://任务大厅
                gotoTaskLongActivity();
                break;
            default:
                break;

        }
    }

    /**
     * Handles the views bound by ButterKnife in the fragment layout, while onClick serves the
     * views in the header. A packet_animation click reaches this method only when the drag
     * listener let the tap through.
     */
    @OnClick({R.id.ll_invite_friends, R.id.iv_close, R.id.packet_animation})
    public void onClick1(View view) {
        switch (view.getId()) {
            case R.id.ll_invite_friends:
                gotoRewardActivity();
                break;
            case R.id.iv_close:
                llInviteFriends.setVisibility(View.GONE);
                break;
            case R.id.packet_animation:
                Intent intent = new Intent(getContext(), PacketActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void addLrvListener() {
        lrv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager is created in initAdapter, so scroll events before that are
                // ignored.
                if (layoutManager == null) {
                    return;
                }
                //获取到第一个item的索引
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                // The title bar shows once the header at position 0 has scrolled fully away. While
                // the header is the first visible item, it shows after the header has scrolled more
                // than a quarter of its height. For example, an 800px header must have its top
                // above -200px.
                if (firstItemPosition > 0) {
                    rlTitle.setVisibility(View.VISIBLE);
                } else {
                    //获取第一个可见项
                    View firstItemView = layoutManager.findViewByPosition(firstItemPosition);
                    //itemView的高度
                    int itemHeight = firstItemView.getHeight();
                    //itemView的 top值
                    int top = firstItemView.getTop();
                    //滑动过的距离
                    int itempView = -top;
                    LogUtils.i("itemHeight = " + itemHeight);
                    LogUtils.i("offset = " + itempView);
                    if (itempView > itemHeight / 4) {
                        rlTitle.setVisibility(View.VISIBLE);
                    } else {
                        rlTitle.setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Binds mData and the header to the game adapter and sets up the list's layout manager. It
     * also wires pull-to-refresh, which reloads from page 1, and load-more, which asks for the
     * next page.
     */
    private void initAdapter() {
        adapter = new CommonMainGameAdapter(mContext);
        adapter.setDatas(mData);
        adapter.setHeaderView(viewHead);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        lrv.setLayoutManager(layoutManager);
        lrv.setAdapter(adapter);
        home_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getFirstData();
            }
        });
        home_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag is set before the request so that the gameList callback appends the new
                // page instead of replacing the list. For example, after the first load
                // currentPage is 1, so the first load-more asks for page 2.
                isLoadMore = true;
                currentPage++;
                getPresenter().gameList("", "", 1, currentPage, false, false);
            }
        });
        adapter.setOnItemClickListener(new CommonMainGameAdapter.OnItemClickListener() {
            @Override
            public void onHeadItemClick(View v, int position) {

            }

            @Override
            public void onItemClick(View v, int position) {
                // The position is used directly as an index into mData.
                GameSDKUtils.gotoDetail(getActivity(), getContext(), mData.get(position));
            }
        });
    }

    /**
     * Static so the carousel library can create one holder per page without the fragment.
     * createView keeps the ImageView, and onBind fills it from the item's bannerURL.
     */
    public static class BannerViewHolder implements MZViewHolder<BannerInfo> {
        private ImageView igv;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.home_adapter_homemain_fragment_banneritem, null);
            igv = view.findViewById(R.id.igv);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerInfo bannerInfo) {
            Glide.with(context).load(bannerInfo.getBannerURL()).into(igv);
        }
    }

    /**
     * Hands the current carousel list to the banner and starts it, then pushes mData to the game
     * adapter. It runs again after every carousel update, so the banner always shows the latest
     * list.
     */
    private void setBanners() {
        banner.setPages(bannersCarouselPicture, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.start();
        adapter.setDatas(mData);
        adapter.notifyDataSetChanged();
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // The destination depends only on the page index, not on the banner data. Pages
                // past index 2 do nothing.
                switch (position) {
                    case 0:
                        gotoPacketActivity();
                        break;
                    case 1:
                        gotoNoviceTaskActivity();
                        break;
                    case 2:
                        gotoInviteFriendsActivity();
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Shows the name of each text banner in the scrolling text view. With no text banners an empty
     * list is passed.
     */
    private void setTextBannerView() {
        List<String> content = new ArrayList<>();
        if (bannersText.size() > 0) {
            for (BannerInfo bannerInfo : bannersText) {
                content.add(bannerInfo.getName());
            }
        }
        tvBanner.setDatas(content);
    }

    private void getFirstData() {
        // Marks this load as a refresh so the gameList callback replaces mData. The page is reset
        // to 1 before the request uses it.
        isDownRefesh = true;
        currentPage = 1;
        //1 滚动文字 2 轮播图  5 推荐应用
        getPresenter().getBanner(1, true, false);
        getPresenter().getBanner(2, true, false);
        getPresenter().getBanner(5, true, false);
        getPresenter().gameList("", "", 1, currentPage, true, false);
    }

    /**
     * Ends both the refresh and the load-more indicators whichever one started, redraws the list
     * from mData, and clears both mode flags.
     */
    private void refreshData() {
        home_refreshLayout.finishRefresh();
        home_refreshLayout.finishLoadMore();
        adapter.setDatas(mData);
        adapter.notifyDataSetChanged();
        isDownRefesh = false;
        isLoadMore = false;
    }

    @Override
    public void getBannerResult(int type, BaseResponse<BannerDataInfo> result) {
        switch (type) {
            case 1:
                bannersText = result.getData().getData();
                setTextBannerView();
                break;
            case 2:
                // The list from the response replaces the field, and each item's bannerPath is
                // then copied into bannerURL because BannerViewHolder loads bannerURL.
                bannersCarouselPicture = result.getData().getData();
                setBanners();
                for (int i = 0; i < bannersCarouselPicture.size(); i++) {
                    bannersCarouselPicture.get(i).setBannerURL(bannersCarouselPicture.get(i).getBannerPath());
                }
                setBanners();
                break;
            case 5:
                bannersRecommend = result.getData().getData();
                initRecommendAdapter();
                break;
            default:
                break;

        }
    }

    @Override
    public void bindAlipay(BaseResponse baseResult) {

    }

    @Override
    public void bindWeichat(BaseResponse baseResult) {

    }

    /**
     * For each carousel item whose bannerPath equals the requested url, the bannerURL is replaced
     * with the string form of the response data, and the carousel is rebuilt.
     */
    @Override
    public void previewImage(BaseResponse result, String url) {
        for (int i = 0; i < bannersCarouselPicture.size(); i++) {
            if (url.equals(bannersCarouselPicture.get(i).getBannerPath())) {
                bannersCarouselPicture.get(i).setBannerURL(result.getData().toString());
            }
        }
        setBanners();
    }

    @Override
    public void gameList(int status, BaseResponse<List<GameInfo>> gameList) {
        List<GameInfo> temp = new ArrayList<>();
        for (GameInfo gameInfo : gameList.getData()) {
            if ("2".equals(gameInfo.getStatus())) {
                temp.add(gameInfo);
            }
        }
        if (isDownRefesh) {
            mData.clear();
            mData.addAll(temp);
        } else if (isLoadMore) {
            mData.addAll(temp);
        }
        refreshData();
    }

    @Override
    public void getNewAppVersion(VersionUpdateInfo versionUpdateInfo) {
        if (!ComUtil.isEmpty(versionUpdateInfo.getApkUrl())) {
            SharedPreferencesUtil.putString(getContext(), "apkUrl", versionUpdateInfo.getApkUrl());
        }
        if (!ComUtil.isEmpty(versionUpdateInfo.getNewVersion())) {
            int versionCode = ComUtil.compareVersion(versionUpdateInfo.getNewVersion(), ConstantUtils.getAppVersionName(getContext()));
            if (versionCode > 0) {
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
    }

    @Override
    public void switchGamesData(BaseResponse result) {
        getFirstData();
    }

    @Override
    public void getUserTopList(List<UserInfo> userInfos) {
        if (leaderboardDialog != null && leaderboardDialog.isShowing()) {
            leaderboardDialog.setData(userInfos);
        }
    }

    @Override
    public void getUserInfo(BaseResponse<UserInfo> userInfo) {

    }

    @Override
    public void getUserOtherInfo(BaseResponse<List<UserAssetsInfo>> otherInfos) {

    }

    @Override
    public void getRelationCountAndProfit(BaseResponse<InviteInfo> inviteInfo) {

    }

    @Override
    public void pullNewPlayerTask(BaseResponse<NewbieInfo> newPlayerTaskList) {

    }

    @Override
    public void setNewPlayerTask(String taskId, BaseResponse result) {
    }

    /**
     * Returns early while an update dialog is showing, so repeated version checks don't stack
     * dialogs. The version is set after show().
     */
    private void showDialog(VersionUpdateInfo versionUpdateInfo) {
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        updateDialog = (new UpdateDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                dissmissDialog();
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        }));
        updateDialog.show();
        updateDialog.setVersion(versionUpdateInfo);
    }

    /**
     * Any open leaderboard dialog is closed and replaced. The new one starts empty and is filled
     * by getUserTopList.
     */
    private void showLeaderboardDialog() {
        if (leaderboardDialog != null && leaderboardDialog.isShowing()) {
            leaderboardDialog.dismiss();
            leaderboardDialog = null;
        }
        leaderboardDialog = new LeaderboardDialog(getContext(), null);
        leaderboardDialog.show();
        getPresenter().getUserTopList(true, false);
    }

    private void dissmissDialog() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }

    private void dissmissLeaderboardDialog() {
        if (leaderboardDialog != null) {
            leaderboardDialog.dismiss();
        }
    }

    /**
     * Replaces any open sign dialog, so the repeated status queries from onFragmentVisble leave at
     * most one on screen. Confirming sends the sign request, and the sign-day data is requested
     * right after show().
     */
    private void showSignEverydayDialog() {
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
        getPresenter().getSignCalcData(true, false);
    }

    private void showNewtaskDialog() {
        if (newTaskDialog != null && newTaskDialog.isShowing()) {
            newTaskDialog.dismiss();
            newTaskDialog = null;
        }
        // Confirming opens the novice task screen. Dismissing it moves on to the sign dialog when
        // the user has not signed in yet.
        newTaskDialog = new NewTaskDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                newTaskDialog.dismiss();
                Intent intent = new Intent(getContext(), NoviceTaskActivity.class);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                newTaskDialog.dismiss();
                if (!signStatus) {
                    showSignEverydayDialog();
                }
            }
        });
        newTaskDialog.show();
    }

    @Override
    public void queryIndexTaskStatus(BaseResponse<SignDataInfo> data) {
        signStatus = data.getData().getSignStatus();
        newPlayerTaskStatus = data.getData().getNewPlayerTaskStatus();
        if (!signStatus) {
            //未签到显示签到窗口
            showSignEverydayDialog();
        }
    }

    @Override
    public void getSignCalcData(BaseResponse<List<SignDataInfo>> data) {
        // Fills the dialog opened by showSignEverydayDialog, passing the current sign state.
        signEverydayDialog.setData(data.getData(), signStatus);
    }

    @Override
    public void signCalc(BaseResponse result) {
        // Marks the user as signed so later dialogs and status checks in this fragment see it,
        // then closes the sign dialog.
        signStatus = true;
        signEverydayDialog.dismiss();
        ToastUtil.showToast(getContext(), "签到成功");
    }


    @Override
    public void getJoinActivityStatus(BaseResponse baseResult) {
        if ("1".equals(baseResult.getData())) {
            getPresenter().queryIndexTaskStatus(true, false);
        }else{
            String date = ComUtil.getDateStr(new Date(), "yyyy-MM-dd");
            String openPacketDate = SharedPreferencesUtil.getString(getContext(), "packetActivityDate", "");
            if (!date.equals(openPacketDate)) {
                SharedPreferencesUtil.putString(getContext(), "packetActivityDate", date);
                showOpenPacketDialog();
            }else{
                getPresenter().queryIndexTaskStatus(true, false);
            }
        }
    }

    @Override
    public void joinActivity(BaseResponse baseResult) {
        if (openPacketDialog != null) {
            openPacketDialog.dismiss();
        }
        Intent intent = new Intent(getContext(), PacketActivity.class);
        startActivity(intent);
    }

    /**
     * Confirming asks the presenter to join, and the joinActivity callback then opens the packet
     * screen. Cancelling continues the start-up chain with the task-status query.
     */
    private void showOpenPacketDialog() {
        openPacketDialog = new OpenPacketDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                getPresenter().joinActivity(true, false);
            }

            @Override
            public void onCancel() {
                openPacketDialog.dismiss();
                getPresenter().queryIndexTaskStatus(true, false);
            }
        });
        openPacketDialog.show();
    }

    private void showNoticeNewDialog() {
        // Only dismissal ends this dialog. It stores "1" so init skips the notice from then on,
        // and starts the task-status query that may show the sign dialog.
        noticeNewDialog = new NoticeNewDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
            }

            @Override
            public void onCancel() {
                noticeNewDialog.dismiss();
                SharedPreferencesUtil.putString(getContext(), "showNoticeNewDialogStatus", "1");
                getPresenter().queryIndexTaskStatus(true, false);
            }
        });
        noticeNewDialog.show();
    }

    @Override
    public void onFragmentVisble() {
        super.onFragmentVisble();
        getPresenter().queryIndexTaskStatus(true, false);
    }

    @Override
    public void onResume() {
        // The carousel and the scrolling text run only while the fragment is resumed. onPause
        // stops both.
        super.onResume();
        banner.start();
        tvBanner.startViewAnimator();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.pause();
        tvBanner.stopViewAnimator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles only message code 7, the token result. A result code of 1 saves the token and uses
     * it to request the game data, with this handler receiving the reply. Other codes are ignored.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            //判断消息码
            int code = msg.what;
            String result = msg.getData().getString("result");
            //根据消息码的不同，处理UI界面
            switch (code) {
                case 7:
                    // The result string is parsed with fastjson into the token type before its
                    // code is checked.
                    JuXiangWanTokenInfo juXiangWanTokenInfo = JSON.parseObject(result, JuXiangWanTokenInfo.class);
                    if (1 == juXiangWanTokenInfo.getCode()) {
                        String token = juXiangWanTokenInfo.getData().getUtoken();
                        GameSDKUtils.getJuXiangWangData(getContext(), handler, juXiangWanTokenInfo.getData().getUtoken());
                        SharedPreferencesUtil.putString(getContext(), "juxiangwan_token", token);
                    }
                    break;
            }
        }
    }

    @Override
    public void getNewerRecommendGame(BaseResponse<GameInfo> result) {
    }
}
