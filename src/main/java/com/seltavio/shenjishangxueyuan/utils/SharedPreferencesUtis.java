/*
 * Static write-only helpers, each saving one value into its own private preferences file whose
 * name matches its key; for example, the token goes into file "token" under key "token". Nothing
 * here reads the values back, so a reader must open the same file and key and use the same type.
 * That is int for luyin, progress and next, and String for the rest. Each save uses apply, which
 * updates memory at once and writes to disk in the background.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 是一个轻量级的存储类，特别适合用于保存软件配置参数
 */
public class SharedPreferencesUtis {
    //保存录音权限
    public static void saveLuYin(Context context, int luyin) {
        // MODE_PRIVATE is a static constant reached through the instance, so this is the same as
        // Context.MODE_PRIVATE.
        SharedPreferences edit = context.getSharedPreferences("luyin", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = edit.edit();
        // Stored as an int, so it must be read back with getInt.
        editor.putInt("luyin", luyin);

        editor.apply();
    }

    //第一次使用app的标记
    public static void saveFirst(Context context, String first) {
        SharedPreferences edit = context.getSharedPreferences("first", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = edit.edit();
        // Stored as a String, not a boolean, so a reader must compare the text it gets back.
        editor.putString("first", first);

        editor.apply();
    }

    //保存token
    public static void saveToken(Context context, String token) {
        SharedPreferences edit = context.getSharedPreferences("token", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = edit.edit();
        editor.putString("token", token);

        editor.apply();
    }

    //保存电话号码
    public static void savePhone(Context context, String phone) {
        SharedPreferences edit = context.getSharedPreferences("phone", context.MODE_PRIVATE);

        SharedPreferences.Editor editor = edit.edit();
        editor.putString("phone", phone);

        editor.apply();
    }

    //保存正在播放的目录进度
    public static void saveProgress(Context context,int progress){
        SharedPreferences edit = context.getSharedPreferences("progress",context.MODE_PRIVATE);

        SharedPreferences.Editor editor = edit.edit();
        // Stored as an int in its own file "progress", apart from the position saved by saveNext.
        editor.putInt("progress",progress);

        editor.apply();
    }

    //保存正在播放的目录position
    public static void saveNext(Context context,int next){
        SharedPreferences edit = context.getSharedPreferences("next",context.MODE_PRIVATE);

        SharedPreferences.Editor editor = edit.edit();
        // Stored as an int in its own file "next".
        editor.putInt("next",next);

        editor.apply();
    }

    //保存是否处于播放状态
    public static void saveBoFang(Context context,String bofang){
        SharedPreferences edit=context.getSharedPreferences("bofang",context.MODE_PRIVATE);
        SharedPreferences.Editor editor=edit.edit();
        // The playing state is kept as a String, so readers must compare text rather than read a
        // boolean.
        editor.putString("bofang",bofang);
        editor.apply();
    }

    //保存是否第一次特色教程
    public static void saveYinDao(Context context,String yindao){
        SharedPreferences edit=context.getSharedPreferences("yindao",context.MODE_PRIVATE);
        SharedPreferences.Editor editor=edit.edit();
        // Stored as a String under file and key "yindao".
        editor.putString("yindao",yindao);
        editor.apply();
    }

}
