/*
 * Formats a Date as ISO-8601 text with milliseconds and a colon-separated offset, in the default
 * time zone.
 */
package common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of the push server, e.g. 2024-05-01T09:00:00.000+09:00.
 */
public final class DateUtils {
    private DateUtils() {
    }

    public static String format(Date date) {
        // A new formatter on each call, so concurrent callers share no SimpleDateFormat; XXX
        // writes Z, not +00:00, for a zero offset.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH).format(date);
    }
}
