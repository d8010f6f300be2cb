/*
 * Lists course folders, turning each DataBean of KeChengJiaLieBiaoEntity into a kechengjia_layout
 * card. Each card shows a cover image, a video/audio label, the course being studied, the folder
 * title and the lesson count. Two optional listeners receive taps. The ellipsis icon hands the
 * folder id, title, cover URL and current course title, plus the tapped view, to ShengLueHaoClick.
 * A tap on the card body sends the id and type to TiaoZhuanClick. There is no placeholder row, so
 * an empty list shows nothing.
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

import com.bumptech.glide.Glide;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.entity.KeChengJiaLieBiaoEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class KeChengJiaAdapter extends RecyclerView.Adapter<KeChengJiaAdapter.ViewHolder> {
    private Context context;
    private List<KeChengJiaLieBiaoEntity.DataBeanX.DataBean> data;
    private KeChengJiaAdapter.ShengLueHaoClick shengLueHaoClick;
    private KeChengJiaAdapter.TiaoZhuanClick tiaoZhuanClick;

    public KeChengJiaAdapter(Context context, List<KeChengJiaLieBiaoEntity.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    public KeChengJiaAdapter.ShengLueHaoClick getShengLueHaoClick() {
        return shengLueHaoClick;
    }

    public void setShengLueHaoClick(KeChengJiaAdapter.ShengLueHaoClick shengLueHaoClick) {
        this.shengLueHaoClick = shengLueHaoClick;
    }

    public KeChengJiaAdapter.TiaoZhuanClick getTiaoZhuanClick() {
        return tiaoZhuanClick;
    }

    public void setTiaoZhuanClick(KeChengJiaAdapter.TiaoZhuanClick tiaoZhuanClick) {
        this.tiaoZhuanClick = tiaoZhuanClick;
    }

    @Override
    public KeChengJiaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kechengjia_layout, parent, false);
        return new KeChengJiaAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KeChengJiaAdapter.ViewHolder holder, final int position) {
        // Bold is applied to the paint on every bind, so each title draws bold whatever holder it
        // lands in.
        holder.tv_title.getPaint().setFakeBoldText(true);

        // Glide loads the cover into the RoundedImageView only when a URL is present.
        if (data.get(position).getCoverImg() != null) {
            Glide.with(context).load(data.get(position).getCoverImg()).into(holder.image_tupian);

        }
        // Type 1 is labelled 视频 (video) and type 2 音频 (audio). Any other value leaves tv_leixing
        // as it was.
        if (data.get(position).getType() == 1) {
            holder.tv_leixing.setText("视频");
        } else if (data.get(position).getType() == 2) {
            holder.tv_leixing.setText("音频");
        }


        // Shows the folder's current course prefixed with 在学：.
        if (data.get(position).getCourse_title() != null) {
            holder.tv_zaixue.setText("在学：" + data.get(position).getCourse_title());
        }
        if (data.get(position).getClass_title() != null) {
            holder.tv_title.setText(data.get(position).getClass_title());
        }
        // The lesson count is wrapped as 共N讲; for example, a count of 12 reads 共12讲.
        if (data.get(position).getCourse_count() != null) {
            holder.tv_jiang.setText("共" + data.get(position).getCourse_count() + "讲");
        }

        holder.image_shengluehao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shengLueHaoClick != null) {
                    // The class id is printed to standard output before the listener is called.
                    System.out.println(data.get(position).getClass_id() + "         适配器getClass_id  ");
                    // The class id is turned into a String by appending "". The view argument is
                    // the ellipsis icon that received the tap.
                    shengLueHaoClick.shengluehao(holder.getAdapterPosition(), v, data.get(position).getClass_id() + "", data.get(position).getClass_title(), data.get(position).getCoverImg(), data.get(position).getCourse_title());
                }
            }
        });
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tiaoZhuanClick != null) {
                    // The type goes out as the raw int here, while the class id is passed as text.
                    tiaoZhuanClick.tiaozhuanclick(holder.getAdapterPosition(), data.get(position).getClass_id() + "", data.get(position).getType());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // data.size() is read without a null check, so the list must exist before the RecyclerView
        // asks for a count.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;

        private RoundedImageView image_tupian;

        private ImageView image_shengluehao;

        private TextView tv_title;

        private TextView tv_zaixue;

        private TextView tv_jiang;

        private TextView tv_leixing;

        private RelativeLayout relative;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            image_tupian = view.findViewById(R.id.image_tupian);
            image_shengluehao = view.findViewById(R.id.image_shengluehao);
            tv_title = view.findViewById(R.id.tv_title);
            tv_zaixue = view.findViewById(R.id.tv_zaixue);
            tv_jiang = view.findViewById(R.id.tv_jiang);
            relative = view.findViewById(R.id.relative);
            tv_leixing = view.findViewById(R.id.tv_leixing);
        }
    }

    public interface ShengLueHaoClick {
        /**
         * Receives the tapped icon together with the folder's id, title, cover URL and current
         * course title.
         */
        void shengluehao(int position, View view, String classid, String classtitle, String imageurl, String course_title);
    }

    public interface TiaoZhuanClick {
        /**
         * Receives the folder id as text and its numeric type (1 video, 2 audio, as labelled in
         * the row).
         */
        void tiaozhuanclick(int position, String classid, int leixing);
    }
}
