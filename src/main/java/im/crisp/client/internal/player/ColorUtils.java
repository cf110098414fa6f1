package im.crisp.client.internal.player;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Colour helpers for the chat's theme colours.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /**
     * The colour with its alpha multiplied by alpha (0 to 1).
     */
    public static int applyAlpha(int color, float alpha) {
        // Only alpha is scaled, and it is rounded. For example, alpha 255 times 0.2 gives 51, with
        // red, green and blue unchanged.
        int a = Math.round(Color.alpha(color) * alpha);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Pressed and focused states get the colour at 20% opacity, others nothing.
     */
    public static ColorStateList toRippleColorStateList(int color) {
        int ripple = applyAlpha(color, 0.2f);
        // States are matched in order and the first match wins. The empty set catches every other
        // state, so it must stay last.
        return new ColorStateList(
                new int[][] {
                        new int[] { android.R.attr.state_pressed },
                        new int[] { android.R.attr.state_focused },
                        new int[] {}
                },
                new int[] { ripple, ripple, Color.TRANSPARENT });
    }
}
