/*
 * Shows the phone number passed in by intent and takes a verification code from a VerifyView. It
 * then posts the code with that number to rebind the account's phone. A background thread drives a
 * 60-second countdown on the resend button, started once in onCreate and again after each resend;
 * both threads write the shared num field and post label updates to the UI thread. Resend requests
 * go through mUserManager with this activity as the CallBack. The back image reaches onViewClicked
 * through the generated ViewBinder, while the resend button uses onClick.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.HuanBangPhoneEntity;
import com.seltavio.shenjishangxueyuan.linstener.CallBack;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.TimeCount;
import com.seltavio.shenjishangxueyuan.utils.VerifyView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MinePgoneYanZhengMaActivity extends BaseActivity implements View.OnClickListener, VerifyView.OnCodeFinishListener, CallBack {



    ImageView imageBack;
    TextView tvPhone;
    Button btnChongxinSend;
    VerifyView verifyView;

    /**
     * Seconds left in the resend countdown; set to 60 and decremented by the worker thread, then
     * read by the runnables that thread posts to the UI thread.
     */
    private int num;


    private String yanzhengma;
    private String phone;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_pgone_yan_zheng_ma);
        ButterKnife.bind(this);

        // The number arrives as the 'phone' extra; it is shown in tvPhone and reused for both the
        // resend call and the final rebind request.
        phone = getIntent().getStringExtra("phone");
        System.out.println(phone + "     phone ");

        tvPhone.setText(phone);
        //设置输入监听
        verifyView.setOnCodeFinishListener(this);
        //设置按钮监听
        btnChongxinSend.setOnClickListener(this);
        // Starts the first countdown without any click. The loop runs while num is above zero, so
        // the label steps from (60s) down to (1s), one second apart. The button is then made
        // clickable again with the green resend text.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    num = 60;
                    while (num > 0) {
                        btnChongxinSend.setClickable(false);
                        // Text and color changes are posted with runOnUiThread because this loop
                        // runs on a background thread; the posted runnable reads num when it
                        // executes, not when it is posted.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnChongxinSend.setTextColor(Color.parseColor("#f2a7a7"));
                                btnChongxinSend.setText("(" + num + "s)");
                            }
                        });
                        Thread.sleep(1000);

                        num--;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnChongxinSend.setClickable(true);
                            btnChongxinSend.setTextColor(Color.parseColor("#1da95d"));
                            btnChongxinSend.setText("重新发送");
                        }
                    });

                } catch (InterruptedException e) {
                    // An interrupt ends the loop and skips the final runnable, so the button stays
                    // unclickable with its last countdown label.
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Target of the ViewBinder click handler for image_back. A click that ClickIntervalUtil
     * reports as too fast is dropped before the id is checked, and any other id does nothing.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * Handles btn_chongxin_send, whose listener is set in onCreate. It requests a new code for the
     * same phone with the stored token, then restarts the countdown the same way onCreate does,
     * resetting num to 60.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chongxin_send:
                mUserManager.sendXiuGaiXinPhone(phone, Constants.getTOKEN(this), this);
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            num = 60;
                            while (num > 0) {
                                btnChongxinSend.setClickable(false);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnChongxinSend.setTextColor(Color.parseColor("#f2a7a7"));
                                        btnChongxinSend.setText("(" + num + "s)");
                                    }
                                });
                                Thread.sleep(1000);

                                num--;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnChongxinSend.setClickable(true);
                                    btnChongxinSend.setTextColor(Color.parseColor("#1da95d"));
                                    btnChongxinSend.setText("重新发送");
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

                break;
        }
    }

    /**
     * Called by the VerifyView once the code is entered; the code is posted with phone to the
     * reset endpoint, with the token in the query string.
     */
    @Override
    public void onComplete(String code) {
        System.out.println(code + "        个人中心修改手机号收到的验证码");
        OkHttpUtils.post()
                .url("https://api.app.example/mobile/reset?token=" + Constants.getTOKEN(this))
                .addParams("mobile", phone)
                .addParams("code", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "      OKOKOK个人中心新手机号换绑eeeeeeeee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "        OKOKOK个人中心新手机号换绑的网络请求 ");
                        HuanBangPhoneEntity huanBangPhoneEntity = new Gson().fromJson(response, HuanBangPhoneEntity.class);
                        // An error value of 0 shows the server message and closes the screen. Any
                        // other value shows the message but keeps the screen open, so another code
                        // can be entered. A failed request only reaches onError, which prints and
                        // shows nothing.
                        if (huanBangPhoneEntity.getError() == 0) {
                            Toast toast = new Toast(MinePgoneYanZhengMaActivity.this);
                            View inflate = LayoutInflater.from(MinePgoneYanZhengMaActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_title = inflate.findViewById(R.id.tv_title);
                            tv_title.setText(huanBangPhoneEntity.getMessage());
                            toast.setView(inflate);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            finish();
                        } else {
                            Toast toast = new Toast(MinePgoneYanZhengMaActivity.this);
                            View inflate = LayoutInflater.from(MinePgoneYanZhengMaActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_title = inflate.findViewById(R.id.tv_title);
                            tv_title.setText(huanBangPhoneEntity.getMessage());
                            toast.setView(inflate);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }


                    }
                });


    }

    /**
     * CallBack results of the resend request made in onClick; both only print and leave the
     * countdown untouched.
     */
    @Override
    public void onSuccess(String result) {
        System.out.println(result + "        个人中心新手机号换绑的网络请求 ");
    }

    @Override
    public void onFailed(String error) {
        System.out.println(error + "      个人中心新手机号换绑eeeeeeeee");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
