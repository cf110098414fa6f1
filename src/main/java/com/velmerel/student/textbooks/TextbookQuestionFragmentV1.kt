/*
 * Shows a textbook question and moves between neighboring questions by navigating again with a new
 * question slug. It plugs the textbook view model into the inherited question screen, so
 * practicalQuestionViewModel and textbooksViewModel refer to the same object. Each navigation path
 * does the same steps in order: it checks the current destination, records a landscape exit, calls
 * handlePiPSettings(false), builds directions from a neighbor's slug, clears the old question data
 * and then navigates. Answer visibility depends only on whether the content is accessible, and
 * otherwise falls back to a remote config style.
 */
package com.velmerel.student.textbooks

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.velmerel.student.R
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.RemoteConfigUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TextbookQuestionFragmentV1 : Hilt_TextbookQuestionFragmentV1() {

    /**
     * Scoped to the textbooks navigation graph, so every destination in that graph that asks for
     * it this way gets the same instance, and the instance lives as long as the graph stays on the
     * back stack.
     */
    private val textbooksViewModel: TextbooksViewModel by hiltNavGraphViewModels(R.id.textbooks_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the inherited view model field is already set when the
        // base class's onCreate runs.
        practicalQuestionViewModel = textbooksViewModel
        super.onCreate(savedInstanceState)
        TAG = "TextbookQuestionFragmentV1"
        appSectionParam = EventsUtil.AppSectionParam.TEXTBOOK
    }

    /**
     * Reads the same deep_link key that the argument class writes. When arguments are null or the
     * key is absent, the check is not true and the else branch runs. A deep-linked question clears
     * the main view model's deep link handler, and any other arrival marks the textbook view model
     * as returning from a question.
     */
    override fun processDeepLink() {
        if (arguments?.getBoolean("deep_link") == true) {
            mainViewModel.deepLinkHandler = null
        } else {
            // Mark that we are returning from a question.
            textbooksViewModel.setReturningFromQuestion(true)
        }
    }

    override fun navigateToPreviousNeighbor(view: View) {
        // Taps are ignored while the inherited flag disallows interaction.
        if (!allowClickInteraction) {
            return
        }
        // Acts only while this fragment is still the controller's current destination, so a repeat
        // tap after navigate has already switched destinations does nothing.
        findNavController().currentDestination?.id?.let { destinationId ->
            if (destinationId == R.id.navigation_textbook_question_v1) {
                Log.d(TAG, "Navigate to previous neighbor.")
                // Remember that the question is left in landscape.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Only ever set to true here, so a portrait exit leaves whatever value the
                    // field already had.
                    landscapeExit = true
                }
                handlePiPSettings(false)
                // The previous neighbor's slug must exist at this point, because the non-null
                // assertion throws a NullPointerException if the neighboring data or the previous
                // question is absent.
                val nextDirections = TextbookQuestionFragmentV1Directions
                    .actionNavigationTextbookQuestionV1ToNavigationTextbookQuestionV1(
                        practicalQuestionViewModel.neighboringQuestions?.previousQuestion?.slug!!,
                        landscapeExit,
                        true,
                        false
                    )
                // Clean up the old question data.
                practicalQuestionViewModel.clearQuestionData()
                findNavController().navigate(nextDirections)
            }
        }
    }

    override fun navigateToNextNeighbor(view: View) {
        if (!allowClickInteraction) {
            return
        }
        findNavController().currentDestination?.id?.let { destinationId ->
            if (destinationId == R.id.navigation_textbook_question_v1) {
                Log.d(TAG, "Navigate to next neighbor.")
                // Remember that the question is left in landscape.
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    landscapeExit = true
                }
                handlePiPSettings(false)
                // Same steps as the previous-neighbor path, but it reads the next neighbor's slug
                // instead.
                val nextDirections = TextbookQuestionFragmentV1Directions
                    .actionNavigationTextbookQuestionV1ToNavigationTextbookQuestionV1(
                        practicalQuestionViewModel.neighboringQuestions?.nextQuestion?.slug!!,
                        landscapeExit,
                        true,
                        false
                    )
                // Clean up the old question data.
                practicalQuestionViewModel.clearQuestionData()
                findNavController().navigate(nextDirections)
            }
        }
    }

    /**
     * nextTapped is used only in the analytics event logged below.
     */
    override fun advanceToNextQuestion(nextTapped: Boolean) {
        // Runs only once content has loaded and no earlier call has set the flag.
        // handlingPiPNavigation is not reset in this method, so the first call blocks later calls
        // until other code clears it.
        if (!handlingPiPNavigation && contentLoaded) {
            findNavController().currentDestination?.id?.let { destinationId ->
                if (destinationId == R.id.navigation_textbook_question_v1) {
                    // Ensure another navigation doesn't get called before this one completes.
                    handlingPiPNavigation = true
                    // Cancels and drops the timer job before leaving the question.
                    timerJob?.cancel()
                    timerJob = null
                    EventsUtil.logAutoPlayedNextVideo(appSectionParam, nextTapped)
                    // Remember that the question is left in landscape.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        landscapeExit = true
                    }
                    handlePiPSettings(false)
                    val directions = TextbookQuestionFragmentV1Directions
                        .actionNavigationTextbookQuestionV1ToNavigationTextbookQuestionV1(
                            practicalQuestionViewModel.neighboringQuestions?.nextQuestion?.slug!!,
                            landscapeExit,
                            true,
                            false
                        )
                    // Clean up the old question data.
                    practicalQuestionViewModel.clearQuestionData()
                    findNavController().navigate(directions)
                }
            }
        }
    }

    /**
     * Accessible content always shows the answer, and otherwise the style comes from remote
     * config.
     */
    override fun getTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        return if (contentAccessible) RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW else RemoteConfigUtil.getSearchTextbookAnswerVisibilityStyle()
    }

    /**
     * Uses the same rule and the same remote config getter as the textbook style above, so both
     * methods return the same value for a given flag.
     */
    override fun getAiTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        return if (contentAccessible) RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW else RemoteConfigUtil.getSearchTextbookAnswerVisibilityStyle()
    }

}
