/*
 * Starts an ACTION_VIEW intent for a URL string. A null URL does nothing, and a URL that no app
 * can handle is only logged.
 */
package im.crisp.client.internal.player;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Opens a link in the app that handles it.
 */
public final class LinkOpener {

    private LinkOpener() {
    }

    public static void open(Context context, String url) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a context that isn't an activity start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Crisp", "No application can open " + url);
        }
    }
}
