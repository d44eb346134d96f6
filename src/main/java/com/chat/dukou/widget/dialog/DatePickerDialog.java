/*
 * Wraps the platform date picker dialog around one Calendar that both seeds the picker and records
 * each pick, so every show opens where the last pick left off.
 */
package com.chat.dukou.widget.dialog;

import android.app.Activity;

import java.util.Calendar;
import java.util.Date;

/**
 * Picks a calendar day. The picker opens on the last picked day, or today at first; the listener
 * receives the picked day at 00:00 local time.
 */
public class DatePickerDialog {

    public interface OnDatePickedListener {
        void onDatePicked(Date date);
    }

    public final Activity activity;
    /**
     * Starts at the current time and changes only when a date is picked; cancelling leaves it as
     * it was.
     */
    public final Calendar calendar = Calendar.getInstance();
    public OnDatePickedListener onDatePickedListener;

    public DatePickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.onDatePickedListener = listener;
    }

    public void show() {
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(activity,
                (view, year, month, dayOfMonth) -> {
                    // clear drops the time fields that set(year, month, day) would leave
                    // untouched, which is what yields midnight; month is zero-based, as the picker
                    // reports it.
                    calendar.clear();
                    calendar.set(year, month, dayOfMonth);
                    if (onDatePickedListener != null) {
                        onDatePickedListener.onDatePicked(calendar.getTime());
                    }
                },
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
