package com.albetec.jxz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.albetec.jxz.R;
import com.albetec.jxz.StandIn;
import com.albetec.lib_common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start follows the "login" preference that logins write and logout clears. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** Starts the launcher, then the screen it opens. */
    private static Activity firstScreen(Class<? extends Activity> expected) {
        StandIn.server();
        Intent next = shadowOf(Robolectric.buildActivity(LaunchActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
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
