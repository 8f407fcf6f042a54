/*
 * Drives the app's money screens end to end under Robolectric: cash-out to Alipay, the income and
 * payment records, the morning and night punch cards, the red packet and the coin exchange, each
 * against the server that StandIn.server() reaches. Each test logs a user in, uses call() to set
 * up server state no screen is used for, and opens screens from the home tabs or builds them
 * directly. It then taps with click(), waits with StandIn.await and reads dialogs, toasts and list
 * rows. Tests that move time set both the server clock and the device time zone; settle() puts
 * both back after every test.
 */
package com.albetec.jxz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.StandIn;
import com.albetec.jxz.activity.CashActivity;
import com.albetec.jxz.activity.ExchangeActivity;
import com.albetec.jxz.activity.FragmentHomeActivity;
import com.albetec.jxz.activity.IncomeActivity;
import com.albetec.jxz.activity.JsBridgeWebviewActivity;
import com.albetec.jxz.activity.LaunchActivity;
import com.albetec.jxz.activity.MorningPunchCardActivity;
import com.albetec.jxz.activity.MyIncomeActivity;
import com.albetec.jxz.activity.NightPunchCardActivity;
import com.albetec.jxz.activity.PacketActivity;
import com.albetec.jxz.activity.PunchCardIncomeActivity;
import com.albetec.jxz.activity.QuickGameActivity;
import com.albetec.jxz.activity.OrderDetailActivity;
import com.albetec.jxz.fragment.FriendFragment;
import com.albetec.jxz.fragment.PersonFragment;
import com.albetec.jxz.view.BindAlipayDialog;
import com.albetec.jxz.view.JoinPunchDialog;
import com.albetec.jxz.view.LackCurrencyDialog;
import com.albetec.jxz.view.MorningPunchGuideDialog;
import com.albetec.jxz.view.NightPunchGuideDialog;
import com.albetec.jxz.view.OpenPacketDialog;
import com.albetec.jxz.view.PacketRuleDialog;
import com.albetec.lib_common.utils.ConstantUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.function.Predicate;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cash-out, income records, punch cards, the red packet and the exchange. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /** What the user did on the server beyond the screens under test (a share, an Alipay sign-in). */
    private static JSONObject call(String method, String pathAndQuery) {
        // Builds a request to the server's base URL. OkHttp refuses a POST or PUT without a body,
        // so any method but GET gets an empty one.
        Request request = new Request.Builder().url(StandIn.server().baseUrl() + pathAndQuery)
                .method(method, method.equals("GET") ? null : RequestBody.create(null, new byte[0])).build();
        try {
            // Any answer whose "code" is not 200 fails the test, with the whole answer as the
            // message. Network and parse errors become an AssertionError, so callers need no
            // throws clause.
            JSONObject answer = new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
            assertEquals(answer.toString(), 200, answer.getInt("code"));
            return answer;
        } catch (JSONException | IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks as a user does: the looper runs between taps (ButterKnife drops a second tap in one frame). */
    private static void click(View view) {
        // performClick runs the listener at once. Idling the main looper before the next tap lets
        // posted work finish and keeps two taps from landing in one frame.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app from its launcher into the home screen, once the tabs know the signed-in user. */
    private static FragmentHomeActivity home(String user) {
        // The launcher is set up fully, and StandIn.follow takes the home activity it starts.
        FragmentHomeActivity home = StandIn.follow(Robolectric.buildActivity(LaunchActivity.class).setup().get(), FragmentHomeActivity.class);
        // Returning as soon as the home screen exists would let tabs show an empty or earlier
        // user. The wait lasts until the user info is loaded and the asset record's uid is this
        // user.
        StandIn.await(() -> ConstantUtils.getUserInfo() != null && user.equals(ConstantUtils.getUserAssetsInfo().getUid()));
        return home;
    }

    /**
     * Looks up the first fragment of the given class in the home screen's fragment manager and
     * finds the view in it. get() fails the test if no such tab is attached.
     */
    private static View tab(FragmentHomeActivity home, Class<? extends Fragment> tab, int id) {
        return home.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get().getView().findViewById(id);
    }

    /** A slow drag up on the list, as a user's finger scrolls it to its end. */
    private static void dragUp(RecyclerView list) {
        // The list first jumps to its last item, so the drag below starts at the end and can reach
        // the load-more path.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Each triple is {action, ms after down, y}. The finger goes down at y 300 and moves to y
        // 100 at 500 ms. It lifts there at 1000 ms, a 200 px upward drag spread out slowly enough
        // not to fling.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0, 300}, {MotionEvent.ACTION_MOVE, 500, 100}, {MotionEvent.ACTION_UP, 1000, 100}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], 100, e[2], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last dialog shown of those that match, once there is one. */
    private static Dialog dialog(Predicate<Dialog> which) {
        // Waits until any shown dialog matches. reduce then keeps the last match, so a dialog
        // shown again wins over earlier copies.
        StandIn.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(which));
        return ShadowDialog.getShownDialogs().stream().filter(which).reduce((first, last) -> last).get();
    }

    private static Predicate<Dialog> saying(String message) {
        // instanceof is false for a missing view, so dialogs without a tv_content are skipped
        // instead of throwing.
        return dialog -> dialog.findViewById(R.id.tv_content) instanceof TextView
                && message.equals(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    /**
     * Read once when the class loads, before any test moves the default zone, so settle() can
     * restore the zone the run started with.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void settle() {
        // finally restores the zone and the server clock even when StandIn.settle() throws, so a
        // failing test cannot leave shifted time for the next one.
        try {
            StandIn.settle();
        } finally {
            TimeZone.setDefault(ZONE);
            StandIn.server().setClock(Clock.systemDefaultZone());
        }
    }

    /** The server's clock runs on from the given time. */
    private static void serverTime(LocalDateTime time) {
        // The offset is the gap between UTC now and the wanted time, so the server reads that time
        // (taken as UTC) and keeps ticking from it.
        StandIn.server().setClock(Clock.offset(Clock.systemUTC(), Duration.between(LocalDateTime.now(ZoneOffset.UTC), time)));
    }

    /** The device's clock reads the given hour: its time zone is moved, as the screens read the hour through Calendar. */
    private static void deviceHour(int hour) {
        // Picks a whole-hour zone offset that turns the current UTC hour into the wanted one, kept
        // in -12..11. For example, at UTC hour 3 with a wanted hour of 20: 20-3+12=29, floorMod 24
        // gives 5, and minus 12 gives -7. UTC-7 turns hour 3 into 20.
        int offset = Math.floorMod(hour - LocalDateTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(offset)));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void cashesOutToTheAlipayAccountItBindsFirst() {
        // This device has Alipay installed and an id of its own, so the Alipay binding flow is
        // available.
        SignInJobsTest.device("cash-out", SignInJobsTest.ALIPAY);
        String user = StandIn.logIn("13910000001");
        // Sets the new-player task state on the server; after it the cash screen shows a balance
        // of 20000.
        call("PUT", "restful/activityTask/setNewPlayerTask?type=11&userId=" + user);
        FragmentHomeActivity home = home(user);
        // The friends tab's cash button also opens the cash screen. It is followed here only to
        // check that, and the person tab's button then opens the screen that is tested.
        click(tab(home, FriendFragment.class, R.id.btn_cash));
        StandIn.follow(home, CashActivity.class);
        click(tab(home, PersonFragment.class, R.id.btn_cash));
        CashActivity cash = StandIn.follow(home, CashActivity.class);
        assertEquals("20000", text(cash, R.id.tv_balance));

        click(cash.findViewById(R.id.btn_cash));
        // Cashing out with no Alipay account first asks to bind one; confirming opens the bind
        // dialog.
        click(dialog(saying("提现需要绑定支付宝,是否去绑定支付宝？")).findViewById(R.id.btn_sure));
        Dialog bind = dialog(BindAlipayDialog.class::isInstance);
        ((EditText) bind.findViewById(R.id.et_alipay)).setText("pay@example.com");
        ((EditText) bind.findViewById(R.id.et_name)).setText("张三");
        click(bind.findViewById(R.id.btn_sure));
        StandIn.await(() -> "已绑定".equals(text(cash, R.id.tv_bind_alipay)));
        // The name typed in the dialog must reach the server's user record, not only the screen
        // label.
        assertEquals("张三", call("GET", "restful/mgr/getUserInfo?userId=" + user).optJSONObject("data").optString("alipayName"));

        // The tv_16 amount is more than the 20000 balance and gets the insufficient-balance
        // message. The tv_11 amount succeeds and takes the balance from 20000 to 10000, both on
        // screen and on the server.
        click(cash.findViewById(R.id.tv_16));
        click(cash.findViewById(R.id.btn_cash));
        dialog(saying("余额不足，无法提现"));
        click(cash.findViewById(R.id.tv_11));
        click(cash.findViewById(R.id.btn_cash));
        dialog(saying("恭喜您提现成功，提现金额将会在一个工作日到账"));
        assertEquals("10000", text(cash, R.id.tv_balance));
        assertEquals("10000", call("GET", "restful/userOther/list?userId=" + user).optJSONArray("data").optJSONObject(0).optString("balance"));
    }

    @Test
    public void listsTheIncomesAndPaymentsPageByPage() {
        String user = StandIn.logIn("13910000002");
        // Signs in on each of the 21 days before today by moving the server clock back, so the
        // income list has more than one page of records.
        for (int day = 21; day > 0; day--) {
            StandIn.server().setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(-day)));
            call("POST", "restful/signCalc/createSign?userId=" + user);
        }
        StandIn.server().setClock(Clock.systemDefaultZone());
        // Binds an Alipay id and account and then runs a balance check for money=1. After these
        // calls the records show a 10000-coin payment to Alipay next to the sign-in incomes.
        call("PUT", "restful/mgr/bingdingAlipayId?alipayId=a" + user + "&userId=" + user);
        call("PUT", "restful/mgr/updateAlipayNo?alipayNo=pay@example.com&alipayName=Li&userId=" + user);
        call("GET", "restful/mgr/checkUserBalance?money=1&userId=" + user);
        FragmentHomeActivity home = home(user);

        click(tab(home, PersonFragment.class, R.id.ll_income));
        OrderDetailActivity orders = StandIn.follow(home, OrderDetailActivity.class);
        RecyclerView list = orders.findViewById(R.id.lrv);
        // Waits for more than 20 rows and for the total paid out, so the header totals and the
        // first page are both loaded before reading them.
        StandIn.await(() -> list.getAdapter().getItemCount() > 20 && "10000金币".equals(text(orders, R.id.tv_pay)));
        assertEquals("21000金币", text(orders, R.id.tv_income));
        // Row 0 is the header, so row 1 is the newest record: the Alipay payment.
        assertEquals("支出 -10000金币 提现到支付宝", row(list, 1, R.id.tv_type, R.id.tv_num, R.id.tv_remark));
        int firstPage = list.getAdapter().getItemCount();
        // The first page does not hold every record; the drag loads the next page, which adds two
        // more rows.
        dragUp(list);
        StandIn.await(() -> list.getAdapter().getItemCount() == firstPage + 2);

        // The friends tab's profit figure is loaded on its own, so it is awaited before its row is
        // tapped.
        StandIn.await(() -> "￥2.10".equals(((TextView) tab(home, FriendFragment.class, R.id.tv_my_profit)).getText()));
        click(tab(home, FriendFragment.class, R.id.ll_my_profit));
        MyIncomeActivity incomes = StandIn.follow(home, MyIncomeActivity.class);
        assertEquals("21000金币", text(incomes, R.id.tv_income));
        RecyclerView incomeList = incomes.findViewById(R.id.lrv);
        StandIn.await(() -> incomeList.getAdapter().getItemCount() > 20);
        assertEquals("+1600金币 每日签到", row(incomeList, 1, R.id.tv_num, R.id.tv_remark));

        // Nothing opens the income screen: it is started with the extras of PersonFragment's unused route to it.
        IncomeActivity records = Robolectric.buildActivity(IncomeActivity.class, new Intent()
                .putExtra("BALANCE", ConstantUtils.getUserAssetsInfo().getBalance())
                .putExtra("INCOME", ConstantUtils.getUserAssetsInfo().getTotalDay())).setup().get();
        // The balance shown comes from the BALANCE extra: 21000 earned minus the 10000 paid out
        // leaves 11000.
        assertEquals("11000金币", text(records, R.id.tv_balance));
        RecyclerView recordList = records.findViewById(R.id.lrv);
        StandIn.await(() -> recordList.getAdapter().getItemCount() > 20);
        assertEquals("收益 +1600金币 每日签到", row(recordList, 1, R.id.tv_type, R.id.tv_num, R.id.tv_remark));
    }

    @Test
    public void joinsBothPunchCardsPunchesAtNineAndSeesTheSettlement() {
        String user = StandIn.logIn("13910000003");
        // A fixed Monday morning at 10:00, on both the server and the device hour, so that the
        // next day's night punch and the settlement fall at known times.
        LocalDate day = LocalDate.of(2030, 1, 7);
        serverTime(day.atTime(10, 0));
        deviceHour(10);
        FragmentHomeActivity home = home(user);
        // At this hour the popularize entry opens the morning punch screen, and the night-punch
        // guide dialog shows over it.
        click(tab(home, PersonFragment.class, R.id.ll_popularize));
        MorningPunchCardActivity morning = StandIn.follow(home, MorningPunchCardActivity.class);
        dialog(NightPunchGuideDialog.class::isInstance);
        assertEquals("本期未参与", text(morning, R.id.btn_once_punch_card));

        // The first join has too few coins: confirming it brings the lack-of-currency dialog,
        // whose button starts the quick-game screen.
        click(morning.findViewById(R.id.layout_join_punch_next));
        click(dialog(JoinPunchDialog.class::isInstance).findViewById(R.id.btn_sure));
        click(dialog(LackCurrencyDialog.class::isInstance).findViewById(R.id.btn_sure));
        assertEquals(QuickGameActivity.class.getName(), shadowOf(morning).getNextStartedActivity().getComponent().getClassName());
        // Once the task state is set on the server, the same join goes through and the dialog
        // closes with the success toast.
        call("PUT", "restful/activityTask/setNewPlayerTask?type=11&userId=" + user);
        click(morning.findViewById(R.id.layout_join_punch_next));
        Dialog joinMorning = dialog(JoinPunchDialog.class::isInstance);
        click(joinMorning.findViewById(R.id.btn_sure));
        StandIn.await(() -> !joinMorning.isShowing());
        assertEquals("报名成功，明天记得上线打卡哦", ShadowToast.getTextOfLatestToast());

        click(morning.findViewById(R.id.iv_goto_night_punch));
        NightPunchCardActivity night = StandIn.follow(morning, NightPunchCardActivity.class);
        StandIn.await(() -> "本期未参与".equals(text(night, R.id.btn_once_punch_card)));
        click(night.findViewById(R.id.layout_join_punch_next));
        Dialog join = dialog(JoinPunchDialog.class::isInstance);
        // The night join picks the second stake option before confirming.
        click(join.findViewById(R.id.rb_punch_money_2));
        click(join.findViewById(R.id.btn_sure));
        StandIn.await(() -> !join.isShowing());
        assertEquals("报名成功，明天记得上线打卡哦", ShadowToast.getTextOfLatestToast());
        // A second tap on the next-period join only shows the already-joined toast.
        click(night.findViewById(R.id.layout_join_punch_next));
        assertEquals("您已成功报名下一期打卡活动,明天记得上线打卡哦", ShadowToast.getTextOfLatestToast());

        // The next evening two seconds before 21:00 with the device at hour 20. The popularize
        // entry now opens the night screen, the morning guide dialog shows, and the punch button
        // is enabled.
        serverTime(day.plusDays(1).atTime(20, 59, 58));
        deviceHour(20);
        click(tab(home, PersonFragment.class, R.id.ll_popularize));
        NightPunchCardActivity tonight = StandIn.follow(home, NightPunchCardActivity.class);
        dialog(MorningPunchGuideDialog.class::isInstance);
        StandIn.await(() -> tonight.findViewById(R.id.btn_once_punch_card).isEnabled());
        assertEquals("立即打卡", text(tonight, R.id.btn_once_punch_card));
        click(tonight.findViewById(R.id.btn_once_punch_card));
        StandIn.await(() -> "打卡成功".equals(text(tonight, R.id.btn_once_punch_card)));

        // After 22:00 the period is settled. The records list holds the header plus three rows:
        // the night punch paid +5000, and the morning stake of 1000 was taken because no morning
        // punch was made.
        serverTime(day.plusDays(1).atTime(22, 1));
        click(tonight.findViewById(R.id.tv_title_right));
        PunchCardIncomeActivity incomes = StandIn.follow(tonight, PunchCardIncomeActivity.class);
        RecyclerView list = incomes.findViewById(R.id.lrv);
        StandIn.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("早睡打卡-打卡成功-结算成功 +5000金币", row(list, 1, R.id.tv_type, R.id.tv_num));
        assertEquals("早起打卡-打卡失败-扣除本金 -1000金币", row(list, 2, R.id.tv_type, R.id.tv_num));
        // A pull up past the last record finds no more, and the records stay shown.
        dragUp(list);
        // Waits until the server has had no request for the given span, so the load-more answer
        // has come back before visibility is checked.
        StandIn.await(() -> StandIn.server().quietFor(300));
        assertEquals(View.VISIBLE, incomes.findViewById(R.id.layout_has_income).getVisibility());
    }

    @Test
    public void joinsTheRedPacketAndDrawsItOnceInvitesUnlockIt() {
        String user = StandIn.logIn("13910000004");
        // The packet screen is built directly. Confirming its open dialog credits 90.00 and adds
        // the matching row under the header.
        PacketActivity packet = Robolectric.buildActivity(PacketActivity.class).setup().get();
        click(dialog(OpenPacketDialog.class::isInstance).findViewById(R.id.btn_sure));
        StandIn.await(() -> "90.00".equals(text(packet, R.id.tv_my_money)));
        RecyclerView list = packet.findViewById(R.id.lrv);
        assertEquals("开启红包 + 90.00元", row(list, 1, R.id.tv_remark, R.id.tv_packet_money));
        StandIn.await(() -> text(packet, R.id.tv_have_time).endsWith("后现金将失效"));
        // The first eight characters are the HH:mm:ss countdown. It must be under 24 hours but
        // within one minute of it, since the packet was just opened.
        int left = LocalTime.parse(text(packet, R.id.tv_have_time).substring(0, 8)).toSecondOfDay();
        assertTrue(left + " s left", left > 24 * 3600 - 60 && left < 24 * 3600);
        click(packet.findViewById(R.id.tv_title_right));
        assertTrue(dialog(PacketRuleDialog.class::isInstance).isShowing());

        // Drawing before any friend has joined is refused with the still-locked toast.
        click(packet.findViewById(R.id.btn_once_draw));
        StandIn.await(() -> "红包还未解锁完成，继续邀请好友吧".equals(ShadowToast.getTextOfLatestToast()));
        // relationNo is the user's invite code. Five new phone users each log in by SMS and
        // register with it, which unlocks the draw.
        String code = call("GET", "restful/userOther/list?userId=" + user).optJSONArray("data").optJSONObject(0).optString("relationNo");
        for (int i = 0; i < 5; i++) {
            String phone = "1391000010" + i;
            call("POST", "restful/sms/sendSmsCode?phone=" + phone);
            String friend = call("POST", "restful/sms/loginByPhone?phone=" + phone + "&code=" + StandIn.server().lastSmsCode(phone))
                    .optJSONObject("data").optString("userId");
            call("POST", "restful/userRelation/setUserRelation?relationNo=" + code + "&userId=" + friend);
        }
        click(packet.findViewById(R.id.btn_once_draw));
        StandIn.await(() -> "提现成功,请继续参加下一期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog(OpenPacketDialog.class::isInstance).isShowing());
        // The draw pays out and shows the open dialog again for the next period; the server
        // balance becomes 1000000.
        assertEquals("1000000", call("GET", "restful/userOther/list?userId=" + user).optJSONArray("data").optJSONObject(0).optString("balance"));

        PacketActivity again = Robolectric.buildActivity(PacketActivity.class).setup().get();
        // A fresh packet screen's banner names this user as having claimed the 100-yuan reward.
        StandIn.await(() -> text(again, R.id.tv_banners).equals("恭喜" + user + "领取100元现金奖励"));
    }

    @Test
    public void bindsTheStarAccountOnItsPageExchangesCoinsAndSignsInWithIt() throws ReflectiveOperationException {
        String user = StandIn.logIn("13910000005");
        call("PUT", "restful/activityTask/setNewPlayerTask?type=11&userId=" + user);
        // Opening home loads this user's info before the exchange screen is built on its own.
        home(user);
        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        click(exchange.findViewById(R.id.btn_cash));
        // Exchanging without a bound account asks to bind one. Confirming opens the web page whose
        // bridge carries the account back.
        click(dialog(saying("兑换星币需要绑定双子星账户，是否现在去绑定？")).findViewById(R.id.btn_sure));
        JsBridgeWebviewActivity page = StandIn.follow(exchange, JsBridgeWebviewActivity.class);
        // An empty object carries no account and gets the no-authorization toast. The full account
        // JSON binds and gets the success toast.
        pageSends(page, "{}");
        assertEquals("没有获取到授权信息，请重新授权", ShadowToast.getTextOfLatestToast());
        String account = "{\"uid\":\"szx5\",\"nickname\":\"星星\",\"avatar\":\"\",\"phoneNumber\":\"13910000005\"}";
        pageSends(page, account);
        StandIn.await(() -> "绑定双子星账号成功".equals(ShadowToast.getTextOfLatestToast()));

        // After binding, the web page starts a new exchange screen. Its tv_11 option exchanges
        // coins and leaves 10000 on screen and on the server.
        ExchangeActivity again = StandIn.follow(page, ExchangeActivity.class);
        click(again.findViewById(R.id.tv_11));
        click(again.findViewById(R.id.btn_cash));
        StandIn.await(() -> "10000".equals(text(again, R.id.tv_balance)));
        dialog(saying("恭喜您兑换成功！"));
        assertEquals("10000", call("GET", "restful/userOther/list?userId=" + user).optJSONArray("data").optJSONObject(0).optString("balance"));

        Context app = RuntimeEnvironment.getApplication();
        // Clearing the stored userId makes the login page act as for a signed-out user.
        SharedPreferencesUtil.putString(app, "userId", "");
        JsBridgeWebviewActivity login = Robolectric.buildActivity(JsBridgeWebviewActivity.class,
                new Intent(app, JsBridgeWebviewActivity.class).putExtra("URL", "http://app.example/login")).setup().get();
        // Sending the same account on the login page signs in as the user it was bound to, stores
        // that userId and starts the home screen.
        pageSends(login, account);
        StandIn.await(() -> user.equals(SharedPreferencesUtil.getString(app, "userId", "")));
        assertEquals(FragmentHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page's script hands its message to the app's bridge handler. */
    private static void pageSends(Activity page, String data) throws ReflectiveOperationException {
        // Takes the object the WebView registered as "AndroidBridge", the same one the page's
        // script would call.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("AndroidBridge");
        Method callHandler = bridge.getClass().getMethod("callHandler", String.class, String.class, String.class);
        // The interface's class may not be public; setAccessible lets the reflective call through
        // in that case.
        callHandler.setAccessible(true);
        // The null third argument passes no callback; the main looper is then idled so the
        // handler's posted work runs.
        callHandler.invoke(bridge, "FMBridge", data, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of a list's row, the header row being row 0. */
    private static String row(RecyclerView list, int position, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // getChildAt counts laid-out child views, so only rows on screen can be read. The
            // texts are joined with single spaces.
            texts.append(texts.length() == 0 ? "" : " ").append(((TextView) list.getChildAt(position).findViewById(id)).getText());
        }
        return texts.toString();
    }
}
