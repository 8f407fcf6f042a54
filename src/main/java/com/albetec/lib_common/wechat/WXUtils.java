package com.albetec.lib_common.wechat;

import android.content.Context;

import com.albetec.lib_common.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through the WeChat SDK. WeChat answers an auth request in its own app and then
 * calls back the app's wxapi.WXEntryActivity, which would hand the result to an IWXAPIListener;
 * this app has no such activity, so the listener hears nothing.
 */
public class WXUtils {

    /**
     * WeChat open-platform app id: a placeholder, like the other SDK ids of the app.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    public static void toWechatLogin(Context context, IWXAPIListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context, "请先安装微信客户端");
            return;
        }
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "jxz_wechat_login";
        api.sendReq(req);
    }

    public interface IWXAPIListener {

        void onWXLoginInfo(String openId, String accessToken, String refreshToken, String scope,
                           String unionId, String expiresIn);

        void onWXUserInfo(String nickname, int sex, String headImgUrl);
    }
}
