/*
 * Runs the chat compose bar, which holds a text field, a send button, smiley and feedback toggles,
 * an attachment button with a progress indicator, and a branding link. Typed text goes through
 * sendMessage to the CrispBus as a user message, and the field is cleared only when the bus
 * reports that same message as sent. An attachment goes from AttachmentDialog to the picker or
 * camera, then uploadFile, then a bucket URL request, then onBucketUrlGenerated, then UploadTask,
 * and ends in onSuccess or onError, which post a file message or show a snackbar. The pending
 * upload lives in SessionStore, so the progress UI can be rebuilt in onCreateView. Bus events
 * reach this fragment only between onResume and onPause.
 */
package im.crisp.client.internal.header;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.cache.SessionStore;
import im.crisp.client.internal.bus.CrispBus;
import im.crisp.client.internal.capability.FeatureFlag;
import im.crisp.client.internal.channel.ChannelList;
import im.crisp.client.internal.contract.AttachmentPickerContract;
import im.crisp.client.internal.contract.TakeImageContract;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ContactChannel;
import im.crisp.client.internal.dialog.AttachmentDialog;
import im.crisp.client.internal.event.AnimationsListedEvent;
import im.crisp.client.internal.event.ArticleSearchedEvent;
import im.crisp.client.internal.event.ArticleSuggestedEvent;
import im.crisp.client.internal.event.BucketUrlGeneratedEvent;
import im.crisp.client.internal.message.AnimationMessage;
import im.crisp.client.internal.message.FileMessage;
import im.crisp.client.internal.message.TextContent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.player.ColorUtils;
import im.crisp.client.internal.player.FragmentUtils;
import im.crisp.client.internal.player.KeyboardUtils;
import im.crisp.client.internal.player.LinkOpener;
import im.crisp.client.internal.player.PermissionChecker;
import im.crisp.client.internal.player.UiThread;
import im.crisp.client.internal.serialization.BundleUtils;
import im.crisp.client.internal.serialization.ClientInfo;
import im.crisp.client.internal.serialization.DebouncedTextWatcher;
import im.crisp.client.internal.serialization.OperatorNames;
import im.crisp.client.internal.serialization.ThemeHelper;
import im.crisp.client.internal.serialization.ViewTintUtils;
import im.crisp.client.internal.smiley.NetworkEvent;
import im.crisp.client.internal.network.UploadTask;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Implements UploadTask.UploadCallback so that the UploadTask started in onBucketUrlGenerated
 * reports back through onSuccess and onError on this instance.
 */
public final class ComposeFragment extends Fragment implements UploadTask.UploadCallback {

    /**
     * Error codes passed to showError, which maps each one to snackbar text. ERROR_ACCESS has no
     * case of its own there and so takes the default access text, as any value outside these
     * constants does.
     */
    private static final int ERROR_CANCELLED = 0;

    private static final int ERROR_LAUNCH = 1;

    private static final int ERROR_ACCESS = 2;

    private static final int ERROR_FORMAT = 3;

    private static final int ERROR_SIZE = 4;

    private static final int ERROR_UPLOAD = 5;

    private static final int ERROR_MESSAGE = 6;

    /**
     * Order matters: openBranding keeps the first device locale found in this list and falls back
     * to element 0 ("en") when none match.
     */
    private static final List<String> supportedLanguages = Arrays.asList("en", "fr", "de", "es", "fi", "nl", "pt", "tr", "pl", "ru", "zh");


    /**
     * Whole compose bar; setInputEnabled dims it to 0.25 alpha when input is disabled.
     */
    private LinearLayout rootView;

    /**
     * Only changed from outside through setDividerVisible, which is package-private.
     */
    private View divider;

    /**
     * Wraps the message input in a {@link TextInputLayout}, in order to apply themed colors to the EditText.
     */
    private TextInputLayout inputLayout;

    /**
     * Contains the message to be sent.
     */
    private TextInputEditText inputField;

    /**
     * Sends the message in {@link #inputField}.
     */
    private MaterialButton sendButton;

    /**
     * Text watcher on {@link #inputField}, bound to {@link #sendButton}.
     */
    private DebouncedTextWatcher sendButtonWatcher;

    /**
     * Toggles the smiley picker.
     */
    private MaterialCheckBox smileyButton;

    /**
     * Wraps {@link #attachmentButton} and {@link #attachmentProgressLayout}, so that they may be swapped.
     */
    private LinearLayout attachmentLayout;

    /**
     * Root {@link LinearLayout} containing {@link #attachmentProgressIndicator} and {@link #attachmentProgressText}.
     */
    private LinearLayout attachmentProgressLayout;

    /**
     * Displays an {@link AttachmentDialog}.
     */
    private Button attachmentButton;

    /**
     * Displays an {@link CircularProgressIndicator}, while an attachment is being prepared or uploaded.
     */
    private CircularProgressIndicator attachmentProgressIndicator;

    /**
     * Displays status text, while an attachment is being prepared or uploaded.
     */
    private TextView attachmentProgressText;

    /**
     * Toggles feedback.
     */
    private MaterialCheckBox feedbackButton;

    /**
     * Opens the branding link.
     */
    private Button brandingButton;

    /**
     * Holds an in-flight upload.
     */
    private UploadTask uploadTask;

    /**
     * Takes a photo into a prepared output URI.
     */
    private ActivityResultLauncher<Uri> takeImageLauncher;

    /**
     * Picks an attachment from the device.
     */
    private final ActivityResultLauncher<Integer> attachmentPickerLauncher = registerForActivityResult(new AttachmentPickerContract(), this::handleGalleryResult);

    /**
     * Prevents a check event from being dispatched.
     */
    private boolean suppressCheckEvents;

    /**
     * Holds the last sent message until it is confirmed, so that the input can then be cleared.
     */
    private ChatMessage pendingMessage;

    /**
     * Handles results received from an {@link AttachmentDialog} interaction.
     */
    private final FragmentResultListener attachmentResultListener = (requestKey, result) -> {
        // The dialog returns a negative type code, and only -1, -2 and -3 are handled. Any other
        // value falls through the switch and nothing is launched.
        int attachmentType = result.getInt("im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA");

        // Attachment type chosen
        switch (attachmentType) {
            // Both picker cases use the same launcher and differ only in the integer handed to
            // AttachmentPickerContract; the result reaches handleGalleryResult either way.
            case -2:
                attachmentPickerLauncher.launch(30105);

                break;
            case -3:
                attachmentPickerLauncher.launch(29155);

                break;
            case -1:
                // The camera branch needs a Context and getString, and both would throw on a
                // detached fragment, so it stops here when not attached.
                if (!FragmentUtils.isAttached(this)) {
                    break;
                }

                // Request CAMERA permission
                Context context = requireContext();
                PermissionChecker permissionChecker = PermissionChecker.getInstance();

                // Without the CAMERA permission, PermissionChecker asks for it with a themed
                // rationale. The callback launches the camera only when the result map holds
                // Boolean.TRUE for CAMERA, so a denial or a missing entry does nothing.
                if (!permissionChecker.hasPermission(context, Manifest.permission.CAMERA)) {
                    permissionChecker.requestPermissions(
                            this,
                            new String[]{Manifest.permission.CAMERA},
                            getString(R.string.crisp_sdk_permission_camera_title, ClientInfo.getAppName(context)),
                            getString(R.string.crisp_sdk_permission_camera_why),
                            android.R.string.ok,
                            android.R.string.cancel,
                            ThemeHelper.ThemeColor.getThemeColor().getRegular(context),
                            (resultMap) -> {
                                // Permission granted
                                if (Boolean.TRUE.equals(resultMap.get(Manifest.permission.CAMERA))) {
                                    launchCamera();
                                }
                            }
                    );
                } else {
                    // Permission already granted
                    launchCamera();
                }

                break;
        }
    };

    /**
     * Handles events related to chat.
     */
    private final CrispBus.Listener chatEventListener = new CrispBus.Listener() {
        // Most callbacks below post to the UI thread and check attachment again inside the
        // Runnable, because the fragment may detach between posting and running, and
        // requireContext or view access would then fail.
        @Override
        public void onAnimationMessage(@NonNull AnimationMessage animation) {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                    return;
                }

                // Goes through setSmileyChecked so the programmatic uncheck does not post
                // setLoading back to the bus.
                setSmileyChecked(false);
            });
        }

        @Override
        public void onNetworkEvent(@NonNull NetworkEvent smiley) {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                    return;
                }

                // The smiley token is padded with a space on each side and replaces the current
                // selection, or is inserted at the caret when start equals end. Example: with "hi"
                // and the caret at 2, the field becomes "hi " + token + " ".
                String spacedText = " " + smiley.toText() + " ";
                int selectionStart = inputField.getSelectionStart();
                int selectionEnd = inputField.getSelectionEnd();

                inputField.getText().replace(selectionStart, selectionEnd, spacedText);
                setSmileyChecked(false);
            });
        }

        @Override
        public void onMessageRemoved(@NonNull ChatMessage chatMessage) {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                    return;
                }

                // A removed message can change the session state, so the enabled state is worked
                // out again from the stored settings and session.
                SessionStore store = SessionStore.getInstance(requireContext());
                setInputEnabled(shouldShowAttachment(store.getSettingsEvent(), store.getSessionJoinedEvent()));
            });
        }

        @Override
        public void onInitialized() {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                    return;
                }

                // This callback always shows the ERROR_MESSAGE snackbar.
                showError(ERROR_MESSAGE);
            });
        }

        @Override
        public void onMessageSent(@NonNull ChatMessage chatMessage) {
            // Runs on the caller's thread, not posted. Only the message this fragment last sent,
            // compared with equals, clears the field; other sent messages leave the typed text
            // alone, and pendingMessage is reset so a later match cannot clear it twice.
            if (chatMessage.equals(pendingMessage)) {
                pendingMessage = null;
                // Clear input field.
                inputField.setText(null);
            }
        }

        @Override
        public void onLoadingChanged(boolean isVisible) {
            // Acts only when isVisible is false, and then flips the smiley's current checked state
            // without echoing an event back to the bus.
            if (!isVisible) {
                UiThread.post(() -> {
                    if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                        return;
                    }

                    setSmileyChecked(!smileyButton.isChecked());
                });
            }
        }

        @Override
        public void onMessageAdded(@NonNull ChatMessage chatMessage) {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                    return;
                }

                SessionStore store = SessionStore.getInstance(requireContext());
                setInputEnabled(shouldShowAttachment(store.getSettingsEvent(), store.getSessionJoinedEvent()));
            });
        }

        @Override
        public void onFlagChanged(boolean isVisible) {
            // Same pattern as onLoadingChanged: only a false value flips the feedback toggle, with
            // the check listener suppressed.
            if (!isVisible) {
                UiThread.post(() -> {
                    if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                        return;
                    }

                    setFeedbackChecked(!feedbackButton.isChecked());
                });
            }
        }

        @Override
        public void onUnreadCleared() {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                    return;
                }

                inputField.requestFocus();
            });
        }

        @Override
        public void onMessageUpdated(@NonNull ChatMessage chatMessage) {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                    return;
                }

                SessionStore store = SessionStore.getInstance(requireContext());
                setInputEnabled(shouldShowAttachment(store.getSettingsEvent(), store.getSessionJoinedEvent()));
            });
        }

        @Override
        public void onBucketUrlGenerated(@NonNull BucketUrlGeneratedEvent bucket) {
            // This callback is not posted. The attachment check, the store work and the start of
            // UploadTask run on the bus's calling thread, and only the UI changes are posted.
            if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                return;
            }

            Context context = requireContext();
            SessionStore store = SessionStore.getInstance(context);
            BucketUrlUploadGenerateEvent upload = store.getUpload();

            // Bucket events for another upload id, or with no pending upload, are ignored, and any
            // pending upload stays in the store untouched.
            if (upload != null && upload.getUploadId().equals(bucket.getId())) {
                int uploadLimit = bucket.getSizeLimit();
                int uploadSize = upload.getSize();

                // The limit is in bytes, and two integer divisions by 1000 give decimal megabytes
                // rounded down. Example: 10,500,000 becomes 10 in the log.
                Log.d("UPLOAD", "(limit: " + uploadLimit / 1000 / 1000 + "MB, resource: " + bucket.getResourceUrl() + ", signed: " + bucket.getSignedUrl() + ")");

                Runnable command;

                // Checks run in order: the format is rejected first, then the size, and only then
                // is the resource URL stored and the upload started.
                if (!bucket.isAllowed()) {
                    // Unsupported file format
                    command = () -> {
                        if (FragmentUtils.isAttached(ComposeFragment.this)) {
                            setUploading(false, false);
                            showError(ERROR_FORMAT);
                        }
                    };
                } else if (uploadSize > uploadLimit) {
                    // File is over size limit
                    command = () -> {
                        if (FragmentUtils.isAttached(ComposeFragment.this)) {
                            setUploading(false, false);
                            showError(ERROR_SIZE);
                        }
                    };
                } else {
                    // updateUploadUrl stores the resource URL on the pending upload. Its boolean
                    // result decides between starting the transfer and showing the access error.
                    boolean ready = store.updateUploadUrl(upload, bucket.getResourceUrl());

                    if (ready) {
                        // File is ready to upload
                        UiThread.post(() -> {
                            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                                setUploading(true, true);
                            }
                        });

                        // The UploadTask sends the file's content to the signed URL and calls back
                        // onSuccess or onError here. The early return skips clearUpload below, so
                        // the pending upload and its resource URL stay in the store for onSuccess
                        // to read.
                        uploadTask = new UploadTask(
                                context,
                                upload.getUri(),
                                bucket.getSignedUrl(),
                                upload.getMimeType(),
                                uploadSize,
                                ComposeFragment.this
                        );
                        uploadTask.execute();

                        return;
                    } else {
                        // Error occurred
                        command = () -> {
                            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                                setUploading(false, false);
                                showAccessError();
                            }
                        };
                    }
                }

                // Each failure branch posts its UI reset and clears the pending upload from the
                // store. The clear runs on this thread, after the post call has been made.
                UiThread.post(command);
                store.clearUpload();
            }
        }

        @Override
        public void onSettingsChanged(@NonNull SettingsEvent settings) {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                    return;
                }

                // New settings re-theme the views first and then rebind listeners, so the send
                // watcher picks up a changed free-trial flag.
                applyTheme(settings);
                bindListeners(settings);
            });
        }

        @Override
        public void onSessionJoined(@NonNull SessionJoinedEvent session) {
            UiThread.post(() -> {
                if (!FragmentUtils.isAttached(ComposeFragment.this)) {
                    return;
                }

                Context context = requireContext();
                SessionStore store = SessionStore.getInstance(context);
                SettingsEvent settings = store.getSettingsEvent();
                // A new session re-derives the enabled state, restores the draft into an empty
                // field, and shows or hides the feedback toggle.
                applyAttachmentState(settings, session);
            });
        }

        // Unused
        @Override public void onDisconnected() { }
        @Override public void onResumed() { }
        @Override public void onStopped() { }
        @Override public void onRefresh() { }
        @Override public void onKeyValueChanged(@NonNull String name, @NonNull String email) { }
        @Override public void onMessageExpired(@NonNull ChatMessage chatMessage) { }
        @Override public void onPurged() { }
        @Override public void onPrepared() { }
        @Override public void onConnected() { }
        @Override public void onSynced() { }
        @Override public void onMessagesRead(@NonNull List<Long> ids) { }
        @Override public void onMessageRead(@NonNull ChatMessage chatMessage) { }
        @Override public void onSessionEvents(@NonNull List<ChannelList.Channel> channelList) { }
        @Override public void onStart() { }
        @Override public void onBackgrounded() { }
        @Override public void onMessageQueued(@NonNull ChatMessage chatMessage) { }
        @Override public void onChannelOption(@NonNull ContactChannel.ChannelOption updated) { }
        @Override public void onChannelsChanged(@NonNull ArticleSearchedEvent.ChannelsChange updated) { }
        @Override public void onRefreshed() { }
        @Override public void onArticleSuggested(@NonNull ArticleSuggestedEvent suggested) { }
        @Override public void onArticleSearched(@NonNull ArticleSearchedEvent searched) { }
        @Override public void onFileMessage(@NonNull FileMessage file) { }
        @Override public void onAnimationsListed(@NonNull AnimationsListedEvent listed) { }
        @Override public void onError(@NonNull Throwable throwable) { }
    };

    /**
     * Shows the attachment access error.
     */
    private void showAccessError() {
        showError(ERROR_ACCESS);
    }

    /**
     * Opens the branding link, in the first preferred language that is supported.
     */
    private void openBranding() {
        // Uses peekInstance rather than getInstance. It returns without opening anything when
        // there is no context or no settings yet.
        Context context = getContext();
        SettingsEvent settings = SessionStore.peekInstance().getSettingsEvent();

        if (context != null && settings != null) {
            String websiteId = settings.getWebsiteId();
            String sessionId = SessionStore.peekInstance().getSessionId();

            // getLocales(true) is filtered against supportedLanguages, and the first match in
            // locale order wins. Example: ["ja", "de", "fr"] gives "de", while ["ja"] gives null
            // and falls back below.
            String languageCode = ClientInfo.getLocales(true).stream()
                    .filter(supportedLanguages::contains)
                    .findFirst()
                    .orElse(null);

            if (languageCode == null) {
                // Fallback to default language
                languageCode = supportedLanguages.get(0);
            }

            // The branding URL resource is formatted with three arguments in this order: language
            // code, website id, session id.
            String url = getString(
                    R.string.crisp_sdk_branding_url,
                    languageCode,
                    websiteId,
                    sessionId
            );

            LinkOpener.open(context, url);
        }
    }

    private void uploadFile(Uri uri, boolean fromCamera) {
        // Uri.EMPTY is dropped without any message, whereas a null Uri is reported as an access
        // error.
        if (Uri.EMPTY.equals(uri)) {
            return;
        }

        if (uri == null) {
            showAccessError();

            return;
        }

        Context context = getContext();

        if (context != null) {
            BucketUrlUploadGenerateEvent upload;

            // Camera results are wrapped with fromImage and picker results with fromFile, so the
            // two sources build the upload request differently.
            if (fromCamera) {
                upload = BucketUrlUploadGenerateEvent.fromImage(context, uri);
            } else {
                upload = BucketUrlUploadGenerateEvent.fromFile(context, uri);
            }

            // Both steps must succeed: the request must be built and the bus must accept
            // generateBucketUrl. The bar then shows the preparing text until onBucketUrlGenerated
            // arrives.
            if (upload != null && CrispBus.getInstance().generateBucketUrl(upload)) {
                // Waiting for the bucket URL
                setUploading(true, false);

                return;
            }
        }

        // Reached when there is no context, when the upload request could not be built, or when
        // the bus refused the bucket URL request.
        showAccessError();
    }

    /**
     * Five controls follow the flag together; the branding button is not among them. The whole
     * bar's alpha also drops to 0.25, so disabled input is visible at a glance.
     */
    private void setInputEnabled(boolean enabled) {
        inputField.setEnabled(enabled);
        sendButton.setEnabled(enabled);
        smileyButton.setEnabled(enabled);
        attachmentButton.setEnabled(enabled);
        feedbackButton.setEnabled(enabled);

        float alpha = enabled ? 1f : 0.25f;

        rootView.setAlpha(alpha);
    }

    /**
     * Shows a {@link Snackbar} with the chosen error value.
     */
    private void showError(int error) {
        // When detached, no snackbar is shown and the error is lost.
        if (FragmentUtils.isAttached(this)) {
            Context context = requireContext();
            Resources resources = getResources();

            String errorText;

            final ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
            int backgroundColor = themeColor.getRegular(context);
            final int itemsColor = themeColor.getReverse(context);

            // Two codes use fixed SDK resources, four use ChatStrings text, and every other value,
            // ERROR_ACCESS included, uses the access error resource.
            switch (error) {
                case ERROR_CANCELLED:
                    errorText = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_cancelled);
                    break;
                case ERROR_LAUNCH:
                    errorText = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_launch);
                    break;
                case ERROR_FORMAT:
                    errorText = ThemeHelper.ChatStrings.getAttachErrorAlert(context);
                    break;
                case ERROR_SIZE:
                    errorText = ThemeHelper.ChatStrings.getAttachSizeAlert(context);
                    break;
                case ERROR_UPLOAD:
                    errorText = ThemeHelper.ChatStrings.getAttachQuotaAlert(context);
                    break;
                case ERROR_MESSAGE:
                    errorText = ThemeHelper.ChatStrings.getRetryErrorMessage(context);
                    break;
                default:
                    errorText = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_access);
            }

            // Show message
            Snackbar.make(attachmentButton, errorText, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(backgroundColor)
                    .setTextColor(itemsColor)
                    .show();
        }
    }

    /**
     * Allows to use a {@link Uri} to take a photo, via {@link TakeImageContract}.
     */
    private void launchCamera() {
        // Needs an attached fragment, because createOutputUri takes requireContext.
        if (!FragmentUtils.isAttached(this)) {
            return;
        }

        // When no output Uri can be made, the camera is not opened and ERROR_LAUNCH is shown
        // instead.
        Uri uri = TakeImageContract.createOutputUri(requireContext());

        if (uri != null) {
            // The photo is written to this Uri, and the launcher, registered in onCreateView,
            // hands the result to handleCameraResult.
            takeImageLauncher.launch(uri);
        } else {
            showError(ERROR_LAUNCH);
        }
    }

    /**
     * Needs the views bound in onCreateView. Null settings fall back to the stored SettingsEvent,
     * which may itself be null, so every check below is null-tolerant.
     */
    private void applyTheme(@Nullable SettingsEvent settings) {
        Context context = requireContext();
        SessionStore store = SessionStore.peekInstance();

        SettingsEvent realSettings = settings;

        if (realSettings == null) {
            realSettings = store.getSettingsEvent();
        }

        // Apply colors, tooltips, and text from theme.
        final ThemeHelper.ThemeColor themeColor = ThemeHelper.ThemeColor.getThemeColor();
        // Regular is the accent colour, shade100 the lighter tint used for text selection
        // highlight, and reverse the colour for icons drawn on the accent.
        int backgroundColor = themeColor.getRegular(context);
        int backgroundForegroundColor = themeColor.getShade100(context);
        int reverseForegroundColor = themeColor.getReverse(context);
        int feedbackCheckedColor = context.getResources().getColor(R.color.crisp_sdk_chat_form_feedback_checked);

        // Compose field
        ViewTintUtils.applyCursorColor(inputLayout, backgroundColor);
        ViewTintUtils.tintSelectHandles(inputField, backgroundColor);
        inputField.setHighlightColor(backgroundForegroundColor);
        // The hint text depends on whether chat input is enabled for these settings.
        inputField.setHint(ThemeHelper.ChatStrings.getFormFieldMessage(context, isInputEnabled(realSettings)));

        // Send button
        sendButton.setBackgroundTintList(ColorUtils.toColorStateList(backgroundColor));
        sendButton.setIconTint(ColorUtils.toColorStateList(reverseForegroundColor));

        // Send button tooltip
        String sendButtonString = ThemeHelper.ChatStrings.getSendHintText(context);
        sendButton.setContentDescription(sendButtonString);
        TooltipCompat.setTooltipText(sendButton, sendButtonString);

        // Smiley button color and tooltip
        String smileyButtonString = ThemeHelper.ChatStrings.getSmileyTooltip(context);
        smileyButton.setButtonTintList(ThemeHelper.ThemeColor.getCheckableIconTint(context, backgroundColor));
        smileyButton.setContentDescription(smileyButtonString);
        TooltipCompat.setTooltipText(smileyButton, smileyButtonString);

        // Attachment
        // Attachment button tooltip
        String attachmentButtonString = ThemeHelper.ChatStrings.getAttachTooltip(context);
        attachmentButton.setContentDescription(attachmentButtonString);
        TooltipCompat.setTooltipText(attachmentButton, attachmentButtonString);

        // Attachment progress status
        attachmentProgressIndicator.setIndicatorColor(backgroundColor);
        attachmentProgressIndicator.setTrackColor(ColorUtils.applyAlpha(backgroundColor, 0.2f));
        attachmentProgressText.setTextColor(backgroundColor);
        // With null settings or attachments disabled, the attachment button and its progress
        // layout are both hidden as GONE.
        attachmentLayout.setVisibility(isAttachmentEnabled(realSettings) ? View.VISIBLE : View.GONE);

        // Feedback button color and tooltip
        String feedbackButtonString = ThemeHelper.ChatStrings.getFeedbackTooltip(context);
        feedbackButton.setButtonTintList(ThemeHelper.ThemeColor.getCheckableIconTint(context, feedbackCheckedColor));
        feedbackButton.setContentDescription(feedbackButtonString);
        TooltipCompat.setTooltipText(feedbackButton, feedbackButtonString);

        // Branding and the attachment-dependent state come last, after the base colours have been
        // set.
        applyBranding(realSettings);

        // Apply known attachment state.
        applyAttachmentState(realSettings, store.getSessionJoinedEvent());
    }

    /** Overrides {@link #divider} visibility.
     *
     * @param isVisible The visibility to apply to the divider.
     */
    void setDividerVisible(boolean isVisible) {
        // When hidden, INVISIBLE keeps the layout space.
        divider.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the branding label in {@link #brandingButton}, unless the website has the debranding feature.
     */
    private void applyBranding(@Nullable SettingsEvent settings) {
        // Only settings carrying the DEBRANDING plugin hide the link; null settings show it.
        if (isDebranded(settings)) {
            this.brandingButton.setVisibility(View.GONE);
        } else {
            String brandingLabel = getString(R.string.crisp_sdk_branding);
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(brandingLabel);
            // The span offsets are fixed character positions in the branding string resource.
            // setSpan throws if the string is shorter than 21 characters, so a changed or
            // translated label must keep these positions.
            spanBuilder.setSpan(new StyleSpan(Typeface.BOLD), 15, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            Context context = getContext();

            if (context != null) {
                // The branding drawable is drawn over characters 10 to 15 of the label. Its bounds
                // are set to its intrinsic size because ImageSpan draws the drawable within its
                // bounds.
                Drawable brandingIcon = ContextCompat.getDrawable(context, R.drawable.crisp_sdk_branding);

                brandingIcon.setBounds(0, 0, brandingIcon.getIntrinsicWidth(), brandingIcon.getIntrinsicHeight());
                spanBuilder.setSpan(new ImageSpan(brandingIcon), 10, 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            brandingButton.setText(spanBuilder);
            brandingButton.setVisibility(View.VISIBLE);
        }
    }

    private void applyAttachmentState(@Nullable SettingsEvent settings, @Nullable SessionJoinedEvent session) {
        // Updates the input state, the draft and the feedback button from the settings and session.
        this.setInputEnabled(this.shouldShowAttachment(settings, session));
        // The draft is only restored into an empty field, so calling this again after each session
        // event keeps whatever the user has typed.
        this.restoreDraft(session);
        this.feedbackButton.setVisibility(this.isFeedbackAllowed(session) ? View.VISIBLE : View.GONE);
    }

    /**
     * Despite its name, the result drives setInputEnabled. It is true only when chat input is
     * enabled by settings, the session does not report input locked, and no upload is pending in
     * the store.
     */
    private boolean shouldShowAttachment(@Nullable SettingsEvent settings, @Nullable SessionJoinedEvent sessionJoinedEvent) {
        return this.isInputEnabled(settings)
                && !this.isUploadAllowed(sessionJoinedEvent)
                && !this.hasPendingUpload();
    }

    private boolean isAttachmentEnabled(@Nullable SettingsEvent settings) {
        return settings != null && settings.settings.attachmentsEnabled;
    }

    /**
     * Returns true only when a joined session exists and reports its input as locked; with no
     * session it is false.
     */
    private boolean isUploadAllowed(@Nullable SessionJoinedEvent sessionJoinedEvent) {
        return sessionJoinedEvent != null && sessionJoinedEvent.isInputLocked();
    }

    /**
     * With no joined session, the feedback toggle stays hidden.
     */
    private boolean isFeedbackAllowed(@Nullable SessionJoinedEvent sessionJoinedEvent) {
        return sessionJoinedEvent != null && sessionJoinedEvent.getStatus().isFeedbackAllowed();
    }

    private boolean isDebranded(@Nullable SettingsEvent settings) {
        return settings != null && settings.hasPlugin(FeatureFlag.DEBRANDING);
    }

    /**
     * Both flags must be set on non-null settings: mobile app allowed and chat supported.
     */
    private boolean isInputEnabled(@Nullable SettingsEvent settings) {
        return settings != null
                && settings.isMobileAppAllowed()
                && settings.isChatSupported();
    }

    /**
     * Camera and gallery results share uploadFile; the flag only picks how the upload request is
     * built.
     */
    private void handleCameraResult(Uri uri) {
        this.uploadFile(uri, true);
    }

    private void handleGalleryResult(Uri uri) {
        this.uploadFile(uri, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registration here is paired with unregister in onDetach, so PermissionChecker holds this
        // fragment only while it is attached.
        PermissionChecker.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // view.
        rootView = (LinearLayout) inflater.inflate(R.layout.crisp_sdk_fragment_compose, container, false);

        divider = rootView.findViewById(R.id.crisp_sdk_divider);
        inputLayout = rootView.findViewById(R.id.crisp_sdk_compose_input_layout);
        inputField = rootView.findViewById(R.id.crisp_sdk_compose_input_edittext);
        inputField.setHintTextColor(getResources().getColor(R.color.crisp_sdk_textfield_placeholder));
        sendButton = rootView.findViewById(R.id.crisp_sdk_send);
        smileyButton = rootView.findViewById(R.id.crisp_sdk_smiley_button);
        attachmentLayout = rootView.findViewById(R.id.crisp_sdk_attachment);
        attachmentButton = rootView.findViewById(R.id.crisp_sdk_attachment_button);
        attachmentProgressLayout = rootView.findViewById(R.id.crisp_sdk_attachment_progress);
        attachmentProgressIndicator = rootView.findViewById(R.id.crisp_sdk_attachment_progress_indicator);
        attachmentProgressText = rootView.findViewById(R.id.crisp_sdk_attachment_progress_text);
        feedbackButton = rootView.findViewById(R.id.crisp_sdk_feedback_button);
        brandingButton = rootView.findViewById(R.id.crisp_sdk_branding);
        // Both are called with null so they read the current settings from SessionStore, since no
        // settings event may have arrived yet.
        bindListeners(null);
        applyTheme(null);

        // An upload already in the store rebuilds the progress UI after recreation. A non-null URL
        // means the file is being uploaded, otherwise it is still being prepared.
        BucketUrlUploadGenerateEvent upload = SessionStore.getInstance(requireContext()).getUpload();

        if (upload != null) {
            setUploading(true, upload.getUrl() != null);
        }

        // The camera launcher is registered while the view is created, before the fragment starts,
        // as the Activity Result API requires. On recreation the saved output Uri is handed back
        // to the contract, so the photo taken before recreation is still found.
        if (savedInstanceState == null) {
            takeImageLauncher = registerForActivityResult(new TakeImageContract(), this::handleCameraResult);
        } else {
            // Preserve output URI when re-creating
            Uri outputUri = BundleUtils.getParcelable(savedInstanceState, "im.crisp.client.intent.AttachmentTakeIntent.STATE_URI", Uri.class);
            takeImageLauncher = registerForActivityResult(new TakeImageContract(outputUri), this::handleCameraResult);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        // Unregisters before super.onDetach, mirroring onAttach.
        PermissionChecker.getInstance().unregister(this);

        super.onDetach();
    }

    @Override
    public void onPause() {
        // Bus events that arrive while paused are not delivered here, including bucket URL
        // results.
        CrispBus.getInstance().removeListener(chatEventListener);

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CrispBus.getInstance().addListener(chatEventListener);
        // Lets PermissionChecker act on this fragment again once it is resumed.
        PermissionChecker.getInstance().onResume(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Save URI and restore in #onCreateView
        outState.putParcelable("im.crisp.client.intent.AttachmentTakeIntent.STATE_URI", ((TakeImageContract) takeImageLauncher.getContract()).getOutputUri());

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Leaving the started state cancels an in-flight transfer for good: the task is dropped,
        // the pending upload is cleared from the store, and the attachment button comes back.
        // Nothing resumes it later.
        if (uploadTask != null) {
            uploadTask.cancel(true);
            uploadTask = null;

            SessionStore.getInstance(requireContext()).clearUpload();
            setUploading(false, false);
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The input watcher's timer threads end with this fragment.
        if (sendButtonWatcher != null) {
            sendButtonWatcher.cancel();
        }

        super.onDestroy();
    }

    /**
     * Sends a text message, when valid.
     */
    private void sendMessage() {
        // Objects.requireNonNull throws if the field returns a null Editable. Newlines are
        // normalised before the text is wrapped in a message.
        String messageContent = OperatorNames.normalizeNewlines(Objects.requireNonNull(inputField.getText()).toString());
        ChatMessage chatMessage = ChatMessage.create(new TextContent(messageContent));

        // The message is kept as pendingMessage, so only its later onMessageSent clears the field.
        // If ChatMessage.create returns null, the text stays in the field and ERROR_MESSAGE is
        // shown.
        if (chatMessage != null) {
            pendingMessage = chatMessage;
            CrispBus.getInstance().postUserMessage(pendingMessage);
        } else {
            showError(ERROR_MESSAGE);
        }
    }

    /**
     * Assigns click and keyboard listeners to components.
     */
    private void bindListeners(@Nullable SettingsEvent settings) {
        // Called from onCreateView and from onSettingsChanged. Null settings fall back to the
        // store, and settings still missing count as trial mode.
        SettingsEvent realSettings = settings;

        if (realSettings == null) {
            realSettings = SessionStore.getInstance(requireContext()).getSettingsEvent();
        }

        final boolean isTrialMode = realSettings == null || realSettings.isFreeTrial();

        // The watcher is created and attached only once, because another call would add a second
        // text listener. Later calls only update the existing watcher's send flag.
        if (this.sendButtonWatcher == null) {
            this.sendButtonWatcher = new DebouncedTextWatcher(sendButton, isTrialMode);
            inputField.addTextChangedListener(this.sendButtonWatcher);
        } else {
            this.sendButtonWatcher.setSendEnabled(!isTrialMode);
        }

        // The key listener handles only Enter key-down. With a hardware keyboard, plain Enter
        // sends non-empty text and returns true, while empty text or a modifier other than Shift
        // returns false and leaves the key to the system. Shift+Enter, or Enter without a hardware
        // keyboard, appends a newline.
        inputField.setOnKeyListener((v, keyCode, event) -> {
            // Only handle Enter key presses.
            if (event != null && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // With a hardware keyboard, Enter sends and Shift+Enter adds a new line
                if (KeyboardUtils.hasHardwareKeyboard(v)) {
                    if (event.hasNoModifiers()) {
                        // Send the message if the input is not empty
                        if (Objects.requireNonNull(inputField.getText()).length() > 0) {
                            sendMessage();

                            return true;
                        }

                        return false;
                    } else if (!event.isShiftPressed()) {
                        return false;
                    }
                }

                // Appends at the end of the text, not at the caret.
                inputField.append("\n");

                return true;
            }

            return false;
        });

        sendButton.setOnClickListener((view) -> this.sendMessage());

        // suppressCheckEvents is a one-shot flag shared by both toggles. It is set just before a
        // programmatic setChecked, and the next check change, from either button, consumes it
        // instead of notifying the bus.
        smileyButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (suppressCheckEvents) {
                suppressCheckEvents = false;

                return;
            }

            // A user toggle always posts setLoading(true), whatever the new checked state. The
            // bus's onLoadingChanged(false) later flips the box through setSmileyChecked.
            CrispBus.getInstance().setLoading(true);
        });
        attachmentButton.setOnClickListener((view) -> {
            // Showing a dialog needs the parent FragmentManager, which an unadded fragment cannot
            // use.
            if (!isAdded()) {
                // Fragment must be attached to a layout & activity to present a dialog
                return;
            }

            FragmentManager fm = getParentFragmentManager();

            // The listener is registered again on every click with this fragment as lifecycle
            // owner. A later registration for the same key replaces the earlier one, so only one
            // listener receives the dialog result.
            fm.setFragmentResultListener("im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.ATTACHMENT_REQUEST_CODE", this, attachmentResultListener);
            AttachmentDialog.newInstance().show(fm, null);
        });
        feedbackButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (suppressCheckEvents) {
                suppressCheckEvents = false;

                return;
            }

            // A user toggle always posts setPending(true). onFlagChanged(false) then flips the box
            // without echoing it back.
            CrispBus.getInstance().setPending(true);
        });
        brandingButton.setOnClickListener((view) -> this.openBranding());
    }

    // Puts the session's draft into the compose field, when the field is empty.
    private void restoreDraft(@Nullable SessionJoinedEvent sessionJoinedEvent) {
        // A null Editable counts as an empty field.
        Editable currentMessageEditable = this.inputField.getText();
        String currentMessage = currentMessageEditable != null ? currentMessageEditable.toString() : "";
        String message;

        if (sessionJoinedEvent != null) {
            message = sessionJoinedEvent.getStatus().getDraft();
        } else {
            message = null;
        }

        // The draft is written only into an empty field and only when it is non-null and
        // non-empty. Example: field "" with draft "Hello" becomes "Hello"; field "Hi" keeps "Hi";
        // a draft of "" changes nothing.
        if (currentMessage.isEmpty() && message != null && !message.equals(currentMessage)) {
            inputField.setText(message);
        }
    }

    private boolean hasPendingUpload() {
        // Uses peekInstance, so this relies on SessionStore having been created already, which
        // onCreateView does through getInstance.
        return SessionStore.peekInstance().getUpload() != null;
    }

    /**
     * UploadTask failure codes map to snackbar errors: 499 gives ERROR_CANCELLED, 404 gives
     * ERROR_ACCESS, and any other code gives ERROR_UPLOAD. The snackbar is shown directly, while
     * the button reset is posted to the UI thread.
     */
    @Override
    public void onError(int errorCode) {
        // Map the upload failure code to an error
        showError(errorCode == 499 ? ERROR_CANCELLED : (errorCode == 404 ? ERROR_ACCESS : ERROR_UPLOAD));
        Log.d("UPLOAD", "FAILURE: " + errorCode);

        // The task and the store entry are cleared before the posted reset runs, so
        // shouldShowAttachment inside setUploading sees no pending upload.
        uploadTask = null;
        SessionStore.peekInstance().clearUpload();

        UiThread.post(() -> {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                setUploading(false, false);
            }
        });
    }

    @Override
    public void onSuccess() {
        // Reads the pending upload whose resource URL was stored by updateUploadUrl and posts it
        // as a FileMessage. If the upload is already gone, ERROR_UPLOAD is shown instead.
        SessionStore store = SessionStore.peekInstance();
        BucketUrlUploadGenerateEvent upload = store.getUpload();

        if (upload != null) {
            ChatMessage chatMessage = ChatMessage.create(new FileMessage(upload.getFileName(), upload.getMimeType(), upload.getUrl()));

            if (chatMessage != null) {
                CrispBus.getInstance().postUserMessage(chatMessage);
            } else {
                showError(ERROR_MESSAGE);
            }
        } else {
            showError(ERROR_UPLOAD);
        }

        // The store is cleared on success as well, so the posted setUploading(false, false) can
        // re-enable input.
        uploadTask = null;
        store.clearUpload();

        UiThread.post(() -> {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                setUploading(false, false);
            }
        });
    }

    /**
     * Uses requireContext, so callers must be attached. When isFinished is true, the progress
     * layout replaces the button and its text follows isImage. When it is false, the button
     * returns and the enabled state is checked again, which is why the store should be cleared
     * before this runs.
     */
    private void setUploading(boolean isFinished, boolean isImage) {
        Context context = requireContext();

        String text = isImage ? ThemeHelper.ChatStrings.getAttachUploadingText(context) : ThemeHelper.ChatStrings.getAttachPreparingText(context);
        View viewToShow, viewToHide;

        if (isFinished) {
            attachmentProgressText.setText(text);
            viewToShow = attachmentProgressLayout;
            viewToHide = attachmentButton;
        } else {
            viewToShow = attachmentButton;
            viewToHide = attachmentProgressLayout;

            SessionStore store = SessionStore.getInstance(context);
            setInputEnabled(shouldShowAttachment(store.getSettingsEvent(), store.getSessionJoinedEvent()));
        }

        viewToShow.setVisibility(View.VISIBLE);
        viewToHide.setVisibility(View.GONE);
    }

    private void setSmileyChecked(boolean isVisible) {
        // The flag is set before setChecked so the check listener, which fires only on an actual
        // state change, swallows that one event.
        suppressCheckEvents = true;
        smileyButton.setChecked(isVisible);
    }

    private void setFeedbackChecked(boolean isVisible) {
        // Same one-shot suppression as setSmileyChecked, so flipping the feedback toggle from code
        // does not post setPending back to the bus.
        suppressCheckEvents = true;
        feedbackButton.setChecked(isVisible);
    }
}
