/*
 * Supplies four application-scoped date formats, each a SimpleDateFormat with the French locale
 * and one of the public patterns below. The qualifiers let injection sites choose among them.
 */
package be.galtavia.mediaz.root;

import dagger.Provides;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

@dagger.Module
public class DateModule {
    /**
     * Quoted T is a literal, and Z is a numeric zone offset such as +0100.
     */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final String USER_READABLE_DATE_FORMAT = "EEEE dd MMMM HH:mm";
    public static final String SHORT_DATE_FORMAT = "dd.MM.yyyy";
    /**
     * The quoted H is a literal, so hours and minutes are separated by the letter H.
     */
    public static final String TIME_FORMAT = "HH'H'mm";

    /**
     * Application scope means the component builds this once and shares it.
     */
    @Provides
    @ApiDateFormatQualifier
    @ApplicationScope
    DateFormat apiDateFormat() {
        return new SimpleDateFormat(API_DATE_FORMAT, Locale.FRANCE);
    }

    @Provides
    @ApplicationScope
    @UserReadableDateFormatQualifier
    DateFormat userReadableDateFormat() {
        return new SimpleDateFormat(USER_READABLE_DATE_FORMAT, Locale.FRANCE);
    }

    @Provides
    @ApplicationScope
    @ShortDateFormatQualifier
    DateFormat shortDateFormat() {
        return new SimpleDateFormat(SHORT_DATE_FORMAT, Locale.FRANCE);
    }

    @Provides
    @ApplicationScope
    @TimeFormatQualifier
    DateFormat timeFormat() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.FRANCE);
    }
}
