/*
 * Drives the Mine tab of the home screen and the screens it leads to: profile, settings, account,
 * password and phone change, help and about. It checks started intents, toasts and the State.User
 * fields the server changes. Several helpers deal with timing. mineTab idles until the tab's
 * fragment can be found, leftBeforeItsReply holds the server's lock while a screen is opened and
 * torn down, and loaded and uploaded are polled through waitUntil. pickAvatar hands two activity
 * results along by hand, from gallery to ImageGridActivity and from picker to profile, because
 * Robolectric does not return results between activities by itself.
 */
package com.seltavio.shenjishangxueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.seltavio.shenjishangxueyuan.fragment.MineFragment;
import com.seltavio.shenjishangxueyuan.login.ShiYongXieYiActivity;
import com.seltavio.shenjishangxueyuan.login.ShouYeActivity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.login.YinSiXieYiActivity;
import com.seltavio.shenjishangxueyuan.mine.AboutUSActivity;
import com.seltavio.shenjishangxueyuan.mine.HelpActivity;
import com.seltavio.shenjishangxueyuan.mine.InvitationActivity;
import com.seltavio.shenjishangxueyuan.mine.MessageTongZhiActivity;
import com.seltavio.shenjishangxueyuan.mine.MineCollectionActivity;
import com.seltavio.shenjishangxueyuan.mine.MineHuiYuanActivity;
import com.seltavio.shenjishangxueyuan.mine.MinePgoneYanZhengMaActivity;
import com.seltavio.shenjishangxueyuan.mine.MineXiuGaiMiMaActivity;
import com.seltavio.shenjishangxueyuan.mine.MineXiuGaiPhoneActivity;
import com.seltavio.shenjishangxueyuan.mine.MineYanZhengMaActivity;
import com.seltavio.shenjishangxueyuan.mine.MineZiLiaoActivity;
import com.seltavio.shenjishangxueyuan.mine.SettingActivity;
import com.seltavio.shenjishangxueyuan.mine.ZhangHaoSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.State;

/** The Mine tab and its screens: profile, settings, logout, password and phone change, feedback, about. */
public class MineTest extends AppTest {

    /** The home screen with its Mine tab chosen; the tab's views. */
    private static View mineTab(ShouYeActivity home) {
        // idleFor(100) lets the tab switch commit before the fragments are searched by type; if
        // none is a MineFragment, the test fails.
        click(home, R.id.tv_mine);
        idleFor(100);
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** Each row, tapped in turn, starts its screen. */
    private static void rowsOpen(Activity from, View in, int[] rows, Class<?>... screens) {
        // rows and screens are matched by index, so screens needs at least as many entries as
        // rows. Each start is awaited before the next tap, so each screen is checked against its
        // own row.
        for (int i = 0; i < rows.length; i++) {
            tap(in.findViewById(rows[i]));
            awaitStarted(from, screens[i]);
        }
    }

    /** True once Glide has put the picture it was asked for into the view. */
    private static boolean loaded(ImageView view) {
        // Glide keeps its Request as the view's tag; a null or other tag gives false, and an
        // unfinished load gives false too.
        return view.getTag() instanceof Request && ((Request) view.getTag()).isComplete();
    }

    @Test
    public void mineTabShowsTheProfileAndItsRowsOpenTheirScreens() {
        State.User user = loginAs("13713000001");
        // The user is changed before home opens, so the tab loads these values.
        user.nickname = "小林";
        user.headpic = "https://api.app.example/img/avatar.png";
        ShouYeActivity home = open(ShouYeActivity.class);
        View tab = mineTab(home);
        TextView name = tab.findViewById(R.id.tv_title);
        waitUntil(() -> "小林".equals(name.getText().toString()));
        // A user made by loginAs counts as having studied 1 day.
        assertEquals("你已学习1天", ((TextView) tab.findViewById(R.id.tv_time)).getText().toString());
        waitUntil(() -> loaded(tab.findViewById(R.id.image_touxiang)));

        rowsOpen(home, tab, new int[]{R.id.tv_shoucang, R.id.tv_message, R.id.tv_yaoqing, R.id.tv_setting,
                        R.id.image_touxiang, R.id.image_right_ziliao, R.id.relative_huiyuan},
                MineCollectionActivity.class, MessageTongZhiActivity.class, InvitationActivity.class,
                SettingActivity.class, MineZiLiaoActivity.class, MineZiLiaoActivity.class, MineHuiYuanActivity.class);

        tap(tab.findViewById(R.id.image_right)); // no lesson heard yet: the stand-in has no last record
        // No reply is expected, so the test lets a second of wall-clock time pass before asserting
        // that nothing started.
        long answered = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertNull(shadowOf(home).getNextStartedActivity());
        // The last-listened record is saved under the current token. Its lasttime of 42000 is
        // handed on as the extra "42".
        app().getSharedPreferences("lastListenedCourse", Context.MODE_PRIVATE).edit().putString("id", "1006")
                .putString("dangqiankeid", "2027").putInt("lasttime", 42000).putString("token", token()).commit();
        tap(tab.findViewById(R.id.image_right));
        assertEquals("42", shadowOf(home).getNextStartedActivity().getStringExtra("lasttime"));
    }

    @Test
    public void loggedOutTheMineTabOffersToLogIn() {
        ShouYeActivity home = open(ShouYeActivity.class);
        mineTab(home);
        // Signed out, the tab's dialog confirm leads to StartActivity.
        awaitDialog().getWindow().findViewById(R.id.tv_queding).performClick();
        awaitStarted(home, StartActivity.class);
    }

    /** A solid-colour PNG, as a phone's gallery would hand it over. */
    private static byte[] picture() throws IOException {
        // A 48 by 48 image of one colour, PNG-encoded, so the picker gets real image bytes to
        // decode.
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, 0x3366cc);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The user picks a picture in the picker that the profile screen started. */
    private static void pickAvatar(MineZiLiaoActivity profile) throws IOException {
        click(profile, R.id.relative_touxiang);
        // The profile screen starts the picker for a result; that intent is used to open the
        // picker.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        ImageGridActivity picker = open(ImageGridActivity.class, pick.intent);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the PNG for the chosen URI, so the picker can read what the
        // gallery returns.
        shadowOf(picker.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(picture()));
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(chosen));
        // The picker's own result code and intent are handed back to the profile screen, which
        // then uploads.
        shadowOf(profile).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The user goes back from the screen before the stand-in has answered it (the stand-in waits while its state is held). */
    private static void leftBeforeItsReply(Class<? extends Activity> screen) {
        // The whole lifecycle runs inside the server's lock, so any reply the screen asked for can
        // only arrive after it is destroyed.
        synchronized (server()) {
            ActivityController<? extends Activity> left = Robolectric.buildActivity(screen).setup();
            left.get().onBackPressed();
            left.pause().stop().destroy();
        }
    }

    /** The screen marks the upload as answered (its field image turns 2); it shows nothing for it. */
    private static boolean uploaded(MineZiLiaoActivity profile) {
        try {
            // A private int field is read reflectively; it reads 2 once the upload was answered.
            // Any reflection failure becomes an AssertionError.
            Field image = MineZiLiaoActivity.class.getDeclaredField("image");
            image.setAccessible(true);
            return image.getInt(profile) == 2;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void profileUploadsAPickedAvatarAndSavesItWithTheNickname() throws IOException {
        State.User user = loginAs("13713000002");
        // Built with a controller so the test can pause and resume home later.
        ActivityController<ShouYeActivity> home = Robolectric.buildActivity(ShouYeActivity.class).setup();
        View tab = mineTab(home.get());
        tap(tab.findViewById(R.id.image_touxiang));
        MineZiLiaoActivity profile = next(home.get(), MineZiLiaoActivity.class);
        // The name is typed only after the server's nickname is shown.
        waitUntil(() -> user.nickname.equals(((TextView) profile.findViewById(R.id.et_name)).getText().toString()));
        click(profile, R.id.et_name);
        type(profile, R.id.et_name, "新名字");
        pickAvatar(profile);
        // Saving waits for the upload, so the new picture URL is known when the profile is sent.
        waitUntil(() -> uploaded(profile));

        click(profile, R.id.tv_save);
        awaitToast("修改成功");
        // The toast may come before the fields are updated, so both are polled.
        waitUntil(() -> user.headpic != null && "新名字".equals(user.nickname));
        assertTrue(profile.isFinishing());
        assertTrue(user.headpic.startsWith("https://api.app.example/upload/"));

        // Pausing and resuming home makes the tab reload the new name and picture.
        home.pause().resume();
        waitUntil(() -> "新名字".equals(((TextView) tab.findViewById(R.id.tv_title)).getText().toString()));
        waitUntil(() -> loaded(tab.findViewById(R.id.image_touxiang)));
        MineZiLiaoActivity again = open(MineZiLiaoActivity.class);
        waitUntil(() -> loaded(again.findViewById(R.id.image_touxiang)));
    }

    @Test
    public void profileSavesANewNicknameAlone() {
        State.User user = loginAs("13713000007");
        user.headpic = "https://api.app.example/img/avatar.png";
        // A screen left before its reply comes first; the next profile screen must still load and
        // save normally.
        leftBeforeItsReply(MineZiLiaoActivity.class);
        MineZiLiaoActivity profile = open(MineZiLiaoActivity.class);
        waitUntil(() -> user.nickname.equals(((TextView) profile.findViewById(R.id.et_name)).getText().toString()));
        drag(profile.findViewById(R.id.et_name), 10, 0); // a finger's tap: it only focuses the field
        // Surrounding spaces are typed and then stripped, so the stored name is "阿青".
        type(profile, R.id.et_name, " 阿青 ");
        click(profile, R.id.tv_save);
        awaitToast("修改成功");
        assertEquals("阿青", user.nickname);
        // With no picture picked, the old picture URL stays.
        assertEquals("https://api.app.example/img/avatar.png", user.headpic);
    }

    @Test
    public void settingsShowsTheCacheSizeClearsItAndLogsOut() throws IOException {
        loginAs("13713000003").headpic = "https://api.app.example/img/avatar.png";
        File cached = new File(app().getCacheDir(), "pictures.bin");
        // 3072 bytes in the cache directory show as "3.0KB"; after clearing they show "0B" and the
        // file is gone.
        Files.write(cached.toPath(), new byte[3072]);
        ShouYeActivity home = open(ShouYeActivity.class);
        leftBeforeItsReply(SettingActivity.class);
        SettingActivity settings = open(SettingActivity.class);
        waitUntil(() -> loaded(settings.findViewById(R.id.image_touxiang)));
        TextView size = settings.findViewById(R.id.tv_huancun);
        assertEquals("3.0KB", size.getText().toString());
        click(settings, R.id.relative_huancun);
        assertTrue(toastShown("清理成功!"));
        assertEquals("0B", size.getText().toString());
        assertFalse(cached.exists());

        List<Intent> stops = new ArrayList<>();
        // Counts the local "stopAudio" broadcasts that logout sends.
        LocalBroadcastManager.getInstance(settings).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                stops.add(intent);
            }
        }, new IntentFilter("stopAudio"));
        click(settings, R.id.tv_tuichu);
        // Cancelling the logout dialog sends no broadcast.
        awaitDialog().getWindow().findViewById(R.id.tv_quxiao).performClick();
        assertEquals(0, stops.size());
        click(settings, R.id.tv_tuichu);
        // Confirming resets token() to "token", sends one stopAudio, finishes both home and
        // settings, and starts StartActivity.
        awaitDialog().getWindow().findViewById(R.id.tv_queding).performClick();
        idleFor(100);
        assertEquals("token", token());
        assertEquals(1, stops.size());
        assertTrue(home.isFinishing() && settings.isFinishing());
        awaitStarted(settings, StartActivity.class);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        loginAs("13800138000");
        SettingActivity settings = open(SettingActivity.class);
        rowsOpen(settings, settings.getWindow().getDecorView(), new int[]{R.id.relative_ziliao, R.id.relative_zhanghao,
                        R.id.relative_yinsi, R.id.relative_guanyu, R.id.relative_bangzhu},
                MineZiLiaoActivity.class, ZhangHaoSettingActivity.class, YinSiXieYiActivity.class, AboutUSActivity.class,
                HelpActivity.class);
    }

    /** The account screen, reached from the settings, once it shows the user's number. */
    private static ZhangHaoSettingActivity account(String shown) {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.relative_zhanghao);
        ZhangHaoSettingActivity account = next(settings, ZhangHaoSettingActivity.class);
        TextView phone = account.findViewById(R.id.tv_phone_number);
        // The account screen is returned only once the masked number is shown, since its rows rely
        // on the loaded user.
        waitUntil(() -> shown.equals(phone.getText().toString()));
        return account;
    }

    @Test
    public void passwordIsChangedWithACodeSentToThePhoneThenTheAppLogsOut() {
        String phone = "13713000004";
        // The old password is set straight on the server's user.
        loginAs(phone).password = "oldpass1";
        ZhangHaoSettingActivity account = account("137****0004");
        click(account, R.id.relative_mima);
        MineYanZhengMaActivity verify = next(account, MineYanZhengMaActivity.class);
        // The code screen asks for a "reset" code on opening, so the test waits until the server
        // holds one.
        waitUntil(() -> server().code("reset", phone) != null);
        enterCode(verify, server().code("reset", phone));
        MineXiuGaiMiMaActivity change = awaitNext(verify, MineXiuGaiMiMaActivity.class);
        type(change, R.id.et_one, "newpass2");
        type(change, R.id.et_two, "newpass2");
        click(change, R.id.tv_save);
        awaitToast("密码设置成功");
        // A password change signs out: the token is reset and both screens finish.
        assertEquals("token", token());
        assertTrue(change.isFinishing() && account.isFinishing());
        awaitStarted(change, StartActivity.class);

        // The old password is refused and the new one reaches home.
        passwordLogin(phone, "oldpass1");
        awaitToast("密码错误");
        awaitNext(passwordLogin(phone, "newpass2"), ShouYeActivity.class);
    }

    @Test
    public void thePasswordRowDoesNothingWhileTheAccountScreenHasNoUser() {
        ZhangHaoSettingActivity account = open(ZhangHaoSettingActivity.class);
        awaitDialog().getWindow().findViewById(R.id.tv_quxiao).performClick();
        click(account, R.id.relative_mima);
        // Cancelling the sign-in dialog leaves no user, and the password row then starts nothing.
        assertNull(shadowOf(account).getNextStartedActivity());
    }

    @Test
    public void newPasswordMustBeGivenTwiceAlikeAndSixToTwentyFourLong() {
        // Opened directly with the phone and a code in its extras.
        MineXiuGaiMiMaActivity change = open(MineXiuGaiMiMaActivity.class,
                new Intent().putExtra("phone", "13713000008").putExtra("content", "0000"));
        // Tries and messages are matched by index: both empty, second empty, five characters, then
        // a mismatch. Each try overwrites both fields.
        String[][] tries = {{"", ""}, {"abc123", ""}, {"abc12", "abc12"}, {"abc123", "abc124"}};
        String[] messages = {"请先输入设置密码", "请输入确认密码", "请输入6-24位密码", "两次密码输入不一致"};
        for (int i = 0; i < tries.length; i++) {
            type(change, R.id.et_one, tries[i][0]);
            type(change, R.id.et_two, tries[i][1]);
            click(change, R.id.tv_save);
            assertTrue(messages[i], toastShown(messages[i]));
        }
    }

    @Test
    public void phoneIsChangedWithACodeSentToTheNewNumber() {
        State.User user = loginAs("13713000005");
        ZhangHaoSettingActivity account = account("137****0005");
        click(account, R.id.relative_xiugai_phone);
        MineXiuGaiPhoneActivity change = next(account, MineXiuGaiPhoneActivity.class);
        // An empty field and a ten-digit number are turned away before any code is sent.
        click(change, R.id.tv_next);
        assertTrue(toastShown("请先输入手机号码"));
        type(change, R.id.et_phone, "1371300010");
        click(change, R.id.tv_next);
        assertTrue(toastShown("请输入正确的手机号"));

        String newPhone = "13713000105";
        type(change, R.id.et_phone, newPhone);
        click(change, R.id.tv_next);
        MinePgoneYanZhengMaActivity verify = awaitNext(change, MinePgoneYanZhengMaActivity.class);
        // The code comes from the "mobile" slot of the new number. The same State.User is then
        // filed under the new number and removed from the old one.
        enterCode(verify, server().code("mobile", newPhone));
        awaitToast("手机号更换成功");
        assertTrue(verify.isFinishing());
        assertEquals(newPhone, user.mobile);
        assertSame(user, server().user(newPhone));
        assertNull(server().user("13713000005"));
    }

    @Test
    public void aWrongCodeChangesNeitherPasswordNorPhone() {
        State.User user = loginAs("13713000009");
        user.password = "keepme11";
        // Opened directly with the user's number as the "phone" extra.
        MineYanZhengMaActivity verify = open(MineYanZhengMaActivity.class, new Intent().putExtra("phone", user.mobile));
        waitUntil(() -> server().code("reset", user.mobile) != null);
        enterCode(verify, wrong(server().code("reset", user.mobile)));
        awaitToast("验证码错误");
        assertNull(shadowOf(verify).getNextStartedActivity());

        MineXiuGaiPhoneActivity change = open(MineXiuGaiPhoneActivity.class);
        type(change, R.id.et_phone, "13713000109");
        click(change, R.id.tv_next);
        MinePgoneYanZhengMaActivity phoneCode = awaitNext(change, MinePgoneYanZhengMaActivity.class);
        // Toasts are cleared so the next awaitToast can only match the phone code screen's toast.
        ShadowToast.reset();
        enterCode(phoneCode, wrong(server().code("mobile", "13713000109")));
        awaitToast("验证码错误");
        // After a wrong code the screen stays open, and neither the number nor the password has
        // changed.
        assertFalse(phoneCode.isFinishing());
        assertEquals("13713000009", user.mobile);
        assertEquals("keepme11", user.password);
    }

    @Test
    public void feedbackIsSentAndKeptAtTheStandIn() {
        State.User user = loginAs("13713000006");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.relative_bangzhu);
        HelpActivity help = next(settings, HelpActivity.class);
        click(help, R.id.tv_tijiao);
        assertTrue(toastShown("请填写反馈内容"));
        // The spaces around the text are stripped in what the server keeps.
        type(help, R.id.et_content, "  希望播放能调倍速  ");
        click(help, R.id.tv_tijiao);
        awaitToast("感谢您的反馈");
        assertTrue(help.isFinishing());
        assertTrue(server().feedback.stream().anyMatch(f -> f.mobile.equals(user.mobile) && f.content.equals("希望播放能调倍速")));
    }

    @Test
    public void feedbackIsCutAtFiveHundredCharacters() {
        HelpActivity help = open(HelpActivity.class);
        // 501 characters are typed; the field keeps 500, shows the count 500 and warns.
        type(help, R.id.et_content, new String(new char[501]).replace('\0', '字'));
        assertTrue(toastShown("最多可以输入500个字!"));
        assertEquals(500, ((TextView) help.findViewById(R.id.et_content)).length());
        assertEquals("500", ((TextView) help.findViewById(R.id.tv_number_one)).getText().toString());
    }

    @Test
    public void aboutRowsOpenTheTermsAndHelp() {
        AboutUSActivity about = open(AboutUSActivity.class);
        // The terms row opens the agreement page and the feedback row opens HelpActivity.
        click(about, R.id.relative_fuwuxieyi);
        assertTrue(texts(next(about, ShiYongXieYiActivity.class)).contains("用户使用协议"));
        click(about, R.id.relative_fankui);
        next(about, HelpActivity.class);
    }
}
