/*
 * Lists recommended editor's-pick articles with a cover, a bold title and a description. Tapping a
 * row makes the adapter open the lesson summary screen itself, so there is no callback to set. The
 * list is held by reference, and null shows no rows.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.entity.TuiJianWenGaoEntity;
import com.seltavio.shenjishangxueyuan.find.ZhuBianActivity;

import java.util.List;

/**
 * 功能:发现页主编摘选(推荐文稿)
 */
public class ZhuBianZhaiXuanAdapter extends RecyclerView.Adapter<ZhuBianZhaiXuanAdapter.ViewHolder> {

    private Context context;
    /**
     * A null list makes getItemCount return zero, so no bind runs.
     */
    private List<TuiJianWenGaoEntity.DataBean> data;

    public ZhuBianZhaiXuanAdapter(Context context, List<TuiJianWenGaoEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhubian_zhaixuan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TuiJianWenGaoEntity.DataBean bean = data.get(position);
        holder.tv_title.getPaint().setFakeBoldText(true);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getDescription());
        // Glide loads asynchronously and replaces any earlier request when a recycled holder is
        // bound again.
        Glide.with(context).load(bean.getCoverImg()).into(holder.image_tupian);
        // The caller sets no click callback: a row opens the lesson summary page (ZhuBianActivity
        // reads the lesson id from the String extra "id").
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean was captured at bind time, so the tap opens the article bound to this row
                // then; id 42 is sent as "42". The Intent carries no new-task flag, so the context
                // given to the constructor should be an Activity.
                Intent intent = new Intent(context, ZhuBianActivity.class);
                intent.putExtra("id", "" + bean.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView image_tupian;
        private TextView tv_title;
        private TextView tv_content;

        public ViewHolder(View view) {
            super(view);
            image_tupian = view.findViewById(R.id.image_tupian);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
        }
    }
}
