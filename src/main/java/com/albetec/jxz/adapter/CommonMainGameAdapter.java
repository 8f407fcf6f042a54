/*
 * Adapter for game rows that can carry an optional header view at position 0, which moves every
 * data row down by one. getItemViewType chooses header or normal depending on whether mHeaderView
 * is set. onCreateViewHolder then wraps the header or inflates a game row. onBindViewHolder maps
 * the adapter position back to a data index before filling in the name, description, profit text
 * and icon. setDatas copies the given list into the adapter's own list and refreshes. Row taps
 * report the data index, not the adapter position, to the registered OnItemClickListener.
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
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonMainGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<GameInfo> mDatas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private View mHeaderView;

    /**
     * The two view types that getItemViewType returns and onCreateViewHolder switches on.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    public CommonMainGameAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * A null argument leaves the rows untouched; an empty list clears them.
     */
    public void setDatas(List<GameInfo> datas) {
        if (datas != null) {
            this.mDatas.clear();
            this.mDatas.addAll(datas);
            notifyDataChanged();
        }
    }

    /**
     * Stores the header and signals one insertion at position 0. From then on getItemCount is one
     * larger and every data row moves down by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        } else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_home_game, parent, false);
            return new OneViewHolder(view);
        } else {
            // getItemViewType only ever returns TYPE_HEADER or TYPE_NORMAL, so this branch is not
            // reached through it.
            return null;
        }
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title, tv_description, tv_price;
        private ImageView iv_icon;

        public OneViewHolder(View contentView) {
            super(contentView);
            tv_title = contentView.findViewById(R.id.tv_title);
            tv_description = contentView.findViewById(R.id.tv_description);
            tv_price = contentView.findViewById(R.id.tv_price);
            iv_icon = contentView.findViewById(R.id.iv_icon);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            // The header's content is supplied whole by setHeaderView and is not bound here.
            return;
        }

        // With a header, adapter position 3 maps to data index 2; without one, the two are the
        // same.
        final int pos = mHeaderView == null ? position : position - 1;
        GameInfo info = mDatas.get(pos);
        OneViewHolder holder1 = (OneViewHolder) holder;
        // The tag holds the data index, so the click listener reports the right game even after
        // recycling changes the holder's position.
        holder1.itemView.setTag(pos);
        holder1.tv_title.setText(info.getName());
        // When getTitle is empty, the description falls back to the game's name.
        holder1.tv_description.setText(ComUtil.isEmpty(info.getTitle()) ? info.getName() : info.getTitle());

        // The price text is "+", then the formatted maximum profit, then the unit with no space
        // between them.
        holder1.tv_price.setText("+" + ComUtil.decimalFormat(info.getMaxProfit()) + info.getUnit());

        if (!ComUtil.isEmpty(info.getIcon())) {
            // Backslashes are removed from the icon URL before it is loaded.
            String url = info.getIcon().replace("\\", "");
            LogUtils.i(url);
            Glide.with(mContext).load(url).into(holder1.iv_icon);
        } else {
            // Loading null clears the icon left from a recycled row.
            Glide.with(mContext).load((String) null).into(holder1.iv_icon);
        }

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the data index from the itemView tag set during binding, so the header
                // offset is already removed.
                int position = Integer.parseInt(((OneViewHolder) holder).itemView.getTag().toString());
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The header adds one item: 5 games with a header give 6 items.
        return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // Reads an Integer tag from the clicked view and does nothing when no listener is
            // registered.
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);

        void onHeadItemClick(View view, int postion);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View contentView) {
            super(contentView);
        }
    }
}
