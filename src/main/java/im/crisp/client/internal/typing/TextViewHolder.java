/*
 * Renders a question card with a single-line text answer. Typing saves a draft into the bound
 * FieldContent through the bus. Submitting a non-empty value stores it as the answer, rebinds the
 * row and sends the updated message. bind picks one of two looks depending on whether a value
 * exists. Unanswered rows keep wide end padding, a send button and live listeners; answered rows
 * show a check icon, bold text and a disabled field.
 */
package im.crisp.client.internal.typing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.serialization.ThemeHelper.ThemeColor;
import im.crisp.client.internal.serialization.ViewTintUtils;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.player.KeyboardUtils;
import im.crisp.client.internal.player.ResourceUtils;

final class TextViewHolder extends MessageRowViewHolder {

    private final MaterialCardView card;

    private final TextView messageView;

    private final TextInputLayout inputLayout;

    private final TextInputEditText inputEdit;

    private final MaterialButton sendButton;

    /**
     * One shared watcher instance lets setInputEnabled remove exactly the watcher it added.
     * Comparing with the stored draft means a setText of the same draft causes no further bus
     * update.
     */
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String oldText = TextViewHolder.this.message.getDraft();
            String newText = s.toString();
            if (!newText.equals(oldText)) {
                TextViewHolder.this.onTextEdited(newText);
            }
        }
    };

    private im.crisp.client.internal.message.FieldContent message;

    private long timestamp;

    /**
     * Reverse theme color, cached by applyTheme so bind can color the message text.
     */
    private int textColor;

    /**
     * Pixel paddings shared by all holders. 0 marks them as not yet computed, so the first holder
     * converts 44dp and 14dp using its context.
     */
    private static int paddingWide = 0;

    private static int paddingNarrow = 0;

    TextViewHolder(View itemView) {
        super(itemView);

        // Cache dimens values
        if (paddingWide == 0 || paddingNarrow == 0) {
            final Context ctx = itemView.getContext();
            paddingWide = ResourceUtils.dpToPx(ctx, 44);
            paddingNarrow = ResourceUtils.dpToPx(ctx, 14);
        }

        card = itemView.findViewById(R.id.crisp_sdk_text_card);
        messageView = itemView.findViewById(R.id.crisp_sdk_text_message);

        inputLayout = itemView.findViewById(R.id.crisp_sdk_input_layout);
        inputEdit = itemView.findViewById(R.id.crisp_sdk_input_edittext);
        sendButton = itemView.findViewById(R.id.crisp_sdk_input_button);

        applyTheme(itemView.getContext());
    }

    /**
     * Attaches or detaches the watcher, the keyboard send action and the send click together.
     * Removing the watcher before adding it keeps one watcher even when a recycled row is enabled
     * twice in a row.
     */
    private void setInputEnabled(boolean enabled) {
        inputEdit.setEnabled(enabled);

        TextView textView = inputEdit;
        TextWatcher inputWatcher = this.textWatcher;

        if (enabled) {
            textView.removeTextChangedListener(inputWatcher);
            textView.addTextChangedListener(inputWatcher);
        } else {
            textView.removeTextChangedListener(inputWatcher);
        }

        // Null removes the action listener, so the keyboard's Send does nothing on an answered
        // row.
        inputEdit.setOnEditorActionListener(enabled ? (view, actionId, _event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                submit();
                return true;
            }
            return false;
        } : null);

        // Send button
        sendButton.setEnabled(enabled);
        sendButton.setOnClickListener(enabled ? view -> submit() : null);
    }

    /**
     * Null or empty text is ignored. setValue runs before bind, so bind sees an answer and
     * switches the row to its answered look, with input disabled, before the bus receives the
     * message.
     */
    private void submit() {
        Editable inputText = inputEdit.getText();

        String input = inputText != null ? inputText.toString() : null;

        if (input != null && !input.isEmpty()) {
            // Submit
            message.setValue(input);
            im.crisp.client.internal.bus.CrispBus.getInstance().clearUnread();
            bind(message, timestamp);
            im.crisp.client.internal.bus.CrispBus.getInstance().updateMessageContent(timestamp, message);
        }
    }

    /**
     * Shows the keyboard at once if the field has focus. Otherwise a listener shows it on the
     * first focus gain after requestFocus and then removes itself.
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
     * empty means no submitted value, not empty text. For example, once a value exists the end
     * padding drops from 44dp to 14dp, and the check icon and bold style mark the answer.
     */
    private void updateInputState(boolean empty) {
        final Context ctx = itemView.getContext();
        final Resources res = ctx.getResources();

        final int padding;
        final Drawable startIcon;
        final int typefaceStyle;

        if (empty) {
            padding = TextViewHolder.paddingWide;
            startIcon = null;
            typefaceStyle = Typeface.NORMAL;
        } else {
            padding = TextViewHolder.paddingNarrow;
            startIcon = ResourcesCompat.getDrawable(res, R.drawable.crisp_sdk_textfield_starticon_check, null);
            typefaceStyle = Typeface.BOLD;
        }

        // Apply start icon state
        inputLayout.setStartIconDrawable(startIcon);

        // Adjust text input padding
        final boolean isRtl = ResourceUtils.isRtl(ctx);
        // Only the end side changes: right padding in LTR, left padding in RTL. The top, bottom
        // and start sides keep their current values.
        inputEdit.setPadding(isRtl ? padding : inputEdit.getPaddingLeft(),
                inputEdit.getPaddingTop(),
                isRtl ? inputEdit.getPaddingRight() : padding,
                inputEdit.getPaddingBottom());

        // Update text style
        final Typeface typeface = inputEdit.getTypeface();
        // Keeps the current typeface family and changes only its style.
        inputEdit.setTypeface(typeface, typefaceStyle);

        // Change Send button visibility
        sendButton.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void onTextEdited(String text) {
        message.setDraft(text);
        CrispBus.getInstance().updateMessageContent(timestamp, message, false);
    }

    /**
     * A saved value takes precedence over a draft in the input. For example, value "Alice" with
     * draft "Al" shows "Alice", bold and disabled. No value with draft "Al" shows "Al" with the
     * send button.
     */
    void bind(im.crisp.client.internal.message.FieldContent message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;

        bindMessageText(card, this.textColor, this.textColor, messageView, message.getText());

        // Input Text
        inputEdit.setHint(this.message.getPlaceholder());

        // Check if message has already been answered
        String textValue = message.getValue();
        String draft = message.getDraft();

        // Prepare Input state (text, visibility, etc.)
        inputEdit.setText(textValue != null ? textValue : draft);
        // Only a null value keeps the field open; submit never stores an empty value.
        boolean isEmpty = textValue == null;
        updateInputState(isEmpty);

        // Input behavior (enabled and events)
        setInputEnabled(isEmpty);
    }

    @Override
    protected void applyTheme(Context ctx) {
        super.applyTheme(ctx);

        final ThemeColor chatColor = ThemeColor.getThemeColor();

        // Theme color
        @ColorInt
        final int bgColor = chatColor.getRegular(ctx);

        // Theme color highlight (links selection)
        @ColorInt final int textHighlightColor = chatColor.getShade100(ctx);

        // Compute readable text color based on theme-color
        @ColorInt
        final int textColor = chatColor.getReverse(ctx);
        this.textColor = textColor;

        // Default placeholder color
        @ColorInt
        final int placeholderColor = ctx.getResources().getColor(R.color.crisp_sdk_textfield_placeholder);

        // Apply theme color
        card.setCardBackgroundColor(bgColor);

        messageView.setTextColor(textColor);
        messageView.setLinkTextColor(textColor);

        // Apply theme color & highlight to input EditText (typing cursor and selection handles)
        ViewTintUtils.applyCursorColor(inputLayout, bgColor);
        ViewTintUtils.tintSelectHandles(inputEdit, bgColor);
        inputEdit.setHighlightColor(textHighlightColor);
        inputEdit.setHintTextColor(placeholderColor);

        sendButton.setBackgroundTintList(ColorUtils.toColorStateList(bgColor));
        // The send icon uses the same reverse color as the message text, so it stays readable on
        // the theme background.
        sendButton.setIconTint(ColorUtils.toColorStateList(textColor));
    }
}
