/*
 * Shows a vertical list of messages and closes on the back icon. onCreate sets the layout, binds
 * views, bolds the title and then wires the list to a MessageAdapter. Taps reach onViewClicked
 * through the generated binder.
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
import com.seltavio.shenjishangxueyuan.adapter.MessageAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;

public class MessageTongZhiActivity extends BaseActivity {


    ImageView imageBack;
    TextView tvMessage;
    RecyclerView recyclerView;
    /**
     * Created in initViewPage and kept for the activity's lifetime.
     */
    private MessageAdapter messageAdapter;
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
        setContentView(R.layout.activity_message_tong_zhi);
        ButterKnife.bind(this);
        tvMessage.getPaint().setFakeBoldText(true);
        // Must run after binding, since it uses the bound recyclerView.
        initViewPage();
    }

    private void initViewPage() {
        messageAdapter = new MessageAdapter(this);
        // A LinearLayoutManager built from only a context lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messageAdapter);

    }

    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.image_back:
                // Unlike the invitation-rules page, no exit animation is set here, so the default
                // transition plays.
                finish();
                break;
            case R.id.tv_message:
                break;
        }
    }
}
