package com.seltavio.shenjishangxueyuan.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click within 500 ms of the last accepted one counts as fast.
 */
public class ClickIntervalUtil {
    private static final int MIN_CLICK_DELAY_TIME = 500;

    // Starts one interval back, so the very first click is never fast.
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static boolean isFastClick() {
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
