/*
 * Lists the whole-course catalogue in default order. Each row shows a cover, a bold title, a
 * description and a count line, and a tap hands the row's position, course id and type to the
 * screen's TiaoZhuanClick. MoreStudyAdapter and ZuiXinShangJiaAdapter extend this class without
 * overriding anything, so a change here alters all three lists.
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
import com.seltavio.shenjishangxueyuan.entity.KeChengLieBiaoEntity;

import java.util.List;

/**
 * 功能:全部课程-默认排序的课程列表
 */
public class MoRenAdapter extends RecyclerView.Adapter<MoRenAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; null gives zero rows.
     */
    private List<KeChengLieBiaoEntity.DataBeanX.DataBean> data;
    private TiaoZhuanClick tiaoZhuanClick;

    public MoRenAdapter(Context context, List<KeChengLieBiaoEntity.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setTiaoZhuanClick(TiaoZhuanClick tiaoZhuanClick) {
        this.tiaoZhuanClick = tiaoZhuanClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_whole_kecheng, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final KeChengLieBiaoEntity.DataBeanX.DataBean bean = data.get(position);
        holder.tv_title.getPaint().setFakeBoldText(true);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getDescription());
        // For example, course_count 12 and views 300 give "共12讲 · 300人学习".
        holder.tv_number.setText("共" + bean.getCourse_count() + "讲 · " + bean.getViews() + "人学习");
        Glide.with(context).load(bean.getCoverImg()).into(holder.image_tupian);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, so it is -1 (NO_POSITION) if the
                // row was removed before layout ran. The id is sent as a string, so 27 becomes
                // "27".
                if (tiaoZhuanClick != null) {
                    tiaoZhuanClick.tiaozhuanclick(holder.getAdapterPosition(), bean.getId() + "", bean.getType());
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
        private TextView tv_content;
        private TextView tv_number;

        public ViewHolder(View view) {
            super(view);
            image_tupian = view.findViewById(R.id.image_tupian);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_number = view.findViewById(R.id.tv_number);
        }
    }

    /**
     * Passes the course id as a string and its type unchanged.
     */
    public interface TiaoZhuanClick {
        void tiaozhuanclick(int position, String id, int type);
    }
}
