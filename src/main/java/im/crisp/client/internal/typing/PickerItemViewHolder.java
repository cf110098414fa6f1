/*
 * Binds one picker choice to a MaterialButton row: label, checked state, enabled state, optional
 * icon, and a click that passes the choice to the listener. The answered flag decides which
 * buttons stay enabled.
 */
package im.crisp.client.internal.typing;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.internal.message.PickerMessage;
import im.crisp.client.internal.player.ResourceUtils;

/**
 * One choice of a picker, as a button (row layout crisp_sdk_row_message_content_picker). Once the
 * picker is answered only the chosen choice stays enabled.
 */
final class PickerItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Given the clicked choice along with the button's context.
     */
    interface Listener {
        void onPickerItemSelected(Context context, PickerMessage.PickerChoice choice);
    }

    private final MaterialButton button;
    private final Listener listener;

    PickerItemViewHolder(@NonNull View itemView, Listener listener) {
        super(itemView);
        this.button = (MaterialButton) itemView;
        this.listener = listener;
    }

    void bind(PickerMessage.PickerChoice choice, boolean answered) {
        button.setText(choice.getLabel());
        button.setChecked(choice.isSelected());
        // Before an answer every choice is enabled; after it only the selected one is. With choice
        // B answered, B stays enabled and A is disabled.
        button.setEnabled(!answered || choice.isSelected());
        String icon = choice.getIcon();
        // The icon name is looked up as a drawable id, and 0 counts as no icon. In that case the
        // icon is cleared, so a recycled button doesn't keep an earlier row's icon.
        int iconRes = icon != null ? ResourceUtils.getDrawableId(itemView.getContext(), icon) : 0;
        if (iconRes != 0) {
            button.setIconResource(iconRes);
        } else {
            button.setIcon(null);
        }
        // The listener is set again on each bind so a recycled button reports its current choice;
        // a disabled button gets no clicks.
        button.setOnClickListener(v -> listener.onPickerItemSelected(v.getContext(), choice));
    }
}
