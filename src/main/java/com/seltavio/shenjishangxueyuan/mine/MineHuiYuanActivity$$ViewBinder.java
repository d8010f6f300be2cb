/*
 * Binds eleven views from MineHuiYuanActivity's layout into the activity's fields and hooks ten of
 * them to its single onViewClicked handler, then nulls the same fields on unbind. bind must finish
 * before the activity touches any of these fields, and after unbind they are all null again.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it. Because it
 * writes the fields directly, those fields cannot be private.
 */
public class MineHuiYuanActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.mine.MineHuiYuanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each cast and listener line applies to the view
    // found just above it. Reordering these lines would attach a listener to the wrong view.
    View view;
    // findRequiredView fails with an error naming this field and method if the id is absent from
    // the inflated layout, rather than returning null.
    view = finder.findRequiredView(source, R.id.tv_huiyuan, "field 'tvHuiyuan' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type. A layout that used a
    // different widget type for this id would fail at bind time.
    target.tvHuiyuan = finder.castView(view, R.id.tv_huiyuan, "field 'tvHuiyuan'");
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same method, which tells the views apart by their id.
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
    view = finder.findRequiredView(source, R.id.tv_dengji_guize, "field 'tvDengjiGuize' and method 'onViewClicked'");
    target.tvDengjiGuize = finder.castView(view, R.id.tv_dengji_guize, "field 'tvDengjiGuize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yaoqing, "field 'tvYaoqing' and method 'onViewClicked'");
    target.tvYaoqing = finder.castView(view, R.id.tv_yaoqing, "field 'tvYaoqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhuanxiang, "field 'tvZhuanxiang' and method 'onViewClicked'");
    target.tvZhuanxiang = finder.castView(view, R.id.tv_zhuanxiang, "field 'tvZhuanxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView also receives a listener, but onViewClicked has no case for its id. A click
    // on it therefore only passes through the fast-click check.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fenshu, "field 'tvFenshu' and method 'onViewClicked'");
    target.tvFenshu = finder.castView(view, R.id.tv_fenshu, "field 'tvFenshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shengji, "field 'tvShengji' and method 'onViewClicked'");
    target.tvShengji = finder.castView(view, R.id.tv_shengji, "field 'tvShengji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the one bound view with no click listener. Among the shown code, only the level
    // request writes to it.
    view = finder.findRequiredView(source, R.id.tv_huiyuan_dengji, "field 'tvHuiyuanDengji'");
    target.tvHuiyuanDengji = finder.castView(view, R.id.tv_huiyuan_dengji, "field 'tvHuiyuanDengji'");
    view = finder.findRequiredView(source, R.id.tv_quxueyuan, "field 'tvQuxueyuan' and method 'onViewClicked'");
    target.tvQuxueyuan = finder.castView(view, R.id.tv_quxueyuan, "field 'tvQuxueyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the views can be released. Any
   * later access to them through the activity would hit null.
   */
  @Override
  public void unbind(T target) {
    target.tvHuiyuan = null;
    target.imageBack = null;
    target.tvDengjiGuize = null;
    target.tvTitle = null;
    target.tvYaoqing = null;
    target.tvZhuanxiang = null;
    target.recyclerView = null;
    target.tvFenshu = null;
    target.tvShengji = null;
    target.tvHuiyuanDengji = null;
    target.tvQuxueyuan = null;
  }
}
