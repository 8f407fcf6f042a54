/*
 * Enlarged-image dialog on ListenerDialog: the constructor supplies its layout and btn_cancel as
 * the close control, and setData then has Glide load a URL into iv_big_img.
 */
package com.albetec.jxz.view;

import android.content.Context;
import android.widget.ImageView;

import com.albetec.jxz.R;
import com.albetec.lib_common.listener.DialogListener;
import com.bumptech.glide.Glide;

/**
 * Shows a task's sample image large. 关闭 reports onCancel.
 */
public class OpenBigImgDialog extends ListenerDialog {

    public OpenBigImgDialog(Context context, DialogListener dialogListener) {
        super(context, dialogListener, R.layout.layout_dialog_open_big_img, R.id.btn_cancel);
    }

    /*
     * 加载图片地址，show() 之后调用
     * */
    public void setData(String imgUrl) {
        // Needs show() first, since only then has onCreate set the layout that holds iv_big_img.
        Glide.with(getContext()).load(imgUrl).into((ImageView) findViewById(R.id.iv_big_img));
    }
}
