// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (the 1.x API), which no registry
// serves; written from the app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Holds one content view. A drag down that starts with the content at its top calls the
 * OnRefreshListener; a drag up that ends with the content at its bottom calls the
 * OnLoadMoreListener. Each runs once, with a line of text over the content, until finishRefresh or
 * finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private View content;
    private TextView status;
    private float downY;
    private boolean downAtTop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        status = new TextView(getContext());
        status.setBackgroundColor(Color.WHITE);
        status.setTextColor(Color.GRAY);
        status.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        status.setPadding(padding, padding, padding, padding);
        status.setVisibility(GONE);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        showStatus();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loadingMore = false;
        showStatus();
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (content != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downAtTop = !content.canScrollVertically(-1);
        } else if (content != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dragged = event.getY() - downY;
            float distance = 60 * getResources().getDisplayMetrics().density;
            if (dragged > distance && downAtTop && refreshListener != null && !refreshing && !loadingMore) {
                refreshing = true;
                showStatus();
                refreshListener.onRefresh(this);
            } else if (dragged < -distance && !content.canScrollVertically(1) && loadMoreListener != null
                    && !refreshing && !loadingMore) {
                loadingMore = true;
                showStatus();
                loadMoreListener.onLoadMore(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** Shows "refreshing" at the top or "loading" at the bottom while one runs, else nothing. */
    private void showStatus() {
        status.setText(refreshing ? "正在刷新..." : "正在加载...");
        LayoutParams params = (LayoutParams) status.getLayoutParams();
        params.gravity = refreshing ? Gravity.TOP : Gravity.BOTTOM;
        status.setLayoutParams(params);
        status.setVisibility(refreshing || loadingMore ? VISIBLE : GONE);
    }
}
