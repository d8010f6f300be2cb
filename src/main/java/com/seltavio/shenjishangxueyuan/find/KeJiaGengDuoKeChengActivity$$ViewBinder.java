/*
 * Connects KeJiaGengDuoKeChengActivity's nine view fields to views found by id in the source
 * passed to bind. Clicks on three of those views are sent to the activity's onViewClicked. Every
 * lookup is required, so bind only works once the activity's layout is in place. unbind clears the
 * same nine fields.
 */
package com.seltavio.shenjishangxueyuan.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class KeJiaGengDuoKeChengActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.find.KeJiaGengDuoKeChengActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an exception whose message carries the description string. So a
    // layout without image_xiala stops binding here rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.image_xiala, "field 'imageXiala' and method 'onViewClicked'");
    target.imageXiala = finder.castView(view, R.id.image_xiala, "field 'imageXiala'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. The activity adds
    // its own ClickIntervalUtil check on top of that.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDagang = finder.castView(finder.findRequiredView(source, R.id.tv_dagang, "field 'tvDagang'"), R.id.tv_dagang, "field 'tvDagang'");
    target.relativeTitle = finder.castView(finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'"), R.id.relative_title, "field 'relativeTitle'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvShiting = finder.castView(finder.findRequiredView(source, R.id.tv_shiting, "field 'tvShiting'"), R.id.tv_shiting, "field 'tvShiting'");
    target.relativeShiting = finder.castView(finder.findRequiredView(source, R.id.relative_shiting, "field 'relativeShiting'"), R.id.relative_shiting, "field 'relativeShiting'");
    // recyclerView and scrollView get click forwarding just like image_xiala, so their clicks also
    // reach onViewClicked, whose switch has no case for these ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView' and method 'onViewClicked'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners remain attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.imageXiala = null;
    target.tvDagang = null;
    target.relativeTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvShiting = null;
    target.relativeShiting = null;
    target.recyclerView = null;
    target.scrollView = null;
  }
}
