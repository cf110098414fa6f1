/*
 * Binds an operator's picker message. The text goes through bindMessageText, with the theme's
 * message colour for both text and links. The choices go through a new PickerAdapter built from
 * the message and the given id.
 */
package im.crisp.client.internal.typing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import im.crisp.client.R;
import im.crisp.client.internal.message.PickerMessage;

/**
 * An operator's picker message: its text and its choices, answered through PickerAdapter.
 */
final class PickerViewHolder extends MessageRowViewHolder {

    private final MaterialCardView card;
    private final TextView textView;
    private final RecyclerView choicesRecycler;

    PickerViewHolder(@NonNull View itemView) {
        super(itemView);
        card = itemView.findViewById(R.id.crisp_sdk_picker_card);
        textView = itemView.findViewById(R.id.crisp_sdk_picker_text);
        choicesRecycler = itemView.findViewById(R.id.crisp_sdk_picker_choices);
        applyTheme(itemView.getContext());
    }

    void bind(PickerMessage message, long id) {
        bindMessageText(card, messageTextColor, messageTextColor, textView, message.getText());
        // A new adapter on each bind, so a recycled row drops the choices of the message it showed
        // before.
        choicesRecycler.setAdapter(new PickerAdapter(message, id));
    }
}
