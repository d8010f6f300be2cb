package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;

import com.seltavio.shenjishangxueyuan.base.MyApp;

/**
 * Login state. The token lives in the prefs file "token" under the key "token"; logout clears that
 * whole file, so a missing key reads as the literal "token", which callers take as logged out.
 */
public final class Constants {

    private Constants() {
    }

    public static String getTOKEN(Context context) {
        return context.getSharedPreferences("token", Context.MODE_PRIVATE).getString("token", "token");
    }

    public static void setTOKEN(String token) {
        SharedPreferencesUtis.saveToken(MyApp.getContext(), token);
    }

    /**
     * Same as logout: the whole "token" file is cleared, so getTOKEN gives "token" again.
     */
    public static void clearToken(Context context) {
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void setPhone(String phone) {
        SharedPreferencesUtis.savePhone(MyApp.getContext(), phone);
    }

    /**
     * Mainland mobile number: 11 digits, a 1 then 3-9, e.g. 13812345678.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }
}
