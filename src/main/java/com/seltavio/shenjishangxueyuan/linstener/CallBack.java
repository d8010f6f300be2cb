package com.seltavio.shenjishangxueyuan.linstener;

/**
 * Reports a request's result as either a success string or an error string.
 */
public interface CallBack {
    void onSuccess(String s);
    void onFailed(String e);
}
