/*
 * Plays one remote audio track at a time through a MediaPlayer and keeps a SeekBar and the play
 * button in step with it. onCreate binds the views, starts a fixed track, seeks to a position read
 * from preferences and starts a one-second Timer (getProgress) that copies the player position
 * into mainSb; dragging the bar stops that Timer, seeks, and restarts it. The previous and next
 * buttons replace the player through closeMedia and startPlay, while completion or error goes
 * through playEndOrFail, which releases the player and leaves the field null. onStop, onRestart,
 * the seek handlers, image_start and the Timer task check for that null. onStop saves the position
 * and stops the player; onRestart prepares it again and resumes from the saved position.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Audio player screen. It keeps one MediaPlayer at a time, runs a one-second Timer that moves the
 * SeekBar, and uses vertical swipes on the ScrollView to open the transcript or close the page.
 * Nothing starts it: it plays fixed sample tracks, not a lesson, while lessons, history included,
 * play in YinPinBoFangActivity through AudioService, which keeps their progress.
 */
public class LiShiBoFangActivity extends BaseActivity {
    TextView tvTv;
    ImageView imageBack;
    RelativeLayout relativeTitle;
    TextView tvTitle;
    TextView tvContent;
    ImageView imageTouxiang;
    RelativeLayout relativeTouxiang;
    View view;
    SeekBar mainSb;
    TextView tvTime;
    RelativeLayout relativeTime;
    ImageView imageLiebao;
    RelativeLayout relatieLeft;
    ImageView imageShang;
    ImageView imageStart;
    ImageView imageXia;
    ImageView imageWengao;
    RelativeLayout relativeRight;
    RelativeLayout relativeBofang;
    TextView tvShangla;
    ScrollView scrollview;
    /**
     * Finger coordinates, in pixels, of the last ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2) on
     * scrollview; the swipe test compares them.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    /**
     * savedPosition is a millisecond offset read in onCreate; defaultPosition is never assigned
     * here, so its int default 0 is the fallback when the key is absent.
     */
    private int savedPosition, defaultPosition;
    private MediaPlayer mediaPlayer;
    private String[] songNames;

    private int currentDuring;
    private int totalHours;
    private int totalSeconds;
    private int totalMinutes;
    private String totalMinuteText;
    private String totalSecondText;
    private String url;
    private String timeText;
    private int nameId;
    private boolean isShow = true;
    private boolean isPlaying;
    private Timer progressTimer;
    private TimerTask timerTask;
    /**
     * True after a track starts or image_start switches to playing. False after a pause, or after
     * playEndOrFail.
     */
    private boolean isok = false;
    private int index = 0;
    private final Timer successTimer = new Timer();


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_shi_bo_fang);
        ButterKnife.bind(this);
        // This first player is released by the closeMedia call below and replaced by the one that
        // startPlay creates.
        mediaPlayer = new MediaPlayer();
        SharedPreferences sp = getSharedPreferences("luyin",
                Context.MODE_PRIVATE);
        // Reads the "luyin" file and key; onStop writes its position to a different file,
        // "current", which onRestart reads.
        savedPosition = sp.getInt("luyin", defaultPosition);
        System.out.println(savedPosition + "            luyinqqqqqqqqqqqqq");
        closeMedia(mediaPlayer);
        startPlay("http://audio.xmcdn.com/group23/M04/63/C5/wKgJNFg2qdLCziiYAGQxcTOSBEw402.m4a");
        // Seeking needs a prepared player, so this runs after startPlay has prepared and started
        // it. A failed start leaves no player. The max is in milliseconds, as for image_shang and
        // image_xia, so progress values go straight to seekTo.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(savedPosition);
            mainSb.setMax((int) getduring(mediaPlayer));
        }
        // Starts the Timer that moves mainSb to the player position every second.
        getProgress();
        mainSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the Timer while the thumb is dragged, so its updates do not pull the thumb
                // back to the playing position.
                stopTimer();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in milliseconds because mainSb's max comes from getDuration, so it
                // goes to seekTo unchanged; for example, a thumb dropped at 90000 seeks to 1:30.
                int position = seekBar.getProgress();
                System.out.println(seekBar.getProgress() + "          seekBar.getProgress()");
                // A finished track leaves no player to seek.
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(position);
                }
                // getProgress builds a new Timer, because the one cancelled in
                // onStartTrackingTouch cannot be scheduled again.
                getProgress();
            }
        });
        tvTitle.getPaint().setFakeBoldText(true);
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and UP are read; MOVE events pass through unused.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //当手指按下的时候
                    x1 = event.getX();
                    y1 = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //当手指离开的时候
                    x2 = event.getX();
                    y2 = event.getY();
                    // Up-swipe means the finger rose more than 50 pixels: down at y 400 and up at
                    // y 320 gives 80. Vertical checks come first, so a diagonal swipe that passes
                    // 50 on both axes counts as vertical.
                    if (y1 - y2 > 50) {
                        //上滑打开音频文稿
                        Intent intent = new Intent(LiShiBoFangActivity.this, YinPinWenGaoActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
                        // YinPinWenGaoActivity in the task rather than stacking another copy on
                        // top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.bottom_in,
                                R.anim.bottom_silent);

                    } else if (y2 - y1 > 50) {
                        //下滑且已滚动到顶部时关闭页面
                        if (scrollview.getScrollY() == 0) {
                            finish();
                            overridePendingTransition(R.anim.bottom_silent,
                                    R.anim.bottom_out);
                        }
                    } else if (x1 - x2 > 50) {

                    } else if (x2 - x1 > 50) {


                    }

                }
                // Returning false leaves the event to the ScrollView, so normal scrolling still
                // works alongside the swipe test.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // closeMedia ignores the null that playEndOrFail may have left.
        closeMedia(mediaPlayer);
        // progressTimer was already cancelled in onStop; successTimer is cancelled only here.
        successTimer.cancel();
        super.onDestroy();
    }

    /**
     * A cancelled Timer cannot be reused, so getProgress follows this with a new Timer; the null
     * check covers the case where no Timer exists yet.
     */
    public void stopTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        System.out.println("main----onStop");
        stopTimer();
        // A finished or failed track leaves no player and no position to keep.
        if (mediaPlayer == null) {
            return;
        }
        // The position is in milliseconds and is stored under "id" in the "current" file, next to
        // nameId.
        int currentPosition = mediaPlayer.getCurrentPosition(); //获得当前播放位置（毫秒）
        System.out.println(currentPosition + "       currentPositioncurrentPosition");
        this.getSharedPreferences("current", LiShiBoFangActivity.this.MODE_PRIVATE).edit()
                .putInt("id", currentPosition).putInt("nameid", nameId).commit();
        // stop puts the player in the Stopped state, from which it plays again only after prepare,
        // which onRestart calls.
        mediaPlayer.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("main----onRestart");
        // A player released by playEndOrFail is not rebuilt here, so the page stays silent after a
        // finished or failed track.
        if (mediaPlayer == null) {
            return;
        }
        try {
            int position = getSharedPreferences("current", LiShiBoFangActivity.this.MODE_PRIVATE).getInt("id", 0); //读取存储的播放进度
            // prepare is needed to leave the Stopped state set in onStop; it blocks until the
            // source is ready and throws IOException if the source cannot be read.
            mediaPlayer.prepare();
            mediaPlayer.seekTo(position);
            mediaPlayer.start();
            // Shows the playing icon and sets isok, the same pair that startPlay sets, so the next
            // image_start click pauses.
            imageStart.setImageResource(R.mipmap.icon_yinpin_start);
            isok = true;
            getProgress();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //每秒按播放进度更新seekbar
    private void getProgress() {
        // Each call cancels the Timer held here and makes a new one.
        stopTimer();
        progressTimer = new Timer();
        // A delay of 0 and a period of 1000 make the first update immediate, then one update each
        // second.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                // The task runs on the Timer's own thread, and playEndOrFail may have set the
                // field to null between ticks.
                if (null != mediaPlayer) {
                    currentDuring = (int) getcurrentduring(mediaPlayer);
                    // At 3725000 ms, for example, x is 3725, a is 1 hour, b is 2 minutes and c is
                    // 5 seconds.
                    int x = currentDuring / 1000; //现在的总秒数
                    int a = x / 3600; //现在的时
                    int b = x % 3600 / 60; //现在的分
                    int c = x % 3600 % 60;//现在的秒
                    System.out.println(a + "         ishi111 ");
                    System.out.println(b + "          ifen111");
                    System.out.println(c + "          imiao111");
                    timeText = a + b + ":" + c;
                    System.out.println(timeText + "   ssssssssssssssssssss");
                    int position = mediaPlayer.getCurrentPosition();
                    // Position and max are both in milliseconds, so the thumb sits at the played
                    // fraction; 60000 of 240000 puts it a quarter of the way.
                    mainSb.setProgress(position);
                }

            }
        }, 0, 1000);
    }

    public int position(int a) {
        return a;
    }

    private void startPlay(String filePath) {
        try {
            mediaPlayer = new MediaPlayer();
            // Given a URL string, the player reads the audio over the network; only IOException is
            // caught below.
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Completion passes true so that the player is stopped before reset.
                    playEndOrFail(true);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    playEndOrFail(false);
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.setLooping(false);
            // prepare is synchronous, so start can follow at once; with a network source the call
            // waits until the stream is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            imageStart.setImageResource(R.mipmap.icon_yinpin_start);
            isok = true;
        } catch (IOException e) {
            e.printStackTrace();
            // Releases the half-built player and nulls the field, so callers see null after a
            // failed start.
            playEndOrFail(false);
        }
    }

    private void playEndOrFail(boolean isEnd) {
        isPlaying = false;
        if (mediaPlayer != null) {
            // Listeners are removed first, so stop and reset cannot fire them again. Only a
            // completed track can be stopped; after an error or a failed prepare reset is enough.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.setOnErrorListener(null);
            if (isEnd) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // The null checks elsewhere rely on this null to know that no track is loaded.
            mediaPlayer = null;
            // Shows the paused icon so that the button matches the stopped state.
            imageStart.setImageResource(R.mipmap.icon_yinpin_zanting);
            isok = false;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page with the same slide-down animation as image_back and the downward
        // swipe.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.bottom_silent,
                    R.anim.bottom_out);
        }
        return false;
    }

    public void onViewClicked(View view) {
        // When ClickIntervalUtil.isFastClick() returns true, the click is dropped before any case
        // runs.
        if (ClickIntervalUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                overridePendingTransition(R.anim.bottom_silent,
                        R.anim.bottom_out);
                break;
            case R.id.image_shang:
                // The old player is released first, and startPlay then assigns a new one to the
                // field.
                closeMedia(mediaPlayer);
                startPlay("http://www.ytmp3.cn/down/60673.mp3");
                getduring(mediaPlayer);
                // The totals are set only when the new track has actually started.
                if (isplay(mediaPlayer)) {
                    int a = (int) getduring(mediaPlayer); //音频总时长

                    // For a of 245000 ms, x is 245, giving 0 hours, 4 minutes and 5 seconds, and
                    // the label reads 00:00/4:5.
                    int x = a / 1000; //音频总秒数
                    totalHours = x / 3600; //音乐总时
                    totalMinutes = x % 3600 / 60; //音乐总分
                    totalSeconds = x % 3600 % 60;
                    System.out.println(totalHours + "         zongshi ");
                    System.out.println(totalMinutes + "          zongfen");
                    System.out.println(totalSeconds + "          zongmiao");

                    totalMinuteText = String.valueOf(totalMinutes);
                    totalSecondText = String.valueOf(totalSeconds);
                    tvTime.setText("00:00/" + totalMinuteText + ":" + totalSecondText);
                    System.out.println(a + "          durationdurationduration ");
                    // A max in milliseconds matches the positions the Timer writes.
                    mainSb.setMax(a);
                    getProgress();
                }
                break;

            case R.id.image_start:
                // A finished or failed track leaves no player to start or pause.
                if (mediaPlayer == null) {
                    break;
                }
                // isok says whether the player is running: true pauses and shows
                // icon_yinpin_zanting, false resumes and shows icon_yinpin_start.
                if (isok) {
                    imageStart.setImageResource(R.mipmap.icon_yinpin_zanting);
                    pause(mediaPlayer);
                    isok = false;
                } else {
                    imageStart.setImageResource(R.mipmap.icon_yinpin_start);
                    play(mediaPlayer);
                    isok = true;
                }
                break;
            case R.id.image_xia:
                // Follows the same steps as image_shang, with a different fixed track.
                closeMedia(mediaPlayer);
                startPlay("http://www.ytmp3.cn/down/51866.mp3");
                if (isplay(mediaPlayer)) {
                    int a = (int) getduring(mediaPlayer); //音频总时长

                    int x = a / 1000; //音频总秒数
                    totalHours = x / 3600; //音乐总时
                    totalMinutes = x % 3600 / 60; //音乐总分
                    totalSeconds = x % 3600 % 60;
                    System.out.println(totalHours + "         zongshi ");
                    System.out.println(totalMinutes + "          zongfen");
                    System.out.println(totalSeconds + "          zongmiao");

                    totalMinuteText = String.valueOf(totalMinutes);
                    totalSecondText = String.valueOf(totalSeconds);
                    tvTime.setText("00:00/" + totalMinuteText + ":" + totalSecondText);
                    System.out.println(a + "          durationdurationduration ");
                    mainSb.setMax(a);
                    getProgress();
                }
                break;
            case R.id.relatie_left:
                // Opens the list screen with the slide-up animation and passes no extras.
                startActivity(new Intent(this,YinPinLieBiaoActivity.class));
                overridePendingTransition(R.anim.bottom_in,
                        R.anim.bottom_silent);
                break;
            case R.id.relative_right:
                // Opens the transcript as the upward swipe does, but without
                // FLAG_ACTIVITY_CLEAR_TOP.
                startActivity(new Intent(this,YinPinWenGaoActivity.class));
                overridePendingTransition(R.anim.bottom_in,
                        R.anim.bottom_silent);
                break;

        }
    }

    /**
     * These helpers pass straight through to the MediaPlayer and expect a non-null player.
     */
    public void play(MediaPlayer player) {
        player.start();
    }

    public void pause(MediaPlayer player) {
        player.pause();
    }

    public boolean isplay(MediaPlayer player) {
        return player.isPlaying();
    }

    /**
     * MediaPlayer.getDuration returns milliseconds, or -1 when no duration is available.
     */
    public long getduring(MediaPlayer player) {
        return player.getDuration();
    }

    public long getcurrentduring(MediaPlayer player) {
        return player.getCurrentPosition();
    }

    public void curento(int a, MediaPlayer player) {
        player.seekTo(a);
    }

    /**
     * Stops a playing player and then releases it; null is ignored. The field passed in is not
     * changed, so it refers to a released player until startPlay reassigns it.
     */
    public void closeMedia(MediaPlayer player) {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }
}
