/*
 * Sets a new password after phone verification; the phone number and a verification code arrive as
 * intent extras. The user types the password twice, and a save click posts password, phone and
 * code to the repass endpoint with the stored token. Clicks reach onViewClicked through the
 * generated ViewBinder and are debounced first. The reply's error code decides the outcome: an
 * expired-login dialog, a toast, or on success clearing the stored token preferences, exiting
 * through MyApp and returning to StartActivity.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.base.MyApp;
import com.seltavio.shenjishangxueyuan.entity.GeRenZhongXinXiuGaiMiMaEntity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MineXiuGaiMiMaActivity extends BaseActivity {


    TextView tvShezhimima;
    ImageView imageBack;
    TextView tvSave;
    TextView tvQianShezhimima;
    TextView tvQianQuerenmima;
    EditText etOne;
    EditText etTwo;

    /**
     * Verification code from the 'content' extra; sent unchanged as the code parameter of the save
     * request.
     */
    private String content;
    /**
     * Phone number from the 'phone' extra, sent as the mobile parameter.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_xiu_gai_mi_ma);
        // The layout must be set before ButterKnife.bind, which looks the views up in it;
        // initZiTiView uses those bound fields right after.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        phone = intent.getStringExtra("phone");
        System.out.println(content + "     个人中心修改密码接收的验证码content");
        System.out.println(phone + "     个人中心修改密码接收phone");


        //初始化字体
        initZiTiView();
    }

    /**
     * Turns on fake bold for the title, the save button and both field labels by changing each
     * TextView's own Paint. It needs the views bound, so it runs after ButterKnife.bind.
     */
    private void initZiTiView() {
        TextPaint shezhimima = tvShezhimima.getPaint();
        shezhimima.setFakeBoldText(true);
        TextPaint save = tvSave.getPaint();
        save.setFakeBoldText(true);
        TextPaint qianShezhimima = tvQianShezhimima.getPaint();
        qianShezhimima.setFakeBoldText(true);
        TextPaint qianQuerenmima = tvQianQuerenmima.getPaint();
        qianQuerenmima.setFakeBoldText(true);
    }

    /**
     * The debounce check comes first, so a too-fast click is dropped for every id. image_back
     * closes the screen and tv_save validates, then submits. tv_shezhimima is routed here too but
     * matches no case.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_save:
                // Checks run in a fixed order and stop at the first failure, each showing one
                // centered custom toast: empty first field, empty second field, length of the
                // first, then mismatch. Both inputs are trimmed before every check, so input made
                // only of spaces counts as empty.
                if (etOne.getText().toString().trim().equals("")) {
                    Toast toast = new Toast(MineXiuGaiMiMaActivity.this);
                    View inflate = LayoutInflater.from(MineXiuGaiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    tv_title.setText("请先输入设置密码");
                    toast.setView(inflate);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else if (etTwo.getText().toString().trim().equals("")) {
                    Toast toast = new Toast(MineXiuGaiMiMaActivity.this);
                    View inflate = LayoutInflater.from(MineXiuGaiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    tv_title.setText("请输入确认密码");
                    toast.setView(inflate);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else if (etOne.getText().toString().trim().length() < 6 || etOne.getText().toString().trim().length() > 24) {
                    // Reached only when both fields are non-empty. The length test uses the first
                    // field alone, since a differing second field is caught by the next check. For
                    // example "abc12" (5 characters) lands here, while 6 to 24 characters pass.
                    Toast toast = new Toast(MineXiuGaiMiMaActivity.this);
                    View inflate = LayoutInflater.from(MineXiuGaiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    tv_title.setText("请输入6-24位密码");
                    toast.setView(inflate);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (!etOne.getText().toString().trim().equals(etTwo.getText().toString().trim())) {
                    Toast toast = new Toast(MineXiuGaiMiMaActivity.this);
                    View inflate = LayoutInflater.from(MineXiuGaiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = inflate.findViewById(R.id.tv_title);
                    tv_title.setText("两次密码输入不一致");
                    toast.setView(inflate);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                } else {
                    // Sends the trimmed first password, the phone and the code from the intent,
                    // with the token in the query string. A network failure only prints in onError
                    // and shows nothing.
                    OkHttpUtils.post()
                            .url("https://api.app.example/repass?token=" + Constants.getTOKEN(this))
                            .addParams("password",etOne.getText().toString().trim())
                            .addParams("mobile", phone)
                            .addParams("code", content)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    System.out.println(e+"    设置密码eeeeeeee   " );
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    System.out.println(response+"     设置密码的网络请求" );


                                    // The reply's parsed error code picks the branch: 10004,
                                    // 10003, 10002 or 0. Any other code shows nothing.
                                    int code = Utils.replyCode(response);
                                    if (code == 10004) {
                                        // Code 10004 opens a custom dialog. setContentView is
                                        // applied to the dialog window after show(), and the
                                        // dialog is made non-cancelable, so back presses and
                                        // outside taps do not close it.
                                        AlertDialog alertDialog = new AlertDialog.Builder(MineXiuGaiMiMaActivity.this).create();
                                        alertDialog.show();
                                        alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);

                                        //设置对话框不能被取消，点击屏幕和按back键对话框不消失
                                        alertDialog.setCancelable(false);

                                        //得到屏幕的宽度
                                        Display d = MineXiuGaiMiMaActivity.this.getWindowManager().getDefaultDisplay();
                                        //设置dialog的宽是屏幕的0.8
                                        WindowManager.LayoutParams a = alertDialog.getWindow().getAttributes();
                                        // Width is 80 percent of the display width, truncated to
                                        // int: a display 1080 pixels wide gives 864.
                                        a.width = (int) (d.getWidth() * 0.8);
                                        alertDialog.getWindow().setAttributes(a);

                                        // The dialog's text views are looked up on its window
                                        // after setContentView, since that is where the custom
                                        // layout lives.
                                        TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                                        TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                                        TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);


                                        TextPaint quxiao = tv_quxiao.getPaint();
                                        TextPaint queding = tv_queding.getPaint();

                                        TextPaint jihui = tv_jihui.getPaint();
                                        jihui.setFakeBoldText(true);
                                        quxiao.setFakeBoldText(true);
                                        queding.setFakeBoldText(true);


                                        //取消按钮消失
                                        alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                // Cancel only closes the dialog and leaves the user
                                                // on this screen.
                                                alertDialog.dismiss();
                                            }
                                        });

                                        //确定按钮的作用
                                        alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                //初始化跳转登录界面
                                                alertDialog.dismiss();
                                                // Confirm closes the dialog, opens StartActivity and
                                                // finishes this screen.
                                                Intent intent = new Intent(MineXiuGaiMiMaActivity.this, StartActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        });

                                    } else if (code == 10003) {
                                        // Codes 10003 and 10002 only show a fixed toast; the
                                        // screen stays open and nothing stored is changed.
                                        Toast toast = new Toast(MineXiuGaiMiMaActivity.this);
                                        View inflate = LayoutInflater.from(MineXiuGaiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                                        tv_title.setText("登录超时");
                                        toast.setView(inflate);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();

                                    } else if (code == 10002){
                                        Toast toast = new Toast(MineXiuGaiMiMaActivity.this);
                                        View inflate = LayoutInflater.from(MineXiuGaiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                                        tv_title.setText("无效的参数");
                                        toast.setView(inflate);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();



                                    } else if (code == 0) {
                                        // On 0 the body is parsed again into the entity, only to
                                        // show its message text.
                                        GeRenZhongXinXiuGaiMiMaEntity xiuGaiMiMaEntity = new Gson().fromJson(response, GeRenZhongXinXiuGaiMiMaEntity.class);

                                        Toast toast = new Toast(MineXiuGaiMiMaActivity.this);
                                        View inflate = LayoutInflater.from(MineXiuGaiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                                        tv_title.setText(xiuGaiMiMaEntity.getMessage());
                                        toast.setView(inflate);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        // The toast is shown first. Then every entry of the
                                        // 'token' preferences file is cleared with commit, which
                                        // writes synchronously. After that MyApp's exitApp runs
                                        // and StartActivity is started before this screen
                                        // finishes.
                                        SharedPreferences preferences = getSharedPreferences("token", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = preferences.edit();
                                        edit.clear();
                                        edit.commit();
                                        MyApp.mApp.exitApp();
                                        Intent intent = new Intent(MineXiuGaiMiMaActivity.this, StartActivity.class);
                                        startActivity(intent);
                                        finish();

                                    }

                                }
                            });

                }

                break;
        }
    }
}
