/*
 * 启动页: binds two text views and reads a first-start flag from the "config" preferences. It then
 * waits before choosing the next screen. initData posts a delayed task on a Handler kept in a
 * field. onDestroy clears that same Handler's queue, so the jump runs only while the activity
 * lives. The jump picks a screen from the saved token and closes the splash.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.SharedPreferencesUtil;

/**
 *  启动页
 */

public class QiDongYeActivity extends BaseActivity {
    TextView tvLeft;
    TextView tvRight;
    /**
     * Read from preferences in onCreate.
     */
    private boolean isFirstStart;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_dong_ye);
        ButterKnife.bind(this);

        // Preferences are opened under the name "config" and read through the project's
        // SharedPreferencesUtil wrapper.
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this,"config");
        //读取是否首次启动
        isFirstStart = sp.getBoolean("is_first_start");

    }

    @Override
    protected void initData() {
        //延迟2.5秒后跳转
        mHandler = new Handler();
        // The jump runs 2500 ms after initData. The Runnable keeps a reference to this activity
        // until it runs or onDestroy removes it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goLoginOrMain();
            }
        },2500);
    }


    private void goLoginOrMain() {
        // A stored token equal to the literal "token" leads to StartActivity, and any other value
        // to ShouYeActivity. Both branches call finish, so Back does not return to the splash.
        if (Constants.getTOKEN(QiDongYeActivity.this).equals("token")){
            goTo(StartActivity.class);
            finish();
        }else {
            goTo(ShouYeActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the delay ends opens no screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {

    }


}
