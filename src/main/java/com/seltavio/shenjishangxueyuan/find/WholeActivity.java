/*
 * Presents a three-tab pager of course lists plus a shortcut that resumes the last listened lesson
 * in the audio player. onCreate binds the views, fills the tab titles, builds the fragments and
 * the pager in initViewPager, and then starts a course-list request whose parsed result is kept in
 * keChengXIaoJieEntity. Tab titles are styled by hand: the first tab is marked selected at start,
 * and a listener restyles tabs as the selection changes. The resume shortcut prefers a record
 * saved in the lastListenedCourse preferences and falls back to asking the server for the last
 * log.
 */
package com.seltavio.shenjishangxueyuan.find;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.MoRenAdapter;
import com.seltavio.shenjishangxueyuan.adapter.MoreStudyAdapter;
import com.seltavio.shenjishangxueyuan.adapter.TabAdapter;
import com.seltavio.shenjishangxueyuan.adapter.ZuiXinShangJiaAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.KeChengXIaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.LastRecordEntity;
import com.seltavio.shenjishangxueyuan.fragment.MoRenFragment;
import com.seltavio.shenjishangxueyuan.fragment.MoRenStudyFragment;
import com.seltavio.shenjishangxueyuan.fragment.ZuiXinShangJiaFragment;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发现页全部课程
 */
public class WholeActivity extends BaseActivity {

    ImageView imageBack;
    TextView tvFind;
    TabLayout tablayout;
    ViewPager viewpager;
    ImageView imageRight;
    private MoRenFragment moRenFragment;
    private MoRenStudyFragment moRenStudyFragment;
    private ZuiXinShangJiaFragment zuiXinShangJiaFragment;
    /**
     * fragments and strings are handed to TabAdapter in matching order, so index i of each belongs
     * to the same page.
     */
    List<Fragment> fragments = new ArrayList<>();
    ArrayList<String> strings = new ArrayList<>();
    /**
     * 课程小结实体类
     */
    private KeChengXIaoJieEntity keChengXIaoJieEntity;

    private MoRenAdapter moRenAdapter;
    private MoreStudyAdapter moreStudyAdapter;
    private ZuiXinShangJiaAdapter zuiXinShangJiaAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whole);
        ButterKnife.bind(this);

        //设置加粗字体
        tvFind.getPaint().setFakeBoldText(true);

        // Titles are added before initViewPager because the TabAdapter created there is given this
        // list.
        strings.add("默认");
        strings.add("最多学习");
        strings.add("最新上架");

        //初始化ViewPager
        initViewPager();

        //直接调取  知识小节  分页接口
        initKeChengXiaoJieFenYeHttp();
    }

    /**
     * 该方法  加载 布局选择器
     */
    private void initViewPager() {
        // A fresh set of fragments is created each time onCreate runs.
        moRenFragment = new MoRenFragment();
        moRenStudyFragment = new MoRenStudyFragment();
        zuiXinShangJiaFragment = new ZuiXinShangJiaFragment();
        fragments.add(moRenFragment);
        fragments.add(moRenStudyFragment);
        fragments.add(zuiXinShangJiaFragment);

        //创建 ViewPager切换页面适配器
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager(), strings,this);
        tabAdapter.setFragments(fragments);
        //加载适配器
        viewpager.setAdapter(tabAdapter);

        //增加Tab
        tablayout.addTab(tablayout.newTab());
        // Tabs added here are replaced when setupWithViewPager fills the tab list from the pager
        // adapter. That is why the custom-view loop runs after that call.
        tablayout.addTab(tablayout.newTab());

        //将TabLayout与ViewPager连接在一起
        tablayout.setupWithViewPager(viewpager);

        //遍历标签,设置自定义view
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            //获取Tab
            TabLayout.Tab tabAt = tablayout.getTabAt(i);
            //不为空,防止空指针异常
            if (tabAt != null) {
                //设置自定义的view
                tabAt.setCustomView(tabAdapter.getTabView(i));
            }
        }

        //获取自定义标题
        View customView = tablayout.getTabAt(0).getCustomView();
        // The first tab is styled as selected by hand because the selection listener is added only
        // afterwards. This relies on getTabView having given tab 0 a view containing
        // tv_baiketitletitle; otherwise findViewById returns null and the next line fails.
        TextView tvbaiketitle = customView.findViewById(R.id.tv_baiketitletitle);
        //点中后设置颜色
        tvbaiketitle.setTextColor(Color.parseColor("#1da95d"));
        //设置加粗
        tvbaiketitle.getPaint().setFakeBoldText(true);

        //设置Tab被选择的监听
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The selected and unselected callbacks set the same title view to two colors and
            // switch bold on or off, so the styling follows the selection as the user changes
            // tabs.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //获取当前Tab下的标签view
                View customView = tab.getCustomView();
                //获取view上的taView
                TextView tvTitle = customView.findViewById(R.id.tv_baiketitletitle);
                //设置标题文字选中颜色
                tvTitle.setTextColor(Color.parseColor("#1da95d"));
                //加粗
                tvTitle.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //获取当前Tab下的标签view
                View customView = tab.getCustomView();
                //获取view上的taView
                TextView tvTitle = customView.findViewById(R.id.tv_baiketitletitle);
                //设置标题文字未选中颜色
                tvTitle.setTextColor(Color.parseColor("#999999"));
                //不加粗
                tvTitle.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //监听ViewPage的界面变化
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Page changes need no handling; tab styling comes from the TabLayout selection
            // callbacks above.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * @param view
     *
     * 该方法  加载了   右上角 继续学习 并设置点击事件
     */
    public void onViewClicked(View view) {
        // Clicks that ClickIntervalUtil reports as too fast return before the switch. Clicks on
        // tablayout and viewpager reach the switch and match no case.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            //启动课程  界面
            case R.id.image_right:

                // Resumes the last lesson, either from the local record or through the server.
                initLastRecordHttp();
                break;
        }
    }
    /**
     * 该方法 请求网络  判断  sp 数据需要跳转 界面
     */
    private void initLastRecordHttp() {
        // The stored record is used only when it names both a class (id) and a lesson
        // (dangqiankeid) and was saved under the current token. If the token differs, the lookup
        // goes to the server instead.
        SharedPreferences listenedCourse = getSharedPreferences("lastListenedCourse", MODE_PRIVATE);
        String id = listenedCourse.getString("id", "");
        String dangqiankeid = listenedCourse.getString("dangqiankeid", "");
        String token = listenedCourse.getString("token", "");
        if (!"".equals(id) && !"".equals(dangqiankeid) && token.equals(Constants.getTOKEN(this))) {
            Intent intent = new Intent(this, YinPinBoFangActivity.class);
            // Keys are read exactly as stored, including postion. A missing key falls back to 0,
            // or to 1 for type.
            int position = listenedCourse.getInt("postion", 0);
            String image = listenedCourse.getString("image", "");
            String title = listenedCourse.getString("title", "");
            String content = listenedCourse.getString("content", "");
            int lasttime = listenedCourse.getInt("lasttime", 0);
            int type = listenedCourse.getInt("type", 1);
            // Integer division truncates the stored time, so 125400 becomes the extra "125".
            // Unlike the server branch, this branch puts no canlearn extra.
            intent.putExtra("position", position);
            intent.putExtra("dangqiankeid", dangqiankeid);
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            intent.putExtra("image", image);
            intent.putExtra("content", content);
            // The player reads lasttime as a String of seconds; the record holds milliseconds.
            intent.putExtra("lasttime", "" + lasttime / 1000);
            startActivity(intent);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        } else {
            //去网络请求
            String lastRecordUrl = "https://api.course-app.example/learn/lastlog?token=" + Constants.getTOKEN(this) + "&type=" + 2;
            // type=2 is sent as a fixed query value; the server's reply decides which lesson
            // opens.
            OkHttpUtils.get()
                    .url(lastRecordUrl)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            System.out.println("最后一次记录网络请求=====  " + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            System.out.println("最后一次记录网络请求2=====  " + response);
                            // The body is parsed only when its error code is 0; otherwise no
                            // screen opens.
                            if (Utils.replyCode(response) == 0) {
                                //解析数据
                                Gson gson = new Gson();
                                LastRecordEntity lastRecordEntity = gson.fromJson(response, LastRecordEntity.class);
                                // A code-0 reply without a data object opens nothing.
                                if (lastRecordEntity.getData() == null) {
                                    return;
                                }
                                Intent intent = new Intent(WholeActivity.this, YinPinBoFangActivity.class);
                                // The server branch always starts at position 0 and uses
                                // class_title for both title and content. lasttime and canlearn
                                // are passed on as the record gives them.
                                intent.putExtra("position", 0);
                                intent.putExtra("dangqiankeid", lastRecordEntity.getData().getCourse_id() + "");
                                intent.putExtra("id", lastRecordEntity.getData().getClass_id() + "");
                                intent.putExtra("title", lastRecordEntity.getData().getClass_title());
                                intent.putExtra("image", lastRecordEntity.getData().getCoverImg());
                                intent.putExtra("content", lastRecordEntity.getData().getClass_title());
                                intent.putExtra("lasttime", lastRecordEntity.getData().getLasttime());
                                intent.putExtra("canlearn", lastRecordEntity.getData().getCanlearn());
                                startActivity(intent);
                                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                            }
                        }
                    });
        }
    }

    //分页请求
    private void initKeChengXiaoJieFenYeHttp() {
        // The request targets a fixed class path with order=1 and up to 50 items per page; the
        // token is its only per-user part.
        String keChengXIaoJieFenYeUrl = "https://api.course-app.example/class/1004/course?token=" + Constants.getTOKEN(this)+"&order=1&pagesize=50";
        OkHttpUtils.get()
                .url(keChengXIaoJieFenYeUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only prints the exception, and nothing retries it.
                        System.out.println(e + "         " + "倒序课程小结分页eeeeeeeee ");
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is printed in full before its code is checked.
                        System.out.println(response + "           " + "倒序课程小结分页网络请求 ");

                        if (Utils.replyCode(response) == 0) {
                            Gson gson = new Gson();
                            // Overwritten on every qualifying response. It stays null until a
                            // response with code 0 has been parsed.
                            keChengXIaoJieEntity = gson.fromJson(response, KeChengXIaoJieEntity.class);
                            Log.d("keChengXIaoJieEntity===", keChengXIaoJieEntity + "");
                        }
                    }
                });
    }

    /**
     * 实现  子类  可以重写   该方法  加载  布局  文件
     */
    @Override
    protected void initView() {

    }

    /**
     * 实现  子类  可以重写    该方法  进行  数据处理  如 数据请求
     */
    @Override
    protected void initData() {

    }

    /**
     * 实现  子类  可以重写  该方法  进行  事件监听处理
     */
    @Override
    protected void initListener() {

    }
}
