// Stand-in for Tencent's SuperPlayer demo module (com.tencent.liteav.demo.play.utils.DensityUtil): dp to px.
package com.tencent.liteav.demo.play.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
