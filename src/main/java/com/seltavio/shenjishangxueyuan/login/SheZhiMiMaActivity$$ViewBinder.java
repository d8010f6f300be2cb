/*
 * Connects each widget field of SheZhiMiMaActivity to the view with the matching id in the
 * inflated layout, and detaches them again. bind runs once per binding. It looks each id up in
 * source through finder, casts the view to the field's type and assigns it. Four of the views also
 * get a click listener that forwards to the activity's single onViewClicked handler. unbind clears
 * every field that bind set, so the two methods must list the same fields.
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

public class SheZhiMiMaActivity$$ViewBinder<T extends SheZhiMiMaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is missing from the layout. The
    // quoted description names the field in that failure message, so a renamed layout id shows up
    // here at bind time.
    view = finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'");
    target.tvTv = finder.castView(view, R.id.tv_tv, "field 'tvTv'");
    view = finder.findRequiredView(source, R.id.tv_shezhimima, "field 'tvShezhimima'");
    target.tvShezhimima = finder.castView(view, R.id.tv_shezhimima, "field 'tvShezhimima'");
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    // Each wired view gets its own DebouncingOnClickListener. doClick passes the clicked view on
    // so onViewClicked can tell the sources apart by id. The listener captures target, which is
    // why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.tv_qian_shezhimima, "field 'tvQianShezhimima'");
    target.tvQianShezhimima = finder.castView(view, R.id.tv_qian_shezhimima, "field 'tvQianShezhimima'");
    view = finder.findRequiredView(source, R.id.et_one, "field 'etOne' and method 'onViewClicked'");
    target.etOne = finder.castView(view, R.id.et_one, "field 'etOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_shezhimima, "field 'relativeShezhimima'");
    target.relativeShezhimima = finder.castView(view, R.id.relative_shezhimima, "field 'relativeShezhimima'");
    view = finder.findRequiredView(source, R.id.view_shezhimima, "field 'viewShezhimima'");
    // viewShezhimima is declared as a plain View, so no cast is needed and the found view is
    // assigned directly.
    target.viewShezhimima = view;
    view = finder.findRequiredView(source, R.id.tv_qian_querenmima, "field 'tvQianQuerenmima'");
    target.tvQianQuerenmima = finder.castView(view, R.id.tv_qian_querenmima, "field 'tvQianQuerenmima'");
    view = finder.findRequiredView(source, R.id.et_two, "field 'etTwo' and method 'onViewClicked'");
    target.etTwo = finder.castView(view, R.id.et_two, "field 'etTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_querenmima, "field 'relativeQuerenmima'");
    target.relativeQuerenmima = finder.castView(view, R.id.relative_querenmima, "field 'relativeQuerenmima'");
    view = finder.findRequiredView(source, R.id.view_queren_mima, "field 'viewQuerenMima'");
    target.viewQuerenMima = view;
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_send, "field 'relativeSend'");
    target.relativeSend = finder.castView(view, R.id.relative_send, "field 'relativeSend'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the activity's references to the views. The click listeners set in
    // bind stay on the views themselves and are not removed here.
    target.tvTv = null;
    target.tvShezhimima = null;
    target.imageBack = null;
    target.relativeTitle = null;
    target.tvQianShezhimima = null;
    target.etOne = null;
    target.relativeShezhimima = null;
    target.viewShezhimima = null;
    target.tvQianQuerenmima = null;
    target.etTwo = null;
    target.relativeQuerenmima = null;
    target.viewQuerenMima = null;
    target.tvRegister = null;
    target.relativeSend = null;
  }
}
