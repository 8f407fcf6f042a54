/*
 * Drives the home screen and its tabs, the daily sign-in and newcomer dialogs, and the task,
 * welfare and customer service screens under Robolectric against StandIn's server. home starts the
 * server, logs a phone in and calls open, which marks the newcomer offer as seen today before
 * building the screen on a tab. page finds a tab's view by fragment class, dialog waits until a
 * dialog of a type is showing, and tap idles the main looper after each click so the next click
 * registers. Some tests first set up server data with direct OkHttp posts, and StandIn.settle runs
 * after every test.
 */
package com.albetec.jxz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.StandIn;
import com.albetec.jxz.activity.CashActivity;
import com.albetec.jxz.activity.CustomerServiceActivity;
import com.albetec.jxz.activity.FragmentHomeActivity;
import com.albetec.jxz.activity.InviteFriendsShareActivity;
import com.albetec.jxz.activity.NoviceTaskActivity;
import com.albetec.jxz.activity.OrderDetailActivity;
import com.albetec.jxz.activity.PersonalInfoActivity;
import com.albetec.jxz.activity.PlatformTaskActivity;
import com.albetec.jxz.activity.SettingsActivity;
import com.albetec.jxz.activity.SuggestCenterActivity;
import com.albetec.jxz.activity.TryGameActivity;
import com.albetec.jxz.activity.WebviewActivity;
import com.albetec.jxz.fragment.ActivityFragment;
import com.albetec.jxz.fragment.FriendFragment;
import com.albetec.jxz.fragment.MainFragment;
import com.albetec.jxz.fragment.PersonFragment;
import com.albetec.jxz.view.ActivityGiftDialog;
import com.albetec.jxz.view.CashResultDialog;
import com.albetec.jxz.view.ConfirmMessageDialog;
import com.albetec.jxz.view.NewerDialog;
import com.albetec.jxz.view.NewerGameDialog;
import com.albetec.jxz.view.SignEverydayDialog;
import com.albetec.jxz.view.SignResultDialog;
import com.albetec.jxz.view.UpdateDialog;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.EventBusUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Date;

import okhttp3.FormBody;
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

/** The home screen, daily sign-in, tasks, the welfare and "me" tabs, customer service. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Runs after every test, failed ones too.
     */
    @After
    public void settle() {
        StandIn.settle();
    }

    /**
     * Order matters: the server first, then the login, then the screen for the signed-in user.
     */
    private static FragmentHomeActivity home(String phone, int tab) {
        StandIn.server();
        StandIn.logIn(phone);
        return open(tab);
    }

    /** Opens the home screen on a tab for the user signed in, the newcomer's offer already seen today. */
    private static FragmentHomeActivity open(int tab) {
        // Today's date as yyyy-MM-dd under newerStatusDate; the newcomer test builds the screen
        // without this step and so gets the newcomer dialog first.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "newerStatusDate", ComUtil.getDateStr(new Date(), "yyyy-MM-dd"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class).putExtra("fromType", tab);
        return Robolectric.buildActivity(FragmentHomeActivity.class, intent).setup().get();
    }

    /**
     * Returns the view of the first attached fragment of the type; if no fragment of that type is
     * attached, it fails with an AssertionError naming the class.
     */
    private static View page(FragmentHomeActivity home, Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog of the type to show; returns the last one shown. */
    private static <T extends Dialog> T dialog(Class<T> type) {
        // await only tests the condition, so the dialog is looked up a second time to return it.
        StandIn.await(() -> showing(type) != null);
        return showing(type);
    }

    private static <T extends Dialog> T showing(Class<T> type) {
        // Every shown dialog is scanned and later matches replace earlier ones, so the last one
        // shown that is still up wins; the result is null when none is showing.
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    private static void click(Dialog dialog, int id) {
        // Goes through tap so the looper is idled after dialog clicks too.
        tap(dialog.findViewById(id));
    }

    /** Clicks and lets the main looper run: ButterKnife ignores clicks until its re-enabling post has run. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheAccountBannersNoticesAndGamesAndItsTabsSwitch() {
        // With an OAID on file the home screen starts its SDKs (the stand-ins) at once.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "oaid", "oaid-0001");
        FragmentHomeActivity home = home("13908000001", 0);
        View main = page(home, MainFragment.class);
        // The nickname ends with the phone's last four digits, 0001.
        StandIn.await(() -> text(main, R.id.tv_nikename).equals("用户0001"));
        StandIn.await(() -> text(main, R.id.tv_level).equals("LV0") && text(main, R.id.btn_master).equals("成为师傅"));
        StandIn.await(() -> text(main, R.id.tv_banner).equals("每日签到领金币"));
        // The banner's first child is its ViewPager; the wait ends once it holds four pages.
        StandIn.await(() -> ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount() == 4);
        StandIn.await(() -> ((RecyclerView) main.findViewById(R.id.rv_high_task)).getAdapter().getItemCount() == 2);
        StandIn.await(() -> ((RecyclerView) main.findViewById(R.id.rv_game_task)).getAdapter().getItemCount() == 3);

        ViewPager pages = home.findViewById(R.id.vp);
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(4).select();
        assertEquals(4, pages.getCurrentItem());
        // Each pair is an event code and the tab it must switch to: 1001 to 1, 1003 to 3, 1004 to
        // 2. The check follows sendMessage with no wait, so the switch must happen during the
        // send.
        int[][] events = {{1001, 1}, {1003, 3}, {1004, 2}};
        for (int[] event : events) {
            EventBusUtils.sendMessage(event[0]);
            assertEquals(event[1], pages.getCurrentItem());
        }
    }

    @Test
    public void theHomeScreenOffersTheDailySignInAndTheMeTabShowsItDone() {
        FragmentHomeActivity home = home("13908000002", 0);
        SignEverydayDialog offer = dialog(SignEverydayDialog.class);
        // Day one pays 500 coins and day seven pays 1600.
        assertEquals("500", text(offer.getWindow().getDecorView(), R.id.tv_sign_money1));
        assertEquals("1600", text(offer.getWindow().getDecorView(), R.id.tv_sign_money7));
        StandIn.await(() -> StandIn.server().quietFor(300)); // every tab has loaded
        // Signing only after the server is quiet means every tab first loaded the old balance, so
        // the 500 the friend and me tabs show later must come from their first visit.
        click(offer, R.id.btn_once_sign);
        SignResultDialog result = dialog(SignResultDialog.class);
        assertEquals("500金币", text(result.getWindow().getDecorView(), R.id.tv_money));
        click(result, R.id.btn_sure);
        // Closing the result dialog must bring the main tab's balance to the 500 just earned.
        StandIn.await(() -> text(page(home, MainFragment.class), R.id.tv_blance).equals("500"));

        // The first visit of a tab shows the coins earned since it loaded.
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(3).select();
        StandIn.await(() -> text(page(home, FriendFragment.class), R.id.tv_blance).equals("500"));
        tabs.getTabAt(4).select();
        StandIn.await(() -> text(page(home, PersonFragment.class), R.id.tv_balance).equals("500"));
        tap(page(home, PersonFragment.class).findViewById(R.id.tv_punch_clock));
        SignEverydayDialog again = dialog(SignEverydayDialog.class);
        // Reopened after signing, the dialog shows the already-signed button instead of the sign
        // button and labels day one as signed.
        assertTrue(again.findViewById(R.id.btn_already_sign).isShown());
        assertFalse(again.findViewById(R.id.btn_once_sign).isShown());
        assertEquals("已签到", ((TextView) again.findViewById(R.id.tv_sign_name1)).getText().toString());
    }

    @Test
    public void aSecondSignInOnTheSameDayIsRefused() {
        home("13908000003", 0);
        SignEverydayDialog first = dialog(SignEverydayDialog.class);
        // A second home screen for the same login, which offers its own sign-in dialog.
        open(0); // the same account on a second phone
        // showing returns the last dialog shown, so it differs from first once the second screen's
        // dialog is up.
        StandIn.await(() -> showing(SignEverydayDialog.class) != first);
        SignEverydayDialog second = showing(SignEverydayDialog.class);
        // The first sign-in succeeds; the second, sent for the same day from the other screen,
        // must end in the already-signed toast.
        click(first, R.id.btn_once_sign);
        dialog(SignResultDialog.class);
        click(second, R.id.btn_once_sign);
        StandIn.await(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aNewcomerIsOfferedARecommendedGameThenTheSignIn() {
        StandIn.server();
        StandIn.logIn("13908000004");
        // Built without open, so newerStatusDate is unset and the newcomer dialog comes first;
        // confirming it leads to the game offer, and cancelling that leads to the sign-in offer.
        Robolectric.buildActivity(FragmentHomeActivity.class).setup();
        click(dialog(NewerDialog.class), R.id.btn_sure);
        NewerGameDialog game = dialog(NewerGameDialog.class);
        assertEquals("欢乐捕鱼", ((TextView) game.findViewById(R.id.tv_name)).getText().toString());
        click(game, R.id.btn_cancel);
        dialog(SignEverydayDialog.class);
    }

    @Test
    public void thePlatformShareTaskIsRewardedAndShownDoneOnTheHomePanel() {
        FragmentHomeActivity home = home("13908000005", 4);
        tap(page(home, PersonFragment.class).findViewById(R.id.ll_task_center));
        PlatformTaskActivity tasks = StandIn.follow(home, PlatformTaskActivity.class);
        // Three platform tasks remain before the share.
        StandIn.await(() -> text(tasks.getWindow().getDecorView(), R.id.tv_task_num).equals("剩余：3个"));
        // Sharing must start the invite screen and relabel the button as shared.
        tap(tasks.findViewById(R.id.btn_share));
        StandIn.follow(tasks, InviteFriendsShareActivity.class);
        assertEquals("已分享", text(tasks.getWindow().getDecorView(), R.id.btn_share));


        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(0).select();
        View main = page(home, MainFragment.class);
        // The platform task button expands its panel on the main tab, which must then show the
        // share as done and the balance at 20000.
        tap(main.findViewById(R.id.btn_platform_task));
        assertTrue(main.findViewById(R.id.ll_platform_task).isShown());
        StandIn.await(() -> text(main, R.id.btn_share).equals("已分享") && text(main, R.id.tv_blance).equals("20000"));
        // Binding WeChat here ends in a confirm dialog asking to install the WeChat client first.
        tap(main.findViewById(R.id.btn_bind_wx));
        assertEquals("请先安装微信客户端", text(dialog(ConfirmMessageDialog.class).getWindow().getDecorView(), R.id.tv_content));
    }

    @Test
    public void theNewcomerRewardIsRefusedUntilEveryTaskIsDone() {
        StandIn.server();
        StandIn.logIn("13908000006");
        NoviceTaskActivity novice = Robolectric.buildActivity(NoviceTaskActivity.class).setup().get();
        // One of the three binding tasks counts as done from the start, shown as 1/3.
        StandIn.await(() -> text(novice.getWindow().getDecorView(), R.id.tv_step_tips1).equals("完成3个绑定任务（1/3）"));
        // Cashing the newcomer reward before every task is done must fail, as the result dialog's
        // title shows.
        tap(novice.findViewById(R.id.btn_novice_cash));
        assertEquals("提现失败", text(dialog(CashResultDialog.class).getWindow().getDecorView(), R.id.tv_cash_result_title));

        // The binding tasks go through the Alipay and WeChat apps of the device.
        SignInJobsTest.device("newcomer", SignInJobsTest.ALIPAY, SignInJobsTest.WECHAT);
        tap(novice.findViewById(R.id.btn_bind_alipay));
        // The Alipay binding goes on only after the confirm button of the dialog it opens.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        StandIn.await(() -> text(novice.getWindow().getDecorView(), R.id.tv_step_tips1).equals("完成3个绑定任务（2/3）"));
        tap(novice.findViewById(R.id.btn_bind_weixin));
        // The WeChat reply, ERR_OK with a code, is supplied after the tap, after which the count
        // must reach 3/3.
        SignInJobsTest.wechatAnswers(BaseResp.ErrCode.ERR_OK, "newcomer-wechat-code");
        StandIn.await(() -> text(novice.getWindow().getDecorView(), R.id.tv_step_tips1).equals("完成3个绑定任务（3/3）"));
    }

    @Test
    public void aNewerVersionOnTheServerIsOfferedOnceThePhonePermissionIsGranted() {
        FragmentHomeActivity same = home("13908000007", 0);
        // Waiting until the server's apkUrl is stored makes the next check meaningful: with the
        // app's own version, no permission was requested.
        StandIn.await(() -> !SharedPreferencesUtil.getString(same, "apkUrl", "").isEmpty());
        assertEquals(null, shadowOf(same).getLastRequestedPermission());

        // Setting the installed versionName to 0.9, below the 1.0 the dialog title names, makes
        // the next screen ask for READ_PHONE_STATE.
        shadowOf(same.getPackageManager()).getInternalMutablePackageInfo(same.getPackageName()).versionName = "0.9";
        FragmentHomeActivity older = Robolectric.buildActivity(FragmentHomeActivity.class).setup().get();
        StandIn.await(() -> shadowOf(older).getLastRequestedPermission() != null);
        String[] asked = shadowOf(older).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // Grants the permission by replaying the request's code and permissions with a granted
        // result; only then must the update dialog appear.
        older.onRequestPermissionsResult(shadowOf(older).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("发现新版本 V1.0", text(dialog(UpdateDialog.class).getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void theWelfareTabPaysTheWeeklyRewardForGamesTried() throws Exception {
        StandIn.server();
        String userId = StandIn.logIn("13908000008");
        // A game tried this week: its task taken and sent for review.
        OkHttpClient client = new OkHttpClient();
        // drawCpaTask returns the new task id under data, and confirmCpaTask with an empty
        // contentDesc list sends that task for review.
        String taskId = new JSONObject(post(client, "restful/game/drawCpaTask", "userId", userId, "gameId", "1007")).getString("data");
        post(client, "restful/game/confirmCpaTask", "userId", userId, "id", taskId, "contentDesc", "[]");

        // Tab 2 is the welfare tab.
        View welfare = page(open(2), ActivityFragment.class);
        StandIn.await(() -> text(welfare, R.id.tv_try_num).equals("本周试玩：1次"));
        tap(welfare.findViewById(R.id.iv_game_try_icon1)); // no recharge yet: nothing to open
        assertNull(showing(ActivityGiftDialog.class));
        // The row checked sits at adapter position 1; its status reads 领取 until claimed.
        RecyclerView rewards = welfare.findViewById(R.id.lrv);
        View first = rewards.getLayoutManager().findViewByPosition(1);
        assertEquals("领取", text(first, R.id.tv_status));
        tap(first.findViewById(R.id.tv_status));
        // Claiming opens a gift dialog showing 0.30 yuan, and the row's status then turns to 已领取.
        assertEquals("0.30元", text(dialog(ActivityGiftDialog.class).getWindow().getDecorView(), R.id.tv_money));
        StandIn.await(() -> text(rewards.getLayoutManager().findViewByPosition(1), R.id.tv_status).equals("已领取"));
    }

    /**
     * Posts a form to a path on the server and returns the body text. form holds name, value pairs
     * in turn, so an odd count throws ArrayIndexOutOfBoundsException at form[i + 1].
     */
    private static String post(OkHttpClient client, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(StandIn.server().baseUrl() + path).post(body.build()).build();
        return client.newCall(request).execute().body().string();
    }

    @Test
    public void theMeTabShowsTheAccountAndOpensEachEntry() {
        FragmentHomeActivity home = home("13908000009", 4);
        View me = page(home, PersonFragment.class);
        // The ID the me tab shows must match the userId stored in preferences, with the ID：
        // prefix.
        String userId = SharedPreferencesUtil.getString(home, "userId", "");
        StandIn.await(() -> text(me, R.id.tv_nickname).equals("用户0009") && text(me, R.id.tv_id).equals("ID：" + userId));

        // Pairs of an entry's view id and the activity its tap must start; follow checks each one
        // in turn against the home activity.
        Object[][] entries = {
                {R.id.iv_head, PersonalInfoActivity.class}, {R.id.ll_my_try_game, TryGameActivity.class},
                {R.id.btn_cash, CashActivity.class}, {R.id.ll_invite_friends, InviteFriendsShareActivity.class},
                {R.id.ll_settings, SettingsActivity.class}, {R.id.ll_income, OrderDetailActivity.class},
                {R.id.ll_task_center, PlatformTaskActivity.class}, {R.id.ll_problem, SuggestCenterActivity.class},
                {R.id.iv_goto_rckj, WebviewActivity.class}};
        for (Object[] entry : entries) {
            tap(me.findViewById((Integer) entry[0]));
            // Unchecked cast from Object; every second element in the table is an Activity class.
            StandIn.follow(home, (Class<? extends Activity>) entry[1]);
        }
        // Exchange only toasts that it is still in development; tapping the ID copies it and
        // toasts 已复制.
        tap(me.findViewById(R.id.btn_exchange));
        assertEquals("功能研发中，敬请期待...", ShadowToast.getTextOfLatestToast());
        tap(me.findViewById(R.id.tv_id));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFloatingIconOpensCustomerServiceWhoseChatButtonAsksForQq() {
        FragmentHomeActivity home = home("13908000010", 0);
        tap(home.findViewById(R.id.packet_animation));
        CustomerServiceActivity service = StandIn.follow(home, CustomerServiceActivity.class);
        tap(service.findViewById(R.id.btn_chat));
        // The chat button starts a view intent with the mqqwpa scheme, which Robolectric records
        // without resolving.
        Intent chat = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa", chat.getData().getScheme());

        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves, so the chat button must fall back to the toast saying QQ is not
        // installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(service.findViewById(R.id.btn_chat));
        assertEquals("您还没有安装QQ，请先安装软件", ShadowToast.getTextOfLatestToast());
        // Turns the checks back off; a failed assertion above would skip this line.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }
}
