/*
 * Shows the course shelf's study-history records as rows with a cover, a bold title, the class
 * title and a media-type label. A tapped row is reported to the screen through TiaoZhuanClick. The
 * screen passes in the list and may set the callback at any time. Each bind reads one record by
 * its position, and while no callback is set, taps do nothing.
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
import com.seltavio.shenjishangxueyuan.entity.LiShiEntity;

import java.util.List;

/**
 * 功能:课架-学习历史
 */
public class LiShiAdapter extends RecyclerView.Adapter<LiShiAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null: getItemCount then reports zero rows, so onBindViewHolder never reads it.
     */
    private List<LiShiEntity.DataBeanX.DataBean> data;
    private TiaoZhuanClick tiaoZhuanClick;

    /**
     * The list is held by reference; the caller refills it and notifies.
     */
    public LiShiAdapter(Context context, List<LiShiEntity.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setTiaoZhuanClick(TiaoZhuanClick tiaoZhuanClick) {
        this.tiaoZhuanClick = tiaoZhuanClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lishi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // bean is captured for the click listener, so a tap reports the record bound here even if
        // the list has changed since without a rebind. Any type other than 1, such as 0 or 3, gets
        // the 音频 label.
        final LiShiEntity.DataBeanX.DataBean bean = data.get(position);
        // Fake bold is set again on every bind; doing so is idempotent, so recycled holders need
        // no reset.
        holder.tv_title.getPaint().setFakeBoldText(true);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getClass_title());
        // Type 1 is video and 2 audio, as on the course shelf.
        holder.tv_leixing.setText(bean.getType() == 1 ? "视频" : "音频");
        // Glide loads the cover asynchronously; binding a recycled holder replaces any earlier
        // request for the same ImageView.
        Glide.with(context).load(bean.getCoverImg()).into(holder.image_tupian);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time with getAdapterPosition, so it can differ from
                // the bind-time position, and it is RecyclerView.NO_POSITION (-1) if the row was
                // removed before layout ran. Ids become strings by concatenation, so course_id 15
                // is sent as "15".
                if (tiaoZhuanClick != null) {
                    // The last argument is the class id: the caller hands it to the player as "id".
                    tiaoZhuanClick.tiaozhuanclick(holder.getAdapterPosition(), bean.getCourse_id() + "", bean.getType(), bean.getCoverImg(),
                            bean.getTitle(), bean.getId() + "", bean.getClass_id() + "");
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
        private TextView tv_leixing;

        public ViewHolder(View view) {
            super(view);
            image_tupian = view.findViewById(R.id.image_tupian);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_leixing = view.findViewById(R.id.tv_leixing);
        }
    }

    /**
     * dangqiankeid is the lesson id, xiaojiaId the history record id, gerenjinduid the class id.
     */
    public interface TiaoZhuanClick {
        void tiaozhuanclick(int position, String dangqiankeid, int type, String image, String title, String xiaojiaId, String gerenjinduid);
    }
}
