/*
 * Lists a picker's choices as rows, in one of two modes fixed at construction. In picker mode the
 * adapter is its own item listener: selecting a choice marks it on the PickerMessage, flags the
 * list as answered, sends the updated content through the bus and then runs the choice's link or
 * frame action. In system mode it only displays a given choice list and forwards taps to the
 * caller's listener, which keeps any selection state. refreshSystemItems rebinds only in system
 * mode.
 */
package im.crisp.client.internal.typing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.message.PickerMessage;
import im.crisp.client.internal.player.LinkOpener;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class PickerAdapter extends RecyclerView.Adapter<PickerItemViewHolder> implements PickerItemViewHolder.Listener {

    private enum PickerMode {
        PICKER_MESSAGE,
        SYSTEM_MESSAGE
    }

    private PickerMessage pickerMessage;
    private final PickerMode mode;
    private final long messageId;
    private final List<PickerMessage.PickerChoice> systemItems;
    private final PickerItemViewHolder.Listener listener;
    private boolean answered;

    /**
     * Constructor for a picker
     * @param pickerMessage the picker content
     * @param id the message id
     */
    public PickerAdapter(PickerMessage pickerMessage, long id) {
        // Fill values.
        this.mode = PickerMode.PICKER_MESSAGE;
        // In picker mode, taps come back to this adapter's own onPickerItemSelected.
        this.listener = this;
        this.messageId = id;

        this.pickerMessage = pickerMessage;

        // Starts as answered if any choice is already selected, so rows for an already answered
        // picker bind as answered.
        for (PickerMessage.PickerChoice c : pickerMessage.getChoices()) {
            if (c.isSelected()) {
                answered = true;

                break;
            }
        }

        this.systemItems = Collections.emptyList();
    }

    /**
     * Constructor for a system message
     * @param systemItems the message choices
     * @param listener the button onClickListener
     */
    public PickerAdapter(List<PickerMessage.PickerChoice> systemItems, PickerItemViewHolder.Listener listener) {
        // Fill values.
        this.mode = PickerMode.SYSTEM_MESSAGE;
        this.listener = listener;
        this.systemItems = systemItems;

        // Fields used only by picker mode are cleared, and answered stays false, so system items
        // always bind as unanswered.
        this.messageId = -1;
        this.pickerMessage = null;
        this.answered = false;
    }

    /**
     * Notify the adapter of a system item updates.
     */
    public final void refreshSystemItems() {
        if (this.mode == PickerMode.SYSTEM_MESSAGE) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPickerItemSelected(Context context, PickerMessage.PickerChoice choice) {
        // Select the choice if it was not selected yet.
        if (!this.pickerMessage.isChoiceSelected(choice)) {
            this.pickerMessage.selectChoice(choice);
            this.answered = true;

            notifyDataSetChanged();

            CrispBus.getInstance().updateMessageContent(this.messageId, this.pickerMessage);
        }
        PickerMessage.PickerChoice.ChoiceAction action = choice.getAction();

        if (action != null) {
            String target = action.getTarget();
            // Action types other than LINK and FRAME are ignored.
            switch (action.getType()) {
                case LINK:
                    LinkOpener.open(context, target);
                    break;
                case FRAME:
                    CrispBus.getInstance().publishKeyValue(this.pickerMessage.getText(), target);
                    break;
            }
        }
    }

    @Override
    public PickerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.crisp_sdk_row_message_content_picker, parent, false);

        // Holders get the mode's listener: this adapter in picker mode, the caller's listener in
        // system mode.
        return new PickerItemViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(PickerItemViewHolder holder, int position) {
        List<PickerMessage.PickerChoice> choices;

        switch (this.mode) {
            case PICKER_MESSAGE:
                choices = this.pickerMessage.getChoices();

                break;
            case SYSTEM_MESSAGE:
                choices = this.systemItems;

                break;
            default:
                return;
        }

        // Every row receives the same answered flag.
        holder.bind(choices.get(position), this.answered);
    }

    @Override
    public int getItemCount() {

        switch (this.mode) {
            case PICKER_MESSAGE:
                // Reads the choice list at call time, so the count follows the current
                // PickerMessage.
                return this.pickerMessage.getChoices().size();
            case SYSTEM_MESSAGE:
                return this.systemItems.size();
            default:
                return 0;
        }
    }

}
