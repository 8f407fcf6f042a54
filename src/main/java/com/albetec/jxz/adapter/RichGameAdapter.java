/*
 * Shows GameInfo rows with an optional header view at adapter position 0. When a header is set,
 * getItemCount adds one and getItemViewType returns TYPE_HEADER for position 0. onBindViewHolder
 * then shifts every later position down by one before reading mDatas. Normal rows show the name, a
 * fixed hot icon, the formatted max profit after a plus sign, and the game icon. Taps report the
 * data index, not the adapter position, to the listener, which is called with no null check and so
 * has to be set first.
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

public class RichGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    // 首先定义两种不同的布局
    public static final int TYPE_HEADER = 0;
    /**
     * getItemViewType returns these values, and onCreateViewHolder chooses a holder by them.
     */
    public static final int TYPE_NORMAL = 1;

    private List<GameInfo> mDatas = new ArrayList<>();
    /**
     * When null there is no header. This field decides the item count, the view type of position 0
     * and the index offset used while binding.
     */
    private View mHeaderView;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public RichGameAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setDatas(List<GameInfo> datas) {
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataChanged();
        }
    }

    /**
     * The header becomes row 0, and notifyItemInserted(0) shifts the existing rows down one place
     * without a full rebind.
     */
    public void setHeaderView(View view) {
        this.mHeaderView = view;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps mHeaderView directly, so that view is shown as given.
        // getItemViewType only returns the two known types, so the null return is not reached from
        // it.
        if (viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        } else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_rich_task, parent, false);
            return new OneViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The header row has no GameInfo to bind.
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // With a header, adapter position 3 reads mDatas.get(2); without one, it reads
        // mDatas.get(3).
        position = mHeaderView == null ? position : position - 1;
        final GameInfo data = mDatas.get(position);
        final OneViewHolder tHolder = (OneViewHolder) holder;
        // The tag holds the data index, which the click handler parses back.
        tHolder.itemView.setTag(position);
        tHolder.tv_title.setText(data.getName());
        tHolder.iv_head_icon.setImageResource(R.mipmap.task_rich_hot_icon);
        // The max profit is shown with a plus sign in front of the formatted amount.
        tHolder.tv_price.setText("+"+ComUtil.decimalFormatMoney(data.getMaxProfit()));
        if (!ComUtil.isEmpty(data.getIcon())) {
            // Every backslash is stripped from the icon path before Glide loads it; an empty icon
            // loads null and clears the image.
            String bannerPath = data.getIcon().replace("\\", "");
            LogUtils.i(bannerPath);
            Glide.with(mContext)
                    .load(bannerPath)
                    .into(tHolder.iv_icon);
        } else {
            Glide.with(mContext).load((String) null).into(tHolder.iv_icon);
        }
        tHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the tag holds the shifted index, the listener gets the position within
                // the list passed to setDatas.
                int pos = Integer.parseInt(tHolder.itemView.getTag().toString());
                onItemClickListener.onItemClick(v,pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, 5 games with a header give 6 rows, and 5 without one give 5.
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
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Finds the title, hot icon, price and game icon views once per holder.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private ImageView iv_head_icon;
        private TextView tv_price;
        private ImageView iv_icon;

        public OneViewHolder(View v) {
            super(v);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            iv_head_icon = (ImageView) v.findViewById(R.id.iv_head_icon);
            tv_price = (TextView) v.findViewById(R.id.tv_price);
            iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View v) {
            super(v);
        }
    }

    public interface OnItemClickListener {
        void onHeadItemClick(View view, int position);

        void onItemClick(View view, int position);
    }
}
