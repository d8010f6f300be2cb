/*
 * Fills item_invitation rows with the nickname of each DataBean in the list given at construction.
 * The list sets the row count, so it must not be null.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.entity.MineYaoQingHuiYuanLieBiaoEntity;

import java.util.List;

/**
 * 功能:我的邀请
 */

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.ViewHolder> {

    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;
    private List<MineYaoQingHuiYuanLieBiaoEntity.DataBean> data;

    public InvitationAdapter(Context context, List<MineYaoQingHuiYuanLieBiaoEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invitation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A row whose nickname is null keeps the text it already had, which after recycling may be
        // another member's name.
        if (data.get(position).getNickname() != null) {
            holder.tv_title.setText(data.get(position).getNickname());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tv_title;
        private TextView tv_rigister;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tv_title = view.findViewById(R.id.tv_title);
            tv_rigister = view.findViewById(R.id.tv_rigister);
        }
    }
}
