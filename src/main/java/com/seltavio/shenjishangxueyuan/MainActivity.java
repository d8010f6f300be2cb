/*
 * Shows a swipeable run of preview images, with an entry button that appears only on the last
 * image. onCreate first reads the "yindao" preference and, when it equals "yindao", goes straight
 * to QiDongYeActivity. It then builds one ImageView per drawable into list. MyAdapter serves that
 * list to the pager, and the page listener uses its size to find the last page. Tapping tv_jinru
 * saves "yindao" through SharedPreferencesUtis and picks the next screen from Constants.getTOKEN.
 */
package com.seltavio.shenjishangxueyuan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.login.QiDongYeActivity;
import com.seltavio.shenjishangxueyuan.login.ShouYeActivity;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.SharedPreferencesUtis;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    TextView tvJinru;
    ViewPager viewPager;
    /**
     * Holds the stored "yindao" preference; the empty default returned for a missing key keeps
     * this screen in use.
     */
    private String yindao;
    private List<ImageView> list;

    /**
     * One pager page is built per entry, so this array sets the page count and the index that
     * reveals tvJinru: with four entries that index is 3.
     */
    private int[] mImageIds = new int[]{
            R.drawable.preview_1, R.drawable.preview_2, R.drawable.preview_3, R.drawable.preview_4
    };

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come before the pager setup below, which dereferences viewPager and
        // tvJinru.
        ButterKnife.bind(this);

        //取出保存的数据
        SharedPreferences preferences = getSharedPreferences("yindao", Context.MODE_PRIVATE);
        yindao = preferences.getString("yindao", "");

        if (yindao.equals("yindao")) {
            goTo(QiDongYeActivity.class);finish();
            System.out.println("11111");
        } else {
            System.out.println("22222");
        }


        list = new ArrayList<>();
        list.clear();
        for (int i : mImageIds) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this).load(i).into(imageView);
            list.add(imageView);

        }
        viewPager.setAdapter(new MyAdapter());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the entry button only on the final page: with four images, position 3
                // shows it, and positions 0 to 2 hide it again when the user swipes back.
                if (position == list.size() - 1) {
                    tvJinru.setVisibility(View.VISIBLE);
                } else {
                    tvJinru.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    protected void initView() {

    }

    /**
     * Serves the prebuilt ImageViews from list, so a page is the same view object each time it is
     * shown; instantiateItem returns that view as the page key, which is why isViewFromObject
     * compares by identity.
     */
    private class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = list.get(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jinru:
                SharedPreferencesUtis.saveYinDao(this, "yindao");
                // The next screen depends on the value from Constants.getTOKEN: exactly "token"
                // leads to QiDongYeActivity, and anything else leads to ShouYeActivity.
                if (Constants.getTOKEN(this).equals("token")) {
                    goTo(QiDongYeActivity.class);finish();
                } else {
                    goTo(ShouYeActivity.class);finish();
                }
                break;
            case R.id.viewPager:
                break;
        }
    }
}
