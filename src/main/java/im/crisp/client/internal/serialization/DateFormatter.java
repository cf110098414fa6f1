package im.crisp.client.internal.serialization;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Dates and durations as the chat shows them.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static boolean isSameDay(Date first, Date second) {
        Calendar a = Calendar.getInstance();
        a.setTime(first);
        Calendar b = Calendar.getInstance();
        b.setTime(second);
        // Both fields are needed, because DAY_OF_YEAR alone matches the same date in different
        // years. Both dates use the default time zone.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * How long ago, e.g. "5 minutes ago" or "yesterday".
     */
    public static String formatDate(Context context, Date date) {
        // Minute resolution means spans under a minute are not shown in seconds.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * A duration given in seconds, e.g. "3 minutes" or "2 hours".
     */
    public static String formatDuration(Context context, long seconds) {
        if (seconds < 3600) {
            // Rounds down but never below 1. For example, 30 s gives "1 minute" and 150 s gives "2
            // minutes".
            long minutes = Math.max(1, seconds / 60);
            return minutes + (minutes == 1 ? " minute" : " minutes");
        }
        // Rounds down. For example, 5400 s (1.5 h) gives "1 hour".
        long hours = seconds / 3600;
        return hours + (hours == 1 ? " hour" : " hours");
    }
}
