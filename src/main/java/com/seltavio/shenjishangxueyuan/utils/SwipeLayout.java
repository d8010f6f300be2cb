package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * List row that is scrolled sideways to show a delete menu; SwipeLayoutManager closes the open
 * one.
 */
public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void closeDeleteMenu() {
        scrollTo(0, 0);
    }
}
