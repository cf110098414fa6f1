/*
 * Navigates the question screen back to the previous neighboring question, clearing the current
 * question data before navigating.
 */
package com.velmerel.student.textbooks

import android.content.res.Configuration
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * Click listener that navigates to the previous neighboring question.
 */
class PreviousQuestionClickListener(private val fragment: QuestionFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        if (!fragment.allowClickInteraction) return
        Log.d("QuestionFragment", "Navigate to previous neighbor.")
        val orientation = fragment.resources.configuration.orientation
        // Portrait never resets landscapeExit, so a true value set earlier is passed on.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fragment.landscapeExit = true
        }
        // Requires a previous neighbor; a missing neighbor list or previous question makes the !!
        // throw.
        val slug = fragment.textbooksViewModel.neighboringQuestions?.previousQuestion?.slug!!
        val action = QuestionFragmentDirections.actionNavigationQuestionToNavigationQuestion(slug, fragment.landscapeExit, true)
        // Runs before navigate, so the shared view model is emptied before the new screen opens.
        fragment.textbooksViewModel.clearQuestionData()
        fragment.findNavController().navigate(action)
    }
}
