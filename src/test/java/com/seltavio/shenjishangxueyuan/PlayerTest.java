/*
 * Drives the app's audio player, its background audio service, the trial limit, the transcript
 * page and the video lesson against a local test server under Robolectric. Each test logs a user
 * in through loginAs, often starts the audio service through MediaHost, and opens a screen with
 * the extras the course pages pass. It then advances the looper clock with idleFor and waitUntil,
 * and checks the screen text, the media session controller, the posted notification and the
 * per-user state that server() records. openPlayer needs the service already started, and a media
 * URL must be declared to MediaHost before any screen plays it.
 */
package com.seltavio.shenjishangxueyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengDaGangEntity;
import com.seltavio.shenjishangxueyuan.kechengjia.ShiPinWenGaoActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinWenGaoActivity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.mine.SettingActivity;
import com.seltavio.shenjishangxueyuan.service.AudioService;
import com.seltavio.shenjishangxueyuan.service.AudioSessionCallback;
import com.seltavio.shenjishangxueyuan.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.State;

/** The audio player with its service, the trial limit, the transcript and the video lesson, on the API stand-in. */
@Config(shadows = {MediaHost.Session.class, MediaHost.Controller.class, MediaHost.Controls.class})
public class PlayerTest extends AppTest {

    // Toast text the player shows when the next or previous control is tapped after the trial has
    // ended; two separate checks await it.
    private static final String TRIAL_ENDED_HINT = "只能试听本小节";

    /** A class's outline with canlearn, as the course home page reads it from the stand-in. */
    private static KeChengDaGangEntity.DataBeanX outline(int classId) throws Exception {
        // Fetches the outline with a blocking OkHttp GET on the test thread, sending the current
        // token as a query parameter, and parses it with Gson into the same entity the app uses,
        // so canlearn and audition come from the server exactly as the app sees them.
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(BASE + "/class/" + classId + "/course?token=" + Constants.getTOKEN(app())).build()).execute().body().string();
        return new Gson().fromJson(body, KeChengDaGangEntity.class).getData();
    }

    // Registers each lesson's resource URL and duration with MediaHost so the player can load it.
    // It returns an ArrayList copy because the player's "list" extra is put through the Intent
    // overload that takes that type.
    private static ArrayList<AudioCourseEntity> playable(KeChengDaGangEntity.DataBeanX outline) {
        for (AudioCourseEntity lesson : outline.getData()) {
            // Without this declaration MediaHost would not know the length of the lesson's media,
            // and the player could not report the track length or reach its end.
            MediaHost.declareMedia(lesson.getResource(), lesson.getTimelong());
        }
        return new ArrayList<>(outline.getData());
    }

    /** The player opened on a lesson of the outline, with the extras the course home page puts. */
    private static YinPinBoFangActivity openPlayer(int classId, int position) throws Exception {
        // The outline is fetched afresh for each call, so canlearn reflects whoever is logged in
        // at that moment; the member test relies on this when it opens the same class for a second
        // user.
        KeChengDaGangEntity.DataBeanX outline = outline(classId);
        ArrayList<AudioCourseEntity> list = playable(outline);
        AudioCourseEntity lesson = list.get(position);
        Intent intent = new Intent(app(), YinPinBoFangActivity.class)
                .putExtra("url", lesson.getResource())
                .putExtra("list", list)
                .putExtra("position", position)
                .putExtra("dangqiankeid", lesson.getId())
                .putExtra("id", "" + classId)
                .putExtra("title", lesson.getTitle())
                .putExtra("image", BASE + "/img/class-" + classId + ".png")
                .putExtra("content", server().courseClass(classId).title)
                .putExtra("lasttime", lesson.getLasttime())
                .putExtra("audition", lesson.getAudition())
                .putExtra("canlearn", outline.getCanlearn());
        YinPinBoFangActivity player = open(YinPinBoFangActivity.class, intent);
        // Blocks until the session reports this lesson as playing, so callers can press controls
        // straight away.
        awaitPlaying(player, lesson.getId());
        return player;
    }

    /** The rest of open() for a screen created (and used) before it was shown. */
    private static <T extends Activity> T resume(ActivityController<T> created) {
        // Continues the lifecycle from the created state through visible and top-resumed, so a
        // test can touch views after onCreate but before the screen is resumed.
        return created.start().postCreate(null).resume().visible().topActivityResumed(true).get();
    }

    /** The user logged in, the audio service up, and the player opened on a lesson of the class. */
    private static YinPinBoFangActivity play(String phone, int classId, int position) throws Exception {
        loginAs(phone);
        MediaHost.startAudioService();
        return openPlayer(classId, position);
    }

    /** A trial of the stand-in's lessons: 120 s, after which the trial-ended dialog shows. */
    private static void awaitTrialEnd() {
        // Brackets the 120 s trial: after 110 s no trial dialog may be showing, and after 121 s in
        // total it must be.
        idleFor(110000);
        assertFalse(trialEndedShown());
        idleFor(11000);
        assertTrue(trialEndedShown());
    }

    private static long state(Activity player) {
        // The service publishes one action at a time, so the tests compare this actions value with
        // a single ACTION_PLAY, ACTION_PAUSE or ACTION_STOP constant.
        return controller(player).getPlaybackState().getActions();
    }

    private static Notification notification() {
        // Reads the notification the service posted under id 46170; this returns null until it has
        // been posted.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(46170);
    }

    private static void awaitNotification(String lessonTitle) {
        // Waits for the notification of this particular lesson, because the one posted for the
        // previous lesson can still be up after a skip.
        waitUntil(() -> notification() != null && lessonTitle.equals(notification().extras.getString(Notification.EXTRA_TITLE)));
    }

    private static boolean trialEndedShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the trial dialog has a tv_relisten view, which tells it apart from other dialogs
        // such as the collect-failure or logout prompts.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_relisten) != null;
    }

    @Test
    public void playerPlaysPausesSkipsSeeksAndTakesThePlaylistsLesson() throws Exception {
        // Position 1 of class 1001 is lesson 2002; the skips below go to 2003 and back to 2002.
        YinPinBoFangActivity player = play("13712000001", 1001, 1);
        assertEquals("《商业模式精讲》", text(player, R.id.tv_content));
        awaitNotification("第2讲 价值主张与客户细分");
        assertEquals("商业模式精讲", notification().extras.getString(Notification.EXTRA_TEXT));
        idleFor(5000);
        // After 5 s the time label reads "mm:ss/total", e.g. "00:05/21:58", so the elapsed part
        // starts with "00:0" and the total is the lesson's length.
        assertTrue(time(player), time(player).startsWith("00:0") && time(player).endsWith("/21:58"));

        click(player, R.id.image_start);
        waitUntil(() -> state(player) == PlaybackStateCompat.ACTION_PAUSE);
        String paused = time(player);
        // Another app takes the audio focus for a moment and gives it back: the user's pause holds.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) app().getSystemService(Context.AUDIO_SERVICE))
                .getLastAudioFocusRequest().audioFocusRequest.getOnAudioFocusChangeListener();
        // A transient loss followed by a gain would normally resume playback; this checks that a
        // pause made by the user is not undone.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idleFor(5000);
        assertEquals(paused, time(player));
        click(player, R.id.image_start);
        waitUntil(() -> state(player) == PlaybackStateCompat.ACTION_PLAY);

        click(player, R.id.image_xia);
        awaitPlaying(player, 2003);
        click(player, R.id.image_shang);
        awaitPlaying(player, 2002);

        SeekBar bar = player.findViewById(R.id.indicator_seek_bar);
        // A user drag to 600000 ms; one second later the label should read about "10:01".
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 600000, true);
        idleFor(1000);
        assertTrue(time(player), time(player).startsWith("10:0"));

        click(player, R.id.ll_liebiao);
        Intent list = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals("1001", list.getStringExtra("id"));
        // Answers the playlist screen with result code 302 and position 4, which the player turns
        // into lesson 2005 and a new notification.
        shadowOf(player).receiveResult(list, 302, new Intent().putExtra("position", 4));
        awaitPlaying(player, 2005);
        awaitNotification("第5讲 商业模式的创新");
    }

    @Test
    public void theServiceRecordsProgressAndAReopenedPlayerResumesThere() throws Exception {
        YinPinBoFangActivity player = play("13712000002", 1001, 1);
        State.User user = server().user("13712000002");
        // After 30 s of play, the pause posts progress, so lasttime should be 30 to 32 seconds,
        // allowing for timing slack.
        idleFor(30000);
        click(player, R.id.image_start);
        waitUntil(() -> user.log.containsKey(2002));
        int heard = user.log.get(2002).lasttime;
        assertTrue("" + heard, heard >= 30 && heard <= 32);
        // The player also saves the lesson and class ids to the lastListenedCourse preferences, as
        // strings.
        assertEquals("2002", app().getSharedPreferences("lastListenedCourse", Context.MODE_PRIVATE).getString("dangqiankeid", null));
        assertEquals("1001", app().getSharedPreferences("lastListenedCourse", Context.MODE_PRIVATE).getString("id", null));
        player.finish();

        // A drag before the player has reached the service only moves the bar.
        ActivityController<YinPinBoFangActivity> reopened = Robolectric.buildActivity(YinPinBoFangActivity.class, player.getIntent()).create();
        SeekBar bar = reopened.get().findViewById(R.id.indicator_seek_bar);
        // A drag to 0 while the reopened player is only created; the later "00:3" check shows the
        // saved position of about 30 s wins over it.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 0, true);
        YinPinBoFangActivity again = resume(reopened);
        awaitPlaying(again, 2002);
        idleFor(600);
        assertTrue(time(again), time(again).startsWith("00:3"));
    }

    @Test
    public void aTrialStopsAtTheLessonsTrialLengthKeepsNextAndPreviousBlockedAndRelistenPlaysItAgain() throws Exception {
        // Class 1002 is not open to this user, so its first lesson plays as a trial.
        YinPinBoFangActivity player = play("13712000003", 1002, 0);
        awaitTrialEnd();
        assertEquals(PlaybackStateCompat.ACTION_STOP, state(player));
        // Playback stops at the 120 s limit, so the label reads "02:0x".
        assertTrue(time(player), time(player).startsWith("02:0"));

        click(player, R.id.image_xia);
        awaitToast(TRIAL_ENDED_HINT);
        // Clears the first toast so that the second await can only match a new toast from the
        // previous control.
        ShadowToast.reset();
        click(player, R.id.image_shang);
        awaitToast(TRIAL_ENDED_HINT);
        String stopped = time(player);
        idleFor(5000);
        // After the trial ends, neither control changes the time or the title, and playback stays
        // stopped.
        assertEquals(stopped, time(player));
        assertEquals("第1讲 资产负债表怎么看", text(player, R.id.tv_title));

        // Relisten restarts the lesson from zero, after which a full trial of 120 s runs again.
        awaitDialog().findViewById(R.id.tv_relisten).performClick();
        idleFor(5000);
        assertEquals(PlaybackStateCompat.ACTION_PLAY, state(player));
        assertTrue(time(player), time(player).startsWith("00:0"));
        awaitTrialEnd();
    }

    @Test
    public void transcriptShowsTheLessonsTextAndPictureCollectsAndShares() {
        State.User user = loginAs("13712000004");
        YinPinWenGaoActivity transcript = open(YinPinWenGaoActivity.class,
                new Intent(app(), YinPinWenGaoActivity.class).putExtra("id", "2001"));
        LinearLayout content = transcript.findViewById(R.id.content);
        // The lesson body gives four children; child 1 is an ImageView whose picture loads
        // asynchronously, hence the second wait.
        waitUntil(() -> content.getChildCount() == 4);
        assertEquals("第1讲 什么是商业模式", text(transcript, R.id.tv_title));
        assertTrue(texts(content).containsAll(server().lesson(2001).text));
        waitUntil(() -> ((ImageView) content.getChildAt(1)).getDrawable() != null);

        // Three taps toggle the collection on, off and on, each confirmed in the server's record
        // for this user.
        click(transcript, R.id.image_shoucang);
        waitUntil(() -> user.collect.containsKey(2001));
        click(transcript, R.id.image_shoucang);
        waitUntil(() -> !user.collect.containsKey(2001));
        click(transcript, R.id.image_shoucang);
        waitUntil(() -> user.collect.containsKey(2001));
        // The page still believes the lesson is collected, so the next tap asks the server to
        // remove a missing entry, and the error toast follows.
        user.collect.remove(2001); // taken out of the collection on another phone
        click(transcript, R.id.image_shoucang);
        awaitToast("无效的参数");

        click(transcript, R.id.image_fenxiang);
        waitUntil(() -> popup() != null);
        assertTrue(popup().isShowing());
        // Picks the tv_qq_haoyou share target; the test expects the share-failure toast rather
        // than a share.
        tapInPopup(R.id.tv_qq_haoyou);
        awaitToast("分享失败：QQ未安装");

        ActivityController<YinPinWenGaoActivity> closed = Robolectric.buildActivity(YinPinWenGaoActivity.class,
                new Intent(app(), YinPinWenGaoActivity.class).putExtra("id", "2001")).create();
        // Back is pressed and the page destroyed before the lesson request answers. The real-time
        // wait that follows lets the late reply reach the destroyed page while the test is still
        // running.
        closed.get().onKeyDown(KeyEvent.KEYCODE_BACK, null); // closed before the lesson's reply came
        closed.destroy();
        long answered = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > answered);
    }

    /** The video page opened as the course home page opens a lesson of its outline. */
    private static ShiPinWenGaoActivity openVideo(int lessonId) {
        State.Lesson lesson = server().lesson(lessonId);
        // Video URLs are built from the lesson id, and are declared with the server's duration so
        // MediaHost can play them.
        String url = BASE + "/media/course-" + lessonId + ".mp4";
        MediaHost.declareMedia(url, lesson.timelong);
        ActivityController<ShiPinWenGaoActivity> created = Robolectric.buildActivity(ShiPinWenGaoActivity.class, new Intent(app(), ShiPinWenGaoActivity.class)
                .putExtra("audition", lesson.audition).putExtra("url", url).putExtra("id", "" + lessonId)
                .putExtra("image", BASE + "/img/course-" + lessonId + ".png")).create();
        // A tap on start before the lesson has loaded does nothing yet.
        created.get().findViewById(R.id.image_kaishikaishi).performClick();
        // The tap on start above happens before the lesson has loaded. This waits for the model
        // field, which is set once the lesson data has arrived, so later taps act on a loaded
        // lesson.
        ShiPinWenGaoActivity video = resume(created);
        waitUntil(() -> ReflectionHelpers.getField(video, "model") != null);
        return video;
    }

    @Test
    public void videoLessonShowsItsArticlePlaysStopsAtTheTrialLengthRelistensAndCollects() {
        State.User user = loginAs("13712000005");
        ShiPinWenGaoActivity video = openVideo(2022);
        assertEquals("第1讲 营销洞察的起点", text(video, R.id.tv_nei_title));
        assertTrue(texts(video.findViewById(R.id.content)).containsAll(server().lesson(2022).text));
        // A collect that the stand-in refuses (the login has ended) leaves the lesson uncollected.
        String token = token();
        // With an unknown token the server refuses the collect and the page shows a dialog;
        // cancelling it and restoring the real token leaves the lesson uncollected for the collect
        // check below.
        Constants.setTOKEN("expired");
        click(video, R.id.image_shoucang);
        awaitDialog().findViewById(R.id.tv_quxiao).performClick();
        Constants.setTOKEN(token);

        click(video, R.id.image_kaishikaishi);
        awaitTrialEnd();
        awaitDialog().findViewById(R.id.tv_relisten).performClick();
        idleFor(5000);
        // A progress value under 6000 after 5 s shows that relisten restarted from zero rather
        // than going on from the 120 s mark.
        assertTrue(ReflectionHelpers.<Integer>getField(video, "progress") < 6000);
        awaitTrialEnd();

        click(video, R.id.image_shoucang);
        // Waiting for the success toast ensures the page has recorded the collect before the next
        // tap, which should then remove it.
        awaitToast("收藏成功"); // the page has taken the reply, so the next tap uncollects
        assertTrue(user.collect.containsKey(2022));
        click(video, R.id.image_shoucang);
        waitUntil(() -> !user.collect.containsKey(2022));

        awaitDialog().findViewById(R.id.tv_close).performClick();
        waitUntil(() -> user.log.containsKey(2022));
        // Closing the trial dialog posts progress at the 120 s limit, within 1 s, and finishes the
        // page.
        assertEquals(120, user.log.get(2022).lasttime, 1);
        assertTrue(video.isFinishing());
    }

    @Test
    public void loggingOutStopsPlayback() throws Exception {
        YinPinBoFangActivity player = play("13712000006", 1001, 0);
        idleFor(10000);
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.tv_tuichu);
        awaitDialog().findViewById(R.id.tv_queding).performClick();
        // Confirming logout in settings must drive the service into the stopped state, and then
        // lead to the start screen.
        waitUntil(() -> state(player) == PlaybackStateCompat.ACTION_STOP);
        next(settings, StartActivity.class);
        // The "pro" metadata value must not change during the next 5 s, showing playback has not
        // continued in the background.
        long stoppedAt = controller(player).getMetadata().getLong("pro");
        idleFor(5000);
        assertEquals(stoppedAt, controller(player).getMetadata().getLong("pro"));
    }

    @Test
    public void aMemberPlaysOnAndTheTrialHoldsForTheNextUserOfTheSameClass() throws Exception {
        // Read only: nothing here pauses, stops or closes, so no progress is posted for this member.
        YinPinBoFangActivity player = play("13800138000", 1002, 0);
        // The member has both the audio and the video lesson playing at once; at 125 s neither has
        // hit a trial limit, and the audio label reads "02:05".
        ShiPinWenGaoActivity video = openVideo(2022);
        click(video, R.id.image_kaishikaishi);
        idleFor(125000);
        assertFalse(trialEndedShown());
        assertTrue(time(player), time(player).startsWith("02:0"));

        loginAs("13712000007");
        // A second, non-member user on the same class gets the trial back, and the trial dialog
        // shows after 121 s.
        openPlayer(1002, 0);
        idleFor(121000);
        assertTrue(trialEndedShown());
    }

    @Test
    public void aPlayerOpenedWithoutListOrCanlearnKeepsTheClasssTrial() throws Exception {
        loginAs("13712000010");
        MediaHost.startAudioService();
        // Only declares the class's media; the outline itself is not passed, so the player must
        // work out the trial from the class id alone.
        playable(outline(1002));
        // A history row hands on only the lesson and class ids, the title and the cover.
        YinPinBoFangActivity player = open(YinPinBoFangActivity.class, new Intent(app(), YinPinBoFangActivity.class)
                .putExtra("dangqiankeid", "2006").putExtra("id", "1002").putExtra("title", "第1讲 资产负债表怎么看")
                .putExtra("image", BASE + "/img/class-1002.png"));
        // The intent carries no url, list, position or canlearn, yet lesson 2006 plays and the 120
        // s trial still applies.
        awaitPlaying(player, 2006);
        awaitTrialEnd();
    }

    @Test
    public void aFinishedLessonGoesOnToTheNextAndTheListsEndsSaySo() throws Exception {
        YinPinBoFangActivity player = play("13712000008", 1001, 0);
        click(player, R.id.image_shang);
        awaitToast("已经是第一讲了");

        SeekBar bar = player.findViewById(R.id.indicator_seek_bar);
        // Seeks to 1185000 ms, 2 s before the end of the 1187 s lesson, so within 3 s it finishes
        // and lesson 2002 starts.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, (1187 - 2) * 1000, true);
        idleFor(3000);
        awaitPlaying(player, 2002);

        click(player, R.id.ll_liebiao);
        // Jumping to position 4, the last lesson, makes the next control show the last-lesson
        // toast and leaves the title unchanged.
        shadowOf(player).receiveResult(shadowOf(player).getNextStartedActivityForResult().intent, 302,
                new Intent().putExtra("position", 4));
        awaitPlaying(player, 2005);
        click(player, R.id.image_xia);
        awaitToast("已经是最后一讲了");
        assertEquals("第5讲 商业模式的创新", text(player, R.id.tv_title));
    }

    /** One press of a headset key, as the system hands it to the session: a key down and a key up. */
    private static void press(AudioSessionCallback session, int key) {
        // Sends the key down and then the key up, each as a separate media-button intent to the
        // callback.
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            session.onMediaButtonEvent(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, key)));
        }
    }

    @Test
    public void unpluggedHeadphonesPauseTheirButtonResumesAndARemovedTaskRecordsProgressOnce() throws Exception {
        State.User user = loginAs("13712000009");
        ServiceController<AudioService> service = MediaHost.startAudioService();
        // Takes the session callback from the service by reflection so key presses can be sent to
        // it directly.
        AudioSessionCallback session = ReflectionHelpers.getField(service.get(), "audioSessionCallback");
        // Pressing play before any lesson is loaded must not fail; openPlayer then proceeds
        // normally.
        press(session, KeyEvent.KEYCODE_MEDIA_PLAY); // before any lesson is chosen: nothing to play
        YinPinBoFangActivity player = openPlayer(1001, 0);
        idleFor(10000);
        // The system's becoming-noisy broadcast pauses playback and posts progress for lesson
        // 2001.
        app().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        waitUntil(() -> state(player) == PlaybackStateCompat.ACTION_PAUSE && user.log.containsKey(2001));

        press(session, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE); // the headset's one button
        idleFor(5000);
        // Playback resumed by the headset button has run about 15 s in total (10 s plus 5 s).
        // Removing the task must post progress of at least 15 s before the service is destroyed.
        service.get().onTaskRemoved(null);
        waitUntil(() -> user.log.get(2001).lasttime >= 15);
        service.destroy();
    }
}
