/*
 * One shared instance keeps a permission launcher and a pending callback for each fragment, in
 * weak maps. register must run early in the fragment's life. requestPermissions then shows a
 * dialog that explains why. Only its positive button stores the callback and launches the system
 * request, and the registered lambda passes the result on once. The negative button answers at
 * once, with every permission false.
 */
package im.crisp.client.internal.player;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runtime permissions for the chat's fragments: a fragment registers while attached, then asks
 * for permissions after the user has read why, in a dialog.
 */
public final class PermissionChecker {

    public interface Callback {
        void onResult(Map<String, Boolean> permissions);
    }

    private static PermissionChecker instance;

    /**
     * Weak keys drop an entry once its fragment is garbage collected, even without unregister.
     */
    private final WeakHashMap<Fragment, ActivityResultLauncher<String[]>> launchers = new WeakHashMap<>();
    private final WeakHashMap<Fragment, Callback> callbacks = new WeakHashMap<>();

    private PermissionChecker() {
    }

    public static PermissionChecker getInstance() {
        if (instance == null) {
            instance = new PermissionChecker();
        }
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Must run before the fragment is created (onAttach).
     */
    public void register(Fragment fragment) {
        launchers.put(fragment, fragment.registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    // The callback is removed before it is called, so each request's answer
                    // reaches it once and a later result finds nothing.
                    Callback callback = callbacks.remove(fragment);
                    if (callback != null) {
                        callback.onResult(result);
                    }
                }));
    }

    public void unregister(Fragment fragment) {
        ActivityResultLauncher<String[]> launcher = launchers.remove(fragment);
        if (launcher != null) {
            // An unregistered launcher can't be launched again, so register must be called anew.
            launcher.unregister();
        }
        callbacks.remove(fragment);
    }

    /**
     * A request whose answer came while the fragment was paused is answered when it resumes,
     * by the launcher's own replay; nothing is left to do here but to drop a fragment that lost its
     * launcher.
     */
    public void onResume(Fragment fragment) {
        if (!launchers.containsKey(fragment)) {
            callbacks.remove(fragment);
        }
    }

    public void requestPermissions(Fragment fragment, String[] permissions, String title, String why,
                                   @StringRes int okRes, @StringRes int noRes, int color, Callback callback) {
        ActivityResultLauncher<String[]> launcher = launchers.get(fragment);
        // With no launcher or no attached fragment, no dialog shows and the callback is never
        // called.
        if (launcher == null || !FragmentUtils.isAttached(fragment)) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext())
                .setTitle(title)
                .setMessage(why)
                .setPositiveButton(okRes, (d, which) -> {
                    // The callback is stored only when the user agrees, right before launching, so
                    // the result lambda can find it.
                    callbacks.put(fragment, callback);
                    launcher.launch(permissions);
                })
                .setNegativeButton(noRes, (d, which) -> {
                    // Declining maps every requested permission to false, in the same shape as the
                    // system result, without asking the system.
                    Map<String, Boolean> denied = new HashMap<>();
                    for (String permission : permissions) {
                        denied.put(permission, false);
                    }
                    callback.onResult(denied);
                })
                .create();
        // The buttons exist only once the dialog is shown, so their colour is set in the show
        // listener.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
        });
        dialog.show();
    }
}
