/*
 * Runs a GIF search panel that sends the typed query through CrispBus after a short debounce and
 * shows the animations that come back. Text edits, the keyboard search action and the Enter key
 * all go through scheduleSearch. That method replaces any pending TimerTask, and the task sends
 * the current query on the timer thread. Results arrive through chatListener's onAnimationsListed
 * and are posted to the UI thread to fill the adapter and switch between the grid and the "no
 * results" text. The listener is registered only between onResume and onPause. The adapter exists
 * between onAttach and onDetach, and the timer stops in onDestroy.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.gif.GifAdapter;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.UiThread;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.serialization.ViewTintUtils;
import im.crisp.client.internal.smiley.NetworkEvent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Panel to store and interact with Gifs.
 */
public final class GifsFragment extends Fragment
{
    /**
     * Debounce window: each new request cancels the one still waiting, so only the last request in
     * a quick burst of typing is sent.
     */
    private static final int SEARCH_DELAY_MS = 100;

    private static final String DEFAULT_QUERY = "";

    private TextInputLayout searchLayout;
    private TextInputEditText searchEditText;

    private TextView noResultsView;

    private RecyclerView gifRecycler;
    private GifAdapter gifAdapter;

    /**
     * Set once a result list has been shown. onResume fires the first search only while this is
     * still false.
     */
    private boolean hasLoaded;

    /**
     * Written by the text watcher on the UI thread and read by the timer task when it runs, so the
     * search sends the latest text rather than the text at scheduling time.
     */
    private String query = DEFAULT_QUERY;

    /**
     * Only onAnimationMessage and onAnimationsListed act; every other bus callback is a no-op.
     */
    private final CrispBus.Listener chatListener = new CrispBus.Listener()
    {

        @Override
        public void onStart()
        {
            // Not implemented
        }

        @Override
        public void onRefresh()
        {
            // Not implemented
        }

        @Override
        public void onStopped()
        {
            // Not implemented
        }

        @Override
        public void onConnected()
        {
            // Not implemented
        }

        @Override
        public void onRefreshed()
        {
            // Not implemented
        }

        @Override
        public void onDisconnected()
        {
            // Not implemented
        }

        @Override
        public void onBackgrounded()
        {
            // Not implemented
        }

        @Override
        public void onResumed()
        {
            // Not implemented
        }

        @Override
        public void onMessageAdded(@NonNull final ChatMessage message)
        {
            // Not implemented
        }

        @Override
        public void onMessageQueued(@NonNull final ChatMessage message)
        {
            // Not implemented
        }

        @Override
        public void onMessageSent(@NonNull final ChatMessage message)
        {
            // Not implemented
        }

        @Override
        public void onMessageUpdated(@NonNull final ChatMessage message)
        {
            // Not implemented
        }

        @Override
        public void onMessageRead(@NonNull final ChatMessage message)
        {
            // Not implemented
        }

        @Override
        public void onMessagesRead(@NonNull final List<Long> fingerprints)
        {
            // Not implemented
        }

        @Override
        public void onMessageExpired(@NonNull final ChatMessage message)
        {
            // Not implemented
        }

        @Override
        public void onMessageRemoved(@NonNull final ChatMessage message)
        {
            // Not implemented
        }

        @Override
        public void onSessionJoined(@NonNull final SessionJoinedEvent event)
        {
            // Not implemented.
        }

        @Override
        public void onPrepared()
        {
            // Not implemented
        }

        @Override
        public void onPurged()
        {
            // Not implemented
        }

        @Override
        public void onSettingsChanged(@NonNull final SettingsEvent event)
        {
            // Not implemented
        }

        @Override
        public void onKeyValueChanged(@NonNull final String key, @Nullable final String value)
        {
            // Not implemented
        }

        @Override
        public void onArticleSuggested(@Nullable final ArticleSuggestedEvent articleSuggestion)
        {
            // Not implemented
        }

        @Override
        public void onAnimationMessage(@NonNull final AnimationMessage animation)
        {
            // Emptying the field fires the text watcher, which schedules a search with an empty
            // query and puts back the search icon.
            clearSearch();
        }

        @Override
        public void onAnimationsListed(@NonNull final AnimationsListedEvent animations)
        {
            // The list is taken from the event before posting, and the view work happens on the UI
            // thread.
            final List items = animations.getAnimations();
            UiThread.post(() ->
            {
                // The callback can arrive after the fragment is no longer active or after onDetach
                // has dropped the adapter; both are checked so stale views are not touched.
                if (FragmentUtils.isActive(GifsFragment.this) && gifAdapter != null)
                {
                    hasLoaded = true;
                    gifAdapter.setItems(items);

                    int length = items.size();
                    // An empty result hides the grid and shows the "no results" text; any items do
                    // the reverse.
                    noResultsView.setVisibility(length > 0 ? View.GONE : View.VISIBLE);
                    gifRecycler.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                }
            });
        }

        @Override
        public void onFileMessage(@NonNull final FileMessage file)
        {
            // Not implemented
        }

        @Override
        public void onNetworkEvent(@NonNull final NetworkEvent event)
        {
            // Not implemented
        }

        @Override
        public void onSessionEvents(@NonNull final List<ChannelList.Channel> events)
        {
            // Not implemented
        }

        @Override
        public void onArticleSearched(@NonNull final ArticleSearchedEvent event)
        {
            // Not implemented
        }

        @Override
        public void onChannelsChanged(@NonNull final ArticleSearchedEvent.ChannelsChange channelChange)
        {
            // Not implemented
        }

        @Override
        public void onLoadingChanged(final boolean isLoading)
        {
            // Not implemented
        }

        @Override
        public void onChannelOption(@NonNull final ContactChannel.ChannelOption channelOption)
        {
            // Not implemented
        }

        @Override
        public void onBucketUrlGenerated(@NonNull final BucketUrlGeneratedEvent bucketUrl)
        {
            // Not implemented
        }

        @Override
        public void onFlagChanged(boolean showFeedbackPanel)
        {
            // Not implemented
        }

        @Override
        public void onUnreadCleared()
        {
            // Not implemented
        }

        @Override
        public void onInitialized()
        {
            // Not implemented
        }

        @Override
        public void onSynced()
        {
            // Not implemented
        }

        @Override
        public void onError(@NonNull final Throwable error)
        {
            // Not implemented
        }

    };

    /**
     * A single Timer thread runs every search task for this fragment. Once onDestroy cancels it,
     * Timer rejects new tasks with IllegalStateException, so nothing may schedule a search after
     * that.
     */
    private final Timer searchTimer = new Timer();
    private TimerTask pendingSearch;


    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // A fresh adapter is created on each attach because onDetach discards the old one.
        gifAdapter = new GifAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.crisp_sdk_fragment_gifs, container, false);

        searchLayout = root.findViewById(R.id.crisp_sdk_gifs_search_layout);
        searchEditText = root.findViewById(R.id.crisp_sdk_gifs_search_edittext);

        noResultsView = root.findViewById(R.id.crisp_sdk_gifs_noresults);

        gifRecycler = root.findViewById(R.id.crisp_sdk_gifs_recycler);
        {
            // This cast assumes the layout gives the recycler a FlexboxLayoutManager; any other
            // manager fails here. Centering lays GIF rows out around the middle.
            final FlexboxLayoutManager lm = (FlexboxLayoutManager) gifRecycler.getLayoutManager();
            lm.setJustifyContent(JustifyContent.CENTER);
        }
        gifRecycler.setAdapter(gifAdapter);

        applyTheme();

        bindListeners();

        return root;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (gifRecycler != null)
        {
            // Unbinds the adapter from the recycler before dropping it, so the view does not keep
            // a reference to it.
            gifRecycler.setAdapter(null);
        }
        gifAdapter = null;
    }

    @Override
    public void onDestroy()
    {
        // Stops the timer thread and discards any search still waiting.
        searchTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Results that arrive while paused are not received. hasLoaded then stays false if nothing
        // was loaded, and the next onResume searches again.
        CrispBus.getInstance().removeListener(chatListener);
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        CrispBus.getInstance().addListener(chatListener);
        // Only the first resume with no results triggers a search, which at that point uses the
        // empty starting query.
        if (!hasLoaded)
        {
            scheduleSearch();
        }
    }

    private void clearSearch()
    {
        searchEditText.setText("");
    }

    /**
     * Schedule an animations search, cancelling any pending one.
     */
    private void scheduleSearch()
    {
        // Cancelling the previous task is what makes the debounce work. Typing "c", "ca" and "cat"
        // within 100 ms sends only one request, carrying "cat".
        if (pendingSearch != null)
        {
            pendingSearch.cancel();
            pendingSearch = null;
        }

        pendingSearch = new TimerTask()
        {
            @Override
            public void run()
            {
                CrispBus.getInstance().sendTextEvent(query);
            }
        };
        searchTimer.schedule(pendingSearch, SEARCH_DELAY_MS);
    }

    private void applyTheme()
    {
        final Context context = requireContext();
        final ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();

        final int mainColor = themeColor.getRegular(context);
        final int highlightColor = themeColor.getShade100(context);

        ViewTintUtils.applyCursorColor(searchLayout, mainColor);
        ViewTintUtils.tintSelectHandles(searchEditText, mainColor);
        searchEditText.setHighlightColor(highlightColor);
        searchEditText.setHintTextColor(getResources().getColor(R.color.crisp_sdk_textfield_placeholder));
        searchEditText.setHint(ThemeHelper.ChatStrings.getGifSearchText(context));
        noResultsView.setText(ThemeHelper.ChatStrings.getGifNoResultsText(context));
    }

    private void bindListeners()
    {
        // The start icon doubles as a clear button; clearing then goes through the text watcher
        // like any edit.
        searchLayout.setStartIconOnClickListener(v -> clearSearch());

        searchEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // Not implemented.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Not implemented.
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Both lengths are kept so the icon is swapped only when the field changes length,
                // not on every keystroke.
                int prevLength = query.length();
                query = s.toString();
                int newLength = query.length();
                scheduleSearch();
                updateStartIcon(prevLength, newLength);
            }
        });

        searchEditText.setOnEditorActionListener((v, actionId, event) ->
        {
            // Returning true consumes the search action; other actions fall through to the default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH)
            {
                scheduleSearch();
                return true;
            }

            // Pass on to other listeners.
            return false;
        });

        searchEditText.setOnKeyListener((v, keyCode, event) ->
        {
            // Only the key-down of Enter triggers a search, so one press does not search twice on
            // down and up.
            if (event != null && keyCode == KeyEvent.KEYCODE_ENTER &&
                    event.getAction() == KeyEvent.ACTION_DOWN)
            {
                scheduleSearch();
                return true;
            }

            // Pass on to other listeners.
            return false;
        });
    }

    private void updateStartIcon(int prevLength, int newLength)
    {
        // Going from 0 to 1 characters shows the clear icon, and going back to 0 shows the search
        // icon. An edit that keeps the same length, such as 3 to 3, skips the drawable lookup.
        if (prevLength != newLength)
        {
            int iconRes = newLength > 0 ? R.drawable.crisp_sdk_textfield_starticon_clear : R.drawable.crisp_sdk_textfield_starticon_search_gif;
            Drawable newIcon = ResourcesCompat.getDrawable(getResources(), iconRes, null);
            searchLayout.setStartIconDrawable(newIcon);
        }
    }

}
