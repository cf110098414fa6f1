package im.crisp.client.internal.player;

import androidx.fragment.app.Fragment;

/**
 * Checks a fragment before work posted to the main thread touches it.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Attached to its activity, so requireContext() works.
     */
    public static boolean isAttached(Fragment fragment) {
        // Both checks are needed before calling requireContext(), which throws when there is no
        // context.
        return fragment.isAdded() && fragment.getContext() != null;
    }

    /**
     * Attached and not being removed or detached; its view may still be in the making
     * (ChatContainerFragment adds its children from onCreateView).
     */
    public static boolean isActive(Fragment fragment) {
        // isRemoving turns true as soon as removal starts, before the fragment leaves its
        // activity.
        return isAttached(fragment) && !fragment.isRemoving() && !fragment.isDetached();
    }
}
