package im.crisp.client.internal.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A panel that opens over the chat (feedback, media): its layout is inflated from getLayoutId,
 * and a back press while it is shown hides it through onHidden.
 */
public abstract class CrispBaseFragment extends Fragment {

    /**
     * Enabled from the start. bindListeners ties it to the view lifecycle.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onHidden();
        }
    };

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Hides the panel.
     */
    protected abstract void onHidden();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected void bindListeners() {
        // Removed first so a repeated call never registers it twice. The owner drops it when the
        // view is destroyed.
        backCallback.remove();
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
    }
}
