/*
 * Shows an asked question in the Ask section and handles what the user taps on that screen. It
 * shares the ask graph's view model with its base class and sets that view model before the base
 * class's onCreate runs. Tapping a recommendation opens another question screen through generated
 * navigation actions. The Find Textbooks and Ask Another buttons go through the activity's deep
 * link handling, and a snackbar appears if that fails. Answer visibility is SHOW for accessible
 * content; otherwise it comes from Ask-specific remote config styles.
 */
package com.velmerel.student.ask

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
class AskQuestionFragmentV1 : Hilt_AskQuestionFragmentV1() {

    /**
     * This view model is scoped to the ask_graph navigation graph, so every destination in that
     * graph gets the same instance while the graph stays on the back stack.
     */
    private val askViewModel by hiltNavGraphViewModels<AskViewModel>(R.id.ask_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is assigned before super.onCreate, so anything the base class's onCreate reads from
        // qaQuestionViewModel already refers to the ask graph's view model.
        qaQuestionViewModel = askViewModel
        super.onCreate(savedInstanceState)
        TAG = "AskQuestionFragmentV1"
        appSectionParam = EventsUtil.AppSectionParam.ASK
    }

    override fun processDeepLink() {
        // Comparing with true treats null arguments and a missing key as false, so the handler is
        // cleared only for screens opened by a deep link.
        if (arguments?.getBoolean("deep_link") == true) {
            mainViewModel.deepLinkHandler = null
        }
    }

    override fun handleRecommendationClicked(recommendation: Recommendation) {
        if (!allowClickInteraction) {
            return
        }

        val navController = findNavController()
        // This ignores taps once navigation has left this screen, because the action below starts
        // from this destination only.
        if (navController.currentDestination?.id != R.id.navigation_ask_question_v1) {
            return
        }

        Log.d(TAG, "Clicked recommendation: ${recommendation.id}")

        // Once landscapeExit is true it is never reset here, and it is passed to the next screen
        // as an argument.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeExit = true
        }

        // A qaAnswer slug takes precedence, and practicalAnswer is checked only when qaAnswer has
        // none.
        if (recommendation.qaAnswer?.questionSlug != null) {
            val action = AskQuestionFragmentV1Directions.actionNavigationAskQuestionV1ToNavigationAskQuestionV1(
                recommendation.qaAnswer!!.questionSlug!!,
                landscapeExit,
                false
            )
            // The view model is shared across the graph, so the next question screen would
            // otherwise start with this question's data.
            qaQuestionViewModel.clearQuestionData()
            navController.navigate(action)
        } else if (recommendation.practicalAnswer?.questionSlug != null) {

            // Navigation happens only for the DEFAULT and V1 styles.
            when(RemoteConfigUtil.getTextbookPDPStyle()) {
                TextbookPDPStyle.DEFAULT,
                TextbookPDPStyle.V1 -> {
                    val action = AskQuestionFragmentV1Directions.actionNavigationAskQuestionV1ToNavigationQuestionV1(
                        recommendation.practicalAnswer!!.questionSlug!!,
                        landscapeExit,
                        false
                    )
                    qaQuestionViewModel.clearQuestionData()
                    navController.navigate(action)
                }
            }
        } else {
            // This is reached when neither answer carries a question slug.
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
    }

    override fun clickedFindTextbooks(view: View?) {
        if (!allowClickInteraction) {
            return
        }

        Log.d(TAG, "Clicked the Find Textbooks Button")

        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        val activity = requireActivity() as MainActivity

        val deepLinkURL = "velmerel://www.velmerel.com/search/"
        if (!activity.triggerDeepLink(Uri.parse(deepLinkURL))) {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
    }

    override fun clickedAskAnother(view: View?) {
        if (!allowClickInteraction) {
            return
        }

        Log.d(TAG, "Clicked the Ask Another Button")

        // The loaded question's id is stored before leaving, or null if no question has loaded.
        mainViewModel.askAnotherQuestionId = qaQuestionViewModel.loadedAskQuestion?.id

        val activity = requireActivity() as MainActivity

        val deepLinkURL = "velmerel://www.velmerel.com/ask/"
        if (!activity.triggerDeepLink(Uri.parse(deepLinkURL))) {
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
        }
    }

    /**
     * All three visibility methods return SHOW for accessible content. Both textbook variants fall
     * back to the same Ask textbook style.
     */
    override fun getAiTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        return if (contentAccessible) {
            RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
        } else {
            RemoteConfigUtil.getAskTextbookAnswerVisibilityStyle()
        }
    }

    override fun getAiAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        return if (contentAccessible) {
            RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
        } else {
            RemoteConfigUtil.getAskAIAnswerVisibilityStyle()
        }
    }

    override fun getTextTextbookAnswerVisibilityStyle(contentAccessible: Boolean): RemoteConfigUtil.PDPAnswerVisibilityStyle {
        return if (contentAccessible) {
            RemoteConfigUtil.PDPAnswerVisibilityStyle.SHOW
        } else {
            RemoteConfigUtil.getAskTextbookAnswerVisibilityStyle()
        }
    }
}
