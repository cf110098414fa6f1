/*
 * Static helpers describing the host app and device: app name and user-agent, file-provider
 * authority, timezone offset, locales and layout direction, plus generators for time-based ids and
 * upload keys. getUserAgent and getLocales read a globally held context and fall back to a
 * placeholder string or an empty list when it is null. The shared static state is the date
 * formatter and the upload counter, which grows with each key built.
 */
package im.crisp.client.internal.serialization;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.pm.PackageInfoCompat;

import im.crisp.client.external.Crisp;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.session.SessionUpdate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class ClientInfo {
    public static final long SPECIAL_ID_1 = -10001;
    public static final long SPECIAL_ID_2 = -10002;
    public static final long SPECIAL_ID_3 = -10003;
    public static final long SPECIAL_ID_4 = -10004;
    public static final long SPECIAL_ID_5 = -10005;
    public static final long SPECIAL_ID_6 = -10006;
    public static final long SPECIAL_ID_7 = -10007;
    /**
     * Earliest and latest Date that a long millisecond value can express.
     */
    public static final Date MIN_DATE = new Date(Long.MIN_VALUE);
    public static final Date MAX_DATE = new Date(Long.MAX_VALUE);
    private final static String fileProviderSuffix = ".im.crisp.client.uploadfileprovider";
    private static final int RANDOM_BOUND = 100000;
    private static final String VERSION = "1.0.0";
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-HH-mm");
    /**
     * The seven fingerprints that isSpecialMessage recognises.
     */
    private static final List<Long> specialIds =
            Arrays.asList(
                    SPECIAL_ID_1,
                    SPECIAL_ID_2,
                    SPECIAL_ID_3,
                    SPECIAL_ID_4,
                    SPECIAL_ID_5,
                    SPECIAL_ID_6,
                    SPECIAL_ID_7);
    /**
     * Shared across calls and never reset, so the last segment of upload keys counts up from 1 for
     * as long as the class stays loaded.
     */
    private static int uploadCounter = 0;

    public static String getAppName(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo app = context.getApplicationInfo();
        return app.loadLabel(packageManager).toString();
    }

    @NonNull
    public static String getFileProviderAuthority(@NonNull Context context) {
        String packageName = context.getPackageName();
        // Appends a fixed suffix to the host package name, so each app embedding this code gets
        // its own provider authority.
        return packageName + fileProviderSuffix;
    }

    public static int getTimezoneOffsetMinutes() {
        TimeZone tz = TimeZone.getDefault();
        // Uses the offset in effect now, daylight saving included. For example, an offset of
        // 19,800,000 ms gives 19,800,000 / 1000 / 60 = 330 minutes; integer division truncates
        // toward zero for negative offsets.
        int offsetMillis = tz.getOffset(new Date().getTime());
        return offsetMillis / 1000 / 60;
    }

    /**
     * The chat client's version, which the settings server checks the socket against.
     */
    public static String getVersion() {
        return VERSION;
    }

    public static String getUserAgent() {
        Context context = Crisp.getContext();
        if (context == null) {
            return "<unknown>";
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            String appName = context.getApplicationInfo().loadLabel(pm).toString();
            long versionCodeLong = PackageInfoCompat.getLongVersionCode(pi);
            // The upper 32 bits of the long version code become a prefix only when non-zero: code
            // (2L << 32) + 5 gives "2.5", while 42 gives just "42". A finished value looks like
            // App/42 (Version 14 (Build 1234)), with release and incremental build taken from
            // Build.VERSION.
            int versionCodeTopBits = (int) (versionCodeLong >> 32);
            String androidVer = Build.VERSION.RELEASE;
            String androidBuild = Build.VERSION.INCREMENTAL;
            return appName
                    + '/'
                    + (versionCodeTopBits != 0 ? versionCodeTopBits + "." : "")
                    + (int) versionCodeLong
                    + " (Version "
                    + androidVer
                    + " (Build "
                    + androidBuild
                    + "))";
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup returns the same placeholder as a missing context.
            Log.w("Crisp", "Unable to retrieve app versionCode, set userAgent to <unknown>");
            return "<unknown>";
        }
    }

    public static boolean isRightToLeft() {
        // Direction comes from the default locale, not from any view or configuration.
        final int dir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        return dir == View.LAYOUT_DIRECTION_RTL;
    }

    public static String getFormattedTimestamp() {
        return dateFormat.format(new Date());
    }

    @NonNull
    public static List<String> getLocales() {
        return getLocales(false);
    }

    /**
     * One entry per configured locale in preference order, as language or language-COUNTRY: en_US
     * gives "en-US", or "en" with languageOnly. A locale with an empty language is skipped, so the
     * list can be shorter than the locale count.
     */
    @NonNull
    public static List<String> getLocales(boolean languageOnly) {
        Context context = Crisp.getContext();
        if (context == null) {
            return Collections.emptyList();
        }

        LocaleList locales = context.getResources().getConfiguration().getLocales();

        int size = locales.size();
        List<String> localeList = new ArrayList<>(size);
        for (int i = 0; i < size; ++i) {
            Locale locale = locales.get(i);
            String language = locale.getLanguage();
            String country = locale.getCountry();
            String countrySuffix;
            if (languageOnly || country.isEmpty()) {
                countrySuffix = "";
            } else {
                countrySuffix = "-" + country;
            }
            if (!language.isEmpty()) {
                localeList.add(language + countrySuffix);
            }
        }

        return localeList;
    }

    public static boolean isSpecialMessage(@NonNull ChatMessage message) {
        // True only for a fingerprint equal to one of the seven SPECIAL_ID constants.
        return specialIds.contains(message.getFingerprint());
    }

    // Millisecond timestamp scaled by 100 with a random low part to reduce collisions.
    public static long generateTimeId(@NonNull Date date) {
        Random random = new Random();
        // Multiplying by 100 leaves two decimal digits per millisecond, and the random part fills
        // only 0..63 of them. For example, time 1,000 ms gives an id from 100000 to 100063, so ids
        // from different milliseconds never overlap.
        int result = random.nextInt(64);
        return date.getTime() * 100L + result;
    }

    @NonNull
    public static String buildUploadKey(@NonNull SessionUpdate.Type type) {
        // The key joins the type value, a random number below 100000 and the incremented counter
        // with slashes. For example, value x, random 4821 and counter 3 give "x/4821/3"; the
        // counter part differs between successive calls even when the random part repeats.
        Random random = new Random();
        int unique = random.nextInt(RANDOM_BOUND);
        return type.getValue() + "/" + unique + "/" + (++uploadCounter);
    }
}
