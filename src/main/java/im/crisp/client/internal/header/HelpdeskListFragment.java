/*
 * Search screen for helpdesk articles. A text field feeds a debounced search request on the bus,
 * and results, an empty-state message or an inline suggestion come back as bus events applied on
 * the UI thread. Typing, the keyboard search action and a hardware Enter all go through
 * scheduleSearch, which replaces any pending timer task that runs the search after
 * SEARCH_DELAY_MS. The task records the query in searchQuery before sending it. onResume re-runs
 * searchQuery when the field differs or on the first resume, and the query survives recreation
 * through the saved bundle. Selecting a result asks the parent HelpdeskFragment to open it.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.transition.MaterialSharedAxis;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.decoration.SpacingItemDecoration;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.helpdesk.HelpdeskArticleViewHolder;
import im.crisp.client.internal.helpdesk.HelpdeskResultsAdapter;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.KeyboardUtils;
import im.crisp.client.internal.player.UiThread;
import im.crisp.client.internal.serialization.OverscrollEdgeEffectFactory;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.serialization.ViewTintUtils;
import im.crisp.client.internal.smiley.NetworkEvent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Displays the helpdesk search interface.
 * Results are shown as tappable article items that navigate
 * to {@link HelpdeskDetailFragment}.
 */
public final class HelpdeskListFragment extends Fragment
        implements HelpdeskArticleViewHolder.ArticleSelectionListener {
    /**
     * Bundle key for searchQuery.
     */
    private static final String STATE_SEARCH_QUERY_KEY =
            "im.crisp.client.internal.ui.fragment.STATE_SEARCH_QUERY";
    /**
     * Debounce delay in milliseconds between the last keystroke
     * and the start of the request.
     */
    private static final int SEARCH_DELAY_MS = 200;

    private TextInputLayout searchLayout;
    private TextInputEditText searchEdit;
    private CircularProgressIndicator searchProgress;
    private RecyclerView resultsList;
    private MaterialTextView noResultsText;
    private MaterialTextView suggestionText;

    private HelpdeskResultsAdapter adapter;

    /**
     * Last query handed to the bus, written by the timer task. The text watcher compares the field
     * with it, and onResume re-runs it. It starts empty, so the first resume searches for "".
     */
    private String searchQuery = "";
    /**
     * Forces the first onResume to search even though field and query are both empty, then stays
     * false.
     */
    private boolean initialSearchPending = true;

    /**
     * A single timer thread for the fragment's lifetime. It is cancelled in onDestroy, after which
     * schedule throws IllegalStateException.
     */
    private final Timer searchTimer = new Timer();
    /**
     * At most one search waits at a time. scheduleSearch and the text watcher cancel it before
     * replacing or dropping it.
     */
    private TimerTask pendingSearch;

    public HelpdeskListFragment() {
        super();
        // Empty constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Created on attach with this fragment as selection listener, so it exists before
        // onCreateView binds it to the list.
        adapter = new HelpdeskResultsAdapter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mirror of the detail fragment's transitions, so going to an article slides this screen
        // out forward.
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, /* forward= */ true));
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, /* forward= */ false));
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        final View view =
                inflater.inflate(R.layout.crisp_sdk_fragment_helpdesk_list, container, false);

        resultsList = view.findViewById(R.id.crisp_sdk_helpdesk_results);
        resultsList.setAdapter(adapter);
        resultsList.addItemDecoration(
                new SpacingItemDecoration(
                        requireContext(),
                        1,
                        9
                )
        );
        noResultsText = view.findViewById(R.id.crisp_sdk_helpdesk_noresults);
        searchProgress = view.findViewById(R.id.crisp_sdk_helpdesk_search_progress);
        suggestionText = view.findViewById(R.id.crisp_sdk_helpdesk_search_suggest);
        searchLayout = view.findViewById(R.id.crisp_sdk_helpdesk_search_layout);
        searchEdit = view.findViewById(R.id.crisp_sdk_helpdesk_search_edittext);

        // Both calls need the views looked up above.
        applyTheme(requireContext());
        setupSearchInput();

        // The restored query is only stored here. onResume notices it differs from the field and
        // schedules the search that writes it back.
        if (savedInstanceState != null) {
            searchQuery = savedInstanceState.getString(STATE_SEARCH_QUERY_KEY);
        }

        return view;
    }

    private final CrispBus.Listener eventListener = new CrispBus.Listener() {
        @Override
        public void onArticleSuggested(@NonNull ArticleSuggestedEvent event) {
            // A suggestion event refreshes the inline hint and ends the progress display.
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(HelpdeskListFragment.this)) return;
                updateSuggestion(event.getSuggestion());
                hideSearchProgress();
            });
        }

        @Override
        public void onArticleSearched(@NonNull ArticleSearchedEvent event) {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(HelpdeskListFragment.this)) return;
                final Context context = requireContext();

                // Empty results pick one of two texts: the unpopulated text for an empty query,
                // the empty-search text otherwise. Non-empty results hide the message and replace
                // the adapter's articles.
                final List<ArticleSearchedEvent.ChannelsChange> articles = event.getResults();
                if (articles.isEmpty()) {
                    final String translation;
                    if (event.getQuery().isEmpty()) {
                        translation = ThemeHelper.ChatStrings.getHelpdeskSearchUnpopulatedText(context);
                    } else {
                        translation = ThemeHelper.ChatStrings.getHelpdeskSearchEmptyText(context);
                    }
                    resultsList.setVisibility(View.GONE);
                    noResultsText.setText(translation);
                    noResultsText.setVisibility(View.VISIBLE);
                } else {
                    noResultsText.setVisibility(View.GONE);
                    resultsList.setVisibility(View.VISIBLE);
                    adapter.setArticles(articles);
                }
                // Progress is hidden in both branches.
                hideSearchProgress();
            });
        }

        @Override
        public void onSettingsChanged(@NonNull SettingsEvent settings) {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(HelpdeskListFragment.this)) return;
                applyTheme(requireContext());
            });
        }

        @Override
        public void onStart() {}

        @Override
        public void onConnected() {}

        @Override
        public void onError(@NonNull Throwable error) {}

        @Override
        public void onDisconnected() {}

        @Override
        public void onStopped() {}

        @Override
        public void onResumed() {}

        @Override
        public void onFlagChanged(boolean muted) {}

        @Override
        public void onKeyValueChanged(@NonNull String namespace, @NonNull String value) {}

        @Override
        public void onNetworkEvent(@NonNull NetworkEvent event) {}

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent sessionInfo) {}

        @Override
        public void onBucketUrlGenerated(@NonNull BucketUrlGeneratedEvent event) {}

        @Override
        public void onPrepared() {}

        @Override
        public void onLoadingChanged(boolean status) {}

        @Override
        public void onInitialized() {}

        @Override
        public void onSessionEvents(@NonNull List<ChannelList.Channel> events) {}

        @Override
        public void onMessageAdded(@NonNull ChatMessage message) {}

        @Override
        public void onMessageUpdated(@NonNull ChatMessage newMessage) {}

        @Override
        public void onMessageRemoved(@NonNull ChatMessage message) {}

        @Override
        public void onMessageQueued(@NonNull ChatMessage message) {}

        @Override
        public void onMessageExpired(@NonNull ChatMessage message) {}

        @Override
        public void onMessageSent(@NonNull ChatMessage message) {}

        @Override
        public void onMessageRead(@NonNull ChatMessage message) {}

        @Override
        public void onMessagesRead(@NonNull List<Long> seenUpTo) {}

        @Override
        public void onAnimationsListed(@NonNull AnimationsListedEvent event) {}

        @Override
        public void onAnimationMessage(@NonNull AnimationMessage message) {}

        @Override
        public void onFileMessage(@NonNull FileMessage message) {}

        @Override
        public void onChannelsChanged(@NonNull ArticleSearchedEvent.ChannelsChange channels) {}

        @Override
        public void onChannelOption(@NonNull ContactChannel.ChannelOption option) {}

        @Override
        public void onRefresh() {}

        @Override
        public void onRefreshed() {}

        @Override
        public void onSynced() {}

        @Override
        public void onUnreadCleared() {}

        @Override
        public void onPurged() {}

        @Override
        public void onBackgrounded() {}
    };

    @Override
    public void onPause() {
        // The listener is attached only while resumed, paired with the registration in onResume.
        CrispBus.getInstance().removeListener(eventListener);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer discards any pending search and ends its thread.
        searchTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        CrispBus.getInstance().addListener(eventListener);

        final Editable editable = searchEdit.getText();
        final String edittext = editable != null ? editable.toString() : "";
        // Example: on the first resume both values are "" and only the flag triggers a search for
        // "". Later, with searchQuery "wifi" and the field showing "wif", "wifi" is searched and
        // written into the field. When both read "wifi", nothing is sent.
        if (!searchQuery.equals(edittext) || initialSearchPending) {
            scheduleSearch(searchQuery, /* fromInput= */ false);
            initialSearchPending = false;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(STATE_SEARCH_QUERY_KEY, searchQuery);
    }

    /**
     * The progress indicator and the field's start icon share a spot, so each call shows one and
     * hides the other.
     */
    private void hideSearchProgress() {
        searchProgress.setVisibility(View.GONE);
        searchLayout.setStartIconVisible(true);
    }

    private void showSearchProgress() {
        searchLayout.setStartIconVisible(false);
        searchProgress.setVisibility(View.VISIBLE);
    }

    private void setupSearchInput() {
        searchEdit.addTextChangedListener(new TextWatcher() {

            // Text before and after each edit. afterTextChanged ignores edits that leave the text
            // unchanged. Text equal to searchQuery, as typed back or written by scheduleSearch, is
            // not searched again, and a search still pending for other text is dropped.
            private String previousText;
            private String currentText;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Captures the new text, while beforeTextChanged captures the old, for the
                // comparisons in afterTextChanged.
                currentText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (currentText.equals(previousText)) {
                    return;
                }
                if (currentText.equals(searchQuery)) {
                    if (pendingSearch != null) {
                        pendingSearch.cancel();
                        pendingSearch = null;
                    }
                    return;
                }
                // Any other change goes through the debounce, and its results arrive later through
                // onArticleSearched.
                search(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }
        });

        searchEdit.setOnEditorActionListener((textView, actionId, event) -> {
            // The keyboard search action also goes through the debounce, replacing any pending
            // task. Returning true consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                final Editable text = searchEdit.getText();
                search(text != null ? text.toString() : "");
                return true;
            }
            return false;
        });

        searchEdit.setOnKeyListener((view, keyCode, event) -> {
            // Only a key-down of Enter from a hardware keyboard triggers a search. Returning false
            // even then lets the key reach other handlers.
            if (
                    !KeyboardUtils.hasHardwareKeyboard(view) ||
                            event == null ||
                            keyCode != KeyEvent.KEYCODE_ENTER ||
                            event.getAction() != KeyEvent.ACTION_DOWN
            ) {
                return false;
            }
            final Editable text = searchEdit.getText();
            search(text != null ? text.toString() : "");
            return false;
        });
    }

    private void setSearchQuery(@NonNull String searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * Builds the inline hint as the typed text followed by the candidate's remainder from the
     * typed length onward. Example: field "wif" and candidate "wifi setup" give "wif" + "i setup".
     * A candidate no longer than the field shows the field text, and one shorter than 2 characters
     * hides the hint.
     */
    private void updateSuggestion(@Nullable String bestItem) {
        int bestLength = 0;
        if (bestItem != null) {
            bestLength = bestItem.length();
        }
        final Editable editable = searchEdit.getText();
        final String edittext = editable != null ? editable.toString() : "";
        final int textLength = edittext.length();

        if (bestLength >= 2) {
            final String suggestion;
            if (bestLength > textLength) {
                suggestion = edittext + bestItem.substring(textLength);
            } else {
                suggestion = edittext;
            }
            suggestionText.setHint(suggestion);
            suggestionText.setVisibility(View.VISIBLE);
        } else {
            suggestionText.setHint("");
            suggestionText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onArticleSelected(@NonNull ArticleSearchedEvent.ChannelsChange article) {
        // Selection is ignored unless the parent is a HelpdeskFragment.
        final Fragment parent = getParentFragment();
        if (parent instanceof HelpdeskFragment) {
            ((HelpdeskFragment) parent).showArticle(article);
        }
    }

    /**
     * User-initiated path: fromInput is true, so the field is not rewritten.
     */
    private void search(@NonNull String query) {
        scheduleSearch(query, true);
    }

    private void scheduleSearch(@NonNull String query, boolean fromInput) {
        if (!fromInput) {
            // The text is set before scheduling, so the watcher, which drops a pending search
            // when the field returns to searchQuery, cannot drop this one.
            searchEdit.setText(query);
        }
        if (pendingSearch != null) {
            pendingSearch.cancel();
            pendingSearch = null;
        }
        // Runs on the timer's thread. Only the progress display is posted to the UI thread, while
        // the query is stored and sent to the bus directly from the timer thread.
        pendingSearch = new TimerTask() {
            @Override
            public void run() {
                UiThread.post(HelpdeskListFragment.this::showSearchProgress);
                setSearchQuery(query);
                CrispBus.getInstance().searchHelpdesk(query);
            }
        };
        searchTimer.schedule(pendingSearch, SEARCH_DELAY_MS);
        // The hint is refreshed at once with the query itself, so for a query of 2 or more
        // characters it mirrors the field until a suggestion event arrives.
        updateSuggestion(query);
    }

    private void applyTheme(@NonNull Context context) {
        final ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
        final int colorRegular = themeColor.getRegular(context);
        final int colorShade100 = themeColor.getShade100(context);

        final RecyclerView.EdgeEffectFactory edgeEffectFactory =
                new OverscrollEdgeEffectFactory(context);
        resultsList.setEdgeEffectFactory(edgeEffectFactory);

        searchProgress.setIndicatorColor(colorRegular);
        // The track is the regular colour at 20% opacity behind the full-colour indicator.
        searchProgress.setTrackColor(ColorUtils.applyAlpha(colorRegular, 0.2f));

        // Selection highlight uses shade 100, while handles and cursor use the regular colour. The
        // hint text is localized.
        searchEdit.setHighlightColor(colorShade100);
        ViewTintUtils.tintSelectHandles(searchEdit, colorRegular);
        ViewTintUtils.applyCursorColor(searchLayout, colorRegular);

        searchEdit.setHint(ThemeHelper.ChatStrings.getHelpdeskSearchFormFieldText(context));
    }
}
