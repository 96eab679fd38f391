package app.location.internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting helpers for log output.
 */
public final class TimeFormatter {
    /**
     * SimpleDateFormat is not thread-safe; these shared instances are used under their own lock.
     */
    private static final SimpleDateFormat msDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    private static final StringBuilder sharedBuilder = new StringBuilder(33);

    /**
     * Negative timestamps are printed as raw numbers rather than dates.
     */
    public static String formatTimestamp(long ts) {
        if (ts >= 0) {
            synchronized (msDateFormat) {
                return msDateFormat.format(new Date(ts));
            }
        } else {
            return Long.toString(ts);
        }
    }

    /**
     * Shared builder is guarded by its own lock; callers must not keep it.
     */
    public static String formatDuration(long remaining) {
        synchronized (sharedBuilder) {
            sharedBuilder.setLength(0);
            appendDuration(remaining, sharedBuilder);
            return sharedBuilder.toString();
        }
    }

    /**
     * Appends a compact duration, for example 90061001 ms gives "1d1h1m1s1ms"; zero units are left
     * out.
     */
    public static StringBuilder appendDuration(long time, StringBuilder sb) {
        if (time == 0) {
            sb.append("0s");
            return sb;
        }

        int days;
        long hours;

        sb.ensureCapacity(sb.length() + 27);
        if (time < 0) {
            sb.append("-");
            // Long.MIN_VALUE cannot be negated, so it is clamped to Long.MAX_VALUE and the flag
            // set below corrects the remainder.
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
        // 0x5265C00 is 86400000, the milliseconds in one day.
        if (millis >= 0x5265C00) {
            sb.append(millis / 0x5265C00);
            sb.append("d");
            hours = millis % 0x5265C00;
        } else {
            hours = millis;
        }
        if (1 == days) {
            // remainder of Long.MIN_VALUE's magnitude after whole days
            hours = 25975808L;
        }
        // 0x36EE80 is 3600000 ms per hour; 0xEA60 is 60000 per minute; 0x3E8 is 1000 per second.
        if (hours >= 0x36EE80) {
            sb.append(hours / 0x36EE80);
            sb.append("h");
            hours = hours % 0x36EE80;
        }
        if (hours >= 0xEA60) {
            sb.append(hours / 0xEA60);
            sb.append("m");
            hours = hours % 0xEA60;
        }
        if (hours >= 0x3E8) {
            sb.append(hours / 0x3E8);
            sb.append("s");
            hours = hours % 0x3E8;
        }
        if (hours > 0) {
            sb.append(hours);
            sb.append("ms");
        }
        return sb;
    }
}
