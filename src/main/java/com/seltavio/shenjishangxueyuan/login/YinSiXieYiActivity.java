/*
 * Reuses the agreement screen's onCreate unchanged and supplies only a different layout through
 * pageLayout().
 */
package com.seltavio.shenjishangxueyuan.login;

import com.seltavio.shenjishangxueyuan.R;

/**
 * 隐私政策页面：标题、政策正文和返回按钮。
 */
public class YinSiXieYiActivity extends ShiYongXieYiActivity {

    @Override
    protected int pageLayout() {
        return R.layout.activity_yin_si_xie_yi;
    }
}
