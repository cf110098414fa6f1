/*
 * Shows the library home screen: a horizontal row of recently viewed textbooks, a horizontal row
 * of recent Ask questions, a profile card and an upgrade banner, with each list section falling
 * back to a feature button when its list is empty. On view creation the adapters are bound to
 * lists held in the nav-graph-scoped LibraryViewModel. Once resumed, queryUserData shows loading
 * shimmers and runs the textbook and question fetches together; each fetch refills its view-model
 * list in place and notifies its adapter, and showUserHomeUI then swaps the shimmers for content.
 * Navigation uses Safe Args directions or deep-link URIs and runs only while the current
 * destination is navigation_home. Observers on mainViewModel toggle the reward-center views, and
 * pending library or public-profile deep links are consumed in onResume.
 */
package com.velmerel.student.library

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.AppFeature
import com.velmerel.student.DeepLinkHandler.DeepLinkLocation.LIBRARY
import com.velmerel.student.DeepLinkHandler.DeepLinkLocation.PUBLIC_PROFILE
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.R
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentLibraryHomeBinding
import com.velmerel.student.general.SubscriptionInfoDialogV2
import com.velmerel.student.general.SubscriptionPausedDialog
import com.velmerel.student.general.data.BaseQuestion
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.textbooks.data.Question
import com.velmerel.student.util.AppDeepLinkBuilder
import com.velmerel.student.util.EventsUtil.AppSectionParam
import com.velmerel.student.util.EventsUtil.PaywallLaunchOrigin
import com.velmerel.student.util.EventsUtil.SignUpDialogSource
import com.velmerel.student.util.EventsUtil.logClickedGetUnlocksHere
import com.velmerel.student.util.EventsUtil.logClickedHomeBanner
import com.velmerel.student.util.EventsUtil.logCrashlyticsError
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.data.HomeBannerStyle
import com.velmerel.student.util.data.SubInfoDialogStyle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "HomeFragment"

/**
 * Hilt generates Hilt_HomeFragment as the superclass; mainViewModel, showSignUpModal,
 * launchUnlockActionDialog, handleDefaultNavTab and the overridden members come through that
 * superclass chain, since none is declared here.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can run outside that
     * window test this field instead of touching binding.
     */
    private var _binding: FragmentLibraryHomeBinding? = null
    /**
     * Throws NullPointerException when read after onDestroyView, which is why observers,
     * coroutines and dialog callbacks below check _binding first.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the library_graph back-stack entry, so the recent book and question lists survive
     * navigating to a book or question and back within that graph.
     */
    private val libraryViewModel: LibraryViewModel by hiltNavGraphViewModels(R.id.library_graph)
    /**
     * Wraps libraryViewModel.recentBookList itself, so that list is always mutated in place with
     * clear and addAll, then the adapter is notified; it is never replaced.
     */
    private var textbooksAdapter: TextbooksListAdapter? = null
    /**
     * Same rule as the textbooks adapter, over libraryViewModel.recentQuestionList.
     */
    private var askAdapter: AskListAdapter? = null
    private val launchFetchJob = Job()
    /**
     * Runs on the main dispatcher, so fetch code can update views directly; its work is stopped by
     * cancelling dataFetch in onDestroyView.
     */
    private val launchFetchScope = CoroutineScope(Dispatchers.Main + launchFetchJob)
    /**
     * The running fetch job; queryAskData and the tail of queryUserData read its state so results
     * are not applied after it has been cancelled.
     */
    private var dataFetch: Job? = null
    /**
     * Kept so a second banner tap does not stack another copy while one is still visible.
     */
    private var subscriptionInfoDialogV2: SubscriptionInfoDialogV2? = null
    private var subscriptionPausedDialog: SubscriptionPausedDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        _binding = FragmentLibraryHomeBinding.inflate(inflater, container, false)
        // Uses the view lifecycle so data-binding LiveData updates stop at onDestroyView rather
        // than when the fragment itself is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.libraryViewModel = libraryViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are tied to viewLifecycleOwner, yet the handlers still check _binding before
        // touching views.
        mainViewModel.rewardCenterHighlightVisibility.observe(viewLifecycleOwner) {
            rewardCenterHighlightVisibility(it)
        }

        mainViewModel.rewardCenterVisibility.observe(viewLifecycleOwner) {
            rewardCenterVisibility(it)
        }

        // Handles click actions for the rewards button.
        // Opens the unlock action dialog when clicked.
        binding.unlockUiRoot.rewardsMenu.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the reward center button.")
            launchUnlockActionDialog()
        })

        // Handles click actions for the search menu button
        binding.searchMenu.setOnClickListener(SingleDelayedClickListener {
            // The destination check drops clicks that arrive once navigation has already left
            // home, such as a second tap during a transition, when the action or link would not
            // resolve from the new destination.
            when (findNavController().currentDestination?.id) {
                R.id.navigation_home -> {
                    Log.d(TAG, "Clicked on the search menu button.")
                    launchSearchMenu()
                }
                else -> {}
            }
        })

        // Handles click actions for the settings menu button
        binding.settingsMenu.setOnClickListener(
            SingleDelayedClickListener {
                when (findNavController().currentDestination?.id) {
                    R.id.navigation_home -> {
                        launchProfileMenu()
                    }
                    else -> {}
                }
            })

        //
        // Basic Recent Textbook Handling
        //
        textbooksAdapter = TextbooksListAdapter(libraryViewModel.recentBookList)
        binding.textbooksList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = textbooksAdapter
        }
        // Each tapped book goes through textbookClicked, which applies the sign-up and destination
        // checks.
        textbooksAdapter?.onItemClicked = { book ->
            textbookClicked(book)
        }

        //
        // Basic Recent Question Handling
        //
        askAdapter = AskListAdapter(libraryViewModel.recentQuestionList)
        binding.askList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = askAdapter
        }
        askAdapter?.onItemClicked = { question ->
            questionClicked(question)
        }
        binding.askViewAll.setOnClickListener(SingleDelayedClickListener {
            when (findNavController().currentDestination?.id) {
                R.id.navigation_home -> {
                    Log.d(TAG, "Clicked on the Ask 'View All' button.")

                    val navDirection =
                        HomeFragmentDirections
                            .actionNavigationHomeToAskGraph()
                    // Opens the Ask graph through the generated action from home.
                    findNavController().navigate(navDirection)
                }
                else -> {}
            }
        })

        //
        // User Specific Data Handling
        //
        lifecycleScope.launchWhenResumed {
             // lifecycleScope follows the fragment, not its view; the block waits until RESUMED,
             // and because queryUserData does not suspend it runs once per view creation.
             queryUserData()
        }
    }

    /**
     * Resets the view model, redraws both lists from whatever it now holds, and shows the default
     * feature buttons for both sections.
     */
    override fun resetStack() {
        libraryViewModel.reset()
        textbooksAdapter?.notifyDataSetChanged()
        askAdapter?.notifyDataSetChanged()
        showDefaultTextbookFeature()
        showDefaultAskFeature()
    }

    override fun onResume() {
        super.onResume()

        // The check is made against appFeature, which is LIBRARY here.
        if (mainViewModel.isSafeToHandleDeepLink(appFeature)) {
            if (!mainViewModel.isLoggedIn()) {
                // Signed-out users get the sign-up modal and the pending deep link stays on
                // mainViewModel untouched.
                showSignUpModal(SignUpDialogSource.DEEP_LINK)
            } else {
                when (findNavController().currentDestination?.id) {
                    R.id.navigation_home -> {
                        when (mainViewModel.deepLinkHandler?.deepLinkRoute) {
                            // Home is the target of a LIBRARY link, so clearing the handler is all
                            // that is needed.
                            LIBRARY -> mainViewModel.deepLinkHandler = null
                            PUBLIC_PROFILE -> {
                                // For this route linkContent must hold the user id slug as a
                                // String, since the unchecked cast requires it.
                                val userIdSlug = mainViewModel.deepLinkHandler?.linkContent as String
                                val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
                                    AppDeepLinkBuilder.parse(
                                        requireContext(),
                                        "/navigation_public_profile/$userIdSlug/true/true"
                                    )
                                ).build()

                                // The nav bar is hidden and made unclickable before the profile
                                // opens, matching launchPublicProfile.
                                mainViewModel.setNavBarClickable(false)
                                mainViewModel.setNavBarVisibility(View.GONE)
                                try {
                                    findNavController().navigate(deepLinkRequest)

                                } catch (e: Exception) {
                                    logCrashlyticsError(e)
                                } finally {
                                    // Cleared in finally so the link is handled only once, even
                                    // when navigate throws.
                                    mainViewModel.deepLinkHandler = null
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        // Cancels an unfinished fetch before the binding is dropped; queryAskData and the end of
        // queryUserData see the cancellation and skip their view and list updates.
        dataFetch?.apply {
            if (!isCancelled) {
                cancel()
                dataFetch = null
            }
        }
        _binding = null
        super.onDestroyView()
    }

    override val appSectionLaunchLocation: AppSectionParam get() {
        return AppSectionParam.LIBRARY
    }

    override val appFeature: AppFeature get() {
        return AppFeature.LIBRARY
    }

    /**
     * Called from a LiveData observer; the guard skips the update when no view exists.
     */
    private fun rewardCenterHighlightVisibility(visibility: Int) {
        if (_binding != null)
            binding.unlockUiRoot.freeUnlock.visibility = visibility
    }

    /**
     * Each visibility change also reruns updateHomeBanner, so the banner is rebuilt together with
     * the rewards menu.
     */
    private fun rewardCenterVisibility(visibility: Int) {
        if (_binding != null) {
            binding.rewardsMenu.visibility = visibility
            updateHomeBanner()
        }
    }

    /**
     * Sets the loading state first: all three shimmers shown, both lists and feature buttons
     * hidden, and the profile card shown only to signed-in users until showUserHomeUI fills it.
     */
    private fun queryUserData() {
        binding.apply {
            loadingAskShimmer.visibility = View.VISIBLE
            loadingTextbooksShimmer.visibility = View.VISIBLE
            loadingProfileShimmer.visibility = View.VISIBLE

            askList.visibility = View.GONE
            askFeatureButton.visibility = View.GONE

            textbooksList.visibility = View.GONE
            textbookFeatureButton.visibility = View.GONE

            userProfileGroup.visibility = View.GONE
            cardProfileContainer.visibility = if (!mainViewModel.isLoggedIn()) View.GONE else View.VISIBLE
        }

        // Dispatchers.Main posts the coroutine body instead of running it at once, so dataFetch is
        // already assigned when the body later checks dataFetch?.isActive.
        dataFetch = launchFetchScope.launch {
            if (!isAdded) {
                return@launch
            }

            // wait for both fetches to finish
            listOf(
                async { processRecentlyViewedChecks() },
                async { queryAskData() }
            ).awaitAll()

            // The UI is revealed only when the fragment is still attached and this job was not
            // cancelled by onDestroyView.
            if (isAdded && dataFetch?.isActive == true) {
                showUserHomeUI()
            }
        }
    }

    /**
     * Signed-out users, or a missing stored user, return early and leave recentBookList as it was.
     * Otherwise local recent books are read first; only an empty result triggers a server fetch
     * capped at book_search_result_max, then a second local read. Example: zero local books, the
     * server stores three, the re-read returns three and the row shows them; if the re-read is
     * still empty the list is cleared and the default textbook button appears.
     */
    private suspend fun processRecentlyViewedChecks() {

        if (!mainViewModel.isLoggedIn()) {
            return
        }

        val user = UserStore.getUser()?: return
        val userId = user.id
        var recentlyViewedBooks = libraryViewModel.getRecentBooksByUserId(userId).toMutableList()

        if (recentlyViewedBooks.isEmpty()) {
            val maxLimit = resources.getInteger(R.integer.book_search_result_max)
            mainViewModel.retrieveAndStorePaginatedRecentlyViewedBooksBySubjectFromServer(
                userId,
                maxLimit
            )
            recentlyViewedBooks = libraryViewModel.getRecentBooksByUserId(userId).toMutableList()
        }

        // Replaced in place because textbooksAdapter holds this same list instance.
        libraryViewModel.recentBookList.clear()
        libraryViewModel.recentBookList.addAll(recentlyViewedBooks)
        textbooksAdapter?.notifyDataSetChanged()
    }

    /**
     * Picks the Ask query from a remote-config flag, turning the user id into an Apollo Optional
     * that is Absent when no user is stored. An ApolloException clears the question list, if the
     * view is still live, and ends the fetch; other exceptions are not caught here.
     */
    private suspend fun queryAskData() {

        val askQuestions: ApolloResponse<out Query.Data>? = try {
            if (mainViewModel.isLoggedIn()) {
                val userId = Optional.presentIfNotNull(
                    UserStore.getUser()?.id
                )
                // The same flag is read again when parsing below; the safe casts there turn a data
                // type that does not match into a null list instead of a crash.
                if (RemoteConfigUtil.isTextbookAsAskAllowedOnAskHomeScreen()) {
                    libraryViewModel.queryGlobalPaginatedRequestedQuestions(userId)
                } else {
                    libraryViewModel.queryGlobalPaginatedAskQuestions(userId)
                }
            } else {
                // Nothing is queried when the user isn't signed in
                null
            }
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)

            // Skips touching the shared list once the view is gone or the fetch was cancelled.
            if (isAdded
                && _binding != null
                && dataFetch?.isCancelled != true) {
                libraryViewModel.recentQuestionList.clear()
            }

            return
        }

        // The same liveness guard protects the success path before the list is replaced.
        if (isAdded
            && _binding != null
            && dataFetch?.isCancelled != true) {

            // For logged in students, no Ask or Textbook questions
            // are presented when the response is missing or has errors.
            val askQuestionList =
                if (mainViewModel.isLoggedIn()) {
                    // A null result, a response with GraphQL errors or a null payload field all
                    // yield null, which makes processNewQuestions keep the previous list.
                    if (askQuestions == null || askQuestions.hasErrors()) {
                        null
                    } else {
                        if (RemoteConfigUtil.isTextbookAsAskAllowedOnAskHomeScreen()) {
                            // The payload is only converted when the list field is present, so the
                            // non-null assertion in the call below holds.
                            if ((askQuestions.data as? GlobalRequestedPaginatedQuestionsQuery.Data)
                                    ?.globalRequestedPaginatedQuestions == null) null
                            else {
                                convertPaginatedRequestedQuestionToBaseQuestion(
                                    (askQuestions.data as? GlobalRequestedPaginatedQuestionsQuery.Data)
                                        ?.globalRequestedPaginatedQuestions!!)
                            }
                        } else {
                            if ((askQuestions.data as? GlobalPaginatedAskQuestionsQuery.Data)
                                    ?.globalPaginatedAskQuestionsV2 == null) null
                            else {
                                convertPaginatedAskQuestionToAskQuestion(
                                    (askQuestions.data as? GlobalPaginatedAskQuestionsQuery.Data)
                                        ?.globalPaginatedAskQuestionsV2!!
                                )
                            }
                        }
                    }
                } else {
                    // Empty list for users without authentication
                    mutableListOf<BaseQuestion>()
                }

            processNewQuestions(askQuestionList)

        }
    }

    /**
     * Null means the fetch failed and the current list is kept; a list, even an empty one,
     * replaces the contents in place. Example: five fetched questions leave recentQuestionList
     * with exactly five and the adapter redraws.
     */
    private fun processNewQuestions(newQuestions: List<BaseQuestion>?) {
        if (newQuestions != null) {
            Log.d(TAG, "Fetched ${newQuestions.size} questions.")
            libraryViewModel.recentQuestionList.clear()
            libraryViewModel.recentQuestionList.addAll(newQuestions)
            askAdapter?.notifyDataSetChanged()
        } else {
            Log.e(TAG, "Ask Question fetched failed!")
        }
    }

    private fun showUserHomeUI() {
        // This can run after the view has gone, so it exits when there is no binding or host.
        if (_binding == null || !isAdded) return

        binding.loadingAskShimmer.visibility = View.GONE
        binding.loadingTextbooksShimmer.visibility = View.GONE
        binding.loadingProfileShimmer.visibility = View.GONE

        // Rebuilt here because subscription data may have changed while the fetch was running.
        updateHomeBanner()

        if (libraryViewModel.recentBookList.isNotEmpty()) {
            // A non-empty list shows the row under the resume header, and the feature button loses
            // its listener while hidden.
            binding.textbooksHeader.text = getString(R.string.home_pick_back_up_header)
            binding.textbooksList.visibility = View.VISIBLE
            binding.textbookFeatureButton.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
        } else {
            showDefaultTextbookFeature()
        }

        if (libraryViewModel.recentQuestionList.isNotEmpty()) {
            binding.askViewAll.visibility = View.VISIBLE
            binding.askList.visibility = View.VISIBLE
            binding.askFeatureButton.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
        } else {
            showDefaultAskFeature()
        }

        if (mainViewModel.isLoggedIn()) {
            binding.userProfileGroup.visibility = View.VISIBLE
            // Prefers the profile display name and falls back to the formatted first and last
            // name; the non-null assertions rely on mainViewModel.user being set whenever
            // isLoggedIn returns true.
            binding.userNameText.text =
                mainViewModel.user?.userProfile?.displayName
                    ?: FormatterUtil.formatNameCapitalize(
                        mainViewModel.user!!.firstName,
                        mainViewModel.user!!.lastName, false
                    )

            val profilePicUrl = mainViewModel.user!!.profilePic
            // Null or blank URLs use the placeholder drawable directly, with no image request.
            if (profilePicUrl == null || profilePicUrl.isBlank()) {
                binding.profileImage.setImageResource(R.drawable.ic_profile_placeholder_cool_200_36dp)
            } else {
                binding.profileImage.let {
                    val coil = Coil.imageLoader(it.context)
                    // Coil loads the picture into the ImageView, showing the placeholder while
                    // loading and on failure.
                    val request = ImageRequest.Builder(it.context)
                        .data(profilePicUrl)
                        .target(it)
                        .apply {
                            placeholder(R.drawable.ic_profile_placeholder_cool_200_36dp)
                            error(R.drawable.ic_profile_placeholder_cool_200_36dp)
                        }
                        .build()
                    coil.enqueue(request)
                }
            }

            binding.buttonNavigateToProfile.setOnClickListener {
                // Unlike the other buttons this listener is not wrapped in
                // SingleDelayedClickListener; only the destination check filters repeated taps.
                when (findNavController().currentDestination?.id) {
                    R.id.navigation_home -> {
                        launchPublicProfile()
                    }
                    else -> {}
                }
            }
        }

        handleDefaultNavTab()
    }

    /**
     * Puts the textbook section into its empty state: the default header, hidden list and a
     * visible feature button.
     */
    private fun showDefaultTextbookFeature() {
        if (isAdded && _binding != null) {
            binding.loadingTextbooksShimmer.visibility = View.GONE
            binding.textbooksHeader.text = getString(R.string.home_my_textbooks_header)
            binding.textbooksList.visibility = View.GONE
            lifecycleScope.launch {
                // The one-millisecond delay moves the scroll reset and redraw after the current
                // main-thread work, so the view is checked again before use.
                delay(1)

                if (isAdded && _binding != null) {
                    binding.textbooksList.scrollToPosition(0)
                    textbooksAdapter?.notifyDataSetChanged()
                }
            }

            binding.textbookFeatureButton.apply {
                visibility = View.VISIBLE
                setOnClickListener(SingleDelayedClickListener {
                    when (findNavController().currentDestination?.id) {
                        R.id.navigation_home -> {
                            Log.d("HubFragment", "Clicked on the Textbook Feature button.")

                            // A true result from showSignUpModal means a modal was shown, so the
                            // click stops there.
                            if (showSignUpModal(SignUpDialogSource.HOME_TEXTBOOK)) {
                                return@SingleDelayedClickListener
                            }

                            launchTextbookFeature()
                        }
                        else -> {}
                    }
                })
            }
        }
    }

    /**
     * Opens the textbooks screen through a deep link; navigate errors, such as an unmatched URI,
     * are logged instead of crashing.
     */
    private fun launchTextbookFeature() {
        val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
            AppDeepLinkBuilder.parse(
                requireContext(),
                "/navigation_textbooks/false/null/false"
            )
        ).build()

        try {
            findNavController().navigate(deepLinkRequest)
        } catch (e: Exception) {
            logCrashlyticsError(e)
        }
    }

    /**
     * Ask counterpart of showDefaultTextbookFeature, which also hides the View All button.
     */
    private fun showDefaultAskFeature() {
        if (isAdded && _binding != null) {
            binding.loadingAskShimmer.visibility = View.GONE
            binding.askViewAll.visibility = View.GONE
            binding.askList.visibility = View.GONE
            lifecycleScope.launch {
                delay(1)
                if (isAdded && _binding != null) {
                    binding.askList.scrollToPosition(0)
                    askAdapter?.notifyDataSetChanged()
                }
            }
            binding.askFeatureButton.apply {
                visibility = View.VISIBLE
                setOnClickListener(SingleDelayedClickListener {
                    when (findNavController().currentDestination?.id) {
                        R.id.navigation_home -> {
                            Log.d("HubFragment", "Clicked on the Ask Feature button.")

                            if (showSignUpModal(SignUpDialogSource.HOME_ASK)) {
                                return@SingleDelayedClickListener
                            }

                            // Set to true before navigating; nothing in this class reads it.
                            mainViewModel.askQuestionCTA = true

                            val navDirection =
                                HomeFragmentDirections
                                    .actionNavigationHomeToAskGraph()
                            findNavController().navigate(navDirection)
                        }
                        else -> {}
                    }
                })
            }
        }
    }

    /**
     * Signed-out users get the sign-up modal; otherwise the book opens through a deep link built
     * from its id and slug, with navigate errors logged.
     */
    private fun textbookClicked(book: BookMinified) {

        when (findNavController().currentDestination?.id) {
            R.id.navigation_home -> {
                if (showSignUpModal(SignUpDialogSource.SEARCH_TEXTBOOK)) {
                    return
                }

                Log.d(TAG, "Clicked Book: id: ${book.id} slug: ${book.slug}")

                val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
                    AppDeepLinkBuilder.parse(
                        requireContext(),
                        "/navigation_book/${book.id}/${book.slug}/false"
                    )
                ).build()

                try {
                    findNavController().navigate(deepLinkRequest)

                } catch (e: Exception) {
                    logCrashlyticsError(e)
                }


            }
            else -> {}
        }
    }

    /**
     * The question's concrete type picks the route: QaQuestion and Question each have their own
     * deep link. Any other BaseQuestion subtype leaves the request null, so the click does
     * nothing.
     */
    private fun questionClicked(question: BaseQuestion) {

        when (findNavController().currentDestination?.id) {
            R.id.navigation_home -> {
                if (showSignUpModal(SignUpDialogSource.SEARCH_ASK)) {
                    return
                }

                Log.d(TAG, "Clicked Question: id: ${question.id} slug: ${question.slug}")

                var deepLinkRequest: NavDeepLinkRequest? = null

                if (question is QaQuestion) {
                    deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
                        AppDeepLinkBuilder.parse(
                            requireContext(),
                            "/navigation_ask_question_v1/${question.slug}/false"
                        )
                    ).build()
                } else if (question is Question){
                    deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
                        AppDeepLinkBuilder.parse(
                            requireContext(),
                            "/navigation_question_v1/${question.slug}/false"
                        )
                    ).build()
                }

                if (deepLinkRequest != null) {
                    try {
                        findNavController().navigate(deepLinkRequest)
                    } catch (e: Exception) {
                        logCrashlyticsError(e)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Unlike the other deep links here, this navigate call has no try/catch around it.
     */
    private fun launchSearchMenu() {
        // Send user to Search Map. The search page lies inside the textbooks graph, which an
        // action can't reach from here, so it is opened through its deep link.
        val searchDeepLink = NavDeepLinkRequest.Builder
            .fromUri(AppDeepLinkBuilder.parse(requireContext(), "/navigation_search/false"))
            .build()

        findNavController().navigate(searchDeepLink)
    }

    /**
     * Hides and disables the nav bar before entering the profile graph; nothing in this class
     * turns it back on for this path.
     */
    private fun launchProfileMenu() {
        mainViewModel.setNavBarClickable(false)
        mainViewModel.setNavBarVisibility(View.GONE)

        // Send user to Profile Map
        val navDirection =
            HomeFragmentDirections
                .actionNavigationHomeToProfileGraph()

        findNavController().navigate(navDirection)
    }

    private fun launchPublicProfile() {
        mainViewModel.setNavBarClickable(false)
        mainViewModel.setNavBarVisibility(View.GONE)

        // Passes true as the action's argument.
        val navDirection = HomeFragmentDirections.actionNavigationHomePublicProfile(true)
        findNavController().navigate(navDirection)
    }

    /**
     * The banner shows only when remote config enables it and there is no active subscription; a
     * null subscription counts as inactive. Style V1 has its own texts, while DEFAULT and all
     * other styles share the standard texts. In every other case the banner is hidden and its
     * listener removed.
     */
    private fun updateHomeBanner() {
        if (isAdded && _binding != null) {
            if (RemoteConfigUtil.isHomeBannerEnabled) {
                val subData = mainViewModel.subscriptionData

                if (subData == null || !subData.isActive()) {
                    when (RemoteConfigUtil.getHomeBannerStyle()) {
                        HomeBannerStyle.V1 -> {
                            binding.homeBannerHeader.text = getString(R.string.home_upgrade_banner_header_v1)
                            binding.homeBannerBody.text = getString(R.string.home_upgrade_banner_body_v1)
                            binding.buttonHomeBannerLearnMore.text = getString(R.string.home_upgrade_banner_learn_more_button_v1)
                        }
                        else -> {
                            binding.homeBannerHeader.text = getString(R.string.home_upgrade_banner_header)
                            binding.homeBannerBody.text = getString(R.string.home_upgrade_banner_body)
                            binding.buttonHomeBannerLearnMore.text = getString(R.string.home_upgrade_banner_learn_more_button)
                        }
                    }

                    binding.homeBannerContainer.visibility = View.VISIBLE
                    // Subscription data is checked again at tap time because it may have changed
                    // since the banner was built.
                    binding.buttonHomeBannerLearnMore.setOnClickListener(SingleDelayedClickListener {
                        Log.d(TAG, "Clicked on the home banner button.")

                        // A signed-out user sees the sign-up modal instead of any dialog.
                        if (showSignUpModal(SignUpDialogSource.SEARCH_TEXTBOOK)) {
                            return@SingleDelayedClickListener
                        }

                        val subData = mainViewModel.subscriptionData
                        if (subData == null || !subData.isActive()) {
                            // V1 opens the unlock action dialog; DEFAULT and every other style
                            // open the subscription dialog.
                            when (RemoteConfigUtil.getHomeBannerStyle()) {
                                HomeBannerStyle.DEFAULT -> {
                                    logClickedHomeBanner()
                                    launchSubscriptionDialog()
                                }
                                HomeBannerStyle.V1 -> {
                                    logClickedGetUnlocksHere()
                                    launchUnlockActionDialog()
                                }
                                else -> {
                                    logClickedHomeBanner()
                                    launchSubscriptionDialog()
                                }
                            }
                        }
                    })
                } else {
                    binding.homeBannerContainer.visibility = View.GONE
                    binding.buttonHomeBannerLearnMore.setOnClickListener(null)
                }
            } else {
                binding.homeBannerContainer.visibility = View.GONE
                binding.buttonHomeBannerLearnMore.setOnClickListener(null)
            }
        }
    }

    /**
     * A paused subscription opens the paused dialog; otherwise styles DEFAULT, V1 and V2 open the
     * info dialog, and any other style opens nothing. A new dialog is created only when none is
     * stored or the stored one is not visible. display may return null, leaving the field null.
     */
    private fun launchSubscriptionDialog() {
        when {
            mainViewModel.subscriptionData?.isPaused() == true -> {
                if (subscriptionPausedDialog == null
                    || (subscriptionPausedDialog != null && !(subscriptionPausedDialog?.isVisible ?: false))) {
                    subscriptionPausedDialog = SubscriptionPausedDialog.display(
                        parentFragmentManager,
                        AppSectionParam.PROFILE,
                        PaywallLaunchOrigin.HOME_BANNER
                    )?.apply {
                        // Dismissal restores the nav bar and refreshes the banner.
                        setOnDismissListener { onSubDialogDismiss(it) }
                    }
                }
            }
            else -> {
                when (RemoteConfigUtil.getSubInfoRevampDialogStyle()) {
                    SubInfoDialogStyle.DEFAULT,
                    SubInfoDialogStyle.V1,
                    SubInfoDialogStyle.V2 -> {
                        if (subscriptionInfoDialogV2 == null
                            || (subscriptionInfoDialogV2 != null && !(subscriptionInfoDialogV2?.isVisible ?: false))) {
                            subscriptionInfoDialogV2 = SubscriptionInfoDialogV2.display(
                                parentFragmentManager,
                                AppSectionParam.PROFILE,
                                paywallLaunchOrigin = PaywallLaunchOrigin.HOME_BANNER
                            )?.apply {
                                setOnDismissListener { onSubDialogDismiss(it) }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun onSubDialogDismiss(dialog: DialogInterface) {
        // Skips all work when the dialog outlives the fragment's attachment.
        if (!isAdded) return
        mainViewModel.setNavBarVisibility(View.VISIBLE)
        mainViewModel.setNavBarClickable(true)

        // Rebuilt so the banner follows whatever subscription data is current after the dialog
        // closes.
        updateHomeBanner()
    }

    private fun convertPaginatedAskQuestionToAskQuestion(
        recentlyViewedBooks: List<GlobalPaginatedAskQuestionsQuery.GlobalPaginatedAskQuestionsV2?>
    ) : List<BaseQuestion> {
        // Returns one QaQuestion per input element, in the same order; a null element still yields
        // QaQuestion(null).
        return recentlyViewedBooks.map {
            QaQuestion(it?.askQuestion)
        }.toMutableList()
    }

    private fun convertPaginatedRequestedQuestionToBaseQuestion(
        recentlyViewedBooks: List<GlobalRequestedPaginatedQuestionsQuery.GlobalRequestedPaginatedQuestion?>
    ) : List<BaseQuestion> {
        // Only a questionType of exactly "QAQuestion" becomes a QaQuestion; every other value, and
        // a null element, becomes a Question. Example: [QAQuestion item, other item, null] maps to
        // [QaQuestion, Question, Question(null)].
        return recentlyViewedBooks.map {
            when {
                it?.questionType == "QAQuestion" -> {
                    QaQuestion(
                        it.question?.onQAQuestionType
                    )
                }
                else -> {
                    Question(
                        it?.question?.onQuestionType
                    )
                }
            }
        }.toMutableList()
    }
}
