/*
 * Builds the main chat screen by inflating a layout, adding the messages and compose child
 * fragments, and laying an offline banner, a dead-status banner and a bottom alert card over them.
 * Network and CrispBus callbacks are registered in onResume and removed in onPause; each one posts
 * its work to the UI thread and checks attachment before touching views. A visible top banner sets
 * the messages fragment's top padding to its height plus top margin. A visible alert sets the
 * bottom padding and shows the compose divider, and hiding either resets them. The alert is chosen
 * from the session store's settings, joined-session event and next pending form, in a fixed
 * priority order.
 */
package im.crisp.client.internal.header;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import im.crisp.client.R;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.bus.Dispatcher;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.channel.SessionStatus;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.data.Session;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.network.NetworkUtil;
import im.crisp.client.internal.network.NetworkUtil.NetworkListener;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.serialization.OperatorNames;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.smiley.NetworkEvent;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.UiThread;

import java.util.AbstractCollection;
import java.util.Date;
import java.util.List;

/**
 * The {@link ChatMainFragment} hosts the messages and compose fragments, along with the
 * dead, offline and alert banners. It is responsible for managing the visibility and
 * interaction of these banners during the chat session.
 */
public final class ChatMainFragment extends Fragment {

  /**
   * Timeout (3 min.) before showing a "dead banner".
   */
  private static final int DEAD_BANNER_TIMEOUT_MS = 180000;

  /**
   * Displayed when offline.
   */
  private MaterialCardView offlineBannerCard;

  /**
   * The offline icon's view.
   */
  private View offlineIcon;

  /**
   * Flashing animation for the offline icon.
   */
  private ObjectAnimator offlineIconAnimator;

  /**
   * The offline's title text view.
   */
  private MaterialTextView offlineTitleText;

  /**
   * The offline's description text view.
   */
  private MaterialTextView offlineDescriptionText;

  /**
   * Displayed when the channel status has been dead for a while.
   */
  private MaterialCardView deadBannerCard;

  /**
   * The dead banner's status text view.
   */
  private MaterialTextView deadStatusText;

  /**
   * The dead banner's updates text view.
   */
  private MaterialTextView deadUpdatesText;

  /**
   * The dead banner's link text view.
   */
  private MaterialTextView deadLinkText;

  /**
   * Optional floating bottom alert.
   */
  private MaterialCardView alertCard;

  /**
   * The alert's icon view.
   */
  private AppCompatImageView alertIcon;

  /**
   * The alert's text view.
   */
  private MaterialTextView alertText;

  /**
   * Network status listener for updating online/offline states.
   */
  private final NetworkListener connectionListener = new NetworkListener() {
    // Hides the banner only when the dispatcher also reports a global connection, so regaining the
    // device network while the socket is still down keeps the banner showing.
    @Override
    public void onNetworkAvailable() {
      // Posting first and checking attachment inside the runnable means a callback that lands
      // after detach does nothing, instead of requireContext throwing or views being changed for a
      // detached fragment.
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatMainFragment.this)
          && Dispatcher.isGloballyConnected()) {
          setOfflineBannerVisible(false);
        }
      });
    }

    @Override
    public void onNetworkLost() {
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatMainFragment.this)) {
          setOfflineBannerVisible(true);
        }
      });
    }
  };

  /**
   * CrispBus event listener for reacting to connection, message, session and settings events.
   */
  private final CrispBus.Listener chatEventListener = new CrispBus.Listener() {

    // A socket disconnect shows the banner whatever the device network state is.
    @Override
    public void onDisconnected() {
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatMainFragment.this)) {
          setOfflineBannerVisible(true);
        }
      });
    }

    @Override
    public void onConnected() {
      // Mirrors onNetworkAvailable from the other side: the banner is hidden only when the device
      // also has a network connection.
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatMainFragment.this)) {
          final Context context = requireContext();
          if (NetworkUtil.hasNetworkConnection(context.getApplicationContext())) {
            setOfflineBannerVisible(false);
          }
        }
      });
    }

    @Override
    public void onMessageRead(ChatMessage message) {
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatMainFragment.this)) {
          updateAlert(requireContext());
        }
      });
    }

    @Override
    public void onMessageAdded(ChatMessage message) {
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatMainFragment.this)) {
          updateAlert(requireContext());
        }
      });
    }

    @Override
    public void onMessageRemoved(ChatMessage message) {
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatMainFragment.this)) {
          updateAlert(requireContext());
        }
      });
    }

    // The joined event carries the session status, so the dead banner is checked again here, along
    // with the alert.
    @Override
    public void onSessionJoined(SessionJoinedEvent event) {
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatMainFragment.this)) {
          showDeadBanner();
          updateAlert(requireContext());
        }
      });
    }

    // Only the banner texts are refreshed; the alert and the dead banner are left as they are
    // until another event re-evaluates them.
    @Override
    public void onSettingsChanged(SettingsEvent event) {
      UiThread.post(() -> {
        if (FragmentUtils.isAttached(ChatMainFragment.this)) {
          updateOfflineTexts(requireContext());
        }
      });
    }

    // The remaining callbacks have no effect on this screen.
    @Override
    public void onMessageSent(ChatMessage message) {
    }

    @Override
    public void onMessageQueued(ChatMessage message) {
    }

    @Override
    public void onMessageUpdated(ChatMessage message) {
    }

    @Override
    public void onMessageExpired(ChatMessage message) {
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

  public ChatMainFragment() {
    super();
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    final View chatMain = inflater.inflate(
      R.layout.crisp_sdk_fragment_chat_main,
      container,
      false
    );

    // The view fields are filled before addChildFragments, because its commit callback calls
    // showDeadBanner and updateAlert, which read them.
    deadBannerCard = chatMain.findViewById(R.id.crisp_sdk_banner_dead);
    deadStatusText = chatMain.findViewById(R.id.crisp_sdk_banner_dead_status);
    deadLinkText = chatMain.findViewById(R.id.crisp_sdk_banner_dead_link);
    deadUpdatesText = chatMain.findViewById(R.id.crisp_sdk_banner_dead_updates);

    offlineBannerCard = chatMain.findViewById(R.id.crisp_sdk_banner_offline);
    offlineIcon = chatMain.findViewById(R.id.crisp_sdk_offline_icon);
    offlineTitleText = chatMain.findViewById(R.id.crisp_sdk_offline_title);
    offlineDescriptionText = chatMain.findViewById(R.id.crisp_sdk_offline_description);

    alertCard = chatMain.findViewById(R.id.crisp_sdk_alert_card);
    alertIcon = chatMain.findViewById(R.id.crisp_sdk_alert_icon);
    alertText = chatMain.findViewById(R.id.crisp_sdk_alert_text);

    // On re-creation the child fragment manager restores its own fragments, so adding them again
    // would create duplicates in the placeholders.
    if (savedInstanceState == null) {
      addChildFragments();
    }

    updateOfflineTexts(requireContext());
    // The animator must exist before any network or bus callback calls setOfflineBannerVisible,
    // since start and stop use it without a null check.
    createOfflineAnimator();

    return chatMain;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Paired with the removal in onPause, so events are handled only while the fragment is
    // resumed.
    CrispBus.getInstance().addListener(chatEventListener);
    NetworkUtil.addListener(connectionListener);
  }

  @Override
  public void onPause() {
    CrispBus.getInstance().removeListener(chatEventListener);
    NetworkUtil.removeListener(connectionListener);
    super.onPause();
  }

  /**
   * The context is captured now because the commit callback runs later. runOnCommit fires after
   * the transaction is applied, so the messages fragment can already be found by its container id
   * when the padding helpers look it up.
   */
  private void addChildFragments() {
    final Context context = requireContext();
    final FragmentManager fragmentManager = getChildFragmentManager();
    final FragmentTransaction transaction = fragmentManager.beginTransaction();

    transaction.add(
      R.id.crisp_sdk_fragment_messages_placeholder,
      new MessagesFragment()
    );
    transaction.add(
      R.id.crisp_sdk_fragment_compose_placeholder,
      new ComposeFragment()
    );

    transaction.runOnCommit(() -> {
      showDeadBanner();
      updateAlert(context);
    });
    transaction.commit();
  }

  /**
   * The instanceof checks also skip the case where no fragment is in the container yet, since
   * findFragmentById then returns null.
   */
  private void resetChildFragmentOffsets() {
    final FragmentManager fragmentManager = getChildFragmentManager();
    final Fragment messages = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_messages_placeholder);
    final Fragment compose = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_compose_placeholder);

    if (messages instanceof MessagesFragment) {
      final MessagesFragment messagesFragment = (MessagesFragment) messages;
      messagesFragment.setBottomPadding(0);
    }
    if (compose instanceof ComposeFragment) {
      final ComposeFragment composeFragment = (ComposeFragment) compose;
      composeFragment.setDividerVisible(false);
    }
  }

  private boolean isDeadBannerVisible() {
    return deadBannerCard.getVisibility() == View.VISIBLE;
  }

  /**
   * Keyframes keep alpha at 1 for the first quarter, dim it to 0.1 at the half, bring it back to 1
   * by three quarters and hold it. With a 3000 ms cycle, the icon is fully visible for 0 to 750
   * ms, faintest at 1500 ms and restored by 2250 ms, repeating until end is called.
   */
  private void createOfflineAnimator() {
    final PropertyValuesHolder fadeHolder = PropertyValuesHolder.ofKeyframe("alpha",
      Keyframe.ofFloat(0f, 1f),
      Keyframe.ofFloat(0.25f, 1f),
      Keyframe.ofFloat(0.5f, 0.1f),
      Keyframe.ofFloat(0.75f, 1f),
      Keyframe.ofFloat(1f, 1f)
    );
    offlineIconAnimator = ObjectAnimator.ofPropertyValuesHolder(offlineIcon, fadeHolder);
    offlineIconAnimator.setDuration(3000);
    offlineIconAnimator.setRepeatCount(Animation.INFINITE);
  }

  private void setOfflineBannerVisible(boolean visible) {
    // Returning early keeps repeated events from restarting the animation or recomputing the
    // padding.
    if (visible == (offlineBannerCard.getVisibility() == View.VISIBLE)) {
      // Value did not change
      return;
    }
    if (visible) {
      // The offline banner is not shown while the dead banner is visible, so the two top banners
      // are never both shown through this path.
      if (!isDeadBannerVisible()) {
        offlineBannerCard.setVisibility(View.VISIBLE);
        startOfflineAnimation();
        updateMessagesTopMargin(offlineBannerCard);
      }
    } else {
      offlineBannerCard.setVisibility(View.GONE);
      stopOfflineAnimation();
      resetMessagesOffset();
    }
  }

  private void updateOfflineTexts(Context context) {
    deadStatusText.setText(ThemeHelper.ChatStrings.getHealthMainText(context));
    deadLinkText.setText(OperatorNames.underline(ThemeHelper.ChatStrings.getHealthLinkLabel(context)));
    deadUpdatesText.setText(ThemeHelper.ChatStrings.getHealthUpdatesLabel(context));
    offlineTitleText.setText(ThemeHelper.ChatStrings.getOfflineMainText(context));
    offlineDescriptionText.setText(ThemeHelper.ChatStrings.getFrozenOfflineLabel(context));
  }

  private void startOfflineAnimation() {
    offlineIconAnimator.start();
  }

  /**
   * Hides the alert when settings or the joined session is missing. Otherwise it picks the first
   * match in this order: closed conversation, required contact with an operator present, pending
   * form, optional contact with an operator present, awaiting an operator, offline. For example,
   * with an operator present, contact not required and a pending form, the form alert wins. If
   * contact is required, the contact alert wins over the form.
   */
  private void updateAlert(Context context) {
    final SessionStore repository = SessionStore.peekInstance();
    final SettingsEvent settings = repository.getSettingsEvent();
    final SessionJoinedEvent session = repository.getSessionJoinedEvent();
    final ChatMessage form = repository.findNextMessage();
    if (settings == null || session == null) {
      hideAlert();
      return;
    }

    final boolean operatorPresent = session.isOperatorPresent();
    final boolean emailOrPhoneAlwaysRequired = settings.settings.isRequired();
    final Session sessionData = session.getStorage();
    final boolean enabled = sessionData.isAwaitingOperator();
    final boolean offline = sessionData.isOffline();

    if (session.isConversationClosed()) {
      showConversationClosedAlert(context);
    } else if (operatorPresent && emailOrPhoneAlwaysRequired) {
      showPhoneOrEmailAlert(settings, true, context);
    } else if (form != null) {
      showFormAlert(form, context);
    } else if (operatorPresent) {
      showPhoneOrEmailAlert(settings, false, context);
    } else if (enabled) {
      showSessionAlert(session, context);
    } else if (offline) {
      showNewMessagesAlert(context);
    } else {
      hideAlert();
    }
  }

  /**
   * Shows the banner only when health checks are enabled, the status is DEAD and it was last
   * updated more than 180000 ms ago. A status updated 120000 ms ago gives 120000 <= 180000, so the
   * method returns; at 181000 ms the banner appears. This class only ever sets the card to
   * VISIBLE.
   */
  private void showDeadBanner() {
    final SessionStore repository = SessionStore.peekInstance();
    final SettingsEvent settings = repository.getSettingsEvent();
    final SessionJoinedEvent session = repository.getSessionJoinedEvent();
    final SessionStatus status = (session != null ? session.getStatus() : null);
    if (
      settings == null
        || !settings.settings.healthCheck
        || status == null
        || status.getState() != SessionStatus.Status.DEAD
        || (new Date().getTime() - status.getUpdatedAt().getTime() <= DEAD_BANNER_TIMEOUT_MS)
    ) {
      return;
    }
    // The click handler keeps the settings read here and opens their status channel with the
    // current context.
    deadBannerCard.setOnClickListener(v -> settings.channels.getStatus().open(requireContext()));
    deadBannerCard.setVisibility(View.VISIBLE);
    updateMessagesTopMargin(deadBannerCard);
  }

  /**
   * A measured height of 0 means the card has not been laid out since it was made visible. A
   * one-shot layout listener then reruns this method with the laid-out card and removes itself.
   * The compose divider is shown in both cases.
   */
  private void updateMessagesPadding(View alert) {
    final FragmentManager fragmentManager = getChildFragmentManager();
    final Fragment messages = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_messages_placeholder);
    final Fragment compose = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_compose_placeholder);

    if (messages instanceof MessagesFragment) {
      final MessagesFragment messagesFragment = (MessagesFragment) messages;
      final int alertHeight = alert.getMeasuredHeight(); // Greater than zero if layout is ready
      if (alertHeight > 0) {
        messagesFragment.setBottomPadding(alertHeight);
      } else {
        alert.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View updatedAlert,
                                     int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom
          ) {
            updateMessagesPadding(updatedAlert);
            updatedAlert.removeOnLayoutChangeListener(this);
          }
        });
      }
    }
    if (compose instanceof ComposeFragment) {
      final ComposeFragment composeFragment = (ComposeFragment) compose;
      composeFragment.setDividerVisible(true);
    }
  }

  /**
   * The top padding is the banner height plus its top margin, so a 120 px banner with a 16 px
   * margin gives 136. The cast requires the banner to sit in a FrameLayout. Before layout, a
   * one-shot listener retries, as in updateMessagesPadding.
   */
  private void updateMessagesTopMargin(View header) {
    final FragmentManager fragmentManager = getChildFragmentManager();
    final Fragment messages = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_messages_placeholder);

    if (messages instanceof MessagesFragment) {
      final MessagesFragment messagesFragment = (MessagesFragment) messages;
      final int headerHeight = header.getMeasuredHeight(); // Greater than zero if layout is ready
      if (headerHeight > 0) {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) header.getLayoutParams();
        final int topOffset = headerHeight + layoutParams.topMargin;
        messagesFragment.setTopPadding(topOffset);
      } else {
        header.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View updatedHeader,
                                     int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom
          ) {
            updateMessagesTopMargin(updatedHeader);
            updatedHeader.removeOnLayoutChangeListener(this);
          }
        });
      }
    }
  }

  /**
   * Only the top padding is reset; the bottom padding belongs to the alert card and is cleared by
   * hideAlert.
   */
  private void resetMessagesOffset() {
    final Fragment messages = getChildFragmentManager().findFragmentById(R.id.crisp_sdk_fragment_messages_placeholder);
    if (messages instanceof MessagesFragment) {
      final MessagesFragment messagesFragment = (MessagesFragment) messages;
      messagesFragment.setTopPadding(0);
    }
  }

  /**
   * Removing the listener and clickability leaves the hidden card inert. The child offsets are
   * reset so the messages keep no bottom space and the divider is hidden.
   */
  private void hideAlert() {
    alertCard.setOnClickListener(null);
    alertCard.setClickable(false);
    alertCard.setFocusable(false);
    alertCard.setVisibility(View.GONE);
    resetChildFragmentOffsets();
  }

  /**
   * A non-clickable blue card with no icon. Its text depends on whether users are reported as
   * available.
   */
  private void showSessionAlert(SessionJoinedEvent session, Context context) {
    alertIcon.setVisibility(View.GONE);
    alertText.setText(ThemeHelper.ChatStrings.getWaitReplyStatus(context, session.isUsersAvailable()));

    alertCard.setOnClickListener(null);
    alertCard.setClickable(false);
    alertCard.setFocusable(false);
    alertCard.setCardBackgroundColor(context.getResources().getColor(R.color.crisp_sdk_chat_alert_blue_background));
    alertCard.setVisibility(View.VISIBLE);

    updateMessagesPadding(alertCard);
  }

  private void showFormAlert(ChatMessage nextForm, Context context) {
    final Resources resources = context.getResources();
    alertIcon.setImageResource(R.drawable.crisp_sdk_alert_form_icon);
    alertIcon.setVisibility(View.VISIBLE);
    alertText.setText(resources.getText(R.string.crisp_sdk_chat_chat_alerts_warn_prompt));

    // The click queues the pending form message on the bus.
    alertCard.setOnClickListener(v -> CrispBus.getInstance().queueMessage(nextForm));
    alertCard.setClickable(true);
    alertCard.setFocusable(true);
    alertCard.setCardBackgroundColor(resources.getColor(R.color.crisp_sdk_chat_alert_yellow_background));
    alertCard.setVisibility(View.VISIBLE);

    updateMessagesPadding(alertCard);
  }

  private void showPhoneOrEmailAlert(SettingsEvent settings, boolean isRequired, Context context) {
    final AbstractCollection<ContactChannel.ChannelOption> enabledChannels = settings.settings.getChannels();
    // The phone wording and action are used only when the channel set is exactly PHONE. A set such
    // as PHONE and EMAIL, or an empty set, falls back to email. The isRequired flag only changes
    // the wording.
    final boolean isPhoneOnly =
      enabledChannels.contains(ContactChannel.ChannelOption.PHONE)
        && enabledChannels.size() == 1;
    alertIcon.setImageResource(R.drawable.crisp_sdk_alert_notification_icon);
    alertIcon.setVisibility(View.VISIBLE);

    if (isPhoneOnly) {
      alertText.setText(ThemeHelper.ChatStrings.getReplyPhoneWarning(context, isRequired));
      alertCard.setOnClickListener(v -> CrispBus.getInstance().publishContact(ContactChannel.ChannelOption.PHONE));
    } else {
      alertText.setText(ThemeHelper.ChatStrings.getReplyEmailWarning(context, isRequired));
      alertCard.setOnClickListener(v -> CrispBus.getInstance().publishContact(ContactChannel.ChannelOption.EMAIL));
    }

    alertCard.setClickable(true);
    alertCard.setFocusable(true);
    alertCard.setCardBackgroundColor(context.getResources().getColor(R.color.crisp_sdk_chat_alert_yellow_background));
    alertCard.setVisibility(View.VISIBLE);

    updateMessagesPadding(alertCard);
  }

  private void showConversationClosedAlert(Context context) {
    alertIcon.setVisibility(View.GONE);
    alertText.setText(ThemeHelper.ChatStrings.getInvalidEmailAlert(context));

    // A red card whose click asks the bus for contact details.
    alertCard.setOnClickListener(v -> CrispBus.getInstance().requestContact());
    alertCard.setClickable(true);
    alertCard.setFocusable(true);
    alertCard.setCardBackgroundColor(context.getResources().getColor(R.color.crisp_sdk_chat_alert_red_background));
    alertCard.setVisibility(View.VISIBLE);

    updateMessagesPadding(alertCard);
  }

  private void stopOfflineAnimation() {
    // end, unlike cancel, jumps to the final keyframe, so the icon is left at full alpha rather
    // than frozen mid-fade.
    offlineIconAnimator.end();
  }

  private void showNewMessagesAlert(Context context) {
    final Resources resources = context.getResources();
    alertIcon.setImageResource(R.drawable.crisp_sdk_alert_new_messages_icon);
    alertIcon.setVisibility(View.VISIBLE);
    alertText.setText(ThemeHelper.ChatStrings.getNewMessagesAlert(context));

    // Clicking the blue new-messages card calls onRefreshed on the bus.
    alertCard.setOnClickListener(v -> CrispBus.getInstance().onRefreshed());
    alertCard.setClickable(true);
    alertCard.setFocusable(true);
    alertCard.setCardBackgroundColor(resources.getColor(R.color.crisp_sdk_chat_alert_blue_background));
    alertCard.setVisibility(View.VISIBLE);

    updateMessagesPadding(alertCard);
  }
}
