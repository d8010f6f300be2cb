/*
 * Connects a ShouYeActivity to its layout for ButterKnife. bind finds each of five required views
 * by id in the source, casts it into the matching target field, and gives it a
 * DebouncingOnClickListener that forwards the click to target.onViewClicked. unbind sets the same
 * five fields back to null, so bind has to run before the activity touches them, and they must not
 * be read after unbind.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class ShouYeActivity$$ViewBinder<T extends ShouYeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, so the layout
        // must hold all five ids; the description string names the field and method in that
        // failure.
        view = finder.findRequiredView(source, R.id.container_fragment, "field 'containerFragment' and method 'onViewClicked'");
        target.containerFragment = finder.castView(view, R.id.container_fragment, "field 'containerFragment'");
        // Clicks are debounced here by ButterKnife and again by the ClickIntervalUtil check at the
        // start of onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClicked'");
        target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_kejia, "field 'tvKejia' and method 'onViewClicked'");
        target.tvKejia = finder.castView(view, R.id.tv_kejia, "field 'tvKejia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onViewClicked'");
        target.tvMine = finder.castView(view, R.id.tv_mine, "field 'tvMine'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The radio group also gets a click listener, but tab selection reaches the activity
        // through its OnCheckedChangeListener, not through this one.
        view = finder.findRequiredView(source, R.id.home_radioGroup, "field 'homeRadioGroup' and method 'onViewClicked'");
        target.homeRadioGroup = finder.castView(view, R.id.home_radioGroup, "field 'homeRadioGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.containerFragment = null;
        target.tvFind = null;
        target.tvKejia = null;
        target.tvMine = null;
        target.homeRadioGroup = null;
    }
}
