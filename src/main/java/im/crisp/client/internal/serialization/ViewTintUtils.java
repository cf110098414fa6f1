/*
 * Tints the text cursor of a TextInputLayout and the text selection handles of a TextView with one
 * given color.
 */
package im.crisp.client.internal.serialization;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.internal.player.ColorUtils;

public final class ViewTintUtils {

    public static void applyCursorColor(TextInputLayout textInputLayout, int color) {
        // The int color is first wrapped in a ColorStateList, because setCursorColor takes a state
        // list rather than a single color.
        textInputLayout.setCursorColor(ColorUtils.toColorStateList(color));
    }

    public static void tintSelectHandles(TextView textView, int color) {
        // Each handle getter may return null, so each of the three drawables is tinted only when
        // present.
        Drawable textSelectHandle = textView.getTextSelectHandle();
        if (textSelectHandle != null) {
            textSelectHandle.setTint(color);
        }
        Drawable textSelectHandleLeft = textView.getTextSelectHandleLeft();
        if (textSelectHandleLeft != null) {
            textSelectHandleLeft.setTint(color);
        }
        Drawable textSelectHandleRight = textView.getTextSelectHandleRight();
        if (textSelectHandleRight != null) {
            textSelectHandleRight.setTint(color);
        }
    }
}
