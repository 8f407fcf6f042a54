/*
 * Shows a paged list of related users with their income, date, name and avatar, under a header
 * with the total income. init binds the views, builds the list and asks the presenter for page 1.
 * The presenter answers through getUserRelationList. That callback reads the isDownRefesh and
 * isLoadMore flags, which are set just before each request, to decide whether to replace or append
 * rows. refreshData then switches between the list and the empty placeholder, ends the loading
 * indicator and clears both flags.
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

public class ApprenticeIncomeActivity extends BaseActivity<ApprenticeActivityCon.View, ApprenticeActivityCon.Presenter> implements ApprenticeActivityCon.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    /**
     * Set by onLoadMore and cleared in refreshData; it tells the response callback to append the
     * new page rather than replace the rows.
     */
    private boolean isLoadMore = false;
    private boolean isDownRefesh = false;
    /**
     * Page number sent with every request, starting at 1; a refresh resets it to 1 and each
     * load-more adds one, so after two load-mores it is 3.
     */
    private int currentPage = 1;
    /**
     * Same list object the adapter was given; it is changed in place so notifyDataSetChanged picks
     * up the new rows.
     */
    private ArrayList<UserInfo> mData = new ArrayList<>();
    private RecyclerAdapter<UserInfo> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.ll_default_data)
    LinearLayout ll_default_data;
    @BindView(R.id.rl_list)
    RelativeLayout rl_list;
    /**
     * Total income text from the latest response; when it is empty the header shows ￥-- instead of
     * a converted amount.
     */
    private String apprenticeSumIncome = "";

    @Override
    public ApprenticeActivityCon.Presenter createPresenter() {
        return new ApprenticeActivityPre(this);
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        // Binding must come before the title and initLRecyclerVeiw, which both use bound views.
        ButterKnife.bind(this);
        tvTitle.setText("徒弟提成收益");
        initLRecyclerVeiw();
        // The list stays empty until the presenter answers through getUserRelationList.
        getFirstPageData();
    }

    @Override
    public ApprenticeActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_profit;
    }

    private void initLRecyclerVeiw() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lrv.setLayoutManager(manager);
        lrv.setRefreshProgressStyle(23);
        lrv.setArrowImageView(R.mipmap.news_renovate);
        lrv.setLoadingMoreProgressStyle(22);
        adapter = new RecyclerAdapter<UserInfo>(this, mData, R.layout.layout_item_my_sub_profit) {
            @Override
            public void convert(RecycleHolder holder, UserInfo userInfo, int position) {
                // Income goes through ComUtil.decimalFormat and gets the 金币 suffix.
                holder.setText(R.id.tv_num, ComUtil.decimalFormat(userInfo.getIncome()) + "金币");
                holder.setText(R.id.tv_date, userInfo.getBirthday());
                // Rows whose name is empty show the uid instead.
                if (ComUtil.isEmpty(userInfo.getName())) {
                    holder.setText(R.id.tv_name, userInfo.getUid());
                } else {
                    holder.setText(R.id.tv_name, userInfo.getName());
                }
                if (!ComUtil.isEmpty(userInfo.getAvatar())) {
                    holder.setGlideImage(R.id.iv_icon, userInfo.getAvatar(), R.mipmap.ic_game, ApprenticeIncomeActivity.this);
                }
            }
        };
        // The wrapper adapter is what gives the list its pull-to-refresh header and load-more
        // footer.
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
                // The flag is set before the page is bumped and requested, so the response is
                // appended.
                isLoadMore = true;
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
     * Sends an empty first argument, currentPage and two false flags; the result arrives later in
     * getUserRelationList.
     */
    private void getOrderList() {
        getPresenter().getUserRelationList("",currentPage,false,false);
    }

    private void refreshData() {
        // Shows the placeholder layout instead of the list when no rows are held, for example
        // after a refresh returned an empty page.
        if (mData.isEmpty()) {
            rl_list.setVisibility(View.GONE);
            ll_default_data.setVisibility(View.VISIBLE);
        } else {
            rl_list.setVisibility(View.VISIBLE);
            ll_default_data.setVisibility(View.GONE);
        }
        // Returns early once the views are unbound, which leaves both flags set.
        if (lrv == null) {
            return;
        }
        // Ends the header or footer loading indicator, passing it currentPage.
        lrv.refreshComplete(currentPage);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        // Both flags are cleared, so a later response with neither flag set leaves mData
        // unchanged.
        isDownRefesh = false;
        isLoadMore = false;
    }

    @Override
    @OnClick({
            R.id.iv_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getMyApprentices(BaseResponse<InviteFriendsDataInfo> infoBaseResponse) {

    }

    @Override
    public void getUserRelationList(BaseResponse<InviteFriendsDataInfo> infoBaseResponse) {
            // The total income header is updated on every response, whether it came from a refresh
            // or a load-more.
            apprenticeSumIncome = infoBaseResponse.getData().getTotalIncome();
            if (!ComUtil.isEmpty(apprenticeSumIncome)) {
                tvIncome.setText("￥" + ComUtil.coinToRMB(apprenticeSumIncome));
            } else {
                tvIncome.setText("￥--");
            }
            // A refresh replaces all rows with the new page, and a load-more appends it.
            if (isDownRefesh) {
                mData.clear();
                mData.addAll(infoBaseResponse.getData().getTopList());
            } else if (isLoadMore) {
                mData.addAll(infoBaseResponse.getData().getTopList());
            }
            refreshData();
    }

    @Override
    public void getUserLevelVIPIncome(BaseResponse<List<OrderInfo>> infoBaseResponse) {

    }
}
