/*
 * Shows the user's income records as a paged list with pull-to-refresh and load-more. The total
 * amount comes from the launching intent's "mySumIncome" extra. The records come from the
 * presenter's orderList request, whose answer arrives later in the orderList callback. The flags
 * isDownRefesh and isLoadMore mark which kind of request is in flight, so the callback knows
 * whether to replace or append to mData, and refreshData clears both once the list has been
 * updated. currentPage is shared by both paths: it is reset to 1 on refresh and advanced by one
 * before each load-more.
 */
package com.albetec.jxz.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.albetec.lib_common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeActivity extends BaseActivity<IncomeActivityCon.View,IncomeActivityCon.Presenter> implements IncomeActivityCon.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_default_data)
    LinearLayout ll_default_data;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;

    /**
     * These two flags are set before a request is sent and read when its result arrives; if
     * neither is set, the callback leaves mData untouched.
     */
    private boolean isLoadMore = false;
    private boolean isDownRefesh = false;
    private int currentPage = 1;
    private RecyclerAdapter<OrderInfo> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * The adapter is built over this same list, so changes to it only appear after
     * notifyDataSetChanged is called on the wrapper.
     */
    private ArrayList<OrderInfo> mData = new ArrayList<>();
    private String mySumIncome = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_profit;
    }

    @Override
    public IncomeActivityCon.Presenter createPresenter() {
        return new IncomeActivityPre(this);
    }

    @Override
    public IncomeActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        //透明状态栏，同时设置状态栏的字体颜色
        StatusBarUtils.with(this).init();
        //true就是黑色的字,改字体的颜色
        ComUtil.changeStatusBarTextColor(this,true);
        // Binding must happen before any bound view is touched, because those fields are null
        // until this call.
        ButterKnife.bind(this);
        tvTitle.setText("我的收益");

        mySumIncome = getIntent().getStringExtra("mySumIncome");
        // The total is written only when the extra is present and non-empty; otherwise the
        // layout's own text for tvIncome stays. The value goes through ComUtil.decimalFormat
        // before the unit is appended.
        if(!ComUtil.isEmpty(mySumIncome)){
            tvIncome.setText(ComUtil.decimalFormat(mySumIncome)+"金币");
        }

        initLRecyclerVeiw();

        // The first load uses the same path as a pull-down refresh, so its result replaces mData.
        getFirstPageData();
    }

    private void initLRecyclerVeiw() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lrv.setLayoutManager(manager);
        //设置下拉刷新Progress的样式
        lrv.setRefreshProgressStyle(23);
        //设置下拉刷新箭头
        lrv.setArrowImageView(R.mipmap.news_renovate);
        //设置上拉加载更多Progress的样式
        lrv.setLoadingMoreProgressStyle(22);

        // Each row shows the amount with a leading plus sign and the unit, followed by the
        // creation time and the remark of one OrderInfo.
        adapter = new RecyclerAdapter<OrderInfo>(this, mData, R.layout.layout_item_my_profit) {
            @Override
            public void convert(RecycleHolder holder, OrderInfo orderInfo, int position) {
                holder.setText(R.id.tv_num,"+"+ComUtil.decimalFormat(orderInfo.getMoney())+"金币");
                holder.setText(R.id.tv_date,orderInfo.getCreateTime());
                holder.setText(R.id.tv_remark,orderInfo.getRemark());
            }
        };

        // The wrapper adds the refresh header and load-more footer around the plain adapter, and
        // refreshData sends change notifications to this wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);

        //设置头部和底部加载视图的颜色
        lrv.setFooterViewColor(R.color.color_blue,R.color.text_gray, R.color.common_white);
        lrv.setHeaderViewColor(R.color.color_blue,R.color.text_gray, R.color.common_white);

        lrv.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh() {
                getFirstPageData();
            }
        });

        lrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // The page number is advanced before the request. For example, once page 1 has
                // loaded, the first load-more asks for page 2, the next for page 3.
                currentPage = currentPage + 1;

                getOrderList();
            }
        });
    }

    private void getFirstPageData(){
        isDownRefesh = true;
        currentPage = 1;

        getOrderList();
    }

    private void getOrderList(){
        // The first argument is the fixed string "1" and the page comes from currentPage; the
        // result arrives asynchronously in orderList, not as a return value.
        getPresenter().orderList("1",currentPage,false,false);
    }

    private void refreshData(){
        // A response that arrives when lrv is no longer bound is dropped here, and in that case
        // the flags are not reset.
        if(null == lrv){
            return;
        }
        // This ends whichever refresh or load-more indicator is showing, passing currentPage.
        lrv.refreshComplete(currentPage);
        // 刷新适配器数据
        mLRecyclerViewAdapter.notifyDataSetChanged();
        isDownRefesh = false;
        isLoadMore = false;
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void orderList(BaseResponse<List<OrderInfo>> response) {
        //如果是下拉刷新
        if(isDownRefesh){
            // On refresh the old rows are dropped first, so reloading page 1 replaces the list
            // instead of duplicating it.
            mData.clear();
            mData.addAll(response.getData());
        }

        //如果是加载更多
        else if(isLoadMore){
            mData.addAll(response.getData());
        }

        // This runs for every response and clears both flags, so a later response is not mistaken
        // for the same kind of request.
        refreshData();

        //显示无数据的默认页面
        if(mData.isEmpty()){
            rl_list.setVisibility(View.GONE);
            ll_default_data.setVisibility(View.VISIBLE);
        }
    }
}
