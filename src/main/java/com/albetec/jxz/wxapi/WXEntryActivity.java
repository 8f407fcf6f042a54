/*
 * Short-lived callback screen: every intent WeChat delivers, at creation or to a running instance,
 * goes through the SDK's handleIntent, which calls onReq or onResp. Either callback ends the
 * activity, and so does an intent the SDK does not handle.
 */
package com.albetec.jxz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.albetec.lib_common.utils.ToastUtil;
import com.albetec.lib_common.wechat.WXUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this screen back with its answer to the app's sign-in request: the code of an
 * accepted one goes to WXUtils, a refusal shows a toast.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXUtils.APP_ID, false);
        // A false result means the intent was no WeChat callback, so no callback will come to
        // finish the screen.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful sign-in answer carries a usable code; a cancelled or denied one, or
        // any other response type, falls to the toast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The application context is passed because it outlives this activity, which finishes
            // right after.
            WXUtils.onAuthCode(getApplicationContext(), ((SendAuth.Resp) resp).code);
        } else {
            ToastUtil.showToast(this, "微信授权失败");
        }
        finish();
    }
}
