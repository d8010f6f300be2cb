/*
 * Runs the settings screen. onCreate binds the views, bolds two labels, starts an asynchronous
 * request for the current user and shows the cache size. onViewClicked turns each bound tap into
 * navigation, a cache clear, a switch-image toggle or a log-out dialog. The user request's
 * callback arrives later and may show a token dialog or a toast, or load the avatar into
 * imageTouxiang. Log-out clears the "token" preferences, broadcasts stopAudio locally, calls
 * MyApp.mApp.exitApp and returns to StartActivity.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.base.MyApp;
import com.seltavio.shenjishangxueyuan.entity.UserEntity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.login.YinSiXieYiActivity;
import com.seltavio.shenjishangxueyuan.utils.CacheUtils;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

//设置
public class SettingActivity extends BaseActivity {

    /**
     * Package-private so SettingActivity$$ViewBinder can assign them; they are null until
     * ButterKnife.bind runs in onCreate.
     */
    ImageView imageBack;
    ImageView imageKaiguan;
    TextView tvSetting;
    TextView tvZiliao;
    TextView tvZhanghao;
    TextView tvMessage;
    TextView tvQingchu;
    TextView tvHuancun;
    TextView tvYinsi;
    TextView tvGuanyu;
    TextView tvBanzghu;//帮助
    TextView tvQufankui;
    TextView tvTuichu;
    RelativeLayout relativeZiliao;
    RelativeLayout relativeZhanghao;
    RelativeLayout relativeHuancun;
    RelativeLayout relativeYinsi;
    RelativeLayout relativeGuanyu;
    RelativeLayout relativeBangzhu;
    RoundedImageView imageTouxiang;
    /**
     * Flag for the switch image. It starts false, flips on each setButton call and lives only in
     * this activity instance.
     */
    private Boolean isOK = false;
    /**
     * Set only by a code-0 user-info reply; it stays null until then.
     */
    private UserEntity userEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView so the binder finds the views; every call after it
        // uses bound fields.
        ButterKnife.bind(this);
        initZiTiView();
        // The request is asynchronous, so the cache size below is shown before any reply arrives.
        initUserHttp();
        // A failed size lookup is caught and printed, leaving tvHuancun with its layout text.
        try {
            tvHuancun.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initZiTiView() {
        tvSetting.getPaint().setFakeBoldText(true);
        tvTuichu.getPaint().setFakeBoldText(true);
    }



    @Override
    protected void initView() {

    }

    private void initUserHttp() {
        // The token from Constants.getTOKEN goes in as a query parameter, and the reply body
        // reaches onResponse as a string.
        OkHttpUtils.get().url("https://api.app.example/user/info?token=" + Constants.getTOKEN(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only printed; the avatar keeps its layout image and no
                // dialog appears.
                System.out.println(e + "      读取用户信息eeee");
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println(response + "       读取用户信息的网络请求");
                // Skips all handling once the activity is finishing, because the branches below
                // build dialogs and toasts on it and touch its views.
                if (isFinishing()) {
                    return;
                }
                // The reply's parsed error code picks the branch. Any other code does nothing.
                int code = Utils.replyCode(response);
                if (code == 10004) {
                    // Code 10004 shows a non-cancelable dialog that only its buttons can close.
                    // Confirm opens StartActivity and finishes this screen, while cancel only
                    // dismisses the dialog.
                    final AlertDialog el = new AlertDialog.Builder(SettingActivity.this).create();
                    // The dialog is shown before its window content is replaced, because an
                    // AlertDialog installs its own layout when first shown and would overwrite an
                    // earlier setContentView.
                    el.show();
                    el.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                    el.setCancelable(false);
                    Display d = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams p = el.getWindow().getAttributes();
                    // Width is 80% of the display width, truncated: a 1080-pixel display gives
                    // 864, and a 1079-pixel one gives 863 (863.2 cut down).
                    p.width = (int) (d.getWidth() * 0.8);
                    el.getWindow().setAttributes(p);
                    // All three views are looked up in the dialog window, so its layout must
                    // contain tv_jihui, tv_quxiao and tv_queding.
                    TextView tv_jihui = el.getWindow().findViewById(R.id.tv_jihui);
                    TextView tv_quxiao = el.getWindow().findViewById(R.id.tv_quxiao);
                    TextView tv_queding = el.getWindow().findViewById(R.id.tv_queding);
                    tv_jihui.getPaint().setFakeBoldText(true);
                    tv_quxiao.getPaint().setFakeBoldText(true);
                    tv_queding.getPaint().setFakeBoldText(true);
                    el.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            el.dismiss();
                        }
                    });
                    el.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            el.dismiss();
                            Intent intent = new Intent(SettingActivity.this, StartActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else if (code == 10003) {
                    // Codes 10003 and 10002 build the same centered custom toast and differ only
                    // in its text.
                    Toast toast = new Toast(SettingActivity.this);
                    View view = LayoutInflater.from(SettingActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText("登录超时");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 10002) {
                    Toast toast = new Toast(SettingActivity.this);
                    View view = LayoutInflater.from(SettingActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText("无效的参数");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 0) {
                    // Code 0 maps the whole reply onto UserEntity. Glide loads the head picture
                    // into imageTouxiang only when getData().getHeadpic() is not null.
                    Gson gson = new Gson();
                    userEntity = gson.fromJson(response, UserEntity.class);
                    if (userEntity.getData().getHeadpic() != null) {
                        Glide.with(SettingActivity.this).load(userEntity.getData().getHeadpic()).into(imageTouxiang);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows the image for the current flag, then inverts the flag. Starting from false, the first
     * tap shows kaiguan_hui and sets true, and the second shows kaiguan_green and sets false.
     */
    private void setButton() {
        if (isOK) {
            imageKaiguan.setImageResource(R.drawable.kaiguan_green);//绿色
            isOK = false;
        } else {
            imageKaiguan.setImageResource(R.drawable.kaiguan_hui);//灰色
            isOK = true;
        }
    }

    /**
     * Entry point for the nine binder listeners, each with its own case. Taps that
     * ClickIntervalUtil.isFastClick flags are dropped before the switch.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                this.finish();
                break;
            case R.id.image_kaiguan:
                setButton();
                break;
            case R.id.tv_tuichu:
                //退出登录
                final AlertDialog al = new AlertDialog.Builder(SettingActivity.this).create();
                // Built like the token dialog: shown first, then given its layout, made
                // non-cancelable and sized to 80% of the display width.
                al.show();
                al.getWindow().setContentView(R.layout.tuichu_denglu_alertdialog);
                al.setCancelable(false);
                Display d = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = al.getWindow().getAttributes();
                p.width = (int) (d.getWidth() * 0.8);
                al.getWindow().setAttributes(p);
                TextView tv_jihui = al.getWindow().findViewById(R.id.tv_jihui);
                TextView tv_quxiao = al.getWindow().findViewById(R.id.tv_quxiao);
                TextView tv_queding = al.getWindow().findViewById(R.id.tv_queding);
                tv_jihui.getPaint().setFakeBoldText(true);
                tv_quxiao.getPaint().setFakeBoldText(true);
                tv_queding.getPaint().setFakeBoldText(true);
                al.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses, leaving the stored token untouched.
                        al.dismiss();
                    }
                });
                al.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        al.dismiss();
                        //清空退出登录
                        SharedPreferences sharedPreferences = getSharedPreferences("token", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.clear();
                        // commit writes synchronously, so the cleared preferences are stored
                        // before the exit call and the restart below.
                        editor.commit();
                        Intent loIntent = new Intent();
                        loIntent.setAction("stopAudio");
                        // Only receivers registered with LocalBroadcastManager in this process get
                        // the stopAudio action.
                        LocalBroadcastManager.getInstance(SettingActivity.this).sendBroadcast(loIntent);
                        MyApp.mApp.exitApp();
                        Intent intent = new Intent(SettingActivity.this, StartActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            case R.id.relative_ziliao:
                // The navigation cases only start the next activity; this screen stays underneath
                // on the back stack.
                Intent ziliaoIntent = new Intent(this, MineZiLiaoActivity.class);
                startActivity(ziliaoIntent);
                break;
            case R.id.relative_zhanghao:
                Intent intent = new Intent(this, ZhangHaoSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_huancun:
                //清除缓存
                final Toast toast = new Toast(this);
                View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                TextView tv = toastView.findViewById(R.id.tv_title);
                tv.setText("清理成功!");
                toast.setView(toastView);

                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                try {
                    CacheUtils.clearAllCache(this);
                    // Reads the size again after clearing so tvHuancun shows what remains.
                    tvHuancun.setText(CacheUtils.getCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.relative_yinsi:
                Intent yinsiIntent = new Intent(this, YinSiXieYiActivity.class);
                startActivity(yinsiIntent);
                break;
            case R.id.relative_guanyu:
                Intent guanyuIntent = new Intent(this, AboutUSActivity.class);
                startActivity(guanyuIntent);
                break;
            case R.id.relative_bangzhu:
                Intent bangzhuIntent = new Intent(this, HelpActivity.class);
                startActivity(bangzhuIntent);
                break;
        }
    }
}
