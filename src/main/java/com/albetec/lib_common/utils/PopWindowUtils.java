/*
 * Shows one drop-down list of string choices under an anchor view. show first closes any list
 * still open, then puts a RecyclerView with a PopwindowAdapter inside a PopupWindow as wide as the
 * anchor. The static popupWindow is the only shared state, and dismiss always resets it to null.
 */
package com.albetec.lib_common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.albetec.lib_common.adapter.PopwindowAdapter;

import java.util.List;

/**
 * A drop-down list of choices under an anchor view; one open at a time.
 */
public class PopWindowUtils {

    private static PopupWindow popupWindow;

    public static void show(Context context, View anchor, PopwindowAdapter.OnItemClickListener listener, List<String> datas) {
        dismiss();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new PopwindowAdapter(datas, listener));
        // The width is the anchor's current width, so the anchor must already be laid out, or the
        // list opens zero wide; true makes the window focusable.
        popupWindow = new PopupWindow(list, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    public static void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }
}
