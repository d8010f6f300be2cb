/*
 * Feeds a ViewPager with fragments and their titles, matched by index, and builds a custom tab
 * view for each title. setFragments should run before the pager uses the adapter; until then the
 * count is zero.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:ViewPager的页面适配器，标题与页面按位置一一对应
 */
public class TabAdapter extends FragmentPagerAdapter {

    /**
     * Needs an entry for every fragment index, since getPageTitle and getTabView both look
     * positions up here.
     */
    private ArrayList<String> titles;
    private Context context;
    private List<Fragment> fragments = new ArrayList<>();

    public TabAdapter(FragmentManager fm, ArrayList<String> titles, Context context) {
        super(fm);
        this.titles = titles;
        this.context = context;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Tab view holding tv_baiketitletitle; the callers colour it by selection.
     */
    public View getTabView(int position) {
        // Because the parent is null, the layout params declared on item_tab's root are not
        // applied; the tab host sizes the view instead.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView tv_title = view.findViewById(R.id.tv_baiketitletitle);
        tv_title.setText(titles.get(position));
        return view;
    }
}
