/*
 * Shows one helpdesk article as a category row, a title and a WebView that loads a compact reader
 * page, with a button that opens the full article outside the app. The article comes from the
 * package constructor or, after recreation, from the saved bundle. onCreateView then resolves the
 * URLs before showArticle loads them. Back presses, from the system or the in-view button, ask the
 * parent HelpdeskFragment to show the list again. While resumed it listens on the bus only for
 * settings changes, which re-apply the theme colours. updateArticle lets the parent reuse a
 * visible instance for another article.
 */
package im.crisp.client.internal.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.transition.MaterialSharedAxis;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.cache.SessionStore;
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
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.LinkOpener;
import im.crisp.client.internal.player.UiThread;
import im.crisp.client.internal.serialization.BundleUtils;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.smiley.NetworkEvent;

import java.util.List;

/**
 * Displays a single helpdesk article inside a {@link WebView}.
 * With navigation back to the search list.
 */
public final class HelpdeskDetailFragment extends Fragment {
    /**
     * Bundle key under which the current article is saved and later restored in onCreateView.
     */
    private static final String STATE_ARTICLE_KEY =
            "im.crisp.client.internal.ui.fragment.HelpdeskDetailFragment.STATE_ARTICLE";

    /**
     * Article on screen, set by the constructor, by restored state and by updateArticle.
     * resolveUrls, showArticle and the link filter all dereference it, so it has to be set before
     * the view is created.
     */
    private ArticleSearchedEvent.ChannelsChange article;

    private LinearProgressIndicator progressIndicator;
    private MaterialButton backButton;
    private LinearLayout categoryLayout;
    private MaterialTextView categoryText;
    private MaterialTextView titleView;
    private WebView webView;
    private Button openButton;

    /**
     * Helpdesk root, "/" and the article locale. Example: root B, locale "en" and id "42" give
     * "B/en", then articleUrl "B/en/article/42", then readerUrl "B/en/article/42/reader/compact".
     */
    private String baseUrl;
    /**
     * Full article page, opened outside the app by the open button.
     */
    private String articleUrl;
    /**
     * Compact page loaded into the WebView. It stays null when settings, the helpdesk channel or
     * its URL is missing, and showArticle then loads nothing.
     */
    private String readerUrl;

    /**
     * Package-private, so only code in this package creates the fragment with an article already
     * set.
     */
    HelpdeskDetailFragment(ArticleSearchedEvent.ChannelsChange article) {
        super();
        this.article = article;
    }

    /**
     * No-argument constructor the framework uses to recreate the fragment. The article is then
     * null until onCreateView reads it back from the saved bundle.
     */
    public HelpdeskDetailFragment() {
        super();
        // Empty constructor
    }

    /**
     * Enabled from the start, so while registered and active it consumes every back press and
     * routes it to navigateBack instead of the activity.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            navigateBack();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final OnBackPressedDispatcher dispatcher =
                requireActivity().getOnBackPressedDispatcher();
        // With this fragment as lifecycle owner, the callback only intercepts back presses while
        // the fragment is at least started.
        dispatcher.addCallback(this, backCallback);
        // Enters forward and exits backward on the X axis, the mirror of the list fragment's
        // transitions, so switching between them reads as one horizontal move.
        setEnterTransition(new MaterialSharedAxis(MaterialSharedAxis.X, /* forward= */ true));
        setExitTransition(new MaterialSharedAxis(MaterialSharedAxis.X, /* forward= */ false));
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        final View view =
                inflater.inflate(R.layout.crisp_sdk_fragment_helpdesk_detail, container, false);

        backButton = view.findViewById(R.id.crisp_sdk_helpdesk_detail_back);
        categoryLayout = view.findViewById(R.id.crisp_sdk_helpdesk_detail_category);
        categoryText = view.findViewById(R.id.crisp_sdk_helpdesk_detail_category_text);
        titleView = view.findViewById(R.id.crisp_sdk_helpdesk_detail_title);
        openButton = view.findViewById(R.id.crisp_sdk_helpdesk_detail_open);
        progressIndicator = view.findViewById(R.id.crisp_sdk_helpdesk_detail_progress);
        webView = view.findViewById(R.id.crisp_sdk_helpdesk_detail_web);
        // JavaScript is switched on before any page is loaded into the view.
        webView.getSettings().setJavaScriptEnabled(true);

        // After recreation the saved article replaces the constructor value, which is null when
        // the no-argument constructor was used.
        if (savedInstanceState != null) {
            article = BundleUtils.getParcelable(
                    savedInstanceState,
                    STATE_ARTICLE_KEY,
                    ArticleSearchedEvent.ChannelsChange.class
            );
        }

        // resolveUrls must run before showArticle, which loads readerUrl. All four calls need the
        // views looked up above.
        resolveUrls();
        setupListeners();
        applyTheme(requireContext());
        showArticle();

        return view;
    }

    @Override
    public void onDestroy() {
        // Removes the back callback explicitly once the fragment is destroyed.
        backCallback.remove();
        super.onDestroy();
    }

    /**
     * Only onSettingsChanged does any work. Every other bus callback is left empty.
     */
    private final CrispBus.Listener eventListener = new CrispBus.Listener() {
        @Override
        public void onSettingsChanged(@NonNull SettingsEvent settings) {
            // Bus events are moved to the UI thread. The attachment check skips the update when
            // the fragment was detached in the meantime, since requireContext would throw.
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(HelpdeskDetailFragment.this)) return;
                applyTheme(requireContext());
            });
        }

        @Override
        public void onStart() {}

        @Override
        public void onStopped() {}

        @Override
        public void onConnected() {}

        @Override
        public void onDisconnected() {}

        @Override
        public void onError(@NonNull Throwable error) {}

        @Override
        public void onBackgrounded() {}

        @Override
        public void onResumed() {}

        @Override
        public void onFlagChanged(boolean muted) {}

        @Override
        public void onKeyValueChanged(@NonNull String namespace, @NonNull String value) {}

        @Override
        public void onLoadingChanged(boolean status) {}

        @Override
        public void onNetworkEvent(@NonNull NetworkEvent event) {}

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent sessionInfo) {}

        @Override
        public void onBucketUrlGenerated(@NonNull BucketUrlGeneratedEvent bucketUrl) {}

        @Override
        public void onPrepared() {}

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
        public void onArticleSearched(@NonNull ArticleSearchedEvent event) {}

        @Override
        public void onArticleSuggested(@NonNull ArticleSuggestedEvent event) {}
    };

    @Override
    public void onPause() {
        CrispBus.getInstance().removeListener(eventListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only between onResume and onPause, so settings changes arriving while paused
        // are not applied by this listener.
        CrispBus.getInstance().addListener(eventListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Stores the article so onCreateView can restore it when the framework recreates the
        // fragment.
        savedInstanceState.putParcelable(STATE_ARTICLE_KEY, article);
    }

    private void setupListeners() {
        backButton.setOnClickListener(__ -> navigateBack());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The progress bar shows at page start and becomes INVISIBLE at the end, which
                // keeps its layout space so the content below does not shift.
                progressIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressIndicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull String url) {
                // A link stays in the WebView only if it starts with baseUrl and contains the
                // article id. Anything else goes to openExternalUrl, and returning true cancels
                // the in-view load. Example: with baseUrl "B/en" and id "42",
                // "B/en/article/42/reader/compact" stays, while "B/en/article/7" opens outside.
                final boolean isHelpdeskUrl =
                        url.startsWith(baseUrl) &&
                        url.contains(article.getId());
                if (isHelpdeskUrl) {
                    return false;
                }
                openExternalUrl(url);
                return true;
            }
        });

        // When articleUrl is null, openExternalUrl returns and the click does nothing.
        openButton.setOnClickListener(__ -> openExternalUrl(articleUrl));
    }

    /**
     * Builds the three URLs from the settings held in SessionStore and the helpdesk channel's URL.
     * Each early return leaves the fields as they were, so updateArticle keeps the previous
     * article's URLs when the settings are missing.
     */
    private void resolveUrls() {
        final SettingsEvent settings = SessionStore.peekInstance().getSettingsEvent();
        if (settings == null) return;

        final ChannelList.Channel channel = settings.channels.getHelpdeskChannel(true);
        if (channel == null) return;

        final String base = channel.getUrl();
        if (base == null) return;

        baseUrl = base + "/" + article.getLocale();
        articleUrl = baseUrl + "/article/" + article.getId();
        readerUrl = articleUrl + "/reader/compact";
    }

    /**
     * Hides the category row when the category is null or empty, sets the title, and loads the
     * reader page only when its URL was resolved.
     */
    private void showArticle() {
        final String category = article.getCategory();
        if (category == null || category.isEmpty()) {
            categoryLayout.setVisibility(View.GONE);
        } else {
            categoryText.setText(category);
            categoryLayout.setVisibility(View.VISIBLE);
        }
        titleView.setText(article.getTitle());
        if (readerUrl != null) {
            webView.loadUrl(readerUrl);
        }
    }

    /**
     * Does nothing unless the parent is a HelpdeskFragment. The back press has still been consumed
     * by the callback.
     */
    private void navigateBack() {
        final Fragment parent = getParentFragment();
        if (parent instanceof HelpdeskFragment) {
            ((HelpdeskFragment) parent).showList();
        }
    }

    /**
     * Null URLs are ignored, and the link opens only while attached, because requireContext throws
     * otherwise.
     */
    private void openExternalUrl(@Nullable String url) {
        if (url == null) return;
        if (FragmentUtils.isAttached(this)) {
            LinkOpener.open(requireContext(), url);
        }
    }

    /**
     * Called by the parent to reuse a visible instance. It swaps the article, rebuilds the URLs
     * and refreshes the views without a new transaction.
     */
    void updateArticle(@NonNull ArticleSearchedEvent.ChannelsChange article) {
        this.article = article;
        resolveUrls();
        showArticle();
    }

    /**
     * The regular colour fills the back button and the progress indicator, and the reverse colour
     * tints the back icon. One localized label serves as both content description and tooltip for
     * the open button.
     */
    private void applyTheme(@NonNull Context context) {
        final ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
        final int regular = themeColor.getRegular(context);
        final int reverse = themeColor.getReverse(context);
        final String label = ThemeHelper.ChatStrings.getHelpdeskViewerOpenTooltip(context);

        backButton.setBackgroundTintList(ColorUtils.toColorStateList(regular));
        backButton.setIconTint(ColorUtils.toColorStateList(reverse));
        progressIndicator.setIndicatorColor(regular);
        openButton.setContentDescription(label);

        TooltipCompat.setTooltipText(openButton, label);
    }
}
