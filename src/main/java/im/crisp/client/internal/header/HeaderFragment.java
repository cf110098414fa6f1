/*
 * Builds and drives the chat screen's top bar. It has a chat/helpdesk toggle, a close button, and
 * one of three bodies: an operator strip, an opened strip with status and channel list, or
 * helpdesk text. It also has a web view bar with a back button and title. onCreateView binds the
 * views and paints them from stored settings through applyTheme, and refreshContent then picks the
 * body from the checked tab and the joined-session data held in SessionStore. A bus listener,
 * registered only between onResume and onPause, reruns refreshContent, applyTheme or
 * updateHelpdeskText as events arrive, while the parent switches modes through selectTab,
 * showTabs, openWebview, showWebview and hideHeader.
 */
package im.crisp.client.internal.header;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import im.crisp.client.R;
import im.crisp.client.internal.header2.ChannelsAdapter;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.smiley.NetworkEvent;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.decoration.SpacingItemDecoration;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.image.AvatarTarget;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.serialization.OperatorNames;
import im.crisp.client.internal.serialization.TileDrawable;
import im.crisp.client.internal.serialization.ThemeHelper.ChatStrings;
import im.crisp.client.internal.serialization.ThemeHelper.ThemeColor;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.ui.views.CrispSegmentedButton;
import im.crisp.client.internal.util.AvatarUrls;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.ResourceUtils;
import im.crisp.client.internal.player.UiThread;

import java.net.URL;
import java.util.List;
import java.util.Objects;

public final class HeaderFragment extends Fragment {

    /**
     * Inflated root; hideHeader hides the whole header through it, and showHeader brings it back.
     */
    private FrameLayout rootView;

    private FrameLayout headerBackground;

    private CrispSegmentedButton toggleButton;

    private MaterialButton chatButton;

    private MaterialButton helpdeskButton;

    private MaterialButton closeButton;

    private LinearLayout openedLayout;

    private RecyclerView openedRecycler;

    private TextView openedText;

    private View openedAvailability;

    private TextView openedStatus;

    private LinearLayout ongoingLayout;

    private ShapeableImageView operatorAvatar;

    /**
     * Glide target wrapping operatorAvatar; it is cleared and reset before each new avatar load,
     * so an earlier request cannot land over the new one.
     */
    private AvatarTarget avatarTarget;

    private View ongoingAvailability;

    private TextView ongoingNickname;

    private MaterialButton ongoingChannelsButton;

    private TextView helpdeskText;

    /**
     * While this container is visible, refreshContent returns early, so bus events cannot redraw
     * the tab bodies behind the web view bar.
     */
    private ViewGroup webviewContainer;

    private MaterialButton webviewBackButton;

    private TextView webviewTitle;

    /**
     * Static pixel size shared by every instance; zero means it has not been computed yet, which
     * onCreateView checks.
     */
    private static int avatarSize;

    private static int strokeWidth;

    /**
     * Bus listener; only four callbacks do work, and each posts to the UI thread and skips the
     * view work unless FragmentUtils.isActive reports this fragment active.
     */
    private final CrispBus.Listener eventListener = new CrispBus.Listener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onResumed() {
        }

        @Override
        public void onBackgrounded() {
        }

        @Override
        public void onSynced() {
        }

        @Override
        public void onKeyValueChanged(String key, String value) {
        }

        @Override
        public void onRefreshed() {
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onNetworkEvent(@NonNull NetworkEvent event) {
        }

        @Override
        public void onInitialized() {
        }

        @Override
        public void onPrepared() {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onMessageQueued(@NonNull ChatMessage message) {
        }

        @Override
        public void onMessageUpdated(@NonNull ChatMessage message) {
        }

        @Override
        public void onMessageSent(@NonNull ChatMessage message) {
        }

        @Override
        public void onMessageExpired(@NonNull ChatMessage message) {
        }

        @Override
        public void onMessageAdded(@NonNull ChatMessage message) {
            // Rebuilds the tab body from the current SessionStore data after a message arrives.
            UiThread.post(() -> {
                if (FragmentUtils.isActive(HeaderFragment.this)) {
                    refreshContent(requireContext());
                }
            });
        }

        @Override
        public void onMessageRead(@NonNull ChatMessage message) {
        }

        @Override
        public void onMessagesRead(@NonNull List<Long> ids) {
        }

        @Override
        public void onMessageRemoved(@NonNull ChatMessage message) {
        }

        @Override
        public void onChannelOption(@NonNull ContactChannel.ChannelOption channelOption) {
        }

        @Override
        public void onFileMessage(@NonNull FileMessage message) {
        }

        @Override
        public void onAnimationMessage(@NonNull AnimationMessage message) {
        }

        @Override
        public void onBucketUrlGenerated(@NonNull BucketUrlGeneratedEvent event) {
        }

        @Override
        public void onArticleSearched(@NonNull ArticleSearchedEvent searched) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(HeaderFragment.this)) {
                    // An empty result list selects the curated helpdesk wording, and one or more
                    // results select the results wording.
                    updateHelpdeskText(requireContext(), !searched.getResults().isEmpty());
                }
            });
        }

        @Override
        public void onChannelsChanged(@NonNull ArticleSearchedEvent.ChannelsChange channelsChange) {
        }

        @Override
        public void onArticleSuggested(@NonNull ArticleSuggestedEvent event) {
        }

        @Override
        public void onAnimationsListed(@NonNull AnimationsListedEvent event) {
        }

        @Override
        public void onUnreadCleared() {
        }

        @Override
        public void onPurged() {
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent event) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(HeaderFragment.this)) {
                    // Session-join data feeds the operator strip, status text and availability
                    // dots, so the body is redrawn.
                    refreshContent(requireContext());
                }
            });
        }

        @Override
        public void onSessionEvents(@NonNull List<ChannelList.Channel> channels) {
        }

        @Override
        public void onSettingsChanged(@NonNull SettingsEvent event) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(HeaderFragment.this)) {
                    // Reapplies colors, tile, tab labels, tab visibility and the channels button
                    // from the settings stored in SessionStore.
                    applyTheme(requireContext());
                }
            });
        }

        @Override
        public void onFlagChanged(boolean needsReload) {
        }

        @Override
        public void onError(@NonNull Throwable fault) {
        }
    };

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pixel sizes are computed once and shared by all instances
        if (avatarSize == 0 || strokeWidth == 0) {
            final Context context = requireContext();
            // 30 dp is the size requested for avatar images; the 2 dp value is the stroke of the
            // availability ring drawn in applyTheme.
            avatarSize = ResourceUtils.dpToPx(context, 30);
            strokeWidth = ResourceUtils.dpToPx(context, 2);
        }
        rootView = (FrameLayout) inflater.inflate(R.layout.crisp_sdk_fragment_header, container, false);
        headerBackground = rootView.findViewById(R.id.crisp_sdk_header_background);
        toggleButton = rootView.findViewById(R.id.crisp_sdk_header_toggle_button);
        chatButton = rootView.findViewById(R.id.crisp_sdk_header_chat_button);
        helpdeskButton = rootView.findViewById(R.id.crisp_sdk_header_helpdesk_button);
        // Chat is checked before any toggle listener exists, so this first selection notifies
        // nobody.
        toggleButton.check(R.id.crisp_sdk_header_chat_button);
        closeButton = rootView.findViewById(R.id.crisp_sdk_header_close_button);
        openedLayout = rootView.findViewById(R.id.crisp_sdk_header_opened);
        openedRecycler = rootView.findViewById(R.id.crisp_sdk_header_opened_recycler);
        // Adds a spacing of 9 between items of the opened strip's channel list.
        openedRecycler.addItemDecoration(new SpacingItemDecoration(9));
        openedText = rootView.findViewById(R.id.crisp_sdk_header_opened_text);
        openedAvailability = rootView.findViewById(R.id.crisp_sdk_header_opened_availability);
        openedStatus = rootView.findViewById(R.id.crisp_sdk_header_opened_status);
        ongoingLayout = rootView.findViewById(R.id.crisp_sdk_header_ongoing);
        operatorAvatar = rootView.findViewById(R.id.crisp_sdk_header_ongoing_operator_avatar);
        avatarTarget = new AvatarTarget(operatorAvatar);
        ongoingAvailability = rootView.findViewById(R.id.crisp_sdk_header_ongoing_availability);
        ongoingNickname = rootView.findViewById(R.id.crisp_sdk_header_ongoing_operator_nickname);
        ongoingChannelsButton = rootView.findViewById(R.id.crisp_sdk_header_ongoing_channels);
        helpdeskText = rootView.findViewById(R.id.crisp_sdk_header_helpdesk);
        webviewContainer = rootView.findViewById(R.id.crisp_sdk_header_webview);
        webviewBackButton = rootView.findViewById(R.id.crisp_sdk_header_webview_back);
        webviewTitle = rootView.findViewById(R.id.crisp_sdk_header_webview_title);
        // The theme runs before bindClickListeners, so any tab check applyTheme makes here reaches
        // no toggle listener.
        applyTheme(requireContext());
        bindClickListeners();
        return rootView;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void onPause() {
        // Removed before super.onPause so no event touches the views while paused; onResume adds
        // it back, giving one registration per resume.
        CrispBus.getInstance().removeListener(eventListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CrispBus.getInstance().addListener(eventListener);
    }

    private void bindClickListeners() {
        bindToggleListener();
        // Closing finishes the hosting activity; with no activity attached the tap does nothing.
        closeButton.setOnClickListener(view -> {
            final Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
        // Leaving the web view is signalled on the bus rather than handled in this fragment.
        webviewBackButton.setOnClickListener(view ->
                CrispBus.getInstance().onResume()
        );
    }

    private void bindChannelsListener(@NonNull final List<ChannelList.Channel> channels) {
        // Each call replaces the previous click listener, capturing the channel list from the
        // settings of that applyTheme run; a tap dispatches that list on the bus.
        ongoingChannelsButton.setOnClickListener(view ->
                CrispBus.getInstance().dispatchEvents(channels)
        );
    }

    private void clearChannelsListener() {
        ongoingChannelsButton.setOnClickListener(null);
    }

    /**
     * The toggle listener is removed while the tab is checked in code, so a programmatic selection
     * does not call back into ChatContainerFragment.openChat/openHelpdesk and loop. It is rebound
     * afterwards so user taps work again.
     */
    void selectTab(@NonNull HeaderTab tab) {
        if (FragmentUtils.isActive(this)) {
            clearToggleListener();

            switch (tab) {
                case CHAT:
                    toggleButton.check(R.id.crisp_sdk_header_chat_button);
                    break;
                case HELPDESK:
                    toggleButton.check(R.id.crisp_sdk_header_helpdesk_button);
                    break;
            }

            bindToggleListener();
            // Redraws the body for the newly checked tab; this still does nothing while the web
            // view container is visible.
            refreshContent(requireContext());
        }
    }

    /**
     * Only the parent ChatContainerFragment is told about user tab changes; a header hosted anywhere else
     * ignores them.
     */
    private void bindToggleListener() {
        // The callback receives the id of the checked button, and only the chat and helpdesk ids
        // are acted on.
        toggleButton.setOnButtonCheckedListener(id -> {
            final Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof ChatContainerFragment) {
                if (id == R.id.crisp_sdk_header_chat_button) {
                    ((ChatContainerFragment) parentFragment).openChat(false);
                } else if (id == R.id.crisp_sdk_header_helpdesk_button) {
                    ((ChatContainerFragment) parentFragment).openHelpdesk(false);
                }
            }
        });
    }

    private void clearToggleListener() {
        toggleButton.setOnButtonCheckedListener(null);
    }

    /**
     * Without the last-activity preference the status is plain online or away. With it, an
     * available operator shows the time of the last operator activity when one is known (else
     * online), and otherwise the status is away.
     */
    private String resolveStatusText(Context context, @NonNull SessionJoinedEvent eventState, boolean preferLastActive) {
        final boolean isOperatorAvailable = eventState.isUsersAvailable();

        if (!preferLastActive) {
            return isOperatorAvailable ? ChatStrings.getOnlineStatusText(context) : ChatStrings.getAwayStatusText(context);
        }

        final Operator latestOperator = eventState.getLatestOperator();
        // Checked before the final ternary so getTimestamp is only reached when an operator
        // exists.
        if (isOperatorAvailable && latestOperator == null) {
            return ChatStrings.getOnlineStatusText(context);
        }

        // Example: with preferLastActive true, users available and an operator present, the text
        // is last-seen with that operator's timestamp; with users unavailable it is away whatever
        // the operator.
        return isOperatorAvailable
                ? ChatStrings.getLastSeenStatusText(context, latestOperator.getTimestamp())
                : ChatStrings.getAwayStatusText(context);
    }

    private void refreshContent(@NonNull final Context context) {
        final SessionStore state = SessionStore.getInstance(context);
        final SettingsEvent event = state.getSettingsEvent();
        final SessionJoinedEvent eventState = state.getSessionJoinedEvent();

        // Nothing is drawn while the web view bar is shown or before both settings and
        // session-join data are stored; the previous body stays as it is.
        if (webviewContainer.getVisibility() == View.VISIBLE || event == null || eventState == null) {
            return;
        }

        // Only the two known tab ids are handled; with any other checked id the bodies are left
        // unchanged.
        final int checkedButtonId = toggleButton.getCheckedButtonId();
        if (checkedButtonId == R.id.crisp_sdk_header_chat_button) {
            final Operator operator = eventState.getLatestOperator();

            // A latest operator selects the operator strip; without one the opened strip with
            // status and channels is shown.
            if (operator != null) {
                final boolean isIdentityHidden = operator.isIdentityHidden();
                String nickname = operator.getNickname();
                // A hidden identity keeps the raw nickname, falling back to the website name when
                // it is null; otherwise the text combines the website name with the operator's
                // first name.
                if (isIdentityHidden) {
                    if (nickname == null) {
                        nickname = event.website;
                    }
                } else {
                    nickname = ChatStrings.getOngoingFromText(context, event.website, OperatorNames.getFirstName(context, nickname));
                }
                ongoingNickname.setText(nickname);

                final URL operatorAvatarUrl = operator.getAvatar();
                // The operator's own avatar URL, if any, is passed only as a cache identifier; the
                // URL actually loaded is built by AvatarUrls.
                String cacheIdentifier = operatorAvatarUrl != null ? operatorAvatarUrl.toExternalForm() : null;

                // A hidden identity loads the website avatar keyed by website id; a visible
                // operator must have a user id, or requireNonNull throws.
                String avatarUrl = isIdentityHidden
                        ? AvatarUrls.build(AvatarUrls.AvatarSource.WEBSITE, eventState.getWebsiteId(), cacheIdentifier, avatarSize)
                        : AvatarUrls.build(AvatarUrls.AvatarSource.OPERATOR, Objects.requireNonNull(operator.getUserId()), cacheIdentifier, avatarSize);

                final RequestManager glide = Glide.with(context);
                // Cancels any earlier load into the shared target and resets it before starting
                // the new one.
                glide.clear(avatarTarget);
                avatarTarget.reset();

                ongoingLayout.setVisibility(View.VISIBLE);
                openedLayout.setVisibility(View.GONE);
                // The image is circle-cropped and loaded only after the operator strip is made
                // visible.
                glide.load(avatarUrl)
                        .circleCrop()
                        .into(avatarTarget);
            } else {
                openedLayout.setVisibility(View.VISIBLE);
                ongoingLayout.setVisibility(View.GONE);
                // The status wording follows the showLastActivity setting, resolved by
                // resolveStatusText.
                openedStatus.setText(resolveStatusText(context, eventState, event.settings.showLastActivity));
                // A new adapter is built on every refresh from the session's channels.
                final ChannelsAdapter channelsAdapter = new ChannelsAdapter(eventState.getChannels());
                openedRecycler.setAdapter(channelsAdapter);
            }

            // Both availability dots track the same flag, whichever strip is visible.
            boolean isOperatorAvailable = eventState.isUsersAvailable();
            openedAvailability.setVisibility(isOperatorAvailable ? View.VISIBLE : View.GONE);
            ongoingAvailability.setVisibility(isOperatorAvailable ? View.VISIBLE : View.GONE);
            helpdeskText.setVisibility(View.GONE);
        } else if (checkedButtonId == R.id.crisp_sdk_header_helpdesk_button) {
            // The helpdesk tab hides both chat strips; its text is set separately by
            // updateHelpdeskText.
            helpdeskText.setVisibility(View.VISIBLE);
            openedLayout.setVisibility(View.GONE);
            ongoingLayout.setVisibility(View.GONE);
        }
    }

    private void updateHelpdeskText(@NonNull final Context context, boolean hasResults) {
        // Example: zero search results give hasResults false and the curated text; any results
        // give the results text.
        final String helpdeskText = hasResults !=
                true ? ChatStrings.getHelpdeskCuratedText(context) : ChatStrings.getHelpdeskResultsText(context);
        this.helpdeskText.setText(helpdeskText);
    }

    /**
     * The container is hidden before selectTab, so the refreshContent it triggers is not stopped
     * by the visible web view check.
     */
    void showTabs(HeaderTab tab) {
        toggleButton.setVisibility(View.VISIBLE);
        webviewContainer.setVisibility(View.GONE);

        selectTab(tab);
        showHeader();
    }

    void openWebview(String title) {
        showWebviewWithTitle(title);
    }

    /**
     * A null title leaves the title the bar showed last.
     */
    void showWebview() {
        showWebviewWithTitle(null);
    }

    /**
     * Hides every tab body and the toggle so only the web view bar remains; refreshContent stays
     * idle until showTabs hides the container again.
     */
    private void showWebviewWithTitle(String title) {
        openedLayout.setVisibility(View.GONE);
        ongoingLayout.setVisibility(View.GONE);
        helpdeskText.setVisibility(View.GONE);

        if (title != null) {
            webviewTitle.setText(title);
        }

        webviewContainer.setVisibility(View.VISIBLE);
        toggleButton.setVisibility(View.GONE);

        showHeader();
    }

    /**
     * Hides the whole header; showTabs and both web view methods make it visible again.
     */
    void hideHeader() {
        rootView.setVisibility(View.GONE);
    }

    private void showHeader() {
        rootView.setVisibility(View.VISIBLE);
    }

    private void applyTheme(@NonNull final Context context) {
        // Without stored settings nothing is themed, and the views keep their layout defaults.
        final SettingsEvent event = SessionStore.getInstance(context).getSettingsEvent();
        if (event == null) {
            return;
        }

        final ThemeColor themeColor = ThemeColor.getThemeColor();
        final int primaryColor = themeColor.getRegular(context);
        final int primaryShade700Color = themeColor.getShade700(context);
        final int primaryReverseColor = themeColor.getReverse(context);
        final ColorStateList reverseTintList = ColorUtils.toColorStateList(primaryReverseColor);

        // mutate gives this view its own background state, so recoloring does not affect other
        // views using the same drawable resource.
        final LayerDrawable layerDrawable = (LayerDrawable) headerBackground.getBackground().mutate();
        final GradientDrawable colorDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.crisp_sdk_header_background_color);
        colorDrawable.setColor(primaryColor);

        // The background tile is looked up by name; the "default" scheme has no tile
        Drawable tileDrawable;
        final String scheme = event.settings.tile;
        int tileResId = 0;
        if (scheme != null) {
            // Example: a scheme "a-b" is looked up as crisp_sdk_tile_a_b; a name with no drawable
            // yields id 0 and a transparent tile layer.
            final String fixedScheme = scheme.replace('-', '_');
            tileResId = ResourceUtils.getDrawableId(context, "crisp_sdk_tile_" + fixedScheme);
        }
        if ("default".equals(scheme) || tileResId == 0) {
            tileDrawable = new ColorDrawable(Color.TRANSPARENT);
        } else {
            tileDrawable = ContextCompat.getDrawable(context, tileResId);
            // The tile is wrapped so it repeats across the header area.
            tileDrawable = new TileDrawable(context, tileDrawable, Shader.TileMode.REPEAT);
        }

        layerDrawable.setDrawableByLayerId(R.id.crisp_sdk_header_background_tile, tileDrawable);

        closeButton.setIconTint(reverseTintList);

        // Both tab buttons share this background tint and use the reverse color for their icons
        // and text.
        final ColorStateList backgroundTintList = ThemeColor.getSegmentedHeaderBackgroundColor(context);
        final String chatLabel = ChatStrings.getChatModeLabel(context);
        final String helpdeskLabel = ChatStrings.getHelpdeskModeLabel(context);

        chatButton.setBackgroundTintList(backgroundTintList);
        chatButton.setIconTint(reverseTintList);
        chatButton.setTextColor(primaryReverseColor);
        chatButton.setText(chatLabel);

        helpdeskButton.setBackgroundTintList(backgroundTintList);
        helpdeskButton.setIconTint(reverseTintList);
        helpdeskButton.setTextColor(primaryReverseColor);
        helpdeskButton.setText(helpdeskLabel);

        // When helpdesk is off, chat is forced on; on runs triggered by settings events the toggle
        // listener is already bound, so this check can reach the parent's openChat.
        boolean isHelpdeskEnabled = event.isHelpdeskEnabled();
        helpdeskButton.setVisibility(isHelpdeskEnabled ? View.VISIBLE : View.GONE);
        if (!isHelpdeskEnabled) {
            toggleButton.check(R.id.crisp_sdk_header_chat_button);
        }

        // This runs after the helpdesk block, so if both tabs are disabled the helpdesk check made
        // here is the one that stays.
        boolean isChatHidden = !event.isChatSupported();
        chatButton.setVisibility(isChatHidden ? View.GONE : View.VISIBLE);
        if (isChatHidden) {
            toggleButton.check(R.id.crisp_sdk_header_helpdesk_button);
        }

        final String openedTextString = ChatStrings.getChannelsLabel(context);
        openedText.setText(openedTextString);
        openedText.setTextColor(primaryReverseColor);
        openedStatus.setTextColor(primaryReverseColor);
        GradientDrawable ongoingAvailabilityDrawable = (GradientDrawable) ongoingAvailability.getBackground();
        // Draws a ring in the primary color around the ongoing availability dot, using the 2 dp
        // stroke width.
        ongoingAvailabilityDrawable.setStroke(strokeWidth, primaryColor);

        ongoingNickname.setTextColor(primaryReverseColor);
        final List<ChannelList.Channel> channels = event.channels.getChannels();
        // With no channels the button is hidden and its listener dropped, so a hidden button keeps
        // no old list.
        if (channels.isEmpty()) {
            ongoingChannelsButton.setVisibility(View.GONE);
            clearChannelsListener();
        } else {
            final String channelsTooltip = ChatStrings.getChannelsLabel(context);
            TooltipCompat.setTooltipText(ongoingChannelsButton, channelsTooltip);
            ongoingChannelsButton.setContentDescription(channelsTooltip);
            ongoingChannelsButton.setIconTint(reverseTintList);
            ongoingChannelsButton.setVisibility(View.VISIBLE);
            bindChannelsListener(channels);
        }

        helpdeskText.setTextColor(primaryReverseColor);

        // The back button's background uses the 700 shade, while its icon and the title use the
        // reverse color.
        webviewBackButton.setBackgroundTintList(ColorUtils.toColorStateList(primaryShade700Color));
        webviewBackButton.setIconTint(reverseTintList);
        webviewTitle.setTextColor(primaryReverseColor);
    }

    /**
     * Tabs that selectTab and showTabs can check on the toggle.
     */
    public enum HeaderTab {
        CHAT,
        HELPDESK
    }
}
