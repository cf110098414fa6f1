/*
 * Shows one channel as an icon button in a recycler row; the item view itself is the button. The
 * icon tint is set once, at construction. bind sets the icon and one label that serves as both
 * tooltip and content description. It also sets a click that opens the channel and then asks the
 * bus to refresh.
 */
package im.crisp.client.internal.header2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.TooltipCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.serialization.ThemeHelper;

final class ActionViewHolder extends RecyclerView.ViewHolder {
    private final MaterialButton button;

    ActionViewHolder(View itemView) {
        super(itemView);
        button = (MaterialButton) itemView;
        applyIconTint(itemView.getContext());
    }

    void bind(ChannelList.Channel channel) {
        Context context = itemView.getContext();
        int iconResId = channel.getIconResId(context);
        // A resource id of 0 is skipped, so setIconResource only receives a real resource.
        if (iconResId != 0) {
            button.setIconResource(iconResId);
        }
        final String buttonLabel = ThemeHelper.ChatStrings.getContinueChannelText(context, channel.getLabel(context));
        TooltipCompat.setTooltipText(button, buttonLabel);
        button.setContentDescription(buttonLabel);
        button.setOnClickListener(view -> {
            channel.open(context);
            CrispBus.getInstance().onRefresh();
        });
    }

    private void applyIconTint(Context context) {
        // Apply icon tint based on theme color
        @ColorInt
        int regular = im.crisp.client.internal.serialization.ThemeHelper.ThemeColor.getThemeColor().getRegular(context);
        // ColorStateList takes the first state set that matches, in order. The empty set comes
        // last and matches any state, so pressed, focused and hovered get the theme color and
        // every other state gets the default header icon color.
        int[] colors = new int[] { regular, regular, regular, context.getResources().getColor(R.color.crisp_sdk_chat_header_ongoing_channel_icon_default) };
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_hovered},
                new int[]{}
        };
        button.setIconTint(new ColorStateList(states, colors));
    }
}
