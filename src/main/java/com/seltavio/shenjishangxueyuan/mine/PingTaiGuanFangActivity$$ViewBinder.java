/*
 * Connects PingTaiGuanFangActivity's layout to its fields. bind finds each view by id in the
 * source, casts it, stores it on the target and attaches a debounced listener that passes the
 * tapped view to onViewClicked. unbind clears the same three fields. bind must run after the
 * target's content view is set, because every lookup is required.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class PingTaiGuanFangActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.mine.PingTaiGuanFangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the description string only feeds that error
    // message.
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    // The listener forwards p0, so onViewClicked can switch on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvMessage = null;
    target.imageBack = null;
    target.recyclerView = null;
  }
}
