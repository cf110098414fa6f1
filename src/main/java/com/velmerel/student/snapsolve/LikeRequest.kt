/*
 * Sends a create-like mutation for one answer through the view model. The result either updates
 * the fragment's liked UI or shows a retry snackbar.
 */
package com.velmerel.student.snapsolve

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.CreateLikeMutation
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.util.SnackBarUtil

internal class LikeRequest(
    private val fragment: SnapQuestionFragment,
    private val answerId: Int?
) {

    suspend fun invokeSuspend() {
        var response: ApolloResponse<CreateLikeMutation.Data>? = null
        try {
            // Precondition: answerId and the current user's id must both be non-null, because both
            // are unwrapped with !!.
            response = fragment.snapsolveViewModel.mutateCreateLike(
                answerId!!,
                UserStore.getUser()?.id!!
            )
        } catch (e: ApolloException) {
            Log.e("SnapQuestionFragment", "Failure", e) //NON-NLS
        }
        // A caught ApolloException leaves response null, so transport failures and GraphQL errors
        // both reach the snackbar branch.
        if (response != null && !response.hasErrors()) {
            val like: CreateLikeMutation.Like? = response.data?.createLike?.like
            // The liked state is true only when the mutation returned a like object, so a
            // successful response with a null like passes false.
            fragment.updateLikedUI(like != null)
        } else {
            SnackBarUtil.alertSnackbar(fragment.requireActivity(), R.string.error_try_again).show()
        }
    }
}
