/*
 * Connects the trial-ended layout's five text views to ShiTingJieShuActivity's fields and routes
 * clicks on tv_chongshi, tv_shengji and tv_finish to its onViewClicked. bind throws if any of the
 * five ids is missing or has the wrong widget type. unbind nulls the same five fields and leaves
 * the listeners on the views.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class ShiTingJieShuActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.kechengjia.ShiTingJieShuActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_chongshi, "field 'tvChongshi' and method 'onViewClicked'");
    target.tvChongshi = finder.castView(view, R.id.tv_chongshi, "field 'tvChongshi'");
    // Each clickable view gets its own DebouncingOnClickListener, which drops a click that arrives
    // while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_shengji is bound the same way as the other two; the activity's switch decides what each
    // id does.
    view = finder.findRequiredView(source, R.id.tv_shengji, "field 'tvShengji' and method 'onViewClicked'");
    target.tvShengji = finder.castView(view, R.id.tv_shengji, "field 'tvShengji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity must not use these views after unbind.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvChongshi = null;
    target.tvShengji = null;
    target.tvFinish = null;
  }
}
