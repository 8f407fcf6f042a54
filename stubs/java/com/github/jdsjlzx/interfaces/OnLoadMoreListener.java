// Stand-in for the LRecyclerView library's com.github.jdsjlzx.interfaces.OnLoadMoreListener,
// which no registry serves; written from the app's callers.
package com.github.jdsjlzx.interfaces;

/**
 * Told by LRecyclerView when the user scrolls to the last row.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
