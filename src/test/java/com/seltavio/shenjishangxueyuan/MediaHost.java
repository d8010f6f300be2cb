package com.seltavio.shenjishangxueyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserServiceCompat;

import com.seltavio.shenjishangxueyuan.service.AudioService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The host's part of audio playback under Robolectric, which leaves out Android's media session service:
 * the app's AudioService is created and bound as the system would do it, the lessons' media are declared
 * playable, a session's metadata reaches the controllers of its token, and their transport controls reach
 * the session's callback. (Playback states already go through the support library's own binder.) A test
 * class names the shadows in its @Config.
 */
public final class MediaHost {

    private static final Map<MediaSession.Token, MediaMetadata> METADATA = new ConcurrentHashMap<>();
    private static final Map<MediaSession.Token, MediaSession.Callback> CALLBACKS = new ConcurrentHashMap<>();
    private static final List<MediaController> CONTROLLERS = new CopyOnWriteArrayList<>();

    private MediaHost() {
    }

    /** Creates the app's audio service, as the system does for the first client that binds it. */
    static ServiceController<AudioService> startAudioService() {
        METADATA.clear();
        CALLBACKS.clear();
        CONTROLLERS.clear();
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<AudioService> service = Robolectric.buildService(AudioService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        return service;
    }

    /** The device's audio output for a lesson: the media of that URL can be played, and lasts the lesson's length. */
    static void declareMedia(String url, int seconds) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
    }

    @Implements(MediaSession.class)
    public static class Session extends ShadowMediaSession {
        @RealObject
        MediaSession session;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            if (callback == null) {
                CALLBACKS.remove(session.getSessionToken());
            } else {
                CALLBACKS.put(session.getSessionToken(), callback);
            }
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            METADATA.put(session.getSessionToken(), metadata);
            for (MediaController controller : CONTROLLERS) {
                if (controller.getSessionToken().equals(session.getSessionToken())) {
                    ((ShadowMediaController) Shadow.extract(controller)).executeOnMetadataChanged(metadata);
                }
            }
        }
    }

    @Implements(MediaController.class)
    public static class Controller extends ShadowMediaController {
        @RealObject
        MediaController controller;

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            setMetadata(METADATA.get(token));
            CONTROLLERS.add(controller);
        }
    }

    /** Each call reaches the session's callback on its looper, as a call through the system would. */
    @Implements(MediaController.TransportControls.class)
    public static class Controls {
        @RealObject
        MediaController.TransportControls controls;

        private void send(Consumer<MediaSession.Callback> call) {
            MediaController controller = ReflectionHelpers.getField(controls, "this$0");
            MediaSession.Callback callback = CALLBACKS.get(controller.getSessionToken());
            new Handler(Looper.getMainLooper()).post(() -> call.accept(callback));
        }

        @Implementation
        protected void play() {
            send(MediaSession.Callback::onPlay);
        }

        @Implementation
        protected void pause() {
            send(MediaSession.Callback::onPause);
        }

        @Implementation
        protected void stop() {
            send(MediaSession.Callback::onStop);
        }

        @Implementation
        protected void skipToNext() {
            send(MediaSession.Callback::onSkipToNext);
        }

        @Implementation
        protected void skipToPrevious() {
            send(MediaSession.Callback::onSkipToPrevious);
        }

        @Implementation
        protected void seekTo(long position) {
            send(callback -> callback.onSeekTo(position));
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            send(callback -> callback.onCustomAction(action, args));
        }
    }
}
