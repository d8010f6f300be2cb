/*
 * Shows the About screen. After binding, it bolds two text views and handles taps on the back
 * image and two rows: the back image closes the screen, and the rows open ShiYongXieYiActivity or
 * HelpActivity.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.login.ShiYongXieYiActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;

public class AboutUSActivity extends BaseActivity {

    ImageView imageBack;
    RelativeLayout relativeFuwuxieyi;
    RelativeLayout relativeFankui;
    TextView tvAbout;
    TextView tvShenji;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must come before the next two lines, because the text view fields stay null
        // until the binder fills them.
        ButterKnife.bind(this);
        // setFakeBoldText draws a simulated bold stroke, so the text looks bold with whatever
        // typeface the layout gives it.
        tvAbout.getPaint().setFakeBoldText(true);
        tvShenji.getPaint().setFakeBoldText(true);
    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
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
        // When ClickIntervalUtil.isFastClick flags a tap, the tap is dropped before the switch,
        // which keeps a quick double tap from starting a screen twice.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.relative_fuwuxieyi:
                Intent intent = new Intent(AboutUSActivity.this, ShiYongXieYiActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_fankui:
                Intent helpIntent = new Intent(AboutUSActivity.this, HelpActivity.class);
                startActivity(helpIntent);
                break;
        }
    }
}
