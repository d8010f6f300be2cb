/*
 * Shows the account settings screen. After binding views it bolds the title, then fetches the
 * current user's info on create and again on every resume, and writes the masked mobile number
 * into tvPhoneNumber when the reply code is 0. The parsed UserEntity is kept for the click
 * handler, so the change-password row does nothing until one successful reply has arrived.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.UserEntity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ZhangHaoSettingActivity extends BaseActivity {


    TextView tvSetting;
    ImageView imageBack;
    TextView tvMima;
    TextView tvPhone;
    RelativeLayout relativeMima;
    RelativeLayout relativeXiugaiPhone;
    TextView tvPhoneNumber;

    /**
     * Stays null until a response with code 0 is parsed, and is replaced on every later successful
     * fetch.
     */
    private UserEntity userEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_hao_setting);
        // Must run after setContentView and before initZiTiView, which dereferences tvSetting.
        ButterKnife.bind(this);
        initZiTiView();
        initUserHttp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start this runs right after the request made in onCreate, so two fetches go
        // out; each later resume fetches once.
        initUserHttp();
    }

    @Override
    protected void initView() {
    }


    private void initUserHttp() {
        OkHttpUtils.get()
                .url("https://api.example/user/info?token=" + Constants.getTOKEN(this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "      读取用户信息eeee");
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println(response + "       读取用户信息的网络请求");

                // Only codes 10004, 10003, 10002 and 0 are handled, and any other code leaves the
                // screen unchanged. 10003 and 10002 show the same centered custom toast layout
                // with different text.
                int code = Utils.replyCode(response);
                if (code == 10004) {
                    showLoginFailureDialog();
                } else if (code == 10003) {
                    Toast toast = new Toast(ZhangHaoSettingActivity.this);
                    View view = LayoutInflater.from(ZhangHaoSettingActivity.this).inflate(R.layout.toast_custom, null);
                    TextView title = view.findViewById(R.id.tv_title);
                    title.setText("登录超时");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 10002) {
                    Toast toast = new Toast(ZhangHaoSettingActivity.this);
                    View view = LayoutInflater.from(ZhangHaoSettingActivity.this).inflate(R.layout.toast_custom, null);
                    TextView title = view.findViewById(R.id.tv_title);
                    title.setText("无效的参数");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 0) {
                    Gson gson = new Gson();
                    userEntity = gson.fromJson(response, UserEntity.class);
                    // Expects getData() to be non-null in a code-0 reply. Only the label is
                    // masked; the raw number stays in userEntity for the password screen.
                    tvPhoneNumber.setText(getStarMobile(userEntity.getData().getMobile()));
                }
            }
        });
    }

    /**
     * 脱敏手机号
     *
     * @param mobile 手机号字符
     * @return 脱敏后的手机号
     */
    public static String getStarMobile(String mobile) {
        // TextUtils.isEmpty treats null and "" alike, so both return an empty string. Input of 11
        // or more characters keeps the first three characters and everything from index 7, with
        // four stars in between: "12345678901" gives "123****8901". Shorter input is returned
        // unchanged.
        if (!TextUtils.isEmpty(mobile)) {
            if (mobile.length() >= 11) {
                return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
            } else {
                return mobile;
            }
        } else {
            return "";
        }
    }

    /**
     * 字体加粗
     */
    private void initZiTiView() {
        tvSetting.getPaint().setFakeBoldText(true);//实现字体加粗
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }


    public void onViewClicked(View view) {
        // Clicks that ClickIntervalUtil.isFastClick() flags are dropped before the id switch.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        } else {
            // Clicks on tv_setting, tv_mima and tv_phone are bound to this method but match no
            // case, so they do nothing.
            switch (view.getId()) {
                case R.id.image_back:
                    finish();
                    break;
                case R.id.relative_mima:
                    // Without a parsed user there is no number to pass on, so the click is
                    // ignored.
                    if (userEntity == null) {
                        return;
                    }
                    Intent intentMima = new Intent(ZhangHaoSettingActivity.this, MineYanZhengMaActivity.class);
                    // MineYanZhengMaActivity receives the unmasked mobile number under the "phone"
                    // extra.
                    intentMima.putExtra("phone", userEntity.getData().getMobile());
                    startActivity(intentMima);
                    break;
                case R.id.relative_xiugai_phone:
                    // The phone-change screen is started with no extras.
                    Intent intentPhone = new Intent(ZhangHaoSettingActivity.this, MineXiuGaiPhoneActivity.class);

                    startActivity(intentPhone);
                    break;
            }
        }

    }
}
