/*
 * Base holder for rows that show a question with choices: it finds the card with the main text and
 * the question, plus the choices container and its list. Here bind and onPickerItemSelected do
 * nothing, so a row built on this class shows only what a subclass binds. As a
 * PickerItemViewHolder.Listener, it is where a picked choice is reported.
 */
package im.crisp.client.internal.typing;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import im.crisp.client.R;
import im.crisp.client.internal.message.PickerMessage;

/**
 * A message row with a question and choices (content layout crisp_sdk_message_content_ask):
 * the card with the main text and the question, and the list of choices below it.
 */
abstract class MessageViewHolder extends MessageRowViewHolder implements PickerItemViewHolder.Listener {

    protected final MaterialCardView messageCard;
    protected final TextView mainMessageView;
    protected final TextView askMessageView;
    protected final View choicesContainer;
    protected final RecyclerView choicesRecycler;
    /**
     * Not final and never set in this class, so it stays null until a subclass assigns it.
     */
    protected PickerAdapter choicesAdapter;

    MessageViewHolder(@NonNull View itemView) {
        super(itemView);
        messageCard = itemView.findViewById(R.id.crisp_sdk_ask_message_card);
        mainMessageView = itemView.findViewById(R.id.crisp_sdk_ask_main_text);
        askMessageView = itemView.findViewById(R.id.crisp_sdk_ask_question_text);
        choicesContainer = itemView.findViewById(R.id.crisp_sdk_ask_choices);
        choicesRecycler = itemView.findViewById(R.id.crisp_sdk_ask_choices_recycler);
    }

    /**
     * Answers a picked choice; rows without choices have nothing to answer.
     */
    @Override
    public void onPickerItemSelected(Context context, PickerMessage.PickerChoice choice) {
    }

    /**
     * Shows the picker's choices; rows without choices have nothing to bind.
     */
    void bind(PickerMessage message, long timestamp) {
    }
}
