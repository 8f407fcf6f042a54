// Stand-in for the LRecyclerView library's com.github.jdsjlzx.recyclerview.LRecyclerView, which
// no registry serves; written from the app's callers.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * A RecyclerView with pull-down refresh and load-more at the last row. Pulling down at the top far
 * enough and letting go calls the OnRefreshListener; a drag up that leaves the list at its last
 * row calls the OnLoadMoreListener. Either stays running, and is not started again, until
 * refreshComplete. The header and footer rows of an LRecyclerViewAdapter show the state in text.
 */
public class LRecyclerView extends RecyclerView {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    /** Where the current touch went down; pullStartY is that too if the list was at its top, else -1. */
    private float downY;
    private float pullStartY = -1;
    private boolean pulledFarEnough;
    private boolean lastDragUp;

    private int arrowRes;
    /** Colour resources, indicator, hint and background, of the header and of the footer; 0 is unset. */
    private final int[] headerColors = new int[3];
    private final int[] footerColors = new int[3];
    private TextView headerRow;
    private TextView footerRow;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The progress styles pick among animated indicators; the plain text rows have none. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    /** The image shown beside the header's text while a pull is far enough to refresh. */
    public void setArrowImageView(int resId) {
        arrowRes = resId;
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        headerColors[0] = indicatorColor;
        headerColors[1] = hintColor;
        headerColors[2] = backgroundColor;
        updateRows();
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        footerColors[0] = indicatorColor;
        footerColors[1] = hintColor;
        footerColors[2] = backgroundColor;
        updateRows();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** Ends the running refresh or load-more, so the next pull or scroll to the end starts one again. */
    public void refreshComplete(int pageSize) {
        refreshing = false;
        loadingMore = false;
        updateRows();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                boolean canPull = pullRefreshEnabled && refreshListener != null && !refreshing;
                pullStartY = canPull && showsEnd(true) ? downY : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY >= 0) {
                    boolean farEnough = event.getY() - pullStartY > pullDistance();
                    if (farEnough != pulledFarEnough) {
                        pulledFarEnough = farEnough;
                        updateRows();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastDragUp = event.getY() < downY;
                boolean startRefresh = pulledFarEnough && event.getActionMasked() == MotionEvent.ACTION_UP;
                pullStartY = -1;
                pulledFarEnough = false;
                refreshing |= startRefresh;
                updateRows();
                if (startRefresh) {
                    refreshListener.onRefresh();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && lastDragUp && loadMoreEnabled && loadMoreListener != null
                && !refreshing && !loadingMore && showsEnd(false)) {
            loadingMore = true;
            updateRows();
            loadMoreListener.onLoadMore();
        }
    }

    /**
     * Whether the first (top) or last row shows whole. The hidden header and footer rows have no
     * height, so they count as shown when the row beside them is.
     */
    private boolean showsEnd(boolean top) {
        View edge = getChildAt(top ? 0 : getChildCount() - 1);
        if (edge == null) {
            return true;
        }
        int extraRows = getAdapter() instanceof LRecyclerViewAdapter ? 1 : 0;
        int position = getChildAdapterPosition(edge);
        return top ? position <= extraRows && edge.getTop() >= getPaddingTop()
                : position >= getAdapter().getItemCount() - 1 - extraRows && edge.getBottom() <= getHeight() - getPaddingBottom();
    }

    private float pullDistance() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    /** Called by LRecyclerViewAdapter for the header or footer row it binds. */
    void bindRow(TextView row, boolean header) {
        if (header) {
            headerRow = row;
        } else {
            footerRow = row;
        }
        updateRows();
    }

    private void updateRows() {
        if (headerRow != null) {
            String text = pulledFarEnough ? "释放立即刷新" : refreshing ? "正在刷新..." : null;
            showRow(headerRow, text, headerColors[pulledFarEnough ? 1 : 0], headerColors[2], pulledFarEnough ? arrowRes : 0);
        }
        if (footerRow != null) {
            showRow(footerRow, loadingMore ? "正在加载..." : null, footerColors[0], footerColors[2], 0);
        }
    }

    /** Shows the row with the text in the given colours, or hides it (no height) when the text is null. */
    private void showRow(TextView row, String text, int textColor, int backgroundColor, int imageRes) {
        row.setText(text);
        row.setTextColor(textColor == 0 ? Color.GRAY : ContextCompat.getColor(getContext(), textColor));
        row.setBackgroundColor(backgroundColor == 0 ? Color.TRANSPARENT : ContextCompat.getColor(getContext(), backgroundColor));
        row.setCompoundDrawablesWithIntrinsicBounds(imageRes, 0, 0, 0);
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.height = text == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        row.setLayoutParams(params);
    }
}
