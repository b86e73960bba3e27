// Stand-in for the PickerView library (com.bigkoo.pickerview, not served on Maven Central):
// a plain dialog with the framework DatePicker; OK hands the chosen day to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar startDate,
                          Calendar endDate, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.date = date;
    }

    public void show() {
        final DatePicker picker = new DatePicker(context);
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        Calendar initial = date != null ? date : Calendar.getInstance();
        picker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH));
        new AlertDialog.Builder(context)
                .setView(picker)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        Calendar chosen = Calendar.getInstance();
                        // The stub keeps only the day and clears the time to midnight, whereas
                        // PickerView also passes the hour, minute and second from its wheels when
                        // its type shows them.
                        chosen.clear();
                        chosen.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        listener.onTimeSelect(chosen.getTime(), picker);
                    }
                })
                .show();
    }
}
