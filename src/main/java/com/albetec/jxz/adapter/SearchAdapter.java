/*
 * Shows a list of strings, one text row each. setDatas stores the caller's list itself, so the
 * adapter reads that list directly on every count and bind. Each bind sets the row text and
 * attaches a listener that reports the position to OnItemClickListener, skipping the call when
 * none is set.
 */
package com.albetec.jxz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.albetec.jxz.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<String> datas = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public SearchAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * The passed list is kept by reference, not copied. It must not be null, because getItemCount
     * calls size() on it.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        notifyDataChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_search, parent, false);
        return new OneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int mPosition) {
        final OneViewHolder tHolder = (OneViewHolder) holder;
        tHolder.itemView.setTag(mPosition);
        // The row shows the string at this position; only the title view is filled.
        tHolder.tvTitle.setText(datas.get(mPosition));
        // Captures the position from this bind; setDatas rebinds every row, so the value is
        // renewed when the list is replaced.
        tHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, mPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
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
     * A single view type, so every holder fits every row.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * Finds the icon and title views once per holder.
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
