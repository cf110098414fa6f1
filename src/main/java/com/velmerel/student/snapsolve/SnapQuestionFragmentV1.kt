/*
 * A question screen for the snapsolve flow that reuses the shared practical-question fragment
 * logic, with a snapsolve view model scoped to the navigation graph. Previous, next and
 * auto-advance all follow the same path: adjust landscape and picture-in-picture state, read a
 * neighbor's slug from the view model, clear its question data, then navigate from this
 * destination back to itself. Answer visibility is shown when content is accessible and otherwise
 * read from remote config.
 */
package com.velmerel.student.snapsolve

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController

import com.velmerel.student.R
import com.velmerel.student.general.PracticalQuestionViewModel
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.RemoteConfigUtil.PDPAnswerVisibilityStyle

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SnapQuestionFragmentV1 : Hilt_SnapQuestionFragmentV1() {

    /**
     * Scoped to the snapsolve navigation graph, so the same view model instance is shared by every
     * destination in that graph, including the new copy of this screen that each neighbor
     * navigation creates.
     */
    private val snapsolveViewModel: SnapsolveViewModel by hiltNavGraphViewModels(R.id.snapsolve_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the shared view model is already in place when the
        // base implementation runs.
        practicalQuestionViewModel = snapsolveViewModel
        super.onCreate(savedInstanceState)

        TAG = "SnapQuestionFragmentV1"
        appSectionParam = EventsUtil.AppSectionParam.SNAPSOLVE
    }

    /**
     * Deliberately empty, so this screen does no deep-link handling.
     */
    override fun processDeepLink() {}

    override fun navigateToPreviousNeighbor(view: View) {
        // Proceeds only while clicks are allowed and the controller's current destination is this
        // question screen.
        if (allowClickInteraction && findNavController().currentDestination?.id == R.id.navigation_snap_question_v1) {
            Log.d(TAG, "Navigate to previous neighbor.")
            // landscapeExit only ever becomes true here and is passed on as the
            // landscapeOrientation argument, so a landscape screen opens its neighbor in
            // landscape.
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                landscapeExit = true
            handlePiPSettings(false)

            // Requires a loaded previous neighbor; if neighboringQuestions or previousQuestion is
            // null, the !! throws.
            val slug = snapsolveViewModel.neighboringQuestions?.previousQuestion?.slug!!
            val action = SnapQuestionFragmentV1Directions.actionNavigationSnapQuestionV1ToNavigationSnapQuestionV1(
                questionSlug = slug,
                landscapeOrientation = landscapeExit,
                autoPlay = true,
            )
            // Clears the graph-scoped view model before navigating, so the next screen does not
            // start with this question's data.
            snapsolveViewModel.clearQuestionData()
            findNavController().navigate(action)
        }
    }

    override fun navigateToNextNeighbor(view: View) {
        if (allowClickInteraction && findNavController().currentDestination?.id == R.id.navigation_snap_question_v1) {
            Log.d(TAG, "Navigate to next neighbor.")
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
                landscapeExit = true
            handlePiPSettings(false)

            val slug = snapsolveViewModel.neighboringQuestions?.nextQuestion?.slug!!
            val action = SnapQuestionFragmentV1Directions.actionNavigationSnapQuestionV1ToNavigationSnapQuestionV1(
                questionSlug = slug,
                landscapeOrientation = landscapeExit,
                autoPlay = true,
            )
            snapsolveViewModel.clearQuestionData()
            findNavController().navigate(action)
        }
    }

    override fun advanceToNextQuestion(nextTapped: Boolean) {
        // Returns early if an advance is already underway, content has not loaded, or this screen
        // is not the current destination.
        if (handlingPiPNavigation || !contentLoaded ||
            findNavController().currentDestination?.id != R.id.navigation_snap_question_v1)
            return

        // Set before navigating, so a second call that arrives during the transition returns
        // early.
        handlingPiPNavigation = true
        // Cancels the pending timer job so it cannot trigger another advance.
        timerJob?.cancel()
        timerJob = null
        EventsUtil.logAutoPlayedNextVideo(EventsUtil.AppSectionParam.TEXTBOOK, nextTapped)

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            landscapeExit = true
        handlePiPSettings(false)

        val slug = snapsolveViewModel.neighboringQuestions?.nextQuestion?.slug!!
        val action = SnapQuestionFragmentV1Directions.actionNavigationSnapQuestionV1ToNavigationSnapQuestionV1(
            questionSlug = slug,
            landscapeOrientation = landscapeExit,
            autoPlay = true,
        )
        snapsolveViewModel.clearQuestionData()
        findNavController().navigate(action)
    }

    /**
     * Accessible content always shows the answer; otherwise the style comes from the snapsolve
     * remote-config setting.
     */
    override fun getTextbookAnswerVisibilityStyle(contentAccessible: Boolean): PDPAnswerVisibilityStyle =
        if (contentAccessible)
            PDPAnswerVisibilityStyle.SHOW
        else
            RemoteConfigUtil.getSnapsolveTextbookAnswerVisibilityStyle()

    override fun getAiTextbookAnswerVisibilityStyle(contentAccessible: Boolean): PDPAnswerVisibilityStyle =
        if (contentAccessible)
            PDPAnswerVisibilityStyle.SHOW
        else
            RemoteConfigUtil.getSnapsolveTextbookAnswerVisibilityStyle()
}
