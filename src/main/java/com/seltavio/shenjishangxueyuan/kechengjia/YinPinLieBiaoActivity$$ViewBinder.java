/*
 * Binds the activity's layout views to its fields and wires its click handlers, using
 * ButterKnife's older Finder API. bind looks up each view by id in the source, casts it to the
 * field's type and stores it on the target. Five of the views also get a debouncing click
 * listener, and all five forward to the single target.onViewClicked, which tells them apart by
 * view id. unbind clears all 27 fields it set, and the click listeners stay on their views.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

/**
 * T is bounded by YinPinLieBiaoActivity so bind can write the package-private view fields and call
 * onViewClicked directly.
 */
public class YinPinLieBiaoActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.kechengjia.YinPinLieBiaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so a listener must be attached right after its own
    // lookup, before the next findRequiredView replaces the value.
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // missing from the source, so every view here must exist in the layout. castView then checks
    // that the view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'");
    target.tvTv = finder.castView(view, R.id.tv_tv, "field 'tvTv'");
    // The description names both the field and the method, so an error for a missing view says
    // that the click binding depends on it too.
    view = finder.findRequiredView(source, R.id.image_xiala, "field 'imageXiala' and method 'onViewClicked'");
    target.imageXiala = finder.castView(view, R.id.image_xiala, "field 'imageXiala'");
    // The listener goes on the same view object that castView stored in imageXiala. ButterKnife's
    // debouncing listener drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binder makes this same call with the clicked view, so the
        // activity must switch on view.getId() to tell the five sources apart.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daoxu, "field 'tvDaoxu' and method 'onViewClicked'");
    target.tvDaoxu = finder.castView(view, R.id.tv_daoxu, "field 'tvDaoxu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only relativeTitle is bound here, with no handler, so taps on the title bar reach no click
    // code from this binder.
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.tv_title_one, "field 'tvTitleOne'");
    target.tvTitleOne = finder.castView(view, R.id.tv_title_one, "field 'tvTitleOne'");
    view = finder.findRequiredView(source, R.id.tv_content_one, "field 'tvContentOne'");
    target.tvContentOne = finder.castView(view, R.id.tv_content_one, "field 'tvContentOne'");
    view = finder.findRequiredView(source, R.id.image_bofang_one, "field 'imageBofangOne'");
    target.imageBofangOne = finder.castView(view, R.id.image_bofang_one, "field 'imageBofangOne'");
    view = finder.findRequiredView(source, R.id.tv_bofang_one, "field 'tvBofangOne'");
    target.tvBofangOne = finder.castView(view, R.id.tv_bofang_one, "field 'tvBofangOne'");
    view = finder.findRequiredView(source, R.id.relative_bofang, "field 'relativeBofang'");
    target.relativeBofang = finder.castView(view, R.id.relative_bofang, "field 'relativeBofang'");
    // For each of the three rows, only the outer relative_one, relative_two or relative_three
    // container is clickable. The inner bofang views are bound for display only.
    view = finder.findRequiredView(source, R.id.relative_one, "field 'relativeOne' and method 'onViewClicked'");
    target.relativeOne = finder.castView(view, R.id.relative_one, "field 'relativeOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view_one, view_two and view_three lookups use a plain View field, so castView applies no
    // narrower type check to them.
    view = finder.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewOne = finder.castView(view, R.id.view_one, "field 'viewOne'");
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'tvTitleTwo'");
    target.tvTitleTwo = finder.castView(view, R.id.tv_title_two, "field 'tvTitleTwo'");
    view = finder.findRequiredView(source, R.id.tv_content_two, "field 'tvContentTwo'");
    target.tvContentTwo = finder.castView(view, R.id.tv_content_two, "field 'tvContentTwo'");
    view = finder.findRequiredView(source, R.id.image_bofang_two, "field 'imageBofangTwo'");
    target.imageBofangTwo = finder.castView(view, R.id.image_bofang_two, "field 'imageBofangTwo'");
    view = finder.findRequiredView(source, R.id.tv_bofang_two, "field 'tvBofangTwo'");
    target.tvBofangTwo = finder.castView(view, R.id.tv_bofang_two, "field 'tvBofangTwo'");
    view = finder.findRequiredView(source, R.id.relative_bofang_two, "field 'relativeBofangTwo'");
    target.relativeBofangTwo = finder.castView(view, R.id.relative_bofang_two, "field 'relativeBofangTwo'");
    view = finder.findRequiredView(source, R.id.relative_two, "field 'relativeTwo' and method 'onViewClicked'");
    target.relativeTwo = finder.castView(view, R.id.relative_two, "field 'relativeTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewTwo = finder.castView(view, R.id.view_two, "field 'viewTwo'");
    view = finder.findRequiredView(source, R.id.tv_title_three, "field 'tvTitleThree'");
    target.tvTitleThree = finder.castView(view, R.id.tv_title_three, "field 'tvTitleThree'");
    view = finder.findRequiredView(source, R.id.tv_content_three, "field 'tvContentThree'");
    target.tvContentThree = finder.castView(view, R.id.tv_content_three, "field 'tvContentThree'");
    view = finder.findRequiredView(source, R.id.image_bofang_three, "field 'imageBofangThree'");
    target.imageBofangThree = finder.castView(view, R.id.image_bofang_three, "field 'imageBofangThree'");
    view = finder.findRequiredView(source, R.id.tv_bofang_three, "field 'tvBofangThree'");
    target.tvBofangThree = finder.castView(view, R.id.tv_bofang_three, "field 'tvBofangThree'");
    view = finder.findRequiredView(source, R.id.relative_bofang_three, "field 'relativeBofangThree'");
    target.relativeBofangThree = finder.castView(view, R.id.relative_bofang_three, "field 'relativeBofangThree'");
    view = finder.findRequiredView(source, R.id.relative_three, "field 'relativeThree' and method 'onViewClicked'");
    target.relativeThree = finder.castView(view, R.id.relative_three, "field 'relativeThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.viewThree = finder.castView(view, R.id.view_three, "field 'viewThree'");
    // recyclerView and scrollview are bound last. The activity reads them in onCreate right after
    // ButterKnife.bind, so they must be set by the time bind returns.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
  }

  /**
   * Sets each field that bind assigned back to null, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.tvTv = null;
    target.imageXiala = null;
    target.tvDaoxu = null;
    target.relativeTitle = null;
    target.tvTitleOne = null;
    target.tvContentOne = null;
    target.imageBofangOne = null;
    target.tvBofangOne = null;
    target.relativeBofang = null;
    target.relativeOne = null;
    target.viewOne = null;
    target.tvTitleTwo = null;
    target.tvContentTwo = null;
    target.imageBofangTwo = null;
    target.tvBofangTwo = null;
    target.relativeBofangTwo = null;
    target.relativeTwo = null;
    target.viewTwo = null;
    target.tvTitleThree = null;
    target.tvContentThree = null;
    target.imageBofangThree = null;
    target.tvBofangThree = null;
    target.relativeBofangThree = null;
    target.relativeThree = null;
    target.viewThree = null;
    target.recyclerView = null;
    target.scrollview = null;
  }
}
