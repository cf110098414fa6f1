/*
 * Builds the hub screen: it lays out feature entry buttons in an order read from remote config,
 * wires each one to analytics logging and navigation into its feature, shows a short list of
 * bootcamp courses fetched from the backend, and on resume routes any pending deep link. Courses
 * flow from loadCourses, which is started in onCreateView, through
 * hubViewModel.queryCurriculumCourses into processCourses, which fills hubViewModel.courseList;
 * the CoursesListAdapter is built on that same list. Click handlers check that the fragment is
 * attached, that its view exists and that the controller is still on navigation_hub before they
 * navigate. The dataFetch and joinBootcampMutation jobs are cancelled and the binding is cleared
 * in onDestroyView.
 */
package com.velmerel.student.hub

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.facebook.shimmer.ShimmerFrameLayout
import com.velmerel.student.AppFeature
import com.velmerel.student.CurriculumCoursesPublicQuery
import com.velmerel.student.CurriculumCoursesPublicQuery.CurriculumCoursesPublic
import com.velmerel.student.DeepLinkHandler
import com.velmerel.student.JoinBootcampMutation
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentHubBinding
import com.velmerel.student.util.AppDeepLinkBuilder
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.EventsUtil.logBootcampJoined
import com.velmerel.student.util.EventsUtil.logBootcampLeft
import com.velmerel.student.util.EventsUtil.logClickedAceChat
import com.velmerel.student.util.EventsUtil.logClickedAskQuestionChat
import com.velmerel.student.util.EventsUtil.logClickedBootcamps
import com.velmerel.student.util.EventsUtil.logClickedTextbooksChat
import com.velmerel.student.util.EventsUtil.logCrashlyticsError
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.data.AskPDPStyle
import com.velmerel.student.util.data.HubPageButtonType
import com.velmerel.student.util.data.TextbookPDPStyle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HubFragment : Hilt_HubFragment() {

    /**
     * Scoped to the hub_graph navigation graph, so the view model, and with it courseList,
     * outlives this fragment's view while that graph stays on the back stack.
     */
    private val hubViewModel: HubViewModel by hiltNavGraphViewModels(R.id.hub_graph)
    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that span
     * throws, which is why callbacks test _binding before touching views.
     */
    private var _binding: FragmentHubBinding? = null
    private val binding get() = _binding!!
    /**
     * Handle to the course-loading coroutine; loadCourses reads it again after the network call to
     * decide whether to publish results.
     */
    private var dataFetch: Job? = null

    /**
     * Each container is assigned only when its button type is inflated in onViewCreated; a null
     * value means that button is absent, and its listener block below is skipped.
     */
    private var aceButtonContainer: ConstraintLayout? = null
    private var textbooksButtonContainer: ConstraintLayout? = null
    private var askButtonContainer: ConstraintLayout? = null
    private var bootcampsButtonContainer: ConstraintLayout? = null

    /**
     * Subject list and adapter exist only when the textbooks button is inflated.
     */
    private var subjectsList: RecyclerView? = null
    private var textbookSubjectsListAdapter: SubjectsListAdapter? = null
    /**
     * The shimmer and course list are swapped by loadCourses and processCourses; both stay null
     * when the bootcamps button is absent, so those visibility calls do nothing.
     */
    private var coursesShimmer : ShimmerFrameLayout? = null
    private var coursesRecyclerView: RecyclerView? = null
    private var courseAdapter: CoursesListAdapter? = null
    /**
     * Non-null while a join request is in flight; onJoinClicked returns early while it is set, so
     * only one join runs at a time, and the coroutine sets it back to null when it finishes.
     */
    private var joinBootcampMutation: Job? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHubBinding.inflate(inflater, container, false)

        // Ties LiveData bindings in the layout to the view's lifecycle, so they stop updating once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.hubViewModel = hubViewModel

        // The block is suspended until the fragment is resumed, and onViewCreated runs before
        // that, so coursesShimmer and coursesRecyclerView are already assigned when loadCourses
        // first touches them. It uses the fragment's lifecycleScope, which outlives the view, so
        // onDestroyView cancels it explicitly.
        dataFetch = lifecycleScope.launchWhenResumed {
            loadCourses()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers stop with the view's lifecycle, and both handlers do nothing when the
        // binding is already null.
        mainViewModel.rewardCenterHighlightVisibility.observe(viewLifecycleOwner, { rewardCenterHighlightVisibility(it) })
        mainViewModel.rewardCenterVisibility.observe(viewLifecycleOwner, { rewardCenterVisibility(it) })

        /**
         * Set up the Page Banner Menu Buttons.
         */
        binding.unlockUiRoot.rewardsMenu.setOnClickListener(
            SingleDelayedClickListener {
                Log.d(TAG, "Clicked on the reward center button.")
                // This button has no navigation_hub check, unlike the search and settings buttons
                // below.
                launchUnlockActionDialog()
            }
        )

        binding.searchMenu.setOnClickListener(
            SingleDelayedClickListener {
                // A second tap that arrives after an earlier tap has already navigated would
                // otherwise call navigate from a different destination, so it is dropped.
                if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                    Log.d(TAG, "Clicked on the search menu button.")
                    launchSearchMenu()
                }
            }
        )

        binding.settingsMenu.setOnClickListener(
            SingleDelayedClickListener {
                if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                    Log.d(TAG, "Clicked on the Settings menu button.")
                    launchProfileMenu()
                }
            }
        )

        /**
         * Set up the Hub Button Container.
         */
        val hubButtonsOrder = RemoteConfigUtil.hubPageOptionOrder.toMutableList()
        // The ACE entry is removed before the loop, so its layout is never inflated and
        // aceButtonContainer stays null, which skips all Ace listeners below. The remove acts on
        // a copy of the list RemoteConfigUtil returns.
        if (!RemoteConfigUtil.isAceChatEnabled) {
            hubButtonsOrder.remove(HubPageButtonType.ACE)
        }

        // Inflating with a non-null root appends each layout to hubButtonsContainer, so the config
        // order becomes the on-screen order. Any type outside the four handled cases adds nothing.
        // If a type appeared twice, its layout would be added twice, but findViewById returns the
        // first match, so the field points at the first copy.
        for (buttonType in hubButtonsOrder) {
            when (buttonType) {

                HubPageButtonType.ACE -> {
                    // Because a root is passed, inflate returns the container rather than the new
                    // layout, so the button is looked up by id afterwards.
                    layoutInflater.inflate(R.layout.data_hub_button_ace, binding.hubButtonsContainer as ViewGroup?)
                    aceButtonContainer = binding?.root?.findViewById(R.id.hub_button_ace_container)
                }

                HubPageButtonType.TEXTBOOKS -> {
                    layoutInflater.inflate(R.layout.data_hub_button_textbooks, binding.hubButtonsContainer as ViewGroup?)
                    textbooksButtonContainer = binding?.root?.findViewById(R.id.hub_button_textbooks_container)
                }

                HubPageButtonType.ASK -> {
                    layoutInflater.inflate(R.layout.data_hub_button_ask, binding.hubButtonsContainer as ViewGroup?)
                    askButtonContainer = binding?.root?.findViewById(R.id.hub_button_ask_container)
                }

                HubPageButtonType.BOOTCAMPS -> {
                    layoutInflater.inflate(R.layout.data_hub_button_bootcamps, binding.hubButtonsContainer as ViewGroup?)
                    bootcampsButtonContainer = binding?.root?.findViewById(R.id.hub_button_bootcamps_container)
                }

                else -> { }
            }
        }

        /** Ace Feature Button. */
        aceButtonContainer?.run {
            /** Main Button. */
            findViewById<CardView>(R.id.button_content)?.setOnClickListener(
                SingleDelayedClickListener {
                    // A click may be delivered after the fragment is detached or its view
                    // destroyed, and findNavController on a detached fragment throws, so the click
                    // is ignored in that state.
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Ace button.")
                            // The main card and the keyboard button log the same chat event and
                            // open the Ace graph with every flag false.
                            logClickedAceChat(EventsUtil.AceFeatureType.chat, appSectionLaunchLocation)
                            launchAceFeature()
                        }
                    }
                }
            )

            /** Keyboard Button. */
            findViewById<ImageButton>(R.id.keyboard_button)?.setOnClickListener(
                SingleDelayedClickListener {
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Ace - Keyboard button.")
                            logClickedAceChat(EventsUtil.AceFeatureType.chat, appSectionLaunchLocation)
                            launchAceFeature()
                        }
                    }
                }
            )

            /** History Button. */
            findViewById<ImageButton>(R.id.history_button)?.setOnClickListener(
                SingleDelayedClickListener {
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Ace - History button.")
                            logClickedAceChat(EventsUtil.AceFeatureType.history, appSectionLaunchLocation)
                            // Each Ace sub-button sets at most one of the openHistory, openCamera
                            // or openGallery arguments; the other arguments keep their defaults.
                            launchAceFeature(openHistory = true)
                        }
                    }
                }
            )

            /** Camera Button. */
            findViewById<ImageButton>(R.id.camera_button)?.setOnClickListener(
                SingleDelayedClickListener {
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Ace - Camera button.")
                            logClickedAceChat(EventsUtil.AceFeatureType.camera, appSectionLaunchLocation)
                            launchAceFeature(openCamera = true)
                        }
                    }
                }
            )

            /** Image Button. */
            findViewById<ImageButton>(R.id.gallery_button)?.setOnClickListener(
                SingleDelayedClickListener {
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Ace - Image button.")
                            logClickedAceChat(EventsUtil.AceFeatureType.image, appSectionLaunchLocation)
                            launchAceFeature(openGallery = true)
                        }
                    }
                }
            )
        }

        /** Textbook Feature Button. */
        textbooksButtonContainer?.run {
            // findViewById runs on the container (the receiver of run), so the button_content id,
            // which the Ace, Textbooks and Ask layouts all use, resolves to this layout's own
            // card.
            findViewById<CardView>(R.id.button_content)?.setOnClickListener(
                SingleDelayedClickListener {
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Textbook Feature button.")
                            logClickedTextbooksChat()
                            launchTextbookFeature()
                        }
                    }
                }
            )

            /* Set up the Subjects list. */
            textbookSubjectsListAdapter = SubjectsListAdapter()
            subjectsList = findViewById(R.id.subjects_list)
            // A horizontal list of subject chips inside the textbooks button.
            subjectsList?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            subjectsList?.adapter = textbookSubjectsListAdapter

            // When subjectType is null, the name passed on is null, and launchTextbookFeature then
            // writes the text "null" into the URI, just as a plain card tap does.
            textbookSubjectsListAdapter?.onItemClicked = { curSubject ->
                if(isAdded && _binding != null) {
                    if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                        Log.d(TAG, "Clicked on a Textbook - Subject button: ${curSubject.subjectType?.name}.")
                        logClickedTextbooksChat(curSubject.subjectType?.name)
                        launchTextbookFeature(selectedSubject = curSubject.subjectType?.name)
                    }
                }

            }
        }

        /** Ask Feature Button. */
        askButtonContainer?.run {
            // Scoped to the Ask container, so this button_content is the Ask card and not another
            // section's.
            findViewById<CardView>(R.id.button_content)?.setOnClickListener(
                SingleDelayedClickListener {
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Ask Feature button.")
                            logClickedAskQuestionChat()
                            launchAskFeature()
                        }
                    }
                }
            )

            // Unlike the card, this button requires sign-up first and raises the askQuestionCTA
            // flag on the shared mainViewModel; the card tap leaves that flag unchanged.
            findViewById<ImageButton>(R.id.ask_button)?.setOnClickListener(
                SingleDelayedClickListener {
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Ask Feature - Ask button.")

                            if(showSignUpModal(EventsUtil.SignUpDialogSource.HUB_ASK))  // Checks to ensure the user is logged in.
                                return@SingleDelayedClickListener

                            // Set before navigating, so the flag is already raised when the Ask
                            // graph is entered.
                            mainViewModel.askQuestionCTA = true
                            logClickedAskQuestionChat()
                            launchAskFeature()
                        }
                    }
                }
            )
        }

        /** Bootcamp Feature Button. */
        bootcampsButtonContainer?.run {
            // The listener is set on the whole container rather than on a child card, as the other
            // sections do.
            this.setOnClickListener(
                SingleDelayedClickListener {
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Bootcamp Feature button.")
                            logClickedBootcamps()
                            launchBootcampFeature()
                        }
                    }
                }
            )

            // Performs the same logging and navigation as tapping the container.
            findViewById<ImageButton>(R.id.all_bootcamps_button)?.setOnClickListener(
                SingleDelayedClickListener {
                    if(isAdded && _binding != null) {
                        if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                            Log.d(TAG, "Clicked on the Bootcamp Feature - All button.")
                            logClickedBootcamps()
                            launchBootcampFeature()
                        }
                    }
                }
            )

            /* Set up the Courses list. */
            coursesShimmer = findViewById(R.id.courses_shimmer_container)

            // The adapter is built on hubViewModel.courseList itself. processCourses changes that
            // list in place and then notifies the adapter, so a view rebuilt from the same graph
            // shows the last fetched courses straight away.
            courseAdapter = CoursesListAdapter(hubViewModel.courseList)
            coursesRecyclerView = findViewById(R.id.courses_list)
            coursesRecyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            coursesRecyclerView?.adapter = courseAdapter

            // The sign-up check comes first, and a tap stops there when it shows the modal. For
            // example, the slug "abc" gives "/navigation_bootcamp_overview/abc/true". The route
            // uses courseSlug, while the join path uses courseId.
            courseAdapter?.onItemClicked = setOnItemClicked@{ course ->
                if(isAdded && _binding != null) {
                    if(findNavController().currentDestination?.id == R.id.navigation_hub) {
                        if(showSignUpModal(EventsUtil.SignUpDialogSource.HUB_BOOTCAMP))  // Checks to ensure the user is logged in.
                            return@setOnItemClicked

                        Log.d(TAG, "Clicked course: id: ${course.courseId} slug: ${course.courseSlug}")
                        logClickedBootcamps()

                        // Navigate to Bootcamp Overview Page
                        val courseOverviewDeepLink = NavDeepLinkRequest.Builder
                            .fromUri(
                                AppDeepLinkBuilder.parse(requireContext(), "/navigation_bootcamp_overview/${course.courseSlug}/true")
                            ).build()
                        // Navigation failures are only reported to Crashlytics, so a bad link
                        // leaves the user on the hub.
                        try {
                            findNavController().navigate(courseOverviewDeepLink)
                        } catch (e : Exception) {
                            logCrashlyticsError(e)
                        }
                    }
                }
            }

            // Toggles membership for one course row; position is the adapter row that is redrawn
            // afterwards.
            courseAdapter?.onJoinClicked = setOnJoinClicked@{ course, position ->
                if(isAdded && _binding != null) {
                    // Ignores taps while a join request is still running.
                    if (joinBootcampMutation != null) {
                        return@setOnJoinClicked
                    }

                    if(showSignUpModal(EventsUtil.SignUpDialogSource.HUB_BOOTCAMP))  // Checks to ensure the user is logged in.
                        return@setOnJoinClicked

                    Log.d(TAG, "Join/leave bootcamp: ${course.courseId}")
                    try {
                        // A missing user or courseId throws here, and the catch below turns that
                        // into a general error snackbar. The id goes on as a string, and
                        // joinBootcamp converts it back with toInt.
                        val userId = UserStore.getUser()!!.id.toString()
                        val courseId: String = course.courseId!!

                        // Check if the user has already joined.
                        if (!UserStore.checkInBootcamp(requireContext(), userId, courseId)) {
                            // Not joined; Add the user to the bootcamp.
                            joinBootcamp(userId, courseId, position)
                        } else {
                            // Already joined; Remove the user from the bootcamp.
                            logBootcampLeft(courseId)

                            // The leave path changes UserStore and redraws the row at once, with
                            // no view-model call; the join path redraws only after its mutation
                            // coroutine finishes.
                            UserStore!!.leaveBootcamp(requireContext(), userId, courseId)
                            courseAdapter?.notifyItemChanged(position)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Failure", e)
                        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
                    }
                }
            }
        }

        handleDefaultNavTab()
    }

    /**
     * Returns the subjects list to its first item and calls hubViewModel.reset(); every course row
     * is then redrawn, because the adapter reads hubViewModel.courseList directly.
     */
    override fun resetStack() {
        subjectsList?.scrollToPosition(0)

        hubViewModel.reset()
        courseAdapter?.notifyDataSetChanged()
    }

    /**
     * Runs on every resume, so a pending deep link is acted on whenever the hub becomes visible. A
     * user who is not logged in gets only the sign-up modal, and routing stops for that resume.
     */
    override fun onResume() {
        super.onResume()

        // Confirm that the current deep link logic is safe on this App Feature and tab option.
        if(mainViewModel.isSafeToHandleDeepLink(appFeature)) {
            // Handle the PDP deep link logic if there is any.
            if(!mainViewModel.isLoggedIn()) {   // Ensure the user is Logged In.
                showSignUpModal(EventsUtil.SignUpDialogSource.DEEP_LINK)

                return
            } else if (findNavController().currentDestination?.id == R.id.navigation_hub) {        // Ensure we are on the correct top-level layout.
                // A null handler or route matches no branch. In this method, only the HUB,
                // ACE_CHAT, ASK and BOOTCAMPS branches clear the handler; the others leave it set
                // here.
                when(mainViewModel.deepLinkHandler?.deepLinkRoute) {
                    DeepLinkHandler.DeepLinkLocation.HUB -> {
                        mainViewModel.deepLinkHandler = null
                    }

                    DeepLinkHandler.DeepLinkLocation.UNIFIED_SEARCH -> {
                        launchSearchMenu(true)
                    }

                    DeepLinkHandler.DeepLinkLocation.TEXTBOOKS -> {
                        launchTextbookFeature(deepLink = true)
                    }

                    DeepLinkHandler.DeepLinkLocation.TEXTBOOKS_BOOK -> {
                        // The cast sits outside the try, so a linkContent that is null or not a
                        // String throws here instead of being logged.
                        val bookId = mainViewModel.deepLinkHandler?.linkContent as String
                        // For book id "7", the URI is "/navigation_book/null/7/true".
                        val textbooksBookDeepLink = NavDeepLinkRequest.Builder
                            .fromUri(AppDeepLinkBuilder.parse(requireContext(), "/navigation_book/null/$bookId/true"))
                            .build()

                        try {
                            findNavController().navigate(textbooksBookDeepLink)
                        } catch (e : Exception) {
                            logCrashlyticsError(e)
                        }
                    }

                    DeepLinkHandler.DeepLinkLocation.TEXTBOOKS_CHAPTER -> {
                        // For chapter id "7", the URI is "/navigation_chapter/7/null/true".
                        val chapterId = mainViewModel.deepLinkHandler?.linkContent as String
                        val textbooksChapterDeepLink = NavDeepLinkRequest.Builder
                            .fromUri(AppDeepLinkBuilder.parse(requireContext(), "/navigation_chapter/$chapterId/null/true"))
                            .build()

                        try {
                            findNavController().navigate(textbooksChapterDeepLink)
                        } catch (e : Exception) {
                            logCrashlyticsError(e)
                        }
                    }

                    DeepLinkHandler.DeepLinkLocation.TEXTBOOKS_QUESTION -> {
                        val questionId = mainViewModel.deepLinkHandler?.linkContent as String

                        // Only DEFAULT and V1 have a branch; any other style value matches
                        // nothing, and no navigation happens.
                        when (RemoteConfigUtil.getTextbookPDPStyle()) {
                            TextbookPDPStyle.DEFAULT,
                            TextbookPDPStyle.V1 -> {
                                // For question id "7", the URI is
                                // "/navigation_textbook_question_v1/7/false/false/true".
                                val textbooksQuestionDeepLink = NavDeepLinkRequest.Builder
                                    .fromUri(AppDeepLinkBuilder.parse(requireContext(), "/navigation_textbook_question_v1/$questionId/false/false/true"))
                                    .build()

                                // The question page replaces the whole hub_graph stack, so
                                // back from it does not return to the hub.
                                val navOptionsDeepLink = NavOptions.Builder()
                                    .setLaunchSingleTop(true)
                                    .setPopUpTo(R.id.hub_graph, inclusive = true, saveState = false)
                                    .build()

                                try {
                                    findNavController().navigate(textbooksQuestionDeepLink, navOptionsDeepLink)
                                } catch (e : Exception) {
                                    logCrashlyticsError(e)
                                }
                            }
                        }
                    }

                    DeepLinkHandler.DeepLinkLocation.ACE_CHAT_CONVERSATION -> {
                        val conversationId = mainViewModel.deepLinkHandler?.linkContent as String
                        launchAceFeature(conversationId = conversationId)
                    }

                    DeepLinkHandler.DeepLinkLocation.ACE_CHAT -> {
                        // With no bundle, all three URIs are null and the Ace graph opens with
                        // none of them. The handler is cleared only after its bundle has been
                        // read.
                        val deepLinkBundle = mainViewModel.deepLinkHandler?.bundle
                        val imageUri = deepLinkBundle?.getString("image_uri")
                        val croppedImageUri = deepLinkBundle?.getString("cropped_image_uri")
                        val pdfUri = deepLinkBundle?.getString("pdf_uri")
                        mainViewModel.deepLinkHandler = null

                        launchAceFeature(imageUri = imageUri, croppedImageUri = croppedImageUri, pdfUri = pdfUri)
                    }

                    DeepLinkHandler.DeepLinkLocation.ASK -> {
                        mainViewModel.deepLinkHandler = null

                        launchAskFeature()
                    }

                    DeepLinkHandler.DeepLinkLocation.ASK_QUESTION -> {
                        val questionId = mainViewModel.deepLinkHandler?.linkContent as String

                        // All three styles lead to the same v1 route; for question id "7", that is
                        // "/navigation_ask_question_v1/7/true".
                        when (RemoteConfigUtil.getAskPDPStyle()) {
                            AskPDPStyle.DEFAULT,
                            AskPDPStyle.V1,
                            AskPDPStyle.V2 -> {
                                val askQuestionDeepLink = NavDeepLinkRequest.Builder
                                    .fromUri(AppDeepLinkBuilder.parse(requireContext(), "/navigation_ask_question_v1/$questionId/true"))
                                    .build()

                                try {
                                    findNavController().navigate(askQuestionDeepLink)
                                } catch (e : Exception) {
                                    logCrashlyticsError(e)
                                }
                            }
                        }
                    }

                    DeepLinkHandler.DeepLinkLocation.BOOTCAMPS -> {
                        mainViewModel.deepLinkHandler = null

                        launchBootcampFeature()
                    }

                    DeepLinkHandler.DeepLinkLocation.BOOTCAMP_COURSE -> {
                        // Here linkContent is a list of ids in course, topic, video order; each
                        // element is cast to String separately.
                        val idSources = mainViewModel.deepLinkHandler?.linkContent as List<*>
                        // An empty list navigates nowhere.
                        if(idSources.isNotEmpty()) {
                            val courseId = idSources[0] as String

                            // Navigate to Bootcamp Overview Page
                            val courseOverviewDeepLink = NavDeepLinkRequest.Builder
                                .fromUri(
                                    AppDeepLinkBuilder.parse(requireContext(), "/navigation_bootcamp_overview/$courseId/true")
                                ).build()
                            try {
                                findNavController().navigate(courseOverviewDeepLink)
                            } catch (e : Exception) {
                                logCrashlyticsError(e)
                            }
                        }
                    }

                    DeepLinkHandler.DeepLinkLocation.BOOTCAMP_TOPIC -> {
                        val idSources = mainViewModel.deepLinkHandler?.linkContent as List<*>
                        // Both a course id and a topic id are needed; a list of one element does
                        // nothing.
                        if(idSources.size >= 2) {
                            val courseId = idSources[0] as String
                            val topicId = idSources[1] as String

                            // Navigate to Bootcamp Topic Playlist Page
                            val topicPlaylistDeepLink = NavDeepLinkRequest.Builder
                                .fromUri(
                                    AppDeepLinkBuilder.parse(requireContext(), "/navigation_bootcamp_playlist/$courseId/$topicId/true")
                                ).build()
                            try {
                                findNavController().navigate(topicPlaylistDeepLink)
                            } catch (e : Exception) {
                                logCrashlyticsError(e)
                            }
                        }
                    }

                    DeepLinkHandler.DeepLinkLocation.BOOTCAMP_VIDEO -> {
                        val idSources = mainViewModel.deepLinkHandler?.linkContent as List<*>
                        // Course, topic and video ids are all needed; a shorter list does nothing.
                        if(idSources.size >= 3) {
                            val courseId = idSources[0] as String
                            val topicId = idSources[1] as String
                            val videoId = idSources[2] as String

                            // Navigate to Bootcamp Video Page
                            val videoDeepLink = NavDeepLinkRequest.Builder
                                .fromUri(AppDeepLinkBuilder.parse(requireContext(), "/navigation_bootcamp_video/$courseId/$topicId/$videoId/true"))
                                .build()
                            try {
                                findNavController().navigate(videoDeepLink)
                            } catch (e : Exception) {
                                logCrashlyticsError(e)
                            }
                        }
                    }

                    DeepLinkHandler.DeepLinkLocation.PROFILE_PAYWALL -> {
                        // Goes through launchProfileMenu, so the nav bar is hidden and made
                        // unclickable just as it is for a settings tap.
                        launchProfileMenu()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Both jobs run in the fragment's lifecycleScope, which outlives the view, so they are
     * cancelled here before they can resume against a destroyed view. The binding is cleared
     * before the superclass call.
     */
    override fun onDestroyView() {
        // Cancel any query requests in progress.
        dataFetch?.let { request ->
            if(!request.isCancelled) {
                request.cancel()
                dataFetch = null
            }
        }
        joinBootcampMutation?.let { request ->
            if(!request.isCancelled) {
                request.cancel()
                joinBootcampMutation = null
            }
        }

        _binding = null
        super.onDestroyView()
    }

    /**
     * Takes a View visibility constant and does nothing once the view is gone. It targets
     * freeUnlock inside unlockUiRoot.
     */
    internal fun rewardCenterHighlightVisibility(visibility: Int) {
        if(_binding != null)
            binding.unlockUiRoot.freeUnlock.visibility = visibility
    }

    /**
     * Sets binding.rewardsMenu, which is a different view from unlockUiRoot.rewardsMenu, the one
     * that carries the click listener.
     */
    internal fun rewardCenterVisibility(visibility: Int) {
        if(_binding != null)
            binding.rewardsMenu.visibility = visibility
    }

    // Launch the Search Menu Overlay. The search page lies inside the textbooks graph, which an
    // action can't reach from the hub, so it is opened through its deep link.
    private fun launchSearchMenu(deepLink: Boolean = false) {
        // With deepLink false, the URI is "/navigation_search/false".
        val searchDeepLink = NavDeepLinkRequest.Builder
            .fromUri(AppDeepLinkBuilder.parse(requireContext(), "/navigation_search/$deepLink"))
            .build()
        // There is no try here, unlike launchTextbookFeature, so a navigation failure reaches the
        // caller.
        findNavController().navigate(searchDeepLink)
    }

    // Launch the Settings Menu, and hide the Nav Bar options while it is visible.
    private fun launchProfileMenu() {
        // Prevents user from clicking the nav bar options while in the profile section.
        mainViewModel.setNavBarClickable(false)
        // Both nav bar changes are made before navigating, so the bar is hidden by the time the
        // profile graph appears.
        mainViewModel.setNavBarVisibility(View.GONE)

        val action = HubFragmentDirections.actionNavigationHubToProfileGraph()
        findNavController().navigate(action)
    }

    // Launch the user into the Ace Feature.
    private fun launchAceFeature(openHistory: Boolean = false, openCamera: Boolean = false, openGallery: Boolean = false,
                                 imageUri: String? = null, croppedImageUri: String? = null, pdfUri: String? = null,
                                 conversationId: String? = null
    ) {
        // All seven values are passed by position in the action's argument order. A plain tap
        // passes three false flags and four nulls.
        val action = HubFragmentDirections.actionNavigationHubToAceGraph(openHistory, openCamera, openGallery, imageUri, croppedImageUri, pdfUri, conversationId)
        findNavController().navigate(action)
    }

    // Launch the user into the Ask Feature.
    private fun launchAskFeature() {
        // Uses a generated action from the hub, so this works only while navigation_hub is the
        // current destination, which every caller checks first or reaches through onResume.
        val action = HubFragmentDirections.actionNavigationHubToAskGraph()
        findNavController().navigate(action)
    }

    // Launch the user into the Textbooks Feature.
    private fun launchTextbookFeature(deepLink: Boolean = false, selectedSubject: String? = null) {
        // A null subject becomes the text "null"; for example, a plain tap gives
        // "/navigation_textbooks/false/null/false".
        val textbookDeepLink = NavDeepLinkRequest.Builder
            .fromUri(AppDeepLinkBuilder.parse(requireContext(), "/navigation_textbooks/$deepLink/$selectedSubject/false"))
            .build()

        try {
            findNavController().navigate(textbookDeepLink)
        } catch (e : Exception) {
            logCrashlyticsError(e)
        }
    }

    // Launch the user into the Bootcamp Feature.
    private fun launchBootcampFeature() {
        // The same precondition on the current destination holds here as for the Ask action.
        val action = HubFragmentDirections.actionNavigationHubToBootcampsGraph()
        findNavController().navigate(action)
    }

    // Get the list of Courses from the network backend.
    private suspend fun loadCourses() {
        // The shimmer stays up and the list stays hidden until processCourses swaps them back. On
        // an ApolloException, processCourses is never called, so the shimmer stays visible.
        coursesShimmer?.visibility = View.VISIBLE
        coursesRecyclerView?.visibility = View.GONE

        try {
            // Fetch latest courses from backend.
            val response = hubViewModel.queryCurriculumCourses()

            // The view may have been destroyed while the query was suspended, so the result is
            // dropped.
            if(!isAdded || _binding == null)
                return

            // queryCurriculumCourses is a Kotlin Coroutine, the coroutine can be manually canceled by using the cancel() method on its
            // corresponding Job. If the coroutine has already been canceled, calling cancel() on its Job does nothing.
            // Checking for an active job is an easy way to make sure the coroutine hasn't already been canceled.
            if (dataFetch?.isActive == true) {
                // Load the courses.
                processCourses(
                    if(response.hasErrors() || response.data?.curriculumCoursesPublic == null)
                        null
                    else
                        (response.data as CurriculumCoursesPublicQuery.Data?)?.curriculumCoursesPublic?.filterNotNull()?.toMutableList()
                )
            }
        } catch(e : ApolloException) {
            // Failure occurred.
            Log.e(TAG, "Failure", e)
        }
    }

    /**
     * True means remove: removeIf drops every course without an educator, since everything
     * depends on that data.
     */
    private val processCoursesFilter: (CurriculumCoursesPublic) -> Boolean  = NoEducatorCourseFilter

    /**
     * Courses with a null title sort first, since compareValues puts null before all others.
     */
    private val processCoursesSortKey: Comparator<CurriculumCoursesPublic> = CourseTitleComparator()

    /**
     * A null list means the fetch failed, because loadCourses passes null when the response has
     * errors or no course list. Otherwise, the list is filtered and sorted in place. For example,
     * five fetched courses with one removed by the filter leave four sorted courses, and the first
     * three are shown.
     */
    private fun processCourses(courses: MutableList<CurriculumCoursesPublic>?) {
        coursesShimmer?.visibility = View.GONE
        coursesRecyclerView?.visibility = View.VISIBLE

        if(courses == null) {
            Log.e(TAG, "Course fetch failed!")
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)

            return
        }

        // Filter the course list and only show the valid ones.
        courses.removeIf(processCoursesFilter)

        // Sort the course list in alphabetical order.
        if(courses.size > 1) {
           courses.sortWith(processCoursesSortKey)
        }

        // Notify the list adapter.
        Log.d(TAG, "Fetched ${courses.size} courses.")
        // The shared list is cleared and refilled rather than replaced, so the adapter built on it
        // sees the new items.
        hubViewModel.courseList.clear()
        hubViewModel.courseList.addAll(courses.take(3))
        courseAdapter?.notifyDataSetChanged()
    }

    /** Process a Mutation request to join a user to a Bootcamp Course. */
    private fun joinBootcamp(userId: String, courseId: String, position: Int) {
        // The job is stored before the coroutine body runs, so the in-flight guard in
        // onJoinClicked works from the first tap.
        joinBootcampMutation = lifecycleScope.launch {
            var response: ApolloResponse<JoinBootcampMutation.Data>? = null

            // Process the mutation request.
            try {
                // Only ApolloException is caught; in that case, response stays null and the code
                // below treats it as a failed join.
                response = hubViewModel.mutateJoinBootcamp(userId.toInt(), courseId.toInt())
            } catch(e : ApolloException) {
                // Failure occurred.
                Log.e(TAG, "Failure", e)
            }

            // Skips all UI and store updates once the job has been cleared or is no longer active.
            if(joinBootcampMutation == null || joinBootcampMutation?.isActive == false) {
                return@launch
            }

            // A server error whose message contains "Duplicate entry" is treated as the user
            // already being a member.
            val duplicateError = response?.errors?.find { error -> error.message.contains("Duplicate entry") }
            val duplicate = duplicateError != null
            // Any error in the response makes didJoin false, even if data is also present.
            val didJoin = if(response == null || response.hasErrors()) false else (response.data as JoinBootcampMutation.Data?)?.joinBootcamp?.didJoin == true

            // For example, when didJoin is false and there is no duplicate error, the code logs a
            // leave, removes the user locally and shows a snackbar. When didJoin is true, it logs
            // a join and stores it. A duplicate error stores the join without logging.
            if(!didJoin && !duplicate) {    // Notify the user on failure.
                // Join failed!
                logBootcampLeft(courseId)
                UserStore!!.leaveBootcamp(requireContext(), userId, courseId)
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            } else {    // Notify the user on success.
                if(!duplicate) {
                    logBootcampJoined(courseId)
                }

                UserStore.joinBootcamp(requireContext(), userId, courseId)
            }

            // The row is redrawn for every outcome, and clearing the job then allows the next join
            // tap.
            courseAdapter?.notifyItemChanged(position)
            joinBootcampMutation = null
        }
    }

    /**
     * Passed as the launch location in the Ace click analytics events.
     */
    override val appSectionLaunchLocation: EventsUtil.AppSectionParam get() {
        return EventsUtil.AppSectionParam.HUB
    }

    /**
     * Passed to mainViewModel.isSafeToHandleDeepLink in onResume.
     */
    override val appFeature: AppFeature get() {
        return AppFeature.HUB
    }

    companion object {
        /**
         * Log tag for every log call in this fragment.
         */
        private const val TAG = "HubFragment"
    }
}
