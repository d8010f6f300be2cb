/*
 * Feeds a RecyclerView with a course outline, one row per AudioCourseEntity in data, or a single
 * placeholder row when data is null or empty. getItemViewType picks type 1 for the placeholder and
 * 2 for real rows, and onCreateViewHolder inflates the matching layout. onBindViewHolder tells the
 * two kinds apart by whether the holder found an empty-layout image. The shared DataBeanX's
 * canlearn value decides which play markers a row shows and which of the two listeners a tap
 * reaches. Listeners are set through the setters after construction and are null-checked on every
 * tap.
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

public class KeChengDaGangAdapter extends RecyclerView.Adapter<KeChengDaGangAdapter.ViewHolder> {

    private Context context;
    private List<AudioCourseEntity> data;
    /**
     * Course-level data read on every bind and every tap. It must be non-null whenever data has
     * rows, because getCanlearn is called on it without a check.
     */
    private KeChengDaGangEntity.DataBeanX keChengDaGangEntityData;
    private KeChengDaGangAdapter.TiaoZhuanClick tiaoZhuanClick;
    private KeChengDaGangAdapter.QuanBuTingClick quanBuTingClick;

    public KeChengDaGangAdapter(Context context, List<AudioCourseEntity> data, KeChengDaGangEntity.DataBeanX keChengDaGangEntityData) {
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

    public KeChengDaGangAdapter.QuanBuTingClick getQuanBuTingClick() {
        return quanBuTingClick;
    }

    public void setQuanBuTingClick(QuanBuTingClick quanBuTingClick) {
        this.quanBuTingClick = quanBuTingClick;
    }

    @Override
    public KeChengDaGangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // getItemViewType returns 1 only when there is nothing to list, so the empty layout serves
        // exactly that single placeholder row.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_kechengdagang, parent, false);
        }
        return new KeChengDaGangAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeChengDaGangAdapter.ViewHolder holder, final int position) {
        // findViewById returns a view only when the inflated layout contains that id, and a
        // non-null ivEmptyImg is taken to mark a placeholder holder. Binding therefore never reads
        // the view type.
        if (holder.ivEmptyImg != null) {
            holder.ivEmptyImg.setImageResource(R.mipmap.bg_curriculum_empty);
            holder.tvEmptyText.setText("课程大纲还未更新");
        } else {
            // The title is written only when present; otherwise the holder keeps whatever text it
            // already had.
            if (data.get(position).getTitle() != null) {
                holder.tv_title.setText(data.get(position).getTitle());
            }
            if (data.get(position).getTimelong_formart() != null || ("" + data.get(position).getViews()) != null) {
                holder.tv_number.setText(data.get(position).getTimelong_formart() + data.get(position).getViews() + "人学过");
            }
            System.out.println(keChengDaGangEntityData.getCanlearn() + "          aaaaaaaaaaaaa");
            // As in FindAdapter: with canlearn 0 only trial rows (audition above 0) open, through
            // tiaoZhuanClick; with canlearn 1 every row opens, through quanBuTingClick.
            final boolean trial = keChengDaGangEntityData.getCanlearn() == 0 && data.get(position).getAudition() > 0;
            // trial is fixed at bind time, so the tap handler uses canlearn and audition as they
            // were when the row was bound. Example: canlearn 0 with audition 3 shows image_play
            // and tv_shiting and hides image_quanbuting. canlearn 0 with audition 0 hides all
            // three markers and the row ignores taps.
            holder.image_play.setVisibility(trial ? View.VISIBLE : View.GONE);
            holder.tv_shiting.setVisibility(trial ? View.VISIBLE : View.GONE);
            holder.image_quanbuting.setVisibility(keChengDaGangEntityData.getCanlearn() == 1 ? View.VISIBLE : View.GONE);
            holder.relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is fetched by getAdapterPosition at tap time, not by the bound
                    // position, so it follows the row if items moved after binding. The id and
                    // type are turned into text with "" +.
                    AudioCourseEntity item = data.get(holder.getAdapterPosition());
                    // canlearn 1 is tested first, so an unlocked course sends every tap to
                    // quanBuTingClick. If that listener is null, trial is false anyway (canlearn
                    // is not 0), so the tap does nothing.
                    if (keChengDaGangEntityData.getCanlearn() == 1 && quanBuTingClick != null) {
                        quanBuTingClick.quanbutingclick(holder.getAdapterPosition(), "" + item.getId(), "" + item.getType());
                    } else if (trial && tiaoZhuanClick != null) {
                        tiaoZhuanClick.tiaozhuanclick(holder.getAdapterPosition(), "" + item.getId(), "" + item.getType(), "" + item.getAudition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one item, so the type-1 placeholder row is drawn.
        if (data == null || data.size() == 0) {
            return 1;
        }
        return data.size();
    }

    public int getItemViewType(int position) {
        if (data == null || data.size() <= 0) {
            return 1;
        }
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;

        private TextView tv_title;

        private TextView tv_number;

        private ImageView image_play;

        private RelativeLayout relative;

        private TextView tv_shiting;

        private ImageView image_quanbuting;

        private ImageView ivEmptyImg; //空布局的

        private TextView tvEmptyText; //空布局

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tv_title = view.findViewById(R.id.tv_title);
            tv_number = view.findViewById(R.id.tv_number);
            image_play = view.findViewById(R.id.image_play);
            relative = view.findViewById(R.id.relative);
            tv_shiting = view.findViewById(R.id.tv_shiting);
            image_quanbuting = view.findViewById(R.id.image_quanbuting);

            ivEmptyImg = view.findViewById(R.id.iv_img);
            tvEmptyText = view.findViewById(R.id.tv_text);
        }
    }

    /**
     * Reached only for a trial row of a locked course; jiasuo carries the row's audition value as
     * text.
     */
    public interface TiaoZhuanClick {
        void tiaozhuanclick(int position, String id, String type, String jiasuo);
    }

    /**
     * Reached for any row when canlearn is 1, with the row's id and type as text.
     */
    public interface QuanBuTingClick {
        void quanbutingclick(int position, String id, String type);
    }
}
