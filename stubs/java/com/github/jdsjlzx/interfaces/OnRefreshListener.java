// Stand-in for the LRecyclerView library's com.github.jdsjlzx.interfaces.OnRefreshListener,
// which no registry serves; written from the app's callers.
package com.github.jdsjlzx.interfaces;

/**
 * Told by LRecyclerView when the user pulls the list down at its top.
 */
public interface OnRefreshListener {
    void onRefresh();
}
