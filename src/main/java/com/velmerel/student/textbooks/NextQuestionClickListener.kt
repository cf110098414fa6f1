/*
 * Navigates the question screen forward to the next neighboring question, clearing the current
 * question data before navigating.
 */
package com.velmerel.student.textbooks

import android.content.res.Configuration
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * Click listener that navigates to the next neighboring question.
 */
class NextQuestionClickListener(private val fragment: QuestionFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!fragment.allowClickInteraction) return
        Log.d("QuestionFragment", "Navigate to next neighbor.")
        val orientation = fragment.resources.configuration.orientation
        // landscapeExit is only ever set to true here, so an earlier landscape exit carries over.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.landscapeExit = true
        }
        // Requires a next neighbor; a missing neighbor list or next question makes the !! throw.
        val slug = fragment.textbooksViewModel.neighboringQuestions?.nextQuestion?.slug!!
        val action = QuestionFragmentDirections.actionNavigationQuestionToNavigationQuestion(slug, fragment.landscapeExit, true)
        // Cleared before navigating, so the shared view model no longer holds this question.
        fragment.textbooksViewModel.clearQuestionData()
        fragment.findNavController().navigate(action)
    }
}
