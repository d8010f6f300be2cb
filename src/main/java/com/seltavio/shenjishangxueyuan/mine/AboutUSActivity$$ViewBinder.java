/*
 * Looks up the About screen's views by id in the bound source, stores them in the activity's
 * fields, and sends clicks on the back image and the two rows to the activity's onViewClicked.
 * bind must run before the activity reads any of these fields, and unbind clears them again. Every
 * lookup is required: if an id is missing or its view has the wrong type, bind throws, and the
 * quoted field description appears in the message.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class AboutUSActivity$$ViewBinder<T extends AboutUSActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for each clickable view, so each listener goes on the same
        // object that was just stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.relative_fuwuxieyi, "field 'relativeFuwuxieyi' and method 'onViewClicked'");
        target.relativeFuwuxieyi = finder.castView(view, R.id.relative_fuwuxieyi, "field 'relativeFuwuxieyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.relative_fankui, "field 'relativeFankui' and method 'onViewClicked'");
        target.relativeFankui = finder.castView(view, R.id.relative_fankui, "field 'relativeFankui'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The two text views are only stored and get no click listener.
        target.tvAbout = finder.castView(finder.findRequiredView(source, R.id.tv_about, "field 'tvAbout'"), R.id.tv_about, "field 'tvAbout'");
        target.tvShenji = finder.castView(finder.findRequiredView(source, R.id.tv_shenji, "field 'tvShenji'"), R.id.tv_shenji, "field 'tvShenji'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views, so any use of them
        // after unbind hits null.
        target.imageBack = null;
        target.relativeFuwuxieyi = null;
        target.relativeFankui = null;
        target.tvAbout = null;
        target.tvShenji = null;
    }
}
