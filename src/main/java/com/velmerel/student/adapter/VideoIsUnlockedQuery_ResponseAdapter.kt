/*
 * Reads and writes the single nullable Boolean "videoIsUnlocked" of the video-unlock query
 * response, in the same selectName loop pattern as the other generated adapters.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.VideoIsUnlockedQuery

object VideoIsUnlockedQuery_ResponseAdapter {
  object Data : Adapter<VideoIsUnlockedQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "videoIsUnlocked"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VideoIsUnlockedQuery.Data {
      // Null here cannot distinguish a missing field from an explicit JSON null, so callers see
      // both as an unknown unlock state.
      var _videoIsUnlocked: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _videoIsUnlocked = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return VideoIsUnlockedQuery.Data(
        videoIsUnlocked = _videoIsUnlocked
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VideoIsUnlockedQuery.Data,
    ) {
      writer.name("videoIsUnlocked")
      // A null value is written as JSON null, and the key is still emitted.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.videoIsUnlocked)
    }
  }
}
