/*
 * Robolectric tests drive the shelf and history tabs, a class's detail page, its introduction, the
 * audio playlist and the offline sign-up against the server state from stubserver. Each test first
 * seeds that state (a user's shelf, learned lessons or a token). It then opens a screen and polls
 * until the screen's list holds an exact row count. Then it taps rows or controls and checks the
 * started Intent's extras, toasts, pop-ups or what the server recorded. The QQ shadow stands in
 * for the Tencent SDK through static fields, so phoneWithoutQQ resets them before every test.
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
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltavio.shenjishangxueyuan.find.KeJiaGengDuoKeChengActivity;
import com.seltavio.shenjishangxueyuan.fragment.KeChengJiaFragment;
import com.seltavio.shenjishangxueyuan.fragment.KeJiaFragment;
import com.seltavio.shenjishangxueyuan.fragment.LiShiFragment;
import com.seltavio.shenjishangxueyuan.kechengjia.KeChengJiaXiangQingActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.KeChengJieShaoActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.ShiPinWenGaoActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.XianXiaBaoMingActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinLieBiaoActivity;
import com.seltavio.shenjishangxueyuan.login.ShouYeActivity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.mine.MineHuiYuanActivity;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

/** The shelf and history tabs, a shelf class's detail, its introduction, the playlist and the offline sign-up. */
@Config(shadows = {ShelfTest.QQ.class, MediaHost.Session.class, MediaHost.Controller.class, MediaHost.Controls.class},
        instrumentedPackages = "com.tencent.tauth")
public class ShelfTest extends AppTest {

    /** The QQ SDK: what the app hands to shareToQQ and shareToQzone is kept; QQ is there when a test says so. */
    @Implements(Tencent.class)
    public static class QQ {
        /**
         * Read by isQQInstalled. It is false unless a test sets it, so without it the app's QQ
         * share paths end in the "not installed" toast instead of a share call.
         */
        static boolean installed;
        /**
         * Every Bundle handed to shareToQQ is kept here in call order, so get(0) is the first
         * share a test made. TO_QZONE does the same for shareToQzone.
         */
        static final List<Bundle> TO_QQ = new ArrayList<>();
        static final List<Bundle> TO_QZONE = new ArrayList<>();

        @Implementation
        public boolean isQQInstalled(Context context) {
            return installed;
        }

        /**
         * The listener is never called back, so the app never hears whether a share succeeded or
         * was cancelled.
         */
        @Implementation
        public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
            TO_QQ.add(params);
        }

        @Implementation
        public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
            TO_QZONE.add(params);
        }
    }

    // Runs before each test. The shadow's fields are static, so without this the install flag and
    // the recorded shares of one test would show up in the next.
    @Before
    public void phoneWithoutQQ() {
        QQ.installed = false;
        QQ.TO_QQ.clear();
        QQ.TO_QZONE.clear();
    }

    /** A member of the top level (every class opens) with these classes on the shelf, the last put there last. */
    private static State.User shelfOwner(String phone, int... classes) {
        State.User user = loginAs(phone);
        user.integral = 800;
        user.shelf.clear();
        for (int id : classes) {
            // The put time orders the shelf. shelfListsPagesRefreshesAndRemoves expects the class
            // put last (1017) as row 0 and the first (1001) as the last row, so the list runs
            // newest first by this time.
            user.shelf.put(id, System.currentTimeMillis());
        }
        return user;
    }

    /** The home screen with its shelf tab checked. */
    private static ShouYeActivity kejiaTab() {
        ShouYeActivity home = open(ShouYeActivity.class);
        // The shelf and history pages exist only once the shelf tab is checked. The short idle
        // lets the tab switch and its fragment transactions run before page() looks for them.
        home.findViewById(R.id.tv_kejia).performClick();
        idleFor(100);
        return home;
    }

    private static <T extends Fragment> T page(ShouYeActivity home, Class<T> type) {
        // The shelf and history pages are not top-level fragments but children of KeJiaFragment,
        // so the search goes one manager deeper. If no page matches, the AssertionError names the
        // type the test asked for.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof KeJiaFragment) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(page)) {
                        return type.cast(page);
                    }
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static RecyclerView list(View screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    /** The screen's list once it holds this many rows (a skeleton stands in its place until then). */
    private static RecyclerView awaitRows(View screen, int rows) {
        // The list and its adapter are checked for null on every poll, since the view may not be
        // inflated or bound yet. The count must equal rows exactly, so a later page has to be
        // awaited with the new total (17 after 15), not the number it adds.
        waitUntil(() -> list(screen) != null && list(screen).getAdapter() != null && list(screen).getAdapter().getItemCount() == rows);
        return list(screen);
    }

    private static RecyclerView awaitRows(Activity screen, int rows) {
        // Takes an activity's decor view so the same lookup serves both activities and fragment
        // views.
        return awaitRows(screen.getWindow().getDecorView(), rows);
    }

    private static String title(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString();
    }

    /** The lesson row the list marks as playing. */
    private static int marked(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Returns the first row whose playing marker is visible. It returns -1 when none is,
            // for example on an empty list.
            if (row(list, i).findViewById(R.id.image_zaibofang).getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    /** A finger drawn over the pull layout, down (refresh) or up (load more), further than header or footer. */
    private static void pull(SmartRefreshLayout layout, boolean down) {
        // Pulling down starts 10 px from the top and drags 600 px downward. Pulling up starts 10
        // px from the bottom and drags 600 px upward: on a layout 1000 px high it goes from y 990
        // to y 390.
        drag(layout, down ? 10 : layout.getHeight() - 10, down ? 600 : -600);
    }

    private static String classTitle(int id) {
        return server().courseClass(id).title;
    }

    /** The shelf tab of a member with this one class on the shelf, listed. */
    private static KeChengJiaFragment shelfOf(String phone, int classId) {
        shelfOwner(phone, classId);
        KeChengJiaFragment shelf = page(kejiaTab(), KeChengJiaFragment.class);
        awaitRows(shelf.getView(), 1);
        return shelf;
    }

    /** Opens a shelf row's menu and taps its share row (the share pop-up shows once the share link is there). */
    private static void openShare(KeChengJiaFragment shelf, int row) {
        // The row's menu button opens the pop-up that holds the share and remove entries.
        row(list(shelf.getView()), row).findViewById(R.id.image_shengluehao).performClick();
        tapInPopup(R.id.tv_fenxiang);
    }

    private static void removeFromShelf(KeChengJiaFragment shelf, int row) {
        row(list(shelf.getView()), row).findViewById(R.id.image_shengluehao).performClick();
        tapInPopup(R.id.tv_yichu);
        // Removing takes a second, confirming tap. The first tap only asks.
        tapInPopup(R.id.tv_yichu_queding);
    }

    @Test
    public void shelfListsPagesRefreshesAndRemoves() {
        // Seventeen classes make one full page of 15 plus a second page of 2.
        State.User user = shelfOwner("13711000001", 1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010,
                1011, 1012, 1013, 1014, 1015, 1016, 1017);
        ShouYeActivity home = kejiaTab();
        View shelf = page(home, KeChengJiaFragment.class).getView();
        SmartRefreshLayout pulled = shelf.findViewById(R.id.smart_refresh_layout);
        RecyclerView rows = awaitRows(shelf, 15);
        assertEquals(classTitle(1017), title(rows, 0));

        // Reaches row 14, the last of the first page, before the load-more pull.
        row(rows, 14);
        pull(pulled, false);
        awaitRows(shelf, 17);
        // 1001 was put first, so it ends the list at index 16 once both pages are in.
        assertEquals(classTitle(1001), title(rows, 16));

        removeFromShelf(page(home, KeChengJiaFragment.class), 0);
        awaitToast("已移出课程架");
        // Sixteen classes remain after removing 1017, yet the list shows 15. Removal reloads only
        // the first page, with 1016 now on top, instead of dropping one row from the 17 shown.
        waitUntil(() -> rows.getAdapter().getItemCount() == 15 && title(rows, 0).equals(classTitle(1016)));
        assertFalse(user.shelf.containsKey(1017));

        // The class is added on the server behind the app's back. Only the pull-down refresh below
        // can bring it to the top.
        user.shelf.put(1018, System.currentTimeMillis());
        pull(pulled, true);
        waitUntil(() -> title(rows, 0).equals(classTitle(1018)));

        user.shelf.remove(1001); // the shelf shrinks to one page meanwhile: the next page is empty
        user.shelf.remove(1002);
        row(rows, 14);
        pull(pulled, false);
        // The shelf now holds 17 put, minus 1017, plus 1018, minus 1001 and 1002, which is exactly
        // 15, one page. The load-more pull must end its loading without hiding the list or
        // dropping its 15 rows.
        waitUntil(() -> !pulled.isLoading());
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(15, rows.getAdapter().getItemCount());
    }

    @Test
    public void aSinglePageLoadsNoMoreAndRemovingItsLastClassLeavesAnEmptyShelfThatOffersCourses() {
        KeChengJiaFragment shelf = shelfOf("13711000002", 1006);
        Activity home = shelf.getActivity();
        SmartRefreshLayout pulled = shelf.getView().findViewById(R.id.smart_refresh_layout);
        pull(pulled, false);
        // Checked straight after the pull with no wait. A shelf that fits on one page must not be
        // left loading.
        assertFalse(pulled.isLoading());
        removeFromShelf(shelf, 0);
        // With the last class gone, the empty-shelf image replaces the whole pull layout, which
        // turns GONE.
        waitUntil(() -> shelf.getView().findViewById(R.id.image_zhaokecheng).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shelf.getView().findViewById(R.id.smart_refresh_layout).getVisibility());

        // The find-courses image leads to the home screen. The member row, which is also shown on
        // the empty shelf, leads to the membership screen.
        click(home, R.id.image_zhaokecheng);
        awaitStarted(home, ShouYeActivity.class);
        shelf.getView().findViewById(R.id.relative_huiyuan).performClick();
        awaitStarted(home, MineHuiYuanActivity.class);
    }

    @Test
    public void sharingAShelfClassHandsItToWeChatQQAndQzoneAfterALoggedInStart() throws Exception {
        StartActivity.iwxapi = null; // as after a start already logged in, where StartActivity never ran
        installWeChat();
        KeChengJiaFragment shelf = shelfOf("13711000003", 1004);
        Activity home = shelf.getActivity();

        openShare(shelf, 0);
        // installWeChat above makes the WeChat entries reach sentToWeChat instead of showing the
        // not-installed toast.
        tapInPopup(R.id.tv_weixin_haoyou);
        SendMessageToWX.Req req = sentToWeChat(home);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(classTitle(1004), req.message.title);
        assertEquals("api.app.example/share/class/1004", link(req));

        openShare(shelf, 0);
        tapInPopup(R.id.tv_weixin_pengyouquan);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat(home).scene);

        // Set only now. The WeChat shares above ran while QQ counted as missing.
        QQ.installed = true;
        openShare(shelf, 0);
        tapInPopup(R.id.tv_qq_haoyou);
        openShare(shelf, 0);
        tapInPopup(R.id.tv_qq_kongjian);
        // One share was made to each of QQ and Qzone, so each list's first entry holds it. Both
        // must carry the same link and class title.
        for (Bundle share : new Bundle[]{QQ.TO_QQ.get(0), QQ.TO_QZONE.get(0)}) {
            assertEquals("http://api.app.example/share/class/1004", share.getString("targetUrl"));
            assertEquals(classTitle(1004), share.getString("title"));
        }
    }

    @Test
    public void withoutWeChatOrQQTheShareSaysSo() {
        KeChengJiaFragment shelf = shelfOf("13711000004", 1004);
        openShare(shelf, 0);
        tapInPopup(R.id.tv_weixin_haoyou);
        assertTrue(toastShown("您还未安装微信客户端"));
        // The second tap goes to the same pop-up without reopening it. Only after it must the
        // pop-up be closed.
        tapInPopup(R.id.tv_qq_kongjian);
        assertTrue(toastShown("您还未安装QQ客户端"));
        assertFalse(popup().isShowing());
    }

    @Test
    public void historyListsNewestFirstAndOpensALessonInItsPlayer() {
        State.User user = loginAs("13711000005");
        // Lessons are learned in the order 2001, 2030, 2016. The history must list them newest
        // first: 2016, 2030, 2001.
        server().learn(user, server().lesson(2001), 30);
        server().learn(user, server().lesson(2030), 40);
        server().learn(user, server().lesson(2016), 50);
        ShouYeActivity home = kejiaTab();
        View history = page(home, LiShiFragment.class).getView();
        RecyclerView rows = awaitRows(history, 3);
        assertEquals(server().lesson(2016).title, title(rows, 0));
        assertEquals(server().lesson(2030).title, title(rows, 1));
        assertEquals(server().lesson(2001).title, title(rows, 2));

        row(rows, 0).performClick();
        Intent audio = awaitStarted(home, YinPinBoFangActivity.class);
        // An audio lesson opens the audio player with the lesson id under dangqiankeid and its
        // class id (1004) under id.
        assertEquals("2016", audio.getStringExtra("dangqiankeid"));
        assertEquals("1004", audio.getStringExtra("id"));

        row(rows, 1).performClick();
        // 2030 is a video lesson, so it opens the video page, which takes the lesson's own id
        // under id.
        Intent video = awaitStarted(home, ShiPinWenGaoActivity.class);
        assertEquals("2030", video.getStringExtra("id"));
    }

    @Test
    public void aPullLoadsTheHistoryAfterAFailedLoadAndTheResumeWithoutAnAudioLessonOpensNothing() {
        ShouYeActivity home = kejiaTab(); // logged out: the history's load asks to log in
        awaitDialog();
        // The history is seeded only after the first load has already failed, so only a later pull
        // can show it.
        server().learn(loginAs("13711000013"), server().lesson(2030), 40);
        View history = page(home, LiShiFragment.class).getView();
        SmartRefreshLayout pulled = history.findViewById(R.id.srl_refresh);
        pull(pulled, false);
        // Pulling up after a failed first load must not leave the list loading. Only the pull-down
        // refresh fetches the one lesson.
        assertFalse(pulled.isLoading());
        pull(pulled, true);
        awaitRows(history, 1);

        // The resume button sits on the parent shelf-tab fragment. The only lesson in the history,
        // 2030, is a video lesson, so the resume must start nothing.
        tap(page(home, LiShiFragment.class).getParentFragment().getView().findViewById(R.id.image_right));
        long answered = System.currentTimeMillis() + 1000;
        // Waits a full second so that any answer the app awaits has arrived before checking that
        // nothing was started.
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The shelf's only class opened from its row. */
    private static KeChengJiaXiangQingActivity detailFromShelf(String phone, int classId) {
        KeChengJiaFragment shelf = shelfOf(phone, classId);
        row(list(shelf.getView()), 0).performClick();
        return next(shelf.getActivity(), KeChengJiaXiangQingActivity.class);
    }

    @Test
    public void courseDetailMarksTheLastLessonSortsOpensLessonsResumesAndLinksTheIntroduction() {
        server().learn(loginAs("13711000006"), server().lesson(2018), 60);
        KeChengJiaXiangQingActivity detail = detailFromShelf("13711000006", 1004);
        RecyclerView rows = awaitRows(detail, 6);
        waitUntil(() -> texts(detail).contains(classTitle(1004)));
        // The class's six lessons run 2016 to 2021 in class order. The last lesson learned, 2018,
        // is therefore row 2.
        assertEquals(2, marked(rows));

        row(rows, 4).performClick();
        Intent lesson = awaitStarted(detail, YinPinBoFangActivity.class);
        // Row 4 in class order is 2016 + 4 = 2020. Position is that row index, and a top-level
        // member gets canlearn 1.
        assertEquals("2020", lesson.getStringExtra("dangqiankeid"));
        assertEquals(4, lesson.getIntExtra("position", -1));
        assertEquals(1, lesson.getIntExtra("canlearn", -1));
        assertTrue(texts(row(rows, 2)).contains(" | 已学10.5%")); // rebound in another row's holder

        // Reversing puts 2021 first, and the marker follows 2018 to row 3 (2021, 2020, 2019,
        // 2018).
        click(detail, R.id.tv_bofang);
        waitUntil(() -> title(rows, 0).equals(server().lesson(2021).title));
        assertEquals(3, marked(rows));
        row(rows, 1).performClick();
        lesson = awaitStarted(detail, YinPinBoFangActivity.class);
        // Row 1 in reversed order is again 2020. The position handed on is the row index 1, not
        // 2020's index 4 in class order.
        assertEquals("2020", lesson.getStringExtra("dangqiankeid"));
        assertEquals(1, lesson.getIntExtra("position", -1));

        click(detail, R.id.image_right);
        // Resume opens the last lesson learned in this class, 2018, whichever order is shown.
        assertEquals("2018", awaitStarted(detail, YinPinBoFangActivity.class).getStringExtra("dangqiankeid"));
        click(detail, R.id.image_xiangqing_right);
        assertEquals("1004", awaitStarted(detail, KeChengJieShaoActivity.class).getStringExtra("id"));
    }

    @Test
    public void aClassNeverStudiedListsItsLessonsAndResumingWithoutAnyHistoryStartsNothing() {
        KeChengJiaXiangQingActivity detail = detailFromShelf("13711002301", 1004);
        // With no lesson of the class ever learned, the first row carries the marker.
        assertEquals(0, marked(awaitRows(detail, 6)));
        click(detail, R.id.image_right);
        long answered = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theDetailHandsATrialClassOnToThePlayerAsNotLearnableFromARowOrResumed() {
        server().learn(loginAs("13711000007"), server().lesson(2006), 30);
        // Opened straight from an Intent with class 1002, which this member does not have on a
        // shelf. Its lessons are 2006 to 2009.
        KeChengJiaXiangQingActivity detail = open(KeChengJiaXiangQingActivity.class, new Intent().putExtra("id", "1002"));
        RecyclerView rows = awaitRows(detail, 4);
        waitUntil(() -> texts(detail).contains(classTitle(1002)));
        row(rows, 1).performClick();
        // A trial class gives canlearn 0 both for a tapped row and for the resumed lesson below.
        assertEquals(0, awaitStarted(detail, YinPinBoFangActivity.class).getIntExtra("canlearn", -1));
        click(detail, R.id.image_right);
        Intent resumed = awaitStarted(detail, YinPinBoFangActivity.class);
        assertEquals("2006", resumed.getStringExtra("dangqiankeid"));
        assertEquals(0, resumed.getIntExtra("canlearn", -1));
    }

    @Test
    public void theDetailKeepsItsSortOrderWhenShownAgainAndOpensAVideoLessonInTheVideoPage() {
        shelfOwner("13711000008", 1007);
        // Built through a controller so that the test can pause and resume the same detail screen.
        ActivityController<KeChengJiaXiangQingActivity> screen =
                Robolectric.buildActivity(KeChengJiaXiangQingActivity.class, new Intent().putExtra("id", "1007")).setup();
        RecyclerView rows = awaitRows(screen.get(), 4);
        click(screen.get(), R.id.tv_bofang);
        waitUntil(() -> title(rows, 0).equals(server().lesson(2033).title));
        RecyclerView.Adapter<?> shown = rows.getAdapter();
        screen.pause().resume();
        // The resume replaces the list's adapter, so the wait is for a new adapter with the full
        // four rows. The reversed order (2033 first) must survive that rebind, and the sort button
        // keeps its label.
        waitUntil(() -> rows.getAdapter() != shown && rows.getAdapter().getItemCount() == 4);
        assertEquals(server().lesson(2033).title, title(rows, 0));
        assertEquals("正序", text(screen.get(), R.id.tv_bofang));

        // The row is tapped only after the class title shows, as in the other detail tests.
        waitUntil(() -> texts(screen.get()).contains(classTitle(1007)));
        row(rows, 0).performClick();
        // Class 1007's lessons run 2030 to 2033, so reversed row 0 is 2033, a video lesson. The
        // video page gets that lesson id.
        assertEquals("2033", awaitStarted(screen.get(), ShiPinWenGaoActivity.class).getStringExtra("id"));
    }

    @Test
    public void introductionShowsTheClassAndOutlineOpensTheOutlinePageAndShares() throws Exception {
        installWeChat();
        KeChengJiaXiangQingActivity detail = detailFromShelf("13711000009", 1004);
        awaitRows(detail, 6);
        click(detail, R.id.image_xiangqing_right);
        KeChengJieShaoActivity intro = next(detail, KeChengJieShaoActivity.class);
        View page = intro.getWindow().getDecorView();
        awaitRows(page, 6);
        State.CourseClass c = server().courseClass(1004);
        // The introduction must show the class's title, description, lecturer introduction and
        // first text entry together.
        assertTrue(texts(page).containsAll(List.of(c.title, c.description, c.lecturer_intro, c.text.get(0))));

        click(intro, R.id.tv_gengduo_kecheng);
        Intent outline = awaitStarted(intro, KeJiaGengDuoKeChengActivity.class);
        assertEquals("1004", outline.getStringExtra("id"));
        // The outline page takes canlearn as the string "1". The detail page hands the player an
        // int.
        assertEquals("1", outline.getStringExtra("canlearn"));

        click(intro, R.id.image_fenxiang);
        tapInPopup(R.id.tv_qq_haoyou);
        assertEquals("http://api.app.example/share/class/1004", QQ.TO_QQ.get(0).getString("targetUrl"));
        click(intro, R.id.image_fenxiang);
        tapInPopup(R.id.tv_weixin_pengyouquan);
        SendMessageToWX.Req req = sentToWeChat(intro);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("api.app.example/share/class/1004", link(req));
    }

    @Test
    public void anIntroductionWhoseDetailFailedOpensNoOutline() {
        // An expired token makes the introduction's detail load fail. Its dialog is dismissed with
        // the cancel button.
        Constants.setTOKEN("expired");
        KeChengJieShaoActivity intro = open(KeChengJieShaoActivity.class, new Intent().putExtra("id", "1004"));
        awaitDialog().getWindow().findViewById(R.id.tv_quxiao).performClick();
        click(intro, R.id.tv_gengduo_kecheng);
        // The only activity started is the permission request. The following null shows that no
        // outline page opened after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(intro).getNextStartedActivity().getAction());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    /** The playlist as the player opens it: class id and the index of the lesson playing. */
    private static YinPinLieBiaoActivity playlist(String classId, int position) {
        // The position handed here is the index of the lesson playing, which the playlist uses to
        // mark a row.
        return open(YinPinLieBiaoActivity.class, new Intent().putExtra("id", classId).putExtra("position", position));
    }

    /**
     * The course detail in reversed order opens the player on a tapped lesson; the player's playlist, which
     * counts in the class's own order, hands a chosen lesson back to the player, and the audio service plays it.
     */
    @Test
    public void playlistListsTheClassAndItsChosenLessonPlaysInThePlayer() {
        shelfOwner("13711000010", 1004);
        KeChengJiaXiangQingActivity detail = open(KeChengJiaXiangQingActivity.class, new Intent().putExtra("id", "1004"));
        RecyclerView lessons = awaitRows(detail, 6);
        waitUntil(() -> texts(detail).contains(classTitle(1004)));
        click(detail, R.id.tv_bofang);
        waitUntil(() -> title(lessons, 0).equals(server().lesson(2021).title));
        // The audio service runs and every lesson's media URL is declared with its duration, so
        // the player can really start each lesson.
        MediaHost.startAudioService();
        for (State.Lesson lesson : server().courseClass(1004).lessons) {
            MediaHost.declareMedia(BASE + "/media/course-" + lesson.id + ".mp3", lesson.timelong);
        }
        // In reversed order (2021, 2020, 2019, 2018) row 3 is 2018, which the player must then be
        // playing.
        row(lessons, 3).performClick();
        YinPinBoFangActivity player = open(YinPinBoFangActivity.class, awaitStarted(detail, YinPinBoFangActivity.class));
        awaitPlaying(player, 2018);

        click(player, R.id.ll_liebiao);
        ShadowActivity.IntentForResult forList = shadowOf(player).getNextStartedActivityForResult();
        // The player asks for the playlist with request code 203. The playlist answers with result
        // code 302 and finishes.
        assertEquals(203, forList.requestCode);
        YinPinLieBiaoActivity list = open(YinPinLieBiaoActivity.class, forList.intent);
        RecyclerView rows = awaitRows(list, 6);
        // The playlist counts in class order, so the playing lesson 2018 is row 2 here. The player
        // was opened with 3, its row in the reversed detail.
        assertEquals(2, marked(rows));
        row(rows, 4).performClick();
        assertEquals(302, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());

        // Hands the playlist's result Intent back to the player, which must then switch to row 4
        // in class order, 2020.
        shadowOf(player).receiveResult(forList.intent, 302, shadowOf(list).getResultIntent());
        awaitPlaying(player, 2020);
    }

    @Test
    public void playlistOfATrialClassListsOnlyTheCurrentLessonAndEitherOrderReturnsThePlayersIndex() {
        loginAs("13912345678");
        // A user logged in without shelfOwner's points sees only the lesson playing of trial class
        // 1002. Position 1 is 2006 + 1 = 2007, shown as the single row.
        YinPinLieBiaoActivity list = playlist("1002", 1);
        RecyclerView rows = awaitRows(list, 1);
        assertEquals(server().lesson(2007).title, title(rows, 0));
        assertEquals(0, marked(rows));
        row(rows, 0).performClick();
        // The lone row returns the player's own index 1, not its row index 0.
        assertEquals(1, shadowOf(list).getResultIntent().getIntExtra("position", -1));

        // The same phone-free setup, now through shelfOwner with an empty shelf, lists all four
        // lessons.
        shelfOwner("13711000011");
        YinPinLieBiaoActivity memberList = playlist("1002", 1);
        RecyclerView reversed = awaitRows(memberList, 4);
        click(memberList, R.id.tv_daoxu);
        waitUntil(() -> title(reversed, 0).equals(server().lesson(2009).title));
        // Reversed order is 2009, 2008, 2007, 2006, so the playing lesson 2007 is row 2. Tapping
        // row 0 (2009) returns 3, 2009's index in class order.
        assertEquals(2, marked(reversed));
        row(reversed, 0).performClick();
        assertEquals(3, shadowOf(memberList).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void offlineSignUpShowsTheUserAndIsRecordedWithoutALevel() {
        State.User user = loginAs("13711000012");
        // The next_level extra says "1", and the server records a sign-up with level 1 for this
        // mobile. The user's own level must stay 0 afterwards.
        XianXiaBaoMingActivity signUp = open(XianXiaBaoMingActivity.class, new Intent().putExtra("next_level", "1"));
        waitUntil(() -> texts(signUp).containsAll(List.of(user.mobile, user.nickname)));
        click(signUp, R.id.tv_tijiao);
        awaitToast("报名已收到，工作人员会尽快与您联系");
        assertTrue(signUp.isFinishing());
        // The newest sign-up is the last one in the server's list.
        State.SignUp recorded = server().signups.get(server().signups.size() - 1);
        assertEquals(user.mobile, recorded.mobile);
        assertEquals(1, recorded.level);
        assertEquals(0, server().level(user).level);
    }
}
