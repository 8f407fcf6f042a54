package com.albetec.jxz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.albetec.jxz.activity.CpaTaskActivity;
import com.albetec.jxz.impl.TooMeeImageLoaderImpl;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.net.ServerUtils;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.duoyou.ad.openapi.DyAdApi;
import com.fc.tjcpl.sdk.TJSDK;
import com.pceggs.workwall.util.PceggsWallUtils;
import com.toomee.mengplus.manager.TooMeeManager;
import com.xianwan.sdklibrary.helper.XWAdSdk;
import com.xyxcpl.sdk.XYXSDK;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import jfq.wowan.com.myapplication.PlayMeUtil;

/**
 * The offer-wall SDKs behind one door: opens each wall and its game pages, fetches each wall's
 * list for the caller's Handler, opens a game of the app's own lists, and reports user actions to
 * the server.
 * A fetch answers with a Message whose what names the wall (2 Duoyou, 3 Xianwan, 4 PCEggs,
 * 5 and 6 Taojin token then data, 7 and 8 JuXiangWan token then data, 9 Xlx) and whose data holds
 * the wall's JSON answer under "result".
 */
public class GameSDKUtils {

    public static void setDuoyou(Activity activity, String oaid) {
        DyAdApi.getDyAdApi().setUser(SharedPreferencesUtil.getString(activity, "userId", ""), oaid);
    }

    /**
     * The TooMee ads show their pictures through the app's image loader.
     */
    public static void initTooMeeManager(Activity activity, String deviceId) {
        TooMeeManager.init(activity.getApplicationContext(), "YOUR_TOOMEE_APP_KEY",
                SharedPreferencesUtil.getString(activity, "userId", ""), deviceId, new TooMeeImageLoaderImpl());
    }

    public static void getDuoYouData(Context context, Handler handler) {
        DyAdApi.getDyAdApi().loadList(new Reply(handler, 2));
    }

    public static void getXianwanData(Context context, Handler handler, String deviceId) {
        XWAdSdk.loadList(deviceId, new Reply(handler, 3));
    }

    public static void getPCEggsData(Context context, Handler handler, String deviceId) {
        PceggsWallUtils.loadList(deviceId, new Reply(handler, 4));
    }

    public static void getTaojinToken(Context context, Handler handler, String oaid) {
        TJSDK.getToken(oaid, new Reply(handler, 5));
    }

    public static void getTaojinData(Handler handler, String token) {
        TJSDK.loadList(token, new Reply(handler, 6));
    }

    public static void getJuXiangWangToken(Context context, Handler handler, String deviceId, String oaid) {
        PlayMeUtil.getToken(deviceId, oaid, new Reply(handler, 7));
    }

    public static void getJuXiangWangData(Context context, Handler handler, String utoken) {
        PlayMeUtil.loadList(utoken, new Reply(handler, 8));
    }

    public static void getXlxData(Context context, Handler handler, String deviceId) {
        XYXSDK.loadList(deviceId, new Reply(handler, 9));
    }

    /**
     * Hands a wall's answer to the caller's Handler as a Message of the given what, the JSON text
     * under "result". The SDK may answer on its own thread: the message is queued on the handler's
     * looper.
     */
    private static class Reply implements DyAdApi.Callback, XWAdSdk.Callback, PceggsWallUtils.Callback,
            TJSDK.Callback, PlayMeUtil.Callback, XYXSDK.Callback {

        private final Handler handler;
        private final int what;

        Reply(Handler handler, int what) {
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onResult(String json) {
            Message msg = handler.obtainMessage(what);
            Bundle data = new Bundle();
            data.putString("result", json);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }

    public static void gotoDuoyou(Context context) {
        DyAdApi.getDyAdApi().open(context);
    }

    public static void gotoJuXiangWang(Context context) {
        PlayMeUtil.open(context);
    }

    public static void gotoXianwan(Context context, String oaid) {
        XWAdSdk.open(context, oaid);
    }

    public static void gotoPCEggs(Activity activity, String deviceId, String deviceIds) {
        PceggsWallUtils.open(activity, deviceId, deviceIds);
    }

    public static void gotoTaojin(Activity activity) {
        TJSDK.open(activity);
    }

    public static void gotoXlx(Activity activity) {
        XYXSDK.open(activity);
    }

    public static void gotoDuoyouDetail(Context context, String id) {
        DyAdApi.getDyAdApi().openDetail(context, id);
    }

    public static void gotoJuXiangWangDetail(Context context, String id) {
        PlayMeUtil.openDetail(context, id);
    }

    public static void gotoXianwanDetail(Context context, String id) {
        XWAdSdk.openDetail(context, id);
    }

    public static void gotoPCEggsDetail(Activity activity, String id) {
        PceggsWallUtils.openDetail(activity, id);
    }

    public static void gotoTaojinDetail(Activity activity, String id) {
        TJSDK.openDetail(activity, id);
    }

    public static void gotoXlxDetail(Activity activity, String id) {
        XYXSDK.openDetail(activity, id);
    }

    /**
     * A game of an offer wall (its type is the wall's code, as in the home screen's recommend
     * row) opens that wall's page of its adId; any other game is one of the platform's own CPA
     * tasks and opens the task screen.
     */
    public static void gotoDetail(Activity activity, Context context, GameInfo info) {
        String type = info.getType();
        if ("DY".equals(type)) {
            gotoDuoyouDetail(context, info.getAdId());
        } else if ("JXW".equals(type)) {
            gotoJuXiangWangDetail(context, info.getAdId());
        } else if ("PCDDXW".equals(type)) {
            gotoPCEggsDetail(activity, info.getAdId());
        } else if ("XW".equals(type)) {
            gotoXianwanDetail(context, info.getAdId());
        } else if ("91TJ".equals(type)) {
            gotoTaojinDetail(activity, info.getAdId());
        } else if ("XLX".equals(type)) {
            gotoXlxDetail(activity, info.getAdId());
        } else {
            Intent intent = new Intent(context, CpaTaskActivity.class);
            intent.putExtra("gameId", info.getId());
            activity.startActivity(intent);
        }
    }

    /**
     * Reports a user action (name, event type, value) to the server. Nothing waits for the answer,
     * and a failure is only logged.
     */
    public static void saveUserOperationData(Context context, String name, String type, String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", SharedPreferencesUtil.getString(context, "userId", ""));
        hashMap.put("name", name);
        hashMap.put("type", type);
        hashMap.put("value", value);
        ServerUtils.getCommonApi().saveUserOperationData(hashMap)
                .compose(RxUtils.<BaseResponse>getSchedulerTransformer())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("saveUserOperationData failed: " + e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
