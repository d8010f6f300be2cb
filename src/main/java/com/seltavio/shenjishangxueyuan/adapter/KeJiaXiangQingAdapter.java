/*
 * Shows the lessons of one course folder, or a placeholder row when there are none. Each lesson
 * row gets a state-coloured title, a "duration | views" line and a study-progress note. The row
 * the caller marks through selectedItemPosition is drawn green with the now-playing icon. Taps
 * send the lesson's id, type, resource and title, together with that row's title view and playing
 * icon, to XiangQingClick. selectedItemPosition only stores the index, so the caller must trigger
 * a rebind for the highlight to move.
 */
package com.seltavio.shenjishangxueyuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;

import java.util.List;

public class KeJiaXiangQingAdapter extends RecyclerView.Adapter<KeJiaXiangQingAdapter.ViewHolder> {
    private Context context;
    private List<AudioCourseEntity> data;
    private KeJiaXiangQingAdapter.XiangQingClick xiangQingClick;
    private boolean isok = false;

    /**
     * -1 means no row is playing. Adapter positions start at 0, so no row matches it.
     */
    private int selectedPositon = -1;

    public KeJiaXiangQingAdapter(Context context, List<AudioCourseEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setXiangQingClick(KeJiaXiangQingAdapter.XiangQingClick xiangQingClick) {
        this.xiangQingClick = xiangQingClick;
    }

    @Override
    public KeJiaXiangQingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.kejia_xiangqing_layout, parent, false);
        }
        return new KeJiaXiangQingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeJiaXiangQingAdapter.ViewHolder holder, final int position) {
        // A non-null ivEmptyImg is taken to mark a holder built from the empty layout, the only
        // one inflated when the list is null or empty.
        if (holder.ivEmptyImg != null) {
            holder.ivEmptyImg.setImageResource(R.mipmap.bg_curriculum_empty);
            holder.tvEmptyText.setText("课程还未更新");
        } else {
            holder.tv_title.getPaint().setFakeBoldText(true);
            // Highlight the item that is currently playing
            if (position == selectedPositon) {
                holder.tv_title.setTextColor(Color.parseColor("#1da95d"));
                holder.image_zaibofang.setVisibility(View.VISIBLE);
            } else {
                holder.image_zaibofang.setVisibility(View.GONE);
                // A non-playing row is grey (#999999) when its progress string is exactly "100.0",
                // and dark (#222831) otherwise. Calling equals on the literal treats a null
                // progress as unfinished.
                if ("100.0".equals(data.get(position).getProgress())) {
                    holder.tv_title.setTextColor(Color.parseColor("#999999"));
                } else {
                    holder.tv_title.setTextColor(Color.parseColor("#222831"));
                }
            }
            if (data.get(position).getTitle() != null) {
                holder.tv_title.setText(data.get(position).getTitle());
            }
            if (("" + data.get(position).getTimelong_formart()) != null && ("" + data.get(position).getViews()) != null) {
                // Example: duration "05:20" and 37 views give "05:20 | 37人学过".
                holder.tv_content.setText(data.get(position).getTimelong_formart() + " | " + data.get(position).getViews() + "人学过");
            }

            // Progress is matched as text. "100.0" reads 已学完 (finished), "0" hides the note, and
            // anything else, such as "42.5", becomes " | 已学42.5%".
            if (data.get(position).getProgress() != null) {
                holder.tv_yixue.setVisibility(View.VISIBLE);
                if (data.get(position).getProgress().equals("100.0")) {
                    holder.tv_yixue.setText(" | 已学完");
                } else if (data.get(position).getProgress().equals("0")) {
                    holder.tv_yixue.setVisibility(View.GONE);
                } else {
                    holder.tv_yixue.setText(" | 已学" + data.get(position).getProgress() + "%");
                }
            }

            holder.relative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (xiangQingClick != null) {
                        // The row's own title view and playing icon are passed along, giving the
                        // listener direct access to this row's widgets.
                        xiangQingClick.xiangqingclick(holder.getAdapterPosition(), data.get(position).getId() + "", data.get(position).getType(), data.get(position).getResource(), data.get(position).getTitle(), holder.tv_title, holder.image_zaibofang);
                    }
                }
            });
        }

    }

    /**
     * Records the index only. Each row compares its position to it on its next bind, so the
     * highlight shows after the caller refreshes the list.
     */
    public void selectedItemPosition(int selectedPositon) {
        this.selectedPositon = selectedPositon;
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

        private TextView tv_content;

        private ImageView image_bofang;

        private RelativeLayout relative_bofang;

        private RelativeLayout relative;

        private TextView tv_yixue;

        private ImageView image_zaibofang;

        private ImageView ivEmptyImg; //空布局的

        private TextView tvEmptyText; //空布局

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tv_title = view.findViewById(R.id.tv_title);
            tv_content = view.findViewById(R.id.tv_content);
            image_bofang = view.findViewById(R.id.image_bofang);
            relative_bofang = view.findViewById(R.id.relative_bofang);
            relative = view.findViewById(R.id.relative);
            tv_yixue = view.findViewById(R.id.tv_yixue);
            image_zaibofang = view.findViewById(R.id.image_zaibofang);

            ivEmptyImg = view.findViewById(R.id.iv_img);
            tvEmptyText = view.findViewById(R.id.tv_text);
        }
    }

    public interface XiangQingClick {
        /**
         * Receives the lesson id as text, its numeric type, its resource and title, plus the
         * tapped row's title view and now-playing icon.
         */
        void xiangqingclick(int position, String audioid, int type, String audiourl, String audiotitle, TextView textView, ImageView imageView);
    }
}
