package com.velmerel.student.textbooks

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velmerel.student.ChapterDetailBySlugQuery
import com.velmerel.student.MainViewModel
import com.velmerel.student.PaginatedChapterEndQuestionsQuery
import com.velmerel.student.PaginatedQuestionsQuery
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentChapterBinding
import com.velmerel.student.general.ui.LockableBottomSheetBehavior
import com.velmerel.student.textbooks.data.Question
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.data.TextbookPDPStyle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Displays textbook chapter content to the user.
 */
@AndroidEntryPoint
class ChapterFragment : Hilt_ChapterFragment() {

    private val binding get() = _binding!!

    private var _binding: FragmentChapterBinding? = null

    private val mainViewModel: MainViewModel by activityViewModels()
    private val textbooksViewModel: TextbooksViewModel by hiltNavGraphViewModels(R.id.textbooks_graph)

    private var chapterDetails: ChapterDetailBySlugQuery.ChapterDetailBySlug? = null
    private var sheetBehavior: LockableBottomSheetBehavior<LinearLayout>? = null
    private var sectionSelectDialog: SectionSelectDialog? = null

    private var dataFetch: Job? = null

    /**
     * Page index we are fetching.
     */
    private var fetchPageIndex = PAGINATION_INDEX_START
    private var questionSearchResultMax = 0
    private var totalQuestionCount = 0
    private val currentQuestionList: MutableList<Question> = mutableListOf()
    private var questionAdapter: QuestionsListAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChapterBinding.inflate(inflater, container, false)

        questionSearchResultMax = requireActivity().resources.getInteger(R.integer.question_result_max)

        textbooksViewModel.dataFetching.observe(viewLifecycleOwner) {
            handleFetchVisibility(it)
        }

        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        return binding.root
    }

    override fun handleOnBackPressed(): Boolean {
        // User pressed the back button.
        textbooksViewModel.setSelectedSection(null)
        // The selection is cleared so the next chapter opened picks its own default section.
        // Returning true reports the back press as handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val chapterSlug = arguments?.getString(CHAPTER_ID_ARGUMENT)
        arguments?.getString(CHAPTER_TITLE_ARGUMENT)?.let {
            binding.toolbarTitle.text = it
        }

        // A deep-link launch clears the activity's pending deep-link handler so it is not run
        // again.
        if (arguments?.getBoolean("deep_link") == true) {
            mainViewModel.deepLinkHandler = null
        }

        // Set up recyclerview for questions.
        questionAdapter = QuestionsListAdapter(currentQuestionList, SCREEN_ITEM_COUNT).also { questionAdapter ->
            binding.questionsRecyclerview.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = questionAdapter
            }

            questionAdapter.onEndOfListReached = {
                Log.d(TAG, "Reached end of list!")
                // A new page is requested only when no fetch is active. This keeps repeated
                // end-of-list callbacks from skipping pages by bumping fetchPageIndex more than
                // once.
                if (dataFetch?.isActive != true) {
                    // Attempt to fetch more questions, if possible.
                    attemptFetchMore()
                }
            }

            questionAdapter.onItemClicked = { question ->
                // Activate question detail view
                findNavController().currentDestination?.takeIf { it.id == R.id.navigation_chapter }?.let {
                    // Open question in detailed view
                    val questionNumber = question.problemNumber
                    val slug = question.slug
                    Log.d(TAG, "Clicked question: number: $questionNumber slug: $slug")
                    when (RemoteConfigUtil.getTextbookPDPStyle()) {
                        TextbookPDPStyle.DEFAULT, TextbookPDPStyle.V1 -> {
                            findNavController().navigate(
                                ChapterFragmentDirections.actionNavigationChapterToNavigationTextbookQuestionV1(
                                    question.slug,
                                    false,
                                    false,
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }

        // set up bottom sheet dialog for question list
        sheetBehavior = BottomSheetBehavior.from(binding.questionBottomSheet.root) as LockableBottomSheetBehavior<LinearLayout>

        // The sheet stays locked until the first fetch finishes and handleFetchVisibility unlocks
        // it.
        sheetBehavior?.setLocked(true)

        dataFetch = lifecycleScope.launch {
            // load chapter data first
            loadChapterData(chapterSlug)
        }
    }

    override fun resetStack() {
        textbooksViewModel.reset()
    }

    override fun onDestroyView() {
        // Cancelling in onDestroyView stops a pending response from touching binding after it is
        // nulled below. isCancelled is false for a completed job too, so a completed job is also
        // cleared.
        if (dataFetch?.isCancelled == false) {
            dataFetch?.cancel()
            dataFetch = null
        }
        if (sectionSelectDialog?.isVisible == true) {
            sectionSelectDialog?.dismissAllowingStateLoss()
            sectionSelectDialog = null
        }
        binding.backButton.setOnClickListener(null)
        // Resetting the flag to null makes handleFetchVisibility ignore the value when a new view
        // observes it, instead of replaying a stale loading or done state.
        textbooksViewModel.setDataFetching(null)
        _binding = null
        super.onDestroyView()
    }

    private fun handleFetchVisibility(show: Boolean?) {
        // show a shimmer loading view if we are fetching data
        if (show == null) {
            return
        } else if (show) {
            // Show loading state
            sheetBehavior?.setLocked(true)
            binding.buttonSectionPicker.isEnabled = false
            binding.questionsShimmerContainer.visibility = View.VISIBLE
            binding.questionsRecyclerview.visibility = View.GONE
            binding.noQuestionsLayout.visibility = View.GONE
        } else {
            sheetBehavior?.setLocked(false)
            binding.buttonSectionPicker.isEnabled = true
            binding.questionsShimmerContainer.visibility = View.GONE
            // The empty state is decided when fetching ends, so it reflects the list after the
            // latest replace or append.
            if (currentQuestionList.isEmpty()) {
                // Show no questions state
                binding.questionsRecyclerview.visibility = View.GONE
                binding.noQuestionsLayout.visibility = View.VISIBLE
            } else {
                // Show data state
                binding.questionsRecyclerview.visibility = View.VISIBLE
                binding.noQuestionsLayout.visibility = View.GONE
            }
        }
    }

    private suspend fun loadChapterData(chapterSlug: String?) {
        val response = try {
            // Setup the textbookViewModel.
            textbooksViewModel.queryChapterDetailBySlug(chapterSlug!!)
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            return
        }

        // Both GraphQL errors and a missing chapter are treated as failures, which pops this
        // screen. A thrown ApolloException only logs and leaves the screen as it is.
        if (!response.hasErrors() && response.data?.chapterDetailBySlug != null) {
            binding.questionsShimmerContainer.visibility = View.VISIBLE
            chapterDetails = response.data?.chapterDetailBySlug

            binding.toolbarTitle.text = chapterDetails?.chapter?.title

            configureSectionButton()

            setupBottomSheetDialog()

            // Paging restarts at the first page whenever the chapter loads or the section changes.
            // attemptFetchMore is the only place that advances it.
            fetchPageIndex = PAGINATION_INDEX_START

            processSectionSelection()

            // Log our chapter view to our analytics.
            EventsUtil.logViewedChapter(chapterDetails?.chapter?.id!!)
        } else {
            // show a failure message
            loadFailure()
        }
    }

    private fun loadFailure() {
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    private fun configureSectionButton() {
        // A chapter without sections clears the selection. The queries then run with a null
        // section id, or use chapter-end questions when the book has them.
        if (chapterDetails?.sections.isNullOrEmpty()) {
            textbooksViewModel.setSelectedSection(null)
            binding.sectionButtonContainer.visibility = View.GONE
        } else {
            // An existing selection on the nav-graph-scoped view model is kept, so returning to
            // this chapter restores the last section. Otherwise the first section with questions
            // is chosen. If no section has questions, the picker is hidden and the selection stays
            // null.
            if (textbooksViewModel.getSelectedSection() == null) {
                // Default to the first section that has questions.
                textbooksViewModel.setSelectedSection(chapterDetails?.sections?.firstOrNull { !it?.sectionQuestions.isNullOrEmpty() })
            }

            if (textbooksViewModel.getSelectedSection() != null) {
                // If we are using the section picker, make sure to set up the section picker button and click listener.
                binding.sectionButtonContainer.visibility = View.VISIBLE
                binding.buttonSectionPicker.apply {
                    text = this@ChapterFragment.resources.getString(
                        R.string.textbooks_section_format, textbooksViewModel.getSelectedSection()?.number
                    )
                    setOnClickListener(DelayedClickListener(function = ::sectionPickerClick))
                }
            } else {
                // No section to pick, so hide the section picker.
                binding.sectionButtonContainer.visibility = View.GONE
            }
        }
    }

    private fun setupBottomSheetDialog() {

        sheetBehavior?.setLocked(true)

        // The sheet lists only active questions whose section id equals the selected one. A null
        // selection matches questions with no section. When none match, the whole sheet container
        // is hidden.
        val questionsBySection = chapterDetails?.chapter?.chapterQuestions?.filter { q ->
            q.questionSection?.id == textbooksViewModel.getSelectedSection()?.id && // Only passes questions which belong to the selected section
                    q.question.isActive // and are active.
        }
        val questionList = convertChapterQuestionsToQuestion(questionsBySection ?: emptyList())

        // Set the question bottom sheet list
        val adapter = QuestionListAdapter(questionList)
        binding.questionBottomSheet.questionList.layoutManager =
            GridLayoutManager(requireContext(), resources.getInteger(R.integer.chapter_list_span_count))
        binding.questionBottomSheet.questionList.adapter = adapter
        adapter.onItemClicked = ::questionOnClick

        // make sure the bottom sheet conatiner is visible if we actually created questions
        if (questionList.isEmpty()) {
            binding.bottomSheetContainer.visibility = View.GONE
        } else {
            binding.bottomSheetContainer.visibility = View.VISIBLE
        }
    }

    fun questionOnClick(question: Question) {
        // activate question detail view
        findNavController().currentDestination?.takeIf { it.id == R.id.navigation_chapter }?.let {
            // open the question in detailed view
            Log.d(TAG, "Clicked Question: ${question.id} number: ${question.problemNumber}")
            when (RemoteConfigUtil.getTextbookPDPStyle()) {
                TextbookPDPStyle.DEFAULT, TextbookPDPStyle.V1 -> {
                    findNavController().navigate(
                        ChapterFragmentDirections.actionNavigationChapterToNavigationTextbookQuestionV1(
                            question.slug,
                            false,
                            false,
                            false
                        )
                    )
                }
            }
        }
    }

    fun sectionPickerClick(view: View?) {
        // The sheet is collapsed before the section dialog opens. The !! calls throw if the
        // chapter has no sections or no number, though the picker is shown only when a section
        // exists.
        sheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        sectionSelectDialog = SectionSelectDialog.display(
            parentFragmentManager,
            chapterDetails?.sections!!,
            chapterDetails?.chapter?.book?.hasQuestionsAtChapterEnd ?: false,
            chapterDetails?.chapter?.number!!,
            textbooksViewModel.getSelectedSection()?.id,
            object : SectionSelectClickListener {
                override fun onSectionSelect(section: ChapterDetailBySlugQuery.Section?) {
                    // User picked a section.
                    sectionRowClick(section)
                }
            })
    }

    private fun sectionRowClick(section: ChapterDetailBySlugQuery.Section?) {
        // The dialog callback can arrive after the view is destroyed. This guard keeps it from
        // touching a null binding.
        if (isAdded && _binding != null) {
            Log.d(TAG, "Clicked a section.")
            // Update our section.
            textbooksViewModel.setSelectedSection(section)
            if (section == null) {
                // Selected Chapter Review.
                binding.buttonSectionPicker.text =
                    resources.getString(R.string.textbooks_section_picker_chapter_review)
            } else {
                // Update the text
                binding.buttonSectionPicker.text =
                    resources.getString(R.string.textbooks_section_format, section.number)
            }

            sectionSelectDialog?.dismiss()
            setupBottomSheetDialog()
            // The bottom sheet is rebuilt before the fetch so it reflects the new section. Both
            // read selectedSection, which is set above.
            fetchPageIndex = PAGINATION_INDEX_START

            processSectionSelection()
        }
    }

    // **** BEGIN Data Fetching

    /**
     * Determines which GraphQL API to call based on whether the chapter has ChapterEndQuestions.
     *
     * If there are ChapterEndQuestions, we call a paginated API for ChapterEndQuestions.
     * If there are NOT ChapterEndQuestions, we call a paginated API for regular questions.
     */
    private fun processSectionSelection(appendResults: Optional<Boolean> = Optional.Absent) {
        // Any running fetch is cancelled before a new one starts, so a section change or a new
        // page never races an older response into currentQuestionList. dataFetch also gates the
        // end-of-list callback.
        if (dataFetch?.isCancelled == false) {
            dataFetch?.cancel()
            dataFetch = null
        }

        // Only a full replace locks the UI and shows the shimmer. An appended page keeps the
        // current list visible while it loads.
        if (appendResults.getOrNull() != true) {
            // Since we are not appending results, lock the UI.
            textbooksViewModel.setDataFetching(true)
        }

        dataFetch = lifecycleScope.launch {
            queryQuestions(appendResults)
        }
    }


    private fun attemptFetchMore() {
        // Paging stops once the loaded list holds at least the total reported by the last
        // response. After an empty page the total is 0, so paging stops after any empty or
        // failed-to-count page.
        if (currentQuestionList.size >= totalQuestionCount) {
            // We cannot fetch more questions.
            return
        } else {
            // We can fetch more questions, attempt that now.
            fetchPageIndex++
            processSectionSelection(Optional.presentIfNotNull(true))
        }
    }

    private suspend fun queryQuestions(
        appendResults: Optional<Boolean> = Optional.Absent
    ) {
        val questionResponse = try {
            // Chapter-end questions are queried only when the book has them and no section is
            // selected, which sectionRowClick sets for Chapter Review. Any selected section, or a
            // book without chapter-end questions, uses the regular paginated query with the
            // section id, which may be null.
            if (chapterDetails?.chapter?.book?.hasQuestionsAtChapterEnd == true && textbooksViewModel.getSelectedSection() == null) {
                textbooksViewModel.queryPaginatedChapterEndQuestionsByChapter(
                    chapterID = chapterDetails?.chapter?.id?.toInt(),
                    page = fetchPageIndex,
                    count = questionSearchResultMax
                )
            } else {
                textbooksViewModel.queryPaginatedQuestionsByChapter(
                    sectionID = textbooksViewModel.getSelectedSection()?.id?.toInt(),
                    chapterID = chapterDetails?.chapter?.id?.toInt(),
                    page = fetchPageIndex,
                    count = questionSearchResultMax
                )
            }
        } catch (e: ApolloException) {
            // We failed to fetch the questions.
            Log.e(TAG, "Failure", e)

            // On failure a replace empties the list so handleFetchVisibility shows the
            // no-questions state rather than the previous section's questions. A failed append
            // keeps what was already shown and steps fetchPageIndex back, so the next attempt
            // asks for the same page again.
            if (appendResults.getOrNull() != true) {
                // Since we were not appending results, clear this list.
                // We clear this list so that the "No Questions were Found" state displays.
                currentQuestionList.clear()
                questionAdapter?.notifyDataSetChanged()
            } else {
                fetchPageIndex--
            }
            // show a failure message
            textbooksViewModel.setDataFetching(false)
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
            return
        }

        // Any other data, including null, yields null questions, which processNewQuestions reports
        // as a failure.
        var paginatedQuestions = when (questionResponse.data) {
            is PaginatedQuestionsQuery.Data -> {
                val response: PaginatedQuestionsQuery.Data =
                    questionResponse.data as PaginatedQuestionsQuery.Data
                response.paginatedQuestions?.let {
                    convertPaginatedQuestionsToQuestion(it)
                }
            }

            // The ChapterEndQuestions view type.
            is PaginatedChapterEndQuestionsQuery.Data -> {
                val response: PaginatedChapterEndQuestionsQuery.Data =
                    questionResponse.data as PaginatedChapterEndQuestionsQuery.Data
                response.paginatedChapterEndQuestions?.let {
                    convertPaginatedChapterEndQuestionsToQuestion(it)
                }
            }

            else -> null
        }

        // We compare to true in case the question data is null.
        if (chapterDetails?.chapter?.book?.hasQuestionsAtChapterEnd == true) {
            // Only keep the questions that belong to the selected section.
            paginatedQuestions = paginatedQuestions?.filter { q ->
                q.questionMetadata.first().section?.id == textbooksViewModel.getSelectedSection()?.id
            }?.toMutableList()
        }

        // Next, get the total number of questions available.
        var totalQuestions = 0
        // The total comes from the first item's questionTotal, so it is read only when the
        // filtered list has items. An empty or null result leaves the total at 0, and
        // attemptFetchMore then stops paging. The !! throws if that first item's total is null.
        if (!paginatedQuestions.isNullOrEmpty()) {
            when (val response = questionResponse.data) {
                is PaginatedQuestionsQuery.Data -> {
                    // we have paginated questions data response so handle that here
                    totalQuestions = response.paginatedQuestions?.first()?.questionTotal!!
                }

                is PaginatedChapterEndQuestionsQuery.Data -> {
                    totalQuestions =
                        response.paginatedChapterEndQuestions?.first()?.questionTotal!!
                }
            }
        }
        totalQuestionCount = totalQuestions

        processNewQuestions(paginatedQuestions, appendResults)
    }

    private fun processNewQuestions(newQuestions: List<Question>?, appendResults: Optional<Boolean> = Optional.Absent) {
        newQuestions?.also {
            // process the new questions here
            Log.d(TAG, "Fetched ${it.size} questions.")

            // startIndex is the size before addAll. With 20 items and a page of 10, the adapter is
            // told about positions 20 to 29.
            if (appendResults.getOrNull() == true) {
                // Append the results
                // Find the index so we can notify our adapter.
                val startIndex = currentQuestionList.size
                // Add all the new questions to the list.
                currentQuestionList.addAll(it)

                // Notify our adapter that new questions are available.
                questionAdapter!!.notifyItemRangeInserted(startIndex, it.size)
            } else {
                // Replace the results
                // Remove any existing questions and add the new questions.
                currentQuestionList.clear()
                currentQuestionList.addAll(it)
                // Notify our adapter that the dataset has changed.
                questionAdapter?.notifyDataSetChanged()
            }
        } ?: run {
            // handle a null response here
            Log.e(TAG, "Question fetched failed!")
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }

        // Release our UI lock.
        textbooksViewModel.setDataFetching(false)
    }

    // **** END Data Fetching ****

    // **** BEGIN Data Conversion ****

    private fun convertPaginatedQuestionsToQuestion(paginatedQuestions: List<PaginatedQuestionsQuery.PaginatedQuestion?>) =
        paginatedQuestions.map { question ->
            question?.question!!.let { Question(it) }
        }.toMutableList()

    private fun convertPaginatedChapterEndQuestionsToQuestion(paginatedChapterEndQuestions: List<PaginatedChapterEndQuestionsQuery.PaginatedChapterEndQuestion?>) =
        paginatedChapterEndQuestions.map { question ->
            question?.question!!.let { Question(it) }
        }.toMutableList()


    private fun convertChapterQuestionsToQuestion(chapterQuestions: List<ChapterDetailBySlugQuery.ChapterQuestion>) =
        chapterQuestions.map {
            Question(it)
        }.toMutableList()

    // **** END Data Conversion ****


    companion object {

        private const val TAG = "ChapterFragment"
        private const val CHAPTER_ID_ARGUMENT = "chapter_slug"
        private const val CHAPTER_TITLE_ARGUMENT = "chapter_title"

        private const val PAGINATION_INDEX_START = 1

        private const val SCREEN_ITEM_COUNT = 10
    }
}
