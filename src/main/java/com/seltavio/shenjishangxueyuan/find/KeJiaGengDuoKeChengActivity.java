package com.seltavio.shenjishangxueyuan.find;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.KeChengDaGangAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;

/**
 * Closes with the slide-down exit animation by any of three routes: the back key, a click on
 * image_xiala, or a downward swipe while the content is scrolled to the top.
 */
public class KeJiaGengDuoKeChengActivity extends BaseActivity {

    ImageView imageXiala;
    TextView tvDagang;
    RelativeLayout relativeTitle;
    TextView tvContent;
    TextView tvTime;
    TextView tvShiting;
    RelativeLayout relativeShiting;
    RecyclerView recyclerView;
    ScrollView scrollView;
    private KeChengDaGangAdapter keChengDaGangAdapter;

    /**
     * Touch points recorded on ACTION_DOWN (x1, y1) and ACTION_UP (x2, y2), then compared on
     * release.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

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
        setContentView(R.layout.activity_ke_jia_geng_duo_ke_cheng);
        ButterKnife.bind(this);

        initViewPage();

        initViewZiTi();

        //触摸屏幕事件
        scrollView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                }
                // Vertical moves are checked before horizontal ones, so a diagonal swipe over 50px
                // on both axes counts as vertical. Example: down at (100,100), up at (20,200)
                // gives y2-y1=100, so it is treated as a downward swipe.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    //根据触摸结束的位置与开始位置距离判断上下左右
                    if (y1 - y2 > 50) {
                        //上滑

                    } else if (y2 - y1 > 50) {
                        //下滑，滚动到顶部时关闭页面
                        if (scrollView.getScrollY() == 0) {
                            // Runs only when getScrollY() is 0; a downward swipe in the middle of
                            // the content just scrolls.
                            finish();
                            overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
                        }
                    } else if (x1 - x2 > 50) {
                        //左滑

                    } else if (x2 - x1 > 50) {
                        //右滑
                    }
                }
                // Returning false leaves the event to the ScrollView, so normal scrolling still
                // happens.
                return false;
            }
        });
    }

    private void initViewZiTi() {
        tvDagang.getPaint().setFakeBoldText(true);
    }

    private void initViewPage() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
        }
        // Returns false for every key without calling super; the back key has already finished the
        // page with the slide-down animation.
        return false;
    }

    public void onViewClicked(View view) {
        // Clicks that isFastClick rejects are dropped before the id switch.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            //下拉
            case R.id.image_xiala:
                finish();
                overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
                break;
        }
    }
}
