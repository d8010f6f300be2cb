/*
 * Looks up the two views MainActivity needs in its layout, stores them in the tvJinru and
 * viewPager fields, and routes clicks on both to onViewClicked; unbind clears the fields again.
 */
package com.seltavio.shenjishangxueyuan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method that need this view, so a missing id
    // produces an error that points to them.
    view = finder.findRequiredView(source, R.id.tv_jinru, "field 'tvJinru' and method 'onViewClicked'");
    target.tvJinru = finder.castView(view, R.id.tv_jinru, "field 'tvJinru'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onViewClicked'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvJinru = null;
    target.viewPager = null;
  }
}
