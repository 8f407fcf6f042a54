/*
 * Shows the games the user tried recently. init binds the views, sets the title, builds the
 * RecyclerView with CommonMainGameAdapter over mData, and then asks the presenter for nearTryGame.
 * The nearTryGame callback replaces mData, pushes it into the adapter and switches between the
 * list and an empty-state layout. Tapping a row opens that game's detail page through
 * GameSDKUtils, using the row's index into mData. gameList and queryHotSearchGame belong to the
 * shared view contract and have empty bodies here.
 */
package com.albetec.jxz.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.albetec.jxz.R;
import com.albetec.jxz.adapter.CommonMainGameAdapter;
import com.albetec.jxz.contract.GameActivityCon;
import com.albetec.jxz.presenter.GameActivityPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TryGameActivity extends BaseActivity<GameActivityCon.View, GameActivityCon.Presenter> implements GameActivityCon.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_default_data)
    LinearLayout ll_default_data;
    @BindView(R.id.lrv)
    RecyclerView lrv;
    private CommonMainGameAdapter gameAdapter;
    /**
     * The click handler indexes into this list. Its indices match the adapter's data indices
     * because the adapter holds a copy with the same order.
     */
    private List<GameInfo> mData = new ArrayList<>();
    private List<GameInfo> mDataTop = new ArrayList<>();

    @Override
    public GameActivityCon.Presenter createPresenter() {
        return new GameActivityPre(this);
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        tvTitle.setText("最近试玩");

        // The adapter has to exist before the request is made, because the result callback writes
        // into it.
        initLRecyclerVeiw();
        getPresenter().nearTryGame(false, false);
    }

    private void initLRecyclerVeiw() {
        gameAdapter = new CommonMainGameAdapter(TryGameActivity.this);
        gameAdapter.setDatas(mData);
        lrv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lrv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new CommonMainGameAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // postion is the data index the adapter stored in the row's tag. This adapter has
                // no header, so it equals the RecyclerView position.
                GameSDKUtils.gotoDetail(TryGameActivity.this, TryGameActivity.this, mData.get(postion));
            }

            @Override
            public void onHeadItemClick(View view, int postion) {

            }
        });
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
    public void gameList(int index, BaseResponse<List<GameInfo>> result) {

    }

    @Override
    public void nearTryGame(BaseResponse<List<GameInfo>> result) {
        // mData now refers to the response list; setDatas copies its items into the adapter's own
        // list in the same order.
        mData = result.getData();
        gameAdapter.setDatas(mData);
        gameAdapter.notifyDataSetChanged();

        // An empty result, for example zero recent games, hides the RecyclerView and shows
        // ll_default_data; any non-empty result does the reverse.
        if (mData.isEmpty()) {
            ll_default_data.setVisibility(View.VISIBLE);
            lrv.setVisibility(View.GONE);
        } else {
            ll_default_data.setVisibility(View.GONE);
            lrv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryHotSearchGame(BaseResponse<List<String>> result) {

    }

    @Override
    public GameActivityCon.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_try_game;
    }
}
