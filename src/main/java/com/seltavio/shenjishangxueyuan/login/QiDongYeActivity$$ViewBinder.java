/*
 * Binds the splash screen's left and right text views by id onto the activity and clears both
 * fields on unbind.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;

public class QiDongYeActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.login.QiDongYeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
  }

  /**
   * unbind only nulls the two fields; the views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    target.tvLeft = null;
    target.tvRight = null;
  }
}
