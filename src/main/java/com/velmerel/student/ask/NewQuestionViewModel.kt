/*
 * Holds ask-question state shared across one activity's screens: the search text, the picked and
 * cropped image URIs, an attached bitmap, the text-recognition result and a loading flag exposed
 * as LiveData. Questions are posted through an Apollo GraphQL mutation, and images are processed
 * through MathPixDataSource. Building the model runs reset, which clears the Apollo normalized
 * cache and every field.
 */
package com.velmerel.student.ask

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.velmerel.student.AskQuestionMutation
import com.velmerel.student.api.MathPixDataSource
import com.velmerel.student.api.data.ProcessImageResponse
import com.velmerel.student.type.AskQuestionInput
import javax.inject.Inject
import retrofit2.Response

class NewQuestionViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val mathPixDataSource: MathPixDataSource
) : ViewModel() {

    /**
     * The flag has three states: null after reset, true while fetching and false when done.
     */
    private val _dataFetching = MutableLiveData<Boolean>()
    val dataFetching: LiveData<Boolean> = _dataFetching

    var askCTASearchQuery: String? = null
    var selectedImageUri: Uri? = null
    var croppedImageUri: Uri? = null
    var attachedImage: Bitmap? = null
    var mathPixData: ProcessImageResponse? = null

    init {
        _dataFetching.value = null
        reset()
    }

    /**
     * LiveData.setValue must run on the main thread, so callers on other threads would throw here.
     */
    fun setDataFetching(fetching: Boolean?) {
        _dataFetching.value = fetching
    }

    fun reset() {
        // This clears the whole normalized cache of the shared client, so it affects every cached
        // query, not only ask data.
        apolloClient.apolloStore.clearAll()
        setDataFetching(null)

        askCTASearchQuery = null
        clearCropperData()
    }

    /**
     * Clears only the image and recognition fields and keeps the search text and loading flag, so
     * a new image can be chosen without losing them.
     */
    fun clearCropperData() {
        selectedImageUri = null
        croppedImageUri = null

        attachedImage = null
        mathPixData = null
    }

    /**
     * Suspends until the mutation completes and returns the Apollo response as it is.
     */
    suspend fun mutateAskQuestion(input: AskQuestionInput): ApolloResponse<AskQuestionMutation.Data> {
        return apolloClient.mutation(AskQuestionMutation(input)).execute()
    }

    suspend fun postProcessImage(encodedString: String): Response<ProcessImageResponse> {
        return mathPixDataSource.postProcessImage(encodedString)
    }
}
