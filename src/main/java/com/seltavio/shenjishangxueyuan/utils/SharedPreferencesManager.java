/*
 * Process-wide singleton that stores and reads String and boolean values in the private
 * preferences file named "app". getInstance builds the instance lazily and keeps the Context from
 * the first call; later calls ignore their argument. Every read and write opens that same file by
 * name, and writes use apply, so they return before reaching disk.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *
 *  描        述：SharedPreferences管理类
 */
public class SharedPreferencesManager  extends BaseManager{

    private Context context;

    private static SharedPreferencesManager manager;

    private SharedPreferencesManager(Context context) {
        super(context);
        this.context = context;
    }

    public static SharedPreferencesManager getInstance(Context context) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each building one.
        if (manager == null) {
            synchronized (SharedPreferencesManager.class) {
                if (manager == null) {
                    manager = new SharedPreferencesManager(context);
                }
            }
        }
        return manager;
    }

    /**
     * String 类型存储
     */
    public void putString(String key, String value){
        context.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putString(key,value).apply();
    }

    /**
     * String 类型获取
     */
    public String getString(String key){
        SharedPreferences sp = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        // A missing key yields "", so an absent key cannot be told apart from a stored empty
        // string.
        return sp.getString(key,"");
    }


    /**
     * boolean 类型存储
     */
    public void putBoolean(String key,Boolean value){
        context.getSharedPreferences("app",Context.MODE_PRIVATE).edit().putBoolean(key,value).apply();
    }

    /**
     * boolean 类型获取
     */
    public boolean getBoolean(String key){
        SharedPreferences sp = context.getSharedPreferences("app",Context.MODE_PRIVATE);
        // A missing key yields false.
        return sp.getBoolean(key,false);
    }
}
