/*
 * Shows a four-column grid of hot games fetched through the presenter and opens a game's detail
 * when a tile is tapped. init binds the views, builds the adapter over an empty list, then asks
 * for the list. The switch button asks again with its first flag set to true. Each response
 * replaces gameDatas and hands it to the adapter. The click listener reads gameDatas at tap time,
 * so a tapped position indexes the list the adapter last received.
 */
package com.albetec.jxz.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.adapter.QuickGameAdapter;
import com.albetec.jxz.contract.OneCashActivityCon;
import com.albetec.jxz.presenter.OneCashActivityPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own contract view, so createView returns this and presenter results arrive on the
 * callbacks below.
 */
public class QuickGameActivity extends BaseActivity<OneCashActivityCon.View, OneCashActivityCon.Presenter> implements OneCashActivityCon.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_game)
    RecyclerView rv_game;
    private QuickGameAdapter gameAdapter;
    private GridLayoutManager gameLayout;
    /**
     * Starts as an empty list so the adapter has data before the first response; getHotGameList
     * replaces it rather than filling it.
     */
    private List<GameInfo> gameDatas = new ArrayList<>();

    @Override
    public OneCashActivityCon.Presenter createPresenter() {
        return new OneCashActivityPre(this);
    }


    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        // Must run before tvTitle and rv_game are used.
        ButterKnife.bind(this);
        tvTitle.setText("快速游戏");
        initAdapter();
        // Requests page "1" with both flags false on first load.
        getPresenter().getHotGameList("1", false, false);
    }

    @OnClick({R.id.iv_back,R.id.ll_switch_game})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_switch_game://换一批
                // Requests the same page with the first flag true; the response replaces the
                // current grid.
                getPresenter().getHotGameList("1", true, false);
                break;
        }
    }

    private void initAdapter() {
        gameAdapter = new QuickGameAdapter(this);
        gameAdapter.setDatas(gameDatas);
        // Four tiles per row.
        gameLayout = new GridLayoutManager(this, 4);
        rv_game.setLayoutManager(gameLayout);
        rv_game.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new QuickGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the field rather than a captured list, so taps after a switch use the new
                // data.
                GameSDKUtils.gotoDetail(QuickGameActivity.this,QuickGameActivity.this,gameDatas.get(position));
            }

            @Override
            public void onHeadItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void getHotGameList(BaseResponse<List<GameInfo>> bannerResult) {
        // Replaces the field, then passes that same reference to the adapter, which keeps the
        // click lookup in step with what is shown.
        gameDatas = bannerResult.getData();
        gameAdapter.setDatas(gameDatas);
    }

    @Override
    public OneCashActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_quick_games;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getUserTryTaskProgress(BaseResponse<List<String>> baseResponse) {

    }

}
