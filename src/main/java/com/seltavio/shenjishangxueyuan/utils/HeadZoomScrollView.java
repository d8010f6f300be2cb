/*
 * Pulling down while scrolled to the top stretches the first child of the content view by 40% of
 * the finger's travel, to at most double its height. Releasing the finger animates it back. The
 * header is found lazily on the first touch. startY marks a pull in progress: -1 means none, and
 * any other value is the Y where the pull began, with the header's height and layout height
 * captured at that moment.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scroll container whose header (the first view inside its content) grows when the page is
 * pulled down at the top, and springs back on release.
 */
public class HeadZoomScrollView extends NestedScrollView {
    /**
     * A 100 px drag grows the header by 40 px.
     */
    private static final float ZOOM_RATIO = 0.4f;

    private View zoomView;
    private int zoomHeight;
    private int lpHeight;
    private float startY = -1;

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The lookup happens at touch time because inflated children are added after the
        // constructor runs.
        if (zoomView == null && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            zoomView = ((ViewGroup) getChildAt(0)).getChildAt(0);
        }
        if (zoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        // The first move at the top records the baseline, and later moves measure
                        // from it.
                        if (startY < 0) {
                            startY = ev.getY();
                            zoomHeight = zoomView.getHeight();
                            lpHeight = zoomView.getLayoutParams().height;
                        }
                        float pull = (ev.getY() - startY) * ZOOM_RATIO;
                        // An upward drag leaves pull at zero or below and falls through to normal
                        // scrolling.
                        if (pull > 0) {
                            // Growth is capped at zoomHeight: a 200 px header with a 600 px drag
                            // gives pull 240, capped at 200, for a height of 400.
                            setZoomHeight(zoomHeight + (int) Math.min(pull, zoomHeight));
                            // Consuming the move keeps NestedScrollView from scrolling while the
                            // header stretches.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A spring-back happens only after a pull; resetting startY makes the next
                    // gesture record a fresh baseline.
                    if (startY >= 0) {
                        startY = -1;
                        springBack();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = height;
        zoomView.setLayoutParams(lp);
    }

    private void springBack() {
        // Animates over 200 ms from the stretched height back to the height captured when the pull
        // began.
        ValueAnimator animator = ValueAnimator.ofInt(zoomView.getHeight(), zoomHeight).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // At the end the header gets its own layout height back (it may be wrap_content).
                setZoomHeight(value == zoomHeight ? lpHeight : value);
            }
        });
        animator.start();
    }
}
