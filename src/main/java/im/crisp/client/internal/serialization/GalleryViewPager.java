package im.crisp.client.internal.serialization;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The gallery's pager; while disabled (a page is zoomed in) it doesn't page.
 */
public final class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting while disabled leaves every touch to the zoomed page, pans included.
        return isEnabled() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also tells the parent the touch was not consumed.
        return isEnabled() && super.onTouchEvent(ev);
    }
}
