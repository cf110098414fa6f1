/*
 * Shows one animated image per recycler row with Glide and sends the message to the bus as an
 * animation message when the row is tapped. bind either starts a new load or, when the message or
 * its URL is null, clears the view and removes the click listener. loadGif clears any earlier
 * request first, so a recycled row does not keep the previous image.
 */
package im.crisp.client.internal.gif;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.message.AnimationMessage;

import java.util.Objects;

final class GifViewHolder extends RecyclerView.ViewHolder {

    private final ImageView gifView;

    private AnimationMessage image;

    GifViewHolder(View itemView) {
        super(itemView);
        gifView = itemView.findViewById(R.id.crisp_sdk_gif_img);
    }

    private void clearImage(RequestManager glide) {
        glide.clear(gifView);
        image = null;
        gifView.setImageBitmap(null);
    }

    private void loadGif(AnimationMessage gif, RequestManager glide) {
        clearImage(glide);
        image = gif;
        // bind checks the URL before calling here, so requireNonNull does not throw on that path.
        glide.load(Objects.requireNonNull(gif.getUrl()).toExternalForm()).centerCrop().into(gifView);
    }

    void bind(AnimationMessage gif) {
        final RequestManager glide = Glide.with(itemView);

        if (gif != null && gif.getUrl() != null) {
            loadGif(gif, glide);
            itemView.setOnClickListener(view -> CrispBus.getInstance().sendAnimationMessage(gif));
        } else {
            clearImage(glide);
            itemView.setOnClickListener(null);
        }
    }
}
