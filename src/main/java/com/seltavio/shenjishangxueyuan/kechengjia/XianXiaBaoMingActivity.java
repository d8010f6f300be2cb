/*
 * Shows the signed-in user's phone and nickname and, on submit, asks the server to raise the user
 * to a level passed in by the launching screen. onCreate binds the views, reads the "next_level"
 * extra, then fetches user info, and that callback fills the two text views. The submit click
 * posts next_level to the level-up endpoint, shows the reply message in a centred custom toast and
 * closes with a slide-down animation. The dropdown image closes the screen the same way without
 * sending anything.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.ShenJIEntity;
import com.seltavio.shenjishangxueyuan.entity.UserEntity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class XianXiaBaoMingActivity extends BaseActivity {

    TextView tv_phone;
    TextView tv_name;
    ImageView imageXiala;
    TextView tvTijiao;
    /**
     * Replaced in onCreate by the intent extra; getStringExtra gives null when the extra is
     * absent, so the empty default does not survive onCreate.
     */
    String next_level = "";
    /**
     * Parsed user-info response, filled in asynchronously by initLianXiHttp.
     */
    UserEntity userEntity;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xian_xia_bao_ming);
        // Must follow setContentView so the views exist, and must precede initLianXiHttp because
        // its callback writes to tv_phone and tv_name.
        ButterKnife.bind(this);
        next_level = getIntent().getStringExtra("next_level");
        Log.d("demo", "next_level=====" + next_level);
        initLianXiHttp();
    }

    private void initLianXiHttp() {
        // The token travels as a query parameter. On error the request is only logged, so the
        // phone and name views stay as the layout left them.
        OkHttpUtils.get().url("https://api.book.example/user/info?token=" + Constants.getTOKEN(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d("demo", "读取用户信息1=====" + e);
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("demo", "读取用户信息2=====" + response);
                Gson gson = new Gson();
                userEntity = gson.fromJson(response, UserEntity.class);
                tv_phone.setText(userEntity.getData().getMobile());
                tv_name.setText(userEntity.getData().getNickname());
            }
        });
    }

    private void initSaveHttp() {
        // Sends next_level as the form parameter "level", so the value read from the intent in
        // onCreate decides which level is requested.
        OkHttpUtils.post().url("https://api.book.example/user/level/up?token=" + Constants.getTOKEN(this)).addParams("level", next_level).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d("demo", "保存用户信息1=====" + e);
            }

            @Override
            public void onResponse(String response, int i) {
                Log.d("demo", "保存用户信息2=====" + response);
                ShenJIEntity shenJIEntity = new Gson().fromJson(response, ShenJIEntity.class);
                // The custom toast_custom layout carries the server's message in its tv_title
                // view, centred on screen.
                Toast toast = new Toast(XianXiaBaoMingActivity.this);
                View view = LayoutInflater.from(XianXiaBaoMingActivity.this).inflate(R.layout.toast_custom, null);//自定义视图
                TextView tv_title = view.findViewById(R.id.tv_title);
                tv_title.setText(shenJIEntity.getMessage());
                toast.setView(view);
                toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast显示的位置
                toast.show();
                // Finishing right after show still lets the toast appear, because the toast is
                // shown by the system rather than inside this window. overridePendingTransition
                // must come after finish so the exit uses the slide-down animation.
                finish();//结束Activity
                XianXiaBaoMingActivity.this.overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
            }
        });
    }

    public void onViewClicked(View view) {
        // Ignores a tap that follows the previous one too closely, so a double tap on submit does
        // not send the level-up request twice.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_xiala:
                finish();//结束Activity
                XianXiaBaoMingActivity.this.overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                break;
            case R.id.tv_tijiao:
                initSaveHttp();
                break;
        }
    }
}
