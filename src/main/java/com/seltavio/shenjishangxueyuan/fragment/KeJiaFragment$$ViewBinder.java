/*
 * Connects KeJiaFragment's view fields to the views in its inflated layout and wires the
 * right-hand image's click to target.onViewClicked(). unbind clears the same five fields, so the
 * fragment stops holding views once its view is destroyed.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class KeJiaFragment$$ViewBinder<T extends KeJiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every
    // one of these ids must exist in the layout passed to bind.
    view = finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'");
    target.tvTv = finder.castView(view, R.id.tv_tv, "field 'tvTv'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    // ButterKnife's debouncing listener drops a click that follows another too closely, before
    // onViewClicked applies its own interval check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTv = null;
    target.tablayout = null;
    target.viewpager = null;
    target.linear = null;
    target.imageRight = null;
  }
}
