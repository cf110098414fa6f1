/*
 * Binds a carousel message row. It sets the message text, then rebuilds the targets container with
 * one inflated card per target, in list order. Each card holds the target's title and description
 * and one button per action. Each button opens its action's URL through LinkOpener, using the
 * clicked view's context.
 */
package im.crisp.client.internal.typing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.message.CarouselContent;
import im.crisp.client.internal.player.LinkOpener;

/**
 * A carousel message: its text, then one card per target with its title, description and link
 * buttons.
 */
final class CarouselViewHolder extends MessageRowViewHolder {

    private final TextView textView;
    private final LinearLayout targetsView;

    CarouselViewHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.crisp_sdk_carousel_text);
        targetsView = itemView.findViewById(R.id.crisp_sdk_carousel_targets);
    }

    void bind(CarouselContent content) {
        textView.setText(content.getText());
        // Cleared first because a recycled row still holds the cards of the message it showed
        // before; without this, cards would pile up across binds.
        targetsView.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        for (CarouselContent.Target target : content.getTargets()) {
            // Inflated with attachToRoot false, so the container only supplies layout params; the
            // card is added only after its buttons are filled in.
            ViewGroup card = (ViewGroup) inflater.inflate(R.layout.crisp_sdk_message_carousel_target, targetsView, false);
            ((TextView) card.findViewById(R.id.crisp_sdk_carousel_target_title)).setText(target.getTitle());
            ((TextView) card.findViewById(R.id.crisp_sdk_carousel_target_description)).setText(target.getDescription());
            LinearLayout actions = card.findViewById(R.id.crisp_sdk_carousel_target_actions);
            for (CarouselContent.Action action : target.getActions()) {
                MaterialButton button = new MaterialButton(itemView.getContext());
                button.setText(action.getLabel());
                // Each loop pass captures its own action, so every button opens its own URL and
                // not the last one's.
                button.setOnClickListener(v -> LinkOpener.open(v.getContext(), action.getUrl()));
                actions.addView(button);
            }
            targetsView.addView(card);
        }
    }
}
