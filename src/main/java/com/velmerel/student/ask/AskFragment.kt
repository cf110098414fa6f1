/*
 * Shows the ask home screen: a paged list of the user's questions, a toolbar that shrinks while
 * the list is dragged down and grows back near the top, a loading shimmer, and an empty or
 * network-error layout. onResume starts the first load, which runs the question query and the
 * curriculum query together. Later pages go through loadAskData, queryAskData and
 * processNewQuestions. These write into askViewModel.currentQuestionList, the same list the
 * adapter was built with, and then notify the adapter. askViewModel.dataFetching drives
 * handleFetchVisibilityV1, which picks the shimmer, list or empty layout. Row taps and newly
 * posted questions navigate only while the nav controller sits at navigation_ask.
 */
package com.velmerel.student.ask

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmerel.student.AppFeature
import com.velmerel.student.GlobalPaginatedAskQuestionsQuery
import com.velmerel.student.GlobalRequestedPaginatedQuestionsQuery
import com.velmerel.student.R
import com.velmerel.student.ask.data.QaQuestion
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentAskV1Binding
import com.velmerel.student.general.data.BaseQuestion
import com.velmerel.student.general.data.SolutionStatus
import com.velmerel.student.general.data.SolutionStatusStep
import com.velmerel.student.textbooks.data.Question
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.data.AskDialogStyle
import com.velmerel.student.util.data.AskHomePageStyle
import com.velmerel.student.util.data.AskPDPStyle
import com.velmerel.student.util.data.TextbookPDPStyle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

private const val TAG = "AskFragment"

@AndroidEntryPoint
class AskFragment : BaseFragmentV1() {

    companion object {
        /**
         * PAGINATION_INDEX_START is the page that every full reload (initial search,
         * pull-to-refresh, reload button) resets fetchPageIndex to; attemptFetchMore counts up
         * from it.
         */
        const val PAGINATION_INDEX_START = 1
        const val MIN_PROMPT_FROM_CTA_QUESTION_LENGTH = 20
        private const val SCREEN_ITEM_COUNT = 10
        /**
         * Thresholds for onScrolled, in pixels of one scroll step. An expanded toolbar shrinks
         * when dy > 20. A collapsed one expands when dy < -(20 * 2 - thresholdOffset): with offset
         * 0 that is dy < -40, and with offset -100 it is dy < -140.
         */
        private const val SCROLL_TOOLBAR_HIDE_SCROLL_PX_THRESHOLD = 20
        /**
         * Also used as the factor of the accelerate and decelerate interpolators of the toolbar
         * animations.
         */
        private const val SCROLL_TOOLBAR_INTERPOLATE_FACTOR = 2f
        /**
         * shrinkToolbar stores this in thresholdOffset, raising the upward scroll needed to expand
         * again; the next drag start resets it to 0.
         */
        private const val SCROLL_TOOLBAR_EXTRA_THRESHOLD_OFFSET = -100
    }

    /**
     * Activity-scoped, so its state outlives this fragment's view; it is reset on back press and
     * in resetStack.
     */
    private val newQuestionViewModel: NewQuestionViewModel by activityViewModels()
    /**
     * Scoped to the ask_graph navigation graph. The question list, page index and viewed-question
     * fields therefore survive a trip to a question page and back, which is why onResume can skip
     * refetching a non-empty list.
     */
    private val askViewModel: AskViewModel by hiltNavGraphViewModels(R.id.ask_graph)

    /**
     * Main-thread scope for the two parallel initial queries. onDestroyView cancels the job and a
     * cancelled job cannot start children, so onCreateViewV1 builds a new job and scope for every
     * view.
     */
    private var launchAskJob: CompletableJob = Job()
    private var launchAskScope = CoroutineScope(Dispatchers.Main + launchAskJob)

    /**
     * Non-null only between onCreateViewV1 and onDestroyView; callbacks that can fire later
     * (animator updates, fetch results) check it before touching bindingV1.
     */
    private var _bindingV1: FragmentAskV1Binding? = null

    /**
     * The one toolbar animator in use. Every animating method cancels a running one and strips its
     * listeners before starting another, so only the newest animator writes the toolbar's layout
     * params.
     */
    private var toolbarAnimation : ValueAnimator? = null
    private var normalToolbarHeight = 0
    private var shrunkToolbarHeight = 0
    /**
     * Logical toolbar state. It picks which branch onScrolled tests and which height onResume and
     * handleFetchVisibilityV1 restore; it is set before any animation finishes.
     */
    private var toolbarExpanded = true
    /**
     * Shrinking from rest stores normalToolbarHeight here. Expanding stores the current height
     * when it differs from normal, and the expand animation starts from it. onResume uses it as
     * the collapsed height.
     */
    private var toolbarHeightOffset = 0 // Keep track of the heightOffset for calculations

    /**
     * True only while a drag is in progress (see onScrollStateChanged). It is cleared as soon as a
     * shrink or expand fires, so one drag triggers at most one animation.
     */
    private var allowToolbarAnimation = false

    private var questionsSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * The adapter holds askViewModel.currentQuestionList itself, so every change to that list must
     * be followed by a notify call here.
     */
    private var questionAdapterV1: AskListAdapterV1? = null

    /**
     * Job of the latest question load, launched in the fragment's lifecycleScope. loadAskData
     * cancels the previous one. queryAskData reads this field to drop results of a cancelled load,
     * and the end-of-list callback skips a new page while it is active.
     */
    private var dataFetch: Job? = null
    /**
     * Zero except between a shrinkToolbar call and the next drag start; see
     * SCROLL_TOOLBAR_EXTRA_THRESHOLD_OFFSET.
     */
    private var thresholdOffset = 0

    /**
     * Last dialog shown; displayNewQuestionDialogV1 opens another only when this is null or not
     * visible.
     */
    private var newQuestionDialogV1: NewQuestionDialogV1? = null

    /**
     * Throws after onDestroyView; code that may run after the view is gone checks _bindingV1
     * first.
     */
    private val bindingV1 get() = _bindingV1!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The when is an expression with no else, so it must cover every style; both styles build
        // the V1 layout.
        return when (RemoteConfigUtil.getAskHomePageStyle()) {
            AskHomePageStyle.DEFAULT, AskHomePageStyle.V1 -> onCreateViewV1(inflater, container, savedInstanceState)
        }
    }

    private fun onCreateViewV1(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _bindingV1 = FragmentAskV1Binding.inflate(inflater, container, false)
        // Recreated here because onDestroyView cancelled the previous job.
        launchAskJob = Job()
        launchAskScope = CoroutineScope(Dispatchers.Main + launchAskJob)

        // Pixel sizes from dimension resources, used as the end points of the shrink and expand
        // animations.
        normalToolbarHeight = resources.getDimensionPixelSize(R.dimen.ask_toolbar_normal_height)
        shrunkToolbarHeight = resources.getDimensionPixelSize(R.dimen.ask_toolbar_shrunk_height)

        // Bound to the view's lifecycle, so the observer goes away with the view. Each value,
        // including null, reaches handleFetchVisibilityV1, which ignores null.
        askViewModel.dataFetching.observe(viewLifecycleOwner, this::handleFetchVisibilityV1)

        // setup recycler view
        questionAdapterV1 = AskListAdapterV1(askViewModel.currentQuestionList, SCREEN_ITEM_COUNT)
        val questionListDivider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // getDrawable returns null for a missing resource, and the !! then throws.
        questionListDivider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ask_question_list_divider)!!)
        bindingV1.questionsRecyclerview.addItemDecoration(questionListDivider)
        bindingV1.questionsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        bindingV1.questionsRecyclerview.adapter = questionAdapterV1

        questionsSwipeRefreshLayout = bindingV1.questionsSwipeRefreshLayout
        // A pull-to-refresh reloads from the first page and replaces the list.
        questionsSwipeRefreshLayout?.setOnRefreshListener(this::onRefreshListener)

        bindingV1.questionsRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Scrolls outside a drag (settling after release, programmatic scrolls to the top)
                // never move the toolbar.
                if (!allowToolbarAnimation) return

                if (toolbarExpanded) {
                    // dy is positive when the list content moves up, i.e. the user scrolls toward
                    // later items.
                    if (dy > SCROLL_TOOLBAR_HIDE_SCROLL_PX_THRESHOLD && dy > 0) {
                        allowToolbarAnimation = false
                        shrinkToolbar()
                    }
                } else {
                    // Check to see if the recycler view is at the top and is ready to expand
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Expands as soon as the first row is fully visible, whatever the scroll
                    // speed.
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        allowToolbarAnimation = false
                        expandToolbar()
                    } else if (dy < -((SCROLL_TOOLBAR_HIDE_SCROLL_PX_THRESHOLD * SCROLL_TOOLBAR_INTERPOLATE_FACTOR).toInt() - thresholdOffset) && dy < 0) {
                        // Otherwise it expands only on a fast upward step; with thresholdOffset 0
                        // a step of dy = -50 passes (-50 < -40), but dy = -30 does not.
                        allowToolbarAnimation = false
                        expandToolbar()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                Log.d(TAG, "onScrollStateChanged: $newState")

                // Only allow the toolbar animation while the user is dragging the list
                allowToolbarAnimation = newState == RecyclerView.SCROLL_STATE_DRAGGING
                // A new drag clears the extra threshold that shrinkToolbar set.
                if (allowToolbarAnimation) thresholdOffset = 0
            }
        })
        // Fires repeatedly near the bottom; checking dataFetch keeps one page load at a time, so
        // pages are not skipped or stacked.
        questionAdapterV1!!.onEndOfListReached = {
            Log.d(TAG, "Reached end of list!")
            if (dataFetch == null || !dataFetch!!.isActive) attemptFetchMore()
        }
        questionAdapterV1!!.onItemClicked = { question -> handleQuestionClicked(question) }
        // The tips sheet is shown on the activity's fragment manager, not this fragment's child
        // manager.
        questionAdapterV1!!.onRejectedTextButtonClicked = {
            Log.d(TAG, "Clicked a 'why was this rejected' button!")
            AskQuestionTipsBottomSheetDialog.display(requireActivity().supportFragmentManager)
        }

        bindingV1.buttonTypeQuestion.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked new question button")
            attemptNewQuestion()
        })
        bindingV1.buttonHowItWorks.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked How It Works button")
            // The keyboard is hidden first so it does not cover the sheet.
            KeyboardUtil.hideKeyboard(requireActivity())
            val bottomSheet = BottomSheetDialog(requireContext())
            bottomSheet.setContentView(R.layout.bottom_sheet_dialog_how_it_works)
            // Opens the sheet fully expanded instead of at its peek height.
            bottomSheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            val buttonGotIt = bottomSheet.findViewById<AppCompatButton>(R.id.button_got_it)
            buttonGotIt?.setOnClickListener(SingleDelayedClickListener {
                // The isShowing check stops a second tap from dismissing a sheet that is already
                // closing.
                if (bottomSheet.isShowing) bottomSheet.dismiss()
            })
            bottomSheet.show()
        })
        bindingV1.buttonReloadPage.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Reloading the question list")
            // Used from the network-error layout; see reloadQuestionList.
            reloadQuestionList()
        })
        bindingV1.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        return bindingV1.root
    }

    /**
     * Clears both view models and redraws the adapter so it shows the now-reset list; it returns
     * true in every case.
     */
    override fun handleOnBackPressed(): Boolean {
        newQuestionViewModel.reset()
        askViewModel.reset()
        questionAdapterV1?.notifyDataSetChanged()
        return true
    }

    /**
     * With immediate, the shrunk height is set at once; handleFetchVisibilityV1 uses this to
     * restore a collapsed toolbar after a load without replaying the animation. The container is
     * set back to WRAP_CONTENT, which undoes the MATCH_PARENT of the empty state.
     */
    private fun shrinkToolbar(immediate: Boolean = false) {
        Log.d(TAG, "Shrinking top Toolbar")
        toolbarExpanded = false
        thresholdOffset = SCROLL_TOOLBAR_EXTRA_THRESHOLD_OFFSET
        val containerParams = bindingV1.askToolbarContainer.layoutParams as ConstraintLayout.LayoutParams
        containerParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        bindingV1.askToolbarContainer.layoutParams = containerParams
        bindingV1.askToolbarContainer.requestLayout()

        // Keep track of the heightOffset (we don't want to do this if the toolbar has already been animating)
        if (bindingV1.toolbar.height == normalToolbarHeight) {
            // After a shrink from rest this makes toolbarHeightOffset equal normalToolbarHeight.
            toolbarHeightOffset = bindingV1.toolbar.height
        }
        // Note: Keep checking the running state to avoid race conditions due to rapid scrolling
        if (toolbarAnimation != null && toolbarAnimation!!.isRunning) {
            // Listeners are removed before cancelling, so the old animator cannot write layout
            // params again once the new one runs.
            toolbarAnimation!!.removeAllUpdateListeners()
            toolbarAnimation!!.cancel()
            toolbarAnimation = null
        }
        if (immediate) {
            val params = bindingV1.toolbar.layoutParams as ConstraintLayout.LayoutParams
            params.height = shrunkToolbarHeight
            params.setMargins(0, 0, 0, 0)
            bindingV1.toolbar.layoutParams = params
            bindingV1.toolbar.requestLayout()
        } else {
            // Always starts from normalToolbarHeight, even when an expand was cut off part way, so
            // the height can jump up before shrinking.
            toolbarAnimation = ValueAnimator.ofInt(normalToolbarHeight, shrunkToolbarHeight)
            toolbarAnimation?.interpolator = AccelerateInterpolator(SCROLL_TOOLBAR_INTERPOLATE_FACTOR)
            toolbarAnimation?.addUpdateListener { animation ->
                if (toolbarAnimation?.isRunning == true && _bindingV1 != null) {
                    val params = bindingV1.toolbar.layoutParams as ConstraintLayout.LayoutParams
                    params.height = animation.animatedValue as Int
                    params.setMargins(0, 0, 0, 0)
                    bindingV1.toolbar.layoutParams = params
                    bindingV1.toolbar.requestLayout()
                }
            }
            toolbarAnimation?.start()
        }
    }

    /**
     * Always animated, with no immediate form. It runs from toolbarHeightOffset up to
     * normalToolbarHeight.
     */
    private fun expandToolbar() {
        Log.d(TAG, "Expanding top Toolbar")
        toolbarExpanded = true
        val containerParams = bindingV1.askToolbarContainer.layoutParams as ConstraintLayout.LayoutParams
        containerParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        bindingV1.askToolbarContainer.layoutParams = containerParams
        bindingV1.askToolbarContainer.requestLayout()

        // Keep track of the heightOffset (we don't want to do this if the toolbar has already been animating)
        if (bindingV1.toolbar.height != normalToolbarHeight) {
            // If a shrink is cut off at a height between shrunk and normal, say 80 px, the expand
            // starts from 80 instead of jumping. If the toolbar is already at normal height, the
            // stored value stays unchanged.
            toolbarHeightOffset = bindingV1.toolbar.height
        }

        // Note: Keep checking the running state to avoid race conditions due to rapid scrolling
        if (toolbarAnimation != null && toolbarAnimation!!.isRunning) {
            toolbarAnimation!!.removeAllUpdateListeners()
            toolbarAnimation!!.cancel()
            toolbarAnimation = null
        }
        toolbarAnimation = ValueAnimator.ofInt(toolbarHeightOffset, normalToolbarHeight)
        toolbarAnimation?.interpolator = DecelerateInterpolator(SCROLL_TOOLBAR_INTERPOLATE_FACTOR)
        toolbarAnimation?.addUpdateListener { animation ->
            if (toolbarAnimation?.isRunning == true && _bindingV1 != null) {
                val params = bindingV1.toolbar.layoutParams as ConstraintLayout.LayoutParams
                params.height = animation.animatedValue as Int
                params.setMargins(0, 0, 0, 0)
                bindingV1.toolbar.layoutParams = params
            }
        }
        toolbarAnimation?.start()
    }

    /**
     * showError true hides the toolbar and shows networkError; false shows the toolbar with
     * aceGleeful. The container then fills the parent, and the toolbar's top margin moves to
     * ask_toolbar_empty_margin. aceGleeful and networkError are nullable bindings, so they may be
     * absent from the layout in use.
     */
    private fun animateToolbarForEmptyState(showError: Boolean) {
        Log.d(TAG, "Expanding top Toolbar for the empty state")
        toolbarExpanded = true

        if (showError) {
            bindingV1.toolbar.visibility = View.GONE
            bindingV1.aceGleeful?.visibility = View.GONE
            bindingV1.networkError?.visibility = View.VISIBLE
        } else {
            bindingV1.toolbar.visibility = View.VISIBLE
            bindingV1.aceGleeful?.visibility = View.VISIBLE
            bindingV1.networkError?.visibility = View.GONE
        }

        val containerParams = bindingV1.askToolbarContainer.layoutParams as ConstraintLayout.LayoutParams
        containerParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        bindingV1.askToolbarContainer.layoutParams = containerParams
        bindingV1.askToolbarContainer.requestLayout()

        // The margin is animated only when the toolbar's current top margin differs from the
        // target; a missing margin counts as 0.
        val marginOffset = resources.getDimensionPixelSize(R.dimen.ask_toolbar_empty_margin)
        // Check to see if the margins have changed
        if (marginOffset != (bindingV1.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) {
            // Note: Keep checking the running state to avoid race conditions due to rapid scrolling
            if (toolbarAnimation != null && toolbarAnimation!!.isRunning) {
                toolbarAnimation!!.removeAllUpdateListeners()
                toolbarAnimation!!.cancel()
                toolbarAnimation = null
            }
            // Starts from the current top margin, so a call made part way through continues from
            // the margin already reached.
            toolbarAnimation = ValueAnimator.ofInt((bindingV1.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0, marginOffset)
            toolbarAnimation?.interpolator = DecelerateInterpolator(SCROLL_TOOLBAR_INTERPOLATE_FACTOR)
            toolbarAnimation?.addUpdateListener { animation ->
                if (toolbarAnimation?.isRunning == true && _bindingV1 != null) {
                    val params = bindingV1.toolbar.layoutParams as ConstraintLayout.LayoutParams
                    // In the empty state the toolbar wraps its content instead of using the fixed
                    // normal height.
                    params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT

                    // Animate the top margin towards the empty state margin
                    params.setMargins(0, animation.animatedValue as Int, 0, 0)

                    bindingV1.toolbar.layoutParams = params
                    bindingV1.toolbar.requestLayout()
                }
            }
            toolbarAnimation?.start()
        } else if (_bindingV1 != null) {
            // The margin is already in place, so apply the layout without animating
            val params = bindingV1.toolbar.layoutParams as ConstraintLayout.LayoutParams
            // Same end state as the animation, applied at once because the margin already matches.
            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            params.setMargins(0, marginOffset, 0, 0)
            bindingV1.toolbar.layoutParams = params
            bindingV1.toolbar.requestLayout()
        }
    }

    /**
     * Snaps back to the list layout with no animation: visible toolbar at normal height with zero
     * margin, empty and error views hidden, container wrapping its content.
     */
    private fun showToolbarAsNormal() {
        Log.d(TAG, "Return top Toolbar to the default state")
        toolbarExpanded = true

        bindingV1.toolbar.visibility = View.VISIBLE
        bindingV1.aceGleeful?.visibility = View.GONE
        bindingV1.networkError?.visibility = View.GONE

        val containerParams = bindingV1.askToolbarContainer.layoutParams as ConstraintLayout.LayoutParams
        containerParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        bindingV1.askToolbarContainer.layoutParams = containerParams
        bindingV1.askToolbarContainer.requestLayout()

        if (toolbarAnimation != null && toolbarAnimation!!.isRunning) {
            toolbarAnimation!!.removeAllUpdateListeners()
            toolbarAnimation!!.cancel()
            toolbarAnimation = null
        }

        val params = bindingV1.toolbar.layoutParams as ConstraintLayout.LayoutParams
        params.height = normalToolbarHeight
        params.setMargins(0, 0, 0, 0)
        bindingV1.toolbar.layoutParams = params
        bindingV1.toolbar.requestLayout()
    }

    override fun resetStack() {
        // Expanded is set so the next onResume restores the normal height; both view models are
        // cleared and the list redrawn.
        this.toolbarExpanded = true

        newQuestionViewModel.reset()
        askViewModel.reset()
        questionAdapterV1?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

        val curriculumList = mainViewModel.curriculum
        if (!curriculumList.isNullOrEmpty()) {
            // These navigation requests are handled only when the curriculum is already loaded.
            // Otherwise queryCurriculums acts on them after loading it. Each opens the
            // new-question dialog.
            if (mainViewModel.askAnotherQuestionId != null) {
                // Mark the question the user came from as answered before asking another one
                val fromQuestion = askViewModel
                    .currentQuestionList
                    .find { question -> question.id == mainViewModel.askAnotherQuestionId }
                // The is check also excludes null; only QaQuestion rows carry the solutionStatus
                // changed here.
                if (fromQuestion != null && fromQuestion is QaQuestion) {
                    fromQuestion.solutionStatus?.answerConfirmed = true
                    val fromQuestionIndex = askViewModel.currentQuestionList.indexOf(fromQuestion)
                    if (fromQuestionIndex != -1) {
                        // Redraws only the changed row instead of the whole list.
                        questionAdapterV1?.notifyItemChanged(fromQuestionIndex)
                    }
                }
                attemptNewQuestion()
            } else if (mainViewModel.redeemUnlockNavigation) {
                attemptNewQuestion()
            } else if (mainViewModel.askQuestionCTA) {
                // true makes a later dismissal of the dialog trigger back navigation (see
                // displayNewQuestionDialogV1).
                attemptNewQuestion(true)
            } else if (askViewModel.viewedQuestionSlug != null && askViewModel.viewedQuestionStatus != null) {
                // Both the slug and the status must be set; they hold what happened on the
                // question page the user returned from.
                val viewedQuestion = askViewModel
                    .currentQuestionList
                    .find { question -> question.slug == askViewModel.viewedQuestionSlug }
                if (viewedQuestion != null && viewedQuestion is QaQuestion) {
                    when (askViewModel.viewedQuestionStatus) {
                        // I_GOT_IT confirms the answer, and AWAITING_AN_EDUCATOR replaces the
                        // status object. Any other step leaves the row's data unchanged, though
                        // the row is still redrawn.
                        SolutionStatusStep.I_GOT_IT -> viewedQuestion.solutionStatus?.answerConfirmed = true
                        SolutionStatusStep.AWAITING_AN_EDUCATOR -> viewedQuestion.solutionStatus = SolutionStatus.awaitingEducatorStatus()
                        else -> { /* no-op */ }
                    }
                    val viewedQuestionIndex = askViewModel.currentQuestionList.indexOf(viewedQuestion)
                    if (viewedQuestionIndex != -1) questionAdapterV1?.notifyItemChanged(viewedQuestionIndex)
                }
            }

            // Cleared only when the curriculum is loaded; with an empty curriculum the
            // viewed-question fields are kept for a later resume.
            askViewModel.viewedQuestionSlug = null
            askViewModel.viewedQuestionStatus = null
        }

        // Restore the toolbar height for the current expanded state
        val params = bindingV1.toolbar.layoutParams as ConstraintLayout.LayoutParams
        // The height follows the logical state and the margin is zeroed. handleFetchVisibilityV1
        // later reapplies the empty layout if the list is empty.
        if (toolbarExpanded) params.height = normalToolbarHeight else params.height = toolbarHeightOffset
        params.setMargins(0, 0, 0, 0)
        bindingV1.toolbar.layoutParams = params
        bindingV1.toolbar.requestLayout()

        // A full load starts when the list is empty, or when updateAskHomeForTextbookRequest is
        // set; processNewQuestions clears that flag.
        if (!askViewModel.currentQuestionList.isNotEmpty() || mainViewModel.updateAskHomeForTextbookRequest) {
            dataFetch = lifecycleScope.launch { launchInitialSearches() }
        } else if (askViewModel.dataFetching.value != true) {
            askViewModel.setDataFetching(false)
        }
    }

    override fun onDestroyView() {
        // dataFetch lives in the fragment's lifecycleScope, not the view's, so it must be
        // cancelled here or its results would outlive the view.
        if (dataFetch != null && !dataFetch!!.isCancelled) {
            dataFetch!!.cancel()
            dataFetch = null
        }
        // Cancels the two initial queries started on launchAskScope.
        launchAskJob.cancel()
        toolbarAnimation?.removeAllUpdateListeners()
        toolbarAnimation?.cancel()
        toolbarAnimation = null
        // Nulling the binding before super makes late animator or fetch callbacks hit their
        // _bindingV1 checks.
        _bindingV1 = null
        super.onDestroyView()
    }

    internal fun handleFetchVisibilityV1(isFetching: Boolean?) {
        // null means leave the screen as it is; it is set just before navigating to a question
        // page.
        if (isFetching == null || _bindingV1 == null) return

        // While loading, the shimmer replaces the list, the ask button is disabled, and any error
        // layout gives way to the toolbar.
        if (isFetching) {

            bindingV1.toolbar.visibility = View.VISIBLE
            bindingV1.networkError?.visibility = View.GONE
            bindingV1.buttonTypeQuestion.isEnabled = false
            bindingV1.questionsShimmerContainer.visibility = View.VISIBLE
            questionsSwipeRefreshLayout?.visibility = View.GONE

        } else {

            bindingV1.buttonTypeQuestion.isEnabled = true
            bindingV1.questionsShimmerContainer.visibility = View.GONE

            // After loading, an empty list gets the non-error empty layout; a non-empty list gets
            // the toolbar state saved in toolbarExpanded.
            if (askViewModel.currentQuestionList.isEmpty()) {
                questionsSwipeRefreshLayout?.visibility = View.GONE
                animateToolbarForEmptyState(false)
            } else {
                questionsSwipeRefreshLayout?.visibility = View.VISIBLE
                // The immediate shrink keeps a collapsed toolbar collapsed without replaying the
                // animation.
                if (toolbarExpanded) showToolbarAsNormal() else shrinkToolbar(true)
            }
        }
    }

    private fun onRefreshListener() {
        // The spinner is set here and cleared by processNewQuestions or the failure path of
        // queryAskData.
        questionsSwipeRefreshLayout?.isRefreshing = true
        askViewModel.fetchPageIndex = PAGINATION_INDEX_START
        loadAskData()
    }

    /**
     * Loads the question list and the curriculum in parallel.
     */
    private suspend fun launchInitialSearches() {
        // Runs inside dataFetch from onResume, so queryAskData's cancellation check refers to this
        // coroutine.
        askViewModel.fetchPageIndex = PAGINATION_INDEX_START

        val curriculumList = mainViewModel.curriculum
        // When returning to ask another question with a curriculum loaded, loading is marked
        // finished at once, so the screen keeps its list or empty layout instead of the shimmer
        // while the query runs.
        if (mainViewModel.askAnotherQuestionId != null && !curriculumList.isNullOrEmpty()) {
            askViewModel.setDataFetching(false)
            newQuestionViewModel.setDataFetching(false)
        } else {
            askViewModel.setDataFetching(true)
            newQuestionViewModel.setDataFetching(true)
        }

        // Both blocks run on the Main dispatcher as children of launchAskJob; awaitAll suspends
        // until both finish.
        listOf(launchAskScope.async(block = { queryAskData() }),
            launchAskScope.async { queryCurriculums() }).awaitAll()
    }

    /**
     * Cancels any running load first. A replace load (appendResults absent or not true) shows the
     * shimmer; an append load leaves the list on screen while the next page arrives.
     */
    private fun loadAskData(appendResults: Optional<Boolean> = Optional.Absent) {
        if (dataFetch != null && !dataFetch!!.isCancelled) {
            dataFetch!!.cancel()
            dataFetch = null
        }

        if (appendResults.getOrNull() != true) askViewModel.setDataFetching(true)
        dataFetch = lifecycleScope.launch { queryAskData(appendResults) }
    }

    private fun attemptFetchMore() {
        // Stops once the list holds the server's total; with 30 of 30 loaded nothing is fetched.
        // With a total of 0 it always stops.
        if (askViewModel.currentQuestionList.size >= askViewModel.totalQuestionCount) return

        // The page index is raised before fetching; both failure paths lower it again, so the next
        // end-of-list callback retries the same page.
        askViewModel.fetchPageIndex++
        loadAskData(Optional.presentIfNotNull(true))
    }

    /**
     * Fetches the curriculum list if it hasn't been loaded yet.
     */
    private suspend fun queryCurriculums() {
        // A curriculum is fetched only when none is held; either way newQuestionViewModel leaves
        // its loading state.
        val curriculumList = mainViewModel.curriculum
        if (!curriculumList.isNullOrEmpty()) {
            newQuestionViewModel.setDataFetching(false)
            return
        }

        // Any navigation request pending from onResume is acted on only after this assignment,
        // because attemptNewQuestion needs a non-empty curriculum; if the result is empty it shows
        // a try-again snackbar instead.
        mainViewModel.curriculum = mainViewModel.queryPaginatedCurriculum()

        if (mainViewModel.askQuestionCTA) attemptNewQuestion(true)
        else if (mainViewModel.askAnotherQuestionId != null || mainViewModel.redeemUnlockNavigation) {
            attemptNewQuestion()
        }
        newQuestionViewModel.setDataFetching(false)
    }

    /**
     * Fetches the questions data from the server.
     * @param appendResults determines whether this data should be added to the existing list or should replace it fully
     */
    private suspend fun queryAskData(appendResults: Optional<Boolean> = Optional.Absent) {
        // Logged-in users get the requested-questions query or the ask-questions query, chosen by
        // remote config. Guests skip the query and get an empty list, which leads to the empty
        // layout.
        val askQuestionsList : List<BaseQuestion>?

        var askQuestionDataCallResponse: ApolloResponse<*>? = null

        try {

            if (mainViewModel.isLoggedIn()) {
                askQuestionDataCallResponse = if (RemoteConfigUtil.isTextbookAsAskAllowedOnAskHomeScreen()) {
                    askViewModel.queryGlobalPaginatedRequestedQuestions(
                        Optional.presentIfNotNull(UserStore.getUser()?.id),
                        Optional.presentIfNotNull(askViewModel.fetchPageIndex))
                } else {
                    askViewModel.queryGlobalPaginatedAskQuestions(
                        Optional.presentIfNotNull(UserStore.getUser()?.id),
                        Optional.presentIfNotNull(askViewModel.fetchPageIndex))
                }
            }

        } catch (exception: ApolloException) {

            // Only ApolloException is caught here; other exceptions leave this method.
            Log.e(TAG, "Failure", exception)
            // Results are dropped when the fragment is detached, its view is gone, or this load
            // was cancelled; && binds tighter than ||.
            if (!isAdded || _bindingV1 == null || dataFetch != null && dataFetch!!.isCancelled) return

            questionsSwipeRefreshLayout?.isRefreshing = false
            // A failed replace load empties the list; a failed append keeps the rows and undoes
            // the page increment.
            if (appendResults.getOrNull() != true) {
                askViewModel.currentQuestionList.clear()
                questionAdapterV1?.notifyDataSetChanged()
            } else askViewModel.fetchPageIndex--
            askViewModel.setDataFetching(false)

            // The error layout is shown only for the V1 style and only for replace loads;
            // otherwise the snackbar is the only signal.
            if (RemoteConfigUtil.getAskHomePageStyle() == AskHomePageStyle.V1 && appendResults.getOrNull() != true) {
                animateToolbarForEmptyState(true)
            }
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)

            return
        }

        // Same guard as the failure path, applied to a successful call.
        if (!isAdded || _bindingV1 == null || dataFetch != null && dataFetch!!.isCancelled) return

        askQuestionsList = if (mainViewModel.isLoggedIn()) {
            // A response with GraphQL errors, or data of an unexpected type or with a null list,
            // yields null, which processNewQuestions treats as a failure.
            if (askQuestionDataCallResponse?.hasErrors() == true) null else {
                if (RemoteConfigUtil.isTextbookAsAskAllowedOnAskHomeScreen()) {
                    if (askQuestionDataCallResponse?.data is GlobalRequestedPaginatedQuestionsQuery.Data &&
                        (askQuestionDataCallResponse?.data as GlobalRequestedPaginatedQuestionsQuery.Data).globalRequestedPaginatedQuestions != null) {
                        convertPaginatedRequestedQuestionToBaseQuestion(
                            (askQuestionDataCallResponse?.data as GlobalRequestedPaginatedQuestionsQuery.Data)
                                .globalRequestedPaginatedQuestions!!
                        )
                    } else null
                } else {
                    if (askQuestionDataCallResponse?.data is GlobalPaginatedAskQuestionsQuery.Data &&
                        (askQuestionDataCallResponse?.data as GlobalPaginatedAskQuestionsQuery.Data).globalPaginatedAskQuestionsV2 != null) {
                        convertPaginatedAskQuestionToAskQuestion(
                            (askQuestionDataCallResponse?.data as GlobalPaginatedAskQuestionsQuery.Data)
                                .globalPaginatedAskQuestionsV2!!
                        )
                    } else null
                }
            }
        } else mutableListOf()

        // The total is read from the first entry of the returned page. If that entry reports a
        // total of 45, attemptFetchMore stops once 45 rows are held. An empty or failed page sets
        // the total to 0.
        if (RemoteConfigUtil.isTextbookAsAskAllowedOnAskHomeScreen()) {
            // Parse the askTotalQuestions for textbooks paginated call
            askViewModel.totalQuestionCount = (
                if (askQuestionsList != null && askQuestionsList.size > 0) {
                    (askQuestionDataCallResponse?.data as? GlobalRequestedPaginatedQuestionsQuery.Data)
                        ?.globalRequestedPaginatedQuestions?.first()?.totalCount!!
                } else 0
            )
        } else {
            askViewModel.totalQuestionCount = (
                if (askQuestionsList != null && askQuestionsList.size > 0) {
                    (askQuestionDataCallResponse?.data as? GlobalPaginatedAskQuestionsQuery.Data)
                        ?.globalPaginatedAskQuestionsV2?.first()?.askQuestionTotal!!
                } else 0
            )
        }
        // Null means failure; an empty list replaces the rows and so leads to the empty layout.
        processNewQuestions(askQuestionsList, appendResults)
    }

    private fun processNewQuestions(
            newQuestions: List<BaseQuestion>?,
            appendResults: Optional<Boolean> = Optional.Absent
    ) {
        if (newQuestions != null) {
            Log.d(TAG, "Fetched ${newQuestions.size} questions.")
            if (appendResults.getOrNull() == true) {
                // oldSize is the size of the list before the append, so the inserted range starts
                // right after the existing rows; for example, with 10 rows it reports an insert at
                // position 10.
                val oldSize = askViewModel.currentQuestionList.size
                askViewModel.currentQuestionList.addAll(newQuestions)
                questionAdapterV1?.notifyItemRangeInserted(oldSize, newQuestions.size)
            } else {
                // Scrolls to the top before the rows are swapped, so a refreshed list opens at its
                // first row.
                if (_bindingV1 != null) bindingV1.questionsRecyclerview.scrollToPosition(0)

                askViewModel.currentQuestionList.clear()
                askViewModel.currentQuestionList.addAll(newQuestions)
                questionAdapterV1?.notifyDataSetChanged()

            }

            // Setting false makes handleFetchVisibilityV1 show the list or the empty layout for
            // the new contents.
            askViewModel.setDataFetching(false)
        } else {
            Log.e(TAG, "Question fetched failed!")
            if (appendResults.getOrNull() == true) askViewModel.fetchPageIndex--
            askViewModel.setDataFetching(false)

            // Unlike the exception path, this error layout is shown for append loads too.
            if (RemoteConfigUtil.getAskHomePageStyle() == AskHomePageStyle.V1) {
                animateToolbarForEmptyState(true)
            }
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
        questionsSwipeRefreshLayout?.isRefreshing = false
        // Cleared after every processed result, success or failure, so onResume stops forcing a
        // full load.
        mainViewModel.updateAskHomeForTextbookRequest = false
    }

    private fun attemptNewQuestion(fromAskQuestionCTA: Boolean = false) {
        // Guests have to sign up before asking a question
        if (showSignUpModal(EventsUtil.SignUpDialogSource.ASK)) return

        // A curriculum must be held to open the dialog; without one the user gets a try-again
        // snackbar.
        if (!mainViewModel.curriculum.isNullOrEmpty()) {
            when (RemoteConfigUtil.getAskNewDialogStyle()) {
                AskDialogStyle.DEFAULT, AskDialogStyle.V1 -> displayNewQuestionDialogV1(fromAskQuestionCTA)
            }
        } else SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
    }

    private fun reloadQuestionList() {
        // Restores the normal toolbar only when rows exist; with an empty list the layout is left
        // to handleFetchVisibilityV1.
        if (askViewModel.currentQuestionList.isNotEmpty()) showToolbarAsNormal()
        askViewModel.setDataFetching(true)

        askViewModel.fetchPageIndex = PAGINATION_INDEX_START
        loadAskData()
    }

    private fun displayNewQuestionDialogV1(fromAskQuestionCTA: Boolean) {
        // Only one dialog at a time: a call while the previous dialog is visible does nothing.
        if (newQuestionDialogV1 == null || !newQuestionDialogV1!!.isVisible) {
            // Makes the nav bar unclickable while the dialog is open; nothing in this method makes
            // it clickable again.
            mainViewModel.setNavBarClickable(false)
            newQuestionDialogV1 =
                NewQuestionDialogV1.display(parentFragmentManager,
                    object : NewQuestionDialogClickListeners {
                        override fun onNewQuestionPosted(resultantQuestion: QaQuestion?) {
                            // A null result from the dialog is ignored.
                            if (resultantQuestion != null) this@AskFragment.onNewQuestionPosted(resultantQuestion)
                        }
                    })

            // Only set this listener when the dialog was opened from the ask question CTA, so dismissing it navigates back
            if (fromAskQuestionCTA) newQuestionDialogV1?.setOnDismissListener { dialog ->
                onNewQuestionDialogDismiss(dialog, fromAskQuestionCTA) } else newQuestionDialogV1?.setOnDismissListener(null)
        }
    }

    private fun onNewQuestionDialogDismiss(dialog: DialogInterface, fromAskQuestionCTA: Boolean) {
        // The dismiss can arrive after the fragment is detached, when requireActivity would throw.
        if (!isAdded) return

        // fromAskQuestionCTA will always be true in order to get to this listener; no need to check for that again
        requireActivity().onBackPressed()
    }

    /**
     * Adds the new question at the top, leaves any empty layout and scrolls to it. It then closes
     * the dialog, logs the event and, when remote config allows, opens the question's page.
     */
    private fun onNewQuestionPosted(resultantQuestion: QaQuestion) {
        // Add the newly posted resultantQuestion on top of the list
        askViewModel.currentQuestionList.add(0, resultantQuestion)
        when (RemoteConfigUtil.getAskHomePageStyle()) {
            AskHomePageStyle.DEFAULT, AskHomePageStyle.V1 -> {
                questionAdapterV1?.notifyItemInserted(0)
                // A first question leaves the empty state: the list shows and the toolbar returns
                handleFetchVisibilityV1(false)
                if (_bindingV1 != null) bindingV1.questionsRecyclerview.scrollToPosition(0)
            }
        }

        // The dismiss listener is detached first, so closing the dialog here does not trigger the
        // back navigation set up for the call-to-action.
        newQuestionDialogV1?.setOnDismissListener(null)
        // Allows dismissal even after the fragment's state has been saved.
        newQuestionDialogV1?.dismissAllowingStateLoss()

        EventsUtil.logAskedQuestion(EventsUtil.AppSectionParam.ASK)

        // Navigate straight to the newly asked question when enabled
        if (RemoteConfigUtil.isAskRevampUsingAutoQuestionNavigate()) {
            // Handle navigation if the current navigation controller is pointing to the Ask Fragment
            if (isAdded && _bindingV1 != null && findNavController().currentDestination != null &&
                    findNavController().currentDestination!!.id == R.id.navigation_ask
            ) {
                // Both style branches lead to the same destination with the same arguments.
                val direction = when (RemoteConfigUtil.getAskPDPStyle()) {
                    AskPDPStyle.V2 -> {
                        AskFragmentDirections.actionNavigationAskToNavigationAskQuestionV1(
                            resultantQuestion.slug, false)
                    }
                    AskPDPStyle.DEFAULT, AskPDPStyle.V1 -> {
                        AskFragmentDirections.actionNavigationAskToNavigationAskQuestionV1(
                            resultantQuestion.slug, false)
                    }
                }
                // Null makes the observers leave the screen alone during navigation; onResume
                // posts false again on return.
                askViewModel.setDataFetching(null)
                newQuestionViewModel.setDataFetching(null)
                findNavController().navigate(direction)
            }
        }
    }

    /**
     * A tap is acted on only while the current destination is navigation_ask. The first navigate
     * changes the destination, so a quick second tap is ignored.
     */
    private fun handleQuestionClicked(question: BaseQuestion) {
        // Handle navigation if the current navigation controller is pointing to the Ask Fragment
        if (findNavController().currentDestination != null && findNavController().currentDestination!!.id == R.id.navigation_ask) {
            val direction : NavDirections
            // QaQuestion rows open the ask question page; any other BaseQuestion opens the
            // textbook question page.
            if (question is QaQuestion) {
                Log.d(TAG, "Clicked QaQuestion: id: ${question.id} slug: ${question.slug}")
                direction = when (RemoteConfigUtil.getAskPDPStyle()) {
                    AskPDPStyle.V2 -> {
                        AskFragmentDirections.actionNavigationAskToNavigationAskQuestionV1(
                            question.slug, false)
                    }
                    AskPDPStyle.V1, AskPDPStyle.DEFAULT -> {
                        AskFragmentDirections.actionNavigationAskToNavigationAskQuestionV1(
                            question.slug, false)
                    }
                }
            } else {
                Log.d(TAG, "Clicked Question: id: ${question.id} slug: ${question.slug}")
                direction = when (RemoteConfigUtil.getAskPDPStyle()) {
                    AskPDPStyle.V2, AskPDPStyle.V1, AskPDPStyle.DEFAULT -> {
                        when (RemoteConfigUtil.getTextbookPDPStyle()) {
                            TextbookPDPStyle.DEFAULT, TextbookPDPStyle.V1 -> {
                                AskFragmentDirections.actionNavigationAskToNavigationQuestionV1(
                                    question.slug, false)
                            }
                        }
                    }
                }
            }
            EventsUtil.logTappedAskedQuestion()
            // Null leaves the layout untouched during navigation; onResume posts false again on
            // return.
            askViewModel.setDataFetching(null)
            findNavController().navigate(direction)
        }
    }

    private fun convertPaginatedAskQuestionToAskQuestion(
            recentlyViewedBooks: List<GlobalPaginatedAskQuestionsQuery.GlobalPaginatedAskQuestionsV2?>
    ): List<BaseQuestion> {
        // One entry per element, null elements included; for a null element QaQuestion receives a
        // null askQuestion.
        return MutableList(recentlyViewedBooks.size) { index ->
            QaQuestion(recentlyViewedBooks[index]?.askQuestion) as BaseQuestion
        }
    }

    private fun convertPaginatedRequestedQuestionToBaseQuestion(
        recentlyViewedBooks: List<GlobalRequestedPaginatedQuestionsQuery.GlobalRequestedPaginatedQuestion?>
    ): List<BaseQuestion> {
        return MutableList(recentlyViewedBooks.size) { index ->
            if (recentlyViewedBooks[index]?.questionType == "QAQuestion") {
                // Elements whose questionType is "QAQuestion" become QaQuestion from the
                // onQAQuestionType fragment. All others, including null elements, become Question
                // from onQuestionType.
                QaQuestion(recentlyViewedBooks[index]?.question?.onQAQuestionType)
                        as BaseQuestion
            } else {
                Question(recentlyViewedBooks[index]?.question?.onQuestionType)
                        as BaseQuestion
            }
        }
    }

    /**
     * Reports this screen as the ask section; getAppFeature below likewise reports AppFeature.ASK.
     */
    override fun getAppSectionLaunchLocation(): EventsUtil.AppSectionParam? {
        return EventsUtil.AppSectionParam.ASK
    }

    override fun getAppFeature(): AppFeature? {
        return AppFeature.ASK
    }

}
