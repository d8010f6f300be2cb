/*
 * Connects WholeActivity's five view fields to views found by id in the source passed to bind.
 * Clicks on four of those views go to the activity's onViewClicked through
 * DebouncingOnClickListener, which filters rapid repeat clicks. Each lookup is required, so the
 * activity's layout must already be set. unbind nulls the same five fields.
 */
package com.seltavio.shenjishangxueyuan.find;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class WholeActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.find.WholeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that is missing or of the wrong type makes the lookup or the cast throw, with the
    // description string in the message.
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFind = finder.castView(finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'"), R.id.tv_find, "field 'tvFind'");
    // tablayout and viewpager also forward their clicks, but onViewClicked only has cases for
    // image_back and image_right.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout' and method 'onViewClicked'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager' and method 'onViewClicked'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners stay on the views; only the fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.imageBack = null;
    target.tvFind = null;
    target.tablayout = null;
    target.viewpager = null;
    target.imageRight = null;
  }
}
