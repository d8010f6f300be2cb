/*
 * Connects KeChengJiaXiangQingActivity to its inflated layout. bind looks up each view by resource
 * id in source, casts it to the type of the matching field and stores it on the target. unbind
 * sets those same fields back to null, in the same order. Ten of the views also get a click
 * listener, and every listener forwards to the one target method onViewClicked, which tells the
 * views apart by id. bind has to run after the layout is set and before any code reads the fields,
 * and the first missing id stops all later lookups.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.support.v7.widget.RecyclerView;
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Writes the activity's fields directly, so it must stay in the activity's package and the bound
 * fields must not be private; T is bounded by the activity so those fields are visible.
 */
public class KeChengJiaXiangQingActivity$$ViewBinder<T extends KeChengJiaXiangQingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // source is where views are searched; when the activity binds itself it is the activity, so
    // ids resolve against its content view. One local view is reused for every lookup.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field, and any bound method, in that error message.
    view = finder.findRequiredView(source, R.id.image_beijing, "field 'imageBeijing'");
    // castView checks the found view against the field's declared type, here ImageView, and
    // reports a mismatch using the same description.
    target.imageBeijing = finder.castView(view, R.id.image_beijing, "field 'imageBeijing'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The description names both the field and onViewClicked because this view is stored on the
    // target and also receives a click listener below.
    view = finder.findRequiredView(source, R.id.image_xiangqing_right, "field 'imageXiangqingRight' and method 'onViewClicked'");
    target.imageXiangqingRight = finder.castView(view, R.id.image_xiangqing_right, "field 'imageXiangqingRight'");
    // DebouncingOnClickListener drops a click that follows too closely on one still being handled
    // and otherwise calls doClick. onViewClicked adds its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view so onViewClicked can switch on its id. target is the final
        // parameter captured here, so each listener keeps the activity reachable for as long as
        // the view holds the listener.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_beijing, "field 'relativeBeijing'");
    target.relativeBeijing = finder.castView(view, R.id.relative_beijing, "field 'relativeBeijing'");
    view = finder.findRequiredView(source, R.id.tv_zonggong_jiangshu, "field 'tvZonggongJiangshu'");
    target.tvZonggongJiangshu = finder.castView(view, R.id.tv_zonggong_jiangshu, "field 'tvZonggongJiangshu'");
    // The in-page order toggle label is the second view wired to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_bofang, "field 'tvBofang' and method 'onViewClicked'");
    target.tvBofang = finder.castView(view, R.id.tv_bofang, "field 'tvBofang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_jiangshu, "field 'relativeJiangshu'");
    target.relativeJiangshu = finder.castView(view, R.id.relative_jiangshu, "field 'relativeJiangshu'");
    // Fields typed as plain View need no castView, since any found view already is a View.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    // The next seven lookups fill the first of four rows of the same shape: two TextViews, an
    // ImageView, a TextView, two RelativeLayouts and a plain View. The rows named Two, Three and
    // Four repeat the same seven lookups in the same order.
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
    // The outer RelativeLayout of each row, not the text or icon inside it, is the view that
    // receives the click listener.
    view = finder.findRequiredView(source, R.id.relative_one, "field 'relativeOne' and method 'onViewClicked'");
    target.relativeOne = finder.castView(view, R.id.relative_one, "field 'relativeOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewOne = view;
    // Second row; only its outer container, relative_two, gets a listener.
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.viewTwo = view;
    // Third row, with the same lookups and a listener on relative_three.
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    target.viewThree = view;
    // Fourth row, with the same lookups and a listener on relative_four.
    view = finder.findRequiredView(source, R.id.tv_title_four, "field 'tvTitleFour'");
    target.tvTitleFour = finder.castView(view, R.id.tv_title_four, "field 'tvTitleFour'");
    view = finder.findRequiredView(source, R.id.tv_content_four, "field 'tvContentFour'");
    target.tvContentFour = finder.castView(view, R.id.tv_content_four, "field 'tvContentFour'");
    view = finder.findRequiredView(source, R.id.image_bofang_four, "field 'imageBofangFour'");
    target.imageBofangFour = finder.castView(view, R.id.image_bofang_four, "field 'imageBofangFour'");
    view = finder.findRequiredView(source, R.id.tv_bofang_four, "field 'tvBofangFour'");
    target.tvBofangFour = finder.castView(view, R.id.tv_bofang_four, "field 'tvBofangFour'");
    view = finder.findRequiredView(source, R.id.relative_bofang_four, "field 'relativeBofangFour'");
    target.relativeBofangFour = finder.castView(view, R.id.relative_bofang_four, "field 'relativeBofangFour'");
    view = finder.findRequiredView(source, R.id.relative_four, "field 'relativeFour' and method 'onViewClicked'");
    target.relativeFour = finder.castView(view, R.id.relative_four, "field 'relativeFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.view_four, "field 'viewFour'");
    target.viewFour = view;
    // recyclerView is the list that the activity fills from its lesson requests.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.relative_beijng, "field 'relativeBeijng'");
    target.relativeBeijng = finder.castView(view, R.id.relative_beijng, "field 'relativeBeijng'");
    view = finder.findRequiredView(source, R.id.sTopLayout, "field 'sTopLayout'");
    target.sTopLayout = finder.castView(view, R.id.sTopLayout, "field 'sTopLayout'");
    // castView checks against HeadZoomScrollView, the app's own scroll view type. A layout that
    // uses a different scroll class for this id fails at this point.
    view = finder.findRequiredView(source, R.id.mNestedScroll, "field 'mNestedScroll'");
    target.mNestedScroll = finder.castView(view, R.id.mNestedScroll, "field 'mNestedScroll'");
    // image_back is wired to onViewClicked, where its case finishes the screen.
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mBack is bound as a LinearLayout but gets no listener here.
    view = finder.findRequiredView(source, R.id.mBack, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.mBack, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // onViewClicked has no case for image_left or for the four row containers, so clicks on them
    // pass the debounce and the fast-click check and then do nothing.
    view = finder.findRequiredView(source, R.id.image_left, "field 'imageLeft' and method 'onViewClicked'");
    target.imageLeft = finder.castView(view, R.id.image_left, "field 'imageLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mRightLayout and mToolbar are plain lookups. The activity hands mToolbar to its toolbar
    // setup right after bind returns, so that setup sees a non-null toolbar.
    view = finder.findRequiredView(source, R.id.mRightLayout, "field 'mRightLayout'");
    target.mRightLayout = finder.castView(view, R.id.mRightLayout, "field 'mRightLayout'");
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    // These views with the Shang suffix duplicate the count bar and its order toggle. The activity
    // shows one copy or the other depending on scroll offset.
    view = finder.findRequiredView(source, R.id.tv_zonggong_jiangshu_shang, "field 'tvZonggongJiangshuShang'");
    target.tvZonggongJiangshuShang = finder.castView(view, R.id.tv_zonggong_jiangshu_shang, "field 'tvZonggongJiangshuShang'");
    // The pinned order toggle label is wired like tv_bofang, and onViewClicked handles the two in
    // separate cases.
    view = finder.findRequiredView(source, R.id.tv_bofang_shang, "field 'tvBofangShang' and method 'onViewClicked'");
    target.tvBofangShang = finder.castView(view, R.id.tv_bofang_shang, "field 'tvBofangShang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_jiangshu_shang, "field 'relativeJiangshuShang'");
    target.relativeJiangshuShang = finder.castView(view, R.id.relative_jiangshu_shang, "field 'relativeJiangshuShang'");
    view = finder.findRequiredView(source, R.id.view_shang, "field 'viewShang'");
    target.viewShang = view;
    // castView checks against RoundedImageView from the roundedimageview library.
    view = finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'");
    target.imageTouxiang = finder.castView(view, R.id.image_touxiang, "field 'imageTouxiang'");
    view = finder.findRequiredView(source, R.id.tv_yinpin, "field 'tvYinpin'");
    target.tvYinpin = finder.castView(view, R.id.tv_yinpin, "field 'tvYinpin'");
    view = finder.findRequiredView(source, R.id.tv_study, "field 'tvStudy'");
    target.tvStudy = finder.castView(view, R.id.tv_study, "field 'tvStudy'");
    // There are four order icons, two per copy of the toggle. The activity swaps their visibility
    // when the order changes.
    view = finder.findRequiredView(source, R.id.image_bofang_dao, "field 'imageBofangDao'");
    target.imageBofangDao = finder.castView(view, R.id.image_bofang_dao, "field 'imageBofangDao'");
    view = finder.findRequiredView(source, R.id.image_bofang_zheng, "field 'imageBofangZheng'");
    target.imageBofangZheng = finder.castView(view, R.id.image_bofang_zheng, "field 'imageBofangZheng'");
    view = finder.findRequiredView(source, R.id.image_shang_bofang_daoxu, "field 'imageShangBofangDaoxu'");
    target.imageShangBofangDaoxu = finder.castView(view, R.id.image_shang_bofang_daoxu, "field 'imageShangBofangDaoxu'");
    view = finder.findRequiredView(source, R.id.image_shang_bofang_zhengxu, "field 'imageShangBofangZhengxu'");
    target.imageShangBofangZhengxu = finder.castView(view, R.id.image_shang_bofang_zhengxu, "field 'imageShangBofangZhengxu'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    // rlMainContent is the container the activity covers with its loading skeleton, so it must be
    // bound before that skeleton is shown.
    view = finder.findRequiredView(source, R.id.rl_main_content, "field 'rlMainContent'");
    target.rlMainContent = finder.castView(view, R.id.rl_main_content, "field 'rlMainContent'");
  }

  @Override
  public void unbind(T target) {
    target.imageBeijing = null;
    target.tvTitle = null;
    target.tvName = null;
    target.imageXiangqingRight = null;
    target.relativeBeijing = null;
    target.tvZonggongJiangshu = null;
    target.tvBofang = null;
    target.relativeJiangshu = null;
    // Each field assigned in bind has a line here. A field added to bind without a matching line
    // keeps its view reference after unbind.
    target.view = null;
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
    target.tvTitleFour = null;
    target.tvContentFour = null;
    target.imageBofangFour = null;
    target.tvBofangFour = null;
    target.relativeBofangFour = null;
    target.relativeFour = null;
    target.viewFour = null;
    target.recyclerView = null;
    target.relativeBeijng = null;
    target.sTopLayout = null;
    target.mNestedScroll = null;
    target.imageBack = null;
    target.mBack = null;
    target.imageRight = null;
    target.imageLeft = null;
    target.mRightLayout = null;
    target.mToolbar = null;
    target.tvZonggongJiangshuShang = null;
    target.tvBofangShang = null;
    target.relativeJiangshuShang = null;
    target.viewShang = null;
    target.imageTouxiang = null;
    target.tvYinpin = null;
    target.tvStudy = null;
    target.imageBofangDao = null;
    target.imageBofangZheng = null;
    target.imageShangBofangDaoxu = null;
    target.imageShangBofangZhengxu = null;
    target.tvToolbarTitle = null;
    target.rlMainContent = null;
  }
}
