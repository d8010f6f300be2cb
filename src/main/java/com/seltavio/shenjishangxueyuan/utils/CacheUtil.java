package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;

/**
 * Cache handle kept by BaseActivity/BaseFragment (mCache); nothing reads or writes through it.
 */
public class CacheUtil {

    private CacheUtil() {
    }

    public static CacheUtil get(Context context) {
        return new CacheUtil();
    }
}
