/*
 * Turns a drawable or an image file into a small JPEG-recompressed bitmap and hands it to a
 * listener. The drawable path runs synchronously through ImageFilter.toBitmap. The file path first
 * compresses with Luban, then decodes Luban's output file. Both paths pass through thumb and end
 * in deliver, which calls the listener directly on the main thread or posts the call there.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Makes small share thumbnails (WeChat wants well under 32 KB): the image is scaled to at most
 * 150 px a side and re-encoded as JPEG. The result, null when there is no image, is delivered on
 * the main thread.
 */
public class LubanUtils {
    /**
     * Longest side of the thumbnail in pixels.
     */
    private static final int THUMB_SIZE = 150;

    public interface OnCompressCompleted {
        void onSuccess(Bitmap bitmap);
    }

    public static void compress(Context context, Drawable drawable, OnCompressCompleted listener) {
        // toBitmap gives null for a null or sizeless drawable; thumb passes that through, so the
        // listener receives null.
        deliver(listener, thumb(ImageFilter.toBitmap(drawable)));
    }

    /**
     * The file goes through Luban first; a failed compression gives null.
     */
    public static void compress(Context context, File file, final OnCompressCompleted listener) {
        Luban.with(context)
                .load(file)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        Bitmap bitmap = null;
                        // Decodes Luban's output file. An IO error, or data that cannot be
                        // decoded, leaves bitmap null, and the listener then gets null.
                        try (InputStream in = new FileInputStream(file)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        deliver(listener, thumb(bitmap));
                    }

                    @Override
                    public void onError(Throwable e) {
                        deliver(listener, null);
                    }
                }).launch();
    }

    private static Bitmap thumb(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Images are only scaled down: a 600x400 image gives scale 0.25 and 150x100, while a
        // 100x80 image keeps scale 1.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // The max(1, …) keeps each side at least 1 px: 3000x2 gives scale 0.05, and the height
        // rounds to 0 before the max raises it to 1.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoding at quality 80 and decoding again yields the bitmap as it looks after JPEG
        // compression.
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // When the JPEG bytes cannot be decoded, the scaled bitmap without recompression is
        // returned instead.
        return result != null ? result : scaled;
    }

    private static void deliver(final OnCompressCompleted listener, final Bitmap bitmap) {
        // On the main thread the listener is called at once; from any other thread the call is
        // posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onSuccess(bitmap);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(bitmap);
            }
        });
    }
}
