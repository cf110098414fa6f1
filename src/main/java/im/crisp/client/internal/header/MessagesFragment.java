/*
 * Shows the current session's chat messages in a RecyclerView and keeps the list in step with
 * events from the shared CrispBus. The adapter is built in onAttach from the SessionStore,
 * attached in onCreateView and dropped in onDetach, while the bus listener is registered only
 * between onResume and onPause. Each handling callback posts its work to the UI thread and
 * rechecks that the fragment is active and the adapter still exists. A scroll listener reports
 * scroll distance to the bus and marks rows read when scrolling stops, and scrollOnSessionJoined
 * scrolls once to the distance stored with the session.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.smiley.NetworkEvent;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.typing.MessageListAdapter;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.serialization.OverscrollEdgeEffectFactory;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.ResourceUtils;
import im.crisp.client.internal.player.UiThread;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Fragment} subclass.
 * <p>
 * Displays the chat messages list, using {@link MessagesAdapter} as adapter.
 */
public final class MessagesFragment extends Fragment {

    /**
     * Default top padding of the messages list.
     */
    private static int defaultPaddingTop;

    /**
     * Both are null until onAttach and onCreateView run, and the adapter is null again after
     * onDetach, which is why the bus handlers check messagesAdapter before using it.
     */
    private RecyclerView messagesList;
    private MessageListAdapter messagesAdapter;

    /**
     * Whether the scroll triggered when the session was joined has completed.
     */
    private boolean initialScrollDone = false;

    /**
     * Whether a scroll triggered when the session was joined is in progress.
     */
    private boolean pendingInitialScroll = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // defaultPaddingTop is static, so 15dp is converted to pixels on the first attach and
        // shared by every instance; if the conversion returns 0, it simply runs again on the next
        // attach.
        if (defaultPaddingTop == 0)
            defaultPaddingTop = ResourceUtils.dpToPx(context, 15);

        SessionStore store = SessionStore.getInstance(context);
        // Built here rather than in onCreateView, so one adapter instance serves every view this
        // fragment creates until it is detached.
        messagesAdapter = new MessageListAdapter(
                store.getMessagesByDate(),
                store.getSettingsEvent()
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.crisp_sdk_fragment_messages, container, false);

        messagesList = rootView.findViewById(R.id.crisp_sdk_fragment_messages);
        messagesList.setAdapter(messagesAdapter);

        applyEdgeEffect(requireContext());

        // The listener object is a field that outlives the view, so onDestroyView removes it from
        // the list again.
        addScrollListener();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        removeScrollListener();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The list is unhooked before the adapter reference is cleared, so the RecyclerView no
        // longer holds the adapter after detach.
        if (messagesList != null)
            messagesList.setAdapter(null);
        messagesAdapter = null;
    }


    @Override
    public void onPause() {
        // Tying registration to onResume and onPause means bus events reach this fragment only
        // while it is resumed.
        CrispBus.getInstance().removeListener(eventListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CrispBus.getInstance().addListener(eventListener);
    }


    /*
     * Listeners
     */

    /**
     * A {@link CrispBus.Listener} implementation reacting to chat events.
     *
     * <p>This listener is registered in {@link #onResume()} and removed in {@link #onPause()};
     * its work is posted to the UI thread.
     */
    private final CrispBus.Listener eventListener = new CrispBus.Listener() {

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent event) {
            // Posting moves the work onto the UI thread, and the active check runs at that later
            // point, since the fragment may have stopped being active in the meantime.
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this))
                    scrollOnSessionJoined(requireContext(), event);
            });
        }

        @Override
        public void onSettingsChanged(@NonNull SettingsEvent event) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this)) {
                    applyEdgeEffect(requireContext());
                    // A settings change rebuilds the overscroll effect from the current context
                    // and also hands the new settings to the adapter.
                    if (messagesAdapter != null)
                        messagesAdapter.setSettings(event);
                }
            });
        }

        @Override
        public void onMessageUpdated(ChatMessage message) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this))
                    if (messagesAdapter != null) {
                        messagesAdapter.onMessageChanged(message);
                    }
            });
        }

        @Override
        public void onMessageRemoved(ChatMessage message) {
            UiThread.post(() -> {
                // A removed message reaches the adapter through the same change path as an updated
                // one.
                if (FragmentUtils.isActive(MessagesFragment.this))
                    if (messagesAdapter != null)
                        messagesAdapter.onMessageChanged(message);
            });
        }

        @Override
        public void onMessageAdded(ChatMessage message) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this))
                    if (messagesAdapter != null) {
                        messagesAdapter.onMessageAdded(message);
                        // The read check is scheduled separately with zero delay instead of
                        // running inline, after onMessageAdded has passed the row to the adapter.
                        UiThread.runDelayed(() -> markMessageRead(message), 0L);
                    }
            });
        }

        @Override
        public void onChannelOption(ContactChannel.ChannelOption option) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this))
                    scrollToEvent(option);
            });
        }

        @Override
        public void onMessageQueued(ChatMessage message) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this))
                    scrollToId(message.getFingerprint());
            });
        }

        @Override
        public void onRefreshed() {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this))
                    scrollToBottom();
            });
        }

        @Override
        public void onMessagesRead(List<Long> ids) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this))
                    if (messagesAdapter != null)
                        messagesAdapter.onMessagesUpdated(ids);
            });
        }

        @Override
        public void onMessageRead(ChatMessage message) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this))
                    if (messagesAdapter != null)
                        messagesAdapter.onMessageRead(message);
            });
        }

        @Override
        public void onMessageExpired(ChatMessage message) {
            UiThread.post(() -> {
                if (FragmentUtils.isActive(MessagesFragment.this))
                    if (messagesAdapter != null)
                        messagesAdapter.onMessageStatus(message);
            });
        }

        @Override
        public void onMessageSent(ChatMessage message) {
            UiThread.post(() -> {
                // A sent message goes through the adapter's add path like a new one, but no read
                // check is scheduled for it.
                if (FragmentUtils.isActive(MessagesFragment.this))
                    if (messagesAdapter != null)
                        messagesAdapter.onMessageAdded(message);
            });
        }

        // This callback and the remaining callbacks below have no effect on the list.
        @Override
        public void onConnected() {

        }

        @Override
        public void onDisconnected() {

        }

        @Override
        public void onFlagChanged(boolean active) {
        }

        // Empty stubs

        @Override
        public void onStart() {

        }

        @Override
        public void onPurged() {

        }

        @Override
        public void onResumed() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onRefresh() {

        }

        @Override
        public void onSynced() {

        }

        @Override
        public void onBackgrounded() {

        }

        @Override
        public void onUnreadCleared() {

        }

        @Override
        public void onAnimationMessage(@NonNull AnimationMessage message) {

        }

        @Override
        public void onKeyValueChanged(String name, String message) {

        }

        @Override
        public void onLoadingChanged(boolean status) {

        }

        @Override
        public void onInitialized() {

        }

        @Override
        public void onBucketUrlGenerated(BucketUrlGeneratedEvent event) {

        }

        @Override
        public void onAnimationsListed(AnimationsListedEvent event) {

        }

        @Override
        public void onChannelsChanged(ArticleSearchedEvent.ChannelsChange channelsChange) {

        }

        @Override
        public void onArticleSuggested(ArticleSuggestedEvent event) {

        }

        @Override
        public void onArticleSearched(ArticleSearchedEvent event) {

        }

        @Override
        public void onFileMessage(FileMessage fileMessage) {

        }

        @Override
        public void onError(@NonNull Throwable error) {

        }

        @Override
        public void onSessionEvents(@NonNull List<ChannelList.Channel> channels) {

        }

        @Override
        public void onNetworkEvent(@NonNull NetworkEvent event) {

        }
    };


    /*
     * Padding
     */

    void setTopPadding(int topPadding) {
        // The value is added to the 15dp default, so setTopPadding(0) restores the default; the
        // other three sides keep their padding. Before the view exists the call does nothing.
        if (messagesList != null)
            messagesList.setPadding(
                    messagesList.getPaddingLeft(),
                    defaultPaddingTop + topPadding,
                    messagesList.getPaddingRight(),
                    messagesList.getPaddingBottom()
            );
    }

    void setBottomPadding(int bottomPadding) {
        if (messagesList != null) {
            messagesList.setPadding(
                    messagesList.getPaddingLeft(),
                    messagesList.getPaddingTop(),
                    messagesList.getPaddingRight(),
                    bottomPadding
            );

            // If RecyclerView is at bottom, scroll to keep it at bottom
            if (bottomPadding > 0) {
                // Keeps the list pinned to the bottom when it already shows the last row: with 10
                // items lastIndex is 9, so it scrolls when lastVisible is 9 but not when it is 6.
                // An empty list gives -1 for lastVisible, which the -1 guard skips.
                LinearLayoutManager lm = (LinearLayoutManager) messagesList.getLayoutManager();
                int lastVisible = lm.findLastVisibleItemPosition();
                int lastIndex = lm.getItemCount() - 1;
                if (lastVisible > -1 && lastVisible >= lastIndex) {
                    messagesList.smoothScrollToPosition(lastVisible);
                }
            }
        }
    }


    // Scroll tracking

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Sum of every vertical dy since this listener object was created; it is read but not
        // cleared when scrolling stops, so each report is a running total.
        private int scrollOffset = 0;

        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            scrollOffset += dy;
        }

        /**
         * Callback method to be invoked when RecyclerView's scroll state changes.
         *
         * @param rv       RecyclerView that his callback is bound to.
         * @param newState The new scroll state of that RecyclerView.
         */
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The scroll triggered when the session was joined has ended
                if (pendingInitialScroll && !initialScrollDone) {
                    pendingInitialScroll = false;
                    initialScrollDone = true;
                } else {
                    // Report the accumulated scroll distance
                    int feedbackScore = ResourceUtils.pxToDp(
                            rv.getContext(), scrollOffset
                    );
                    CrispBus.getInstance().setCounter(feedbackScore);
                }
                // Read status is refreshed on every idle, including the one that ends the initial
                // scroll.
                updateReadStatus();
            }
        }
    };

    private void addScrollListener() {
        messagesList.addOnScrollListener(scrollListener);
    }

    private void removeScrollListener() {
        messagesList.removeOnScrollListener(scrollListener);
    }


    private void scrollOnSessionJoined(@NonNull Context context, SessionJoinedEvent event) {
        // Together the two flags allow one run per fragment instance: the pending flag blocks a
        // second join while the scroll is under way, and the done flag blocks it afterwards.
        if (!initialScrollDone && !pendingInitialScroll) {
            pendingInitialScroll = true;

            // The stored counter is taken as dp and turned back into pixels, the reverse of the
            // pxToDp report in the scroll listener. If dpToPx scales by a density of 2, a counter
            // of 100 gives 200px, and with a scrollY of 0 the list scrolls down by 200px.
            int scrollRange = ResourceUtils.dpToPx(
                    context, event.getStorage().getCounter()
            );
            int scrollOffset = messagesList.getScrollY();
            // Posting to the list's own queue runs the scroll after the current UI work, using the
            // range and offset captured here.
            messagesList.postDelayed(() -> {
                messagesList.smoothScrollBy(0, scrollRange - scrollOffset);
            }, 0L);
        }
    }


    // Scroll to bottom

    private void scrollToBottom() {
        // Scroll with animation, but don't wait for it to complete
        if (messagesAdapter != null)
            messagesList.smoothScrollToPosition(messagesAdapter.getItemCount() - 1);
    }

    private void scrollToId(long id) {
        scrollToMessage(id, null);
    }

    private void scrollToEvent(ContactChannel.ChannelOption channel) {
        // Channel options are located by the fixed id -10002 rather than by a message fingerprint,
        // and the option is passed along for the row update.
        scrollToMessage(-10002L, channel);
    }

    private void scrollToMessage(long id, @Nullable ContactChannel.ChannelOption channel) {
        if (messagesAdapter != null) {
            // A position of -1 means the id is not in the adapter, and nothing happens.
            int position = messagesAdapter.getPositionById(id);
            if (position != -1) {
                // Check if the view is visible
                RecyclerView.LayoutManager layoutManager = messagesList.getLayoutManager();
                View view = layoutManager.findViewByPosition(position);
                // With completelyVisible set to true, this passes only when the whole row is on
                // screen; otherwise the list scrolls there first.
                if (view != null && layoutManager.isViewPartiallyVisible(view, true, false)) {
                    // If so, highlight it
                    if (channel != null)
                        messagesAdapter.updateAskAt(position, channel);
                    else
                        messagesAdapter.resetHolderAt(position);
                } else {
                    // If not, scroll to the view and then highlight it
                    messagesList.addOnScrollListener(
                            new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        // The listener removes itself on the first idle, so it
                                        // acts only once, using the position and channel captured
                                        // when it was added.
                                        recyclerView.removeOnScrollListener(this);
                                        if (channel != null)
                                            messagesAdapter.updateAskAt(position, channel);
                                        else
                                            messagesAdapter.resetHolderAt(position);
                                    }
                                }
                            }
                    );
                    // The scroll starts after the listener is attached, so that listener sees the
                    // idle state at its end.
                    messagesList.smoothScrollToPosition(position);
                }
            }
        }
    }


    // Message read logic

    private void markMessageRead(@NonNull ChatMessage message) {
        if (message.isPendingRead()) {
            CrispBus bus = CrispBus.getInstance();
            long id = message.getFingerprint();
            LinearLayoutManager lm = (LinearLayoutManager) messagesList.getLayoutManager();
            int lastVisible = lm.findLastCompletelyVisibleItemPosition();

            // A row counts as seen when its position is at or above the last completely visible
            // one: with that row at 7, a message at 5 is marked read, while one at 9 sets the
            // session flag.
            boolean messageVisible = (messagesAdapter.getPositionById(id) <= lastVisible);
            // Mark it as read when it is completely visible,
            // otherwise flag that there are unread messages below
            if (messageVisible) {
                bus.markMessagesRead(
                        Collections.singletonList(id)
                );
            } else
                bus.setSessionFlag(true);
        }
    }

    private void updateReadStatus() {
        CrispBus bus = CrispBus.getInstance();
        // Every id up to the last completely visible row is marked read in one batch each time
        // scrolling stops.
        int lastVisible = ((LinearLayoutManager) messagesList.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        bus.markMessagesRead(
                messagesAdapter.getIdsUpTo(lastVisible)
        );
        // The flag set by markMessageRead is cleared only when the final row is completely
        // visible; with 10 items that means lastVisible equals 9.
        if (lastVisible == messagesAdapter.getItemCount() - 1) {
            // The last item is completely visible
            bus.setSessionFlag(false);
        }
    }


    private void applyEdgeEffect(Context context) {
        // A new factory is built from the given context on each call, which is how a settings
        // change reaches the overscroll effect.
        messagesList.setEdgeEffectFactory(
                new OverscrollEdgeEffectFactory(context)
        );
    }
}
