package com.seltavio.shenjishangxueyuan.utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.seltavio.shenjishangxueyuan.linstener.SlideBackCallBack;

/**
 * Edge swipe back for one activity: register() wraps the decor view's content in a
 * SlideBackInterceptLayout that takes touches starting at the left edge; a rightward swipe of a
 * third of the width calls the callback (or onBackPressed when there is none).
 */
public class SlideBackManager {
    private Activity activity;
    private boolean haveScroll;
    private SlideBackCallBack callBack;
    private SlideBackInterceptLayout interceptLayout;
    private float downX;

    public SlideBackManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * A page that scrolls sideways itself keeps more of its touches: the edge strip is narrower.
     */
    public SlideBackManager haveScroll(boolean haveScroll) {
        this.haveScroll = haveScroll;
        return this;
    }

    public SlideBackManager callBack(SlideBackCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void register() {
        if (interceptLayout != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        interceptLayout = new SlideBackInterceptLayout(activity);
        interceptLayout.setSideSlideLength((haveScroll ? 10 : 24) * density);
        interceptLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (event.getRawX() - downX > v.getWidth() / 3f) {
                            if (callBack != null) {
                                callBack.onSlideBack();
                            } else {
                                activity.onBackPressed();
                            }
                        }
                        break;
                }
                return true;
            }
        });
        decor.removeView(content);
        interceptLayout.addView(content);
        decor.addView(interceptLayout);
    }

    public void unregister() {
        if (interceptLayout == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = interceptLayout.getChildAt(0);
        interceptLayout.removeView(content);
        decor.removeView(interceptLayout);
        decor.addView(content);
        interceptLayout = null;
    }
}
