package im.crisp.client.internal.serialization;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;

import im.crisp.client.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OperatorNames {
    private static final String TAB_REGEX = "\\t+";

    private static final String MULTI_SPACE_REGEX = " +";

    private static final Pattern NEWLINES_PATTERN = Pattern.compile("\\n+");

    /**
     * Format a duration
     *
     * @param totalSeconds A number of seconds
     * @return Returns a minutes:seconds formatted string
     */
    public static String formatDuration(long totalSeconds) {
        // For 125 seconds this gives "2:05". Minutes are not wrapped into hours, so 3725 gives
        // "62:05".
        long seconds = totalSeconds % 60;
        final StringBuilder sb = new StringBuilder(4);
        sb.append(totalSeconds / 60);

        sb.append(':');
        if (seconds < 10) sb.append('0');
        sb.append(seconds);
        return sb.toString();
    }

    /**
     * Check if a phone number is valid
     *
     * @param value The value to validate
     * @return Returns true if the value is a valid phone number. Otherwise, returns false
     */
    public static boolean isPhoneNumber(String value) {
        // Null gives false rather than an exception. The same applies to isEmail.
        return value != null && Patterns.PHONE.matcher(value).matches();
    }

    /**
     * Check if an email is valid
     *
     * @param value The value to validate
     * @return Returns true if the value is a valid email. Otherwise, returns false
     */
    public static boolean isEmail(String value) {
        return value != null && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    /**
     * Convert a String to URL
     *
     * @param url The value to convert
     * @return Returns the URL. Otherwise, returns null
     */
    public static URL toUrl(String url) {
        try {
            // Strings with no protocol or an unknown protocol give null.
            return new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Trim, collapse multiple spaces and tabs and preserve newlines with max 2 consecutive newlines.
     *
     * @param input Text to process.
     * @return Text processed.
     */
    public static String normalizeNewlines(String input) {
        // Trimming first drops leading and trailing newlines too. Spaces next to a newline are
        // kept, so "a \n b" keeps both spaces.
        input = input.trim().replaceAll(MULTI_SPACE_REGEX, " ").replaceAll(TAB_REGEX, " ");
        StringBuilder result = new StringBuilder();
        // Track from which index to slice substrings
        int lastEnd = 0;
        Matcher matcher = NEWLINES_PATTERN.matcher(input);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // Append substring from last match's end, until the current match's start
            result.append(input.substring(lastEnd,start));
            // Append either the single newline or double newline, based on the number of newlines
            result.append(end - start >= 2 ? "\n\n" : "\n");
            // Set the start of the next substring to the end of the current match
            lastEnd = end;
        }
        // Append the substring from the last match's end to the end of the input
        result.append(input.substring(lastEnd));
        return result.toString();
    }

    public static SpannableString underline(String input) {
        if (input == null) {
            // Null passes through as null.
            return null;
        }
        SpannableString underlinedContent = new SpannableString(input);
        underlinedContent.setSpan(new UnderlineSpan(),0,underlinedContent.length(),0);
        return underlinedContent;
    }

    public static String getFirstName(Context context, String name) {
        String defaultName = context.getString(R.string.crisp_sdk_operator_firstname_default);
        if (name == null) {
            return defaultName;
        }
        // Returns the text before the first space. A name made only of spaces splits into no parts
        // and falls back to the default.
        String[] nameParts = name.split(" ");
        if (nameParts.length == 0) {
            return defaultName;
        }
        return nameParts[0];
    }
}
