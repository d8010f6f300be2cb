/*
 * Binds MineFragment's thirteen view fields to views in the inflated layout and routes clicks on
 * ten of them to the fragment's single onViewClicked handler. bind looks up each view by resource
 * id in the source the finder searches, casts it into the matching field and, for the clickable
 * ones, attaches a listener that forwards the clicked view. unbind clears the same thirteen
 * fields, so bind must run first; MineFragment reaches both through ButterKnife.bind and
 * ButterKnife.unbind.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view variable, so a found view is cast into its field and given
   * its listener before the next lookup overwrites the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, putting the description string
    // in its message, so a layout missing any of these ids fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // DebouncingOnClickListener drops a click that arrives while its shared enabled flag is off
    // and turns it back on in a later main-thread post; every clickable view forwards to the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shoucang, "field 'tvShoucang' and method 'onViewClicked'");
    target.tvShoucang = finder.castView(view, R.id.tv_shoucang, "field 'tvShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yaoqing, "field 'tvYaoqing' and method 'onViewClicked'");
    target.tvYaoqing = finder.castView(view, R.id.tv_yaoqing, "field 'tvYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are bound as fields only, with no listener, so taps on them never reach
    // onViewClicked.
    target.tvMineVip = finder.castView(finder.findRequiredView(source, R.id.tv_mine_vip, "field 'tvMineVip'"), R.id.tv_mine_vip, "field 'tvMineVip'");
    target.tvChakan = finder.castView(finder.findRequiredView(source, R.id.tv_chakan, "field 'tvChakan'"), R.id.tv_chakan, "field 'tvChakan'");
    view = finder.findRequiredView(source, R.id.image_right_ziliao, "field 'imageRightZiliao' and method 'onViewClicked'");
    target.imageRightZiliao = finder.castView(view, R.id.image_right_ziliao, "field 'imageRightZiliao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_huiyuan, "field 'relativeHuiyuan' and method 'onViewClicked'");
    target.relativeHuiyuan = finder.castView(view, R.id.relative_huiyuan, "field 'relativeHuiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang' and method 'onViewClicked'");
    target.imageTouxiang = finder.castView(view, R.id.image_touxiang, "field 'imageTouxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imageBeijing is likewise field-only; the fragment fills it with blurred bitmaps from its
    // Glide listener and from its Handler.
    target.imageBeijing = finder.castView(finder.findRequiredView(source, R.id.image_beijing, "field 'imageBeijing'"), R.id.image_beijing, "field 'imageBeijing'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls every field bind assigned so the fragment stops referring to the destroyed views; the
   * click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTime = null;
    target.tvShoucang = null;
    target.tvMessage = null;
    target.tvYaoqing = null;
    target.tvSetting = null;
    target.tvMineVip = null;
    target.tvChakan = null;
    target.imageRightZiliao = null;
    target.relativeHuiyuan = null;
    target.imageTouxiang = null;
    target.imageBeijing = null;
    target.imageRight = null;
  }
}
