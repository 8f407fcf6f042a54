/*
 * Robolectric tests that drive the app's master and apprentice screens, with their users set up
 * over HTTP against StandIn.server(). Each test signs users up through `call`, which posts to the
 * server directly, and links apprentices by the master's invite code from `relationNo`. It logs
 * the master in, opens the home screen through `LaunchActivity`, then clicks views and polls with
 * `StandIn.await` until the texts it expects appear. The `texts` helper flattens the shown text
 * views of a subtree, joined by "|". Each test uses its own phone prefix, so its users are
 * separate from those of every other test.
 */
package com.albetec.jxz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.StandIn;
import com.albetec.jxz.activity.ApprenticeActivity;
import com.albetec.jxz.activity.ApprenticeIncomeActivity;
import com.albetec.jxz.activity.ApprenticeSearchActivity;
import com.albetec.jxz.activity.FragmentHomeActivity;
import com.albetec.jxz.activity.InviteFriendsActivity1;
import com.albetec.jxz.activity.InviteFriendsShareActivity;
import com.albetec.jxz.activity.LaunchActivity;
import com.albetec.jxz.activity.MasterProfitActivity;
import com.albetec.jxz.activity.MyIncomeActivity;
import com.albetec.jxz.activity.RankActivity;
import com.albetec.jxz.fragment.FriendFragment;
import com.albetec.jxz.fragment.PersonFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The master and apprentice centre, invitations, apprentices' incomes and rankings. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    @After
    public void settle() {
        StandIn.settle();
    }

    @Test
    public void theCentreListsUnfinishedApprenticesAndClaimsTheirRewards() throws Exception {
        String[] ids = master("139110011", 1);
        // The sign-in is made for the apprentice, ids[1], before the home screen opens, so the
        // friend tab's first load already sees it.
        call("POST", "restful/signCalc/createSign", "userId", ids[1]);
        View tab = friendTab(home());
        // The apprentice's phone is 13911001101, and the list is expected to name it "用户" followed
        // by the last four digits.
        StandIn.await(() -> texts(tab.findViewById(R.id.lrv)).contains("用户1101"));
        assertEquals("1", text(tab, R.id.tv_relationCount));
        assertTrue(tab.findViewById(R.id.btn_draw_all).isShown());
        click(tab.findViewById(R.id.btn_draw_all));
        // The balance text is read again on each poll, because the claim updates it only after the
        // server answers.
        StandIn.await(() -> text(tab, R.id.tv_blance).equals("50"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theThirdMineOpensWithTwentyOneFriendsAndHalfAMillionCoins() throws Exception {
        String[] ids = master("139110012", 1);
        // The master joins the activity, and the apprentice draws and confirms a CPA task on game
        // 1001 with an empty step list "[]". The await below then expects level LV1.
        call("POST", "restful/packetActivity/joinActivity", "userId", ids[0]);
        String task = call("POST", "restful/game/drawCpaTask", "userId", ids[1], "gameId", "1001").getString("data");
        call("POST", "restful/game/confirmCpaTask", "userId", ids[1], "id", task, "contentDesc", "[]");
        FragmentHomeActivity home = home();
        View tab = friendTab(home);
        StandIn.await(() -> text(tab, R.id.tv_level).equals("LV1"));
        click(tab.findViewById(R.id.iv_rules));
        assertTrue(dialogTexts().contains("开矿说明"));
        click(tab.findViewById(R.id.rl_add_work));
        assertTrue(dialogTexts().contains("开通第2座矿场需要邀请满21人"));

        // Twenty more sign-ups with suffixes 02 to 21, added to the apprentice from `master`, make
        // 21 apprentices, the count the second mine asks for.
        String code = relationNo(ids[0]);
        for (int i = 2; i <= 21; i++) {
            signUp("139110012" + String.format("%02d", i), code);
        }
        call("POST", "restful/packetActivity/drawAward", "userId", ids[0]);
        // Switching to tab 0 and back to tab 3 makes the friend page load again, so it can show
        // the new count and balance.
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(0).select();
        tabs.getTabAt(3).select();
        StandIn.await(() -> text(tab, R.id.tv_relationCount).equals("21") && text(tab, R.id.tv_blance).equals("1000000"));
        click(tab.findViewById(R.id.rl_add_work));
        // The second click confirms the dialog that the first click opened; `dialog()` is the
        // latest dialog shown.
        click(dialog().findViewById(R.id.btn_sure));
        StandIn.await(() -> tab.findViewById(R.id.rl_add_work).getVisibility() == View.INVISIBLE);
        assertEquals("开启第三座矿山成功", ShadowToast.getTextOfLatestToast());
        // The master's balance is read straight from the server rather than from the screen.
        assertEquals(500000, balance(ids[0]));
    }

    @Test
    public void eachInviteEntryOpensTheShareScreenWithTheQrCodeOfTheUsersLink() throws Exception {
        // `logIn` returns the user id, which gives the invite code in the expected link below.
        String me = StandIn.logIn("13911001300");
        FragmentHomeActivity home = home();
        View friends = friendTab(home);
        // Waiting for the level text makes sure the friend page has loaded before its entries are
        // checked.
        StandIn.await(() -> text(friends, R.id.tv_level).equals("LV0"));
        // There are two entries on the friend tab and one on the person tab.
        // `getNextStartedActivity` removes the intent it returns, so each pass checks only the
        // start made by its own click.
        for (View entry : new View[]{friends.findViewById(R.id.btn_invite_friend), friends.findViewById(R.id.rl_invite_friend),
                fragment(home, PersonFragment.class).findViewById(R.id.ll_invite_friends)}) {
            assertTrue(entry.isShown());
            click(entry);
            assertEquals(InviteFriendsShareActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        click(friends.findViewById(R.id.btn_master));
        MasterProfitActivity rights = StandIn.follow(home, MasterProfitActivity.class);
        click(rights.findViewById(R.id.btn_invite_friend));

        // The share screen is reached from the master rights screen, so the QR code checked below
        // comes from that path.
        InviteFriendsShareActivity share = StandIn.follow(rights, InviteFriendsShareActivity.class);
        String link = "http://download.example/install?channel=default&inviteCode=" + relationNo(me);
        // The QR image is turned back into pixels and decoded with ZXing. The PURE_BARCODE hint
        // tells the reader that the bitmap holds only an unrotated code, as a generated one does.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(link, new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText());

        click(share.findViewById(R.id.tv_share_text));
        // The share click starts a chooser, and the send intent travels inside it as EXTRA_INTENT.
        Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
        click(share.findViewById(R.id.tv_share_image));
        sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", sent.getType());
        assertTrue(sent.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aCashTierIsDrawnOncePerApprentice() throws Exception {
        String[] ids = master("139110014", 1);
        // The invite screen is built on its own, without the home screen, with the master from
        // `master` already logged in.
        InviteFriendsActivity1 screen = Robolectric.buildActivity(InviteFriendsActivity1.class).setup().get();
        // The bind button is pressed with the ID field empty, so only the prompt toast is
        // expected.
        click(screen.findViewById(R.id.btn_bind_master));
        assertEquals("请输入邀请人ID", ShadowToast.getTextOfLatestToast());
        StandIn.await(() -> text(screen, R.id.tv_reward_one).equals("可领取"));
        assertEquals("1", text(screen, R.id.tv_new_friends_num));
        click(screen.findViewById(R.id.tv_reward_one));
        // The reward is confirmed in a dialog. The await below expects the result dialog to show
        // "1.00元" and the tier to go back to "待完成", because it can be drawn once per apprentice.
        click(dialog().findViewById(R.id.btn_sure));
        StandIn.await(() -> dialogTexts().contains("1.00元"));
        StandIn.await(() -> text(screen, R.id.tv_reward_one).equals("待完成"));
        assertEquals(10000, balance(ids[0]));
    }

    @Test
    public void apprenticesAndTheirIncomeShowPageByPageAndBySearch() throws Exception {
        String[] ids = master("139110015", 21);
        // The master's own sign-in gives the "每日签到" row that the my-income list is expected to
        // show.
        call("POST", "restful/signCalc/createSign", "userId", ids[0]);
        View tab = friendTab(home());
        StandIn.await(() -> text(tab, R.id.tv_relationCount).equals("21"));
        // The friend page's context is the home activity, which starts the list screens that
        // `StandIn.follow` picks up.
        Activity home = (Activity) tab.getContext();

        click(tab.findViewById(R.id.ll_already_invite));
        RecyclerView apprentices = StandIn.follow(home, ApprenticeActivity.class).findViewById(R.id.lrv);
        // With 21 apprentices, the first page shows 20 rows. The slow pull at the end loads the
        // page that holds the 21st.
        StandIn.await(() -> rows(apprentices) == 20);
        scrollToEnd(apprentices);
        StandIn.await(() -> rows(apprentices) == 21);

        click(tab.findViewById(R.id.ll_apprentice_profit));
        RecyclerView income = StandIn.follow(home, ApprenticeIncomeActivity.class).findViewById(R.id.lrv);
        StandIn.await(() -> rows(income) == 20);
        click(tab.findViewById(R.id.ll_my_profit));
        RecyclerView mine = StandIn.follow(home, MyIncomeActivity.class).findViewById(R.id.lrv);
        StandIn.await(() -> texts(mine).contains("每日签到"));

        ApprenticeSearchActivity search = Robolectric.buildActivity(ApprenticeSearchActivity.class).setup().get();
        RecyclerView found = search.findViewById(R.id.lrv);
        click(search.findViewById(R.id.tv_search));
        // The empty search gives nothing to wait for, so `settle` lets any pending work finish
        // before the rows are counted.
        StandIn.settle();
        assertEquals(0, rows(found));
        ((EditText) search.findViewById(R.id.et_search)).setText(ids[1]);
        click(search.findViewById(R.id.tv_search));
        // A search by the apprentice's user id is expected to find exactly that one apprentice.
        StandIn.await(() -> rows(found) == 1);
        assertTrue(texts(found).contains("ID:" + ids[1]));
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void theRankingsShowIncomeAndApprenticeCounts() throws Exception {
        String[] ids = master("139110016", 2);
        // Income 20000, balance 19900: the income rank shows the income.
        call("PUT", "restful/activityTask/setNewPlayerTask", "type", "11", "userId", ids[0]);
        call("GET", "restful/mgr/addUserVIP", "vip", "0", "userId", ids[0]);
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        // The master's phone is 13911001600. The row reads name, then income, each followed by
        // "|".
        StandIn.await(() -> texts(rank.findViewById(R.id.rv_profit_rank)).contains("用户1600|20000|"));
        click(rank.findViewById(R.id.btn_apprentice_rank));
        // The apprentice rank counts the two apprentices from `master("139110016", 2)`.
        StandIn.await(() -> texts(rank.findViewById(R.id.rv_apprentice_rank)).contains("用户1600|2人"));
    }

    // ---- helpers ----

    /** Signs a master up with n apprentices who used its invite code, then logs the master in; the ids, master first. */
    private static String[] master(String phonePrefix, int n) throws Exception {
        // Slot 0 holds the master and slots 1 to n the apprentices. Suffixes are formatted with
        // %02d, so the phones keep the same length only for n up to 99.
        String[] ids = new String[n + 1];
        // The master signs up with an empty invite code, so it has no master of its own.
        ids[0] = signUp(phonePrefix + "00", "");
        String code = relationNo(ids[0]);
        for (int i = 1; i <= n; i++) {
            ids[i] = signUp(phonePrefix + String.format("%02d", i), code);
        }
        // Signing up goes through `call` and leaves the app's session alone. This login is the one
        // that the screens opened afterwards use.
        StandIn.logIn(phonePrefix + "00");
        return ids;
    }

    private static String signUp(String phone, String inviteCode) throws Exception {
        // The login needs the SMS code that this request makes the server record, read back
        // through `lastSmsCode`.
        call("POST", "restful/sms/sendSmsCode", "phone", phone);
        return call("POST", "restful/sms/loginByPhone", "phone", phone, "code", StandIn.server().lastSmsCode(phone),
                "inviteCode", inviteCode).getJSONObject("data").getString("userId");
    }

    private static String relationNo(String userId) throws Exception {
        // The first entry of the user list holds the invite code, under `relationNo`.
        return call("GET", "restful/userOther/list", "userId", userId).getJSONArray("data").getJSONObject(0).getString("relationNo");
    }

    private static long balance(String userId) {
        try {
            // Any checked failure is turned into an AssertionError, so callers need no throws
            // clause.
            return call("GET", "restful/userOther/list", "userId", userId).getJSONArray("data").getJSONObject(0).getLong("balance");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * `params` holds names and values in turn. For example, ("userId", "42") becomes ?userId=42 on
     * GET and a form field on any other method. An odd count fails at params[i + 1].
     */
    private static JSONObject call(String method, String path, String... params) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(StandIn.server().baseUrl() + path).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            if (method.equals("GET")) {
                url.addQueryParameter(params[i], params[i + 1]);
            } else {
                form.add(params[i], params[i + 1]);
            }
        }
        // OkHttp rejects a request body on GET, so GET goes without one and takes its parameters
        // from the query string.
        Request request = new Request.Builder().url(url.build()).method(method, method.equals("GET") ? null : form.build()).build();
        JSONObject answer = new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
        // Any answer whose code is not 200 fails the test, with the server's msg as the failure
        // message.
        assertEquals(answer.optString("msg"), 200, answer.getInt("code"));
        return answer;
    }

    private static FragmentHomeActivity home() {
        // The app starts at `LaunchActivity`, and `follow` picks up the `FragmentHomeActivity` it
        // goes on to.
        return StandIn.follow(Robolectric.buildActivity(LaunchActivity.class).setup().get(), FragmentHomeActivity.class);
    }

    /** Selects the 师徒 tab and returns its page. */
    private static View friendTab(FragmentHomeActivity home) {
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(3).select();
        // The page is looked up by fragment type, not by tab position.
        return fragment(home, FriendFragment.class);
    }

    private static View fragment(FragmentHomeActivity home, Class<?> type) {
        // The first fragment of the given type is used, and its view is returned.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not found");
    }

    /** Clicks as a user does; ButterKnife takes the next click once the looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialog() {
        // Only the most recent dialog is used, so a call right after the click that opened it gets
        // that dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The texts of the dialogs showing. */
    private static String dialogTexts() {
        StringBuilder all = new StringBuilder();
        // `getShownDialogs` also lists dialogs that have since been closed, so only those still
        // showing add their texts.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            all.append(d.isShowing() ? texts(d.getWindow().getDecorView()) : "");
        }
        return all.toString();
    }

    private static String text(Object in, int id) {
        // An activity is searched from its window's decor view, so the id can be found anywhere on
        // its screen.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the shown text views under the view, joined by "|". */
    private static String texts(View view) {
        // An INVISIBLE or GONE view adds nothing, and neither does anything under it, so hidden
        // rows and dialogs drop out of the text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // EditText and Button are TextView subclasses, so their text counts as well.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The rows of the list's own adapter, without an LRecyclerView's header and footer rows. */
    private static int rows(RecyclerView list) {
        int rows = list.getAdapter().getItemCount();
        // The LRecyclerView wrapper adds one header row and one footer row. For example, 22 items
        // means 20 of the list's own rows.
        return list.getAdapter() instanceof com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter ? rows - 2 : rows;
    }

    /** Scrolls to the last row, then drags up slowly there as a user who wants more does. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolling first and running the looper lets the list lay out its last row before the
        // drag starts there.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = android.os.SystemClock.uptimeMillis();
        // The down event at y=300, the move to y=200 5000 ms later and the up at y=100 10000 ms
        // later make an upward drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, 50, 200, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, 50, 100, 0));
    }
}
