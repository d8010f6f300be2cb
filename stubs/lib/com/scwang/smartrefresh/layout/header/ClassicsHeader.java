// Stand-in for SmartRefreshLayout 1.0.x ClassicsHeader: a 60dp text row shown above the content while pulled down.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setHeight(DensityUtil.dp2px(60));
    }
}
