/*
 * Generated binder that fills the fragment's recyclerView field from the view with id
 * recyclerView, and sets that field back to null on unbind.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;

public class MoRenStudyFragment$$ViewBinder<T extends MoRenStudyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing, so the bound layout must contain this view.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
