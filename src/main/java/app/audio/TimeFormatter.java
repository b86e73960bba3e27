package app.audio;

import java.util.Locale;

/**
 * Formats a play position for the video room's progress labels.
 */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour up; 65000 gives "01:05". */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
