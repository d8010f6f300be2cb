/*
 * Binds LiShiFragment's RecyclerView and SmartRefreshLayout fields from a view tree by resource
 * id, and clears both fields again on unbind.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiShiFragment$$ViewBinder<T extends LiShiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SmartRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.srlRefresh = null;
  }
}
