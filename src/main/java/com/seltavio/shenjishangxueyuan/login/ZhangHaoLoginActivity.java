/*
 * Runs a phone-and-password login screen. After onCreate binds the views, two text watchers
 * restyle both inputs and the login button whenever either field changes. One click handler routes
 * the bound controls to going back, forgot-password, the two agreement screens, or a login
 * request. A login first checks the phone format and that both fields are filled, hides the
 * keyboard and posts the trimmed values. The reply's status code then picks between showing the
 * server's error message or storing the token and opening either a set-password screen or the home
 * screen.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.LoginEntity;
import com.seltavio.shenjishangxueyuan.entity.LoginErrorEntity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.NetworkUtil;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The view fields carry no annotations and stay package-private because the binder in the same
 * package assigns them by name. They are null until ButterKnife.bind runs in onCreate and again
 * after unbind.
 */
public class ZhangHaoLoginActivity extends BaseActivity {

    TextView tvTv;
    ImageView imageBack;
    TextView tvWangjimima;
    RelativeLayout relativeTitle;
    TextView tvLogin;
    TextView tvTishi;
    RelativeLayout reativeBiaoti;
    TextView tvZhanghao;
    EditText etPhone;
    RelativeLayout relativePhone;
    View viewPhone;
    TextView tvMima;
    EditText etMima;
    RelativeLayout relativeMima;
    View viewMima;
    TextView tvDenglu;
    RelativeLayout relativeSend;
    TextView tvShang;
    TextView tvXieyi;
    TextView tvHe;
    TextView tvYinsi;

    /**
     * These BaseActivity hooks are left empty here; all setup for this screen happens in onCreate.
     */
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
        // The layout has to be set before binding, because bind looks up every field's id in it
        // and throws if any one is missing.
        setContentView(R.layout.activity_zhang_hao_login);
        ButterKnife.bind(this);
        // Bolding through the paint makes these labels render bold without switching to a bold
        // typeface.
        tvLogin.getPaint().setFakeBoldText(true);
        tvDenglu.getPaint().setFakeBoldText(true);
        tvZhanghao.getPaint().setFakeBoldText(true);
        tvMima.getPaint().setFakeBoldText(true);
        tvWangjimima.getPaint().setFakeBoldText(true);
        // Although attached only to the phone field, the watcher reads both fields, so the
        // button's look depends on whether both are filled, not just the one being typed in.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed before the check, so a field holding only spaces counts as empty
                // and gets the grey, unbolded style.
                if (etPhone.getText().toString().trim().equals("") || etMima.getText().toString().trim().equals("")) {
                    etPhone.setTextColor(Color.parseColor("#cecece"));
                    etMima.setTextColor(Color.parseColor("#cecece"));
                    tvDenglu.setTextColor(Color.parseColor("#80ffffff"));

                    etPhone.getPaint().setFakeBoldText(false);
                    etMima.getPaint().setFakeBoldText(false);
                    tvDenglu.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);

                } else {
                    etPhone.setTextColor(Color.parseColor("#3f454f"));
                    etMima.setTextColor(Color.parseColor("#3f454f"));
                    etPhone.setTextSize(16f);
                    etMima.setTextSize(16f);
                    etPhone.getPaint().setFakeBoldText(true);
                    etMima.getPaint().setFakeBoldText(true);
                    tvDenglu.setTextColor(Color.parseColor("#ffffff"));
                    tvDenglu.setBackgroundResource(R.drawable.shape_send_wancheng);
                }
                // This phone-only check runs after the combined one, so whatever it sets for the
                // phone field and the login button is what stays on screen.
                if (etPhone.getText().toString().trim().equals("")) {
                    etPhone.setTextColor(Color.parseColor("#cecece"));
                    tvDenglu.setTextColor(Color.parseColor("#80ffffff"));
                    etPhone.getPaint().setFakeBoldText(false);
                    String title = "请输入手机号码";
                    SpannableString ss = new SpannableString(title);
                    // With dip set to true the hint is drawn at 14dp across the whole string,
                    // separate from the 16sp size setTextSize gives the typed text once the field
                    // has content.
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
                    ss.setSpan(ass,0,ss.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The hint is rebuilt and set again each time the phone field becomes empty.
                    etPhone.setHint(new SpannedString(ss));
                    tvDenglu.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                } else {
                    etPhone.getPaint().setFakeBoldText(true);
                    etPhone.setTextColor(Color.parseColor("#3f454f"));
                    etPhone.setTextSize(16f);
                    tvDenglu.setTextColor(Color.parseColor("#ffffff"));
                    tvDenglu.setBackgroundResource(R.drawable.shape_send_wancheng);
                }
            }
        });
        // Mirrors the phone watcher from the password side. Unlike it, the empty case here leaves
        // the phone field's bolding alone, and the combined check sets no text size.
        etMima.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPhone.getText().toString().trim().equals("") || etMima.getText().toString().trim().equals("")) {
                    etPhone.setTextColor(Color.parseColor("#cecece"));
                    etMima.setTextColor(Color.parseColor("#cecece"));
                    tvDenglu.setTextColor(Color.parseColor("#80ffffff"));
                    etMima.getPaint().setFakeBoldText(false);
                    tvDenglu.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                } else {
                    etPhone.setTextColor(Color.parseColor("#3f454f"));
                    etMima.setTextColor(Color.parseColor("#3f454f"));
                    etPhone.getPaint().setFakeBoldText(true);
                    etMima.getPaint().setFakeBoldText(true);
                    tvDenglu.setTextColor(Color.parseColor("#ffffff"));
                    tvDenglu.setBackgroundResource(R.drawable.shape_send_wancheng);
                }
                // As in the phone watcher, this password-only check runs last, so it decides the
                // final button style after every password edit.
                if (etMima.getText().toString().trim().equals("")) {
                    etMima.setTextColor(Color.parseColor("#cecece"));
                    tvDenglu.setTextColor(Color.parseColor("#80ffffff"));
                    etMima.getPaint().setFakeBoldText(false);
                    String minmaTitle = "请填写密码";
                    SpannableString minma = new SpannableString(minmaTitle);
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
                    minma.setSpan(ass,0,minma.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etMima.setHint(new SpannedString(minma));
                    tvDenglu.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                } else {
                    etMima.getPaint().setFakeBoldText(true);
                    etMima.setTextColor(Color.parseColor("#3f454f"));
                    etMima.setTextSize(16f);
                    tvDenglu.setTextColor(Color.parseColor("#ffffff"));
                    tvDenglu.setBackgroundResource(R.drawable.shape_send_wancheng);
                }
            }
        });
    }

    /**
     * Reached from the seven bound views. When ClickIntervalUtil.isFastClick returns true the
     * whole click is ignored, which together with the binder's debouncing keeps one tap from
     * starting two logins.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_wangjimima:
                Intent intent = new Intent(ZhangHaoLoginActivity.this, WangJiMiMaActivity.class);
                startActivity(intent);
                break;
            // Taps on the two inputs reach this method but trigger nothing.
            case R.id.et_phone:
                break;
            case R.id.et_mima:
                break;
            case R.id.tv_denglu:
                //判断是否为手机号码
                if (!Constants.isChinaPhoneLegal(etPhone.getText().toString().trim())) {
                    // Each failed check builds a new Toast from the toast_custom layout, centred
                    // on screen. The return then stops the login before any request is sent.
                    Toast toast = new Toast(ZhangHaoLoginActivity.this);
                    View toastView = LayoutInflater.from(ZhangHaoLoginActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tvTitle = toastView.findViewById(R.id.tv_title);
                    tvTitle.setText("请输入正确的手机号");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                if (etPhone.getText().toString().trim().equals("")) {
                    Toast toast = new Toast(ZhangHaoLoginActivity.this);
                    View toastView = LayoutInflater.from(ZhangHaoLoginActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tvTitle = toastView.findViewById(R.id.tv_title);
                    tvTitle.setText("请输入手机号码");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if (etMima.getText().toString().trim().equals("")) {
                    Toast toast = new Toast(ZhangHaoLoginActivity.this);
                    View toastView = LayoutInflater.from(ZhangHaoLoginActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tvTitle = toastView.findViewById(R.id.tv_title);
                    tvTitle.setText("请填写密码");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                // Reaching this point means all three checks have passed.
                System.out.println("1111111111111");
                //设置软件盘不可见
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // The form is posted with type=pass, and the phone and password fields are read
                // and trimmed again. The values sent are therefore the ones just validated, as
                // long as nothing changes between the checks and this call.
                OkHttpUtils
                        .post()
                        .url("https://api.app.example/login")
                        .addParams("type", "pass")
                        .addParams("mobile", etPhone.getText().toString().trim())
                        .addParams("password", etMima.getText().toString().trim())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                System.out.println(e + "       账号密码eee");
                                if (!NetworkUtil.isNetworkAvailable(ZhangHaoLoginActivity.this)) {
                                    showNormalToast("登录失败,请检查网络连接");
                                } else {
                                    showNormalToast("登录失败");
                                }
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                System.out.println("       账号密码登录的网络请求");
                                //返回 20002 或 20003 时按登录失败解析并提示
                                int code = Utils.replyCode(s);
                                if (code == 20002 || code == 20003) {
                                    LoginErrorEntity entity = new Gson().fromJson(s, LoginErrorEntity.class);
                                    showNormalToast(entity.getMessage());
                                } else if (code == 0) {
                                    LoginEntity entity = new Gson().fromJson(s, LoginEntity.class);
                                    // The token is stored before isset_pass is examined, so it is
                                    // saved even when the flag is neither 0 nor 1. In that case no
                                    // screen is opened and this one stays.
                                    Constants.setTOKEN(entity.getData().getToken());
                                    // isset_pass 0 opens SheZhiMiMaActivity, passing the trimmed
                                    // phone number as the "phone" extra, while 1 opens
                                    // ShouYeActivity and shows the server's message. Both branches
                                    // call finish, so this screen leaves the back stack.
                                    if (entity.getData().getIsset_pass() == 0) {
                                        Intent intent = new Intent(ZhangHaoLoginActivity.this, SheZhiMiMaActivity.class);
                                        intent.putExtra("phone", etPhone.getText().toString().trim());
                                        startActivity(intent);
                                        finish();
                                    } else if (entity.getData().getIsset_pass() == 1) {
                                        Intent intent = new Intent(ZhangHaoLoginActivity.this, ShouYeActivity.class);
                                        startActivity(intent);
                                        showNormalToast(entity.getMessage());
                                        finish();
                                    }
                                }
                            }
                        });

                break;
            // The two agreement links each open their own screen without finishing this one, so
            // back returns to the login form.
            case R.id.tv_xieyi:
                Intent intentX = new Intent(ZhangHaoLoginActivity.this, ShiYongXieYiActivity.class);
                startActivity(intentX);
                break;
            case R.id.tv_yinsi:
                Intent intentY = new Intent(ZhangHaoLoginActivity.this, YinSiXieYiActivity.class);
                startActivity(intentY);
                break;
        }
    }

}
