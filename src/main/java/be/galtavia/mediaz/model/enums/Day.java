/*
 * Maps each weekday to a display-name string resource and its Calendar day constant, with helpers
 * for fixed day lists, a short label string and today's value. Constants run Monday to Sunday.
 * compare orders days by that declaration order, not by the Calendar constants, where Sunday is
 * the lowest.
 */
package be.galtavia.mediaz.model.enums;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import be.galtavia.mediaz.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public enum Day implements Comparator<Day> {

    MONDAY(R.string.common_monday, Calendar.MONDAY),
    TUESDAY(R.string.common_tuesday, Calendar.TUESDAY),
    WEDNESDAY(R.string.common_wednesday, Calendar.WEDNESDAY),
    THURSDAY(R.string.common_thursday, Calendar.THURSDAY),
    FRIDAY(R.string.common_friday, Calendar.FRIDAY),
    SATURDAY(R.string.common_saturday, Calendar.SATURDAY),
    SUNDAY(R.string.common_sunday, Calendar.SUNDAY);

    private int mDay;
    private int mDayOfWeek;

    Day(@StringRes int day, int dayOfWeek) {
        this.mDay = day;
        this.mDayOfWeek = dayOfWeek;
    }

    public int getDayOfWeek() {
        return mDayOfWeek;
    }

    public @StringRes int getName() {
        return mDay;
    }

    /**
     * Returns a new list on each call, filled in the initializer block of an anonymous ArrayList
     * subclass. Callers can change it without affecting anyone else.
     */
    public static List<Day> getWeek() {
        return new ArrayList<Day>() {
            {
                add(MONDAY);
                add(TUESDAY);
                add(WEDNESDAY);
                add(THURSDAY);
                add(FRIDAY);
                add(SATURDAY);
                add(SUNDAY);
            }
        };
    }

    public static List<Day> getWorkWeek() {
        return new ArrayList<Day>() {
            {
                add(MONDAY);
                add(TUESDAY);
                add(WEDNESDAY);
                add(THURSDAY);
                add(FRIDAY);
            }
        };
    }

    /**
     * Joins the first two characters of each localized day name with a comma and a space. With
     * English names, Monday and Friday give "Mo, Fr". A null or empty list gives an empty string.
     * Each name must be at least two characters long, or substring(0, 2) throws.
     */
    public static String getDaysString(Context context, List<Day> days) {
        String daysString = "";

        if (days != null) {
            for (Day day : days) {
                String fullDay = context.getString(day.getName());
                daysString += fullDay.substring(0, 2) + ", ";
            }
        }

        // Removes the trailing comma and space the loop leaves after the last day.
        if (!TextUtils.isEmpty(daysString)) {
            daysString = daysString.substring(0, daysString.length() - 2);
        }

        return daysString;
    }

    /**
     * Matches the current DAY_OF_WEEK, taken in the default time zone, against each constant. All
     * seven Calendar values are covered, so the MONDAY fallback is reached only if no constant
     * matches.
     */
    public static Day getToday() {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(new Date());

        for (Day day : values()) {
            if (calendar.get(Calendar.DAY_OF_WEEK) == day.getDayOfWeek()) {
                return day;
            }
        }

        return MONDAY;
    }

    @Override
    public int compare(Day day1, Day day2) {
        // Compares by ordinal, so compare(SUNDAY, MONDAY) returns 1. The receiving constant is
        // ignored, so any constant can act as the comparator.
        return day1.ordinal() < day2.ordinal() ? -1 : day1.ordinal() > day2.ordinal() ? 1 : 0;
    }
}
