/*
 * Shows a paged, pull-to-refresh list of games whose category comes from the "TYPE" intent extra,
 * with a banner header for type 0 only. init binds the views, builds the list, and calls
 * getFirstPageData. That method resets to page 1 and asks the presenter through getOrderList,
 * while load-more raises currentPage and asks again. Results come back in gameList, which uses the
 * status code to put them in the banner list mDataTop or the main list mData. refreshData then
 * pushes both lists to the widgets. The isDownRefesh and isLoadMore flags are set before a request
 * and cleared in refreshData, and they decide whether a list response replaces mData or extends
 * it.
 */
package com.albetec.jxz.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.jxz.adapter.GameAdapter;
import com.albetec.jxz.contract.GameActivityCon;
import com.albetec.jxz.presenter.GameActivityPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends BaseActivity<GameActivityCon.View, GameActivityCon.Presenter> implements GameActivityCon.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lrv)
    RecyclerView lrv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MZBannerView banner;
    private GameAdapter gameAdapter;
    private View viewHead;

    /**
     * Set by the load-more listener and cleared in refreshData; tells gameList to append to mData.
     */
    private boolean isLoadMore = false;
    /**
     * Set by getFirstPageData and cleared in refreshData; tells gameList to replace mData and
     * tells getOrderList to also fetch the banner.
     */
    private boolean isDownRefesh = false;
    /**
     * Page number sent with list requests; starts at 1 and is reset to 1 on every refresh.
     */
    private int currentPage = 1;

    /**
     * Main list shared with gameAdapter; item clicks index into it.
     */
    private List<GameInfo> mData = new ArrayList<>();
    /**
     * Banner items; banner page clicks index into this list, so it must stay the list handed to
     * banner.setPages.
     */
    private List<GameInfo> mDataTop = new ArrayList<>();

    private int type = 0;//0官方推荐/1经典手游

    @Override
    public GameActivityCon.Presenter createPresenter() {
        return new GameActivityPre(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public GameActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(GameActivity.this,true);
        ButterKnife.bind(this);
        // A value other than 0 or 1 leaves the title unset, and getOrderList then sends no request
        // at all.
        type = getIntent().getIntExtra("TYPE", 0);
        // The header is inflated without a parent and attached only for type 0, but banner is
        // still set up and fed in setBanners for every type.
        viewHead = LayoutInflater.from(this).inflate(R.layout.layout_head_game, null, false);
        banner = viewHead.findViewById(R.id.banner);
        banner.setIndicatorRes(R.mipmap.ic_indicator_nor, R.mipmap.ic_indicator_press);
        banner.setIndicatorVisible(false);
        banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // position indexes mDataTop, which matches because setBanners builds the pages
                // from that same list.
                GameSDKUtils.gotoDetail(GameActivity.this, GameActivity.this, mDataTop.get(position));
            }
        });

        switch (type) {
            case 0:
                tvTitle.setText("官方推荐");
                break;
            case 1:
                tvTitle.setText("经典手游");
                break;
        }
        // The adapter and listeners must exist before the first request, so that the response has
        // an adapter to fill.
        initLRecyclerVeiw();
        getFirstPageData();
    }

    private void initLRecyclerVeiw() {
        gameAdapter = new GameAdapter(this);
        gameAdapter.setDatas(mData);
        // Only the recommended category shows the banner header.
        if (type == 0) {
            gameAdapter.setHeaderView(viewHead);
        }
        lrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lrv.setAdapter(gameAdapter);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getFirstPageData();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isLoadMore = true;
                // The page advances before the request, e.g. from 1 to 2 on the first load-more;
                // gameList then appends that page.
                currentPage++;
                getOrderList();
            }
        });
        gameAdapter.setOnItemClickListener(new GameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameSDKUtils.gotoDetail(GameActivity.this, GameActivity.this, mData.get(position));
            }

            @Override
            public void onHeadItemClick(View view, int position) {

            }
        });
    }

    private void getFirstPageData() {
        isDownRefesh = true;
        currentPage = 1;
        getOrderList();
    }

    /**
     * 2官方推荐/3经典手游/4轮播图
     */
    private void getOrderList() {
        switch (type) {
            case 0:
                // Type 0 asks for list code 2 at the current page. It asks for banner code 4, page
                // 1, only on a refresh, so load-more never reloads the banner. Each response
                // arrives separately in gameList.
                getPresenter().gameList("", "", 2, currentPage, false, false);
                if (isDownRefesh) {
                    //轮播图
                    getPresenter().gameList("", "", 4, 1, false, false);
                }
                break;
            case 1:
                getPresenter().gameList("", "", 3, currentPage, false, false);
                break;
        }
    }

    /**
     * Both indicators are ended whichever one was running. The flags are cleared so that later
     * list responses change mData only after a new request sets a flag again.
     */
    private void refreshData() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        gameAdapter.setDatas(mData);
        gameAdapter.notifyDataSetChanged();
        isDownRefesh = false;
        isLoadMore = false;

        // The banner pages are rebuilt from mDataTop after every list response as well.
        setBanners();
    }

    private void setBanners() {
        banner.setPages(mDataTop, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        banner.start();
        gameAdapter.setDatas(mData);
        gameAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void gameList(int status, BaseResponse<List<GameInfo>> baseInfo) {
        // An empty data list on a refresh leaves mData empty.
        List<GameInfo> mDatas = new ArrayList<>();
        for (GameInfo l : baseInfo.getData()) {
            mDatas.add(l);
        }
        // Code 4 is the banner request; any other code is treated as the main list.
        if (4 == status) {
            //轮播图
            mDataTop.clear();
            mDataTop.addAll(mDatas);
            setBanners();
        } else {
            // For example, a refresh that returns 10 items replaces mData with those 10, and a
            // load-more that returns 10 more brings it to 20. If neither flag is set, mData is
            // left unchanged, but refreshData still runs.
            if (isDownRefesh) {
                mData.clear();
                mData.addAll(mDatas);
            } else if (isLoadMore) {
                mData.addAll(mDatas);
            }

            refreshData();
        }

    }

    @Override
    public void nearTryGame(BaseResponse<List<GameInfo>> item) {

    }

    @Override
    public void queryHotSearchGame(BaseResponse<List<String>> strings) {

    }

    /**
     * Holder for one banner page: createView inflates the page and keeps its views, and onBind
     * fills them from one GameInfo.
     */
    public static class BannerViewHolder implements MZViewHolder<GameInfo> {
        private ImageView igv;
        private TextView tvTitle;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_game_banner, null);
            igv = view.findViewById(R.id.igv);
            tvTitle = view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void onBind(Context context, int position, GameInfo taskEntity) {
            // 数据绑定
            Glide.with(context).load(taskEntity.getIcon()).into(igv);
            // The caption is a fixed prefix, then the formatted maximum profit, then the item's
            // unit.
            tvTitle.setText("最高赚取" + ComUtil.decimalFormat(taskEntity.getMaxProfit()) + taskEntity.getUnit());
        }
    }
}
