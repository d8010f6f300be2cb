/*
 * 重设密码页面: the user enters a new password twice after the forgot-password step, which supplies the
 * phone number and code as intent extras. Two text watchers restyle both inputs and the finish
 * button as the boxes fill or empty. The finish click checks both boxes in a fixed order, then
 * posts password, phone and code with the saved token. On a reply code of 0 it shows a toast and
 * closes the screen.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 重设忘记密码的Activity
 */
public class ChongSheWangJiMiMaActivity extends BaseActivity {


    /**
     * These package-private view fields are filled by the generated ViewBinder during
     * ButterKnife.bind and are null before that call.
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
     * Phone and content come from the launching intent, may be null when the extras are missing,
     * and are sent unchanged as mobile and code.
     */
    private String phone;
    private String content;

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_she_wang_ji_mi_ma);
        // Binding must come after setContentView, since the binder looks every view up in the
        // inflated layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        content = intent.getStringExtra("content");
        System.out.println(phone+"        忘记密码重新设置密码phone");

        //设置字体加粗
        tvRegister.getPaint().setFakeBoldText(true);
        tvShezhimima.getPaint().setFakeBoldText(true);
        tvQianShezhimima.getPaint().setFakeBoldText(true);
        tvQianQuerenmima.getPaint().setFakeBoldText(true);

        // Both watchers share the same two-step pattern. The first if styles both boxes by whether
        // both are filled. The second if then restyles only its own box and the button, so its
        // result decides the button's final look.
        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: etOne holds "abc" and etTwo is empty, so this branch dims the button.
                // The next check sees etOne filled and relights it.
                if (etOne.getText().toString().trim().equals("")||etTwo.getText().toString().trim().equals("")){
                    //当任一输入框为空时
                    etOne.setTextColor(Color.parseColor("#cecece"));
                    etTwo.setTextColor(Color.parseColor("#cecece"));
                    tvRegister.setTextColor(Color.parseColor("#80ffffff"));
                    etOne.getPaint().setFakeBoldText(false);
                    etTwo.getPaint().setFakeBoldText(false);
                    tvRegister.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                }else {
                    //当两个输入框都不为空时，点亮完成按钮
                    etOne.setTextColor(Color.parseColor("#3f454f"));
                    etTwo.setTextColor(Color.parseColor("#3f454f"));
                    etOne.setTextSize(16);
                    etTwo.setTextSize(16);
                    etOne.getPaint().setFakeBoldText(true);
                    etTwo.getPaint().setFakeBoldText(true);
                    tvRegister.setTextColor(Color.parseColor("#ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_send_wancheng);

                }
                if (etOne.getText().toString().trim().equals("")){
                    etOne.setTextColor(Color.parseColor("#999999"));
                    etOne.getPaint().setFakeBoldText(false);

                    // The hint is rebuilt at a fixed 14dp via an absolute size span, so it stays
                    // small even after the box's text size was set to 16.
                    SpannableString ss = new SpannableString("请输入6-24位密码");
                    //通过代码方式改变字体大小
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
                    ss.setSpan(ass, 0,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置hint
                    etOne.setHint(new SpannedString(ss));

                    tvRegister.setTextColor(Color.parseColor("#80ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                }else {
                    etOne.setTextColor(Color.parseColor("#3f454f"));
                    etOne.getPaint().setFakeBoldText(true);
                    etOne.setTextSize(16);
                    tvRegister.setTextColor(Color.parseColor("#ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_send_wancheng);
                }
            }
        });
        // This watcher mirrors the etOne watcher, but its second check tests etTwo, so typing here
        // lets etTwo's state set the button style.
        etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etOne.getText().toString().trim().equals("")||etTwo.getText().toString().trim().equals("")){
                    //当任一输入框为空时
                    etOne.setTextColor(Color.parseColor("#cecece"));
                    etTwo.setTextColor(Color.parseColor("#cecece"));
                    tvRegister.setTextColor(Color.parseColor("#80ffffff"));
                    etOne.getPaint().setFakeBoldText(false);
                    etTwo.getPaint().setFakeBoldText(false);
                    tvRegister.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                }else {
                    //当两个输入框都不为空时，点亮完成按钮
                    etOne.setTextColor(Color.parseColor("#3f454f"));
                    etTwo.setTextColor(Color.parseColor("#3f454f"));
                    etOne.setTextSize(16);
                    etTwo.setTextSize(16);
                    etOne.getPaint().setFakeBoldText(true);
                    etTwo.getPaint().setFakeBoldText(true);
                    tvRegister.setTextColor(Color.parseColor("#ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_send_wancheng);

                }
                if (etTwo.getText().toString().trim().equals("")){
                    etTwo.setTextColor(Color.parseColor("#999999"));
                    etTwo.getPaint().setFakeBoldText(false);

                    SpannableString ss = new SpannableString("请输入6-24位密码");
                    //通过代码方式改变字体大小
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14,true);
                    ss.setSpan(ass, 0,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    //设置hint
                    etTwo.setHint(new SpannedString(ss));

                    tvRegister.setTextColor(Color.parseColor("#80ffffff"));
                    tvRegister.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);
                }else {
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
     * Every click is first dropped when ClickIntervalUtil.isFastClick() reports true, before the
     * id is checked.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick())
            return;
        switch (view.getId()) {
            // Clicks on the two password boxes reach this switch but take no action.
            case R.id.et_one:

                break;
            case R.id.et_two:

                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_register://密码设置完成
                // The checks run in order: first box empty, second box empty, first box length,
                // then equality. Only the first failing check shows its toast.
                if (etOne.getText().toString().trim().equals("")){
                    //请输入6-24位密码
                    Toast toast = new Toast(this);
                    View diy_layout_toast = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView title = diy_layout_toast.findViewById(R.id.tv_title);
                    title.setText("请输入6-24位密码");
                    toast.setView(diy_layout_toast);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                if (etTwo.getText().toString().trim().equals("")){
                    Toast toast = new Toast(this);
                    View diy_layout_toast = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView title = diy_layout_toast.findViewById(R.id.tv_title);
                    title.setText("请输入6-24位密码");
                    toast.setView(diy_layout_toast);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }

                //判断密码长度是否为6-24位
                if (etOne.getText().toString().trim().length() < 6 || etOne.getText().toString().trim().length() > 24){
                    Toast toast = new Toast(this);
                    View diy_layout_toast = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView title = diy_layout_toast.findViewById(R.id.tv_title);
                    title.setText("请输入6-24位密码");
                    toast.setView(diy_layout_toast);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }


                //判断两次是否一致不一致的 toast
                if (!etOne.getText().toString().trim().equals(etTwo.getText().toString().trim())){

                    Toast toast = new Toast(this);
                    View diy_layout_toast = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView title = diy_layout_toast.findViewById(R.id.tv_title);
                    title.setText("两次密码输入不一致");
                    toast.setView(diy_layout_toast);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return ;
                }

                //隐藏弹起的键盘
                InputMethodManager imm = (InputMethodManager) getSystemService ( INPUT_METHOD_SERVICE );
                if (imm != null){
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                initChongSheMiMaHttp();
                break;
        }
    }

    //重设密码的API
    private void initChongSheMiMaHttp(){
        OkHttpUtils.post().url("https://api.example/repass"+ "?token="+ Constants.getTOKEN(ChongSheWangJiMiMaActivity.this))
                .addParams("password", etOne.getText().toString().trim())
                .addParams("mobile",phone)
                .addParams("code",content)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e+"     忘记密码重设密码eeeeeeeeeeee");
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println(response+"          忘记密码重新设置密码的网络请求");
                // Utils.replyCode parses the reply body; only code 0 shows 修改成功 and finishes, and
                // any other code leaves the screen as it is.
                if (Utils.replyCode(response) == 0){
                    showNormalToast("修改成功");
                    finish();
                }
            }
        });

    }

}
