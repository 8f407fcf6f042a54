// Stand-in for the MZBannerView library's com.zhouwei.mzbanner.holder.MZViewHolder, which no
// registry serves; written from the app's callers.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes one banner page and fills it with its item.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
