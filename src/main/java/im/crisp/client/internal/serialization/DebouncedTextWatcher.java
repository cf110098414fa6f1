package im.crisp.client.internal.serialization;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import im.crisp.client.internal.bus.CrispBus;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * Runs two independent debounced timers, one for typing text and one for the raw text. Each Timer
 * owns a background thread, so both tasks run off the main thread; cancel ends both threads.
 */
public final class DebouncedTextWatcher implements TextWatcher {

    /**
     * Each edit restarts both countdowns, so a task fires only after 1300 ms without edits.
     */
    private static final int DEBOUNCE_DELAY_MS = 1300;

    private static final String collapseWhitespaceRegex = "\\s+";

    private final View view;

    private final Pattern whitespacePattern = Pattern.compile("\\s");

    private final Timer sendTimer = new Timer();

    private final Timer typingTimer = new Timer();

    private String textBefore;

    private String textAfter;

    private String lastSentText;

    private TimerTask pendingSendTask;

    private TimerTask pendingTypingTask;

    private boolean sendEnabled;

    public DebouncedTextWatcher(View view, boolean sendEnabled) {
        this.view = view;
        this.sendEnabled = sendEnabled;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the replaced segment is kept, so the whitespace check looks at the edit itself and
        // not the whole text.
        textBefore = s.subSequence(start, start + count).toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        textAfter = s.subSequence(start, start + count).toString();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing text is sent only when the edit touches whitespace, that is at word boundaries,
        // and its collapsed form differs from lastSentText. The raw text is scheduled on every
        // change.
        String text = s.toString();
        // Normalize spaces, tabs and newlines
        String normalizedText = OperatorNames.normalizeNewlines(text);

        boolean isEmpty = normalizedText.isEmpty();
        // Hide view if text is empty
        view.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        // Send the normalized text
        if (!isEmpty) {
            // Text is not empty
            if (whitespacePattern.matcher(textBefore).find() || whitespacePattern.matcher(textAfter).find()) {
                // Replaced or inserted text contains whitespace
                String collapsedText = normalizedText.replaceAll(collapseWhitespaceRegex, " ");
                // Skip if the text is the same as the last sent one
                if (!collapsedText.equals(lastSentText)) {
                    // Text actually changes
                    lastSentText = collapsedText;
                    // Schedule text sending
                    scheduleSend(collapsedText,true);
                }
            }
        } else if (lastSentText != null) {
            // Clear text
            lastSentText = null;
            // Sent once when the field empties. Clearing lastSentText keeps further empty edits
            // from sending again.
            scheduleSend(null,false);
        }

        // Schedule typing
        scheduleTyping(text);
    }

    public void setSendEnabled(boolean sendEnabled) {
        this.sendEnabled = sendEnabled;
    }

    /**
     * Stops both timers and ends their threads; pending tasks are dropped.
     */
    public void cancel() {
        sendTimer.cancel();
        typingTimer.cancel();
    }

    private void scheduleSend(String text, boolean typing) {
        // Cancel the previous timer
        if (pendingSendTask != null) {
            // Cancelling makes only the latest edit within the delay fire.
            pendingSendTask.cancel();
            pendingSendTask = null;
        }
        // Initialize a debounced timer
        pendingSendTask = new TimerTask() {
            @Override
            public void run() {
                // sendEnabled is read when the task runs, so disabling it after scheduling sends
                // null instead of the text.
                CrispBus.getInstance().sendCompose(sendEnabled ? text : null, typing);
            }
        };
        // Trigger the timeout on the delay
        sendTimer.schedule(pendingSendTask,DEBOUNCE_DELAY_MS);
    }

    private void scheduleTyping(String text) {
        // Cancel the previous timer
        if (pendingTypingTask != null) {
            pendingTypingTask.cancel();
            pendingTypingTask = null;
        }
        // Initialize a debounced timer
        pendingTypingTask = new TimerTask() {
            @Override
            public void run() {
                // Receives the untrimmed text, including an empty string.
                CrispBus.getInstance().sendTextEvent(text);
            }
        };
        // Trigger the timeout on the delay
        typingTimer.schedule(pendingTypingTask,DEBOUNCE_DELAY_MS);
    }
}
