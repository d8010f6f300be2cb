/*
 * Connects the audio player layout to YinPinBoFangActivity. bind looks up each view by its
 * resource id inside source through the finder, casts it to the type of the matching field and
 * stores it on target. Eight of the views also get a debounced click listener, and each of these
 * listeners forwards to the one target.onViewClicked, which tells them apart by view id. unbind
 * clears the same twenty-three fields but leaves the click listeners attached to the views.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

/**
 * T is bounded by the activity so the anonymous listeners can reach its package-visible fields and
 * onViewClicked directly, which is why those fields cannot be made private.
 */
public class YinPinBoFangActivity$$ViewBinder<T extends YinPinBoFangActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with an exception that quotes the description string when an id is
     * not found in source. Every listed id must therefore exist in the inflated layout before bind
     * runs, which the activity ensures by calling setContentView before ButterKnife.bind.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached right after its own
        // lookup, so it always lands on the view just found.
        View view;
        view = finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv' and method 'onViewClicked'");
        target.tvTv = finder.castView(view, R.id.tv_tv, "field 'tvTv'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still being handled in the same frame, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        // tv_tv routes to onViewClicked too, but the activity's switch has no case
                        // for its id, so its tap ends after the fast-click check.
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
        target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.relative_touxiang, "field 'relativeTouxiang'");
        target.relativeTouxiang = finder.castView(view, R.id.relative_touxiang, "field 'relativeTouxiang'");
        // The field named view is declared as a plain View, so it is stored without castView.
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.main_sb, "field 'mainSb'");
        target.mainSb = finder.castView(view, R.id.main_sb, "field 'mainSb'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.relative_time, "field 'relativeTime'");
        target.relativeTime = finder.castView(view, R.id.relative_time, "field 'relativeTime'");
        view = finder.findRequiredView(source, R.id.ll_liebiao, "field 'll_liebiao' and method 'onViewClicked'");
        target.ll_liebiao = finder.castView(view, R.id.ll_liebiao, "field 'll_liebiao'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.image_shang, "field 'imageShang' and method 'onViewClicked'");
        target.imageShang = finder.castView(view, R.id.image_shang, "field 'imageShang'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.image_start, "field 'imageStart' and method 'onViewClicked'");
        target.imageStart = finder.castView(view, R.id.image_start, "field 'imageStart'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.image_xia, "field 'imageXia' and method 'onViewClicked'");
        target.imageXia = finder.castView(view, R.id.image_xia, "field 'imageXia'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_shangla, "field 'tvShangla'");
        target.tvShangla = finder.castView(view, R.id.tv_shangla, "field 'tvShangla'");
        view = finder.findRequiredView(source, R.id.indicator_seek_bar, "field 'indicatorSeekBar'");
        target.indicatorSeekBar = finder.castView(view, R.id.indicator_seek_bar, "field 'indicatorSeekBar'");
        view = finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'");
        target.imageTouxiang = finder.castView(view, R.id.image_touxiang, "field 'imageTouxiang'");
        view = finder.findRequiredView(source, R.id.img_collect, "field 'img_collect'");
        target.img_collect = finder.castView(view, R.id.img_collect, "field 'img_collect'");
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
        view = finder.findRequiredView(source, R.id.ll_shangla, "field 'llShangla'");
        target.llShangla = finder.castView(view, R.id.ll_shangla, "field 'llShangla'");
        view = finder.findRequiredView(source, R.id.rl_main_content, "field 'rlMainContent'");
        target.rlMainContent = finder.castView(view, R.id.rl_main_content, "field 'rlMainContent'");
        view = finder.findRequiredView(source, R.id.fl_content_parent, "field 'flContentParent'");
        target.flContentParent = finder.castView(view, R.id.fl_content_parent, "field 'flContentParent'");
        view = finder.findRequiredView(source, R.id.tv_audio_hint, "field 'tvAudioHint'");
        target.tvAudioHint = finder.castView(view, R.id.tv_audio_hint, "field 'tvAudioHint'");
        // ll_collect and ll_share get a listener but no field, which is why unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View v
                    ) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Only the fields are nulled here; the views keep their listeners, and those listeners still
     * refer to target.
     */
    @Override public void unbind(T target) {
        target.tvTv = null;
        target.imageBack = null;
        target.relativeTitle = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.relativeTouxiang = null;
        target.view = null;
        target.mainSb = null;
        target.tvTime = null;
        target.relativeTime = null;
        target.ll_liebiao = null;
        target.imageShang = null;
        target.imageStart = null;
        target.imageXia = null;
        target.tvShangla = null;
        target.indicatorSeekBar = null;
        target.imageTouxiang = null;
        target.img_collect = null;
        target.pbLoading = null;
        target.llShangla = null;
        target.rlMainContent = null;
        target.flContentParent = null;
        target.tvAudioHint = null;
    }
}
