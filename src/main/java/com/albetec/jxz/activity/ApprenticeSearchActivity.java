/*
 * Lets the user search related users by typed text and lists the matches with ID, name, total,
 * daily income and overall income. Nothing is fetched when the screen opens. A tap on tv_search
 * with non-empty trimmed text, or a pull-to-refresh, sets isDownRefesh and calls the presenter.
 * The presenter's getUserRelationList callback fills mData, and refreshData then ends the
 * indicator and resets both flags. Every request asks for page 1 with the stored search text, and
 * load-more is switched off right after its listener is attached.
 */
package com.albetec.jxz.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ApprenticeSearchActivity extends BaseActivity<ApprenticeActivityCon.View, ApprenticeActivityCon.Presenter> implements ApprenticeActivityCon.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    private boolean isLoadMore = false;
    private boolean isDownRefesh = false;
    /**
     * Starts at 0 and is reset to 0; the code only passes it to refreshComplete, because every
     * request uses page 1.
     */
    private int currentPage = 0;
    private ArrayList<UserInfo> mData = new ArrayList<>();
    private RecyclerAdapter<UserInfo> adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Last search text taken from etSearch; pull-to-refresh reuses it, so a refresh before any
     * search sends an empty query.
     */
    private String search = "";

    @Override
    public ApprenticeActivityCon.Presenter createPresenter() {
        return new ApprenticeActivityPre(this);
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        tvTitle.setText("徒弟详情");
        initLRecyclerVeiw();
    }

    @Override
    public ApprenticeActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apprentice_search;
    }

    private void initLRecyclerVeiw() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lrv.setLayoutManager(manager);
        lrv.setRefreshProgressStyle(23);
        lrv.setArrowImageView(R.mipmap.news_renovate);
        lrv.setLoadingMoreProgressStyle(22);
        adapter = new RecyclerAdapter<UserInfo>(this, mData, R.layout.layout_item_apprentice) {
            @Override
            public void convert(RecycleHolder holder, UserInfo userInfo, int position) {
                holder.setText(R.id.tv_id, "ID:" + userInfo.getUid());
                holder.setText(R.id.tv_name, userInfo.getName());
                holder.setText(R.id.tv_num, userInfo.getTotal());
                // Pattern "0" prints whole numbers only, so an income of "12.6" shows as 13金币. The
                // text must parse as a double, or Double.valueOf throws NumberFormatException.
                DecimalFormat decimalFormat = new DecimalFormat("0");
                if (!ComUtil.isEmpty(userInfo.getIncome())) {
                    String income = decimalFormat.format(Double.valueOf(userInfo.getIncome())) + "金币";
                    holder.setText(R.id.tv_income2, income);
                } else {
                    // Empty values set an empty string, so a reused row does not keep the previous
                    // user's amount.
                    holder.setText(R.id.tv_income2, "");
                }
                if (!ComUtil.isEmpty(userInfo.getDayIncome())) {
                    String dayIncome = decimalFormat.format(Double.valueOf(userInfo.getDayIncome())) + "金币";
                    holder.setText(R.id.tv_income1, dayIncome);
                } else {
                    holder.setText(R.id.tv_income1, "");
                }
                // An empty address clears the recycled image and shows the placeholder.
                holder.setGlideImage(R.id.iv_head, userInfo.getAvatar(), R.mipmap.ic_game, ApprenticeSearchActivity.this);
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);
        lrv.setFooterViewColor(R.color.color_blue, R.color.text_gray, R.color.elegant_bg);
        lrv.setHeaderViewColor(R.color.color_blue, R.color.text_gray, R.color.elegant_bg);
        lrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getFirstPageData();
            }
        });
        lrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                currentPage++;
                getOrderList();
            }
        });
        // With load-more off, responses normally take the refresh path and replace the rows.
        lrv.setLoadMoreEnabled(false);
    }


    private void getFirstPageData() {
        isDownRefesh = true;
        currentPage = 0;
        getOrderList();
    }

    private void getOrderList() {
        // The page number is fixed at 1 whatever currentPage holds; the search text goes first.
        getPresenter().getUserRelationList(search,1,false,false);
    }

    /**
     * Only ends the indicator and notifies the adapter; there is no empty-state view, so an empty
     * result just shows no rows.
     */
    private void refreshData() {
        if (lrv == null) {
            return;
        }
        lrv.refreshComplete(currentPage);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        isDownRefesh = false;
        isLoadMore = false;
    }

    @Override
    @OnClick({
            R.id.iv_back,
            R.id.tv_search
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search = etSearch.getText().toString().trim();
                // Blank input is ignored, which keeps the previous results and query.
                if (!ComUtil.isEmpty(search)){
                    getFirstPageData();
                }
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
        // Replaces the rows on a search or refresh and appends on load-more; with neither flag
        // set, the rows stay as they are.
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
