/*
 * Binds the fragment's recyclerView field to the view with id recyclerView inside the given
 * source, where ButterKnife's findRequiredView fails if that view is absent, and unbind sets the
 * field back to null.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;

public class ZuiXinShangJiaFragment$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.fragment.ZuiXinShangJiaFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
