/*
 * Shows an animation message's image in a reused row, loaded with Glide from the message URL.
 */
package im.crisp.client.internal.typing;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import im.crisp.client.R;
import im.crisp.client.internal.message.AnimationMessage;

/**
 * An animation (GIF) message.
 */
final class AnimationViewHolder extends MessageRowViewHolder {

    private final ImageView imageView;

    AnimationViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.crisp_sdk_animation_image);
    }

    void bind(AnimationMessage message) {
        if (message.getUrl() != null) {
            Glide.with(imageView).load(message.getUrl().toExternalForm()).into(imageView);
        } else {
            // Rows are reused, so without this clear a row would keep showing, or finish loading,
            // the previous message's image.
            Glide.with(imageView).clear(imageView);
        }
    }
}
