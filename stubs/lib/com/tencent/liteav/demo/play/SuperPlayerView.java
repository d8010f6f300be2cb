// Stand-in for Tencent's SuperPlayer demo module (com.tencent.liteav.demo.play.SuperPlayerView): video player view.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

/**
 * A plain black area with no controls. playWithModel reads the video's duration through
 * MediaPlayer, then plays on the clock: while playing, the position moves with SystemClock and
 * every TICK_MS a PLAY_EVT_PLAY_PROGRESS event reports it; at the end PLAY_EVT_PLAY_END follows.
 */
public class SuperPlayerView extends FrameLayout {

    private static final int TICK_MS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXVodPlayer vodPlayer = new TXVodPlayer();
    private final VodController vodController = new VodController();
    private PlayEventCallback playEventCallback;
    private MediaPlayer probe;
    private int playMode = 1;
    private int duration;
    private int position;
    private long resumedAt;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Bundle progress = new Bundle();
            progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, currentPosition());
            progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, duration);
            playEventCallback.onPlayEvent(vodPlayer, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
            if (!playing) {
                return;
            }
            if (currentPosition() >= duration) {
                position = duration;
                playing = false;
                playEventCallback.onPlayEvent(vodPlayer, TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            } else {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** The view has no controls, so there is nothing to report through this callback. */
    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
    }

    public void setPlayEventCallback(PlayEventCallback callback) {
        playEventCallback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        resetPlayer();
        probe = new MediaPlayer();
        probe.setOnPreparedListener(mp -> {
            duration = mp.getDuration();
            releaseProbe();
            playing = true;
            resumedAt = SystemClock.uptimeMillis();
            handler.postDelayed(tick, TICK_MS);
        });
        probe.setOnErrorListener((mp, what, extra) -> {
            releaseProbe();
            return true;
        });
        try {
            probe.setDataSource(model.url);
            probe.prepareAsync();
        } catch (Exception e) {
            releaseProbe();
        }
    }

    public void onPause() {
        if (playing) {
            position = currentPosition();
            playing = false;
            handler.removeCallbacks(tick);
        }
    }

    public void resetPlayer() {
        handler.removeCallbacks(tick);
        releaseProbe();
        playing = false;
        position = 0;
        duration = 0;
    }

    public void release() {
        resetPlayer();
    }

    public int getPlayMode() {
        return playMode;
    }

    public void requestPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public VodController getmVodController() {
        return vodController;
    }

    private int currentPosition() {
        if (!playing) {
            return position;
        }
        return (int) Math.min(duration, position + SystemClock.uptimeMillis() - resumedAt);
    }

    private void releaseProbe() {
        if (probe != null) {
            probe.release();
            probe = null;
        }
    }

    public class VodController {

        public void seekTo(int seconds) {
            position = Math.min(seconds * 1000, duration);
            resumedAt = SystemClock.uptimeMillis();
        }
    }

    public interface OnSuperPlayerViewCallback {

        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onShareClicked();
    }

    public interface PlayEventCallback {

        void onPlayEvent(TXVodPlayer player, int event, Bundle param);
    }
}
