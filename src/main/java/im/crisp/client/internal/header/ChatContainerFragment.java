/*
 * Hosts the chat screen: it inflates a layout with header, content, channels, media and feedback
 * placeholders, and on first creation adds a header, a hidden helpdesk and a visible chat child
 * fragment. Bus events arrive through one listener that is attached only between onResume and
 * onPause. Most callbacks post to the UI thread and check that the fragment is still active before
 * they switch the content between chat and helpdesk or add and remove side panels. A loading
 * dialog is shown in the parent fragment manager when the view is created and is dismissed once a
 * session is joined. A retryable error replaces it with a startup error dialog under the same tag.
 */
package im.crisp.client.internal.header;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.crisp.client.R;
import im.crisp.client.external.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.dialog.GalleryDialog;
import im.crisp.client.internal.dialog.InfoDialog;
import im.crisp.client.internal.dialog.LoadingDialog;
import im.crisp.client.internal.dialog.StartupErrorDialog;
import im.crisp.client.internal.exception.RetryTask;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.PermissionChecker;
import im.crisp.client.internal.player.UiThread;
import im.crisp.client.internal.serialization.ClientInfo;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.smiley.NetworkEvent;

import java.util.List;

public final class ChatContainerFragment extends Fragment {

    /**
     * Tags used to find the children again. The header, chat and helpdesk tags must match the ones
     * given in addInitialFragments, or openChat and openHelpdeskWith find nothing and only commit
     * empty or partial transactions.
     */
    private static final String HEADER_TAG = "im.crisp.client.header";
    private static final String CHAT_TAG = "im.crisp.client.chat";
    private static final String HELPDESK_TAG = "im.crisp.client.helpdesk";
    private static final String GALLERY_TAG = "im.crisp.client.gallery";
    /**
     * Shared by the loading dialog and the startup error dialog in the parent manager, so
     * removeDialog and dismissDialog act on whichever of the two holds the tag at the time.
     */
    private static final String DIALOG_TAG = "im.crisp.client.dialog";

    /**
     * Assigned in onCreateView. The show and hide methods and their commit callbacks set
     * visibility on these, so they need the view to have been created first.
     */
    private FrameLayout mediaPlaceholder;
    private FrameLayout channelsPlaceholder;
    private FrameLayout feedbackPlaceholder;

    /**
     * Zero means no theme has been recorded yet. applyThemeChange stores the first value it
     * resolves and compares every later value against it.
     */
    @StyleRes private int themeId = 0;

    /**
     * Most callbacks post their work so it runs on the UI thread, and they repeat the isActive
     * check inside the posted block because the fragment may have lost its view or host between
     * posting and running. Callbacks with empty bodies ignore their events.
     */
    private final CrispBus.Listener chatListener = new CrispBus.Listener() {

        @Override
        public void onRefresh() {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    hideChannels();
                }
            });
        }

        @Override
        public void onResumed() {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    openChat(true);
                }
            });
        }

        @Override
        public void onSynced() {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    requestNotificationPermission();
                }
            });
        }

        @Override
        public void onRefreshed() {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    openChat(true);
                }
            });
        }

        @Override
        public void onPurged() {
            // Runs without posting and only acts when the host is ChatActivity. It starts a fresh
            // session, passing true, and then finishes the current activity. Under any other host
            // the event is dropped.
            Activity activity = getActivity();
            if (activity instanceof ChatActivity) {
                Crisp.startSession(activity, true);
                activity.finish();
            }
        }

        @Override
        public void onPrepared() {
            // No isActive check is needed here, because dismissGallery performs its own.
            UiThread.post(ChatContainerFragment.this::dismissGallery);
        }

        @Override
        public void onInitialized() {
        }

        @Override
        public void onConnected() {
        }

        @Override
        public void onUnreadCleared() {
        }

        @Override
        public void onBackgrounded() {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    openGame();
                }
            });
        }

        @Override
        public void onStopped() {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    openHelpdesk(true);
                }
            });
        }

        @Override
        public void onError(Throwable throwable) {
            // Only RetryTask errors are shown to the user, and other throwables are ignored here.
            // showConfirmation checks that the fragment is active, so the posted lambda does not.
            if (throwable instanceof RetryTask) {
                UiThread.post(
                        () -> showConfirmation(((RetryTask) throwable).getRetryAction()));
            }
        }

        @Override
        public void onAnimationMessage(AnimationMessage message) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    hideMedia();
                }
            });
        }

        @Override
        public void onNetworkEvent(NetworkEvent event) {
            // Treated like an animation message: any media panel is removed and its placeholder
            // hidden.
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    hideMedia();
                }
            });
        }

        @Override
        public void onFlagChanged(boolean success) {
            // Toggles the feedback panel on each call, whatever the flag says. If a panel is
            // present it is removed, and if the placeholder is empty a new one is added.
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    refreshFeedback();
                }
            });
        }

        @Override
        public void onSessionJoined(SessionJoinedEvent event) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    // The container view may already be gone. In that case the loading dialog is
                    // left alone and the visibility step is skipped, while the storage and
                    // push-token steps still run.
                    View container = getView();
                    if (container != null) {
                        dismissDialog();
                        container.setVisibility(View.VISIBLE);
                    }
                    // When the joined session reports storage as disabled, the feedback panel is
                    // removed.
                    if (event.getStorage().isStorageDisabled()) {
                        hideFeedback();
                    }
                    registerPushToken();
                }
            });
        }

        @Override
        public void onSettingsChanged(SettingsEvent event) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    applyThemeChange();
                }
            });
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSessionEvents(List<ChannelList.Channel> channels) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    // The list is only used when no channels fragment exists yet. If one is
                    // already present, its placeholder is made visible again and this new list is
                    // not passed to it.
                    showChannels(channels);
                }
            });
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onMessageAdded(ChatMessage chatMessage) {
        }

        @Override
        public void onMessageSent(ChatMessage chatMessage) {
        }

        @Override
        public void onMessageUpdated(ChatMessage chatMessage) {
        }

        @Override
        public void onMessageRemoved(ChatMessage chatMessage) {
        }

        @Override
        public void onMessageExpired(ChatMessage chatMessage) {
        }

        @Override
        public void onMessageQueued(ChatMessage chatMessage) {
        }

        @Override
        public void onMessageRead(ChatMessage chatMessage) {
        }

        @Override
        public void onMessagesRead(List<Long> success) {
        }

        @Override
        public void onChannelOption(ContactChannel.ChannelOption message) {
        }

        @Override
        public void onBucketUrlGenerated(BucketUrlGeneratedEvent event) {
        }

        @Override
        public void onArticleSearched(ArticleSearchedEvent event) {
        }

        @Override
        public void onChannelsChanged(ArticleSearchedEvent.ChannelsChange changes) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    openHelpdesk(changes);
                }
            });
        }

        @Override
        public void onArticleSuggested(ArticleSuggestedEvent suggestions) {
        }

        @Override
        public void onAnimationsListed(AnimationsListedEvent content) {
        }

        @Override
        public void onFileMessage(FileMessage event) {
            // showGallery checks isActive itself. A file message that arrives while a gallery is
            // already open is ignored there.
            UiThread.post(() -> showGallery(event));
        }

        @Override
        public void onKeyValueChanged(String articleId, String articleUrl) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    // A call with both values non-null takes the web view branch of openChat, and
                    // one with only a URL takes the game branch.
                    openChat(articleId, articleUrl);
                }
            });
        }

        @Override
        public void onLoadingChanged(boolean animations) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                    // Toggles the media panel on each call, the same way onFlagChanged toggles
                    // feedback.
                    refreshMedia();
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View layout = inflater.inflate(R.layout.crisp_sdk_fragment_content, container, false);
        channelsPlaceholder = layout.findViewById(R.id.crisp_sdk_fragment_channels_placeholder);
        mediaPlaceholder = layout.findViewById(R.id.crisp_sdk_fragment_media_placeholder);
        feedbackPlaceholder = layout.findViewById(R.id.crisp_sdk_fragment_feedback_placeholder);

        FloatingActionButton debugInfo = layout.findViewById(R.id.crisp_sdk_fab_debug);
        // The debug button starts hidden. Its click opens an info dialog in the parent manager,
        // and only while this fragment is active.
        debugInfo.setVisibility(View.GONE);
        debugInfo.setOnClickListener(v -> {
            if (FragmentUtils.isActive(ChatContainerFragment.this)) {
                InfoDialog.newInstance().show(getParentFragmentManager(), null);
            }
        });


        // Children are added only on first creation. After a restore, the child manager re-creates
        // them from saved state, and adding them again would duplicate the header, chat and
        // helpdesk.
        if (savedInstanceState == null) {
            addInitialFragments();
        }

        // On a fresh instance themeId is 0, so this call only records the current theme and never
        // recreates the activity.
        applyThemeChange();
        // Runs on every view creation. removeDialog clears any dialog restored under DIALOG_TAG
        // first, so a new loading dialog replaces it instead of stacking on top.
        showDialog();

        return layout;
    }

    @Override
    public void onDetach() {
        // Paired with the register call in onAttach, so the checker keeps no reference to this
        // fragment once it is detached.
        PermissionChecker.getInstance().unregister(this);
        super.onDetach();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        PermissionChecker.getInstance().register(this);
    }

    @Override
    public void onPause() {
        // Paired with addListener in onResume, so bus events are only handled while the fragment
        // is resumed. Events sent while it is paused are not queued here.
        CrispBus.getInstance().removeListener(chatListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CrispBus.getInstance().addListener(chatListener);
    }

    /**
     * Passes no article id, a URL and withHeader false, which selects the URL-only branch of
     * openChat: the chat shows its game view and the header is hidden.
     */
    void openGame() {
        openChat(false, null, "https://game.example/");
    }

    /**
     * Uses the child manager, where showGallery adds the dialog. It does nothing once state is
     * saved, because dismissing a DialogFragment commits a transaction, and committing after
     * onSaveInstanceState throws IllegalStateException.
     */
    private void dismissGallery() {
        if (FragmentUtils.isActive(this)) {
            FragmentManager fm = getChildFragmentManager();
            if (!fm.isStateSaved()) {
                Fragment oldDialog = fm.findFragmentByTag(GALLERY_TAG);
                if (oldDialog instanceof GalleryDialog) {
                    ((GalleryDialog) oldDialog).dismiss();
                }
            }
        }
    }

    /**
     * Looks in the parent manager, where showDialog put the loading dialog. Only a LoadingDialog
     * is dismissed, so a startup error dialog under the same tag stays open.
     */
    private void dismissDialog() {
        if (isAdded()) {
            FragmentManager fm = getParentFragmentManager();
            if (!fm.isStateSaved()) {
                Fragment oldDialog = fm.findFragmentByTag(DIALOG_TAG);
                if (oldDialog instanceof LoadingDialog) {
                    ((DialogFragment)oldDialog).dismiss();
                }
            }
        }
    }

    /**
     * When a channels fragment exists, it is removed, and the placeholder is hidden only after the
     * theme's short motion duration has passed since the commit. With no fragment, the placeholder
     * is hidden at once. Nothing happens while state is saved.
     */
    private void hideChannels() {
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            final Fragment oldChannels =
                    fm.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder);
            if (oldChannels != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(oldChannels);
                transaction.runOnCommit(() -> {
                    TypedArray typedArray =
                            channelsPlaceholder.getContext().getTheme().obtainStyledAttributes(
                                    new int[] { com.google.android.material.R.attr.motionDurationShort3 });
                    // Falls back to 150 ms when the theme does not define the attribute.
                    int duration = typedArray.getInt(0, 150);
                    // A TypedArray from obtainStyledAttributes must be recycled once read.
                    typedArray.recycle();
                    channelsPlaceholder.postDelayed(
                            () -> channelsPlaceholder.setVisibility(View.GONE),
                            duration);
                });
                transaction.commit();
            } else {
                channelsPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same pattern as hideChannels for the feedback panel, but it reads motionDurationShort4 with
     * a 200 ms fallback.
     */
    private void hideFeedback() {
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            final Fragment oldFeedback =
                    fm.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder);
            if (oldFeedback != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(oldFeedback);
                transaction.runOnCommit(() -> {
                    TypedArray typedArray =
                            feedbackPlaceholder.getContext().getTheme().obtainStyledAttributes(
                                    new int[] { com.google.android.material.R.attr.motionDurationShort4 });
                    int duration = typedArray.getInt(0, 200);
                    typedArray.recycle();
                    feedbackPlaceholder.postDelayed(
                            () -> feedbackPlaceholder.setVisibility(View.GONE),
                            duration);
                });
                transaction.commit();
            } else {
                feedbackPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same pattern again for the media panel, also using motionDurationShort4 with a 200 ms
     * fallback.
     */
    private void hideMedia() {
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            final Fragment oldMedia =
                    fm.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder);
            if (oldMedia != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.remove(oldMedia);
                transaction.runOnCommit(() -> {
                    TypedArray typedArray =
                            mediaPlaceholder.getContext().getTheme().obtainStyledAttributes(new int[] {
                                    com.google.android.material.R.attr.motionDurationShort4
                            });
                    int duration = typedArray.getInt(0, 200);
                    typedArray.recycle();
                    mediaPlaceholder.postDelayed(
                            () -> mediaPlaceholder.setVisibility(View.GONE),
                            duration);
                });
                transaction.commit();
            } else {
                mediaPlaceholder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Header, helpdesk and chat are added in a single transaction. Helpdesk and chat share the
     * content placeholder: the helpdesk is hidden on add, so chat is the first content shown.
     * openChat and openHelpdeskWith later swap them with show and hide rather than replace.
     */
    private void addInitialFragments() {
        if (FragmentUtils.isActive(this)) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.crisp_sdk_fragment_header_placeholder, new HeaderFragment(), HEADER_TAG);
            HelpdeskFragment helpdeskFragment = new HelpdeskFragment();
            transaction.add(R.id.crisp_sdk_fragment_content_placeholder, helpdeskFragment, HELPDESK_TAG).hide(helpdeskFragment);
            transaction.add(R.id.crisp_sdk_fragment_content_placeholder, new ChatFragment(), CHAT_TAG);
            transaction.commit();
        }
    }

    /**
     * Shown means a fragment occupies the placeholder, whatever the placeholder's visibility.
     * After a removal commits, this returns false even while the delayed hide is still pending.
     */
    private boolean isFeedbackShown() {
        FragmentManager fm = getChildFragmentManager();
        return  fm.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder) != null;
    }

    private boolean isMediaShown() {
        FragmentManager fm = getChildFragmentManager();
        return fm.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder) != null;
    }

    /**
     * With withHeader true, openHelpdeskWith shows the helpdesk list and the helpdesk header tab.
     */
    void openHelpdesk(boolean withHeader) {
        openHelpdeskWith(withHeader, null);
    }

    /**
     * Removes the current dialog under DIALOG_TAG, if there is one, and commits with
     * addToBackStack(null) even when nothing was removed. It has no isStateSaved check of its own.
     */
    private void removeDialog(@NonNull final FragmentManager fm) {
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fm.findFragmentByTag(DIALOG_TAG);
        if (fragment != null) transaction.remove(fragment);
        transaction.addToBackStack(null).commit();
    }

    private void refreshFeedback() {
        if (isFeedbackShown()) {
            hideFeedback();
        } else {
            showFeedback();
        }
    }

    private void refreshMedia() {
        if (isMediaShown()) {
            hideMedia();
        } else {
            showMedia();
        }
    }

    /**
     * Example: the first call stores theme A. A later call that resolves B under ChatActivity
     * dismisses the loading dialog and recreates the activity, and the recreated fragment is a new
     * instance starting again from 0. If the call resolves A again, only setupBottomSheet runs.
     * Hosts other than ChatActivity are ignored after the first call.
     */
    private void applyThemeChange() {
        Context ctx = requireContext();
        if (themeId == 0) {
            themeId = ThemeHelper.getNoActionBarStyle(ctx);
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof ChatActivity) {
                int newThemeResId = ThemeHelper.getNoActionBarStyle(ctx);

                if (newThemeResId != themeId) {
                    dismissDialog();
                    activity.recreate();
                } else {
                    ((ChatActivity)activity).setupBottomSheet();
                }
            }
        }
    }

    /**
     * Notifications are enabled with the website identifiers only when the session store holds a
     * settings event.
     */
    private void registerPushToken() {
        Context ctx = requireContext();
        SessionStore sessionStore = SessionStore.getInstance(ctx);
        SettingsEvent settingsEvent = sessionStore.getSettingsEvent();
        if (settingsEvent != null) {
            CrispNotificationClient.enableNotifications(ctx, settingsEvent.getWebsiteId(), settingsEvent.getWebsite());
        }
        // A cached token is pushed straight to the bus. Otherwise a token is fetched
        // asynchronously and sent only if the fetch yields a non-null value, so a null result is
        // dropped without a retry here.
        String notificationToken = sessionStore.getNotificationToken();
        if (notificationToken != null) {
            CrispBus.getInstance().updateSessionToken(notificationToken);
        } else {
            CrispNotificationClient.fetchToken(token -> {
                if (token != null) {
                    CrispNotificationClient.sendTokenToCrisp(ctx, token);
                }
            });
        }
    }

    /**
     * A FeedbackFragment is added only when the placeholder is empty, and the placeholder becomes
     * visible once the add has committed. If a fragment is already there, only visibility is
     * restored.
     */
    private void showFeedback() {
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            Fragment oldFeedback =
                    fm.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder);
            if (oldFeedback == null) {
                FragmentTransaction transaction = fm.beginTransaction();
                oldFeedback = new FeedbackFragment();
                transaction.add(R.id.crisp_sdk_fragment_feedback_placeholder, oldFeedback);
                transaction.runOnCommit(() -> feedbackPlaceholder.setVisibility(View.VISIBLE));
                transaction.commit();
            } else {
                feedbackPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the loading dialog in the parent manager under DIALOG_TAG, after removeDialog has
     * cleared whatever held that tag.
     */
    private void showDialog() {
        FragmentManager fm = getParentFragmentManager();
        removeDialog(fm);
        LoadingDialog progressDialog = LoadingDialog.newInstance();
        progressDialog.show(fm, DIALOG_TAG);
    }

    /**
     * Mirrors showFeedback for the media placeholder, creating a MediaFragment only when none is
     * present.
     */
    private void showMedia() {
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            Fragment oldMedia = fm.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder);
            if (oldMedia == null) {
                FragmentTransaction transaction = fm.beginTransaction();
                oldMedia = new MediaFragment();
                transaction.add(R.id.crisp_sdk_fragment_media_placeholder, oldMedia);
                transaction.runOnCommit(() -> mediaPlaceholder.setVisibility(View.VISIBLE));
                transaction.commit();
            } else {
                mediaPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older versions
     * nothing is requested.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Context ctx = requireContext();
            PermissionChecker pc = PermissionChecker.getInstance();
            pc.requestPermissions(
                    this,
                    new String[] { Manifest.permission.POST_NOTIFICATIONS },
                    ctx.getString(
                            R.string.crisp_sdk_permission_notification_title,
                            ClientInfo.getAppName(ctx)),
                    ctx.getString(R.string.crisp_sdk_permission_notification_why),
                    R.string.crisp_sdk_chat_chat_message_text_notification_pick_ok,
                    R.string.crisp_sdk_chat_chat_message_text_notification_pick_nothanks,
                    ThemeHelper.ThemeColor.getThemeColor().getRegular(ctx),
                    permissions -> {
                        // The result maps each permission to a Boolean. The pending message is
                        // cleared only on an explicit true, so a null or false entry leaves it in
                        // place.
                        Boolean grantedNotificationAccess =
                                permissions.get(Manifest.permission.POST_NOTIFICATIONS);
                        if (grantedNotificationAccess != null && grantedNotificationAccess) {
                            CrispBus.getInstance().clearPendingMessage();
                        }
                    }
            );
        }
    }

    /**
     * Mirrors showFeedback for the channels placeholder, with the list passed to the new
     * ChannelsFragment's constructor.
     */
    private void showChannels(final List<ChannelList.Channel> channels) {
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            Fragment oldChannels = fm.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder);
            if (oldChannels == null) {
                FragmentTransaction transaction = fm.beginTransaction();
                oldChannels = new ChannelsFragment(channels);
                transaction.add(R.id.crisp_sdk_fragment_channels_placeholder, oldChannels);
                transaction.runOnCommit(() -> channelsPlaceholder.setVisibility(View.VISIBLE));
                transaction.commit();
            } else {
                channelsPlaceholder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Forwards with withHeader false. Both values non-null select the web view branch, and a URL
     * without an id selects the game branch.
     */
    void openChat(String articleId, String articleUrl) {
        openChat(false, articleId, articleUrl);
    }

    /**
     * Forwards with no article. true forces the main chat with the chat tab, and false lets the
     * chat's current web view state pick the header.
     */
    void openChat(boolean withHeader) {
        openChat(withHeader, null, null);
    }

    /**
     * Hides the helpdesk, shows the chat, and after commit chooses one mode by priority. Examples:
     * (true, any, any) gives main chat and chat tab; (false, "id", "url") loads the URL in the web
     * view and opens the header's web view for the id; (false, null, "url") gives game chat with
     * the header hidden; (false, null, null) shows the web view header if the chat's web view is
     * open, hides the header if a web view is only visible, and otherwise shows the chat tab.
     */
    private void openChat(boolean withHeader,
                          @Nullable final String articleId,
                          @Nullable final String articleUrl) {
        if (FragmentUtils.isActive(this)) {
            FragmentManager fm = getChildFragmentManager();
            if (!fm.isStateSaved()) {
                FragmentTransaction transaction = fm.beginTransaction();

                Fragment helpdesk = fm.findFragmentByTag(HELPDESK_TAG);
                // hide and show are only queued when visibility actually has to change.
                if (helpdesk != null && helpdesk.isVisible()) {
                    transaction.hide(helpdesk);
                }
                Fragment chat = fm.findFragmentByTag(CHAT_TAG);
                // If no ChatFragment is found, the transaction still commits, so the helpdesk hide
                // still takes effect and no mode is chosen.
                if (chat instanceof ChatFragment) {
                    if (!chat.isVisible()) {
                        transaction.show(chat);
                    }
                    Fragment header = fm.findFragmentByTag(HEADER_TAG);
                    if (header instanceof HeaderFragment) {
                        // Runs after the commit is applied, so the chat and header methods see the
                        // show and hide already in effect. The header is only updated when it
                        // exists as a HeaderFragment.
                        transaction.runOnCommit(() -> {
                            if (withHeader) {
                                ((ChatFragment)chat).showMainChat();
                                ((HeaderFragment)header).showTabs(HeaderFragment.HeaderTab.CHAT);
                            } else if (articleId != null && articleUrl != null) {
                                ((ChatFragment)chat).showWebView(articleUrl);
                                ((HeaderFragment)header).openWebview(articleId);
                            } else if (articleUrl != null) {
                                ((ChatFragment)chat).showGameChat();
                                ((HeaderFragment)header).hideHeader();
                            } else if (((ChatFragment)chat).isWebViewOpen()) {
                                ((HeaderFragment)header).showWebview();
                            } else if (((ChatFragment)chat).hasWebViewVisible()) {
                                ((HeaderFragment)header).hideHeader();
                            } else {
                                ((HeaderFragment)header).showTabs(HeaderFragment.HeaderTab.CHAT);
                            }
                        });
                    }
                }
                transaction.commit();
            }
        }
    }


    /**
     * Replaces whatever dialog holds DIALOG_TAG with a startup error dialog. Retry runs the
     * RetryTask's action. Cancel finishes the host activity if there still is one, and does
     * nothing otherwise.
     */
    private void showConfirmation(@NonNull final Runnable action) {
        if (FragmentUtils.isActive(this)) {
            FragmentManager fm = getParentFragmentManager();
            if (!fm.isStateSaved()) {
                removeDialog(fm);
                StartupErrorDialog.newInstance(new StartupErrorDialog.Listener() {
                    @Override
                    public void retry() {
                        action.run();
                    }

                    @Override
                    public void cancel() {
                        Activity activity = getActivity();
                        if (activity != null) activity.finish();
                    }
                }).show(fm, DIALOG_TAG);
            }
        }
    }

    /**
     * Only one gallery is shown at a time. While a fragment holds GALLERY_TAG, new file messages
     * are dropped rather than queued.
     */
    private void showGallery(@NonNull FileMessage file) {
        if (FragmentUtils.isActive(this)) {
            FragmentManager fm = getChildFragmentManager();
            if (!fm.isStateSaved()) {
                Fragment oldDialog = fm.findFragmentByTag(GALLERY_TAG);

                if (oldDialog == null) {
                    GalleryDialog.newInstance(file).show(fm, GALLERY_TAG);
                }
            }
        }
    }

    /**
     * With withHeader false and non-null changes, the helpdesk shows the article for those
     * changes.
     */
    void openHelpdesk(ArticleSearchedEvent.ChannelsChange changes) {
        openHelpdeskWith(false, changes);
    }

    /**
     * Mirror of openChat: it hides the chat, shows the helpdesk, and after commit picks the list
     * if withHeader is true, otherwise the article if changes is non-null, otherwise neither. It
     * checks isStateSaved but does not check isActive.
     */
    private void openHelpdeskWith(boolean withHeader, ArticleSearchedEvent.ChannelsChange changes) {
        FragmentManager fm = getChildFragmentManager();
        if (!fm.isStateSaved()) {
            FragmentTransaction transaction = fm.beginTransaction();

            Fragment chat = fm.findFragmentByTag(CHAT_TAG);
            if (chat != null && chat.isVisible()) {
                transaction.hide(chat);
            }
            Fragment helpdesk = fm.findFragmentByTag(HELPDESK_TAG);
            if (helpdesk instanceof HelpdeskFragment) {
                if (!helpdesk.isVisible()) {
                    transaction.show(helpdesk);
                }
                Fragment header = fm.findFragmentByTag(HEADER_TAG);
                transaction.runOnCommit(() -> {
                    if (withHeader) {
                        ((HelpdeskFragment)helpdesk).showList();
                    } else if (changes != null) {
                        ((HelpdeskFragment)helpdesk).showArticle(changes);
                    }
                    // The helpdesk header tab is selected in all three cases, as long as a
                    // HeaderFragment exists.
                    if (header instanceof HeaderFragment) {
                        ((HeaderFragment)header).showTabs(HeaderFragment.HeaderTab.HELPDESK);
                    }
                });
            }
            transaction.commit();
        }
    }
}
