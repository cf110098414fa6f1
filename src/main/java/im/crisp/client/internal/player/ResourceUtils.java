/*
 * Static helpers that convert between dp and px with the display metrics, read the layout
 * direction, and look up drawable, raw and string resource ids by name in the app's own package.
 */
package im.crisp.client.internal.player;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Unit conversions and resource lookups by name (in the app's package).
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel; for example, 10 dp at density 2.5 gives 25 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int pxToDp(Context context, float px) {
        // The reverse, also rounded: 25 px at density 2.5 gives 10 dp.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 0 when no drawable has this name.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getRawResourceId(Context context, String name) {
        // As with the drawable lookup, 0 means no resource has that name.
        return context.getResources().getIdentifier(name, "raw", context.getPackageName());
    }

    public static int getStringIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
