// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener, which no
// registry serves; written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the date and time chosen when the picker's submit button is pressed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
