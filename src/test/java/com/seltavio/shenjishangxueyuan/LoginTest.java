/*
 * Drives the login screens under Robolectric through the helpers inherited from AppTest, and
 * checks each screen's toasts, the next activity it starts and what server() records. Phone login
 * goes from AppLoginActivity to YanZhengMaActivity, where the code read from server().code is
 * typed. From there it goes to SheZhiMiMaActivity for the fresh 137 numbers used here, and to
 * ShouYeActivity for 13800138000. Account login goes through passwordLogin. The private helpers
 * hold the shared steps: askForCode reaches the code screen, and setPassword fills both fields and
 * confirms.
 */
package com.seltavio.shenjishangxueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.seltavio.shenjishangxueyuan.login.AppLoginActivity;
import com.seltavio.shenjishangxueyuan.login.ChongSheWangJiMiMaActivity;
import com.seltavio.shenjishangxueyuan.login.SheZhiMiMaActivity;
import com.seltavio.shenjishangxueyuan.login.ShiYongXieYiActivity;
import com.seltavio.shenjishangxueyuan.login.ShouYeActivity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.login.WangJiMiMaActivity;
import com.seltavio.shenjishangxueyuan.login.YanZhengMaActivity;
import com.seltavio.shenjishangxueyuan.login.YinSiXieYiActivity;
import com.seltavio.shenjishangxueyuan.login.ZhangHaoLoginActivity;
import com.seltavio.shenjishangxueyuan.utils.Constants;

import org.junit.Test;

/** Sign-in from the start screen's login screens, against the API stand-in. */
public class LoginTest extends AppTest {

    /** Phone login up to the code screen: the stand-in has sent a code to the phone. */
    private static YanZhengMaActivity askForCode(String phone) {
        // Each call opens a new login screen, so one test can ask codes for several numbers, as
        // the first test does for two.
        AppLoginActivity login = open(AppLoginActivity.class);
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_send);
        // awaitNext is used after taps that send a request (send, enter code, register); next is
        // used after taps that only change screen, as with the agreement links.
        return awaitNext(login, YanZhengMaActivity.class);
    }

    /**
     * Serves both SheZhiMiMaActivity and ChongSheWangJiMiMaActivity, so both screens must name
     * their fields et_one and et_two and their button tv_register.
     */
    private static void setPassword(Activity screen, String first, String second) {
        type(screen, R.id.et_one, first);
        type(screen, R.id.et_two, second);
        click(screen, R.id.tv_register);
    }

    @Test
    public void phoneAndCodeLoginLeadsANewUserToSetAPasswordAndOthersHome() {
        AppLoginActivity login = open(AppLoginActivity.class);
        // With no number typed, the screen answers with a toast and stays put; the ten-digit
        // number below is turned away with the malformed-number toast.
        click(login, R.id.tv_send);
        assertTrue(toastShown("请先输入手机号码"));
        type(login, R.id.et_phone, "1380013800");
        click(login, R.id.tv_send);
        assertTrue(toastShown("请输入正确的手机号"));

        String phone = "13700000001";
        YanZhengMaActivity verify = askForCode(phone);
        String code = server().code("login", phone);
        // A wrong code must not sign in: token() still reads "token", the same value MineTest sees
        // after logout.
        enterCode(verify, wrong(code));
        awaitToast("验证码错误");
        assertEquals("token", token());

        // The same code screen then takes the right code, so a failed try leaves it usable.
        enterCode(verify, code);
        SheZhiMiMaActivity setPassword = awaitNext(verify, SheZhiMiMaActivity.class);
        // The set-password screen gets the number from the "phone" extra, and the server already
        // ties the new session to that number before any password is set.
        assertEquals(phone, setPassword.getIntent().getStringExtra("phone"));
        assertEquals(phone, server().userByToken(token()).mobile);

        // 13800138000 already has a password (accountAndPasswordLogin signs in with abc12345), so
        // its code login goes straight to home.
        verify = askForCode("13800138000");
        enterCode(verify, server().code("login", "13800138000"));
        awaitNext(verify, ShouYeActivity.class);
    }

    @Test
    public void accountAndPasswordLogin() {
        // An empty password is checked with toastShown, while a wrong one is checked with
        // awaitToast once the request has been answered.
        passwordLogin("13800138000", "");
        assertTrue(toastShown("请填写密码"));

        passwordLogin("13800138000", "wrong-pass");
        awaitToast("密码错误");
        assertEquals("token", token());

        ZhangHaoLoginActivity login = passwordLogin("13800138000", "abc12345");
        awaitNext(login, ShouYeActivity.class);
        assertEquals("13800138000", server().userByToken(token()).mobile);
    }

    @Test
    public void setPasswordChecksBothEntriesThenSavesIt() {
        String phone = "13700000002";
        YanZhengMaActivity verify = askForCode(phone);
        enterCode(verify, server().code("login", phone));
        SheZhiMiMaActivity screen = awaitNext(verify, SheZhiMiMaActivity.class);

        setPassword(screen, "secret123", "secret124");
        assertTrue(toastShown("两次密码输入不一致"));

        setPassword(screen, "secret123", "secret123");
        awaitNext(screen, ShouYeActivity.class);
        // The password is stored under the phone at the server, and the session from the code
        // login stays the one in use.
        assertEquals("secret123", server().user(phone).password);
        assertEquals(phone, server().userByToken(token()).mobile);
    }

    @Test
    public void forgottenPasswordIsResetWithACode() {
        String phone = "13912345678";
        ZhangHaoLoginActivity login = open(ZhangHaoLoginActivity.class);
        click(login, R.id.tv_wangjimima);
        WangJiMiMaActivity forgot = next(login, WangJiMiMaActivity.class);
        type(forgot, R.id.et_zhanghao, phone);
        click(forgot, R.id.tv_chongshe);
        YanZhengMaActivity verify = awaitNext(forgot, YanZhengMaActivity.class);
        // Asking again reopens a YanZhengMaActivity; the code is read after that, from the "reset"
        // slot rather than "login".
        click(verify, R.id.btn_chongxin_send);
        verify = awaitNext(verify, YanZhengMaActivity.class);
        enterCode(verify, server().code("reset", phone));
        ChongSheWangJiMiMaActivity reset = awaitNext(verify, ChongSheWangJiMiMaActivity.class);
        setPassword(reset, "renewed77", "renewed77");
        awaitToast("修改成功");
        // The reset screen finishes itself once the server confirms.
        assertTrue(reset.isFinishing());

        // After the reset, another password is refused and the new one reaches home.
        passwordLogin(phone, "qwerty88");
        awaitToast("密码错误");
        awaitNext(passwordLogin(phone, "renewed77"), ShouYeActivity.class);
    }

    @Test
    public void termsAndPrivacyLinksOpenTheirPages() {
        // Both login screens are checked with the same ids, so each must carry tv_xieyi and
        // tv_yinsi.
        for (Class<? extends Activity> screen : new Class[]{AppLoginActivity.class, ZhangHaoLoginActivity.class}) {
            Activity login = open(screen);
            click(login, R.id.tv_xieyi);
            assertTrue(texts(next(login, ShiYongXieYiActivity.class)).contains("用户使用协议"));
            click(login, R.id.tv_yinsi);
            assertTrue(texts(next(login, YinSiXieYiActivity.class)).contains("隐私政策"));
        }
    }

    @Test
    public void aTokenTheServerDoesNotKnowLeadsBackToTheStartScreen() {
        // The server knows no session for "expired": home shows a dialog, and its tv_queding
        // button leads to StartActivity.
        Constants.setTOKEN("expired");
        ShouYeActivity home = open(ShouYeActivity.class);
        Dialog expired = awaitDialog();
        View confirm = expired.getWindow().findViewById(R.id.tv_queding);
        confirm.performClick();
        next(home, StartActivity.class);
    }
}
