package com.seltavio.shenjishangxueyuan.kechengjia;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;

/**
 * Screen shown when a trial listen ends. Both retry and finish just close it.
 * Nothing starts it: both players show the trial-ended dialog (layout_temp_listened) in its place,
 * with the same relisten, upgrade and close choices over the stopped player.
 */
public class ShiTingJieShuActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvContent;
    TextView tvChongshi;
    TextView tvShengji;
    TextView tvFinish;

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
        setContentView(R.layout.activity_shi_ting_jie_shu);
        ButterKnife.bind(this);
        tvTitle.getPaint().setFakeBoldText(true);
    }

    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()){
            return;
        }
        // tv_shengji has no case here, so tapping it does nothing beyond the fast-click check.
        switch (view.getId()) {
            case R.id.tv_chongshi:
                finish();
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }
}
