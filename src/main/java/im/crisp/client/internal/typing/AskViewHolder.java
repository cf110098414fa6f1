/*
 * Drives a contact request card in the chat: the visitor first picks a channel from a list of
 * choices, then types an email or phone number into an input that replaces the list. A private
 * AskState decides which prompt, hint and keyboard the input shows and which validator submitInput
 * applies. Each change to the selected choice, the channel or the typed excerpt is written into
 * the bound PickerMessage and pushed to the bus with its timestamp. The bus is also told the
 * current contact picker value, so a rebound row returns to the same step and text.
 */
package im.crisp.client.internal.typing;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.data.ContactChannel.ChannelOption;
import im.crisp.client.internal.data.Session.SessionState.ContactPickerValue;
import im.crisp.client.internal.message.PickerMessage;
import im.crisp.client.internal.serialization.OperatorNames;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.serialization.ThemeHelper.ThemeColor;
import im.crisp.client.internal.serialization.ViewTintUtils;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.player.KeyboardUtils;

import java.util.List;

final class AskViewHolder extends MessageViewHolder {

    private final CardView card;

    private final MaterialButton backButton;

    private final TextView questionView;

    private final TextInputLayout inputLayout;

    private final AppCompatEditText inputEdit;

    private final MaterialButton sendButton;

    private final ViewGroup content;

    private im.crisp.client.internal.message.PickerMessage question;

    private long timestamp;

    private AskState state;

    AskViewHolder(View itemView) {
        super(itemView);

        // content and card are looked up by the same id, so both refer to one card view; hiding
        // content hides the card.
        content = itemView.findViewById(R.id.crisp_sdk_ask_card);
        card = itemView.findViewById(R.id.crisp_sdk_ask_card);
        backButton = itemView.findViewById(R.id.crisp_sdk_ask_back);
        questionView = itemView.findViewById(R.id.crisp_sdk_ask_text);
        inputLayout = itemView.findViewById(R.id.crisp_sdk_ask_input_layout);
        inputEdit = itemView.findViewById(R.id.crisp_sdk_ask_input_edittext);
        sendButton = itemView.findViewById(R.id.crisp_sdk_ask_input_button);

        applyTheme(itemView.getContext());

        // Behaviors
        bindListeners();
        // A new holder starts in PICK; bind may move it to an input step straight away.
        state = AskState.PICK;
    }

    /**
     * Swaps the choice list for the input card and fills the prompt, hint and keyboard type from
     * the current state. In PICK no case matches, so the prompt and hint become null, the input
     * type stays plain text and the bus receives UNDECIDED.
     */
    private void showInput() {
        // Hide choices
        choicesContainer.setVisibility(View.GONE);

        final Context ctx = itemView.getContext();

        String question = null;
        String hint = null;
        int inputType = InputType.TYPE_CLASS_TEXT;
        ContactPickerValue contactState = ContactPickerValue.UNDECIDED;

        // Choice-based question
        switch (state) {

            case ASK_EMAIL:
                question = ThemeHelper.ChatStrings.getIdentityAskEmailMessage(ctx);
                hint = ThemeHelper.ChatStrings.getIdentityAskEmailFieldText(ctx);
                contactState = ContactPickerValue.EMAIL;
                // The email variation keeps the text class and asks the keyboard for an address
                // layout.
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                break;

            case ASK_PHONE:
                question = ThemeHelper.ChatStrings.getIdentityAskPhoneMessage(ctx);
                hint = ThemeHelper.ChatStrings.getIdentityAskPhoneFieldText(ctx);
                contactState = ContactPickerValue.PHONE;
                inputType = InputType.TYPE_CLASS_PHONE;
                break;
        }

        questionView.setText(question);
        inputEdit.setHint(hint);
        inputEdit.setInputType(inputType);

        // Show input
        content.setVisibility(View.VISIBLE);

        // Focus input
        focusInput();

        // Update "current state" in conversation model
        CrispBus.getInstance().setConversationState(contactState);
    }

    /**
     * Undoes a pick: the message loses its selected choice, the list comes back and the typed text
     * is cleared. selectChoice(null) runs before the bus update, so the stored message already has
     * no selection. Clearing the text fires the text watcher, which also empties the stored
     * excerpt and sends one more update.
     */
    private void goBack() {
        // Deselect the whole list of choices to "reset" the state
        question.selectChoice(null);
        CrispBus.getInstance().updateMessageContent(timestamp, question, false);

        // Change UI state to initial state
        state = AskState.PICK;

        // Hide input
        content.setVisibility(View.GONE);

        // Show choices
        choicesContainer.setVisibility(View.VISIBLE);
        choicesAdapter.refreshSystemItems();

        // Clear input text
        inputEdit.setText("");

        // Change state
        CrispBus.getInstance().setConversationState(ContactPickerValue.UNDECIDED);
    }

    private void bindListeners() {
        backButton.setOnClickListener(view -> goBack());

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a real change is stored. When bind calls setText with the saved excerpt,
                // the text equals it, so no extra bus update is sent.
                String question = AskViewHolder.this.question.getExcerpt();
                String answer = s.toString();
                if (!answer.equals(question)) {
                    // Store inputted text into picker
                    AskViewHolder.this.question.setExcerpt(answer);
                    // Update message content in adapter list
                    CrispBus.getInstance().updateMessageContent(timestamp, AskViewHolder.this.question, false);
                }
            }
        });

        // The keyboard's Send action submits; any other action returns false so its default
        // handling still runs.
        inputEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submitInput();
                return true;
            }
            return false;
        });

        sendButton.setOnClickListener(view -> submitInput());
    }

    /**
     * An invalid value is dropped without a message and stays in the field for editing. In PICK no
     * case matches, so nothing is sent. A valid value clears the unread count before it is sent.
     */
    private void submitInput() {
        // Submit the value if it is valid for the current state
        Editable editable = inputEdit.getText();
        if (editable != null) {
            final String value = editable.toString();
            switch (state) {
                case ASK_EMAIL:
                    if (OperatorNames.isEmail(value)) {
                        CrispBus.getInstance().clearUnread();
                        CrispBus.getInstance().setEmail(value);
                    }
                    break;

                case ASK_PHONE:
                    if (OperatorNames.isPhoneNumber(value)) {
                        CrispBus.getInstance().clearUnread();
                        CrispBus.getInstance().setPhone(value);
                    }
                    break;
            }
        }
    }

    /**
     * If the field already has focus, the keyboard is shown at once. Otherwise a one-shot focus
     * listener shows it when requestFocus lands and then removes itself, so later focus changes do
     * not reopen the keyboard.
     */
    @Override
    void focusInput() {
        if (inputEdit.isFocused()) {
            KeyboardUtils.showKeyboard(inputEdit);
        } else {
            inputEdit.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    inputEdit.setOnFocusChangeListener(null);
                    KeyboardUtils.showKeyboard(inputEdit);
                }
            });
            inputEdit.requestFocus();
        }
    }

    /**
     * Handles a channel chosen as a ChannelOption rather than as a picker choice. An option other
     * than EMAIL or PHONE leaves the state as it was. The text is cleared only when the state
     * actually changes, so picking the same channel again keeps what was typed.
     */
    void onTypeSelected(ChannelOption type) {
        // Transform generic picker to be one with executed choice
        question.setSelectedChannel(type);

        // Update message content
        CrispBus.getInstance().updateMessageContent(timestamp, question, false);

        // Update UI state and input content
        final AskState oldState = state;
        switch (type) {
            case EMAIL:
                state = AskState.ASK_EMAIL;
                break;

            case PHONE:
                state = AskState.ASK_PHONE;
                break;
        }

        // Invalidate old input value
        if (oldState != state) {
            inputEdit.setText("");
        }

        // Show input
        showInput();
    }

    /**
     * Maps a choice to a state by comparing its label with the EMAIL and PHONE option labels. A
     * choice that matches neither keeps the current state, but the input is still shown.
     */
    @Override
    public void onPickerItemSelected(Context ctx, PickerMessage.PickerChoice choice) {
        // Transform generic picker to be one with executed choice
        question.selectChoice(choice);

        // Update picker choices model
        CrispBus.getInstance().updateMessageContent(timestamp, question, false);

        // Update UI state and input content
        if (ChannelOption.EMAIL.getLabel().equals(choice.getLabel())) {
            state = AskState.ASK_EMAIL;
        } else if (ChannelOption.PHONE.getLabel().equals(choice.getLabel())) {
            state = AskState.ASK_PHONE;
        }

        // Show input
        showInput();
    }

    /**
     * Rebinds the row to a message: a fresh adapter is built for its choices, the saved excerpt
     * goes back into the input, and the step is restored from the selected choice.
     */
    @Override
    void bind(im.crisp.client.internal.message.PickerMessage message, long timestamp) {
        final Context ctx = itemView.getContext();
        question = message;
        this.timestamp = timestamp;

        // Adapter
        final List<PickerMessage.PickerChoice> choices = message.getChoices();
        final PickerAdapter adapter = choicesAdapter = new PickerAdapter(choices, this);
        choicesRecycler.setAdapter(adapter);

        // Auto-select given choice if any
        inputEdit.setText(message.getExcerpt());
        // For example, a list holding only the EMAIL choice goes straight to the email input.
        if (choices.size() == 1) {
            // Only one choice, not possible to select anything else
            onPickerItemSelected(ctx, choices.get(0));
        } else {
            // Choice(s) attached to the question
            state = AskState.PICK;
            content.setVisibility(View.GONE);
            choicesContainer.setVisibility(View.VISIBLE);
            for (PickerMessage.PickerChoice choice : choices) {
                // Only the first selected choice is applied. With none selected the holder stays
                // in its initial PICK state.
                if (choice.isSelected()) {
                    onPickerItemSelected(ctx, choice);
                    break;
                }
            }
        }
    }

    @Override
    protected void applyTheme(Context ctx) {
        super.applyTheme(ctx);

        // Both message texts are fixed identity strings, set once at construction rather than on
        // every bind.
        bindMessageText(messageCard, messageTextColor, messageTextColor, mainMessageView, ThemeHelper.ChatStrings.getIdentityMainMessage(ctx));
        bindMessageText(messageCard, messageTextColor, messageTextColor, askMessageView, ThemeHelper.ChatStrings.getIdentityAskMessage(ctx));

        // Theme color
        final ThemeColor chatColor = im.crisp.client.internal.serialization.ThemeHelper.ThemeColor.getThemeColor();

        @ColorInt
        final int bgColor = chatColor.getRegular(ctx);

        // Theme color highlight (links selection)
        @ColorInt final int textHighlightColor = chatColor.getShade100(ctx);

        @ColorInt
        final int white = chatColor.getShade900(ctx);

        // Compute readable text color based on theme-color
        @ColorInt
        final int textColor = chatColor.getReverse(ctx);

        // Default placeholder color
        @ColorInt
        final int placeholderColor = ctx.getResources().getColor(R.color.crisp_sdk_textfield_placeholder);

        // One state list of the readable reverse color is shared by the back icon and the send
        // icon.
        final ColorStateList whiteTint = ColorUtils.toColorStateList(textColor);

        // Apply theme color
        card.setCardBackgroundColor(bgColor);

        // shade900 tints the back button's background; its icon uses the reverse color.
        backButton.setBackgroundTintList(ColorUtils.toColorStateList(white));
        backButton.setIconTint(whiteTint);

        questionView.setTextColor(textColor);
        questionView.setLinkTextColor(textColor);

        // Apply theme color & highlight to input EditText (typing cursor and selection handles)
        ViewTintUtils.applyCursorColor(inputLayout, bgColor);
        ViewTintUtils.tintSelectHandles(inputEdit, bgColor);
        inputEdit.setHighlightColor(textHighlightColor);
        inputEdit.setHintTextColor(placeholderColor);

        sendButton.setBackgroundTintList(ColorUtils.toColorStateList(bgColor));
        sendButton.setIconTint(whiteTint);
    }

    /**
     * PICK shows the choice list; each ASK state shows the input card with its own prompt and
     * validator.
     */
    private enum AskState {
        PICK,
        ASK_EMAIL,
        ASK_PHONE
    }
}
