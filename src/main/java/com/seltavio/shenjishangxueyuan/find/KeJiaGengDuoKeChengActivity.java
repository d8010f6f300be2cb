/*
 * Shows a class's outline as a list and opens each lesson as a video page or an audio player. The
 * data comes from two chained requests. onCreate binds the views and then asks for the class
 * detail, using the id and canlearn intent extras. Only a detail reply with code 0 starts the
 * outline request, so keChengXiangQingEntity is always set before any outline row can be tapped.
 * The page closes with a slide-out animation from the pull-down image, the back key, or a downward
 * swipe made while the scroll view sits at its top.
 */
package com.seltavio.shenjishangxueyuan.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.KeChengDaGangAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengDaGangEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengXiangQingEntity;
import com.seltavio.shenjishangxueyuan.kechengjia.ShiPinWenGaoActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;

import okhttp3.Call;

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
    private String id;
    private int canlearn;
    private KeChengXiangQingEntity keChengXiangQingEntity;
    private KeChengDaGangEntity keChengDaGangEntity;

    /**
     * Start and end points of the latest touch on scrollView. They are written on ACTION_DOWN and
     * ACTION_UP and compared to decide the swipe direction.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * Empty; this activity does all of its setup in onCreate.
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
        setContentView(R.layout.activity_ke_jia_geng_duo_ke_cheng);
        // Binding has to come before the scrollView listener below and before the request
        // callbacks, which use recyclerView.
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
                // On release, vertical distance is tested before horizontal, so a diagonal swipe
                // counts as vertical. Example: down at (10,100) and up at (200,180) gives y2 - y1
                // = 80 > 50, so the downward branch is taken although x moved 190. The page closes
                // only when scrollY is 0; a downward drag while scrolled down just scrolls.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    //根据触摸结束的位置与开始位置距离判断上下左右
                    if (y1 - y2 > 50) {
                        //上滑

                    } else if (y2 - y1 > 50) {
                        //下滑，滚动到顶部时关闭页面
                        if (scrollView.getScrollY() == 0) {
                            finish();
                            overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
                        }
                    } else if (x1 - x2 > 50) {
                        //左滑

                    } else if (x2 - x1 > 50) {
                        //右滑
                    }
                }
                // Returning false leaves every event to the ScrollView, so it keeps scrolling and
                // clicking while swipes are measured here.
                return false;
            }
        });
    }

    private void initViewZiTi() {
        tvDagang.getPaint().setFakeBoldText(true);
    }

    /**
     * Loads the class it is handed (String extras id and canlearn): its detail, whose title and
     * cover the player shows, then its outline.
     */
    private void initViewPage() {
        // id is kept in a field because both request URLs and the audio player's extras reuse it.
        id = getIntent().getStringExtra("id");
        // canlearn arrives as a String extra. If it is missing or not numeric, Integer.parseInt
        // throws NumberFormatException here during onCreate.
        canlearn = Integer.parseInt(getIntent().getStringExtra("canlearn"));
        OkHttpUtils.get().url("https://api.course.example/class/" + id + "/detail?token=" + Constants.getTOKEN(this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed detail request only prints the exception. The outline is then never
                // requested and the list stays empty.
                System.out.println(e + "      课程详情eeeeeeeeeee");
            }

            @Override
            public void onResponse(String response, int i) {
                int code = Utils.replyCode(response);
                // Code 10004 shows the inherited login failure dialog. Any code other than 10004
                // or 0 is ignored, so the outline request never runs.
                if (code == 10004) {
                    showLoginFailureDialog();
                } else if (code == 0) {
                    keChengXiangQingEntity = new Gson().fromJson(response, KeChengXiangQingEntity.class);
                    // The outline request is chained here so it starts only after the detail
                    // entity exists. openLesson reads that entity for the audio player's image and
                    // content.
                    initKeChengDaGangHttp();
                }
            }
        });
    }

    private void initKeChengDaGangHttp() {
        OkHttpUtils.get().url("https://api.course.example/class/" + id + "/course?token=" + Constants.getTOKEN(this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failed outline request is only printed; the list stays empty.
                System.out.println(e + "    课程大纲eeee   ");
            }

            @Override
            public void onResponse(String response, int i) {
                // A reply with any other code leaves the adapter unset and the list empty.
                if (Utils.replyCode(response) == 0) {
                    keChengDaGangEntity = new Gson().fromJson(response, KeChengDaGangEntity.class);
                    // The rows follow the canlearn this page was handed, as on the course home page.
                    keChengDaGangEntity.getData().setCanlearn(canlearn);
                    // The adapter receives both the row list and its parent data object, which has
                    // just had canlearn written into it.
                    keChengDaGangAdapter = new KeChengDaGangAdapter(KeJiaGengDuoKeChengActivity.this, keChengDaGangEntity.getData().getData(), keChengDaGangEntity.getData());
                    recyclerView.setLayoutManager(new LinearLayoutManager(KeJiaGengDuoKeChengActivity.this));
                    recyclerView.setAdapter(keChengDaGangAdapter);
                    // Both row callbacks ignore their id, type and flag arguments and pass only
                    // position. openLesson then reads the row back from keChengDaGangEntity.
                    keChengDaGangAdapter.setTiaoZhuanClick(new KeChengDaGangAdapter.TiaoZhuanClick() {
                        @Override
                        public void tiaozhuanclick(int position, String id, String type, String jiasuo) {
                            openLesson(position);
                        }
                    });
                    keChengDaGangAdapter.setQuanBuTingClick(new KeChengDaGangAdapter.QuanBuTingClick() {
                        @Override
                        public void quanbutingclick(int position, String id, String iscaiji) {
                            openLesson(position);
                        }
                    });
                }
            }
        });
    }

    /**
     * As the course home page opens an outline row: type 1 the video page, type 2 the audio
     * player with the whole outline and the class's canlearn.
     */
    private void openLesson(int position) {
        // position indexes the same list the adapter was built from. A lesson type other than 1 or
        // 2 opens nothing.
        AudioCourseEntity lesson = keChengDaGangEntity.getData().getData().get(position);
        if (lesson.getType() == 1) {
            Intent intent = new Intent(this, ShiPinWenGaoActivity.class);
            intent.putExtra("id", "" + lesson.getId());
            intent.putExtra("image", lesson.getCoverImg());
            startActivity(intent);
        } else if (lesson.getType() == 2) {
            Intent intent = new Intent(this, YinPinBoFangActivity.class);
            // The whole outline list is sent as a Serializable extra together with position. The
            // player thus receives every lesson plus the index of the tapped one.
            intent.putExtra("list", (Serializable) keChengDaGangEntity.getData().getData());
            intent.putExtra("position", position);
            intent.putExtra("dangqiankeid", "" + lesson.getId());
            // id is the class id taken from this page's intent, while dangqiankeid carries the
            // lesson id. image and content come from the class detail, not from the lesson.
            intent.putExtra("id", id);
            intent.putExtra("title", lesson.getTitle());
            intent.putExtra("image", keChengXiangQingEntity.getData().getCoverImg());
            intent.putExtra("content", keChengXiangQingEntity.getData().getTitle());
            intent.putExtra("lasttime", "" + lesson.getLasttime());
            intent.putExtra("canlearn", canlearn);
            startActivity(intent);
            // Slide-in animation that pairs with the bottom_out animation used when closing.
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
        }
        // false is returned for every key, and super.onKeyDown is never called, so no default key
        // handling runs from here.
        return false;
    }

    public void onViewClicked(View view) {
        // A click that ClickIntervalUtil reports as too fast is dropped before the switch.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        // Only image_xiala has a case. Clicks on recyclerView or scrollView, which the binder also
        // routes here, match nothing.
        switch (view.getId()) {
            //下拉
            case R.id.image_xiala:
                finish();
                overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
                break;
        }
    }
}
