/*
 * Row holder with a per-row view cache: every helper goes through findView, so each id is searched
 * in the row only once, then sets text, color, visibility, enabled state, background, click
 * listener or a Glide image on the found view.
 */
package com.albetec.lib_common.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A row of RecyclerAdapter; its views are looked up by id once and kept.
 */
public class RecycleHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id and kept with the holder, which RecyclerView reuses across rows, so the
     * cached views stay the row's own.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public RecycleHolder(View itemView) {
        super(itemView);
    }

    public View findView(int viewId) {
        View view = views.get(viewId);
        // An id missing from the row is stored as null, which reads back as a miss, so that search
        // repeats on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * The id must name a TextView or a subclass, or the cast throws ClassCastException.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) findView(viewId)).setText(text);
    }

    /**
     * @param colorRes an R.color id
     */
    public void setTextColor(int viewId, int colorRes) {
        ((TextView) findView(viewId)).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
    }

    /**
     * Shown, or gone without taking room.
     */
    public void setVisible(int viewId, boolean visible) {
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(int viewId, boolean enabled) {
        findView(viewId).setEnabled(enabled);
    }

    public void setBackgroundRes(int viewId, int drawableRes) {
        findView(viewId).setBackgroundResource(drawableRes);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
    }

    /**
     * Loads the image at url, showing placeholderRes until it arrives.
     */
    public void setGlideImage(int viewId, String url, int placeholderRes, Context context) {
        // Glide ties the load to the context's lifecycle; a new load into a recycled row's view
        // replaces the request an earlier row made for it.
        Glide.with(context).load(url).placeholder(placeholderRes).into((ImageView) findView(viewId));
    }
}
