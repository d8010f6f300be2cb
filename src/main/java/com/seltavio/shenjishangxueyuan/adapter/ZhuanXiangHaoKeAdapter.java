/*
 * Shows member-only courses as tiles with a cover and a plain title. The position and course id of
 * a tapped tile, with the id as a string, go to the screen through TiaoZhuanClick. With no
 * callback set, taps do nothing, and a null list shows no tiles.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.entity.HuiYuanZhuanXiangEntity;

import java.util.List;

/**
 * 功能:会员专享好课(三列网格)
 */
public class ZhuanXiangHaoKeAdapter extends RecyclerView.Adapter<ZhuanXiangHaoKeAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, so the caller refills this same list and notifies the adapter.
     */
    private List<HuiYuanZhuanXiangEntity.DataBeanX.DataBean> data;
    private TiaoZhuanClick tiaoZhuanClick;

    public ZhuanXiangHaoKeAdapter(Context context, List<HuiYuanZhuanXiangEntity.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setTiaoZhuanClick(TiaoZhuanClick tiaoZhuanClick) {
        this.tiaoZhuanClick = tiaoZhuanClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zhuanxiang_haoke, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HuiYuanZhuanXiangEntity.DataBeanX.DataBean bean = data.get(position);
        // Unlike the other course lists, this title is not set to fake bold.
        holder.tv_title.setText(bean.getTitle());
        Glide.with(context).load(bean.getCoverImg()).into(holder.image_tupian);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tiaoZhuanClick != null) {
                    // The position is read at tap time and is -1 if the tile was removed before
                    // layout ran; id 9 is sent as "9".
                    tiaoZhuanClick.tiaozhuanclick(holder.getAdapterPosition(), bean.getId() + "");
                }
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

        public ViewHolder(View view) {
            super(view);
            image_tupian = view.findViewById(R.id.image_tupian);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }

    /**
     * id is the course (class) id, opened on its home page by the caller.
     */
    public interface TiaoZhuanClick {
        void tiaozhuanclick(int postion, String id);
    }
}
