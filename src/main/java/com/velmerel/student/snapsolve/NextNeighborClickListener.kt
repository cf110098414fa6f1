/*
 * Click handler that, only while the fragment allows clicks, reopens the question screen on the
 * next neighboring question's slug. It records a landscape orientation in landscapeExit, clears
 * the current question data and only then navigates.
 */
package com.velmerel.student.snapsolve

import android.content.res.Configuration
import android.util.Log
import android.view.View

import androidx.navigation.fragment.findNavController

class NextNeighborClickListener (private val fragment: SnapQuestionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.allowClickInteraction) {
            Log.d("SnapQuestionFragment", "Navigate to next neighbor.")
            // enter this screen as landscape
            val isLandscape = fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (isLandscape) {
                // Only ever set to true here; a true value from an earlier click stays and is
                // passed on even in portrait.
                fragment.landscapeExit = true
            }
            val action = SnapQuestionFragmentDirections.actionNavigationSnapQuestionToNavigationSnapQuestion(
                fragment.snapsolveViewModel.neighboringQuestions?.nextQuestion?.slug!!,
                fragment.landscapeExit,
                true
            )
            fragment.snapsolveViewModel.clearQuestionData()
            fragment.findNavController().navigate(action)
        }
    }
}
