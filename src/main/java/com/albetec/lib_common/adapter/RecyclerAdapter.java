/*
 * Generic base adapter: onCreateViewHolder inflates layoutResId into a RecycleHolder and hooks a
 * row click, onBindViewHolder hands each item and its position to the subclass's convert, and a
 * null list counts as empty.
 */
package com.albetec.lib_common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list of T in one row layout; subclasses fill each row in convert().
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecycleHolder> {

    protected Context mContext;
    /**
     * Protected and held by reference: subclasses may change or replace it, then must call a
     * notify method.
     */
    protected List<T> mData;
    private final int layoutResId;
    /**
     * Optional and may be set or replaced at any time, since the click reads it when it happens.
     */
    private OnItemClickListener onItemClickListener;

    public RecyclerAdapter(Context context, List<T> data, int layoutResId) {
        this.mContext = context;
        this.mData = data;
        this.layoutResId = layoutResId;
    }

    public abstract void convert(RecycleHolder holder, T item, int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: RecyclerView adds the row itself, but parent still supplies the
        // layout params for the root's sizes.
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        final RecycleHolder holder = new RecycleHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's position in the RecyclerView's own adapter: inside an
                // LRecyclerViewAdapter that counts its header row too.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClickListener(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecycleHolder holder, int position) {
        // Only called for positions below getItemCount, so a null mData never gets here.
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public interface OnItemClickListener {
        void OnItemClickListener(View view, int position);
    }
}
