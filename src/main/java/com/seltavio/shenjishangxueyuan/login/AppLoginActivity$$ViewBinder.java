/*
 * Binds fourteen views of AppLoginActivity by resource id in bind and sets the same fourteen
 * fields back to null in unbind. Five of them, the back image, phone field, send button,
 * service-agreement link and privacy link, also get a debounced click listener that forwards to
 * the activity's single onViewClicked, which switches on the view id. The others, the titles, hint
 * text and container layouts, are only assigned to fields. The string passed with each lookup
 * describes the field and method, and it appears in the error when the id is missing or the view
 * has the wrong type. Because every lookup is required, removing one of these ids from the layout
 * breaks binding of the whole screen, not just that field. Adding or renaming a field in the
 * activity means updating both bind and unbind here.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class AppLoginActivity$$ViewBinder<T extends AppLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so each setOnClickListener below attaches to the view found just
    // before it.
    View view;
    // Display-only views are assigned without listeners, and their order has no effect on
    // behaviour.
    view = finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'");
    target.tvTv = finder.castView(view, R.id.tv_tv, "field 'tvTv'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    // DebouncingOnClickListener ignores a click arriving immediately after another, on top of the
    // activity's own ClickIntervalUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'");
    target.tvTishi = finder.castView(view, R.id.tv_tishi, "field 'tvTishi'");
    view = finder.findRequiredView(source, R.id.reative_biaoti, "field 'reativeBiaoti'");
    target.reativeBiaoti = finder.castView(view, R.id.reative_biaoti, "field 'reativeBiaoti'");
    // The phone field forwards clicks too, and the activity uses them to clear the typed number.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onViewClicked'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_phone, "field 'relativePhone'");
    target.relativePhone = finder.castView(view, R.id.relative_phone, "field 'relativePhone'");
    // The send button's click starts phone validation and the verification-code request in the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_send, "field 'relativeSend'");
    target.relativeSend = finder.castView(view, R.id.relative_send, "field 'relativeSend'");
    view = finder.findRequiredView(source, R.id.tv_shang, "field 'tvShang'");
    target.tvShang = finder.castView(view, R.id.tv_shang, "field 'tvShang'");
    // The service-agreement and privacy links each open a separate page from onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_he, "field 'tvHe'");
    target.tvHe = finder.castView(view, R.id.tv_he, "field 'tvHe'");
    view = finder.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'onViewClicked'");
    target.tvYinsi = finder.castView(view, R.id.tv_yinsi, "field 'tvYinsi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases every reference set in bind, so the views are not held after unbinding. The list must
   * stay in step with bind's fields.
   */
  @Override public void unbind(T target) {
    target.tvTv = null;
    target.imageBack = null;
    target.relativeTitle = null;
    target.tvLogin = null;
    target.tvTishi = null;
    target.reativeBiaoti = null;
    target.etPhone = null;
    target.relativePhone = null;
    target.tvSend = null;
    target.relativeSend = null;
    target.tvShang = null;
    target.tvXieyi = null;
    target.tvHe = null;
    target.tvYinsi = null;
  }
}
