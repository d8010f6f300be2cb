/*
 * Robolectric tests cover the launch path: the four-page guide, the timed splash, and the start
 * screen's buttons. Two stored values steer that path. The "yindao" preference makes a launch skip
 * the guide, and a stored token makes the splash open the home screen instead of the start screen.
 * The tests open screens, move time on with idleFor, and read the next started activity through
 * AppTest helpers.
 */
package com.seltavio.shenjishangxueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.seltavio.shenjishangxueyuan.login.AppLoginActivity;
import com.seltavio.shenjishangxueyuan.login.QiDongYeActivity;
import com.seltavio.shenjishangxueyuan.login.ShouYeActivity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.login.ZhangHaoLoginActivity;
import com.seltavio.shenjishangxueyuan.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The guide, the splash and the start screen. */
public class StartUpTest extends AppTest {

    /**
     * Writes the same preference the guide's enter button records. commit() writes synchronously,
     * so the launch opened right after sees it.
     */
    private static void guideSeen() {
        app().getSharedPreferences("yindao", Context.MODE_PRIVATE)
                .edit().putString("yindao", "yindao").commit();
    }

    @Test
    public void firstLaunchShowsFourGuidePagesWithEnterOnTheLastOnly() {
        MainActivity guide = open(MainActivity.class);
        // On a first launch the guide stays on screen and starts nothing by itself.
        assertNull(shadowOf(guide).getNextStartedActivity());
        ViewPager pager = guide.findViewById(R.id.viewPager);
        View enter = guide.findViewById(R.id.tv_jinru);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, enter.getVisibility());
        // Page 3 is the fourth and last, the only one showing the enter button. Going back to page
        // 2 hides it again.
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(3);

        click(guide, R.id.tv_jinru);
        next(guide, QiDongYeActivity.class);
        assertTrue(guide.isFinishing());
        // The guide is now recorded as seen: the next launch skips it.
        MainActivity again = open(MainActivity.class);
        next(again, QiDongYeActivity.class);
    }

    @Test
    public void laterLaunchGoesThroughTheSplashToTheStartScreenWhenLoggedOut() {
        guideSeen();
        QiDongYeActivity splash = next(open(MainActivity.class), QiDongYeActivity.class);
        // Nothing has started after 2400 ms, but the start screen has opened by 2500 ms, which
        // places the splash delay between the two.
        idleFor(2400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(100);
        next(splash, StartActivity.class);
    }

    @Test
    public void splashLeftWithBackOpensNothing() {
        ActivityController<QiDongYeActivity> splash = Robolectric.buildActivity(QiDongYeActivity.class).setup();
        splash.get().onBackPressed();
        // Back is pressed and the splash destroyed before its delay ends. Even 2500 ms later
        // nothing may be started.
        splash.pause().stop().destroy();
        idleFor(2500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void splashOpensTheHomeScreenWhenATokenIsStored() {
        guideSeen();
        // With a token stored, the same splash delay ends on the home screen instead of the start
        // screen.
        Constants.setTOKEN("some-token");
        QiDongYeActivity splash = open(QiDongYeActivity.class);
        idleFor(2500);
        assertEquals(ShouYeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startScreenButtonsOpenTheirScreensAndTheTestAlertShows() {
        StartActivity start = open(StartActivity.class);
        click(start, R.id.tv_tiaoguo);
        next(start, ShouYeActivity.class);

        start = open(StartActivity.class);
        click(start, R.id.tv_login);
        // Idling lets the first login tap finish before the second. The second tap must still
        // start nothing more than the one AppLoginActivity.
        shadowOf(Looper.getMainLooper()).idle();
        start.findViewById(R.id.tv_login).performClick();
        next(start, AppLoginActivity.class);
        assertNull("a second tap at once is dropped", shadowOf(start).getNextStartedActivity());

        start = open(StartActivity.class);
        click(start, R.id.tv_zhanghaomima);
        next(start, ZhangHaoLoginActivity.class);

        start = open(StartActivity.class);
        click(start, R.id.tv_ceshi);
        // The test button raises a dialog whose title text is found among the screen's texts.
        assertTrue(texts(start).contains("Alert Title"));
    }
}
