/*
 * Serialises CourseVideoViewedMutation into four integer fields (userId, coursevideoId,
 * curriculumId and topicId) inside an object the caller has opened; it cannot parse.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.velmerel.student.CourseVideoViewedMutation

object CourseVideoViewedMutation_VariablesAdapter : Adapter<CourseVideoViewedMutation> {
  /**
   * Always raises IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseVideoViewedMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * All four ids are required Ints, so each key is always emitted; any added variable needs its
   * own name call followed by one value write.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CourseVideoViewedMutation
  ) {
    writer.name("userId")
    IntAdapter.toJson(writer, customScalarAdapters, value.userId)
    // The key is spelled coursevideoId with a lowercase v, matching the property name; keep the
    // two in step when renaming.
    writer.name("coursevideoId")
    IntAdapter.toJson(writer, customScalarAdapters, value.coursevideoId)
    writer.name("curriculumId")
    IntAdapter.toJson(writer, customScalarAdapters, value.curriculumId)
    writer.name("topicId")
    IntAdapter.toJson(writer, customScalarAdapters, value.topicId)
  }
}
