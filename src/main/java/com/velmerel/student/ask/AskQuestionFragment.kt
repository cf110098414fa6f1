/*
 * Shows one asked question together with its answer video, and gates that video behind a paywall
 * when the content is not accessible. onViewCreated starts launchInitialSearches, which fetches
 * the question and the subscription in parallel, optionally checks the unlock status, and then
 * calls setupUI or loadFailure. setupUI fills the views, builds the video address from the answer
 * type and starts ExoPlayer, or opens the paywall bottom sheet. The paywall offers a rewarded-ad
 * unlock (processConsume) or the subscription dialog. Lifecycle callbacks create and release the
 * player, while orientation and picture-in-picture changes rearrange the layout and nav bar.
 * askViewModel.loadedQuestion, allowClickInteraction, player and paywallVisible are shared by all
 * of these paths.
 */
package com.velmerel.student.ask

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import coil.load
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.ask.data.AskQuestion
import com.velmerel.student.ask.data.PracticalAnswer
import com.velmerel.student.ask.data.QaAnswer
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentAskQuestionBinding
import com.velmerel.student.general.SubscriptionInfoDialog
import com.velmerel.student.type.Status
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.FirebaseUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.OnAdEventListener
import com.velmerel.student.util.PictureInPictureUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AskQuestionFragment : PiPProviderFragment() {

    /**
     * Scoped to the activity, so the nav bar state, unlock points and subscription data set here
     * are seen outside this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the ask_graph navigation graph, so loadedQuestion, bestAnswer and videoPlayed
     * outlive this view and are shared by the destinations of that graph until the graph is
     * popped.
     */
    private val askViewModel: AskViewModel by hiltNavGraphViewModels(R.id.ask_graph)

    /**
     * Parent job of launchQuestionScope; the initial fetches run as its children on the main
     * dispatcher, apart from lifecycleScope.
     */
    private var launchQuestionJob: CompletableJob = Job()
    /**
     * Only the questionFetch child of this scope is cancelled in onDestroyView; the async fetches
     * in launchInitialSearches are launched directly into this scope.
     */
    private var launchQuestionScope = CoroutineScope(Dispatchers.Main + launchQuestionJob)

    /**
     * Null until onViewCreated reads the "deep_link" argument, and stays null if there are no
     * arguments.
     */
    private var fromDeepLink: Boolean? = null

    private var _binding: FragmentAskQuestionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !!.
     */
    private val binding get() = _binding!!

    /**
     * Saved by updateOrientation when switching to landscape and put back on return to portrait;
     * while it is null the portrait branch leaves the layout params untouched.
     */
    private var portraitLayoutParams: ViewGroup.LayoutParams? = null

    /**
     * The player view's own fullscreen control, looked up in onCreateView; setupUI hides it when
     * there is no video.
     */
    private lateinit var fullscreenButton: ImageView

    /**
     * Holds the coroutine that waits for RESUMED before showing the paywall;
     * launchPaywallBottomSheetDialog and launchSubscriptionDialog cancel it.
     */
    private var paywallJob: Job? = null
    private var questionFetch: Job? = null
    private var likeMutation: Job? = null
    private var unlikeMutation: Job? = null
    private var processConsumeMutation: Job? = null

    /**
     * Kept so that launchSubscriptionDialog does not stack a second dialog while one is visible.
     */
    private var subscriptionInfoDialog: SubscriptionInfoDialog? = null

    /**
     * The setter keeps the nav bar and the paywall container in step with the flag.
     */
    private var paywallVisible = false
        set(value) {
            // Without a view only the flag is stored, and the nav bar and container are not
            // touched.
            if (_binding == null) {
                field = value
                return
            }
            if (value) {
                // While the paywall shows, the nav bar is hidden and disabled, so leaving goes
                // through handleOnBackPressed, which closes the paywall first.
                mainViewModel.setNavBarClickable(false)
                mainViewModel.setNavBarVisibility(View.GONE)
                binding.bottomSheetContainer.visibility = View.VISIBLE
            } else {
                mainViewModel.setNavBarClickable(true)
                mainViewModel.setNavBarVisibility(View.VISIBLE)
                binding.bottomSheetContainer.visibility = View.GONE
            }
            field = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAskQuestionBinding.inflate(inflater, container, false)
        // Clicks are dropped while allowClickInteraction is false, which is the case while locked
        // content is behind the paywall.
        binding.backButton.setOnClickListener(SingleDelayedClickListener {
            if (allowClickInteraction) {
                requireActivity().onBackPressed()
            }
        })
        (binding.questionVideo.findViewById<View>(R.id.exo_back_button) as ImageView).visibility = View.GONE
        fullscreenButton = binding.questionVideo.findViewById(com.google.android.exoplayer2.ui.R.id.exo_fullscreen)
        fullscreenButton.setOnClickListener(SingleDelayedClickListener {
            if (allowClickInteraction) {
                Log.d(TAG, "Clicked fullscreen button")
                // The toggle depends on the current orientation: portrait goes fullscreen and
                // landscape shrinks back; any other orientation value does nothing.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    goFullScreen()
                } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    shrinkToPortraitMode()
                }
            }
        })
        // Lets the sensor rotate the screen while this fragment is shown; onDestroyView switches
        // back to NOSENSOR.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
        (binding.questionVideo.findViewById<View>(R.id.prev_video_button) as TextView).visibility = View.GONE
        (binding.questionVideo.findViewById<View>(R.id.next_video_button) as TextView).visibility = View.GONE
        // First value from the current access state; launchInitialSearches recomputes it once the
        // subscription and unlock status are refreshed.
        allowClickInteraction = isContentAccessible
        return binding.root
    }

    /**
     * Cases in order: an open paywall is closed and the question data cleared (true); with clicks
     * allowed, landscape shrinks to portrait (false); in portrait, a playing video on a device
     * with picture-in-picture enters PiP (false); otherwise the data is cleared (true); with
     * clicks blocked, false. True is returned exactly when the question data was cleared.
     */
    override fun handleOnBackPressed(): Boolean {
        return if (paywallVisible) {
            paywallVisible = false
            askViewModel.clearQuestionData()
            true
        } else if (allowClickInteraction) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                shrinkToPortraitMode()
                false
            } else {
                if (SDK_INT >= Build.VERSION_CODES.O &&
                    requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
                    shouldEnterPictureInPictureMode()) {
                    // Entering PiP replaces leaving the screen, so the question data is kept for
                    // the PiP window.
                    requireActivity().enterPictureInPictureMode(getPictureInPictureParams(true))
                    return false
                }
                askViewModel.clearQuestionData()
                true
            }
        } else {
            false
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Applies the layout for the new orientation whenever the device rotates.
        updateOrientation(newConfig.orientation)
    }

    /**
     * PiP is only offered while the video is actually playing; with no player the answer is false.
     */
    override fun shouldEnterPictureInPictureMode(): Boolean =
        player?.isPlaying ?: false

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (_binding != null) {
            // The controller is hidden inside the PiP window; the remote actions in the receiver
            // below stand in for it.
            binding.questionVideo.useController = !isInPictureInPictureMode
        }

        FirebaseUtil.logPIPModeState(isInPictureInPictureMode)

        if (!isInPictureInPictureMode) {
            // Leaving PiP turns off the PiP params and the broadcast receiver, then forces the
            // portrait layout.
            handlePiPSettings(false)
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered, for example if PiP was never entered.
                requireActivity().unregisterReceiver(pipBroadcastReceiver)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered
            }
            shrinkToPortraitMode()
            updateOrientation(Configuration.ORIENTATION_PORTRAIT)
        } else {
            // The receiver is registered only while in PiP, for the "video_control" action sent by
            // the PiP actions.
            requireActivity().registerReceiver(pipBroadcastReceiver, IntentFilter("video_control"))
            // Playback is resumed when entering PiP.
            player?.play()
        }
    }

    // Handles the control actions sent while in picture-in-picture mode
    private val pipBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Guards against a null intent or a foreign action reaching onReceive.
            if (intent == null || intent.action != "video_control") return

            // 2 toggles play/pause, 3 seeks forward, 4 seeks back
            when (intent.getIntExtra("control_type", 0)) {
                // A missing "control_type" extra defaults to 0, which matches no branch and is
                // ignored.
                2 -> if (player?.isPlaying == true) {
                    player?.pause()
                } else {
                    // prepare() is called before play() so that an idle player loads its media
                    // again before it resumes.
                    player?.prepare()
                    player?.play()
                }
                3 -> player?.seekForward()
                4 -> player?.seekBack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The slug decides which question is fetched; it is read from the navigation arguments.
        val questionSlug = arguments?.getString(QUESTION_SLUG_ARGUMENT)
        fromDeepLink = arguments?.getBoolean("deep_link")
        // When opened from a deep link, the pending deep-link handler is cleared so the link is
        // not handled again.
        if (fromDeepLink == true) {
            mainViewModel.setDeepLinkHandler(null)
        }
        // The nav bar stays disabled until loading ends: setupUI re-enables it unless the paywall
        // opens, and loadFailure re-enables it before popping.
        mainViewModel.setNavBarClickable(false)
        // The job is stored so that onDestroyView can cancel the load if the view goes away first.
        questionFetch = launchQuestionScope.launch {
            launchInitialSearches(questionSlug)
        }
    }

    public override fun onStart() {
        super.onStart()
        // On API 24 and above the player lives from onStart to onStop, because the activity can be
        // visible but paused in multi-window mode.
        if (Util.SDK_INT > 23) {
            initializePlayer()
        }
    }

    public override fun onResume() {
        super.onResume()
        // On API 23 and below the player is created in onResume; on newer APIs this also rebuilds
        // the player if onStart left none.
        if ((Util.SDK_INT <= 23 || player == null)) {
            initializePlayer()
        }
    }

    public override fun onPause() {
        super.onPause()
        // In PiP the activity is paused but still visible, so playback must continue.
        if (PictureInPictureUtil.isInPictureInPictureMode(requireActivity())) return
        player?.pause()
        if (Util.SDK_INT <= 23) {
            // On older APIs onStop may not be reached reliably, so the player is released here,
            // matching its creation in onResume.
            releasePlayer()
        }
    }

    public override fun onStop() {
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
        super.onStop()
    }

    /**
     * Cancels the coroutines started from the view, stops the sensor and drops the binding. The
     * like, unlike and consume coroutines run in lifecycleScope, which outlives the view, so they
     * would otherwise touch a null binding later.
     */
    override fun onDestroyView() {
        // Drops any review flow prepared in onIsPlayingChanged.
        AppReviewUtil.cancelReviewFlow()
        if (questionFetch?.run { !isCancelled } == true) {
            questionFetch?.cancel()
            questionFetch = null
        }
        if (likeMutation?.run { !isCancelled } == true) {
            likeMutation?.cancel()
            likeMutation = null
        }
        if (unlikeMutation?.run { !isCancelled } == true) {
            unlikeMutation?.cancel()
            unlikeMutation = null
        }
        if (processConsumeMutation?.run { !isCancelled } == true) {
            processConsumeMutation?.cancel()
            processConsumeMutation = null
        }
        sensorEvent?.disable()
        sensorEvent = null
        // Cleared before super so that any later binding access fails fast instead of touching a
        // dead view.
        _binding = null
        // Locks rotation again for whatever screen follows.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_NOSENSOR
        try {
            requireActivity().unregisterReceiver(pipBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            // The receiver was not registered
        }
        super.onDestroyView()
    }

    /**
     * Builds a fresh player that resumes from the saved window, position and playWhenReady. It
     * returns early while the content is not accessible, so locked videos never get a player.
     */
    private fun initializePlayer() {
        if (!isContentAccessible) return
        // Releasing first guarantees that only one player and one media session exist, and it also
        // saves the position of the old player.
        releasePlayer()

        val trackSelector = DefaultTrackSelector(requireContext()).apply {
            // Limits track selection to standard-definition video sizes.
            setParameters(buildUponParameters().setMaxVideoSizeSd())
        }
        val exoPlayer = ExoPlayer.Builder(requireContext())
            .setTrackSelector(trackSelector)
            .build()

        binding.questionVideo.player = exoPlayer

        // videoUri is only set in setupUI, so a player built in onStart before the data arrives
        // has no media; setupUI calls this method again after setting the URI.
        if (videoUri != null) {
            exoPlayer.setMediaItem(MediaItem.fromUri(videoUri!!))
        }

        exoPlayer.playWhenReady = playWhenReady
        exoPlayer.seekTo(currentWindow, playbackPosition)
        exoPlayer.addListener(playbackStateListener)
        exoPlayer.prepare()

        player = exoPlayer

        // A player rebuilt while in PiP keeps its controller hidden, matching
        // onPictureInPictureModeChanged.
        binding.questionVideo.useController = !PictureInPictureUtil.isInPictureInPictureMode(requireActivity())
        // The media session, driven by MediaSessionConnector, exposes the player to media buttons
        // and system playback controls.
        mediaSession = MediaSessionCompat(requireContext(), "AskQuestionFragment")
        mediaSession?.setMediaButtonReceiver(null)
        mediaSession?.setQueue(null)
        mediaSession?.setCallback(null)
        mediaSessionConnector = MediaSessionConnector(mediaSession!!)
        mediaSessionConnector?.setPlayer(player)
        // Lets the connector dispatch actions even when they are not advertised to the session.
        mediaSessionConnector?.setDispatchUnsupportedActionsEnabled(true)
        mediaSession?.isActive = true
    }

    /**
     * Releases the session and the player, and saves the window index and position for the next
     * initializePlayer. With no player only the session is cleared.
     */
    private fun releasePlayer() {
        mediaSessionConnector = null
        mediaSession?.isActive = false
        mediaSession?.release()
        mediaSession = null
        player?.apply {
            // These values are read back by initializePlayer.seekTo, so a rotation or stop resumes
            // at the same point.
            playbackPosition = currentPosition
            currentWindow = currentWindowIndex
            playWhenReady = this.playWhenReady
            removeListener(playbackStateListener)
            release()
        }
        player = null
    }

    /**
     * Logs state changes, ties the store review flow to the first playback and its end, and keeps
     * PiP params and keepScreenOn in step with playback.
     */
    private val playbackStateListener: Player.Listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val stateString: String = when (playbackState) {
                Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                Player.STATE_READY -> "ExoPlayer.STATE_READY     -"
                Player.STATE_ENDED -> {
                    // The review flow is launched at the end of the video only if the video was
                    // played; videoPlayed lives in the nav-graph view model, so it survives
                    // rebuilding the player.
                    if (askViewModel.videoPlayed) {
                        AppReviewUtil.launchReviewFlow(requireActivity())
                    }
                    "ExoPlayer.STATE_ENDED     -"
                }
                else -> "UNKNOWN_STATE             -"
            }
            Log.d(TAG, "Changed state to $stateString")
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                // Runs once per view model: the first playback logs the event and prepares the
                // review flow that STATE_ENDED launches.
                if (!askViewModel.videoPlayed) {
                    askViewModel.videoPlayed = true
                    FirebaseUtil.logPlayedVideoSolution(
                        FirebaseUtil.AppSectionParam.ASK,
                        askViewModel.loadedQuestion?.id!!
                    )
                    AppReviewUtil.requestReviewFlow()
                }
                // Auto-enter PiP is armed only while playing, so pausing also disarms it.
                handlePiPSettings(true)
            } else {
                handlePiPSettings(false)
            }
            // The screen stays on only while the video is actually playing.
            binding.questionVideo.keepScreenOn = isPlaying
        }
    }

    /**
     * On any load failure the nav bar is re-enabled, the screen is popped and a general error is
     * shown; deep-link and normal entry behave the same.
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
     * Question and subscription requests run concurrently, and awaitAll waits for both before
     * anything reads their results.
     */
    private suspend fun launchInitialSearches(questionSlug: String?) {
        listOf(
            launchQuestionScope.async { fetchQuestionData(questionSlug) },
            launchQuestionScope.async { fetchSubData() }
        ).awaitAll()
        // The unlock status is only queried when the unlock system is enabled, there is no active
        // subscription and a user is signed in; subscribers skip it.
        if (FirebaseUtil.unlockSystemEnabled && UserStore.subData?.isActive != true) {
            UserStore.user?.id?.let {
                withContext(launchQuestionScope.coroutineContext) {
                    fetchQuestionUnlockStatus()
                }
            }
        }
        // Recomputed only after the subscription and unlock status are refreshed, so click gating
        // reflects the fresh data.
        allowClickInteraction = isContentAccessible
        // The UI is built only when the question loaded and a user id exists; either missing leads
        // to loadFailure.
        if (askViewModel.loadedQuestion != null) {
            if (UserStore.user?.id != null) {
                setupUI()
            } else {
                loadFailure()
            }
        } else {
            loadFailure()
        }
    }

    /**
     * Sets loadedQuestion only for a response without errors. Apollo failures are logged and
     * swallowed, leaving loadedQuestion as it was, which launchInitialSearches then checks.
     */
    private suspend fun fetchQuestionData(questionSlug: String?) {
        try {
            val response = askViewModel.queryAskQuestionDetail(questionSlug!!)
            if (!response.hasErrors()) {
                val data = response.data
                askViewModel.loadedQuestion = AskQuestion(data?.askQuestionDetailBySlug)
            }
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
        }
    }

    /**
     * Fills every view from loadedQuestion and bestAnswer. It then starts the player, logs the
     * answer state and either opens the paywall or re-enables the nav bar. It expects
     * loadedQuestion to be non-null, as launchInitialSearches ensures.
     */
    private fun setupUI() {
        val questionEducatorSmallWidth = requireContext().resources.getInteger(R.integer.question_educator_small_width)
        val questionEducatorSmallHeight = requireContext().resources.getInteger(R.integer.question_educator_small_height)

        val student = askViewModel.loadedQuestion?.student
        binding.userName.text = FormatterUtil.formatNameCapitalize(student?.firstName, student?.lastName)
        // A missing or blank student picture falls back to the default account icon; the error
        // drawable covers failed loads.
        if (student != null && !student.profilePic.isNullOrBlank()) {
            binding.userImage.load(student.profilePic) {
                size(questionEducatorSmallWidth, questionEducatorSmallHeight)
                placeholder(R.drawable.question_educator_small_background)
                error(R.drawable.ic_account_circle_gray_40dp)
            }
        } else {
            binding.userImage.load(R.drawable.ic_account_circle_gray_40dp)
        }

        val createdAt = askViewModel.loadedQuestion?.createdAt
        if (createdAt != null) {
            // The timestamp carries six fractional digits in GMT. SimpleDateFormat reads the
            // fraction as a millisecond count, so the regex first trims it to three digits:
            // ".123456" becomes ".123", read as 123 ms rather than 123456 ms, which would be about
            // two minutes off.
            val source = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ", Locale.getDefault())
            source.timeZone = TimeZone.getTimeZone("GMT")

            var difference: CharSequence = ""
            try {
                val dateCreated: Date = source.parse(askViewModel.loadedQuestion?.createdAt!!.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))!!
                val todayTime = Calendar.getInstance().timeInMillis
                // Relative text with minute resolution, for example "5 minutes ago".
                difference = DateUtils.getRelativeTimeSpanString(
                    dateCreated.time,
                    todayTime,
                    DateUtils.MINUTE_IN_MILLIS
                )
            } catch (exception: ParseException) {
                Log.e(TAG, "Failed to parse create date.")
                // On a parse failure the separator is hidden and createTime is set to the empty
                // string.
                binding.ellipse.visibility = View.GONE
            }
            binding.createTime.text = difference
        }

        binding.subject.text = askViewModel.loadedQuestion?.course?.title

        // The attachment, image and its click handlers are only set up when the question has an
        // image.
        if (!askViewModel.loadedQuestion?.imageUrl.isNullOrEmpty()) {
            binding.attachment.visibility = View.VISIBLE
            binding.questionImageContainer.visibility = View.VISIBLE

            val enlargeWidth = requireContext().resources.getInteger(R.integer.ask_question_image_width)
            val enlargeHeight = requireContext().resources.getInteger(R.integer.ask_question_image_height)

            // The formatted address is passed through ServerAddress.of; the result is used both to
            // load the image and for the enlarge dialog.
            val url = ServerAddress.of(String.format(
                "https://cdn.studyapp.example/ask_images/%s", askViewModel.loadedQuestion?.imageUrl
            ))

            binding.questionImage.load(url) {
                size(enlargeWidth, enlargeHeight)
                listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) = Unit

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Log.d(TAG, "Error loading question image", result.throwable)
                        // This callback runs after the click listener below has been attached, so
                        // it turns clicking off again for a failed image.
                        binding.questionImage.isClickable = false
                        binding.questionImage.isFocusable = false
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) = Unit

                    override fun onCancel(request: ImageRequest) = Unit
                })
            }

            binding.questionImage.setOnClickListener {
                if (!allowClickInteraction) return@setOnClickListener
                Log.d(TAG, "Clicked the answer image.")
                AskQuestionImageDialog.display(parentFragmentManager, url)
            }

            binding.viewAnswerButton.setOnClickListener {
                if (!allowClickInteraction) return@setOnClickListener
                // Scrolls so the middle of the video container reaches the top: with top 800 and
                // height 400 the scroll goes to 1000. Playback then starts.
                binding.scrollContainer.smoothScrollTo(
                    0,
                    binding.videoContainer.top + binding.videoContainer.height / 2
                )
                player?.play()
            }
        }

        if (!askViewModel.loadedQuestion?.text.isNullOrBlank()) {
            // The prefix string is formatted with the question text and parsed as HTML, so markup
            // in the text is rendered.
            binding.questionText.text = HtmlCompat.fromHtml(
                getString(R.string.ask_question_prompt_prefix, askViewModel.loadedQuestion?.text),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            // Without question text, the view-answer button is hidden along with the text.
            binding.viewAnswerButton.visibility = View.GONE
            binding.questionText.visibility = View.GONE
        }

        // Setup the answer information
        val answer = askViewModel.bestAnswer
        binding.educatorName.text = FormatterUtil.formatNameCapitalize(
            answer.educator?.firstName, answer.educator?.lastName
        )
        if (answer.educator != null && !answer.educator?.profilePic.isNullOrBlank()) {
            binding.educatorImage.load(answer.educator?.profilePic) {
                size(questionEducatorSmallWidth, questionEducatorSmallHeight)
                placeholder(R.drawable.question_educator_small_background)
                error(R.drawable.ic_account_circle_gray_40dp)
            }
        } else {
            binding.educatorImage.load(R.drawable.ic_account_circle_gray_40dp)
        }

        // The video folder depends on the answer subtype; any other subtype leaves videoUri
        // unchanged, which with no earlier value shows the no-video message.
        if (answer is PracticalAnswer) {
            val url: String = ServerAddress.of(String.format("https://cdn.studyapp.example/encoded/%s.mp4", answer.videoUrl))
            videoUri = Uri.parse(url)
        } else if (answer is QaAnswer) {
            val url: String = ServerAddress.of(String.format("https://cdn.studyapp.example/ask_video/%s.mp4", answer.videoUrl))
            videoUri = Uri.parse(url)
        }
        // Rebuilds the player now that videoUri is known; any position saved earlier is restored.
        initializePlayer()

        if (videoUri == null) {
            // A timeout of 0 keeps the controller, and with it the no-video message, from hiding.
            binding.questionVideo.controllerShowTimeoutMs = 0
            (binding.questionVideo.findViewById<View>(R.id.no_video_message) as TextView).visibility =
                View.VISIBLE
            (binding.questionVideo.findViewById<View>(R.id.controls_layout) as LinearLayout).visibility =
                View.GONE
            fullscreenButton.visibility = View.GONE
        }

        binding.likeButton.setOnClickListener(::likeButtonOnClick)
        binding.unlikeButton.setOnClickListener(::unlikeButtonOnClick)

        binding.questionDataPlaceholder.root.visibility = View.GONE
        binding.questionDataContainer.visibility = View.VISIBLE
        binding.questionOptionsContainer.visibility = View.VISIBLE

        // The logged state takes the first match: accepted answers, then recommendations, then
        // unanswered.
        val state = if (!askViewModel.loadedQuestion?.acceptedAnswers.isNullOrEmpty()) {
            FirebaseUtil.AnswerState.ACCEPTED
        } else if (!askViewModel.loadedQuestion?.recommendations.isNullOrEmpty()) {
            FirebaseUtil.AnswerState.RECOMMENDED
        } else {
            FirebaseUtil.AnswerState.UNANSWERED
        }
        FirebaseUtil.logViewedSolution(FirebaseUtil.AppSectionParam.ASK, null, state)

        // Locked content opens the paywall and leaves the nav bar disabled; otherwise the nav bar
        // becomes usable.
        if (!isContentAccessible) {
            launchPaywall()
        } else {
            mainViewModel.setNavBarClickable(true)
        }
        // The loaded state is set in both branches, after all views are filled.
        setContentLoaded(true)
    }

    /**
     * Accepts the best answer captured at click time. Success logs the event and marks the like;
     * an Apollo exception or GraphQL errors show a retry snackbar.
     */
    private fun likeButtonOnClick(view: View) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the like button.")
        val bestAnswer = askViewModel.bestAnswer
        likeMutation = lifecycleScope.launch {
            val response = try {
                askViewModel.mutateAcceptAnswer(bestAnswer.id.toInt())
            } catch (e: ApolloException) {
                Log.e(TAG, "Failure", e)
                null
            }
            if (response != null && !response.hasErrors()) {
                FirebaseUtil.logAcceptedRecommendedAnswer(bestAnswer.id)
                updateLikedUI(true)
            } else {
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again).show()
            }
        }
    }

    /**
     * Mirrors likeButtonOnClick with the reject mutation, and on success marks the answer as
     * unliked.
     */
    private fun unlikeButtonOnClick(view: View) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the unlike button.")
        val bestAnswer = askViewModel.bestAnswer
        unlikeMutation = lifecycleScope.launch {
            val response = try {
                askViewModel.mutateRejectAnswer(bestAnswer.id.toInt())
            } catch (e: ApolloException) {
                Log.e(TAG, "Failure", e)
                null
            }
            if (response != null && !response.hasErrors()) {
                FirebaseUtil.logRejectedRecommendedAnswer(bestAnswer.id)
                updateLikedUI(false)
            } else {
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again).show()
            }
        }
    }

    /**
     * Both buttons start gray with outline icons. True fills the like icon in blue, and false
     * fills the unlike icon in red. null only resets the icons and leaves the liked state in the
     * view model alone.
     */
    private fun updateLikedUI(answerLiked: Boolean?) {
        var likeTint = ContextCompat.getColor(requireContext(), R.color.gray)
        var unlikeTint = likeTint
        when (answerLiked) {
            null -> {
                binding.likeButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_black_24dp)
                )
                binding.unlikeButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_black_24dp)
                )
            }
            true -> {
                askViewModel.setQuestionLiked(true)
                likeTint = ContextCompat.getColor(requireContext(), R.color.royal_blue_500)
                binding.likeButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_filled_black_24dp)
                )
                binding.unlikeButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_black_24dp)
                )
            }
            false -> {
                askViewModel.setQuestionLiked(false)
                unlikeTint = ContextCompat.getColor(requireContext(), R.color.orangey_red)
                binding.likeButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_black_24dp)
                )
                binding.unlikeButton.setImageDrawable(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_like_filled_black_24dp)
                )
            }
        }
        binding.likeButton.setColorFilter(likeTint, PorterDuff.Mode.SRC_IN)
        binding.unlikeButton.setColorFilter(unlikeTint, PorterDuff.Mode.SRC_IN)
    }

    /**
     * repeatOnLifecycle runs the block each time the fragment reaches RESUMED, so the paywall
     * never opens while the fragment is not resumed.
     */
    private fun launchPaywall() {
        paywallJob = lifecycleScope.launch {
            // launchPaywallBottomSheetDialog cancels paywallJob, which ends the repeat after the
            // first showing; this check skips a job that was already cancelled.
            if (paywallJob?.isCancelled == true) return@launch
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launchPaywallBottomSheetDialog()
            }
        }
    }

    /**
     * Prepares and shows the paywall sheet; a second call while it is visible does nothing.
     */
    fun launchPaywallBottomSheetDialog() {
        if (paywallVisible) return

        // Cancelling the waiting job stops repeatOnLifecycle from calling this again on later
        // resumes.
        paywallJob?.cancel()
        paywallJob = null

        // Show the free trial text if we have it
        if (BillingUtil.hasAnyFreeTrialOption()) {
            binding.paywallBottomSheet.noTrialText.visibility = View.GONE
            binding.paywallBottomSheet.freeTrialText.visibility = View.VISIBLE
        }

        FirebaseUtil.logViewedUnlockPaywall(
            FirebaseUtil.AppSectionParam.ASK,
            askViewModel.loadedQuestion?.course?.title
        )

        binding.paywallBottomSheet.useUnlockButton.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked the Use Unlock Button")
            useUnlockAdVideo()
        })

        binding.paywallBottomSheet.subscribeButton.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked the Subscribe Button")
            launchSubscriptionDialog(true)
        })

        // The unlock button stays disabled and the video stays covered while a rewarded ad loads.
        // Both load callbacks re-enable it, so the user can press it even when no ad loaded, and
        // useUnlockAdVideo then takes its fallback path.
        binding.paywallBottomSheet.useUnlockButton.isEnabled = false
        binding.paywallBottomSheet.videoLockOverlay.visibility = View.VISIBLE
        MobileAdsUtil.loadRewardedAd(
            AD_UNIT_REWARDED,
            requireContext(),
            object : OnAdEventListener {
                override fun onAdRewarded(rewardItem: RewardItem) {
                    // The callback can arrive after the fragment is detached, when its views can
                    // no longer be updated.
                    if (!isAdded) return
                    binding.paywallBottomSheet.useUnlockButton.isEnabled = true
                    binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
                }

                override fun onAdError(adError: AdError) {
                    if (!isAdded) return
                    binding.paywallBottomSheet.useUnlockButton.isEnabled = true
                    binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
                }
            }
        )

        // Set last, so the setter shows the container only after the sheet is configured.
        paywallVisible = true
    }

    /**
     * The paywallVisible setter hides the sheet and restores the nav bar.
     */
    private fun dismissPaywallBSD() {
        paywallVisible = false
    }

    /**
     * Shows the rewarded ad. Earning the reward consumes an unlock. Error code 57005 disables the
     * button and reloads the ad, so the user has to tap again. Any other ad error, or an ad that
     * was not ready, still calls attemptProcessConsume with freebie true.
     */
    private fun useUnlockAdVideo() {
        val success = MobileAdsUtil.showRewardedVideo(
            AD_UNIT_REWARDED,
            requireActivity(),
            object : OnAdEventListener {
                override fun onAdRewarded(rewardItem: RewardItem) {
                    Log.d(TAG, "User earned the reward amount of ${rewardItem.amount}.")
                    attemptProcessConsume()
                }

                override fun onAdError(adError: AdError) {
                    Log.e(
                        TAG, "Error with ad code: ${adError.code}, " +
                                "message: ${adError.message}."
                    )
                    if (adError.code == 57005) {
                        binding.paywallBottomSheet.useUnlockButton.isEnabled = false
                        binding.paywallBottomSheet.videoLockOverlay.visibility = View.VISIBLE
                        MobileAdsUtil.loadRewardedAd(
                            AD_UNIT_REWARDED,
                            requireContext(),
                            object : OnAdEventListener {
                                override fun onAdRewarded(rewardItem: RewardItem) {
                                    if (!isAdded) return
                                    binding.paywallBottomSheet.useUnlockButton.isEnabled = true
                                    binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
                                }

                                override fun onAdError(adError: AdError) {
                                    if (!isAdded) return
                                    binding.paywallBottomSheet.useUnlockButton.isEnabled = true
                                    binding.paywallBottomSheet.videoLockOverlay.visibility = View.GONE
                                }
                            }
                        )
                    } else {
                        attemptProcessConsume(true)
                    }
                }
            }
        )
        if (!success) {
            Log.e(TAG, "Ad was not ready when attempting to view it!")
            attemptProcessConsume(true)
        }
    }

    /**
     * Cancels any consume still in flight before launching a new one, so only the most recent
     * attempt runs to the end.
     */
    private fun attemptProcessConsume(freebie: Boolean = false) {
        if (processConsumeMutation?.run { !isCancelled } == true) {
            processConsumeMutation?.cancel()
            processConsumeMutation = null
        }
        processConsumeMutation = lifecycleScope.launch {
            processConsume(1, freebie)
        }
    }

    /**
     * Consumes one unlock for this question. Success requires no errors and a SUCCESS status;
     * anything else logs the server message and counts as a failure.
     */
    private suspend fun processConsume(consumeAmount: Int, freebie: Boolean = false) {
        val response = try {
            askViewModel.consumeUnlock(
                UserStore.user!!.id,
                null,
                askViewModel.loadedQuestion?.id?.toInt()
            )
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            null
        }
        // A consume cancelled during the network call stops here, without UI changes or an ad
        // preload.
        if (processConsumeMutation?.isCancelled == true) return

        val success = if (response != null && !response.hasErrors() &&
            response.data?.consumeUnlock?.status == Status.SUCCESS
        ) {
            true
        } else {
            Log.e(TAG, "Failure consuming unlock: ${response?.data?.consumeUnlock?.message}")
            false
        }

        if (success) {
            // The local unlock points are lowered by consumeAmount, 1 from attemptProcessConsume,
            // without waiting for a refetch.
            mainViewModel.subtractUnlockPoints(consumeAmount)

            setVideoUnlocked(true)
            // initializePlayer returns early unless isContentAccessible, so it runs after
            // setVideoUnlocked.
            initializePlayer()
            allowClickInteraction = true
            FirebaseUtil.logUnlockUsed(FirebaseUtil.AppSectionParam.ASK)
            dismissPaywallBSD()
        } else {
            // When the unlocks paywall is disabled, a failed consume leaves the screen; otherwise
            // the paywall stays up with a retry message.
            if (!FirebaseUtil.unlocksPaywallEnabled) {
                loadFailure()
            } else {
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again).show()
            }
        }
        // Preloads the next rewarded ad after every finished attempt, successful or not.
        MobileAdsUtil.loadRewardedAd(AD_UNIT_REWARDED, requireContext())
    }

    /**
     * Opens the subscription dialog at most once at a time, tagging the paywall origin when
     * launched from the paywall. It cancels the pending paywall launch and hides the sheet.
     */
    fun launchSubscriptionDialog(launchedFromActionPaywall: Boolean) {
        if (subscriptionInfoDialog?.isVisible == true) return

        paywallJob?.cancel()
        paywallJob = null

        val dialog = SubscriptionInfoDialog.display(
            parentFragmentManager,
            FirebaseUtil.AppSectionParam.ASK,
            askViewModel.loadedQuestion?.course?.title,
            null,
            if (launchedFromActionPaywall) {
                FirebaseUtil.PaywallLaunchOrigin.PAYWALL_ACTION_SHEET
            } else {
                null
            }
        )
        // display may return null, in which case no dismiss handling is attached.
        dialog?.setOnDismissListener(::onSubDialogDismiss)
        subscriptionInfoDialog = dialog
        dismissPaywallBSD()
    }

    /**
     * Restores the nav bar and clicks. If the content is still not accessible after the dialog,
     * the screen is left through a back press; otherwise the player is built.
     */
    private fun onSubDialogDismiss(dialog: DialogInterface) {
        if (!isAdded) return
        allowClickInteraction = true
        mainViewModel.setNavBarVisibility(View.VISIBLE)
        mainViewModel.setNavBarClickable(true)
        if (!isContentAccessible) {
            requireActivity().onBackPressed()
        } else {
            initializePlayer()
        }
    }

    /**
     * Without a valid purchase token nothing is refreshed. A null refresh result keeps the
     * existing UserStore data; a non-null one is stored and published to mainViewModel.
     */
    private suspend fun fetchSubData() {
        val purchaseToken = BillingUtil.getMostRecentValidPurchaseToken() ?: return
        val subData = mainViewModel.subRefresh(
            purchaseToken, requireContext().packageName
        )
        if (subData != null) {
            UserStore.setSubData(requireContext(), subData)
            mainViewModel.setSubscriptionData(UserStore.subData)
        }
    }

    /**
     * Only an exact true from the query unlocks the video; false or null marks it locked.
     */
    suspend fun fetchQuestionUnlockStatus() {
        if (UserStore.user?.id != null) {
            val unlockStatus = askViewModel.queryVideoIsUnlocked(
                UserStore.user!!.id,
                null,
                askViewModel.loadedQuestion?.id?.toInt()
            )
            setVideoUnlocked(unlockStatus == true)
        }
    }

    /**
     * Portrait restores the saved video size, shows the detail sections and back button, and
     * brings back the nav bar unless the paywall is open. Landscape saves the portrait size,
     * stretches the video to fill the screen, hides the rest, and hides and disables the nav bar.
     */
    private fun updateOrientation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // PiP params are re-armed in portrait; getPictureInPictureParams still enables
            // auto-enter only while playing.
            handlePiPSettings(true)
            portraitLayoutParams?.run {
                binding.videoContainer.layoutParams = this
            }
            binding.questionDataContainer.visibility = View.VISIBLE
            binding.questionOptionsContainer.visibility = View.VISIBLE
            binding.backButton.visibility = View.VISIBLE
            binding.backButton.isClickable = true
            binding.backButton.isFocusable = true
            fullscreenButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_fullscreen_black_24dp
                )
            )
            if (!paywallVisible) {
                mainViewModel.setNavBarVisibility(View.VISIBLE)
                mainViewModel.setNavBarClickable(true)
            }
        } else {
            // Auto-enter PiP is turned off while fullscreen in landscape.
            handlePiPSettings(false)
            // Saved before being replaced, so that the portrait branch can put the same params
            // back.
            portraitLayoutParams = binding.videoContainer.layoutParams
            binding.videoContainer.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            binding.questionDataContainer.visibility = View.GONE
            binding.questionOptionsContainer.visibility = View.GONE
            binding.backButton.visibility = View.INVISIBLE
            binding.backButton.isClickable = false
            binding.backButton.isFocusable = false
            fullscreenButton.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.ic_fullscreen_exit_black_24dp
                )
            )
            mainViewModel.setNavBarVisibility(View.GONE)
            mainViewModel.setNavBarClickable(false)
        }
    }

    /**
     * PiP params exist only from Android O, and only on devices with the picture-in-picture
     * feature; otherwise the call does nothing.
     */
    private fun handlePiPSettings(enable: Boolean) {
        if (SDK_INT < Build.VERSION_CODES.O) return
        if (requireActivity().packageManager
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            requireActivity().setPictureInPictureParams(
                getPictureInPictureParams(enable)
            )
        }
    }

    /**
     * Three cases: playing with a view gives actions, aspect ratio, source bounds and, from
     * Android S, auto-enter with seamless resize. Playing without a view gives bare params with
     * auto-enter off. Disabled or not playing keeps the actions with auto-enter off.
     */
    override fun getPictureInPictureParams(enable: Boolean): PictureInPictureParams {
        val builder = if (enable && player?.isPlaying == true) {
            if (_binding != null) {
                val sourceRectHint = Rect()
                // The video container's on-screen bounds serve as the source rect hint for the PiP
                // transition.
                binding.videoContainer.getGlobalVisibleRect(sourceRectHint)
                PictureInPictureParams.Builder()
                    .setActions(getPiPActionsList())
                    .setAspectRatio(getPipAspectRatio())
                    .setSourceRectHint(sourceRectHint).also {
                        if (SDK_INT >= Build.VERSION_CODES.S) {
                            // From Android S the system enters PiP by itself when the user leaves
                            // the app while this is set.
                            it.setAutoEnterEnabled(true)
                            it.setSeamlessResizeEnabled(true)
                        }
                    }
            } else {
                PictureInPictureParams.Builder().also {
                    if (SDK_INT >= Build.VERSION_CODES.S) {
                        it.setAutoEnterEnabled(false)
                    }
                }
            }
        } else {
            PictureInPictureParams.Builder()
                .setActions(getPiPActionsList())
                .also {
                    if (SDK_INT >= Build.VERSION_CODES.S) {
                        it.setAutoEnterEnabled(false)
                    }
                }
        }
        return builder.build()
    }

    companion object {
        /**
         * Argument key for the question slug, read in onViewCreated.
         */
        const val QUESTION_SLUG_ARGUMENT = "question_slug"

        private const val TAG = "AskQuestionFragment"

        /**
         * Rewarded ad unit used for every load and show call on the paywall.
         */
        private const val AD_UNIT_REWARDED = "ca-app-pub-0000000000000000/0000000000"
    }
}
