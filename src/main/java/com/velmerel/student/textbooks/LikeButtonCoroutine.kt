/*
 * Sends a create-like mutation for one answer as the current user, then shows the result in the
 * fragment: an error snackbar on failure, otherwise the liked state.
 */
package com.velmerel.student.textbooks

import android.util.Log

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.CreateLikeMutation
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.util.SnackBarUtil

class LikeButtonCoroutine(
    private val fragment: QuestionFragment,
    private val answerId: Int?
) {
    suspend fun run() {
        val createLikeResponse: ApolloResponse<CreateLikeMutation.Data>? = try {
            val userId = UserStore.user?.id!!
            fragment.textbooksViewModel.mutateCreateLike(answerId!!, userId)
        } catch (e: ApolloException) {
            Log.e("QuestionFragment", "Failure", e)
            null
        }
        if (createLikeResponse == null || createLikeResponse.hasErrors()) {
            SnackBarUtil.alertSnackbar(fragment.requireActivity(), R.string.error_try_again).show()
        } else {
            val like = createLikeResponse.data?.createLike?.like
            // Liked is true only when the response carries a like object.
            val liked = like != null
            fragment.updateLikedUI(liked)
        }
    }
}
