/*
 * A password-setting screen: the user types a password twice, the form checks it, and it is posted
 * to the server together with the phone number passed in through the launching intent. onCreate
 * binds the views, reads the "phone" extra and installs two text watchers that restyle the fields
 * and the submit button as the text changes. onViewClicked is the shared click target wired by the
 * binder. The back image opens a leave-confirmation dialog, the same one onKeyDown shows for the
 * back key, and the submit view validates and sends. A reply with code 0 moves on to
 * ShouYeActivity and closes this screen.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.SheZhiMiMaEntity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class SheZhiMiMaActivity extends BaseActivity {

    /**
     * Left package-private, not private, so the generated SheZhiMiMaActivity$$ViewBinder in the
     * same package can assign them. They are null until ButterKnife.bind runs in onCreate, and
     * again after unbind.
     */
    TextView tvTv;
    TextView tvShezhimima;
    ImageView imageBack;
    RelativeLayout relativeTitle;
    TextView tvQianShezhimima;
    EditText etOne;
    RelativeLayout relativeShezhimima;
    View viewShezhimima;
    TextView tvQianQuerenmima;
    EditText etTwo;
    RelativeLayout relativeQuerenmima;
    View viewQuerenMima;
    TextView tvRegister;
    RelativeLayout relativeSend;
    /**
     * Mobile number from the launching intent's "phone" extra. It is sent unchanged as the mobile
     * parameter, and it is null if the intent did not supply that extra.
     */
    private String phone;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_she_zhi_mi_ma);
        // ButterKnife.bind has to follow setContentView, because the binder looks the ids up in
        // the content view. Every widget field used below depends on this call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        System.out.println(phone + "         phonephone ");
        // Fake bold is a paint-level effect, so these labels are drawn bold without a bold
        // typeface.
        tvRegister.getPaint().setFakeBoldText(true);
        tvShezhimima.getPaint().setFakeBoldText(true);
        tvQianShezhimima.getPaint().setFakeBoldText(true);
        tvQianQuerenmima.getPaint().setFakeBoldText(true);

        // Both watchers follow one pattern. A first block styles both fields and the button by
        // whether both fields hold non-blank text. A second block then restyles the edited field
        // and the button from that field alone. Only afterTextChanged does any work, and it
        // rereads the fields instead of using editable.
        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // trim() makes a whitespace-only entry count as empty. Colors are #AARRGGBB or
                // #RRGGBB strings: #80ffffff is white at alpha 0x80, 128 of 255, about half
                // opacity, and is used for the dimmed button.
                if (!etOne.getText().toString().trim().equals("")&&!etTwo.getText().toString().trim().equals("")) {
                    etOne.setTextColor(Color.parseColor("#3f454f"));
                    etTwo.setTextColor(Color.parseColor("#3f454f"));
                    etOne.setTextSize(16);
                    etTwo.setTextSize(16);
                    etOne.getPaint().setFakeBoldText(true);
                    etTwo.getPaint().setFakeBoldText(true);
                    tvRegister.setTextColor(Color.parseColor("#ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_send_wancheng);
                } else {
                    etOne.setTextColor(Color.parseColor("#cecece"));
                    etTwo.setTextColor(Color.parseColor("#cecece"));
                    tvRegister.setTextColor(Color.parseColor("#80ffffff"));
                    etOne.getPaint().setFakeBoldText(false);
                    etTwo.getPaint().setFakeBoldText(false);
                    tvRegister.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                }

                // This block runs after the first, so the button's final look follows etOne alone.
                // Example: with etOne "abc123" and etTwo empty, the first block dims the button,
                // then this else branch turns it white on shape_send_wancheng. The button's look
                // does not control submission, because onViewClicked checks both fields again.
                if (etOne.getText().toString().trim().equals("")) {
                    etOne.setTextColor(Color.parseColor("#999999"));
                    etOne.getPaint().setFakeBoldText(false);
                    SpannableString ss = new SpannableString("请输入6-24位密码");
                    // AbsoluteSizeSpan(14, true) sizes the hint at 14 dip. The span covers the
                    // whole string, from 0 to its length, so the prompt shows at 14 while typed
                    // text uses 16 sp once setTextSize(16) has run.
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
                    ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    etOne.setHint(new SpannedString(ss));
                    tvRegister.setTextColor(Color.parseColor("#80ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);

                } else {
                    etOne.setTextColor(Color.parseColor("#3f454f"));
                    etOne.getPaint().setFakeBoldText(true);
                    etOne.setTextSize(16);
                    tvRegister.setTextColor(Color.parseColor("#ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_send_wancheng);

                }
            }
        });
        etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!etOne.getText().toString().trim().equals("")&&!etTwo.getText().toString().trim().equals("")) {
                    etOne.setTextColor(Color.parseColor("#3f454f"));
                    etTwo.setTextColor(Color.parseColor("#3f454f"));
                    etOne.setTextSize(16);
                    etTwo.setTextSize(16);
                    etOne.getPaint().setFakeBoldText(true);
                    etTwo.getPaint().setFakeBoldText(true);
                    tvRegister.setTextColor(Color.parseColor("#ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_send_wancheng);
                } else {
                    etOne.setTextColor(Color.parseColor("#cecece"));
                    etTwo.setTextColor(Color.parseColor("#cecece"));
                    tvRegister.setTextColor(Color.parseColor("#80ffffff"));
                    etOne.getPaint().setFakeBoldText(false);
                    etTwo.getPaint().setFakeBoldText(false);
                    tvRegister.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                }

                // Mirror of the etOne branch: here etTwo alone decides the button's final look, so
                // typing in etTwo while etOne is empty still leaves the button white.
                if (etTwo.getText().toString().trim().equals("")) {
                    etTwo.setTextColor(Color.parseColor("#999999"));
                    etTwo.getPaint().setFakeBoldText(false);
                    SpannableString ss = new SpannableString("请输入6-24位密码");
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
                    ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    etTwo.setHint(new SpannedString(ss));
                    tvRegister.setTextColor(Color.parseColor("#80ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);

                } else {
                    etTwo.setTextColor(Color.parseColor("#3f454f"));
                    etTwo.getPaint().setFakeBoldText(true);
                    etTwo.setTextSize(16);
                    tvRegister.setTextColor(Color.parseColor("#ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_send_wancheng);
                }
            }
        });
    }

    /**
     * Opens the leave-confirmation dialog for the back key. It returns false in every case, so the
     * key event is reported as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // show() comes before setContentView because AlertDialog builds its own layout when it
            // is first shown, and that layout would replace a view set earlier on the window.
            final AlertDialog pwDialog = new AlertDialog.Builder(SheZhiMiMaActivity.this).create();
            pwDialog.show();
            pwDialog.getWindow().setContentView(R.layout.register_back_alertdialog);
            // The dialog is not cancelable, so back presses and outside touches are ignored; only
            // the two buttons close it.
            pwDialog.setCancelable(false);
            Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = pwDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            // getWidth() is in pixels: on a 1080-pixel-wide display the dialog becomes (int)(1080
            // * 0.8) = 864 pixels wide.
            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕宽度的80%
            pwDialog.getWindow().setAttributes(p);
            TextView tv_jihui = pwDialog.getWindow().findViewById(R.id.tv_jihui);
            TextView tv_quxiao = pwDialog.getWindow().findViewById(R.id.tv_quxiao);
            TextView tv_queding = pwDialog.getWindow().findViewById(R.id.tv_queding);
            TextPaint tp_jihui = tv_jihui.getPaint();
            TextPaint tp_quxiao = tv_quxiao.getPaint();
            TextPaint tp_queding = tv_queding.getPaint();
            tp_jihui.setFakeBoldText(true);
            tp_quxiao.setFakeBoldText(true);
            tp_queding.setFakeBoldText(true);
            // tv_quxiao only dismisses, which keeps the user on this screen. tv_queding dismisses
            // first and then finishes, so the dialog window is gone before the activity is
            // destroyed.
            pwDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pwDialog.dismiss();
                }
            });
            pwDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    pwDialog.dismiss();
                    finish();
                }
            });
        }
        return false;
    }

    /**
     * Shared click handler for the views the binder wires up; it branches on the clicked view's
     * id. The early return drops the click whenever ClickIntervalUtil.isFastClick() reports true,
     * before any branch runs.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()){return;}
        switch (view.getId()) {
            case R.id.image_back:
                // Builds the same confirmation dialog as onKeyDown, so the back image and the back
                // key behave alike. A change to one copy needs the same change in the other.
                final AlertDialog pwDialog = new AlertDialog.Builder(SheZhiMiMaActivity.this).create();
                pwDialog.show();
                pwDialog.getWindow().setContentView(R.layout.register_back_alertdialog);
                pwDialog.setCancelable(false);
                Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
                WindowManager.LayoutParams p = pwDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕宽度的80%
                pwDialog.getWindow().setAttributes(p);
                TextView tv_jihui = pwDialog.getWindow().findViewById(R.id.tv_jihui);
                TextView tv_quxiao = pwDialog.getWindow().findViewById(R.id.tv_quxiao);
                TextView tv_queding = pwDialog.getWindow().findViewById(R.id.tv_queding);
                TextPaint tp_jihui = tv_jihui.getPaint();
                TextPaint tp_quxiao = tv_quxiao.getPaint();
                TextPaint tp_queding = tv_queding.getPaint();
                tp_jihui.setFakeBoldText(true);
                tp_quxiao.setFakeBoldText(true);
                tp_queding.setFakeBoldText(true);
                pwDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        pwDialog.dismiss();
                    }
                });
                pwDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        pwDialog.dismiss();
                        finish();
                    }
                });
                break;
            case R.id.tv_register:
                // The checks run in order, and each failure shows one centered toast and returns.
                // The order is: blank first field, blank second field, first field outside 6 to 24
                // characters after trimming, then a mismatch. Only etOne's length is checked,
                // because passing the equality test makes etTwo identical.
                if (etOne.getText().toString().trim().equals("")){
                    // The toast uses the toast_custom layout with the message in tv_title,
                    // centered with zero offsets. The same steps repeat for every message below.
                    Toast toast = new Toast(SheZhiMiMaActivity.this);
                    View toastView = LayoutInflater.from(SheZhiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = toastView.findViewById(R.id.tv_title);
                    tv_title.setText("请输入6-24位密码");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    return;
                }
                if (etTwo.getText().toString().trim().equals("")){
                    Toast toast = new Toast(SheZhiMiMaActivity.this);
                    View toastView = LayoutInflater.from(SheZhiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = toastView.findViewById(R.id.tv_title);
                    tv_title.setText("请输入6-24位密码");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    return;
                }
                // Example: "abc12" has length 5 and fails, "abc123" (6) and a 24-character entry
                // pass, and a 25-character entry fails. Leading and trailing spaces are removed
                // before counting, and the trimmed text is what gets sent.
                if (etOne.getText().toString().trim().length()>=6&&etOne.getText().toString().trim().length()<=24) {
                   if (etOne.getText().toString().trim().equals(etTwo.getText().toString().trim())){
                      // Posts the form parameters password and mobile to the repass endpoint, with
                      // the token from Constants.getTOKEN appended to the query string. The call
                      // is asynchronous, so this method returns before the reply arrives.
                      OkHttpUtils.post()
                               .url("https://api.shop.example/repass?token=" + Constants.getTOKEN(this))
                               .addParams("password", etOne.getText().toString().trim())
                               .addParams("mobile", phone)
                               .build()
                               .execute(new StringCallback() {
                                   @Override
                                   public void onError(Call call, Exception e, int id) {
                                       // A failed request is only printed; the screen stays as it
                                       // is and the user sees no message.
                                       System.out.println(e + "         设置密码eeeee");

                                   }

                                   @Override
                                   public void onResponse(String response, int id) {
                                       System.out.println(response + "           设置密码的网络请求");
                                       // Only a reply for which Utils.replyCode returns 0 is acted
                                       // on. Gson parses it into SheZhiMiMaEntity, whose message
                                       // is shown as a toast before ShouYeActivity starts and this
                                       // activity finishes. For any other code the reply is only
                                       // printed.
                                       if (Utils.replyCode(response) == 0){
                                           //请求成功
                                           SheZhiMiMaEntity entity = new Gson().fromJson(response, SheZhiMiMaEntity.class);
                                           Toast toast = new Toast(SheZhiMiMaActivity.this);
                                           View toastView = LayoutInflater.from(SheZhiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                                           TextView tv_title = toastView.findViewById(R.id.tv_title);
                                           tv_title.setText(entity.getMessage());
                                           toast.setView(toastView);
                                           toast.setGravity(Gravity.CENTER,0,0);
                                           toast.show();
                                           Intent intent = new Intent(SheZhiMiMaActivity.this, ShouYeActivity.class);
                                           startActivity(intent);
                                           finish();
                                       }
                                   }
                               });
                   }else {
                       Toast toast = new Toast(SheZhiMiMaActivity.this);
                       View toastView = LayoutInflater.from(SheZhiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                       TextView tv_title = toastView.findViewById(R.id.tv_title);
                       tv_title.setText("两次密码输入不一致");
                       toast.setView(toastView);
                       toast.setGravity(Gravity.CENTER,0,0);
                       toast.show();
                       return;
                   }

                } else {
                    Toast toast = new Toast(SheZhiMiMaActivity.this);
                    View toastView = LayoutInflater.from(SheZhiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = toastView.findViewById(R.id.tv_title);
                    tv_title.setText("请输入6-24位密码");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER,0,0);
                    toast.show();
                    return;
                }
                break;
        }
    }
}
