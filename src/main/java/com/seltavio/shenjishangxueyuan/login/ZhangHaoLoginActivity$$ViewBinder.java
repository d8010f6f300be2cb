/*
 * Binds the login screen's views and click handling onto the activity. bind looks up each view by
 * id in the source, casts it to the field's declared type and stores it on the target activity. It
 * also attaches listeners to seven of those views, all routed to the one onViewClicked method.
 * Every lookup is required, so bind has to run after the layout is inflated. unbind nulls the same
 * twenty-one fields.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

/**
 * Assigns the target's package-private fields directly by name, which only compiles because this
 * class sits in the same package as the activity, so making any of those fields private or
 * renaming them breaks binding.
 */
public class ZhangHaoLoginActivity$$ViewBinder<T extends ZhangHaoLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views. The single local view is reused for every lookup, and
   * each quoted string is the description ButterKnife puts in its exception when a required id is
   * absent from the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'");
    target.tvTv = finder.castView(view, R.id.tv_tv, "field 'tvTv'");
    // The listener goes on the view just found, so onViewClicked receives that same view and can
    // tell the controls apart by its id.
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been dispatched. onViewClicked then applies its own interval check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wangjimima, "field 'tvWangjimima' and method 'onViewClicked'");
    target.tvWangjimima = finder.castView(view, R.id.tv_wangjimima, "field 'tvWangjimima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'");
    target.tvTishi = finder.castView(view, R.id.tv_tishi, "field 'tvTishi'");
    view = finder.findRequiredView(source, R.id.reative_biaoti, "field 'reativeBiaoti'");
    target.reativeBiaoti = finder.castView(view, R.id.reative_biaoti, "field 'reativeBiaoti'");
    view = finder.findRequiredView(source, R.id.tv_zhanghao, "field 'tvZhanghao'");
    target.tvZhanghao = finder.castView(view, R.id.tv_zhanghao, "field 'tvZhanghao'");
    // The phone and password inputs also get click listeners, but their cases in onViewClicked do
    // nothing.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_phone, "field 'relativePhone'");
    target.relativePhone = finder.castView(view, R.id.relative_phone, "field 'relativePhone'");
    // viewPhone and viewMima are declared as plain View, so the found view is stored without
    // castView.
    view = finder.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.viewPhone = view;
    view = finder.findRequiredView(source, R.id.tv_mima, "field 'tvMima'");
    target.tvMima = finder.castView(view, R.id.tv_mima, "field 'tvMima'");
    view = finder.findRequiredView(source, R.id.et_mima, "field 'etMima' and method 'onViewClicked'");
    target.etMima = finder.castView(view, R.id.et_mima, "field 'etMima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mima, "field 'relativeMima'");
    target.relativeMima = finder.castView(view, R.id.relative_mima, "field 'relativeMima'");
    view = finder.findRequiredView(source, R.id.view_mima, "field 'viewMima'");
    target.viewMima = view;
    view = finder.findRequiredView(source, R.id.tv_denglu, "field 'tvDenglu' and method 'onViewClicked'");
    target.tvDenglu = finder.castView(view, R.id.tv_denglu, "field 'tvDenglu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_send, "field 'relativeSend'");
    target.relativeSend = finder.castView(view, R.id.relative_send, "field 'relativeSend'");
    view = finder.findRequiredView(source, R.id.tv_shang, "field 'tvShang'");
    target.tvShang = finder.castView(view, R.id.tv_shang, "field 'tvShang'");
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_he, "field 'tvHe'");
    target.tvHe = finder.castView(view, R.id.tv_he, "field 'tvHe'");
    view = finder.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onViewClicked'");
    target.tvYinsi = finder.castView(view, R.id.tv_yinsi, "field 'tvYinsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bind assigned, in the same order. The click listeners are not removed; they
   * stay attached to the views themselves, and only the activity's references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.tvTv = null;
    target.imageBack = null;
    target.tvWangjimima = null;
    target.relativeTitle = null;
    target.tvLogin = null;
    target.tvTishi = null;
    target.reativeBiaoti = null;
    target.tvZhanghao = null;
    target.etPhone = null;
    target.relativePhone = null;
    target.viewPhone = null;
    target.tvMima = null;
    target.etMima = null;
    target.relativeMima = null;
    target.viewMima = null;
    target.tvDenglu = null;
    target.relativeSend = null;
    target.tvShang = null;
    target.tvXieyi = null;
    target.tvHe = null;
    target.tvYinsi = null;
  }
}
