/*
 * Keeps result lists, page indexes, totals, search type and subject in the nav-graph-scoped
 * TextbooksViewModel and moves that state to the views. Edits debounce through a java.util.Timer
 * into TypeaheadSearchTask; full searches and paging launch coroutines on launchSearchScope,
 * tracked in typeaheadJob and searchJob. A search sets dataFetching true, changes the view model's
 * lists in place, notifies the adapters wrapping those same lists, then sets dataFetching false
 * for the observers registered in onCreateView. Paths that resume after a suspension check isAdded
 * and _binding, and cancelSearches runs before the binding is dropped.
 */
package com.velmerel.student.textbooks

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.search.exception.AlgoliaRuntimeException
import com.algolia.search.helper.deserialize
import com.apollographql.apollo3.api.Optional
import com.velmerel.student.AppFeature
import com.velmerel.student.MainActivity
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.api.data.SearchContentType
import com.velmerel.student.api.data.SearchSubjectType
import com.velmerel.student.api.data.Solution
import com.velmerel.student.api.data.SolutionType
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.DataRecentSearchStubBinding
import com.velmerel.student.databinding.DataSearchBookItemBinding
import com.velmerel.student.databinding.FragmentSearchBinding
import com.velmerel.student.general.RequestTextbookDialog
import com.velmerel.student.general.data.BookMinified
import com.velmerel.student.general.data.SearchQuery
import com.velmerel.student.textbooks.data.BookInfo
import com.velmerel.student.textbooks.data.SearchSubject
import com.velmerel.student.textbooks.data.SearchType
import com.velmerel.student.textbooks.data.TextbooksSearchData
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Searches textbooks and solutions. Typing runs a typeahead over the Algolia book index; the
 * keyboard's search key, a recent search or a camera query runs the full search of the search
 * service, which also finds solutions. With an empty field the screen lists the user's recent
 * searches and textbooks and the recommended textbooks.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    /**
     * Scoped to the textbooks_graph navigation graph, so lists, page indexes, totals, search type,
     * subject and the returning flags outlive this fragment's view and are shared with other
     * destinations in that graph.
     */
    val textbooksViewModel: TextbooksViewModel by hiltNavGraphViewModels(R.id.textbooks_graph)
    /**
     * Activity-scoped; supplies login state, the deep link handler, the server fetch of recently
     * viewed books and the nav bar clickable flag.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Non-null only from onCreateView until onDestroyView; asynchronous callbacks test it for null
     * before touching views.
     */
    var _binding: FragmentSearchBinding? = null

    /**
     * Throws a NullPointerException outside that window, so only code known to run while the view
     * exists uses this accessor.
     */
    private val binding: FragmentSearchBinding
        get() = _binding!!

    // Data
    private val launchSearchJob = Job()
    /**
     * Runs every search and list load on the main thread, so results can be written to views and
     * to the adapters' lists without switching threads.
     */
    val launchSearchScope = CoroutineScope(Dispatchers.Main + launchSearchJob)
    /**
     * The running full search or full-search page; the paging methods return early while it is
     * active, so a second page request is not launched during one already running.
     */
    private var searchJob: Job? = null
    /**
     * Pending typeahead debounce; a java.util.Timer runs its task on its own background thread,
     * and each non-blank edit creates a new Timer.
     */
    var typeaheadTimer: Timer? = null
    /**
     * The running typeahead coroutine; attemptFetchMoreBooks assigns it when paging and skips
     * paging while it is active.
     */
    var typeaheadJob: Job? = null
    /**
     * True when the last full search came from the camera; sent with every result-tap event logged
     * afterwards.
     */
    private var fromImage: Boolean = false

    // Adapters and dialogs
    private var textbooksAdapter: SearchTextbooksListAdapter? = null
    private var solutionsAdapter: SolutionListAdapter? = null
    /**
     * Dialog references are kept so a launcher can see a visible instance and not open a second
     * one.
     */
    private var requestTextbookDialog: RequestTextbookDialog? = null
    private var searchSubjectDialog: SearchSubjectDialog? = null
    /**
     * Kept so a returned crop result can dismiss the camera dialog.
     */
    private var searchCameraDialog: SearchCameraDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, since the fragment manager adds the returned
        // root itself.
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        // Binding expressions observe LiveData with the view's lifecycle, so their updates stop
        // after onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.textbooksViewModel = textbooksViewModel
        // The field shows the view model's search text before the watcher below is added, so a
        // restored text doesn't start a new search.
        binding.executePendingBindings()

        // Limits come from integer resources; the recent maximum also bounds the stored recent
        // searches, the recently viewed books and the number of recommended books.
        textbooksViewModel.setRecentSearchResultMax(resources.getInteger(R.integer.search_page_search_recent_result_max))
        // Page size of the Algolia typeahead.
        textbooksViewModel.setAlgoliaSearchResultMax(resources.getInteger(R.integer.book_search_result_max))
        // Page size passed as pagination to the search service.
        textbooksViewModel.setUnifiedSearchPageMax(resources.getInteger(R.integer.unified_search_page_max))

        // Clear the deep link handler when launched from a deep link
        if (arguments?.getBoolean(DEEP_LINK_ARGUMENT) == true) {
            // Cleared only when the argument is present and true; a missing bundle or argument
            // leaves the handler as it is.
            mainViewModel.deepLinkHandler = null
        }

        binding.closeButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })
        binding.clearSearchButton.setOnClickListener(DelayedClickListener {
            // Setting null text empties the field, and the text watcher's blank branch then
            // cancels searches and reloads the pre-search lists.
            binding.searchField.setText(null)
        })
        binding.cameraButton.setOnClickListener(SingleDelayedClickListener {
            launchSearchCameraDialog()
        })
        binding.filterButton.setOnClickListener(SingleDelayedClickListener {
            launchSearchSubjectDialog()
        })
        // The chip of the chosen subject removes the filter
        binding.searchSubject0.setOnClickListener(SingleDelayedClickListener {
            selectSubject(SearchSubject.ALL)
        })
        // Switching between textbooks and solutions only changes which pane is visible; no new
        // search runs.
        binding.toggleButtonGroup.setOnCheckedChangeListener { _, checkedId ->
            showSelectedResults(checkedId)
        }
        binding.askCallToAction.buttonAsk.setOnClickListener(SingleDelayedClickListener {
            // Both the expanded card's button and the shrunk card log MANUAL_RESULT; only the
            // no-results button logs MANUAL_NO_RESULT.
            launchAsk(EventsUtil.AskCTAMethod.MANUAL_RESULT)
        })
        binding.askCallToAction.buttonClose.setOnClickListener(DelayedClickListener {
            // Collapses to the shrunk card, which still opens ask when tapped.
            binding.askCallToAction.expandedContentCard.visibility = View.GONE
            binding.askCallToAction.shrunkContentCard.visibility = View.VISIBLE
        })
        binding.askCallToAction.shrunkContentContainer.setOnClickListener(SingleDelayedClickListener {
            launchAsk(EventsUtil.AskCTAMethod.MANUAL_RESULT)
        })
        binding.buttonNoResultsAskEducators.setOnClickListener(SingleDelayedClickListener {
            launchAsk(EventsUtil.AskCTAMethod.MANUAL_NO_RESULT)
        })

        // IME actions pass a null event, which the elvis turns into -1, so only actionId can
        // match; a hardware key-down event matches on its own. Example: IME_ACTION_SEARCH with a
        // null event runs the search and returns true to consume it, while IME_ACTION_DONE with a
        // null event returns false.
        binding.searchField.setOnEditorActionListener { _, actionId, event ->
            when {
                (event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_SEARCH -> {
                    performFullSearch(EventsUtil.SearchTrigger.KEYBOARD)
                    true
                }
                else -> false
            }
        }
        // Logs on every focus gain, including a return to the field after performFullSearch
        // cleared focus.
        binding.searchField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) EventsUtil.logSearchBarTapped()
        }
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val searchTerm = s.toString()
                // Any character, even a space, shows the clear button.
                binding.clearSearchButton.visibility = if (searchTerm.isEmpty()) View.GONE else View.VISIBLE
                // Whitespace-only text counts as empty: two spaces keep the clear button visible
                // but show the pre-search lists.
                if (searchTerm.isBlank()) {
                    // An emptied field goes back to the recent and recommended lists.
                    cancelSearches()
                    launchSearchScope.launch {
                        SearchFragmentAfterTextChangedCoroutine(this@SearchFragment).run()
                    }
                } else {
                    // The search runs once typing pauses for TYPEAHEAD_TIME_DELAY_MS; every
                    // keystroke cancels the pending timer in onTextChanged.
                    typeaheadTimer = Timer().apply {
                        // onTextChanged has already cancelled the previous timer for this edit.
                        // Example: typing a then b 100 ms apart cancels the first timer, and one
                        // search for "ab" runs 500 ms after the second keystroke.
                        schedule(TypeaheadSearchTask(this@SearchFragment, searchTerm), TYPEAHEAD_TIME_DELAY_MS)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // TextWatcher calls onTextChanged before afterTextChanged for the same edit, so
                // this cancel always precedes the new schedule.
                typeaheadTimer?.cancel()
                typeaheadTimer = null
            }
        })

        // A value left in the shared view model would otherwise toggle the UI when observed.
        textbooksViewModel.setDataFetching(null)
        // Observers use viewLifecycleOwner, so LiveData removes them with the view; the callbacks
        // are cast to (Any?) -> Unit, hence the unchecked suppression.
        @Suppress("UNCHECKED_CAST")
        textbooksViewModel.dataFetching.observe(
            viewLifecycleOwner, SearchFragmentObserver(SearchVisibilityReference(this) as (Any?) -> Unit)
        )
        // LiveData delivers a subject that is already stored to this observer as soon as the view
        // starts.
        @Suppress("UNCHECKED_CAST")
        textbooksViewModel.getSubject().observe(
            viewLifecycleOwner, SearchFragmentObserver(SearchSubjectVisibilityReference(this) as (Any?) -> Unit)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters show the view model's lists, so results survive a trip to a book or a
        // question and back.
        textbooksAdapter = SearchTextbooksListAdapter(textbooksViewModel.getCurrentBookList(), SCREEN_ITEM_COUNT).also { adapter ->
            binding.booksRecyclerview.layoutManager = LinearLayoutManager(requireContext())
            // The adapter wraps the view model's own list, so the in-place changes in
            // processNewBooks only need a notify call.
            binding.booksRecyclerview.adapter = adapter
            // Reaching the list's end asks for the next page of whichever search is current.
            adapter.onEndOfListReached = { attemptFetchMoreBooks() }
            // The result type is read at click time, so the same adapter logs typeahead and
            // full-search taps differently.
            adapter.onItemClicked = { book ->
                textbookClicked(book, if (textbooksViewModel.getSearchType() == SearchType.ALGOLIA) {
                    EventsUtil.SearchResultType.ALGOLIA_TEXTBOOK
                } else {
                    EventsUtil.SearchResultType.TEXTBOOK
                })
            }
        }
        // Shares the view model's solution list the same way; unifiedSearch changes it in place
        // and notifies this adapter.
        solutionsAdapter = SolutionListAdapter(textbooksViewModel.getCurrentSolutionList(), SCREEN_ITEM_COUNT).also { adapter ->
            binding.solutionsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
            binding.solutionsRecyclerview.adapter = adapter
            adapter.onEndOfListReached = { attemptFetchMoreSolutions() }
            adapter.onItemClicked = { solution -> solutionClicked(solution) }
        }

        // The flags are consumed here: they are reset at once, so only the first view creation
        // after returning restores results.
        val returning = textbooksViewModel.getReturningFromBook() || textbooksViewModel.getReturningFromQuestion()
        textbooksViewModel.setReturningFromBook(false)
        textbooksViewModel.setReturningFromQuestion(false)
        val cameraSearchQuery = arguments?.getString(CAMERA_SEARCH_QUERY_ARGUMENT)

        // Example: coming back from a book after a full search restores the results without
        // fetching; a new page with a camera query searches it; coming back to a camera-launched
        // page with a null search type, or any other start, falls through to loading the
        // pre-search lists.
        when {
            returning && textbooksViewModel.getSearchType() != null -> showSearchResultsUI()
            !returning && !cameraSearchQuery.isNullOrBlank() -> {
                // setText makes the watcher schedule a typeahead, which the cancelSearches call
                // inside performFullSearch removes right away.
                binding.searchField.setText(cameraSearchQuery)
                performFullSearch(EventsUtil.SearchTrigger.IMAGE)
            }
            else -> {
                // showPreSearchUI hides this shimmer again.
                binding.preTypeShimmerContainer.visibility = View.VISIBLE
                binding.preTypeScrollview.visibility = View.GONE
                launchSearchScope.launch {
                    SearchFragmentOnCreateViewCoroutine(this@SearchFragment).run()
                }
            }
        }
    }

    override fun resetStack() {
        // Clears the whole search state held in the shared view model.
        textbooksViewModel.reset()
    }

    override fun onDestroyView() {
        // Searches are cancelled so none touches the binding after it is set to null below.
        cancelSearches()
        _binding = null
        super.onDestroyView()
    }

    /**
     * Stops a pending debounce and both jobs, then nulls them so the isActive checks in the paging
     * methods see no running search. Coroutine cancellation takes effect at the job's next
     * suspension point.
     */
    private fun cancelSearches() {
        typeaheadTimer?.cancel()
        typeaheadTimer = null
        typeaheadJob?.cancel()
        typeaheadJob = null
        searchJob?.cancel()
        searchJob = null
    }

    //==================================================
    // Pre-search lists
    //==================================================

    /**
     * Loads the user's recent searches and recently viewed books from the local database, and the
     * recommended books from the book index once per visit.
     */
    suspend fun processRecentlyViewedChecks() {
        // One limit serves the local queries, the server fetch and the recommended-books request.
        val recentMax = textbooksViewModel.getRecentSearchResultMax()
        val userId = UserStore.getUser()?.id
        // A logged-in state without a stored user id is handled like a guest.
        if (!mainViewModel.isLoggedIn() || userId == null) {
            // A guest has no recent searches or books
            textbooksViewModel.getRecentSearchList().clear()
            textbooksViewModel.getRecentBookList().clear()
        } else {
            val recentSearches = textbooksViewModel.getRecentSearchesByUserId(userId, recentMax)
            var recentBooks = textbooksViewModel.getRecentBooksByUserId(userId, recentMax)
            // An empty local list is filled from the server's recently viewed books first.
            if (recentBooks.isEmpty()) {
                // If the server has nothing either, the re-read returns an empty list and
                // showPreSearchUI hides the recent textbooks section.
                mainViewModel.retrieveAndStorePaginatedRecentlyViewedBooksBySubjectFromServer(userId, recentMax)
                recentBooks = textbooksViewModel.getRecentBooksByUserId(userId, recentMax)
            }
            // Cleared and refilled in place rather than replaced, so the view model keeps the same
            // list instances.
            textbooksViewModel.getRecentSearchList().apply {
                clear()
                addAll(recentSearches)
            }
            textbooksViewModel.getRecentBookList().apply {
                clear()
                addAll(recentBooks)
            }
        }

        // The recommended books are the index's top books, kept in the view model's Algolia list.
        if (textbooksViewModel.getRecentAlgoliaBookList().isEmpty()) {
            // Filled only while empty; the list lives in the graph-scoped view model, so later
            // calls reuse it, and a failed fetch leaves it empty so the next call tries again.
            try {
                // Page 0 of all subjects with no keyword, limited to the recent maximum.
                val response = textbooksViewModel.fetchBooksFromAlgolia(SearchSubject.ALL.id, 0, recentMax, null)
                textbooksViewModel.getRecentAlgoliaBookList().addAll(
                    convertBookInfoToBookData(response.hits.deserialize(BookInfo.serializer()))
                )
            } catch (e: AlgoliaRuntimeException) {
                // Only Algolia errors are caught; the recent lists filled above stay as they are.
                Log.e(TAG, "Failure", e)
            }
        }
    }

    fun showPreSearchUI() {
        // Returns without effect when the fragment is detached or its view is gone.
        if (!isAdded || _binding == null) return
        // A null search type marks the pre-search state: handleSearchVisibility ignores
        // dataFetching changes and paging does nothing until a search sets it again.
        textbooksViewModel.setSearchType(null)
        binding.searchResultsContent.visibility = View.GONE
        binding.searchEmptyResults.visibility = View.GONE
        binding.preTypeContent.visibility = View.VISIBLE
        binding.preTypeShimmerContainer.visibility = View.GONE
        binding.preTypeScrollview.visibility = View.VISIBLE

        val recentSearches = textbooksViewModel.getRecentSearchList()
        // Rows are rebuilt on every call, so earlier rows are removed first to avoid duplicates.
        binding.recentSearchList.removeAllViews()
        // Inflating with attachToRoot true adds each row to recentSearchList directly.
        recentSearches.forEach { searchQuery ->
            DataRecentSearchStubBinding.inflate(layoutInflater, binding.recentSearchList, true).root.apply {
                searchInfo = searchQuery
                setOnClickListener(SingleDelayedClickListener { recentSearchClicked(searchQuery) })
            }
        }
        binding.noRecentSearches.visibility = if (recentSearches.isEmpty()) View.VISIBLE else View.GONE

        val recentBooks = textbooksViewModel.getRecentBookList()
        addBookRows(binding.recentTextbooksList, recentBooks, EventsUtil.SearchResultType.RECENT_TEXTBOOK)
        binding.recentTextbooksContainer.visibility = if (recentBooks.isEmpty()) View.GONE else View.VISIBLE

        // Entries without a textbook are dropped, so the emptiness checks below count only real
        // books.
        val recommendedBooks = textbooksViewModel.getRecentAlgoliaBookList().mapNotNull { it.textbook }
        addBookRows(binding.recommendedTextbooksList, recommendedBooks, EventsUtil.SearchResultType.RECOMMENDED_TEXTBOOK)
        binding.recommendedTextbooksContainer.visibility = if (recommendedBooks.isEmpty()) View.GONE else View.VISIBLE
        binding.noRecommendedTextbooksContainer.visibility = if (recommendedBooks.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Rebuilds a container of book rows; each row goes through textbookClicked with a fixed result
     * type, like adapter rows but without paging.
     */
    private fun addBookRows(list: ViewGroup, books: List<BookMinified>, resultType: EventsUtil.SearchResultType) {
        list.removeAllViews()
        books.forEach { book ->
            DataSearchBookItemBinding.inflate(layoutInflater, list, true).root.apply {
                bookInfo = book
                setOnClickListener(SingleDelayedClickListener { textbookClicked(book, resultType) })
            }
        }
    }

    private fun recentSearchClicked(searchQuery: SearchQuery) {
        EventsUtil.logTappedSearchResult(EventsUtil.SearchResultType.RECENT_SEARCH)
        // The stored query goes into the field because performFullSearch reads its search term
        // from there.
        binding.searchField.setText(searchQuery.query)
        performFullSearch(EventsUtil.SearchTrigger.RECENT_SEARCH)
    }

    //==================================================
    // Searches
    //==================================================

    /**
     * Typeahead search of the book index for the field's text; continueFetchingMore appends the
     * next page instead of replacing the list.
     */
    suspend fun typeaheadAlgoliaSearch(
        searchKeyword: Optional<String?>,
        continueFetchingMore: Optional<Boolean?> = Optional.Absent
    ) {
        // Absent, a present null and a present false all mean a fresh search; only a present true
        // appends.
        val appending = continueFetchingMore.getOrNull() == true
        textbooksViewModel.setSearchType(SearchType.ALGOLIA)
        // The shimmer is shown only for a fresh search; while paging, the current list stays
        // visible.
        if (!appending) {
            // Typeahead finds only books, so a fresh typeahead empties the solution list left by
            // an earlier full search.
            textbooksViewModel.getCurrentSolutionList().clear()
            textbooksViewModel.setDataFetching(true)
        }
        try {
            // No subject set yet means all subjects.
            val subject = textbooksViewModel.getSubject().value ?: SearchSubject.ALL
            // The page index is read from the view model; attemptFetchMoreBooks increments it
            // before calling here.
            val response = textbooksViewModel.fetchBooksFromAlgolia(
                subjectID = subject.id,
                pageIndex = textbooksViewModel.getFetchPageIndex(),
                count = textbooksViewModel.getAlgoliaSearchResultMax(),
                keyword = searchKeyword.getOrNull()
            )
            // After the suspension the fragment may be detached or its view destroyed; nothing is
            // written then.
            if (!isAdded || _binding == null) return
            // A missing hit count gives 0, which stops paging.
            textbooksViewModel.setTotalBookCount(minOf(response.nbHitsOrNull ?: 0, ALGOLIA_SEARCH_RESULT_COUNT_MAX))
            // The total is capped before this call: 2500 hits give a total of 1000, so the Request
            // Textbook row closes the list once 1000 books are loaded.
            processNewBooks(
                convertBookInfoToBookData(response.hits.deserialize(BookInfo.serializer())),
                appending,
                textbooksViewModel.getTotalBookCount()
            )
        } catch (e: AlgoliaRuntimeException) {
            if (!isAdded || _binding == null) return
            Log.e(TAG, "Failure", e)
            // A failed page keeps the books already loaded; a failed fresh search empties the list.
            if (!appending) {
                textbooksViewModel.getCurrentBookList().clear()
                textbooksAdapter?.notifyDataSetChanged()
            } else {
                // The page index goes back so the next end-of-list fetch asks for this page again.
                textbooksViewModel.setFetchPageIndex(textbooksViewModel.getFetchPageIndex() - 1)
            }
            // The error snackbar shows for both fresh and paging failures.
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
        // Reached on success and on a caught failure, ending the fetching state that the observers
        // from onCreateView react to.
        textbooksViewModel.setDataFetching(false)
    }

    /**
     * Full search of textbooks and solutions for the field's text, recorded in the recent searches.
     */
    private fun performFullSearch(searchTrigger: EventsUtil.SearchTrigger) {
        // Example: "  algebra " becomes "algebra"; whitespace-only text returns before anything
        // changes.
        val searchTerm = binding.searchField.text.toString().trim()
        if (searchTerm.isBlank()) return
        KeyboardUtil.hideKeyboard(requireActivity())
        binding.searchField.clearFocus()
        // Cancelled first so an earlier request does not write its results into the lists this
        // search fills.
        cancelSearches()
        EventsUtil.logSearched(searchTrigger)
        // Any other trigger, including a FILTERED rerun of a camera search, resets this to false.
        fromImage = searchTrigger == EventsUtil.SearchTrigger.IMAGE

        textbooksViewModel.setSearchType(SearchType.FULL_SEARCH)
        // Both paging cursors restart at the first page of the search service.
        textbooksViewModel.setFetchBookPageIndex(PAGINATION_PAGE_START)
        textbooksViewModel.setFetchSolutionPageIndex(PAGINATION_PAGE_START)
        // Checking the textbooks button fires the checked-change listener when the checked button
        // changes, so a new search opens on the textbooks pane.
        binding.toggleButtonGroup.check(R.id.button_textbooks)
        // Set before the coroutine starts, so the fetching state begins at once even while the
        // recent search is being recorded.
        textbooksViewModel.setDataFetching(true)
        searchJob = launchSearchScope.launch {
            // The search is stored before the request is sent.
            recordRecentSearch(searchTerm)
            // Page 1 with content type all fills both lists in one request.
            unifiedSearch(searchTerm, SearchContentType.all, PAGINATION_PAGE_START)
        }
    }

    private suspend fun recordRecentSearch(searchTerm: String) {
        // Guests and a missing user id record nothing.
        if (!mainViewModel.isLoggedIn()) return
        val userId = UserStore.getUser()?.id ?: return
        textbooksViewModel.insertIntoRecentSearches(searchTerm, userId)
        // Trims the stored searches to the same maximum the pre-search list shows.
        textbooksViewModel.cleanupRecentSearches(userId, textbooksViewModel.getRecentSearchResultMax())
    }

    /**
     * One page of the search service's results; page 1 replaces the lists of the content type,
     * later pages append to them.
     */
    private suspend fun unifiedSearch(searchTerm: String, contentType: SearchContentType, page: Int) {
        // No subject set means all subjects.
        val subject = textbooksViewModel.getSubject().value ?: SearchSubject.ALL
        // Returns an HTTP response; the user id goes as a string, or null for guests, and a
        // subject without a subjectType searches all subjects.
        val response = textbooksViewModel.postSearch(
            search = searchTerm,
            page = page,
            pagination = textbooksViewModel.getUnifiedSearchPageMax(),
            contentType = contentType,
            subjectType = subject.subjectType ?: SearchSubjectType.all,
            userId = UserStore.getUser()?.id?.toString()
        )
        // After the request, a detached fragment or destroyed view ends the call without touching
        // the lists or dataFetching.
        if (!isAdded || _binding == null) return
        val appending = page > PAGINATION_PAGE_START
        val searchResponse = response.body()
        // An HTTP error and a successful response with no body are handled alike.
        if (!response.isSuccessful || searchResponse == null) {
            Log.e(TAG, "Search failed: ${response.code()}")
            // A failed first page empties both lists, whatever the content type.
            if (!appending) {
                textbooksViewModel.getCurrentBookList().clear()
                textbooksViewModel.getCurrentSolutionList().clear()
            } else if (contentType == SearchContentType.solutions) {
                textbooksViewModel.setFetchSolutionPageIndex(page - 1)
            } else {
                textbooksViewModel.setFetchBookPageIndex(page - 1)
            }
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        } else {
            // Content type all updates both lists; textbooks updates only books, and solutions
            // only solutions.
            if (contentType != SearchContentType.solutions) {
                // A missing count becomes 0, so processNewBooks adds the Request Textbook row on
                // this page, since any loaded count plus new books is at least 0.
                textbooksViewModel.setTotalCurrentBookCount(searchResponse.textbooksCount ?: 0)
                // Wrapped as textbook rows tagged with the user id, in a mutable list so
                // processNewBooks can append the Request Textbook row.
                val newBooks = searchResponse.textbooks.orEmpty().map { textbook ->
                    TextbooksSearchData(textbook = BookMinified(textbook, UserStore.getUser()?.id))
                }.toMutableList()
                processNewBooks(newBooks, appending, textbooksViewModel.getTotalCurrentBookCount())
            }
            if (contentType != SearchContentType.textbooks) {
                textbooksViewModel.setTotalCurrentSolutionsCount(searchResponse.solutionsCount ?: 0)
                val solutions = textbooksViewModel.getCurrentSolutionList()
                if (appending) {
                    // Example: 20 loaded solutions plus 10 new ones notify an insert of 10 at
                    // position 20.
                    val oldSize = solutions.size
                    solutions.addAll(searchResponse.solutions.orEmpty())
                    solutionsAdapter?.notifyItemRangeInserted(oldSize, solutions.size - oldSize)
                } else {
                    // A fresh result list starts scrolled to the top.
                    binding.solutionsRecyclerview.scrollToPosition(0)
                    solutions.clear()
                    solutions.addAll(searchResponse.solutions.orEmpty())
                    solutionsAdapter?.notifyDataSetChanged()
                }
            }
        }
        // Reached after both successful and failed responses, ending the fetching state.
        textbooksViewModel.setDataFetching(false)
    }

    /**
     * Books go into the view model's list in place, and the adapter that wraps it is told exactly
     * what changed.
     */
    private fun processNewBooks(newBookData: MutableList<TextbooksSearchData>, appending: Boolean, totalCount: Int) {
        val books = textbooksViewModel.getCurrentBookList()
        // The Request Textbook row closes the list on the page that brings it to the total.
        val loadedCount = if (appending) books.size else 0
        // Example with a total of 25 and pages of 10: page 1 gives 0+10, page 2 gives 10+10, page
        // 3 gives 20+5=25, so the row is added only with page 3.
        if (loadedCount + newBookData.size >= totalCount) newBookData.add(TextbooksSearchData(requestCTA = true))
        if (appending) {
            val oldSize = books.size
            books.addAll(newBookData)
            // The inserted range includes the Request Textbook row when one was added.
            textbooksAdapter?.notifyItemRangeInserted(oldSize, newBookData.size)
        } else {
            // A fresh result list starts scrolled to the top.
            binding.booksRecyclerview.scrollToPosition(0)
            books.clear()
            books.addAll(newBookData)
            textbooksAdapter?.notifyDataSetChanged()
        }
    }

    private fun attemptFetchMoreBooks() {
        // Paging waits for a running search and stops once the Request Textbook row closes the
        // list.
        if (typeaheadJob?.isActive == true || searchJob?.isActive == true) return
        if (textbooksViewModel.getCurrentBookList().any { it.requestCTA }) return
        // The term is read from the field again, so paging uses whatever text is there now.
        val searchTerm = binding.searchField.text.toString().trim()
        when (textbooksViewModel.getSearchType()) {
            SearchType.ALGOLIA -> {
                // The cursor advances before the request; a failed page steps it back inside the
                // search method.
                textbooksViewModel.setFetchPageIndex(textbooksViewModel.getFetchPageIndex() + 1)
                typeaheadJob = launchSearchScope.launch {
                    typeaheadAlgoliaSearch(Optional.presentIfNotNull(searchTerm), Optional.presentIfNotNull(true))
                }
            }
            SearchType.FULL_SEARCH -> {
                textbooksViewModel.setFetchBookPageIndex(textbooksViewModel.getFetchBookPageIndex() + 1)
                searchJob = launchSearchScope.launch {
                    // Full-search book paging requests only textbooks, leaving the solution list
                    // alone.
                    unifiedSearch(searchTerm, SearchContentType.textbooks, textbooksViewModel.getFetchBookPageIndex())
                }
            }
            // In the pre-search state there is nothing to page.
            null -> Unit
        }
    }

    private fun attemptFetchMoreSolutions() {
        // Solutions come only from the full search, so only searchJob is checked.
        if (searchJob?.isActive == true) return
        // Stops once the loaded count reaches the reported total. Example: 20 of 30 loaded
        // requests the next page; with a total of 0 no page is ever requested.
        if (textbooksViewModel.getCurrentSolutionList().size >= textbooksViewModel.getTotalCurrentSolutionsCount()) return
        textbooksViewModel.setFetchSolutionPageIndex(textbooksViewModel.getFetchSolutionPageIndex() + 1)
        val searchTerm = binding.searchField.text.toString().trim()
        searchJob = launchSearchScope.launch {
            unifiedSearch(searchTerm, SearchContentType.solutions, textbooksViewModel.getFetchSolutionPageIndex())
        }
    }

    /**
     * Each Algolia hit becomes a textbook row tagged with the current user id, or null for guests,
     * in a mutable list that processNewBooks can extend.
     */
    private fun convertBookInfoToBookData(paginatedBookInfo: List<BookInfo>): MutableList<TextbooksSearchData> {
        return paginatedBookInfo.map { bookInfo ->
            TextbooksSearchData(textbook = BookMinified(bookInfo, UserStore.getUser()?.id))
        }.toMutableList()
    }

    //==================================================
    // Visibility
    //==================================================

    @VisibleForTesting
    fun handleSearchVisibility(isSearching: Boolean?) {
        // Null means no search state is set yet; the pre-search lists keep their own visibility.
        if (isSearching == null || _binding == null || textbooksViewModel.getSearchType() == null) return
        // While fetching, both panes show shimmers and hide their lists and empty layouts.
        if (isSearching) {
            binding.preTypeContent.visibility = View.GONE
            binding.searchEmptyResults.visibility = View.GONE
            binding.searchResultsContent.visibility = View.VISIBLE
            binding.bookShimmerContainer.visibility = View.VISIBLE
            binding.booksRecyclerview.visibility = View.GONE
            binding.noBooksLayout.visibility = View.GONE
            binding.solutionsShimmerContainer.visibility = View.VISIBLE
            binding.solutionsRecyclerview.visibility = View.GONE
            binding.noSolutionsLayout.visibility = View.GONE
        } else {
            // When fetching ends, the panes are rebuilt from the view model's lists.
            showSearchResultsUI()
        }
    }

    private fun showSearchResultsUI() {
        val fullSearch = textbooksViewModel.getSearchType() == SearchType.FULL_SEARCH
        val books = textbooksViewModel.getCurrentBookList()
        val solutions = textbooksViewModel.getCurrentSolutionList()
        binding.preTypeContent.visibility = View.GONE
        binding.bookShimmerContainer.visibility = View.GONE
        binding.solutionsShimmerContainer.visibility = View.GONE

        // A full search that found neither textbooks nor solutions offers asking an educator.
        if (fullSearch && books.none { it.textbook != null } && solutions.isEmpty()) {
            // Example: a full search with no textbooks and a total of 0 leaves only the Request
            // Textbook row, which has no textbook, so this empty page is shown.
            binding.searchResultsContent.visibility = View.GONE
            binding.searchEmptyResults.visibility = View.VISIBLE
            return
        }
        binding.searchEmptyResults.visibility = View.GONE
        binding.searchResultsContent.visibility = View.VISIBLE
        // Only the full search finds solutions, so only it offers the toggle.
        binding.toggleButtonGroup.visibility = if (fullSearch) View.VISIBLE else View.GONE

        val searchTerm = binding.searchField.text.toString()
        // Here the Request Textbook row counts as content, so a typeahead with no hits shows a
        // list holding only that row.
        binding.booksRecyclerview.visibility = if (books.isEmpty()) View.GONE else View.VISIBLE
        binding.noBooksLayout.visibility = if (books.isEmpty()) View.VISIBLE else View.GONE
        // The no-results messages show the field's text as typed, untrimmed.
        binding.noBooksMessage.text = searchTerm
        binding.solutionsRecyclerview.visibility = if (solutions.isEmpty()) View.GONE else View.VISIBLE
        binding.noSolutionsLayout.visibility = if (solutions.isEmpty()) View.VISIBLE else View.GONE
        binding.noSolutionsMessage.text = searchTerm
        // Reapplies the pane choice for the current toggle state.
        showSelectedResults(binding.toggleButtonGroup.checkedRadioButtonId)
    }

    private fun showSelectedResults(checkedId: Int) {
        if (_binding == null) return
        // The solutions pane shows only in a full search with the solutions button checked; a
        // typeahead always shows textbooks.
        val showSolutions = textbooksViewModel.getSearchType() == SearchType.FULL_SEARCH && checkedId == R.id.button_solutions
        binding.searchTextbookResults.visibility = if (showSolutions) View.GONE else View.VISIBLE
        binding.searchSolutionsResults.visibility = if (showSolutions) View.VISIBLE else View.GONE
    }

    /**
     * Works from the subject passed in, not from the view model, and does nothing once the view is
     * gone.
     */
    fun handleSearchSubjectVisibility(searchSubject: SearchSubject) {
        if (_binding == null) return
        // The chip names a chosen subject; All needs none.
        if (searchSubject == SearchSubject.ALL || searchSubject == SearchSubject.RECENT) {
            // RECENT hides the chip too.
            binding.searchSubjectContainer.visibility = View.GONE
        } else {
            binding.searchSubjectContainer.visibility = View.VISIBLE
            binding.searchSubject0.text = getString(searchSubject.textResId)
        }
    }

    //==================================================
    // Subject filter, camera and ask
    //==================================================

    private fun launchSearchSubjectDialog() {
        // A visible dialog is not opened again.
        if (searchSubjectDialog?.isVisible == true) return
        // The current subject, possibly null, is passed as the preselection.
        searchSubjectDialog = SearchSubjectDialog.display(
            parentFragmentManager,
            textbooksViewModel.getSubject().value,
            object : SearchSubjectClickListener {
                override fun onSearchSubjectSelect(searchSubject: SearchSubject?) {
                    searchSubjectDialog?.dismiss()
                    // Dismissed before selecting; a null choice means all subjects.
                    selectSubject(searchSubject ?: SearchSubject.ALL)
                }
            })
    }

    private fun selectSubject(searchSubject: SearchSubject) {
        if (!isAdded || _binding == null) return
        // Setting the LiveData's value notifies the subject observer; setValue must run on the
        // main thread, as it does from these click callbacks.
        textbooksViewModel.getSubject().value = searchSubject
        // Shown results are searched again under the new subject.
        when (textbooksViewModel.getSearchType()) {
            // Reruns with the field's text and the FILTERED trigger; blank text does nothing.
            SearchType.FULL_SEARCH -> performFullSearch(EventsUtil.SearchTrigger.FILTERED)
            SearchType.ALGOLIA -> binding.searchField.text.toString().takeIf { it.isNotBlank() }?.let { searchTerm ->
                typeaheadTimer?.cancel()
                // Runs the typeahead task directly on the main thread instead of waiting for the
                // debounce, after cancelling any pending timer; blank text runs nothing.
                TypeaheadSearchTask(this, searchTerm).run()
            }
            null -> Unit
        }
    }

    private fun launchSearchCameraDialog() {
        EventsUtil.logTappedImageSearch()
        // A new picture starts from an empty cropper state.
        textbooksViewModel.clearCropperData()
        searchCameraDialog = SearchCameraDialog.display(parentFragmentManager, CroppedImageListener(this))
    }

    /**
     * The text read from the cropped picture opens a new search page that searches it.
     */
    fun handleCroppedImageSelection(query: String?) {
        if (!isAdded || _binding == null) return
        // The camera stays open under the crop dialog until a result comes back.
        searchCameraDialog?.dismissAllowingStateLoss()
        if (query.isNullOrBlank()) {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            return
        }
        // The action belongs to the search destination, so navigation is skipped when another
        // destination is current.
        if (findNavController().currentDestination?.id == R.id.navigation_search) {
            // Opens another search page, passing the query as the action's argument.
            findNavController().navigate(SearchFragmentDirections.actionNavigationSearchToNavigationSearch(query))
        }
    }

    private fun launchAsk(askCTAMethod: EventsUtil.AskCTAMethod) {
        // Guests get the sign-up modal, and nothing is logged.
        if (showSignUpModal(EventsUtil.SignUpDialogSource.SEARCH_ASK)) return
        EventsUtil.logUseAskCTAFromSearch(askCTAMethod)
        // The ask page opens through MainActivity's deep-link handling; a false return shows the
        // error snackbar.
        if (!(requireActivity() as MainActivity).triggerDeepLink(Uri.parse(ASK_DEEP_LINK))) {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
    }

    /**
     * Returns true when the user is logged out and the sign-up modal was shown instead.
     */
    private fun showSignUpModal(modalSource: EventsUtil.SignUpDialogSource): Boolean {
        if (mainViewModel.isLoggedIn()) return false
        (requireActivity() as MainActivity).showSignUpModal(AppFeature.TEXTBOOKS, modalSource)
        return true
    }

    //==================================================
    // Results
    //==================================================

    private fun isFiltered() = textbooksViewModel.getSubject().value.let { it != null && it != SearchSubject.ALL }

    private fun textbookClicked(book: BookMinified?, resultType: EventsUtil.SearchResultType) {
        // A click counts only while this screen is the current destination, so a fast second tap
        // can't navigate twice.
        if (findNavController().currentDestination?.id != R.id.navigation_search) return
        // Checked before the null test, so guests see sign-up even for the Request Textbook row.
        if (showSignUpModal(EventsUtil.SignUpDialogSource.SEARCH_TEXTBOOK)) return
        // A null book is the Request Textbook row.
        if (book == null) {
            launchRequestTextbookDialog()
            return
        }
        Log.d(TAG, "Clicked book: id: ${book.id} slug: ${book.slug}")
        // Logs the result type together with the filter and image-search flags.
        EventsUtil.logTappedSearchResult(resultType, isFiltered(), fromImage)
        findNavController().navigate(
            SearchFragmentDirections.actionNavigationSearchToNavigationBook(book.id, book.slug, false)
        )
    }

    private fun solutionClicked(solution: Solution) {
        if (findNavController().currentDestination?.id != R.id.navigation_search) return
        // qa_question solutions open the ask question page; every other type opens the textbook
        // question page.
        val isAskSolution = solution.type == SolutionType.qa_question
        // The sign-up source follows the same split.
        if (showSignUpModal(if (isAskSolution) EventsUtil.SignUpDialogSource.SEARCH_ASK else EventsUtil.SignUpDialogSource.SEARCH_TEXTBOOK)) return
        val slug = solution.slug
        // A solution without a slug has no destination, so the error snackbar shows instead.
        if (slug == null) {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            return
        }
        Log.d(TAG, "Clicked solution: id: ${solution.id} slug: $slug")
        // The question page shows the view model's question, so the previous one is cleared.
        textbooksViewModel.clearQuestionData()
        if (isAskSolution) {
            EventsUtil.logTappedSearchResult(EventsUtil.SearchResultType.ASK_SOLUTION, isFiltered(), fromImage)
            findNavController().navigate(
                SearchFragmentDirections.actionNavigationSearchToNavigationSearchAskQuestionV1(slug, false)
            )
        } else {
            EventsUtil.logTappedSearchResult(EventsUtil.SearchResultType.TEXTBOOK_SOLUTION, isFiltered(), fromImage)
            findNavController().navigate(
                SearchFragmentDirections.actionNavigationSearchToNavigationTextbookQuestionV1(slug, false, false, false)
            )
        }
    }

    private fun launchRequestTextbookDialog() {
        // A second dialog is not opened while one is already visible.
        if (requestTextbookDialog?.isVisible == true) return
        // The nav bar stays unclickable while the dialog is up; the dismiss listener below
        // restores it.
        mainViewModel.setNavBarClickable(false)
        EventsUtil.logTappedRequestTextbook(EventsUtil.TextbookRequestLaunchLocation.universal_search)
        requestTextbookDialog = RequestTextbookDialog.display(parentFragmentManager)
        // Set after display returns; a dismissal by any means re-enables the nav bar.
        requestTextbookDialog?.onDismissListener = DialogInterface.OnDismissListener {
            mainViewModel.setNavBarClickable(true)
        }
    }

    companion object {
        /**
         * Key read in onViewCreated for a query to search on start.
         */
        const val CAMERA_SEARCH_QUERY_ARGUMENT = "camera_search_query"

        /**
         * Passed to both adapters.
         */
        private const val SCREEN_ITEM_COUNT = 8
        /**
         * First page number of the search service; the recommended-books Algolia request uses page
         * 0.
         */
        private const val PAGINATION_PAGE_START = 1
        /**
         * Debounce between the last keystroke and the typeahead.
         */
        private const val TYPEAHEAD_TIME_DELAY_MS = 500L
        /**
         * Upper bound on the typeahead total.
         */
        private const val ALGOLIA_SEARCH_RESULT_COUNT_MAX = 1000
        /**
         * Opened by launchAsk through MainActivity.triggerDeepLink.
         */
        private const val ASK_DEEP_LINK = "velmerel://www.velmerel.com/ask/"

        private const val TAG = "SearchFragment"
    }
}
