/*
 * Shows BannerInfo items as image rows. Each bind loads the banner path into the row image with
 * Glide and installs a click listener that reports the row position to OnItemClickListener. That
 * listener is skipped when none is set. setDatas copies a non-null list into the adapter's own
 * list and rebinds every row.
 */
package com.albetec.jxz.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.lib_common.bean.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<BannerInfo> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public RecommendAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and the current rows stay; an empty list clears the rows.
     */
    public void setDatas(List<BannerInfo> datas) {
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_recommend, parent, false);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int mPosition) {
        final BannerInfo data = mDatas.get(mPosition);
        final OneViewHolder tHolder = (OneViewHolder) holder;
        tHolder.itemView.setTag(mPosition);
        // The banner path goes to Glide as it is, with no backslash stripping.
        Glide.with(mContext)
                .load(data.getBannerPath())
                .into(tHolder.ivIcon);
        tHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Uses the position captured at bind time, the same value stored in the
                    // itemView tag.
                    onItemClickListener.onItemClick(v, mPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Reports the clicked view's Integer tag as the position, and does nothing when no listener is
     * set.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Every row has view type 0, so any holder can be reused for any banner.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * Finds the image and title views once per holder.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;

        public OneViewHolder(View v) {
            super(v);
            ivIcon = (ImageView) v.findViewById(R.id.iv_icon);
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onHeadItemClick(View view, int position);

        void onItemClick(View view, int position);
    }
}
