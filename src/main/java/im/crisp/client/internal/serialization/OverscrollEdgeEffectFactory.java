/*
 * Gives a RecyclerView overscroll edge effects tinted in the theme's regular colour, which is
 * resolved once when the factory is built.
 */
package im.crisp.client.internal.serialization;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Overscroll glow of the chat's lists, in the theme colour.
 */
public final class OverscrollEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {

    /**
     * Read once in the constructor, so a theme colour changed later reaches only factories built
     * after the change.
     */
    private final int color;

    public OverscrollEdgeEffectFactory(Context context) {
        this.color = ThemeHelper.ThemeColor.getThemeColor().getRegular(context);
    }

    @NonNull
    @Override
    protected EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
        // A new effect for every call, whatever the direction; setColor tints the glow.
        EdgeEffect edgeEffect = new EdgeEffect(view.getContext());
        edgeEffect.setColor(color);
        return edgeEffect;
    }
}
