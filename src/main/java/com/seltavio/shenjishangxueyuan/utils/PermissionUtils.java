/*
 * Static helpers for Android runtime permissions. checkPermissions reports whether every
 * permission in an array is granted, and getDeniedPermissions collects the ones still to request.
 * verifyPermissions checks an array of grant result codes. No state is shared; each method works
 * only on its arguments.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限验证获取
 **/
public class PermissionUtils {

    /**
     * @Description 检查是否缺少某些权限
     * @Param [context, premissions]
     */
    public static boolean checkPermissions(Context context, String[] premissions) {
        // Before API 23 permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {  // api版本够直接返回true
            return true;
        }
        boolean flag = true;
        for (String permission : premissions) {
            int result = ContextCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                // The loop does not return early, so it checks every entry; one denial makes the
                // result false, and an empty array gives true.
                flag = false;
            }
        }
        return flag;
    }

    /**
     * @Description 获取权限集中需要申请权限的列表
     * @Param [context, premissions]
     */
    public static List<String> getDeniedPermissions(Activity context, String[] premissions) {
        List<String> needRequestPremissionList = new ArrayList<>();
        for (String permission : premissions) {
            // A permission is added when it is not granted, or when the rationale call returns
            // true. Input order and duplicates are kept.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager
                    .PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale
                    (context, permission)) {
                needRequestPremissionList.add(permission);
            }
        }
        return needRequestPremissionList;
    }

    /**
     * @Description 检测所有的权限是否都已授权
     * @Param [grantResults]
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // Returns false at the first code that is not granted; an empty array counts as all
        // granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
