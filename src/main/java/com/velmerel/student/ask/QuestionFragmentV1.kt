/*
 * Shows a single question inside the ask navigation graph, reusing screen behavior from its
 * superclass and supplying the parts specific to this screen. It shares one AskViewModel with the
 * rest of the graph and hands it to the superclass before that class's onCreate runs. The three
 * navigation methods follow the same path: confirm this screen is current, record a landscape
 * exit, turn picture-in-picture settings off, read a neighbor's slug from the view model, clear
 * the shared question data, then navigate to a fresh instance of this same screen. Answer
 * visibility is SHOW for accessible content and otherwise comes from remote config.
 */
package com.velmerel.student.ask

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
class QuestionFragmentV1 : Hilt_QuestionFragmentV1() {
    /**
     * Scoped to the ask_graph back stack entry, so every destination in that graph, including each
     * new instance of this screen, gets the same view model while the graph stays on the back
     * stack.
     */
    private val askViewModel: AskViewModel by hiltNavGraphViewModels(R.id.ask_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the field is already set when the superclass's
        // onCreate runs.
        practicalQuestionViewModel = askViewModel
        super.onCreate(savedInstanceState)
        // Set after super.onCreate, so any logging the superclass does inside its onCreate still
        // uses the tag it had before.
        TAG = "QuestionFragmentV1"
        appSectionParam = EventsUtil.AppSectionParam.ASK
    }

    override fun processDeepLink() {
    }

    override fun navigateToPreviousNeighbor(view: View) {
        if (allowClickInteraction) {
            val currentDestination = findNavController().currentDestination
            // Acts only while the nav controller is showing this question screen; a call arriving
            // when another destination is current does nothing.
            if (currentDestination != null && currentDestination.id == R.id.navigation_question_v1) {
                Log.d(TAG, "Navigate to previous neighbor.")
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // Only ever set to true here, never back to false; its value becomes the next
                    // instance's landscape_orientation argument.
                    landscapeExit = true
                }
                handlePiPSettings(false)
                val previousNeighborSlug = askViewModel.neighboringQuestions?.previousQuestion?.slug
                val action = QuestionFragmentV1Directions.actionNavigationQuestionV1ToNavigationQuestionV1(
                    previousNeighborSlug!!,
                    landscapeExit,
                    autoPlay = true,
                    deepLink = false
                )

                // Cleared before navigating because the view model outlives this fragment and is
                // the same one the next instance reads.
                askViewModel.clearQuestionData()
                findNavController().navigate(action)
            }
        }
    }

    override fun navigateToNextNeighbor(view: View) {
        if (allowClickInteraction) {
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.navigation_question_v1) {
                Log.d(TAG, "Navigate to next neighbor.")
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    landscapeExit = true
                }
                handlePiPSettings(false)
                val nextNeighborSlug = askViewModel.neighboringQuestions?.nextQuestion?.slug
                val action = QuestionFragmentV1Directions.actionNavigationQuestionV1ToNavigationQuestionV1(
                    nextNeighborSlug!!,
                    landscapeExit,
                    autoPlay = true,
                    deepLink = false
                )
                askViewModel.clearQuestionData()
                findNavController().navigate(action)
            }
        }
    }

    override fun advanceToNextQuestion(nextTapped: Boolean) {
        // handlingPiPNavigation is set to true just below and not reset in this method, so later
        // calls on this instance are ignored; nothing happens until content has loaded.
        if (!handlingPiPNavigation && contentLoaded) {
            val currentDestination = findNavController().currentDestination
            if (currentDestination != null && currentDestination.id == R.id.navigation_question_v1) {
                handlingPiPNavigation = true
                timerJob?.cancel()
                timerJob = null
                EventsUtil.logAutoPlayedNextVideo(EventsUtil.AppSectionParam.TEXTBOOK, nextTapped)
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    landscapeExit = true
                }
                handlePiPSettings(false)
                val nextNeighborSlug = askViewModel.neighboringQuestions?.nextQuestion?.slug
                val action = QuestionFragmentV1Directions.actionNavigationQuestionV1ToNavigationQuestionV1(
                    nextNeighborSlug!!,
                    landscapeExit,
                    autoPlay = true,
                    deepLink = false
                )
                askViewModel.clearQuestionData()
                findNavController().navigate(action)
            }
        }
    }

    /**
     * For example, contentAccessible true gives SHOW whatever the remote value is, while false
     * returns the style read from remote config.
     */
    override fun getTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        return if (contentAccessible) {
            RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
        } else {
            RemoteConfigUtil.getAskTextbookAnswerVisibilityStyle()
        }
    }

    override fun getAiTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        return if (contentAccessible) {
            RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
        } else {
            RemoteConfigUtil.getAskTextbookAnswerVisibilityStyle()
        }
    }
}
