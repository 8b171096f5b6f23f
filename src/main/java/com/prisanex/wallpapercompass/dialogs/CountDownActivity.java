/*
 * Collects a countdown title, a date and a time, and stores them through Utils when OK is pressed.
 * The time and date buttons open the platform pickers, seeded from the Calendar captured when the
 * activity was created. Each picker callback fills a visible text view and also keeps a separate
 * stored form in the date or time field. OK checks that the title and both text views are
 * non-blank, then saves the title and one combined "date time" string and closes. Cancel closes
 * without saving anything.
 */
package com.prisanex.wallpapercompass.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.databinding.CustomEventDialogBinding;
import com.prisanex.wallpapercompass.util.Utils;

import java.util.Calendar;

public class CountDownActivity extends Activity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    CustomEventDialogBinding binding;
    Utils utils;
    /**
     * Captured once at creation, so the pickers open at that moment's date and time rather than
     * the time of the click.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Assigned only in onDateSet and onTimeSet; each stays null until its picker has been used.
     */
    String time, date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.custom_event_dialog);
        utils = new Utils(this);
        binding.btnOk.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnTime.setOnClickListener(this);
        binding.btnDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_time:
                // HOUR_OF_DAY gives a value from 0 to 23, while the picker below opens in 12-hour
                // mode because is24HourView is false.
                int hours = c.get(Calendar.HOUR_OF_DAY);
                int mins = c.get(Calendar.MINUTE);
                TimePickerDialog timepick = new TimePickerDialog(this, this, hours, mins, false);
                timepick.show();
                break;
            case R.id.btn_date:
                int year = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is the same form DatePickerDialog expects.
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, day);
                dialog.show();
                break;
            case R.id.btn_ok:
                // The trimmed-length test already covers the empty case, so a title made only of
                // spaces is rejected as well.
                if (binding.edtCountdownTitle.getText().toString().equals("") || binding.edtCountdownTitle.getText().toString().trim().length() == 0) {
                    Utils.Toast(this, getString(R.string.toast_countdown_name));
                } else if (binding.txtDate.getText().toString().trim().length() == 0) {
                    Utils.Toast(this, getString(R.string.toast_date));
                } else if (binding.txtTime.getText().toString().trim().length() == 0) {
                    Utils.Toast(this, getString(R.string.toast_time));
                } else{
                    utils.setString("COUNTDOWN_TITLE", binding.edtCountdownTitle.getText().toString());
                    // Saves day/month/year followed by a 24-hour time. For example, dayOfMonth 5
                    // with monthOfYear 2 at 14:07 gives a value that starts with "5/3/" and ends
                    // with " 14:07:00".
                    utils.setString("Startdate", date + " " + time);
                    finish();
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the +1. The display uses dashes while the stored form
        // uses slashes, and neither pads the day or the month.
        binding.txtDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
        date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String settext;
        // Builds two strings: time is 24-hour with seconds fixed at 00, and settext is a 12-hour
        // display with AM or PM. Hours 0 to 9 get a leading zero, so 7:05 gives "07:05:00" and
        // "07:05:00 AM", while 0:30 gives "00:30:00" and "12:30:00 AM".
        if (hourOfDay < 10) {
            String paddedMinute = (minute < 10 ? "0" : "") + minute;
            time = "0" + hourOfDay + ":" + paddedMinute + ":00";
            if (hourOfDay > 12)
                settext = "0" + (hourOfDay - 12) + ":" + paddedMinute + ":" + "00 PM";
            else
                settext = (hourOfDay == 0 ? "12" : "0" + hourOfDay) + ":" + paddedMinute + ":" + "00 AM";
        } else if (minute < 10) {
            // Reached for hours 10 to 23 with a one-digit minute. For example, 15:04 gives
            // "15:04:00" and "3:04:00 PM", and 12:04 shows "12:04:00 PM".
            time = hourOfDay + ":0" + minute + ":00";
            if (hourOfDay > 12)
                settext = hourOfDay - 12 + ":0" + minute + ":" + "00 PM";
            else
                settext = hourOfDay + ":0" + minute + ":" + (hourOfDay == 12 ? "00 PM" : "00 AM");
        } else {
            // Hours 10 to 23 with a two-digit minute need no padding, so 21:45 gives "21:45:00"
            // and "9:45:00 PM".
            time = hourOfDay + ":" + minute + ":00";
            if (hourOfDay > 12)
                settext = hourOfDay - 12 + ":" + minute + ":" + "00 PM";
            else
                settext = hourOfDay + ":" + minute + ":" + (hourOfDay == 12 ? "00 PM" : "00 AM");
        }
        binding.txtTime.setText(settext);
    }
}
