/*
 * Connects a WangJiMiMaActivity to its layout for ButterKnife. bind looks up ten required views
 * and casts each into the matching target field. Only imageBack, etZhanghao and tvChongshe also
 * get a DebouncingOnClickListener that forwards to target.onViewClicked. unbind nulls all ten
 * fields, so they are valid only between bind and unbind.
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

public class WangJiMiMaActivity$$ViewBinder<T extends WangJiMiMaActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Display-only views are found and cast in one step with no listener; any missing id makes
        // bind fail.
        target.tvTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'"), R.id.tv_tv, "field 'tvTv'");
        target.tvWangjimima = finder.castView((View) finder.findRequiredView(source, R.id.tv_wangjimima, "field 'tvWangjimima'"), R.id.tv_wangjimima, "field 'tvWangjimima'");
        view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.relativeTitle = finder.castView((View) finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'"), R.id.relative_title, "field 'relativeTitle'");
        target.tvZhanghao = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhanghao, "field 'tvZhanghao'"), R.id.tv_zhanghao, "field 'tvZhanghao'");
        // The edit text is also wired to onViewClicked, whose case for it does nothing but still
        // passes through the fast-click check.
        view = finder.findRequiredView(source, R.id.et_zhanghao, "field 'etZhanghao' and method 'onViewClicked'");
        target.etZhanghao = finder.castView(view, R.id.et_zhanghao, "field 'etZhanghao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.relativeShezhimima = finder.castView((View) finder.findRequiredView(source, R.id.relative_shezhimima, "field 'relativeShezhimima'"), R.id.relative_shezhimima, "field 'relativeShezhimima'");
        // The field is a plain View, so the found view is stored with a cast to View and no
        // castView type check.
        target.viewShezhimima = (View) finder.findRequiredView(source, R.id.view_shezhimima, "field 'viewShezhimima'");
        // Clicks here lead to the empty-input check or the verification request in onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_chongshe, "field 'tvChongshe' and method 'onViewClicked'");
        target.tvChongshe = finder.castView(view, R.id.tv_chongshe, "field 'tvChongshe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.relativeSend = finder.castView((View) finder.findRequiredView(source, R.id.relative_send, "field 'relativeSend'"), R.id.relative_send, "field 'relativeSend'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same ten fields set in bind; the click listeners stay attached to the views.
        target.tvTv = null;
        target.tvWangjimima = null;
        target.imageBack = null;
        target.relativeTitle = null;
        target.tvZhanghao = null;
        target.etZhanghao = null;
        target.relativeShezhimima = null;
        target.viewShezhimima = null;
        target.tvChongshe = null;
        target.relativeSend = null;
    }
}
