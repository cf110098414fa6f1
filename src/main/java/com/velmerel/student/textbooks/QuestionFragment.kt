/*
 * Shows one textbook question, loaded by slug, with its question text, the video from a best or
 * recommended answer, a text answer, book and educator cards, and controls for moving to
 * neighbouring questions. onViewCreated starts launchInitialSearches on a private main-thread
 * scope. It first awaits the question query and, only if that produced a question, runs the
 * recommended-answer, neighbour, subscription and (conditionally) unlock-status fetches together,
 * then either builds the screen in setupUI or leaves through loadFailure. The ExoPlayer is built
 * and released at lifecycle points that depend on API level, with position, window and
 * play-when-ready kept in inherited fields so a rebuilt player resumes where it stopped. When
 * isContentAccessible() is false, a paywall sheet offers a rewarded-ad unlock or a subscription
 * dialog. The end of playback starts a countdown to the next question, and playing state drives
 * the picture-in-picture parameters.
 */
package com.velmerel.student.textbooks

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.google.android.material.imageview.ShapeableImageView
import com.velmerel.student.ConsumeUnlockMutation
import com.velmerel.student.MainViewModel
import com.velmerel.student.NeighboringQuestionsQuery
import com.velmerel.student.QuestionBySlugQuery
import com.velmerel.student.QuestionRecommendedAnswerQuery
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentQuestionBinding
import com.velmerel.student.general.FlagAnswerDialog
import com.velmerel.student.general.FlagAnswerSelectionClickListener
import com.velmerel.student.general.SubscriptionInfoDialog
import com.velmerel.student.general.data.ReportStatus
import com.velmerel.student.textbooks.data.Educator
import com.velmerel.student.type.Status
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.FirebaseUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.LaTexUtility
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.OnAdEventListener
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.PictureInPictureUtil
import com.velmerel.student.util.ResourceUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt supplies the view models. Playback fields such as player, videoUri, playWhenReady,
 * playbackPosition, currentWindow, mediaSession and allowClickInteraction are inherited from
 * BasePlayerFragment and shared by the lifecycle callbacks below.
 */
@AndroidEntryPoint
class QuestionFragment : BasePlayerFragment() {

    /**
     * Activity-scoped, so nav bar visibility and clickability set here affect the host activity's
     * bottom navigation for as long as they are not reset.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the textbooks navigation graph, so the next QuestionFragment instance reaches the
     * same view model. For this reason clearQuestionData() is called before every navigation to
     * another question; otherwise the new screen would start with this question's data.
     */
    private val textbooksViewModel: TextbooksViewModel by hiltNavGraphViewModels(R.id.textbooks_graph)

    /**
     * Nulled in onDestroyView. Callbacks that can fire after that point (ad loads, the countdown,
     * setPaywallVisible) test _binding before touching views.
     */
    private var _binding: FragmentQuestionBinding? = null
    /**
     * Throws a NullPointerException when used between onDestroyView and the next onCreateView.
     */
    private val binding: FragmentQuestionBinding get() = _binding!!

    /**
     * Looked up from the player view's controller layout in onCreateView. updateOrientation uses
     * it, so that method must not run before onCreateView.
     */
    private lateinit var fullscreenButton: ImageView

    private lateinit var backButton: ImageView

    private var subscriptionInfoDialog: SubscriptionInfoDialog? = null

    private var autoPlayContainer: ConstraintLayout? = null
    private var controlsContainer: ConstraintLayout? = null
    private var flagAnswerDialog: FlagAnswerDialog? = null
    /**
     * Copied from the "deep_link" argument. It stays null when the fragment has no arguments.
     */
    private var fromDeepLink: Boolean? = null
    /**
     * Set true when this question is left in landscape. The value goes into the navigation action
     * to the next question, and it also stops onDestroyView from locking the activity to NOSENSOR
     * orientation.
     */
    private var landscapeExit = false
    /**
     * Kept so onDestroyView, the back handler and the countdown controls can cancel coroutines
     * that would otherwise touch a destroyed view.
     */
    private var likeMutation: Job? = null
    private var paywallJob: Job? = null
    /**
     * Changed only through setPaywallVisible. handleOnBackPressed reads it first, and
     * updateOrientation reads it so a visible paywall keeps the nav bar hidden.
     */
    private var paywallVisible = false
    private var processConsumeMutation: Job? = null
    private var questionFetch: Job? = null
    private var reportMutation: Job? = null
    private var timerJob: Job? = null

    /**
     * Its own job on the main dispatcher, separate from lifecycleScope. The initial fetch launched
     * here is tracked in questionFetch and cancelled in onDestroyView.
     */
    private var launchQuestionJob: CompletableJob = Job()
    private var launchQuestionScope = CoroutineScope(Dispatchers.Main + launchQuestionJob)

    /**
     * Seconds left on the autoplay countdown. startAutoPlayFlow resets it to 5, and
     * updateCountdownText lowers it by one on each tick.
     */
    private var timerValue = 5

    /**
     * Attached in initializePlayer and removed in releasePlayer, so only the current player
     * reports to it.
     */
    private val playbackStateListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Offer the next question once the current video finishes
            if (playbackState == Player.STATE_ENDED) {
                startAutoPlayFlow()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Passes the playing state into the PiP parameters, so auto-enter is only offered
            // while a video is actually playing.
            handlePiPSettings(isPlaying)
        }
    }

    /**
     * Registered only while the activity is in picture-in-picture, for broadcasts with the
     * "video_control" action. It is unregistered when PiP ends and again in onDestroyView.
     */
    private val pipBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Toggle playback from the mini-player controls
            val currentPlayer = player ?: return
            if (currentPlayer.isPlaying) {
                currentPlayer.pause()
            } else {
                currentPlayer.play()
            }
        }
    }

    /**
     * Hides the nav bar and shows the bottom sheet, or restores both. The flag is stored even when
     * the view is gone, so a later back press still sees the latest state.
     */
    private fun setPaywallVisible(value: Boolean) {
        _binding?.let {
            if (value) {
                mainViewModel.setNavBarClickable(false)
                mainViewModel.setNavBarVisibility(View.GONE)
                binding.bottomSheetContainer.visibility = View.VISIBLE
            } else {
                mainViewModel.setNavBarClickable(true)
                mainViewModel.setNavBarVisibility(View.VISIBLE)
                binding.bottomSheetContainer.visibility = View.GONE
            }
        }
        paywallVisible = value
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentQuestionBinding.inflate(inflater, container, false)

        // The back button sits inside the player's custom controller layout, so it is found
        // through questionVideo and not through the binding.
        backButton = binding.questionVideo.findViewById(R.id.exo_back_button)
        backButton.setOnClickListener(SingleDelayedClickListener {
            requireActivity().onBackPressed()
        })

        // The button switches on the current orientation. The layout itself is resized later in
        // onConfigurationChanged or by the explicit updateOrientation calls.
        fullscreenButton = binding.questionVideo.findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen)
        fullscreenButton.setOnClickListener(SingleDelayedClickListener {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                shrinkToPortraitMode()
            } else {
                goFullScreen()
            }
        })

        // Allow screen to change orientation freely if phone orientation is not locked
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // First computed before any data loads. launchInitialSearches computes it again after the
        // unlock status may have changed videoUnlocked.
        allowClickInteraction = isContentAccessible()

        return binding.root
    }

    /**
     * Checks run in this order: a visible paywall is closed and the question data cleared; locked
     * content returns false without action; landscape shrinks back to portrait; in portrait a
     * playing video goes into picture-in-picture; otherwise the countdown stops and the
     * graph-scoped question data is cleared.
     */
    override fun handleOnBackPressed(): Boolean {
        if (paywallVisible) {
            setPaywallVisible(false)
            timerJob?.cancel()
            timerJob = null
            textbooksViewModel.clearQuestionData()
            return true
        }

        if (!allowClickInteraction) return false

        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            shrinkToPortraitMode()
            false
        } else {
            // All three must hold: API 26 or later, a device that declares PiP support, and a
            // player that is currently playing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                    && shouldEnterPictureInPictureMode()) {
                // Player is playing so continue in mini-player
                requireActivity().enterPictureInPictureMode(getPictureInPictureParams(true))
                false
            } else {
                timerJob?.cancel()
                timerJob = null
                textbooksViewModel.clearQuestionData()
                true
            }
        }
    }

    /**
     * The orientation is left unspecified in onCreateView, so device rotation reaches this method,
     * which resizes the video container to match.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientation(newConfig.orientation)
    }

    /**
     * A paused, ended or released player gives false, so the activity does not shrink to PiP for a
     * video that is not moving.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun shouldEnterPictureInPictureMode(): Boolean {
        return player?.isPlaying == true
    }

    /**
     * The controller is hidden in PiP because its buttons are too small to use there. Media
     * control in PiP goes through the broadcast receiver and the media session.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)

        _binding?.questionVideo?.useController = !isInPictureInPictureMode

        FirebaseUtil.logPIPModeState(isInPictureInPictureMode)

        if (!isInPictureInPictureMode) {
            // User entered mini-player and exited out of it somehow
            handlePiPSettings(false)

            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered. The exception is ignored here and in onDestroyView, so either call
                // can run first.
                requireActivity().unregisterReceiver(pipBroadcastReceiver)
            } catch (e: IllegalArgumentException) { /* Swallow */ }

            // Not a fullscreen landscape video so need to exit and fix orientations
            shrinkToPortraitMode()
            updateOrientation(Configuration.ORIENTATION_PORTRAIT)
        } else {
            // PiP action buttons send broadcasts that pipBroadcastReceiver turns into play or
            // pause on the current player.
            requireActivity().registerReceiver(
                    pipBroadcastReceiver,
                    IntentFilter("video_control")
            )

            // Resumes playback on entering PiP, so a video that paused on the way in keeps running
            // in the mini-player.
            player?.play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A bundle that lacks a boolean key returns false, so an argument bundle without auto_play
        // turns autoplay off. Autoplay is overwritten only when arguments exist at all.
        val questionSlug = arguments?.getString(QUESTION_SLUG_ARGUMENT)
        arguments?.getBoolean(AUTO_PLAY_ARGUMENT)?.let { playWhenReady = it }
        val startingFullscreen = arguments?.getBoolean(LANDSCAPE_ORIENTATION_ARGUMENT)
        fromDeepLink = arguments?.getBoolean("deep_link")

        // Reset the data for deep link so we don't reuse the navigation data
        if (fromDeepLink == true) {
            mainViewModel.setDeepLinkHandler(null)
        }

        // The nav bar stays unclickable while loading. setupUI or loadFailure turns it back on,
        // except when setupUI opens the paywall.
        mainViewModel.setNavBarClickable(false)
        questionFetch = launchQuestionScope.launch {
            // The slug is required; it is asserted non-null when the fetch starts.
            launchInitialSearches(questionSlug!!)
        }

        // Configure the behavior of the player.
        if (startingFullscreen == true) {
            // Enters fullscreen and applies the landscape layout at once, without waiting for a
            // configuration change.
            goFullScreen()
            updateOrientation(Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    override fun onStart() {
        super.onStart()

        // From API 24 the activity can stay visible while paused, for example in multi-window, so
        // the player lives from onStart to onStop. On older APIs it lives from onResume to
        // onPause.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()

        // Also rebuilds the player if it was released, for example after onStop on a newer API
        // followed by a return to the screen.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()

        val context = requireActivity()
        // In picture-in-picture the activity is paused but still visible, so playback and the
        // player are left running.
        if (PictureInPictureUtil.isInPictureInPictureMode(context)) {
            return
        }

        player?.pause()

        // On API 23 and below the player is released here, matching its creation in onResume.
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onStop() {
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }

        super.onStop()
    }

    /**
     * Jobs are cancelled before _binding is cleared, so no coroutine resumes to touch views. A job
     * that already finished is not cancelled, but it is still nulled out only inside the cancel
     * branch.
     */
    override fun onDestroyView() {
        AppReviewUtil.cancelReviewFlow()

        // Cancel fetching any work if the fragment is destroyed
        timerJob?.let {
            if (!it.isCancelled) {
                it.cancel()
                timerJob = null
            }
        }

        questionFetch?.let {
            if (!it.isCancelled) {
                it.cancel()
                questionFetch = null
            }
        }

        likeMutation?.let {
            if (!it.isCancelled) {
                it.cancel()
                likeMutation = null
            }
        }

        reportMutation?.let {
            if (!it.isCancelled) {
                it.cancel()
                reportMutation = null
            }
        }

        processConsumeMutation?.let {
            if (!it.isCancelled) {
                it.cancel()
                processConsumeMutation = null
            }
        }

        // sensorEvent is inherited; it is switched off and dropped so no orientation events reach
        // a destroyed view.
        sensorEvent?.disable()
        sensorEvent = null

        _binding = null

        // Locks orientation again when leaving the question screen. It is skipped when moving on
        // from landscape so the next question can start in landscape.
        if (!landscapeExit) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        }

        // Covers the case where the view is destroyed while the activity is still in PiP and the
        // receiver is still registered.
        try {
            requireActivity().unregisterReceiver(pipBroadcastReceiver)
        } catch (e: IllegalArgumentException) { /* Swallow */ }

        super.onDestroyView()
    }

    /**
     * Returns early whenever isContentAccessible() is false, so locked content never gets a
     * player. It is called again after a successful unlock and when the subscription dialog closes
     * with access.
     */
    private fun initializePlayer() {
        if (!isContentAccessible()) return

        // Only download/play video at 480 or lower
        val trackSelector = DefaultTrackSelector(requireContext()).apply {
            // setMaxVideoSizeSd limits selected video tracks to standard definition.
            setParameters(buildUponParameters().setMaxVideoSizeSd())
        }

        // Setup the player to reference
        val exoPlayer = ExoPlayer.Builder(requireContext())
                .setTrackSelector(trackSelector)
                .build()
        binding.questionVideo.player = exoPlayer
        // With no videoUri the player is prepared with no media item, which setupUI handles by
        // showing the no-video message.
        if (videoUri != null) {
            exoPlayer.setMediaItem(MediaItem.fromUri(this.videoUri!!))
        }
        exoPlayer.playWhenReady = playWhenReady
        // Restores the position and window saved by releasePlayer. On the first build the
        // inherited defaults apply.
        exoPlayer.seekTo(currentWindow, playbackPosition)
        exoPlayer.addListener(playbackStateListener)
        exoPlayer.prepare()
        player = exoPlayer

        // Follows the PiP state at build time, because a player rebuilt inside PiP must not show
        // the full controller.
        binding.questionVideo.useController = !PictureInPictureUtil.isInPictureInPictureMode(requireActivity())

        // Setup the media session for PiP handling
        mediaSession = MediaSessionCompat(requireContext(), "QuestionFragment").apply {
            // Clear any associated data
            setMediaButtonReceiver(null)
            setQueue(null)
            setCallback(null)
        }
        // The connector connects the session to the ExoPlayer, so media buttons and PiP actions
        // control this player.
        mediaSessionConnector = MediaSessionConnector(mediaSession!!)
        mediaSessionConnector?.setPlayer(player)
        // Tell the media session connector it should handle media keys and PiP actions
        mediaSessionConnector?.setDispatchUnsupportedActionsEnabled(true)
        // Ensure that the media session is actively marked as such
        mediaSession?.isActive = true
    }

    /**
     * Saves position, window and play-when-ready before release so the next initializePlayer
     * resumes at the same spot. Every field is nullable, so calling this before any player exists
     * does nothing harmful.
     */
    private fun releasePlayer() {
        // Release all MediaSession resources
        mediaSessionConnector = null
        mediaSession?.isActive = false
        mediaSession?.release()
        mediaSession = null

        // Release playback resources
        player?.let {
            playbackPosition = it.currentPosition
            currentWindow = it.currentWindowIndex
            playWhenReady = it.playWhenReady
            it.removeListener(playbackStateListener)
            it.release()
        }
        player = null
    }

    /**
     * Turns the nav bar back on, pops this screen and shows a general error snackbar.
     */
    private fun loadFailure() {
        mainViewModel.setNavBarClickable(true)

        if (fromDeepLink == true) {
            findNavController().popBackStack()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general).show()
        } else {
            findNavController().popBackStack()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general).show()
        }
    }

    /**
     * The question fetch must finish first because the other fetches need its id. The remaining
     * fetches then run together on launchQuestionScope.
     */
    private suspend fun launchInitialSearches(slug: String) {
        // Fetch the question data and allow for neighboring content display as well
        listOf(launchQuestionScope.async { fetchQuestionData(slug) }).awaitAll()

        // If we have been granted the question data, then we can fetch the rest in parallel
        if (textbooksViewModel.loadedQuestion != null) {
            // awaitAll waits for every fetch. fetchRecommendedAnswer and fetchNeighboringQuestions
            // catch ApolloException themselves, so a failed query leaves only its own view-model
            // field unset.
            val deferred = mutableListOf<Deferred<Unit>>()
            deferred.add(launchQuestionScope.async { fetchRecommendedAnswer(textbooksViewModel.loadedQuestion?.id) })
            deferred.add(launchQuestionScope.async { fetchNeighboringQuestions(textbooksViewModel.loadedQuestion?.id) })
            deferred.add(launchQuestionScope.async { fetchSubData() })

            // The unlock status is only queried when the unlock system is on, the user has no
            // active subscription and a user is signed in. A subscriber, for example, skips this
            // query entirely.
            if (FirebaseUtil.unlockSystemEnabled && UserStore.getSubData()?.isActive() != true && UserStore.getUser() != null) {
                deferred.add(launchQuestionScope.async { fetchQuestionUnlockStatus() })
            }

            deferred.awaitAll()
        }

        // Computed again here because fetchQuestionUnlockStatus may have just set videoUnlocked.
        allowClickInteraction = isContentAccessible()

        // The loading returned no content for us to display, so tell the user
        if (textbooksViewModel.loadedQuestion != null &&
                textbooksViewModel.neighboringQuestions != null &&
                UserStore.getUser() != null) {
            // The screen needs the question, the neighbours and a signed-in user. If any is
            // missing, for example when only the neighbour query failed, the user is sent back.
            setupUI()
        } else {
            loadFailure()
        }
    }

    /**
     * An ApolloException or a response with errors leaves loadedQuestion unset, which
     * launchInitialSearches treats as a failed load. A response with no data sets it to null.
     */
    private suspend fun fetchQuestionData(slug: String?) {
        val response = try {
            textbooksViewModel.queryQuestionBySlug(slug!!)
        } catch (e: ApolloException) {
            // Handle any errors thrown by the query being attempted
            Log.e("QuestionFragment", "Failure", e)
            return
        }

        // Only use the response when the GraphQL endpoint reported no errors
        if (!response.hasErrors()) {
            val data = response.data as QuestionBySlugQuery.Data?
            textbooksViewModel.setLoadedQuestion(data?.questionBySlug)
        }
    }

    /**
     * Question ids arrive as strings and are parsed to Int for the query. A failure leaves
     * recommendedAnswer unset, and setupUI then treats the question as having no recommended
     * video.
     */
    private suspend fun fetchRecommendedAnswer(questionId: String?) {
        val response = try {
            textbooksViewModel.queryRecommendedAnswerById(questionId!!.toInt())
        } catch (e: ApolloException) {
            // Handle any errors thrown by the query being attempted
            Log.e("QuestionFragment", "Failure", e)
            return
        }

        // Only use the response when the GraphQL endpoint reported no errors
        if (!response.hasErrors()) {
            val data = response.data as QuestionRecommendedAnswerQuery.Data?
            textbooksViewModel.setRecommendedAnswer(data?.recommendedAnswer)
        }
    }

    /**
     * The neighbours are required by launchInitialSearches, so a failure here ends in loadFailure
     * even when the question itself loaded.
     */
    private suspend fun fetchNeighboringQuestions(questionId: String?) {
        val response = try {
            textbooksViewModel.queryNeighboringQuestionsById(questionId!!.toInt())
        } catch (e: ApolloException) {
            // Handle any errors thrown by the query being attempted
            Log.e("QuestionFragment", "Failure", e)
            return
        }

        // Only use the response when the GraphQL endpoint reported no errors
        if (!response.hasErrors()) {
            val data = response.data as NeighboringQuestionsQuery.Data?
            textbooksViewModel.setNeighboringQuestions(data?.neighboringQuestions)
        }
    }

    /**
     * Picks the video source in priority order: the best answer, then the recommended answer, then
     * none. For example, answers [final rank 2, non-final rank 1] give no best answer, so the
     * recommended answer's video is used if one was fetched.
     */
    private fun setupUI() {
        val question = textbooksViewModel.loadedQuestion!!

        // Find a valid best answer
        val bestAnswer = question.answers.firstOrNull { it.isFinal && it.rank == 1 }
        textbooksViewModel.setBestAnswer(bestAnswer)

        // Find a recommended video if best answer is absent
        if (textbooksViewModel.bestAnswer == null) {
            // Determine if we have a recommended video
            if (textbooksViewModel.recommendedAnswer != null) {
                // The answer's videoUrl is used as the file name inside a fixed address pattern.
                val videoUrl = String.format("https://cdn.learning.example/encoded/%s.mp4",
                        textbooksViewModel.recommendedAnswer?.videoUrl)
                videoUri = Uri.parse(videoUrl)

                // The liked state is only worked out when an answer supplies the video; with no
                // answer the like button keeps its layout default.
                determinedLikedUI()
            }
        } else {
            val videoUrl = String.format("https://cdn.learning.example/encoded/%s.mp4",
                    textbooksViewModel.bestAnswer!!.videoUrl)
            videoUri = Uri.parse(videoUrl)

            determinedLikedUI()
        }

        // The text answer is the first entry that is both active and correct. Blank text hides the
        // answer card, and no match shows the no-answer message with JavaScript disabled.
        val textAnswer = question.textanswers.firstOrNull { it.isActive && it.isCorrect }
        if (textAnswer != null) {
            if (textAnswer.text.isBlank()) {
                binding.answerStub.root.visibility = View.GONE
            } else {
                // JavaScript is needed for the MathJax-formatted HTML that renders LaTeX in the
                // answer.
                binding.answerStub.answerText.settings.javaScriptEnabled = true
                binding.answerStub.answerText.loadData(
                        LaTexUtility.formatWithMathJAXHTML(requireContext(), textAnswer.text, R.color.white),
                        "text/html",
                        Charsets.UTF_8.toString()
                )
            }
        } else {
            binding.answerStub.verifiedCheckmark.visibility = View.GONE
            binding.answerStub.answerText.settings.javaScriptEnabled = false
            binding.answerStub.answerText.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.answerStub.answerText.loadData(
                    getString(R.string.textbooks_question_no_answer_message),
                    "text/html",
                    Charsets.UTF_8.toString()
            )
        }

        // Initialize the media controls
        releasePlayer()
        // The player is rebuilt here because onStart may already have built one before videoUri
        // was known. The new player picks up the URI that was just chosen.
        initializePlayer()
        // Handle the case of not having an actual video to play to the user
        if (videoUri == null) {
            // A timeout of 0 keeps the controller on screen so the no-video message stays visible.
            // The navigation and playback controls are hidden along with it.
            binding.questionVideo.controllerShowTimeoutMs = 0
            (binding.questionVideo.findViewById(R.id.no_video_message) as TextView).visibility = View.VISIBLE
            (binding.questionVideo.findViewById(R.id.prev_video_button) as TextView).visibility = View.GONE
            (binding.questionVideo.findViewById(R.id.next_video_button) as TextView).visibility = View.GONE
            (binding.questionVideo.findViewById(R.id.controls_layout) as LinearLayout).visibility = View.GONE
            fullscreenButton.visibility = View.GONE
        }

        // Setup the UI for transitioning between previous and next question
        setupNeighboringQuestionUI()

        // Handle button clicks
        binding.likeButton.setOnClickListener(SingleDelayedClickListener { likeButtonOnClick(it) })
        binding.shareButton.setOnClickListener(SingleDelayedClickListener { shareButtonOnClick(it) })
        binding.saveButton.setOnClickListener(SingleDelayedClickListener { saveButtonOnClick(it) })
        binding.reportButton.setOnClickListener(SingleDelayedClickListener { reportButtonOnClick(it) })

        // Fill the UI with question data
        binding.questionNumber.text = resources.getString(
                R.string.textbooks_problem_format,
                question.questionMetadata.first().problemNumber
        )
        // The problem number comes from the first metadata entry. JavaScript lets MathJax render
        // the question's LaTeX.
        binding.questionText.settings.javaScriptEnabled = true
        binding.questionText.loadData(
                LaTexUtility.formatWithMathJAXHTML(requireContext(), question.text, R.color.alabaster),
                "text/html",
                Charsets.UTF_8.toString()
        )

        // Check the type of information to render for question source section
        if (question.questionMetadata.first().book != null) {
            // We have book information to render
            val book = question.questionMetadata.first().book!!

            // The sizes come from integer resources and are passed to the image request so the
            // cover is decoded at list size.
            val bookCoverWidth = resources.getInteger(R.integer.book_list_width)
            val bookCoverHeight = resources.getInteger(R.integer.book_list_height)
            binding.bookInfo.bookTitle.text = book.title
            binding.bookInfo.bookEdition.text = OrdinalUtil.formatEdition(book.edition)
            binding.bookInfo.bookAuthors.text = book.author

            // A blank imageUrl loads the local blank cover directly. A remote cover uses the same
            // drawable while loading and on error, so the card never shows as empty.
            if (book.imageUrl.isNotBlank()) {
                binding.bookInfo.bookCover.load("https://covers.learning.example/books/" + book.imageUrl) {
                    size(bookCoverWidth, bookCoverHeight)
                    placeholder(R.drawable.book_blank_background)
                    error(R.drawable.book_blank_background)
                }
            } else {
                binding.bookInfo.bookCover.load(R.drawable.book_blank_background)
            }
        } else {
            // Hide the book card
            binding.bookInfo.root.visibility = View.GONE
        }

        // Enrich data from either best or recommended answer
        val educator: Educator? = if (textbooksViewModel.bestAnswer?.educator != null) {
            // The educator is taken from the answer that supplies the video, with the best answer
            // ahead of the recommended one. With neither, the educator card is hidden.
            textbooksViewModel.bestAnswer?.educator?.let { Educator(it) }
        } else if (textbooksViewModel.recommendedAnswer?.educator != null) {
            textbooksViewModel.recommendedAnswer?.educator?.let { Educator(it) }
        } else {
            null
        }

        if (educator != null) {
            val educatorImgDimen = resources.getInteger(R.integer.question_educator_small_height)
            val educatorImgWidth = resources.getInteger(R.integer.question_educator_small_width)
            val name = resources.getString(
                    R.string.general_question_educator_name,
                    FormatterUtil.formatNameCapitalize(educator.firstName, educator.lastName)
            )
            // The name string resource can hold HTML markup, which is parsed in legacy mode before
            // display.
            binding.educatorInfo.educatorName.text = HtmlCompat.fromHtml(name, HtmlCompat.FROM_HTML_MODE_LEGACY)

            val profilePic = educator.profilePic
            // isNullOrBlank covers both a missing and an empty picture address, and both fall back
            // to the gray account icon.
            if (!profilePic.isNullOrBlank()) {
                // Show an avatar placeholder until the image resolves
                binding.educatorInfo.educatorImage.load(profilePic) {
                    size(educatorImgWidth, educatorImgDimen)
                    placeholder(R.drawable.question_educator_small_background)
                    error(R.drawable.ic_account_circle_gray_40dp)
                }
            } else {
                // Show an avatar placeholder always to avoid layout jitter
                binding.educatorInfo.educatorImage.load(R.drawable.ic_account_circle_gray_40dp)
            }
        } else {
            // Hide the educator card
            binding.educatorInfo.root.visibility = View.GONE
        }

        // Make the UI visible
        binding.questionDataPlaceholder.visibility = View.GONE
        // The placeholder is swapped for the filled containers only after every field has been
        // set.
        binding.questionDataContainer.visibility = View.VISIBLE
        binding.questionOptionsContainer.visibility = View.VISIBLE
        binding.questionBookOrEducatorContainer.visibility = View.VISIBLE

        // Record the question as recently viewed
        lifecycleScope.launch {
            // Launched in the fragment's lifecycleScope, which outlives the view, so the record
            // can still be written if the view is torn down right after display.
            textbooksViewModel.addRecentlyViewedQuestion(question)
        }

        // Log analytics data about the state of the question being displayed to the user
        val answerState = if (textbooksViewModel.bestAnswer != null) {
            // The analytics answer state follows the same priority as the video choice: BEST, then
            // RECOMMENDED, then UNANSWERED.
            FirebaseUtil.AnswerState.BEST
        } else if (textbooksViewModel.recommendedAnswer != null) {
            FirebaseUtil.AnswerState.RECOMMENDED
        } else {
            FirebaseUtil.AnswerState.UNANSWERED
        }
        FirebaseUtil.logViewedSolution(
                FirebaseUtil.AppSectionParam.TEXTBOOK,
                textAnswer != null,
                answerState
        )

        // Check again here before restoring the Nav Bar to stop the gray out.
        if (!isContentAccessible()) {
            // Locked content opens the paywall, and the nav bar stays unclickable from
            // onViewCreated. After this check contentLoaded becomes true, which
            // advanceToNextQuestion requires.
            launchPaywall()
        } else {
            mainViewModel.setNavBarClickable(true)
        }

        // Prevent the getting the question from launching multiple times
        contentLoaded = true
    }

    /**
     * Wires the controller's previous and next buttons from neighboringQuestions. A missing
     * neighbour, or one without an id, leaves its button dimmed and unclickable.
     */
    private fun setupNeighboringQuestionUI() {
        val prevButton = binding.questionVideo.findViewById(R.id.prev_video_button) as TextView
        val nextButton = binding.questionVideo.findViewById(R.id.next_video_button) as TextView

        // Handle the deactivation of previous button if content is lacking
        if (textbooksViewModel.neighboringQuestions?.previousQuestion == null
                || textbooksViewModel.neighboringQuestions?.previousQuestion?.id == null) {
            // No click listener is attached in this branch, so the dimmed button does nothing when
            // tapped.
            prevButton.isClickable = false
            prevButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_50_percent))
            ResourceUtil.setTextViewDrawableColor(prevButton, R.color.white_50_percent)
        } else {
            prevButton.setOnClickListener(SingleDelayedClickListener {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Moving on from landscape records landscapeExit, which goes into the action
                    // and keeps onDestroyView from locking orientation.
                    landscapeExit = true
                }
                val action = QuestionFragmentDirections.actionNavigationQuestionToNavigationQuestion(
                        textbooksViewModel.neighboringQuestions?.previousQuestion?.slug!!, landscapeExit, true
                )
                // Cleared before navigating because the graph-scoped view model would otherwise
                // hand this question to the new fragment.
                textbooksViewModel.clearQuestionData()
                findNavController().navigate(action)
            })
        }

        // Handle the deactivation of the next button if there is no more content
        if (textbooksViewModel.neighboringQuestions?.nextQuestion == null
                || textbooksViewModel.neighboringQuestions?.nextQuestion?.id == null) {
            nextButton.isClickable = false
            nextButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_50_percent))
            ResourceUtil.setTextViewDrawableColor(nextButton, R.color.white_50_percent)
        } else {
            // The autoplay containers are only looked up when a next question exists.
            // startAutoPlayFlow returns early while they are null, so the last question never
            // starts a countdown.
            controlsContainer = binding.questionVideo.findViewById(R.id.exo_controls_container)
            autoPlayContainer = binding.questionVideo.findViewById(R.id.exo_auto_play_next_container)

            binding.questionVideo.findViewById<TextView>(R.id.exo_problem_title).text = getString(
                    R.string.textbooks_problem_format,
                    textbooksViewModel.neighboringQuestions?.nextQuestion?.questionMetadata?.firstOrNull()?.problemNumber
            )

            // Load the image for the recommended video
            val previewImage = textbooksViewModel.neighboringQuestions?.nextQuestion?.answers?.firstOrNull()
            previewImage?.let {
                val url = String.format("https://cdn.learning.example/previews/%s.jpg", it.videoUrl)

                binding.questionVideo.findViewById<ShapeableImageView>(R.id.exo_preview_image)
                        .load(url) {
                            placeholder(R.drawable.video_preview_blank_background)
                            error(R.drawable.video_preview_blank_background)
                        }

                // Duration is in seconds and is split into minutes and seconds. For example, 125
                // gives (125 / 60) = 2 and (125 % 60) = 5.
                binding.questionVideo.findViewById<TextView>(R.id.exo_preview_duration).text = getString(
                        R.string.general_exo_preview_duration,
                        (it.duration / 60).toInt(),
                        (it.duration % 60).toInt()
                )
            }

            // The next question's text is rendered into the autoplay card only when it is
            // non-empty; otherwise the card's WebView keeps its layout default.
            if (!textbooksViewModel.neighboringQuestions?.nextQuestion?.text.isNullOrEmpty()) {
                val questionText = binding.questionVideo.findViewById(R.id.exo_question_text) as WebView
                questionText.settings.javaScriptEnabled = true
                questionText.loadData(
                        LaTexUtility.formatWithMathJAXHTML(
                                textbooksViewModel.neighboringQuestions?.nextQuestion?.text!!,
                                LaTexUtility.colorArrayFromResId(requireContext(), R.color.soft_black),
                                LaTexUtility.colorArrayFromResId(requireContext(), R.color.white),
                                0.9,
                                6
                        ),
                        "text/html",
                        Charsets.UTF_8.toString()
                )
            }

            // true records the move as user-initiated in analytics. The countdown calls the same
            // method with false.
            nextButton.setOnClickListener(SingleDelayedClickListener { advanceToNextQuestion(true) })

            binding.questionVideo.findViewById<AppCompatButton>(R.id.exo_cancel_button).setOnClickListener(SingleDelayedClickListener {
                // Stop the countdown and bring the regular controls back
                timerJob?.cancel()
                timerJob = null
                autoPlayContainer?.visibility = View.GONE
                controlsContainer?.visibility = View.VISIBLE
            })

            // Skips the rest of the countdown and moves on at once.
            binding.questionVideo.findViewById<AppCompatButton>(R.id.exo_play_now_button).setOnClickListener(SingleDelayedClickListener {
                advanceToNextQuestion(true)
            })
        }
    }

    /**
     * The answer counts as liked when any of its likes belongs to the current user, with ids
     * compared as strings. updateLikedUI then applies the icon with intrinsic bounds and stores
     * the same flag in the view model.
     */
    private fun determinedLikedUI() {
        val user = UserStore.getUser()

        // Check if the answer is liked
        val answerLiked = if (textbooksViewModel.bestAnswer != null) {
            textbooksViewModel.bestAnswer!!.answerLikes.firstOrNull { it.user.id == user?.id.toString() } != null
        } else if (textbooksViewModel.recommendedAnswer == null) {
            false
        } else {
            textbooksViewModel.recommendedAnswer?.answerLikes?.firstOrNull { it.user.id == user?.id.toString() } != null
        }

        if (answerLiked) {
            textbooksViewModel.setQuestionLiked(true)
            binding.likeButton
                    .setCompoundDrawables(null, AppCompatResources
                            .getDrawable(requireContext(), R.drawable.ic_like_filled_black_24dp),
                            null, null)
        } else {
            textbooksViewModel.setQuestionLiked(false)
            binding.likeButton
                    .setCompoundDrawables(null, AppCompatResources
                            .getDrawable(requireContext(), R.drawable.ic_like_black_24dp),
                            null, null)
        }

        updateLikedUI(answerLiked)
    }

    /**
     * Also called with the result of the like toggle mutation, so the icon follows the state the
     * backend returns.
     */
    private fun updateLikedUI(answerLiked: Boolean) {
        if (answerLiked) {
            textbooksViewModel.setQuestionLiked(true)
            binding.likeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_like_filled_black_24dp, 0, 0)
        } else {
            textbooksViewModel.setQuestionLiked(false)
            binding.likeButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_like_black_24dp, 0, 0)
        }
    }

    /**
     * Likes target the best answer, or the recommended answer if there is no best answer. With
     * neither, the click is ignored. On an ApolloException the icon keeps its previous state.
     */
    private fun likeButtonOnClick(view: View) {
        if (!allowClickInteraction) return

        Log.d("QuestionFragment", "Clicked the like button.")

        val answerId = if (textbooksViewModel.bestAnswer == null) {
            textbooksViewModel.recommendedAnswer?.id?.toInt()
        } else {
            textbooksViewModel.bestAnswer?.id?.toInt()
        } ?: return

        // Fire off a mutation to ask the backend to track their interaction
        likeMutation = lifecycleScope.launch {
            try {
                val liked = textbooksViewModel.toggleAnswerLike(answerId)
                updateLikedUI(liked)
            } catch (e: ApolloException) {
                Log.e("QuestionFragment", "Failure", e)
            }
        }
    }

    /**
     * Shares a plain-text link built from the question slug. setType is needed for the chooser to
     * offer targets.
     */
    private fun shareButtonOnClick(view: View) {
        if (!allowClickInteraction) return

        Log.d("QuestionFragment", "Clicked the share button.")

        // Pause player in case user has input focus on the video
        player?.let {
            if (it.isPlaying) it.pause()
        }

        // Type is required or else nothing happens onClick
        val textSlugUrl = String.format("https://www.learning.example/questions/%s", textbooksViewModel.loadedQuestion?.slug)

        ShareCompat.IntentBuilder(requireContext())
                .setText(textSlugUrl)
                .setType("text/plain")
                .setChooserTitle(getString(R.string.app_name))
                .startChooser()

        // Log the user sharing this question
        FirebaseUtil.logShareQuestion(
                FirebaseUtil.AppSectionParam.TEXTBOOK,
                textbooksViewModel.loadedQuestion?.id!!
        )
    }

    private fun saveButtonOnClick(view: View) {
        if (!allowClickInteraction) return

        Log.d("QuestionFragment", "Clicked the save button.")
    }

    /**
     * Reporting needs an answer to report, so a question with neither a best nor a recommended
     * answer ignores the tap.
     */
    private fun reportButtonOnClick(view: View) {
        if (!allowClickInteraction) return

        Log.d("QuestionFragment", "Clicked the report button.")
        if (textbooksViewModel.bestAnswer == null && textbooksViewModel.recommendedAnswer == null) return

        // Pause player in case user has input focus on the video
        player?.let {
            if (it.isPlaying) it.pause()
        }

        flagAnswerDialog = FlagAnswerDialog.display(
                parentFragmentManager,
                FlagAnswerSelectionClickListener { flagAnswerClick(it) }
        )
    }

    /**
     * Any report still in flight is cancelled before a new one starts. The dialog closes only
     * after the mutation succeeds, so on an error it stays open for another try.
     */
    private fun flagAnswerClick(data: Pair<ReportStatus, String>) {
        Log.d("QuestionFragment", "Clicked status: ${data.first} comment: ${data.second}")

        val answerId = if (textbooksViewModel.bestAnswer == null) {
            textbooksViewModel.recommendedAnswer?.id!!.toInt()
        } else {
            textbooksViewModel.bestAnswer?.id!!.toInt()
        }

        // Fire off a mutation to ask the backend to track their interaction
        if (reportMutation != null && !reportMutation!!.isCancelled) {
            reportMutation?.cancel()
            reportMutation = null
        }
        reportMutation = lifecycleScope.launch {
            try {
                textbooksViewModel.reportAnswer(answerId, data.first, data.second)
                flagAnswerDialog?.dismiss()
            } catch (e: ApolloException) {
                Log.e("QuestionFragment", "Failure", e)
            }
        }
    }

    /**
     * The job is stored so launchSubscriptionDialog can cancel a paywall launch that has not run
     * yet.
     */
    private fun launchPaywall() {
        paywallJob = lifecycleScope.launch {
            launchPaywallBottomSheetDialog()
        }
    }

    private fun launchPaywallBottomSheetDialog() {
        // The guard stops a second paywall setup when the sheet is already showing.
        if (paywallVisible) return
        paywallJob?.cancel()
        paywallJob = null

        // With a free-trial offer available, the trial text replaces the no-trial text.
        if (BillingUtil.hasAnyFreeTrialOption()) {
            binding.paywallBottomSheet.noTrialText.visibility = View.GONE
            binding.paywallBottomSheet.freeTrialText.visibility = View.VISIBLE
        }

        // Log analytics data about it being shown
        FirebaseUtil.logViewedUnlockPaywall(
                FirebaseUtil.AppSectionParam.TEXTBOOK,
                textbooksViewModel.loadedQuestion?.questionMetadata?.firstOrNull()?.book?.curriculum?.firstOrNull()?.subject?.title,
                textbooksViewModel.loadedQuestion?.questionMetadata?.firstOrNull()?.book?.id
        )

        // Clicks are wrapped in SingleDelayedClickListener, so a quick double tap does not start
        // two ad views or two dialogs.
        binding.paywallBottomSheet.useUnlockButton.setOnClickListener(SingleDelayedClickListener {
            useUnlockAdVideo()
        })
        binding.paywallBottomSheet.subscribeButton.setOnClickListener(SingleDelayedClickListener {
            // Handle showing the subscription offerings DialogFragment
            launchSubscriptionDialog(true)
        })

        // Disable the unlock button until we fetch the ad to use
        binding.paywallBottomSheet.useUnlockButton.isEnabled = false
        // The unlock button stays disabled and the lock overlay stays visible until a rewarded ad
        // has loaded.
        binding.paywallBottomSheet.videoLockOverlay.visibility = View.VISIBLE
        MobileAdsUtil.loadRewardedAd("YOUR_REWARDED_AD_UNIT_ID", requireContext(), object : OnAdEventListener {
            override fun onAdLoaded() {
                // Ad callbacks can arrive after the view is destroyed, so they return early when
                // _binding is null.
                if (_binding == null) return

                // Loaded and ready for use
                binding.paywallBottomSheet.useUnlockButton.isEnabled = true
                binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
            }

            override fun onAdFailedToLoad() {
                if (_binding == null) return

                // Not loaded so only the subscription flow remains
                binding.paywallBottomSheet.useUnlockButton.isEnabled = false
                binding.paywallBottomSheet.videoLockOverlay.visibility = View.VISIBLE
            }
        })

        // Setting this to true will have listeners show the bottom sheet
        setPaywallVisible(true)
    }

    /**
     * Closes the sheet and restores the nav bar through setPaywallVisible.
     */
    private fun dismissPaywallBSD() {
        setPaywallVisible(false)
    }

    /**
     * showRewardedVideo returns false when no ad is ready; in that case the unlock is consumed
     * anyway, marked as a freebie.
     */
    private fun useUnlockAdVideo() {
        // If the ad was not ready, call the consume mutation anyway so the user can still unlock the video
        if (!MobileAdsUtil.showRewardedVideo(
                "YOUR_REWARDED_AD_UNIT_ID",
                requireActivity(),
                object : OnAdEventListener {
                    override fun onUserEarnedReward() {
                        // User viewed a rewarded ad all the way through
                        attemptProcessConsume()
                    }

                    // When the ad callback asks for it, the subscription dialog opens without the
                    // paywall action-sheet origin.
                    override fun onAdDismissed(launchSubDialog: Boolean) {
                        if (launchSubDialog) {
                            launchSubscriptionDialog(false)
                        }
                    }
                }
        )) {
            Log.e("QuestionFragment", "Ad was not ready when attempting to view it!")
            attemptProcessConsume(true)
        }
    }

    /**
     * A consume mutation still in flight is cancelled first, so only the latest attempt updates
     * the UI. Each attempt consumes one unlock.
     */
    private fun attemptProcessConsume(freebie: Boolean = false) {
        if (processConsumeMutation != null && !processConsumeMutation!!.isCancelled) {
            processConsumeMutation?.cancel()
            processConsumeMutation = null
        }

        processConsumeMutation = lifecycleScope.launch {
            processConsume(1, freebie)
        }
    }

    /**
     * Any failure (an exception leaving response null, GraphQL errors, or a status other than
     * SUCCESS) gives a retry snackbar when unlocksPaywallEnabled is set, or leaves the screen
     * otherwise. Either way a fresh rewarded ad is requested at the end.
     */
    private suspend fun processConsume(consumeAmount: Int, freebie: Boolean = false) {
        val response = try {
            textbooksViewModel.consumeUnlock(
                    UserStore.getUser()!!.id,
                    textbooksViewModel.loadedQuestion?.id?.toInt()
            )
        } catch (e: ApolloException) {
            // Handle any errors thrown by the query being attempted
            Log.e("QuestionFragment", "Failure", e)
            null
        }

        // We need to check if the coroutine is still active before updating UI concerns
        if (processConsumeMutation?.isCancelled == true) return

        // Handle any errors received from the GraphQL endpoint
        var failed = response == null || response.hasErrors()
        // For example, an error-free response whose consumeUnlock status is not SUCCESS still
        // counts as failed.
        if (!failed) {
            val data = response!!.data as ConsumeUnlockMutation.Data?
            if (data?.consumeUnlock?.status != Status.SUCCESS) {
                failed = true
            }
        }

        if (failed) {
            // The backend's message is logged when the response carries one.
            Log.e("QuestionFragment", "Failure consuming unlock: ${(response?.data as ConsumeUnlockMutation.Data?)?.consumeUnlock?.message}")
        }

        if (!failed) {
            // Remove the point amount from the user
            mainViewModel.subtractUnlockPoints(consumeAmount)

            // Update the UI to display content
            videoUnlocked = true
            // initializePlayer returns early while isContentAccessible() is false, so it is called
            // again here after videoUnlocked changes.
            initializePlayer()
            allowClickInteraction = true

            // Log the unlock usage with analytics
            FirebaseUtil.logUnlockUsed(FirebaseUtil.AppSectionParam.TEXTBOOK)

            // Automatically close the bottom sheet for the user
            dismissPaywallBSD()
        } else {
            if (FirebaseUtil.unlocksPaywallEnabled) {
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again).show()
            } else {
                loadFailure()
            }
        }

        // Fetch an ad to display to the user
        MobileAdsUtil.loadRewardedAd("YOUR_REWARDED_AD_UNIT_ID", requireContext())
    }

    /**
     * Opens only when no subscription dialog is visible. It cancels any pending paywall job and
     * closes the sheet so the two never show together. The origin tag is PAYWALL_ACTION_SHEET only
     * when the sheet's subscribe button opened it.
     */
    private fun launchSubscriptionDialog(launchedFromActionPaywall: Boolean) {
        if (subscriptionInfoDialog == null || !subscriptionInfoDialog!!.isVisible) {
            paywallJob?.cancel()
            paywallJob = null

            subscriptionInfoDialog = SubscriptionInfoDialog.display(
                    parentFragmentManager,
                    FirebaseUtil.AppSectionParam.TEXTBOOK,
                    textbooksViewModel.loadedQuestion?.questionMetadata?.firstOrNull()?.book?.curriculum?.firstOrNull()?.subject?.title,
                    textbooksViewModel.loadedQuestion?.questionMetadata?.firstOrNull()?.book?.id,
                    if (launchedFromActionPaywall) FirebaseUtil.PaywallLaunchOrigin.PAYWALL_ACTION_SHEET else null
            )
            subscriptionInfoDialog?.let {
                // The dismiss listener decides whether the user stays on the question once the
                // dialog closes.
                it.onDismissListener = DialogInterface.OnDismissListener(::onSubDialogDismiss)
            }

            dismissPaywallBSD()
        }
    }

    private fun onSubDialogDismiss(dialog: DialogInterface) {
        // The dialog can outlive the fragment, so nothing runs when the fragment is no longer
        // added.
        if (!isAdded) return

        allowClickInteraction = true
        mainViewModel.setNavBarVisibility(View.VISIBLE)
        mainViewModel.setNavBarClickable(true)

        // If access is still missing after the dialog closes, for example because no purchase was
        // made, the screen is left through a back press. Otherwise the player is built.
        if (!isContentAccessible()) {
            requireActivity().onBackPressed()
        } else {
            // Initialize the media controls
            initializePlayer()
        }
    }

    /**
     * Without a valid purchase token nothing is refreshed. A null refresh result keeps the stored
     * subscription data; new data is saved and pushed to the activity view model.
     */
    private suspend fun fetchSubData() {
        val purchaseToken = BillingUtil.getMostRecentValidPurchaseToken() ?: return

        val newData = mainViewModel.subRefresh(purchaseToken, requireContext().packageName)
        if (newData != null) {
            UserStore.setSubData(requireContext(), newData)

            mainViewModel.setSubscriptionData(UserStore.getSubData())
        }
    }

    private suspend fun fetchQuestionUnlockStatus() {
        if (UserStore.getUser() != null) {
            val response = textbooksViewModel.queryVideoIsUnlocked(
                    UserStore.getUser()!!.id,
                    textbooksViewModel.loadedQuestion?.id?.toInt()
            )

            // Only a true response unlocks the video. false or null leaves videoUnlocked false.
            videoUnlocked = response == true
        }
    }

    /**
     * Returns true to keep the countdown loop running. Starting at 5, calls show 5, 4, 3, 2 and 1
     * one second apart; the sixth call, about five seconds in, finds 0 and advances. A cancelled
     * timer or a destroyed view returns false at once.
     */
    private fun updateCountdownText(): Boolean {
        if (_binding != null && timerJob?.isCancelled != true) {
            // Show Next in on the exo player controls
            if (timerValue > 0) {
                val nextText = binding.questionVideo.findViewById<TextView>(R.id.exo_watch_next)
                val watchNextCount = getString(R.string.general_exo_watch_next, timerValue)
                nextText.text = HtmlCompat.fromHtml(watchNextCount, HtmlCompat.FROM_HTML_MODE_LEGACY)

                // Continue the timed loop from coroutine
                timerValue -= 1
                return true
            } else {
                // We've hit the end of the delay - time to switch current video
                advanceToNextQuestion(false)
            }
        }

        return false
    }

    /**
     * Needs contentLoaded, and handlingPiPNavigation is set but not cleared here, so only the
     * first of several quick triggers navigates. The next question's slug is asserted non-null.
     */
    private fun advanceToNextQuestion(nextTapped: Boolean) {
        // Prevent multiple calls from happening when jumping between controls and error handling paths
        if (handlingPiPNavigation || !contentLoaded) return
        handlingPiPNavigation = true

        timerJob?.cancel()
        timerJob = null

        FirebaseUtil.logAutoPlayedNextVideo(FirebaseUtil.AppSectionParam.TEXTBOOK, nextTapped)

        // If we are in locked landscape mode we need to unlock before navigating
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Recorded so the destination can keep landscape and onDestroyView leaves the
            // orientation unlocked.
            landscapeExit = true
        }

        val action = QuestionFragmentDirections.actionNavigationQuestionToNavigationQuestion(
                textbooksViewModel.neighboringQuestions?.nextQuestion?.slug!!, landscapeExit, true
        )

        // Clear any downloaded data for guarantee re-fetch on nested fragment
        textbooksViewModel.clearQuestionData()

        findNavController().navigate(action)
    }

    /**
     * Portrait gives the video container its default height from resources and shows the back
     * button. Landscape fills the screen, hides and disables the back button and removes the nav
     * bar. The nav bar comes back in portrait only when no paywall is showing.
     */
    private fun updateOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Give the video container its default height in portrait
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.height = resources.getDimensionPixelSize(R.dimen.question_video_height_default)
            binding.videoContainer.layoutParams = params

            // Show features that should be visible
            backButton.visibility = View.VISIBLE
            backButton.isClickable = true
            backButton.isFocusable = true
            fullscreenButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fullscreen_black_24dp))
            // Reset nav bar if user didn't launch pay wall
            if (!paywallVisible) {
                mainViewModel.setNavBarVisibility(View.VISIBLE)
                mainViewModel.setNavBarClickable(true)
            }
        } else {
            // Set the video container to fill up the whole screen in landscape
            binding.videoContainer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Hide features that shouldn't be visible
            backButton.visibility = View.INVISIBLE
            backButton.isClickable = false
            backButton.isFocusable = false
            fullscreenButton.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fullscreen_exit_black_24dp))
            // Remove nav bar
            mainViewModel.setNavBarVisibility(View.GONE)
            mainViewModel.setNavBarClickable(false)
        }
    }

    private fun startAutoPlayFlow() {
        // Returns when the autoplay views were never wired, which setupNeighboringQuestionUI does
        // only when a next question exists.
        if (controlsContainer == null || autoPlayContainer == null) return

        controlsContainer?.visibility = View.GONE
        autoPlayContainer?.visibility = View.VISIBLE

        // The countdown runs in lifecycleScope and is tracked in timerJob so the cancel button,
        // back handling and onDestroyView can stop it.
        timerValue = 5
        timerJob = lifecycleScope.launch {
            // Tick the countdown once a second until it hands off to the next question
            while (updateCountdownText()) {
                delay(1000L)
            }
        }
    }

    private fun handlePiPSettings(enable: Boolean) {
        // PictureInPictureParams exists only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            requireActivity().setPictureInPictureParams(getPictureInPictureParams(enable))
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun getPictureInPictureParams(enable: Boolean): PictureInPictureParams {
        // There are three outcomes: playing with a live view gives actions, aspect ratio and a
        // source rect hint; playing without a view gives bare params; not playing, or enable
        // false, gives actions only. The last two turn auto-enter off on API 31+, so pausing stops
        // the activity from shrinking on its own.
        val params = if (enable && player?.isPlaying == true) {
            // Describe the visible video area so the mini-player shows correctly
            if (_binding != null) {
                val sourceRectHint = Rect()
                // The hint is the container's visible on-screen rectangle, which the system uses
                // to animate the video into the mini-player.
                binding.videoContainer.getGlobalVisibleRect(sourceRectHint)
                val builder = PictureInPictureParams.Builder()
                        .setActions(piPActionsList)
                        .setAspectRatio(pipAspectRatio)
                        .setSourceRectHint(sourceRectHint)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12 and later support seamless animated transitions into the mini-player
                    builder.setAutoEnterEnabled(true)
                    builder.setSeamlessResizeEnabled(true)
                }
                builder.build()
            } else {
                PictureInPictureParams.Builder().apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        setAutoEnterEnabled(false)
                    }
                }.build()
            }
        } else {
            // Don't auto-enter the mini-player
            PictureInPictureParams.Builder().apply {
                setActions(piPActionsList)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setAutoEnterEnabled(false)
                }
            }.build()
        }

        return params
    }

    /**
     * Navigation argument keys for this screen; QUESTION_SLUG_ARGUMENT is public so callers can
     * build the argument bundle.
     */
    companion object {
        const val QUESTION_SLUG_ARGUMENT = "question_slug"
        private const val AUTO_PLAY_ARGUMENT = "auto_play"
        private const val LANDSCAPE_ORIENTATION_ARGUMENT = "landscape_orientation"
    }

}
