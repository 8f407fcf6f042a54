/*
 * Sends an SMS code request through the login presenter, waits until the recording view hears
 * back, then logs in with a code that differs from the one StandIn.server() last issued for that
 * number. It expects no login result for the view and the refusal shown as a toast. presenter()
 * builds a fresh presenter on the Robolectric application with the recording view attached, and
 * settle calls StandIn.settle after every test.
 */
package com.albetec.jxz.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.albetec.jxz.StandIn;
import com.albetec.jxz.contract.LoginActivityCon;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.AuthorizeAlipayInfo;
import com.albetec.lib_common.bean.AuthorizeWechatInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A presenter's requests go through ServerUtils to the stand-in server and back. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityPreTest {

    @After
    public void settle() {
        StandIn.settle();
    }

    /**
     * JUnit makes a new test instance for each test method, so every test starts with an empty
     * recording view.
     */
    private final LoginView view = new LoginView();

    private LoginActivityPre presenter() {
        // StandIn.server() is called before the presenter is built, and the test calls it again
        // later to read the code it handed out.
        StandIn.server();
        LoginActivityPre presenter = new LoginActivityPre(RuntimeEnvironment.getApplication());
        presenter.attachView(view);
        return presenter;
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        LoginActivityPre presenter = presenter();
        presenter.sendSmsCode("13800000002", false, false);
        StandIn.await(() -> view.smsSent);
        // Picks a code that cannot match. If the server's last code for this number is "000000",
        // the test sends "111111"; for any other code it sends "000000".
        String wrong = "000000".equals(StandIn.server().lastSmsCode("13800000002")) ? "111111" : "000000";
        presenter.loginByPhone("13800000002", wrong, false, false);
        // The refusal does not reach the view, so the test waits for the toast instead.
        StandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertNull(view.login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Keeps only what the test checks: whether an SMS answer arrived and any login result. The
     * other callbacks ignore their input.
     */
    private static class LoginView implements LoginActivityCon.View {
        boolean smsSent;
        AuthorizeWechatInfo login;

        @Override public void sendSmsCode(BaseResponse result) { smsSent = true; }
        @Override public void loginByPhone(AuthorizeWechatInfo result) { login = result; }
        @Override public void register(AuthorizeWechatInfo result) { }
        @Override public void login(BaseResponse<AuthorizeWechatInfo> result) { }
        @Override public void authorizeWechat(BaseResponse<AuthorizeWechatInfo> result) { }
        @Override public void authorizeAlipay(BaseResponse<AuthorizeAlipayInfo> result) { }
        @Override public void authorizeQQ(BaseResponse<AuthorizeWechatInfo> result) { }
        @Override public void resetpassword(AuthorizeWechatInfo result) { }
    }
}
