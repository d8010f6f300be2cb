/*
 * Connects the transcript activity's fields to views in its inflated layout by resource id, and
 * routes taps on four of those views to the activity's one onViewClicked handler. bind must run
 * after the layout is in place, because every lookup here is required and ButterKnife's
 * findRequiredView throws when an id is absent. unbind later clears the same fields. The text
 * passed with each lookup names the field, and the method where there is one, for that failure
 * message.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class YinPinWenGaoActivity$$ViewBinder<T extends YinPinWenGaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source, casts it to the field's declared type and stores it on target.
   * The single view variable is reused for every lookup, so each setOnClickListener call must come
   * right after the lookup it belongs to.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'");
    target.tvTv = finder.castView(view, R.id.tv_tv, "field 'tvTv'");
    view = finder.findRequiredView(source, R.id.image_xiala, "field 'imageXiala' and method 'onViewClicked'");
    target.imageXiala = finder.castView(view, R.id.image_xiala, "field 'imageXiala'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still pending,
    // then forwards to doClick. The same handler serves imageXiala, imageFenxiang, tvTitle and
    // imageShoucang, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_fenxiang, "field 'imageFenxiang' and method 'onViewClicked'");
    target.imageFenxiang = finder.castView(view, R.id.image_fenxiang, "field 'imageFenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nei_title, "field 'tvNeiTitle'");
    target.tvNeiTitle = finder.castView(view, R.id.tv_nei_title, "field 'tvNeiTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.image_shoucang, "field 'imageShoucang' and method 'onViewClicked'");
    target.imageShoucang = finder.castView(view, R.id.image_shoucang, "field 'imageShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_dibu, "field 'relativeDibu'");
    target.relativeDibu = finder.castView(view, R.id.relative_dibu, "field 'relativeDibu'");
    view = finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'");
    target.imageTouxiang = finder.castView(view, R.id.image_touxiang, "field 'imageTouxiang'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_study, "field 'tvStudy'");
    target.tvStudy = finder.castView(view, R.id.tv_study, "field 'tvStudy'");
  }

  /**
   * Nulls each field that bind set, so the activity holds no views after unbinding. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvTv = null;
    target.imageXiala = null;
    target.imageFenxiang = null;
    target.relativeTitle = null;
    target.tvTitle = null;
    target.tvNeiTitle = null;
    target.tvTime = null;
    target.relative = null;
    target.tvContent = null;
    target.scrollview = null;
    target.imageShoucang = null;
    target.relativeDibu = null;
    target.imageTouxiang = null;
    target.content = null;
    target.tvStudy = null;
  }
}
