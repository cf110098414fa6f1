/*
 * Builds one full-size ImageView per file message for a ViewPager and loads each URL through
 * Glide. Each page makes its own GalleryPresenter that scales its view back to 1. A double tap
 * scales the page to ZOOM and hands that presenter to the listener, which can later undo the zoom.
 * The pager's destroyItem removes the page's view from the container.
 */
package im.crisp.client.internal.gallery;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import im.crisp.client.internal.message.FileMessage;

import java.util.List;

/**
 * The gallery's pages: one image each. A double tap zooms a page in (the page becomes the
 * gallery's presenter) and its reset zooms it out.
 */
public final class GalleryAdapter extends PagerAdapter {

    /**
     * Scale factor set on both axes by a double tap: 2 doubles the image's shown width and height.
     */
    private static final float ZOOM = 2f;

    private final Context context;
    private final List<FileMessage> items;
    private final GalleryPresenter.Listener listener;

    public GalleryAdapter(Context context, List<FileMessage> items, GalleryPresenter.Listener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FileMessage item = items.get(position);
        // A file without a URL still gets an empty page, so page positions stay in step with
        // items.
        if (item.getUrl() != null) {
            Glide.with(imageView).load(item.getUrl().toExternalForm()).into(imageView);
        }
        final GalleryPresenter presenter = () -> {
            imageView.setScaleX(1f);
            imageView.setScaleY(1f);
        };
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                imageView.setScaleX(ZOOM);
                imageView.setScaleY(ZOOM);
                listener.setPresenter(presenter);
                return true;
            }
        });
        // Every touch on the page goes through the detector, and its result decides whether the
        // view consumes the event.
        imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each new page reports a top margin of 0 for its index to the listener.
        listener.setItemTopMargin(position, 0);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
