/*
 * Shows an image file message as a center-cropped thumbnail that Glide loads from the message URL.
 * Tapping the bubble publishes the message on the bus.
 */
package im.crisp.client.internal.typing;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.message.FileMessage;

final class ImageViewHolder extends MessageRowViewHolder {

    private final AppCompatImageView imageView;

    ImageViewHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.crisp_sdk_image_message);

        applyTheme(itemView.getContext());
    }

    void bind(FileMessage message) {
        final RequestManager glide = Glide.with(itemView);
        // A new Glide load into the same ImageView replaces the earlier request, so a recycled row
        // shows the new image.
        glide.load(message.getUrl().toString())
                .centerCrop()
                .into(imageView);
        bubble.setOnClickListener(v -> CrispBus.getInstance().publishCommand(message));
    }

}
