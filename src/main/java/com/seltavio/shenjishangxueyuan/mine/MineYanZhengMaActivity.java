/*
 * Screen that sends a verification code to a phone number received in the Intent and checks the
 * code the user types. onCreate requests the code through mUserManager.sendWangJiVerify and starts
 * a 60-second background countdown that locks the resend button. onClick repeats both steps when
 * the button is pressed again. When VerifyView reports the code is complete, onComplete posts the
 * number and code to the verify endpoint with the stored token. A reply whose error is 0 opens
 * MineXiuGaiMiMaActivity with both values and closes this screen.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.content.Intent;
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
import com.seltavio.shenjishangxueyuan.entity.GeRenZhongXinXiuGaiMiMaEntity;
import com.seltavio.shenjishangxueyuan.entity.YanZhengMaEntity;
import com.seltavio.shenjishangxueyuan.linstener.CallBack;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.TimeCount;
import com.seltavio.shenjishangxueyuan.utils.VerifyView;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MineYanZhengMaActivity extends BaseActivity implements View.OnClickListener, VerifyView.OnCodeFinishListener, CallBack {
    private String yanzhengma;
    private String phone;
    /**
     * Seconds left in the resend countdown. The countdown thread writes it, and each UI runnable
     * reads it on the main thread when that runnable runs.
     */
    private int num;
    ImageView imageBack;
    TextView tvPhone;
    Button btnChongxinSend;
    VerifyView verifyView;


    private TimeCount time;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_yan_zheng_ma);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The extra may be missing. In that case phone stays null, the label keeps its layout
        // text, and null is what gets passed to the send and verify calls.
        phone = intent.getStringExtra("phone");
        System.out.println(phone + "     修改密码接收的phone ");

        if (phone != null) {
            tvPhone.setText(phone);
        }

        verifyView.setOnCodeFinishListener(this);
        btnChongxinSend.setOnClickListener(this);
        // The first code is requested as soon as the screen opens, without waiting for any tap.
        mUserManager.sendWangJiVerify(phone, this);

        // 60-second countdown before the code can be resent
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    num = 60;
                    // Each pass shows the current value and then waits one second. Starting at 60,
                    // the button shows 60 down to 1, so it unlocks after about 60 seconds.
                    while (num > 0) {
                        btnChongxinSend.setClickable(false);
                        // The button's color and text are changed only inside runnables posted to
                        // the UI thread.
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
                    // Once num reaches 0, the button is made clickable again and switches to its
                    // resend text and color.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnChongxinSend.setClickable(true);
                            btnChongxinSend.setTextColor(Color.parseColor("#1da95d"));
                            btnChongxinSend.setText("重新发送");
                        }
                    });
                } catch (InterruptedException e) {
                    // If the sleep is interrupted, the trace is printed and the restore step after
                    // the loop is skipped, so the button keeps its countdown state.
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Reached only through the binder's listener on the back image, after the fast-click check
     * passes.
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


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chongxin_send:


                // Each press sends a new code for the same number and starts a fresh 60-second
                // countdown that resets num to 60.
                mUserManager.sendWangJiVerify(phone, this);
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


    @Override
    public void onComplete(String content) {
        // VerifyView calls this with the full entered code, which goes straight to the server
        // check.
        checkSmsCode(content);
    }

    @Override
    public void onSuccess(String s) {
        System.out.println(s + "          修改密码发送验证码的网络请求");
        // For reply code 0, the server's message is shown in a custom centered toast. Other codes
        // show nothing.
        if (Utils.replyCode(s) == 0) {
            Gson gson = new Gson();
            GeRenZhongXinXiuGaiMiMaEntity geRenZhongXinXiuGaiMiMaEntity = gson.fromJson(s, GeRenZhongXinXiuGaiMiMaEntity.class);

            Toast toast = new Toast(this);
            View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
            TextView tv = toastView.findViewById(R.id.tv_title);
            tv.setText(geRenZhongXinXiuGaiMiMaEntity.getMessage());
            toast.setView(toastView); //自定义视图
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show(); //显示toast信息

        }

    }

    @Override
    public void onFailed(String s) {
        // Transport failure of the send request shows a short "发送失败" toast and logs the response
        // text.
        showNormalToast("发送失败");
        System.out.println(s + "       修改密码发送验证码eeeeeeee");

    }

    private void checkSmsCode(String content) {
        // The token goes in the query string, while the mobile number and the entered code are
        // sent as form parameters of the POST.
        OkHttpUtils.post()
                .url("https://api.app-service.example/verify" + "?token=" + Constants.getTOKEN(this))
                .addParams("mobile", phone)
                .addParams("code", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        showNormalToast("验证失败");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // Gson returns null for an empty body, and that case falls through to the
                        // generic "验证失败" toast below.
                        YanZhengMaEntity entity = new Gson().fromJson(response, YanZhengMaEntity.class);
                        if (entity != null) {
                            // An error value of 0 means the code was accepted. Any other value
                            // shows the server's message, and the user can enter the code again.
                            if (entity.getError() == 0) {
                                Intent intent = new Intent(MineYanZhengMaActivity.this, MineXiuGaiMiMaActivity.class);
                                // The verified code travels on under the key "content", alongside
                                // the phone number, for the next screen to use.
                                intent.putExtra("content", content);
                                intent.putExtra("phone", phone);
                                startActivity(intent);
                                finish();
                            } else {
                                showNormalToast(entity.getMessage());
                            }
                        } else {
                            showNormalToast("验证失败");
                        }
                    }
                });

    }
}
