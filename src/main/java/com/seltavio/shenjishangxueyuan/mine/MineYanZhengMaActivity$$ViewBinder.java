/*
 * Generated ButterKnife binder for MineYanZhengMaActivity that fills its four view fields and
 * clears them on unbind. The back image is the only view whose clicks go through the binder,
 * forwarding to onViewClicked. The other three views are bound without listeners.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.utils.VerifyView;

public class MineYanZhengMaActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.mine.MineYanZhengMaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No listener is attached here. The activity sets the resend button's click listener itself in
    // onCreate, and it registers the code-finish listener on verifyView there as well.
    target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
    target.btnChongxinSend = finder.castView(finder.findRequiredView(source, R.id.btn_chongxin_send, "field 'btnChongxinSend'"), R.id.btn_chongxin_send, "field 'btnChongxinSend'");
    target.verifyView = finder.castView(finder.findRequiredView(source, R.id.verifyView, "field 'verifyView'"), R.id.verifyView, "field 'verifyView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these references are null, so code that runs later must not use them.
    target.imageBack = null;
    target.tvPhone = null;
    target.btnChongxinSend = null;
    target.verifyView = null;
  }
}
