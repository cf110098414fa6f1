/*
 * Hosts one placeholder container and switches its content among a main chat, a game and a web
 * view, using child-fragment transactions looked up by tag. The main chat is added once and is
 * afterwards only hidden or shown, so its state is kept. Game and web-view fragments are removed
 * and replaced with new instances on each request. Every public switch returns without doing
 * anything once the child manager has saved its state.
 */
package im.crisp.client.internal.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import im.crisp.client.R;

public final class ChatFragment extends Fragment {

    /**
     * Every lookup below goes through these tags, so a child fragment added under any other tag is
     * never found or removed by these methods.
     */
    private final static String MAIN_TAG = "im.crisp.client.chat.main";
    private final static String GAME_TAG = "im.crisp.client.chat.game";
    private final static String WEBVIEW_TAG = "im.crisp.client.chat.webview";

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Create the view
        View root = inflater.inflate(R.layout.crisp_sdk_fragment_chat, container, false);

        // Manage the placeholder
        if (savedInstanceState == null) {
            // This runs only on first creation. On recreation the child manager restores the
            // existing main chat, and adding it again would stack a second one.
            addMainChat();
        }

        return root;
    }

    /**
     * Returns false when no web-view fragment exists or when it is hidden or not yet added.
     */
    boolean hasWebViewVisible() {
        FragmentManager fm = getChildFragmentManager();
        Fragment webViewFragment = fm.findFragmentByTag(WEBVIEW_TAG);
        return webViewFragment != null && webViewFragment.isVisible();
    }

    /**
     * This performs the same test as hasWebViewVisible, so the two methods always return the same
     * value.
     */
    boolean isWebViewOpen() {
        FragmentManager fm = getChildFragmentManager();
        Fragment webViewFragment = fm.findFragmentByTag(WEBVIEW_TAG);
        return webViewFragment != null && webViewFragment.isVisible();
    }

    void showWebView(@NonNull String url) {
        FragmentManager fm = getChildFragmentManager();
        // Committing after state is saved throws IllegalStateException, so in that case the
        // request is dropped silently instead.
        if (!fm.isStateSaved()) {
            FragmentTransaction ft = fm.beginTransaction();
            // Hide a potential visible main chat fragment
            Fragment mainFragment = fm.findFragmentByTag(MAIN_TAG);
            if (mainFragment != null && mainFragment.isVisible()) {
                // The main chat is hidden rather than removed, so showMainChat can bring back the
                // same instance with its state intact.
                ft.hide(mainFragment);
            }
            // Remove old fragments
            Fragment previousWebViewFrag = fm.findFragmentByTag(WEBVIEW_TAG);
            if (previousWebViewFrag != null) {
                // Removing the old instance and adding the new one in a single transaction keeps
                // at most one fragment under WEBVIEW_TAG.
                ft.remove(previousWebViewFrag);
            }
            // Show a new web-view fragment for the asked URL
            ChatWebViewFragment webViewFragment = new ChatWebViewFragment(url);
            ft.add(R.id.crisp_sdk_fragment_chat_placeholder, webViewFragment, WEBVIEW_TAG)
                    .show(webViewFragment)
                    .commit();
        }
    }

    void showMainChat() {
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            FragmentTransaction ft = fm.beginTransaction();
            // Remove any visible game fragment
            Fragment visibleGameFragment = fm.findFragmentByTag(GAME_TAG);
            // Only visible game and web-view fragments are removed. A hidden leftover stays in the
            // manager until the next show call replaces it.
            if (visibleGameFragment != null && visibleGameFragment.isVisible()) {
                ft.remove(visibleGameFragment);
            }
            // Remove any visible web-view fragment
            Fragment visibleWebViewFragment = fm.findFragmentByTag(WEBVIEW_TAG);
            if (visibleWebViewFragment != null && visibleWebViewFragment.isVisible()) {
                ft.remove(visibleWebViewFragment);
            }
            // Show the main chat fragment
            Fragment mainFragment = fm.findFragmentByTag(MAIN_TAG);
            // If no main fragment exists, this does nothing, and the commit carries only the
            // removals, if any.
            if (mainFragment != null && !mainFragment.isVisible()) {
                ft.show(mainFragment);
            }
            ft.commit();
        }
    }

    void showGameChat() {
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            FragmentTransaction ft = fm.beginTransaction();
            // Hide a potential visible main chat fragment
            Fragment mainFragment = fm.findFragmentByTag(MAIN_TAG);
            if (mainFragment != null && mainFragment.isVisible()) {
                ft.hide(mainFragment);
            }
            // Remove old fragments
            Fragment previousGameFrag = fm.findFragmentByTag(GAME_TAG);
            if (previousGameFrag != null) {
                // This keeps at most one fragment under GAME_TAG, as showWebView does for web
                // views.
                ft.remove(previousGameFrag);
            }
            // Show the game fragment
            GameFragment gameFragment = new GameFragment();
            ft.add(R.id.crisp_sdk_fragment_chat_placeholder, gameFragment, GAME_TAG)
                    .show(gameFragment)
                    .commit();
        }
    }


    /**
     * There is no isStateSaved check here. It is only called from onCreateView when no state was
     * saved, so committing is allowed.
     */
    private void addMainChat() {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ChatMainFragment chatFragment = new ChatMainFragment();
        ft.add(R.id.crisp_sdk_fragment_chat_placeholder, chatFragment, MAIN_TAG)
                .show(chatFragment);
        // commit() schedules the transaction asynchronously. The main fragment cannot be found by
        // tag until the manager executes it.
        ft.commit();
    }
}
