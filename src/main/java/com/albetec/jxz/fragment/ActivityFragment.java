/*
 * Shows a weekly rewards screen with three parts: a four-step recharge gift track, a list of
 * try-play rewards with claim buttons, and a horizontal grid of recommended games. Lifecycle hooks
 * ask the presenter for the activity data and the game list. The presenter answers through the
 * View callbacks getActivityData, drawActivityReward and gameList, which fill the shared lists and
 * redraw. A claim click stores which entry (nowGift) and which kind (giftType) before calling
 * drawActivityReward, and the reply handler reads those two fields to mark that entry claimed. The
 * time between becoming visible and becoming hidden is reported as an analytics event.
 */
package com.albetec.jxz.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.albetec.jxz.R;
import com.albetec.jxz.adapter.GameGridViewAdapter1;
import com.albetec.jxz.contract.ActivityFragmentCon;
import com.albetec.jxz.presenter.ActivityFragmentPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.view.ActivityGiftDialog;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseLazyFragment;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.ActivityDataInfo;
import com.albetec.lib_common.bean.ActivityReward;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.EventBusUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityFragment extends BaseLazyFragment<ActivityFragmentCon.View,ActivityFragmentCon.Presenter> implements ActivityFragmentCon.View {
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.scl_bar)
    NestedScrollView scl_bar;
    @BindView(R.id.placeholder)
    RelativeLayout placeholder;

    @BindView(R.id.rv_game)
    RecyclerView rvGame;
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    /**
     * Row adapter for the try-play list. It is built over tryList itself, so refilling that list
     * and notifying the wrapper is enough to redraw.
     */
    private RecyclerAdapter<ActivityReward> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private GridLayoutManager richLayout;

    private Disposable disposable;
    /**
     * Fixed query arguments passed to every gameList request: isMain is 2 and category is empty.
     */
    private int isMain = 2;
    private String category = "";
    private GameGridViewAdapter1 gameAdapter;
    private List<GameInfo> mDataGame = new ArrayList<>();
    private ActivityGiftDialog activityGiftDialog;

    @BindView(R.id.tv_periods)
    TextView tv_periods;
    @BindView(R.id.ll_periods)
    LinearLayout ll_periods;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_try_num)
    TextView tv_try_num;
    @BindView(R.id.tv_recharge_num)
    TextView tv_recharge_num;
    @BindView(R.id.tv_progress_status1)
    TextView tvProgressStatus1;
    @BindView(R.id.tv_progress_status2)
    TextView tvProgressStatus2;
    @BindView(R.id.tv_progress_status3)
    TextView tvProgressStatus3;
    @BindView(R.id.tv_progress_status4)
    TextView tvProgressStatus4;

    @BindView(R.id.tv_line1)
    TextView tvLine1;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.tv_line3)
    TextView tvLine3;
    @BindView(R.id.iv_game_try_icon1)
    ImageView iv_game_try_icon1;
    @BindView(R.id.iv_game_try_icon2)
    ImageView iv_game_try_icon2;
    @BindView(R.id.iv_game_try_icon3)
    ImageView iv_game_try_icon3;
    @BindView(R.id.iv_game_try_icon4)
    ImageView iv_game_try_icon4;
    @BindView(R.id.iv_game_try_money1)
    TextView iv_game_try_money1;
    @BindView(R.id.iv_game_try_money2)
    TextView iv_game_try_money2;
    @BindView(R.id.iv_game_try_money3)
    TextView iv_game_try_money3;
    @BindView(R.id.iv_game_try_money4)
    TextView iv_game_try_money4;

    /**
     * Toggles between 0 and 1 to track whether tv_time is currently shown.
     */
    private int showTime = 0;
    /**
     * Index into rechargeList or tryList of the entry whose claim request is in flight, read back
     * in drawActivityReward.
     */
    private int nowGift = 0;
    private int giftType = 1;//1为充值礼包，2为试玩礼包
    /**
     * Index-aligned with the four recharge steps: entry i of each list belongs to step i.
     */
    private List<TextView> tvProgressStatus = new ArrayList<>();
    private List<TextView> tvLines = new ArrayList<>();
    private List<ImageView> tryGameImageViews = new ArrayList<>();
    private List<TextView> tvGameMoneys = new ArrayList<>();
    private ActivityDataInfo activityDataInfo = new ActivityDataInfo();
    /**
     * Replaced wholesale by each getActivityData reply, so no other object keeps this reference.
     */
    private List<ActivityReward> rechargeList = new ArrayList<>();
    /**
     * The same instance handed to the row adapter, so it is only ever cleared and refilled, never
     * reassigned.
     */
    private List<ActivityReward> tryList = new ArrayList<>();

    @Override
    public ActivityFragmentCon.Presenter createPresenter() {
        return new ActivityFragmentPre(mContext);
    }

    @Override
    public ActivityFragmentCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_gift_pack;
    }

    @Override
    public void init(View rootView) {
        ButterKnife.bind(this, rootView);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)rl_content.getLayoutParams();
        // LayoutParams height is in pixels, so 20 dp is converted for the screen density.
        layoutParams.height = ComUtil.dip2px(mContext, 20);
        rl_content.setLayoutParams(layoutParams);

        // Views are added in step order so index i matches rechargeList entry i in
        // setDataRechargeList and onClick.
        tryGameImageViews.add(iv_game_try_icon1);
        tryGameImageViews.add(iv_game_try_icon2);
        tryGameImageViews.add(iv_game_try_icon3);
        tryGameImageViews.add(iv_game_try_icon4);
        tvGameMoneys.add(iv_game_try_money1);
        tvGameMoneys.add(iv_game_try_money2);
        tvGameMoneys.add(iv_game_try_money3);
        tvGameMoneys.add(iv_game_try_money4);

        tvProgressStatus.add(tvProgressStatus1);
        tvProgressStatus.add(tvProgressStatus2);
        tvProgressStatus.add(tvProgressStatus3);
        tvProgressStatus.add(tvProgressStatus4);
        tvLines.add(tvLine1);
        tvLines.add(tvLine2);
        tvLines.add(tvLine3);
        tvLines.add(tvLine3);
        //推荐游戏
        initAdapterRichTask();
        //试玩有奖初始化
        initLRecyclerView();
        //服务器获取试玩有奖数据
        getPresenter().getActivityData(false, false);
        //获取游戏列表
        getPresenter().gameList(category, "", isMain, 1, false, false);
        // Hides the placeholder near the top of the scroll and shows it once the content has
        // scrolled far enough.
        scl_bar.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is converted to pixels and back again, so the test compares roughly
                // scrollY itself against 100; for example, scrollY 40 hides the placeholder and
                // scrollY 150 shows it.
                int oneHeight = ComUtil.dip2px(mContext, scrollY);
                if (ComUtil.px2dip(mContext,oneHeight) < 100){
                    placeholder.setVisibility(View.GONE);
                }else {
                    placeholder.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initAdapterRichTask() {
        // The adapter gets the mDataGame list that gameList later refills in place.
        gameAdapter = new GameGridViewAdapter1(mContext);
        gameAdapter.setDatas(mDataGame);
        // Two rows laid out horizontally, so games fill columns of two that scroll sideways.
        richLayout = new GridLayoutManager(mContext, 2);
        richLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGame.setLayoutManager(richLayout);
        rvGame.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new GameGridViewAdapter1.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mDataGame directly, which stays in step with the adapter
                // because both share the same list.
                GameSDKUtils.gotoDetail(getActivity(), getContext(), mDataGame.get(position));
            }

            @Override
            public void onHeadItemClick(View view, int position) {

            }
        });
    }

    private void initLRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        lrv.setLayoutManager(manager);
        // Each row shows the try count, a money range or the claimed amount, and a status button
        // whose look and action depend on the entry's status.
        adapter = new RecyclerAdapter<ActivityReward>(mContext,tryList, R.layout.layout_item_try_game_reward) {
            @Override
            public void convert(RecycleHolder holder, ActivityReward data, int position) {
                holder.setText(R.id.tv_num, data.getNum() + "");
                int num = data.getNum();
                // The money range is picked from the try count; for example, num 12 shows "2~3"
                // and num 48 shows "5~10". Counts not listed set no range text.
                switch (num){
                    case 1:
                    case 3:
                        holder.setText(R.id.tv_money, "0.5~1");
                        break;
                    case 5:
                    case 8:
                    case 12:
                    case 20:
                        holder.setText(R.id.tv_money, "2~3");
                        break;
                    case 32:
                    case 48:
                    case 60:
                        holder.setText(R.id.tv_money, "5~10");
                        break;
                }
                // Status 0 means not reached yet, so the button offers to go play. Status 1 means
                // claimable. Status 2 means claimed, and the button is disabled and the range is
                // replaced by the real amount.
                if (data.getStatus() == 0) {
                    holder.setText(R.id.tv_status, "去试玩");
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.content_radius_20_gift_play);
                    holder.setTextColor(R.id.tv_status, R.color.app_color_A1AABC);
                    holder.setEnabled(R.id.tv_status, true);
                } else if (data.getStatus() == 1) {
                    holder.setText(R.id.tv_status, "领取");
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.gift_get_button_toggle_status);
                    holder.setEnabled(R.id.tv_status, true);
                    holder.setTextColor(R.id.tv_status, R.color.common_white);
                } else if (data.getStatus() == 2) {
                    holder.setText(R.id.tv_status, "已领取");
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.gift_get_button_toggle_status);
                    holder.setEnabled(R.id.tv_status, false);
                    holder.setText(R.id.tv_money, ComUtil.coinToRMB(data.getMoney()));
                    holder.setTextColor(R.id.tv_status, R.color.app_color_CBCBCB);
                }
                // The status is read again at click time, so a row already updated to 2 does
                // nothing when clicked.
                holder.setOnClickListener(R.id.tv_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getStatus() == 0) {//去试玩
                            // Posts message code 1001 through EventBusUtils and leaves handling to
                            // whoever listens for it.
                            EventBusUtils.sendMessage(1001);
                        } else if (data.getStatus() == 1) {//领取
                            giftType = 2;
                            nowGift = position;
                            // The reward id is "2" followed by the try count, parsed as an int;
                            // for example, num 5 gives "25", which becomes 25. giftType and
                            // nowGift are set first so the reply updates this row.
                            getPresenter().drawActivityReward(Integer.valueOf("2"+data.getNum()), true, false);
                        }
                    }
                });
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);
        lrv.setPullRefreshEnabled(false);
        lrv.setLoadMoreEnabled(false);
    }

    @OnClick({R.id.iv_game_try_icon1, R.id.iv_game_try_icon2, R.id.iv_game_try_icon3, R.id.iv_game_try_icon4, R.id.ll_periods})
    @Override
    public void onClick(View v) {
        // Recharge icons 1 to 4 map to rechargeList entries 0 to 3, each with its own fixed reward
        // id.
        switch (v.getId()) {
            case R.id.iv_game_try_icon1:
                // These lookups read the recharge list stored by getActivityData; an entry not yet
                // loaded sends nothing. Only status 1, claimable, sends a claim.
                if (rechargeList.size() > 0 && rechargeList.get(0).getStatus() == 1) {
                    nowGift = 0;
                    giftType = 1;
                    getPresenter().drawActivityReward(11, true, false);
                }
                break;
            case R.id.iv_game_try_icon2:
                if (rechargeList.size() > 1 && rechargeList.get(1).getStatus() == 1) {
                    nowGift = 1;
                    giftType = 1;
                    getPresenter().drawActivityReward(13, true, false);
                }
                break;
            case R.id.iv_game_try_icon3:
                if (rechargeList.size() > 2 && rechargeList.get(2).getStatus() == 1) {
                    nowGift = 2;
                    giftType = 1;
                    getPresenter().drawActivityReward(16, true, false);
                }
                break;
            case R.id.iv_game_try_icon4:
                if (rechargeList.size() > 3 && rechargeList.get(3).getStatus() == 1) {
                    nowGift = 3;
                    giftType = 1;
                    getPresenter().drawActivityReward(19, true, false);
                }
                break;
            case R.id.ll_periods://显示或隐藏剩余时间
                if (showTime == 0) {
                    tv_time.setVisibility(View.VISIBLE);
                    showTime = 1;
                } else {
                    tv_time.setVisibility(View.GONE);
                    showTime = 0;
                }
                break;
        }
    }

    /**
     * Start of the current visible period, reset in onResume and onFragmentVisble. It is -1 until
     * the first reset.
     */
    private long lastPlayTime = -1;

    @Override
    public void onResume() {
        super.onResume();
        lastPlayTime = System.currentTimeMillis();
    }

    @Override
    public void onFragmentVisble() {
        super.onFragmentVisble();
        //服务器获取试玩有奖数据
        getPresenter().getActivityData(false, false);
        //获取游戏列表
        getPresenter().gameList(category, "", isMain, 1, false, false);
        lastPlayTime = System.currentTimeMillis();
    }

    @Override
    public void onFragmentInVisible() {
        super.onFragmentInVisible();
        //埋点统计：福利界面-曝光事件
        long stayTime = System.currentTimeMillis() - lastPlayTime;
        GameSDKUtils.saveUserOperationData(getContext(), "福利界面", "曝光事件", stayTime + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the field can still be null.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void showActivityGiftDialog(String money) {
        // Closes any dialog still on screen, so only one reward dialog shows at a time. The
        // listeners dismiss whatever the field holds when they fire.
        if (activityGiftDialog != null && activityGiftDialog.isShowing()) {
            activityGiftDialog.dismiss();
            activityGiftDialog = null;
        }
        activityGiftDialog = new ActivityGiftDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                activityGiftDialog.dismiss();
            }

            @Override
            public void onCancel() {
                activityGiftDialog.dismiss();
            }
        });
        // setData is called after show, so the amount is applied to a dialog that is already
        // displayed.
        activityGiftDialog.show();
        activityGiftDialog.setData(money);
    }

    //返回服务器获取的试玩有奖数据
    @Override
    public void getActivityData(BaseResponse<ActivityDataInfo> baseResponse) {
        activityDataInfo = baseResponse.getData();
        tv_periods.setText("第"+activityDataInfo.getPeriods()+"期");
        // The remaining time is computed from the end time string in the "yyyy-MM-dd HH:mm:ss"
        // pattern.
        tv_time.setText("剩余："+ComUtil.dateDiffTime(activityDataInfo.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
        tv_try_num.setText("本周试玩："+activityDataInfo.getTryCount()+"次");
        tv_recharge_num.setText("本周充值："+activityDataInfo.getRechargeCount()+"次");

        // The reference is swapped rather than copied, so later status edits change the reply's
        // own list.
        rechargeList = activityDataInfo.getRechargeList();

        // tryList is refilled in place instead of reassigned, because the row adapter holds this
        // exact instance.
        tryList.clear();
        tryList.addAll(activityDataInfo.getTryList());

        // Both redraws read the lists that were just stored.
        setDataRechargeList();
        refreshData();
    }

    //领取礼包数据返回
    @Override
    public void drawActivityReward(BaseResponse baseResponse) {
        // The reply data is cast to String and used both for the dialog and as the entry's stored
        // money.
        String money = (String)baseResponse.getData();
        showActivityGiftDialog(money);//领取奖金界面显示
        //把领取后的状态设置为已领取状态
        if (giftType == 1) {
            // nowGift and giftType are the values stored by the click that started this request.
            // If another claim is clicked before this reply arrives, the later values are the ones
            // used.
            rechargeList.get(nowGift).setStatus(2);
            rechargeList.get(nowGift).setMoney(money);
            setDataRechargeList();
        } else {
            tryList.get(nowGift).setStatus(2);
            tryList.get(nowGift).setMoney(money);
            refreshData();
        }
    }

    //游戏列表显示
    @Override
    public void gameList(int id, BaseResponse<List<GameInfo>> baseResponse) {
        // mDataGame is cleared and refilled rather than replaced, so the click listener's lookups
        // and the adapter keep sharing one list.
        mDataGame.clear();
        List<GameInfo> data = new ArrayList<>();
        for (GameInfo gameInfo:baseResponse.getData()){
            data.add(gameInfo);
        }
        mDataGame.addAll(data);
        gameAdapter.setDatas(mDataGame);
        gameAdapter.notifyDataSetChanged();
    }

    private void setDataRechargeList() {
        //把服务器返回的充值数据赋值给视图
        for (int i = 0; i < 4; i++) {
            ActivityReward data = rechargeList.get(i);
            // A claimable step shows the unopened gift, marks the step done, colours its line and
            // marks the next step as in progress.
            if (data.getStatus() == 1) {//可开始状态
                tryGameImageViews.get(i).setImageResource(R.mipmap.gift_pack_to_be_open);
                tvProgressStatus.get(i).setBackgroundResource(R.drawable.game_task_progress_status_completed);
                tvLines.get(i).setBackgroundResource(R.color.app_color_FFCC00);
                // Step 3 is the last one, so only steps 0 to 2 have a next step to mark.
                if (i<3){
                    tvProgressStatus.get(i+1).setBackgroundResource(R.drawable.game_task_progress_status_completimg);
                }
            } else if (data.getStatus() == 2) {//已领取状态
                // A claimed step shows the amount converted by coinToRMB, for example "+" amount
                // "元", together with the opened gift icon.
                tvGameMoneys.get(i).setText("+" + ComUtil.coinToRMB(data.getMoney()) + "元");
                tryGameImageViews.get(i).setImageResource(R.mipmap.gift_pack_opened);
                tvProgressStatus.get(i).setBackgroundResource(R.drawable.game_task_progress_status_completed);
                if (i<3){
                    tvProgressStatus.get(i+1).setBackgroundResource(R.drawable.game_task_progress_status_completimg);
                }
                tvLines.get(i).setBackgroundResource(R.color.app_color_FFCC00);
            }
        }
    }

    private void refreshData() {
        // lrv is null while the views are not bound, so a reply that arrives then only updates the
        // data lists.
        if (lrv == null) {
            return;
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
}
