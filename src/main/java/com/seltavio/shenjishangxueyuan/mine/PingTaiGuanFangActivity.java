/*
 * Shows a screen with a vertical list filled by PingTaiGuanFangAdapter. onCreate sets the layout,
 * binds the views, bolds the title text and then builds the list. onViewClicked lets only the back
 * image close the screen.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.PingTaiGuanFangAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;

public class PingTaiGuanFangActivity extends BaseActivity {

    /**
     * Package-private so the binder in this package can assign them; they are null until
     * ButterKnife.bind runs.
     */
    TextView tvMessage;
    ImageView imageBack;
    RecyclerView recyclerView;
    private PingTaiGuanFangAdapter pingTaiGuanFangAdapter;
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
        setContentView(R.layout.activity_ping_tai_guan_fang);
        // Must follow setContentView, since binding looks the views up in the content just set.
        ButterKnife.bind(this);
        tvMessage.getPaint().setFakeBoldText(true);
        initViewPage();
    }

    private void initViewPage() {
        pingTaiGuanFangAdapter = new PingTaiGuanFangAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(pingTaiGuanFangAdapter);
    }

    /**
     * The binder's listeners call this. Taps that ClickIntervalUtil.isFastClick flags are dropped,
     * and tv_message and the list match a case but do nothing.
     */
    public void onViewClicked(View view) {
        if(ClickIntervalUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_message:
                break;
            case R.id.image_back:
                this.finish();
                break;
            case R.id.recyclerView:
                break;
        }
    }
}
