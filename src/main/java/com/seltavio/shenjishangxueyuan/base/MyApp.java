package com.seltavio.shenjishangxueyuan.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app object: keeps every open BaseActivity (added in onCreate, removed in onDestroy) so that
 * logout can close them all, and gives a Context to code that has none.
 */
public class MyApp extends Application {
    public static List<Activity> activities = new ArrayList<>();

    public static MyApp mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
    }

    public static Context getContext() {
        return mApp;
    }

    /**
     * Finishes every open activity. Each one leaves the list in its own onDestroy, so a copy is
     * walked.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
