/*
 * Alert shown when chat startup fails, offering retry or cancel and reporting the choice to an
 * optional Listener. Retry calls retry, while the cancel button, a back press or any other cancel
 * of the dialog calls cancel. Each button path then dismisses the fragment. Once the dialog is
 * shown, both buttons are recoloured with the theme's regular colour.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.style.ButtonTint;

public final class StartupErrorDialog extends DialogFragment {
    /**
     * Held only in this field and not saved in any Bundle, so an instance built through the no-arg
     * constructor, as on framework recreation, has no listener and its buttons only dismiss.
     */
    @Nullable
    private final Listener listener;

    public StartupErrorDialog() {
        this(null);
    }

    private StartupErrorDialog(@Nullable Listener listener) {
        this.listener = listener;
    }

    @NonNull
    public static StartupErrorDialog newInstance(@Nullable Listener listener) {
        return new StartupErrorDialog(listener);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (listener != null) {
            listener.cancel();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog alertDialog =
                new AlertDialog.Builder(requireContext())
                        .setTitle(R.string.crisp_sdk_chat_chat_startup_error_title)
                        .setMessage(R.string.crisp_sdk_chat_chat_startup_error_message)
                        .setPositiveButton(
                                R.string.crisp_sdk_chat_chat_startup_error_retry,
                                (dialog, which) -> {
                                    // The listener is told before dismiss, so it runs while the
                                    // dialog is still attached.
                                    if (listener != null) {
                                        listener.retry();
                                    }
                                    dismiss();
                                })
                        .setNegativeButton(
                                R.string.crisp_sdk_chat_chat_startup_error_cancel,
                                (dialog, which) -> {
                                    if (listener != null) {
                                        listener.cancel();
                                    }
                                    dismiss();
                                })
                        .setOnCancelListener(
                                dialog -> {
                                    if (listener != null) {
                                        listener.cancel();
                                    }
                                    dismiss();
                                })
                        .create();
        // The buttons exist only once the dialog is shown, so the tinting happens here; the casts
        // assume the theme inflates MaterialButton instances.
        alertDialog.setOnShowListener(
                dialog -> {
                    int color = ThemeHelper.ThemeColor.getThemeColor().getRegular(requireContext());
                    MaterialButton positiveButton =
                            (MaterialButton) alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    positiveButton.setTextColor(color);
                    ButtonTint.apply(positiveButton, color);
                    MaterialButton negativeButton =
                            (MaterialButton) alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    negativeButton.setTextColor(color);
                    ButtonTint.apply(negativeButton, color);
                });
        return alertDialog;
    }

    /**
     * Callbacks for the two outcomes: retry follows the positive button, and cancel follows the
     * negative button or a cancel.
     */
    public interface Listener {
        void retry();

        void cancel();
    }
}
