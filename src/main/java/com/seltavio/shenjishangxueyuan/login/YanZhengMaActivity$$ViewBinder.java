/*
 * Wires the views of the code-entry screen into the target activity's fields and releases them
 * again. bind looks up each required view in source by resource id, casts it and stores it on the
 * target. The back image also gets a click listener that forwards to onViewClicked. unbind clears
 * the same four fields, so it belongs after a bind on the same target.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.utils.VerifyView;

public class YanZhengMaActivity$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.login.YanZhengMaActivity> implements ButterKnife.ViewBinder<T> {
    public YanZhengMaActivity$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description is the text ButterKnife puts in its error when the view with this
        // id is missing from the layout.
        View view = (View)finder.findRequiredView(source, R.id.image_back, "field \'imageBack\' and method \'onViewClicked\'");
        target.imageBack = (ImageView)finder.castView(view, R.id.image_back, "field \'imageBack\'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap on the back image calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvPhone = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_phone, "field \'tvPhone\'"), R.id.tv_phone, "field \'tvPhone\'");
        target.btnChongxinSend = (Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_chongxin_send, "field \'btnChongxinSend\'"), R.id.btn_chongxin_send, "field \'btnChongxinSend\'");
        target.verifyView = (VerifyView)finder.castView((View)finder.findRequiredView(source, R.id.verifyView, "field \'verifyView\'"), R.id.verifyView, "field \'verifyView\'");
    }

    /**
     * Only the view fields are cleared here; the listener set on the back image stays on that
     * view.
     */
    public void unbind(T target) {
        target.imageBack = null;
        target.tvPhone = null;
        target.btnChongxinSend = null;
        target.verifyView = null;
    }
}
