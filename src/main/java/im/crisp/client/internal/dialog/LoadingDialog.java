/*
 * Modal spinner dialog with no title bar, whose progress indicator takes the theme's regular
 * colour; back press and outside touch cannot dismiss it.
 */
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import im.crisp.client.R;
import im.crisp.client.internal.serialization.ThemeHelper;

public final class LoadingDialog extends DialogFragment {
    @NonNull
    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // getDialog() is non-null here because DialogFragment creates its dialog before asking for
        // the view; the title feature is removed before the inflated view becomes the content.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.crisp_sdk_fragment_dialog_loading, container, false);
        CircularProgressIndicator progressBar = view.findViewById(R.id.crisp_sdk_progressBar);
        int color = ThemeHelper.ThemeColor.getThemeColor().getRegular(requireContext());
        progressBar.setIndicatorColor(color);
        setCancelable(false);
        return view;
    }
}
