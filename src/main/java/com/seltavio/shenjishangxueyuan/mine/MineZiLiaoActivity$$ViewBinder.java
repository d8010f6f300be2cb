/*
 * Connects a MineZiLiaoActivity to its views. bind looks up each view by resource id, casts it to
 * the field's type and stores it on the target. It then hooks the back arrow, the save label, the
 * avatar row and the name field to the target's onViewClicked through debounced listeners. unbind
 * clears the same eight fields, dropping the target's references to the views. bind must run after
 * the activity's layout is set, because every lookup searches that content.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineZiLiaoActivity$$ViewBinder<T extends MineZiLiaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so binding stops at that point instead of leaving a null field behind.
        view = (View) finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = (ImageView) finder.castView(view, R.id.image_back, "field 'imageBack'");
        // The debounced listener passes the tapped view on, and onViewClicked switches on its id,
        // so all four listeners share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title and the two labels are bound without a click listener; only their fields are
        // filled.
        view = (View) finder.findRequiredView(source, R.id.tv_ziliao, "field 'tvZiliao'");
        target.tvZiliao = (TextView) finder.castView(view, R.id.tv_ziliao, "field 'tvZiliao'");
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_touxiang, "field 'tvTouxiang'");
        target.tvTouxiang = (TextView) finder.castView(view, R.id.tv_touxiang, "field 'tvTouxiang'");
        view = (View) finder.findRequiredView(source, R.id.tv_yonghuming, "field 'tvYonghuming'");
        target.tvYonghuming = (TextView) finder.castView(view, R.id.tv_yonghuming, "field 'tvYonghuming'");
        view = (View) finder.findRequiredView(source, R.id.relative_touxiang, "field 'relativeTouxiang' and method 'onViewClicked'");
        target.relativeTouxiang = (RelativeLayout) finder.castView(view, R.id.relative_touxiang, "field 'relativeTouxiang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'");
        target.imageTouxiang = (RoundedImageView) finder.castView(view, R.id.image_touxiang, "field 'imageTouxiang'");
        // The name field also gets a click listener, so a tap after it already has focus still
        // reaches onViewClicked and marks the nickname as changed.
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onViewClicked'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned; the listeners stay attached to the views
        // themselves.
        target.imageBack = null;
        target.tvZiliao = null;
        target.tvSave = null;
        target.tvTouxiang = null;
        target.tvYonghuming = null;
        target.relativeTouxiang = null;
        target.imageTouxiang = null;
        target.etName = null;
    }
}
