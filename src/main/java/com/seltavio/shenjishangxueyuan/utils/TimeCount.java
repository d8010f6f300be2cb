/*
 * A countdown that keeps a button disabled and shows the seconds left in its resend label, then
 * re-enables it with the plain label when finished.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.os.CountDownTimer;
import android.widget.Button;

public class TimeCount extends CountDownTimer {

    private Button button;

    // 规定 总时间 与 倒计时间隔
    public TimeCount(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);

        this.button = button;
    }

    // 计时 过程 ，大约会每经过 countDownInterval 回调一次 ，虽然是大约，但是时间总差距不会很大
    @Override
    public void onTick(long millisUntilFinished) {

        button.setEnabled(false);
        // Integer division truncates, so 59500 ms left shows 59.
        button.setText("重新发送" + " (" + millisUntilFinished / 1000 + ")");
    }

    @Override
    public void onFinish() {

        button.setEnabled(true);
        button.setText("重新发送" );
    }

}
