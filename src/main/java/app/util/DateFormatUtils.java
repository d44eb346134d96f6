/*
 * Turns a millisecond time into text in the device's default time zone and language.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond timestamps as text, by default as a calendar day (yyyy-MM-dd).
 */
public class DateFormatUtils {

    public static String format(long millis) {
        // A new formatter on each call, because a SimpleDateFormat holds state and cannot be
        // shared between threads.
        return format(millis, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }
}
