/*
 * Collects streamed chat chunks into state it shares with the caller. It records each successful
 * chunk, appends its text deltas to a buffer, and keeps the search result; StreamCompletion later
 * reads all of these.
 */
package com.velmerel.student.ace

import android.util.Log
import com.velmerel.student.api.data.AceChatResponse
import com.velmerel.student.api.data.AceChatSearchResult
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class SearchResponseCollector(
    private val responseData: MutableList<AceChatResponse>,
    private val hadStreamError: Ref.BooleanRef,
    private val answerBuffer: StringBuffer,
    private val searchResult: Ref.ObjectRef<AceChatSearchResult>
) : FlowCollector<Response<AceChatResponse>> {
        override suspend fun emit(response: Response<AceChatResponse>) {
            if (response.isSuccessful && response.body() != null) {
                response.body()?.let { chunkResponse ->
                    responseData.add(chunkResponse)
                    // A delta that is exactly a carriage return is stored as a marker string,
                    // while other deltas are appended unchanged.
                    chunkResponse.assistant_message_delta?.also { messageDelta ->
                        answerBuffer.append(
                            if (messageDelta.delta == "\r") "++followup_question++" else messageDelta.delta
                        )
                        Log.v("AceFragment", "delta: $messageDelta")
                    }

                    chunkResponse.search_result?.also {
                        // A later chunk with a search result overwrites the earlier one, so only
                        // the last one survives.
                        searchResult.element = it
                        Log.v("AceFragment", "search_result: $it")
                    }
                }
            } else {
                Log.e("AceFragment", "Error with the response")
                // The flag is set and never cleared here, so one failed chunk marks the whole
                // stream as failed.
                hadStreamError.element = true
            }
        }
    }
