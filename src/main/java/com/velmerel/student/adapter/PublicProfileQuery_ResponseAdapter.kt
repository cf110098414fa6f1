package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.PublicProfileQuery

/**
 * Holds one adapter per selection level, and each fromJson reads only the fields between an
 * object's braces, since the obj() wrapper used at every nesting point supplies the object
 * boundaries around these calls.
 */
object PublicProfileQuery_ResponseAdapter {
    object Data : Adapter<PublicProfileQuery.Data> {

        /**
         * Order matters: selectName returns a position in this list, and the when branches below
         * map each position to a field.
         */
        val RESPONSE_NAMES: List<String> = listOf("publicProfile")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicProfileQuery.Data {
            // Stays null when the response carries no publicProfile key, so Data can be built from
            // an empty object.
            var _publicProfile: PublicProfileQuery.PublicProfile? = null
            // Reads keys until selectName returns a value with no matching branch, which ends the
            // loop through the else branch.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null here yields a null profile; otherwise the nested object is read
                    // by PublicProfile.
                    0 -> _publicProfile = PublicProfile.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PublicProfileQuery.Data(publicProfile = _publicProfile)
        }

        /**
         * Writes only the name/value pairs; the enclosing braces are the caller's job, matching
         * how fromJson is driven.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicProfileQuery.Data) {
            writer.name("publicProfile")
            PublicProfile.obj().nullable().toJson(writer, customScalarAdapters, value.publicProfile)
        }
    }

    object PublicProfile : Adapter<PublicProfileQuery.PublicProfile> {

        /**
         * Positions 0 to 4 map to the branches in fromJson, for example "profilePic" at index 2
         * fills _profilePic, so adding or reordering a name means changing both the list and the
         * when.
         */
        val RESPONSE_NAMES: List<String> = listOf("firstName", "lastName", "profilePic", "userProfile", "subjectsOfInterest")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicProfileQuery.PublicProfile {
            // Every local starts as null, so a key absent from the response yields a null field
            // rather than an error.
            var _firstName: String? = null
            var _lastName: String? = null
            var _profilePic: String? = null
            var _userProfile: PublicProfileQuery.UserProfile? = null
            var _subjectsOfInterest: List<PublicProfileQuery.SubjectsOfInterest?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _profilePic = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _userProfile = UserProfile.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The two nullable() calls allow both a null list and null entries, so [null,
                    // {"name":"A","id":"1"}] becomes a two-element list whose first element is
                    // null.
                    4 -> _subjectsOfInterest = SubjectsOfInterest.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // No !! here, because every field of this type is declared nullable.
            return PublicProfileQuery.PublicProfile(firstName = _firstName, lastName = _lastName, profilePic = _profilePic, userProfile = _userProfile, subjectsOfInterest = _subjectsOfInterest)
        }

        /**
         * Emits fields in the same order as RESPONSE_NAMES; a reader built on selectName accepts
         * them in any order, but keeping the order aligned keeps output stable.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicProfileQuery.PublicProfile) {
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("profilePic")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePic)
            writer.name("userProfile")
            UserProfile.obj().nullable().toJson(writer, customScalarAdapters, value.userProfile)
            writer.name("subjectsOfInterest")
            // Must use the same wrapper chain as fromJson so that null lists and null entries
            // round-trip.
            SubjectsOfInterest.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.subjectsOfInterest)
        }
    }

    object UserProfile : Adapter<PublicProfileQuery.UserProfile> {

        /**
         * Six names map to indices 0 to 5; all are read as nullable strings.
         */
        val RESPONSE_NAMES: List<String> = listOf("tiktokHandle", "instagramHandle", "pronunciationOfName", "biography", "location", "displayName")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicProfileQuery.UserProfile {
            var _tiktokHandle: String? = null
            var _instagramHandle: String? = null
            var _pronunciationOfName: String? = null
            var _biography: String? = null
            var _location: String? = null
            var _displayName: String? = null
            // Same key loop as the other adapters; a missing key leaves its field null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _tiktokHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _instagramHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _pronunciationOfName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _biography = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _location = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return PublicProfileQuery.UserProfile(tiktokHandle = _tiktokHandle, instagramHandle = _instagramHandle, pronunciationOfName = _pronunciationOfName, biography = _biography, location = _location, displayName = _displayName)
        }

        /**
         * Writes all six fields even when null, so a null value comes out as an explicit JSON null
         * rather than an omitted key.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicProfileQuery.UserProfile) {
            writer.name("tiktokHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.tiktokHandle)
            writer.name("instagramHandle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.instagramHandle)
            writer.name("pronunciationOfName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.pronunciationOfName)
            writer.name("biography")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.biography)
            writer.name("location")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.location)
            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
        }
    }

    object SubjectsOfInterest : Adapter<PublicProfileQuery.SubjectsOfInterest> {

        /**
         * Unlike the other levels, both fields use StringAdapter rather than
         * NullableStringAdapter, so the model treats them as required.
         */
        val RESPONSE_NAMES: List<String> = listOf("name", "id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicProfileQuery.SubjectsOfInterest {
            var _name: String? = null
            var _id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A response with only "name" leaves _id null and is only detected at
                    // construction below.
                    0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws a NullPointerException when either key never appeared in the object,
            // so an entry missing name or id fails the whole response parse instead of producing a
            // partial item.
            return PublicProfileQuery.SubjectsOfInterest(name = _name!!, id = _id!!)
        }

        /**
         * Writes both fields unconditionally, since the model type guarantees they are non-null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicProfileQuery.SubjectsOfInterest) {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
