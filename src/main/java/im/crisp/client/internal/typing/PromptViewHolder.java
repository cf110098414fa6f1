/*
 * Shows the fixed game prompt card with its picker choices and turns a picked choice into a bus
 * action. The POSSIBLE pick value resets and declines, and the ALREADY_PLAYED_OR_DECLINED value
 * marks the campaign declined. The timestamp is not used, and the pick is never written back into
 * the message.
 */
package im.crisp.client.internal.typing;

import android.content.Context;
import android.view.View;

import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.data.Session.SessionState.CampaignState;
import im.crisp.client.internal.message.PickerMessage;
import im.crisp.client.internal.serialization.ThemeHelper;

import java.util.List;

final class PromptViewHolder extends MessageViewHolder {

    PromptViewHolder(View itemView) {
        super(itemView);
        applyTheme(itemView.getContext());
    }

    /**
     * The constant's pick value is on the left of equals, so a choice with a null value matches
     * neither branch. The list is refreshed whatever was picked.
     */
    @Override
    public void onPickerItemSelected(Context ctx, PickerMessage.PickerChoice choice) {
        String value = choice.getValue();
        if (CampaignState.getPickValue(CampaignState.POSSIBLE).equals(value)) {
            CrispBus.getInstance().resetAndDecline();
        } else if (CampaignState.getPickValue(CampaignState.ALREADY_PLAYED_OR_DECLINED).equals(value)) {
            CrispBus.getInstance().markCampaignDeclined();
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
        bindMessageText(messageCard, messageTextColor, messageTextColor, mainMessageView, ThemeHelper.ChatStrings.getGameMainMessage(ctx));
        bindMessageText(messageCard, messageTextColor, messageTextColor, askMessageView, ThemeHelper.ChatStrings.getGameAskMessage(ctx));
    }
}
