/*
 * Wraps a platform DatePickerDialog in a fragment so the user can pick a date no later than
 * tomorrow. show(Object) can preload a Date; if the dialog is not built yet, it builds it early so
 * the picker can be moved to that date. The fragment then shows, and onCreateDialog returns the
 * same cached dialog. When the user sets a date, onDateSet stores it as searchDate and notifies
 * this class's own ConfirmClickListener. That callback carries no value, so the caller reads the
 * result through getSearchDate().
 */
package com.raldato.motorcade.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyDatePickerDialog extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener {
    private static final String TAG = MyDatePickerDialog.class.getSimpleName();
    /**
     * Built once and cached. Later onCreateDialog calls and show(Object) reuse it, so the starting
     * date and the max date are fixed when it is first built.
     */
    DatePickerDialog dialog;
    private ConfirmClickListener confirmClickListener;
    private Date searchDate;

    public MyDatePickerDialog() {
        fragmentTag = "newVersionDialog";
    }

    private void init() {
        initRootView();
    }

    private void initRootView() {
    }

    public static MyDatePickerDialog newInstance(Activity context) {
        MyDatePickerDialog datePickerDialog = new MyDatePickerDialog();
        datePickerDialog.context = context;
        datePickerDialog.init();
        return datePickerDialog;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (dialog == null) {
            // Starts the picker on today's date in the device's default time zone.
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            dialog = new DatePickerDialog(context, this, year, month, day);

            // The max date is now plus one day, so tomorrow stays selectable. For example,
            // building the dialog at 15:00 on the 10th caps the picker at 15:00 on the 11th.
            calendar.add(Calendar.DATE, 1);
            dialog.getDatePicker().setMaxDate(calendar.getTime().getTime());
            dialog.show();

            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        return dialog;
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Starts from the current moment and overwrites only year, month and day, so searchDate
        // keeps the current time of day. Picking the 3rd at 14:25 gives the 3rd at 14:25 with the
        // current seconds. month is zero-based, exactly as the picker passes it.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        searchDate = calendar.getTime();
        if (confirmClickListener != null) {
            confirmClickListener.onConfirmClick();
        }

    }

    /**
     * An overload, not an override, of the base setConfirmClickListener; this listener is the one
     * onDateSet calls.
     */
    public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    /**
     * A non-null argument must be a Date, and the picker is moved to it, the dialog built first if
     * this is its first show. With null, the previous searchDate and selection stay.
     */
    public void show(Object searchDate) {
        if (searchDate != null) {
            this.searchDate = (Date) searchDate;
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.setTime(this.searchDate);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // onCreateDialog is called directly with no bundle, only to build the cached dialog so
            // that updateDate has a target.
            if (dialog == null) {
                onCreateDialog(null);
            }
            dialog.updateDate(year, month, day);
        }
        show();
    }

    public interface CancelClickListener {


        void onCancelClick();
    }

    public interface ConfirmClickListener {
        void onConfirmClick();
    }
}
