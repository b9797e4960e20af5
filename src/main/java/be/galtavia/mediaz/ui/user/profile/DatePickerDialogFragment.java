/*
 * Shows a date picker capped at today and reports the chosen date to a target fragment through the
 * nested OnDateSetListener. The newInstance overloads narrow down to one that stores day,
 * zero-based month and year in the fragment arguments and records the target fragment.
 * onCreateDialog reads those arguments back, so instances must be created through newInstance.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.DatePicker;

import be.galtavia.mediaz.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public static final String TAG = "DatePickerDialogFragment";

    /**
     * Used only when no start date is given; Calendar months are zero-based, so JUNE is 5 and the
     * default opens on 20 June 1990.
     */
    private static final int DEFAULT_YEAR = 1990;
    private static final int DEFAULT_MONTH = Calendar.JUNE;
    private static final int DEFAULT_DAY = 20;

    private static String ARG_START_DAY = "ARG_START_DAY";
    private static String ARG_START_MONTH = "ARG_START_MONTH";
    private static String ARG_START_YEAR = "ARG_START_YEAR";

    public interface OnDateSetListener {
        void onDateSet(Calendar date);
    }

    public static <T extends Fragment & OnDateSetListener> DatePickerDialogFragment newInstance(T targetFragment) {

        return newInstance(targetFragment, null);
    }

    public static <T extends Fragment & OnDateSetListener> DatePickerDialogFragment newInstance(T targetFragment, Calendar startDate) {

        // A fresh Calendar keeps the current time of day; only year, month and day are replaced,
        // and only those three values are passed on.
        if (startDate == null) {
            startDate = Calendar.getInstance();
            startDate.set(DEFAULT_YEAR, DEFAULT_MONTH, DEFAULT_DAY);
        }

        return newInstance(targetFragment, startDate.get(Calendar.DAY_OF_MONTH), startDate.get(Calendar.MONTH), startDate.get(Calendar.YEAR));
    }

    /**
     * The generic bound guarantees at compile time that the target is both a Fragment and an
     * OnDateSetListener, which is what makes the cast in onDateSet hold.
     */
    public static <T extends Fragment & OnDateSetListener> DatePickerDialogFragment newInstance(T targetFragment, int startDay, int startMonthStartingFromZero, int startYear) {

        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();

        bundle.putInt(ARG_START_DAY, startDay);
        bundle.putInt(ARG_START_MONTH, startMonthStartingFromZero);
        bundle.putInt(ARG_START_YEAR, startYear);

        fragment.setArguments(bundle);
        // The target fragment is how the result is routed back; request code 0 is not read
        // anywhere here.
        fragment.setTargetFragment(targetFragment, 0);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are kept by the framework across recreation, so the dialog reopens on the same
        // start date after a rotation.
        int startDay = getArguments().getInt(ARG_START_DAY);
        int startMonth = getArguments().getInt(ARG_START_MONTH);
        int startYear = getArguments().getInt(ARG_START_YEAR);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DatePickerDialogStyle, this, startYear, startMonth, startDay);
        // Dates after the current moment are disabled, so for example a birth date in the future
        // cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime()); //Make today's date the latest choice

        return datePickerDialog;
    }

    /**
     * On date set retrieve target fragment and communicate date set event
     *
     * @param view
     * @param year
     * @param month starting from zero (january is zero)
     * @param day
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar selectedDate = Calendar.getInstance();
        // set(year, month, day) leaves the time fields at the current time, so picking 3 March
        // 2000 at 14:30 yields 3 March 2000 14:30 local time; the month stays zero-based, exactly
        // as the picker reports it.
        selectedDate.set(year, month, day);

        ((OnDateSetListener) getTargetFragment()).onDateSet(selectedDate);
    }
}
