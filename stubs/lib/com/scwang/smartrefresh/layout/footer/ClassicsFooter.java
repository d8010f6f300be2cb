// Stand-in for SmartRefreshLayout 1.0.x ClassicsFooter: a 60dp text row shown below the content while pulled up.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsFooter extends TextView {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setHeight(DensityUtil.dp2px(60));
    }
}
