/*
 * Shows the account's balance and income totals passed in through the launching Intent, and a
 * paged list of order records fetched through the presenter. init binds the views, fills in the
 * totals, sets up the LRecyclerView and requests page 1. Pull-to-refresh goes back to page 1, and
 * scrolling to the end moves to the next page. The flags isDownRefesh and isLoadMore record which
 * kind of request is in flight. orderList uses them to decide whether the returned page replaces
 * or extends mData, and refreshData then clears both flags.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.IncomeActivityCon;
import com.albetec.jxz.presenter.IncomeActivityPre;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.OrderInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.EventBusUtils;
import com.albetec.lib_common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeActivity extends BaseActivity<IncomeActivityCon.View, IncomeActivityCon.Presenter> implements IncomeActivityCon.View {

    @Override
    public IncomeActivityCon.View createView() {
        return this;
    }

    @Override
    public IncomeActivityCon.Presenter createPresenter() {
        return new IncomeActivityPre(this);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_income)
    TextView tvIncome;

    /**
     * Set by onLoadMore and cleared by refreshData; while true, the next orderList response is
     * appended to mData.
     */
    private boolean isLoadMore = false;
    /**
     * Set by getFirstPageData and cleared by refreshData; orderList checks it before isLoadMore,
     * so a refresh response always replaces the list.
     */
    private boolean isDownRefesh = false;
    /**
     * 1-based page number sent to the presenter; for example, two load-more scrolls after the
     * first load move it 1 to 2 to 3, and a refresh puts it back to 1.
     */
    private int currentPage = 1;
    private RecyclerAdapter<OrderInfo> adapter;
    /**
     * Backing list handed to the adapter; it is changed in place, so the adapter sees new rows
     * without being rebuilt.
     */
    private ArrayList<OrderInfo> mData = new ArrayList<>();
    private String balance;
    private String income;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        // 更改状态栏字体颜色
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        tvTitle.setText("收益界面");
        balance = getIntent().getStringExtra("BALANCE");
        income = getIntent().getStringExtra("INCOME");
        // Each total is shown only when its extra is non-empty; otherwise the layout's own text
        // stays.
        if (!ComUtil.isEmpty(balance)) {
            tvBalance.setText(ComUtil.decimalFormat(balance) + "金币");
        }
        if (!ComUtil.isEmpty(income)) {
            tvIncome.setText(ComUtil.decimalFormat(income) + "金币");
        }
        // The list is set up before getFirstPageData runs, because the response path refreshes lrv
        // and mLRecyclerViewAdapter.
        initLRecyclerVeiw();
        getFirstPageData();
    }

    private void initLRecyclerVeiw() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lrv.setLayoutManager(manager);
        //设置头部加载样式
        lrv.setRefreshProgressStyle(23);
        //设置箭头图片
        lrv.setArrowImageView(R.mipmap.news_renovate);
        lrv.setLoadingMoreProgressStyle(22);

        // convert fills one row with the status hidden. A payOrIncome of 0 shows 支出 with a minus
        // sign, and 1 shows 收益 with a plus sign, for example "+" then the formatted money then
        // "金币". Any other value skips both the type and amount setText calls.
        adapter = new RecyclerAdapter<OrderInfo>(this, mData, R.layout.layout_item_order) {
            @Override
            public void convert(RecycleHolder holder, final OrderInfo orderInfo, int position) {
                holder.setVisible(R.id.tv_status, false);
                switch (orderInfo.getPayOrIncome()) {
                    case 0:
                        // 支出
                        holder.setText(R.id.tv_type, "支出");
                        holder.setText(R.id.tv_num, "-" + ComUtil.decimalFormat(orderInfo.getMoney()) + "金币");
                        break;
                    case 1:
                        // 收益
                        holder.setText(R.id.tv_type, "收益");
                        holder.setText(R.id.tv_num, "+" + ComUtil.decimalFormat(orderInfo.getMoney()) + "金币");
                        break;
                }
                holder.setText(R.id.tv_date, orderInfo.getCreateTime());
                holder.setText(R.id.tv_remark, orderInfo.getRemark());
            }
        };
        // lrv displays the wrapper adapter, so change notifications go through
        // mLRecyclerViewAdapter rather than adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);
        //设置底部加载文字提示
        lrv.setFooterViewColor(R.color.color_blue, R.color.text_gray, R.color.elegant_bg);
        lrv.setHeaderViewColor(R.color.color_blue, R.color.text_gray, R.color.elegant_bg);
        lrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                getFirstPageData();
            }
        });
        lrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                isLoadMore = true;
                // The page is incremented before the request so that getOrderList sends the next
                // page number.
                currentPage++;
                getOrderList();
            }
        });
    }

    private void getFirstPageData() {
        isDownRefesh = true;
        currentPage = 1;
        getOrderList();
    }

    /**
     * 获取账户收益明细
     */
    private void getOrderList() {
        // The string "1" and two false flags are passed as they stand; the result comes back
        // through orderList.
        getPresenter().orderList("1", currentPage, false, false);
    }

    private void refreshData() {
        // lrv is null once the view bindings are cleared, so a response that arrives after that
        // changes nothing.
        if (lrv == null) {
            return;
        }
        // Ends the refresh or load-more indicator, then redraws the wrapped list.
        lrv.refreshComplete(currentPage);
        mLRecyclerViewAdapter.notifyDataSetChanged();

        isDownRefesh = false;
        isLoadMore = false;
    }

    private void gotoOrderDetailActivity() {
        startActivity(new Intent(this, OrderDetailActivity.class));
    }

    @OnClick({R.id.iv_back, R.id.rl_income, R.id.rl_account_balance, R.id.btn_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_income:
                break;
            case R.id.rl_account_balance:
                break;
            case R.id.btn_more:
                // Sends message code 1001 through EventBusUtils before closing this screen.
                EventBusUtils.sendMessage(1001);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_income;
    }

    @Override
    public void orderList(BaseResponse<List<OrderInfo>> baseResponse) {
        // When neither flag is set the data is dropped, but refreshData still runs.
        if (isDownRefesh) {
            mData.clear();
            mData.addAll(baseResponse.getData());
        } else if (isLoadMore) {
            mData.addAll(baseResponse.getData());
        }
        refreshData();
    }
}
