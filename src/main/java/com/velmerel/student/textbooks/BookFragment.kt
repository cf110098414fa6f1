/*
 * Shows one textbook's detail screen. When the view is created, a main-thread coroutine queries
 * book details by slug through the textbooks view model and stores the resulting Book there. It
 * then either fills in the heading, cover and chapter list, or pops back with an error snackbar.
 * The view model is scoped to the textbooks navigation graph, so its book, subject and search text
 * are shared with that graph's other screens and are cleared on back press. The binding lives only
 * from onCreateView to onDestroyView, and the fetch job is cancelled before the binding is
 * dropped.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ShareCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.BookDetailBySlugQuery
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentBookBinding
import com.velmerel.student.textbooks.data.Book
import com.velmerel.student.textbooks.data.Chapter
import com.velmerel.student.textbooks.data.SearchSubject
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.OrdinalUtil
import com.velmerel.student.util.ServerAddress
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BookFragment : BaseBackFragment() {

    /**
     * Keys for the navigation arguments read in onViewCreated.
     */
    companion object {
        private const val BOOK_ID_ARGUMENT = "book_id"
        private const val BOOK_SLUG_ARGUMENT = "book_slug"
    }

    // Activity Environment
    private val mainViewModel: MainViewModel by activityViewModels()

    // Screen Nav Environment
    private var _binding: FragmentBookBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so any binding access must happen
     * while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Resolved from the textbooks_graph back stack entry, so it lives as long as that graph and is
     * shared with its other destinations.
     */
    private val textbooksViewModel: TextbooksViewModel by hiltNavGraphViewModels(R.id.textbooks_graph)

    // Coroutines
    private var bookFetch: Job? = null
    /**
     * Parent job of launchBookScope; work runs on the main dispatcher, so the screen can be
     * updated after the query without switching threads.
     */
    private var launchBookJob = Job()
    private var launchBookScope = CoroutineScope(Dispatchers.Main + launchBookJob)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData only while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.textbooksViewModel = textbooksViewModel

        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        return binding.root
    }

    // When the user exits the screen, reset book details

    override fun handleOnBackPressed(): Boolean {
        // Clears the stored book and fetch state so that reopening this screen does not start from
        // the previous book.
        textbooksViewModel.apply {
            setBook(null)
            setDataFetching(null)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, before the fetch is launched.
        textbooksViewModel.setReturningFromBook(true)

        // Pull book data from navigation arguments.
        val bookId = arguments?.getString(BOOK_ID_ARGUMENT)
        val bookSlug = arguments?.getString(BOOK_SLUG_ARGUMENT)

        // deep_link extra triggers preselection
        if (arguments?.getBoolean("deep_link") == true) {
            // launchInitialSearches needs a non-null subject to show the screen, so deep-linked
            // entries set ALL to satisfy that check.
            textbooksViewModel.getSubject().value = SearchSubject.ALL
            mainViewModel.deepLinkHandler = null // mark the intent as handled
        }

        // Kept so that onDestroyView can cancel the fetch if the view goes away mid-request.
        bookFetch = launchBookScope.launch {
            launchInitialSearches(bookId, bookSlug)
        }
    }

    override fun resetStack() {
        textbooksViewModel.reset()
    }

    override fun onDestroyView() {
        // A job that is not already cancelled is cancelled and released before the binding is
        // nulled, so the coroutine stops at its next suspension point instead of going on to touch
        // the view.
        bookFetch?.let { if (!it.isCancelled) {
            it.cancel()
            bookFetch = null
        } }
        _binding = null
        super.onDestroyView()
    }

    // Coroutines Zone!
    // ================

    private suspend fun launchInitialSearches(bookId: String?, bookSlug: String?) {
        // Waits for the fetch on the same scope; the result is not returned but read afterwards
        // from the view model.
        launchBookScope.async {
            fetchBookData(bookSlug)
        }.await()

        // Requires both a stored Book and a subject; for example, a response whose
        // bookDetailBySlug has no book leaves the book unset and leads to loadFailure.
        if (textbooksViewModel.getBook() != null && textbooksViewModel.getSubject().value != null) {
            // Proceed to setup screen data if searches came back with valid data
            setupScreenData()
        } else {
            // Searches came back with invalid data, start failure process
            loadFailure()
        }
    }

    private suspend fun fetchBookData(bookSlug: String?) {
        try {
            // Only the slug is sent. A response with null data or no book changes nothing in the
            // view model.
            val response = textbooksViewModel.queryBookDetailBySlug(bookSlug!!)
            val queryData = response.data
            if (queryData?.bookDetailBySlug?.book != null) textbooksViewModel.setBook(Book(queryData.bookDetailBySlug.book, bookSlug))
        }  catch (e: ApolloException) {
            Log.e("BookFragment", "Failure", e)
            return
        }
    }

    private fun loadFailure() {
        // The fragment may have been detached while the query ran, and in that case
        // findNavController and requireActivity would throw.
        if (!isAdded) return
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    private fun setupScreenData() {

        binding.shareButton.setOnClickListener(SingleDelayedClickListener {
            shareButtonOnClick()
        })

        setupBookData()
        setupChapterData()

        // Hide loading screen and show loaded screen
        binding.headingShimmerContainer.visibility = View.GONE
        binding.headingContainer.visibility = View.VISIBLE
        binding.shimmerChapterList.visibility = View.GONE
        binding.chapterList.visibility = View.VISIBLE

        // Logged only after the screen is shown; the non-null assertion relies on the book check
        // in launchInitialSearches.
        EventsUtil.logViewedBook(textbooksViewModel.getBook()?.id!!, textbooksViewModel.getSearchText().value, textbooksViewModel.getSubject().value.toString())
    }

    // Assemble the book data from the view model's Book object
    private fun setupBookData() {
        // Only reached from setupScreenData, which runs after launchInitialSearches confirmed a
        // book is stored.
        val book = textbooksViewModel.getBook()!!
        binding.bookTitle.text = book.title
        binding.bookEdition.text = OrdinalUtil.formatEdition(book.edition)
        binding.bookAuthors.text = book.author
        binding.bookChapters.text = getString(R.string.textbooks_book_chapters_format, book.chapters.size)
        binding.bookProblems.text = getString(R.string.textbooks_book_problems_format, book.questionCount)

        // A non-blank image path is appended to the base URL and loaded at the configured cover
        // size, with the blank drawable shown while loading and on error. A blank path shows that
        // drawable directly.
        if (book.imageUrl.isNotBlank()) {
            val url = ServerAddress.of("https://s3-us-west-1.amazonaws.com/com.textbookapp/books/${book.imageUrl}")
            binding.bookCover.load(url) {
                size(
                    resources.getInteger(R.integer.book_cover_width),
                    resources.getInteger(R.integer.book_cover_height)
                )
                placeholder(R.drawable.book_blank_background)
                error(R.drawable.book_blank_background)
            }
        } else {
            val resource = R.drawable.book_blank_background
            binding.bookCover.load(resource)
        }
    }

    // Assemble the chapter list from the view model's Book object
    private fun setupChapterData() {
        val book = textbooksViewModel.getBook()!!

        // Each row comes from the book's chapters list, in the same order.
        val chapterListAdapter = ChapterListAdapter(book.chapters)
        binding.chapterList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = chapterListAdapter
        }
        chapterListAdapter.onItemClicked = {
            chapterOnClick(it)
        }
    }

    // When a chapter is clicked, navigate to it
    private fun chapterOnClick(chapter: Chapter) {
        // Navigating only while this screen is current keeps a second quick tap from calling the
        // action again once the chapter screen is already on top.
        if (findNavController().currentDestination?.id == R.id.navigation_book) {
            // Selects the current chapter to open
            Log.d("BookFragment", "Clicked Chapter: ${chapter.id} slug: ${chapter.slug}")
            val directions = BookFragmentDirections.actionNavigationBookToNavigationChapter(chapter.slug, chapter.title, false)
            findNavController().navigate(directions)
        }
    }

    // When the share button is clicked, share to other apps
    private fun shareButtonOnClick() {
        Log.d("BookFragment", "Clicked the share button.")
        val book = textbooksViewModel.getBook()
        val shareURL = String.format("https://www.textbookapp.example/books/%s/", book?.slug)
        // Opens the system chooser with the book link as plain text, titled with the app name.
        ShareCompat.IntentBuilder(requireContext())
            .setText(shareURL)
            .setType("text/plain")
            .setChooserTitle(getString(R.string.app_name))
            .startChooser()
    }
}
