/*
 * Connects SettingActivity's layout to its twenty fields in one pass. For each id, bind finds the
 * required view in the source, casts it to the field's type and assigns it. For nine of those
 * views it also attaches a debounced click listener that hands the tapped view to onViewClicked.
 * unbind later sets the same twenty fields back to null so the activity stops holding the views.
 * The single local view is reused; each listener is attached before the local is reassigned, and
 * the listeners capture only the target.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class SettingActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.mine.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    // DebouncingOnClickListener drops further clicks until the current one has been delivered, on
    // top of the ClickIntervalUtil check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image_kaiguan tap reaches SettingActivity.setButton, which swaps the switch image.
    view = finder.findRequiredView(source, R.id.image_kaiguan, "field 'imageKaiguan' and method 'onViewClicked'");
    target.imageKaiguan = finder.castView(view, R.id.image_kaiguan, "field 'imageKaiguan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through tv_qufankui the views are bound for display only, with no listener, so
    // taps on them never reach onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.tv_ziliao, "field 'tvZiliao'");
    target.tvZiliao = finder.castView(view, R.id.tv_ziliao, "field 'tvZiliao'");
    view = finder.findRequiredView(source, R.id.tv_zhanghao, "field 'tvZhanghao'");
    target.tvZhanghao = finder.castView(view, R.id.tv_zhanghao, "field 'tvZhanghao'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tv_qingchu, "field 'tvQingchu'");
    target.tvQingchu = finder.castView(view, R.id.tv_qingchu, "field 'tvQingchu'");
    view = finder.findRequiredView(source, R.id.tv_huancun, "field 'tvHuancun'");
    target.tvHuancun = finder.castView(view, R.id.tv_huancun, "field 'tvHuancun'");
    view = finder.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi'");
    target.tvYinsi = finder.castView(view, R.id.tv_yinsi, "field 'tvYinsi'");
    view = finder.findRequiredView(source, R.id.tv_guanyu, "field 'tvGuanyu'");
    target.tvGuanyu = finder.castView(view, R.id.tv_guanyu, "field 'tvGuanyu'");
    view = finder.findRequiredView(source, R.id.tv_banzghu, "field 'tvBanzghu'");
    target.tvBanzghu = finder.castView(view, R.id.tv_banzghu, "field 'tvBanzghu'");
    view = finder.findRequiredView(source, R.id.tv_qufankui, "field 'tvQufankui'");
    target.tvQufankui = finder.castView(view, R.id.tv_qufankui, "field 'tvQufankui'");
    // tv_tuichu gets a listener, and onViewClicked opens the log-out dialog for it.
    view = finder.findRequiredView(source, R.id.tv_tuichu, "field 'tvTuichu' and method 'onViewClicked'");
    target.tvTuichu = finder.castView(view, R.id.tv_tuichu, "field 'tvTuichu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each relative row is clickable as a whole, and onViewClicked gives each of these six ids its
    // own case.
    view = finder.findRequiredView(source, R.id.relative_ziliao, "field 'relativeZiliao' and method 'onViewClicked'");
    target.relativeZiliao = finder.castView(view, R.id.relative_ziliao, "field 'relativeZiliao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_zhanghao, "field 'relativeZhanghao' and method 'onViewClicked'");
    target.relativeZhanghao = finder.castView(view, R.id.relative_zhanghao, "field 'relativeZhanghao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_huancun, "field 'relativeHuancun' and method 'onViewClicked'");
    target.relativeHuancun = finder.castView(view, R.id.relative_huancun, "field 'relativeHuancun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_yinsi, "field 'relativeYinsi' and method 'onViewClicked'");
    target.relativeYinsi = finder.castView(view, R.id.relative_yinsi, "field 'relativeYinsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_guanyu, "field 'relativeGuanyu' and method 'onViewClicked'");
    target.relativeGuanyu = finder.castView(view, R.id.relative_guanyu, "field 'relativeGuanyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_bangzhu, "field 'relativeBangzhu' and method 'onViewClicked'");
    target.relativeBangzhu = finder.castView(view, R.id.relative_bangzhu, "field 'relativeBangzhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar view is bound without a listener; SettingActivity fills it later from the
    // user-info reply.
    view = finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'");
    target.imageTouxiang = finder.castView(view, R.id.image_touxiang, "field 'imageTouxiang'");
  }

  @Override
  public void unbind(T target) {
    target.imageBack = null;
    target.imageKaiguan = null;
    target.tvSetting = null;
    target.tvZiliao = null;
    target.tvZhanghao = null;
    target.tvMessage = null;
    target.tvQingchu = null;
    target.tvHuancun = null;
    target.tvYinsi = null;
    target.tvGuanyu = null;
    target.tvBanzghu = null;
    target.tvQufankui = null;
    target.tvTuichu = null;
    target.relativeZiliao = null;
    target.relativeZhanghao = null;
    target.relativeHuancun = null;
    target.relativeYinsi = null;
    target.relativeGuanyu = null;
    target.relativeBangzhu = null;
    target.imageTouxiang = null;
  }
}
