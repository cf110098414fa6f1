/*
 * Runs one lesson screen on top of the shared video player base class. onViewCreated starts a
 * coroutine that loads the topic's lesson list and the lesson detail into the nav-graph-scoped
 * view model. setupUI then gives the lesson's CDN address to the player and fills the views. The
 * player listener turns the first play into a viewed record, and the end of playback into the
 * review prompt or the auto play countdown. The countdown, the cancel and play-now buttons, and
 * taps on the lesson list all lead to navigateToVideo, which clears the view model's video data
 * and opens a new instance of this screen for the chosen lesson.
 */
package com.velmerel.student.bootcamp

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import com.velmerel.student.CurriculumCourseTopicVideosQuery.CurriculumCourseTopicVideo
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentBootcampVideoBinding
import com.velmerel.student.general.ui.NoLastVertItemDecorator
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.PictureInPictureUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Plays one lesson of a bootcamp topic: the video with its transcript and speed sheets, the
 * educator, save and share, the topic's other lessons, and a countdown that plays the next lesson
 * when this one ends (after the app review prompt, when that is due).
 */
@AndroidEntryPoint
class BootcampVideoFragment : Hilt_BootcampVideoFragment() {

    /**
     * Scoped to the bootcamps graph, so the topic's video list from the playlist is shared.
     */
    private val bootcampViewModel: BootcampViewModel by hiltNavGraphViewModels(R.id.bootcamps_graph)

    /**
     * Set in onCreateView and set to null in onDestroyView. binding throws outside that span, so
     * callbacks that can outlive the view, such as posted runnables and coroutines, check _binding
     * first.
     */
    private var _binding: FragmentBootcampVideoBinding? = null
    private val binding get() = _binding!!

    /**
     * Parsed from the arguments in onViewCreated. The list click handler, loadVideo and navigation
     * all read it after that point.
     */
    private lateinit var args: BootcampVideoFragmentArgs
    private var courseTopicVideoAdapter: CourseTopicVideoListAdapter? = null
    /**
     * The lesson after this one, found by setupNextVideoUI. It stays null when this lesson is last
     * or is missing from the list, and a null value turns off auto play.
     */
    private var nextVideo: CurriculumCourseTopicVideo? = null

    /**
     * The running auto play countdown, or null when none is running. updateCountdownText stops as
     * soon as this job is cancelled.
     */
    var timerJob: Job? = null
    private var dataFetch: Job? = null
    private var videoViewedMutation: Job? = null
    /**
     * The countdown value shown in the overlay. startAutoPlayFlow resets it to
     * AUTO_PLAY_TIMER_START each time the countdown starts.
     */
    private var timerValue = AUTO_PLAY_TIMER_START

    /**
     * initializePlayer adds this listener and releasePlayer removes it, so a released player no
     * longer calls back into this fragment.
     */
    private val playbackStateListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only a video that actually started counts as finished
            if (playbackState != Player.STATE_ENDED || !bootcampViewModel.videoPlaybackStarted || !isAdded) return
            val video = bootcampViewModel.courseVideo?.coursevideo ?: return
            // The finish event fires once, even if a replay ends again
            if (!bootcampViewModel.videoPlaybackEnded) {
                bootcampViewModel.videoPlaybackEnded = true
                EventsUtil.logVideoFinished(EventsUtil.AppSectionParam.BOOTCAMPS, EventsUtil.QuestionType.COURSE_VIDEO, video.id, video.slug)
            }
            // In picture-in-picture mode the lesson ends with no review prompt and no countdown.
            if (PictureInPictureUtil.isInPictureInPictureMode(requireActivity())) return
            if (AppReviewUtil.shouldShowReviewFlow(requireContext())) {
                // The review flow only shows in portrait; in landscape it waits for the rotation back
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Clicks stay off until the prompt closes, then auto play starts
                    allowClickInteraction = false
                    AppReviewUtil.requestReviewFlow(requireActivity(), ReviewPromptCloseHandler(this@BootcampVideoFragment))
                } else {
                    bootcampViewModel.promptReviewAfterRotation = true
                    // In landscape, auto play still starts; only the review prompt waits.
                    startAutoPlayFlow()
                }
            } else {
                startAutoPlayFlow()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (!isAdded) return
            val video = bootcampViewModel.courseVideo?.coursevideo ?: return
            // The first play logs the start and records the lesson as viewed
            if (isPlaying && !bootcampViewModel.videoPlaybackStarted) {
                // After the first real play, initializePlayer builds any later player with
                // playWhenReady off, so the rebuilt player waits for a tap instead of starting by
                // itself.
                playWhenReady = false
                bootcampViewModel.videoPlaybackStarted = true
                EventsUtil.logPlayedVideoSolution(EventsUtil.AppSectionParam.BOOTCAMPS, EventsUtil.QuestionType.COURSE_VIDEO, video.id, video.slug)
                recordVideoViewed()
            }
            // keepScreenOn follows playback, so a paused lesson lets the screen sleep.
            _binding?.bootcampVideo?.keepScreenOn = isPlaying
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the base class's own onCreate already sees the
        // bootcamp view model.
        videoPlayerViewModel = bootcampViewModel
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBootcampVideoBinding.inflate(inflater, container, false)

        // The back and fullscreen buttons sit inside the player view's controller layout, so they
        // are looked up on the player view, not on the binding.
        backButton = binding.bootcampVideo.findViewById(R.id.exo_back_button)
        backButton.setOnClickListener(SingleDelayedClickListener {
            if (allowClickInteraction) requireActivity().onBackPressed()
        })
        fullscreenButton = binding.bootcampVideo.findViewById(R.id.exo_fullscreen_button)
        fullscreenButton?.setOnClickListener(SingleDelayedClickListener {
            if (allowClickInteraction) {
                // Portrait goes full screen; any other orientation shrinks back to portrait.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) goFullScreen() else shrinkToPortraitMode()
            }
        })

        // The topic's lessons; the adapter holds the view model's list itself
        courseTopicVideoAdapter = CourseTopicVideoListAdapter(bootcampViewModel.courseTopicVideoList)
        binding.topicVideosRecyclerview.addItemDecoration(NoLastVertItemDecorator(ContextCompat.getDrawable(requireContext(), R.drawable.course_topic_divider)!!))
        binding.topicVideosRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.topicVideosRecyclerview.adapter = courseTopicVideoAdapter
        // Tapping the lesson that is already playing does nothing. Any other lesson opens without
        // auto play.
        courseTopicVideoAdapter?.onItemClicked = { video ->
            if (allowClickInteraction && video.slug != args.courseVideoSlug) navigateToVideo(video, false)
        }

        binding.saveButton.setOnClickListener(SingleDelayedClickListener(function = SaveButtonOnClick(this)))
        binding.shareButton.setOnClickListener(SingleDelayedClickListener(function = ShareButtonOnClick(this)))

        // Allow screen to change orientation freely if phone orientation is not locked
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Parsed before loadVideo is launched, because loadVideo reads args.
        args = BootcampVideoFragmentArgs.fromBundle(requireArguments())
        // Auto play is read from the raw arguments. When the argument is missing, the player waits
        // for a tap.
        playWhenReady = arguments?.getBoolean(AUTO_PLAY_ARGUMENT) ?: false
        // A deep link has been consumed once this screen opens
        if (args.deepLink) mainViewModel.deepLinkHandler = null

        // The placeholder stays visible until setupUI swaps it for the data container. On failure,
        // loadFailure leaves the screen instead.
        binding.videoDataPlaceholder.visibility = View.VISIBLE
        binding.videoDataContainer.visibility = View.GONE
        // The job is kept so onDestroyView can cancel the load, and so loadVideo can tell
        // afterwards that it no longer owns the view.
        dataFetch = lifecycleScope.launch { loadVideo() }

        // When the arguments ask for landscape, the screen goes full screen before any data
        // arrives.
        if (arguments?.getBoolean(LANDSCAPE_ORIENTATION_ARGUMENT) == true) {
            goFullScreen()
            updateOrientation(Configuration.ORIENTATION_LANDSCAPE)
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
        // On API levels up to PLAYER_VIDEO_API_MIN the player is also released on pause, so
        // initializePlayer must build it again before playback can resume.
        if (Build.VERSION.SDK_INT <= PLAYER_VIDEO_API_MIN) releasePlayer()
    }

    override fun onDestroyView() {
        // Cancelling all three jobs stops the countdown, the load and the viewed record together
        // with the view. Because dataFetch is then null, a load that still finishes fails its
        // isActive check and returns early.
        listOf(timerJob, dataFetch, videoViewedMutation).forEach { it?.cancel() }
        timerJob = null
        dataFetch = null
        sensorEvent?.disable()
        sensorEvent = null
        _binding = null
        // Lock the rotation again unless the next lesson opens in landscape itself
        if (!landscapeExit) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        }
        super.onDestroyView()
    }

    /**
     * While clicks are off, nothing happens and the method returns false. In landscape, back only
     * shrinks the video to portrait and returns false. In portrait, it stops the countdown, clears
     * the lesson data and returns true.
     */
    override fun handleOnBackPressed(): Boolean {
        if (!allowClickInteraction) return false
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            shrinkToPortraitMode()
            false
        } else {
            timerJob?.cancel()
            timerJob = null
            bootcampViewModel.clearVideoData()
            true
        }
    }

    override fun resetStack() {
        bootcampViewModel.reset()
    }

    // ************************************************************************************
    // ********************************** PLAYER ******************************************
    // ************************************************************************************

    override fun initializePlayer() {
        // With no view or no video address there is nothing to play. setupUI calls this again once
        // videoUri is set.
        if (_binding == null || videoUri == null) return
        // Any earlier player is released first, so rebuilding never leaves two players attached to
        // the view.
        releasePlayer()

        // Only download/play video at 480 or lower
        val trackSelector = DefaultTrackSelector(requireContext()).apply {
            setParameters(buildUponParameters().setMaxVideoSizeSd())
        }
        val exoPlayer = ExoPlayer.Builder(requireContext()).setTrackSelector(trackSelector).build()
        binding.bootcampVideo.player = exoPlayer
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUri!!))
        exoPlayer.playWhenReady = playWhenReady
        // Seeks to the base class's currentWindow and playbackPosition, so a rebuilt player
        // continues from that point.
        exoPlayer.seekTo(currentWindow, playbackPosition)
        // The speed is read from the view model, so it carries over to every new player.
        exoPlayer.playbackParameters = PlaybackParameters(bootcampViewModel.playbackSpeed.getSpeed())
        exoPlayer.addListener(playbackStateListener)
        exoPlayer.prepare()
        player = exoPlayer
        // Session ids must be unique while a leaving lesson page still holds its own
        mediaSession = MediaSession.Builder(requireContext(), exoPlayer).setId("$TAG-${hashCode()}").build()
    }

    override fun releasePlayer() {
        player?.removeListener(playbackStateListener)
        // The listener is removed before the base release, so no state change fires into this
        // fragment during teardown.
        super.releasePlayer()
        _binding?.bootcampVideo?.player = null
    }

    override fun openTranscriptBSD() {
        super.openTranscriptBSD()
        binding.bottomSheetTranscriptContainer.visibility = View.VISIBLE
        transcriptSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun closeTranscriptBSD(orientation: Int?) {
        // This only collapses the sheet. The orientation argument is not used here, and the
        // transcript container stays visible.
        transcriptSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    // ************************************************************************************
    // ******************************* DATA LOADING ***************************************
    // ************************************************************************************

    /**
     * Fetches the topic's lessons when the playlist did not (a deep link), then the lesson itself.
     */
    private suspend fun loadVideo() {
        // The nav bar stays locked while loading. It is unlocked only when the results are
        // actually used.
        mainViewModel.setNavBarClickable(false)
        try {
            // The list is fetched again only when it is empty or belongs to another topic. For
            // example, an empty list gives null, which differs from any topic slug, so the query
            // runs. A list the playlist already filled for the same topic is reused.
            val listedTopic = bootcampViewModel.courseTopicVideoList.firstOrNull()?.curriculumCourseTopicObjectType?.curriculumTopic?.slug
            if (listedTopic != args.courseTopicIdSlug) {
                val videosResponse = bootcampViewModel.queryCurriculumCourseTopicVideos(
                    curriculumSlug = args.courseIdSlug,
                    curriculumTopicSlug = args.courseTopicIdSlug
                )
                // Cleared before the error check, so a failed list query leaves the list empty
                // rather than showing another topic's lessons.
                bootcampViewModel.courseTopicVideoList.clear()
                if (!videosResponse.hasErrors()) {
                    videosResponse.data?.curriculumCourseTopicVideos?.filterNotNull()?.let { bootcampViewModel.courseTopicVideoList.addAll(it) }
                }
            }
            // The lesson detail is always queried. A response with errors counts as a missing
            // lesson.
            val response = bootcampViewModel.queryCurriculumCourseVideoDetail(videoSlug = args.courseVideoSlug)
            bootcampViewModel.courseVideo = if (response.hasErrors()) null else response.data?.coursevideoDetail
        } catch (e: ApolloException) {
            // A network failure is handled the same way as a missing lesson and ends in
            // loadFailure.
            Log.e(TAG, "Failure", e)
            bootcampViewModel.courseVideo = null
        }
        // Results are dropped if the view went away in the meantime
        if (!isAdded || _binding == null || dataFetch?.isActive != true) return
        mainViewModel.setNavBarClickable(true)
        // The same failure path runs whether the detail came back empty, had errors or threw.
        if (bootcampViewModel.courseVideo?.coursevideo == null) loadFailure() else setupUI()
    }

    override fun loadFailure() {
        // The fragment leaves first, and the snackbar is shown on the activity, which stays in
        // place.
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    private fun setupUI() {
        // Only reached from loadVideo after it has checked that coursevideo is not null, so these
        // assertions hold there.
        val detail = bootcampViewModel.courseVideo!!
        val video = detail.coursevideo!!

        // A lesson without a CDN address leaves videoUri null, and initializePlayer then builds no
        // player.
        videoUri = video.cdnUrl?.let { Uri.parse(it) }
        initializePlayer()

        binding.videoTitle.text = video.title
        binding.videoInfoStub.sectionTitle.text = detail.courseTopic?.title
        binding.videoInfoStub.educatorName.text = FormatterUtil.formatNameCapitalize(detail.educator?.firstName, detail.educator?.lastName)
        val profilePicture = detail.educator?.profilePic
        // A blank or missing picture address goes straight to the default icon without a request.
        if (!profilePicture.isNullOrBlank()) {
            binding.videoInfoStub.educatorImage.load(profilePicture) {
                placeholder(R.drawable.bootcamp_educator_small_background)
                error(R.drawable.ic_ace_profile_icon_90dp)
            }
        } else {
            binding.videoInfoStub.educatorImage.load(R.drawable.ic_ace_profile_icon_90dp)
        }

        // The adapter shares the view model's list, which loadVideo may have refilled, so every
        // row is refreshed.
        courseTopicVideoAdapter?.notifyDataSetChanged()
        setupNextVideoUI()

        // The sheets are sized from the measured video, so they wait for the layout pass
        binding.videoContainer.post {
            if (_binding == null) return@post
            setupTranscriptBSD(
                detail.transcript,
                binding.transcriptContainer,
                binding.transcriptInfo.transcriptBody,
                binding.transcriptBottomSheet.transcript,
                binding.transcriptBottomSheet.closeButton,
                binding.transcriptBottomSheet.root,
                binding.videoContainer.measuredHeight
            )
            binding.bootcampVideo.findViewById<ImageView>(R.id.exo_playback_settings_button)?.let {
                setupPlaybackSpeedSystem(it, binding.bottomSheetPlaybackContainer, binding.playbackBottomSheet.root,
                    binding.playbackBottomSheet.speedList, binding.videoContainer)
            }
        }

        binding.videoDataPlaceholder.visibility = View.GONE
        binding.videoDataContainer.visibility = View.VISIBLE
        // contentLoaded lets advanceToNextVideo proceed, and it lets updateOrientation show the
        // data container in portrait.
        contentLoaded = true
    }

    /**
     * The lesson after this one in the topic is offered under "watch next" and by the auto play
     * overlay when the video ends.
     */
    private fun setupNextVideoUI() {
        val videos = bootcampViewModel.courseTopicVideoList
        // For example, with lessons a, b, c and this lesson b, the index is 1 and the next lesson
        // is c. For c, getOrNull(3) gives null.
        val index = videos.indexOfFirst { it.slug == args.courseVideoSlug }
        // indexOfFirst returns -1 when this lesson is not in the list. Without the check,
        // getOrNull(0) would offer the first lesson as next.
        nextVideo = if (index >= 0) videos.getOrNull(index + 1) else null
        val next = nextVideo
        if (next == null) {
            binding.watchNextContainer.visibility = View.GONE
            return
        }
        binding.watchNextContainer.visibility = View.VISIBLE
        binding.watchNext.text = next.title

        val video = binding.bootcampVideo
        // startAutoPlayFlow needs both of these containers before it shows the overlay.
        controlsContainer = video.findViewById(R.id.exo_controls_container)
        autoPlayContainer = video.findViewById(R.id.exo_auto_play_next_container)
        video.findViewById<TextView>(R.id.exo_problem_title)?.text = next.title
        // The preview address is formed from the next lesson's videoUrl and passed through
        // ServerAddress.of.
        video.findViewById<ShapeableImageView>(R.id.exo_preview_image)?.load(ServerAddress.of(String.format(VIDEO_PREVIEW_URL, next.videoUrl))) {
            placeholder(R.drawable.video_preview_blank_background)
            error(R.drawable.video_preview_blank_background)
        }
        // Splits the duration into two parts. For example, 125 gives 2 and 5.
        video.findViewById<TextView>(R.id.exo_preview_duration)?.text =
            getString(R.string.general_exo_preview_duration, (next.duration / 60).toInt(), (next.duration % 60).toInt())
        // Cancel restores the player controls and stops the countdown without navigating.
        video.findViewById<View>(R.id.exo_cancel_button)?.setOnClickListener(SingleDelayedClickListener {
            if (allowClickInteraction) {
                controlsContainer?.visibility = View.VISIBLE
                autoPlayContainer?.visibility = View.GONE
                timerJob?.cancel()
                timerJob = null
            }
        })
        // Play now skips the rest of the countdown and logs that the next lesson was tapped.
        video.findViewById<View>(R.id.exo_play_now_button)?.setOnClickListener(SingleDelayedClickListener {
            if (allowClickInteraction) advanceToNextVideo(true)
        })
    }

    private fun recordVideoViewed() {
        // Each missing piece ends the record quietly: no signed-in user, no detail, an id that is
        // not numeric, or no topic.
        val user = UserStore.getUser() ?: return
        val detail = bootcampViewModel.courseVideo ?: return
        val videoId = detail.coursevideo?.id?.toIntOrNull() ?: return
        val topic = detail.courseTopic ?: return
        // The topic may belong to several courses; the one this lesson was opened from counts
        val curriculumId = (topic.curriculum.firstOrNull { it.slug == args.courseIdSlug } ?: topic.curriculum.firstOrNull())?.id?.toIntOrNull() ?: return
        // Kept in videoViewedMutation so onDestroyView cancels a record that is still in flight.
        videoViewedMutation = lifecycleScope.launch {
            bootcampViewModel.mutateCourseVideoViewed(user.id, videoId, curriculumId, topic.id.toInt())
        }
    }

    // ************************************************************************************
    // ********************************** ACTIONS *****************************************
    // ************************************************************************************

    fun shareButtonOnClick(view: View) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the share button.")
        val video = bootcampViewModel.courseVideo?.coursevideo ?: return
        // Playback pauses before the share chooser opens.
        if (player?.isPlaying == true) player?.pause()
        // The shared text holds the course, topic and lesson slugs, in that order.
        ShareCompat.IntentBuilder(requireContext())
            .setText(String.format(SHARE_VIDEO_URL, args.courseIdSlug, args.courseTopicIdSlug, video.slug))
            .setType("text/plain")
            .setChooserTitle(getString(R.string.app_name))
            .startChooser()
        EventsUtil.logShareQuestion(EventsUtil.AppSectionParam.BOOTCAMPS, video.id)
    }

    fun saveButtonOnClick(view: View) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the save button.")
    }

    // ************************************************************************************
    // ********************************* AUTO PLAY ****************************************
    // ************************************************************************************

    fun startAutoPlayFlow() {
        // Without a next lesson there is no auto play overlay
        if (nextVideo == null || controlsContainer == null || autoPlayContainer == null || !isAdded) return
        // The overlay takes the place of the normal controls while the countdown runs.
        controlsContainer?.visibility = View.GONE
        autoPlayContainer?.visibility = View.VISIBLE
        autoPlayLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        timerValue = AUTO_PLAY_TIMER_START
        timerJob?.cancel()
        // Cleared first: the countdown may start before launch returns, and stops on a cancelled job
        timerJob = null
        // The countdown runs only while resumed
        timerJob = lifecycleScope.launch { whenResumed { AutoPlayCountdown(this@BootcampVideoFragment).countdown() } }
    }

    /**
     * Shows the next countdown value; returns false to end the countdown, after advancing at zero.
     */
    fun updateCountdownText(): Boolean {
        // A countdown that was cancelled, or that has lost its view, ends without advancing.
        if (_binding == null || timerJob?.isCancelled == true) return false
        // Each call shows the value and lowers it by one. For example, with a start of 3, the
        // calls show 3, 2 and 1, and the fourth call advances.
        if (timerValue > 0) {
            binding.bootcampVideo.findViewById<TextView>(R.id.exo_watch_next)?.text =
                HtmlCompat.fromHtml(getString(R.string.general_exo_watch_next, timerValue), HtmlCompat.FROM_HTML_MODE_LEGACY)
            timerValue -= 1
            return true
        }
        advanceToNextVideo(false)
        return false
    }

    private fun advanceToNextVideo(nextTapped: Boolean) {
        val next = nextVideo ?: return
        // Ignored while a navigation is already under way, or before the lesson has loaded.
        if (handlingPiPNavigation || !contentLoaded) return
        timerJob?.cancel()
        timerJob = null
        EventsUtil.logAutoPlayedNextVideo(EventsUtil.AppSectionParam.BOOTCAMPS, nextTapped)
        navigateToVideo(next, true)
    }

    private fun navigateToVideo(video: CurriculumCourseTopicVideo, autoPlay: Boolean) {
        // Ignores a second navigation once this lesson is no longer the current destination
        if (findNavController().currentDestination?.id != R.id.navigation_bootcamp_video) return
        // Set before navigating so advanceToNextVideo ignores any later tick or tap on this
        // instance.
        handlingPiPNavigation = true
        // Remember that the lesson is left in landscape
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) landscapeExit = true
        // The action leads from this lesson to a new instance of the same screen. The course and
        // topic stay the same; only the lesson slug changes, along with landscapeExit and the auto
        // play choice.
        val directions = BootcampVideoFragmentDirections.actionNavigationBootcampVideoToNavigationBootcampVideo(
            args.courseIdSlug,
            args.courseTopicIdSlug,
            video.slug,
            landscapeExit,
            autoPlay,
            false
        )
        // Cleared before navigating so the next instance does not start with this lesson's data.
        bootcampViewModel.clearVideoData()
        findNavController().navigate(directions)
    }

    override fun updateOrientation(orientation: Int) {
        if (_binding == null) return
        val params = binding.videoContainer.layoutParams
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            params.height = resources.getDimensionPixelSize(R.dimen.question_video_height_default)
            backButton.visibility = View.VISIBLE
            // The data container shows only after content has loaded, so rotating during the load
            // keeps it hidden.
            binding.videoDataContainer.visibility = if (contentLoaded) View.VISIBLE else View.GONE
            fullscreenButton?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fullscreen_black_24dp))
            mainViewModel.setNavBarVisibility(View.VISIBLE)
            mainViewModel.setNavBarClickable(true)
        } else {
            // The video fills the screen in landscape
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            backButton.visibility = View.INVISIBLE
            binding.videoDataContainer.visibility = View.GONE
            fullscreenButton?.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_fullscreen_exit_black_24dp))
            mainViewModel.setNavBarVisibility(View.GONE)
            mainViewModel.setNavBarClickable(false)
        }
        // Reassigning layoutParams requests a new layout, so the height change takes effect.
        binding.videoContainer.layoutParams = params
        // A review prompt deferred in landscape shows once back in portrait
        binding.videoContainer.post { if (isAdded && _binding != null) promptReviewIfNeeded() }
    }

    companion object {
        private const val TAG = "BootcampVideoFragment"
        // Matches the bootcamp deep links: /courses/{course}/{topic}/{video}
        const val SHARE_VIDEO_URL = "https://www.velmerel.com/courses/%s/%s/%s"
        /**
         * Formatted with the next lesson's videoUrl to build the preview image address in
         * setupNextVideoUI.
         */
        const val VIDEO_PREVIEW_URL = "https://cdn.courses.example/coursevideos_previews/%s_m.png"
    }
}
