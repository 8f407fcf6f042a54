/*
 * Fills a grid of GameInfo cells, each showing the name and the icon loaded by Glide. All titles
 * share one text color, read from the black_333333 resource in the constructor and replaceable
 * through setTextColor. The click on a cell reports the adapter position captured at bind time to
 * the registered listener. setDatas replaces the list and rebinds every cell, which is also when a
 * new color becomes visible.
 */
package com.albetec.jxz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.albetec.jxz.R;
import com.albetec.lib_common.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class GameGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<GameInfo> mDatas = new ArrayList<>();
    /**
     * The single title color applied to every cell during binding.
     */
    private int color;

    public GameGridViewAdapter(Context context) {
        mContext = context;
        color = mContext.getResources().getColor(R.color.black_333333);
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setDatas(List<GameInfo> datas) {
        // A null list is ignored; otherwise the old cells are replaced and all are rebound.
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataChanged();
        }
    }

    public void setTextColor(int color) {
        // No refresh is triggered; cells already on screen keep the old color until rebound, e.g.
        // after setDatas.
        this.color = color;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_game_gridview, parent, false);
        //实例化viewholder
        OneViewHolder viewHolder = new OneViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mPosition = position;
        // No header here, so the adapter position is the data index.
        GameInfo info = mDatas.get(position);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.itemView.setTag(mPosition);
        oneViewHolder.tv_title.setText(info.getName());
        // The icon value is passed to Glide as is, with no backslash removal or empty check.
        Glide.with(mContext).load(info.getIcon()).into(oneViewHolder.iv_icon);
        // Set on every bind because holders are recycled and the shared color may have changed
        // since.
        oneViewHolder.tv_title.setTextColor(color);

        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bind-time position; a listener must be set before cells are clicked,
                // since it is invoked without a check.
                onItemClickListener.onItemClick(v, mPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // Expects an Integer tag, such as the position set on itemView.
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }


    /**
     * Caches the title and icon views of layout_item_game_gridview.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private ImageView iv_icon;

        public OneViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            iv_icon = view.findViewById(R.id.iv_icon);
        }
    }


    /**
     * Only onItemClick is invoked by this adapter.
     */
    public interface OnItemClickListener {
        /**
         * 单击条目回调
         *
         * @param view
         * @param position
         */
        public void onItemClick(View view, int position);

        /**
         * 单击头条目回调
         *
         * @param view
         * @param position
         */
        public void onHeadItemClick(View view, int position);
    }

    //外部设置的条目点击监听器
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Holds a single listener; a later call replaces it.
        this.onItemClickListener = onItemClickListener;
    }

}
