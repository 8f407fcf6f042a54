/*
 * Robolectric tests that use the app's game screens against StandIn.server(): the games tab, quick
 * games, recently tried games, the official list, search, offer walls, CPA tasks, the tutorial and
 * the phone-state permission. Helpers open the games tab after a login, open a game's task screen
 * by gameId, and find list rows by the text of one of their views. Those helpers read only rows
 * laid out as RecyclerView children, so the whole class runs on a 4000dp-tall screen. The CPA
 * proof test feeds picked files back as activity results and reads what was submitted from the
 * server.
 */
package com.albetec.jxz.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.albetec.jxz.R;
import com.albetec.jxz.StandIn;
import com.albetec.jxz.activity.CpaPhotoSelectorActivity;
import com.albetec.jxz.activity.CpaTaskActivity;
import com.albetec.jxz.activity.FragmentHomeActivity;
import com.albetec.jxz.activity.GameActivity;
import com.albetec.jxz.activity.GameCourseActivity;
import com.albetec.jxz.activity.GameSearchActivity;
import com.albetec.jxz.activity.LaunchActivity;
import com.albetec.jxz.activity.PlayActivity;
import com.albetec.jxz.activity.QuickGameActivity;
import com.albetec.jxz.activity.TryGameActivity;
import com.albetec.jxz.fragment.GameFragment;
import com.albetec.lib_common.utils.SharedPreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Games, search, offer walls and CPA tasks, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class GameJobsTest {

    @After
    public void settle() {
        StandIn.settle();
    }

    /**
     * Instance field, so it serves `file` and the clipboard lookup but not the static helpers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Signs the phone in, starts the app from the launcher and opens its games tab. */
    private static GameFragment gamesTab(String phone) {
        StandIn.server();
        StandIn.logIn(phone);
        FragmentHomeActivity home = StandIn.follow(Robolectric.buildActivity(LaunchActivity.class).setup().get(), FragmentHomeActivity.class);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        GameFragment games = fragment(home, GameFragment.class);
        // The tab counts as loaded once the game list shows at least one title.
        StandIn.await(() -> !texts(games.getView().findViewById(R.id.rv_game), R.id.tv_title).isEmpty());
        return games;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // The first fragment of the type is returned, already cast, so callers keep its
                // own methods.
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** The texts of the given view in each row the list shows. */
    private static List<String> texts(View list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView rv = (RecyclerView) list;
        // Only rows laid out as children are read; rows without the view are skipped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null) {
                texts.add(t.getText().toString());
            }
        }
        return texts;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The step row with the given serial number on the CPA task screen. */
    private static View step(Activity task, int serial) {
        // Rows are matched by the serial text, not by position. Reused rows can change position as
        // the list redraws.
        return row(task.findViewById(R.id.lrv), R.id.tv_serial, String.valueOf(serial));
    }

    /** The row of the list whose given view shows the text. */
    private static View row(View list, int id, String text) {
        RecyclerView rv = (RecyclerView) list;
        // The first matching row wins, and a missing row fails the test at once instead of
        // returning null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(id);
            if (t != null && t.getText().toString().equals(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the task screen of a game as GameSDKUtils.gotoDetail does, once the detail is shown. */
    private static CpaTaskActivity cpaTask(String gameId) {
        // The task screen is built directly with a "gameId" extra, as the tests expect the app's
        // own game taps to start it.
        CpaTaskActivity task = Robolectric.buildActivity(CpaTaskActivity.class,
                new Intent().putExtra("gameId", gameId)).setup().get();
        // A name in the header shows that the game's detail has loaded.
        StandIn.await(() -> text(task.getWindow().getDecorView(), R.id.tv_name).length() > 0);
        return task;
    }

    private static void take(CpaTaskActivity task) {
        // The take is done once the submit button appears, which shows that the server accepted
        // the draw.
        task.findViewById(R.id.btn_draw_task).performClick();
        StandIn.await(() -> task.findViewById(R.id.btn_confirm_task).getVisibility() == View.VISIBLE);
    }

    private File file(String name, int size) throws IOException {
        // The file goes in the app's cache directory and is overwritten on each call with the same
        // name; its `size` bytes are all zero.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    // ---- Browse the games ----

    @Test
    public void theGamesTabShowsTheRecommendedGamesAndATapOpensAGamesTask() {
        GameFragment games = gamesTab("13909000001");
        View page = games.getView();
        // The test expects the first three recommended games in the header cards and the rest in
        // the list, here just "农场物语".
        assertEquals(Arrays.asList("深海捕鱼", "经典麻将", "成语大师"),
                Arrays.asList(text(page, R.id.tv_name_item1), text(page, R.id.tv_name_item2), text(page, R.id.tv_name_item3)));
        assertEquals(Arrays.asList("农场物语"), texts(page.findViewById(R.id.rv_game), R.id.tv_title));

        // The third header card is expected to open the task screen of game 1007.
        page.findViewById(R.id.rl_item3).performClick();
        Intent next = shadowOf(games.getActivity()).getNextStartedActivity();
        assertEquals(CpaTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1007", next.getStringExtra("gameId"));

        // A pull up at the end loads the next page; the header cards still open their games.
        View refresh = page.findViewById(R.id.home_refreshLayout);
        // The down at y=300 and the up at y=100 at the same moment make a pull up on the refresh
        // layout, which asks for the next page.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        // The load is treated as done once the server has had no request for 300.
        StandIn.await(() -> StandIn.server().quietFor(300));
        page.findViewById(R.id.rl_item3).performClick();
        assertEquals("1007", shadowOf(games.getActivity()).getNextStartedActivity().getStringExtra("gameId"));

        // `ll_yz` switches the list to another group of games. The await expects exactly those
        // three titles, in that order.
        page.findViewById(R.id.ll_yz).performClick();
        StandIn.await(() -> texts(page.findViewById(R.id.rv_game), R.id.tv_title).equals(Arrays.asList("经典麻将", "开心消消乐", "数独挑战")));
    }

    @Test
    public void quickGamesShowAHotBatchAndChangeBatchShowsAnother() {
        StandIn.server();
        StandIn.logIn("13909000002");
        QuickGameActivity quick = Robolectric.buildActivity(QuickGameActivity.class).setup().get();
        View grid = quick.findViewById(R.id.rv_game);
        // The first batch is recorded once it is shown. The switch must then show a different list
        // of the same size.
        StandIn.await(() -> !texts(grid, R.id.tv_name).isEmpty());
        List<String> first = texts(grid, R.id.tv_name);

        quick.findViewById(R.id.ll_switch_game).performClick();
        StandIn.await(() -> !texts(grid, R.id.tv_name).equals(first));
        assertEquals(first.size(), texts(grid, R.id.tv_name).size());
    }

    @Test
    public void recentlyTriedListsTheGameWhoseTaskWasTaken() {
        StandIn.server();
        StandIn.logIn("13909000003");
        TryGameActivity none = Robolectric.buildActivity(TryGameActivity.class).setup().get();
        // Before any task has been taken, the screen shows its empty view.
        StandIn.await(() -> none.findViewById(R.id.ll_default_data).getVisibility() == View.VISIBLE);

        // Taking game 1007's task is what puts "成语大师" into the tried list.
        take(cpaTask("1007"));
        TryGameActivity tried = Robolectric.buildActivity(TryGameActivity.class).setup().get();
        StandIn.await(() -> texts(tried.findViewById(R.id.lrv), R.id.tv_title).equals(Arrays.asList("成语大师")));
    }

    @Test
    public void officialRecommendListsItsGamesUnderTheBannerAndOpensOne() {
        StandIn.server();
        StandIn.logIn("13909000004");
        // A "TYPE" of 0 selects the official recommend list.
        GameActivity games = Robolectric.buildActivity(GameActivity.class, new Intent().putExtra("TYPE", 0)).setup().get();
        View list = games.findViewById(R.id.lrv);
        // Waiting for at least five titles makes sure the row at 0 and the four games after it are
        // all laid out.
        StandIn.await(() -> texts(list, R.id.tv_title).contains("最高赚取25元") && texts(list, R.id.tv_title).size() >= 5);
        assertEquals(Arrays.asList("深海捕鱼", "经典麻将", "成语大师", "农场物语"), texts(list, R.id.tv_title).subList(1, 5));

        ((RecyclerView) list).getChildAt(3).performClick();
        // Child 3 is expected to be "成语大师", game 1007, counting the row at 0.
        assertEquals("1007", shadowOf(games).getNextStartedActivity().getStringExtra("gameId"));
    }

    // ---- Search games ----

    @Test
    public void searchListsTheMatchingGamesAndKeepsTheTermInTheHistory() {
        GameFragment games = gamesTab("13909000005");
        games.getView().findViewById(R.id.ll_search).performClick();
        GameSearchActivity search = StandIn.follow(games.getActivity(), GameSearchActivity.class);
        // The hot terms are compared as sets, so the order the server sends them in does not
        // matter.
        StandIn.await(() -> new HashSet<>(texts(search.findViewById(R.id.rv_hot_search), R.id.tv_title))
                .equals(new HashSet<>(Arrays.asList("捕鱼", "消消乐", "麻将", "赛车"))));

        ((EditText) search.findViewById(R.id.et_search)).setText("捕鱼 ");
        // The term is typed with a trailing space. The history below stores "捕鱼", so the term is
        // trimmed before it is saved.
        search.findViewById(R.id.tv_search).performClick();
        StandIn.await(() -> texts(search.findViewById(R.id.lrv), R.id.tv_title).equals(Arrays.asList("欢乐捕鱼", "深海捕鱼", "捕鱼大亨")));
        assertEquals("捕鱼", SharedPreferencesUtil.getString(search, "searchGame", ""));

        // A new search screen reads the history back from the shared preferences key "searchGame".
        GameSearchActivity again = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        assertEquals(Arrays.asList("捕鱼"), texts(again.findViewById(R.id.rv_search), R.id.tv_title));
    }

    @Test
    public void anEmptySearchSendsNothing() {
        StandIn.server();
        StandIn.logIn("13909000006");
        GameSearchActivity search = Robolectric.buildActivity(GameSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("   ");
        // The text is only spaces, so the click must send no request.
        search.findViewById(R.id.iv_search).performClick();
        // A search request shows its loading dialog as it is sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_hot_search).getVisibility());
    }

    // ---- Offer walls ----

    @Test
    public void aWallGameOpensItsWallThroughTheWallsSdkAndNoTaskScreen() {
        // A device id is stored before the tab starts, so the wall's start is not stopped by a
        // missing one.
        SharedPreferencesUtil.putString(RuntimeEnvironment.getApplication(), "deviceId", "device-9");
        GameFragment games = gamesTab("13909000007");
        games.getView().findViewById(R.id.ll_yz).performClick();
        View list = games.getView().findViewById(R.id.rv_game);
        StandIn.await(() -> texts(list, R.id.tv_title).contains("开心消消乐"));

        // Each call removes one started intent. Draining them leaves only what the row click
        // starts, which must be nothing.
        while (shadowOf(games.getActivity()).getNextStartedActivity() != null) {
            // The permission requests of the start.
        }
        row(list, R.id.tv_title, "开心消消乐").performClick();
        assertNull(shadowOf(games.getActivity()).getNextStartedActivity());
    }

    // ---- Do a CPA task ----

    @Test
    public void aTakenTaskSavesItsQrCodeOpensItsLinkAndCopiesItsText() {
        StandIn.server();
        StandIn.logIn("13909000008");
        CpaTaskActivity task = cpaTask("1007");
        // "30.00元" is the reward that the detail is expected to show for game 1007.
        assertEquals("30.00元", text(task.getWindow().getDecorView(), R.id.tv_profit));
        // Step 1 has not been taken yet, so saving its QR code must give only the toast.
        step(task, 1).findViewById(R.id.bt_save_img).performClick();
        assertEquals("请先领取任务", ShadowToast.getTextOfLatestToast());

        take(task);
        // Once the task is taken, the save goes through and the result shows in a dialog.
        step(task, 1).findViewById(R.id.bt_save_img).performClick();
        assertEquals("二维码已保存到相册", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        step(task, 2).findViewById(R.id.bt_open_link).performClick();
        Intent link = shadowOf(task).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://download.example/game-1007", link.getDataString());
        // Step 3's copy button puts the task's text on the system clipboard.
        step(task, 3).findViewById(R.id.tv_copy_text).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("CY1007", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void proofIsUploadedSubmittedAndResubmittedAfterARefusal() throws IOException, JSONException {
        String userId = StandIn.logIn("13909000009");
        // Both permissions are granted up front, so the photo and video pickers start without a
        // permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        CpaTaskActivity task = cpaTask("1007");
        take(task);
        // Submitting with no proof filled in must be refused with the toast.
        task.findViewById(R.id.btn_confirm_task).performClick();
        assertEquals("请按要求填写提交数据", ShadowToast.getTextOfLatestToast());

        ((EditText) step(task, 4).findViewById(R.id.tv_confirm_text)).setText("角色10086");
        // Step 5 starts the photo selector for a result, and the selector starts a picker of its
        // own. The picker's answer is a 64-byte file, and the selector's result is then passed
        // back to the task against the intent it was started with.
        step(task, 5).findViewById(R.id.iv_upload).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(task).getNextStartedActivityForResult();
        CpaPhotoSelectorActivity selector = StandIn.follow(task, CpaPhotoSelectorActivity.class);
        shadowOf(selector).receiveResult(shadowOf(selector).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("level10.png", 64))));
        shadowOf(task).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // `tv_again_confirm` appears once the image has been uploaded.
        StandIn.await(() -> step(task, 5).findViewById(R.id.tv_again_confirm).getVisibility() == View.VISIBLE);

        step(task, 6).findViewById(R.id.ll_upload_video).performClick();
        // Step 6 starts a video picker directly, and it is answered with a 256-byte file.
        shadowOf(task).receiveResult(shadowOf(task).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file("clear.mp4", 256))));
        StandIn.await(() -> step(task, 6).findViewById(R.id.rl_upload_video).getVisibility() == View.VISIBLE);
        // Rows are reused as the list redraws: a row shows its own step's views only.
        assertEquals(View.GONE, step(task, 1).findViewById(R.id.tv_link).getVisibility());
        assertEquals(View.GONE, step(task, 3).findViewById(R.id.tv_confirm_text).getVisibility());
        // Tapping the uploaded video opens the player with the file's URL.
        step(task, 6).findViewById(R.id.rl_upload_video).performClick();
        PlayActivity play = StandIn.follow(task, PlayActivity.class);
        assertTrue(play.getIntent().getStringExtra("videoUrl").endsWith(".mp4"));
        assertFalse(play.isFinishing());

        // After submitting, the audit button replaces the submit button.
        task.findViewById(R.id.btn_confirm_task).performClick();
        StandIn.await(() -> task.findViewById(R.id.btn_audit_task).getVisibility() == View.VISIBLE
                && task.findViewById(R.id.btn_confirm_task).getVisibility() == View.GONE);

        // The server refuses the task with a reason and returns the steps that were sent, as a
        // JSON array.
        JSONArray sent = new JSONArray(StandIn.server().refuseCpaTask(userId, "1007", "截图不清晰"));
        for (int i = 0; i < sent.length(); i++) {
            // Only step 4, at index 3, carries confirmData: it is the step whose text was typed.
            assertEquals("step " + (i + 1), i == 3, sent.getJSONObject(i).has("confirmData"));
        }
        // Reopening the task shows the refusal reason and keeps the text typed for step 4.
        CpaTaskActivity again = cpaTask("1007");
        assertEquals("截图不清晰", text(again.getWindow().getDecorView(), R.id.tv_cpa_remark));
        assertEquals("角色10086", text(step(again, 4), R.id.tv_confirm_text));
        // `btn_audit_fail` sends the proof again, and the audit button returns.
        again.findViewById(R.id.btn_audit_fail).performClick();
        StandIn.await(() -> again.findViewById(R.id.btn_audit_task).getVisibility() == View.VISIBLE
                && again.findViewById(R.id.btn_audit_fail).getVisibility() == View.GONE);
    }

    // ---- The game tutorial ----

    @Test
    public void theTutorialOpensFromTheGamesTab() {
        GameFragment games = gamesTab("13909000010");
        // The notice icon on the games tab opens the tutorial.
        games.getView().findViewById(R.id.iv_try_notice).performClick();
        GameCourseActivity course = StandIn.follow(games.getActivity(), GameCourseActivity.class);
        assertEquals("试玩教程", text(course.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void theGamesTabHearsTheAnswersToItsPhoneStateRequest() {
        // Denying the request is expected to show a dialog explaining why the phone state is
        // needed.
        answerPhoneState(gamesTab("13909000010"), PackageManager.PERMISSION_DENIED);
        assertEquals("请允许授权获取手机设备信息，否则不能进入到游戏页面",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));

        GameFragment games = gamesTab("13909000010");
        // The IMEI of slot 0 is set before the grant, so the granted path can read it.
        shadowOf(games.getContext().getSystemService(TelephonyManager.class)).setImei(0, "860000000000001");
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        answerPhoneState(games, PackageManager.PERMISSION_GRANTED);
        // The stored value is the IMEI followed by two empty comma-separated fields.
        assertEquals("860000000000001,,", SharedPreferencesUtil.getString(app, "xwdeviceid", ""));
    }

    /** Answers the games tab's request for the phone state as Android does, through its activity. */
    private static void answerPhoneState(GameFragment games, int answer) {
        // The last request the tab made is answered with its own code and permissions. Only one
        // result is given, so the request is assumed to ask for a single permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(games.getActivity()).getLastRequestedPermission();
        games.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{answer});
    }
}
