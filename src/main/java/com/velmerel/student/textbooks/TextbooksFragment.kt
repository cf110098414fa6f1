/*
 * Shows a searchable, paginated list of textbooks filtered by subject, with a horizontal row of
 * subject buttons above it. Once the view is created and the fragment is resumed,
 * launchInitialSearches decides whether Recents is offered, builds the subject row and runs the
 * first query. After that, typing, subject taps and end-of-list events all go through
 * processSubjectSelection, which cancels the running subjectSearch job and launches
 * queryBooksBySubject. Results reach processNewBooks, which replaces or appends to
 * currentBookDataList, the list shared with TextbooksListAdapter. The view model's dataFetching
 * flag switches between shimmer and list through handleSearchVisibility, and the view model keeps
 * the subject and search text across view recreation.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.content.DialogInterface
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.algolia.search.exception.AlgoliaRuntimeException
import com.algolia.search.helper.deserialize
import com.apollographql.apollo3.api.Optional
import com.velmerel.student.AppFeature
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentTextbooksBinding
import com.velmerel.student.general.RequestTextbookDialog
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.hub.data.TextbookButtonSubject
import com.velmerel.student.textbooks.data.BookInfo
import com.velmerel.student.textbooks.data.SearchSubject
import com.velmerel.student.textbooks.data.TextbooksSearchData
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TextbooksFragment : Hilt_TextbooksFragment() {
    /**
     * Scoped to the textbooks_graph navigation graph, so destinations in that graph share this
     * instance and it outlives this fragment's view when navigating to a book and back, which
     * getReturningFromBook depends on.
     */
    private val textbooksViewModel: TextbooksViewModel by hiltNavGraphViewModels(R.id.textbooks_graph)

    /**
     * Non-null only between onCreateView and onDestroyView; coroutine code checks it before
     * touching views because a search can finish after the view is gone.
     */
    var _binding: FragmentTextbooksBinding? = null

    /**
     * Throws if read outside the window in which _binding is set.
     */
    private val binding: FragmentTextbooksBinding
        get() = _binding!!

    // Views
    private var subjectsList: RecyclerView? = null

    // Data
    private val launchBookJob = Job()
    /**
     * Main-thread scope for book searches. Its Job is independent of the fragment lifecycle, so
     * searches here stop only when subjectSearch is cancelled.
     */
    private val launchBookScope = CoroutineScope(Dispatchers.Main + launchBookJob)
    /**
     * Page size for each search request, read from resources in onCreateView; it stays 0 until
     * then.
     */
    private var bookSearchResultMax: Int = 0
    /**
     * The same list instance is handed to TextbooksListAdapter, so every in-place change here must
     * be followed by a notify call on that adapter.
     */
    private val currentBookDataList = mutableListOf<TextbooksSearchData>()
    /**
     * Hit count for the current query, capped at ALGOLIA_SEARCH_RESULT_COUNT_MAX. attemptFetchMore
     * stops paging once the list reaches it, and processNewBooks adds the request row when the
     * list would reach it exactly.
     */
    private var totalBookCount: Int = 0
    /**
     * Refilled from every TextbookButtonSubject entry on each initial search; Recents is then
     * removed for signed-out users or users with no recent books.
     */
    private val textbooksubjects = mutableListOf<TextbookButtonSubject>()
    /**
     * Highlighted subject button, shared with the subjects adapter, which reads it when it
     * rebinds.
     */
    private val selectedSubject = MutableLiveData<TextbookButtonSubject?>().apply { value = null }
    /**
     * First holds the initial-search coroutine, then each book search; a new search cancels and
     * replaces it, and results are applied only while it is active.
     */
    private var subjectSearch: Job? = null
    /**
     * Zero-based page passed to fetchBooksFromAlgolia. It is reset on a new keyword or subject,
     * incremented by each end-of-list fetch and decremented when such a fetch fails.
     */
    var fetchPageIndex: Int = PAGINATION_INDEX_START
    /**
     * Pending debounce timer for typing; onTextChanged cancels it so that only the last edit
     * within TYPEAHEAD_TIME_DELAY_MS schedules a search.
     */
    var typeaheadTimer: Timer? = null
    /**
     * Coroutine started by the debounce timer; a newer timer cancels it, as does onDestroyView.
     */
    var typeaheadJob: Job? = null

    // Adapters
    private var textbookSubjectsListAdapter: TextbooksSearchSubjectsListAdapter? = null
    private var textbooksAdapter: TextbooksListAdapter? = null
    private var requestTextbookDialog: RequestTextbookDialog? = null

    override val appSectionLaunchLocation: EventsUtil.AppSectionParam
        get() = EventsUtil.AppSectionParam.TEXTBOOK
    override val appFeature: AppFeature
        get() = AppFeature.TEXTBOOKS

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTextbooksBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.textbooksViewModel = textbooksViewModel

        // Read here because requireActivity is valid once the view is being created.
        bookSearchResultMax = requireActivity().resources.getInteger(R.integer.book_search_result_max)

        // Any key-down event or the IME search action is consumed and only hides the keyboard; the
        // search itself comes from the TextWatcher added in launchInitialSearches.
        binding.searchField.setOnEditorActionListener { v, actionId, event ->
            when {
                (event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEARCH -> {
                    Log.d(TAG, "SEARCHING: ${v.text}")
                    KeyboardUtil.hideKeyboard(requireActivity())
                    true
                }
                else -> false
            }
        }
        // Both a tap and gaining focus call searchBarTouched, so reaching the field either way
        // leaves Recents.
        binding.searchField.setOnClickListener {
            searchBarTouched()
        }
        binding.searchField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                searchBarTouched()
            }
        }
        // The end icon clears the view model's search text and restarts paging at the first page.
        binding.searchFieldContainer.setEndIconOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity())
            textbooksViewModel.getSearchText().value = null
            fetchPageIndex = PAGINATION_INDEX_START
        }

        // Resetting to null first makes handleSearchVisibility ignore the flag until a search sets
        // true or false; the observer then reacts to every change for the life of this view.
        textbooksViewModel.setDataFetching(null)
        textbooksViewModel.dataFetching.observe(viewLifecycleOwner) {
            handleSearchVisibility(it)
        }

        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets currentBookDataList by reference along with SCREEN_ITEM_COUNT.
        textbooksAdapter = TextbooksListAdapter(currentBookDataList, SCREEN_ITEM_COUNT).also { adapter ->
            binding.booksRecyclerview.layoutManager = LinearLayoutManager(requireContext())
            binding.booksRecyclerview.adapter = adapter

            // Paging is driven by the adapter reporting its last row; attemptFetchMore decides
            // whether another page is needed.
            adapter.onEndOfListReached = {
                Log.d(TAG, "Reached end of list!")
                attemptFetchMore()
            }

            // When true, tapping a book returns that book to the previous screen instead of
            // opening its page.
            val isFromPublicProfileFlow = arguments?.getBoolean("public_profile_add_book") == true

            if (isFromPublicProfileFlow) {
                // Remove margin
                (binding.rootLayout.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
                binding.rootLayout.requestLayout()
            }

            // A tap does nothing while showSignUpModal returns true, or once the current
            // destination is no longer this screen. A null book stands for the Request Textbook
            // row.
            adapter.onItemClicked = onItemClicked@{ selectedBook ->
                if (!showSignUpModal(EventsUtil.SignUpDialogSource.TEXTBOOKS)) {
                    checkNotNull(findNavController().currentDestination ?: return@onItemClicked).let { currentNav ->
                        if (currentNav.id == R.id.navigation_textbooks) {
                            if (selectedBook == null) {
                                Log.d(TAG, "Clicked the Request Textbook CTA")
                                launchRequestTextbookDialog()
                            } else {
                                val selectedBookId = selectedBook.id
                                // Picker mode sends the book's fields as the "bookSelectionId"
                                // fragment result and pops back; return@let skips the navigation
                                // to the book page.
                                if (isFromPublicProfileFlow) {
                                    Bundle().apply {
                                        putString("selectedBookId", selectedBook.id)
                                        putString("selectedBookTitle", selectedBook.title)
                                        putString("selectedBookAuthor", selectedBook.author)
                                        putInt("selectedBookEdition", selectedBook.edition)
                                        putString("selectedBookImageUrl", selectedBook.imageUrl)
                                        putString("selectedBookSlug", selectedBook.slug)
                                        parentFragmentManager.setFragmentResult("bookSelectionId", this)
                                        findNavController().navigateUp()
                                        return@let
                                    }
                                }

                                Log.d(TAG, "Clicked book: id: ${selectedBookId} slug:${selectedBook.slug}")
                                val action =
                                    TextbooksFragmentDirections.actionNavigationTextbooksToNavigationBook(
                                        bookId = selectedBookId,
                                        bookSlug = selectedBook.slug,
                                        deepLink = false
                                    )

                                // Clearing the flag before leaving keeps the observer from
                                // changing visibility until the next search sets it.
                                textbooksViewModel.setDataFetching(null)
                                findNavController().navigate(action)
                            }
                        }
                    }
                }
            }
        }

        // Clear the deep link handler when launched from a deep link
        val isFromDeepLink = arguments?.getBoolean("deep_link") ?: false
        // Arriving through a deep link clears mainViewModel.deepLinkHandler.
        if (isFromDeepLink) {
            mainViewModel.deepLinkHandler = null
        }

        // Subject passed in as an argument
        var launchedWithSubject: SearchSubject? =
            SearchSubject.fromSearchSubjectTypeName(arguments?.getString(SELECTED_SUBJECT_ARGUMENT))

        // Without a user, fall back from Recents to the All subject
        if (UserStore.getUser() == null && launchedWithSubject == SearchSubject.RECENT) {
            launchedWithSubject = SearchSubject.ALL
        }

        // Coming back from a book keeps the subject already held by the view model instead of the
        // launch argument; the flag is cleared right after, so later creations use the argument.
        if (!textbooksViewModel.getReturningFromBook()) {
            // Set the argument as the current selected subject
            textbooksViewModel.getSubject().value = launchedWithSubject
        }
        textbooksViewModel.setReturningFromBook(false)
        // launchWhenResumed runs the initial setup only while the fragment is resumed. The job is
        // stored in subjectSearch so launchInitialSearches can check that it is still active after
        // its suspension.
        subjectSearch = lifecycleScope.launchWhenResumed {
            launchInitialSearches()
        }
    }

    /**
     * Delegates to the view model's reset.
     */
    override fun resetStack() {
        textbooksViewModel.reset()
    }

    /**
     * Clears the search field's focus before pausing.
     */
    override fun onPause() {
        binding.searchField.clearFocus()
        super.onPause()
    }

    /**
     * Cancels any pending searches before dropping the binding, since both coroutines touch views.
     */
    override fun onDestroyView() {

        subjectSearch?.let {
            if (!(it.isCancelled)) {
                it.cancel()
                subjectSearch = null
            }
        }

        typeaheadJob?.let {
            if (!(it.isCancelled)) {
                it.cancel()
                typeaheadJob = null
            }
        }

        _binding = null
        super.onDestroyView()
    }


    /**
     * Leaving Recents clears the field and switches to All, since Recents results come from stored
     * books and ignore the keyword.
     */
    private fun searchBarTouched() {
        // If the user starts searching while in Recents, reset to the All subject search
        if (textbooksViewModel.getSubject().value == SearchSubject.RECENT) {
            selectSubject(TextbookButtonSubject.ALL)
        }
    }

    /**
     * Null leaves the views as they are. True shows the book shimmer and hides the list and empty
     * state. False hides both shimmers, shows the subject row and chooses the list or the empty
     * layout: for example, false with an empty currentBookDataList shows noBooksLayout.
     */
    @VisibleForTesting
    fun handleSearchVisibility(isSearching: Boolean?) {
        if (isSearching == null) return // Only adjust the UI when this is true or false
        if (isSearching) {
            binding.bookShimmerContainer.visibility = View.VISIBLE
            binding.booksRecyclerview.visibility = View.GONE
            binding.noBooksLayout.visibility = View.GONE
        } else {
            binding.subjectShimmerContainer.visibility = View.GONE
            binding.subjectsList.visibility = View.VISIBLE
            binding.bookShimmerContainer.visibility = View.GONE
            // Only show the No Books layout if the adapter is empty, otherwise show the Books Recyclerview
            if (currentBookDataList.isEmpty()) {
                binding.booksRecyclerview.visibility = View.GONE
                binding.noBooksLayout.visibility = View.VISIBLE
            } else {
                binding.booksRecyclerview.visibility = View.VISIBLE
                binding.noBooksLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Shows shimmers and resets the subject buttons, waits for the Recents check, and then, if
     * this job is still the active search, builds the subject row, runs the first search and
     * attaches the typeahead watcher.
     */
    private suspend fun launchInitialSearches() {
        binding.subjectShimmerContainer.visibility = View.VISIBLE
        binding.subjectsList.visibility = View.INVISIBLE
        binding.bookShimmerContainer.visibility = View.VISIBLE

        textbooksubjects.apply {
            clear()
            addAll(TextbookButtonSubject.entries)
        }

            // A single async in launchBookScope is awaited, so the subject row is built only after
            // processRecentlyViewedList has decided whether Recents stays.
            listOf(
                launchBookScope.async {
                    processRecentlyViewedList()
                }
            ).awaitAll()

        // Skips all setup if this job was cancelled or replaced during the Recents check.
        if (subjectSearch?.isActive == true) {
            // Set up Subject button selection

            // Fall back to the All subject unless the subject belongs to the subject buttons list
            when (textbooksViewModel.getSubject().value) {
                // The subjects with buttons keep their value; the reassignment still notifies
                // observers because LiveData does not skip equal values. Anything else, including
                // null, becomes ALL.
                SearchSubject.RECENT,
                SearchSubject.MATH,
                SearchSubject.PHYSICS,
                SearchSubject.CHEMISTRY,
                SearchSubject.BIOLOGY,
                SearchSubject.ECONOMICS,
                SearchSubject.PSYCHOLOGY -> textbooksViewModel.getSubject().value = textbooksViewModel.getSubject().value
                else -> textbooksViewModel.getSubject().value = SearchSubject.ALL
            }

            // Maps the resolved search subject to its button so the right one is highlighted.
            selectedSubject.value = TextbookButtonSubject.fromSearchSubjectType(textbooksViewModel.getSubject().value)

            textbookSubjectsListAdapter = TextbooksSearchSubjectsListAdapter(textbooksubjects, selectedSubject)
            subjectsList = binding.subjectsList
            subjectsList?.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            subjectsList?.adapter = textbookSubjectsListAdapter

            // Handle subject button clicks
            textbookSubjectsListAdapter?.onItemClicked = onItemClicked@{ selectedSubject ->
                if (isAdded && _binding != null) {
                    // Taps count only while the view exists and this screen is the current
                    // destination.
                    checkNotNull(findNavController().currentDestination ?: return@onItemClicked).let { currentNav ->
                        if (currentNav.id == R.id.navigation_textbooks) {
                            Log.d(TAG, "Clicked on a Textbook - Subject button: ${selectedSubject.subjectType?.name}.")
                            selectSubject(selectedSubject)
                        }
                    }
                }
            }

            // Scrolls only when the selected button lies past the middle of the row. With 8
            // buttons, index 5 > 4 scrolls and index 4 does not; a missing button gives -1 and
            // does not scroll.
            if (textbooksubjects.indexOf(selectedSubject.value) > textbooksubjects.size / 2) {
                subjectsList?.scrollToPosition(textbooksubjects.indexOf(selectedSubject.value))
            }

            // presentIfNotNull of the field text is always Present here, even when the text is
            // empty.
            processSubjectSelection(searchKeyword = Optional.presentIfNotNull(binding.searchField.text.toString()))

            // If it's the first search, add the listener for the keyword search
            binding.searchField.addTextChangedListener(object : TextWatcher {
                // Each edit schedules a task TYPEAHEAD_TIME_DELAY_MS later, and each following
                // onTextChanged cancels the pending timer. Typing "bio" quickly therefore drops
                // the tasks for "b" and "bi", and only "bio" is searched 500 ms after the last
                // key.
                override fun afterTextChanged(s: Editable) {
                    typeaheadTimer = Timer().apply {
                        val timerTask = object : TimerTask() {
                            override fun run() {
                                typeaheadJob?.let {
                                    if (!(it.isCancelled)) {
                                        it.cancel()
                                        typeaheadJob = null
                                    }
                                }
                                // The task runs on the Timer's thread, so it launches into
                                // lifecycleScope, whose dispatcher runs the search on the main
                                // thread. Paging restarts because the keyword changed.
                                typeaheadJob = this@TextbooksFragment.lifecycleScope.launch {
                                    val timerSearchText = s.toString()
                                    if (isActive) {
                                        fetchPageIndex = PAGINATION_INDEX_START // Reset the pagination index to 0
                                        processSubjectSelection(searchKeyword = Optional.presentIfNotNull(timerSearchText))
                                    }
                                }
                            }
                        }
                        schedule(timerTask, TYPEAHEAD_TIME_DELAY_MS)
                    }
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

                // Cancels the pending timer before afterTextChanged schedules a new one.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    typeaheadTimer?.cancel()
                    typeaheadTimer = null
                }
            })
            // The field stays disabled until the subject row and watcher exist.
            binding.searchField.isEnabled = true
            // Remove the focus currently set on the search bar
            binding.searchField.clearFocus()
        }
    }

    /**
     * Signed-out users lose the Recents button at once. Signed-in users read recent books from the
     * view model, fetch them once from the server when none are stored, and lose Recents, falling
     * back from it to ALL, only if there are still none.
     */
    private suspend fun processRecentlyViewedList() {
        if (!mainViewModel.isLoggedIn()) {
            // If the user has not logged in, remove the Recents button
            textbooksubjects.removeIf {
                it == TextbookButtonSubject.RECENT
            }
            textbookSubjectsListAdapter?.notifyDataSetChanged()
            return
        }

        // Stops quietly if the user store has no user despite being logged in.
        checkNotNull(UserStore.getUser() ?: return).id.let { userId ->
            var recentlyViewedBooks: MutableList<BookMinified> = textbooksViewModel.getRecentBooksByUserId(userId, TEXTBOOK_RECENT_MAX).toMutableList()
            if (recentlyViewedBooks.isEmpty()) {
                mainViewModel.retrieveAndStorePaginatedRecentlyViewedBooksBySubjectFromServer(userId, TEXTBOOK_RECENT_MAX)
                recentlyViewedBooks = textbooksViewModel.getRecentBooksByUserId(userId, TEXTBOOK_RECENT_MAX).toMutableList()
            }

            // isAdded is true when the fragment is attached. _binding is created and destroyed when view is created and destroyed.
            if (!(isAdded && _binding != null)) return

            if (recentlyViewedBooks.isEmpty()) {
                textbooksubjects.removeIf {
                    it == TextbookButtonSubject.RECENT
                }
                textbookSubjectsListAdapter?.notifyDataSetChanged()
                // If the user has no Recent Books, and we are on the Recents screen, go to the All Search subject
                if (textbooksViewModel.getSubject().value == SearchSubject.RECENT) {
                    textbooksViewModel.getSubject().value = SearchSubject.ALL
                }
            }
        }
    }

    /**
     * Central entry for every book search: the previous search is cancelled so that only the
     * newest one can apply results.
     */
    @Suppress("SameParameterValue")
    private fun processSubjectSelection(
        searchKeyword: Optional<String?> = Optional.Absent,
        continueFetchingMore: Optional<Boolean?> = Optional.Absent
    ) {
        subjectSearch?.let {
            if (!it.isCancelled) {
                it.cancel()
                subjectSearch = null
            }
        }
        // Only a fresh search shows the shimmer; a page fetch appends below rows already on
        // screen.
        if (continueFetchingMore.getOrNull() != true) textbooksViewModel.setDataFetching(true)
        subjectSearch = launchBookScope.launch {
            queryBooksBySubject(searchKeyword, continueFetchingMore)
        }
    }

    /**
     * Skips while a search runs or when everything is loaded. With totalBookCount 45 and 40 rows
     * the next page is asked for; at 45 rows it stops. The added request row can push the size
     * past the total, which also stops it.
     */
    private fun attemptFetchMore() {
        if (subjectSearch?.isActive == true) return
        if (currentBookDataList.size >= totalBookCount) return
        fetchPageIndex += 1
        processSubjectSelection(
            searchKeyword = Optional.presentIfNotNull(binding.searchField.text.toString()),
            continueFetchingMore = Optional.presentIfNotNull(true)
        )
    }

    /**
     * Picks the source from the view model's subject: stored recent books, a lone request row when
     * no subject is set, or an Algolia query for the subject, page and keyword.
     */
    private suspend fun queryBooksBySubject(
        searchKeyword: Optional<String?> = Optional.Absent, continueFetchingMore: Optional<Boolean?> = Optional.Absent
    ) {
        val selectedSubjectType = textbooksViewModel.getSubject().value
        Log.d(TAG, "Selected: ${selectedSubjectType?.textResId}")

        // Recents come from storage, up to one page, with no request row, and their count becomes
        // the total, so paging stops after one page.
        if (selectedSubjectType == SearchSubject.RECENT) {
            val textbooks: MutableList<TextbooksSearchData> = textbooksViewModel
                .getRecentBooksByUserId(checkNotNull(UserStore.getUser()).id, bookSearchResultMax)
                .map { bookMinified ->
                    TextbooksSearchData(textbook = bookMinified)
                }.toMutableList()
            if (subjectSearch?.isActive == true) {
                totalBookCount = textbooks.size
                processNewBooks(newBookData = textbooks, continueFetchingMore = continueFetchingMore, allowRequestTextbookCTA = false)
            }

        } else if (selectedSubjectType == null) {
            // No subject selected -- display only [Request Book]
            totalBookCount = 0
            // With totalBookCount 0 the single request row already meets the total, so
            // attemptFetchMore never pages.
            processNewBooks(
                newBookData = mutableListOf(TextbooksSearchData(requestCTA = true)),
                continueFetchingMore = continueFetchingMore,
                allowRequestTextbookCTA = true
            )
        } else {
            try {
                // An absent keyword becomes null.
                val apiResponse = textbooksViewModel.fetchBooksFromAlgolia(
                    subjectID = selectedSubjectType.id,
                    pageIndex = fetchPageIndex,
                    count = bookSearchResultMax,
                    keyword = searchKeyword.getOrNull()
                )

                if (subjectSearch?.isActive == true) {
                    // A missing hit count counts as 0, and 2500 hits become 1000.
                    totalBookCount = minOf(apiResponse.nbHitsOrNull ?: 0, ALGOLIA_SEARCH_RESULT_COUNT_MAX)
                    // Hits are decoded as BookInfo and wrapped as list rows.
                    val newBooks: MutableList<TextbooksSearchData> =
                        convertBookInfoToBookData(apiResponse.hits.deserialize(BookInfo.serializer()))
                    processNewBooks(
                        newBookData = newBooks, continueFetchingMore = continueFetchingMore, allowRequestTextbookCTA = true
                    )
                }

            } catch (e: AlgoliaRuntimeException) {
                // Returns at once when the fragment is detached, since requireActivity would
                // throw.
                if (!isAdded) return
                Log.e(TAG, "Failure", e)
                // A failed fresh search empties the list; a failed page fetch keeps the rows
                // already shown.
                if (continueFetchingMore.getOrNull() != true) {
                    currentBookDataList.clear()
                    textbooksAdapter?.notifyDataSetChanged()
                } else {
                    // The page index goes back so the next end-of-list fetch asks for this page again.
                    fetchPageIndex -= 1
                }
                // Hides the shimmer so the error state, or the kept rows, can be seen.
                textbooksViewModel.setDataFetching(false)
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            }
        }
    }

    /**
     * Applies results only while a search job is active. A page fetch appends and notifies only
     * the inserted range; a fresh search scrolls to the top and replaces the list. Either way
     * dataFetching goes false at the end.
     */
    private fun processNewBooks(
        newBookData: MutableList<TextbooksSearchData>?,
        continueFetchingMore: Optional<Boolean?> = Optional.Absent,
        allowRequestTextbookCTA: Boolean
    ) {
        if (subjectSearch?.isActive == true) {
            if (newBookData != null) {
                Log.d(TAG, "Fetched ${newBookData.size} books.")

                if (continueFetchingMore.getOrNull() == true) {
                    // The request row goes last once this page completes the result. With total
                    // 45, 40 existing rows and 5 new ones, 45 == 45, so 6 rows are inserted at
                    // position 40.
                    if (allowRequestTextbookCTA && currentBookDataList.size + newBookData.size == totalBookCount) newBookData.add(
                        TextbooksSearchData(
                            requestCTA = true
                        )
                    )
                    val oldDataListSize = currentBookDataList.size
                    currentBookDataList.addAll(newBookData)
                    textbooksAdapter?.notifyItemRangeInserted(oldDataListSize, newBookData.size)
                } else {
                    // On a fresh search the row is added only when the first page holds every hit:
                    // total 12 with 12 books adds it; total 45 with 20 does not.
                    if (allowRequestTextbookCTA && newBookData.size == totalBookCount) newBookData.add(
                        TextbooksSearchData(
                            requestCTA = true
                        )
                    )

                    // Scrolling before the swap keeps the view from staying deep in the previous
                    // result.
                    if (_binding != null) binding.booksRecyclerview.scrollToPosition(0)
                    currentBookDataList.clear()
                    currentBookDataList.addAll(newBookData)
                    textbooksAdapter?.notifyDataSetChanged()
                }
            } else {
                // A null list is treated as a failed fetch and shows the general error.
                Log.e(TAG, "Book fetched failed!")
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            }
            textbooksViewModel.setDataFetching(false)
        }
    }

    private fun launchRequestTextbookDialog() {
        // Opens a new dialog only if none exists or the previous one is no longer visible.
        if (requestTextbookDialog == null || checkNotNull(requestTextbookDialog).isVisible.not()) {
            // Block the screen and the nav bar while the dialog is shown
            textbooksViewModel.setDataFetching(true)
            mainViewModel.setNavBarClickable(false)
            EventsUtil.logTappedRequestTextbook(EventsUtil.TextbookRequestLaunchLocation.textbook_search)
            // The dismiss listener undoes both blocks in onRequestTextbookDialogDismiss.
            requestTextbookDialog = RequestTextbookDialog.display(parentFragmentManager)
            requestTextbookDialog?.onDismissListener = DialogInterface.OnDismissListener {
                onRequestTextbookDialogDismiss(it)
            }
        }
    }

    /**
     * Puts back the dataFetching and nav bar state that launchRequestTextbookDialog changed.
     */
    private fun onRequestTextbookDialogDismiss(dialog: DialogInterface) {
        textbooksViewModel.setDataFetching(false)
        mainViewModel.setNavBarClickable(true)
    }

    /**
     * Updates the highlight and the view model subject, clears the keyword and restarts paging.
     * Clearing the field goes through the TextWatcher added in launchInitialSearches, so once it
     * exists the debounced search runs for the new subject.
     */
    @VisibleForTesting
    fun selectSubject(searchSubject: TextbookButtonSubject) {
        selectedSubject.value = searchSubject
        textbookSubjectsListAdapter?.notifyDataSetChanged()
        textbooksViewModel.getSubject().value = SearchSubject.fromSearchSubjectTypeName(searchSubject.subjectType?.name)
        textbooksViewModel.getSearchText().value = null
        binding.searchField.setText(null)
        fetchPageIndex = PAGINATION_INDEX_START
    }


    /**
     * Each book is tagged with the current user's id, or null when no one is signed in.
     */
    private fun convertBookInfoToBookData(paginatedBookInfo: List<BookInfo>): MutableList<TextbooksSearchData> {
        return paginatedBookInfo.map { bookInfo ->
            TextbooksSearchData(textbook = BookMinified(bookInfo, UserStore.getUser()?.id))
        }.toMutableList()
    }

    /**
     * SELECTED_SUBJECT_ARGUMENT is the argument key read in onViewCreated and passed to
     * SearchSubject.fromSearchSubjectTypeName.
     */
    companion object {
        const val SELECTED_SUBJECT_ARGUMENT = "selected_subject"

        /**
         * Passed to TextbooksListAdapter along with the list.
         */
        private const val SCREEN_ITEM_COUNT = 8
        private const val PAGINATION_INDEX_START = 0
        private const val TYPEAHEAD_TIME_DELAY_MS = 500L
        /**
         * Upper bound applied to the reported hit count in queryBooksBySubject.
         */
        private const val ALGOLIA_SEARCH_RESULT_COUNT_MAX = 1000

        /**
         * Number of recent books read, and asked from the server, when checking whether Recents is
         * shown.
         */
        private const val TEXTBOOK_RECENT_MAX = 10

        private const val TAG = "TextbooksFragment"
    }
}
