package com.albetec.lib_common.wechat;

import android.content.Context;

import com.albetec.lib_common.utils.RxUtils;
import com.albetec.lib_common.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat sign-in through the WeChat SDK. WeChat answers an auth request in its own app and then
 * calls back the app's wxapi.WXEntryActivity, which hands the code of an accepted request to
 * onAuthCode; that exchanges it at WeChat's open API and tells the listener of the request.
 */
public class WXUtils {

    /**
     * WeChat open-platform app id and secret: placeholders, like the other SDK ids of the app.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    private static final String APP_SECRET = "YOUR_WX_APP_SECRET";

    /**
     * The address of WeChat's open API is the system property jxz.wechatApiUrl, by default
     * WeChat's own.
     */
    public static final String API_URL_PROPERTY = "jxz.wechatApiUrl";
    private static final String DEFAULT_API_URL = "https://api.weixin.qq.com/";

    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The listener of the last request; WeChat's answer comes back through WXEntryActivity.
     */
    private static IWXAPIListener listener;

    public static void toWechatLogin(Context context, IWXAPIListener listener) {
        WXUtils.listener = listener;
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

    /**
     * Exchanges the code for the access token and then the user's info, and hands them to the
     * listener on the main thread; a failure shows a toast.
     */
    public static void onAuthCode(final Context context, final String code) {
        final IWXAPIListener target = listener;
        listener = null;
        Observable.fromCallable(new Callable<JSONObject[]>() {
            @Override
            public JSONObject[] call() throws Exception {
                JSONObject token = get(api("sns/oauth2/access_token").addQueryParameter("appid", APP_ID)
                        .addQueryParameter("secret", APP_SECRET).addQueryParameter("code", code)
                        .addQueryParameter("grant_type", "authorization_code"));
                JSONObject user = get(api("sns/userinfo").addQueryParameter("access_token", token.getString("access_token"))
                        .addQueryParameter("openid", token.getString("openid")));
                return new JSONObject[]{token, user};
            }
        }).compose(RxUtils.<JSONObject[]>getSchedulerTransformer()).subscribe(new Consumer<JSONObject[]>() {
            @Override
            public void accept(JSONObject[] answers) {
                target.onWXLoginInfo(answers[0].optString("openid"), answers[0].optString("access_token"),
                        answers[0].optString("unionid"), answers[0].optString("scope"),
                        answers[1].optString("nickname"), answers[1].optString("headimgurl"));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                ToastUtil.showToast(context, "微信授权失败");
            }
        });
    }

    private static HttpUrl.Builder api(String path) {
        return HttpUrl.get(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL)).newBuilder().addPathSegments(path);
    }

    /**
     * WeChat's answer to a GET; one with an errcode is a failure.
     */
    private static JSONObject get(HttpUrl.Builder url) throws IOException, JSONException {
        JSONObject answer = new JSONObject(client.newCall(new Request.Builder().url(url.build()).build()).execute().body().string());
        if (answer.optInt("errcode") != 0) {
            throw new IOException(answer.optString("errmsg"));
        }
        return answer;
    }

    public interface IWXAPIListener {

        void onWXLoginInfo(String openId, String accessToken, String unionId, String scope,
                           String nickname, String headImgUrl);

        void onWXUserInfo(String nickname, int sex, String headImgUrl);
    }
}
