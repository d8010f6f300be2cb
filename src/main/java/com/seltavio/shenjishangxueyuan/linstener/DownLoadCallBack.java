package com.seltavio.shenjishangxueyuan.linstener;

import java.io.File;

/**
 * Reports a finished download with its file, or failure with no detail.
 */
public interface DownLoadCallBack {
    void onSuccess(File file);
    void onFailed();
}
