/*
 * Converts the JSON result of the createCoursevideoView mutation to and from
 * CourseVideoViewedMutation.Data. Parsing descends one level per adapter: Data reads
 * createCoursevideoView, CreateCoursevideoView reads view and nextCourseVideo, and View and
 * NextCourseVideo each read a single id string. Each nested object is read through obj(), so its
 * braces are consumed, and through nullable(), so a JSON null gives a null field; only the two id
 * values are required. toJson writes the same tree back in the order of each RESPONSE_NAMES list.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CourseVideoViewedMutation

// Adapter for CourseVideoViewedMutation response.
object CourseVideoViewedMutation_ResponseAdapter {

    object Data : Adapter<CourseVideoViewedMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseVideoViewedMutation.Data {
            var createCoursevideoView: CourseVideoViewedMutation.CreateCoursevideoView? = null

            // The loop continues only while the next name is createCoursevideoView (index 0), so
            // the last value is kept if the key repeats, and an absent key gives Data(null).
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                createCoursevideoView = CreateCoursevideoView.obj().nullable().fromJson(reader, customScalarAdapters)
            }

            return CourseVideoViewedMutation.Data(createCoursevideoView)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseVideoViewedMutation.Data) {
            writer.name("createCoursevideoView")
            CreateCoursevideoView.obj().nullable().toJson(writer, customScalarAdapters, value.createCoursevideoView)
        }

        val RESPONSE_NAMES: List<String> = listOf("createCoursevideoView")
    }

    object CreateCoursevideoView : Adapter<CourseVideoViewedMutation.CreateCoursevideoView> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseVideoViewedMutation.CreateCoursevideoView {
            var view: CourseVideoViewedMutation.View? = null
            var nextCourseVideo: CourseVideoViewedMutation.NextCourseVideo? = null

            while (true) {
                // Index 0 maps to view and 1 to nextCourseVideo by position in RESPONSE_NAMES; any
                // other result ends the object, and a missing key leaves its field null.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> view = View.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> nextCourseVideo = NextCourseVideo.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return CourseVideoViewedMutation.CreateCoursevideoView(view, nextCourseVideo)
        }

        /**
         * Names are written without braces because obj() in the caller wraps them in beginObject
         * and endObject.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseVideoViewedMutation.CreateCoursevideoView) {
            writer.name("view")
            View.obj().nullable().toJson(writer, customScalarAdapters, value.view)
            writer.name("nextCourseVideo")
            NextCourseVideo.obj().nullable().toJson(writer, customScalarAdapters, value.nextCourseVideo)
        }

        val RESPONSE_NAMES: List<String> = listOf("view", "nextCourseVideo")
    }

    object View : Adapter<CourseVideoViewedMutation.View> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseVideoViewedMutation.View {
            var id: String? = null

            // id is read with the non-null StringAdapter rather than a nullable wrapper, so the
            // value itself is required here.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                id = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // If the id key is absent, the variable is still null and !! throws
            // NullPointerException, so a view without an id fails the whole parse.
            return CourseVideoViewedMutation.View(id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseVideoViewedMutation.View) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        val RESPONSE_NAMES: List<String> = listOf("id")
    }

    object NextCourseVideo : Adapter<CourseVideoViewedMutation.NextCourseVideo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseVideoViewedMutation.NextCourseVideo {
            var id: String? = null

            while (reader.selectName(RESPONSE_NAMES) == 0) {
                id = StringAdapter.fromJson(reader, customScalarAdapters)
            }

            // The rule is the same as for View: a nextCourseVideo object without id throws at !!,
            // which aborts parsing of the enclosing Data.
            return CourseVideoViewedMutation.NextCourseVideo(id!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseVideoViewedMutation.NextCourseVideo) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        val RESPONSE_NAMES: List<String> = listOf("id")
    }
}
