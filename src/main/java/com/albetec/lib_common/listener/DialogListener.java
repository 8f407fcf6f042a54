package com.albetec.lib_common.listener;

/**
 * Reports the two buttons of a dialog.
 */
public interface DialogListener {

    void onSure();

    void onCancel();
}
