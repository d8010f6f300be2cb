/*
 * Tests the home screen tabs, the all-courses pager, course home pages, the outline list, the
 * banner class page and lesson summaries, using AppTest's helpers. The stub server's State
 * supplies the data that each assertion compares against and records the changes the app makes.
 * Most tests log in their own phone number, open a screen and wait for texts that only the
 * server's reply can produce. They then tap rows or buttons and check the Intent extras of the
 * screen started next, mainly the lesson id, the class id and canlearn. The private helpers wrap
 * lookups that several tests repeat.
 */
package com.seltavio.shenjishangxueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.seltavio.shenjishangxueyuan.adapter.TabAdapter;
import com.seltavio.shenjishangxueyuan.find.BannerKeChengZhuYeActivity;
import com.seltavio.shenjishangxueyuan.find.KeChengZhuYeActivity;
import com.seltavio.shenjishangxueyuan.find.KeJiaGengDuoKeChengActivity;
import com.seltavio.shenjishangxueyuan.find.WholeActivity;
import com.seltavio.shenjishangxueyuan.find.ZhuBianActivity;
import com.seltavio.shenjishangxueyuan.fragment.FindFragment;
import com.seltavio.shenjishangxueyuan.fragment.KeJiaFragment;
import com.seltavio.shenjishangxueyuan.fragment.MineFragment;
import com.seltavio.shenjishangxueyuan.kechengjia.KeChengJiaXiangQingActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.ShiPinWenGaoActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.XianXiaBaoMingActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.login.ShouYeActivity;
import com.seltavio.shenjishangxueyuan.mine.InvitationActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.State;

/** The home tabs, the Find tab, all courses, the course home pages and the outline, against the API stand-in. */
public class FindTest extends AppTest {

    /** The stand-in's classes in the order of its data. */
    private static List<State.CourseClass> classes() {
        // Builds a new list on each call, so a caller may sort its copy in place without affecting
        // the others.
        List<State.CourseClass> all = new ArrayList<>();
        // Counts upward from 1001 and stops at the first id with no class: if 1001 to 1007 exist
        // and 1008 does not, the list has seven entries.
        for (int id = 1001; server().courseClass(id) != null; id++) {
            all.add(server().courseClass(id));
        }
        return all;
    }

    private static State.User userWithPoints(String phone, int points) {
        // Sets the points on the server's own user object after login, so later replies reflect
        // the new value without any extra request.
        State.User user = loginAs(phone);
        user.integral = points;
        return user;
    }

    private static void awaitText(View root, String text) {
        // Collects the visible texts again on every looper pass, so views the reply adds later are
        // found too.
        waitUntil(() -> texts(root).contains(text));
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * canlearn is read as an int with -1 as the default, so a missing extra, or one stored as a
     * String, fails the comparison.
     */
    private static void assertPlayer(Intent player, String lesson, String courseClass, int canlearn) {
        assertEquals(lesson, player.getStringExtra("dangqiankeid"));
        assertEquals(courseClass, player.getStringExtra("id"));
        assertEquals(canlearn, player.getIntExtra("canlearn", -1));
    }

    private static void tapRow(Activity activity, int list, int row) {
        tap(row(activity.findViewById(list), row));
    }

    /**
     * Passes the id as a String extra and returns only after the first lesson's title is on
     * screen, that is, once the class reply has been shown.
     */
    private static KeChengZhuYeActivity courseHome(int classId) {
        KeChengZhuYeActivity home = open(KeChengZhuYeActivity.class,
                new Intent().putExtra("id", "" + classId));
        awaitText(root(home), server().courseClass(classId).lessons.get(0).title);
        return home;
    }

    /**
     * Taps each radio button in turn. Of the three tab fragments, only the matching one may be
     * visible; any other fragments in the manager are skipped.
     */
    @Test
    public void homeTabsSwitchAsTheRadioButtonsAreChecked() {
        loginAs("13800138000");
        ShouYeActivity home = open(ShouYeActivity.class);
        Class<?>[] shown = {KeJiaFragment.class, MineFragment.class, FindFragment.class};
        int[] buttons = {R.id.tv_kejia, R.id.tv_mine, R.id.tv_find};
        for (int i = 0; i < buttons.length; i++) {
            tap(home.findViewById(R.id.home_radioGroup).findViewById(buttons[i]));
            idleFor(100);
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment.getClass() == FindFragment.class || fragment.getClass() == KeJiaFragment.class
                        || fragment.getClass() == MineFragment.class) {
                    assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() == shown[i], fragment.isVisible());
                }
            }
        }
    }

    @Test
    public void findTabShowsTheStandInsClassesAndOpensEachOnTheShelfOrItsHomePage() throws Exception {
        loginAs("13800138000");
        State.CourseClass featured = null;
        // featured ends as the last class marked central, in id order.
        for (State.CourseClass c : classes()) {
            featured = c.central ? c : featured;
        }
        ShouYeActivity home = open(ShouYeActivity.class);
        // The featured class's last lesson title appears only after its reply is rendered, so the
        // checks below run against a filled screen.
        awaitText(root(home), featured.lessons.get(featured.lessons.size() - 1).title);
        List<String> shown = texts(home);
        assertTrue(shown.contains(featured.title));
        assertTrue(shown.contains("更新至第" + featured.lessons.size() + "讲"));
        for (State.CourseClass c : classes().subList(0, 4)) {
            assertTrue(c.title, shown.contains(c.title));
        }
        assertFalse(shown.contains(classes().get(4).title));
        // The cover's tag is the object the image loader stored; its private field model is read
        // by reflection to get the URL that was requested.
        Object cover = row(home.findViewById(R.id.recyclerView_jingying), 1).findViewById(R.id.image_tupian).getTag();
        Field model = cover.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(BASE + "/img/class-1002.png", model.get(cover));
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());

        // 1001 is on this user's shelf, 1002 is not.
        tapRow(home, R.id.recyclerView_jingying, 0);
        // The shelf decides where a row leads: a class on the user's shelf opens
        // KeChengJiaXiangQingActivity, any other class opens KeChengZhuYeActivity.
        assertEquals("1001", awaitStarted(home, KeChengJiaXiangQingActivity.class).getStringExtra("id"));
        tapRow(home, R.id.recyclerView_jingying, 1);
        assertEquals("1002", awaitStarted(home, KeChengZhuYeActivity.class).getStringExtra("id"));
        click(home, R.id.tv_zhuye);
        assertEquals("" + featured.id, awaitStarted(home, KeChengZhuYeActivity.class).getStringExtra("id"));
    }

    @Test
    public void resumeOpensThePlayerAtTheLessonRecordedLastWithTheClassesTrialLimit() {
        State.User user = loginAs("13710000001");
        // Nothing learned yet: neither page opens the player.
        WholeActivity all = open(WholeActivity.class);
        click(all, R.id.image_right);
        ShouYeActivity home = open(ShouYeActivity.class);
        click(home, R.id.image_right);
        awaitToast("课程纪录为空");
        // The toast is awaited only on the home page; by then the all-courses page must have
        // started nothing either.
        assertNull(shadowOf(all).getNextStartedActivity());
        State.Lesson memberLesson = server().courseClass(1002).lessons.get(1);
        // Records a position of 75 on the second lesson of class 1002 at the server, so the next
        // resume finds it there.
        server().learn(user, memberLesson, 75);
        click(home, R.id.image_right);
        Intent player = awaitStarted(home, YinPinBoFangActivity.class);
        // canlearn 0: at this user's default points, class 1002 is still limited to its trial.
        assertPlayer(player, "" + memberLesson.id, "1002", 0);
        assertEquals("75", player.getStringExtra("lasttime"));

        click(all, R.id.image_right);
        assertPlayer(awaitStarted(all, YinPinBoFangActivity.class), "" + memberLesson.id, "1002", 0);

        // Once the user's level opens the class, the player may play it whole.
        user.integral = 100;
        // No new login is needed; the next request sees the changed integral.
        click(home, R.id.image_right);
        assertPlayer(awaitStarted(home, YinPinBoFangActivity.class), "" + memberLesson.id, "1002", 1);
    }

    @Test
    public void resumeUsesThePlayersOwnRecordOfThisLoginElseTheStandIns() {
        State.User user = loginAs("13710000002");
        server().learn(user, server().courseClass(1001).lessons.get(0), 30);
        // Stores a local record tied to the current token. Because the token matches, the home
        // page starts the player from this record directly, even though the server holds a
        // different record for class 1001.
        app().getSharedPreferences("lastListenedCourse", Context.MODE_PRIVATE).edit()
                .putString("id", "1006").putString("dangqiankeid", "2027").putInt("postion", 1)
                .putInt("lasttime", 42000).putString("token", token()).commit();
        ShouYeActivity home = open(ShouYeActivity.class);
        click(home, R.id.image_right);
        // Read without waiting, because the local record is used synchronously.
        Intent player = shadowOf(home).getNextStartedActivity();
        assertEquals("2027", player.getStringExtra("dangqiankeid"));
        assertEquals(1, player.getIntExtra("position", 0));
        // The stored value 42000 is passed on divided by 1000, as the String "42".
        assertEquals("42", player.getStringExtra("lasttime"));

        // A second login replaces the token, so the stored record no longer matches and resume
        // falls back to the server's record: lesson 2001 of class 1001.
        loginAs("13710000002");
        click(home, R.id.image_right);
        assertPlayer(awaitStarted(home, YinPinBoFangActivity.class), "2001", "1001", 1);
    }

    @Test
    public void aLoginEndedElsewhereAsksToLogInAgain() {
        // A token no login issued; the dialog check below shows the server treats it as an ended
        // login.
        com.seltavio.shenjishangxueyuan.utils.Constants.setTOKEN("ended-elsewhere");
        // Screens left before their replies came drop them.
        Robolectric.buildActivity(ShouYeActivity.class).create().start().destroy();
        // Selecting the third tab starts that page's request, whose reply then reaches a screen
        // that has been destroyed.
        ActivityController<WholeActivity> left = Robolectric.buildActivity(WholeActivity.class).setup();
        ((TabLayout) left.get().findViewById(R.id.tablayout)).getTabAt(2).select();
        left.destroy();
        ShouYeActivity home = open(ShouYeActivity.class);
        assertTrue(texts(awaitDialog().getWindow().getDecorView()).contains("登录已失效，请重新登录"));
        // No featured class came, so its links and the banner's class link open nothing.
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // The banner adds its pages asynchronously, so a child must exist before it can be tapped.
        waitUntil(() -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0));
        click(home, R.id.relative_shouting_quanbu);
        click(home, R.id.tv_zhuye);
        // None of the three taps started a screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void allCoursesListTheClassesInTheirThreeOrders() {
        loginAs("13710000003");
        // byViews and newest each sort their own copy in descending order; the first tab is
        // expected in plain id order.
        List<State.CourseClass> byViews = classes();
        byViews.sort(Comparator.comparingInt((State.CourseClass c) -> c.views).reversed());
        List<State.CourseClass> newest = classes();
        newest.sort(Comparator.comparing((State.CourseClass c) -> c.created).reversed());
        List<List<State.CourseClass>> orders = List.of(classes(), byViews, newest);

        ActivityController<WholeActivity> shown = Robolectric.buildActivity(WholeActivity.class).setup();
        WholeActivity all = shown.get();
        TabLayout tabs = all.findViewById(R.id.tablayout);
        TabAdapter pages = (TabAdapter) ((ViewPager) all.findViewById(R.id.viewpager)).getAdapter();
        for (int page = 0; page < 3; page++) {
            tabs.getTabAt(page).select();
            Fragment shownPage = pages.getItem(page);
            // Waits for the selected page's fragment view to be created before reading it.
            waitUntil(() -> shownPage.getView() != null);
            View list = shownPage.getView();
            awaitText(list, orders.get(page).get(0).title);
            // Keeps only the texts that are class titles, in screen order. They must match the
            // start of the expected order, and at least three must be visible.
            List<String> titles = new ArrayList<>();
            for (String text : texts(list)) {
                for (State.CourseClass c : orders.get(page)) {
                    if (c.title.equals(text)) {
                        titles.add(text);
                    }
                }
            }
            assertTrue(titles.size() >= 3);
            for (int i = 0; i < titles.size(); i++) {
                assertEquals(orders.get(page).get(i).title, titles.get(i));
            }
        }
        // The newest tab's first row must open the home page of the most recently created class.
        row((RecyclerView) pages.getItem(2).getView(), 0).performClick();
        assertEquals("" + newest.get(0).id, awaitStarted(all, KeChengZhuYeActivity.class).getStringExtra("id"));

        // Left before the shelf check answered: the answer is dropped.
        tap(row((RecyclerView) pages.getItem(1).getView(), 0));
        // Destroying the activity right after the tap sends the shelf reply to a screen that is
        // gone; a new WholeActivity must still load normally.
        shown.destroy();
        awaitText(root(open(WholeActivity.class)), classes().get(0).title);
    }

    @Test
    public void courseHomePageForAMemberAddsToTheShelfAndPlaysTheFirstLesson() {
        // With 100 points, class 1002 opens fully: the full-listen block shows and the trial block
        // is hidden.
        State.User user = userWithPoints("13710000004", 100);
        State.CourseClass c = server().courseClass(1002);
        KeChengZhuYeActivity home = courseHome(c.id);
        List<String> shown = texts(home);
        assertTrue(shown.contains(c.description));
        assertTrue(shown.contains(c.lecturer_intro));
        assertTrue(shown.contains(c.lessons.size() + "讲/" + c.views + "学习过"));
        assertTrue(shown.contains(c.lessons.get(c.lessons.size() - 1).title));
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_xia_quanbuting).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.relative_xia_shiting).getVisibility());

        // The shelf addition is checked on the server's user record, not only in the toast.
        click(home, R.id.relative_jiarukejia);
        awaitToast("已加入课程架");
        assertTrue(user.shelf.containsKey(c.id));
        click(home, R.id.relative_lijibofang);
        // Read without waiting, because the play button uses the lesson list already loaded,
        // starting at position 0 with canlearn 1.
        Intent player = shadowOf(home).getNextStartedActivity();
        assertPlayer(player, "" + c.lessons.get(0).id, "" + c.id, 1);
        assertEquals(0, player.getIntExtra("position", -1));
    }

    @Test
    public void courseHomePageBelowTheClassesLevelOffersTheTrialOutlineAndMembership() {
        loginAs("13710000005");
        State.CourseClass c = server().courseClass(1002);
        KeChengZhuYeActivity home = courseHome(c.id);
        assertEquals(View.VISIBLE, home.findViewById(R.id.relative_xia_shiting).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.relative_xia_quanbuting).getVisibility());

        // Below the class's level, the membership button shows a pop-up offering an invitation
        // path and a contact path.
        click(home, R.id.relative_huiyuanchangting);
        List<String> offer = texts(popup().getContentView());
        assertTrue(offer.contains("普通学员"));
        assertTrue(offer.contains("当前等级不够，升级到银卡会员后才可以学习哦"));
        tapInPopup(R.id.tv_yaoqing);
        // next asserts that the invitation screen was the one started.
        next(home, InvitationActivity.class);
        click(home, R.id.relative_huiyuanchangting);
        tapInPopup(R.id.tv_lianxi);
        // The contact path passes next_level as a String extra.
        assertEquals("1", awaitStarted(home, XianXiaBaoMingActivity.class).getStringExtra("next_level"));

        click(home, R.id.relative_mianfeishiting);
        Intent trial = awaitStarted(home, KeJiaGengDuoKeChengActivity.class);
        // Here canlearn is a String extra, unlike the int extra the player receives.
        assertEquals("0", trial.getStringExtra("canlearn"));
        KeJiaGengDuoKeChengActivity outline = open(KeJiaGengDuoKeChengActivity.class, trial);
        awaitText(root(outline), c.lessons.get(c.lessons.size() - 1).title);
        // The data must have a trial on lesson 0 (audition above 0) and none on lesson 2 for the
        // two taps below to differ.
        assertTrue(c.lessons.get(0).audition > 0 && c.lessons.get(2).audition == 0);
        // Drains all queued started screens, so the next read sees only what the outline taps
        // start.
        while (shadowOf(outline).getNextStartedActivity() != null) {
            // screens started before (the invitation page asks for permissions)
        }
        // With canlearn 0, a lesson without a trial starts nothing, while a lesson with one opens
        // the player, still with canlearn 0.
        tapRow(outline, R.id.recyclerView, 2);
        assertNull(shadowOf(outline).getNextStartedActivity());
        tapRow(outline, R.id.recyclerView, 0);
        assertPlayer(shadowOf(outline).getNextStartedActivity(), "" + c.lessons.get(0).id, "" + c.id, 0);
    }

    @Test
    public void withoutALoginTheCoursePagesOpenNoOutline() {
        // With no token stored, tv_chakandagang must open nothing on either course page.
        com.seltavio.shenjishangxueyuan.utils.Constants.clearToken(app());
        for (Class<? extends Activity> screen : List.of(KeChengZhuYeActivity.class, BannerKeChengZhuYeActivity.class)) {
            Activity page = open(screen, new Intent().putExtra("id", "1002"));
            waitUntil(() -> page.findViewById(R.id.tv_chakandagang) != null);
            click(page, R.id.tv_chakandagang);
            assertNull(shadowOf(page).getNextStartedActivity());
        }
    }

    @Test
    public void outlinePageListsTheClassesLessonsAndOpensTheirPlayer() {
        loginAs("13710000006");
        // Class 1007's lessons open ShiPinWenGaoActivity with the lesson id, while class 1001's
        // lessons open the audio player.
        State.CourseClass video = server().courseClass(1007);
        KeJiaGengDuoKeChengActivity outline = open(KeJiaGengDuoKeChengActivity.class,
                new Intent().putExtra("id", "" + video.id).putExtra("canlearn", "1"));
        for (State.Lesson lesson : video.lessons) {
            awaitText(root(outline), lesson.title);
        }
        tapRow(outline, R.id.recyclerView, 1);
        Intent page = awaitStarted(outline, ShiPinWenGaoActivity.class);
        assertEquals("" + video.lessons.get(1).id, page.getStringExtra("id"));

        // The class id is given as a String and canlearn as "1", the same form the course home
        // page uses.
        outline = open(KeJiaGengDuoKeChengActivity.class, new Intent().putExtra("id", "1001").putExtra("canlearn", "1"));
        awaitText(root(outline), server().courseClass(1001).lessons.get(0).title);
        tapRow(outline, R.id.recyclerView, 3);
        Intent player = shadowOf(outline).getNextStartedActivity();
        assertPlayer(player, "" + server().courseClass(1001).lessons.get(3).id, "1001", 1);
        // The player also receives the class title in content.
        assertEquals(server().courseClass(1001).title, player.getStringExtra("content"));
    }

    @Test
    public void bannerClassPageAndLessonSummaryShowTheirContentAndPlay() {
        // 300 points, so every player started below gets canlearn 1.
        userWithPoints("13710000007", 300);
        ShouYeActivity home = open(ShouYeActivity.class);
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Waits for a second banner page, then lets 600 ms pass so the click interval does not
        // drop the click.
        waitUntil(() -> banner.getChildCount() > 1);
        idleFor(600);
        banner.getChildAt(1).performClick();
        Intent opened = awaitStarted(home, BannerKeChengZhuYeActivity.class);
        // Reads the class from the Intent, so the test does not depend on which class the banner
        // holds.
        State.CourseClass c = server().courseClass(Integer.parseInt(opened.getStringExtra("id")));
        BannerKeChengZhuYeActivity page = open(BannerKeChengZhuYeActivity.class, opened);
        awaitText(root(page), c.lessons.get(0).title);
        assertTrue(texts(page).contains(c.description));
        assertTrue(texts(page).contains(c.lessons.size() + "讲/" + c.views + "学习过"));
        click(page, R.id.relative_lijibofang);
        assertPlayer(shadowOf(page).getNextStartedActivity(), "" + c.lessons.get(0).id, "" + c.id, 1);

        awaitText(root(home), "主编摘选");
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.recyclerView_zhaixuan)).getChildCount() > 0);
        tapRow(home, R.id.recyclerView_zhaixuan, 0);
        ZhuBianActivity summary = next(home, ZhuBianActivity.class);
        // The lesson id comes from the summary's Intent; its first text paragraph, trimmed,
        // appears once the reply has loaded.
        State.Lesson lesson = server().lesson(Integer.parseInt(summary.getIntent().getStringExtra("id")));
        awaitText(root(summary), lesson.text.get(0).trim());
        // classOf maps the lesson back to its class, whose title the summary shows.
        assertTrue(texts(summary).contains(State.classOf(lesson).title));
        click(summary, R.id.relative);
        assertPlayer(shadowOf(summary).getNextStartedActivity(), "" + lesson.id, "" + State.classOf(lesson).id, 1);
    }

    @Test
    public void aLessonSummaryOfAMembersClassKeepsTheTrialLimit() {
        loginAs("13710000008");
        State.Lesson lesson = server().courseClass(1002).lessons.get(0);
        ZhuBianActivity summary = open(ZhuBianActivity.class, new Intent().putExtra("id", "" + lesson.id));
        awaitText(root(summary), State.classOf(lesson).title);
        click(summary, R.id.relative);
        // Below class 1002's level, the summary starts the player with canlearn 0.
        assertPlayer(shadowOf(summary).getNextStartedActivity(), "" + lesson.id, "1002", 0);
    }

    @Test
    public void sharingAClassHandsTheStandInsLinkToWeChat() throws Exception {
        loginAs("13710000009");
        // Registers a package carrying the signature the SDK checks, so sharing is handed to
        // WeChat's entry screen.
        installWeChat();
        KeChengZhuYeActivity home = courseHome(1001);
        click(home, R.id.image_right);
        tapInPopup(R.id.tv_weixin_haoyou);
        SendMessageToWX.Req req = sentToWeChat(home);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The link has no scheme; it is the server's share path for class 1001.
        assertEquals("api.app.example/share/class/1001", link(req));
        assertEquals(server().courseClass(1001).title, req.message.title);

        ZhuBianActivity summary = open(ZhuBianActivity.class, new Intent().putExtra("id", "2001"));
        awaitText(root(summary), server().courseClass(1001).title);
        // The share pop-up shows before the lesson's link has arrived.
        click(summary, R.id.image_fenxiang);
        View weChat = popup().getContentView().findViewById(R.id.tv_weixin_haoyou);
        weChat.performClick();
        while (shadowOf(summary).getNextStartedActivity() != null) {
            // nothing sent before the link came; the permission request of the summary page
        }
        // Clicks again on each pass until a screen is started; peek leaves that Intent in the
        // queue for sentToWeChat to take.
        waitUntil(() -> {
            weChat.performClick();
            return shadowOf(summary).peekNextStartedActivity() != null;
        });
        assertEquals("api.app.example/share/course/2001", link(sentToWeChat(summary)));
    }
}
