/*
 * Collects written feedback, caps it at TV_NUMBER characters while showing a running count, and
 * posts it to the server with the stored token. A text watcher trims any overflow and updates the
 * counter. onViewClicked either closes the screen or, when the text is not blank, calls
 * initTiJiaoHttp. The reply's error code then picks the outcome: a dialog that can lead to
 * StartActivity, a fixed-text toast, or a toast of the server's message followed by closing the
 * screen. Every toast uses the same custom layout, centered, with its text set in tv_title.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.seltavio.shenjishangxueyuan.entity.FanKuiEntity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class HelpActivity extends BaseActivity {
    /**
     * Upper limit on the input length, counted in Java chars as Editable.length() returns them;
     * the watcher deletes anything beyond it.
     */
    private static final int TV_NUMBER = 500;

    ImageView imageBack;
    EditText etContent;
    TextView tvNumberOne;
    TextView tvNumberTwo;
    TextView tvHelp;
    TextView tvTijiao;

    /**
     * Added to the input length before the counter shows it. It starts at 0 and the shown code
     * never changes it, so the counter shows the plain length.
     */
    private int number = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        tvHelp.getPaint().setFakeBoldText(true);
        tvTijiao.getPaint().setFakeBoldText(true);
        // The watcher keeps the limit and the counter in step with every edit, including typing,
        // pasting and the deletes it makes itself.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                /**
                 * s.length() 输入框当前的长度
                 */
                int count = s.length();
                // Example: a paste that brings the length to 520 deletes chars 500 to 519 and
                // shows the toast. Changing the Editable here makes Android call afterTextChanged
                // again with length 500, and that nested call takes the else branch and sets the
                // counter to 500.
                if (s.length() > TV_NUMBER) {
                    //超过限定长度时，删除超出的部分并提示
                    s.delete(TV_NUMBER, s.length());
                    Toast toast = new Toast(HelpActivity.this);
                    View toastView = LayoutInflater.from(HelpActivity.this).inflate(R.layout.toast_custom, null);
                    TextView textView = toastView.findViewById(R.id.tv_title);
                    textView.setText("最多可以输入500个字!");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // With number at 0, a 42-char input sets the counter to 42.
                    count = number + count;
                    tvNumberOne.setText(String.valueOf(count));
                }

            }

        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    public void onViewClicked(View view) {
        // When ClickIntervalUtil.isFastClick flags a tap, the tap is dropped before the switch and
        // never reaches the post below.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // Text that is blank after trimming, such as only spaces or line breaks, gets a
                // prompt toast and no request; any other text is sent trimmed.
                if (etContent.getText().toString().trim().equals("")) {
                    Toast toast = new Toast(HelpActivity.this);
                    View toastView = LayoutInflater.from(HelpActivity.this).inflate(R.layout.toast_custom, null);
                    TextView textView = toastView.findViewById(R.id.tv_title);
                    textView.setText("请填写反馈内容");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    initTiJiaoHttp();
                }
                break;
        }
    }

    // 帮助反馈提交
    private void initTiJiaoHttp() {
        // The token from Constants goes in the URL query string, and the trimmed input is sent as
        // the form parameter content. The request runs asynchronously, and its outcome arrives in
        // the callback below.
        OkHttpUtils.post()
                .url("https://api.example/" + "feeback?" + "token=" + Constants.getTOKEN(HelpActivity.this))
                .addParams("content", etContent.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only printed to standard output; the screen shows
                        // nothing and stays open, so submit can be tapped again.
                        System.out.println(e + "         帮助反馈提交eeeee ");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "       帮助反馈提交的网络请求");

                        // The reply's parsed error code picks the branch; any other code does
                        // nothing.
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            // The dialog is shown before its window gets the custom layout,
                            // because AlertDialog builds its own content during show and would
                            // replace a layout set earlier.
                            final AlertDialog alertDialog = new AlertDialog.Builder(HelpActivity.this).create();
                            alertDialog.show();
                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            // Not cancelable, so the back key and taps outside do not close it;
                            // only the two buttons do.
                            alertDialog.setCancelable(false);
                            Display display = getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
                            // The width is 80% of the display width, truncated to int: a
                            // 1080-pixel display gives 864.
                            lp.width = (int) (display.getWidth() * 0.8); // 宽度
                            alertDialog.getWindow().setAttributes(lp);
                            TextView tvJihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tvQuxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao); // 取消
                            TextView tvQueding = alertDialog.getWindow().findViewById(R.id.tv_queding); // 确定
                            tvJihui.getPaint().setFakeBoldText(true);
                            tvQuxiao.getPaint().setFakeBoldText(true);
                            tvQueding.getPaint().setFakeBoldText(true);
                            // 取消
                            alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Cancel only closes the dialog, leaving this screen
                                            // open with the text still entered.
                                            alertDialog.dismiss();
                                        }
                                    });
                            // 确定
                            alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirm closes the dialog first, then opens
                                            // StartActivity and finishes this screen, so back does
                                            // not return to it.
                                            alertDialog.dismiss();
                                            Intent intent = new Intent(HelpActivity.this, StartActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                        } else if (code == 10003) {
                            // Codes 10003 and 10002 each show only a fixed-text toast; the screen
                            // stays open, so the text can be edited and sent again.
                            Toast toast = new Toast(HelpActivity.this);
                            View toastView = LayoutInflater.from(HelpActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = toastView.findViewById(R.id.tv_title);
                            textView.setText("登录超时");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(HelpActivity.this);
                            View toastView = LayoutInflater.from(HelpActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = toastView.findViewById(R.id.tv_title);
                            textView.setText("无效的参数");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            // A reply with error code 0 is parsed. Its message is toasted and the
                            // screen closes.
                            FanKuiEntity fanKuiEntity = new Gson().fromJson(response, FanKuiEntity.class);
                            Toast toast = new Toast(HelpActivity.this);
                            View toastView = LayoutInflater.from(HelpActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = toastView.findViewById(R.id.tv_title);
                            textView.setText(fanKuiEntity.getMessage());
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            // The toast is shown by the system, so it stays visible after finish
                            // closes the screen.
                            finish();
                        }
                    }
                });

    }
}
