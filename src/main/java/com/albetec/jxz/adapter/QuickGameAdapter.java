/*
 * Shows a list of GameInfo entries, each row showing the game's name and icon. setDatas copies a
 * non-null list into the adapter's own list and refreshes every row. onBindViewHolder loads the
 * icon through Glide and attaches a click listener that reports the bound position to
 * OnItemClickListener. That listener is called with no null check, so it has to be set before rows
 * are tapped.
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

public class QuickGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<GameInfo> mDatas = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public QuickGameAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored; otherwise the contents are replaced and every row is rebound.
     */
    public void setDatas(List<GameInfo> datas) {
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
            notifyDataChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_quick_game_item, parent, false);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final GameInfo data = mDatas.get(position);
        final OneViewHolder tHolder = (OneViewHolder) holder;
        tHolder.itemView.setTag(position);

        tHolder.tv_name.setText(data.getName());
        // With an empty icon a null load clears the previous image.
        if (!ComUtil.isEmpty(data.getIcon())){
            // Every backslash is stripped from the icon path, so a\/b.png loads as a/b.png.
            String bannerPath = data.getIcon().replace("\\","");
            LogUtils.i(bannerPath);
            Glide.with(mContext)
                    .load(bannerPath)
                    .into(tHolder.iv_icon);
        } else {
            Glide.with(mContext).load((String) null).into(tHolder.iv_icon);
        }
        // The listener captures the position from this bind. setDatas triggers a full rebind, so
        // the captured value is renewed whenever the list is replaced.
        tHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v,position);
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
     * Looks up the name text and icon image once per holder, so binding does no view searches.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private ImageView iv_icon;

        public OneViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View v) {
            super(v);
        }
    }

    /**
     * The row listener calls onItemClick with the zero-based position of the tapped game.
     */
    public interface OnItemClickListener {
        void onHeadItemClick(View view, int position);

        void onItemClick(View view, int position);
    }
}
