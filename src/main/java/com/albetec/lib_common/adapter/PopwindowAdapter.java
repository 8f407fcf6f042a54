/*
 * Adapter over a list of strings: each row is a TextView built in code, full width with 12dp
 * padding, and a tap reports that row's adapter position to the listener given at construction.
 */
package com.albetec.lib_common.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of PopWindowUtils' list: one line of text each.
 */
public class PopwindowAdapter extends RecyclerView.Adapter<PopwindowAdapter.Holder> {

    /**
     * Held by reference as given; the caller's later changes show only after it calls a notify
     * method.
     */
    private final List<String> datas;
    private final OnItemClickListener listener;

    public PopwindowAdapter(List<String> datas, OnItemClickListener listener) {
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12dp converted to pixels for this screen's density, e.g. 36px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        final Holder holder = new Holder(textView);
        // Set once per holder, not on each bind, so the position is read at click time and a
        // recycled row reports the row it shows now.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While an update is pending getAdapterPosition can be RecyclerView.NO_POSITION
                // (-1); the listener receives it unchanged.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
