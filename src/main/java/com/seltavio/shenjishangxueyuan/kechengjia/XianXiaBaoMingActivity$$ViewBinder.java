/*
 * Binds the four views of XianXiaBaoMingActivity by resource id and sends clicks on the dropdown
 * image and the submit text to its single onViewClicked handler. bind must run after the activity
 * has set its layout, and unbind nulls the same four fields. Each lookup uses findRequiredView, so
 * a missing id fails binding instead of leaving a null field.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class XianXiaBaoMingActivity$$ViewBinder<T extends XianXiaBaoMingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.image_xiala, "field 'imageXiala' and method 'onViewClicked'");
    target.imageXiala = finder.castView(view, R.id.image_xiala, "field 'imageXiala'");
    // The dropdown image and the submit text share one handler, and the activity tells them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
    target.tvTijiao = finder.castView(view, R.id.tv_tijiao, "field 'tvTijiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Drops the view references set in bind. The fields cleared here must match those assigned
   * above.
   */
  @Override public void unbind(T target) {
    target.tv_phone = null;
    target.tv_name = null;
    target.imageXiala = null;
    target.tvTijiao = null;
  }
}
