package im.crisp.client.internal.image;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import im.crisp.client.R;

/**
 * Glide target of the header's avatar; reset shows the default avatar until the next load ends.
 */
public final class AvatarTarget extends DrawableImageViewTarget {

    public AvatarTarget(ImageView view) {
        super(view);
    }

    public void reset() {
        // Sets the default directly on the view; the next finished load replaces it.
        getView().setImageResource(R.drawable.crisp_sdk_avatar_default);
    }
}
