package com.albetec.lib_common.listener;

/**
 * Like DialogListener, but the confirm button hands on what the dialog collected (a String, a
 * Map or a number, depending on the dialog).
 */
public interface DialogParameterListener {

    void onSure(Object o);

    void onCancel();
}
