package com.seltavio.shenjishangxueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.login.ZhangHaoLoginActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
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
        return open(screen, started(shadowOf(from).getNextStartedActivity(), screen.getName()));
    }

    /** As next, once the stand-in's answer has made `from` start another screen. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> screen) {
        return open(screen, awaitStarted(from, screen));
    }

    /**
     * The Intent of the next screen `from` starts (once the stand-in has answered), asserted to be `screen`; not
     * opened. Permission requests (Android's dialog, which a screen may start first) are passed over.
     */
    protected static Intent awaitStarted(Activity from, Class<?> screen) {
        return awaitStarted(from, screen.getName());
    }

    protected static Intent awaitStarted(Activity from, String screen) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started[0].getAction()));
        return started(started[0], screen);
    }

    private static Intent started(Intent intent, String screen) {
        assertEquals(screen, intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** A tap on the view with this id. */
    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap, half a second after the last one (the app drops faster taps). */
    protected static void tap(View view) {
        idleFor(600);
        view.performClick();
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

    protected static final String BASE = "https://api.app.example";

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String token() {
        return Constants.getTOKEN(app());
    }

    /** A code other than the one sent. */
    protected static String wrong(String code) {
        return code.equals("0000") ? "1111" : "0000";
    }

    /** The texts a person sees on the screen. */
    protected static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Row i of a list, scrolled into view. */
    protected static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A finger drawn over `view` from height y by dy pixels. */
    protected static void drag(View view, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The PopupWindow shown last. */
    protected static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    /** Taps the view `id` of the pop-up shown last, once one holding it shows (a share pop-up waits for its link). */
    protected static void tapInPopup(int id) {
        waitUntil(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(id) != null);
        popup().getContentView().findViewById(id).performClick();
    }

    /** The dialog shown last, once one shows. */
    protected static Dialog awaitDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** WeChat as installed on the phone: its package, signed with the key the WeChat SDK checks for. */
    protected static void installWeChat() throws Exception {
        Field key = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        key.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) key.get(null))};
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }

    /** What the WeChat SDK handed to WeChat's entry screen, started next by `from`. */
    protected static SendMessageToWX.Req sentToWeChat(Activity from) {
        Intent sent = awaitStarted(from, "com.tencent.mm.plugin.base.stub.WXEntryActivity");
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        return new SendMessageToWX.Req(sent.getExtras());
    }

    protected static String link(SendMessageToWX.Req req) {
        return ((WXWebpageObject) req.message.mediaObject).webpageUrl;
    }

    /** The player's controller of the audio service's session, once connected. */
    protected static MediaControllerCompat controller(Activity player) {
        return MediaControllerCompat.getMediaController(player);
    }

    /** The position the player shows, "mm:ss/mm:ss". */
    protected static String time(Activity player) {
        return (String) player.findViewById(R.id.indicator_seek_bar).getTag();
    }

    /** Waits until the audio service plays the lesson and the player shows its title and its time. */
    protected static void awaitPlaying(Activity player, int lessonId) {
        State.Lesson lesson = server().lesson(lessonId);
        String length = String.format("/%02d:%02d", lesson.timelong / 60, lesson.timelong % 60);
        waitUntil(() -> controller(player) != null && controller(player).getMetadata() != null
                && (BASE + "/media/course-" + lessonId + ".mp3").equals(controller(player).getMetadata().getString("source"))
                && lesson.title.equals(text(player, R.id.tv_title)) && time(player) != null && time(player).endsWith(length));
    }
}
