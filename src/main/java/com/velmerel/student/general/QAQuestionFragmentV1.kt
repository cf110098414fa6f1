/*
 * Drives one asked-question screen from the data load through playback to unlocking. onViewCreated
 * starts launchInitialSearches on a private main-thread scope, which fetches the question and
 * subscription data in parallel, may check unlocks, and then either builds the UI through setupUI
 * or calls loadFailure. setupUI calls setupVideo, setupAnswerTexts, initRecommendedVideos,
 * setupOptionButtons and setupProgress in that order, because setupVideo decides showingBestMatch,
 * which activeVideo and the recommendation list read. Locked content keeps allowClickInteraction
 * false and shows a paywall, and both the unlock path and the subscription path end by rebuilding
 * the player and the answer texts. Views are reached through _binding, which exists only between
 * onCreateView and onDestroyView, so the coroutines that touch views check it again after
 * suspending.
 */
package com.velmerel.student.general

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmerel.student.R
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.ask.data.Recommendation
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentAskQuestionV1Binding
import com.velmerel.student.general.data.AnswerDisplayType
import com.velmerel.student.general.data.FlagAnswerQuestionType
import com.velmerel.student.general.data.GeneratedVideoAnswer
import com.velmerel.student.general.data.ReportStatus
import com.velmerel.student.general.data.SolutionStatusStep
import com.velmerel.student.general.ui.RecommendedVideoListAdapter
import com.velmerel.student.type.Status
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.NotificationUtil
import com.velmerel.student.util.OnAdEventListener
import com.velmerel.student.util.PictureInPictureUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.data.AskPDPStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base screen of an asked question: the student's question, the accepted answer or best match
 * video, the AI answers, related videos, the solution progress with "I got it", and the
 * unlock/subscription gate. Subclasses supply the view model before super.onCreate and the
 * navigation of their own graph.
 */
abstract class QAQuestionFragmentV1 : VideoPlayerFragment() {

    /**
     * Holds the loaded question, the generated video answer and the playback flags for this
     * screen. Reading it before the subclass assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qaQuestionViewModel: QAQuestionViewModel
    /**
     * Log tag, also used in the MediaSession id that initializePlayer builds.
     */
    var TAG = "QAQuestionFragmentV1"
    /**
     * Section passed to every EventsUtil call on this screen. It is a var, so a subclass can set
     * another section before any events are logged.
     */
    var appSectionParam = EventsUtil.AppSectionParam.ASK

    /**
     * Non-null only between onCreateView and onDestroyView. Code that may run outside that window
     * reads this field rather than binding.
     */
    internal var _binding: FragmentAskQuestionV1Binding? = null
    /**
     * Throws NullPointerException if read after onDestroyView. That is why activeVideo,
     * activeVideoContainer and delayed work are guarded by _binding checks first.
     */
    val binding: FragmentAskQuestionV1Binding get() = _binding!!

    /**
     * Public so the poll helpers can reach it. initializePlayer treats an active job with no
     * videoUri as the generating state, and resetVisualsForDisplay and onDestroyView clear it.
     */
    var pollGeneratedVideoAnswerMutation: Job? = null
    /**
     * Holds the resumed-lifecycle paywall check started by setupUI. Opening the paywall sheet or
     * the subscription dialog cancels it so the check does not fire again.
     */
    private var paywallJob: Job? = null
    /**
     * The initial load running on launchQuestionScope; it is cancelled in onDestroyView.
     */
    private var questionFetch: Job? = null
    /**
     * Each action keeps its own job and cancels the previous one before launching again, so
     * repeated taps leave at most one request of each kind running. onDestroyView cancels all of
     * them.
     */
    private var reportMutation: Job? = null
    private var processConsumeMutation: Job? = null
    private var requestSolutionMutation: Job? = null
    private var confirmationMutation: Job? = null

    /**
     * Kept so that flagAnswerClick can dismiss the report dialog when the request finishes,
     * whatever the outcome.
     */
    private var flagAnswerDialog: FlagAnswerDialog? = null
    /**
     * Non-null while the request confirmation sheet exists. requestButtonOnClick refuses to open a
     * second sheet while this one is showing.
     */
    private var requestConfirmationBSD: BottomSheetDialog? = null
    /**
     * Checked by launchSubscriptionDialog so that a dialog already visible is not shown again.
     */
    private var subscriptionDialog: DialogFragment? = null

    private var fromDeepLink = false
    /**
     * True while the paywall bottom sheet covers the screen. While it is true, back closes the
     * sheet, and a rotation to portrait leaves the nav bar hidden.
     */
    private var paywallVisible = false
    // The best match layout plays the first recommendation; otherwise the answer layout plays the
    // accepted answer or the generated AI video
    private var showingBestMatch = false

    /**
     * Not tied to the view lifecycle. onDestroyView cancels its children by hand and onDestroy
     * cancels the scope itself; without both steps the initial load could outlive the view.
     */
    private val launchQuestionScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Hooks that each subclass implements: deep link handling at view creation, recommendation
     * taps, the two progress-bar actions, and three visibility styles for answer text. Each style
     * getter receives whether the content is accessible.
     */
    abstract fun processDeepLink()
    abstract fun handleRecommendationClicked(recommendation: Recommendation)
    abstract fun clickedFindTextbooks(view: View?)
    abstract fun clickedAskAnother(view: View?)
    abstract fun getAiTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle
    abstract fun getAiAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle
    abstract fun getTextTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle

    /**
     * Bridge for the "show all steps" link of an AI answer web view, which tells which web view it
     * serves; it is called on a web view thread, so the work is handed to the main thread.
     */
    inner class AIStepsJavascriptInterface(val viewId: Int) {
        /**
         * This annotation is what exposes the method to page JavaScript in a WebView. Methods
         * without it cannot be called from the page.
         */
        @JavascriptInterface
        fun showAllClicked() {
            // Hands the call to lifecycleScope, which runs on the main thread. It passes both this
            // fragment and this bridge so the handler can tell which web view made the call.
            lifecycleScope.launch { showAllClicked(this@QAQuestionFragmentV1, this@AIStepsJavascriptInterface) }
        }
    }

    /**
     * Added to each new player in initializePlayer and removed in releasePlayer, so a released
     * player stops calling back into this fragment.
     */
    private val playbackStateListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only a genuine end of playback counts. The fragment must be attached and playback
            // must have started, so a player that reaches ENDED without ever playing is ignored.
            if (playbackState != Player.STATE_ENDED || !isAdded || !qaQuestionViewModel.videoPlaybackStarted) return
            val question = qaQuestionViewModel.loadedAskQuestion ?: return
            // The finish is logged once per question
            if (!qaQuestionViewModel.videoPlaybackEnded) {
                qaQuestionViewModel.videoPlaybackEnded = true
                EventsUtil.logVideoFinished(appSectionParam, EventsUtil.QuestionType.QAANSWER, question.id, question.slug)
            }
            // No review prompt appears in picture-in-picture. In portrait the prompt opens at once
            // and clicks stay blocked until handlePlaybackCloseReason gets the result. In
            // landscape a flag is set on the shared view model instead, and updateOrientation
            // later calls promptReviewIfNeeded.
            if (!PictureInPictureUtil.isInPictureInPictureMode(requireActivity()) && AppReviewUtil.shouldShowReviewFlow(requireContext())) {
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    allowClickInteraction = false
                    AppReviewUtil.requestReviewFlow(requireActivity()) { handlePlaybackCloseReason(this@QAQuestionFragmentV1, it) }
                } else {
                    videoPlayerViewModel.promptReviewAfterRotation = true
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val question = qaQuestionViewModel.loadedAskQuestion
            if (!isAdded || question == null) return
            if (isPlaying && !qaQuestionViewModel.videoPlaybackStarted) {
                // The start is logged once, and a recreated player does not start by itself
                playWhenReady = false
                qaQuestionViewModel.videoPlaybackStarted = true
                EventsUtil.logPlayedVideoSolution(appSectionParam, EventsUtil.QuestionType.QAANSWER, question.id, question.slug)
            }
            // Runs on every change, so the picture-in-picture settings follow play and pause.
            // keepScreenOn goes through _binding because activeVideo dereferences binding.
            handlePiPSettings(isPlaying)
            _binding?.let { activeVideo.keepScreenOn = isPlaying }
        }
    }

    /**
     * Receives the action buttons of the picture-in-picture window. It is registered only on
     * entering that mode, and unregistered on leaving it or in onDestroyView.
     */
    private val pipBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != ACTION_VIDEO_CONTROL) return
            // A missing extra reads as 0. Play or pause toggles on isPlaying, and the resume path
            // calls prepare before play so that a player left idle can start again.
            when (intent.getIntExtra(EXTRA_CONTROL_TYPE, 0)) {
                CONTROL_TYPE_PLAY_OR_PAUSE -> if (player?.isPlaying == true) player?.pause() else {
                    player?.prepare()
                    player?.play()
                }
                CONTROL_TYPE_SEEK_FORWARD -> player?.seekForward()
                CONTROL_TYPE_SEEK_BACK -> player?.seekBack()
            }
        }
    }

    /**
     * Follows showingBestMatch, which setupVideo sets. Both getters go through binding, so neither
     * may be read after onDestroyView.
     */
    private val activeVideo: PlayerView
        get() = if (showingBestMatch) binding.bestMatchVideo else binding.answerVideo

    private val activeVideoContainer: ConstraintLayout
        get() = if (showingBestMatch) binding.bestMatchVideoContainer else binding.answerVideoContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Base player code reads videoPlayerViewModel, so it is pointed at the question view model
        // as soon as the base onCreate returns.
        videoPlayerViewModel = qaQuestionViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAskQuestionV1Binding.inflate(inflater, container, false)
        // The back press goes through only while allowClickInteraction is true, like the in-player
        // fullscreen button below.
        binding.backButton.setOnClickListener(SingleDelayedClickListener {
            if (allowClickInteraction) requireActivity().onBackPressed()
        })
        // Stored in the inherited backButton field.
        backButton = binding.backButton
        // Both player views are set up here because setupVideo decides later which one plays.
        listOf(binding.answerVideo, binding.bestMatchVideo).forEach { video ->
            // The question page has no neighbours and its own back button
            listOf(R.id.exo_back_button, R.id.prev_video_button, R.id.next_video_button).forEach {
                video.findViewById<View>(it)?.visibility = View.GONE
            }
            // Fullscreen toggles on the current orientation: portrait goes full screen and any
            // other orientation shrinks back to portrait.
            video.findViewById<View>(R.id.exo_fullscreen_button)?.setOnClickListener(SingleDelayedClickListener {
                if (!allowClickInteraction) return@SingleDelayedClickListener
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) goFullScreen() else shrinkToPortraitMode()
            })
        }
        // The sticky progress bar appears once loading is done and the scroll passes the bottom of
        // the status header. For example, with the header ending at 600 px, scrollY 601 shows the
        // bar and 600 hides it.
        binding.scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.stickyProgressContainer.visibility =
                if (contentLoaded && scrollY > binding.statusHeaderContainer.bottom) View.VISIBLE else View.GONE
        }
        // Lets the activity rotate freely while this screen is shown. onDestroyView sets it back
        // to NOSENSOR unless landscapeExit is set.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Locked content starts with taps blocked. launchInitialSearches evaluates this again once
        // the data has loaded.
        allowClickInteraction = isContentAccessible
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The slug must be in the arguments, because the launch below asserts it non-null; a
        // missing slug throws inside that coroutine.
        val questionSlug = arguments?.getString(PracticalQuestionFragmentV1.QUESTION_SLUG_ARGUMENT)
        fromDeepLink = arguments?.getBoolean(PracticalQuestionFragmentV1.DEEP_LINK_ARGUMENT) == true
        processDeepLink()

        // The nav bar stays unclickable until setupUI finds the content accessible, or until a
        // portrait orientation update or a paywall change turns it back on.
        mainViewModel.setNavBarClickable(false)
        questionFetch = launchQuestionScope.launch { launchInitialSearches(questionSlug!!) }
        // A caller can ask for the screen to open in landscape. Full screen and the landscape
        // layout are then applied at once, before any data arrives.
        if (arguments?.getBoolean(LANDSCAPE_ORIENTATION_ARGUMENT) == true) {
            goFullScreen()
            updateOrientation(Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the activity pauses while the video stays on screen, so playback
        // is left running.
        if (PictureInPictureUtil.isInPictureInPictureMode(requireActivity())) return
        player?.pause()
        // On API levels up to PLAYER_VIDEO_API_MIN the player is also released here, not only
        // paused.
        if (Build.VERSION.SDK_INT <= PLAYER_VIDEO_API_MIN) releasePlayer()
    }

    override fun onDestroyView() {
        // Every job is cancelled before _binding is cleared, so no running request can reach the
        // destroyed view through binding.
        listOf(paywallJob, questionFetch, reportMutation, processConsumeMutation, requestSolutionMutation,
            confirmationMutation, pollGeneratedVideoAnswerMutation).forEach { it?.cancel() }
        pollGeneratedVideoAnswerMutation = null
        // Only the children of the manual scope are cancelled here. The scope itself stays usable
        // until onDestroy, so a recreated view can launch a new initial load on it.
        launchQuestionScope.coroutineContext[Job]?.children?.forEach { it.cancel() }
        // The confirmation sheet belongs to this view, so it is dismissed and its reference is
        // dropped together with the view.
        requestConfirmationBSD?.dismiss()
        requestConfirmationBSD = null
        // The sensorEvent listener is disabled and dropped together with the view.
        sensorEvent?.disable()
        sensorEvent = null
        _binding = null
        // Unless the screen is leaving in landscape, the activity goes back to NOSENSOR, which
        // undoes the UNSPECIFIED setting from onCreateView.
        if (!landscapeExit) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        }
        // Also works when picture-in-picture was never entered; see unregisterPipReceiver.
        unregisterPipReceiver()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Ends the manual scope for good, so nothing can be launched on it after this point.
        launchQuestionScope.cancel()
        super.onDestroy()
    }

    /**
     * The checks run in this order. An open paywall is closed and the question data cleared first,
     * even while clicks are blocked. Otherwise blocked clicks return false, landscape shrinks to
     * portrait, and a playing video may move into picture-in-picture. Only a plain exit clears the
     * data and returns true.
     */
    override fun handleOnBackPressed(): Boolean {
        if (paywallVisible) {
            setPaywallVisible(false)
            qaQuestionViewModel.clearQuestionData()
            return true
        }
        if (!allowClickInteraction) return false
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            shrinkToPortraitMode()
            false
        } else if (enterPictureInPictureModeIfPossible()) {
            false
        } else {
            qaQuestionViewModel.clearQuestionData()
            true
        }
    }

    /**
     * Picture-in-picture is offered only while the player is actually playing.
     */
    override fun shouldEnterPictureInPictureMode(): Boolean = player?.isPlaying == true

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // The player controller is hidden inside the small window and shown again once the window
        // closes.
        _binding?.let { activeVideo.useController = !isInPictureInPictureMode }
        EventsUtil.logPIPModeState(isInPictureInPictureMode)
        // Leaving picture-in-picture restores the portrait layout and drops the broadcast
        // receiver. Entering it registers the receiver as not exported, so broadcasts from other
        // apps are not delivered to it, and resumes playback.
        if (!isInPictureInPictureMode) {
            handlePiPSettings(false)
            unregisterPipReceiver()
            shrinkToPortraitMode()
            updateOrientation(Configuration.ORIENTATION_PORTRAIT)
        } else {
            ContextCompat.registerReceiver(requireActivity(), pipBroadcastReceiver,
                IntentFilter(ACTION_VIDEO_CONTROL), ContextCompat.RECEIVER_NOT_EXPORTED)
            player?.play()
        }
    }

    override fun getPictureInPictureParams(enable: Boolean): PictureInPictureParams {
        // Action buttons are always set. Aspect ratio and source hint are added only while the
        // video plays and the view exists, because the hint is the video container's on-screen
        // bounds.
        val builder = PictureInPictureParams.Builder().setActions(pipActionsList)
        if (enable && player?.isPlaying == true && _binding != null) {
            val sourceRectHint = Rect()
            activeVideoContainer.getGlobalVisibleRect(sourceRectHint)
            builder.setAspectRatio(pipAspectRatio).setSourceRectHint(sourceRectHint)
            // Auto-enter and seamless resize exist only from API level S. Auto-enter is switched
            // off whenever the video is not playing, so a paused video does not shrink into
            // picture-in-picture.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) builder.setAutoEnterEnabled(true).setSeamlessResizeEnabled(true)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setAutoEnterEnabled(false)
        }
        return builder.build()
    }

    private fun unregisterPipReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. The
        // exception is swallowed because both leaving picture-in-picture and onDestroyView call
        // this method.
        try {
            requireActivity().unregisterReceiver(pipBroadcastReceiver)
        } catch (e: IllegalArgumentException) { /* never registered */ }
    }

    // ************************************************************************************
    // ********************************** PLAYER ******************************************
    // ************************************************************************************

    override fun initializePlayer() {
        // No player is built for locked content or when there is no view. processConsume and
        // onSubDialogDismiss call this again once access changes.
        if (_binding == null || !isContentAccessible) return
        // Any previous player is released first, so only one player and one listener exist at a
        // time.
        releasePlayer()
        val trackSelector = DefaultTrackSelector(requireContext()).apply {
            // Video tracks are capped at standard definition.
            setParameters(buildUponParameters().setMaxVideoSizeSd())
        }
        val exoPlayer = ExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()
        activeVideo.player = exoPlayer
        videoUri?.let { exoPlayer.setMediaItem(MediaItem.fromUri(it)) }
        exoPlayer.playWhenReady = playWhenReady
        // Resumes from the window and position saved by the base class, and restores the speed
        // kept in the view model.
        exoPlayer.seekTo(currentWindow, playbackPosition)
        exoPlayer.playbackParameters = PlaybackParameters(qaQuestionViewModel.playbackSpeed.getSpeed())
        exoPlayer.addListener(playbackStateListener)
        exoPlayer.prepare()
        player = exoPlayer
        // MediaSession ids must be unique among live sessions in the process, so the fragment's
        // hash code is appended to TAG.
        mediaSession = MediaSession.Builder(requireContext(), exoPlayer).setId("$TAG-${hashCode()}").build()
        activeVideo.useController = !PictureInPictureUtil.isInPictureInPictureMode(requireActivity())

        // The generating indicator shows while an AI video is being made
        val generating = videoUri == null && pollGeneratedVideoAnswerMutation?.isActive == true
        // There are three states. No uri with an active poll shows only the progress indicator; no
        // uri and no poll shows the no-video message; a uri shows the controls. A timeout of 0
        // keeps the controller from hiding itself while there is nothing to play.
        activeVideo.findViewById<View>(R.id.exo_progress_indicator)?.visibility = if (generating) View.VISIBLE else View.GONE
        activeVideo.findViewById<View>(R.id.no_video_message)?.visibility = if (videoUri == null && !generating) View.VISIBLE else View.GONE
        activeVideo.findViewById<View>(R.id.controls_layout)?.visibility = if (videoUri == null) View.GONE else View.VISIBLE
        activeVideo.controllerShowTimeoutMs = if (videoUri == null) 0 else PracticalQuestionFragmentV1.CONTROLLER_TIMEOUT_MS
    }

    override fun releasePlayer() {
        // The listener is removed before the base release, so this fragment stops hearing from the
        // old player. Both views then lose their reference to the player.
        player?.removeListener(playbackStateListener)
        super.releasePlayer()
        _binding?.answerVideo?.player = null
        _binding?.bestMatchVideo?.player = null
    }

    /**
     * Picks what the video area plays: the accepted answer, a ready or awaited AI video, or the
     * best match recommendation.
     */
    private fun setupVideo() {
        // Requires a loaded question. The choice goes in order: an accepted answer, then a ready
        // AI video, then an AI video still being generated if remote config allows it and the view
        // model asks for one, then the best match. For example, with no accepted answers, no AI
        // video, generation off and a best answer present, showingBestMatch is true and videoUri
        // is the best answer's cdnUrl.
        val question = qaQuestionViewModel.loadedAskQuestion!!
        val bestAnswer = qaQuestionViewModel.getBestAskQuestionAnswer()
        val accepted = question.acceptedAnswers.isNotEmpty()
        val aiVideo = !accepted && qaQuestionViewModel.showAskAIVideo()
        val awaitingAiVideo = !accepted && !aiVideo && RemoteConfigUtil.getShowAIVideo() && qaQuestionViewModel.shouldGenerateAskAIVideo()
        showingBestMatch = !accepted && !aiVideo && !awaitingAiVideo && bestAnswer != null
        videoUri = when {
            aiVideo -> Uri.parse(qaQuestionViewModel.generatedAskVideoAnswer?.cdnUrl)
            awaitingAiVideo -> null
            else -> bestAnswer?.cdnUrl?.let { Uri.parse(it) }
        }
        // The answer layout is hidden when the best match layout is used, or when there is neither
        // a best answer nor any AI video. An unanswered question with no AI video therefore shows
        // neither video layout.
        binding.answerContainer.visibility = if (showingBestMatch || bestAnswer == null && !aiVideo && !awaitingAiVideo) View.GONE else View.VISIBLE
        binding.bestMatchContainer.visibility = if (showingBestMatch) View.VISIBLE else View.GONE

        // Educators are shown only for human answers. The same name and photo also fill
        // educatorName and educatorImage.
        val educator = if (aiVideo || awaitingAiVideo) null else bestAnswer?.educator
        binding.answerEducatorContainer.visibility = if (educator != null && !showingBestMatch) View.VISIBLE else View.GONE
        educator?.let {
            binding.answerEducatorName.text = FormatterUtil.formatNameCapitalize(it.firstName, it.lastName)
            loadEducatorImage(binding.answerEducatorImage, it.profilePic)
            binding.educatorName.text = FormatterUtil.formatNameCapitalize(it.firstName, it.lastName)
            loadEducatorImage(binding.educatorImage, it.profilePic)
        }
        if (showingBestMatch && !bestAnswer?.questionText.isNullOrEmpty()) {
            // The question the best match video answers
            binding.recommendedQuestionContainer.visibility = View.VISIBLE
            // JavaScript is enabled so the formatted HTML from LaTexUtility can run its scripts.
            binding.recommendedQuestionText.settings.javaScriptEnabled = true
            binding.recommendedQuestionText.loadDataWithBaseURL(
                LaTexUtility.ROOT_BASE_URL, LaTexUtility.formatWithMathJAXHTML(requireContext(), bestAnswer?.questionText!!),
                LaTexUtility.DEFAULT_WEB_VIEW_MIMETYPE, Charsets.UTF_8.toString(), null
            )
        } else {
            binding.recommendedQuestionContainer.visibility = View.GONE
        }
        // The player is built last, after videoUri and showingBestMatch are set, because
        // initializePlayer reads both.
        initializePlayer()
    }

    /**
     * Falls back to the best match after a generated AI video failed.
     */
    fun resetVisualsForDisplay() {
        if (_binding == null) return
        // Dropping the poll reference stops initializePlayer from showing the generating
        // indicator. The recommendation list is rebuilt because its highlighted row depends on
        // showingBestMatch.
        qaQuestionViewModel.generatedAskVideoAnswer?.isActive = false
        pollGeneratedVideoAnswerMutation = null
        setupVideo()
        initRecommendedVideos()
    }

    fun handleGeneratedVideoFetch(delayMS: Long = 0L) {
        // Does nothing unless remote config enables AI video and the view model wants one. Any
        // running poll is cancelled first so only one exists, and delayMS is passed on to
        // pollGeneratedVideo.
        if (!RemoteConfigUtil.getShowAIVideo() || !qaQuestionViewModel.shouldGenerateAskAIVideo()) return
        pollGeneratedVideoAnswerMutation?.cancel()
        pollGeneratedVideoAnswerMutation = lifecycleScope.launch { pollGeneratedVideo(this@QAQuestionFragmentV1, delayMS) }
    }

    fun initRecommendedVideos() {
        if (_binding == null) return
        // A missing question or an empty list hides the whole section.
        val recommendations = qaQuestionViewModel.loadedAskQuestion?.recommendations.orEmpty()
        if (recommendations.isEmpty()) {
            binding.recommendedVideosContainer.visibility = View.GONE
            return
        }
        binding.recommendedVideosContainer.visibility = View.VISIBLE
        // The first row is highlighted as the best match unless it is the video playing above
        val adapter = RecommendedVideoListAdapter(!showingBestMatch, recommendations)
        // A new adapter and layout manager are set on each call, so running it again after
        // resetVisualsForDisplay replaces the old rows.
        adapter.onItemClicked = recommendedVideoClickListener
        binding.recommendedVideosRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recommendedVideosRecyclerview.adapter = adapter
    }

    override fun openTranscriptBSD() {
        // The container is made visible before the sheet expands. closeTranscriptBSD only
        // collapses the sheet and leaves the container visible.
        super.openTranscriptBSD()
        binding.bottomSheetTranscriptContainer.visibility = View.VISIBLE
        transcriptSheetBehavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }

    override fun closeTranscriptBSD(orientation: Int?) {
        transcriptSheetBehavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
    }

    // ************************************************************************************
    // ******************************* DATA LOADING ***************************************
    // ************************************************************************************

    suspend fun launchInitialSearches(questionSlug: String) {
        // The question fetch and the subscription fetch run at the same time, and awaitAll returns
        // only when both have finished. fetchQuestionData catches ApolloException itself, so a
        // network failure there shows up as a null loadedAskQuestion rather than an exception.
        listOf(
            launchQuestionScope.async { fetchQuestionData(questionSlug) },
            launchQuestionScope.async { fetchSubData() }
        ).awaitAll()
        // The unlock state matters only to a signed-in user without a subscription
        if (qaQuestionViewModel.loadedAskQuestion != null && RemoteConfigUtil.unlockSystemEnabled &&
            UserStore.getSubData()?.isActive() != true && UserStore.getUser() != null) {
            // Runs the launchInitialSearches overload that takes this fragment, and waits for it
            // before the UI is built.
            listOf(launchQuestionScope.async { launchInitialSearches(this@QAQuestionFragmentV1) }).awaitAll()
        }
        // The fragment may have been removed during the awaits, and nothing touches views after
        // that.
        if (!isAdded || _binding == null) return

        // Access is read again now that the subscription and unlock data have arrived.
        allowClickInteraction = isContentAccessible
        // The UI needs both a question and a signed-in user. Anything else, including a failed
        // fetch, goes to loadFailure.
        if (qaQuestionViewModel.loadedAskQuestion != null && UserStore.getUser() != null) {
            setupUI()
        } else {
            loadFailure()
        }
    }

    /**
     * Query failures, GraphQL errors and missing data all return early and leave loadedAskQuestion
     * as it was.
     */
    private suspend fun fetchQuestionData(questionSlug: String) {
        val response = try {
            qaQuestionViewModel.queryAskQuestionDetail(questionSlug)
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            return
        }
        if (response.hasErrors()) return
        val question = response.data?.askQuestionDetailBySlug ?: return
        qaQuestionViewModel.loadedAskQuestion = QaQuestion(question)
        // Only the first generated video answer is kept; when there is none, the field becomes
        // null.
        qaQuestionViewModel.generatedAskVideoAnswer = question.generatedVideoAnswers.firstOrNull()?.let { GeneratedVideoAnswer(it) }
    }

    suspend fun fetchQuestionUnlockStatus() {
        // Without a user, videoUnlocked is left unchanged. The query identifies the content by
        // question id alone.
        val user = UserStore.getUser() ?: return
        // An unknown state counts as locked
        videoUnlocked = qaQuestionViewModel.queryVideoIsUnlocked(
            user.id, null, qaQuestionViewModel.loadedAskQuestion?.id?.toInt()
        ) == true
    }

    // ************************************************************************************
    // *********************************** UI SETUP ***************************************
    // ************************************************************************************

    private fun setupUI() {
        val question = qaQuestionViewModel.loadedAskQuestion!!

        binding.questionText.text = question.text
        // With collapsible questions, the text starts capped at COLLAPSED_QUESTION_MAX_LINES lines
        // and the See More link is shown; otherwise the link is hidden.
        val collapsible = RemoteConfigUtil.isAskRevampUsingCollapsibleQuestions()
        if (collapsible) binding.questionText.maxLines = COLLAPSED_QUESTION_MAX_LINES
        binding.questionTextSeeMore.visibility = if (collapsible) View.VISIBLE else View.GONE
        binding.questionTextSeeMore.setOnClickListener(SingleDelayedClickListener(function = seeMoreClickListener))
        // A non-empty image value is filled into QUESTION_IMAGE_URL and passed through
        // ServerAddress.of. An empty or null value hides both the attachment marker and the image.
        if (!question.imageUrl.isNullOrEmpty()) {
            binding.attachment.visibility = View.VISIBLE
            binding.questionImageContainer.visibility = View.VISIBLE
            binding.questionImage.load(ServerAddress.of(String.format(QUESTION_IMAGE_URL, question.imageUrl)))
        } else {
            binding.attachment.visibility = View.GONE
            binding.questionImageContainer.visibility = View.GONE
        }

        // setupVideo runs first because it sets showingBestMatch, which initRecommendedVideos and
        // the delayed transcript setup both read.
        setupVideo()
        setupAnswerTexts()
        initRecommendedVideos()
        setupOptionButtons()
        setupProgress()

        lifecycleScope.launch {
            // Sized after layout has measured the video
            delay(1)
            // The view may be gone once the delay ends.
            if (_binding == null) return@launch
            // A generated AI video has no transcript
            val playsAnswer = showingBestMatch || qaQuestionViewModel.loadedAskQuestion?.acceptedAnswers?.isNotEmpty() == true
            setupTranscriptBSD(
                if (playsAnswer) qaQuestionViewModel.getBestAskQuestionAnswer()?.transcript else null,
                binding.transcriptContainer, binding.transcriptInfo.transcriptBody, binding.transcriptBottomSheet.transcript,
                binding.transcriptBottomSheet.closeButton, binding.transcriptBottomSheet.root, activeVideoContainer.measuredHeight
            )
            // The speed sheet is attached only if the active player layout has a settings button.
            activeVideo.findViewById<android.widget.ImageView>(R.id.exo_playback_settings_button)?.let {
                setupPlaybackSpeedSystem(it, binding.bottomSheetPlaybackContainer, binding.playbackBottomSheet.root,
                    binding.playbackBottomSheet.speedList, activeVideoContainer)
            }
            // The AI video poll starts only after the player and its generating indicator are in
            // place.
            handleGeneratedVideoFetch()
        }

        // Replaces the loading placeholder with the real content.
        binding.questionDataPlaceholder.root.visibility = View.GONE
        binding.questionDataContainer.visibility = View.VISIBLE

        // For the logged state, accepted answers take precedence over recommendations, and having
        // neither counts as unanswered.
        val answerState = when {
            question.acceptedAnswers.isNotEmpty() -> EventsUtil.AnswerState.ACCEPTED
            question.recommendations.isNotEmpty() -> EventsUtil.AnswerState.RECOMMENDED
            else -> EventsUtil.AnswerState.UNANSWERED
        }
        EventsUtil.logViewedSolution(appSectionParam, null, answerState, currentStep().name)

        // Locked content keeps the nav bar unclickable and runs the paywall check. Accessible
        // content frees the nav bar and may prompt for an app review.
        if (!isContentAccessible) {
            // The paywall check repeats each time the screen comes back to the foreground
            paywallJob = lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { launchPaywallCheck(this@QAQuestionFragmentV1) }
            }
        } else {
            mainViewModel.setNavBarClickable(true)
            attemptAppReviewPrompt()
        }
        // From now on the scroll listener may show the sticky progress bar.
        contentLoaded = true
    }

    fun expandUserQuestion() {
        if (_binding == null) return
        // Removes the line cap and hides the link that offered to remove it.
        binding.questionText.maxLines = Int.MAX_VALUE
        binding.questionTextSeeMore.visibility = View.GONE
    }

    /**
     * The question's own AI answer, then the text of the best answer: its textbook answer or, when
     * there is none, its AI answer.
     */
    private fun setupAnswerTexts() {
        // aiAnswerContainer always stays hidden here; the question's own AI answer is shown in
        // aiAnswerContainerExpand instead.
        binding.aiAnswerContainer.visibility = View.GONE
        showAiAnswer(false)
        // The display type decides which text follows. A HIDE style removes the textbook text and
        // BLUR renders it blurred. This method runs again after unlocks, so the style getters see
        // the new access state.
        val style = getTextTextbookAnswerVisibilityStyle(isContentAccessible)
        when (qaQuestionViewModel.getVisibleAskTextAnswerDisplayType()) {
            AnswerDisplayType.TEXTBOOK -> {
                binding.textbookAiAnswerContainer.visibility = View.GONE
                if (style == RemoteConfigUtil.PDPAnswerVisibilityStyle.HIDE) {
                    binding.textbookAnswerContainer.visibility = View.GONE
                } else {
                    binding.textbookAnswerContainer.visibility = View.VISIBLE
                    binding.textbookAnswerText.settings.javaScriptEnabled = true
                    binding.textbookAnswerText.loadDataWithBaseURL(
                        LaTexUtility.ROOT_BASE_URL,
                        LaTexUtility.formatWithMathJAXHTML(
                            requireContext(), qaQuestionViewModel.getBestAskQuestionAnswer()?.textbookAnswerText.orEmpty(),
                            blurText = style == RemoteConfigUtil.PDPAnswerVisibilityStyle.BLUR
                        ),
                        LaTexUtility.DEFAULT_WEB_VIEW_MIMETYPE, Charsets.UTF_8.toString(), null
                    )
                }
            }
            AnswerDisplayType.AI -> {
                binding.textbookAnswerContainer.visibility = View.GONE
                showAiTextbookAnswer(false)
            }
            // With no display type, both answer-text sections are hidden.
            null -> {
                binding.textbookAnswerContainer.visibility = View.GONE
                binding.textbookAiAnswerContainer.visibility = View.GONE
            }
        }
    }

    fun showAiAnswer(forceExpandFully: Boolean) {
        val aiAnswer = qaQuestionViewModel.loadedAskQuestion?.aiAnswer
        val style = getAiAnswerVisibilityStyle(isContentAccessible)
        // An answer counts as empty when it is null, or when its text is blank and it has no
        // steps. Text made only of spaces with an empty step list hides the section; blank text
        // with one step still shows it.
        val empty = aiAnswer == null || (aiAnswer.text.isNullOrBlank() && aiAnswer.steps.isNullOrEmpty())
        // Remote config can turn AI answers off entirely.
        if (empty || !RemoteConfigUtil.getShowAIAnswer() || style == RemoteConfigUtil.PDPAnswerVisibilityStyle.HIDE) {
            binding.aiAnswerContainerExpand.visibility = View.GONE
            return
        }
        binding.aiAnswerContainerExpand.visibility = View.VISIBLE
        // Each web view gets its own bridge carrying its id, so a "show all steps" tap can be
        // traced back to the right answer.
        loadAiAnswer(binding.aiAnswerTextExpand, aiAnswer?.text, aiAnswer?.steps, forceExpandFully,
            style == RemoteConfigUtil.PDPAnswerVisibilityStyle.BLUR, AIStepsJavascriptInterface(binding.aiAnswerTextExpand.id))
    }

    fun showAiTextbookAnswer(forceExpandFully: Boolean) {
        val aiAnswer = qaQuestionViewModel.getBestAskQuestionAnswer()?.aiTextAnswer
        val style = getAiTextbookAnswerVisibilityStyle(isContentAccessible)
        // Unlike showAiAnswer there is no blank-text check here. Any non-null AI text answer is
        // loaded unless the style is HIDE.
        if (aiAnswer == null || style == RemoteConfigUtil.PDPAnswerVisibilityStyle.HIDE) {
            binding.textbookAiAnswerContainer.visibility = View.GONE
            return
        }
        binding.textbookAiAnswerContainer.visibility = View.VISIBLE
        loadAiAnswer(binding.textbookAiAnswerText, aiAnswer.text, aiAnswer.steps, forceExpandFully,
            style == RemoteConfigUtil.PDPAnswerVisibilityStyle.BLUR, AIStepsJavascriptInterface(binding.textbookAiAnswerText.id))
    }

    private fun setupOptionButtons() {
        // Both rows of buttons are wired every time, and remote config decides which row is
        // visible.
        val v2 = RemoteConfigUtil.getAskPDPStyle() == AskPDPStyle.V2
        binding.questionOptionsContainer.visibility = if (v2) View.GONE else View.VISIBLE
        binding.questionOptionsContainerV2.visibility = if (v2) View.VISIBLE else View.GONE
        binding.likeButton.setOnClickListener(SingleDelayedClickListener(function = QAQuestionFragmentV1LikeClick(this)))
        binding.shareButton.setOnClickListener(SingleDelayedClickListener(function = QAQuestionFragmentV1ShareClick(this)))
        binding.saveButton.setOnClickListener(SingleDelayedClickListener(function = QAQuestionFragmentV1SaveClick(this)))
        binding.reportButton.setOnClickListener(SingleDelayedClickListener(function = QAQuestionFragmentV1ReportClick(this)))
        binding.likeButtonV2.setOnClickListener(SingleDelayedClickListener(function = QAQuestionFragmentV1LikeV2Click(this)))
        binding.shareButtonV2.setOnClickListener(SingleDelayedClickListener(function = QAQuestionFragmentV1ShareV2Click(this)))
        binding.saveButtonV2.setOnClickListener(SingleDelayedClickListener(function = QAQuestionFragmentV1SaveV2Click(this)))
        binding.reportButtonV2.setOnClickListener(SingleDelayedClickListener(function = QAQuestionFragmentV1ReportV2Click(this)))
    }

    private fun currentStep(): SolutionStatusStep {
        val solutionStatus = qaQuestionViewModel.loadedAskQuestion?.solutionStatus
        val step = SolutionStatusStep.fromName(solutionStatus?.step)
        // A confirmed answer moves from ANSWERED to I_GOT_IT. Step ANSWERED with answerConfirmed
        // true gives I_GOT_IT, with false it stays ANSWERED, and any other step is returned as
        // parsed.
        return if (step == SolutionStatusStep.ANSWERED && solutionStatus?.answerConfirmed == true) SolutionStatusStep.I_GOT_IT else step
    }

    /**
     * The progress headers, the request button and the toolbar title for the current step.
     */
    private fun setupProgress() {
        if (_binding == null) return
        val step = currentStep()
        // The inline and sticky progress bars get the same step, text and listeners, so they
        // always match.
        listOf(binding.progressBar, binding.stickyProgressBar).forEach {
            bindProgressBar(requireContext(), it, step, qaQuestionViewModel.loadedAskQuestion?.solutionStatus, confirmable = true)
            it.bestMatchQuestion.text = qaQuestionViewModel.getBestAskQuestionAnswer()?.questionText
            it.buttonRequestSolution.setOnClickListener(SingleDelayedClickListener(function = bestMatchClickListener))
            it.buttonIGotIt.setOnClickListener(SingleDelayedClickListener { iGotItButtonOnClick() })
            it.buttonFindTextbooks.setOnClickListener(SingleDelayedClickListener(function = iGotItClickListener))
            it.buttonAskAnother.setOnClickListener(SingleDelayedClickListener(function = QAQuestionFragmentV1AskAnotherClick(this)))
        }
        // For example, REJECTED shows an enabled request button with the request text. IN_PROGRESS
        // shows the button disabled, with the requested text and no listener. ANSWERED hides it.
        val requestable = step == SolutionStatusStep.BEST_MATCH || step == SolutionStatusStep.REJECTED
        val requested = step == SolutionStatusStep.AWAITING_AN_EDUCATOR || step == SolutionStatusStep.IN_PROGRESS
        binding.requestButtonV2.visibility = if (requestable || requested) View.VISIBLE else View.GONE
        binding.requestButtonV2.isEnabled = requestable
        binding.requestButtonV2.text = getString(
            if (requested) R.string.ask_question_requested_button_v2
            else if (RemoteConfigUtil.isAskRevampUsingExpertRequest()) R.string.ask_question_request_expert_button_v2
            else R.string.ask_question_request_button_v2
        )
        binding.requestButtonV2.setOnClickListener(if (requestable) SingleDelayedClickListener(function = QAQuestionFragmentV1RequestClick(this)) else null)
        // Title precedence: requested first, then answered or confirmed, then the instant answer
        // title when an AI video is shown, and the best match title otherwise.
        binding.toolbarTitle.text = getString(
            when {
                requested -> R.string.ask_question_toolbar_title_solution_requested_v2
                step == SolutionStatusStep.ANSWERED || step == SolutionStatusStep.I_GOT_IT -> R.string.ask_question_toolbar_title_answer_v1
                qaQuestionViewModel.showAskAIVideo() -> R.string.ask_question_toolbar_title_instant_answer_v1
                else -> R.string.ask_question_toolbar_title_best_match_v1
            }
        )
    }

    // ************************************************************************************
    // ********************************** ACTIONS *****************************************
    // ************************************************************************************

    fun likeButtonOnClick(view: View?) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the like button.")
    }

    fun shareButtonOnClick(view: View?) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the share button.")
        val question = qaQuestionViewModel.loadedAskQuestion ?: return
        // Playback is paused before the share chooser covers the screen.
        if (player?.isPlaying == true) player?.pause()
        // The shared text is the question slug filled into SHARE_ASK_QUESTION_URL.
        ShareCompat.IntentBuilder(requireContext())
            .setText(String.format(SHARE_ASK_QUESTION_URL, question.slug))
            .setType("text/plain")
            .setChooserTitle(getString(R.string.app_name))
            .startChooser()
        EventsUtil.logShareQuestion(appSectionParam, question.id)
    }

    fun saveButtonOnClick(view: View?) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the save button.")
    }

    fun reportButtonOnClick(view: View?) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the report button.")
        // Reporting needs an answer to report, so without a best answer the tap does nothing.
        if (qaQuestionViewModel.getBestAskQuestionAnswer() == null) return
        if (player?.isPlaying == true) player?.pause()
        // The dialog passes the chosen status and text on to flagAnswerClick.
        flagAnswerDialog = FlagAnswerDialog.display(parentFragmentManager, FlagAnswerQuestionType.ASK, object : FlagAnswerSelectionClickListener {
            override fun onStatusReason(selectedOption: Pair<ReportStatus, String>) {
                flagAnswerClick(selectedOption)
            }
        })
    }

    private fun flagAnswerClick(data: Pair<ReportStatus, String>) {
        // Needs both an answer id and a signed-in user, and cancels any earlier report still in
        // flight.
        val answerId = qaQuestionViewModel.getBestAskQuestionAnswer()?.id?.toInt() ?: return
        val user = UserStore.getUser() ?: return
        reportMutation?.cancel()
        reportMutation = lifecycleScope.launch {
            val response = try {
                // data.second is the text sent with the report, and the raw value of data.first's
                // flag is the reason.
                qaQuestionViewModel.flagAskAnswer(answerId, user.id, data.second, data.first.flag.rawValue)
            } catch (e: ApolloException) {
                Log.e(TAG, "Failure", e)
                null
            }
            // The dialog closes on both success and failure; only the snackbar differs.
            flagAnswerDialog?.dismiss()
            if (response != null && !response.hasErrors()) {
                SnackBarUtil.successSnackbar(requireActivity(), R.string.general_answer_report_video_report_success)
            } else {
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again)
            }
        }
    }

    fun requestButtonOnClick(view: View?) {
        // A second tap while the sheet is showing does nothing.
        if (!allowClickInteraction || requestConfirmationBSD?.isShowing == true) return
        Log.d(TAG, "Clicked the request button.")
        val question = qaQuestionViewModel.loadedAskQuestion ?: return
        EventsUtil.logTappedRequestCustomSolution(appSectionParam, EventsUtil.QuestionType.QAANSWER, question.course?.subject?.title)
        // The sheet's three callbacks check notifications, submit the request, and close the sheet
        // while clearing the reference.
        requestConfirmationBSD = showRequestConfirmationSheet(requireContext(), layoutInflater, question.text,
            { checkForPushNotifications() },
            { requestSolution() },
            {
                requestConfirmationBSD?.dismiss()
                requestConfirmationBSD = null
            })
        EventsUtil.logPromptCustomSolution(appSectionParam, EventsUtil.QuestionType.QAANSWER, question.course?.subject?.title)
    }

    private fun checkForPushNotifications() {
        // When notifications are already on, the prompt row in the sheet is hidden; otherwise the
        // system notification settings are opened.
        if (NotificationUtil.areNotificationsEnabled(requireContext())) {
            requestConfirmationBSD?.findViewById<View>(R.id.notifications_container)?.visibility = View.GONE
        } else {
            NotificationUtil.launchPushNotificationSettingsMenu(requireActivity())
        }
    }

    private fun requestSolution() {
        val question = qaQuestionViewModel.loadedAskQuestion ?: return
        val user = UserStore.getUser() ?: return
        // Any earlier request still in flight is cancelled.
        requestSolutionMutation?.cancel()
        requestSolutionMutation = lifecycleScope.launch {
            val response = try {
                qaQuestionViewModel.askQuestionRequestSolution(question.id.toInt(), user.id)
            } catch (e: ApolloException) {
                Log.e(TAG, "Failure", e)
                null
            }
            if (_binding == null) return@launch
            // Success requires solutionRequested to be true in the response, not just a response
            // without errors. On failure the sheet stays open so the user can try again.
            if (response == null || response.hasErrors() || response.data?.askQuestionRequestSolution?.solutionRequested != true) {
                Log.e(TAG, "Failure requesting solution.")
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again)
                return@launch
            }
            EventsUtil.logRequestedCustomSolution(appSectionParam, EventsUtil.QuestionType.QAANSWER, question.course?.subject?.title)
            // The status is updated locally without fetching again, so setupProgress shows the
            // requested state at once.
            question.solutionStatus = com.velmerel.student.general.data.SolutionStatus.awaitingEducatorStatus()
            setupProgress()
            requestConfirmationBSD?.dismiss()
            requestConfirmationBSD = null
        }
    }

    /**
     * "I got it": the student confirms the answer, which closes the question.
     */
    private fun iGotItButtonOnClick() {
        if (!allowClickInteraction) return
        val question = qaQuestionViewModel.loadedAskQuestion ?: return
        val user = UserStore.getUser() ?: return
        // Any earlier confirmation still in flight is cancelled first.
        confirmationMutation?.cancel()
        confirmationMutation = lifecycleScope.launch {
            val response = try {
                qaQuestionViewModel.askQuestionAnswerConfirmation(user.id, question.id.toInt())
            } catch (e: ApolloException) {
                Log.e(TAG, "Failure", e)
                null
            }
            if (_binding == null) return@launch
            // On success only answerConfirmed is changed locally, after which currentStep reports
            // I_GOT_IT for an ANSWERED question.
            if (response?.data?.askQuestionAnswerConfirmation?.answerConfirmed == true && !response.hasErrors()) {
                question.solutionStatus?.answerConfirmed = true
                setupProgress()
            } else {
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again)
            }
        }
    }

    override fun updateOrientation(orientation: Int) {
        if (_binding == null) return
        val portrait = orientation == Configuration.ORIENTATION_PORTRAIT
        // The toolbar shows only in portrait. Portrait brings the nav bar back unless the paywall
        // is up; landscape hides it and scrolls the video container to the top.
        binding.toolbar.visibility = if (portrait) View.VISIBLE else View.GONE
        if (portrait) {
            if (!paywallVisible) {
                mainViewModel.setNavBarVisibility(View.VISIBLE)
                mainViewModel.setNavBarClickable(true)
            }
        } else {
            mainViewModel.setNavBarVisibility(View.GONE)
            mainViewModel.setNavBarClickable(false)
            // post waits for layout, so activeVideoContainer.top holds its current value.
            binding.scrollContainer.post { _binding?.scrollContainer?.scrollTo(0, activeVideoContainer.top) }
        }
        // promptReviewIfNeeded runs after a 1 ms delay, provided the fragment is still attached
        // and has a view; this is where a review prompt deferred in landscape can appear.
        lifecycleScope.launch {
            delay(1)
            if (isAdded && _binding != null) promptReviewIfNeeded()
        }
    }

    // ************************************************************************************
    // ****************************** PAYWALL / UNLOCKS ***********************************
    // ************************************************************************************

    private fun setPaywallVisible(value: Boolean) {
        // The nav bar changes need the view, but the flag is stored even when there is no view.
        _binding?.let {
            mainViewModel.setNavBarClickable(!value)
            mainViewModel.setNavBarVisibility(if (value) View.GONE else View.VISIBLE)
            it.bottomSheetContainer.visibility = if (value) View.VISIBLE else View.GONE
        }
        paywallVisible = value
    }

    fun launchPaywallBottomSheetDialog() {
        // Does nothing if the sheet is already shown or there is no view. The resumed-lifecycle
        // check is stopped so it cannot open the sheet again.
        if (paywallVisible || _binding == null) return
        paywallJob?.cancel()
        paywallJob = null
        val sheet = binding.paywallBottomSheet
        // The trial text replaces the no-trial text only when billing offers some free trial.
        if (BillingUtil.hasAnyFreeTrialOption()) {
            sheet.noTrialText.visibility = View.GONE
            sheet.freeTrialText.visibility = View.VISIBLE
        }
        EventsUtil.logViewedUnlockPaywall(appSectionParam, qaQuestionViewModel.loadedAskQuestion?.course?.subject?.title)
        sheet.useUnlockButton.setOnClickListener(SingleDelayedClickListener { useUnlockAdVideo() })
        sheet.subscribeButton.setOnClickListener(SingleDelayedClickListener { launchSubscriptionDialog(true) })
        // The unlock button starts disabled behind the lock overlay, and
        // QAQuestionFragmentV1UnlockAdListener receives the result of this ad load.
        sheet.useUnlockButton.isEnabled = false
        sheet.videoLockOverlay.visibility = View.VISIBLE
        MobileAdsUtil.loadRewardedAd(PracticalQuestionFragmentV1.REWARDED_AD_UNIT_ID, requireContext(), QAQuestionFragmentV1UnlockAdListener(this))
        setPaywallVisible(true)
    }

    private fun useUnlockAdVideo() {
        Log.d(TAG, "Clicked the Use Unlock Button")
        // Disabled at once so a second tap cannot start another ad.
        binding.paywallBottomSheet.useUnlockButton.isEnabled = false
        val shown = MobileAdsUtil.showRewardedVideo(PracticalQuestionFragmentV1.REWARDED_AD_UNIT_ID, requireActivity(), object : OnAdEventListener {
            override fun onAdError(adError: AdError) {
                Log.e(TAG, "Error with ad code: ${adError.code}, message: ${adError.message}.")
                // An ad that is not loaded yet is fetched again; other errors still unlock
                if (adError.code == AD_NOT_READY_ERROR_CODE) {
                    binding.paywallBottomSheet.useUnlockButton.isEnabled = false
                    binding.paywallBottomSheet.videoLockOverlay.visibility = View.VISIBLE
                    MobileAdsUtil.loadRewardedAd(PracticalQuestionFragmentV1.REWARDED_AD_UNIT_ID, requireContext(),
                        QAQuestionFragmentV1UnlockAdListener(this@QAQuestionFragmentV1))
                } else {
                    attemptProcessConsume(true)
                }
            }

            override fun onAdRewarded(rewardItem: RewardItem) {
                attemptProcessConsume()
            }
        })
        // When no ad could be shown, the unlock is consumed as a freebie.
        if (!shown) {
            Log.e(TAG, "Ad was not ready when attempting to view it!")
            attemptProcessConsume(true)
        }
    }

    fun attemptProcessConsume(freebie: Boolean = false) {
        // Any earlier consume still in flight is cancelled; the amount is always 1.
        processConsumeMutation?.cancel()
        processConsumeMutation = lifecycleScope.launch { processConsume(1, freebie) }
    }

    private suspend fun processConsume(consumeAmount: Int, freebie: Boolean) {
        val response = try {
            // Asserts a signed-in user. The request names only the question, so consumeAmount
            // affects only the local point subtraction and the log line.
            qaQuestionViewModel.consumeUnlock(UserStore.getUser()!!.id, null, qaQuestionViewModel.loadedAskQuestion?.id?.toInt())
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            null
        }
        // Nothing is handled if this job was cancelled or the view is gone.
        if (processConsumeMutation?.isCancelled == true || _binding == null) return
        // Success requires a SUCCESS status, not just a response without errors. The access flags
        // are set before the player and answer texts are rebuilt, and the paywall closes last.
        if (response != null && !response.hasErrors() && response.data?.consumeUnlock?.status == Status.SUCCESS) {
            Log.d(TAG, "Consumed $consumeAmount unlock (freebie: $freebie).")
            mainViewModel.subtractUnlockPoints(consumeAmount)
            videoUnlocked = true
            allowClickInteraction = true
            initializePlayer()
            setupAnswerTexts()
            EventsUtil.logUnlockUsed(appSectionParam)
            setPaywallVisible(false)
        } else {
            Log.e(TAG, "Failure consuming unlock: ${response?.data?.consumeUnlock?.message}")
            // On failure the paywall stays up for another try when unlock paywalls are enabled;
            // otherwise the whole screen goes to loadFailure.
            if (RemoteConfigUtil.unlocksPaywallEnabled) {
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again)
            } else {
                loadFailure()
            }
        }
        // Another rewarded ad is requested whatever the outcome.
        MobileAdsUtil.loadRewardedAd(PracticalQuestionFragmentV1.REWARDED_AD_UNIT_ID, requireContext())
    }

    fun launchSubscriptionDialog(launchedFromActionPaywall: Boolean) {
        // An already visible dialog is not opened again. The paywall check is stopped and the
        // paywall sheet hidden, because the dialog takes its place.
        if (subscriptionDialog?.isVisible == true) return
        paywallJob?.cancel()
        paywallJob = null
        val origin = if (launchedFromActionPaywall) EventsUtil.PaywallLaunchOrigin.PAYWALL_ACTION_SHEET else null
        val onDismiss = DialogInterface.OnDismissListener { onSubDialogDismiss() }
        // A paused subscription gets its own dialog, and both kinds call onSubDialogDismiss when
        // they are dismissed.
        subscriptionDialog = if (mainViewModel.subscriptionData?.isPaused() == true) {
            SubscriptionPausedDialog.display(parentFragmentManager, appSectionParam, origin).apply { setOnDismissListener(onDismiss) }
        } else {
            SubscriptionInfoDialogV2.display(parentFragmentManager, appSectionParam,
                qaQuestionViewModel.loadedAskQuestion?.course?.subject?.title, null, origin).apply { setOnDismissListener(onDismiss) }
        }
        setPaywallVisible(false)
    }

    private fun onSubDialogDismiss() {
        if (!isAdded) return
        // Back is let through, so a user without access can leave the locked question
        allowClickInteraction = true
        mainViewModel.setNavBarVisibility(View.VISIBLE)
        mainViewModel.setNavBarClickable(true)
        // If there is still no access, the screen is left; with access, the player and the answer
        // texts are rebuilt.
        if (!isContentAccessible) {
            requireActivity().onBackPressed()
        } else {
            initializePlayer()
            setupAnswerTexts()
        }
    }

    companion object {
        /**
         * Template for the shared link; %s is the question slug.
         */
        const val SHARE_ASK_QUESTION_URL = "https://www.velmerel.example/ask/%s"
        /**
         * Template for the question image; %s is the question's imageUrl.
         */
        const val QUESTION_IMAGE_URL = "https://cdn.velmerel.example/ask_images/%s"
        /**
         * Line cap for the collapsed question text.
         */
        const val COLLAPSED_QUESTION_MAX_LINES = 3
        /**
         * onAdError code that makes useUnlockAdVideo load the ad again instead of granting a
         * freebie unlock.
         */
        const val AD_NOT_READY_ERROR_CODE = 57005
    }
}
