// Stand-in for Umeng share (com.umeng.socialize.ShareAction): one share to one platform.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Behaves as on a phone without the platform's app: share() writes the platform and the link to the
 * log (tag "Umeng"), then reports onStart, then onError with a "not installed" Throwable.
 */
public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private UMWeb web;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        Log.i("Umeng", "share to " + platform + ": " + web);
        callback.onStart(platform);
        callback.onError(platform, new Throwable("没有安装应用"));
    }
}
