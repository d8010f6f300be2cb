/*
 * Registers a low-importance playback channel when constructed and turns a media session's current
 * metadata into a media-style notification. The caller passes the session token and a cover bitmap
 * to buildNotification and posts the result itself; a null return means there was nothing to show.
 */
package com.seltavio.shenjishangxueyuan.service.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.seltavio.shenjishangxueyuan.R;

/**
 * Builds the media notification of the audio service from the session's metadata
 * ("courseName" = lesson title, "className" = course title, as AudioSessionCallback puts them).
 */
public class AudioNotifiBuilder {
    /**
     * The same id serves for channel registration and for every builder, so both uses must keep
     * the same string.
     */
    private static final String CHANNEL_ID = "audio_play";

    private Context context;

    public AudioNotifiBuilder(Context context) {
        this.context = context;
        // Channels exist only from API 26; older versions ignore the channel id. Registering an
        // existing id again creates no duplicate, so every new instance can repeat the call.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "音频播放", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
    }

    /**
     * Returns null when the session cannot be reached or has no metadata yet.
     */
    public Notification buildNotification(MediaSessionCompat.Token token, Bitmap cover) {
        MediaMetadataCompat metadata;
        try {
            // A new controller is made on each call just to read the current metadata.
            metadata = new MediaControllerCompat(context, token).getMetadata();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
        if (metadata == null) {
            return null;
        }
        // setOnlyAlertOnce stops repeated posts under the same notification id from alerting
        // again, and MediaStyle with the token links the notification to the session.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon_bofang)
                .setLargeIcon(cover)
                .setContentTitle(metadata.getString("courseName"))
                .setContentText(metadata.getString("className"))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle().setMediaSession(token))
                .build();
    }
}
