/*
 * Screen where the user enters a new phone number and asks the server to send a verification code
 * to it. ButterKnife fills the view fields and routes clicks to onViewClicked, which validates the
 * entered number before calling mUserManager.sendXiuGaiXinPhone with this activity as the
 * CallBack. The server's reply comes back through onSuccess or onFailed. A zero reply code shows
 * the server message, opens MinePgoneYanZhengMaActivity with the number and closes this screen.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.XiuGaiShouJiHaoYanZhengMaEntity;
import com.seltavio.shenjishangxueyuan.linstener.CallBack;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;

public class MineXiuGaiPhoneActivity extends BaseActivity implements CallBack {
    /**
     * These four fields are assigned by the generated ViewBinder during ButterKnife.bind, so they
     * are null before onCreate reaches that call.
     */
    TextView tvGenghuanPhone;
    ImageView imageBack;
    TextView tvNext;
    EditText etPhone;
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
        setContentView(R.layout.activity_mine_xiu_gai_phone);
        // Binding has to follow setContentView and come before the next lines, which dereference
        // the bound text views.
        ButterKnife.bind(this);
        tvGenghuanPhone.getPaint().setFakeBoldText(true);
        tvNext.getPaint().setFakeBoldText(true);
    }

    public void onViewClicked(View view) {
        // A click that ClickIntervalUtil reports as too soon after the previous one is ignored
        // entirely, which stops a double tap from sending the request twice.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_genghuan_phone:
                break;
            case R.id.image_back:

                finish();
                break;
            case R.id.tv_next:
                // The trimmed text is tested, so input made only of spaces counts as empty and
                // only produces the prompt toast.
                if (etPhone.getText().toString().trim().equals("")) {
                    Toast toast = new Toast(this);
                    View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView tv = toastView.findViewById(R.id.tv_title);
                    tv.setText("请先输入手机号码");
                    toast.setView(toastView); //自定义视图
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show(); //显示toast信息
                } else {
                    // Constants.isChinaPhoneLegal decides the format. A number that fails it never
                    // reaches the server and produces the invalid-number toast instead.
                    if (Constants.isChinaPhoneLegal(etPhone.getText().toString().trim())) {
                        mUserManager.sendXiuGaiXinPhone(etPhone.getText().toString().trim(), Constants.getTOKEN(this),  this);
                        // The number is stored in Constants whatever the request's outcome later
                        // turns out to be.
                        Constants.setPhone(etPhone.getText().toString().trim());
                    } else {
                        Toast toast = new Toast(this);
                        View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                        TextView tv = toastView.findViewById(R.id.tv_title);
                        tv.setText("请输入正确的手机号");
                        toast.setView(toastView); //自定义视图
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show(); //显示toast信息
                    }

                }

                break;
        }
    }


    @Override
    public void onSuccess(String s) {
        System.out.println(s + "          新手机号发验证码的网络请求");
        // Only a reply code of 0 moves the flow on. Any other code is silently ignored, leaving
        // the user on this screen.
        if (Utils.replyCode(s) == 0) {
            Gson gson = new Gson();
            XiuGaiShouJiHaoYanZhengMaEntity shouJiHaoYanZhengMaEntity = gson.fromJson(s, XiuGaiShouJiHaoYanZhengMaEntity.class);

            Toast toast = new Toast(this);
            View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
            TextView tv = toastView.findViewById(R.id.tv_title);
            tv.setText(shouJiHaoYanZhengMaEntity.getMessage());
            toast.setView(toastView); //自定义视图
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show(); //显示toast信息

            Intent intent = new Intent(this, MinePgoneYanZhengMaActivity.class);
            // The number is read again from the input field, so it reflects whatever the field
            // holds when the reply arrives.
            intent.putExtra("phone", etPhone.getText().toString().trim());
            startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from the code
            // screen skips it.
            finish();
        }


    }

    @Override
    public void onFailed(String s) {
        // A failed request is only printed to standard output. The user sees no message and stays
        // on the screen.
        System.out.println(s + "       新手机号发验证码eeeeeeeeeee");
    }
}
