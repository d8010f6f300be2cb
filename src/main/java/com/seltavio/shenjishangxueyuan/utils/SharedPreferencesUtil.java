/*
 * Opens one private preferences file when constructed, then reads boolean flags from it.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads one named preferences file.
 */
public class SharedPreferencesUtil {
    private SharedPreferences sp;

    public SharedPreferencesUtil(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A key that was never stored reads as false.
        return sp.getBoolean(key, false);
    }
}
