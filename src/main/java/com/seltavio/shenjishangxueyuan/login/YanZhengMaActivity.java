/*
 * Shows the SMS code-entry screen for one phone number, in a mode given by the "yanzhengma" extra,
 * either "denglu" or "wangji". onCreate reads the phone and mode, binds the views and starts a
 * 60-second countdown that locks the resend button; pressing resend sends again and restarts the
 * countdown. When the VerifyView reports a finished code, "denglu" mode logs in through
 * mUserManager and "wangji" mode posts the code to a check request of its own. Replies from
 * mUserManager come back to onSuccess and onFailed, which branch on the requestTag set just before
 * each request. A sticky EventBean can also replace the phone and trigger a send.
 */
package com.seltavio.shenjishangxueyuan.login;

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
import com.seltavio.shenjishangxueyuan.entity.LoginEntity;
import com.seltavio.shenjishangxueyuan.entity.LoginErrorEntity;
import com.seltavio.shenjishangxueyuan.entity.YanZhengMaEntity;
import com.seltavio.shenjishangxueyuan.linstener.CallBack;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.EventBean;
import com.seltavio.shenjishangxueyuan.utils.NetworkUtil;
import com.seltavio.shenjishangxueyuan.utils.TimeCount;
import com.seltavio.shenjishangxueyuan.utils.VerifyView;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YanZhengMaActivity extends BaseActivity implements View.OnClickListener, VerifyView.OnCodeFinishListener, CallBack {

    ImageView imageBack;
    TextView tvPhone;
    Button btnChongxinSend;
    VerifyView verifyView;
    private TimeCount time;
    /**
     * Shown in tvPhone, sent with every request and passed on in the extras of the next screen;
     * the sticky event can replace it.
     */
    private String phone;
    /**
     * Mode string compared against "denglu" and "wangji"; any other value makes sendVerify and
     * onComplete do nothing.
     */
    private String yanzhengma;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yan_zheng_ma);
        // Must come before any use of tvPhone, btnChongxinSend or verifyView, which stay null
        // until bound.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        yanzhengma = intent.getStringExtra("yanzhengma");
        System.out.println(yanzhengma+"        yanzhengma");
        System.out.println(phone+"     phone ");
        tvPhone.setText(phone);
        // Registering here is what routes the finished code to onComplete.
        verifyView.setOnCodeFinishListener(this);
        btnChongxinSend.setOnClickListener(this);
        //60秒倒计时，结束后才能重新发送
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
                        sleep(1000);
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
    }

    /**
     * Seconds left on the countdown. Both the onCreate thread and the resend thread write this one
     * field, and the posted runnables read it when they run.
     */
    private int num;

    /**
     * These BaseActivity hooks only print; all view setup for this screen is done in onCreate.
     */
    @Override
    protected void initView() {
        System.out.println("1111111111");

    }

    @Override
    protected void initListener() {
        System.out.println("222222222");
    }

    @Override
    protected void initData() {
        System.out.println("3333333333333");
    }


    /**
     * Called through the view binder for the back image. ClickIntervalUtil.isFastClick drops rapid
     * repeats before the screen is finished.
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//sticky = true  不然先发后订阅发了数据不会来
    public void getButtonText(EventBean eventBean) {
        phone = (String) eventBean.getObject();
        tvPhone.setText(phone);
        sendVerify();
    }


    /**
     * Picks the send request by mode. requestTag is set before the call because onSuccess switches
     * on it to decide what the reply means.
     */
    private void sendVerify() {
        if (yanzhengma.equals("denglu")){
        requestTag = "code";
        mUserManager.sendVerify(phone, this);
            System.out.println(phone+"       phone22222222");

        }else  if (yanzhengma.equals("wangji")){
            requestTag = "wangjicode";
            mUserManager.sendWangJiVerify(phone, this);
        }
    }


    /**
     * Resend sends a new code first, then starts a fresh 60-second countdown identical to the one
     * in onCreate.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_chongxin_send:
                sendVerify();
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
                                sleep(1000);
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
        if (yanzhengma.equals("denglu")){
            System.out.println(content+"     content");
        requestTag = "login";
        mUserManager.login(phone, "mobile", content, this);
    }else if (yanzhengma.equals("wangji")){
            checkSmsCode(content);
        }

    }

    @Override
    public void onSuccess(String response) {
        System.out.println(response + "          responseresponse");
        switch (requestTag) {
            case "login"://登录的网络请求
                // The reply's parsed error code decides: 20003 is a failed login, 0 a login.
                int code = Utils.replyCode(response);
                if (code == 20003) {
                    LoginErrorEntity errorEntity = new Gson().fromJson(response, LoginErrorEntity.class);
                    // A custom toast built from toast_custom, centred on screen, shows the
                    // server's message for the failed login.
                    Toast toast = new Toast(this);
                    View view = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView textView = view.findViewById(R.id.tv_title);
                    textView.setText(errorEntity.getMessage());
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 0) {
                    LoginEntity loginEntity = new Gson().fromJson(response, LoginEntity.class);
                    // The token is stored before navigating so that the next screen can use it.
                    Constants.setTOKEN(loginEntity.getData().getToken());
                    // Isset_pass 0 opens SheZhiMiMaActivity with the phone, and 1 opens
                    // ShouYeActivity. Any other value leaves this screen open.
                    if (loginEntity.getData().getIsset_pass() == 0) {
                        Intent intent = new Intent(this, SheZhiMiMaActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                        finish();
                    } else if (loginEntity.getData().getIsset_pass() == 1) {
                        startActivity(new Intent(this, ShouYeActivity.class));
                        finish();
                    }
                }
                break;
            case "code"://发送验证码的网络请求
                System.out.println(response+"     发送验证码的网络请求");
                // The reply is parsed but not otherwise used; reaching this case is treated as a
                // successful send.
                YanZhengMaEntity yanZhengMaEntity = new Gson().fromJson(response, YanZhengMaEntity.class);
                Toast toast = new Toast(this);
                View view = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                TextView textView = view.findViewById(R.id.tv_title);
                textView.setText("短信发送成功");
                toast.setView(view);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Reopens this screen in "denglu" mode with the same phone and closes this
                // instance, so the new one starts its own countdown.
                Intent intent = new Intent(this, YanZhengMaActivity.class);
                intent.putExtra("yanzhengma", "denglu");
                intent.putExtra("phone", phone);
                startActivity(intent);
                finish();
                break;
            // Opens this screen again in "wangji" mode with the same phone, as "code" does; the
            // reset screen opens only once the code is checked.
            case "wangjicode":
                System.out.println(response+"     发送验证码的网络请求");

               Intent wangjiIntent = new Intent(YanZhengMaActivity.this, YanZhengMaActivity.class);
                    wangjiIntent.putExtra("yanzhengma", "wangji");
                    wangjiIntent.putExtra("phone", phone);
                    startActivity(wangjiIntent);
                    finish();




        }


    }

    @Override
    public void onFailed(String error) {
        System.out.println(error+"        errorerror ");
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNormalToast("操作失败,请检查网络连接");
        } else {
            showNormalToast("操作失败");
        }
    }
    /**
     * Posts the phone and the entered code, with the stored token in the query. A parsed error of
     * 0 opens ChongSheWangJiMiMaActivity with the phone and code and closes this screen. A nonzero
     * error shows the server's message. A reply that parses to null, or a request error, shows the
     * same generic failure toast.
     */
    private  void  checkSmsCode(final String content){

        OkHttpUtils
                .post()
                .url("https://api.bookstore.example/verify?token="+Constants.getTOKEN(this))
                .addParams("mobile", phone)
                .addParams("code",content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNormalToast("验证失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        YanZhengMaEntity yanZhengMaEntity = new Gson().fromJson(response, YanZhengMaEntity.class);
                        if(yanZhengMaEntity!=null){
                            if(yanZhengMaEntity.getError()==0){
                                Intent intent =new Intent (YanZhengMaActivity.this,ChongSheWangJiMiMaActivity.class);
                                intent.putExtra("phone", phone);
                                intent.putExtra("content",content);
                                startActivity(intent);
                                YanZhengMaActivity.this.finish();
                            }else {
                                showNormalToast(yanZhengMaEntity.getMessage());
                            }
                        }else{
                            showNormalToast("验证失败");
                        }

                    }
                });
    }
}
