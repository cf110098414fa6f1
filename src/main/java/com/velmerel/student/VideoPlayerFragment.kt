/*
 * Holds shared video-player state and behavior for subclasses: whether content may be shown,
 * picture-in-picture controls, and an orientation lock that releases itself. goFullScreen and
 * shrinkToPortraitMode lock the activity's orientation and arm a sensor-driven state machine kept
 * in sensorStateChanges. A single OrientationEventListener advances that machine; once the device
 * has been turned away and back, it returns orientation to UNSPECIFIED and disables itself.
 * getPiPActionsList builds seek-back, play-or-pause and seek-forward RemoteActions whose
 * broadcasts carry a control type in EXTRA_CONTROL_TYPE.
 */
package com.velmerel.student

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Icon
import android.hardware.SensorManager
import android.net.Uri
import android.support.v4.media.session.MediaSessionCompat
import android.util.Rational
import android.view.OrientationEventListener
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.SensorStateChangeActions
import com.velmerel.student.util.RemoteConfigUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class VideoPlayerFragment : Hilt_VideoPlayerFragment() {

    protected var playbackPosition: Long = 0L
    protected var currentWindow: Int = 0
    protected var playWhenReady: Boolean = false
    protected var videoUri: Uri? = null
    protected var mediaSession: MediaSessionCompat? = null
    protected var mediaSessionConnector: MediaSessionConnector? = null

    /**
     * 192:108 reduces to 16:9.
     */
    protected val pipAspectRatio: Rational = Rational(192, 108)
    protected var handlingPiPNavigation: Boolean = false
    /**
     * Read by isContentAccessible only when the remote unlock system is enabled.
     */
    protected var videoUnlocked: Boolean = false
    protected var allowClickInteraction: Boolean = true
    protected var sensorEvent: OrientationEventListener? = null
    /**
     * Current step of the orientation state machine; null means no lock is waiting to be released.
     */
    protected var sensorStateChanges: SensorStateChangeActions? = null

    protected var player: Player? = null

    protected var contentLoaded: Boolean = false

    /**
     * @return true if the current sub is active or, with the unlock system enabled, the video is unlocked
     */
    protected fun isContentAccessible(): Boolean {
        // With the unlock system off, videoUnlocked is ignored entirely; missing sub data does not
        // compare equal to true, so a null subscription counts as inactive.
        if (!RemoteConfigUtil.unlockSystemEnabled) return UserStore.getSubData()?.isActive() == true
        return UserStore.getSubData()?.isActive() == true || videoUnlocked
    }

    open fun getPictureInPictureParams(enable: Boolean): PictureInPictureParams {
        val pipBuilder = PictureInPictureParams.Builder()

        return pipBuilder.build()
    }

    protected fun goFullScreen() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        // The state is set before the listener is enabled so that its first reading is judged
        // against the landscape rules.
        sensorStateChanges = SensorStateChangeActions.WATCH_FOR_LANDSCAPE_CHANGES
        // The listener is created once and kept after it disables itself, so later calls only
        // re-enable it.
        if (sensorEvent == null)
            initializeSensor()
        else sensorEvent?.enable()
    }

    protected fun shrinkToPortraitMode() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        sensorStateChanges = SensorStateChangeActions.WATCH_FOR_PORTRAIT_CHANGES
        if (sensorEvent == null)
            initializeSensor()
        else sensorEvent?.enable()
    }

    private fun initializeSensor() {
        sensorEvent = object : OrientationEventListener(requireContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // Readings can still arrive after the fragment is detached, and requireActivity
                // would throw in that case.
                if (!isAdded) return

                // Each lock needs two readings in sequence: first the device must match the locked
                // orientation, then it must be turned away before the lock is lifted. A reading of
                // -1, which the listener reports when the device lies flat, matches no range and
                // is ignored.
                when {
                    sensorStateChanges == SensorStateChangeActions.WATCH_FOR_LANDSCAPE_CHANGES
                            && ((orientation in 60..120) || (orientation in 240..300)) -> {
                        // Example: after goFullScreen, a reading of 90 moves the state here, and a
                        // later reading of 10 passes the next branch and unlocks rotation.
                        sensorStateChanges = SensorStateChangeActions.SWITCH_FROM_LANDSCAPE_TO_STANDARD
                    }
                    sensorStateChanges == SensorStateChangeActions.SWITCH_FROM_LANDSCAPE_TO_STANDARD
                            && (orientation <= 40 || orientation >= 320) -> {
                        // UNSPECIFIED hands orientation back to the system, and disabling stops
                        // readings until goFullScreen or shrinkToPortraitMode enables the listener
                        // again.
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        sensorStateChanges = null

                        sensorEvent?.disable()
                    }
                    sensorStateChanges == SensorStateChangeActions.WATCH_FOR_PORTRAIT_CHANGES
                            && ((orientation in 300..359) || orientation in 0..45)-> {
                        // Example: after shrinkToPortraitMode, a reading of 350 moves the state
                        // here, and a later reading of 270 unlocks rotation.
                        sensorStateChanges = SensorStateChangeActions.SWITCH_FROM_PORTRAIT_TO_STANDARD
                    }
                    sensorStateChanges == SensorStateChangeActions.SWITCH_FROM_PORTRAIT_TO_STANDARD
                            && (orientation in 240..300 || orientation in 60..130) -> {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                        sensorStateChanges = null

                        sensorEvent?.disable()
                    }
                }
            }

        }
        sensorEvent?.enable()
    }

    protected fun getPiPActionsList(): List<RemoteAction> {
        val actions: MutableList<RemoteAction> = mutableListOf()

        actions.add(createRemoteAction(R.drawable.ic_seek_back_10_white_24dp, R.string.general_seek_back, REQUEST_SEEK_BACK, CONTROL_TYPE_SEEK_BACK))

        // With no player, isPlaying is not true, so the play icon is shown; the list order sets
        // the button order of seek back, play or pause, then seek forward.
        actions.add(if (player?.isPlaying == true) {
            createRemoteAction(android.R.drawable.ic_media_pause, R.string.general_pause, REQUEST_START_OR_PAUSE, CONTROL_TYPE_PLAY_OR_PAUSE)
        } else {
            createRemoteAction(android.R.drawable.ic_media_play, R.string.general_play, REQUEST_START_OR_PAUSE, CONTROL_TYPE_PLAY_OR_PAUSE)
        })

        actions.add(createRemoteAction(R.drawable.ic_seek_forward_10_white_24dp, R.string.general_seek_forward, REQUEST_SEEK_FORWARD, CONTROL_TYPE_SEEK_FORWARD))

        return actions
    }

    /**
     * Each button gets its own request code because PendingIntent matching ignores extras, so
     * intents that differ only in control type would otherwise share one PendingIntent. The label
     * string also serves as the content description.
     */
    private fun createRemoteAction(@DrawableRes iconResId: Int, @StringRes messageResId: Int, requestCode: Int, controlType: Int) = RemoteAction(
        Icon.createWithResource(requireActivity(), iconResId),
        getString(messageResId),
        getString(messageResId),
        PendingIntent.getBroadcast(
            requireActivity(),
            requestCode,
            Intent(ACTION_VIDEO_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
            PendingIntent.FLAG_IMMUTABLE)
    )

    open fun shouldEnterPictureInPictureMode() = false

    protected companion object {
        const val PLAYER_VIDEO_API_MIN = 23
        /**
         * Control types go into the broadcast extra to identify which PiP button was pressed, and
         * the request codes below keep each button's PendingIntent distinct.
         */
        const val CONTROL_TYPE_PLAY_OR_PAUSE = 2
        const val CONTROL_TYPE_SEEK_FORWARD = 3
        const val CONTROL_TYPE_SEEK_BACK = 4
        const val REQUEST_START_OR_PAUSE = 10
        const val REQUEST_SEEK_FORWARD = 11
        const val REQUEST_SEEK_BACK = 12
        const val ACTION_VIDEO_CONTROL = "video_control"
        const val EXTRA_CONTROL_TYPE = "control_type"
        const val AUTO_PLAY_TIMER_START = 5
        const val PAYWALL_VIEW_DELAY = 200L
        const val AUTO_PLAY_QUESTION_FONT_SIZE = .9
        const val AUTO_PLAY_QUESTION_MAX_HEIGHT_MULTIPLIER = 6
    }
}
