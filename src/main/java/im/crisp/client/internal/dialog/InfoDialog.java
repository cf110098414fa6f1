/*
 * Builds a one-button alert from the client version and the current session store, read once when
 * the dialog is created.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.serialization.ClientInfo;

/**
 * Debug information: the client version, the website and the session.
 */
public final class InfoDialog extends DialogFragment {

    public static InfoDialog newInstance() {
        return new InfoDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // When there is no store, string concatenation prints the text "null" for both the website
        // and the session.
        SessionStore store = SessionStore.peekInstance();
        String info = "Version: " + ClientInfo.getVersion()
                + "\nWebsite: " + (store != null ? store.getWebsiteId() : null)
                + "\nSession: " + (store != null ? store.getSessionId() : null);
        // The OK button has no listener and only closes the dialog.
        return new AlertDialog.Builder(requireContext())
                .setTitle("Crisp")
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
