/*
 * Phone-number entry screen that requests a login verification code. onCreate binds the views,
 * bolds two labels and installs a watcher that restyles the phone field and the send button
 * depending on whether the trimmed text is empty. A send click rejects an empty number, then
 * rejects one that fails Constants.isChinaPhoneLegal, and otherwise calls mUserManager.sendVerify
 * with this activity as the CallBack and stores the phone in Constants. onSuccess shows the server
 * message, opens YanZhengMaActivity with the phone and the mode "denglu" and finishes; onFailed
 * picks its toast by network state.
 */
package com.seltavio.shenjishangxueyuan.login;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.YanZhengMaEntity;
import com.seltavio.shenjishangxueyuan.linstener.CallBack;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.NetworkUtil;

/**
 * Implements CallBack so it can be passed to sendVerify and receive the result in onSuccess or
 * onFailed.
 */
public class AppLoginActivity extends BaseActivity implements CallBack{
    TextView tvTv;
    ImageView imageBack;
    RelativeLayout relativeTitle;
    TextView tvLogin;
    TextView tvTishi;
    RelativeLayout reativeBiaoti;
    EditText etPhone;
    RelativeLayout relativePhone;
    TextView tvSend;
    RelativeLayout relativeSend;
    TextView tvShang;
    TextView tvXieyi;
    TextView tvHe;
    TextView tvYinsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_login);
        // Must follow setContentView, and the watcher installed below needs etPhone and tvSend
        // already bound.
        ButterKnife.bind(this);
        tvLogin.getPaint().setFakeBoldText(true);
        tvSend.getPaint().setFakeBoldText(true);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Reads the field itself and trims it, so whitespace-only input counts as empty;
                // for example "  " gives grey text, the hint and the dimmed send button.
                if (etPhone.getText().toString().trim().equals("")) {
                    etPhone.setTextColor(Color.parseColor("#999999"));
                    etPhone.getPaint().setFakeBoldText(false);
                    // The hint is rebuilt as a span with a fixed 14 dp size, so it keeps that size
                    // even after typing has set the text size to 16.
                    SpannableString ss = new SpannableString("请输入手机号码");//定义hint的值
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);//设置字体大小 true表示单位是dp
                    ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etPhone.setHint(new SpannedString(ss));
                    // Semi-transparent white text on the inactive background marks the button as
                    // not ready. Taps still reach onViewClicked, which does its own empty check.
                    tvSend.setTextColor(Color.parseColor("#80ffffff"));
                    tvSend.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                } else {
                    etPhone.setTextColor(Color.parseColor("#3f454f"));
                    etPhone.getPaint().setFakeBoldText(true);
                    // The text size is only set on the non-empty branch, so it stays at 16 after
                    // the field is cleared again.
                    etPhone.setTextSize(16F);
                    tvSend.setTextColor(Color.parseColor("#ffffff"));
                    tvSend.setBackgroundResource(R.drawable.shape_send_wancheng);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        // Drops a tap arriving too soon after the previous one, which keeps a double tap on send
        // from requesting two codes.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            // Clicking the field clears it each time. That fires the watcher's empty branch and
            // restores the hint styling.
            case R.id.et_phone://获取焦点后点击
                etPhone.setText("");
                etPhone.setHintTextColor(Color.parseColor("#999999"));
                etPhone.getPaint().setFakeBoldText(false);
                break;
            case R.id.tv_send:
                // The empty check runs before the format check, so an empty field gets the "enter
                // a phone number first" message rather than the format error.
                if(etPhone.getText().toString().trim().equals("")){
                    Toast toast = new Toast(AppLoginActivity.this);
                    View toastView = LayoutInflater.from(AppLoginActivity.this).inflate(R.layout.toast_custom, null);//自定义视图
                    TextView tv_title = toastView.findViewById(R.id.tv_title);
                    tv_title.setText("请先输入手机号码");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast显示的位置
                    toast.show();
                    return;
                }
                if(!Constants.isChinaPhoneLegal(etPhone.getText().toString().trim())){
                    Toast toast = new Toast(AppLoginActivity.this);
                    View toastView = LayoutInflater.from(AppLoginActivity.this).inflate(R.layout.toast_custom, null);//自定义视图
                    TextView tv_title = toastView.findViewById(R.id.tv_title);
                    tv_title.setText("请输入正确的手机号");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast显示的位置
                    toast.show();
                    return;
                }
                // The result arrives asynchronously in onSuccess or onFailed. The phone is saved
                // to Constants as soon as the request is started, whether or not it later
                // succeeds.
                mUserManager.sendVerify(etPhone.getText().toString().trim(), AppLoginActivity.this);
                Constants.setPhone(etPhone.getText().toString().trim());
                break;
            case R.id.tv_xieyi://服务协议
                Intent intent = new Intent(this, ShiYongXieYiActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_yinsi://隐私政策
                Intent privacyIntent = new Intent(this, YinSiXieYiActivity.class);
                startActivity(privacyIntent);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onSuccess(String s) {
        System.out.println(s + "     发送验证码的网络请求");
        // The response is parsed only for its message, which is shown whatever the server reports;
        // the next screen opens in every case.
        YanZhengMaEntity yanZhengMaEntity = new Gson().fromJson(s, YanZhengMaEntity.class);
        Toast toast = new Toast(AppLoginActivity.this);
        View toastView = LayoutInflater.from(AppLoginActivity.this).inflate(R.layout.toast_custom, null);//自定义视图
        TextView tv_title = toastView.findViewById(R.id.tv_title);
        tv_title.setText(yanZhengMaEntity.getMessage());
        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast显示的位置
        toast.show();
        Intent intent = new Intent(AppLoginActivity.this, YanZhengMaActivity.class);
        // "denglu" tells the code screen which flow it serves, and the phone is read again from
        // the field.
        intent.putExtra("yanzhengma", "denglu");
        intent.putExtra("phone", etPhone.getText().toString().trim());
        startActivity(intent);
        // Finishing keeps this screen out of the back stack, so leaving the code screen does not
        // return here.
        finish();
    }

    @Override
    public void onFailed(String e) {
        System.out.println(e + "      发送验证码eeeeeee");
        // The failure text depends on network availability at the time of the callback, not on the
        // error string, which is only printed.
        if (!NetworkUtil.isNetworkAvailable(AppLoginActivity.this)) {
            showNormalToast("发送失败,请检查网络连接");
        } else {
            showNormalToast("发送失败");
        }
    }
}
