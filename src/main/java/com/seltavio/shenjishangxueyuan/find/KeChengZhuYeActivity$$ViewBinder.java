/*
 * Connects a course page activity's view fields to the views in its inflated layout and wires
 * seven of those views to one click handler. bind looks up each view by its resource id through
 * the supplied Finder, casts it to the field's declared type and stores it on the target. Binding
 * fails at the first id that is absent or of the wrong class. Seven of the lookups also attach a
 * debouncing click listener that forwards to target.onViewClicked. unbind sets every field bound
 * here back to null, so it is meant to follow bind on the same target.
 */
package com.seltavio.shenjishangxueyuan.find;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.utils.HeadZoomScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * T must be KeChengZhuYeActivity or a subclass, which lets this binder write the activity's view
 * fields directly. Those fields therefore cannot be private, and this class sits in the same
 * package so that package-private fields are visible to it.
 */
public class KeChengZhuYeActivity$$ViewBinder<T extends KeChengZhuYeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per target, after the layout holding all these ids is in place; source is whatever
   * root the Finder searches in. Every lookup is required: findRequiredView throws when an id is
   * not found, and castView throws when the found view is not the declared class, each with the
   * quoted description in its message. So a layout missing any one of these sixty ids aborts
   * binding partway, with earlier fields already set and later ones left untouched.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the raw found view for the seven entries that need both a field and a listener. Each
    // such lookup overwrites it, so its listener must be attached before the next reassignment.
    View view;
    // Plain field bindings all follow one pattern: find by id, then cast to the field's type,
    // passing the same id and description so a failure message names the field.
    target.imageBeijing = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_beijing, "field 'imageBeijing'"), R.id.image_beijing, "field 'imageBeijing'");
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvNeirong = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_neirong, "field 'tvNeirong'"), R.id.tv_neirong, "field 'tvNeirong'");
    target.imageXiangqingRight = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_xiangqing_right, "field 'imageXiangqingRight'"), R.id.image_xiangqing_right, "field 'imageXiangqingRight'");
    target.tvNumber = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.relativeBeijing = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_beijing, "field 'relativeBeijing'"), R.id.relative_beijing, "field 'relativeBeijing'");
    target.imageZhujianglaishi = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_zhujianglaishi, "field 'imageZhujianglaishi'"), R.id.image_zhujianglaishi, "field 'imageZhujianglaishi'");
    target.tvZhujiangTeacherTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zhujiang_teacher_title, "field 'tvZhujiangTeacherTitle'"), R.id.tv_zhujiang_teacher_title, "field 'tvZhujiangTeacherTitle'");
    target.tvZhujiangNeirong = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zhujiang_neirong, "field 'tvZhujiangNeirong'"), R.id.tv_zhujiang_neirong, "field 'tvZhujiangNeirong'");
    target.imageKechengliangdian = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_kechengliangdian, "field 'imageKechengliangdian'"), R.id.image_kechengliangdian, "field 'imageKechengliangdian'");
    target.tvKechengLiangdianTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_kecheng_liangdian_title, "field 'tvKechengLiangdianTitle'"), R.id.tv_kecheng_liangdian_title, "field 'tvKechengLiangdianTitle'");
    target.tvLiangdianOne = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_liangdian_one, "field 'tvLiangdianOne'"), R.id.tv_liangdian_one, "field 'tvLiangdianOne'");
    target.tvLiangdianTwo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_liangdian_two, "field 'tvLiangdianTwo'"), R.id.tv_liangdian_two, "field 'tvLiangdianTwo'");
    target.tvLiangdianThree = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_liangdian_three, "field 'tvLiangdianThree'"), R.id.tv_liangdian_three, "field 'tvLiangdianThree'");
    target.relativeJianjie = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_jianjie, "field 'relativeJianjie'"), R.id.relative_jianjie, "field 'relativeJianjie'");
    target.imageKechengdagang = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_kechengdagang, "field 'imageKechengdagang'"), R.id.image_kechengdagang, "field 'imageKechengdagang'");
    target.tvKechengDagangTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_kecheng_dagang_title, "field 'tvKechengDagangTitle'"), R.id.tv_kecheng_dagang_title, "field 'tvKechengDagangTitle'");
    target.tvContent = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvTime = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvShiting = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_shiting, "field 'tvShiting'"), R.id.tv_shiting, "field 'tvShiting'");
    target.relativeShiting = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_shiting, "field 'relativeShiting'"), R.id.relative_shiting, "field 'relativeShiting'");
    // The RecyclerView is only stored here; no adapter or layout manager is set in this binder, so
    // the activity supplies them after binding.
    target.recyclerView = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // The description names both the field and the click method, so an error for a missing
    // tv_chakandagang reports that both bindings depend on this one id.
    view = finder.findRequiredView(source, R.id.tv_chakandagang, "field 'tvChakandagang' and method 'onViewClicked'");
    target.tvChakandagang = (TextView) finder.castView(view, R.id.tv_chakandagang, "field 'tvChakandagang'");
    // DebouncingOnClickListener drops a click that arrives before the previously accepted click's
    // re-enable has run on the main thread. That gate is shared among all these listeners, so two
    // fast taps on two different bound views trigger only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is captured by the anonymous listener, which is why the bind parameter is
        // declared final. The clicked view is passed through unchanged, so for example
        // onViewClicked receives the tv_chakandagang view itself and must tell the seven sources
        // apart from v.
        target.onViewClicked(v);
      }
    });
    target.tvGoumaiXuzhi = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_goumai_xuzhi, "field 'tvGoumaiXuzhi'"), R.id.tv_goumai_xuzhi, "field 'tvGoumaiXuzhi'");
    target.tvXuzhiNeirong = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_xuzhi_neirong, "field 'tvXuzhiNeirong'"), R.id.tv_xuzhi_neirong, "field 'tvXuzhiNeirong'");
    target.relativeBeijng = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_beijng, "field 'relativeBeijng'"), R.id.relative_beijng, "field 'relativeBeijng'");
    target.sTopLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.sTopLayout, "field 'sTopLayout'"), R.id.sTopLayout, "field 'sTopLayout'");
    // The cast ties this id to HeadZoomScrollView or a subclass in the layout; a plain scroll view
    // with this id would make castView throw.
    target.mNestedScroll = (HeadZoomScrollView) finder.castView(finder.findRequiredView(source, R.id.mNestedScroll, "field 'mNestedScroll'"), R.id.mNestedScroll, "field 'mNestedScroll'");
    target.imageShiting = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_shiting, "field 'imageShiting'"), R.id.image_shiting, "field 'imageShiting'");
    target.tvMianfei = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_mianfei, "field 'tvMianfei'"), R.id.tv_mianfei, "field 'tvMianfei'");
    target.imageHuiyuan = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_huiyuan, "field 'imageHuiyuan'"), R.id.image_huiyuan, "field 'imageHuiyuan'");
    target.tvHuiyuan = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_huiyuan, "field 'tvHuiyuan'"), R.id.tv_huiyuan, "field 'tvHuiyuan'");
    // imageBack and mBack, bound next, both forward to the same onViewClicked, so the handler gets
    // only the clicked view to know which one fired.
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = (ImageView) finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = (LinearLayout) finder.castView(view, R.id.mBack, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    // imageRight receives a listener, while imageLeft, bound just after, is only stored and gets
    // no click handling from this binder.
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = (ImageView) finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageLeft = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'"), R.id.image_left, "field 'imageLeft'");
    target.mRightLayout = (FrameLayout) finder.castView(finder.findRequiredView(source, R.id.mRightLayout, "field 'mRightLayout'"), R.id.mRightLayout, "field 'mRightLayout'");
    // The cast expects the support-library Toolbar, matching the android.support.v7 import; a
    // framework Toolbar in the layout would fail it.
    target.mToolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
    target.tvZhujianglaoshi = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_zhujianglaoshi, "field 'tvZhujianglaoshi'"), R.id.tv_zhujianglaoshi, "field 'tvZhujianglaoshi'");
    target.imageZhujiangLaoshi = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_zhujiang_laoshi, "field 'imageZhujiangLaoshi'"), R.id.image_zhujiang_laoshi, "field 'imageZhujiangLaoshi'");
    // The container, not the text and image bound just above it, carries the listener, so
    // onViewClicked receives this container as v for the clicks it handles.
    view = finder.findRequiredView(source, R.id.relaive_zhujiang_teacher, "field 'relaiveZhujiangTeacher' and method 'onViewClicked'");
    target.relaiveZhujiangTeacher = (RelativeLayout) finder.castView(view, R.id.relaive_zhujiang_teacher, "field 'relaiveZhujiangTeacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKechengliangdian = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_kechengliangdian, "field 'tvKechengliangdian'"), R.id.tv_kechengliangdian, "field 'tvKechengliangdian'");
    target.imageKechengLiangdian = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_kecheng_liangdian, "field 'imageKechengLiangdian'"), R.id.image_kecheng_liangdian, "field 'imageKechengLiangdian'");
    // Same row pattern as the teacher container: the two children above are plain fields and only
    // the surrounding layout forwards clicks.
    view = finder.findRequiredView(source, R.id.relative_kecheng_liangdian, "field 'relativeKechengLiangdian' and method 'onViewClicked'");
    target.relativeKechengLiangdian = (RelativeLayout) finder.castView(view, R.id.relative_kecheng_liangdian, "field 'relativeKechengLiangdian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKechengdagang = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_kechengdagang, "field 'tvKechengdagang'"), R.id.tv_kechengdagang, "field 'tvKechengdagang'");
    target.imageKechengDagang = (ImageView) finder.castView(finder.findRequiredView(source, R.id.image_kecheng_dagang, "field 'imageKechengDagang'"), R.id.image_kecheng_dagang, "field 'imageKechengDagang'");
    // Third and last row container with a listener, completing the seven views that call
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.relative_kecheng_dagang, "field 'relativeKechengDagang' and method 'onViewClicked'");
    target.relativeKechengDagang = (RelativeLayout) finder.castView(view, R.id.relative_kecheng_dagang, "field 'relativeKechengDagang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining twelve bindings attach no listeners; these views are only stored, and any
    // reaction to them is set up outside bind.
    target.linearHuadong = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_huadong, "field 'linearHuadong'"), R.id.linear_huadong, "field 'linearHuadong'");
    target.tvLeixing = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'"), R.id.tv_leixing, "field 'tvLeixing'");
    // Storing the WebView does not configure it; its settings and the content it loads are left to
    // the activity.
    target.webview = (WebView) finder.castView(finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.relativeMianfeishiting = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_mianfeishiting, "field 'relativeMianfeishiting'"), R.id.relative_mianfeishiting, "field 'relativeMianfeishiting'");
    target.relativeHuiyuanchangting = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_huiyuanchangting, "field 'relativeHuiyuanchangting'"), R.id.relative_huiyuanchangting, "field 'relativeHuiyuanchangting'");
    target.relativeXiaShiting = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_xia_shiting, "field 'relativeXiaShiting'"), R.id.relative_xia_shiting, "field 'relativeXiaShiting'");
    target.relativeJiarukejia = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_jiarukejia, "field 'relativeJiarukejia'"), R.id.relative_jiarukejia, "field 'relativeJiarukejia'");
    target.relativeLijibofang = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_lijibofang, "field 'relativeLijibofang'"), R.id.relative_lijibofang, "field 'relativeLijibofang'");
    target.relativeXiaQuanbuting = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.relative_xia_quanbuting, "field 'relativeXiaQuanbuting'"), R.id.relative_xia_quanbuting, "field 'relativeXiaQuanbuting'");
    target.content = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    // RoundedImageView comes from the makeramen library, and the layout must declare that class
    // for this id for the cast to succeed.
    target.imageTouxiang = (RoundedImageView) finder.castView(finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'"), R.id.image_touxiang, "field 'imageTouxiang'");
    // Last lookup; reaching the end of bind means all sixty fields are non-null and the seven
    // click listeners are attached.
    target.rlMainContent = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_main_content, "field 'rlMainContent'"), R.id.rl_main_content, "field 'rlMainContent'");
  }

  /**
   * Undoes bind by nulling each of the sixty fields, dropping the activity's references to its
   * views. The click listeners set in bind stay on the views, each still holding target, and are
   * not removed here.
   */
  @Override
  public void unbind(T target) {
    // Order mirrors bind. Since nothing is looked up, unbind cannot fail for a missing view, and
    // calling it twice just writes null again.
    target.imageBeijing = null;
    target.tvTitle = null;
    target.tvNeirong = null;
    target.imageXiangqingRight = null;
    target.tvNumber = null;
    target.relativeBeijing = null;
    target.imageZhujianglaishi = null;
    target.tvZhujiangTeacherTitle = null;
    target.tvZhujiangNeirong = null;
    target.imageKechengliangdian = null;
    target.tvKechengLiangdianTitle = null;
    target.tvLiangdianOne = null;
    target.tvLiangdianTwo = null;
    target.tvLiangdianThree = null;
    target.relativeJianjie = null;
    target.imageKechengdagang = null;
    target.tvKechengDagangTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvShiting = null;
    target.relativeShiting = null;
    target.recyclerView = null;
    target.tvChakandagang = null;
    target.tvGoumaiXuzhi = null;
    target.tvXuzhiNeirong = null;
    target.relativeBeijng = null;
    target.sTopLayout = null;
    target.mNestedScroll = null;
    target.imageShiting = null;
    target.tvMianfei = null;
    target.imageHuiyuan = null;
    target.tvHuiyuan = null;
    target.imageBack = null;
    target.mBack = null;
    target.tvToolbarTitle = null;
    target.imageRight = null;
    target.imageLeft = null;
    target.mRightLayout = null;
    target.mToolbar = null;
    target.tvZhujianglaoshi = null;
    target.imageZhujiangLaoshi = null;
    target.relaiveZhujiangTeacher = null;
    target.tvKechengliangdian = null;
    target.imageKechengLiangdian = null;
    target.relativeKechengLiangdian = null;
    target.tvKechengdagang = null;
    target.imageKechengDagang = null;
    target.relativeKechengDagang = null;
    target.linearHuadong = null;
    target.tvLeixing = null;
    target.webview = null;
    target.relativeMianfeishiting = null;
    target.relativeHuiyuanchangting = null;
    target.relativeXiaShiting = null;
    target.relativeJiarukejia = null;
    target.relativeLijibofang = null;
    target.relativeXiaQuanbuting = null;
    target.content = null;
    target.imageTouxiang = null;
    target.rlMainContent = null;
  }
}
