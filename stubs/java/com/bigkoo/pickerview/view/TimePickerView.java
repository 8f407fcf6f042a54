// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView, which no registry
// serves; written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A dialog with a title bar (cancel, title, submit) over Android's date picker, in spinner form,
 * and its time picker. The builder's type decides the fields: the date picker shows if year, month
 * or day is on, with the fields that are off hidden, and the time picker if hour or minute is on
 * (seconds have no field). Submit reports the chosen date to the listener and closes the dialog.
 */
public class TimePickerView {

    private final Dialog dialog;

    public TimePickerView(final TimePickerBuilder builder) {
        final boolean[] type = builder.type;
        final Calendar date = (Calendar) (builder.date != null ? builder.date : Calendar.getInstance()).clone();
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);

        LinearLayout titleBar = new LinearLayout(builder.context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = barText(titleBar, builder.cancelText, builder.cancelColor, 0);
        TextView title = barText(titleBar, builder.titleText, builder.titleColor, 1);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        TextView submit = barText(titleBar, builder.submitText, builder.submitColor, 0);
        root.addView(titleBar);

        // The library draws its own wheel views. This stub uses Android's DatePicker instead, so
        // wheel settings such as text colours and dividers have no effect here.
        final DatePicker datePicker = type[0] || type[1] || type[2]
                ? new DatePicker(builder.context, null, 0, android.R.style.Widget_DatePicker) : null;
        if (datePicker != null) {
            datePicker.setCalendarViewShown(false);
            datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            String[] fields = {"year", "month", "day"};
            for (int i = 0; i < fields.length; i++) {
                View field = datePicker.findViewById(Resources.getSystem().getIdentifier(fields[i], "id", "android"));
                if (!type[i] && field != null) {
                    field.setVisibility(View.GONE);
                }
            }
            root.addView(datePicker);
        }
        // Only hour and minute get a field. The seconds flag is ignored, unlike the library, which
        // can show a seconds wheel.
        final TimePicker timePicker = type[3] || type[4]
                ? new TimePicker(builder.context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            root.addView(timePicker);
        }

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(builder.gravity);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datePicker != null) {
                    // Seconds and milliseconds stay as they were in the opening date, since
                    // nothing here changes them.
                    date.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
                if (timePicker != null) {
                    date.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    date.set(Calendar.MINUTE, timePicker.getMinute());
                }
                builder.listener.onTimeSelect(date.getTime(), v);
                dismiss();
            }
        });
    }

    private static TextView barText(LinearLayout bar, String text, int color, float weight) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setTextColor(color);
        int padding = (int) (12 * bar.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        bar.addView(view, new LinearLayout.LayoutParams(weight > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
