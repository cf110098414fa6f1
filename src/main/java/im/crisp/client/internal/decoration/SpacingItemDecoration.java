/*
 * Adds a fixed gap before each list item except the first, converting the dp amount to pixels
 * once, in the constructor.
 */
package im.crisp.client.internal.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a list, in dp, along the list's orientation (0 horizontal,
 * 1 vertical); no space before the first item.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int spacingPx;

    /**
     * Uses the system display metrics and orientation 0, so the gap goes on the left; 8 dp at
     * density 2.0 becomes 16 px.
     */
    public SpacingItemDecoration(int spacingDp) {
        this(0, toPx(Resources.getSystem(), spacingDp));
    }

    public SpacingItemDecoration(Context context, int orientation, int spacingDp) {
        this(orientation, toPx(context.getResources(), spacingDp));
    }

    private SpacingItemDecoration(int orientation, int spacingPx) {
        this.orientation = orientation;
        this.spacingPx = spacingPx;
    }

    /**
     * applyDimension multiplies dp by the display density and rounding gives whole pixels; 5 dp at
     * density 1.5 gives 7.5, rounded to 8.
     */
    private static int toPx(Resources resources, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Position 0 gets no offset, and neither does a view with no adapter position
        // (NO_POSITION, -1).
        if (parent.getChildAdapterPosition(view) <= 0) {
            return;
        }
        // Any orientation value other than 1 is treated as horizontal.
        if (orientation == 1) {
            outRect.top = spacingPx;
        } else {
            outRect.left = spacingPx;
        }
    }
}
