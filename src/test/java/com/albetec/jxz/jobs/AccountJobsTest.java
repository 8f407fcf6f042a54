/*
 * Drives the account screens under Robolectric against the StandIn server, the way a user would.
 * Each test logs in through StandIn.logIn, starts from LaunchActivity into FragmentHomeActivity,
 * opens the fifth tab and taps into the profile or the settings. It then checks toasts, dialogs,
 * screen texts and stored preferences. The tap helpers come from SignInJobsTest, while fromMeTab
 * and profile build the path to a screen. StandIn.settle ends every test, so no answer or dialog
 * reaches the next one.
 */
package com.albetec.jxz.jobs;

import static com.albetec.jxz.jobs.SignInJobsTest.ALIPAY;
import static com.albetec.jxz.jobs.SignInJobsTest.WECHAT;
import static com.albetec.jxz.jobs.SignInJobsTest.click;
import static com.albetec.jxz.jobs.SignInJobsTest.device;
import static com.albetec.jxz.jobs.SignInJobsTest.text;
import static com.albetec.jxz.jobs.SignInJobsTest.type;
import static com.albetec.jxz.jobs.SignInJobsTest.wechatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.StandIn;
import com.albetec.jxz.activity.AlipayActivity;
import com.albetec.jxz.activity.FragmentHomeActivity;
import com.albetec.jxz.activity.LaunchActivity;
import com.albetec.jxz.activity.LoginByAccountActivity;
import com.albetec.jxz.activity.PersonalInfoActivity;
import com.albetec.jxz.activity.PhotoSelectorActivity;
import com.albetec.jxz.activity.SettingsActivity;
import com.albetec.jxz.fragment.PersonFragment;
import com.albetec.jxz.view.BindInviteDialog;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile and its edits, the bindings, the settings, logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void settle() {
        StandIn.settle();
    }

    /**
     * The Robolectric application; the preferences checked here are read through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by fromMeTab and logOutFromSettings, and read by assertLoggedOut, so one of them must
     * run before that check.
     */
    private FragmentHomeActivity home;

    /** Logs the phone in, starts the app into the home screen and clicks in the "me" tab. */
    private Activity fromMeTab(String phone, int id, Class<? extends Activity> opens) {
        // Logging in first stores login as true, so the launcher opens the home screen and not the
        // login screen.
        StandIn.logIn(phone);
        home = StandIn.follow(Robolectric.buildActivity(LaunchActivity.class).setup().get(), FragmentHomeActivity.class);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        // The tab at index 4 is the fifth one. Its fragment is found among the manager's
        // fragments, and the click goes only to the PersonFragment's view.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PersonFragment) {
                fragment.getView().findViewById(id).performClick();
            }
        }
        // Runs what the click posted to the main looper before follow looks for the started
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return StandIn.follow(home, opens);
    }

    /** The profile screen of a phone, once it shows the user the stand-in has. */
    private PersonalInfoActivity profile(String phone) {
        PersonalInfoActivity profile = (PersonalInfoActivity) fromMeTab(phone, R.id.iv_head, PersonalInfoActivity.class);
        // The screen masks the middle four digits: 13907000010 shows as 139****0010.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        StandIn.await(() -> text(profile, R.id.tv_phone_number).equals(masked));
        // The cached user shows first; the server's answer to the screen's own request follows.
        StandIn.await(() -> StandIn.server().quietFor(300));
        return profile;
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void awaitToast(String text) {
        // Polls until the newest toast has this text, then resets the toast record so that a later
        // check cannot match an old toast.
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /**
     * Depth-first search for the first view of the type whose text equals text; a null text
     * matches any view of the type. A non-null text needs the type to be a TextView, because of
     * the cast.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void seesAndEditsTheProfile() throws Exception {
        PersonalInfoActivity profile = profile("13907000010");
        // Each edit goes through the dialog its row opens, and dialog() returns the newest dialog.
        click(profile, R.id.rl_nickname);
        ((EditText) dialog().findViewById(R.id.et_name)).setText("小明");
        dialog().findViewById(R.id.btn_sure).performClick();
        awaitToast("修改昵称成功");
        click(profile, R.id.rl_gender);
        dialog().findViewById(R.id.btn_male).performClick();
        awaitToast("修改成功");
        click(profile, R.id.rl_birthday);
        View picker = dialog().getWindow().getDecorView();
        // Months count from zero, so 4 is May, and the birthday later reads 1990-05-03.
        find(picker, DatePicker.class, null).updateDate(1990, 4, 3);
        // The confirm button is found by its label inside the picker's window.
        find(picker, TextView.class, "确定").performClick();
        awaitToast("修改成功");

        click(profile, R.id.rl_choose_picture);
        // The profile opens PhotoSelectorActivity, which starts a picker in turn. The test answers
        // that picker with a file URI, then hands the selector's result back to the profile, as
        // Android would on return.
        PhotoSelectorActivity selector = StandIn.follow(profile, PhotoSelectorActivity.class);
        File image = new File(context.getCacheDir(), "avatar.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        shadowOf(profile).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        awaitToast("修改成功");

        // The stand-in keeps the edits: the screen opened again shows them.
        PersonalInfoActivity again = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The await holds until the birthday shows, so the nickname and gender are read only once
        // the new screen has its data.
        StandIn.await(() -> text(again, R.id.tv_birthday).equals("1990-05-03"));
        assertEquals("小明", text(again, R.id.tv_nickname));
        assertEquals("男", text(again, R.id.tv_gender));
    }

    @Test
    public void bindsAPhoneAnAlipayAccountAndAnInviter() throws Exception {
        // A first user supplies the invite code that the second user binds to.
        String master = relationNo(StandIn.logIn("13907000020"));
        PersonalInfoActivity profile = profile("13907000021");
        click(profile, R.id.rl_phone_number);
        Dialog bindPhone = dialog();
        ((EditText) bindPhone.findViewById(R.id.et_phone)).setText("13907000022");
        bindPhone.findViewById(R.id.btn_send_code).performClick();
        // Waits until the send button is disabled, after the send, before reading the SMS code
        // from the server.
        StandIn.await(() -> !bindPhone.findViewById(R.id.btn_send_code).isEnabled());
        ((EditText) bindPhone.findViewById(R.id.et_code)).setText(StandIn.server().lastSmsCode("13907000022"));
        bindPhone.findViewById(R.id.btn_sure).performClick();
        // The new number shows masked, as in profile(): 13907000022 becomes 139****0022.
        StandIn.await(() -> text(profile, R.id.tv_phone_number).equals("139****0022"));

        assertEquals("未绑定", text(profile, R.id.tv_alipay1));
        click(profile, R.id.rl_alipay1);
        ((EditText) dialog().findViewById(R.id.et_alipay)).setText("pay@example.com");
        ((EditText) dialog().findViewById(R.id.et_name)).setText("张三");
        dialog().findViewById(R.id.btn_sure).performClick();
        awaitToast("绑定支付宝账号成功");
        assertEquals("已绑定", text(profile, R.id.tv_alipay1));

        click(profile, R.id.rl_invite);
        ((EditText) dialog().findViewById(R.id.et_name)).setText(master);
        dialog().findViewById(R.id.btn_sure).performClick();
        awaitToast("填写邀请码成功");
        View row = profile.findViewById(R.id.rl_invite);
        // After binding, the invite text ends flush with the row's right padding, at the row's
        // right edge.
        assertEquals(row.getWidth() - row.getPaddingRight(), profile.findViewById(R.id.tv_invite).getRight());
        assertEquals(master, SharedPreferencesUtil.getString(context, "inviteCode", ""));

        // Alipay and WeChat authorisation take the code's branch for an app that is not there.
        click(profile, R.id.rl_alipay);
        assertEquals("请先安装支付宝客户端", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
        click(profile, R.id.rl_wechat);
        assertEquals("请先安装微信客户端", ((TextView) dialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void authorisesAlipayAndBindsWechatOnTheProfile() {
        // After device is called with ALIPAY and WECHAT, the same two rows that led to the install
        // notices in the test above reach their bind toasts here.
        device("profile-bindings", ALIPAY, WECHAT);
        PersonalInfoActivity profile = profile("13907000025");
        click(profile, R.id.rl_alipay);
        awaitToast("绑定支付宝成功");
        assertEquals("已绑定", text(profile, R.id.tv_alipay));
        click(profile, R.id.rl_wechat);
        // WeChat's reply is given as ERR_OK with a code; the bind toast follows once that code has
        // been used.
        wechatAnswers(BaseResp.ErrCode.ERR_OK, "profile-wechat-code");
        awaitToast("绑定微信成功");
        assertEquals("已绑定", text(profile, R.id.tv_wechat));
    }

    @Test
    public void aRefusedInviteCodeIsNotKept() {
        PersonalInfoActivity profile = profile("13907000023");
        click(profile, R.id.rl_invite);
        ((EditText) dialog().findViewById(R.id.et_name)).setText("1");
        dialog().findViewById(R.id.btn_sure).performClick();
        awaitToast("邀请码不存在");
        assertEquals("", SharedPreferencesUtil.getString(context, "inviteCode", ""));
        assertEquals("绑定邀请人", text(profile, R.id.tv_invite_name));
        // Given up on, the dialog closes; the row opens it again.
        Dialog refused = ShadowDialog.getShownDialogs().stream().filter(BindInviteDialog.class::isInstance).findFirst().get();
        refused.findViewById(R.id.dialog_root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refused.isShowing());
        click(profile, R.id.rl_invite);
        // The row opens a new dialog rather than showing the closed one again.
        assertTrue(dialog() != refused && dialog().isShowing());
    }

    @Test
    public void bindsAPayoutAccountOnTheAlipayScreen() {
        StandIn.logIn("13907000024");
        // The Alipay screen is built directly, not reached through the home screen.
        AlipayActivity alipay = Robolectric.buildActivity(AlipayActivity.class).setup().get();
        click(alipay, R.id.btn_sure);
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.et_alipay, "pay@example.com");
        type(alipay, R.id.et_name, "李四");
        click(alipay, R.id.btn_sure);
        // Saving asks for confirmation. Its confirm_button finishes the screen with RESULT_OK and
        // the name in the NAME extra.
        dialog().findViewById(R.id.confirm_button).performClick();
        StandIn.await(alipay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(alipay).getResultCode());
        assertEquals("李四", shadowOf(alipay).getResultIntent().getStringExtra("NAME"));
    }

    @Test
    public void settingsCheckTheVersionAndLogOut() {
        SettingsActivity settings = (SettingsActivity) fromMeTab("13907000030", R.id.ll_settings, SettingsActivity.class);
        assertEquals("V1.0", text(settings, R.id.tv_version));
        click(settings, R.id.rl_update);
        awaitToast("当前已是最新版本");
        click(settings, R.id.btn_logout);
        dialog().findViewById(R.id.btn_sure).performClick();
        assertLoggedOut();
    }

    @Test
    public void logsOutFromTheProfileAndTheLauncherOpensTheLoginScreen() {
        PersonalInfoActivity profile = profile("13907000040");
        click(profile, R.id.tv_loginout);
        dialog().findViewById(R.id.btn_sure).performClick();
        assertLoggedOut();
        // With login cleared, a fresh launcher now opens the login screen.
        StandIn.follow(Robolectric.buildActivity(LaunchActivity.class).setup().get(), LoginByAccountActivity.class);
    }

    private void assertLoggedOut() {
        StandIn.await(home::isFinishing);
        assertEquals(LoginByAccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Because the default is true, this passes only when login is stored as false, not when it
        // is missing. The userId check passes when the key is removed or empty.
        assertFalse(SharedPreferencesUtil.getBoolean(context, "login", true));
        assertEquals("", SharedPreferencesUtil.getString(context, "userId", ""));
    }

    /** The invite code of a user, as the stand-in keeps it. */
    private static String relationNo(String userId) throws Exception {
        // The user's row from userOther/list; its relationNo is the code that another user enters
        // as inviter.
        Request request = new Request.Builder().url(StandIn.server().baseUrl() + "restful/userOther/list?userId=" + userId).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new JSONObject(body).getJSONArray("data").getJSONObject(0).getString("relationNo");
    }

    @Test
    public void aSecondLogoutOpensNoMoreLoginScreensThanTheFirst() {
        // Home screens of earlier tests that were never destroyed hear each logout alike.
        int first = logOutFromSettings("13907000050");
        // Equal counts show that the home screen destroyed after the first logout opens no extra
        // login screen at the second.
        assertEquals(first, logOutFromSettings("13907000051"));
    }

    /**
     * Logs in, starts the app and logs out from the settings; returns the login screens that
     * opened, once Android has destroyed the home screen the logout finished.
     */
    private int logOutFromSettings(String phone) {
        StandIn.logIn(phone);
        // The launcher's started intent is built into a controller kept here, so that this home
        // screen can be destroyed at the end.
        Intent start = shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<FragmentHomeActivity> controller =
                Robolectric.buildActivity(FragmentHomeActivity.class, start).setup();
        home = controller.get();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        click(home, R.id.ll_settings);
        SettingsActivity settings = StandIn.follow(home, SettingsActivity.class);
        click(settings, R.id.btn_logout);
        dialog().findViewById(R.id.btn_sure).performClick();
        StandIn.await(home::isFinishing);
        int logins = 0;
        // Drains every recorded start and counts only those of the login screen.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            logins += LoginByAccountActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        // Destroying the screen after counting lets the next call show whether a destroyed home
        // screen still reacts to a logout.
        controller.pause().stop().destroy();
        return logins;
    }
}
