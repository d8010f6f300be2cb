/*
 * Start screen that registers the app with the WeChat SDK when created and sends the user onward
 * by click. onViewClicked routes tvZhanghaomima to ZhangHaoLoginActivity, tvTiaoguo to
 * ShouYeActivity and tvLogin to AppLoginActivity, finishing this activity each time. tvCeshi only
 * shows an Alerter banner and stays here. The IWXAPI made during onCreate is kept in a static
 * field, reachable without a reference to the activity.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.tapadoo.alerter.Alerter;
import com.tapadoo.alerter.OnHideAlertListener;
import com.tapadoo.alerter.OnShowAlertListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class StartActivity extends BaseActivity {
    /**
     * The same constant is passed to both createWXAPI and registerApp, so both calls use one app
     * id.
     */
    private static final String APP_ID_WEChat = "YOUR_WECHAT_APP_ID";         //微信appID

    @Bind(R.id.tv_tv)
    TextView tvTv;
    @Bind(R.id.tv_tiaoguo)
    TextView tvTiaoguo;
    @Bind(R.id.tv_ceshi)
    TextView tvCeshi;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.relative_login)
    RelativeLayout relativeLogin;
    @Bind(R.id.tv_zhanghaomima)
    TextView tvZhanghaomima;


    /**
     * Static, and replaced every time onCreate runs; it stays null until a StartActivity has been
     * created.
     */
    public static IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        // Fake bold thickens the login text through its Paint without needing a bold typeface.
        tvLogin.getPaint().setFakeBoldText(true);
        //向微信注册应用
        regToWx();
    }

    //注册到微信
    private void regToWx() {
        //通过WXAPIFactory工厂获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID_WEChat, true);
        //将应用的appId注册到微信
        iwxapi.registerApp(APP_ID_WEChat);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.tv_tiaoguo, R.id.tv_ceshi, R.id.tv_login,R.id.tv_zhanghaomima})
    public void onViewClicked(View view) {
        // Drops a click that ClickIntervalUtil counts as too soon after the previous one, on top
        // of ButterKnife's own debounce.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_zhanghaomima:
                //账号密码登陆的Activity
                Intent intent=new Intent(StartActivity.this, ZhangHaoLoginActivity.class);
                startActivity(intent);
                // finish removes the start screen, so pressing back on the next screen does not
                // return here.
                finish();
                break;
            case R.id.tv_tiaoguo:
                //跳过  进入里面界面
                Intent skipIntent=new Intent(StartActivity.this, ShouYeActivity.class);
                startActivity(skipIntent);
                finish();
                break;
            // Shows a banner for 5000 ms with a progress bar, swipe-to-dismiss and empty show,
            // hide and click callbacks; unlike the other cases, the activity is not finished.
            case R.id.tv_ceshi:
                //测试使用    按钮
                Alerter.create(StartActivity.this)
                        .setTitle("Alert Title")
                        .setText("Alert Title")
                        .setTextAppearance(R.style.AlertTextAppearance_Text)
                        .setTitleAppearance(R.style.AlertTextAppearance_Title)
                        .setIcon(R.drawable.alerter_ic_notifications)//弹框左边的小图标

                        .setBackgroundColorRes(R.color.alerter_default_success_background)
                        .setDuration(5000)
                        .enableProgress(true)
                        .setOnShowListener(new OnShowAlertListener() {
                            @Override
                            public void onShow() {

                            }
                        })
                        .setOnHideListener(new OnHideAlertListener() {
                            @Override
                            public void onHide() {

                            }
                        })
                        .enableSwipeToDismiss()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
                break;
            // Like the other navigation cases, it finishes this screen after starting
            // AppLoginActivity.
            case R.id.tv_login:
                Intent loginIntent=new Intent(StartActivity.this,AppLoginActivity.class);
                startActivity(loginIntent);
                finish();
                break;
        }
    }
}
