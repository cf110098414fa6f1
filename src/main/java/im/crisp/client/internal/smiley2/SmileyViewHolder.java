/*
 * A RecyclerView row holding one NetworkEvent, drawn as an icon button whose ripple takes the
 * theme's regular color when the holder is created. Tapping it publishes that event through
 * CrispBus.publishNotice.
 */
package im.crisp.client.internal.smiley2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.smiley.NetworkEvent;

final class SmileyViewHolder extends RecyclerView.ViewHolder {
    private final MaterialButton smileyButton;

    SmileyViewHolder(@NonNull View itemView) {
        super(itemView);

        // Initialize button
        smileyButton = itemView.findViewById(R.id.crisp_sdk_smiley_img);
        smileyButton.setRippleColor(ColorUtils.toRippleColorStateList(ThemeHelper.ThemeColor.getThemeColor().getRegular(itemView.getContext())));
    }

    void bind(NetworkEvent smiley) {
        // The icon and the click target are replaced on every bind, so a recycled holder never
        // publishes the previous item.
        smileyButton.setIconResource(smiley.getDrawableResId(itemView.getContext()));
        smileyButton.setOnClickListener(v -> CrispBus.getInstance().publishNotice(smiley));
    }
}
