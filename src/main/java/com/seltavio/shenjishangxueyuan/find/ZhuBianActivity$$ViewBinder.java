/*
 * Binds the twenty view fields of ZhuBianActivity to views in its inflated layout and sends clicks
 * on five of them to the activity's single onViewClicked method. bind looks up each view by
 * resource id through ButterKnife's Finder, casts it to the field's declared type and stores it on
 * the target. For the clickable views it also attaches a debouncing listener to the view it found.
 * unbind sets the same fields back to null. The activity calls bind right after setContentView, so
 * every id must exist in that layout by then.
 */
package com.seltavio.shenjishangxueyuan.find;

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

/**
 * The generic bound lets the same binder serve ZhuBianActivity and any subclass of it, since it
 * only touches fields that subclasses inherit.
 */
public class ZhuBianActivity$$ViewBinder<T extends ZhuBianActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The description string names the field, so a missing view or a view of the wrong type
    // reports which field failed instead of failing silently with a null.
    target.tvTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'"), R.id.tv_tv, "field 'tvTv'");
    // This local is reused for every view that also gets a click listener, because the listener
    // has to be attached to the exact view instance that was looked up.
    View view;
    view = finder.findRequiredView(source, R.id.image_xiala, "field 'imageXiala' and method 'onViewClicked'");
    target.imageXiala = (ImageView) finder.castView(view, R.id.image_xiala, "field 'imageXiala'");
    // ButterKnife's debouncing listener ignores further clicks until the reset it posts to the
    // main thread has run, so a fast double tap delivers only one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method, and onViewClicked tells them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
    target.tvTitleContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_content, "field 'tvTitleContent'"), R.id.tv_title_content, "field 'tvTitleContent'");
    target.relativeTupian = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_tupian, "field 'relativeTupian'"), R.id.relative_tupian, "field 'relativeTupian'");
    view = finder.findRequiredView(source, R.id.image_fenxiang, "field 'imageFenxiang' and method 'onViewClicked'");
    target.imageFenxiang = (ImageView) finder.castView(view, R.id.image_fenxiang, "field 'imageFenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'"), R.id.relative_title, "field 'relativeTitle'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvNeiTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nei_title, "field 'tvNeiTitle'"), R.id.tv_nei_title, "field 'tvNeiTitle'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    // The whole relative layout is clickable, not just a child button, so a tap anywhere in that
    // row reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.relative, "field 'relative' and method 'onViewClicked'");
    target.relative = (RelativeLayout) finder.castView(view, R.id.relative, "field 'relative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.scrollview = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.tv_jinru_kecheng, "field 'tvJinruKecheng' and method 'onViewClicked'");
    target.tvJinruKecheng = (TextView) finder.castView(view, R.id.tv_jinru_kecheng, "field 'tvJinruKecheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_shoucang, "field 'imageShoucang' and method 'onViewClicked'");
    target.imageShoucang = (ImageView) finder.castView(view, R.id.image_shoucang, "field 'imageShoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relativeDibu = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_dibu, "field 'relativeDibu'"), R.id.relative_dibu, "field 'relativeDibu'");
    // The cast needs the layout to declare a RoundedImageView for this id; a plain ImageView there
    // would fail the type check in castView.
    target.imageTouxiang = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'"), R.id.image_touxiang, "field 'imageTouxiang'");
    target.content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.imageTitleTouxiang = (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_title_touxiang, "field 'imageTitleTouxiang'"), R.id.image_title_touxiang, "field 'imageTitleTouxiang'");
    target.rlMainContent = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_main_content, "field 'rlMainContent'"), R.id.rl_main_content, "field 'rlMainContent'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views, and they drop
   * their reference once the views themselves are released.
   */
  @Override
  public void unbind(T target) {
    target.tvTv = null;
    target.imageXiala = null;
    target.tvTitleTitle = null;
    target.tvTitleContent = null;
    target.relativeTupian = null;
    target.imageFenxiang = null;
    target.relativeTitle = null;
    target.tvTitle = null;
    target.tvNeiTitle = null;
    target.tvTime = null;
    target.relative = null;
    target.tvContent = null;
    target.scrollview = null;
    target.tvJinruKecheng = null;
    target.imageShoucang = null;
    target.relativeDibu = null;
    target.imageTouxiang = null;
    target.content = null;
    target.imageTitleTouxiang = null;
    target.rlMainContent = null;
  }
}
