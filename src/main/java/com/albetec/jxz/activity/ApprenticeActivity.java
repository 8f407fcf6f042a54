/*
 * Shows the user's apprentices and their earnings as a paged list with pull-to-refresh. init
 * builds the list and asks for page 1. A refresh resets the page and sets isDownRefesh, and
 * load-more advances the page and sets isLoadMore; both go to the presenter's getMyApprentices.
 * Its callback shows the total income, then replaces or appends rows according to those flags.
 * Finally refreshData switches between the list and the empty view and clears both flags.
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
import com.albetec.jxz.contract.ApprenticeActivityCon;
import com.albetec.jxz.presenter.ApprenticeActivityPre;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.InviteFriendsDataInfo;
import com.albetec.lib_common.bean.OrderInfo;
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ApprenticeActivity extends BaseActivity<ApprenticeActivityCon.View, ApprenticeActivityCon.Presenter> implements ApprenticeActivityCon.View {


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

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private boolean isLoadMore = false;
    private boolean isDownRefesh = false;
    private int currentPage = 1;
    /**
     * The same list instance is given to the adapter, so changing it and notifying the wrapper
     * adapter is how rows update.
     */
    private ArrayList<UserInfo> mData = new ArrayList();
    private RecyclerAdapter<UserInfo> adapter;

    private String apprenticeSumIncome="";

    @Override
    public ApprenticeActivityCon.Presenter createPresenter() {
        return new ApprenticeActivityPre(this);
    }

    @Override
    public ApprenticeActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_profit;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        tvTitle.setText("徒弟收益");

        initLRecyclerVeiw();
        getFirstPageData();
    }


    private void initLRecyclerVeiw() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lrv.setLayoutManager(manager);
        lrv.setRefreshProgressStyle(23);
        lrv.setArrowImageView(R.mipmap.news_renovate);
        lrv.setLoadingMoreProgressStyle(22);
        adapter = new RecyclerAdapter<UserInfo>(this, mData, R.layout.layout_item_my_sub) {

            @Override
            public void convert(RecycleHolder holder, UserInfo item, int position) {
                // Income is converted with coinToRMB and shown with a "+" sign and a yuan suffix;
                // the date cell shows the item's birthday field.
                holder.setText(R.id.tv_price,"+"+ ComUtil.coinToRMB(item.getIncome())+"元");
                holder.setText(R.id.tv_num,"已完成"+item.getTotal()+"个任务");
                holder.setText(R.id.tv_date,item.getBirthday());
                // Falls back to the uid when the name is empty; the avatar is loaded only when its
                // URL is non-empty.
                if(ComUtil.isEmpty(item.getName())){
                    holder.setText(R.id.tv_name,item.getUid());

                }else{
                    holder.setText(R.id.tv_name,item.getName());
                }
                if(!ComUtil.isEmpty(item.getAvatar())){
                    holder.setGlideImage(R.id.iv_icon,item.getAvatar(),R.mipmap.ic_game,ApprenticeActivity.this);
                }
            }
        };

        //setAdapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);

        lrv.setFooterViewColor(R.color.color_blue, R.color.text_gray, R.color.common_white);
        lrv.setHeaderViewColor(R.color.color_blue, R.color.text_gray, R.color.common_white);
        lrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageData();
            }
        });

        lrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag and page are set before the request, so the callback appends page 2
                // after page 1, and so on.
                isLoadMore = true;
                currentPage++;
                getOrderList();
            }
        });

    }

    private void getFirstPageData() {
        // Page goes back to 1 and the callback will clear the list before adding results.
        isDownRefesh = true;
        currentPage = 1;
        getOrderList();
    }


    private void getOrderList() {
        // Passes an empty first argument and the current page; the two booleans are passed through
        // unchanged.
        getPresenter().getMyApprentices("",currentPage,false,false);
    }


    private void refreshData() {
        // The empty-view toggle runs before the null check, so it still runs when lrv is null.
        if (mData.isEmpty()) {
            rl_list.setVisibility(View.GONE);
            ll_default_data.setVisibility(View.VISIBLE);
        } else {

            rl_list.setVisibility(View.VISIBLE);
            ll_default_data.setVisibility(View.GONE);
        }

        if (lrv == null) {
            return;
        }

        // Ends whichever spinner is showing, then redraws rows through the wrapper adapter.
        lrv.refreshComplete(currentPage);
        mLRecyclerViewAdapter.notifyDataSetChanged();

        // Both flags are cleared after every response, so the next response is classed only by the
        // request that caused it.
        isDownRefesh = false;
        isLoadMore = false;
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getMyApprentices(BaseResponse<InviteFriendsDataInfo> response) {

        // Reads getData() without a null check, so the response must carry data.
        apprenticeSumIncome=response.getData().getTotalIncome();

        // An empty total shows "￥--" instead of a converted amount.
        if(!ComUtil.isEmpty(apprenticeSumIncome)){
            tvIncome.setText("￥"+ComUtil.coinToRMB(apprenticeSumIncome));
        }else{
            tvIncome.setText("￥--");
        }

        // A refresh replaces the rows and a load-more appends. For example, 10 rows plus a second
        // page of 10 gives 20. If neither flag is set the rows stay as they are, but refreshData
        // still runs.
        if(isDownRefesh){
            mData.clear();
            mData.addAll(response.getData().getTopList());
        }else if(isLoadMore){
            mData.addAll(response.getData().getTopList());
        }

        refreshData();


    }

    /**
     * Required by the contract; this screen only requests getMyApprentices, so this is left empty.
     */
    @Override
    public void getUserRelationList(BaseResponse<InviteFriendsDataInfo> response) {

    }


    @Override
    public void getUserLevelVIPIncome(BaseResponse<List<OrderInfo>> response) {

    }


}
