/*
 * FrameLayout that takes a touch gesture away from its children only when the press starts within
 * sideSlideLength pixels of the screen's left edge. The rest of that gesture then goes to this
 * layout's own onTouchEvent. The threshold is 0 until setSideSlideLength is called, so until then
 * only a press at raw x of 0 or less is taken.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * @Describe:对事件进行拦截
 */
public class SlideBackInterceptLayout extends FrameLayout {

    /**
     * 左边滑动的触发距离
     */
    private float sideSlideLength=0;

    public SlideBackInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideBackInterceptLayout(@NonNull Context context, @Nullable AttributeSet attrs, int
                                    defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Delegates to the two-argument constructor with null attributes.
     */
    public SlideBackInterceptLayout(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // getRawX is measured on the screen, not within this view. For example, with a length of
        // 40, a press at x 25 is taken and one at 60 passes to the children. Only ACTION_DOWN can
        // return true.
        return ev.getAction() == MotionEvent.ACTION_DOWN && ev.getRawX() <= sideSlideLength;
    }

    public void setSideSlideLength(float sideSlideLength) {
        this.sideSlideLength = sideSlideLength;
    }
}
