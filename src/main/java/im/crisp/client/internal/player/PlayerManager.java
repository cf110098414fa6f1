/*
 * Wraps one ExoPlayer shared by the whole app, so one media source plays at a time, and callers
 * name the media by Uri on every call. A MediaItem built from the given Uri is compared with
 * currentItem to decide whether a call targets what is loaded; calls for other Uris are ignored or
 * answered with an ended state. Player events pass through playerListener to the one
 * PlayerListener held weakly, and while playing, a Timer task reports the position every 200 ms
 * through UiThread.post. getInstance must come first; release frees the player, and the next
 * getInstance builds a new one.
 */
package im.crisp.client.internal.player;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public final class PlayerManager {

    /**
     * Gives five position updates per second and is the period passed to progressTimer.schedule.
     */
    private static final int PROGRESS_INTERVAL_MS = 200;
    /**
     * One Timer thread serves the instance, and it holds at most one progress task at a time
     * because startProgressUpdates cancels the old task first.
     */
    private final Timer progressTimer = new Timer();
    private TimerTask progressTask;
    /**
     * Bridges ExoPlayer callbacks to the stored PlayerListener; it is added in the constructor and
     * removed in release.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            PlayerListener listener = getListener();

            if (listener != null) {
                final PlayerManager manager = PlayerManager.this;

                UiThread.post(() -> {
                    listener.onIsPlayingChanged(isPlaying);
                });
                // Progress ticks run only while playing and only when a listener is still
                // attached.
                if (isPlaying) {
                    manager.startProgressUpdates(listener);
                } else {
                    manager.stopProgressUpdates();
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // Pausing clears play-when-ready so the seek does not restart playback, and the item
            // stays loaded, so a later play for the same Uri takes the same-item branch and starts
            // from the beginning.
            if (state == Player.STATE_ENDED) {
                stopProgressUpdates();
                exoPlayer.pause();
                exoPlayer.seekToDefaultPosition();
            }
            notifyState(state);
        }
    };
    private ExoPlayer exoPlayer;
    private MediaItem currentItem;
    /**
     * Held weakly so the player does not keep a finished view alive; once the view is collected,
     * getListener returns null and callbacks stop.
     */
    private WeakReference<PlayerListener> listener;
    private static PlayerManager instance;

    private PlayerManager(Context context) {
        final ExoPlayer newPlayer = new ExoPlayer.Builder(context).build();
        exoPlayer = newPlayer;

        newPlayer.addListener(playerListener);
    }

    public void play(Uri uri, PlayerListener listener) {
        playMedia(uri, listener, 1.0f);
    }

    /**
     * A new Uri resets the player and stores the new listener; the same Uri only resumes, and it
     * ignores both the listener and the speed arguments.
     */
    public void playMedia(Uri uri, PlayerListener listener, float speed) {
        final ExoPlayer player = this.exoPlayer;
        final MediaItem mediaItem = MediaItem.fromUri(uri);
        final boolean isSameAsCurrent = mediaItem.equals(currentItem);

        if (isSameAsCurrent) {
            player.play();
        } else {
            player.stop();
            player.clearMediaItems();
            this.listener = new WeakReference<>(listener);
            // currentItem must be set before setSpeed, because setSpeed's equality check would
            // otherwise skip the new item.
            this.currentItem = mediaItem;
            player.setMediaItem(mediaItem);
            setSpeed(uri, speed);
            // With play-when-ready set, playback starts on its own once prepare brings the player
            // to READY.
            player.setPlayWhenReady(true);
            player.prepare();
        }
    }

    /**
     * Applies only when uri matches the loaded item, so a request for other media cannot change
     * the speed.
     */
    public void setSpeed(Uri uri, float speed) {
        final ExoPlayer player = this.exoPlayer;

        if (MediaItem.fromUri(uri).equals(currentItem)) {
            player.setPlaybackSpeed(speed);
        }
    }

    private PlayerListener getListener() {
        return this.listener != null ? this.listener.get() : null;
    }

    /**
     * Lets a recreated view take over the callbacks. For the loaded Uri it replays the current
     * state, the playing flag and the progress updates directly on the calling thread. For any
     * other Uri it only reports ended.
     */
    public void reattach(Uri uri, PlayerListener listener) {
        final MediaItem mediaItem = MediaItem.fromUri(uri);
        final boolean isSameAsCurrent = mediaItem.equals(currentItem);

        if (isSameAsCurrent) {
            this.listener = new WeakReference<>(listener);
            final int state = exoPlayer.getPlaybackState();
            dispatchState(state, listener);
            final boolean playing = exoPlayer.isPlaying();
            listener.onIsPlayingChanged(playing);
            if (playing) {
                startProgressUpdates(listener);
            }
        } else {
            notifyEnded(listener);
        }
    }

    /**
     * Does not stop the player. For the loaded Uri it cancels progress, reports ended to the given
     * listener and drops the stored listener, so later player events reach no one. Other Uris are
     * ignored.
     */
    public void stop(Uri uri, PlayerListener listener) {
        final MediaItem mediaItem = MediaItem.fromUri(uri);
        final boolean isSameAsCurrent = mediaItem.equals(currentItem);

        if (isSameAsCurrent) {
            stopProgressUpdates();
            notifyEnded(listener);
            this.listener = null;
        }
    }

    private void stopProgressUpdates() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    private void notifyEnded(PlayerListener listener) {
        dispatchState(Player.STATE_ENDED, listener);
    }

    /**
     * The task runs on the Timer thread and hands each position read to UiThread.post. It holds
     * the listener strongly until it is cancelled. A delay of 0 sends the first position at once.
     */
    private void startProgressUpdates(PlayerListener listener) {
        stopProgressUpdates();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                UiThread.post(() -> {
                    // exoPlayer is null after release, so a tick that was queued before
                    // cancellation is skipped.
                    if (exoPlayer != null) {
                        listener.onProgress(exoPlayer.getCurrentPosition());
                    }
                });
            }
        };
        progressTimer.schedule(progressTask, 0, PROGRESS_INTERVAL_MS);
    }

    private void notifyState(int state) {
        final PlayerListener listener = getListener();

        if (listener != null) {
            UiThread.post(() -> dispatchState(state, listener));
        }
    }

    /**
     * IDLE maps to onStop, and any state outside the four known ones is ignored.
     */
    private void dispatchState(int state, PlayerListener listener) {
        switch (state) {
            case Player.STATE_BUFFERING:
                listener.onBuffering();
                break;
            case Player.STATE_READY:
                listener.onReady();
                break;
            case Player.STATE_ENDED:
                listener.onEnded();
                break;
            case Player.STATE_IDLE:
                listener.onStop();
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the instance after release, which is detected by a null exoPlayer; the context is
     * used only when building.
     */
    public static PlayerManager getInstance(Context context) {
        if (instance == null || instance.exoPlayer == null) {
            instance = new PlayerManager(context);
        }
        return instance;
    }

    /**
     * Keeps the instance object but sets exoPlayer to null, which makes the next getInstance
     * create a new player.
     */
    public static void release() {
        if (instance != null) {
            instance.stopProgressUpdates();
            if (instance.exoPlayer != null) {
                instance.exoPlayer.removeListener(instance.playerListener);
                instance.exoPlayer.release();
                instance.exoPlayer = null;
            }
        }
    }

    /**
     * Pauses only the loaded item; progress then stops when onIsPlayingChanged reports false.
     */
    public void pause(Uri uri) {
        final MediaItem mediaItem = MediaItem.fromUri(uri);
        final boolean isSameAsCurrent = mediaItem.equals(currentItem);
        if (isSameAsCurrent) {
            exoPlayer.pause();
        }
    }

    public interface PlayerListener {
        void onBuffering();

        void onReady();

        void onEnded();

        void onStop();

        void onProgress(long currentPosition);

        void onIsPlayingChanged(boolean state);
    }
}
