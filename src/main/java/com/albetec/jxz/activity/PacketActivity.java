/*
 * Drives a timed cash-packet activity screen: init asks the presenter for a winner list and for
 * the user's join status, and the presenter answers through the View callbacks here. A status of
 * "1" leads to a detail request. That request fills the unlock list and the balance and starts a
 * one-second countdown to the activity end. Any other status, an expired countdown or a successful
 * draw shows the join dialog, whose confirm asks the presenter to join and then reloads the
 * details. The fields mData, diffSec and disposable carry state between these callbacks.
 */
package com.albetec.jxz.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.PacketActivityCon;
import com.albetec.jxz.presenter.PacketActivityPre;
import com.albetec.jxz.utils.ShareUtils;
import com.albetec.jxz.view.OpenPacketDialog;
import com.albetec.jxz.view.PacketRuleDialog;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.PacketData;
import com.albetec.lib_common.bean.PacketInfo;
import com.albetec.lib_common.bean.PacketUnlockDetail;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.EventBusUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;
import com.superluo.textbannerlibrary.TextBannerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PacketActivity extends BaseActivity<PacketActivityCon.View, PacketActivityCon.Presenter> implements PacketActivityCon.View {

    @BindView(R.id.lrv)
    LRecyclerView lrv;
    private OpenPacketDialog openPacketDialog;
    private PacketRuleDialog packetRuleDialog;
    @BindView(R.id.tv_banners)
    TextBannerView tvBanner;         //中奖轮播
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_have_time)
    TextView tv_have_time;
    @BindView(R.id.tv_my_money)
    TextView tv_my_money;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.view_title_line)
    View view_title_line;


    private RecyclerAdapter<PacketUnlockDetail> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private boolean isLoadMore = false;
    private boolean isDownRefesh = false;
    private int currentPage = 1;
    /**
     * Backing list handed to the adapter; queyDetail clears and refills this same instance so the
     * adapter never needs a new list.
     */
    private List<PacketUnlockDetail> mData = new ArrayList<>();
    private PacketData pd;
    /**
     * Holds milliseconds, not seconds: queyDetail sets it from two parsed timestamps and each
     * countdown tick subtracts 1000.
     */
    private long diffSec = 0;
    /**
     * The running countdown subscription; it is disposed before a restart, when the count reaches
     * zero and in onDestroy.
     */
    private Disposable disposable;
    /**
     * Base invite link that init extends once with channel and invite-code query parameters before
     * it is shared.
     */
    private String downUrl = "http://download.example";


    @Override
    public PacketActivityCon.Presenter createPresenter() {
        return new PacketActivityPre(this);
    }

    @Override
    public PacketActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward_100;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        // Binding must come before any use of the annotated view fields below, which are null
        // until then.
        ButterKnife.bind(this);
        tvTitle.setText("天天拆红包 现金送不停");
        tvTitle.setTextColor(getResources().getColor(R.color.white));

        tvTitleRight.setText("规则");
        tvTitleRight.setTextSize(14);
        tvTitleRight.setTextColor(getResources().getColor(R.color.white));
        tvTitleRight.setVisibility(View.VISIBLE);

        rl_title.setBackgroundResource(R.mipmap.reward_top_nav_bg);
        iv_back.setImageResource(R.mipmap.ic_back_white);
        view_title_line.setVisibility(View.GONE);
        initLRecyclerVeiw();
        // The results come back through getDrawRankList and getJoinActivityStatus; the join status
        // decides whether details load or the join dialog opens.
        getPresenter().getDrawRankList(true, false);
        getPresenter().getJoinActivityStatus(true, false);

        // For example, a stored channel "c1" and relation number "AB12" produce the suffix
        // "?channel=c1&inviteCode=AB12"; a missing channel gives "channel=" with nothing after it.
        downUrl = downUrl + "?channel=" + SharedPreferencesUtil.getString(getApplicationContext(), "channel", "") + "&inviteCode=" + ConstantUtils.getUserAssetsInfo().getRelationNo();
    }

    private void initLRecyclerVeiw() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lrv.setLayoutManager(manager);

        adapter = new RecyclerAdapter<PacketUnlockDetail>(this, mData, R.layout.layout_item_money) {

            @Override
            public void convert(RecycleHolder holder, PacketUnlockDetail detail, int i) {
                holder.setText(R.id.tv_remark, detail.getRemark());
                // A blank name is masked as "***" instead of leaving the cell empty.
                if (ComUtil.isEmpty(detail.getName())) {
                    holder.setText(R.id.tv_name, "***");
                } else {
                    holder.setText(R.id.tv_name, detail.getName());
                }
                // The amount arrives as a string, is parsed to a double and shown with two
                // decimals, so "3.5" becomes "+ 3.50元"; the cell is left unset when the string is
                // empty.
                DecimalFormat df = new DecimalFormat("0.00");
                if (!ComUtil.isEmpty(detail.getUnlockMoney())) {
                    holder.setText(R.id.tv_packet_money, "+ " + df.format(Double.valueOf(detail.getUnlockMoney())) + "元");
                }
                // The avatar is loaded with ic_game as placeholder only when a URL is present.
                if (!ComUtil.isEmpty(detail.getAvatar())) {
                    holder.setGlideImage(R.id.iv_head_img, detail.getAvatar(), R.mipmap.ic_game, PacketActivity.this);
                }


            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh and load-more are switched off, so the list changes only when queyDetail
        // refills mData.
        lrv.setPullRefreshEnabled(false);
        lrv.setLoadMoreEnabled(false);
    }

    private void refreshData() {
        // After the views are unbound lrv is null, so a late callback returns here instead of
        // touching views.
        if (lrv == null) {
            return;
        }

        // Passes the current item count so the list view can end its refresh state, then redraws
        // all rows.
        lrv.refreshComplete(mData.size());
        mLRecyclerViewAdapter.notifyDataSetChanged();
        isDownRefesh = false;
        isLoadMore = false;
    }


    @OnClick({R.id.iv_back, R.id.btn_goto_invite_friend, R.id.btn_goto_try_game, R.id.tv_title_right, R.id.btn_once_draw})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                showPacketRuleDialog();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_goto_invite_friend:
                ShareUtils.shareText(this, "蜂芒APP", "hi，蜂芒邀请您一起玩游戏\n百万红包无限领！" + downUrl);
                break;
            case R.id.btn_goto_try_game:
                // Posts event code 1001 before closing this screen.
                EventBusUtils.sendMessage(1001);
                finish();
                break;
            case R.id.btn_once_draw:
                // On success the presenter calls drawAward below.
                getPresenter().drawAward(true, false);
                break;
            default:
                break;
        }
    }


    private void setTime() {
        //停止已在运行的倒计时
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The first tick comes one second after subscribing; values are observed on the main
        // thread, so the TextView updates run there.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        // Trace: starting at 2500 gives 1500 and then 500, both shown; the third
                        // tick reaches -500 and opens the join dialog. A start of 0 after a parse
                        // failure opens the dialog on the first tick.
                        diffSec = diffSec - 1000;
                        if (diffSec > 0) {
                            tv_have_time.setText(ComUtil.dateDiff(diffSec) + "后现金将失效");
                        } else {
                            showOpenPacketDialog();
                            // By the first tick the field already holds this subscription, so this
                            // stops the countdown that is running.
                            disposable.dispose();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    public void getDrawRankList(BaseResponse<List<UserInfo>> data) {
        List<UserInfo> dataList = data.getData();
        // Builds one banner line per winner, using the uid as the displayed name.
        List<String> headMsg = new ArrayList<>(dataList.size());
        for (UserInfo info : dataList) {
            headMsg.add("恭喜" + info.getUid() + "领取100元现金奖励");
        }
        tvBanner.setDatas(headMsg);

    }

    @Override
    public void queyDetail(BaseResponse<PacketInfo> data) {
        // The list is replaced, not appended, so repeated detail loads do not duplicate rows.
        mData.clear();
        mData.addAll(data.getData().getPacketUnlockDetail());
        pd = data.getData().getPacketActivity();
        String curTime = data.getData().getCurTime();
        // Both strings use the same pattern and the default time zone, so their difference does
        // not depend on the zone. An end time 90 seconds after the current time gives 90000.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            diffSec = sdf.parse(pd.getEndTime()).getTime() - sdf.parse(curTime).getTime();
        } catch (Exception e) {
            // Any parse failure sets zero, so the countdown ends on its first tick.
            diffSec = 0;
        }

        // Restarts the countdown from the new difference; setTime first cancels any running one.
        setTime();
        tv_my_money.setText(ComUtil.decimalFormatMoney(pd.getUnlockMoney()));
        refreshData();
    }

    @Override
    public void drawAward(BaseResponse data) {
        ToastUtil.showToast(this, "提现成功,请继续参加下一期");
        // After a successful draw the join dialog opens again so the user can enter the next
        // round.
        showOpenPacketDialog();
    }

    @Override
    public void joinActivity(BaseResponse data) {
        // Joining reloads the details, which restarts the countdown, and closes any open dialog.
        getPresenter().queyDetail(true, false);
        dissmissDialog();
    }

    @Override
    public void getJoinActivityStatus(BaseResponse data) {
        // Comparing from the literal side means a null status falls into the else branch and shows
        // the join dialog.
        if ("1".equals(data.getData())) {
            getPresenter().queyDetail(true, false);
        } else {
            showOpenPacketDialog();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner animates only while the screen is in the foreground and is stopped in
        // onPause.
        tvBanner.startViewAnimator();
    }

    @Override
    public void onPause() {
        super.onPause();
        tvBanner.stopViewAnimator();
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops ticks from reaching views or opening dialogs after
        // destruction.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    //显示红包规则
    private void showPacketRuleDialog() {
        // Each call creates a new dialog and overwrites the field, so dissmissDialog can close
        // only the most recent one.
        packetRuleDialog = new PacketRuleDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                dissmissDialog();
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });
        packetRuleDialog.show();
    }

    //显示参加活动弹框
    private void showOpenPacketDialog() {
        openPacketDialog = new OpenPacketDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                // Confirming does not close the dialog itself; the joinActivity callback closes it
                // once joining succeeds.
                getPresenter().joinActivity(true, false);
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });
        openPacketDialog.show();
    }


    /**
     * Closes whichever dialogs have been created; either field can be null if that dialog was
     * never shown.
     */
    private void dissmissDialog() {
        if (packetRuleDialog != null) {
            packetRuleDialog.dismiss();
        }
        if (openPacketDialog != null) {
            openPacketDialog.dismiss();
        }
    }

}
