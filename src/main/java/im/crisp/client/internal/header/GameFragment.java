/*
 * Plays a web page game in a JavaScript-enabled WebView and shows a themed stop button on top.
 * Pressing stop and pressing system back both publish onResume on the CrispBus, and what leaving
 * the game means is decided by the bus listeners. While the fragment is resumed it listens on the
 * bus, but it reacts only to settings changes, which re-theme the button on the UI thread. The
 * back callback follows the fragment's lifecycle from onCreate to onDestroy.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.UiThread;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.smiley.NetworkEvent;

import java.util.List;

public final class GameFragment extends Fragment {

    /**
     * This fixed address is loaded every time the view is created; no other page is ever requested
     * here.
     */
    static final String GAME_URL = "https://game.example/";

    /**
     * The callback is enabled from construction. While this fragment is at least started, it takes
     * the back press ahead of the activity's default handling, which would otherwise pop or
     * finish.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            CrispBus.getInstance().onResume();
        }
    };
    /**
     * Only onSettingsChanged does any work. The remaining overrides are empty bodies that satisfy
     * the listener interface.
     */
    private final CrispBus.Listener eventListener = new CrispBus.Listener() {
        @Override
        public void onSettingsChanged(SettingsEvent settingsEvent) {
            // The work is posted to the UI thread because it touches views. By the time the post
            // runs, the fragment may have detached, and requireContext would then throw; the
            // attach check guards against that.
            UiThread.post(() -> {
                if (FragmentUtils.isAttached(GameFragment.this)) {
                    applyTheme(requireContext());
                }
            });
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onSynced() {

        }

        @Override
        public void onInitialized() {

        }

        @Override
        public void onConnected() {

        }

        @Override
        public void onSessionJoined(SessionJoinedEvent event) {

        }

        @Override
        public void onResumed() {

        }

        @Override
        public void onSessionEvents(List<ChannelList.Channel> channels) {

        }

        @Override
        public void onRefreshed() {

        }

        @Override
        public void onRefresh() {

        }

        @Override
        public void onLoadingChanged(boolean loading) {

        }

        @Override
        public void onPurged() {

        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onBackgrounded() {

        }

        @Override
        public void onMessageQueued(ChatMessage chatMessage) {

        }

        @Override
        public void onMessageAdded(ChatMessage chatMessage) {

        }

        @Override
        public void onMessageRemoved(ChatMessage chatMessage) {

        }

        @Override
        public void onMessageUpdated(ChatMessage chatMessage) {

        }

        @Override
        public void onMessageSent(ChatMessage chatMessage) {

        }

        @Override
        public void onMessageExpired(ChatMessage chatMessage) {

        }

        @Override
        public void onMessageRead(ChatMessage chatMessage) {

        }

        @Override
        public void onMessagesRead(List<Long> fingerprints) {

        }

        @Override
        public void onUnreadCleared() {

        }

        @Override
        public void onFlagChanged(boolean unsafe) {

        }

        @Override
        public void onChannelOption(ContactChannel.ChannelOption option) {

        }

        @Override
        public void onChannelsChanged(ArticleSearchedEvent.ChannelsChange channelsChange) {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onError(Throwable t) {

        }

        @Override
        public void onKeyValueChanged(String table, String key) {

        }

        @Override
        public void onAnimationsListed(AnimationsListedEvent event) {

        }

        @Override
        public void onBucketUrlGenerated(BucketUrlGeneratedEvent event) {

        }

        @Override
        public void onAnimationMessage(AnimationMessage message) {

        }

        @Override
        public void onNetworkEvent(NetworkEvent networkEvent) {

        }

        @Override
        public void onFileMessage(FileMessage message) {

        }

        @Override
        public void onArticleSearched(ArticleSearchedEvent event) {

        }

        @Override
        public void onArticleSuggested(ArticleSuggestedEvent event) {

        }
    };
    /**
     * Both views are assigned in onCreateView and are used only after that point.
     */
    private WebView webView;
    private MaterialButton stopButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Create the view
        View root = inflater.inflate(R.layout.crisp_sdk_fragment_chat_game, container, false);

        // Configure views
        webView = root.findViewById(R.id.crisp_sdk_chat_game_web);
        webView.getSettings().setJavaScriptEnabled(true);

        // Configure views
        stopButton = root.findViewById(R.id.crisp_sdk_chat_game_stop);
        // This must run after stopButton is looked up, because applyTheme dereferences it.
        applyTheme(requireContext());

        // Configure behaviour
        setupStopButton();
        loadGame();

        return root;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handle back
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // Passing this as the LifecycleOwner makes the dispatcher enable the callback only while
        // the fragment is started and drop it when the fragment is destroyed.
        dispatcher.addCallback(this, backCallback);
    }

    @Override
    public void onDestroy() {
        // The explicit removal detaches the callback even before the lifecycle-driven cleanup
        // runs.
        backCallback.remove();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The listener is registered only between onResume and onPause. A settings change that
        // arrives while the fragment is paused is not applied until the next onCreateView.
        CrispBus.getInstance().removeListener(eventListener);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        CrispBus.getInstance().addListener(eventListener);
    }

    private void setupStopButton() {
        // This does the same as the back callback, so both exits go through one bus event.
        stopButton.setOnClickListener(v -> CrispBus.getInstance().onResume());
    }

    private void loadGame() {
        webView.loadUrl(GAME_URL);
    }

    /**
     * Reads the current theme on every call, so each settings event reapplies the latest colors
     * and the localized stop label.
     */
    private void applyTheme(@NonNull Context context) {
        // Process theme colors
        ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();

        // Parse relevant information
        int themeColorRegular = themeColor.getRegular(context);
        int themeColorReverse = themeColor.getReverse(context);
        String stopText = ThemeHelper.ChatStrings.getGameStopControl(context);

        // Apply colors and strings
        stopButton.setBackgroundTintList(ColorUtils.toColorStateList(themeColorRegular));
        stopButton.setTextColor(themeColorReverse);
        stopButton.setText(stopText);
    }
}
