/*
 * Takes a textbook question from its slug argument to a full page and gates it behind unlocks or a
 * subscription. onViewCreated starts launchInitialSearches in launchQuestionScope. That method
 * fetches the question first, then the recommended answer, the neighbouring questions, the
 * subscription data and the unlock status in parallel, and calls setupUI or loadFailure. setupUI
 * picks the video, builds the answer, progress and neighbour views, and then opens the paywall or
 * frees the nav bar. Clicks go to small function classes and coroutines kept in Job fields, and
 * onDestroyView cancels all of those jobs.
 */
package com.velmerel.student.general

import android.app.PictureInPictureParams
import android.content.Context
import android.content.DialogInterface
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.ColorStateList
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
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import coil.load
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.BottomSheetDialogAskConfirmationBinding
import com.velmerel.student.databinding.FragmentQuestionV1Binding
import com.velmerel.student.databinding.QuestionProgressBarV1Binding
import com.velmerel.student.general.data.AnswerDisplayType
import com.velmerel.student.general.data.Eta
import com.velmerel.student.general.data.FlagAnswerQuestionType
import com.velmerel.student.general.data.GeneratedVideoAnswer
import com.velmerel.student.general.data.ReportStatus
import com.velmerel.student.general.data.SolutionStatus
import com.velmerel.student.general.data.SolutionStatusStep
import com.velmerel.student.textbooks.data.Educator
import com.velmerel.student.type.Status
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.NotificationUtil
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.PictureInPictureUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.ResourceUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Base screen of a textbook (practical) question: the video answer, the text or AI answer, the
 * solution progress, neighbouring questions and the unlock/subscription gate. Subclasses supply
 * the view model before super.onCreate and the navigation of their own graph.
 */
abstract class PracticalQuestionFragmentV1 : VideoPlayerFragment() {

    /**
     * onCreate copies this into videoPlayerViewModel, so it must be set before super.onCreate;
     * reading a lateinit before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var practicalQuestionViewModel: PracticalQuestionViewModel
    /**
     * A var so that a subclass can log under its own tag. It also prefixes the media session id in
     * initializePlayer.
     */
    var TAG = "PracticalQuestionFragmentV1"
    /**
     * Sent with every analytics event on the screen, and a subclass may change it.
     */
    var appSectionParam = EventsUtil.AppSectionParam.TEXTBOOK

    /**
     * Null after onDestroyView, and the binding getter throws while it is null, so every
     * asynchronous path checks _binding first.
     */
    internal var _binding: FragmentQuestionV1Binding? = null
    val binding: FragmentQuestionV1Binding get() = _binding!!

    /**
     * Job fields: each action cancels its previous job before starting a new one, so only the
     * latest result reaches the screen, and onDestroyView cancels them all.
     */
    var timerJob: Job? = null
    var paywallJob: Job? = null
    var requestSolutionMutation: Job? = null
    var pollGeneratedVideoAnswerMutation: Job? = null
    private var questionFetch: Job? = null
    private var likeMutation: Job? = null
    private var reportMutation: Job? = null
    private var processConsumeMutation: Job? = null

    var flagAnswerDialog: FlagAnswerDialog? = null
    var requestConfirmationBSD: BottomSheetDialog? = null
    var bestMatchVideoOverlay: TextView? = null
    /**
     * Kept so that launchSubscriptionDialog does not open a second dialog while one is visible.
     */
    private var subscriptionDialog: DialogFragment? = null

    private var fromDeepLink = false
    /**
     * Tracks whether the paywall sheet shows. Back handling closes the sheet while it is set, and
     * updateOrientation leaves the nav bar hidden.
     */
    private var paywallVisible = false
    /**
     * Countdown value for auto play. startAutoPlayFlow resets it and each updateCountdownText call
     * lowers it by one.
     */
    private var timerValue = AUTO_PLAY_TIMER_START

    /**
     * Kept separate from lifecycleScope so that onDestroyView can cancel only its children, while
     * the scope itself lives until onDestroy.
     */
    private val launchQuestionScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * A single listener instance, so releasePlayer removes exactly the one that initializePlayer
     * added.
     */
    private val playbackStateListener = PracticalQuestionFragmentV1PlaybackStateListener(this)
    /**
     * Registered only while the activity is in picture-in-picture, and unregistered when it leaves
     * or when the view is destroyed.
     */
    private val pipBroadcastReceiver = PipBroadcastReceiver(this)

    /**
     * Called from onViewCreated once the slug, auto play and deep link arguments have been read.
     */
    abstract fun processDeepLink()
    abstract fun navigateToPreviousNeighbor(view: View)
    abstract fun navigateToNextNeighbor(view: View)
    /**
     * nextTapped tells a tap on next apart from the end of the countdown, and updateCountdownText
     * passes false.
     */
    abstract fun advanceToNextQuestion(nextTapped: Boolean)
    /**
     * contentAccessible is the current isContentAccessible, so a subclass can hide or blur the
     * answer on a locked question.
     */
    abstract fun getTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle
    abstract fun getAiTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle

    /**
     * Bridge for the "show all steps" link of the AI answer web view; it is called on a web view
     * thread, so the work is handed to the main thread.
     */
    inner class AIStepsJavascriptInterface {
        @JavascriptInterface
        fun showAllClicked() {
            lifecycleScope.launch { this@PracticalQuestionFragmentV1.showAllClicked() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base player code reads videoPlayerViewModel, so it is pointed at this screen's view
        // model once, at creation.
        videoPlayerViewModel = practicalQuestionViewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentQuestionV1Binding.inflate(inflater, container, false)

        // The player's own back button shows in fullscreen; the toolbar's stands in without one
        backButton = binding.questionVideo.findViewById(R.id.exo_back_button) ?: binding.backButton
        // Both back buttons get the same handler. When the player layout has no back button of its
        // own, backButton is the toolbar button and it receives the listener twice.
        backButton.setOnClickListener(SingleDelayedClickListener(function = PracticalQuestionFragmentV1BackClick(this)))
        binding.backButton.setOnClickListener(SingleDelayedClickListener(function = PracticalQuestionFragmentV1BackClick(this)))
        // May be null when the player layout has no fullscreen button, so every use of it is
        // null-safe.
        fullscreenButton = binding.questionVideo.findViewById(R.id.exo_fullscreen_button)
        fullscreenButton?.setOnClickListener(SingleDelayedClickListener(function = PracticalQuestionFragmentV1FullscreenClick(this)))
        binding.scrollContainer.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            // The status header pins to the top once its own copy is scrolled out of view
            binding.stickyProgressContainer.visibility =
                if (contentLoaded && scrollY > binding.statusHeaderContainer.bottom) View.VISIBLE else View.GONE
        }

        // Allow screen to change orientation freely if phone orientation is not locked
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Until the question loads, clicks are allowed only if the content is already accessible.
        // launchInitialSearches sets this again once the data is in.
        allowClickInteraction = isContentAccessible
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val questionSlug = arguments?.getString(QUESTION_SLUG_ARGUMENT)
        // A missing argument means the video does not start on its own.
        playWhenReady = arguments?.getBoolean(AUTO_PLAY_ARGUMENT) ?: false
        fromDeepLink = arguments?.getBoolean(DEEP_LINK_ARGUMENT) == true
        processDeepLink()

        // The nav bar stays unclickable until the question is shown, fails or the paywall closes
        mainViewModel.setNavBarClickable(false)
        // The slug argument is required, and the !! throws inside the coroutine when it is
        // missing.
        questionFetch = launchQuestionScope.launch { onViewCreatedInitialSearches(questionSlug!!) }

        // A question opened from landscape goes straight to fullscreen with the landscape layout.
        if (arguments?.getBoolean(LANDSCAPE_ORIENTATION_ARGUMENT) == true) {
            goFullScreen()
            updateOrientation(Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    override fun onPause() {
        super.onPause()
        // In picture-in-picture the activity is paused but still shows the video
        if (PictureInPictureUtil.isInPictureInPictureMode(requireActivity())) return
        player?.pause()
        // At or below PLAYER_VIDEO_API_MIN the player is released on pause; on later versions it
        // is only paused here.
        if (Build.VERSION.SDK_INT <= PLAYER_VIDEO_API_MIN) releasePlayer()
    }

    override fun onDestroyView() {
        // Every job is cancelled, so no coroutine touches the binding after it is set to null
        // below.
        listOf(timerJob, paywallJob, questionFetch, likeMutation, reportMutation, processConsumeMutation,
            requestSolutionMutation, pollGeneratedVideoAnswerMutation).forEach { it?.cancel() }
        timerJob = null
        paywallJob = null
        pollGeneratedVideoAnswerMutation = null
        // Only the scope's children are cancelled. The scope itself stays usable until onDestroy,
        // so a recreated view can load again.
        launchQuestionScope.coroutineContext[Job]?.children?.forEach { it.cancel() }
        requestConfirmationBSD?.dismiss()
        requestConfirmationBSD = null
        // The orientation sensor listener is switched off together with the view.
        sensorEvent?.disable()
        sensorEvent = null
        _binding = null
        // Lock the rotation again unless the next question opens in landscape itself
        if (!landscapeExit) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        }
        // Unregistering is tolerated when the receiver was never registered, so this is safe to
        // call whether or not picture-in-picture was used.
        unregisterPipReceiver()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The final cancellation; after it, the scope can no longer launch anything.
        launchQuestionScope.cancel()
        super.onDestroy()
    }

    override fun handleOnBackPressed(): Boolean {
        // While the paywall is open, back closes it, stops the auto play countdown and clears the
        // loaded question.
        if (paywallVisible) {
            setPaywallVisible(false)
            timerJob?.cancel()
            timerJob = null
            practicalQuestionViewModel.clearQuestionData()
            return true
        }
        // While interaction is blocked, the press is not taken here and the method returns false.
        if (!allowClickInteraction) return false
        // Landscape drops back to portrait first, and only a later press can leave the question.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            shrinkToPortraitMode()
            false
        } else if (enterPictureInPictureModeIfPossible()) {
            // Playing videos continue in the mini-player
            false
        } else {
            timerJob?.cancel()
            timerJob = null
            practicalQuestionViewModel.clearQuestionData()
            true
        }
    }

    /**
     * Only a playing video moves into picture-in-picture.
     */
    override fun shouldEnterPictureInPictureMode(): Boolean = player?.isPlaying == true

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // The player controls hide in the mini-player and return when it closes. The view may
        // already be gone, so the binding is read null-safely.
        _binding?.questionVideo?.useController = !isInPictureInPictureMode
        EventsUtil.logPIPModeState(isInPictureInPictureMode)
        if (!isInPictureInPictureMode) {
            handlePiPSettings(false)
            // Leaving picture-in-picture undoes entering it: the receiver is removed and the
            // portrait layout is restored.
            unregisterPipReceiver()
            shrinkToPortraitMode()
            updateOrientation(Configuration.ORIENTATION_PORTRAIT)
        } else {
            // The mini-player actions broadcast ACTION_VIDEO_CONTROL to this receiver
            ContextCompat.registerReceiver(requireActivity(), pipBroadcastReceiver,
                IntentFilter(ACTION_VIDEO_CONTROL), ContextCompat.RECEIVER_NOT_EXPORTED)
            // Playback starts explicitly on entering, because onPause returns early in
            // picture-in-picture and leaves the player as it was.
            player?.play()
        }
    }

    override fun getPictureInPictureParams(enable: Boolean): PictureInPictureParams {
        val builder = PictureInPictureParams.Builder().setActions(pipActionsList)
        // Auto-enter is turned on only for a playing video with a live view. Otherwise it is
        // turned off on S and later, so a paused video no longer sends the activity into
        // picture-in-picture.
        if (enable && player?.isPlaying == true && _binding != null) {
            // The visible video area lets the mini-player animate from the video
            val sourceRectHint = Rect()
            binding.videoContainer.getGlobalVisibleRect(sourceRectHint)
            builder.setAspectRatio(pipAspectRatio).setSourceRectHint(sourceRectHint)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder.setAutoEnterEnabled(true).setSeamlessResizeEnabled(true)
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setAutoEnterEnabled(false)
        }
        return builder.build()
    }

    private fun unregisterPipReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, and the catch absorbs it.
            requireActivity().unregisterReceiver(pipBroadcastReceiver)
        } catch (e: IllegalArgumentException) { /* never registered */ }
    }

    // ************************************************************************************
    // ********************************** PLAYER ******************************************
    // ************************************************************************************

    override fun initializePlayer() {
        // A locked question gets no player until an unlock or a subscription grants access
        if (_binding == null || !isContentAccessible) return
        // Any existing player is released first, so at most one player and one media session exist
        // at a time.
        releasePlayer()

        // Only download/play video at 480 or lower
        val trackSelector = DefaultTrackSelector(requireContext()).apply {
            setParameters(buildUponParameters().setMaxVideoSizeSd())
        }
        val exoPlayer = ExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()
        binding.questionVideo.player = exoPlayer
        // With no video uri the player gets no media item, and updateVideoVisuals shows either the
        // generating indicator or the no-video message.
        videoUri?.let { exoPlayer.setMediaItem(MediaItem.fromUri(it)) }
        exoPlayer.playWhenReady = playWhenReady
        // Restores the window and position kept by the base class, so a rebuilt player continues
        // where the old one stopped.
        exoPlayer.seekTo(currentWindow, playbackPosition)
        // The speed comes from the view model, so it survives rebuilds of the player.
        exoPlayer.playbackParameters = PlaybackParameters(practicalQuestionViewModel.playbackSpeed.getSpeed())
        exoPlayer.addListener(playbackStateListener)
        exoPlayer.prepare()
        player = exoPlayer
        // Session ids must be unique while a leaving question page still holds its own
        mediaSession = MediaSession.Builder(requireContext(), exoPlayer).setId("$TAG-${hashCode()}").build()

        // The controls stay hidden when the player is rebuilt while in picture-in-picture.
        binding.questionVideo.useController = !PictureInPictureUtil.isInPictureInPictureMode(requireActivity())
        updateVideoVisuals()
    }

    override fun releasePlayer() {
        // Removed before the base release, so a released player sends this screen no more events.
        player?.removeListener(playbackStateListener)
        super.releasePlayer()
        // Detaches the view from the player. The binding may already be gone when this runs from
        // onPause or onDestroyView.
        _binding?.questionVideo?.player = null
    }

    /**
     * Shows the generating indicator while an AI video is on its way, the no-video message when
     * there is nothing to play, and the player controls otherwise.
     */
    private fun updateVideoVisuals() {
        val video = binding.questionVideo
        // Generating means no uri yet and a poll still active. Example: a null uri with a running
        // poll shows the spinner, and a null uri with no poll shows the no-video message.
        val generating = videoUri == null && pollGeneratedVideoAnswerMutation?.isActive == true
        video.findViewById<View>(R.id.exo_progress_indicator)?.visibility = if (generating) View.VISIBLE else View.GONE
        val noVideo = videoUri == null && !generating
        // A timeout of 0 keeps the controller from hiding on its own when there is nothing to
        // play.
        video.controllerShowTimeoutMs = if (videoUri == null) 0 else CONTROLLER_TIMEOUT_MS
        video.findViewById<View>(R.id.no_video_message)?.visibility = if (noVideo) View.VISIBLE else View.GONE
        video.findViewById<View>(R.id.controls_layout)?.visibility = if (videoUri == null) View.GONE else View.VISIBLE
        fullscreenButton?.visibility = if (videoUri == null) View.GONE else View.VISIBLE
    }

    /**
     * The video of the educator's answer, else the recommended answer's; the best match overlay is
     * only shown on a recommended answer.
     */
    private fun bestMatchVideoUri(): Uri? {
        val bestAnswer = practicalQuestionViewModel.bestAnswer
        // Example: with no best answer but a recommended answer that has a url, the recommended
        // video plays and the overlay shows. When a best answer exists, the overlay never shows.
        val url = bestAnswer?.cdnUrl ?: practicalQuestionViewModel.recommendedAnswer?.cdnUrl
        // Holds the overlay view only while it is shown, and null otherwise.
        bestMatchVideoOverlay = if (bestAnswer == null && url != null) binding.questionVideo.findViewById(R.id.best_match_overlay) else null
        binding.questionVideo.findViewById<View>(R.id.best_match_overlay)?.visibility =
            if (bestMatchVideoOverlay != null) View.VISIBLE else View.GONE
        // No url from either answer gives a null uri.
        return url?.let { Uri.parse(it) }
    }

    /**
     * Shows the best match or recommended video again, after a generated AI video failed.
     */
    fun resetVisualsForDisplay() {
        if (_binding == null) return
        // The generated answer is marked inactive and the poll job dropped, so updateVideoVisuals
        // stops showing the generating state.
        practicalQuestionViewModel.generatedTextbookVideoAnswer?.isActive = false
        pollGeneratedVideoAnswerMutation = null
        videoUri = bestMatchVideoUri()
        initializePlayer()
    }

    /**
     * Polls for the generated AI video, when one is being made for this question.
     */
    fun handleGeneratedVideoFetch(delayAmount: Long = 0L) {
        // A poll starts only when remote config shows AI videos and the view model says a video
        // should be generated for this question.
        if (!RemoteConfigUtil.getShowAIVideo() || !practicalQuestionViewModel.shouldGenerateTextbookAIVideo()) return
        // A running poll is replaced, so at most one exists.
        pollGeneratedVideoAnswerMutation?.cancel()
        pollGeneratedVideoAnswerMutation = lifecycleScope.launch {
            HandleGeneratedVideoFetchCoroutine(delayAmount, this@PracticalQuestionFragmentV1).execute()
        }
        // Updated after the launch, so updateVideoVisuals sees an active poll and shows the
        // generating indicator.
        if (_binding != null) updateVideoVisuals()
    }

    override fun openTranscriptBSD() {
        super.openTranscriptBSD()
        // The container is made visible before the sheet expands.
        binding.bottomSheetTranscriptContainer.visibility = View.VISIBLE
        transcriptSheetBehavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }

    override fun closeTranscriptBSD(orientation: Int?) {
        // Only the sheet collapses; its container stays visible, ready to expand again.
        transcriptSheetBehavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
    }

    // ************************************************************************************
    // ******************************* DATA LOADING ***************************************
    // ************************************************************************************

    /**
     * Fetches the question, then its extra data in parallel, and shows it or leaves the screen.
     */
    suspend fun launchInitialSearches(slug: String) {
        // The question fetch is awaited on its own first, because every other fetch needs the
        // loaded question.
        listOf(launchQuestionScope.async { QuestionFetchCoroutine(this@PracticalQuestionFragmentV1, slug).execute() }).awaitAll()

        // A failed fetch leaves loadedTextbookQuestion null, so none of the extra fetches run and
        // loadFailure follows.
        if (practicalQuestionViewModel.loadedTextbookQuestion != null) {
            val deferred = mutableListOf<Deferred<Unit>>()
            deferred.add(launchQuestionScope.async { ExtraDataFetchRecommendedAnswerCoroutine(this@PracticalQuestionFragmentV1).execute() })
            deferred.add(launchQuestionScope.async { ExtraDataFetchNeighboringQuestionsCoroutine(this@PracticalQuestionFragmentV1).execute() })
            deferred.add(launchQuestionScope.async { ExtraDataFetchSubDataCoroutine(this@PracticalQuestionFragmentV1).execute() })
            // The unlock state matters only to a signed-in user without a subscription
            if (RemoteConfigUtil.unlockSystemEnabled && UserStore.getSubData()?.isActive() != true && UserStore.getUser() != null) {
                deferred.add(launchQuestionScope.async { LaunchInitialSearchesUnlockStatusCoroutine(this@PracticalQuestionFragmentV1).execute() })
            }
            // The UI is built only after all the extra fetches finish. The fetch methods below
            // each catch ApolloException, so a failure leaves just their own value unset.
            deferred.awaitAll()
        }
        // The view may be gone by the time the network returns.
        if (!isAdded || _binding == null) return

        allowClickInteraction = isContentAccessible
        // A loaded question with no signed-in user also counts as a failure.
        if (practicalQuestionViewModel.loadedTextbookQuestion != null && UserStore.getUser() != null) {
            setupUI()
        } else {
            loadFailure()
        }
    }

    suspend fun fetchQuestionData(slug: String) {
        // A network failure is logged and leaves the view model untouched.
        val response = try {
            practicalQuestionViewModel.queryQuestionBySlug(slug)
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            return
        }
        // GraphQL errors or a missing question also leave loadedTextbookQuestion unset, and
        // launchInitialSearches reads that as a failure.
        if (response.hasErrors()) return
        val question = response.data?.questionBySlug ?: return
        practicalQuestionViewModel.loadedTextbookQuestion = question
        // The educator's final first-ranked answer is the best answer
        practicalQuestionViewModel.bestAnswer = question.answers.firstOrNull { it.isFinal && it.rank == 1 }
        // The first text answer that is both active and correct; if there is none, the value is
        // null.
        practicalQuestionViewModel.textAnswer = question.textanswers.firstOrNull { it.isActive && it.isCorrect }
        practicalQuestionViewModel.aiTextAnswer = question.aiAnswer?.selectedAnswer
        practicalQuestionViewModel.generatedTextbookVideoAnswer = question.generatedVideoAnswer?.let { GeneratedVideoAnswer(it) }
        // Example: with no solution status step but a best answer, the step is ANSWERED; with
        // neither, it is BEST_MATCH.
        practicalQuestionViewModel.textbookSolutionStatusStep = when {
            question.solutionStatus?.step != null -> SolutionStatusStep.fromName(question.solutionStatus?.step)
            practicalQuestionViewModel.bestAnswer != null -> SolutionStatusStep.ANSWERED
            else -> SolutionStatusStep.BEST_MATCH
        }
    }

    suspend fun fetchRecommendedAnswer(questionId: String?) {
        val response = try {
            // questionId must be a non-null numeric string, because only ApolloException is caught
            // here.
            practicalQuestionViewModel.queryRecommendedAnswerById(questionId!!.toInt())
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            return
        }
        // On GraphQL errors the previously stored recommended answer stays.
        if (!response.hasErrors()) {
            practicalQuestionViewModel.recommendedAnswer = response.data?.recommendedAnswer
        }
    }

    suspend fun fetchNeighboringQuestions(questionId: String?) {
        val response = try {
            practicalQuestionViewModel.queryNeighboringQuestionsById(questionId!!.toInt())
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            return
        }
        // As with the recommended answer, errors keep the previous value, and
        // setupNeighboringQuestionUI then uses whatever is stored.
        if (!response.hasErrors()) {
            practicalQuestionViewModel.neighboringQuestions = response.data?.neighboringQuestions
        }
    }

    suspend fun fetchQuestionUnlockStatus() {
        // Without a signed-in user, videoUnlocked keeps its previous value.
        val user = UserStore.getUser() ?: return
        // An unknown state counts as locked
        videoUnlocked = practicalQuestionViewModel.queryVideoIsUnlocked(
            user.id, practicalQuestionViewModel.loadedTextbookQuestion?.id?.toInt(), null
        ) == true
    }

    // ************************************************************************************
    // *********************************** UI SETUP ***************************************
    // ************************************************************************************

    private fun setupUI() {
        // Called only after launchInitialSearches has confirmed a loaded question, so the !!
        // holds.
        val question = practicalQuestionViewModel.loadedTextbookQuestion!!

        // A ready AI video wins over the recommended answer; one still being made is awaited
        videoUri = when {
            // Example: with no best answer and a ready AI video, the AI video plays. With no best
            // answer and a video still to be generated, the uri stays null. Any best answer plays
            // the best-match video.
            practicalQuestionViewModel.bestAnswer == null && practicalQuestionViewModel.showTextbookAIVideo() ->
                Uri.parse(practicalQuestionViewModel.generatedTextbookVideoAnswer?.cdnUrl)
            practicalQuestionViewModel.bestAnswer == null && RemoteConfigUtil.getShowAIVideo() &&
                practicalQuestionViewModel.shouldGenerateTextbookAIVideo() -> null
            else -> bestMatchVideoUri()
        }
        determineLikedUI()
        // Called after videoUri is set, because the player loads whatever uri is current.
        initializePlayer()
        setupNeighboringQuestionUI()

        binding.likeButton.setOnClickListener(SingleDelayedClickListener(function = PracticalQuestionFragmentV1LikeClick(this)))
        binding.reportButton.setOnClickListener(SingleDelayedClickListener(function = PracticalQuestionFragmentV1ReportClick(this)))
        binding.shareButton.setOnClickListener(SingleDelayedClickListener(function = PracticalQuestionFragmentV1ShareClick(this)))
        binding.saveButton.setOnClickListener(SingleDelayedClickListener(function = PracticalQuestionFragmentV1SaveClick(this)))

        // Question text, collapsed when the remote config asks for collapsible questions
        val metadata = question.questionMetadata.firstOrNull()
        binding.problemNumberHeader.text = getString(R.string.textbooks_problem_format, metadata?.problemNumber)
        val collapsible = RemoteConfigUtil.isTextbookAsAskUsingCollapsibleQuestions()
        // Collapsible questions are capped by COLLAPSED_QUESTION_MAX_HEIGHT_MULTIPLIER. Otherwise
        // no limit applies, and the see-more link shows only in the collapsed case.
        loadQuestionText(if (collapsible) COLLAPSED_QUESTION_MAX_HEIGHT_MULTIPLIER else LaTexUtility.DISABLE_MAX_LINES)
        binding.questionTextSeeMore.visibility = if (collapsible) View.VISIBLE else View.GONE
        binding.questionTextSeeMore.setOnClickListener(SingleDelayedClickListener(function = PracticalQuestionFragmentV1SeeMoreClick(this)))

        setupBookInfo(metadata)
        setupEducatorInfo()
        setupAnswerText()

        // The same step drives the progress headers, the request button and the toolbar title, so
        // all three agree.
        val step = practicalQuestionViewModel.textbookSolutionStatusStep
        setupProgressBar(step)
        setupRequestButton(step)
        binding.toolbarTitle.text = getString(
            when (step) {
                SolutionStatusStep.AWAITING_AN_EDUCATOR, SolutionStatusStep.IN_PROGRESS -> R.string.textbooks_question_toolbar_title_solution_requested_v1
                SolutionStatusStep.ANSWERED -> R.string.ask_question_toolbar_title_answer_v1
                else -> R.string.ask_question_toolbar_title_best_match_v1
            }
        )

        // The transcript belongs to the video being shown
        val transcript = practicalQuestionViewModel.bestAnswer?.transcript ?: practicalQuestionViewModel.recommendedAnswer?.transcript
        // An empty transcript is passed when neither answer has one.
        lifecycleScope.launch { setupTranscriptAndPlayback(transcript.orEmpty()) }

        binding.questionDataPlaceholder.root.visibility = View.GONE
        binding.questionDataContainer.visibility = View.VISIBLE
        binding.questionOptionsContainer.visibility = View.VISIBLE

        // Record the view and the book as recently viewed
        lifecycleScope.launch { mutateAndCleanupRecentBooks(question) }

        // The answer state follows the same order as the video choice: the best answer, then the
        // recommended one.
        val answerState = when {
            practicalQuestionViewModel.bestAnswer != null -> EventsUtil.AnswerState.BEST
            practicalQuestionViewModel.recommendedAnswer != null -> EventsUtil.AnswerState.RECOMMENDED
            else -> EventsUtil.AnswerState.UNANSWERED
        }
        EventsUtil.logViewedSolution(appSectionParam, practicalQuestionViewModel.textAnswer != null, answerState, step?.name)

        // A locked question opens the paywall and keeps the nav bar unclickable; only accessible
        // content frees the bar and may prompt for a review.
        if (!isContentAccessible) {
            launchPaywall()
        } else {
            mainViewModel.setNavBarClickable(true)
            attemptAppReviewPrompt()
        }
        // From here on, the scroll listener may pin the sticky progress header.
        contentLoaded = true
    }

    private fun loadQuestionText(maxHeightMultiplier: Int) {
        val question = practicalQuestionViewModel.loadedTextbookQuestion ?: return
        // JavaScript is enabled so that the page can typeset its formulas.
        binding.questionText.settings.javaScriptEnabled = true
        // The base url lets the page load relative resources from LaTexUtility.ROOT_BASE_URL.
        binding.questionText.loadDataWithBaseURL(
            LaTexUtility.ROOT_BASE_URL,
            LaTexUtility.formatWithMathJAXHTML(requireContext(), question.text, maxHeightMultiplier = maxHeightMultiplier),
            LaTexUtility.DEFAULT_WEB_VIEW_MIMETYPE, Charsets.UTF_8.toString(), null
        )
    }

    /**
     * Reloads the question without a line limit and hides the link. It does nothing once the view
     * is gone.
     */
    fun expandUserQuestion() {
        if (_binding == null) return
        loadQuestionText(LaTexUtility.DISABLE_MAX_LINES)
        binding.questionTextSeeMore.visibility = View.GONE
    }

    private fun setupBookInfo(metadata: com.velmerel.student.QuestionBySlugQuery.QuestionMetadatum?) {
        val book = metadata?.book
        // With no book, the whole info block is hidden.
        if (book == null) {
            binding.bookInfoContainer.visibility = View.GONE
            return
        }
        binding.bookInfo.bookTitle.text = book.title
        binding.bookInfo.bookEdition.text = OrdinalUtil.formatEdition(book.edition)
        binding.bookInfo.bookAuthors.text = book.author
        // Chapter and section titles are joined with a middle dot and a missing one is skipped.
        // Example: a chapter with no section shows just the chapter title.
        binding.bookInfo.bookChapterSection.text = listOfNotNull(metadata.chapter?.title, metadata.section?.title).joinToString(" · ")
        binding.bookInfo.bookProblem.text = getString(R.string.textbooks_problem_format, metadata.problemNumber)
        // A blank image name shows the blank cover straight away, with no request.
        if (book.imageUrl.isNotBlank()) {
            binding.bookInfo.bookCover.load(ServerAddress.of(String.format(BOOK_COVER_URL, book.imageUrl))) {
                placeholder(R.drawable.book_blank_background)
                error(R.drawable.book_blank_background)
            }
        } else {
            binding.bookInfo.bookCover.load(R.drawable.book_blank_background)
        }
    }

    private fun setupEducatorInfo() {
        // The best answer's educator wins over the recommended answer's, matching the video that
        // is shown.
        val educator = practicalQuestionViewModel.bestAnswer?.educator?.let { Educator(it) }
            ?: practicalQuestionViewModel.recommendedAnswer?.educator?.let { Educator(it) }
        if (educator == null) {
            binding.answerEducatorContainer.visibility = View.GONE
            return
        }
        binding.answerEducatorContainer.visibility = View.VISIBLE
        // The name string holds markup, so it is rendered through HtmlCompat.
        binding.answerEducatorName.text = HtmlCompat.fromHtml(
            getString(R.string.general_question_educator_name, FormatterUtil.formatNameCapitalize(educator.firstName, educator.lastName)),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        loadEducatorImage(binding.answerEducatorImage, educator.profilePic)
    }

    /**
     * The textbook answer, or the AI answer when there is none, each in the style the subclass picks
     * for the current access.
     */
    private fun setupAnswerText() {
        // getAnswerDisplayType chooses between the textbook and the AI answer, and null hides the
        // whole answer area.
        when (practicalQuestionViewModel.getAnswerDisplayType()) {
            AnswerDisplayType.TEXTBOOK -> {
                val style = getTextbookAnswerVisibilityStyle(isContentAccessible)
                // HIDE removes the block. BLUR keeps it but blurs the text, which a subclass can
                // choose for locked content.
                if (style == RemoteConfigUtil.PDPAnswerVisibilityStyle.HIDE) {
                    binding.textbookAnswerContainer.visibility = View.GONE
                    return
                }
                binding.textbookAnswerContainer.visibility = View.VISIBLE
                binding.textbookAnswerText.visibility = View.VISIBLE
                binding.textbookAiAnswerText.visibility = View.GONE
                binding.textbookAnswerText.settings.javaScriptEnabled = true
                binding.textbookAnswerText.loadDataWithBaseURL(
                    LaTexUtility.ROOT_BASE_URL,
                    LaTexUtility.formatWithMathJAXHTML(
                        requireContext(), practicalQuestionViewModel.textAnswer?.text.orEmpty(),
                        blurText = style == RemoteConfigUtil.PDPAnswerVisibilityStyle.BLUR
                    ),
                    LaTexUtility.DEFAULT_WEB_VIEW_MIMETYPE, Charsets.UTF_8.toString(), null
                )
            }
            AnswerDisplayType.AI -> showAiTextbookAnswer(false)
            null -> binding.textbookAnswerContainer.visibility = View.GONE
        }
    }

    fun showAiTextbookAnswer(forceExpandFully: Boolean) {
        // Also called directly from the page, so it checks for an AI answer itself; no answer, or
        // HIDE, hides the block.
        val aiAnswer = practicalQuestionViewModel.aiTextAnswer
        val style = getAiTextbookAnswerVisibilityStyle(isContentAccessible)
        if (aiAnswer == null || style == RemoteConfigUtil.PDPAnswerVisibilityStyle.HIDE) {
            binding.textbookAnswerContainer.visibility = View.GONE
            return
        }
        binding.textbookAnswerContainer.visibility = View.VISIBLE
        binding.textbookAnswerText.visibility = View.GONE
        binding.textbookAiAnswerText.visibility = View.VISIBLE
        // forceExpandFully shows every step, which the show-all link on the page requests.
        loadAiAnswer(binding.textbookAiAnswerText, aiAnswer.text, aiAnswer.steps, forceExpandFully,
            style == RemoteConfigUtil.PDPAnswerVisibilityStyle.BLUR, AIStepsJavascriptInterface())
    }

    private fun determineLikedUI() {
        // Likes are compared by id as strings, so the user's id is converted first.
        val userId = UserStore.getUser()?.id?.toString()
        // Example: when a best answer exists, its likes decide even if the user liked the
        // recommended answer. With neither answer, the button shows as not liked.
        val liked = practicalQuestionViewModel.bestAnswer?.answerLikes?.any { it.user.id == userId }
            ?: practicalQuestionViewModel.recommendedAnswer?.answerLikes?.any { it.user.id == userId }
            ?: false
        updateLikedUI(liked)
    }

    fun updateLikedUI(answerLiked: Boolean) {
        if (_binding == null) return
        binding.likeButton.setCompoundDrawablesWithIntrinsicBounds(
            0, if (answerLiked) R.drawable.ic_like_filled_black_24dp else R.drawable.ic_like_black_24dp, 0, 0
        )
    }

    private fun setupNeighboringQuestionUI() {
        val video = binding.questionVideo
        // The player layout may lack these buttons, and then no neighbour setup happens at all.
        val prevButton = video.findViewById<TextView>(R.id.prev_video_button) ?: return
        val nextButton = video.findViewById<TextView>(R.id.next_video_button) ?: return
        val neighbors = practicalQuestionViewModel.neighboringQuestions

        if (neighbors?.previousQuestion == null) {
            disableNeighborButton(prevButton)
        } else {
            prevButton.setOnClickListener(SingleDelayedClickListener(function = NavigateToPreviousNeighborFunction(this)))
        }

        val nextQuestion = neighbors?.nextQuestion
        if (nextQuestion == null) {
            disableNeighborButton(nextButton)
            // Without a next question the auto play views are never captured, so startAutoPlayFlow
            // returns at once.
            return
        }
        nextButton.setOnClickListener(SingleDelayedClickListener(function = NavigateToNextNeighborFunction(this)))

        // The auto play overlay offers the next question when the video ends
        controlsContainer = video.findViewById(R.id.exo_controls_container)
        autoPlayContainer = video.findViewById(R.id.exo_auto_play_next_container)
        video.findViewById<TextView>(R.id.exo_problem_title)?.text =
            getString(R.string.textbooks_problem_format, nextQuestion.questionMetadata.firstOrNull()?.problemNumber)
        nextQuestion.answers.firstOrNull()?.let {
            video.findViewById<ShapeableImageView>(R.id.exo_preview_image)?.load(ServerAddress.of(String.format(VIDEO_PREVIEW_URL, it.videoUrl))) {
                placeholder(R.drawable.video_preview_blank_background)
                error(R.drawable.video_preview_blank_background)
            }
            // The duration is split into minutes and seconds. Example: 125 gives 2 and 5.
            video.findViewById<TextView>(R.id.exo_preview_duration)?.text =
                getString(R.string.general_exo_preview_duration, (it.duration / 60).toInt(), (it.duration % 60).toInt())
        }
        video.findViewById<WebView>(R.id.exo_question_text)?.apply {
            settings.javaScriptEnabled = true
            loadDataWithBaseURL(
                LaTexUtility.ROOT_BASE_URL,
                LaTexUtility.formatWithMathJAXHTML(
                    nextQuestion.text,
                    LaTexUtility.colorArrayFromResId(requireContext(), R.color.soft_black),
                    LaTexUtility.colorArrayFromResId(requireContext(), R.color.white),
                    AUTO_PLAY_QUESTION_FONT_SIZE,
                    AUTO_PLAY_QUESTION_MAX_HEIGHT_MULTIPLIER
                ),
                LaTexUtility.DEFAULT_WEB_VIEW_MIMETYPE, Charsets.UTF_8.toString(), null
            )
        }
        video.findViewById<View>(R.id.exo_cancel_button)?.setOnClickListener(SingleDelayedClickListener(function = AutoPlayOverlayDismissFunction(this)))
        video.findViewById<View>(R.id.exo_play_now_button)?.setOnClickListener(SingleDelayedClickListener(function = PlayNowClickFunction(this)))
    }

    private fun disableNeighborButton(button: TextView) {
        // A disabled button stays visible, greyed to half-white, and no longer takes clicks.
        button.isClickable = false
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_50_percent))
        ResourceUtil.setTextViewDrawableColor(button, R.color.white_50_percent)
    }

    fun setupProgressBar(step: SolutionStatusStep?) {
        if (_binding == null) return
        // The raw status is wrapped for the headers. With no status, the value is null, which
        // hides the ETA and the educator rows.
        val solutionStatus = practicalQuestionViewModel.loadedTextbookQuestion?.solutionStatus?.let { SolutionStatus(it) }
        // The inline and the sticky header are filled the same way, so they always show the same
        // state.
        listOf(binding.progressBar, binding.stickyProgressBar).forEach {
            // A missing step counts as BEST_MATCH, the same default setupRequestButton uses.
            bindProgressBar(requireContext(), it, step ?: SolutionStatusStep.BEST_MATCH, solutionStatus)
            it.buttonRequestSolution.setOnClickListener(SingleDelayedClickListener(function = RequestButtonClickFunction(this)))
        }
    }

    fun setupRequestButton(step: SolutionStatusStep?) {
        if (_binding == null) return
        // Example: BEST_MATCH or REJECTED offer a request. AWAITING_AN_EDUCATOR or IN_PROGRESS
        // show a disabled requested button with no listener. ANSWERED and any other step hide the
        // button.
        when (step ?: SolutionStatusStep.BEST_MATCH) {
            SolutionStatusStep.BEST_MATCH, SolutionStatusStep.REJECTED -> {
                binding.requestButton.visibility = View.VISIBLE
                binding.requestButton.isEnabled = true
                binding.requestButton.text = getString(R.string.ask_question_request_button_v2)
                binding.requestButton.setOnClickListener(SingleDelayedClickListener(function = RequestButtonClickFunction(this)))
            }
            SolutionStatusStep.AWAITING_AN_EDUCATOR, SolutionStatusStep.IN_PROGRESS -> {
                binding.requestButton.visibility = View.VISIBLE
                binding.requestButton.isEnabled = false
                binding.requestButton.text = getString(R.string.ask_question_requested_button_v2)
                binding.requestButton.setOnClickListener(null)
            }
            else -> binding.requestButton.visibility = View.GONE
        }
    }

    // ************************************************************************************
    // ********************************** ACTIONS *****************************************
    // ************************************************************************************

    fun likeButtonOnClick(view: View) {
        // Ignored while the paywall or the loading state blocks interaction.
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the like button.")
        // Nothing to like without a best or recommended answer
        val answerId = (practicalQuestionViewModel.bestAnswer?.id ?: practicalQuestionViewModel.recommendedAnswer?.id)?.toInt() ?: return
        // A new tap cancels a pending like request, so only the latest one updates the button.
        likeMutation?.cancel()
        likeMutation = lifecycleScope.launch { likeButtonOnClick(answerId) }
    }

    fun shareButtonOnClick(view: View) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the share button.")
        val question = practicalQuestionViewModel.loadedTextbookQuestion ?: return
        // Playback pauses before the share chooser covers the screen.
        if (player?.isPlaying == true) player?.pause()
        ShareCompat.IntentBuilder(requireContext())
            .setText(String.format(SHARE_QUESTION_URL, question.slug))
            .setType("text/plain")
            .setChooserTitle(getString(R.string.app_name))
            .startChooser()
        EventsUtil.logShareQuestion(appSectionParam, question.id)
    }

    fun saveButtonOnClick(view: View) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the save button.")
    }

    fun reportButtonOnClick(view: View) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the report button.")
        // Only an answer that is shown can be flagged
        if (practicalQuestionViewModel.bestAnswer == null && practicalQuestionViewModel.recommendedAnswer == null) return
        if (player?.isPlaying == true) player?.pause()
        flagAnswerDialog = FlagAnswerDialog.display(parentFragmentManager, FlagAnswerQuestionType.TEXTBOOK, ReportButtonOnClickListener(this))
    }

    fun flagAnswerClick(data: Pair<ReportStatus, String>) {
        Log.d(TAG, "Clicked status: ${data.first} comment: ${data.second}")
        // The report targets the best answer when there is one, otherwise the recommended answer;
        // with neither, nothing is sent.
        val answerId = (practicalQuestionViewModel.bestAnswer?.id ?: practicalQuestionViewModel.recommendedAnswer?.id)?.toInt() ?: return
        reportMutation?.cancel()
        reportMutation = lifecycleScope.launch { flagAnswerClick(answerId, data) }
    }

    fun requestButtonOnClick(view: View) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the request button.")
        val question = practicalQuestionViewModel.loadedTextbookQuestion ?: return
        // The subject and the book come from the first metadata entry, and any missing link in
        // that chain sends null to the event.
        EventsUtil.logTappedRequestCustomSolution(appSectionParam, EventsUtil.QuestionType.PRACTICAL,
            question.questionMetadata.firstOrNull()?.book?.curriculum?.firstOrNull()?.subject?.title,
            question.questionMetadata.firstOrNull()?.book?.id)
        showRequestConfirmationBSD()
    }

    /**
     * Bottom sheet that confirms the request for an educator's solution.
     */
    private fun showRequestConfirmationBSD() {
        // A sheet that is already showing is not opened a second time.
        if (requestConfirmationBSD?.isShowing == true) return
        val question = practicalQuestionViewModel.loadedTextbookQuestion ?: return
        // The three click handlers call back into this fragment for notify, submit and cancel.
        requestConfirmationBSD = showRequestConfirmationSheet(
            requireContext(), layoutInflater, question.text,
            PracticalQuestionFragmentV1RequestNotifyClick(this),
            PracticalQuestionFragmentV1RequestSubmitClick(this),
            PracticalQuestionFragmentV1RequestCancelClick(this)
        )
        EventsUtil.logPromptCustomSolution(appSectionParam, EventsUtil.QuestionType.PRACTICAL,
            question.questionMetadata.firstOrNull()?.book?.curriculum?.firstOrNull()?.subject?.title,
            question.questionMetadata.firstOrNull()?.book?.id)
    }

    /**
     * Opens the notification settings when notifications are off, so the user hears of the answer.
     */
    fun checkForPushNotifications() {
        // With notifications already on, the prompt inside the sheet is hidden; otherwise the
        // system settings open.
        if (NotificationUtil.areNotificationsEnabled(requireContext())) {
            requestConfirmationBSD?.findViewById<View>(R.id.notifications_container)?.visibility = View.GONE
        } else {
            NotificationUtil.launchPushNotificationSettingsMenu(requireActivity())
        }
    }

    fun requestSolution(fromSubscription: Boolean, fromQuickAsk: Boolean = false) {
        // A new request cancels one that has not finished.
        requestSolutionMutation?.cancel()
        requestSolutionMutation = lifecycleScope.launch { requestSolutionAction(fromSubscription, fromQuickAsk) }
    }

    // ************************************************************************************
    // ********************************* AUTO PLAY ****************************************
    // ************************************************************************************

    fun startAutoPlayFlow() {
        // Without a next question there is no auto play overlay
        if (controlsContainer == null || autoPlayContainer == null || !isAdded) return
        // The regular player controls give way to the auto play overlay.
        controlsContainer?.visibility = View.GONE
        autoPlayContainer?.visibility = View.VISIBLE
        autoPlayLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The countdown restarts from AUTO_PLAY_TIMER_START every time the flow starts.
        timerValue = AUTO_PLAY_TIMER_START
        timerJob?.cancel()
        timerJob = lifecycleScope.launch { autoPlayFlowCoroutine() }
    }

    /**
     * Shows the next countdown value; returns false to end the countdown, after advancing at zero.
     */
    fun updateCountdownText(): Boolean {
        // A gone view or a cancelled timer ends the countdown without moving to the next question.
        if (_binding == null || timerJob?.isCancelled == true) return false
        // Example: starting from 3, the next three calls show 3, 2 and 1, and the call at 0 moves
        // to the next question.
        if (timerValue > 0) {
            binding.questionVideo.findViewById<TextView>(R.id.exo_watch_next)?.text =
                HtmlCompat.fromHtml(getString(R.string.general_exo_watch_next, timerValue), HtmlCompat.FROM_HTML_MODE_LEGACY)
            timerValue -= 1
            return true
        }
        advanceToNextQuestion(false)
        return false
    }

    override fun updateOrientation(orientation: Int) {
        if (_binding == null) return
        val params = binding.videoContainer.layoutParams
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait uses the default video height and brings back the toolbar and the scrolling
            // content.
            params.height = resources.getDimensionPixelSize(R.dimen.question_video_height_default)
            backButton.visibility = View.VISIBLE
            binding.toolbar.visibility = View.VISIBLE
            binding.scrollContainer.visibility = View.VISIBLE
            fullscreenButton?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fullscreen_black_24dp))
            // The nav bar comes back only when the paywall is not covering the screen.
            if (!paywallVisible) {
                mainViewModel.setNavBarVisibility(View.VISIBLE)
                mainViewModel.setNavBarClickable(true)
            }
        } else {
            // The video fills the screen in landscape
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            backButton.visibility = View.INVISIBLE
            binding.toolbar.visibility = View.GONE
            binding.scrollContainer.visibility = View.GONE
            fullscreenButton?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fullscreen_exit_black_24dp))
            mainViewModel.setNavBarVisibility(View.GONE)
            mainViewModel.setNavBarClickable(false)
        }
        binding.videoContainer.layoutParams = params
        // The rest of the change runs after a delay in lifecycleScope, once the new layout has
        // applied.
        lifecycleScope.launch { updateOrientationAfterDelay() }
    }

    // ************************************************************************************
    // ****************************** PAYWALL / UNLOCKS ***********************************
    // ************************************************************************************

    private fun setPaywallVisible(value: Boolean) {
        // The nav bar and the sheet change only while a view exists, but the flag is always
        // updated.
        _binding?.let {
            mainViewModel.setNavBarClickable(!value)
            mainViewModel.setNavBarVisibility(if (value) View.GONE else View.VISIBLE)
            it.bottomSheetContainer.visibility = if (value) View.VISIBLE else View.GONE
        }
        paywallVisible = value
    }

    private fun launchPaywall() {
        // paywallJob is cancelled by launchPaywallBottomSheetDialog and launchSubscriptionDialog,
        // whichever opens first.
        paywallJob = lifecycleScope.launch { launchPaywallLoop() }
    }

    fun launchPaywallBottomSheetDialog() {
        // Listeners and the ad load are set up once while the paywall shows
        if (paywallVisible || _binding == null) return
        paywallJob?.cancel()
        paywallJob = null

        val sheet = binding.paywallBottomSheet
        // The free-trial text replaces the no-trial text only when some offer includes a trial.
        if (BillingUtil.hasAnyFreeTrialOption()) {
            sheet.noTrialText.visibility = View.GONE
            sheet.freeTrialText.visibility = View.VISIBLE
        }
        val book = practicalQuestionViewModel.loadedTextbookQuestion?.questionMetadata?.firstOrNull()?.book
        EventsUtil.logViewedUnlockPaywall(appSectionParam, book?.curriculum?.firstOrNull()?.subject?.title, book?.id)

        sheet.useUnlockButton.setOnClickListener(SingleDelayedClickListener(function = LaunchPaywallUseUnlockClick(this)))
        sheet.subscribeButton.setOnClickListener(SingleDelayedClickListener(function = LaunchPaywallSubscribeClick(this)))
        // The unlock button waits for the ad it plays
        sheet.useUnlockButton.isEnabled = false
        sheet.videoLockOverlay.visibility = View.VISIBLE
        MobileAdsUtil.loadRewardedAd(REWARDED_AD_UNIT_ID, requireContext(), LaunchPaywallAdListener(this))
        setPaywallVisible(true)
    }

    fun useUnlockAdVideo() {
        // Disabled at once, so a second tap cannot show a second ad.
        binding.paywallBottomSheet.useUnlockButton.isEnabled = false
        // Without a ready ad the unlock is still consumed, so the user is not stuck
        if (!MobileAdsUtil.showRewardedVideo(REWARDED_AD_UNIT_ID, requireActivity(), PracticalQuestionFragmentV1UnlockAdListener(this))) {
            Log.e(TAG, "Ad was not ready when attempting to view it!")
            // Consumed as a freebie.
            attemptProcessConsume(true)
        }
    }

    fun attemptProcessConsume(freebie: Boolean = false) {
        // Only the latest unlock attempt may update the screen
        processConsumeMutation?.cancel()
        processConsumeMutation = lifecycleScope.launch { processConsumeCoroutine(freebie) }
    }

    suspend fun processConsume(consumeAmount: Int, freebie: Boolean = false) {
        val response = try {
            // Needs a signed-in user, and the !! throws without one.
            practicalQuestionViewModel.consumeUnlock(
                UserStore.getUser()!!.id, practicalQuestionViewModel.loadedTextbookQuestion?.id?.toInt(), null
            )
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            null
        }
        // Dropped when a newer attempt cancelled this one or the view is gone; in that case no new
        // ad is loaded either.
        if (processConsumeMutation?.isCancelled == true || _binding == null) return

        // Success needs a response with no errors and a consumeUnlock status of SUCCESS. An
        // exception leaves the response null, which counts as failure.
        val consumed = response != null && !response.hasErrors() && response.data?.consumeUnlock?.status == Status.SUCCESS
        if (consumed) {
            Log.d(TAG, "Consumed $consumeAmount unlock (freebie: $freebie).")
            mainViewModel.subtractUnlockPoints(consumeAmount)
            // Set before initializePlayer, which needs access to the content
            videoUnlocked = true
            allowClickInteraction = true
            initializePlayer()
            setupAnswerText()
            EventsUtil.logUnlockUsed(appSectionParam)
            // The paywall closes last, after the player and the answer have been rebuilt for the
            // unlocked content.
            setPaywallVisible(false)
        } else {
            Log.e(TAG, "Failure consuming unlock: ${response?.data?.consumeUnlock?.message}")
            // With the unlock paywall the user may retry; otherwise the screen closes
            if (RemoteConfigUtil.unlocksPaywallEnabled) {
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again)
            } else {
                loadFailure()
            }
        }
        // Fetch the next ad to show
        MobileAdsUtil.loadRewardedAd(REWARDED_AD_UNIT_ID, requireContext())
    }

    fun launchSubscriptionDialog(launchedFromActionPaywall: Boolean) {
        // A dialog that is already visible is not opened again.
        if (subscriptionDialog?.isVisible == true) return
        // The paywall loop stops before the dialog takes over.
        paywallJob?.cancel()
        paywallJob = null

        val book = practicalQuestionViewModel.loadedTextbookQuestion?.questionMetadata?.firstOrNull()?.book
        val origin = if (launchedFromActionPaywall) EventsUtil.PaywallLaunchOrigin.PAYWALL_ACTION_SHEET else null
        val onDismiss = DialogInterface.OnDismissListener { onSubDialogDismiss() }
        // A paused subscription gets its own dialog; every other case gets the subscription info
        // dialog.
        subscriptionDialog = if (mainViewModel.subscriptionData?.isPaused() == true) {
            SubscriptionPausedDialog.display(parentFragmentManager, appSectionParam, origin).apply { setOnDismissListener(onDismiss) }
        } else {
            SubscriptionInfoDialogV2.display(parentFragmentManager, appSectionParam, book?.curriculum?.firstOrNull()?.subject?.title, book?.id, origin)
                .apply { setOnDismissListener(onDismiss) }
        }
        // The sheet is hidden while the dialog shows, and onSubDialogDismiss decides what follows.
        setPaywallVisible(false)
    }

    private fun onSubDialogDismiss() {
        // The dismiss can arrive after the fragment has left.
        if (!isAdded) return
        // Back is let through, so a user without access can leave the locked question
        allowClickInteraction = true
        mainViewModel.setNavBarVisibility(View.VISIBLE)
        mainViewModel.setNavBarClickable(true)
        // Leaving the dialog without access leaves the locked question
        if (!isContentAccessible) {
            // Goes through the activity's back handling, which lets the current tab pop this
            // question.
            requireActivity().onBackPressed()
        } else {
            // Access was gained in the dialog, so the player and the answer are rebuilt for
            // unlocked content.
            initializePlayer()
            setupAnswerText()
        }
    }

    companion object {
        const val QUESTION_SLUG_ARGUMENT = "question_slug"
        const val DEEP_LINK_ARGUMENT = "deep_link"
        const val REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"
        const val SHARE_QUESTION_URL = "https://www.velmerel.example/questions/%s"
        const val BOOK_COVER_URL = "https://covers.velmerel.example/books/%s"
        const val VIDEO_PREVIEW_URL = "https://cdn.velmerel.example/previews/%s.jpg"
        /**
         * Passed as maxHeightMultiplier when questions are collapsible.
         */
        const val COLLAPSED_QUESTION_MAX_HEIGHT_MULTIPLIER = 3
        /**
         * How long the controls stay on screen, in milliseconds, when there is a video.
         */
        const val CONTROLLER_TIMEOUT_MS = 3000
    }
}

/**
 * Loads an AI answer into a web view: its steps, with the "show all" link wired to the bridge,
 * or its plain text.
 */
internal fun loadAiAnswer(webView: WebView, text: String?, steps: List<String?>?, forceExpandFully: Boolean, blur: Boolean, bridge: Any) {
    val context = webView.context
    webView.settings.javaScriptEnabled = true
    // The bridge is removed and added again under the same name, so each load uses the bridge
    // passed in.
    webView.removeJavascriptInterface(LaTexUtility.JAVASCRIPT_BRIDGE_DEFINITION)
    webView.addJavascriptInterface(bridge, LaTexUtility.JAVASCRIPT_BRIDGE_DEFINITION)
    // Non-empty steps win over the text, and null entries are dropped. Example: steps a, null, b
    // render as two steps; with no steps, the text renders, or an empty page when the text is
    // null.
    val html = if (!steps.isNullOrEmpty()) {
        LaTexUtility.formatStepsWithMathJAXHTML(context, forceExpandFully, steps.filterNotNull(), blurText = blur)
    } else {
        LaTexUtility.formatWithMathJAXHTML(context, text.orEmpty(), blurText = blur)
    }
    webView.loadDataWithBaseURL(LaTexUtility.ROOT_BASE_URL, html, LaTexUtility.DEFAULT_WEB_VIEW_MIMETYPE, Charsets.UTF_8.toString(), null)
}

internal fun loadEducatorImage(imageView: ImageView, profilePic: String?) {
    // A blank or missing picture shows the default account icon with no request.
    if (!profilePic.isNullOrBlank()) {
        imageView.load(profilePic) {
            // The placeholder shows while loading, and the account icon shows if the load fails.
            placeholder(R.drawable.question_educator_small_background)
            error(R.drawable.ic_account_circle_gray_40dp)
        }
    } else {
        imageView.load(R.drawable.ic_account_circle_gray_40dp)
    }
}

/**
 * Shows the sheet that confirms a solution request: the question, the expected delivery and the
 * switch to turn notifications on.
 */
internal fun showRequestConfirmationSheet(
    context: Context, inflater: LayoutInflater, questionText: String,
    notifyClick: (View) -> Unit, submitClick: (View) -> Unit, cancelClick: (View) -> Unit
): BottomSheetDialog {
    // Inflated without a parent, because the sheet takes the root as its content view.
    val sheetBinding = BottomSheetDialogAskConfirmationBinding.inflate(inflater)
    sheetBinding.questionText.loadDataWithBaseURL(
        LaTexUtility.ROOT_BASE_URL, LaTexUtility.formatWithMathJAXHTML(context, questionText),
        LaTexUtility.DEFAULT_WEB_VIEW_MIMETYPE, Charsets.UTF_8.toString(), null
    )
    // The ETA always comes from the awaiting-educator status, the step a new request begins in.
    sheetBinding.eta.text = formatEta(context, SolutionStatus.awaitingEducatorStatus().eta)
    // The notifications prompt shows only while notifications are off.
    sheetBinding.notificationsContainer.visibility =
        if (NotificationUtil.areNotificationsEnabled(context)) View.GONE else View.VISIBLE
    sheetBinding.enableNotifications.setOnClickListener(SingleDelayedClickListener(function = notifyClick))
    sheetBinding.buttonSubmitQuestion.setOnClickListener(SingleDelayedClickListener(function = submitClick))
    sheetBinding.buttonCancel.setOnClickListener(SingleDelayedClickListener(function = cancelClick))
    // Shown at once. The caller keeps the returned dialog to check or dismiss it later.
    return BottomSheetDialog(context).apply {
        setContentView(sheetBinding.root)
        show()
    }
}

/**
 * "Less than 1" or "1 to 2" of the ETA unit, read from the last digit of the value as the ask list
 * does.
 */
internal fun formatEta(context: Context, eta: Eta?): String? {
    // No ETA or no value gives null, and bindProgressBar then hides the ETA row.
    val value = eta?.value ?: return null
    // Only the last character counts, and a character that is not a digit gives null.
    val lastDigit = value.last().digitToIntOrNull()
    val range = context.getString(
        if (lastDigit == SolutionStatusStep.LESS_THAN_ONE_FINAL_DIGIT) R.string.ask_question_row_eta_less_than_1_v1
        else R.string.ask_question_row_eta_1_to_2_v1
    )
    // The last digit also selects the plural of the unit, and a non-digit ending uses quantity 1.
    // Example: a value ending in 5 uses the form for 5.
    return context.getString(R.string.ask_question_row_eta_v1, range, context.resources.getQuantityString(R.plurals.eta_unit, lastDigit ?: 1))
}

/**
 * Fills one progress header (the inline or the sticky copy) for the step of the question.
 */
internal fun bindProgressBar(context: Context, bar: QuestionProgressBarV1Binding, step: SolutionStatusStep, solutionStatus: SolutionStatus?, confirmable: Boolean = false) {
    // REJECTED shares the best-match layout, so a rejected request looks like a best match with a
    // new request offered.
    val bestMatch = step == SolutionStatusStep.BEST_MATCH || step == SolutionStatusStep.REJECTED
    bar.bestMatchLayout.visibility = if (bestMatch) View.VISIBLE else View.GONE
    bar.regularLayout.visibility = if (bestMatch || step == SolutionStatusStep.I_GOT_IT) View.GONE else View.VISIBLE
    bar.iGotItLayout.visibility = if (step == SolutionStatusStep.I_GOT_IT) View.VISIBLE else View.GONE
    bar.questionStatus.text = context.getString(step.getTextResId())
    bar.questionStatus.setTextColor(ContextCompat.getColor(context, step.getTextColorResId()))
    bar.questionStatus.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, step.getBgColorResId()))
    bar.progressBar.progress = when (step) {
        SolutionStatusStep.AWAITING_AN_EDUCATOR -> 33
        SolutionStatusStep.IN_PROGRESS -> 66
        SolutionStatusStep.ANSWERED, SolutionStatusStep.I_GOT_IT -> 100
        else -> 0
    }
    bar.progressCheckmark.visibility = if (step == SolutionStatusStep.ANSWERED) View.VISIBLE else View.GONE
    // An answered ask question waits for the student's "I got it"
    bar.iGotItButtonContainer.visibility = if (confirmable && step == SolutionStatusStep.ANSWERED) View.VISIBLE else View.GONE
    bar.videoAnswer.visibility = if (step == SolutionStatusStep.ANSWERED) View.VISIBLE else View.GONE
    val eta = formatEta(context, solutionStatus?.eta)
    // The ETA row needs both a waiting step and a formatted ETA.
    val waiting = step == SolutionStatusStep.AWAITING_AN_EDUCATOR || step == SolutionStatusStep.IN_PROGRESS
    bar.etaContainer.visibility = if (waiting && eta != null) View.VISIBLE else View.GONE
    bar.eta.text = eta
    val educator = solutionStatus?.assignedEducator
    // An assigned educator is hidden on the best-match layout.
    bar.educatorContainer.visibility = if (educator != null && !bestMatch) View.VISIBLE else View.GONE
    // The name and picture are filled whenever an educator exists, even when the row is hidden.
    if (educator != null) {
        bar.progressEducatorName.text = FormatterUtil.formatNameCapitalize(educator.firstName, educator.lastName)
        loadEducatorImage(bar.progressEducatorImage, educator.profilePic)
    }
}
