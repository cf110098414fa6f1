package com.velmerel.student.snapsolve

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
class SnapAskQuestionFragmentV1 : Hilt_SnapAskQuestionFragmentV1() {
    private val snapsolveViewModel by hiltNavGraphViewModels<SnapsolveViewModel>(R.id.snapsolve_graph)

    /**
     * Sets the variables specific to the Activity using the fragment
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The shared view model must be set before the base class is created
        qaQuestionViewModel = snapsolveViewModel
        // Runs after the shared view model is handed over, because the base class expects it while
        // it is being created.
        super.onCreate(savedInstanceState)
        TAG = "SnapAskQuestionFragmentV1"
        appSectionParam = EventsUtil.AppSectionParam.SNAPSOLVE
    }

    /**
     * No deep link actions are taken on this screen
     */
    override fun processDeepLink() {

    }

    /**
     * This function is used for when the user clicks on a recommendation in the "related questions" section
     */
    override fun handleRecommendationClicked(recommendation: Recommendation) {
        if (!allowClickInteraction) return

        // checks if the user is on this fragment
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        // Ignores clicks once navigation has left this screen, for example after a fast double
        // tap, so navigate is never called from a stale destination.
        if (currentDestination == null || currentDestination.id != R.id.navigation_snap_ask_question_v1) return

        Log.d(TAG, "Clicked recommendation: " + recommendation.id)

        // Gets the orientation from the res configuration
        val orientation = resources.configuration.orientation

        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Set before the directions are built, because its value travels to the next screen as
            // an argument.
            landscapeExit = true
        }

        // Navigate to the referenced screen
        if (recommendation.qaAnswer?.questionSlug != null) {
            // Question-and-answer results reopen this same ask screen with the new slug, adding a
            // new copy to the back stack.
            val action = SnapAskQuestionFragmentV1Directions
                .actionNavigationSnapAskQuestionV1ToNavigationSnapAskQuestionV1(recommendation.qaAnswer.questionSlug, landscapeExit)

            // Clears the loaded question
            snapsolveViewModel.clearQuestionData()
            navController.navigate(action)
        } else if (recommendation.practicalAnswer?.questionSlug != null) {
            val textbookPDPStyle = RemoteConfigUtil.getTextbookPDPStyle()

            // Styles not listed here do nothing, so the click is silently ignored for them.
            when (textbookPDPStyle) {
                TextbookPDPStyle.DEFAULT, TextbookPDPStyle.V1 -> {
                    val action = SnapAskQuestionFragmentV1Directions.actionNavigationSnapAskQuestionV1ToNavigationSnapQuestionV1(recommendation.practicalAnswer.questionSlug, landscapeExit)

                    // Clears the loaded question
                    snapsolveViewModel.clearQuestionData()
                    navController.navigate(action)
                }
            }
        } else {
            // Shown when the recommendation has neither kind of answer slug, so there is nowhere
            // to go.
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
    }

    /**
     * The action that should be performed when the "Find Textbooks" button is clicked
     */
    override fun clickedFindTextbooks(view: View?) {
        if (!allowClickInteraction) return

        Log.d(TAG, "Clicked the Find Textbooks Button")
        val activity = requireActivity() as MainActivity
        // Navigation goes through the activity's deep link handling. A false result means the link
        // was not handled, and the user gets a general error.
        val isSuccessful = activity.triggerDeepLink(Uri.parse("velmerel://www.velmerel.com/search/"))
        if (!isSuccessful) {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
    }

    /**
     * The action that should be performed when the user clicks the "Ask Another Question" button
     */
    override fun clickedAskAnother(view: View?) {
        if (!allowClickInteraction) return

        Log.d(TAG, "Clicked the Ask Another Button")

        // Saves the id of the loaded ask question, if any
        mainViewModel.askAnotherQuestionId = snapsolveViewModel.loadedAskQuestion?.id

        val activity = requireActivity() as MainActivity
        val isSuccessful = activity.triggerDeepLink(Uri.parse("velmerel://www.velmerel.com/ask/"))
        if (!isSuccessful) {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
    }

    /**
     * Generates a visibility style for the textbook answer based on remote config
     *
     * @return - A remote config visibility style
     */
    override fun getAiTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        // Accessible content is always shown in full. Only locked content follows the remote
        // config style.
        return if (contentAccessible) {
            RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
        } else {
            RemoteConfigUtil.getSnapsolveAskTextbookAnswerVisibilityStyle()
        }
    }

    /**
     * Generates a visibility style for the AI answer based on remote config
     *
     * @return - A remote config visibility style
     */
    override fun getAiAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        return if (contentAccessible) {
            RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
        } else {
            RemoteConfigUtil.getSnapsolveAskAIAnswerVisibilityStyle()
        }
    }

    /**
     * Generates a visibility style for the textbook answer based on remote config
     *
     * @return - A remote config visibility style
     */
    override fun getTextTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        return if (contentAccessible) {
            RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
        } else {
            // Uses the same remote config style as the AI textbook answer, so both textbook
            // answers on this screen share one setting.
            RemoteConfigUtil.getSnapsolveAskTextbookAnswerVisibilityStyle()
        }
    }
}
