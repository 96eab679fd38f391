/*
 * Formats timestamps as month-day clock time with milliseconds, and durations as compact unit
 * strings such as 1h5m for 3900000 ms. The shared formatter and builder are each guarded by
 * synchronizing on that object, so two threads never use one at the same time. appendDuration does
 * the duration work and can also write straight into a caller's builder.
 */
package app.location.internal;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeFormatter {
    /**
     * SimpleDateFormat is not thread-safe; these shared instances are used under their own lock.
     */
    private static final SimpleDateFormat msDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    /**
     * Reused by formatDuration under its own monitor, so each call must clear it before writing.
     */
    private static final StringBuilder sharedBuilder = new StringBuilder(33);

    public static String formatTimestamp(long ts) {
        // Negative values are printed as the raw number, so -5 gives "-5".
        if (ts >= 0) {
            synchronized (msDateFormat) {
                // Uses the default time zone, so 0 gives "01-01 00:00:00.000" only when that zone
                // is UTC.
                return msDateFormat.format(new Date(ts));
            }
        } else {
            return Long.toString(ts);
        }
    }

    public static String formatDuration(long remaining) {
        synchronized (sharedBuilder) {
            // Clearing removes the previous call's text; toString copies the contents, so the
            // returned string does not change when the builder is reused.
            sharedBuilder.setLength(0);
            appendDuration(remaining, sharedBuilder);
            return sharedBuilder.toString();
        }
    }

    /**
     * Appends each unit from days down to milliseconds only when it is nonzero, so 90061001 gives
     * "1d1h1m1s1ms" and 3600000 gives just "1h"; zero gives "0s" and negatives get a leading
     * minus, so -1500 gives "-1s500ms".
     */
    public static StringBuilder appendDuration(long time, StringBuilder sb) {
        if (time == 0) {
            sb.append("0s");
            return sb;
        }

        int days;
        long hours;

        // Reserves room for the longest result, which is the Long.MIN_VALUE case traced below.
        sb.ensureCapacity(sb.length() + 27);
        if (time < 0) {
            sb.append("-");
            // Negating Long.MIN_VALUE overflows back to itself, so MAX_VALUE is used instead and
            // days is set to 1 to patch the remainder after the day step; the output is
            // "-106751991167d7h12m55s808ms".
            if (time != Long.MIN_VALUE) {
                time = -time;
                days = 0;
            } else {
                time = Long.MAX_VALUE;
                days = 1;
            }
        } else {
            days = 0;
        }
        long millis = time;
        if (millis >= DateUtils.DAY_IN_MILLIS) {
            sb.append(millis / DateUtils.DAY_IN_MILLIS);
            sb.append("d");
            hours = millis % DateUtils.DAY_IN_MILLIS;
        } else {
            hours = millis;
        }
        if (1 == days) {
            // remainder of Long.MIN_VALUE's magnitude after whole days
            hours = 25975808L;
        }
        if (hours >= DateUtils.HOUR_IN_MILLIS) {
            sb.append(hours / DateUtils.HOUR_IN_MILLIS);
            sb.append("h");
            hours = hours % DateUtils.HOUR_IN_MILLIS;
        }
        if (hours >= DateUtils.MINUTE_IN_MILLIS) {
            sb.append(hours / DateUtils.MINUTE_IN_MILLIS);
            sb.append("m");
            hours = hours % DateUtils.MINUTE_IN_MILLIS;
        }
        if (hours >= DateUtils.SECOND_IN_MILLIS) {
            sb.append(hours / DateUtils.SECOND_IN_MILLIS);
            sb.append("s");
            hours = hours % DateUtils.SECOND_IN_MILLIS;
        }
        // Anything left is under one second and is printed in ms.
        if (hours > 0) {
            sb.append(hours);
            sb.append("ms");
        }
        return sb;
    }
}
