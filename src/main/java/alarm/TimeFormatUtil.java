package alarm;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class TimeFormatUtil
{
    /**
     * Builds an HH:mm formatter for the given locale; the formatter is discarded.
     */
    public static void validateTimePattern(Locale locale) {
        String pattern = "HH:mm";
        // Throws NullPointerException when locale is null.
        DateTimeFormatter.ofPattern(pattern, locale);
    }

}
