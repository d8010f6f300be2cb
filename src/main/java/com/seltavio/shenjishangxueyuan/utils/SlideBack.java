/*
 * Entry point for slide-to-go-back. with creates a SlideBackManager for an activity and caches it
 * in a weak map keyed by that activity. register chains the scroll flag and callback onto that
 * manager and registers it. unregister looks up the cached manager, unregisters it and drops the
 * entry. Calling with again for the same activity replaces the cached manager, so unregister
 * reaches only the latest one.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.app.Activity;
import android.support.annotation.IntDef;

import com.seltavio.shenjishangxueyuan.linstener.SlideBackCallBack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.WeakHashMap;

public class SlideBack {
    /**
     * 滑动边模式
     */
    public static final int EDGE_LEFT = 0;      // 左边
    public static final int EDGE_RIGHT = 1;     // 右边
    public static final int EDGE_BOTH = 2;      // 两边

    /**
     * Lint limits ints marked EdgeMode to the three constants above; source retention keeps the
     * annotation out of the class files.
     */
    @IntDef({EDGE_LEFT, EDGE_RIGHT, EDGE_BOTH})
    @Retention(RetentionPolicy.SOURCE)
    @interface EdgeMode {}

    /**
     * 使用弱引用缓存，key:Activity，value:SlideBackManager
     */
    private static WeakHashMap<Activity, SlideBackManager> map = new WeakHashMap<>();

    /**
     * 注册方法
     * @param activity
     * @param callBack
     */
    public static void register(Activity activity, SlideBackCallBack callBack){
        // Shorthand that registers with haveScroll set to false.
        register(activity,false,callBack);
    }

    public static void register(Activity activity,boolean haveScroll,SlideBackCallBack callBack){
        with(activity).haveScroll(haveScroll).callBack(callBack).register();
    }

    /**
     * 取消注册，移除activity的所有数据
     * @param activity
     */
    public static void unregister(Activity activity){
        SlideBackManager manager=map.get(activity);
        if (manager!=null){
            manager.unregister();
        }
        // The entry is removed even when no manager was cached, which leaves the map unchanged.
        map.remove(activity);
    }

    /**
     * 创建滑动返回管理类并缓存
     * @param activity
     */
    public static SlideBackManager with(Activity activity){
        // A new manager is created on every call, and the map entry is replaced rather than
        // reused.
        SlideBackManager manager=new SlideBackManager(activity);
        map.put(activity,manager);
        return manager;
    }
}
