/*
 * Binds four views of the phone verification screen onto the activity's fields by resource id, and
 * releases them again on unbind.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class MinePgoneYanZhengMaActivity$$ViewBinder<T extends MinePgoneYanZhengMaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required view is looked up in source and cast to its field's type; a missing id makes the
   * finder fail with the quoted description. Only the back image gets a click handler, which is
   * debounced and routed to onViewClicked.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.btn_chongxin_send, "field 'btnChongxinSend'");
    target.btnChongxinSend = finder.castView(view, R.id.btn_chongxin_send, "field 'btnChongxinSend'");
    view = finder.findRequiredView(source, R.id.verifyView, "field 'verifyView'");
    target.verifyView = finder.castView(view, R.id.verifyView, "field 'verifyView'");
  }

  /**
   * Clears every field bound above, so the activity stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.imageBack = null;
    target.tvPhone = null;
    target.btnChongxinSend = null;
    target.verifyView = null;
  }
}
