package im.crisp.client.internal.transition;

import android.transition.Fade;

/**
 * The fade of the panels that open over the chat.
 */
public final class FadeTransition extends Fade {

    public FadeTransition() {
        // In milliseconds; every panel using this fade shares it.
        setDuration(150);
    }
}
