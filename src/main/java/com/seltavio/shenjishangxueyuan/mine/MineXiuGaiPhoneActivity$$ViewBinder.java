/*
 * Generated ButterKnife binder that fills MineXiuGaiPhoneActivity's four view fields from the
 * inflated layout and clears them again on unbind. bind looks up each required view by id, casts
 * it into the matching field and attaches a debouncing click listener. Every listener forwards to
 * the activity's single onViewClicked, which decides what to do from the clicked view's id.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class MineXiuGaiPhoneActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.mine.MineXiuGaiPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field and method in that error, so a renamed or removed view breaks binding at once.
    view = finder.findRequiredView(source, R.id.tv_genghuan_phone, "field 'tvGenghuanPhone' and method 'onViewClicked'");
    target.tvGenghuanPhone = finder.castView(view, R.id.tv_genghuan_phone, "field 'tvGenghuanPhone'");
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession
    // before the click is passed on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The phone input field is wired to onViewClicked too, but no case there matches its id, so a
    // tap on it falls through the switch.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references, so the activity must not touch them after
    // unbind.
    target.tvGenghuanPhone = null;
    target.imageBack = null;
    target.tvNext = null;
    target.etPhone = null;
  }
}
