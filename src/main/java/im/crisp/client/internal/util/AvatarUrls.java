package im.crisp.client.internal.util;

import android.net.Uri;

/**
 * Addresses of the avatars of a website or an operator, served by the avatar server at the
 * requested size. The cache identifier (the known avatar URL) makes a changed avatar a new address.
 */
public final class AvatarUrls {

    /**
     * The velmerel.server system property replaces the host when set; read once, when the class
     * loads.
     */
    private static final String BASE_URL = System.getProperty("velmerel.server", "https://image.crisp.chat") + "/avatar/";

    public enum AvatarSource {
        WEBSITE("website"),
        OPERATOR("operator");

        private final String path;

        AvatarSource(String path) {
            this.path = path;
        }
    }

    private AvatarUrls() {
    }

    public static String build(AvatarSource source, String id, String cacheIdentifier, int size) {
        // The path is source, id, then size, each appended as an encoded segment.
        Uri.Builder builder = Uri.parse(BASE_URL).buildUpon()
                .appendPath(source.path)
                .appendPath(id)
                .appendPath(Integer.toString(size));
        if (cacheIdentifier != null) {
            // Only the identifier's hash goes in the URL: a hashCode of 255 gives c=ff, -1 gives
            // ffffffff.
            builder.appendQueryParameter("c", Integer.toHexString(cacheIdentifier.hashCode()));
        }
        return builder.build().toString();
    }
}
