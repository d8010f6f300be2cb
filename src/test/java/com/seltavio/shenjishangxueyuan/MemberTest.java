/*
 * Exercises the membership, invitation, collection, message and rule screens against server(). It
 * signs in with loginAs, then reads or changes the returned State.User directly. The invitation
 * tests follow a link out of the app. sharedLink or the WeChat share yields the URL, browse plays
 * a friend's browser against it over OkHttp, and register chains the code request and the sign-up.
 * After that the inviter's integral and member page are checked. The list and
 * swipedDownFromItsText helpers wait for laid-out rows and fake a downward swipe.
 */
package com.seltavio.shenjishangxueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.seltavio.shenjishangxueyuan.find.KeChengZhuYeActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.ShiPinWenGaoActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.mine.HuiYuanDengJiGuiZeActivity;
import com.seltavio.shenjishangxueyuan.mine.InvitationActivity;
import com.seltavio.shenjishangxueyuan.mine.InvitationGuiZeActivity;
import com.seltavio.shenjishangxueyuan.mine.MessageTongZhiActivity;
import com.seltavio.shenjishangxueyuan.mine.MineCollectionActivity;
import com.seltavio.shenjishangxueyuan.mine.MineHuiYuanActivity;
import com.seltavio.shenjishangxueyuan.mine.PingTaiGuanFangActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.State;

/** Membership, invitations, the collection, messages and the rule pages, against the API stand-in. */
public class MemberTest extends AppTest {

    /** Waits until the list under `id` has laid out at least `rows` rows. */
    private static RecyclerView list(Activity activity, int id, int rows) {
        // getChildCount counts only rows laid out on screen, not adapter items, so `rows` must fit
        // on screen.
        RecyclerView list = activity.findViewById(id);
        waitUntil(() -> {
            // Each poll idles for 20 before counting, so a reply's rows get bound and laid out.
            idleFor(20);
            return list.getChildCount() >= rows;
        });
        return list;
    }

    /** A finger swiping down on a rule page, starting on its first rule. */
    private static Activity swipedDownFromItsText(Activity rules) {
        View text = rules.findViewById(R.id.tv_one);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // The finger goes down at the vertical centre of tv_one in window coordinates and moves
        // 200 downward. For a text 40 high at y 300, it starts at 320.
        drag(rules.getWindow().getDecorView(), at[1] + text.getHeight() / 2f, 200);
        return rules;
    }

    /** The invitation link as the invite screen hands it to QQ (the QQ stand-in logs it). */
    private static String sharedLink(InvitationActivity invite) {
        // The log is cleared first, so get(0) is the line this share writes under the tag
        // "Tencent".
        ShadowLog.clear();
        click(invite, R.id.tv_fenxiang);
        tapInPopup(R.id.tv_qq_haoyou);
        String line = ShadowLog.getLogsForTag("Tencent").get(0).msg;
        return line.substring(line.indexOf("http://"), line.indexOf(':', line.indexOf("http://") + 5));
    }

    /** A friend's browser on the invitation page: GET with no form, else POST of the form. */
    private static String browse(String link, String... form) throws IOException {
        // The shared http link is fetched as https.
        Request.Builder request = new Request.Builder().url(link.replace("http://", "https://"));
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            // Form values come as name, value pairs: ("mobile","1","action","code") posts mobile=1
            // and action=code. An odd count throws on the last name.
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.post(body.build());
        }
        // The call is synchronous and returns the whole body as text; the tests only search it for
        // phrases.
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** The friend asks for a code on the page, then registers with what the phone got. */
    private static String register(String link, String mobile) throws IOException {
        assertTrue(browse(link, "mobile", mobile, "action", "code").contains("验证码已发送"));
        // The code is read from the server's "invite" slot for this number, after the page has
        // reported it sent.
        return browse(link, "mobile", mobile, "action", "register", "code", server().code("invite", mobile));
    }

    @Test
    public void memberPageShowsLevelPointsNextLevelAndTheClassesItOpens() {
        // For 13800138000 the page is expected to show the silver level, 120 points, 120/300
        // towards gold, and five classes.
        loginAs("13800138000");
        MineHuiYuanActivity member = open(MineHuiYuanActivity.class);
        RecyclerView grid = list(member, R.id.recyclerView, 5);
        waitUntil(() -> texts(member).contains("银卡会员"));
        assertTrue(texts(member).contains("120"));
        assertTrue(texts(member).contains("距离升级金卡会员  120/300"));
        assertEquals(5, grid.getAdapter().getItemCount());
        assertTrue(texts(grid).contains("财务报表入门"));

        row(grid, 0).performClick();
        // The first grid row opens the course page with id "1002" in its intent.
        assertEquals("1002", awaitStarted(member, KeChengZhuYeActivity.class).getStringExtra("id"));
    }

    @Test
    public void aFriendRegisteringThroughTheSharedLinkCreditsTheInviter() throws Exception {
        State.User me = loginAs("13714000001");
        // WeChat is installed before the share; the QQ test below, without it, gets the
        // not-installed toast.
        installWeChat();
        InvitationActivity invite = open(InvitationActivity.class);
        waitUntil(() -> texts(invite).contains("好友点击注册的后你讲获得·50积分"));
        click(invite, R.id.tv_fenxiang);
        tapInPopup(R.id.tv_weixin_haoyou);
        String link = link(sentToWeChat(invite));
        assertTrue(link, link.startsWith("http://api.app.example/"));

        // The landing page greets the friend with the inviter's nickname.
        assertTrue(browse(link).contains(me.nickname + " 邀请你"));
        assertTrue(register(link, "13714000101").contains("注册成功"));
        // One friend is worth 50 points, and they land on the very State.User that loginAs
        // returned, so no reload is needed.
        assertEquals(50, me.integral);

        InvitationActivity again = open(InvitationActivity.class);
        // The invitee is listed with the middle four digits hidden: 13714000101 shows as
        // 137****0101.
        assertTrue(texts(list(again, R.id.recyclerView, 1)).contains("137****0101"));
        MineHuiYuanActivity member = open(MineHuiYuanActivity.class);
        // 50 points stays below the 100 needed for silver, so the level is unchanged.
        waitUntil(() -> texts(member).contains("距离升级银卡会员  50/100"));
        assertTrue(texts(member).contains("普通学员"));
    }

    @Test
    public void onlyPointsRaiseTheLevelAndOpenItsClasses() throws Exception {
        State.User me = loginAs("13714000002");
        String link = sharedLink(open(InvitationActivity.class));
        register(link, "13714000102");
        MineHuiYuanActivity member = open(MineHuiYuanActivity.class);
        RecyclerView none = member.findViewById(R.id.recyclerView);
        // The adapter is also waited for, so the count below never reads a null adapter before the
        // reply.
        waitUntil(() -> texts(member).contains("距离升级银卡会员  50/100") && none.getAdapter() != null);
        assertEquals(0, none.getAdapter().getItemCount());

        // A second friend brings 50 + 50 = 100, which reaches silver and fills the grid with five
        // classes.
        register(link, "13714000103");
        assertEquals(100, me.integral);
        MineHuiYuanActivity upgraded = open(MineHuiYuanActivity.class);
        RecyclerView grid = list(upgraded, R.id.recyclerView, 5);
        waitUntil(() -> texts(upgraded).contains("银卡会员"));
        assertTrue(texts(upgraded).contains("距离升级金卡会员  100/300"));
        assertEquals(5, grid.getAdapter().getItemCount());
    }

    @Test
    public void theRegistrationPageTurnsAwayBadPhonesCodesAndLinks() throws Exception {
        State.User me = loginAs("13714000003");
        String link = sharedLink(open(InvitationActivity.class));
        // Checked in order: a seven-digit number, a number already registered, then a free one
        // that gets a code.
        assertTrue(browse(link, "mobile", "1371400", "action", "code").contains("请输入正确的手机号"));
        assertTrue(browse(link, "mobile", "13800138000", "action", "code").contains("该手机号已注册"));
        assertTrue(browse(link, "mobile", "13714000104", "action", "code").contains("验证码已发送"));
        String code = server().code("invite", "13714000104");
        // A wrong code creates no user.
        assertTrue(browse(link, "mobile", "13714000104", "action", "register", "code", wrong(code)).contains("验证码错误"));
        assertNull(server().user("13714000104"));
        assertTrue(browse(link, "mobile", "13714000104", "action", "register", "code", code).contains("注册成功"));
        // Registering the same number again is refused as already registered, so the inviter is
        // credited 50 once, not 100.
        assertTrue(browse(link, "mobile", "13714000104", "action", "register", "code", code).contains("该手机号已注册"));
        assertEquals(50, me.integral);
        // An unknown invite id gets the invalid-link page.
        assertTrue(browse("https://api.app.example/invite/999999").contains("邀请链接无效"));
    }

    @Test
    public void qqAndQzoneGetTheLinkWithItsSchemeAndWeChatMissingIsToldOnlyOnceTheLinkIsThere() {
        loginAs("13714000004");
        InvitationActivity invite = open(InvitationActivity.class);
        String link = sharedLink(invite);
        assertTrue(link.startsWith("http://api.app.example/invite/"));

        ShadowLog.clear();
        click(invite, R.id.tv_fenxiang);
        assertFalse(popup().isShowing());
        tapInPopup(R.id.tv_qq_kongjian);
        // QZone gets the same link under the tag "Umeng", with its http scheme kept.
        assertEquals("share to QZONE: " + link, ShadowLog.getLogsForTag("Umeng").get(0).msg);
        assertEquals("失 败没有安装应用", ShadowToast.getTextOfLatestToast());
        // Toasts are cleared so the check below sees only the WeChat one.
        ShadowToast.reset();

        click(invite, R.id.tv_fenxiang);
        tapInPopup(R.id.tv_weixin_pengyouquan);
        assertTrue(toastShown("您还未安装微信客户端"));
    }

    @Test
    public void collectionPagesDeletesAndOpensItemsInThePlayers() {
        State.User me = loginAs("13714000005");
        // Twelve items 2001 to 2012 plus 2022 make 13. The first page holds 10, and the pull-up
        // loads the remaining 3.
        for (int id = 2001; id <= 2012; id++) {
            me.collect.put(id, System.currentTimeMillis());
        }
        me.collect.put(2022, System.currentTimeMillis());
        MineCollectionActivity collection = open(MineCollectionActivity.class);
        RecyclerView rows = list(collection, R.id.recyclerView, 1);
        assertEquals(10, rows.getAdapter().getItemCount());

        row(rows, 9);
        View pulled = collection.findViewById(R.id.smart_refresh_layout);
        // A drag of -600 from mid-height pulls the list up to load the next page.
        drag(pulled, pulled.getHeight() / 2f, -600);
        waitUntil(() -> rows.getAdapter().getItemCount() == 13);

        // Row 0 is 2022, a video lesson, which opens ShiPinWenGaoActivity with its id and image
        // URL.
        assertTrue(texts(row(rows, 0)).contains("第1讲 营销洞察的起点"));
        row(rows, 0).performClick();
        Intent video = awaitStarted(collection, ShiPinWenGaoActivity.class);
        assertEquals("2022", video.getStringExtra("id"));
        assertTrue(video.getStringExtra("image").endsWith("/img/course-2022.png"));

        row(rows, 0).findViewById(R.id.tv_delete).performClick();
        Dialog ask = awaitDialog();
        ask.getWindow().findViewById(R.id.tv_queding).performClick();
        awaitToast("取消收藏成功");
        // The count drops to 10, not 12: after a delete the list holds one page again.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertFalse(me.collect.containsKey(2022));

        // Row 0 is now 2012, an audio lesson. The player gets the lesson in dangqiankeid, the
        // course 1003 in id, canlearn 0 and the mp3 URL.
        row(rows, 0).performClick();
        Intent audio = awaitStarted(collection, YinPinBoFangActivity.class);
        assertEquals("2012", audio.getStringExtra("dangqiankeid"));
        assertEquals("1003", audio.getStringExtra("id"));
        assertEquals(0, audio.getIntExtra("canlearn", -1));
        assertTrue(audio.getStringExtra("url").endsWith("/media/course-2012.mp3"));
    }

    @Test
    public void aCollectionTurnedAwayAtFirstIsLoadedByAPullDown() {
        MineCollectionActivity collection = open(MineCollectionActivity.class);
        // Signed out: the dialog is dismissed with tv_quxiao, and a pull-up then loads nothing.
        awaitDialog().getWindow().findViewById(R.id.tv_quxiao).performClick();
        SmartRefreshLayout pulled = collection.findViewById(R.id.smart_refresh_layout);
        drag(pulled, pulled.getHeight() / 2f, -600);
        assertFalse(pulled.isLoading());

        // Signing in after the screen opened, then pulling down 600 from a quarter of the height,
        // refreshes and finds the one item.
        loginAs("13714000006").collect.put(2001, System.currentTimeMillis());
        drag(pulled, pulled.getHeight() / 4f, 600);
        assertEquals(1, list(collection, R.id.recyclerView, 1).getAdapter().getItemCount());
    }

    @Test
    public void theRulePagesShowTheirRulesAndMessagesOpenTheOfficialPage() {
        loginAs("13912345678");
        MineHuiYuanActivity member = open(MineHuiYuanActivity.class);
        click(member, R.id.tv_dengji_guize);
        HuiYuanDengJiGuiZeActivity levelRules = next(member, HuiYuanDengJiGuiZeActivity.class);
        assertTrue(texts(levelRules).contains("1. 会员等级由积分决定，积分越高，等级越高。"));
        // A downward swipe starting on the first rule finishes the rule page.
        assertTrue(swipedDownFromItsText(levelRules).isFinishing());
        InvitationActivity invite = open(InvitationActivity.class);
        click(invite, R.id.tv_invitation);
        InvitationGuiZeActivity inviteRules = next(invite, InvitationGuiZeActivity.class);
        assertTrue(texts(inviteRules).contains("2. 好友通过您分享的链接注册成功后，您将获得相应积分。"));
        assertTrue(swipedDownFromItsText(inviteRules).isFinishing());

        MessageTongZhiActivity messages = open(MessageTongZhiActivity.class);
        RecyclerView rows = list(messages, R.id.recyclerView, 1);
        assertTrue(texts(rows).contains("平台官方"));
        // The first message row opens the official page, whose list holds at least two rows.
        row(rows, 0).performClick();
        PingTaiGuanFangActivity official = next(messages, PingTaiGuanFangActivity.class);
        assertTrue(texts(list(official, R.id.recyclerView, 2)).contains("欢迎来到深技商学院"));
    }
}
