/*
 * Connects a StartActivity to its layout for ButterKnife. bind stores six required views in the
 * target's fields. Four of them, tvTiaoguo, tvCeshi, tvLogin and tvZhanghaomima, also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, while tvTv and relativeLogin
 * are only looked up and cast. unbind clears all six fields.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Views bound without a listener are found and cast in a single expression; a missing id
        // still fails the whole bind.
        target.tvTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'"), R.id.tv_tv, "field 'tvTv'");
        // For clickable views the found view is kept in view, so the same object can take the
        // click listener after the cast.
        view = finder.findRequiredView(source, R.id.tv_tiaoguo, "field 'tvTiaoguo' and method 'onViewClicked'");
        target.tvTiaoguo = finder.castView(view, R.id.tv_tiaoguo, "field 'tvTiaoguo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_ceshi, "field 'tvCeshi' and method 'onViewClicked'");
        target.tvCeshi = finder.castView(view, R.id.tv_ceshi, "field 'tvCeshi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        target.relativeLogin = finder.castView((View) finder.findRequiredView(source, R.id.relative_login, "field 'relativeLogin'"), R.id.relative_login, "field 'relativeLogin'");
        // Its click reaches onViewClicked, where it opens ZhangHaoLoginActivity.
        view = finder.findRequiredView(source, R.id.tv_zhanghaomima, "field 'tvZhanghaomima' and method 'onViewClicked'");
        target.tvZhanghaomima = finder.castView(view, R.id.tv_zhanghaomima, "field 'tvZhanghaomima'");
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
        // Clearing the fields lets the activity drop its view references; the listeners stay on
        // the views themselves.
        target.tvTv = null;
        target.tvTiaoguo = null;
        target.tvCeshi = null;
        target.tvLogin = null;
        target.relativeLogin = null;
        target.tvZhanghaomima = null;
    }
}
