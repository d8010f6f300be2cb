/*
 * Connects the views of the history player layout to the fields of LiShiBoFangActivity and routes
 * their clicks. bind looks up each id in source, casts the view to the field's declared type and
 * stores it on target. Seven of the views also get a listener that forwards to
 * target.onViewClicked, which tells them apart by id. unbind sets the same 21 fields back to null
 * and does not remove any listener.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

/**
 * Typed to the activity so it can write the activity's package-private view fields directly; those
 * fields must keep their names and types for these assignments to compile.
 */
public class LiShiBoFangActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.kechengjia.LiShiBoFangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener receives the clicked view as a
    // parameter, so reassigning this local does not change which view a listener serves.
    View view;
    // findRequiredView throws an exception that includes the description string when the id is
    // absent from source, so a layout without tv_tv stops bind here rather than leaving tvTv null.
    view = finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv' and method 'onViewClicked'");
    // castView checks the found view against the field's type, TextView for tvTv, and throws if
    // the layout's widget is of another type.
    target.tvTv = finder.castView(view, R.id.tv_tv, "field 'tvTv'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click on a bound view
    // is still being handled; onViewClicked then adds its own ClickIntervalUtil check.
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
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'");
    target.imageTouxiang = finder.castView(view, R.id.image_touxiang, "field 'imageTouxiang'");
    view = finder.findRequiredView(source, R.id.relative_touxiang, "field 'relativeTouxiang'");
    target.relativeTouxiang = finder.castView(view, R.id.relative_touxiang, "field 'relativeTouxiang'");
    // The field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.main_sb, "field 'mainSb'");
    target.mainSb = finder.castView(view, R.id.main_sb, "field 'mainSb'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.relative_time, "field 'relativeTime'");
    target.relativeTime = finder.castView(view, R.id.relative_time, "field 'relativeTime'");
    view = finder.findRequiredView(source, R.id.image_liebao, "field 'imageLiebao'");
    target.imageLiebao = finder.castView(view, R.id.image_liebao, "field 'imageLiebao'");
    // The id and the field keep the spelling relatie_left, and onViewClicked switches on
    // R.id.relatie_left, so renaming only one side loses the click.
    view = finder.findRequiredView(source, R.id.relatie_left, "field 'relatieLeft' and method 'onViewClicked'");
    target.relatieLeft = finder.castView(view, R.id.relatie_left, "field 'relatieLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_shang, "field 'imageShang' and method 'onViewClicked'");
    target.imageShang = finder.castView(view, R.id.image_shang, "field 'imageShang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_start, "field 'imageStart' and method 'onViewClicked'");
    target.imageStart = finder.castView(view, R.id.image_start, "field 'imageStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_xia, "field 'imageXia' and method 'onViewClicked'");
    target.imageXia = finder.castView(view, R.id.image_xia, "field 'imageXia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.image_wengao, "field 'imageWengao'");
    target.imageWengao = finder.castView(view, R.id.image_wengao, "field 'imageWengao'");
    view = finder.findRequiredView(source, R.id.relative_right, "field 'relativeRight' and method 'onViewClicked'");
    target.relativeRight = finder.castView(view, R.id.relative_right, "field 'relativeRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the views are only stored, with no click handler; behaviour such as the swipe
    // on scrollview is set up in the activity's onCreate.
    view = finder.findRequiredView(source, R.id.relative_bofang, "field 'relativeBofang'");
    target.relativeBofang = finder.castView(view, R.id.relative_bofang, "field 'relativeBofang'");
    view = finder.findRequiredView(source, R.id.tv_shangla, "field 'tvShangla'");
    target.tvShangla = finder.castView(view, R.id.tv_shangla, "field 'tvShangla'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, 21 in all, so the activity keeps no view references
    // afterwards.
    target.tvTv = null;
    target.imageBack = null;
    target.relativeTitle = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imageTouxiang = null;
    target.relativeTouxiang = null;
    target.view = null;
    target.mainSb = null;
    target.tvTime = null;
    target.relativeTime = null;
    target.imageLiebao = null;
    target.relatieLeft = null;
    target.imageShang = null;
    target.imageStart = null;
    target.imageXia = null;
    target.imageWengao = null;
    target.relativeRight = null;
    target.relativeBofang = null;
    target.tvShangla = null;
    target.scrollview = null;
  }
}
