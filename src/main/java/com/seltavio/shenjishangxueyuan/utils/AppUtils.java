/*
 * Dims the activity window while a popup is shown and restores full brightness when the popup is
 * dismissed.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AppUtils {

    /**
     * Shows the popup at the bottom of the anchor's window and dims the activity until it is
     * dismissed.
     */
    public static void showPopWindow(final Activity activity, View anchor, PopupWindow popupWindow) {
        // Half alpha fades the whole activity behind the popup. The dismiss listener set next
        // returns it to 1, and it replaces any dismiss listener the popup already had.
        setBackgroundAlpha(activity, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
            }
        });
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Window attributes only take effect once they are passed back through setAttributes.
     */
    private static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
