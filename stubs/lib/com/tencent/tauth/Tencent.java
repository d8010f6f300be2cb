// Stand-in for Tencent's QQ open SDK (com.tencent.tauth.Tencent): sharing to QQ and Qzone.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.connect.share.QQShare;

/**
 * Behaves as on a phone without QQ: QQ is reported missing and every share answers its listener
 * with onError. The link a share would hand to QQ is written to the log (tag "Tencent").
 */
public class Tencent {

    private static final String TAG = "Tencent";
    private static final String QQ_MISSING = "QQ未安装";

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Log.i(TAG, "shareToQQ " + params.getString(QQShare.SHARE_TO_QQ_TARGET_URL) + ": " + QQ_MISSING);
        listener.onError(new UiError(QQ_MISSING));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        Log.i(TAG, "shareToQzone " + params.getString(QQShare.SHARE_TO_QQ_TARGET_URL) + ": " + QQ_MISSING);
        listener.onError(new UiError(QQ_MISSING));
    }

    /** No QQ screen is ever started, so no result comes back for this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
