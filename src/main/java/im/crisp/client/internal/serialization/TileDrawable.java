/*
 * Turns any drawable into a bitmap and repeats it across its bounds in both directions, using the
 * given tile mode.
 */
package im.crisp.client.internal.serialization;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A drawable repeated over its bounds (the header's background pattern).
 */
public final class TileDrawable extends BitmapDrawable {

    public TileDrawable(Context context, Drawable drawable, Shader.TileMode mode) {
        // toBitmap is static because it runs as an argument to super, before the instance exists.
        super(context.getResources(), toBitmap(drawable));
        setTileModeXY(mode, mode);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A bitmap drawable's own bitmap is reused rather than drawn again.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is clamped to at least 1 pixel;
        // a colour drawable becomes a 1 by 1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the source drawable's bounds, and they stay changed after the call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
