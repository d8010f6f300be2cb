package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;

/**
 * Common base of the manager singletons; keeps the context they were made with.
 */
public class BaseManager {
    protected Context mContext;

    public BaseManager(Context context) {
        this.mContext = context;
    }
}
