/*
 * Binds the account-settings activity's views. bind looks up seven views in the source and stores
 * each in the activity's package-private field of the same role. Clicks on six of those views go
 * to the activity's single onViewClicked. unbind clears the same seven fields so the activity no
 * longer holds them.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

/**
 * The type bound lets this binder serve ZhangHaoSettingActivity and any subclass, because it only
 * touches fields and one method declared in that class.
 */
public class ZhangHaoSettingActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.mine.ZhangHaoSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so each id bound here must exist before bind runs.
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // The activity adds its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mima, "field 'tvMima' and method 'onViewClicked'");
    target.tvMima = finder.castView(view, R.id.tv_mima, "field 'tvMima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_mima, "field 'relativeMima' and method 'onViewClicked'");
    target.relativeMima = finder.castView(view, R.id.relative_mima, "field 'relativeMima'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_xiugai_phone, "field 'relativeXiugaiPhone' and method 'onViewClicked'");
    target.relativeXiugaiPhone = finder.castView(view, R.id.relative_xiugai_phone, "field 'relativeXiugaiPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone-number label is the only view bound without a listener; it is written after each
    // successful user-info response.
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
  }

  @Override
  public void unbind(T target) {
    // This nulls exactly the seven fields set in bind, so a field added to bind needs a matching
    // line here.
    target.tvSetting = null;
    target.imageBack = null;
    target.tvMima = null;
    target.tvPhone = null;
    target.relativeMima = null;
    target.relativeXiugaiPhone = null;
    target.tvPhoneNumber = null;
  }
}
