/*
 * Shows course cards from a list of DataBean items, each with a cover image, learner count,
 * lecture count, title and description, and hands taps on a card to a TiaoZhuanClick. Glide loads
 * the cover into the rounded image, and each text field is filled only when its value passes the
 * check before it. The caller sets the listener through setTiaoZhuanClick; until then, taps do
 * nothing. A null list is treated as empty.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.entity.KeChengLieBiaoEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 功能:精英日课
 */

public class JingYingRiKeAdapter extends RecyclerView.Adapter<JingYingRiKeAdapter.ViewHolder> {

    private Context context;
    private List<KeChengLieBiaoEntity.DataBeanX.DataBean> data;
    private TiaoZhuanClick tiaoZhuanClick;

    public JingYingRiKeAdapter(Context context, List<KeChengLieBiaoEntity.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public TiaoZhuanClick getTiaoZhuanClick() {
        return tiaoZhuanClick;
    }

    public void setTiaoZhuanClick(TiaoZhuanClick tiaoZhuanClick) {
        this.tiaoZhuanClick = tiaoZhuanClick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jingying, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Fake bold draws heavier strokes through the Paint without a bold typeface, and it is
        // reapplied on each bind.
        holder.tv_title.getPaint().setFakeBoldText(true);
        holder.tv_quxuexi.getPaint().setFakeBoldText(true);

        // A null cover skips loading, so a recycled card keeps the image it showed before.
        if (data.get(position).getCoverImg() != null) {
            Glide.with(context).load(data.get(position).getCoverImg()).into(holder.image_tupian);
        }

        if ("" + data.get(position).getViews() != null) {
            // For example, 120 views gives "120人学习", and a course count of 8 below gives "共8讲".
            holder.tv_xuexi.setText(data.get(position).getViews() + "人学习");
        }
        if ("" + data.get(position).getCourse_count() != null) {
            holder.tv_jiangshu.setText("共" + data.get(position).getCourse_count() + "讲");
        }
        if (data.get(position).getTitle() != null) {
            holder.tv_title.setText(data.get(position).getTitle());
        }
        if (data.get(position).getDescription() != null) {
            holder.tv_content.setText(data.get(position).getDescription());
        }

        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tiaoZhuanClick != null) {
                    // Sends the current adapter position together with the item's id as text and
                    // its int type: id 42 and type 1 give ("42", 1).
                    tiaoZhuanClick.tiaozhuanclick(holder.getAdapterPosition(), data.get(position).getId() + "", data.get(position).getType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tv_xuexi;
        private TextView tv_jiangshu;
        private TextView tv_title;
        private TextView tv_content;
        private TextView tv_quxuexi;
        private RoundedImageView image_tupian;
        private RelativeLayout relative;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tv_xuexi = view.findViewById(R.id.tv_xuexi);
            tv_jiangshu = view.findViewById(R.id.tv_jiangshu);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_quxuexi = view.findViewById(R.id.tv_quxuexi);
            relative = view.findViewById(R.id.relative);
            image_tupian = view.findViewById(R.id.image_tupian);
        }
    }

    /**
     * Callback for a tapped card, carrying the row position, the course id as text and the item's
     * type.
     */
    public interface TiaoZhuanClick {
        //去学习跳转的点击事件
        void tiaozhuanclick(int position, String course_id, int type);
    }
}
