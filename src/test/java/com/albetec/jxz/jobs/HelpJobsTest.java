/*
 * Drives the feedback, FAQ, agreement and privacy, master benefit, partner web page and growth
 * screens under Robolectric, checking what each screen shows and, where a screen sends data, what
 * StandIn's server kept. A test logs a user in through StandIn where it needs one and builds the
 * first screen itself. It reaches later screens by clicking, then handing the launching activity
 * and the expected class to StandIn.follow. The growth test also calls the server's REST paths
 * directly with OkHttp to set up a master and an apprentice.
 */
package com.albetec.jxz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.StandIn;
import com.albetec.jxz.activity.FragmentHomeActivity;
import com.albetec.jxz.activity.GrowthSystemActivity;
import com.albetec.jxz.activity.LoginByAccountActivity;
import com.albetec.jxz.activity.MasterProfitActivity;
import com.albetec.jxz.activity.ProblemActivity;
import com.albetec.jxz.activity.RuleActivity;
import com.albetec.jxz.activity.SuggestCenterActivity;
import com.albetec.jxz.activity.SuggestSubmitActivity;
import com.albetec.jxz.activity.WebviewActivity;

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
import org.robolectric.shadows.ShadowToast;

/** Feedback, the help and rule pages, and the growth screen. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobsTest {

    /**
     * Runs after every test, failed ones too, so StandIn.settle is reached whatever the test did.
     */
    @After
    public void settle() {
        StandIn.settle();
    }

    /** The home screen, on the given tab. */
    private static FragmentHomeActivity home(int tab) {
        // The fromType extra picks the starting tab; these tests use 0 for the main tab and 4 for
        // the tab holding the feedback and partner entries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHomeActivity.class);
        return Robolectric.buildActivity(FragmentHomeActivity.class, intent.putExtra("fromType", tab)).setup().get();
    }

    /** The text of the screen's text view. */
    private static String text(android.app.Activity activity, int id) {
        // Casts without checking, so an id that names no TextView fails with ClassCastException,
        // and an id missing from the layout fails with NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackFromTheMeTabIsKeptByTheServer() {
        String userId = StandIn.logIn("13912000001");
        FragmentHomeActivity home = home(4);
        home.findViewById(R.id.ll_problem).performClick();
        SuggestCenterActivity center = StandIn.follow(home, SuggestCenterActivity.class);
        center.findViewById(R.id.tv_suggest).performClick();
        SuggestSubmitActivity submit = StandIn.follow(center, SuggestSubmitActivity.class);
        ((EditText) submit.findViewById(R.id.et_content)).setText("  希望多一些益智游戏 ");
        submit.findViewById(R.id.btn_sure).performClick();
        // The submit screen finishing marks the end of the send; reading the toast or the server
        // before that could find nothing yet.
        StandIn.await(submit::isFinishing);
        assertEquals("反馈提交成功，感谢您的建议", ShadowToast.getTextOfLatestToast());
        // The typed text has spaces around it, yet the record must hold it trimmed. The replaceAll
        // cuts everything from time= to the end, the closing }] included, so a list printed as
        // [{..., time=<anything>}] compares as [{..., time= and the timestamp never matters.
        assertEquals("[{userId=" + userId + ", type=1, content=希望多一些益智游戏, time=",
                StandIn.server().messagesOf(userId).toString().replaceAll("time=.*", "time="));
    }

    @Test
    public void anEmptyBugReportIsNotSent() {
        String userId = StandIn.logIn("13912000002");
        // Built directly rather than from the home screen; the bug entry opens the same submit
        // screen under a different title.
        SuggestCenterActivity center = Robolectric.buildActivity(SuggestCenterActivity.class).setup().get();
        center.findViewById(R.id.tv_bug).performClick();
        SuggestSubmitActivity submit = StandIn.follow(center, SuggestSubmitActivity.class);
        assertEquals("BUG反馈", text(submit, R.id.tv_title));
        // Sending with the content left empty must stop on the screen with a toast and leave the
        // user's messages on the server empty.
        submit.findViewById(R.id.btn_sure).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.server().messagesOf(userId).isEmpty());
    }

    @Test
    public void theFaqOpensFromTheFeedbackCentre() {
        SuggestCenterActivity center = Robolectric.buildActivity(SuggestCenterActivity.class).setup().get();
        center.findViewById(R.id.tv_problem).performClick();
        ProblemActivity problem = StandIn.follow(center, ProblemActivity.class);
        assertEquals("完成任务后奖励什么时候到账？", text(problem, R.id.tv_question));
        // Only part of the answer is checked: that it mentions the income page.
        assertTrue(text(problem, R.id.tv_answer).contains("我的收益"));
    }

    @Test
    public void theLoginScreenOpensTheAgreementAndThePrivacyPolicy() {
        // The returned server is unused; the call only has to come before the login screen is
        // built.
        StandIn.server();
        LoginByAccountActivity login = Robolectric.buildActivity(LoginByAccountActivity.class).setup().get();
        login.findViewById(R.id.tv_user_agreement).performClick();
        assertEquals("用户协议", text(StandIn.follow(login, RuleActivity.class), R.id.tv_title));
        login.findViewById(R.id.tv_user_privacy).performClick();
        // Each click is followed at once, so this follow gets the privacy screen from the second
        // click, not the agreement screen from the first.
        RuleActivity privacy = StandIn.follow(login, RuleActivity.class);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        // The body must equal the rule_privacy string resource exactly.
        assertEquals(privacy.getString(R.string.rule_privacy), text(privacy, R.id.tv_content));
    }

    @Test
    public void masterBenefitsSwitchBetweenTheirPanels() {
        StandIn.logIn("13912000003");
        FragmentHomeActivity home = home(0);
        home.findViewById(R.id.btn_master).performClick();
        MasterProfitActivity master = StandIn.follow(home, MasterProfitActivity.class);
        assertTrue(text(master, R.id.tv_profit1).startsWith("徒弟完成任务"));
        // Clicking the profit entry must show the profit panel and hide the activity panel.
        master.findViewById(R.id.ll_profit).performClick();
        assertEquals(View.VISIBLE, master.findViewById(R.id.ll_profit_content).getVisibility());
        assertEquals(View.GONE, master.findViewById(R.id.ll_activity_content).getVisibility());
    }

    @Test
    public void theMeTabOpensThePartnerPageInTheWebView() {
        StandIn.logIn("13912000005");
        FragmentHomeActivity home = home(4);
        home.findViewById(R.id.iv_goto_rckj).performClick();
        WebviewActivity page = StandIn.follow(home, WebviewActivity.class);
        // The web view's last loaded URL, read through its Robolectric shadow, must be the partner
        // page.
        assertEquals("http://www.partner-site.example/", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void theGrowthScreenListsTheApprentices() throws Exception {
        String master = StandIn.logIn("13912000006");
        OkHttpClient client = new OkHttpClient();
        String base = StandIn.server().baseUrl();
        // The master's relationNo, taken from the first item of data in the user list, becomes the
        // apprentice's inviteCode below, which ties the two accounts together.
        String code = new JSONObject(client.newCall(new Request.Builder()
                .url(base + "restful/userOther/list?userId=" + master).build()).execute().body().string())
                .getJSONArray("data").getJSONObject(0).getString("relationNo");
        // Asking for an SMS code first leaves a code on the server for this phone, which
        // lastSmsCode then passes to the phone login.
        client.newCall(new Request.Builder().url(base + "restful/sms/sendSmsCode")
                .post(new FormBody.Builder().add("phone", "13912000007").build()).build()).execute().close();
        // Logging in by phone with the invite code yields the apprentice's userId under data.
        String apprentice = new JSONObject(client.newCall(new Request.Builder().url(base + "restful/sms/loginByPhone").post(new FormBody.Builder()
                .add("phone", "13912000007").add("code", StandIn.server().lastSmsCode("13912000007"))
                .add("inviteCode", code).build()).build()).execute().body().string()).getJSONObject("data").getString("userId");
        // The apprentice signs in today for 500 coins, of which the master's share is 50.
        client.newCall(new Request.Builder().url(base + "restful/signCalc/createSign")
                .post(new FormBody.Builder().add("userId", apprentice).build()).build()).execute().close();
        // The home screen loads the user's assets, the level among them.
        FragmentHomeActivity home = home(0);
        StandIn.await(() -> text(home, R.id.tv_level).equals("LV0"));

        // The level is asserted straight after setup with no wait, which relies on the wait above
        // having let the home screen load the assets.
        GrowthSystemActivity growth = Robolectric.buildActivity(GrowthSystemActivity.class).setup().get();
        assertEquals("LV0", text(growth, R.id.tv_level));
        RecyclerView list = growth.findViewById(R.id.rv);
        // The single row is the apprentice, so the summary counts one apprentice, none of the next
        // tier, and the 50 coins from the sign-in.
        StandIn.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("徒弟1人  徒孙0人  共贡献50金币", text(growth, R.id.tv_summary));
        // Lays the list out by hand in a 1000 by 1000 box so its first row exists as a child view
        // to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        // The name ends with the last four digits of the apprentice's phone, 0007, and both income
        // columns show the same 50 coins.
        assertEquals("用户0007", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已完成0个任务", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("50金币", ((TextView) row.findViewById(R.id.tv_income1)).getText().toString());
        assertEquals("50金币", ((TextView) row.findViewById(R.id.tv_income2)).getText().toString());
    }
}
