/*
 * Lists the user's income and payment records with pull-to-refresh and load-more, and shows the
 * two totals above them. A refresh goes through getFirstPageData, which resets currentPage to 1
 * and requests both the totals and page 1. Load-more raises currentPage and requests that page.
 * Results come back through sumPayAndIncome and orderListAll, and orderListAll uses currentPage to
 * decide whether to clear the list or append to it. The page counter is therefore the state that
 * ties requests to their responses.
 */
package com.albetec.jxz.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.contract.OrderDetailActivityCon;
import com.albetec.jxz.presenter.OrderDetailActivityPre;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.CommonInfo;
import com.albetec.lib_common.bean.OrderInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's incomes and payments together, page by page, under their totals.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailActivityCon.View, OrderDetailActivityCon.Presenter>
        implements OrderDetailActivityCon.View, View.OnClickListener {

    /**
     * Kept as a field because orderListAll must tell it when a refresh or load finishes.
     */
    private LRecyclerView lrv;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Backs the inner adapter; orderListAll edits it in place and notifies the wrapping
     * LRecyclerViewAdapter.
     */
    private ArrayList<OrderInfo> mData = new ArrayList<>();
    /**
     * The page of the last request, starting at 1; each load-more raises it by one before asking.
     */
    private int currentPage = 1;

    @Override
    public OrderDetailActivityCon.Presenter createPresenter() {
        return new OrderDetailActivityPre(this);
    }

    @Override
    public OrderDetailActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_order_detail;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ((TextView) findViewById(R.id.tv_title)).setText("收支明细");
        findViewById(R.id.iv_back).setOnClickListener(this);
        lrv = (LRecyclerView) findViewById(R.id.lrv);
        lrv.setLayoutManager(new LinearLayoutManager(this));
        RecyclerAdapter<OrderInfo> adapter = new RecyclerAdapter<OrderInfo>(this, mData, R.layout.layout_item_order) {
            @Override
            public void convert(RecycleHolder holder, OrderInfo orderInfo, int position) {
                holder.setVisible(R.id.tv_status, false);
                // 0 is a payment, 1 an income, as on the income screen.
                boolean income = orderInfo.getPayOrIncome() == 1;
                // Any value other than 1, not only 0, shows as 支出 with a minus sign before the
                // formatted money.
                holder.setText(R.id.tv_type, income ? "收益" : "支出");
                holder.setText(R.id.tv_num, (income ? "+" : "-") + ComUtil.decimalFormat(orderInfo.getMoney()) + "金币");
                holder.setText(R.id.tv_date, orderInfo.getCreateTime());
                holder.setText(R.id.tv_remark, orderInfo.getRemark());
            }
        };
        // LRecyclerView is given its own adapter wrapper around the row adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);
        lrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageData();
            }
        });
        lrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Trace: after page 1, a load-more sets currentPage to 2 before the request, so
                // the response is appended instead of clearing the list.
                currentPage++;
                // An empty payOrIncome asks for both kinds.
                getPresenter().orderListAll("", currentPage, false, false);
            }
        });
        getFirstPageData();
    }

    /**
     * Resets paging and reloads the totals too, so a pull-to-refresh updates both the header
     * figures and the list.
     */
    private void getFirstPageData() {
        currentPage = 1;
        getPresenter().sumPayAndIncome(false, false);
        getPresenter().orderListAll("", currentPage, false, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void sumPayAndIncome(BaseResponse<CommonInfo> info) {
        ((TextView) findViewById(R.id.tv_income)).setText(ComUtil.decimalFormat(info.getData().getSumIncome()) + "金币");
        ((TextView) findViewById(R.id.tv_pay)).setText(ComUtil.decimalFormat(info.getData().getSumPay()) + "金币");
    }

    @Override
    public void orderListAll(BaseResponse<List<OrderInfo>> listBaseResponse) {
        // Only a page-1 answer clears the list. For example, a refresh after three pages sets
        // currentPage to 1, so the three old pages are dropped and the first page is filled again.
        if (currentPage == 1) {
            mData.clear();
        }
        mData.addAll(listBaseResponse.getData());
        // Ends the refresh or load-more state for this request before the list is redrawn.
        lrv.refreshComplete(currentPage);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }
}
