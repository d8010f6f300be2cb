/*
 * Connects KeChengJieShaoActivity to its inflated layout. bind looks up each view by resource id,
 * casts it to the field's declared type and stores it on the activity. It also attaches click
 * forwarding to four of those views: image_xiala, tv_gengduo_kecheng, image_touxiang and
 * image_fenxiang. All four route to the single target.onViewClicked(View), which tells them apart
 * by view id. unbind clears every field that bind sets, so a new bound field has to be added to
 * both methods.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class KeChengJieShaoActivity$$ViewBinder<T extends KeChengJieShaoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is what the finder searches; when ButterKnife.bind is given an activity, that is the
     * activity itself. findRequiredView throws if the id is absent from the layout, and castView
     * throws if the view is not of the field's type. The quoted descriptions only appear in those
     * error messages, so a layout mismatch shows up as an exception during bind rather than as a
     * null field later.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'"), R.id.tv_tv, "field 'tvTv'");
        // A view that also gets a click handler is looked up once into a local, so the same
        // instance is both stored and given the listener. Its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.image_xiala, "field 'imageXiala' and method 'onViewClicked'");
        target.imageXiala = (ImageView) finder.castView(view, R.id.image_xiala, "field 'imageXiala'");
        // ButterKnife's debouncing listener drops repeated clicks that arrive before it re-enables
        // clicks. doClick passes the clicked view itself, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relativeTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'"), R.id.relative_title, "field 'relativeTitle'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvJieshi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jieshi, "field 'tvJieshi'"), R.id.tv_jieshi, "field 'tvJieshi'");
        target.tvJiangshu = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_jiangshu, "field 'tvJiangshu'"), R.id.tv_jiangshu, "field 'tvJiangshu'");
        target.relativeXinxi = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_xinxi, "field 'relativeXinxi'"), R.id.relative_xinxi, "field 'relativeXinxi'");
        target.tvZhujiangTeacher = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhujiang_teacher, "field 'tvZhujiangTeacher'"), R.id.tv_zhujiang_teacher, "field 'tvZhujiangTeacher'");
        target.tvZhujiangNeirong = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zhujiang_neirong, "field 'tvZhujiangNeirong'"), R.id.tv_zhujiang_neirong, "field 'tvZhujiangNeirong'");
        target.tvKechengLiangdian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_kecheng_liangdian, "field 'tvKechengLiangdian'"), R.id.tv_kecheng_liangdian, "field 'tvKechengLiangdian'");
        target.tvLiangdianOne = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_liangdian_one, "field 'tvLiangdianOne'"), R.id.tv_liangdian_one, "field 'tvLiangdianOne'");
        target.tvLiangdianTwo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_liangdian_two, "field 'tvLiangdianTwo'"), R.id.tv_liangdian_two, "field 'tvLiangdianTwo'");
        target.tvLiangdianThree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_liangdian_three, "field 'tvLiangdianThree'"), R.id.tv_liangdian_three, "field 'tvLiangdianThree'");
        target.relativeJianjie = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_jianjie, "field 'relativeJianjie'"), R.id.relative_jianjie, "field 'relativeJianjie'");
        // No castView here, because the field is declared as a plain View and needs no narrowing.
        target.viewJianjie = (View) finder.findRequiredView(source, R.id.view_jianjie, "field 'viewJianjie'");
        target.tvKechengdagang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_kechengdagang, "field 'tvKechengdagang'"), R.id.tv_kechengdagang, "field 'tvKechengdagang'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_gengduo_kecheng, "field 'tvGengduoKecheng' and method 'onViewClicked'");
        target.tvGengduoKecheng = (TextView) finder.castView(view2, R.id.tv_gengduo_kecheng, "field 'tvGengduoKecheng'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollview = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
        target.tvLeixing = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_leixing, "field 'tvLeixing'"), R.id.tv_leixing, "field 'tvLeixing'");
        target.content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
        // The field type is RoundedImageView, so the layout must declare that class under
        // image_touxiang, or the cast fails during bind.
        View view3 = (View) finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang' and method 'onViewClicked'");
        target.imageTouxiang = (RoundedImageView) finder.castView(view3, R.id.image_touxiang, "field 'imageTouxiang'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.image_fenxiang, "field 'imageFenxiang' and method 'onViewClicked'");
        target.imageFenxiang = (ImageView) finder.castView(view4, R.id.image_fenxiang, "field 'imageFenxiang'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the same 23 fields so the activity stops referencing the views. The click listeners
     * set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvTv = null;
        target.imageXiala = null;
        target.relativeTitle = null;
        target.tvTitle = null;
        target.tvJieshi = null;
        target.tvJiangshu = null;
        target.relativeXinxi = null;
        target.tvZhujiangTeacher = null;
        target.tvZhujiangNeirong = null;
        target.tvKechengLiangdian = null;
        target.tvLiangdianOne = null;
        target.tvLiangdianTwo = null;
        target.tvLiangdianThree = null;
        target.relativeJianjie = null;
        target.viewJianjie = null;
        target.tvKechengdagang = null;
        target.recyclerView = null;
        target.tvGengduoKecheng = null;
        target.scrollview = null;
        target.tvLeixing = null;
        target.content = null;
        target.imageTouxiang = null;
        target.imageFenxiang = null;
    }
}
