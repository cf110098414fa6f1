/*
 * Binds an audio message to a row and hands playback to the shared PlayerManager, then reacts to
 * its callbacks. bind stores the URI and sets a click handler that plays or pauses depending on
 * the playing flag. onAttached and onDetached reattach or stop playback for that URI as the row
 * comes and goes. Player callbacks update the flag, the button label and the time shown.
 */
package im.crisp.client.internal.typing;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import im.crisp.client.R;
import im.crisp.client.internal.message.AudioMessage;
import im.crisp.client.internal.player.PlayerManager;

/**
 * An audio message: a play/pause button and the elapsed time, played through PlayerManager while
 * the row is attached.
 */
final class AudioViewHolder extends MessageRowViewHolder implements PlayerManager.PlayerListener {

    private final MaterialButton playButton;
    private final TextView timeView;
    private Uri uri;
    /**
     * Changed only through onIsPlayingChanged, so the click handler acts on the player's last
     * reported state.
     */
    private boolean playing;

    AudioViewHolder(@NonNull View itemView) {
        super(itemView);
        playButton = itemView.findViewById(R.id.crisp_sdk_audio_play);
        timeView = itemView.findViewById(R.id.crisp_sdk_audio_time);
    }

    void bind(AudioMessage message) {
        uri = message.getUrl() != null ? Uri.parse(message.getUrl().toExternalForm()) : null;
        // The duration is in seconds and is scaled to milliseconds for formatTime. For example, 75
        // shows as 1:15.
        timeView.setText(formatTime(message.getDuration() * 1000L));
        playButton.setOnClickListener(v -> {
            // A message without a URL gives a button that does nothing.
            if (uri == null) {
                return;
            }
            PlayerManager player = PlayerManager.getInstance(v.getContext());
            if (playing) {
                player.pause(uri);
            } else {
                player.play(uri, this);
            }
        });
    }

    void onAttached() {
        if (uri != null) {
            PlayerManager.getInstance(itemView.getContext()).reattach(uri, this);
        }
    }

    void onDetached() {
        if (uri != null) {
            PlayerManager.getInstance(itemView.getContext()).stop(uri, this);
        }
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        // Example: 125000 ms is 125 s, shown as 2:05. Minutes are not padded and are never split
        // into hours.
        return (seconds / 60) + ":" + String.format(java.util.Locale.ROOT, "%02d", seconds % 60);
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onEnded() {
        // Ending and stopping both set the button back to its play label and clear the playing
        // flag.
        onIsPlayingChanged(false);
    }

    @Override
    public void onStop() {
        onIsPlayingChanged(false);
    }

    @Override
    public void onProgress(long currentPosition) {
        timeView.setText(formatTime(currentPosition));
    }

    @Override
    public void onIsPlayingChanged(boolean state) {
        playing = state;
        playButton.setText(state ? R.string.crisp_sdk_chat_chat_message_audio_pause : R.string.crisp_sdk_chat_chat_message_audio_play);
    }
}
