/*
 * Connects ShiPinWenGaoActivity's view fields to the inflated layout and sends the clicks of five
 * of those views to the activity. bind looks up each id in source, casts the view to the type of
 * the field and assigns it. Right after each clickable view's field is set, bind attaches a
 * debounced listener to that view. unbind sets every field back to null. bind must run after the
 * layout is set, which the activity does by calling ButterKnife.bind right after setContentView.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.utils.HeadZoomScrollView;

/**
 * Generic over T, so the same binder serves ShiPinWenGaoActivity and any subclass of it; the
 * fields it writes must stay non-private in the activity for these direct assignments to compile.
 */
public class ShiPinWenGaoActivity$$ViewBinder<T extends ShiPinWenGaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how views are searched and source is what it searches, here the activity
   * itself. Every lookup is required: if the layout lacks an id, findRequiredView fails with an
   * error built from the quoted description, and the fields after that point stay unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each listener below goes on the view found
    // just before it, so moving a listener block away from its lookup would attach it to the wrong
    // view.
    View view;
    view = finder.findRequiredView(source, R.id.image_beijing1, "field 'imageBeijing1'");
    target.imageBeijing1 = finder.castView(view, R.id.image_beijing1, "field 'imageBeijing1'");
    view = finder.findRequiredView(source, R.id.layout_player, "field 'layoutPlayer'");
    target.layoutPlayer = finder.castView(view, R.id.layout_player, "field 'layoutPlayer'");
    view = finder.findRequiredView(source, R.id.image_huiyuan, "field 'imageHuiyuan'");
    target.imageHuiyuan = finder.castView(view, R.id.image_huiyuan, "field 'imageHuiyuan'");
    // The description names both the field and the click method, so an error for a missing tv_vip
    // points at both uses of that view.
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tvVip' and method 'onViewClicked'");
    target.tvVip = finder.castView(view, R.id.tv_vip, "field 'tvVip'");
    // ButterKnife's debouncing listener ignores a rapid repeat click. doClick passes the clicked
    // view on, so onViewClicked can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_vip, "field 'relativeVip'");
    target.relativeVip = finder.castView(view, R.id.relative_vip, "field 'relativeVip'");
    view = finder.findRequiredView(source, R.id.image_jiangbeijing, "field 'imageJiangbeijing'");
    target.imageJiangbeijing = finder.castView(view, R.id.image_jiangbeijing, "field 'imageJiangbeijing'");
    view = finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'");
    target.imageTouxiang = finder.castView(view, R.id.image_touxiang, "field 'imageTouxiang'");
    view = finder.findRequiredView(source, R.id.tv_nei_title, "field 'tvNeiTitle'");
    target.tvNeiTitle = finder.castView(view, R.id.tv_nei_title, "field 'tvNeiTitle'");
    view = finder.findRequiredView(source, R.id.tv_kecheng, "field 'tvKecheng'");
    target.tvKecheng = finder.castView(view, R.id.tv_kecheng, "field 'tvKecheng'");
    view = finder.findRequiredView(source, R.id.relative_jiangshu, "field 'relativeJiangshu'");
    target.relativeJiangshu = finder.castView(view, R.id.relative_jiangshu, "field 'relativeJiangshu'");
    view = finder.findRequiredView(source, R.id.image_beijing, "field 'imageBeijing'");
    target.imageBeijing = finder.castView(view, R.id.image_beijing, "field 'imageBeijing'");
    view = finder.findRequiredView(source, R.id.relative_jiang_beijng, "field 'relativeJiangBeijng'");
    target.relativeJiangBeijng = finder.castView(view, R.id.relative_jiang_beijng, "field 'relativeJiangBeijng'");
    view = finder.findRequiredView(source, R.id.tv_kecheng_wengao, "field 'tvKechengWengao'");
    target.tvKechengWengao = finder.castView(view, R.id.tv_kecheng_wengao, "field 'tvKechengWengao'");
    view = finder.findRequiredView(source, R.id.tv_shang_neirong, "field 'tvShangNeirong'");
    target.tvShangNeirong = finder.castView(view, R.id.tv_shang_neirong, "field 'tvShangNeirong'");
    view = finder.findRequiredView(source, R.id.tv_xia_neirong, "field 'tvXiaNeirong'");
    target.tvXiaNeirong = finder.castView(view, R.id.tv_xia_neirong, "field 'tvXiaNeirong'");
    view = finder.findRequiredView(source, R.id.tv_xiaxia_neirong, "field 'tvXiaxiaNeirong'");
    target.tvXiaxiaNeirong = finder.castView(view, R.id.tv_xiaxia_neirong, "field 'tvXiaxiaNeirong'");
    view = finder.findRequiredView(source, R.id.tv_xiaxiaxia_neirong, "field 'tvXiaxiaxiaNeirong'");
    target.tvXiaxiaxiaNeirong = finder.castView(view, R.id.tv_xiaxiaxia_neirong, "field 'tvXiaxiaxiaNeirong'");
    // castView converts the found view to the field's declared type, such as LinearLayout here and
    // HeadZoomScrollView next. A layout view of another class fails at this point with the quoted
    // description rather than later in the activity.
    view = finder.findRequiredView(source, R.id.sTopLayout, "field 'sTopLayout'");
    target.sTopLayout = finder.castView(view, R.id.sTopLayout, "field 'sTopLayout'");
    view = finder.findRequiredView(source, R.id.mNestedScroll, "field 'mNestedScroll'");
    target.mNestedScroll = finder.castView(view, R.id.mNestedScroll, "field 'mNestedScroll'");
    view = finder.findRequiredView(source, R.id.image_shoucang, "field 'imageShoucang' and method 'onViewClicked'");
    target.imageShoucang = finder.castView(view, R.id.image_shoucang, "field 'imageShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_dibu, "field 'relativeDibu'");
    target.relativeDibu = finder.castView(view, R.id.relative_dibu, "field 'relativeDibu'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.mBack, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.mBack, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'");
    target.imageLeft = finder.castView(view, R.id.image_left, "field 'imageLeft'");
    view = finder.findRequiredView(source, R.id.mRightLayout, "field 'mRightLayout'");
    target.mRightLayout = finder.castView(view, R.id.mRightLayout, "field 'mRightLayout'");
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_kecheng_wengao_shang, "field 'tvKechengWengaoShang'");
    target.tvKechengWengaoShang = finder.castView(view, R.id.tv_kecheng_wengao_shang, "field 'tvKechengWengaoShang'");
    view = finder.findRequiredView(source, R.id.image_kaishikaishi, "field 'imageKaishikaishi'");
    target.imageKaishikaishi = finder.castView(view, R.id.image_kaishikaishi, "field 'imageKaishikaishi'");
    view = finder.findRequiredView(source, R.id.image_fanhui, "field 'imageFanhui' and method 'onViewClicked'");
    target.imageFanhui = finder.castView(view, R.id.image_fanhui, "field 'imageFanhui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_study, "field 'tvStudy'");
    target.tvStudy = finder.castView(view, R.id.tv_study, "field 'tvStudy'");
    // content is the container that the activity fills at runtime with text and image views built
    // from the lesson body.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // This is the last clickable view. Its listener, like the other four, forwards to the same
    // onViewClicked method rather than to a handler of its own.
    view = finder.findRequiredView(source, R.id.image_share, "field 'imageShare' and method 'onViewClicked'");
    target.imageShare = finder.castView(view, R.id.image_share, "field 'imageShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears each bound field so the target stops referencing the views once it is unbound. The
   * listeners set in bind stay on the views themselves and are not removed here.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind assigned them, which makes it easy to check
    // that every bound field is also released when one is added or removed.
    target.imageBeijing1 = null;
    target.layoutPlayer = null;
    target.imageHuiyuan = null;
    target.tvVip = null;
    target.relativeVip = null;
    target.imageJiangbeijing = null;
    target.imageTouxiang = null;
    target.tvNeiTitle = null;
    target.tvKecheng = null;
    target.relativeJiangshu = null;
    target.imageBeijing = null;
    target.relativeJiangBeijng = null;
    target.tvKechengWengao = null;
    target.tvShangNeirong = null;
    target.tvXiaNeirong = null;
    target.tvXiaxiaNeirong = null;
    target.tvXiaxiaxiaNeirong = null;
    target.sTopLayout = null;
    target.mNestedScroll = null;
    target.imageShoucang = null;
    target.relativeDibu = null;
    target.imageBack = null;
    target.mBack = null;
    target.imageRight = null;
    target.imageLeft = null;
    target.mRightLayout = null;
    target.mToolbar = null;
    target.tvKechengWengaoShang = null;
    target.imageKaishikaishi = null;
    target.imageFanhui = null;
    target.tvStudy = null;
    target.content = null;
    target.imageShare = null;
  }
}
