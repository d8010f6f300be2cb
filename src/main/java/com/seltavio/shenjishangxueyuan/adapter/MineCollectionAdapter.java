/*
 * Lists the user's collected lessons with a cover, a bold title and a description, and passes two
 * kinds of tap to the screen. The delete label reports the item's type and course id through
 * DeleteClick. A tap anywhere else on the row reports the fields needed to open the item through
 * TiaoZhuanClick. Both callbacks are optional and are looked up at tap time, so a callback set
 * after binding still takes effect.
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
import com.seltavio.shenjishangxueyuan.entity.ShouCangLieBiaoEntity;

import java.util.List;

/**
 * 功能:我的收藏
 */
public class MineCollectionAdapter extends RecyclerView.Adapter<MineCollectionAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and may be null, in which case getItemCount reports no rows.
     */
    private List<ShouCangLieBiaoEntity.DataBeanX.DataBean> data;
    private DeleteClick deleteClick;
    private TiaoZhuanClick tiaoZhuanClick;

    /**
     * The list is held by reference; the caller refills it and notifies.
     */
    public MineCollectionAdapter(Context context, List<ShouCangLieBiaoEntity.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setDeleteClick(DeleteClick deleteClick) {
        this.deleteClick = deleteClick;
    }

    public void setTiaoZhuanClick(TiaoZhuanClick tiaoZhuanClick) {
        this.tiaoZhuanClick = tiaoZhuanClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_collection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShouCangLieBiaoEntity.DataBeanX.DataBean bean = data.get(position);
        holder.tv_title.getPaint().setFakeBoldText(true);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getDescription());
        Glide.with(context).load(bean.getCoverImg()).into(holder.image_tupian);
        // A tap on the delete label is consumed by this listener, so it does not also fire the row
        // listener set below.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClick != null) {
                    // course_id is sent here as an int, while the row tap below sends it as a
                    // string.
                    deleteClick.deleteclick(bean.getType(), bean.getCourse_id());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ids become strings by concatenation, so course_id 8 and class_id 3 give "8" and
                // "3". bean was captured at bind time, so the values belong to the record shown
                // when the row was bound.
                if (tiaoZhuanClick != null) {
                    // The caller picks the screen from the third argument: 1 video, 2 audio.
                    tiaoZhuanClick.tiaozhuanclick(bean.getType(), bean.getCoverImg(), bean.getType(), bean.getCourse_id() + "",
                            bean.getClass_id() + "", bean.getTitle(), bean.getDescription());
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
        private TextView tv_delete;

        public ViewHolder(View view) {
            super(view);
            image_tupian = view.findViewById(R.id.image_tupian);
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            tv_delete = view.findViewById(R.id.tv_delete);
        }
    }

    /**
     * id is the collected lesson's id, sent back as course_id to remove it.
     */
    public interface DeleteClick {
        void deleteclick(int type, int id);
    }

    /**
     * type and mediaType both carry the media type (1 video, 2 audio); keshijiemianid is the lesson id
     * and kechengids the class id.
     */
    public interface TiaoZhuanClick {
        void tiaozhuanclick(int type, String coverImg, int mediaType, String keshijiemianid, String kechengids, String title, String description);
    }
}
