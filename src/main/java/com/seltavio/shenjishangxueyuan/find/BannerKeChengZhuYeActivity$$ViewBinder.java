/*
 * Connects the views of the activity_ke_cheng_zhu_ye layout to BannerKeChengZhuYeActivity's
 * fields, and sends clicks on six of those views to its onViewClicked. bind looks up each view by
 * resource id through the Finder, casts it to the receiving field's type and stores it, so it can
 * only work once the layout is the activity's content view. unbind sets every field that bind
 * assigned back to null. The ids named here must exist in the layout and the field types must
 * match the views there: one missing id or wrong type stops bind, and no field after it is
 * assigned.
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
 * Generic over T, bounded by the activity, so bind and unbind can write the activity's
 * package-private view fields directly from this class in the same package.
 */
public class BannerKeChengZhuYeActivity$$ViewBinder<T extends BannerKeChengZhuYeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches for views; with ButterKnife.bind(this) in onCreate,
   * that is the activity itself. target is final because the click listeners created below capture
   * it. Every lookup is required: findRequiredView fails with an error quoting the description
   * string when the id is absent, and castView fails the same way when the view's class does not
   * fit the field, so binding stops at the first bad entry.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each plain binding has the same shape: find by id, cast to the field's declared type,
    // assign. The quoted description only feeds the error message.
    target.imageBeijing = finder.castView((View) finder.findRequiredView(source, R.id.image_beijing, "field 'imageBeijing'"), R.id.image_beijing, "field 'imageBeijing'");
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvNeirong = finder.castView((View) finder.findRequiredView(source, R.id.tv_neirong, "field 'tvNeirong'"), R.id.tv_neirong, "field 'tvNeirong'");
    target.imageXiangqingRight = finder.castView((View) finder.findRequiredView(source, R.id.image_xiangqing_right, "field 'imageXiangqingRight'"), R.id.image_xiangqing_right, "field 'imageXiangqingRight'");
    target.tvNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.relativeBeijing = finder.castView((View) finder.findRequiredView(source, R.id.relative_beijing, "field 'relativeBeijing'"), R.id.relative_beijing, "field 'relativeBeijing'");
    target.imageZhujianglaishi = finder.castView((View) finder.findRequiredView(source, R.id.image_zhujianglaishi, "field 'imageZhujianglaishi'"), R.id.image_zhujianglaishi, "field 'imageZhujianglaishi'");
    target.tvZhujiangTeacherTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhujiang_teacher_title, "field 'tvZhujiangTeacherTitle'"), R.id.tv_zhujiang_teacher_title, "field 'tvZhujiangTeacherTitle'");
    target.tvZhujiangNeirong = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhujiang_neirong, "field 'tvZhujiangNeirong'"), R.id.tv_zhujiang_neirong, "field 'tvZhujiangNeirong'");
    target.imageKechengliangdian = finder.castView((View) finder.findRequiredView(source, R.id.image_kechengliangdian, "field 'imageKechengliangdian'"), R.id.image_kechengliangdian, "field 'imageKechengliangdian'");
    target.tvKechengLiangdianTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_kecheng_liangdian_title, "field 'tvKechengLiangdianTitle'"), R.id.tv_kecheng_liangdian_title, "field 'tvKechengLiangdianTitle'");
    target.tvLiangdianOne = finder.castView((View) finder.findRequiredView(source, R.id.tv_liangdian_one, "field 'tvLiangdianOne'"), R.id.tv_liangdian_one, "field 'tvLiangdianOne'");
    target.tvLiangdianTwo = finder.castView((View) finder.findRequiredView(source, R.id.tv_liangdian_two, "field 'tvLiangdianTwo'"), R.id.tv_liangdian_two, "field 'tvLiangdianTwo'");
    target.tvLiangdianThree = finder.castView((View) finder.findRequiredView(source, R.id.tv_liangdian_three, "field 'tvLiangdianThree'"), R.id.tv_liangdian_three, "field 'tvLiangdianThree'");
    target.relativeJianjie = finder.castView((View) finder.findRequiredView(source, R.id.relative_jianjie, "field 'relativeJianjie'"), R.id.relative_jianjie, "field 'relativeJianjie'");
    target.imageKechengdagang = finder.castView((View) finder.findRequiredView(source, R.id.image_kechengdagang, "field 'imageKechengdagang'"), R.id.image_kechengdagang, "field 'imageKechengdagang'");
    target.tvKechengDagangTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_kecheng_dagang_title, "field 'tvKechengDagangTitle'"), R.id.tv_kecheng_dagang_title, "field 'tvKechengDagangTitle'");
    target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvShiting = finder.castView((View) finder.findRequiredView(source, R.id.tv_shiting, "field 'tvShiting'"), R.id.tv_shiting, "field 'tvShiting'");
    target.relativeShiting = finder.castView((View) finder.findRequiredView(source, R.id.relative_shiting, "field 'relativeShiting'"), R.id.relative_shiting, "field 'relativeShiting'");
    // Only the reference is stored here; the activity gives this RecyclerView its layout manager
    // and adapter once the outline reply with code 0 arrives.
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    // One local is reused for every view that is both a field and a click source, because the same
    // View object must get the listener after it is stored.
    View view;
    // The description names both the field and the method, so a missing id reports both bindings
    // in one message.
    view = finder.findRequiredView(source, R.id.tv_chakandagang, "field 'tvChakandagang' and method 'onViewClicked'");
    // castView receives the view already found, so the field and the listener below share one view
    // object.
    target.tvChakandagang = finder.castView(view, R.id.tv_chakandagang, "field 'tvChakandagang'");
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. doClick
    // passes the clicked view on, and onViewClicked chooses what to do from that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bindings go back to plain find, cast and assign until the next view that also takes a
    // click.
    target.tvGoumaiXuzhi = finder.castView((View) finder.findRequiredView(source, R.id.tv_goumai_xuzhi, "field 'tvGoumaiXuzhi'"), R.id.tv_goumai_xuzhi, "field 'tvGoumaiXuzhi'");
    target.tvXuzhiNeirong = finder.castView((View) finder.findRequiredView(source, R.id.tv_xuzhi_neirong, "field 'tvXuzhiNeirong'"), R.id.tv_xuzhi_neirong, "field 'tvXuzhiNeirong'");
    target.relativeBeijng = finder.castView((View) finder.findRequiredView(source, R.id.relative_beijng, "field 'relativeBeijng'"), R.id.relative_beijng, "field 'relativeBeijng'");
    target.sTopLayout = finder.castView((View) finder.findRequiredView(source, R.id.sTopLayout, "field 'sTopLayout'"), R.id.sTopLayout, "field 'sTopLayout'");
    // mNestedScroll is the HeadZoomScrollView whose scroll offset the activity's listener reads to
    // restyle the toolbar and the tab strip.
    target.mNestedScroll = finder.castView((View) finder.findRequiredView(source, R.id.mNestedScroll, "field 'mNestedScroll'"), R.id.mNestedScroll, "field 'mNestedScroll'");
    target.imageShiting = finder.castView((View) finder.findRequiredView(source, R.id.image_shiting, "field 'imageShiting'"), R.id.image_shiting, "field 'imageShiting'");
    target.tvMianfei = finder.castView((View) finder.findRequiredView(source, R.id.tv_mianfei, "field 'tvMianfei'"), R.id.tv_mianfei, "field 'tvMianfei'");
    target.imageHuiyuan = finder.castView((View) finder.findRequiredView(source, R.id.image_huiyuan, "field 'imageHuiyuan'"), R.id.image_huiyuan, "field 'imageHuiyuan'");
    target.tvHuiyuan = finder.castView((View) finder.findRequiredView(source, R.id.tv_huiyuan, "field 'tvHuiyuan'"), R.id.tv_huiyuan, "field 'tvHuiyuan'");
    // image_back and mBack each get their own listener, and onViewClicked finishes the activity
    // for either id.
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.mBack, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar parts are stored here, and the activity's scroll listener swaps the icons and
    // the title's visibility on them.
    target.tvToolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'"), R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.imageRight = finder.castView((View) finder.findRequiredView(source, R.id.image_right, "field 'imageRight'"), R.id.image_right, "field 'imageRight'");
    target.imageLeft = finder.castView((View) finder.findRequiredView(source, R.id.image_left, "field 'imageLeft'"), R.id.image_left, "field 'imageLeft'");
    target.mRightLayout = finder.castView((View) finder.findRequiredView(source, R.id.mRightLayout, "field 'mRightLayout'"), R.id.mRightLayout, "field 'mRightLayout'");
    // onCreate passes mToolbar to supportToolBar right after ButterKnife.bind, so the toolbar must
    // be found here for that call to get a view.
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
    target.tvZhujianglaoshi = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhujianglaoshi, "field 'tvZhujianglaoshi'"), R.id.tv_zhujianglaoshi, "field 'tvZhujianglaoshi'");
    target.imageZhujiangLaoshi = finder.castView((View) finder.findRequiredView(source, R.id.image_zhujiang_laoshi, "field 'imageZhujiangLaoshi'"), R.id.image_zhujiang_laoshi, "field 'imageZhujiangLaoshi'");
    // The id and the field both keep the spelling relaive. Renaming one side without the layout's
    // id makes this required lookup fail.
    view = finder.findRequiredView(source, R.id.relaive_zhujiang_teacher, "field 'relaiveZhujiangTeacher' and method 'onViewClicked'");
    target.relaiveZhujiangTeacher = finder.castView(view, R.id.relaive_zhujiang_teacher, "field 'relaiveZhujiangTeacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKechengliangdian = finder.castView((View) finder.findRequiredView(source, R.id.tv_kechengliangdian, "field 'tvKechengliangdian'"), R.id.tv_kechengliangdian, "field 'tvKechengliangdian'");
    target.imageKechengLiangdian = finder.castView((View) finder.findRequiredView(source, R.id.image_kecheng_liangdian, "field 'imageKechengLiangdian'"), R.id.image_kecheng_liangdian, "field 'imageKechengLiangdian'");
    // relativeKechengLiangdian and relativeKechengDagang, like relaiveZhujiangTeacher above, are
    // tab rows. onViewClicked highlights the matching tab and scrolls mNestedScroll when one is
    // tapped.
    view = finder.findRequiredView(source, R.id.relative_kecheng_liangdian, "field 'relativeKechengLiangdian' and method 'onViewClicked'");
    target.relativeKechengLiangdian = finder.castView(view, R.id.relative_kecheng_liangdian, "field 'relativeKechengLiangdian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvKechengdagang = finder.castView((View) finder.findRequiredView(source, R.id.tv_kechengdagang, "field 'tvKechengdagang'"), R.id.tv_kechengdagang, "field 'tvKechengdagang'");
    target.imageKechengDagang = finder.castView((View) finder.findRequiredView(source, R.id.image_kecheng_dagang, "field 'imageKechengDagang'"), R.id.image_kecheng_dagang, "field 'imageKechengDagang'");
    view = finder.findRequiredView(source, R.id.relative_kecheng_dagang, "field 'relativeKechengDagang' and method 'onViewClicked'");
    target.relativeKechengDagang = finder.castView(view, R.id.relative_kecheng_dagang, "field 'relativeKechengDagang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linearHuadong is the strip holding the three tab rows; the scroll listener hides it while
    // scrollY is at most half of relativeBeijing's height.
    target.linearHuadong = finder.castView((View) finder.findRequiredView(source, R.id.linear_huadong, "field 'linearHuadong'"), R.id.linear_huadong, "field 'linearHuadong'");
    target.tvLeixing = finder.castView((View) finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'"), R.id.tv_leixing, "field 'tvLeixing'");
    target.webview = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.relativeMianfeishiting = finder.castView((View) finder.findRequiredView(source, R.id.relative_mianfeishiting, "field 'relativeMianfeishiting'"), R.id.relative_mianfeishiting, "field 'relativeMianfeishiting'");
    target.relativeHuiyuanchangting = finder.castView((View) finder.findRequiredView(source, R.id.relative_huiyuanchangting, "field 'relativeHuiyuanchangting'"), R.id.relative_huiyuanchangting, "field 'relativeHuiyuanchangting'");
    target.relativeXiaShiting = finder.castView((View) finder.findRequiredView(source, R.id.relative_xia_shiting, "field 'relativeXiaShiting'"), R.id.relative_xia_shiting, "field 'relativeXiaShiting'");
    target.relativeJiarukejia = finder.castView((View) finder.findRequiredView(source, R.id.relative_jiarukejia, "field 'relativeJiarukejia'"), R.id.relative_jiarukejia, "field 'relativeJiarukejia'");
    target.relativeLijibofang = finder.castView((View) finder.findRequiredView(source, R.id.relative_lijibofang, "field 'relativeLijibofang'"), R.id.relative_lijibofang, "field 'relativeLijibofang'");
    target.relativeXiaQuanbuting = finder.castView((View) finder.findRequiredView(source, R.id.relative_xia_quanbuting, "field 'relativeXiaQuanbuting'"), R.id.relative_xia_quanbuting, "field 'relativeXiaQuanbuting'");
    // content is the LinearLayout that receives the TextViews the activity builds from the detail
    // reply's text entries.
    target.content = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.imageTouxiang = finder.castView((View) finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'"), R.id.image_touxiang, "field 'imageTouxiang'");
  }

  /**
   * Every field assigned in bind is cleared here, so the activity no longer holds its views. The
   * click listeners set in bind stay attached to the views themselves. A field added to bind also
   * needs a line here, or its view reference outlives unbind.
   */
  @Override public void unbind(T target) {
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
  }
}
