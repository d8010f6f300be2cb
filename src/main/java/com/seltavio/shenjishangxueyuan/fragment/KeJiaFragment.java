/*
 * Builds a two-tab screen whose ViewPager holds a course-shelf page and a history page, highlights
 * the selected tab's title, and opens the audio player on the last course heard when the
 * right-hand image is tapped. onCreateView binds the views, fills the title list, sets up the
 * pager and tabs, then requests a course list whose parsed result is kept in a field. The click
 * path first reads SharedPreferences "lastListenedCourse". If its id, course id and token are
 * usable, it launches the player from those values. Otherwise it asks the server for the last
 * record and launches from the reply.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.TabAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseFragment;
import com.seltavio.shenjishangxueyuan.entity.KeChengXIaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.LastRecordEntity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KeJiaFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Package-private so the view binder can assign these five views in bind and null them in
     * unbind; they are null before onCreateView and after onDestroyView.
     */
    TextView tvTv;
    TabLayout tablayout;
    ViewPager viewpager;
    LinearLayout linear;
    ImageView imageRight;
    private KeChengXIaoJieEntity keChengXIaoJieEntity;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment hideFragment;


    /**
     * Pages and tab titles are matched by index, fragments[0] with strings[0] and fragments[1]
     * with strings[1], so both lists must keep the same order and length.
     */
    List<Fragment> fragments = new ArrayList<>();
    private KeChengJiaFragment keChengJiaFragment;
    private LiShiFragment liShiFragment;
    ArrayList<String> strings = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.kejia_fragment, container, false);
        ButterKnife.bind(this, view);

        // The fragment instance can outlive its view, and a second onCreateView would otherwise
        // append both titles again, giving four titles for two pages.
        strings.clear();
        strings.add("课程架");
        strings.add("历史");
        // initViewPager must run after binding, since it dereferences tablayout and viewpager, and
        // after the titles are filled, since the adapter receives that list.
        initViewPager();

        initKeChengXiaoJieFenYeHttp();
        return view;
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {

        // New page fragments are created each time the view is built; the adapter is given the
        // child FragmentManager, so these pages are nested under this fragment.
        keChengJiaFragment = new KeChengJiaFragment();
        liShiFragment = new LiShiFragment();
        fragments.clear();
        fragments.add(keChengJiaFragment);
        fragments.add(liShiFragment);
        TabAdapter pager_adapter = new TabAdapter(this.getChildFragmentManager(),strings,getContext());
        pager_adapter.setFragments(fragments);
        viewpager.setAdapter(pager_adapter);
        //绑定ViewPager
        tablayout.addTab(tablayout.newTab());
        tablayout.addTab(tablayout.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter, so the tab count used below comes
        // from the adapter's pages rather than from the two tabs added just above.
        tablayout.setupWithViewPager(viewpager);
        for (int i = 0; i <tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null) {
                // Each custom view from getTabView must contain tv_baiketitletitle; the styling
                // code below looks it up and calls methods on it without a null check.
                View view = pager_adapter.getTabView(i);
                tab.setCustomView(view);
            }
        }
        // Tab 0 starts selected, but the selection listener is added only afterwards, so its
        // highlighted look is applied here by hand.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        View customView = tab.getCustomView();
        //获得session容器
        TextView tv_title = customView.findViewById(R.id.tv_baiketitletitle);
        //将指定的session文字颜色
        tv_title.setTextColor(Color.parseColor("#1da95d"));
        //将指定session的字体加粗
        tv_title.getPaint().setFakeBoldText(true);
        // The selected and unselected handlers switch a title between the highlight colour with
        // fake bold and the grey colour without it; reselecting a tab keeps its current look.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //当选中变化回调方法
                //将选中的session容器修改成指定的布局

                View customView = tab.getCustomView();
                TextView tv_title = customView.findViewById(R.id.tv_baiketitletitle);
                //将指定的session文字颜色
                tv_title.setTextColor(Color.parseColor("#1da95d"));
                //将指定session的字体加粗
                tv_title.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView tv_title = customView.findViewById(R.id.tv_baiketitletitle);
                //将未选中的session文字颜色
                tv_title.setTextColor(Color.parseColor("#444444"));
                //将未选中session的字体不加粗
                tv_title.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


    @Override
    protected int getLayoutId() {
        return R.layout.kejia_fragment;
    }

    @Override
    protected void initView() {

    }
    @Override
    protected void initData() {

    }


    private void initinitView() {

    }





    private void initDefaultFragment() {
    }

    private void replaceFragment(Fragment showFragment, FragmentTransaction transaction) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Delegates to the binder's unbind, which nulls the five view fields so the destroyed view
        // hierarchy is no longer reachable from this fragment.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

    }


    public void onViewClicked() {
        // Returns early when ClickIntervalUtil.isFastClick() is true, so a tap reported as too
        // quick after the previous one does not open a second player.
        if (ClickIntervalUtil.isFastClick()) {        //校验是否快速连续点击
            return;
        }
        initLastRecordHttp();
    }


    /**
     * 打开最后收听的课程：本地记录有效时直接使用，否则向服务器查询
     */
    private void initLastRecordHttp() {

        // Missing keys read as empty strings, which the check below treats as having no usable
        // local record.
        SharedPreferences listenedCourse = getActivity().getSharedPreferences("lastListenedCourse", Context.MODE_PRIVATE);
        String id = listenedCourse.getString("id", "");
        String dangqiankeid = listenedCourse.getString("dangqiankeid", "");
        String token = listenedCourse.getString("token", "");
        // Example: id "12", dangqiankeid "3" and a stored token equal to Constants.getTOKEN skip
        // the network and open the player from local values; an empty id, or a stored token that
        // differs, sends the request instead.
        if ("".equals(id) || "".equals(dangqiankeid) || !token.equals(Constants.getTOKEN(getContext()))) {
            OkHttpUtils
                    .get()//
                    .url("https://api.courses.example/learn/lastlog?" + "token=" + Constants.getTOKEN(getContext()) + "&type=2")//
                    .build()//
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            System.out.println("最后一次记录网络请求===== " + " " + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            System.out.println("最后一次记录网络请求2===== " + " " + response);
                            // The reply can arrive after the fragment is detached; without this
                            // check, building the Intent from getContext() and calling
                            // getActivity().overridePendingTransition would fail.
                            if (getActivity() == null) {
                                return;
                            }
                            // The reply is parsed and acted on only when Utils.replyCode returns
                            // 0; with any other code, or on a request error, the tap ends with
                            // nothing opened.
                            if (Utils.replyCode(response) == 0) {
                                Gson gson = new Gson();
                                LastRecordEntity lastRecordEntity = gson.fromJson(response, LastRecordEntity.class);
                                // No audio lesson heard yet: the reply carries no record, so nothing opens.
                                if (lastRecordEntity.getData() == null) {
                                    return;
                                }
                                Intent intent = new Intent(getContext(), YinPinBoFangActivity.class);
                                // The server path always starts at position 0, turns the ids into
                                // strings by "" + concatenation, adds canlearn, and forwards
                                // lasttime exactly as the record gives it, while the local path
                                // divides by 1000.
                                intent.putExtra("position", 0);
                                intent.putExtra("dangqiankeid", "" + lastRecordEntity.getData().getCourse_id());
                                intent.putExtra("id", "" + lastRecordEntity.getData().getClass_id());
                                intent.putExtra("title", lastRecordEntity.getData().getClass_title());
                                intent.putExtra("image", lastRecordEntity.getData().getCoverImg());
                                intent.putExtra("content", lastRecordEntity.getData().getClass_title());
                                intent.putExtra("lasttime", lastRecordEntity.getData().getLasttime());
                                intent.putExtra("canlearn", lastRecordEntity.getData().getCanlearn());

                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

                            }
                        }
                    });
        } else {
            Intent intent = new Intent(getContext(), YinPinBoFangActivity.class);
            // The position is read from the key "postion" and defaults to 0; title, image and
            // content default to empty strings when absent.
            int position = listenedCourse.getInt("postion", 0);
            String title = listenedCourse.getString("title", "");
            String image = listenedCourse.getString("image", "");
            String content = listenedCourse.getString("content", "");
            // lasttime defaults to 0 ms, which sends "0". Integer division drops the remainder, so
            // 125900 ms is sent as "125".
            int lasttime = listenedCourse.getInt("lasttime", 0);
            int type = listenedCourse.getInt("type", 1);
            intent.putExtra("position", position);
            intent.putExtra("dangqiankeid", "" + dangqiankeid);
            intent.putExtra("id", "" + id);
            intent.putExtra("title", title);
            intent.putExtra("image", image);
            intent.putExtra("content", content);
            // The player reads lasttime as a String of seconds; the record holds milliseconds.
            intent.putExtra("lasttime", "" + lasttime / 1000);

            startActivity(intent);
            // The enter and exit animations are set right after startActivity, where
            // overridePendingTransition must be called; both launch paths use the same pair.
            getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        }
    }

    /**
     * 课程小结的分页加载  目前没用
     */
    private void initKeChengXiaoJieFenYeHttp() {

        // Runs on every onCreateView. When the reply code is 0, the parsed page replaces
        // keChengXIaoJieEntity and is logged, while errors are only printed. It touches no views,
        // so unlike the last-record callback it has no detached check.
        OkHttpUtils
                .get()//
                .url("https://api.courses.example/class/1004/course?" + "token=" + Constants.getTOKEN(getContext())
                        + "&order=1&pagesize=50")//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "         倒序课程小结分页eeeeeeeee ");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "           倒序课程小结分页网络请求 ");
                        if (Utils.replyCode(response) == 0) {
                            Gson gson = new Gson();
                            keChengXIaoJieEntity = gson.fromJson(response, KeChengXIaoJieEntity.class);
                            Log.d("keChengXIaoJieEntity===", "" + keChengXIaoJieEntity);
                        }
                    }
                });

    }

}
