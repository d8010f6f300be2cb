/*
 * Serves course audio through a media session inside a media browser service. onCreate builds a
 * MediaSessionCompat whose transport callbacks go to AudioSessionCallback and publishes the
 * session token. It also attaches a controller to that same session, so every playback-state or
 * metadata change calls updateNotifi. Clients pass the course and start position as root hints in
 * onGetRoot, and onLoadChildren answers with the one item now playing. A noisy-audio broadcast
 * pauses playback and a local "stopAudio" broadcast stops it. updateNotifi loads the cover off the
 * main thread, posts the notification under one fixed id and makes the service foreground with the
 * first one.
 */
package com.seltavio.shenjishangxueyuan.service;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.seltavio.shenjishangxueyuan.entity.AudioClassEntity;
import com.seltavio.shenjishangxueyuan.service.notification.AudioNotifiBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class AudioService extends MediaBrowserServiceCompat {
    private MediaSessionCompat mediaSession;
    /**
     * onGetRoot always returns AUDIO_ROOT_ID, so onLoadChildren sees this id only if a client asks
     * for it directly.
     */
    private static final String EMPTY_AUDIO_ROOT_ID = "empty_root_id";
    private static final String AUDIO_ROOT_ID = "audio_root_id";
    private MediaControllerCompat mediaController;
    private PlaybackStateCompat.Builder stateBuilder;

    private AudioSessionCallback audioSessionCallback;
    private NotificationManagerCompat notificationManager;
    private AudioNotifiBuilder audioNotifiBuilder;

    /**
     * The same id is used for notify and startForeground, so each update replaces one notification
     * instead of adding another.
     */
    private final int notifiId = 46170;
    /**
     * Only ever set to true, so startForeground is called once, with the first notification built.
     */
    private boolean isForegroundService = false;


    public AudioService() {

        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //注册接收器
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // Registered on the service context, so it must be unregistered in onTaskRemoved or
        // onDestroy.
        registerReceiver(becomingNoisyReceiver, filter);

        IntentFilter stopAudioFilter = new IntentFilter("stopAudio");
        LocalBroadcastManager.getInstance(this).registerReceiver((stopAudioReceiver), stopAudioFilter);

        //创建一个'MediaSessionCompat'
        mediaSession = new MediaSessionCompat(this, AudioService.class.getSimpleName());

        //支持磁控制按钮事件和媒体播放控态
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        //设置可以处理的播放/暂停交互事件
        stateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE);

        //将这个状态报给'MediaSession'
        mediaSession.setPlaybackState(stateBuilder.build());

        //建立回调，用于与'MediaSession'交互
        audioSessionCallback = new AudioSessionCallback(this, mediaSession);
        // Both receivers, onGetRoot, onLoadChildren and onTaskRemoved also call this same
        // AudioSessionCallback directly, so it holds the course and position they share.
        mediaSession.setCallback(audioSessionCallback);

        //为'MediaBrowserService'做初始化的操作 (在此用于与'MediaBrowser'和'MedisSession'建立连接)
        setSessionToken(mediaSession.getSessionToken());

        //获取到的token已经和'MediaSessionCompat'连为一体了
        try {
            //Create a MediaControllerCompat
            mediaController = new MediaControllerCompat(this,
                    getSessionToken());
            // controllerCallback is a field initializer, so it already exists when registered
            // here. The controller reaches this service's own session through the token just set.
            mediaController.registerCallback(controllerCallback);

        } catch (RemoteException e) {
            // If creation fails, mediaController stays null and updateNotifi never builds a
            // notification.
            e.printStackTrace();
        }

        //即便service没有声名定长保持连接，也要保持它的存活和连接
        // A plain start: updateNotifi makes it a foreground service once the first notification is
        // built, which may take longer than a foreground start allows.
        startService(new Intent(AudioService.this, AudioService.class));

        //最后，建立session并运行
        mediaSession.setActive(true);
        notificationManager = NotificationManagerCompat.from(AudioService.this);
    }

    //接收到修改状态的通知后，更新通知栏状态
    private MediaControllerCompat.Callback controllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    super.onPlaybackStateChanged(state);
                    updateNotifi();
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    super.onMetadataChanged(metadata);
                    updateNotifi();
                }
            };

    //任务被移除时记录学习进度，并释放'session'和接收器
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Runs before the session is released and the receivers are removed.
        audioSessionCallback.initJiLuXueXiHttp();
        if (mediaSession != null) {
            mediaSession.release();
        }
        if (becomingNoisyReceiver != null) {
            unregisterReceiver(becomingNoisyReceiver);
            // Nulling each receiver makes onDestroy skip it, since unregistering a receiver twice
            // throws IllegalArgumentException.
            becomingNoisyReceiver = null;
        }
        if (stopAudioReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(stopAudioReceiver);
            stopAudioReceiver = null;
        }

    }

    //服务销毁时释放资源
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaSession != null) {
            mediaSession.release();
        }
        if (becomingNoisyReceiver != null) {
            unregisterReceiver(becomingNoisyReceiver);
        }
        if (stopAudioReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(stopAudioReceiver);
        }
    }


    private BroadcastReceiver becomingNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Pause goes straight to the session callback rather than through the controller's
            // transport controls.
            if (intent.getAction() == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
                if (audioSessionCallback != null) {
                    audioSessionCallback.onPause();
                }
            }
        }
    };

    private BroadcastReceiver stopAudioReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any "stopAudio" local broadcast stops playback, whatever its extras.
            if (audioSessionCallback != null) {
                audioSessionCallback.onStop();
            }
        }
    };

    //读取客户端传入的课程和播放位置
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName,
                                 int clientUid,
                                 Bundle rootHints) {

        // A missing "playPosition" reads as 0. The position is stored only when a course came with
        // it, so a client without a course leaves the current one untouched.
        AudioClassEntity classEntity = (AudioClassEntity) rootHints.getSerializable("audioClass");
        int position = rootHints.getInt("playPosition");

        if (classEntity != null) {
            audioSessionCallback.setClassEntity(classEntity, position);
        }

        // Every client gets the same browsable root with no extras.
        return new BrowserRoot(AUDIO_ROOT_ID, null);
    }

    //返回当前播放课程对应的'MediaItem'
    @Override
    public void onLoadChildren(@NonNull String parentId,
                               @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        //browsing not allowed
        if (TextUtils.equals(EMPTY_AUDIO_ROOT_ID, parentId)) {
            // Sending null tells the browser that this root has no children.
            result.sendResult(null);
            return;
        }

        List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();

        //只是检查是否是允许的
        if (!EMPTY_AUDIO_ROOT_ID.equals(parentId)) {
            //根据当前播放的课程创建一个'MediaItem'

            AudioClassEntity classEntity = audioSessionCallback.getClassEntity();
            if (classEntity != null) {
                // The session's playback state is refreshed from the callback before the item is
                // returned, so a client that has just connected reads the current state.
                mediaSession.setPlaybackState(audioSessionCallback.getNowPlaybackState());

                Bundle bundle = new Bundle();
                bundle.putString("classId", classEntity.getClassId());
                bundle.putInt("position", audioSessionCallback.getNowPosition());


                MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat.Builder()
                        .setMediaId("" + classEntity.getCourseList().get(audioSessionCallback.getNowPosition()).getId())
                        .setExtras(bundle).build();

                // A flags value of -1 has every bit set, so the item is marked both browsable and
                // playable.
                MediaBrowserCompat.MediaItem mediaItem = new MediaBrowserCompat.MediaItem(mediaDescriptionCompat, -1);
                mediaItems.add(mediaItem);
            }

        }

        // When no course is set, the list is sent empty.
        result.sendResult(mediaItems);
    }

    /********
     * 生成通知栏
     ********/
    private void updateNotifi() {
        if (mediaController != null && mediaController.getMetadata() != null) {

            MediaMetadataCompat description = mediaController.getMetadata();
            //下载网络图片
            final FutureTarget<Bitmap> coverImg = Glide.with(this)
                    .load(description.getString("coverImg"))
                    .asBitmap()
                    .into(50, 50);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    Bitmap bitmap = null;
                    try {
                        // On interruption or a load failure, bitmap stays null and the
                        // notification is still built without a cover.
                        bitmap = coverImg.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    // Clearing the target after get() lets Glide release the request.
                    Glide.clear(coverImg);
                    // The builder is created lazily on the first update and reused afterwards.
                    if (audioNotifiBuilder == null) {
                        audioNotifiBuilder = new AudioNotifiBuilder(AudioService.this);
                    }
                    Notification notifi = audioNotifiBuilder.buildNotification(getSessionToken(), bitmap);
                    // A null notification posts nothing and does not promote the service to
                    // foreground.
                    if (notifi != null) {
                        notificationManager.notify(notifiId, notifi);
                        if (!isForegroundService) {
                            startForeground(notifiId, notifi);
                            isForegroundService = true;
                        }
                    }
                }
            }.start();
        }

    }


}
