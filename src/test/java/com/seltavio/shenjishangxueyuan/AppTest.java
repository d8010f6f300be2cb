package com.seltavio.shenjishangxueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.login.ZhangHaoLoginActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;
import stubserver.State;

/** Screens under Robolectric against the API stand-in; the steps a user takes, as the app joins them. */
@RunWith(AppTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    /** Robolectric's clock starts again in each test; the last accepted click must lie behind it. */
    @Before
    public void clearClickInterval() {
        while (ClickIntervalUtil.isFastClick()) {
            idleFor(1000);
        }
    }

    protected static State server() {
        return ApiServer.state();
    }

    /** The app as after a login of this user at the stand-in (a new user is made there first if need be). */
    protected static State.User loginAs(String mobile) {
        State.User user = server().user(mobile) != null ? server().user(mobile) : server().addUser(mobile);
        Constants.setTOKEN(server().newToken(user));
        return user;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    /** The screen that `from` started last, asserted to be `screen`, opened with the Intent it was given. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        return openStarted(shadowOf(from).getNextStartedActivity(), screen);
    }

    /** As next, once the stand-in's answer has made `from` start another screen. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> screen) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return openStarted(started[0], screen);
    }

    private static <T extends Activity> T openStarted(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** A tap, half a second after the last one (the app drops faster taps). */
    protected static void click(Activity activity, int id) {
        idleFor(600);
        activity.findViewById(id).performClick();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; answers of the stand-in arrive from other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's own toasts: layout toast_custom with its text in tv_title. */
    protected static boolean toastShown(String text) {
        return ShadowToast.showedCustomToast(text, R.id.tv_title);
    }

    protected static void awaitToast(String text) {
        waitUntil(() -> toastShown(text));
    }

    /** The texts a person sees under `view`. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Types an SMS code into a screen's code boxes (view verifyView). */
    protected static void enterCode(Activity verify, String code) {
        ViewGroup boxes = verify.findViewById(R.id.verifyView);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText) {
                ((EditText) boxes.getChildAt(i)).setText(code);
            }
        }
    }

    /** A login with phone and password on the account login screen. */
    protected static ZhangHaoLoginActivity passwordLogin(String phone, String password) {
        ZhangHaoLoginActivity login = open(ZhangHaoLoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_mima, password);
        click(login, R.id.tv_denglu);
        return login;
    }

    /**
     * ButterKnife lets a click through only once the last one's follow-up, posted to the main looper, has run;
     * the looper is new in each test, so that follow-up runs before the test ends.
     */
    @After
    public void runPostedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
