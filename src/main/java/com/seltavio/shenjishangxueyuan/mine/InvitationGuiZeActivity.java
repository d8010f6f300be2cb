/*
 * Shows the invitation rules as styled text in a scroll view. The page closes with a slide-out
 * animation from the back icon, or from a downward swipe made while the content is at the top.
 * onCreate sets the layout, binds views through the generated binder, styles the text and installs
 * a touch listener; taps from the binder arrive in onViewClicked.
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

public class InvitationGuiZeActivity extends BaseActivity {

    ImageView imageBack;
    TextView tvTitle;
    TextView tvOne;
    TextView tvTwo;
    TextView tvThree;
    ScrollView scrollview;
    /**
     * Coordinates of the last finger-down and finger-up, kept in fields so the up event can be
     * compared with the earlier down event.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * Left empty; all setup is done in onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_gui_ze);
        // Binding must follow setContentView and come before any use of the view fields, which
        // stay null until then.
        ButterKnife.bind(this);
        tvTitle.getPaint().setFakeBoldText(true);

        // Letter spacing is measured in ems, so 0.1 adds a tenth of the text size between
        // characters.
        tvOne.setLetterSpacing((float) 0.1);
        tvTwo.setLetterSpacing((float) 0.1);
        tvThree.setLetterSpacing((float) 0.1);
        // The binder makes the texts clickable, so they would take a swipe that starts on them
        // away from the scroll view's listener below; their taps do nothing anyway.
        tvOne.setClickable(false);
        tvTwo.setClickable(false);
        tvThree.setClickable(false);

        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A downward swipe of more than 50px while scrolled to the top closes the page
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //当手指按下的时候
                    x1 = event.getX();
                    y1 = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //当手指离开的时候
                    x2 = event.getX();
                    y2 = event.getY();
                    // Example: down at y=100 and up at y=180 gives y2 - y1 = 80, which is over 50,
                    // so the page closes if getScrollY() is 0. An upward move over 50 ends the
                    // chain at the first branch, and a move of 50 or less does nothing.
                    if (y1 - y2 > 50) {
                    } else if (y2 - y1 > 50) {
                        if (scrollview.getScrollY()==0){
                            finish();
                            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                        }

                    } else if (x1 - x2 > 50) {
                    } else if (x2 - x1 > 50) {
                    }
                }
                // Returning false passes the event on to the scroll view, so normal scrolling
                // still works alongside the swipe check.
                return false;
            }
        });
    }

    public void onViewClicked(View view) {
        // When ClickIntervalUtil.isFastClick() is true, the tap is ignored entirely.
        if (ClickIntervalUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.image_back:
                finish();
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                break;
            case R.id.tv_title:
                break;
            case R.id.tv_one:
                break;
            case R.id.tv_two:
                break;
            case R.id.tv_three:
                break;
        }
    }
}
