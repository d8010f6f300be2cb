/*
 * Shows the fixed official notices from two parallel string arrays, one row per entry, reusing the
 * message row layout. The rows have no tap handling.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.R;

/**
 * 功能:平台官方消息。没有接口，显示固定的官方通知。
 */
public class PingTaiGuanFangAdapter extends RecyclerView.Adapter<PingTaiGuanFangAdapter.ViewHolder> {

    /**
     * TITLES and CONTENTS are matched by index, so a notice is added by appending to both.
     * CONTENTS must be at least as long as TITLES, or binding the last rows goes out of bounds.
     */
    private static final String[] TITLES = {"欢迎来到深技商学院", "会员权益说明"};
    private static final String[] CONTENTS = {"在发现页挑选课程，加入课程架后即可随时学习。", "升级会员等级后可学习会员专享好课。"};

    private Context context;

    public PingTaiGuanFangAdapter(Context context) {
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
        holder.tv_title.setText(TITLES[position]);
        holder.tv_content.setText(CONTENTS[position]);
    }

    @Override
    public int getItemCount() {
        // The row count follows TITLES alone, which gives two rows here.
        return TITLES.length;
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
