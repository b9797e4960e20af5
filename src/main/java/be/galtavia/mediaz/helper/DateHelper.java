/*
 * Parses API date strings, formats dates for display with capitalized words, and compares two
 * dates by calendar day.
 */
package be.galtavia.mediaz.helper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {
    public static Date parseApiDate(DateFormat dataFormat, String apiDate) {
        Date parsedDate = null;

        if (apiDate != null) {
            try {
                StringBuilder date = new StringBuilder(apiDate);

                // Removes the third character from the end before parsing: "12:34" (length 5)
                // loses index 2 and becomes "1234". A string shorter than 3 throws here, is caught
                // below and yields null.
                int index = apiDate.length() - 3;

                date.deleteCharAt(index);

                // The API format is shared by the io threads that convert responses, and a
                // DateFormat parses on one thread at a time.
                synchronized (dataFormat) {
                    parsedDate = dataFormat.parse(date.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return parsedDate;
    }

    public static String formatUserReadableDate(DateFormat dataFormat, Date date) {
        return StringHelper.capitalizeFirstLetterOfEachWord(dataFormat.format(date));
    }

    public static boolean areOnSameDay(Date date1, Date date2) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMdd");

        // Compares year, month and day in the default time zone, so different times on one day
        // count as the same day.
        return dataFormat.format(date1).equals(dataFormat.format(date2));
    }
}
