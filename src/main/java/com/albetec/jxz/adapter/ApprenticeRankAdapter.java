/*
 * Renders a ranked list of users in a RecyclerView. Each row shows a name, a count with a suffix,
 * an avatar and a rank marker. setDatas copies the given list into the adapter's own list and
 * refreshes. onBindViewHolder works out the rank from the position: the first three rows get medal
 * images and later rows get a number. A row tap reports the position stored during binding to the
 * registered OnItemClickListener. Every row uses the same view type and layout.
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
import com.albetec.lib_common.bean.UserInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ApprenticeRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The adapter's own copy of the rows; only setDatas changes it, by clearing it and copying
     * items in.
     */
    private List<UserInfo> mDatas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ApprenticeRankAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * A null argument keeps the current rows and skips the refresh; an empty list clears every
     * row.
     */
    public void setDatas(List<UserInfo> datas) {
        if (datas != null) {
            this.mDatas.clear();
            this.mDatas.addAll(datas);
            notifyDataChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_profit_rank, parent, false);
        return new OneViewHolder(view);
    }

    class OneViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_income, tv_num;
        /**
         * iv_head_img is bound to the view with id iv_top.
         */
        private ImageView iv_icon, iv_head_img;

        public OneViewHolder(View contentView) {
            super(contentView);
            tv_name = contentView.findViewById(R.id.tv_name);
            tv_income = contentView.findViewById(R.id.tv_income);
            tv_num = contentView.findViewById(R.id.tv_num);
            iv_icon = contentView.findViewById(R.id.iv_icon);
            iv_head_img = contentView.findViewById(R.id.iv_top);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserInfo info = mDatas.get(position);
        OneViewHolder holder1 = (OneViewHolder) holder;
        holder1.itemView.setTag(position);
        holder1.tv_name.setText(info.getName());
        holder1.tv_income.setText(info.getTotal() + "人");
        // The displayed rank is one-based: position 0 gives "1" and position 9 gives "10". For the
        // first three rows this text is hidden below.
        holder1.tv_num.setText(position + 1 + "");
        holder1.tv_num.setTag(position);

        if (!ComUtil.isEmpty(info.getAvatar())) {
            // Backslashes are removed before loading, so "a\/b.png" becomes "a/b.png".
            String url = info.getAvatar().replace("\\", "");
            LogUtils.i(url);
            Glide.with(mContext).load(url).into(holder1.iv_head_img);
        } else {
            // Loading null clears any picture left over from a recycled row, so a user with no
            // avatar does not show the previous user's image.
            Glide.with(mContext).load((String) null).into(holder1.iv_head_img);
        }
        // Holders are recycled, so each branch sets the visibility of both tv_num and iv_icon.
        // Leaving one out would show a medal or number left from another row.
        switch (position) {
            case 0:
                Glide.with(mContext).load(R.mipmap.profit_rank_item_icon_1).into(holder1.iv_icon);
                holder1.tv_num.setVisibility(View.GONE);
                holder1.iv_icon.setVisibility(View.VISIBLE);
                break;
            case 1:
                Glide.with(mContext).load(R.mipmap.profit_rank_item_icon_2).into(holder1.iv_icon);
                holder1.tv_num.setVisibility(View.GONE);
                holder1.iv_icon.setVisibility(View.VISIBLE);
                break;
            case 2:
                Glide.with(mContext).load(R.mipmap.profit_rank_item_icon_3).into(holder1.iv_icon);
                holder1.tv_num.setVisibility(View.GONE);
                holder1.iv_icon.setVisibility(View.VISIBLE);
                break;
            default:
                holder1.tv_num.setVisibility(View.VISIBLE);
                holder1.iv_icon.setVisibility(View.GONE);
                break;
        }

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position back from the tag that binding put on tv_num and passes it to
                // the listener set through setOnItemClickListener.
                int position = Integer.parseInt(((OneViewHolder) holder).tv_num.getTag().toString());
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the view type and always inflates the same row layout.
        return 1;
    }

    /**
     * Adapter-level handler: it reads an Integer tag from the clicked view and does nothing when
     * no listener is registered.
     */
    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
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
