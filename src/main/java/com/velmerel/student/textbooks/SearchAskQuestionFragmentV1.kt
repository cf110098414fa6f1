/*
 * Shows a question from a search-ask result inside the textbooks section. It shares a
 * `TextbooksViewModel` scoped to the textbooks navigation graph and hands that same instance to
 * the base class as `qaQuestionViewModel` during `onCreate`. Each click handler returns early
 * unless `allowClickInteraction` is set. A click then either navigates within the graph, to this
 * screen or to the textbook question screen, or fires an app deep link to search or ask, and a
 * failed route shows a general error snackbar. The visibility getters return `SHOW` for accessible
 * content and otherwise defer to remote config.
 */
package com.velmerel.student.textbooks

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.velmerel.student.MainActivity
import com.velmerel.student.R
import com.velmerel.student.ask.data.Recommendation
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.data.TextbookPDPStyle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchAskQuestionFragmentV1: Hilt_SearchAskQuestionFragmentV1() {

    /**
     * Scoped to `textbooks_graph`, so every destination in that graph gets the same instance while
     * the graph stays on the back stack.
     */
    private val textbooksViewModel: TextbooksViewModel by hiltNavGraphViewModels(R.id.textbooks_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before `super.onCreate` so the field already holds the shared view model when the
        // base class's `onCreate` runs.
        qaQuestionViewModel = textbooksViewModel
        super.onCreate(savedInstanceState)
        TAG = SearchAskQuestionFragmentV1::class.java.simpleName
        appSectionParam = EventsUtil.AppSectionParam.TEXTBOOK
    }

    /**
     * A deep link into this screen only marks the shared view model as returning from a question.
     */
    override fun processDeepLink() {
        textbooksViewModel.setReturningFromQuestion(true)
    }

    override fun handleRecommendationClicked(recommendation: Recommendation) {
        if (!allowClickInteraction) return

        // Navigation runs only while this fragment is the current destination. A second tap that
        // arrives after navigation has started sees another destination and is ignored.
        if (findNavController().currentDestination?.id == R.id.navigation_search_ask_question_v1) {
            Log.d(TAG, "Clicked recommendation: ${recommendation.id}")
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Only ever set to true here, never cleared, and then passed on as the
                // `landscape_orientation` argument.
                landscapeExit = true
            }
            // A `qaAnswer` slug wins over a `practicalAnswer` slug. With neither slug present, the
            // user gets the error snackbar.
            if (recommendation.qaAnswer?.questionSlug != null) {
                val action =
                    SearchAskQuestionFragmentV1Directions.actionNavigationSearchAskQuestionV1ToNavigationSearchAskQuestionV1(
                        recommendation.qaAnswer!!.questionSlug!!,
                        landscapeExit
                    )
                // Cleared before navigating so the graph-scoped view model carries none of this
                // question's data into the next screen.
                textbooksViewModel.clearQuestionData()
                findNavController().navigate(action)
            } else if (recommendation.practicalAnswer?.questionSlug != null) {
                // Only the `V1` and `DEFAULT` styles navigate. For any other style the click does
                // nothing.
                when(RemoteConfigUtil.getTextbookPDPStyle()) {
                    TextbookPDPStyle.V1, TextbookPDPStyle.DEFAULT -> {
                        val action =
                            SearchAskQuestionFragmentV1Directions.actionNavigationSearchAskQuestionV1ToNavigationTextbookQuestionV1(
                                recommendation.practicalAnswer!!.questionSlug!!,
                                landscapeExit,
                                autoPlay = false,
                                deepLink = false
                            )
                        textbooksViewModel.clearQuestionData()
                        findNavController().navigate(action)
                    }
                }
            } else {
                SnackBarUtil.alertSnackbar(this.requireActivity(), R.string.error_general)
            }
        }
    }

    override fun clickedFindTextbooks(view: View?) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the Find Textbooks Button")
        val activity = requireActivity() as MainActivity
        // `triggerDeepLink` reports failure as false, which shows the general error snackbar.
        if (!activity.triggerDeepLink(Uri.parse("velmerel://www.velmerel.com/search/"))) {
            SnackBarUtil.alertSnackbar(this.requireActivity(), R.string.error_general)
        }
    }

    override fun clickedAskAnother(view: View?) {
        if (!allowClickInteraction) return
        Log.d(TAG, "Clicked the Ask Another Button")
        // Stores the loaded question's id, or null if none is loaded, on the main view model
        // before leaving for the ask screen.
        mainViewModel.askAnotherQuestionId = textbooksViewModel.loadedAskQuestion?.id
        val activity = requireActivity() as MainActivity
        if (!activity.triggerDeepLink(Uri.parse("velmerel://www.velmerel.com/ask/"))) {
            SnackBarUtil.alertSnackbar(this.requireActivity(), R.string.error_general)
        }
    }

    /**
     * Accessible content is always shown. Otherwise the style comes from the search-ask textbook
     * setting, the same one `getTextTextbookAnswerVisibilityStyle` uses.
     */
    override fun getAiTextbookAnswerVisibilityStyle(contentAccessible: Boolean) = if (contentAccessible)
        RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
    else
        RemoteConfigUtil.getSearchAskTextbookAnswerVisibilityStyle()

    /**
     * Same rule as the textbook getters, but inaccessible content falls back to the search-ask AI
     * answer setting.
     */
    override fun getAiAnswerVisibilityStyle(contentAccessible: Boolean) = if (contentAccessible)
        RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
    else
        RemoteConfigUtil.getSearchAskAIAnswerVisibilityStyle()

    override fun getTextTextbookAnswerVisibilityStyle(contentAccessible: Boolean) = if (contentAccessible)
        RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
    else
        RemoteConfigUtil.getSearchAskTextbookAnswerVisibilityStyle()
}
