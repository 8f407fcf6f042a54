// Stand-in for the MZBannerView library's com.zhouwei.mzbanner.holder.MZHolderCreator, which no
// registry serves; written from the app's callers.
package com.zhouwei.mzbanner.holder;

/**
 * Gives MZBannerView a new holder for each page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
