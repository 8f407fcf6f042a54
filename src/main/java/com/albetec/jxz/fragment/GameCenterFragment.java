/*
 * Shows a game center screen with a horizontal row of provider entries on top and, below it, one
 * horizontal game list per provider, each backed by its own GameInfo list and GameGridViewAdapter.
 * On first display the fragment loads cached identifiers, tries to read device identifiers (asking
 * for READ_PHONE_STATE when needed) and starts asynchronous fetches through GameSDKUtils, all of
 * which report back to one MyHandler. The handler tells results apart by Message.what, parses the
 * JSON string in the "result" bundle entry into the matching list and refreshes that adapter. Two
 * of the codes carry tokens that start a second fetch. Most taps require a non-empty deviceId;
 * when it is empty, a dialog leads back into the permission flow.
 */
package com.albetec.jxz.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSON;
import com.albetec.jxz.R;
import com.albetec.jxz.activity.GameSearchActivity;
import com.albetec.jxz.activity.PacketActivity;
import com.albetec.jxz.adapter.GameBusinessAdapter;
import com.albetec.jxz.adapter.GameGridViewAdapter;
import com.albetec.jxz.contract.GameCenterFragmentCon;
import com.albetec.jxz.presenter.GameCenterFragmentPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.lib_common.base.BaseLazyFragment;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.DuoyouGameDataInfo;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.bean.JuXiangWanTokenInfo;
import com.albetec.lib_common.bean.JuxiangwanGameDataInfo;
import com.albetec.lib_common.bean.PCEggsGameDataInfo;
import com.albetec.lib_common.bean.TaoJinTokenInfo;
import com.albetec.lib_common.bean.TaojinGameDataInfo;
import com.albetec.lib_common.bean.XianwanGameDataInfo;
import com.albetec.lib_common.bean.XlxGameDataInfo;
import com.albetec.lib_common.config.AppConfig;
import com.albetec.lib_common.duoyou.DeviceIdUtils;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.SweetAlertDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GameCenterFragment extends BaseLazyFragment<GameCenterFragmentCon.View, GameCenterFragmentCon.Presenter>
        implements GameCenterFragmentCon.View {

    /**
     * Bound by ButterKnife in init, so this and the other bound views are null until init has run.
     */
    @BindView(R.id.rv_game_business)
    RecyclerView rvGameBusiness;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_duoyou)
    RecyclerView rvDuoyou;
    @BindView(R.id.rv_xianwan)
    RecyclerView rvXianwan;
    @BindView(R.id.rv_pceggs)
    RecyclerView rvPCEggs;
    @BindView(R.id.rv_taojin)
    RecyclerView rvTaojin;
    @BindView(R.id.rv_juxiangwan)
    RecyclerView rvJuxiangwan;
    @BindView(R.id.rv_xlx)
    RecyclerView rvXlx;

    /**
     * Wraps the rvTaojin section; init hides it when AppConfig.TAOJIN_SHOW is false, and in that
     * case taojinAdapter is never created.
     */
    @BindView(R.id.ll_taojin)
    LinearLayout llTaojin;
    private GameBusinessAdapter gameBusinessAdapter;

    /**
     * Stays null until initAdapterGame runs; notifyAllAdapters checks it for null before use, as
     * it does for taojinAdapter.
     */
    private GameGridViewAdapter gameAdapter;
    private GameGridViewAdapter duoyouAdapter;
    private GameGridViewAdapter xianwanAdapter;
    private GameGridViewAdapter pceggsAdapter;
    private GameGridViewAdapter taojinAdapter;
    private GameGridViewAdapter juiangwanAdapter;
    private GameGridViewAdapter xlxAdapter;
    private String userId;

    /**
     * Each list is handed to its adapter by reference through setDatas, and MyHandler clears and
     * refills it in place, so the adapter and click listeners always read the current contents.
     */
    private List<GameInfo> mDataGame = new ArrayList<>();
    private List<GameInfo> mDataDuoyou = new ArrayList<>();
    private List<GameInfo> mDataXianwan = new ArrayList<>();
    private List<GameInfo> mDataPCEggs = new ArrayList<>();
    private List<GameInfo> mDataTaojin = new ArrayList<>();
    private List<GameInfo> mDataJuxiangwan = new ArrayList<>();
    private List<GameInfo> mDataXLX = new ArrayList<>();

    /**
     * Latest token from handler case 7; the same value is also written to SharedPreferences under
     * "juxiangwan_token".
     */
    private String utoken;
    /**
     * An empty deviceId means no identifier is known yet. Most tap handlers check this and show
     * the permission dialog instead of opening a page.
     */
    private String deviceId = "";
    private String oaidStr = "";
    private String xwdeviceid = "";

    /**
     * Created with the no-argument Handler constructor, so messages are handled on the Looper of
     * the thread that constructs the fragment; GameSDKUtils callbacks reach the lists only through
     * this handler.
     */
    private MyHandler handler = new MyHandler();

    @Override
    public GameCenterFragmentCon.Presenter createPresenter() {
        return new GameCenterFragmentPre(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_center;
    }

    /**
     * Binds views first, because every initAdapter method dereferences bound RecyclerViews; the
     * adapters must exist before any handler message arrives, since the refresh methods call them
     * without null checks.
     */
    @Override
    public void init(View view) {
        ButterKnife.bind(this, view);
        tvTitle.setText("游戏中心");
        ivBack.setVisibility(View.INVISIBLE);
        userId = SharedPreferencesUtil.getString(getContext(), "userId", "");
        initAdapterGameBusiness();
        initAdapterDuoyou();
        initAdapterXlx();
        initAdapterXianwan();
        initAdapterPCEggs();
        initAdapterJuiangwan();

        // initAdapterTaojin runs only under this flag. The Taojin token fetch in getDeviceId uses
        // the same flag, so refreshDataTaojin is only reached when taojinAdapter exists.
        if (AppConfig.TAOJIN_SHOW) {
            llTaojin.setVisibility(View.VISIBLE);
            initAdapterTaojin();
        } else {
            llTaojin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Cached identifiers are read before getDeviceId, so that if permission is still missing, a
     * deviceId saved earlier can still gate the fetches in. The Duoyou fetch is not gated on
     * deviceId and always starts.
     */
    @Override
    public void onFragmentFirst() {
        super.onFragmentFirst();
        oaidStr = SharedPreferencesUtil.getString(getContext(), "oaid", "");
        deviceId = SharedPreferencesUtil.getString(getContext(), "deviceId", "");
        xwdeviceid = SharedPreferencesUtil.getString(getContext(), "xwdeviceid", "");
        getDeviceId();
        //获取多游数据
        GameSDKUtils.getDuoYouData(getContext(), handler);
    }

    /**
     * The entries are one placeholder Data object added five or six times; only the tapped
     * position matters to the listener. With TAOJIN_SHOW the row has 6 entries, otherwise 5.
     */
    private void initAdapterGameBusiness() {
        List<DuoyouGameDataInfo.Data> mdataInfos = new ArrayList<>();
        DuoyouGameDataInfo.Data dataInfo = new DuoyouGameDataInfo().new Data();
        mdataInfos.add(dataInfo);
        mdataInfos.add(dataInfo);
        mdataInfos.add(dataInfo);
        mdataInfos.add(dataInfo);
        if (AppConfig.TAOJIN_SHOW) {
            mdataInfos.add(dataInfo);
        }
        mdataInfos.add(dataInfo);
        gameBusinessAdapter = new GameBusinessAdapter(mContext);
        rvGameBusiness.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        gameBusinessAdapter.setDatas(mdataInfos);
        rvGameBusiness.setAdapter(gameBusinessAdapter);
        gameBusinessAdapter.setOnItemClickListener(new GameBusinessAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: with TAOJIN_SHOW false there are 5 entries (0 to 4), so position 4
                // opens gotoXlx and position 5 cannot occur; with TAOJIN_SHOW true, 4 opens
                // gotoTaojin and 5 opens gotoXlx.
                switch (position) {
                    case 0:
                        GameSDKUtils.gotoDuoyou(getContext());
                        break;
                    case 1:
                        if(ComUtil.isEmpty(deviceId)){
                            showRequestPermissions();
                        }else {
                            GameSDKUtils.gotoJuXiangWang(getContext());
                        }
                        break;
                    case 2:
                        if(ComUtil.isEmpty(deviceId)){
                            showRequestPermissions();
                        }else {
                            GameSDKUtils.gotoXianwan(getContext(),oaidStr);
                        }
                        break;
                    case 3:
                        // On SDK 29 and above the oaid string is passed in both identifier slots
                        // and the deviceId check is skipped. Below 29 the call needs deviceId and
                        // the comma-joined xwdeviceid.
                        if (Build.VERSION.SDK_INT >= 29) {
                            GameSDKUtils.gotoPCEggs(getActivity(), oaidStr, oaidStr);
                        } else {
                            if(ComUtil.isEmpty(deviceId)){
                                showRequestPermissions();
                            }else {
                                GameSDKUtils.gotoPCEggs(getActivity(), deviceId, xwdeviceid);
                            }
                        }
                        break;
                    case 4:
                        if(ComUtil.isEmpty(deviceId)){
                            showRequestPermissions();
                        }else if (AppConfig.TAOJIN_SHOW) {
                            GameSDKUtils.gotoTaojin(getActivity());
                        }else {
                            GameSDKUtils.gotoXlx(getActivity());
                        }
                        break;
                    case 5:
                        if(ComUtil.isEmpty(deviceId)){
                            showRequestPermissions();
                        }else {
                            GameSDKUtils.gotoXlx(getActivity());
                        }
                        break;
                }
            }

            @Override
            public void onHeadItemClick(View view, int position) {
            }
        });
    }

    /**
     * Fills rvDuoyou from mDataGame, which handler case 2 fills with the same GameInfo objects as
     * mDataDuoyou; a tap opens the Duoyou detail for the item id.
     */
    private void initAdapterGame() {
        gameAdapter = new GameGridViewAdapter(mContext);
        gameAdapter.setDatas(mDataGame);
        gameAdapter.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        rvDuoyou.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvDuoyou.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new GameGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameSDKUtils.gotoDuoyouDetail(getContext(), mDataGame.get(position).getId());
            }

            @Override
            public void onHeadItemClick(View view, int position) {
            }
        });
    }

    /**
     * The Duoyou list; a tap passes the id taken from the advert_id field in handler case 2.
     */
    private void initAdapterDuoyou() {
        duoyouAdapter = new GameGridViewAdapter(mContext);
        duoyouAdapter.setDatas(mDataDuoyou);
        duoyouAdapter.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        rvDuoyou.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvDuoyou.setAdapter(duoyouAdapter);
        duoyouAdapter.setOnItemClickListener(new GameGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameSDKUtils.gotoDuoyouDetail(getContext(), mDataDuoyou.get(position).getId());
            }

            @Override
            public void onHeadItemClick(View view, int position) {
            }
        });
    }

    /**
     * A tap passes the adid stored in handler case 3.
     */
    private void initAdapterXianwan() {
        xianwanAdapter = new GameGridViewAdapter(mContext);
        xianwanAdapter.setDatas(mDataXianwan);
        xianwanAdapter.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        rvXianwan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvXianwan.setAdapter(xianwanAdapter);
        xianwanAdapter.setOnItemClickListener(new GameGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameSDKUtils.gotoXianwanDetail(getContext(), mDataXianwan.get(position).getId());
            }

            @Override
            public void onHeadItemClick(View view, int position) {
            }
        });
    }

    /**
     * Unlike the other lists, a tap passes the item's infourl (set only in handler case 4) instead
     * of its id.
     */
    private void initAdapterPCEggs() {
        pceggsAdapter = new GameGridViewAdapter(mContext);
        pceggsAdapter.setDatas(mDataPCEggs);
        pceggsAdapter.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        rvPCEggs.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvPCEggs.setAdapter(pceggsAdapter);
        pceggsAdapter.setOnItemClickListener(new GameGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameSDKUtils.gotoPCEggsDetail(getActivity(), mDataPCEggs.get(position).getInfourl());
            }

            @Override
            public void onHeadItemClick(View view, int position) {
            }
        });
    }

    /**
     * A tap passes cplKey, which only handler case 6 sets.
     */
    private void initAdapterTaojin() {
        taojinAdapter = new GameGridViewAdapter(mContext);
        taojinAdapter.setDatas(mDataTaojin);
        taojinAdapter.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        rvTaojin.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvTaojin.setAdapter(taojinAdapter);
        taojinAdapter.setOnItemClickListener(new GameGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameSDKUtils.gotoTaojinDetail(getActivity(), mDataTaojin.get(position).getCplKey());
            }

            @Override
            public void onHeadItemClick(View view, int position) {

            }
        });
    }

    /**
     * A tap passes the ad_id stored by handler case 8.
     */
    private void initAdapterJuiangwan() {
        juiangwanAdapter = new GameGridViewAdapter(mContext);
        juiangwanAdapter.setDatas(mDataJuxiangwan);
        juiangwanAdapter.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        rvJuxiangwan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvJuxiangwan.setAdapter(juiangwanAdapter);
        juiangwanAdapter.setOnItemClickListener(new GameGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameSDKUtils.gotoJuXiangWangDetail(getContext(), mDataJuxiangwan.get(position).getId());
            }

            @Override
            public void onHeadItemClick(View view, int position) {
            }
        });
    }

    /**
     * A tap passes the stageId stored as id in handler case 9.
     */
    private void initAdapterXlx() {
        xlxAdapter = new GameGridViewAdapter(mContext);
        xlxAdapter.setDatas(mDataXLX);
        xlxAdapter.setTextColor(getContext().getResources().getColor(R.color.black_333333));
        rvXlx.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvXlx.setAdapter(xlxAdapter);
        xlxAdapter.setOnItemClickListener(new GameGridViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GameSDKUtils.gotoXlxDetail(getActivity(), mDataXLX.get(position).getId());
            }

            @Override
            public void onHeadItemClick(View view, int position) {
            }
        });
    }

    @Override
    public GameCenterFragmentCon.View createView() {
        return this;
    }

    @Override
    public void gameList(int mark, BaseResponse<List<GameInfo>> data) {
    }

    /**
     * Each refresh method passes the same list reference to setDatas again and then redraws
     * everything with notifyDataSetChanged.
     */
    private void refreshDataDuoyou() {
        duoyouAdapter.setDatas(mDataDuoyou);
        duoyouAdapter.notifyDataSetChanged();
    }

    private void refreshDataXianwan() {
        xianwanAdapter.setDatas(mDataXianwan);
        xianwanAdapter.notifyDataSetChanged();
    }

    private void refreshDataPCEggs() {
        pceggsAdapter.setDatas(mDataPCEggs);
        pceggsAdapter.notifyDataSetChanged();
    }

    private void refreshDataTaojin() {
        taojinAdapter.setDatas(mDataTaojin);
        taojinAdapter.notifyDataSetChanged();
    }

    private void refreshDataJuxiangwan() {
        juiangwanAdapter.setDatas(mDataJuxiangwan);
        juiangwanAdapter.notifyDataSetChanged();
    }

    private void refreshDataXlx() {
        xlxAdapter.setDatas(mDataXLX);
        xlxAdapter.notifyDataSetChanged();
    }

    /**
     * Used after a parse failure to redraw every list with whatever it currently holds. Adapters
     * created only under conditions are null-checked; the others always exist once init has run.
     */
    private void notifyAllAdapters() {
        refreshDataDuoyou();
        refreshDataXianwan();
        refreshDataPCEggs();
        refreshDataJuxiangwan();
        refreshDataXlx();
        if (taojinAdapter != null) {
            refreshDataTaojin();
        }
        if (gameAdapter != null) {
            gameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills deviceId and xwdeviceid when READ_PHONE_STATE is granted, otherwise requests it, and
     * then starts the identifier-dependent fetches. It runs from onFragmentFirst, from the dialog
     * button and after a granted permission result, so these fetches can start more than once.
     */
    private void getDeviceId() {
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is matched in onRequestPermissionsResult. On this path deviceId
                // keeps the value read from SharedPreferences, which may be empty.
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
            } else {
                // When the telephony id is null, ANDROID_ID from Settings.Secure is used, so on
                // this path deviceId is taken from one of the two sources.
                if (tm.getDeviceId() != null) {
                    deviceId = tm.getDeviceId();
                } else {
                    deviceId = Settings.Secure.getString(getContext().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
                }
                // Produces "imei0,imei1,meid" from DeviceIdUtils, with slots 0 and 1 for the two
                // IMEIs. Only xwdeviceid is written back here; deviceId is only read from
                // preferences in this class.
                xwdeviceid = DeviceIdUtils.getIMEI(getContext(),0) + "," + DeviceIdUtils.getIMEI(getContext(),1) + "," + DeviceIdUtils.getMEID(getContext());
                SharedPreferencesUtil.putString(getContext(), "xwdeviceid", xwdeviceid);
            }
            LogUtils.i(deviceId);
        }
        // All of these fetches need a deviceId. The Taojin token fetch also obeys TAOJIN_SHOW,
        // which keeps handler cases 5 and 6 away from a missing taojinAdapter.
        if (!ComUtil.isEmpty(deviceId)) {
            //获取闲玩数据
            GameSDKUtils.getXianwanData(getContext(), handler, deviceId);
            GameSDKUtils.getPCEggsData(getContext(), handler, deviceId);
            if (AppConfig.TAOJIN_SHOW) {
                GameSDKUtils.getTaojinToken(getContext(), handler, oaidStr);
            }
            //获取聚享玩token
            GameSDKUtils.getJuXiangWangToken(getContext(), handler, deviceId, oaidStr);
            GameSDKUtils.getXlxData(getContext(), handler, deviceId);
        }
    }

    /**
     * Dispatches on msg.what: 2 Duoyou, 3 Xianwan, 4 PCEggs, 5 Taojin token, 6 Taojin list, 7
     * Juxiangwan token, 8 Juxiangwan list, 9 Xlx. Any other code is ignored.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            try {
                int what = msg.what;
                // Each message carries its payload as a JSON string in the bundle under "result";
                // a missing entry makes parsing fail and falls into the catch.
                String result = msg.getData().getString("result");
                LogUtils.i(result);
                switch (what) {
                    // Clears both lists and fills both with the same GameInfo instances, so
                    // mDataGame mirrors mDataDuoyou. Only duoyouAdapter is refreshed here.
                    case 2://获取多游数据
                        mDataGame.clear();
                        mDataDuoyou.clear();
                        DuoyouGameDataInfo duoyouGameDataInfo = JSON.parseObject(result, DuoyouGameDataInfo.class);
                        for (int i = 0; i < duoyouGameDataInfo.getData().size(); i++) {
                            GameInfo gameInfo = new GameInfo();
                            gameInfo.setId(duoyouGameDataInfo.getData().get(i).getAdvert_id());
                            gameInfo.setName(duoyouGameDataInfo.getData().get(i).getTitle());
                            gameInfo.setIcon(duoyouGameDataInfo.getData().get(i).getProduct_icon());
                            mDataGame.add(gameInfo);
                            mDataDuoyou.add(gameInfo);
                        }
                        refreshDataDuoyou();
                        break;
                    // Lists are cleared before parsing, so a failed parse leaves that list empty;
                    // the catch then redraws it empty.
                    case 3://闲玩数据
                        mDataXianwan.clear();
                        XianwanGameDataInfo xianwanGameDataInfo = JSON.parseObject(result, XianwanGameDataInfo.class);
                        for (int i = 0; i < xianwanGameDataInfo.getItems().size(); i++) {
                            GameInfo gameInfo = new GameInfo();
                            gameInfo.setId(xianwanGameDataInfo.getItems().get(i).getAdid());
                            gameInfo.setName(xianwanGameDataInfo.getItems().get(i).getAdnamecut());
                            gameInfo.setIcon(xianwanGameDataInfo.getItems().get(i).getImgurl());
                            mDataXianwan.add(gameInfo);
                        }
                        refreshDataXianwan();
                        break;
                    // Items are read from data.items, and infourl is kept for the detail tap in
                    // initAdapterPCEggs.
                    case 4://PC蛋数据
                        mDataPCEggs.clear();
                        PCEggsGameDataInfo pcEggsGameDataInfo = JSON.parseObject(result, PCEggsGameDataInfo.class);
                        for (int i = 0; i < pcEggsGameDataInfo.getData().getItems().size(); i++) {
                            GameInfo gameInfo = new GameInfo();
                            gameInfo.setId(pcEggsGameDataInfo.getData().getItems().get(i).getAdid());
                            gameInfo.setName(pcEggsGameDataInfo.getData().getItems().get(i).getAdname());
                            gameInfo.setIcon(pcEggsGameDataInfo.getData().getItems().get(i).getImgurl());
                            gameInfo.setInfourl(pcEggsGameDataInfo.getData().getItems().get(i).getInfourl());
                            mDataPCEggs.add(gameInfo);
                        }
                        refreshDataPCEggs();
                        break;
                    // The Taojin list is only requested when errorCode is 0; any other code leaves
                    // mDataTaojin unchanged.
                    case 5://获取淘金token
                        TaoJinTokenInfo taoJinTokenInfo = JSON.parseObject(result, TaoJinTokenInfo.class);
                        if (taoJinTokenInfo.getErrorCode() == 0) {
                            GameSDKUtils.getTaojinData(handler, taoJinTokenInfo.getData().getToken());
                        }
                        break;
                    // Maps IDTask to id and keeps cplKey for the detail tap.
                    case 6://淘金数据
                        mDataTaojin.clear();
                        TaojinGameDataInfo taojinGameDataInfo = JSON.parseObject(result, TaojinGameDataInfo.class);
                        for (int i = 0; i < taojinGameDataInfo.getData().getList().size(); i++) {
                            GameInfo gameInfo = new GameInfo();
                            gameInfo.setId(taojinGameDataInfo.getData().getList().get(i).getIDTask());
                            gameInfo.setName(taojinGameDataInfo.getData().getList().get(i).getAppName());
                            gameInfo.setIcon(taojinGameDataInfo.getData().getList().get(i).getLogo());
                            gameInfo.setCplKey(taojinGameDataInfo.getData().getList().get(i).getCplKey());
                            mDataTaojin.add(gameInfo);
                        }
                        refreshDataTaojin();
                        break;
                    // Success here is code 1. The token is kept in utoken, used to fetch the list
                    // and saved to preferences; any other code stops the chain.
                    case 7://获取聚享玩token
                        JuXiangWanTokenInfo juXiangWanTokenInfo = JSON.parseObject(result, JuXiangWanTokenInfo.class);
                        if (1 == juXiangWanTokenInfo.getCode()) {
                            utoken = juXiangWanTokenInfo.getData().getUtoken();
                            GameSDKUtils.getJuXiangWangData(getContext(), handler, juXiangWanTokenInfo.getData().getUtoken());
                            SharedPreferencesUtil.putString(getContext(), "juxiangwan_token", utoken);
                        }
                        break;
                    // Juxiangwan items are read from a top-level data array.
                    case 8://聚享玩数据
                        mDataJuxiangwan.clear();
                        JuxiangwanGameDataInfo juxiangwanGameDataInfo = JSON.parseObject(result, JuxiangwanGameDataInfo.class);
                        for (int i = 0; i < juxiangwanGameDataInfo.getData().size(); i++) {
                            GameInfo gameInfo = new GameInfo();
                            gameInfo.setId(juxiangwanGameDataInfo.getData().get(i).getAd_id());
                            // Falls back to title when app_name is empty, so each item still gets
                            // a name.
                            gameInfo.setName(ComUtil.isEmpty(juxiangwanGameDataInfo.getData().get(i).getApp_name()) ?
                                    juxiangwanGameDataInfo.getData().get(i).getTitle() :
                                    juxiangwanGameDataInfo.getData().get(i).getApp_name());
                            gameInfo.setIcon(juxiangwanGameDataInfo.getData().get(i).getImage());
                            mDataJuxiangwan.add(gameInfo);
                        }
                        refreshDataJuxiangwan();
                        break;
                    // Unlike the other cases, a null parse result is tolerated: the list stays
                    // cleared and is redrawn empty without going through the catch.
                    case 9://XLX数据
                        mDataXLX.clear();
                        XlxGameDataInfo xlxGameDataInfo = JSON.parseObject(result, XlxGameDataInfo.class);
                        if (xlxGameDataInfo != null) {
                            List<XlxGameDataInfo.Data> list = xlxGameDataInfo.getData();
                            for (int i = 0; i < list.size(); i++) {
                                GameInfo gameInfo = new GameInfo();
                                gameInfo.setId(list.get(i).getStageId());
                                gameInfo.setName(list.get(i).getAdName());
                                gameInfo.setIcon(list.get(i).getAppIcon());
                                mDataXLX.add(gameInfo);
                            }
                        }
                        refreshDataXlx();
                        break;
                }
            } catch (Exception e) {
                notifyAllAdapters();
                Log.e("获取游戏列表出错：", e.getMessage());
            }
        }
    }

    /**
     * Opens GameSearchActivity with no extras.
     */
    private void gotoGameSearchActivity() {
        Intent intent = new Intent(getContext(), GameSearchActivity.class);
        startActivity(intent);
    }

    /**
     * The "more" links mirror the top row, with the same deviceId checks. tv_more3 (Xlx) and
     * tv_more2 (Duoyou) open without a check, and tv_more6 calls gotoTaojin without looking at
     * TAOJIN_SHOW.
     */
    @Override
    @OnClick({R.id.ll_search, R.id.tv_more2, R.id.tv_more4, R.id.tv_more5, R.id.tv_more6,R.id.tv_more7,
            R.id.tv_more3, R.id.bg_adv_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                gotoGameSearchActivity();
                break;
            case R.id.tv_more2:
                GameSDKUtils.gotoDuoyou(getContext());
                break;
            case R.id.tv_more7:
                if(ComUtil.isEmpty(deviceId)){
                    showRequestPermissions();
                }else {
                    GameSDKUtils.gotoJuXiangWang(getContext());
                }
                break;
            case R.id.tv_more4:
                if(ComUtil.isEmpty(deviceId)){
                    showRequestPermissions();
                }else {
                    GameSDKUtils.gotoXianwan(getContext(),oaidStr);
                }
                break;
            case R.id.tv_more5:
                // Same split as position 3 of the top row: oaid on SDK 29 and above, otherwise
                // deviceId and xwdeviceid once deviceId is known.
                if (Build.VERSION.SDK_INT >= 29) {
                    GameSDKUtils.gotoPCEggs(getActivity(), oaidStr, oaidStr);
                } else {
                    if(ComUtil.isEmpty(deviceId)){
                        showRequestPermissions();
                    }else {
                        GameSDKUtils.gotoPCEggs(getActivity(), deviceId, xwdeviceid);
                    }
                }
                break;
            case R.id.tv_more6:
                if(ComUtil.isEmpty(deviceId)){
                    showRequestPermissions();
                }else {
                    GameSDKUtils.gotoTaojin(getActivity());
                }
                break;
            case R.id.tv_more3:
                GameSDKUtils.gotoXlx(getActivity());
                break;
            case R.id.bg_adv_game:
                // Opens PacketActivity with no extras.
                Intent intent = new Intent(getContext(), PacketActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    //动态权限申请
    private void showRequestPermissions() {
        // The dialog button closes the dialog and calls getDeviceId again. If permission is still
        // missing, that issues a new request with code 100, whose result comes back through
        // onRequestPermissionsResult.
        SweetAlertDialogUtils.show(getContext(), "请允许授权获取手机设备信息，否则不能进入到游戏页面", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                getDeviceId();
            }
        });
    }

    /**
     * Only request code 100 is handled. A grant calls getDeviceId, which now reads identifiers and
     * starts the fetches. A denial, or an empty grantResults, shows the dialog again, so the user
     * can keep cycling between the dialog and the system prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getDeviceId();
            } else {
                showRequestPermissions();
            }
        }
    }
}
