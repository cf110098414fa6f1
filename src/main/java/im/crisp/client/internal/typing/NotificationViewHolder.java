/*
 * Shows a notification prompt as a picker row with fixed texts and sends the chosen answer to the
 * bus instead of storing a selection on the message.
 */
package im.crisp.client.internal.typing;

import android.content.Context;
import android.view.View;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.message.PickerMessage;

import java.util.List;

final class NotificationViewHolder extends MessageViewHolder {
    /**
     * The theme and both fixed texts are applied once, at construction, not on each bind.
     */
    NotificationViewHolder(View view) {
        super(view);

        applyTheme(view.getContext());
    }

    @Override
    public void onPickerItemSelected(Context context, PickerMessage.PickerChoice item) {
        final String value = item.getValue();

        // "ok" triggers onSync and "nothanks" triggers noOp on the bus; any other value posts
        // nothing, but the choice list is refreshed either way.
        if ("ok".equals(value)) {
            CrispBus.getInstance().onSync();
        } else if ("nothanks".equals(value)) {
            CrispBus.getInstance().noOp();
        }

        choicesAdapter.refreshSystemItems();
    }

    @Override
    void bind(PickerMessage model, long id) {
        List<PickerMessage.PickerChoice> choices = model.getChoices();

        // Builds a system-mode adapter with this holder as its listener, so taps reach
        // onPickerItemSelected here rather than the adapter's own picker handling. The id is
        // unused, and each bind replaces the previous adapter.
        choicesAdapter = new PickerAdapter(choices, this);

        choicesRecycler.setAdapter(choicesAdapter);
    }

    @Override
    protected void applyTheme(Context context) {
        // Set default for labels.
        super.applyTheme(context);

        // Set real text values.
        bindMessageText(
                messageCard,
                messageTextColor,
                messageTextColor,
                mainMessageView,
                context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_main)
        );
        bindMessageText(
                messageCard,
                messageTextColor,
                messageTextColor,
                askMessageView,
                context.getString(R.string.crisp_sdk_chat_chat_message_text_notification_ask)
        );
    }
}
