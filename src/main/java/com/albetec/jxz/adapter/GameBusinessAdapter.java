/*
 * Shows one row per DuoyouGameDataInfo.Data entry. The visible title, however, comes from a fixed
 * list of five strings indexed by position, and each of the five positions gets the same icon
 * resource. Each row captures its bind-time position and reports it to the registered listener on
 * click. setDatas replaces the list and rebinds every row.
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

import com.albetec.jxz.R;
import com.albetec.lib_common.bean.DuoyouGameDataInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GameBusinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<DuoyouGameDataInfo.Data> mDatas = new ArrayList<>();
    /**
     * Titles are looked up by adapter position, so the data list may hold at most five entries;
     * titles.get(5) would throw IndexOutOfBoundsException.
     */
    private List<String> titles = Arrays.asList("多玩", "聚享玩", "闲玩", "享玩", "91淘金");


    public GameBusinessAdapter(Context context) {
        mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setDatas(List<DuoyouGameDataInfo.Data> datas) {
        // A null list is ignored; otherwise the old rows are replaced and all are rebound.
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataChanged();
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_game_business, parent, false);
        //实例化viewholder
        OneViewHolder viewHolder = new OneViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int mPosition = position;
        DuoyouGameDataInfo.Data info = mDatas.get(mPosition);
        OneViewHolder oneViewHolder = (OneViewHolder) holder;
        oneViewHolder.itemView.setTag(mPosition);
        // The text comes from the fixed titles list, not from the data item.
        oneViewHolder.tvTitle.setText(titles.get(mPosition));
        // Each of cases 0–4 sets ic_game; a position past 4 would leave the recycled view's
        // background unchanged.
        switch (mPosition) {
            case 0:
                oneViewHolder.ivIcon.setBackgroundResource(R.mipmap.ic_game);
                break;
            case 1:
                oneViewHolder.ivIcon.setBackgroundResource(R.mipmap.ic_game);
                break;
            case 2:
                oneViewHolder.ivIcon.setBackgroundResource(R.mipmap.ic_game);
                break;
            case 3:
                oneViewHolder.ivIcon.setBackgroundResource(R.mipmap.ic_game);
                break;
            case 4:
                oneViewHolder.ivIcon.setBackgroundResource(R.mipmap.ic_game);
                break;
            default:
                break;
        }


        oneViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // setDatas rebinds every row through notifyDataSetChanged, so the captured
                    // position stays current for changes made through it.
                    onItemClickListener.onItemClick(v, mPosition);
                }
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
            // Expects an Integer tag, such as the position set on itemView during binding.
            onItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }


    /**
     * Caches the icon and title views of layout_item_game_business.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;


        public OneViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvTitle = view.findViewById(R.id.tv_title);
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

    /**
     * Holds a single listener; without one, clicks are silently ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
