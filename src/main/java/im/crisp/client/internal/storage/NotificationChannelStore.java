/*
 * A lazily created store, one per process, that keeps an int of flags per website id in a private
 * SharedPreferences file. Reads return 0 for a website with no stored value.
 */
package im.crisp.client.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers, per website, what was done for its notification channel (flags).
 */
public final class NotificationChannelStore {

    private static final String PREFERENCES = "im.crisp.client.notification_channels";

    private static NotificationChannelStore instance;

    private final SharedPreferences preferences;

    /**
     * Uses the application context, so the singleton holds on to no activity.
     */
    private NotificationChannelStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so concurrent first calls create a single instance; later calls ignore the
     * context they pass.
     */
    public static synchronized NotificationChannelStore getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationChannelStore(context);
        }
        return instance;
    }

    public int getChannelFlags(String websiteId) {
        return preferences.getInt(websiteId, 0);
    }

    public void setChannelFlags(String websiteId, int flags) {
        // apply writes to disk in the background, and the new value can be read at once from the
        // same preferences.
        preferences.edit().putInt(websiteId, flags).apply();
    }
}
