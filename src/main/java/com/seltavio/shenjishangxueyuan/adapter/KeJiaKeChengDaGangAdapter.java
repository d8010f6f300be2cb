/*
 * Binds a plain list of AudioCourseEntity lessons into layout_zhiye rows, showing a bold title and
 * a duration-and-views line. Each bind also prints the course's canlearn value to standard output.
 * The two listener interfaces are stored through their setters, but onBindViewHolder attaches no
 * click handlers itself. There is no placeholder row.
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

public class KeJiaKeChengDaGangAdapter extends RecyclerView.Adapter<KeJiaKeChengDaGangAdapter.ViewHolder> {

    private Context context;
    private List<AudioCourseEntity> data;
    /**
     * Course-level data whose canlearn value is printed on each bind; it must be non-null while
     * rows are bound.
     */
    private KeChengDaGangEntity.DataBeanX keChengDaGangEntityData;
    private KeJiaKeChengDaGangAdapter.TiaoZhuanClick tiaoZhuanClick;
    private KeJiaKeChengDaGangAdapter.QuanBuTingClick quanBuTingClick;

    public KeJiaKeChengDaGangAdapter(Context context, List<AudioCourseEntity> data, KeChengDaGangEntity.DataBeanX keChengDaGangEntityData) {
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

    public KeJiaKeChengDaGangAdapter.QuanBuTingClick getQuanBuTingClick() {
        return quanBuTingClick;
    }

    public void setQuanBuTingClick(QuanBuTingClick quanBuTingClick) {
        this.quanBuTingClick = quanBuTingClick;
    }

    @Override
    public KeJiaKeChengDaGangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses layout_zhiye, since there is no view-type switch here.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_zhiye, parent, false);
        return new KeJiaKeChengDaGangAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeJiaKeChengDaGangAdapter.ViewHolder holder, final int position) {
        // Bold is set on the paint on each bind, so recycled holders also draw bold titles.
        holder.tv_title.getPaint().setFakeBoldText(true);
        if (data.get(position).getTitle() != null) {
            holder.tv_title.setText(data.get(position).getTitle());
        }
        if (data.get(position).getTimelong_formart() != null || ("" + data.get(position).getViews()) != null) {
            // The duration text and the view count are concatenated, with 人学过 appended.
            holder.tv_number.setText(data.get(position).getTimelong_formart() + data.get(position).getViews() + "人学过");
        }
        System.out.println(keChengDaGangEntityData.getCanlearn() + "          aaaaaaaaaaaaa");
    }

    @Override
    public int getItemCount() {
        // The count comes straight from data, so the list must be non-null, and an empty list
        // shows no rows.
        return data.size();
    }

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
            tv_title = view.findViewById(R.id.tv_title);
            tv_number = view.findViewById(R.id.tv_number);
            image_play = view.findViewById(R.id.image_play);
            relative = view.findViewById(R.id.relative);
            tv_shiting = view.findViewById(R.id.tv_shiting);
            image_quanbuting = view.findViewById(R.id.image_quanbuting);
        }
    }

    /**
     * Has the same shape as KeChengDaGangAdapter.TiaoZhuanClick, but it is a distinct type, so a
     * listener for one adapter cannot be set on the other.
     */
    public interface TiaoZhuanClick {
        void tiaozhuanclick(int position, String id, String type, String jiasuo);
    }

    /**
     * Also a distinct type from its KeChengDaGangAdapter namesake, despite the identical
     * signature.
     */
    public interface QuanBuTingClick {
        void quanbutingclick(int position, String id, String type);
    }
}
