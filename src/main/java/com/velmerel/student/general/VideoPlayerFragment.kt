/*
 * Provides a base fragment for video screens that owns an ExoPlayer and its media session, a
 * transcript bottom sheet, a playback-speed bottom sheet, orientation locking, picture-in-picture
 * controls and an in-app review prompt. Subclasses supply initializePlayer, updateOrientation, the
 * PiP params and the transcript open/close behavior. This class ties player creation and release
 * to the lifecycle and saves position, media item index and play state in fields so the next
 * player can resume. Setup methods must run before their sheets are used: setupPlaybackSpeedSystem
 * stores the views and peek height that showPlaybackSpeedBSD reads, and setupTranscriptBSD creates
 * the behavior that properlySizeTranscriptBSD checks. Shared flags such as allowClickInteraction
 * and resumeVideoPlayback link the review flow to the click listeners and the player.
 */
package com.velmerel.student.general

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.util.Rational
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.AppReviewStore
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.general.data.VideoPlaybackSpeed
import com.velmerel.student.general.ui.AutoCloseBottomSheetBehavior
import com.velmerel.student.general.ui.LockableBottomSheetBehavior
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.PictureInPictureUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
open class VideoPlayerFragment : Hilt_VideoPlayerFragment() {
    /**
     * Activity-scoped view model shared with the host activity.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Must be assigned before showPlaybackSpeedBSD, playbackSpeedClicked, attemptAppReviewPrompt
     * or promptReviewIfNeeded run, because all of them read it and an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var videoPlayerViewModel: VideoPlayerViewModel
    protected val pipAspectRatio = Rational(192, 108)

    protected var contentLoaded = false
    /**
     * Counts toward isContentAccessible only while the remote unlock system is enabled.
     */
    protected var videoUnlocked = false

    // Interaction allowance
    var allowClickInteraction = true
    /**
     * Set when a review prompt paused a playing video, so the review callback knows to restart
     * playback.
     */
    var resumeVideoPlayback = false

    // Orientation and PIP-related
    protected var sensorStateChanges: SensorStateChangeActions? = null
    /**
     * Created on the first goFullScreen or shrinkToPortraitMode call and reused afterward;
     * onDestroyView disables and drops it because its callback reaches into the activity.
     */
    protected var sensorEvent: OrientationEventListener? = null
    protected var handlingPiPNavigation = false
    protected var landscapeExit = false

    // Player views
    protected lateinit var backButton: ImageView
    protected var fullscreenButton: ImageView? = null
    var controlsContainer: ConstraintLayout? = null
    var autoPlayContainer: ConstraintLayout? = null
    protected var autoPlayLandscape = false
    var player: ExoPlayer? = null
    var playWhenReady = false
    protected var currentWindow = 0
    /**
     * Written by releasePlayer, together with currentWindow and playWhenReady, so a later
     * initializePlayer can restore playback.
     */
    protected var playbackPosition = 0L
    var videoUri: Uri? = null
    protected var mediaSession: MediaSession? = null

    // Transcripts
    protected var transcriptSheetBehavior: LockableBottomSheetBehavior<LinearLayout>? = null
    /**
     * Holds the delayed review coroutine so that onDestroyView can cancel it and the review
     * callbacks can check whether it was cancelled.
     */
    internal var reviewAppJob: Job? = null

    override fun onDestroyView() {
        // Cancelling stops a pending 5-second delay in attemptAppReviewPrompt; the reference is
        // cleared only when the job was still uncancelled.
        reviewAppJob?.let { job ->
            if (!job.isCancelled) {
                job.cancel()
                reviewAppJob = null
            }
        }
        // Reset the review flow
        AppReviewUtil.cancelReviewFlow()
        // Stops sensor callbacks once the view is gone; nulling it makes the next fullscreen or
        // portrait request build a fresh listener.
        sensorEvent?.disable()
        sensorEvent = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 (PLAYER_VIDEO_API_MIN) the player lives from onStart to onStop, so it
        // survives while the fragment is started but not resumed; on 23 and below it is tied to
        // onResume and onPause instead.
        if (Build.VERSION.SDK_INT > PLAYER_VIDEO_API_MIN) initializePlayer()
    }

    override fun onResume() {
        super.onResume()
        // On newer APIs this re-initializes only when player is still null after onStart, so a
        // subclass that assigns player in initializePlayer builds it once per start.
        if (Build.VERSION.SDK_INT <= PLAYER_VIDEO_API_MIN || player == null) initializePlayer()
    }

    override fun onPause() {
        // Mirrors the start/resume split, so each player is released in the callback paired with
        // the one that built it.
        if (Build.VERSION.SDK_INT <= PLAYER_VIDEO_API_MIN) releasePlayer()
        super.onPause()
    }

    override fun onStop() {
        if (Build.VERSION.SDK_INT > PLAYER_VIDEO_API_MIN) releasePlayer()
        super.onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only reached when the activity handles configuration changes itself rather than being
        // recreated; the new orientation is passed to the subclass layout hook.
        updateOrientation(newConfig.orientation)
    }

    /**
     * Builds the player for [videoUri] on the subclass's own player view.
     */
    open fun initializePlayer() {}

    /**
     * Saves the playback position and releases the player and its session; subclasses remove their
     * playback listener first and unbind their own player view after.
     */
    protected open fun releasePlayer() {
        // The session is released before the player it wraps.
        mediaSession?.release()
        mediaSession = null
        player?.let {
            // Saved so the next player resumes where this one stopped
            playbackPosition = it.currentPosition
            // Example: stopped at 42000 ms in item 1 while playing, the saved fields become 42000,
            // 1 and true.
            currentWindow = it.currentMediaItemIndex
            playWhenReady = it.playWhenReady
            it.release()
        }
        // Nulled in every case, so onResume's null check triggers a rebuild on the next resume.
        player = null
    }

    /**
     * Lays the subclass's views out for the given orientation.
     */
    protected open fun updateOrientation(orientation: Int) {}

    // ************************************************************************************
    // ******************************* DATA LOADING ***************************************
    // ************************************************************************************

    suspend fun fetchSubData() {
        // Only a stored purchase can be refreshed
        val purchaseToken = BillingUtil.getMostRecentValidPurchaseToken() ?: return
        // Suspends for the refresh and returns with nothing changed when there is no valid stored
        // purchase token or when subRefresh returns null.
        val newData = mainViewModel.subRefresh(purchaseToken, requireContext().packageName) ?: return
        UserStore.setSubData(requireContext(), newData)
        // Read back from UserStore, so the view model holds the persisted copy rather than the raw
        // response.
        mainViewModel.subscriptionData = UserStore.getSubData()
    }

    open fun loadFailure() {
        // Guarded because findNavController and requireActivity throw once the fragment is
        // detached; otherwise it re-enables nav bar clicks, leaves the screen and shows a general
        // error.
        if (!isAdded) return
        mainViewModel.setNavBarClickable(true)
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    // ************************************************************************************
    // ************************* TRANSCRIPT BSD BEHAVIOR **********************************
    // ************************************************************************************

    fun setupTranscriptBSD(
        transcriptText: String?, transcriptContainer: LinearLayout,
        transcriptBodyText: TextView,
        transcriptBSDText: TextView,
        bottomSheetTranscriptCloseButton: ImageView,
        transcriptBottomSheetRoot: LinearLayout,
        videoContainerMeasuredHeight: Int
    ) {
        // With no transcript text or with the remote flag off, nothing is shown or wired and
        // transcriptSheetBehavior is not assigned, so properlySizeTranscriptBSD returns early
        // unless an earlier call set it.
        if (!transcriptText.isNullOrEmpty() && RemoteConfigUtil.showTranscripts) {
            // Set up listener to expand the transcript BSD
            transcriptContainer.visibility = View.VISIBLE
            // The same text fills both the inline preview and the sheet body.
            transcriptBodyText.text = transcriptText
            transcriptBSDText.text = transcriptText
            transcriptContainer.setOnClickListener(SingleDelayedClickListener { v ->
                if (allowClickInteraction) {
                    // Open the transcript bottom sheet dialog
                    Log.d("VideoPlayerFragment", "Show the transcript BSD")
                    openTranscriptBSD()
                }
            })
            // Click listener for the BSD's close button
            bottomSheetTranscriptCloseButton.setOnClickListener(SingleDelayedClickListener { v: View? ->
                if (allowClickInteraction) {
                    // The close button always passes portrait as the orientation.
                    closeTranscriptBSD(Configuration.ORIENTATION_PORTRAIT)
                }
            })
            // Size the transcript sheet so it sits below the video
            transcriptSheetBehavior = BottomSheetBehavior.from(
                transcriptBottomSheetRoot
            ) as LockableBottomSheetBehavior<LinearLayout>
            // The cast above throws ClassCastException unless the root's layout behavior is a
            // LockableBottomSheetBehavior; sizing then uses the video's height as measured at call
            // time.
            properlySizeTranscriptBSD(transcriptBottomSheetRoot, videoContainerMeasuredHeight)
        }
    }

    protected fun properlySizeTranscriptBSD(
        transcriptBottomSheetRoot: LinearLayout,
        videoContainerMeasuredHeight: Int
    ) {
        // If the transcriptSheetBehavior wasn't set, then the transcript should not show
        if (transcriptSheetBehavior == null){
            return
        } else {
            // Peek height covers the screen below the video, minus the bottom navigation bar
            val newPortraitPeekHeight =
                getScreenHeight() - videoContainerMeasuredHeight - resources.getDimensionPixelSize(
                    R.dimen.bottom_nav_bar_height
                ) + resources.getDimensionPixelSize(R.dimen.bsd_video_overlap_padding)
            // Example: screen 2000 px, video 600, nav bar 150 and overlap padding 20 give a peek
            // of 2000 - 600 - 150 + 20 = 1270 px, which is the gap between the video and the nav
            // bar plus the overlap.
            transcriptSheetBehavior?.setPeekHeight(newPortraitPeekHeight)
            // A full-screen minimum height lets the expanded sheet cover the video as well.
            transcriptBottomSheetRoot.minimumHeight = getScreenHeight()
        }
    }

    protected open fun openTranscriptBSD() {
        Log.d("VideoPlayerFragment", "Open the transcript BSD")
    }

    protected open fun closeTranscriptBSD(orientation: Int? = null) {
        Log.d("VideoPlayerFragment", "Close the transcript BSD")
        // Subclasses provide the implementation
        TODO()
    }

    // ************************************************************************************
    // ************************* PLAYBACK BSD BEHAVIOR ************************************
    // ************************************************************************************

    private var speedSettingsButton: ImageView? = null
    private var playbackBSDContainer: CoordinatorLayout? = null //This is necessary to adjust the bottom navigation overlap
    private var playbackBSDRoot: LinearLayout? = null
    /**
     * Looked up from playbackBSDRoot each time the sheet is shown, not during setup.
     */
    private var playbackSheetBehavior: AutoCloseBottomSheetBehavior<LinearLayout>? = null
    private var playbackOptionList: RecyclerView? = null
    /**
     * Computed once in setupPlaybackSpeedSystem and reused for every portrait showing.
     */
    private var bsdPortraitPeekHeight = 0

    open fun setupPlaybackSpeedSystem(
        speedSettingsButton: ImageView,
        playbackBSDContainer: CoordinatorLayout,
        playbackBSDRoot: LinearLayout,
        playbackOptionList: RecyclerView,
        videoContainer: ConstraintLayout
    ) {
        this.speedSettingsButton = speedSettingsButton
        this.playbackBSDContainer = playbackBSDContainer
        this.playbackBSDRoot = playbackBSDRoot
        // The stored views are read later by the show and close methods. The peek height below
        // uses videoContainer.measuredHeight at call time, so it must run after layout; an
        // unmeasured container (0) makes the peek span the whole screen minus the nav bar plus the
        // padding.
        this.playbackOptionList = playbackOptionList

        // Launch the playback BSD
        speedSettingsButton.setOnClickListener(SingleDelayedClickListener { v: View? ->
            if (allowClickInteraction) {
                showPlaybackSpeedBSD()
            }
        })


        // The video is the only part that will show in the peek height, so the peek height can be sized based on the size of the video
        bsdPortraitPeekHeight =
            getScreenHeight() - videoContainer.measuredHeight - resources.getDimensionPixelSize(R.dimen.bottom_nav_bar_height) + resources.getDimensionPixelSize(R.dimen.bsd_video_overlap_padding)
    }

    protected open fun showPlaybackSpeedBSD() {
        // Rechecked here so that direct calls are also blocked while the review flow holds the
        // screen.
        if (allowClickInteraction) {
            Log.d("VideoPlayerFragment", "Show the playback speed BSD")
            // Throws NullPointerException if setupPlaybackSpeedSystem has not run; the cast needs
            // an AutoCloseBottomSheetBehavior set on the root.
            val behavior = BottomSheetBehavior.from(playbackBSDRoot!!)
            playbackSheetBehavior = behavior as AutoCloseBottomSheetBehavior<LinearLayout>
            // In portrait the sheet peeks just below the video and stays draggable, and its
            // container is lifted by the nav bar height.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                playbackSheetBehavior?.setPeekHeight(bsdPortraitPeekHeight)
                playbackSheetBehavior?.setLocked(false)

                // Need to adjust the margin to allow for the Bottom Navigation Bar in portrait mode
                val playbackBSDContainerParams =
                    playbackBSDContainer?.layoutParams as ViewGroup.MarginLayoutParams
                playbackBSDContainerParams.setMargins(
                    0,
                    0,
                    0,
                    resources.getDimensionPixelSize(R.dimen.bottom_nav_bar_height)
                )
                playbackBSDContainer?.layoutParams = playbackBSDContainerParams
            } else {
                // In landscape the peek is the full usable height and the sheet is locked, so it
                // covers the screen as soon as it appears.
                playbackSheetBehavior?.setPeekHeight(getScreenHeight())
                playbackSheetBehavior?.setLocked(true)
                // No bottom navigation margin in landscape mode
                val playbackBSDContainerParams =
                    playbackBSDContainer?.layoutParams as ViewGroup.MarginLayoutParams
                playbackBSDContainerParams.setMargins(0, 0, 0, 0)
                playbackBSDContainer?.layoutParams = playbackBSDContainerParams
            }
            // Collapsed means showing at the peek height chosen above.
            playbackSheetBehavior?.state =
                BottomSheetBehavior.STATE_COLLAPSED
            playbackBSDRoot?.minimumHeight = getScreenHeight()


            // Set up the recycler view
            val adapter = PlaybackSpeedAdapter(videoPlayerViewModel.playbackSpeed)
            // A new adapter is built on every showing from the currently saved speed, so the list
            // reflects the latest choice.
            playbackOptionList?.layoutManager = LinearLayoutManager(
                requireContext()
            )
            playbackOptionList?.setAdapter(adapter)
            adapter.onItemClicked = { videoPlaybackSpeed -> playbackSpeedClicked(videoPlaybackSpeed) }
            playbackBSDContainer?.visibility = View.VISIBLE
        }
    }

    protected open fun closePlaybackSpeedBSD() {
        Log.d("VideoPlayerFragment", "Close the playback speed BSD")
        // Hides the sheet and removes the container; showing it again restores the collapsed state
        // and visibility.
        playbackSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        playbackBSDContainer?.visibility = View.GONE
    }

    /**
     * The speed is saved in the view model even when no player exists; in that case only the saved
     * value changes.
     */
    private fun playbackSpeedClicked(videoPlaybackSpeed: VideoPlaybackSpeed) {
        Log.d("VideoPlayerFragment", "Clicked speed: " + videoPlaybackSpeed.name)

        // Save the newly selected playback speed
        videoPlayerViewModel.playbackSpeed = videoPlaybackSpeed

        // Change the video player's speed to the set value
        player?.playbackParameters = PlaybackParameters(videoPlaybackSpeed.getSpeed())

        // Close the BSD
        closePlaybackSpeedBSD()
    }

    // ************************************************************************************
    // *********************************** UTILITY METHODS ********************************
    // ************************************************************************************

    fun goFullScreen() {
        // Locks the activity to either landscape side, then lets the sensor listener free rotation
        // once the user has turned the device sideways and back upright.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        sensorStateChanges = SensorStateChangeActions.WATCH_FOR_LANDSCAPE_CHANGES

        // An existing listener is re-enabled rather than recreated.
        if (sensorEvent == null) initializeSensor()
        else sensorEvent?.enable()
    }

    fun shrinkToPortraitMode() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        sensorStateChanges = SensorStateChangeActions.WATCH_FOR_PORTRAIT_CHANGES

        if (sensorEvent == null) initializeSensor()
        else sensorEvent?.enable()
    }

    private fun initializeSensor() {
        sensorEvent = object : OrientationEventListener(requireContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            override fun onOrientationChanged(orientation: Int) {
                // Callbacks can arrive after detach, when requireActivity would throw.
                if (!isAdded) { return }

                // First landscape step: wait until the device is actually held sideways (60–120 or
                // 240–300 degrees).
                if (sensorStateChanges == SensorStateChangeActions.WATCH_FOR_LANDSCAPE_CHANGES && (orientation in 60..120 || orientation in 240..300)) {
                    sensorStateChanges = SensorStateChangeActions.SWITCH_FROM_LANDSCAPE_TO_STANDARD
                } else if (sensorStateChanges == SensorStateChangeActions.SWITCH_FROM_LANDSCAPE_TO_STANDARD && (orientation <= 40 || orientation >= 320)) {
                    // Second step: once the device is back near upright (≤40 or ≥320), rotation is
                    // handed back to the system. Example: readings of 95 and then 15 unlock at 15.
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    // Clearing the state and disabling the listener ends watching until the next
                    // fullscreen or portrait request.
                    sensorStateChanges = null
                    sensorEvent?.disable()
                } else if (sensorStateChanges == SensorStateChangeActions.WATCH_FOR_PORTRAIT_CHANGES && (orientation in 300..359 || orientation in 0..45)) {
                    // First portrait step: wait until the device is held upright (300–359 or 0–45
                    // degrees).
                    sensorStateChanges = SensorStateChangeActions.SWITCH_FROM_PORTRAIT_TO_STANDARD
                } else if (sensorStateChanges == SensorStateChangeActions.SWITCH_FROM_PORTRAIT_TO_STANDARD && (orientation in 240..300 || orientation in 60..130)) {
                    // Turning it sideways afterward (240–300 or 60–130) frees rotation. Example:
                    // readings of 10 and then 90 unlock at 90.
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    sensorStateChanges = null
                    sensorEvent?.disable()
                }
            }
        }
        sensorEvent?.enable()
    }

    open fun getPictureInPictureParams(enable: Boolean): PictureInPictureParams {
        // The base returns params with nothing set and ignores enable.
        return PictureInPictureParams.Builder().build()
    }

    open fun shouldEnterPictureInPictureMode(): Boolean {
        // The base never allows PiP, so enterPictureInPictureModeIfPossible returns false unless
        // this is overridden.
        return false
    }

    /**
     * Example: with the unlock system on, an inactive subscription and videoUnlocked true, content
     * is accessible; with it off, only an active subscription counts. Missing sub data counts as
     * inactive.
     */
    protected val isContentAccessible: Boolean
        get() = if (RemoteConfigUtil.unlockSystemEnabled) UserStore.getSubData()?.isActive() == true || videoUnlocked else UserStore.getSubData()?.isActive() == true

    @get:JvmName("getPiPActionsList")
    protected val pipActionsList
        get() : List<RemoteAction> {
            // Actions are added in a fixed order: seek back, play/pause, seek forward.
            val remoteActions = ArrayList<RemoteAction>()

            // Seek back, play/pause and seek forward actions
            remoteActions.add(
                createRemoteAction(
                    R.drawable.ic_seek_back_10_white_24dp, R.string.general_seek_back,
                    REQUEST_SEEK_BACK, CONTROL_TYPE_SEEK_BACK
                )
            )
            // The icon and label reflect the player state at the moment this is read; a null
            // player shows play.
            remoteActions.add(
                if (player?.isPlaying == true) createRemoteAction(
                    android.R.drawable.ic_media_pause, R.string.general_pause,
                    REQUEST_START_OR_PAUSE, CONTROL_TYPE_PLAY_OR_PAUSE
                ) else createRemoteAction(
                    android.R.drawable.ic_media_play, R.string.general_play,
                    REQUEST_START_OR_PAUSE, CONTROL_TYPE_PLAY_OR_PAUSE
                )
            )
            remoteActions.add(
                createRemoteAction(
                    R.drawable.ic_seek_forward_10_white_24dp, R.string.general_seek_forward,
                    REQUEST_SEEK_FORWARD, CONTROL_TYPE_SEEK_FORWARD
                )
            )
            return remoteActions
        }

    private fun createRemoteAction(
        @DrawableRes iconResId: Int,
        @StringRes titleResId: Int,
        requestCode: Int,
        controlType: Int
    ): RemoteAction {
        // The title string serves as both title and content description. Each control uses its own
        // request code because matching PendingIntents ignore extras; play and pause share code 10
        // with the same control type, so sharing one intent is harmless.
        return RemoteAction(
            Icon.createWithResource(requireActivity(), iconResId),
            getString(titleResId),
            getString(titleResId),
            PendingIntent.getBroadcast(
                requireActivity(),
                requestCode,
                Intent(ACTION_VIDEO_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    /**
     * Fetch the screen height, checking version first for appropriate parameters
     * @return The height (in Pixels) of the screen
     */
    private fun getScreenHeight(): Int {
        val height: Int
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val bounds = windowMetrics.bounds
            // On API 30 and above, system bar insets are subtracted even when the bars are hidden.
            // Example: bounds of 2400 with insets of 80 and 120 give 2200.
            height = bounds.height() - insets.top - insets.bottom
        } else {
            @Suppress("DEPRECATION") val display = requireActivity().windowManager.defaultDisplay
            @Suppress("DEPRECATION") display.getMetrics(displayMetrics)
            // Older versions report the display metrics height as-is.
            height = displayMetrics.heightPixels
        }
        return height
    }

    fun handlePiPSettings(enable: Boolean) {
        // isAdded is checked first so requireActivity cannot throw; devices without the PiP
        // feature are skipped.
        if (isAdded && requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            try {
                // A failure is only logged, and callers receive no result either way.
                requireActivity().setPictureInPictureParams(getPictureInPictureParams(enable))
            } catch (e: IllegalStateException) {
                Log.e("VideoPlayerFragment", "Error enabling/disabling PIP mode", e)
            }
        }
    }

    protected fun enterPictureInPictureModeIfPossible(): Boolean {
        if (shouldEnterPictureInPictureMode() && isAdded() && requireActivity().packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            try {
                requireActivity().enterPictureInPictureMode(getPictureInPictureParams(true))
            } catch (e: IllegalStateException) {
                Log.e("VideoPlayerFragment", "Error entering PIP mode", e)
            }
            // Returns true once entry was attempted, even if the call threw and was logged.
            return true
        }
        return false
    }

    protected fun attemptAppReviewPrompt() {
        // The view count only increments while the review flow is allowed.
        if (!AppReviewUtil.shouldShowReviewFlow(requireContext())) { return }

        // Only prompt for review after 4 (or more) questions have been seen
        val questionViewed = AppReviewStore.incrementQuestionViewedCount(requireContext())
        // Example: a count of 3 after incrementing returns here, while a count of 4 goes on to
        // schedule the prompt.
        if (questionViewed < 4L) { return }
        // A prompt already deferred until after rotation is not scheduled a second time.
        if (videoPlayerViewModel.promptReviewAfterRotation) { return }

        // Runs in lifecycleScope, so it is cancelled with the fragment's lifecycle as well as by
        // onDestroyView.
        reviewAppJob = lifecycleScope.launch {
            delay(5000L)
            if (!isAdded) { return@launch }
            if (reviewAppJob?.isCancelled == true) { return@launch }

            // Outside portrait, the prompt is deferred through the view model flag that
            // promptReviewIfNeeded later consumes.
            if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                videoPlayerViewModel.promptReviewAfterRotation = true
                return@launch
            }

            // Blocks speed and transcript taps until the review callback restores them.
            allowClickInteraction = false
            player?.let { player ->
                if (player.isPlaying) {
                    player.pause()
                    resumeVideoPlayback = true
                }
            }
            val activity = requireActivity()
            // The callback passes the close reason on to handleReviewResponse, then re-enables
            // clicks and resumes playback if it had been playing.
            AppReviewUtil.requestReviewFlow(activity) { closeReason ->
                if (!isAdded) { return@requestReviewFlow }
                if (reviewAppJob?.isCancelled == true) { return@requestReviewFlow }

                AppReviewUtil.handleReviewResponse(requireContext(), closeReason)
                allowClickInteraction = true

                if (resumeVideoPlayback) {
                    // prepare is called before play to restart playback.
                    player?.prepare()
                    player?.play()
                }
            }
        }
    }

    fun promptReviewIfNeeded() {
        // Shows a deferred prompt only when it was flagged, the screen is in portrait without
        // landscape auto-play, PiP is off and the review flow is still allowed.
        if (!videoPlayerViewModel.promptReviewAfterRotation) { return }
        if (autoPlayLandscape || resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {  return }
        if (PictureInPictureUtil.isInPictureInPictureMode(requireActivity())) { return }
        if (!AppReviewUtil.shouldShowReviewFlow(requireContext())) { return }

        // Cleared before requesting, so each deferral shows the prompt at most once.
        videoPlayerViewModel.promptReviewAfterRotation = false
        allowClickInteraction = false
        player?.let { player ->
            if (player.isPlaying) {
                player.pause()
                resumeVideoPlayback = true
            }
        }
        val activity = requireActivity()
        // Unlike the timed path, this callback does not check reviewAppJob or call
        // handleReviewResponse.
        AppReviewUtil.requestReviewFlow(activity) {
            if (!isAdded) { return@requestReviewFlow }
            allowClickInteraction = true

            if (resumeVideoPlayback) {
                player?.prepare()
                player?.play()
            }
        }
    }

    companion object {
        /**
         * Request codes are distinct per PiP control so each one gets its own PendingIntent.
         */
        const val REQUEST_START_OR_PAUSE = 10
        const val REQUEST_SEEK_FORWARD = 11
        const val REQUEST_SEEK_BACK = 12
        /**
         * Each PiP action broadcasts this action with EXTRA_CONTROL_TYPE set to one of the
         * CONTROL_TYPE values.
         */
        const val ACTION_VIDEO_CONTROL = "video_control"
        const val EXTRA_CONTROL_TYPE = "control_type"
        const val CONTROL_TYPE_PLAY_OR_PAUSE = 2
        const val CONTROL_TYPE_SEEK_FORWARD = 3
        const val CONTROL_TYPE_SEEK_BACK = 4
        const val AUTO_PLAY_ARGUMENT = "auto_play"
        const val LANDSCAPE_ORIENTATION_ARGUMENT = "landscape_orientation"
        const val AUTO_PLAY_QUESTION_MAX_HEIGHT_MULTIPLIER = 6
        const val AUTO_PLAY_TIMER_START = 5
        /**
         * API level that separates start/stop player handling from resume/pause player handling.
         */
        const val PLAYER_VIDEO_API_MIN = 23
        const val AUTO_PLAY_QUESTION_FONT_SIZE = 0.9
        const val PAYWALL_VIEW_DELAY = 200L
    }
}
