/*
 * Drives the sign-in flows end to end under Robolectric: SMS-code login, registration, password
 * reset and the Alipay and WeChat logins. Each test starts from loginScreen(), fills fields with
 * type() and phoneAndCode(), taps with click(), and follows each screen into the next.
 * assertLoggedInToHome then checks that the screen finished into the home screen and that the
 * login preferences were written. device() and wechatAnswers() are package-level so other tests
 * can set up installed apps and the WeChat reply; MoneyJobsTest uses device() and ALIPAY.
 */
package com.albetec.jxz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.StandIn;
import com.albetec.jxz.activity.FragmentHomeActivity;
import com.albetec.jxz.activity.LaunchActivity;
import com.albetec.jxz.activity.LoginActivity;
import com.albetec.jxz.activity.LoginByAccountActivity;
import com.albetec.jxz.activity.PasswordChangeActivity;
import com.albetec.jxz.activity.PhoneNumberActivity;
import com.albetec.jxz.activity.RegisterActivity;
import com.albetec.jxz.wxapi.WXEntryActivity;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in, register, reset the password, third-party logins (through Alipay and WeChat). The rule
 * pages opened from the login screen are tested in HelpJobsTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @After
    public void settle() {
        // Runs after each test so state one test leaves behind does not reach the next.
        StandIn.settle();
    }

    /**
     * The application context, used to read and reset the login preferences that the screens
     * write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The login screen, as the launcher opens it for a user who is not logged in. */
    static LoginByAccountActivity loginScreen() {
        // The server is obtained before the launcher is built, so it is in place before the launch
        // sends its first request.
        StandIn.server();
        // With no user logged in, the launcher goes to the account login screen, which
        // StandIn.follow returns.
        return StandIn.follow(Robolectric.buildActivity(LaunchActivity.class).setup().get(), LoginByAccountActivity.class);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks, then lets the main looper run (ButterKnife takes one click per looper turn). */
    static void click(Activity screen, int id) {
        // performClick fires the listener directly; idling the looper afterwards lets the click's
        // posted work run before the next step.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the phone, asks for its SMS code, waits for the countdown and types the code sent. */
    static void phoneAndCode(Activity screen, String phone) {
        type(screen, R.id.et_phone_number, phone);
        click(screen, R.id.btn_send_code);
        // The send button turns disabled once the countdown starts. Waiting for that means the
        // code was sent, so the server's last code for this phone can be read.
        StandIn.await(() -> !screen.findViewById(R.id.btn_send_code).isEnabled());
        type(screen, R.id.et_code, StandIn.server().lastSmsCode(phone));
    }

    /** Waits until the screen has finished into the home screen; checks the login preferences. */
    private void assertLoggedInToHome(Activity screen) {
        // Waits for the screen to finish. The next activity it started must be home, with the
        // login flag set and userId and Authorization stored.
        StandIn.await(screen::isFinishing);
        assertEquals(FragmentHomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SharedPreferencesUtil.getBoolean(context, "login", false));
        assertFalse(SharedPreferencesUtil.getString(context, "userId", "").isEmpty());
        assertFalse(SharedPreferencesUtil.getString(context, "Authorization", "").isEmpty());
    }

    @Test
    public void logsInWithPhoneAndSmsCode() {
        LoginByAccountActivity login = loginScreen();
        phoneAndCode(login, "13907000001");
        click(login, R.id.btn_login);
        assertLoggedInToHome(login);
    }

    @Test
    public void logsInOnTheLoginByCodeScreenThatRegisterOpens() {
        LoginByAccountActivity login = loginScreen();
        click(login, R.id.tv_register);
        RegisterActivity register = StandIn.follow(login, RegisterActivity.class);
        // The register screen's code-login link starts LoginActivity. The test builds that screen
        // from the intent it sent, since Robolectric does not start it.
        click(register, R.id.btn_goto_loginbycode);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, next).setup();
        LoginActivity byCode = screen.get();
        phoneAndCode(byCode, "13907000002");
        // The user reads the code in another app and comes back: the countdown goes on.
        screen.pause().stop().restart().start().resume();
        String shown = text(byCode, R.id.btn_send_code);
        StandIn.await(() -> !text(byCode, R.id.btn_send_code).equals(shown));
        click(byCode, R.id.btn_login);
        assertLoggedInToHome(byCode);
    }

    @Test
    public void loginChecksThePhoneAndTheCode() {
        LoginByAccountActivity login = loginScreen();
        // The login button starts out disabled. A number that fails the format check gets the
        // phone-format toast, and a valid number with no code gets the enter-code toast.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_phone_number, "12345678901");
        click(login, R.id.btn_login);
        assertEquals("请输入正确格式的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_number, "13907000003");
        click(login, R.id.btn_login);
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registersWithPhoneCodeAndPassword() {
        LoginByAccountActivity login = loginScreen();
        click(login, R.id.tv_register);
        RegisterActivity register = StandIn.follow(login, RegisterActivity.class);
        phoneAndCode(register, "13907000004");
        assertFalse(register.findViewById(R.id.btn_login).isEnabled());
        // A three-letter password is refused with the password-format toast; "abc12345" is
        // accepted and logs in.
        type(register, R.id.et_login_password, "abc");
        click(register, R.id.btn_login);
        assertEquals("请输入正确格式的密码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_login_password, "abc12345");
        click(register, R.id.btn_login);
        assertLoggedInToHome(register);
    }

    @Test
    public void resetsAForgottenPasswordAndIsLoggedIn() {
        // Creates the account first, then clears login and userId so the launcher shows the login
        // screen for an existing user.
        String userId = StandIn.logIn("13907000005");
        SharedPreferencesUtil.putBoolean(context, "login", false);
        SharedPreferencesUtil.putString(context, "userId", "");
        LoginByAccountActivity login = loginScreen();
        // "忘记密码" sits in the title bar that the screen hides; its click is still wired.
        click(login, R.id.tv_title_right);
        PasswordChangeActivity reset = StandIn.follow(login, PasswordChangeActivity.class);
        phoneAndCode(reset, "13907000005");
        type(reset, R.id.et_login_password, "newpass1");
        click(reset, R.id.btn_sure);
        assertLoggedInToHome(reset);
        // The reset logs in the same account that existed before, not a new one.
        assertEquals(userId, SharedPreferencesUtil.getString(context, "userId", ""));
    }

    @Test
    public void thirdPartyLoginsTakeTheirNotInstalledBranches() {
        // With neither app installed, WeChat and Alipay each show a dialog. The third icon only
        // shows a toast, and nothing is logged in.
        LoginByAccountActivity login = loginScreen();
        click(login, R.id.iv_login_wechat);
        assertEquals("请先安装微信客户端", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(login, R.id.iv_login_alipay);
        assertEquals("请先安装支付宝客户端", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        click(login, R.id.iv_login_szx);
        assertEquals("功能研发中，敬请期待...", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferencesUtil.getBoolean(context, "login", false));
    }

    /**
     * Android package names of Alipay and WeChat, installed by device() to make the apps look
     * present.
     */
    static final String ALIPAY = "com.eg.android.AlipayGphone", WECHAT = "com.tencent.mm";

    /** Plays a device of its own id (the stand-in's Alipay account follows it) with these apps installed. */
    static void device(String id, String... packages) {
        Context context = RuntimeEnvironment.getApplication();
        // Sets ANDROID_ID to the given id, so each test using this device gets its own Alipay
        // account.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        for (String name : packages) {
            // Installs a bare PackageInfo with only the package name into Robolectric's package
            // manager, enough for checks on whether the app is installed.
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            shadowOf(context.getPackageManager()).installPackage(app);
        }
    }

    /**
     * WeChat answers the app's last sign-in request through its callback screen. (WeChat fails the
     * SDK's own check here, so the request ends in its "not installed" toast.)
     */
    static void wechatAnswers(int errCode, String code) {
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = errCode;
        answer.code = code;
        // Builds the callback activity and hands it the response directly, as WeChat would, then
        // idles the looper so its work runs.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logsInWithAlipayBindsAPhoneAndIsTheSameUserNextTime() {
        device("alipay-login", ALIPAY);
        LoginByAccountActivity login = loginScreen();
        click(login, R.id.iv_login_alipay);
        // A new account without a phone leaves the token and userId, not "login".
        StandIn.await(() -> !SharedPreferencesUtil.getString(context, "userId", "").isEmpty());
        assertFalse(SharedPreferencesUtil.getBoolean(context, "login", false));
        String userId = SharedPreferencesUtil.getString(context, "userId", "");
        PhoneNumberActivity bind = StandIn.follow(login, PhoneNumberActivity.class);
        phoneAndCode(bind, "13907000007");
        click(bind, R.id.btn_sure);
        assertLoggedInToHome(bind);

        // Clearing only the login flag sends the launcher back to the login screen. The second
        // Alipay login goes straight home with the same userId.
        SharedPreferencesUtil.putBoolean(context, "login", false);
        LoginByAccountActivity again = loginScreen();
        click(again, R.id.iv_login_alipay);
        assertLoggedInToHome(again);
        assertEquals(userId, SharedPreferencesUtil.getString(context, "userId", ""));
    }

    @Test
    public void logsInWithWechatThroughItsCallback() {
        device("wechat-login", WECHAT);
        LoginByAccountActivity login = loginScreen();
        click(login, R.id.iv_login_wechat);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // A cancelled response gets the authorization-failed toast. An OK response with a code
        // stores a userId and opens phone binding for the new account.
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "wechat-login-code");
        StandIn.await(() -> !SharedPreferencesUtil.getString(context, "userId", "").isEmpty());
        StandIn.follow(login, PhoneNumberActivity.class);
    }
}
