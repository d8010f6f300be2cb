/*
 * Shows a scrollable page with a bold title and three letter-spaced texts. The page closes through
 * the back image, or through a downward swipe made while it is scrolled to the top, and both exits
 * use the same pair of slide animations. A touch listener keeps the press point in fields between
 * the down and up events and only observes, so the scroll view still scrolls normally.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;

public class HuiYuanDengJiGuiZeActivity extends BaseActivity {

    ImageView imageBack;
    TextView tvTitle;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    ScrollView scrollview;

    /**
     * Press point from ACTION_DOWN and release point from ACTION_UP, in pixels relative to the
     * scroll view; they are fields because they arrive in separate events.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_yuan_deng_ji_gui_ze);
        ButterKnife.bind(this);

        tvTitle.getPaint().setFakeBoldText(true);
        // Letter spacing is in ems, so 0.1 adds a tenth of the text size between letters.
        tvOne.setLetterSpacing((float) 0.1); //间距
        tvTwo.setLetterSpacing((float) 0.1); //间距
        tvThree.setLetterSpacing((float) 0.1); //间距
        // The binder makes the texts clickable, so they would take a swipe that starts on them
        // away from the scroll view's listener below; their taps do nothing anyway.
        tvOne.setClickable(false);
        tvTwo.setClickable(false);
        tvThree.setClickable(false);

        // 监听scrollview滑动
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    // Vertical moves are tested first, so a diagonal swipe over 50 pixels both
                    // ways counts as up or down. Example: down at y=100 and up at y=180 gives y2 -
                    // y1 = 80, a downward swipe.
                    if (y1 - y2 > 50) {  // 向上滑
                    } else if (y2 - y1 > 50) { // 向下滑
                        // Closing only at scroll position 0 means a downward swipe further down
                        // the page just scrolls back up.
                        if (scrollview.getScrollY() == 0) {
                            finish();
                            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                        }
                    } else if (x1 - x2 > 50) { // 向左滑
                    } else if (x2 - x1 > 50) { // 向右滑
                    }
                }
                // Returning false leaves the event to the ScrollView, so scrolling keeps working.
                return false;
            }
        });
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                break;
        }
    }
}
