package com.albetec.jxz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.albetec.jxz.activity.CpaTaskActivity;
import com.albetec.lib_common.bean.GameInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSDKUtilsTest {

    @Test
    public void gotoDetailOpensTheTaskScreenForACpaGameAndTheWallForAWallGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // As the server's game list gives them.
        GameInfo cpa = new Gson().fromJson("{\"id\":\"1007\",\"type\":\"FM\"}", GameInfo.class);
        GameSDKUtils.gotoDetail(activity, activity, cpa);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CpaTaskActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1007", intent.getStringExtra("gameId"));

        GameInfo wall = new Gson().fromJson("{\"id\":\"1001\",\"type\":\"DY\",\"adId\":\"88\"}", GameInfo.class);
        GameSDKUtils.gotoDetail(activity, activity, wall);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachWallFetchReachesTheCallersHandlerWithItsCode() {
        final List<Integer> codes = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                assertNotNull(msg.getData().getString("result"));
                codes.add(msg.what);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        GameSDKUtils.getDuoYouData(activity, handler);
        GameSDKUtils.getXianwanData(activity, handler, "device");
        GameSDKUtils.getPCEggsData(activity, handler, "device");
        GameSDKUtils.getTaojinToken(activity, handler, "oaid");
        GameSDKUtils.getTaojinData(handler, "token");
        GameSDKUtils.getJuXiangWangToken(activity, handler, "device", "oaid");
        GameSDKUtils.getJuXiangWangData(activity, handler, "utoken");
        GameSDKUtils.getXlxData(activity, handler, "device");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9), codes);
    }
}
