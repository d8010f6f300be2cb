package com.seltavio.shenjishangxueyuan.linstener;

/**
 * Single callback with no arguments and no return value.
 */
public interface SlideBackCallBack {
    void onSlideBack();
}
