/*
 * Shows a paged, pull-to-refresh list of games under a row of category tabs, asking the presenter
 * for each page and merging every reply into one list that the adapter renders. init builds a
 * header with three featured slots, wires the adapter and the refresh callbacks, then loads page
 * one. A tab click changes category and isMain, clears the list and reloads. gameList is the
 * presenter's callback: on page one of the recommended tab it takes the first three games for the
 * header and the rest for the list, and isDownRefesh or isLoadMore decides whether the list is
 * replaced or extended. Visible time is reported on each hide, and the first show reads stored
 * identifiers and, once the phone-state permission is granted, stores device identifiers.
 */
package com.albetec.jxz.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.jxz.activity.GameCourseActivity;
import com.albetec.jxz.activity.GameSearchActivity;
import com.albetec.jxz.activity.TryGameActivity;
import com.albetec.jxz.activity.WebviewActivity;
import com.albetec.jxz.adapter.GameCenterAdapter;
import com.albetec.jxz.contract.GameCenterFragmentCon;
import com.albetec.jxz.presenter.GameCenterFragmentPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.lib_common.base.BaseLazyFragment;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.duoyou.DeviceIdUtils;
import com.albetec.lib_common.listener.DialogListener;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类: [游戏Fragment]
 */

public class GameFragment extends BaseLazyFragment<GameCenterFragmentCon.View, GameCenterFragmentCon.Presenter> implements GameCenterFragmentCon.View, View.OnClickListener {

    /**
     * Serves both pull-to-refresh and load more, so refreshData finishes both indicators whichever
     * gesture started the request.
     */
    @BindView(R.id.home_refreshLayout)
    SmartRefreshLayout home_refreshLayout;//刷新View

    /**
     * The same instance is handed to the adapter by setDatas. gameList changes it in place and
     * refreshData passes it again before notifying, so a clear() here only shows on screen at the
     * next notifyDataSetChanged.
     */
    private List<GameInfo> mDataGame = new ArrayList<>();
    private GameCenterAdapter gameAdapter;//游戏Adapter
    /**
     * Page sent to the presenter. getFirstData resets it to 1 and load more increments it before
     * asking. gameList reads it to decide whether the header slots are rebuilt, so it must still
     * hold the page the reply belongs to.
     */
    private int currentPage = 1;    //记录页码数
    /**
     * These two flags pick how gameList merges a reply. One is set before each request and both
     * are cleared in refreshData; if neither is set, the list is left unchanged.
     */
    private boolean isLoadMore = false; //是否是加载更多
    private boolean isDownRefesh = false;   //是否是下拉刷新

    @Override
    public GameCenterFragmentCon.Presenter createPresenter() {
        // The presenter gets the base class's mContext; createView returns this fragment as its
        // view.
        return new GameCenterFragmentPre(mContext);
    }

    @Override
    public void init(View view) {
        // The header is inflated without a parent so it can be given to the adapter on its own.
        // Its children are looked up by hand because ButterKnife.bind below binds only the
        // fragment's own view.
        viewHead = LayoutInflater.from(getContext()).inflate(R.layout.layout_new_head_game, null, false);
        ButterKnife.bind(this, view);
        ll_recommand_top = viewHead.findViewById(R.id.ll_recommand_top);
        tv_line = viewHead.findViewById(R.id.tv_line);
        tv_name_item2 = viewHead.findViewById(R.id.tv_name_item2);
        tv_price_item2 = viewHead.findViewById(R.id.tv_price_item2);
        tv_num_item2 = viewHead.findViewById(R.id.tv_num_item2);
        iv_icon_item2 = viewHead.findViewById(R.id.iv_icon_item2);
        tv_name_item1 = viewHead.findViewById(R.id.tv_name_item1);
        tv_price_item1 = viewHead.findViewById(R.id.tv_price_item1);
        tv_num_item1 = viewHead.findViewById(R.id.tv_num_item1);
        iv_icon_item1 = viewHead.findViewById(R.id.iv_icon_item1);
        tv_name_item3 = viewHead.findViewById(R.id.tv_name_item3);
        tv_price_item3 = viewHead.findViewById(R.id.tv_price_item3);
        tv_num_item3 = viewHead.findViewById(R.id.tv_num_item3);
        iv_icon_item3 = viewHead.findViewById(R.id.iv_icon_item3);
        rl_item1 = viewHead.findViewById(R.id.rl_item1);
        rl_item2 = viewHead.findViewById(R.id.rl_item2);
        rl_item3 = viewHead.findViewById(R.id.rl_item3);
        // All three header slots route to onClick, which maps each slot to the matching index in
        // threeGame.
        rl_item1.setOnClickListener(this);
        rl_item2.setOnClickListener(this);
        rl_item3.setOnClickListener(this);


        // The recommended tab starts selected: bold at size 16, the same state onClick1 sets for
        // ll_recommand, matching the defaults category "" and isMain 2.
        tv_tj_name.getPaint().setFakeBoldText(true);
        tv_tj_name.setTextSize(16);

        // The adapter and the refresh layout must be ready before the first request, because the
        // reply reaches refreshData, which uses both.
        initGameAdapter();
        getFirstData();
    }

    //记录首页展示时长
    private long lastPlayTime = -1l;

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts on resume as well as on becoming visible, so the reported span starts
        // at whichever came last.
        lastPlayTime = System.currentTimeMillis();
    }

    @Override
    public void onFragmentVisble() {
        super.onFragmentVisble();
        lastPlayTime = System.currentTimeMillis();
    }

    @Override
    public void onFragmentInVisible() {
        super.onFragmentInVisible();
        // Milliseconds since the last resume or visible event. Example: shown at 10000 and hidden
        // at 25000 reports the string "15000".
        long currentPlayTime = System.currentTimeMillis() - lastPlayTime;
        GameSDKUtils.saveUserOperationData(getContext(), "游戏界面", "曝光事件", currentPlayTime + "");
    }


    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        // Values saved earlier are restored on the first show only, before getDeviceId may replace
        // deviceId with a fresh value.
        oaidStr = SharedPreferencesUtil.getString(getContext(), "oaid", "");
        deviceId = SharedPreferencesUtil.getString(getContext(), "deviceId", "");
        getDeviceId();
    }

    private void initGameAdapter() {

        //adapter
        gameAdapter = new GameCenterAdapter(mContext);
        gameAdapter.setDatas(mDataGame);
        // The header is attached here, and refreshData re-attaches or removes it after each reply
        // according to isMain.
        gameAdapter.setHeaderView(viewHead);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvGame.setLayoutManager(layoutManager);
        rvGame.setAdapter(gameAdapter);
        //刷新
        home_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFirstData();
            }
        });
        //加载更多
        home_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more leaves isDownRefesh false so the reply is appended. Example: after
                // page 1, this asks for page 2 with the current category and isMain.
                isLoadMore = true;
                currentPage++;
                getPresenter().gameList(category, "", isMain, currentPage, false, false);
            }
        });

        gameAdapter.setOnItemClickListener(new GameCenterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position from the adapter is used directly as an index into mDataGame.
                GameSDKUtils.gotoDetail(getActivity(), getContext(), mDataGame.get(position));
            }

            // Header slots are handled by the rl_item listeners in onClick instead of here.
            @Override
            public void onHeadItemClick(View view, int position) {

            }
        });

    }

    /**
     * 获取刷新数据
     */
    private void getFirstData() {
        // Marks the next reply as a replacement of the list and restarts at page 1. init,
        // pull-to-refresh and every tab switch use this.
        isDownRefesh = true;
        currentPage = 1;
        getPresenter().gameList(category, "", isMain, currentPage, false, false);
    }

    /**
     * 游戏列表获取到数据
     *
     */
    private void refreshData() {
        // Both indicators are finished because this runs after either a refresh or a load more.
        home_refreshLayout.finishRefresh();
        home_refreshLayout.finishLoadMore();
        gameAdapter.setDatas(mDataGame);
        // Only isMain 2, the recommended tab, keeps the featured header; the other tabs set -1 and
        // get none.
        if (isMain == 2) {
            gameAdapter.setHeaderView(viewHead);
        } else {
            gameAdapter.setHeaderView(null);
        }


        gameAdapter.notifyDataSetChanged();
        // Both flags are cleared, so the next request must set one again before its reply can
        // change the list.
        isDownRefesh = false;
        isLoadMore = false;
    }


    private String deviceId = "";
    private String oaidStr = "";

    /**
     * 获取设备标识
     */
    private void getDeviceId() {
        // Nothing happens when the telephony service is missing.
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            String[] p = new String[]{Manifest.permission.READ_PHONE_STATE};
            int result = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE);
            // Without the permission it asks with request code 100 and reads nothing.
            // onRequestPermissionsResult calls this method again once access is granted, so
            // identifiers are read only on the granted path.
            if (result != PackageManager.PERMISSION_GRANTED) {//没有授予该权限
                //申请权限
                requestPermissions(p, 100);
            } else {
                // If the telephony id is null, the Settings.Secure ANDROID_ID value is used
                // instead.
                if (tm.getDeviceId() != null) {
                    deviceId = tm.getDeviceId();
                } else {
                    deviceId = Settings.Secure.getString(getContext().getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
                // Two IMEI slots and the MEID are joined with commas, for example "a,b,c", and
                // stored under "xwdeviceid".
                String xwdeviceID = DeviceIdUtils.getIMEI(getContext(), 0) + "," + DeviceIdUtils.getIMEI(getContext(), 1) + "," + DeviceIdUtils.getMEID(getContext());
                SharedPreferencesUtil.putString(getContext(), "xwdeviceid", xwdeviceID);
            }
            // When the permission is missing, this logs the value restored in onFragmentFirst,
            // because deviceId was not changed.
            LogUtils.i(deviceId);
        }
    }


    private LinearLayoutManager layoutManager;

    private void gotoGameSearchActivity() {
        startActivity(new Intent(getContext(), GameSearchActivity.class));
    }

    private int isMain = 2;
    private String category = "";

    @Override
    public void onClick(View v) {
        // Slots 1 to 3 map to indexes 0 to 2 of threeGame, which gameList refills on page one of
        // the recommended tab.
        switch (v.getId()) {
            case R.id.rl_item1:
                GameSDKUtils.gotoDetail(getActivity(), getContext(), threeGame.get(0));
                break;
            case R.id.rl_item2:
                GameSDKUtils.gotoDetail(getActivity(), getContext(), threeGame.get(1));
                break;
            case R.id.rl_item3:
                GameSDKUtils.gotoDetail(getActivity(), getContext(), threeGame.get(2));
                break;
        }
    }

    /**
     * Views bound by ButterKnife. Each tab case follows one pattern: a guard that skips a repeated
     * tap on the active tab, then selection styling, clearing the list and a reload.
     */
    @OnClick({R.id.iv_news_reward, R.id.ll_search, R.id.ll_recommand, R.id.ll_quick, R.id.iv_try_notice, R.id.ll_other, R.id.ll_yz, R.id.ll_sy, R.id.tv_try_game})
    public void onClick1(View view) {
        switch (view.getId()) {
            case R.id.iv_news_reward:
                // The click is recorded through GameSDKUtils before the web page opens;
                // WebviewActivity receives the address in the "URL" extra.
                GameSDKUtils.saveUserOperationData(getContext(), "校园大使招募", "点击事件", "1");
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("URL", "https://mp.weixin.qq.com/s/iITZJH5qB2ZgTeBGLSb4Ug");
                startActivity(intent);
                break;

            case R.id.tv_try_game:
                startActivity(new Intent(getContext(), TryGameActivity.class));
                break;

            case R.id.ll_search:
                gotoGameSearchActivity();
                break;


            case R.id.ll_recommand:
                // The recommended tab is identified by an empty category. Switching back shows the
                // header row and divider again, highlights this tab's indicator and bolds its name
                // at size 16 while the other names return to plain 14.
                if (!ComUtil.isEmpty(category)) {
                    category = "";
                    isMain = 2;
                    ll_recommand_top.setVisibility(View.VISIBLE);
                    tv_line.setVisibility(View.VISIBLE);
                    tv_recommend.setBackgroundResource(R.color.app_color_58A0FF);
                    tv_quick.setBackgroundResource(R.color.transparent_bg);
                    tv_yz.setBackgroundResource(R.color.transparent_bg);
                    tv_sy.setBackgroundResource(R.color.transparent_bg);
                    tv_other.setBackgroundResource(R.color.transparent_bg);
                    tv_tj_name.getPaint().setFakeBoldText(true);
                    tv_tj_name.setTextSize(16);
                    tv_quick_name.getPaint().setFakeBoldText(false);
                    tv_quick_name.setTextSize(14);
                    tv_sy_name.getPaint().setFakeBoldText(false);
                    tv_sy_name.setTextSize(14);
                    tv_yz_name.getPaint().setFakeBoldText(false);
                    tv_yz_name.setTextSize(14);
                    tv_qt_name.getPaint().setFakeBoldText(false);
                    tv_qt_name.setTextSize(14);
                    // Clearing before the request empties the backing list; the screen changes
                    // when the reply reaches refreshData.
                    mDataGame.clear();
                    getFirstData();
                }
                break;
            case R.id.iv_try_notice:
                Intent intent1 = new Intent(getContext(), GameCourseActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_quick:
                // A category tab sets its fixed category string and isMain -1, and it hides the
                // featured row and divider because those tabs show no header.
                if (!"捕鱼".equals(category)) {
                    category = "捕鱼";
                    isMain = -1;
                    ll_recommand_top.setVisibility(View.GONE);
                    tv_line.setVisibility(View.GONE);
                    tv_recommend.setBackgroundResource(R.color.transparent_bg);
                    tv_quick.setBackgroundResource(R.color.app_color_58A0FF);
                    tv_yz.setBackgroundResource(R.color.transparent_bg);
                    tv_sy.setBackgroundResource(R.color.transparent_bg);
                    tv_other.setBackgroundResource(R.color.transparent_bg);
                    tv_quick_name.getPaint().setFakeBoldText(true);
                    tv_quick_name.setTextSize(16);
                    tv_tj_name.getPaint().setFakeBoldText(false);
                    tv_tj_name.setTextSize(14);
                    tv_sy_name.getPaint().setFakeBoldText(false);
                    tv_sy_name.setTextSize(14);
                    tv_yz_name.getPaint().setFakeBoldText(false);
                    tv_yz_name.setTextSize(14);
                    tv_qt_name.getPaint().setFakeBoldText(false);
                    tv_qt_name.setTextSize(14);
                    mDataGame.clear();
                    getFirstData();
                }
                break;

            case R.id.ll_yz:
                // Same steps as the previous tab, with this tab's category and its indicator and
                // name highlighted.
                if (!"益智".equals(category)) {
                    category = "益智";
                    isMain = -1;
                    ll_recommand_top.setVisibility(View.GONE);
                    tv_line.setVisibility(View.GONE);
                    tv_recommend.setBackgroundResource(R.color.transparent_bg);
                    tv_quick.setBackgroundResource(R.color.transparent_bg);
                    tv_yz.setBackgroundResource(R.color.app_color_58A0FF);
                    tv_sy.setBackgroundResource(R.color.transparent_bg);
                    tv_other.setBackgroundResource(R.color.transparent_bg);
                    tv_quick_name.getPaint().setFakeBoldText(false);
                    tv_quick_name.setTextSize(14);
                    tv_tj_name.getPaint().setFakeBoldText(false);
                    tv_tj_name.setTextSize(14);
                    tv_sy_name.getPaint().setFakeBoldText(false);
                    tv_sy_name.setTextSize(14);
                    tv_yz_name.getPaint().setFakeBoldText(true);
                    tv_yz_name.setTextSize(16);
                    tv_qt_name.getPaint().setFakeBoldText(false);
                    tv_qt_name.setTextSize(14);
                    mDataGame.clear();
                    getFirstData();
                }
                break;
            case R.id.ll_sy:
                // Same steps, with this tab's category, indicator and name.
                if (!"手游".equals(category)) {
                    category = "手游";
                    isMain = -1;
                    ll_recommand_top.setVisibility(View.GONE);
                    tv_line.setVisibility(View.GONE);
                    tv_recommend.setBackgroundResource(R.color.transparent_bg);
                    tv_quick.setBackgroundResource(R.color.transparent_bg);
                    tv_yz.setBackgroundResource(R.color.transparent_bg);
                    tv_sy.setBackgroundResource(R.color.app_color_58A0FF);
                    tv_other.setBackgroundResource(R.color.transparent_bg);
                    tv_quick_name.getPaint().setFakeBoldText(false);
                    tv_quick_name.setTextSize(14);
                    tv_tj_name.getPaint().setFakeBoldText(false);
                    tv_tj_name.setTextSize(14);
                    tv_sy_name.getPaint().setFakeBoldText(true);
                    tv_sy_name.setTextSize(16);
                    tv_yz_name.getPaint().setFakeBoldText(false);
                    tv_yz_name.setTextSize(14);
                    tv_qt_name.getPaint().setFakeBoldText(false);
                    tv_qt_name.setTextSize(14);
                    mDataGame.clear();
                    getFirstData();
                }
                break;
            case R.id.ll_other:
                // Same steps, with this tab's category, indicator and name.
                if (!"其他".equals(category)) {
                    category = "其他";
                    isMain = -1;
                    ll_recommand_top.setVisibility(View.GONE);
                    tv_line.setVisibility(View.GONE);
                    tv_recommend.setBackgroundResource(R.color.transparent_bg);
                    tv_quick.setBackgroundResource(R.color.transparent_bg);
                    tv_yz.setBackgroundResource(R.color.transparent_bg);
                    tv_sy.setBackgroundResource(R.color.transparent_bg);
                    tv_other.setBackgroundResource(R.color.app_color_58A0FF);
                    tv_quick_name.getPaint().setFakeBoldText(false);
                    tv_quick_name.setTextSize(14);
                    tv_tj_name.getPaint().setFakeBoldText(false);
                    tv_tj_name.setTextSize(14);
                    tv_sy_name.getPaint().setFakeBoldText(false);
                    tv_sy_name.setTextSize(14);
                    tv_yz_name.getPaint().setFakeBoldText(false);
                    tv_yz_name.setTextSize(14);
                    tv_qt_name.getPaint().setFakeBoldText(true);
                    tv_qt_name.setTextSize(16);
                    mDataGame.clear();
                    getFirstData();
                }
                break;
        }
    }

    /**
     * Both buttons only dismiss the dialog; neither one asks for the permission again.
     */
    private void showRequestPermissions() {
        confirmMessageDialog = new ConfirmMessageDialog(getContext(), new DialogListener() {
            @Override
            public void onSure() {
                confirmMessageDialog.dismiss();
            }

            @Override
            public void onCancel() {
                confirmMessageDialog.dismiss();
            }
        });
        confirmMessageDialog.show();
        confirmMessageDialog.setTitleAndContent("提示", "请允许授权获取手机设备信息，否则不能进入到游戏页面");
    }

    private ConfirmMessageDialog confirmMessageDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 100, the one getDeviceId uses, is handled. An empty result array counts as a
        // denial and shows the dialog.
        if (requestCode == 100) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showRequestPermissions();
            } else {
                getDeviceId();
            }
        }
    }

    @Override
    public GameCenterFragmentCon.View createView() {
        return this;
    }

    @Override
    public void gameList(int main, BaseResponse<List<GameInfo>> response) {
        // Example: with 10 games on page one of the recommended tab, the first three go to
        // threeGame and the other seven to games. On a later page or another tab, all 10 go to
        // games.
        List<GameInfo> games = new ArrayList<>();
        if (main == 2 && currentPage == 1) {
            // threeGame is rebuilt only on page one of the recommended tab; load-more pages and
            // other tabs leave it as it was.
            threeGame.clear();
        }
        for (GameInfo info : response.getData()) {
            if (main == 2 && currentPage == 1) {
                if (threeGame.size() < 3) {
                    threeGame.add(info);
                } else {
                    games.add(info);
                }
            } else {
                games.add(info);
            }

        }
        // isDownRefesh is checked first, so a refresh reply replaces the list even when isLoadMore
        // is also set.
        if (isDownRefesh) {
            mDataGame.clear();
            mDataGame.addAll(games);
        } else if (isLoadMore) {
            mDataGame.addAll(games);
        }
        // The header views are refreshed only when threeGame was just rebuilt.
        if (main == 2 && currentPage == 1) {
            refreshThreeData();
        }

        refreshData();//刷新adapter中的数据
    }

    private LinearLayout ll_recommand_top;
    private RelativeLayout rl_item1, rl_item2, rl_item3;
    private View tv_line;
    private TextView tv_name_item2, tv_price_item2, tv_num_item2, tv_name_item1, tv_price_item1, tv_num_item1, tv_name_item3, tv_price_item3, tv_num_item3;
    private ImageView iv_icon_item2, iv_icon_item1, iv_icon_item3;

    private void refreshThreeData() {
        // With fewer than three games, the row and divider are hidden rather than partly filled.
        if (threeGame.size() < 3) {
            ll_recommand_top.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
        } else {
            ll_recommand_top.setVisibility(View.VISIBLE);
            tv_line.setVisibility(View.VISIBLE);
            tv_name_item1.setText(threeGame.get(0).getName());
            // The profit line is "+", then the max profit formatted by ComUtil, then the game's
            // unit.
            tv_price_item1.setText("+" + ComUtil.decimalFormat(threeGame.get(0).getMaxProfit()) + threeGame.get(0).getUnit());
            // The online count comes from ComUtil.getRadam with bounds 1500 and 2000, not from the
            // game data, and is computed again on each refresh.
            tv_num_item1.setText(ComUtil.getRadam(1500, 2000) + "人在线");
            Glide.with(mContext).load(threeGame.get(0).getIcon()).into(iv_icon_item1);

            tv_name_item2.setText(threeGame.get(1).getName());
            tv_price_item2.setText("+" + ComUtil.decimalFormat(threeGame.get(1).getMaxProfit()) + threeGame.get(1).getUnit());
            tv_num_item2.setText(ComUtil.getRadam(1500, 2000) + "人在线");
            Glide.with(mContext).load(threeGame.get(1).getIcon()).into(iv_icon_item2);

            tv_name_item3.setText(threeGame.get(2).getName());
            tv_price_item3.setText("+" + ComUtil.decimalFormat(threeGame.get(2).getMaxProfit()) + threeGame.get(2).getUnit());
            tv_num_item3.setText(ComUtil.getRadam(1500, 2000) + "人在线");
            Glide.with(mContext).load(threeGame.get(2).getIcon()).into(iv_icon_item3);
        }
    }

    /**
     * Holds the featured games for the three header slots, in slot order.
     */
    private List<GameInfo> threeGame = new ArrayList<>();

    @BindView(R.id.rv_game)
    RecyclerView rvGame;

    /**
     * Each tab has an ll_ container that is clicked, a tv_ view whose background marks the
     * selection, and a name text view styled in onClick1.
     */
    @BindView(R.id.ll_other)
    LinearLayout ll_other;
    @BindView(R.id.tv_other)
    View tv_other;
    @BindView(R.id.ll_yz)
    LinearLayout ll_yz;
    @BindView(R.id.tv_yz)
    View tv_yz;

    @BindView(R.id.ll_quick)
    LinearLayout ll_quick;
    @BindView(R.id.ll_recommand)
    LinearLayout ll_recommand;
    @BindView(R.id.ll_sy)
    LinearLayout ll_sy;
    @BindView(R.id.tv_sy)
    View tv_sy;
    @BindView(R.id.tv_recommend)
    View tv_recommend;
    @BindView(R.id.tv_quick)
    View tv_quick;

    /**
     * Header inflated in init. It holds the featured row and is shown only while isMain is 2.
     */
    private View viewHead;

    /**
     * Tab name texts: the selected tab is bold at size 16 and the others are plain at size 14.
     */
    @BindView(R.id.tv_tj_name)
    TextView tv_tj_name;
    @BindView(R.id.tv_qt_name)
    TextView tv_qt_name;
    @BindView(R.id.tv_quick_name)
    TextView tv_quick_name;
    @BindView(R.id.tv_sy_name)
    TextView tv_sy_name;
    @BindView(R.id.tv_yz_name)
    TextView tv_yz_name;

    @Override
    public int getLayoutId() {
        // The base class uses this layout for the fragment's view, which ButterKnife binds in
        // init.
        return R.layout.layout_games_center;
    }

}
