/*
 * Shows a three-item list dialog. Tapping an item maps its index through TYPES to a code. That
 * code is posted as a fragment result to the parent fragment manager, where a listener registered
 * under ATTACHMENT_REQUEST_CODE receives it.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.R;

/**
 * Asks what to attach: a photo from the camera (-1), an image (-2) or a file (-3); the choice goes
 * back as the fragment result ATTACHMENT_REQUEST_CODE, under RESULT_EXTRA.
 */
public final class AttachmentDialog extends DialogFragment {

    public static final String ATTACHMENT_REQUEST_CODE = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.ATTACHMENT_REQUEST_CODE";
    public static final String RESULT_EXTRA = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA";

    /**
     * Indexed by the tapped position, so the order must match labels: index 0 camera gives -1, 1
     * image gives -2, 2 file gives -3.
     */
    private static final int[] TYPES = { -1, -2, -3 };

    public static AttachmentDialog newInstance() {
        return new AttachmentDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] labels = {
                getString(R.string.crisp_sdk_attachment_camera),
                getString(R.string.crisp_sdk_attachment_image),
                getString(R.string.crisp_sdk_attachment_file)
        };
        // A list item tap dismisses the dialog; dismissing it without a choice posts no result at
        // all.
        return new AlertDialog.Builder(requireContext())
                .setItems(labels, (dialog, which) -> {
                    Bundle result = new Bundle();
                    result.putInt(RESULT_EXTRA, TYPES[which]);
                    // The result goes to the manager that holds this dialog, so the listener must
                    // be registered on that manager, not on a child manager.
                    getParentFragmentManager().setFragmentResult(ATTACHMENT_REQUEST_CODE, result);
                })
                .create();
    }
}
