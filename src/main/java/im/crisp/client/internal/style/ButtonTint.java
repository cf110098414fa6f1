/*
 * Sets a button's text colour, and does nothing when the button is null.
 */
package im.crisp.client.internal.style;

import android.widget.Button;

/**
 * Colours a dialog's button text.
 */
public final class ButtonTint {

    private ButtonTint() {
    }

    public static void apply(Button button, int color) {
        if (button != null) {
            button.setTextColor(color);
        }
    }
}
