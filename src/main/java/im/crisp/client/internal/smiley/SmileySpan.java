/*
 * Immutable holder pairing an ImageSpan with the start and end offsets it covers, ready to pass to
 * setSpan on a Spannable.
 */
package im.crisp.client.internal.smiley;

import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * A smiley's image over the characters start to end of a text.
 */
public final class SmileySpan {

    private final ImageSpan span;
    private final int start;
    private final int end;

    public SmileySpan(ImageSpan span, int start, int end) {
        this.span = span;
        this.start = start;
        this.end = end;
    }

    public ImageSpan getSpan() {
        return span;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /**
     * Always exclusive-exclusive, so text inserted right at either edge doesn't join the span and
     * isn't drawn under the image.
     */
    public int getFlags() {
        return Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }
}
