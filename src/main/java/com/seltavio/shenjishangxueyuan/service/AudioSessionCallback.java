/*
 * Drives one MediaPlayer through a course of audio lessons and reports to controllers through a
 * MediaSessionCompat: states and one-off events go out as playback states, progress goes out as
 * metadata. Choosing a lesson runs setClassEntity or a playPosition action into playPrepare, which
 * records the old lesson's progress and fetches the new lesson's details. It then runs
 * mediaPlayerPrepare, onPrepared and onPlay, which takes audio focus, starts, resumes at the saved
 * time and starts a 500 ms progress loop in the handler. That loop also stops a trial-only course
 * at its trial time. Pause, stop, lesson changes and the last lesson post progress to a server and
 * save it in shared preferences.
 */
package com.seltavio.shenjishangxueyuan.service;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.entity.AudioClassEntity;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;
import com.seltavio.shenjishangxueyuan.entity.LiShiDangQianXiaoJieEntity;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.Call;

public class AudioSessionCallback extends MediaSessionCompat.Callback  implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,MediaPlayer.OnSeekCompleteListener,MediaPlayer.OnPreparedListener{

    //基本信息
    private Context mContext;
    /**
     * Receives every state and metadata this class publishes; controllers learn of events only
     * through it.
     */
    private MediaSessionCompat mediaSession;
    /**
     * The last state published. Most writes replace it whole, dropping earlier actions, extras and
     * custom actions; only onSkipToNext carries the old ones over.
     */
    private PlaybackStateCompat nowPlaybackState;
    /**
     * One player for the object's whole life; each lesson reuses it through reset in
     * mediaPlayerPrepare.
     */
    private MediaPlayer player;

    //缓存信息
    private AudioClassEntity classEntity;
    /**
     * The lesson at nowPosition in classEntity's list; the detail request overwrites its audition,
     * learnover and lasttime.
     */
    private AudioCourseEntity nowAudioItemEntity;
    /**
     * -1 means no lesson is chosen; setting it to -1 also makes playPrepare reload a position it
     * would otherwise skip as current.
     */
    private int nowPosition=-1;
    /**
     * Resource of the lesson last handed to the player, echoed in every progress tick's metadata.
     */
    private String uriSource="";
    /**
     * True from prepareAsync until the first onPlay after it, so only that first play seeks to the
     * saved time; plays after a pause keep the player's own position.
     */
    private boolean isAutoSeekTo=false;
    // onStop leaves the player stopped: it must be prepared again before it can start.
    private boolean isStopped=false;
    // Set by play, and by a focus loss that paused playback; a user's pause clears it.
    private boolean isResumeOnFocusGain=false;

    public AudioSessionCallback(Context context,MediaSessionCompat mediaSnession){
        mContext=context;
        mediaSession=mediaSnession;
        player=new MediaPlayer();
        // This object handles all four player events: onPrepared starts playback and onCompletion
        // moves to the next lesson.
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnPreparedListener(this);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so that
     * thread needs a Looper, and ticks run on it.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is a self-rescheduling progress tick. When the player isn't playing, a
            // tick neither publishes nor reschedules, so a pause ends the loop and onPlay or a
            // focus gain starts it again.
            if(msg.what==0){
                if(player!=null&&player.isPlaying()){
                    int duration = player.getDuration();
                    int pro = player.getCurrentPosition();
                    //回传播放进度
                    MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                            .putString("className",classEntity.getTitle())
                            .putString("courseName",nowAudioItemEntity.getTitle())
                            .putString("coverImg",classEntity.getCoverImg())
                            .putString("source",uriSource)
                            .putString("classId",classEntity.getClassId())
                            .putLong("position",nowPosition)
                            .putLong("max",duration)
                            .putLong("pro",pro);
                    //展示播放的时间 例如02:44/48:56
                    String tag=ShowTime(pro)+"/"+ShowTime(player.getDuration());
                    builder.putString("tag",tag);
                    //如果整个课程只能试听，标记为试听状态
                    if(classEntity.getCanlearn()==0){
                        // The -1 flags are put only when their case holds; getLong on an absent
                        // key gives 0. Fresh metadata on each tick keeps a flag from an earlier
                        // lesson from lingering.
                        builder.putLong("tempListen",-1);
                    }
                    //如果是第一课的话，上一课使能直接变灭
                    if(nowPosition==0){
                        builder.putLong("preCourse",-1);
                    }
                    //如果是最后一课的话，下一课使能直接变灭
                    if(nowPosition==(classEntity.getCourseList().size()-1)){
                        builder.putLong("nextCourse",-1);
                    }
                    mediaSession.setMetadata(builder.build());
                    // The next tick is queued before the trial check; onStop's removeMessages then
                    // cancels it, which is what ends the loop after a trial stop.
                    sendEmptyMessageDelayed(0,500);
                    //控制课程是否只能试听
                    if(classEntity.getCanlearn()==0){
                        //获取当前课的试听时间
                        int auditionTime=nowAudioItemEntity.getAudition();
                        if(auditionTime!=0){
                            // audition is in seconds, so 30 becomes 30000 ms. A 120000 ms lesson
                            // stops once pro reaches 30000; a lesson of 30000 ms or less is never
                            // cut, and an audition of 0 sets no limit.
                            auditionTime=(auditionTime*1000);
                            if(duration>auditionTime){//音频的总时间大于试听时间
                                if(auditionTime<=pro){//播放时间超过了试听时间，立即停止
                                    sendCustomAction("error","\u8bd5\u542c\u7ed3\u675f");
                                    onStop();
                                }
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Passed with every focus request; before Android O it is also what abandonAudioFocus is given
     * to give focus up.
     */
    public AudioManager.OnAudioFocusChangeListener mAudioFocusListener=new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange){
                case AudioManager.AUDIOFOCUS_GAIN:
                    // Only playback that was asked for, or that a focus loss paused, starts again.
                    if(!isResumeOnFocusGain||player.isPlaying()){
                        break;
                    }
                    // This path publishes a bare ACTION_PLAY state with no nowPosition extra,
                    // unlike onPlay.
                    player.start();
                    nowPlaybackState=new PlaybackStateCompat.Builder()
                            .setActions(PlaybackStateCompat.ACTION_PLAY)
                            .build();
                    mediaSession.setPlaybackState(nowPlaybackState);
                    handler.sendEmptyMessage(0);
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                // Every kind of focus loss pauses, ducking included. Pausing also records
                // progress. Playback it paused resumes when focus comes back.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // isPlaying is read before onPause because onPause clears isResumeOnFocusGain;
                    // setting the flag again afterwards means a later gain resumes only if this
                    // loss interrupted playback.
                    boolean isPlaying=player.isPlaying();
                    AudioSessionCallback.this.onPause();
                    isResumeOnFocusGain=isPlaying;
                    break;
            }
        }
    };

    /**
     * Built on the first play and reused, so onStop abandons the same request that was made.
     */
    private AudioFocusRequest audioFocusRequest;
    @Override
    public void onPlay() {
        // Nothing to play before a lesson is chosen.
        if(nowAudioItemEntity==null){
            return;
        }
        // A stopped lesson is loaded again and resumes at its recorded time.
        if(isStopped){
            requestCourseRecordeHttp();
            return;
        }
        // Set before the request: with delayed gain accepted, the result can be a delay, and the
        // later AUDIOFOCUS_GAIN in the listener then starts playback because of this flag.
        isResumeOnFocusGain=true;
        //申请音频焦点
        AudioManager am= (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            int audioFocusResult ;

            // Android O and later take an AudioFocusRequest; older versions use the listener and
            // stream form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(null == audioFocusRequest) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                    audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(mAudioFocusListener)
                            .setAcceptsDelayedFocusGain(true).setAudioAttributes(audioAttributes).build();
                }
                audioFocusResult = am.requestAudioFocus(audioFocusRequest);
            } else {
                audioFocusResult = am.requestAudioFocus(mAudioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }

            if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // The isPlaying check keeps a repeated play from queueing a second tick chain
                // beside the running one.
                if(!player.isPlaying()){
                    player.start();
                    Bundle bundle=new Bundle();
                    bundle.putInt("nowPosition",nowPosition);
                    nowPlaybackState=new PlaybackStateCompat.Builder()
                            .setActions(PlaybackStateCompat.ACTION_PLAY)
                            .setExtras(bundle)
                            .build();
                    mediaSession.setPlaybackState(nowPlaybackState);
                    handler.sendEmptyMessage(0);
                }
            } else if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                sendCustomAction("audioFocusFail","\u83b7\u53d6\u97f3\u9891\u7126\u70b9\u5931\u8d25");
            }
        }

        //准备完成后首次播放时跳转到上次的播放位置
        int lastTime=nowAudioItemEntity.getLasttime();
        // lasttime is in seconds: 120 becomes 120000 ms and seeks there in a 300000 ms lesson; 300
        // in a 300500 ms lesson leaves 500 ms, under the 1000 ms margin, so play starts from 0.
        // The seek runs whatever the focus result was.
        lastTime=(lastTime*1000);
        if(lastTime>0&&lastTime<player.getDuration()){
            if(player.getDuration()-lastTime>1000){
                if(isAutoSeekTo==true){
                    onSeekTo(lastTime);
                }
            }
        }
        // Cleared on every pass, so later plays of this preparation don't jump back to the saved
        // time.
        isAutoSeekTo=false;
    }

    @Override
    public void onSeekTo(long pos) {
        super.onSeekTo(pos);
        // pos is narrowed to int. The seekTo event goes out at once; seekComplete follows from
        // onSeekComplete when the player finishes.
        player.seekTo((int) pos);
        sendCustomAction("seekTo","success");
    }

    @Override
    public void onPause() {
        // Clearing the flag here makes a user's pause hold through a later focus gain; the
        // focus-loss path sets it again itself.
        isResumeOnFocusGain=false;
        initJiLuXueXiHttp();
        // The tick loop isn't cancelled here; its next run finds the player paused and stops
        // rescheduling.
        player.pause();
        nowPlaybackState=new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PAUSE)
                .build();
        mediaSession.setPlaybackState(nowPlaybackState);
    }

    @Override
    public void onStop() {
        // Progress is recorded first, from the player as it was before stopping.
        initJiLuXueXiHttp();
        player.stop();
        // onPlay reads this flag to reload through requestCourseRecordeHttp; mediaPlayerPrepare
        // clears it.
        isStopped=true;
        nowPlaybackState=new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_STOP)
                .build();
        mediaSession.setPlaybackState(nowPlaybackState);
        if(handler!=null){
            handler.removeMessages(0);
        }
        // Focus is given up, so the next play asks for it again.
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(null != audioFocusRequest) {
                am.abandonAudioFocusRequest(audioFocusRequest);
            }
        } else {
            am.abandonAudioFocus(mAudioFocusListener);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        sendCustomAction("complete","success");
        // Completion acts like the next button: in a trial-only class or on the last lesson it
        // only reports, otherwise the next lesson loads.
        onSkipToNext();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        sendCustomAction("error","\u64ad\u653e\u5931\u8d25");
        // Returning false lets MediaPlayer go on to call onCompletion too, which then moves to the
        // next lesson.
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        // This state holds only the custom action and no actions; controllers read the action name
        // as the event.
        PlaybackStateCompat.CustomAction action = new PlaybackStateCompat.CustomAction.Builder("seekComplete", "success", R.mipmap.icon_bofang).build();
        nowPlaybackState=new PlaybackStateCompat.Builder()
                .addCustomAction(action)
                .build();
        mediaSession.setPlaybackState(nowPlaybackState);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        PlaybackStateCompat.CustomAction action = new PlaybackStateCompat.CustomAction.Builder("prepared", "success", R.mipmap.icon_bofang).build();
        nowPlaybackState=new PlaybackStateCompat.Builder()
                .addCustomAction(action)
                .build();
        mediaSession.setPlaybackState(nowPlaybackState);
        // Preparation ends in play, so choosing a lesson starts it without a separate play
        // command.
        onPlay();
    }

    @Override
    public void onSkipToNext() {
        super.onSkipToNext();
        //如果整个课程只能试听，这里只提示不做别的操作
        if(classEntity.getCanlearn()==0){
            // Unlike sendCustomAction, this puts the previous state's actions and custom actions
            // after the new error, so a controller still sees the play or pause state alongside
            // it.
            PlaybackStateCompat.CustomAction action = new PlaybackStateCompat.CustomAction.Builder("error", "\u53ea\u80fd\u8bd5\u542c\u672c\u5c0f\u8282", R.mipmap.icon_bofang).build();
            PlaybackStateCompat.Builder builder=new PlaybackStateCompat.Builder().addCustomAction(action);

            if(nowPlaybackState!=null){
                if(nowPlaybackState.getCustomActions()!=null&&nowPlaybackState.getCustomActions().size()>0){
                    for (PlaybackStateCompat.CustomAction customAction:nowPlaybackState.getCustomActions()) {
                        builder.addCustomAction(customAction);
                    }
                }
                builder.setActions(nowPlaybackState.getActions());
            }
            nowPlaybackState=builder.build();
            mediaSession.setPlaybackState(nowPlaybackState);
            return;
        }
        if(nowPosition==(classEntity.getCourseList().size()-1)){
            // Playback goes no further here, so progress is recorded; this also covers completion
            // of the last lesson.
            initJiLuXueXiHttp();
            PlaybackStateCompat.CustomAction action = new PlaybackStateCompat.CustomAction.Builder("error", "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u8bb2\u4e86", R.mipmap.icon_bofang).build();
            PlaybackStateCompat.Builder builder=new PlaybackStateCompat.Builder().addCustomAction(action);
            if(nowPlaybackState!=null){
                if(nowPlaybackState.getCustomActions()!=null&&nowPlaybackState.getCustomActions().size()>0){
                    for (PlaybackStateCompat.CustomAction customAction:nowPlaybackState.getCustomActions()) {
                        builder.addCustomAction(customAction);
                    }
                }
                builder.setActions(nowPlaybackState.getActions());
            }
            nowPlaybackState=builder.build();
            mediaSession.setPlaybackState(nowPlaybackState);
            return;
        }
        // nowPosition+1 is in range because the last-lesson case returned above; playPrepare
        // records the current lesson before switching.
        playPrepare(nowPosition+1);
    }

    @Override
    public void onSkipToPrevious() {
        super.onSkipToPrevious();
        //如果整个课程只能试听
        if(classEntity.getCanlearn()==0){
            sendCustomAction("error","\u53ea\u80fd\u8bd5\u542c\u672c\u5c0f\u8282");
            return;
        }

        if(nowPosition==0){
            initJiLuXueXiHttp();
            sendCustomAction("error","\u5df2\u7ecf\u662f\u7b2c\u4e00\u8bb2\u4e86");
            return;
        }
        // onStop records progress, stops, clears the tick loop and abandons focus; playPrepare
        // then records once more and reloads, and onPlay asks for focus again.
        onStop();
        playPrepare(nowPosition-1);
    }

    private void playPrepare(int position){
        if(classEntity!=null){
            // An empty list stops here, before nowPosition changes; otherwise position must lie in
            // 0..size-1, since get throws outside it.
            if(classEntity.getCourseList()==null||classEntity.getCourseList().size()<=0){
                sendCustomAction("error","no_data");
                return;
            }
            // Choosing the current lesson again does nothing; callers that want a reload set
            // nowPosition to -1 first.
            if(nowPosition!=-1&&nowPosition==position){
                return;
            }
            //切换前记录上一节的学习情况
            initJiLuXueXiHttp();
            nowPosition=position;
            nowAudioItemEntity=classEntity.getCourseList().get(position);
            Bundle bundle=new Bundle();
            bundle.putInt("nowPosition",nowPosition);
            // ACTION_PREPARE with the new nowPosition lets controllers mark the selection before
            // the audio is ready.
            nowPlaybackState=new PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PREPARE)
                    .setExtras(bundle)
                    .build();
            mediaSession.setPlaybackState(nowPlaybackState);
            // Lesson details are fetched before preparing. Both callbacks go on to prepare (unless
            // the lesson has changed since), so a failed request still plays with the cached values.
            requestCourseRecordeHttp();
        }else {
            sendCustomAction("error","no_data");
        }
    }

    private void mediaPlayerPrepare(){
        try {
            // reset returns the player to idle from any state, including after stop or an error,
            // and setDataSource needs idle.
            player.reset();
            // Cleared before preparing, so the onPlay reached through onPrepared starts playback
            // instead of reloading.
            isStopped=false;
            player.setDataSource(nowAudioItemEntity.getResource());
            uriSource=nowAudioItemEntity.getResource();
            // This metadata, holding only the source, replaces the full progress metadata until
            // the new lesson's first tick.
            MediaMetadataCompat metadataCompat = new MediaMetadataCompat.Builder()
                    .putString("source",uriSource)
                    .build();
            mediaSession.setMetadata(metadataCompat);
            player.prepareAsync();
            // Set only after prepareAsync returns; an exception from setDataSource or prepareAsync
            // skips it, and no onPrepared follows.
            isAutoSeekTo=true;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message becomes the custom action's display name, and progress is
            // recorded for the lesson that failed.
            sendCustomAction("exception","e: "+e.getMessage());
            initJiLuXueXiHttp();
        }
    }

    @Override
    public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        if(mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)!=null){
            KeyEvent keyEvent = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // A press sends a key down and a key up; only the down acts.
            if(keyEvent.getAction()!=KeyEvent.ACTION_DOWN){
                return true;
            }
            switch (keyEvent.getKeyCode()){
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    onPlay();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    onPause();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE: //耳机按键
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    // PLAY_PAUSE and HEADSETHOOK toggle on the player's actual state.
                    if(player.isPlaying()){
                        onPause();
                    }else{
                        onPlay();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT: //下一首
                    onSkipToNext();
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS: //上一首
                    onSkipToPrevious();
                    break;
            }
            // Every event carrying a key event is consumed, including key ups and keys not listed,
            // so default media-button handling never runs.
            return true;
        }
        return false;
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        super.onCustomAction(action, extras);
        switch (action){
            case "playPosition":
                if(extras!=null){
                    // A missing position reads as 0, the first lesson.
                    int position=extras.getInt("position");
                    if(position==nowPosition){
                        // Relisten: the loaded lesson is prepared again and plays from its start,
                        // not from its saved lasttime, so the trial limit stops it again.
                        nowAudioItemEntity.setLasttime(0);
                        // This path skips requestCourseRecordeHttp and playPrepare, so no progress
                        // is recorded and the cached details aren't refreshed.
                        mediaPlayerPrepare();
                    }else {
                        playPrepare(position);
                    }
                }else {
                    sendCustomAction("error","\u64ad\u653e\u6307\u5b9a\u5c0f\u8282\u5931\u8d25");
                }
                break;
            case "reset":
                // Only the player goes back to idle; no state is published and the cached lesson
                // fields stay.
                player.reset();
                break;
        }
    }

    /**
     * A different class stops playback and reloads. Within the same class, a different list length
     * replaces the entity and reloads; with the same length the new entity (its canlearn) is taken
     * too. Any selection in the same class reloads the position, even the current one.
     */
    public void setClassEntity(AudioClassEntity newClassEntity,int position){
        if(newClassEntity==null){
            return;
        }
        if(classEntity!=null){
            // The new entity's class id must be non-null.
            if(!newClassEntity.getClassId().equals(classEntity.getClassId())){
                // onStop runs while classEntity is still the old one, so the progress record uses
                // the old class's id, cover and title.
                onStop();
                classEntity=newClassEntity;
                nowPosition=-1;
                playPrepare(position);
            }else{
                if(newClassEntity.getCourseList().size()!=classEntity.getCourseList().size()){
                    classEntity=newClassEntity;
                    nowPosition=-1;
                    playPrepare(position);
                }else{
                    classEntity=newClassEntity;
                    if(nowPosition!=position){
                        playPrepare(position);
                    }else {
                        nowPosition=-1;
                        playPrepare(position);
                    }
                }
            }
        }else{
            classEntity=newClassEntity;
            nowPosition=-1;
            playPrepare(position);
        }
    }

    /**
     * Returns the last state published, which after an event may hold only a custom action.
     */
    public PlaybackStateCompat getNowPlaybackState() {
        return nowPlaybackState;
    }

    public AudioClassEntity getClassEntity() {
        return classEntity;
    }

    public int getNowPosition() {
        return nowPosition;
    }

    private void sendCustomAction(String message, String success) {
        // Each event replaces the whole state with one custom action: message becomes the action
        // id and the second argument its display name; the icon is only a required argument.
        PlaybackStateCompat.CustomAction action = new PlaybackStateCompat.CustomAction.Builder(message, success, R.mipmap.icon_bofang).build();
        nowPlaybackState=new PlaybackStateCompat.Builder()
                .addCustomAction(action)
                .build();
        mediaSession.setPlaybackState(nowPlaybackState);
    }

    //工具
    public String ShowTime(int time) {
        // Milliseconds to mm:ss; 65000 gives sec 5 and min 1, so 01:05.
        int sec = (time / 1000) % 60;
        int min = ((time/1000) / 60) % 60;
        int hour = ((time/1000) / 60) / 60;
        String tp="";
        if (hour > 0) {
            tp=String.format("%02d:%02d", min,sec );
        }else {
            tp=String.format("%02d:%02d", min,sec );
        }
        return tp;
    }

    //记录当前的学习时间
    public void initJiLuXueXiHttp(){
        if(player==null){
            return;
        }
        if(nowAudioItemEntity==null){
            return;
        }
        //获取当前播放进度
        int currentPosition=player.getCurrentPosition();
        // Seconds rounded up: 1500 ms gives 2, 3000 gives 3, 0 gives 0. Dividing by 1000 always
        // ends in a finite decimal, so divide with no rounding mode can't throw.
        BigDecimal bigDecimal=new BigDecimal(""+currentPosition);
        BigDecimal divisor=new BigDecimal("1000");
        int lastTime=bigDecimal.divide(divisor).setScale(0,RoundingMode.UP).intValue();
        // Capped at timelong: 301 on a 300-second lesson sends 300.
        if(lastTime>nowAudioItemEntity.getTimelong()){
            lastTime=nowAudioItemEntity.getTimelong();
        }
        // The preferences keep lasttime in raw milliseconds while the server gets the capped
        // seconds; commit writes synchronously on this thread.
        mContext.getSharedPreferences("lastListenedCourse", Context.MODE_PRIVATE)
                .edit()
                .putInt("postion", nowPosition)
                .putString("dangqiankeid", ""+nowAudioItemEntity.getId() + "")
                .putString("id", classEntity.getClassId())
                .putString("title", nowAudioItemEntity.getTitle())
                .putString("image", classEntity.getCoverImg())
                .putString("content", classEntity.getTitle())
                .putInt("lasttime", currentPosition)
                .putInt("type", 2)
                .putString("token", Constants.getTOKEN(mContext))
                .commit();
        // Sends the lesson id and seconds; success or failure is only logged, so nothing retries
        // and the session hears nothing.
        OkHttpUtils.post()
                .url("https://api.book-app.example/learn/log?token=" + Constants.getTOKEN(mContext))
                .addParams("course_id", nowAudioItemEntity.getId() + "")
                .addParams("lasttime",lastTime+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wys", "\u8bb0\u5f55\u5b66\u4e60\u60c5\u51b5\u7684\u7f51\u7edc\u8bf7\u6c42: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("wys", "\u8bb0\u5f55\u5b66\u4e60\u60c5\u51b5\u7684\u7f51\u7edc\u8bf7\u6c42: " + response);

                    }
                });
    }

    //请求当前课程小节的详情（试听时间、上次播放位置等）
    public void requestCourseRecordeHttp(){
        // With no lesson there is nothing to fetch, so preparing goes ahead directly.
        if(nowAudioItemEntity==null){
            mediaPlayerPrepare();
            return;
        }
        // A reply that arrives after the lesson has changed is dropped.
        final AudioCourseEntity course=nowAudioItemEntity;
        OkHttpUtils.get().url("https://api.book-app.example/course/"+nowAudioItemEntity.getId()+"?token="+Constants.getTOKEN(mContext)).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wys","\u5b66\u4e60\u60c5\u51b5\u7684\u8bb0\u5f55\u4fe1\u606f: "+e.getMessage());
                        if(course!=nowAudioItemEntity){
                            return;
                        }
                        mediaPlayerPrepare();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("wys","\u5b66\u4e60\u60c5\u51b5\u7684\u8bb0\u5f55\u4fe1\u606f: "+response);
                        System.out.println(response+"      \u5f53\u524d\u8bfe\u7a0b\u7684\u5c0f\u8282\u7684\u8be6\u60c5\u7684\u7f51\u7edc\u8bf7\u6c42");
                        if(course!=nowAudioItemEntity){
                            return;
                        }
                        // Only a reply code of 0 updates the cached lesson; any other code still
                        // prepares with the cached values.
                        if(Utils.replyCode(response) == 0){
                            Gson gson=new Gson();
                            LiShiDangQianXiaoJieEntity liShiDangQianXiaoJieEntity=gson.fromJson(response, LiShiDangQianXiaoJieEntity.class);
                            if(liShiDangQianXiaoJieEntity!=null){
                                LiShiDangQianXiaoJieEntity.DataBean dataBean=liShiDangQianXiaoJieEntity.getData();
                                nowAudioItemEntity.setAudition(dataBean.getAudition());
                                nowAudioItemEntity.setLearnover(dataBean.getLearnover());
                                // The fresh lasttime is what onPlay seeks to after preparing,
                                // which is how a stopped lesson resumes at the time the server
                                // last recorded.
                                nowAudioItemEntity.setLasttime(dataBean.getLasttime());
                            }
                        }
                        mediaPlayerPrepare();
                    }
                });
    }

}
