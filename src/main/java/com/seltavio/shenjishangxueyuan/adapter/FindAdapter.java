/*
 * Binds a list of AudioCourseEntity items into layout_zhiye rows and turns row taps into
 * callbacks. The canlearn flag of the DataBeanX passed at construction sets the mode of every row.
 * With 0, only items whose audition is above zero show the play marker and report taps to
 * TiaoZhuanClick. With 1, every row shows image_quanbuting and reports taps to QuanBuTingClick.
 * The caller registers both listeners through the setters, and taps made while a listener is unset
 * are dropped.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengDaGangEntity;

import java.util.List;

/**
 * 功能:语音课列表的适配器
 */

public class FindAdapter extends RecyclerView.Adapter<FindAdapter.ViewHolder> {

    private Context context;
    private List<AudioCourseEntity> data;
    private TiaoZhuanClick tiaoZhuanClick;
    private QuanBuTingClick quanBuTingClick;
    /**
     * Course-level data that is read on every bind; it must be non-null, because onBindViewHolder
     * calls getCanlearn on it for each row.
     */
    private KeChengDaGangEntity.DataBeanX keChengDaGangEntityData;

    public FindAdapter(Context context, List<AudioCourseEntity> data, KeChengDaGangEntity.DataBeanX keChengDaGangEntityData) {
        this.context = context;
        this.data = data;
        this.keChengDaGangEntityData = keChengDaGangEntityData;
    }

    public TiaoZhuanClick getTiaoZhuanClick() {
        return tiaoZhuanClick;
    }

    public void setTiaoZhuanClick(TiaoZhuanClick tiaoZhuanClick) {
        this.tiaoZhuanClick = tiaoZhuanClick;
    }

    public QuanBuTingClick getQuanBuTingClick() {
        return quanBuTingClick;
    }

    public void setQuanBuTingClick(QuanBuTingClick quanBuTingClick) {
        this.quanBuTingClick = quanBuTingClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_zhiye, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null title leaves whatever text the layout or an earlier bind put in this row.
        if (data.get(position).getTitle() != null) {
            holder.tv_title.setText(data.get(position).getTitle());
        }
        if (data.get(position).getTimelong_formart() != null || "" + data.get(position).getViews() != null) {
            // Joins the formatted duration and the view count with no separator: "05:20" and 30
            // give "05:2030人学过".
            holder.tv_number.setText(data.get(position).getTimelong_formart() + data.get(position).getViews() + "人学过");
        }
        System.out.println(keChengDaGangEntityData.getCanlearn() + "          aaaaaaaaaaaaa");
        // A canlearn value other than 0 or 1 matches neither branch, so the row keeps its current
        // visibility and this bind sets no click listener.
        if (keChengDaGangEntityData.getCanlearn() == 0) {
            // An audition of zero or below hides the play icon and the audition label and gives
            // taps no callback; audition 0 takes this branch, while audition 1 takes the one
            // below.
            if (data.get(position).getAudition() <= 0) {
                holder.image_play.setVisibility(View.GONE);
                holder.tv_shiting.setVisibility(View.GONE);
                holder.relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        System.out.println(data.get(position).getAudition() + "        0000000000000000000");
                    }
                });
            } else {
                holder.image_play.setVisibility(View.VISIBLE);
                holder.tv_shiting.setVisibility(View.VISIBLE);
                holder.relative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        System.out.println(data.get(position).getAudition() + "        1111111111111111111");
                        if (tiaoZhuanClick != null) {
                            // Passes the holder's current adapter position, while the entity
                            // fields are read through the position captured when the row was
                            // bound.
                            tiaoZhuanClick.tiaozhuanclick(holder.getAdapterPosition(), data.get(position).getResource(), data.get(position).getTitle(), data.get(position).getAudition(),
                                    data.get(position).getType() + "", data.get(position).getId() + "", data.get(position).getCoverImg());
                        }
                    }
                });
            }
        } else if (keChengDaGangEntityData.getCanlearn() == 1) {
            holder.image_quanbuting.setVisibility(View.VISIBLE);
            holder.relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    System.out.println(data.get(position).getAudition() + "        1111111111111111111");
                    if (quanBuTingClick != null) {
                        quanBuTingClick.quanbutingclick(holder.getAdapterPosition(), data.get(position).getResource(), data.get(position).getTitle(), data.get(position).getAudition(),
                                data.get(position).getType() + "", data.get(position).getId() + "", data.get(position).getCoverImg());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the row's child views once at creation, so binding does not search the view hierarchy
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tv_title;
        private TextView tv_number;
        private ImageView image_play;
        private RelativeLayout relative;
        private TextView tv_shiting;
        private ImageView image_quanbuting;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tv_title = view.findViewById(R.id.tv_title);
            tv_number = view.findViewById(R.id.tv_number);
            image_play = view.findViewById(R.id.image_play);
            relative = view.findViewById(R.id.relative);
            tv_shiting = view.findViewById(R.id.tv_shiting);
            image_quanbuting = view.findViewById(R.id.image_quanbuting);
        }
    }

    /**
     * Receives taps on rows that can be auditioned: the row position and the item's resource,
     * title, audition, type, id and cover image, with type and id turned into strings.
     */
    public interface TiaoZhuanClick {
        //试听的跳转
        void tiaozhuanclick(int position, String resource, String title, int audition, String type, String courseid, String coverImg);
    }

    /**
     * Takes the same arguments as TiaoZhuanClick and fires instead of it when the course reports
     * canlearn equal to 1.
     */
    public interface QuanBuTingClick {
        //可以学习的跳转
        void quanbutingclick(int position, String resource, String title, int audition, String type, String courseid, String coverImg);
    }
}
