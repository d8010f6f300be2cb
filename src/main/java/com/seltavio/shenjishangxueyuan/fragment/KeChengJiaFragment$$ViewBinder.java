/*
 * Connects the fragment's fields to the views in its inflated layout, looking each one up by id,
 * and sends taps on the two images to the fragment's onViewClicked. bind must run before the
 * fragment reads any of these fields. unbind sets all five fields back to null, so code that runs
 * after the view is gone has to check them for null.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeChengJiaFragment$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.fragment.KeChengJiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the layout; the description
    // string only serves that error message.
    view = finder.findRequiredView(source, R.id.image_huiyuan, "field 'imageHuiyuan' and method 'onViewClicked'");
    target.imageHuiyuan = finder.castView(view, R.id.image_huiyuan, "field 'imageHuiyuan'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so one tap gives one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relativeHuiyuan = finder.castView(finder.findRequiredView(source, R.id.relative_huiyuan, "field 'relativeHuiyuan'"), R.id.relative_huiyuan, "field 'relativeHuiyuan'");
    view = finder.findRequiredView(source, R.id.image_zhaokecheng, "field 'imageZhaokecheng' and method 'onViewClicked'");
    target.imageZhaokecheng = finder.castView(view, R.id.image_zhaokecheng, "field 'imageZhaokecheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.imageHuiyuan = null;
    target.relativeHuiyuan = null;
    target.imageZhaokecheng = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
