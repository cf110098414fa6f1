/*
 * Shows the fixed feedback prompt card with its picker choices and maps a picked choice to a bus
 * call. The RATE pick value starts rating and the IGNORE value dismisses feedback. The message's
 * timestamp is not used and the pick is not stored in the message.
 */
package im.crisp.client.internal.typing;

import android.content.Context;
import android.view.View;

import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.data.Session.SessionState.FeedbackState;
import im.crisp.client.internal.message.PickerMessage;
import im.crisp.client.internal.serialization.ThemeHelper;

import java.util.List;

final class RateViewHolder extends MessageViewHolder {

    RateViewHolder(View itemView) {
        super(itemView);
        applyTheme(itemView.getContext());
    }

    /**
     * The constant's pick value is on the left of equals, so a null choice value triggers no call.
     * The list's system items are refreshed in every case.
     */
    @Override
    public void onPickerItemSelected(Context ctx, PickerMessage.PickerChoice choice) {
        String value = choice.getValue();
        if (FeedbackState.getPickValue(FeedbackState.RATE).equals(value)) {
            CrispBus.getInstance().rate();
        } else if (FeedbackState.getPickValue(FeedbackState.IGNORE).equals(value)) {
            CrispBus.getInstance().ignoreFeedback();
        }
        choicesAdapter.refreshSystemItems();
    }

    @Override
    void bind(PickerMessage message, long timestamp) {
        final List<PickerMessage.PickerChoice> choices = message.getChoices();
        final PickerAdapter adapter = choicesAdapter = new PickerAdapter(choices, this);
        choicesRecycler.setAdapter(adapter);
    }

    @Override
    protected void applyTheme(Context ctx) {
        super.applyTheme(ctx);
        bindMessageText(messageCard, messageTextColor, messageTextColor, mainMessageView, ThemeHelper.ChatStrings.getFeedbackMainMessage(ctx));
        bindMessageText(messageCard, messageTextColor, messageTextColor, askMessageView, ThemeHelper.ChatStrings.getFeedbackAskMessage(ctx));
    }

}
