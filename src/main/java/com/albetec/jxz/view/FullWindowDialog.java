package com.albetec.jxz.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.albetec.jxz.R;

/**
 * A Transparent_Dialog whose window covers the screen once shown, as the existing dialogs size
 * theirs, so that taps outside the card reach the layout's root.
 */
abstract class FullWindowDialog extends Dialog {

    FullWindowDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }
}
