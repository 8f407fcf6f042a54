/*
 * Checks the callbacks BaseLazyFragment gives to the pages of a ViewPager. Each Page appends
 * "first", "visible" or "invisible" to its own log, and the test compares both logs at three
 * points: after the pager's first layout, after switching to the second page and back, and after
 * the activity is paused and resumed.
 */
package com.albetec.lib_common.base;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseLazyFragmentTest {

    @Test
    public void pagesOfAViewPagerHearWhenTheyAreShownAndLeft() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        ViewPager pager = new ViewPager(activity);
        // FragmentPagerAdapter adds its fragments into the pager by the pager's id, so the pager
        // needs a real id first.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        final Page home = new Page();
        final Page games = new Page();
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The same two instances are returned every time, so the logs the test reads
                // belong to the fragments the pager actually shows.
                return position == 0 ? home : games;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Runs the queued main-thread work so the pager lays out and creates its page fragments
        // before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("first visible ", home.events.toString());
        // The second page is created beside the first, but while it is hidden it hears nothing.
        assertEquals("", games.events.toString());

        pager.setCurrentItem(1, false);
        pager.setCurrentItem(0, false);
        // Showing the second page and returning gives each page "invisible" when it is left. Home
        // also gets "visible" again, and games gets its "first visible" the first time it is
        // shown.
        assertEquals("first visible invisible visible ", home.events.toString());
        assertEquals("first visible invisible ", games.events.toString());

        controller.pause();
        controller.resume();
        // Pausing and resuming repeats "invisible visible" only for the page on screen. The hidden
        // second page's log stays as it was.
        assertEquals("first visible invisible visible invisible visible ", home.events.toString());
        assertEquals("first visible invisible ", games.events.toString());
    }

    /**
     * The presenter and view factories return null, which this test never relies on. The layout is
     * a platform one, so no app resource is needed.
     */
    public static class Page extends BaseLazyFragment<BaseViewImp, BasePresenter<BaseViewImp>> {

        final StringBuilder events = new StringBuilder();

        @Override
        public BasePresenter<BaseViewImp> createPresenter() {
            return null;
        }

        @Override
        public BaseViewImp createView() {
            return null;
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void init(View root) {
        }

        @Override
        public void onClick(View v) {
        }

        @Override
        public void onFragmentFirst() {
            events.append("first ");
        }

        @Override
        public void onFragmentVisble() {
            events.append("visible ");
        }

        @Override
        public void onFragmentInVisible() {
            events.append("invisible ");
        }
    }
}
