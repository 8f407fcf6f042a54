// Stand-in for com.superluo.textbannerlibrary.TextBannerView, which no registry serves; written
// from the app's callers.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of text that shows the given strings one at a time, turning to the next every few
 * seconds, back to the first after the last, from startViewAnimator until stopViewAnimator.
 */
public class TextBannerView extends TextView {

    private static final long TURN_DELAY_MS = 3000;

    private List<String> datas = new ArrayList<>();
    private int current;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            if (!datas.isEmpty()) {
                current = (current + 1) % datas.size();
                setText(datas.get(current));
            }
            postDelayed(this, TURN_DELAY_MS);
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /** Shows the first string now. */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        current = 0;
        setText(this.datas.isEmpty() ? "" : this.datas.get(0));
    }

    public void startViewAnimator() {
        removeCallbacks(showNext);
        postDelayed(showNext, TURN_DELAY_MS);
    }

    public void stopViewAnimator() {
        removeCallbacks(showNext);
    }
}
