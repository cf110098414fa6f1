package com.velmerel.student.ace

import android.util.Log
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.api.data.AceChatMessageSourceType
import com.velmerel.student.api.data.AceChatResponse
import com.velmerel.student.api.data.AceChatSearchResult
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource

/**
 * Handles the end-of-stream processing for text chat responses.
 *
 * Once the streaming loop completes, this command is responsible for either
 * notifying the fragment that an error occurred or handing the aggregated
 * response payload (including timing metadata) back to the fragment for
 * further processing.
 */
internal class StreamCompletion(
    private val hadStreamError: Ref.BooleanRef,
    private val answerBuffer: StringBuffer,
    private val startTime: TimeSource.Monotonic.ValueTimeMark,
    private val fragment: AceFragment,
    private val userAceChatMessage: AceChatMessage,
    private val messageSource: AceChatMessageSourceType,
    private val searchResult: Ref.ObjectRef<AceChatSearchResult>,
    private val responseData: List<AceChatResponse>
) {
    /**
     * Runs once the stream ends and reads the state filled in by SearchResponseCollector.
     */
    suspend fun run(): Unit {
        // If no stream error occurred, process the final answer and update state.
        if (!hadStreamError.element) {
            Log.d("AceFragment", "Full Response: $answerBuffer")
            // Elapsed time in seconds with millisecond precision, e.g. 2345 ms gives 2.345.
            val responseTimeSeconds: Double =
                (TimeSource.Monotonic.markNow() - startTime).absoluteValue.inWholeMilliseconds / 1000.0
            fragment.handleChatResponse(
                userAceChatMessage,
                messageSource,
                answerBuffer.toString(),
                searchResult.element,
                responseData.toList(),
                responseTimeSeconds
            )
            // The error path below must not run after a successful response is handled.
            return
        }

        // On stream error, notify the user and update fetching state.
        fragment.triggerErrorMessage()
        // Clears the fetching state; the success path leaves that to handleChatResponse.
        fragment.aceViewModel.setDataFetching(false)
    }
}
