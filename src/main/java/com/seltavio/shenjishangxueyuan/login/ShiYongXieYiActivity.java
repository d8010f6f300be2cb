/*
 * Shows a fixed text page whose layout comes from pageLayout(), bolds its tv_title text and
 * finishes when image_back is tapped. A subclass changes the page only by overriding pageLayout(),
 * which onCreate calls before any findViewById, so every returned layout must contain both
 * tv_title and image_back or the chained calls throw NullPointerException.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;

/**
 * 用户使用协议页面：标题、协议正文和返回按钮。
 */
public class ShiYongXieYiActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(pageLayout());
        ((TextView) findViewById(R.id.tv_title)).getPaint().setFakeBoldText(true);
        findViewById(R.id.image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The page's layout: its title and text. */
    protected int pageLayout() {
        return R.layout.activity_shi_yong_xie_yi;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }
}
