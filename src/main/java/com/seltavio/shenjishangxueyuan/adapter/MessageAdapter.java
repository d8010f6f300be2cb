/*
 * Shows one fixed message-center row whose title and text are literals, and opens the
 * official-messages screen when it is tapped. No data list or callback is involved, and every bind
 * writes the same text.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.mine.PingTaiGuanFangActivity;

/**
 * 功能:消息通知。消息不来自接口，只有一个固定的入口“平台官方”，点击打开平台官方消息页。
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context context;

    public MessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_title.getPaint().setFakeBoldText(true);
        holder.tv_title.setText("平台官方");
        holder.tv_content.setText("查看深技商学院的官方通知");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no FLAG_ACTIVITY_NEW_TASK, so the context given to the
                // constructor needs to be an Activity for startActivity to work here.
                context.startActivity(new Intent(context, PingTaiGuanFangActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so position 0 is the only row ever bound.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_content;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }
}
