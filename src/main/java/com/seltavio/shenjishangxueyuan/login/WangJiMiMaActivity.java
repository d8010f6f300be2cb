/*
 * Screen where the user enters an account to request a verification code. A TextWatcher restyles
 * the input and tvChongshe whenever the trimmed text becomes empty or non-empty. A click on
 * tvChongshe either shows a centred custom toast for empty input or calls
 * mUserManager.sendWangJiVerify with this activity as the CallBack. onSuccess opens
 * YanZhengMaActivity only when Utils.replyCode gives 0, and onFailed picks its toast by network
 * availability.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.linstener.CallBack;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.NetworkUtil;
import com.seltavio.shenjishangxueyuan.utils.Utils;

public class WangJiMiMaActivity extends BaseActivity implements CallBack {

    @Bind(R.id.tv_tv)
    TextView tvTv;
    @Bind(R.id.tv_wangjimima)
    TextView tvWangjimima;
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.relative_title)
    RelativeLayout relativeTitle;
    @Bind(R.id.tv_zhanghao)
    TextView tvZhanghao;
    @Bind(R.id.et_zhanghao)
    EditText etZhanghao;
    @Bind(R.id.relative_shezhimima)
    RelativeLayout relativeShezhimima;
    @Bind(R.id.view_shezhimima)
    View viewShezhimima;
    @Bind(R.id.tv_chongshe)
    TextView tvChongshe;
    @Bind(R.id.relative_send)
    RelativeLayout relativeSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wang_ji_mi_ma);
        ButterKnife.bind(this);
        // These three texts get fake bold through their Paint, with no bold typeface needed.
        tvChongshe.getPaint().setFakeBoldText(true);
        tvWangjimima.getPaint().setFakeBoldText(true);
        tvZhanghao.getPaint().setFakeBoldText(true);
        etZhanghao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only input, such as three spaces, counts as empty and
                // gets the grey style, the 14dp hint and the dimmed tvChongshe.
                if (etZhanghao.getText().toString().trim().equals("")) {
                    etZhanghao.setTextColor(Color.parseColor("#999999"));
                    etZhanghao.getPaint().setFakeBoldText(false);
                    String hintText = "请输入6-24位密码";
                    SpannableString spannableString = new SpannableString(hintText);
                    // AbsoluteSizeSpan with dip true sets 14dp, spanning the whole hint from 0 to
                    // its length; wrapping it in SpannedString keeps that size when it is set as
                    // the hint.
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
                    spannableString.setSpan(ass, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    etZhanghao.setHint(new SpannedString(spannableString));
                    // The #80 alpha draws the button text in half-transparent white, but the
                    // button stays clickable, so onViewClicked checks for empty input again.
                    tvChongshe.setTextColor(Color.parseColor("#80ffffff"));
                    tvChongshe.setBackgroundResource(R.drawable.shape_fasong_yanzhengma);

                } else {
                    etZhanghao.setTextColor(Color.parseColor("#3f454f"));
                    etZhanghao.getPaint().setFakeBoldText(true);
                    // setTextSize uses sp; the empty branch does not reset it, and the hint relies
                    // on its own 14dp span instead.
                    etZhanghao.setTextSize(16);
                    tvChongshe.setTextColor(Color.parseColor("#ffffff"));
                    tvChongshe.setBackgroundResource(R.drawable.shape_send_wancheng);

                }
            }
        });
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

    @OnClick({R.id.image_back, R.id.tv_chongshe, R.id.et_zhanghao})
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_chongshe:
                // Uses the same trimmed-empty test as the watcher, so an empty account never
                // reaches the request.
                if (etZhanghao.getText().toString().trim().equals("")) {
                    Toast toast = new Toast(WangJiMiMaActivity.this);
                    // The custom layout is inflated with a null parent because the toast holds the
                    // view; the message goes into tv_title and the toast is centred.
                    final View toastRoot = LayoutInflater.from(WangJiMiMaActivity.this).inflate(R.layout.toast_custom, null);
                    final TextView tv_title = toastRoot.findViewById(R.id.tv_title);
                    tv_title.setText("请先输入账号/用户名/手机号码");
                    toast.setView(toastRoot);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    // The trimmed account is sent, and this activity receives the reply through
                    // onSuccess or onFailed.
                    mUserManager.sendWangJiVerify(etZhanghao.getText().toString().trim(), WangJiMiMaActivity.this);

                }
                break;
            case R.id.et_zhanghao:
                break;
        }
    }

    @Override
    public void onSuccess(String response) {
        System.out.println(response+"           忘记密码短信验证码的网络请求");
        // Only reply code 0 moves on; any other code leaves the user on this screen with no
        // message.
        if (Utils.replyCode(response) == 0) {
            Intent intent = new Intent(WangJiMiMaActivity.this, YanZhengMaActivity.class);
            // The extras pass the string "wangji" under key yanzhengma and the trimmed account,
            // read from the field again, under key phone.
            intent.putExtra("yanzhengma", "wangji");
            intent.putExtra("phone", etZhanghao.getText().toString().trim());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onFailed(String response) {
        System.out.println(response+"         忘记密码短信验证码eeeee");
        // The toast asks the user to check the network only when NetworkUtil reports no
        // connection; otherwise it just reports that sending failed.
        if (!NetworkUtil.isNetworkAvailable(WangJiMiMaActivity.this)) {
            showNormalToast("发送失败,请检查网络连接");
        } else {
            showNormalToast("发送失败");
        }
    }
}
