/*
 * Groups seven click-listener interfaces, which are implicitly public and static because they are
 * nested in an interface. The item-click and delete callbacks receive a list position, the right
 * icon and right button callbacks receive the clicked View, and the rest take nothing. The outer
 * interface declares no methods of its own and serves only as a namespace.
 */
package com.seltavio.shenjishangxueyuan.linstener;

import android.view.View;

/**
 * 事件监听封装
 */
public interface SystemListener {

    interface OnAppItemClickListener {
        void onAppItemClick(int position);
    }

    interface OnBottomTextClickListener {
        void onBottomTextClick();
    }

    interface OnLeftBackClickListener {
        void leftBackClick();
    }

    interface OnRightIconClickListener {
        void rightIconClick(View view);
    }

    interface OnRightTextClickListener {
        void rightTextClick();
    }

    interface OnRightButtonClickListener {
        void rightButtonClick(View view);
    }

    interface OnItemDeleteClickListener {
        void onItemDelete(int position);
    }


}
