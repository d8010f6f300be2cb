/*
 * Binds seven views of the password change screen to the activity's fields and clears them again
 * on unbind.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class MineXiuGaiMiMaActivity$$ViewBinder<T extends MineXiuGaiMiMaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to its field type; a missing required view fails
   * with the quoted description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // tvShezhimima, imageBack and tvSave each get their own debounced listener, and all three call
    // the same onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_shezhimima, "field 'tvShezhimima' and method 'onViewClicked'");
    target.tvShezhimima = finder.castView(view, R.id.tv_shezhimima, "field 'tvShezhimima'");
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
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two label views and the two password inputs are bound without any listener.
    view = finder.findRequiredView(source, R.id.tv_qian_shezhimima, "field 'tvQianShezhimima'");
    target.tvQianShezhimima = finder.castView(view, R.id.tv_qian_shezhimima, "field 'tvQianShezhimima'");
    view = finder.findRequiredView(source, R.id.tv_qian_querenmima, "field 'tvQianQuerenmima'");
    target.tvQianQuerenmima = finder.castView(view, R.id.tv_qian_querenmima, "field 'tvQianQuerenmima'");
    view = finder.findRequiredView(source, R.id.et_one, "field 'etOne'");
    target.etOne = finder.castView(view, R.id.et_one, "field 'etOne'");
    view = finder.findRequiredView(source, R.id.et_two, "field 'etTwo'");
    target.etTwo = finder.castView(view, R.id.et_two, "field 'etTwo'");
  }

  /**
   * Nulls every field set in bind, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvShezhimima = null;
    target.imageBack = null;
    target.tvSave = null;
    target.tvQianShezhimima = null;
    target.tvQianQuerenmima = null;
    target.etOne = null;
    target.etTwo = null;
  }
}
