/*
 * Loads the page named by the "URL" extra in a BridgeWebView and waits for that page to call the
 * "FMBridge" handler with a JSON object of user details. Depending on the "type" extra, the uid
 * from the page is used either to log in through authorizeSzx or to link it to the current user
 * through bingdingSzxUserId. The presenter replies through the matching view methods. These store
 * the result, open the next screen chosen by the bind-phone status or the "fromClass" extra, and
 * close this one. JavaScript is switched off in onStop and back on in onResume, and onDestroy
 * tears the web view down.
 */
package com.albetec.jxz.activity;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.albetec.jxz.R;
import com.albetec.jxz.contract.JsBridgeWebviewActivityCon;
import com.albetec.jxz.presenter.JsBridgeWebviewActivityPre;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;
import com.albetec.lib_common.utils.ToastUtil;

public class JsBridgeWebviewActivity extends BaseActivity<JsBridgeWebviewActivityCon.View, JsBridgeWebviewActivityCon.Presenter>
        implements JsBridgeWebviewActivityCon.View {

    @Override
    public JsBridgeWebviewActivityCon.View createView() {
        return this;
    }

    @Override
    public JsBridgeWebviewActivityCon.Presenter createPresenter() {
        return new JsBridgeWebviewActivityPre(this);
    }

    private BridgeWebView webView;
    private WebSettings webSettings;
    private ImageView iv_back;

    private boolean bDown = false;
    /**
     * 0 means login by authorization; any other value means binding the uid to the current user.
     */
    private int type = 0;
    /**
     * After a successful bind, 1 opens ExchangeActivity and 2 opens PersonalInfoActivity; any
     * other value just closes this screen.
     */
    private int fromClass = 0;

    String url = "";

    /**
     * Keeps the uid from the last bridge call so that bingdingSzxUserId can store it on the user
     * info once the server confirms.
     */
    private String szxUserId = "";

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        // 更改状态栏字体颜色
        ComUtil.changeStatusBarTextColor(this, true);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("URL");
        type = getIntent().getIntExtra("type", 0);
        fromClass = getIntent().getIntExtra("fromClass", 0);
        // These views are looked up directly by id rather than through the view binding.
        webView = (BridgeWebView) findViewById(R.id.webView);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);                   //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);              // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);                       //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);               //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);              //隐藏原生的缩放控件
        // LOAD_CACHE_ELSE_NETWORK serves cached content even when it has expired, and uses the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);    //优先使用缓存
        webSettings.setAllowFileAccess(true);                   //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);          //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        webView.loadUrl(url);
        /**
         * 注册handler
         */
        webView.registerHandler("FMBridge", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Logs only the payload's length, or 0 when it is null.
                Log.i("TAG", "js返回：" + (data == null ? 0 : data.length()));
                // The page is answered before the data is checked, so it gets the same reply
                // whether or not the payload is usable.
                function.onCallBack("接收数据成功");//设置回调
                if (!ComUtil.isEmpty(data)) {
                    // Reads the keys uid, nickname, avatar and phoneNumber; a missing key yields
                    // null, and only a missing or empty uid stops the flow.
                    JSONObject jsonObject = JSON.parseObject(data);
                    szxUserId = jsonObject.getString("uid");
                    String nickName = jsonObject.getString("nickname");
                    String headPicUrl = jsonObject.getString("avatar");
                    String mobilePhone = jsonObject.getString("phoneNumber");
                    if (ComUtil.isEmpty(szxUserId)) {
                        ToastUtil.showToast(getBaseContext(), "没有获取到授权信息，请重新授权");
                    } else {
                        if (type == 0) {
                            // 授权登录
                            getPresenter().authorizeSzx(szxUserId, nickName, headPicUrl, mobilePhone, false, false);
                        } else {
                            // 绑定双子星ID
                            getPresenter().bingdingSzxUserId(szxUserId, false, false);
                        }
                    }
                } else {
                    ToastUtil.showToast(getBaseContext(), "没有获取到授权信息，请重新授权");
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 按返回键回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history; only when there is none does the
        // activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Blanks the page, clears the history and detaches the view from its parent before
            // destroy, then nulls the field so this block runs only once.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // JavaScript stays disabled while the screen is stopped, and onResume enables it again
        // before the screen is shown.
        webSettings.setJavaScriptEnabled(false);
        super.onStop();
    }

    @Override
    protected void onResume() {
        webSettings.setJavaScriptEnabled(true);
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jsbridgewebview;
    }

    @Override
    public void authorizeSzx(BaseResponse<AuthorizeWechatInfo> baseResponse) {
        AuthorizeWechatInfo authorizeWechatInfo = baseResponse.getData();
        // The token and user id are saved before the branch, so both paths start with them stored.
        SharedPreferencesUtil.putString(this, "Authorization", authorizeWechatInfo.getToken());
        SharedPreferencesUtil.putString(this, "userId", authorizeWechatInfo.getUserId());
        // Only the string "0" counts as unbound; any other value, including null, is treated as
        // bound and marks the user as logged in.
        if ("0".equals(authorizeWechatInfo.getBindMobileStatus())) {
            // 0：未绑定手机
            // 跳到绑定手机界面
            gotoPhoneNumberActivity();
        } else {
            // 1：已绑定手机
            SharedPreferencesUtil.putBoolean(this, "login", true);
            gotoFragmentHomeActivity();
        }
    }

    /**
     * 跳到登录主界面
     */
    private void gotoFragmentHomeActivity() {
        startActivity(new Intent(this, FragmentHomeActivity.class));
        this.finish();
    }

    /**
     * 跳到绑定手机界面
     */
    private void gotoPhoneNumberActivity() {
        Intent intent = new Intent(this, PhoneNumberActivity.class);
        // fromType 0 is passed to PhoneNumberActivity as it stands.
        intent.putExtra("fromType", 0);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void bingdingSzxUserId(BaseResponse baseResponse) {
        ToastUtil.showToast(this, "绑定双子星账号成功");
        // The uid is stored on the cached user info only after the server reports success.
        ConstantUtils.getUserInfo().setSzxUserId(szxUserId);
        if (fromClass == 1) {
            // 兑换界面：
            startActivity(new Intent(this, ExchangeActivity.class));
        } else if (fromClass == 2) {
            // 绑定账号界面：
            startActivity(new Intent(this, PersonalInfoActivity.class));
        }
        finish();
    }
}
