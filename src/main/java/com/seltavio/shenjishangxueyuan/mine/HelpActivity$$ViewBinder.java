/*
 * Binds the help screen's views to the activity's fields and sends clicks on the back image, the
 * input box, both counter texts and the submit text to onViewClicked. Every lookup is required, so
 * a missing id or a wrong view type makes bind throw, naming the field in the message. The
 * activity's onCreate depends on bind having run first, and unbind clears every field that bind
 * set.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ButterKnife.ViewBinder<T> {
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
        // The input box also gets a click listener, but its id has no case in onViewClicked, so a
        // tap there only passes through the fast-click check.
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The same holds for both counter texts: their clicks reach onViewClicked but match no
        // case.
        view = finder.findRequiredView(source, R.id.tv_number_one, "field 'tvNumberOne' and method 'onViewClicked'");
        target.tvNumberOne = finder.castView(view, R.id.tv_number_one, "field 'tvNumberOne'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_number_two, "field 'tvNumberTwo' and method 'onViewClicked'");
        target.tvNumberTwo = finder.castView(view, R.id.tv_number_two, "field 'tvNumberTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_help is only stored and gets no listener; onCreate bolds it.
        target.tvHelp = finder.castView(finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'"), R.id.tv_help, "field 'tvHelp'");
        // Clicks on the submit text lead to the blank check and then the network post in the
        // activity.
        view = finder.findRequiredView(source, R.id.tv_tijiao, "field 'tvTijiao' and method 'onViewClicked'");
        target.tvTijiao = finder.castView(view, R.id.tv_tijiao, "field 'tvTijiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing all six fields releases the views, so the activity must not touch them after
        // unbind.
        target.imageBack = null;
        target.etContent = null;
        target.tvNumberOne = null;
        target.tvNumberTwo = null;
        target.tvHelp = null;
        target.tvTijiao = null;
    }
}
