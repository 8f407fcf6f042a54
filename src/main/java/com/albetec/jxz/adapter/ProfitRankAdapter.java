/*
 * Shows a ranked list of UserInfo rows in a RecyclerView. setDatas copies the given list into the
 * adapter's own list and refreshes every row. onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills the name, formatted balance, avatar and rank for a position.
 * The first three positions show a medal image in place of the rank number. Row taps pass the
 * zero-based position, read back from a view tag, to the listener set through
 * setOnItemClickListener. The row click handler calls that listener with no null check, so it has
 * to be set before rows are tapped.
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

public class ProfitRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Owned by the adapter. setDatas replaces its contents rather than the reference, so later
     * changes to the caller's list do not reach the rows until setDatas is called again.
     */
    private List<UserInfo> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public ProfitRankAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and the current rows stay; an empty list clears all rows.
     */
    public void setDatas(List<UserInfo> datas) {
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row root's layout params are applied, and attachToRoot is
        // false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_profit_rank, parent, false);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final UserInfo userInfo = mDatas.get(position);
        final OneViewHolder tHolder = (OneViewHolder) holder;
        // The row click handler reads tv_num's tag, set a few lines below, rather than this one;
        // both hold the same zero-based position.
        tHolder.itemView.setTag(position);
        tHolder.tv_name.setText(userInfo.getName());
        tHolder.tv_income.setText("" + ComUtil.decimalFormat(userInfo.getBalance()));
        // One-based rank text: position 0 gives "1" and position 9 gives "10", although the number
        // is hidden for the first three rows.
        tHolder.tv_num.setText((position+1) +"");
        tHolder.tv_num.setTag(position);

        // With an empty avatar a null load is started, which clears any image a recycled holder
        // showed before.
        if (!ComUtil.isEmpty(userInfo.getAvatar())){
            // Every backslash is stripped before loading, so a path written as a\/b.png loads as
            // a/b.png.
            String bannerPath = userInfo.getAvatar().replace("\\","");
            LogUtils.i(bannerPath);
            Glide.with(mContext)
                    .load(bannerPath)
                    .into(tHolder.iv_head_img);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(tHolder.iv_head_img);
        }
        // Both visibilities are set in every branch, so a recycled holder never keeps the previous
        // row's medal or number. For example, position 2 shows the third medal, and position 3
        // shows the number "4".
        switch (position) {
            case 0:
                Glide.with(mContext)
                        .load(R.mipmap.profit_rank_item_icon_1)
                        .into(tHolder.iv_icon);
                tHolder.tv_num.setVisibility(View.GONE);
                tHolder.iv_icon.setVisibility(View.VISIBLE);
                break;
            case 1:
                Glide.with(mContext)
                        .load(R.mipmap.profit_rank_item_icon_2)
                        .into(tHolder.iv_icon);
                tHolder.tv_num.setVisibility(View.GONE);
                tHolder.iv_icon.setVisibility(View.VISIBLE);
                break;
            case 2:
                Glide.with(mContext)
                        .load(R.mipmap.profit_rank_item_icon_3)
                        .into(tHolder.iv_icon);
                tHolder.tv_num.setVisibility(View.GONE);
                tHolder.iv_icon.setVisibility(View.VISIBLE);
                break;
            default:
                tHolder.tv_num.setVisibility(View.VISIBLE);
                tHolder.iv_icon.setVisibility(View.GONE);
                break;

        }
        // A new listener is attached on each bind. It parses tv_num's tag, so it reports the
        // position from the latest bind of this holder.
        tHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              int pos = Integer.parseInt(tHolder.tv_num.getTag().toString());
                onItemClickListener.onItemClick(v,pos);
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
     * There is only one view type, so any recycled holder can be bound to any position.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    /**
     * Finds the row's child views once when the holder is created, so binding does no lookups. The
     * avatar image comes from the view with id iv_top.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_income;
        private TextView tv_num;
        private ImageView iv_icon;
        private ImageView iv_head_img;

        public OneViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_income = (TextView) v.findViewById(R.id.tv_income);
            tv_num = (TextView) v.findViewById(R.id.tv_num);
            iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
            iv_head_img = (ImageView) v.findViewById(R.id.iv_top);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View v) {
            super(v);
        }
    }

    /**
     * Both of this adapter's click handlers call onItemClick with the zero-based row position.
     */
    public interface OnItemClickListener {
        void onHeadItemClick(View view, int position);

        void onItemClick(View view, int position);
    }
}
