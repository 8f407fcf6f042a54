/*
 * Checks which screen LaunchActivity opens on start under Robolectric: the login screen when no
 * true "login" preference is stored, the home screen when it is. Each test builds the launcher and
 * follows the activity it started. StandIn.settle runs after each test, so server answers, the
 * shared dialog and the in-memory user do not carry over.
 */
package com.albetec.jxz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.design.widget.TabLayout;

import com.albetec.jxz.R;
import com.albetec.jxz.StandIn;
import com.albetec.lib_common.utils.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start follows the "login" preference that logins write and logout clears. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @After
    public void settle() {
        StandIn.settle();
    }

    /** Starts the launcher, then the screen it opens. */
    private static <T extends Activity> T firstScreen(Class<T> expected) {
        // Sets the jxz.baseUrl property before any screen is built.
        StandIn.server();
        return StandIn.follow(Robolectric.buildActivity(LaunchActivity.class).setup().get(), expected);
    }

    @Test
    public void opensTheLoginScreenWhenNotLoggedIn() {
        assertNotNull(firstScreen(LoginByAccountActivity.class).findViewById(R.id.btn_login));
    }

    @Test
    public void opensTheHomeScreenWithItsFiveTabsWhenLoggedIn() {
        SharedPreferencesUtil.putBoolean(RuntimeEnvironment.getApplication(), "login", true);
        TabLayout tabs = firstScreen(FragmentHomeActivity.class).findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
    }
}
