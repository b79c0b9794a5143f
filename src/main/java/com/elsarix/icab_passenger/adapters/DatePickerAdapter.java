/*
 * Chains two platform dialogs to pick a future booking moment: a date picker opens at today with
 * earlier days disabled, and once a date is set a time picker opens at the current hour and minute
 * in 24-hour mode. The combined moment is checked against the current time, then formatted and
 * passed to a DateListener together with the Date.
 */
package com.elsarix.icab_passenger.adapters;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.interfaces.DateListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePickerAdapter {

    private Context context;

    public DatePickerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows a date picker followed by a time picker and passes the chosen
     * future date and time to the listener.
     *
     * @param listener receives the selected date and time
     * @return this adapter
     */
    public DatePickerAdapter createDatePicker(final DateListener listener) {
        // Read once when the dialogs are built, so the time picker starts at the hour and minute
        // from when the date picker opened, not when the date was set.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, final int selectedYear, final int selectedMonth, final int selectedDayOfMonth) {


                // Without a listener no time picker is shown at all.
                if (listener == null)
                    return;
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Month is zero-based in both DatePicker and GregorianCalendar, so it
                        // passes through unchanged; the moment is built in the device's default
                        // time zone.
                        GregorianCalendar gregorianCalendar = new GregorianCalendar(selectedYear, selectedMonth, selectedDayOfMonth, selectedHour, selectedMinute);
                        long millis = gregorianCalendar.getTimeInMillis();
                        // Earlier days are blocked, so only the time can make this past; picking
                        // today with an hour already gone shows the toast and calls nothing.
                        if (millis < new Date().getTime()) {
                            Toast.makeText(context, context.getString(R.string.error_message_time), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Date date = new Date(millis);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String dateTime = simpleDateFormat.format(date);
                        listener.onSelectdate(dateTime, date);

                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // A rejected minimum date is only logged; the dialog still opens.
        try {
            datePickerDialog.getDatePicker().setMinDate(new Date().getTime());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        datePickerDialog.setTitle("Select Date");
        datePickerDialog.show();
        return this;
    }
}
