/*
 * Shows a paged list of punch-card income records and lets the user sign up for a punch card from
 * the same screen. init sets up the status bar and bound views, builds the list adapter, then asks
 * for page 1. Pull-to-refresh and load-more both go through getOrderList to the presenter, which
 * answers through getPunchCardIncome. The isDownRefesh and isLoadMore flags are set before a
 * request and cleared in refreshData, and they tell that callback whether to replace or extend
 * mData. Signing up runs showJoinPunchDialog, then the presenter's joinPunchCard, then the
 * joinPunchCard callback, which may open the lack-of-coins dialog and from there
 * QuickGameActivity.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.PunchCardIncomeActivityCon;
import com.albetec.jxz.presenter.PunchCardIncomeActivityPre;
import com.albetec.jxz.view.JoinPunchDialog;
import com.albetec.jxz.view.LackCurrencyDialog;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.PunchCardInfo;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.listener.DialogParameterListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the screen and the view side of its contract, so createView returns this and
 * presenter results arrive on the callbacks below.
 */
public class PunchCardIncomeActivity extends BaseActivity<PunchCardIncomeActivityCon.View, PunchCardIncomeActivityCon.Presenter> implements
        PunchCardIncomeActivityCon.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_no_income)
    LinearLayout layout_no_income;
    @BindView(R.id.layout_has_income)
    LinearLayout layout_has_income;
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    /**
     * Wrapper that is handed to lrv; refreshData notifies this wrapper rather than adapter
     * directly.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Built over mData, so changes to mData show up once the wrapper is notified.
     */
    private RecyclerAdapter<PunchCardInfo> adapter;
    private boolean isLoadMore = false;
    private boolean isDownRefesh = false;
    /**
     * 1-based page number sent to the presenter; load-more increments it before the request, and a
     * refresh resets it to 1.
     */
    private int currentPage = 1;
    private JoinPunchDialog joinPunchDialog;//报名提醒
    private LackCurrencyDialog lackCurrencyDialog;//金币不足提醒
    /**
     * Backing list shared with adapter; only getPunchCardIncome changes it, and it must stay the
     * same instance the adapter was given.
     */
    private ArrayList<PunchCardInfo> mData = new ArrayList<>();

    @Override
    public PunchCardIncomeActivityCon.Presenter createPresenter() {
        return new PunchCardIncomeActivityPre(this);
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        // Must run before any bound field is used; tvTitle and lrv are null until then.
        ButterKnife.bind(this);
        tvTitle.setText("打卡收益");
        initLRecyclerVeiw();
        // Sets the refresh flag, so the first response replaces mData.
        getFirstPageData();
    }

    private void initLRecyclerVeiw() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lrv.setLayoutManager(manager);
        lrv.setRefreshProgressStyle(23);
        lrv.setArrowImageView(R.mipmap.news_renovate);
        lrv.setLoadingMoreProgressStyle(22);
        adapter = new RecyclerAdapter<PunchCardInfo>(this, mData, R.layout.layout_item_order) {
            @Override
            public void convert(RecycleHolder holder, PunchCardInfo punchCardInfo, int position) {
                // The status and remark views of the shared order-row layout are hidden on every
                // row.
                holder.setVisible(R.id.tv_status, false);
                // Only statuses 2 and 3 write the type and amount text; any other status writes
                // only the date. Type 1 gets the early-rising label and any other type the
                // early-sleep label. Status 2 shows the amount with a minus sign and status 3 with
                // a plus sign, each in its own color.
                int status = punchCardInfo.getStatus();
                if (status == 2) {
                    if (punchCardInfo.getType()==1){
                        holder.setText(R.id.tv_type, "早起打卡-打卡失败-扣除本金");
                    }else {
                        holder.setText(R.id.tv_type, "早睡打卡-打卡失败-扣除本金");
                    }
                    holder.setText(R.id.tv_num, "-"+ComUtil.decimalFormat(punchCardInfo.getAwardMoney())+"金币");
                    holder.setTextColor(R.id.tv_num, R.color.app_color_B5BDC8);
                } else if (status == 3) {
                    if (punchCardInfo.getType()==1){
                        holder.setText(R.id.tv_type, "早起打卡-打卡成功-结算成功");
                    }else {
                        holder.setText(R.id.tv_type, "早睡打卡-打卡成功-结算成功");
                    }
                    holder.setText(R.id.tv_num, "+"+ComUtil.decimalFormat(punchCardInfo.getAwardMoney())+"金币");
                    holder.setTextColor(R.id.tv_num, R.color.app_color_FF3131);
                }
                holder.setText(R.id.tv_date, punchCardInfo.getAwardTime());
                holder.setVisible(R.id.tv_remark, false);
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);
        lrv.setFooterViewColor(R.color.color_blue, R.color.text_gray, R.color.elegant_bg);
        lrv.setHeaderViewColor(R.color.color_blue, R.color.text_gray, R.color.elegant_bg);
        // Pull-to-refresh restarts from page 1 and replaces the list.
        lrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageData();
            }
        });
        lrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request, so a load-more from page 1 asks for page
                // 2, and refreshComplete later receives 2.
                isLoadMore = true;
                currentPage++;
                getOrderList();
            }
        });
    }

    /**
     * Sets the refresh flag and rewinds to page 1 before requesting; used on first open and on
     * pull-to-refresh.
     */
    private void getFirstPageData() {
        isDownRefesh = true;
        currentPage = 1;
        getOrderList();
    }


    private void getOrderList() {
        // The page number and a fixed page size of 20 are sent as strings; both trailing flags are
        // false for every list request.
        getPresenter().getPunchCardIncome(currentPage + "", "20", false, false);
    }

    /**
     * Runs after every list response; lrv is null once unbind has cleared the bindings, so a late
     * response returns early.
     */
    private void refreshData() {
        if (lrv == null) return;
        // Ends the header or footer animation with the current page, then redraws from mData; both
        // flags are cleared so the next response is read on its own terms.
        lrv.refreshComplete(currentPage);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        isDownRefesh = false;
        isLoadMore = false;
    }

    /**
     * One handler for the back button and the sign-up button, wired by the click annotation.
     */
    @OnClick({R.id.iv_back,R.id.btn_jion_punch_card})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_jion_punch_card:
                showJoinPunchDialog();
                break;
        }
    }

    @Override
    public PunchCardIncomeActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_profit_data_activity;
    }

    @Override
    public void getPunchCardIncome(BaseResponse<List<PunchCardInfo>> punchCardIncome) {
        // An empty response shows the 'no income' layout only on a first-page load or while mData is empty.
        if (punchCardIncome.getData().size()==0 && (isDownRefesh || mData.isEmpty())){
            layout_no_income.setVisibility(View.VISIBLE);
            layout_has_income.setVisibility(View.GONE);
        }else {
            layout_no_income.setVisibility(View.GONE);
            layout_has_income.setVisibility(View.VISIBLE);
        }
        // A refresh replaces the list and a load-more appends to it. Example: page 1 holds 20
        // rows, load-more asks for page 2 and gets 0 rows; mData is not empty, so the income
        // layout stays visible and mData keeps its 20 rows. A response with neither flag set
        // leaves mData unchanged.
        if (isDownRefesh) {
            mData.clear();
            mData.addAll(punchCardIncome.getData());
        } else if (isLoadMore) {
            mData.addAll(punchCardIncome.getData());
        }
        refreshData();
    }

    @Override
    public void joinPunchCard(BaseResponse baseResponse) {
        // Code 200 closes any open dialog and confirms the sign-up. Code 1000 closes it and opens
        // the lack-of-coins dialog. Any other code shows the server message and leaves the sign-up
        // dialog open.
        if (baseResponse.getCode()==200){
            dissmissDialog();
            ToastUtil.showToast(this,"报名成功，明天记得上线打卡哦");
        }else if (baseResponse.getCode()==1000){
            dissmissDialog();
            showLackCurrencyDialog();
        }else {
            ToastUtil.showToast(this,baseResponse.getMsg());
        }
    }
    /**
     * 报名提醒
     */
    private void showJoinPunchDialog() {
        // A new dialog is built on every tap and stored, so dissmissDialog can close it.
        joinPunchDialog = new JoinPunchDialog(this, new DialogParameterListener() {
            @Override
            public void onSure(Object o) {
                // Hours 0 to 11 send type "1" and the rest send "2", matching the two punch types
                // in the list. For example, at hour 9 the type is "1" and at hour 21 it is "2".
                // The dialog's value goes through String.valueOf, so null becomes "null".
                int hour = ComUtil.getHour();
                if (hour >= 0 && hour < 12) {
                   getPresenter().joinPunchCard(String.valueOf(o),"1",true,false);
                } else {
                    getPresenter().joinPunchCard(String.valueOf(o),"2",true,false);
                }
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });
        joinPunchDialog.show();
    }

    /**
     * 金币不足
     */
    private void showLackCurrencyDialog() {
        // Confirming opens the quick game screen; cancelling closes both dialogs.
        lackCurrencyDialog = new LackCurrencyDialog(this, new DialogListener() {
            @Override
            public void onSure() {
                gotoOneCashActivity();
            }

            @Override
            public void onCancel() {
                dissmissDialog();
            }
        });
        lackCurrencyDialog.show();
    }

    /**
     * Dismisses whichever of the two dialogs has been created; each is checked because either may
     * be the one open.
     */
    private void dissmissDialog() {
        if (joinPunchDialog != null) {
            joinPunchDialog.dismiss();
        }
        if (lackCurrencyDialog != null) {
            lackCurrencyDialog.dismiss();
        }
    }

    /**
     * 快速游戏
     */
    private void gotoOneCashActivity() {
        // Starts QuickGameActivity with a TYPE extra of 0; this screen is not finished, so it
        // stays on the back stack.
        Intent intent = new Intent(this, QuickGameActivity.class);
        intent.putExtra("TYPE", 0);
        startActivity(intent);
    }
}
