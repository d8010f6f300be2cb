/*
 * Centred toast whose label is built in code. The Builder collects the message and the success
 * flag. create() assembles a padded TextView on a rounded translucent black background and wraps
 * the resulting Toast in an MMToast, which only shows or cancels it.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Centred dark toast with a tick (success) or a cross (failure) before the message.
 */
public class MMToast {
    /**
     * Each create call makes a new Toast, so cancel affects only this one.
     */
    private Toast toast;

    private MMToast(Toast toast) {
        this.toast = toast;
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    public static class Builder {
        private Context context;
        private String message;
        /**
         * Defaults to false, so a toast built without setSuccess shows the cross.
         */
        private boolean success;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSuccess(boolean success) {
            this.success = success;
            return this;
        }

        public MMToast create() {
            float density = context.getResources().getDisplayMetrics().density;
            TextView view = new TextView(context);
            // A message that was never set appears as "null" after the mark, through string
            // concatenation.
            view.setText((success ? "\u2714 " : "\u2716 ") + message);
            view.setTextColor(Color.WHITE);
            // setTextSize(float) takes sp, so this is 15 sp.
            view.setTextSize(15);
            // 16 dp at the sides and 8 dp at top and bottom: at density 2 that is 32 px and 16 px.
            int pad = (int) (16 * density);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable bg = new GradientDrawable();
            // Alpha 0xCC is 204 of 255, about 80% opaque black.
            bg.setColor(0xCC000000);
            bg.setCornerRadius(8 * density);
            view.setBackground(bg);
            Toast toast = new Toast(context);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            return new MMToast(toast);
        }
    }
}
