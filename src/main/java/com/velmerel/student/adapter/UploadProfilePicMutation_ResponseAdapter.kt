/*
 * Converts the upload-profile-picture mutation response between JSON and Kotlin objects through
 * Apollo adapters. Data reads the single uploadProfilePicture field and delegates the nested
 * object to UploadProfilePicture, which reads only success. A field absent from the JSON keeps its
 * initial null. Writing mirrors reading: each toJson emits names and values without braces,
 * leaving the object boundaries to obj() or the caller.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.UploadProfilePicMutation

object UploadProfilePicMutation_ResponseAdapter {
    object UploadProfilePicture : Adapter<UploadProfilePicMutation.UploadProfilePicture> {
        val RESPONSE_NAMES: List<String> = listOf("success")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadProfilePicMutation.UploadProfilePicture {
            var success: Boolean? = null
            // Only index 0 is handled, and any other result ends the loop. So {"success":false}
            // yields success=false, and {} leaves success null.
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UploadProfilePicMutation.UploadProfilePicture(
                success = success
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadProfilePicMutation.UploadProfilePicture) {
            writer.name("success")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
        }
    }

    object Data : Adapter<UploadProfilePicMutation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("uploadProfilePicture")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadProfilePicMutation.Data {
            var uploadProfilePicture: UploadProfilePicMutation.UploadProfilePicture? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() wraps the nested object's braces around UploadProfilePicture, and
                    // nullable() maps a JSON null to a null field.
                    0 -> uploadProfilePicture = UploadProfilePicture.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return UploadProfilePicMutation.Data(
                uploadProfilePicture = uploadProfilePicture
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadProfilePicMutation.Data) {
            // The name is written even when the value is null, so the key always appears in the
            // output, with a JSON null as its value.
            writer.name("uploadProfilePicture")
            UploadProfilePicture.obj().nullable().toJson(writer, customScalarAdapters, value.uploadProfilePicture)
        }
    }
}
