/*
 * Shows a URL in a WebView with JavaScript enabled, with a progress bar visible while a page loads
 * and hidden when it finishes. The URL comes from the constructor and is kept in saved state,
 * because the framework rebuilds fragments through the no-argument constructor. Back presses are
 * consumed while the fragment is started and forwarded to CrispBus.onResume, without consulting
 * the WebView's history. Settings changes received while resumed recolor the progress bar from the
 * theme.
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

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import im.crisp.client.R;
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
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.smiley.NetworkEvent;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.UiThread;

import java.util.List;

/**
 * Displays a web page with a loading progress indicator.
 */
public final class ChatWebViewFragment extends Fragment {

  /**
   * Saved state key for the loaded URL.
   */
  private static final String STATE_URL_KEY = "im.crisp.client.internal.ui.fragment.ChatWebViewFragment.STATE_URL";

  /**
   * The page loading progress indicator.
   */
  private LinearProgressIndicator progressIndicator;

  /**
   * The web view.
   */
  private WebView webView;

  /**
   * URL to load.
   * Nothing is loaded when {@code null}.
   */
  private String url;

  /**
   * Back pressed callback for managing back pressed events.
   */
  private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
    // Registered in onCreate with this fragment as lifecycle owner, so it receives back presses
    // only while the fragment is started. It consumes them instead of letting the activity handle
    // them.
    @Override
    public void handleOnBackPressed() {
      CrispBus.getInstance().onResume();
    }
  };

  /**
   * CrispBus listener for received chat events.
   */
  private final CrispBus.Listener chatEventListener = new CrispBus.Listener() {

    // The only event with an effect here: the indicator takes its color from the current theme
    // again.
    @Override
    public void onSettingsChanged(SettingsEvent event) {
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatWebViewFragment.this)) {
          applyIndicatorColor(requireContext());
        }
      });
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onMessageSent(ChatMessage message) {
    }

    @Override
    public void onMessageRead(ChatMessage message) {
    }

    @Override
    public void onMessageAdded(ChatMessage message) {
    }

    @Override
    public void onMessageUpdated(ChatMessage message) {
    }

    @Override
    public void onMessageRemoved(ChatMessage message) {
    }

    @Override
    public void onMessageExpired(ChatMessage message) {
    }

    @Override
    public void onMessageQueued(ChatMessage message) {
    }

    @Override
    public void onUnreadCleared() {
    }

    @Override
    public void onMessagesRead(List<Long> datetimes) {
    }

    @Override
    public void onChannelOption(ContactChannel.ChannelOption channel) {
    }

    @Override
    public void onBucketUrlGenerated(BucketUrlGeneratedEvent event) {
    }

    @Override
    public void onFileMessage(FileMessage message) {
    }

    @Override
    public void onChannelsChanged(ArticleSearchedEvent.ChannelsChange change) {
    }

    @Override
    public void onArticleSearched(ArticleSearchedEvent searched) {
    }

    @Override
    public void onArticleSuggested(ArticleSuggestedEvent suggested) {
    }

    @Override
    public void onAnimationsListed(AnimationsListedEvent animations) {
    }

    @Override
    public void onAnimationMessage(AnimationMessage message) {
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onRefreshed() {
    }

    @Override
    public void onBackgrounded() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onInitialized() {
    }

    @Override
    public void onSessionEvents(List<ChannelList.Channel> newChannels) {
    }

    @Override
    public void onPurged() {
    }

    @Override
    public void onSynced() {
    }

    @Override
    public void onSessionJoined(SessionJoinedEvent session) {
    }

    @Override
    public void onFlagChanged(boolean active) {
    }

    @Override
    public void onLoadingChanged(boolean loading) {
    }

    @Override
    public void onKeyValueChanged(String key, String value) {
    }

    @Override
    public void onNetworkEvent(NetworkEvent event) {
    }

    @Override
    public void onError(Throwable error) {
    }
  };

  /**
   * Used when the framework re-creates the fragment. The url stays null until onCreateView reads
   * it back from saved state.
   */
  public ChatWebViewFragment() {
    super();
  }

  /**
   * Constructs a new {@link ChatWebViewFragment} instance configured with
   * the provided URL.
   *
   * @param url The URL to be loaded.
   */
  public ChatWebViewFragment(String url) {
    // The URL is kept only in this field, not in arguments, so it survives re-creation only
    // through onSaveInstanceState.
    this.url = url;
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    final View chatWebView = inflater.inflate(
      R.layout.crisp_sdk_fragment_chat_webview,
      container,
      false
    );
    progressIndicator = chatWebView.findViewById(R.id.crisp_sdk_chat_webview_progress);
    webView = chatWebView.findViewById(R.id.crisp_sdk_chat_webview_web);
    // JavaScript is enabled before any page is loaded, so it applies from the first page.
    webView.getSettings().setJavaScriptEnabled(true);

    // After re-creation the field is null from the no-argument constructor, so the saved value is
    // the only source of the URL.
    if (savedInstanceState != null) {
      url = savedInstanceState.getString(STATE_URL_KEY);
    }
    // The color and the client are set before loadUrl, so the first page's onPageStarted already
    // shows a themed indicator.
    applyIndicatorColor(requireContext());
    setupWebViewClient();
    loadUrl();

    return chatWebView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
  }

  @Override
  public void onDestroy() {
    backPressedCallback.remove();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    CrispBus.getInstance().addListener(chatEventListener);
  }

  @Override
  public void onPause() {
    CrispBus.getInstance().removeListener(chatEventListener);
    super.onPause();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // A null url is stored as null; getString then returns null on restore and loadUrl loads
    // nothing.
    outState.putString(STATE_URL_KEY, url);
  }

  /**
   * Loads url into the webview.
   */
  private void loadUrl() {
    // With a null url the WebView stays blank, and the indicator keeps whatever visibility the
    // layout gives it.
    if (url != null) {
      webView.loadUrl(url);
    }
  }

  /**
   * Sets up the WebView client to handle page load events and update progress accordingly.
   */
  private void setupWebViewClient() {
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // INVISIBLE keeps the indicator's layout space, unlike GONE, so it can show again on the
        // next onPageStarted without a size change.
        progressIndicator.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progressIndicator.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Applies the theme-based color to the progress indicator.
   *
   * @param context The context used to obtain theme colors.
   */
  private void applyIndicatorColor(Context context) {
    // A single-element color array gives the indicator one solid color.
    final int[] indicatorColors = { ThemeHelper.ThemeColor.getThemeColor().getRegular(context) };
    progressIndicator.setIndicatorColor(indicatorColors);
  }
}
