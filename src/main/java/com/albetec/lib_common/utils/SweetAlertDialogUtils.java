package com.albetec.lib_common.utils;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Notice dialogs; one at a time, held here so that dismiss() can close it from anywhere. A null
 * click listener lets the button simply close the dialog.
 */
public class SweetAlertDialogUtils {

    private static SweetAlertDialog dialog;

    public static void show(Context context, String msg) {
        show(context, msg, null);
    }

    public static void show(Context context, String msg, SweetAlertDialog.OnSweetClickListener confirm) {
        open(create(context, msg, "确定", confirm));
    }

    /**
     * With a cancel button as well.
     */
    public static void show(Context context, String msg, String confirmText,
                            SweetAlertDialog.OnSweetClickListener confirm,
                            SweetAlertDialog.OnSweetClickListener cancel) {
        open(create(context, msg, confirmText, confirm)
                .setCancelText("取消")
                .showCancelButton(true)
                .setCancelClickListener(cancel));
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static SweetAlertDialog create(Context context, String msg, String confirmText,
                                           SweetAlertDialog.OnSweetClickListener confirm) {
        return new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("提示")
                .setContentText(msg)
                .setConfirmText(confirmText)
                .setConfirmClickListener(confirm);
    }

    private static void open(SweetAlertDialog newDialog) {
        dismiss();
        dialog = newDialog;
        dialog.show();
    }
}
