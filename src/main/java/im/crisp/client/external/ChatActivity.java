/*
 * Hosts the chat screen in a bottom sheet. onCreate checks that a website ID is stored, wires
 * keyboard inset handling and passes the launch intent to processIntent; onNewIntent passes later
 * intents the same way but never adds a fragment. A notification intent for another session that
 * is still stored removes the current fragment, reconfigures Crisp and adds a fresh one. If that
 * session is not stored, the activity closes. onStart and onStop bracket network monitoring and
 * Crisp's chat-open state.
 */
package im.crisp.client.external;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import im.crisp.client.R;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.bus.Dispatcher;
import im.crisp.client.internal.network.NetworkUtil;
import im.crisp.client.internal.header.ChatContainerFragment;
import im.crisp.client.internal.serialization.ImeInsetsCallback;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.player.UiThread;

/**
 * Activity that hosts the chat fragment inside a bottom sheet.
 */
public final class ChatActivity extends AppCompatActivity {
    /**
     * Assigned only in setupBottomSheet, so expandBottomSheet depends on that method having run
     * first.
     */
    private BottomSheetBehavior<FrameLayout> bottomSheet;

    private void ensureConfigured() {
        Context context = getApplicationContext();
        SessionStore sessionStore = SessionStore.getInstance(context);

        if (sessionStore.getWebsiteId() == null) {
            Log.e("CRISP", "Crisp ChatBox SDK has not been configured yet. Please make sure to call Crisp.configure(String websiteID) first!");
            // finish only schedules closing, so onCreate still runs its remaining steps after
            // this.
            finish();
        }
    }

    private void expandBottomSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void addChatFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        ChatContainerFragment containerFragment = new ChatContainerFragment();
        fragmentTransaction.add(R.id.crisp_sdk_fragment_content_placeholder, containerFragment);
        fragmentTransaction.commit();
    }

    private void configureFromIntent(Intent intent) {
        Crisp.configure(this, CrispNotificationClient.getWebsite(intent));
        // Passing true adds a new chat fragment, because any previous one has already been removed
        // or never existed.
        processIntent(intent, true);
    }

    private void restartWithIntent(Intent intent) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_content_placeholder);

        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.remove(fragment);
            // Reconfiguring after the removal commits keeps the old fragment from still occupying
            // the placeholder when the new one is added.
            fragmentTransaction.runOnCommit(() -> {
                configureFromIntent(intent);
            });

            fragmentTransaction.commit();
        } else {
            configureFromIntent(intent);
        }
    }

    /**
     * The flag means "add the chat fragment". It is true on first creation and after a restart,
     * and false for onNewIntent.
     */
    private void processIntent(Intent intent, boolean savedInstanceState) {
        if (CrispNotificationClient.isCrispIntent(intent) && !CrispNotificationClient.isCurrentSession(this, intent)) {
            if (CrispNotificationClient.isSessionExist(this, intent)) {
                restartWithIntent(intent);
            } else {
                finish();
            }

            // Returning here skips the dispatcher request, which configureFromIntent triggers on
            // its own pass.
            return;
        }

        Dispatcher.requestInstance(true);

        if (savedInstanceState) {
            addChatFragment();
        }
    }

    public void setupBottomSheet() {
        bottomSheet = BottomSheetBehavior.from(findViewById(R.id.crisp_sdk_bottomsheet));
        // The sheet starts hidden and is expanded through a queued call, so it moves from hidden
        // to expanded.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        // With collapsing skipped, a downward drag goes straight to hidden, which the callback
        // turns into finish.
        bottomSheet.setSkipCollapsed(true);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                    // Zero animations stop a second exit transition after the sheet has already
                    // slid away.
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        UiThread.runDelayed(this::expandBottomSheet, 0L);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        ensureConfigured();
        Crisp.init(this);

        // The theme is applied after super.onCreate but before setContentView, so the layout
        // inflates with the no-action-bar style.
        super.onCreate(savedInstanceState);
        setTheme(ThemeHelper.getNoActionBarStyle(this));
        setContentView(R.layout.crisp_sdk_activity_chat);

        View crispOverlay = findViewById(R.id.crisp_sdk_overlay);
        ImeInsetsCallback insetsHandler = new ImeInsetsCallback(getWindow());
        // One ImeInsetsCallback handles both static insets and inset animations on the overlay.
        ViewCompat.setOnApplyWindowInsetsListener(crispOverlay, insetsHandler);
        ViewCompat.setWindowInsetsAnimationCallback(crispOverlay, insetsHandler);

        // On recreation the fragment manager restores the existing fragment, so a fragment is
        // added only when there is no saved state.
        processIntent(this.getIntent(), savedInstanceState == null);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        processIntent(intent, false);
    }

    @Override protected void onStart() {
        super.onStart();
        NetworkUtil.startMonitoring(getApplicationContext());
        Crisp.onChatStart(this);
    }

    @Override protected void onStop() {
        Crisp.handleStop(this);
        // Teardown mirrors onStart in reverse: the chat is marked closed first, then monitoring
        // stops, then super.onStop runs.
        NetworkUtil.stopMonitoring(getApplicationContext());
        super.onStop();
    }
}
