/*
 * Lists a course's first-listen lessons, each row showing the title and a line with the duration
 * and listener count. A tap gives the screen the lesson's id, audio resource, title and saved
 * position through TiaoZhuanClick. The list is held by reference and may be null, which shows no
 * rows.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;

import java.util.List;

/**
 * 功能:发现页主课的首听小节列表
 */
public class ShouTingAdapter extends RecyclerView.Adapter<ShouTingAdapter.ViewHolder> {

    private Context context;
    private List<AudioCourseEntity> data;
    private TiaoZhuanClick tiaoZhuanClick;

    public ShouTingAdapter(Context context, List<AudioCourseEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setTiaoZhuanClick(TiaoZhuanClick tiaoZhuanClick) {
        this.tiaoZhuanClick = tiaoZhuanClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shouting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AudioCourseEntity bean = data.get(position);
        holder.tv_title.setText(bean.getTitle());
        // A null formatted duration drops both the prefix and its separator: a value v with 36
        // views gives "v · 36人学过", and null gives "36人学过".
        String time = bean.getTimelong_formart() == null ? "" : bean.getTimelong_formart() + " · ";
        holder.tv_number.setText(time + bean.getViews() + "人学过");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tiaoZhuanClick != null) {
                    // The position is read at tap time and is -1 if the row was removed before
                    // layout ran. The id is sent as a string, and lasttime is passed through
                    // unchanged as an int.
                    tiaoZhuanClick.tiaozhuanclick(holder.getAdapterPosition(), bean.getId() + "", bean.getResource(), bean.getTitle(), bean.getLasttime());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_number;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_number = view.findViewById(R.id.tv_number);
        }
    }

    /**
     * keId is the lesson id, url its audio resource, lastTime the saved listening position.
     */
    public interface TiaoZhuanClick {
        void tiaozhuanclick(int position, String keId, String url, String title, int lastTime);
    }
}
