/*
 * Converts the JSON response of the create-bookmark mutation into CreateBookmarkMutation's nested
 * data classes and back, with one adapter object per level: Data holds createBookmark,
 * CreateBookmark holds bookmark, Bookmark holds id and playlist, and Playlist holds five scalar
 * fields. Each level's fromJson passes the nested object to the next adapter wrapped with obj()
 * and nullable(). Reading therefore descends from Data to Playlist, and each result is built on
 * the way back up. toJson walks the same chain, writing names in RESPONSE_NAMES order. Every
 * fromJson matches fields by their index in RESPONSE_NAMES, so each list and its when branches
 * must stay in step.
 */
package com.velmerel.student.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.velmerel.student.CreateBookmarkMutation

object CreateBookmarkMutation_ResponseAdapter {

  object Data : Adapter<CreateBookmarkMutation.Data> {
    /**
     * Index 0 is the only name fromJson handles, and the index returned by selectName picks the
     * when branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("createBookmark")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateBookmarkMutation.Data {
      var _createBookmark: CreateBookmarkMutation.CreateBookmark? = null
      // Reads fields until selectName yields an index with no branch below. If createBookmark
      // never appears the result keeps null, and a repeated name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() runs the CreateBookmark adapter inside the nested JSON object, and nullable()
          // turns a JSON null into a Kotlin null instead of failing.
          0 -> _createBookmark = CreateBookmark.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreateBookmarkMutation.Data(
        createBookmark = _createBookmark
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateBookmarkMutation.Data
    ) {
      // Only the name and value are written here; the surrounding object is opened and closed by
      // whatever wraps this adapter, as obj() does for the nested levels.
      writer.name("createBookmark")
      CreateBookmark.obj().nullable().toJson(writer, customScalarAdapters, value.createBookmark)
    }
  }

  object CreateBookmark : Adapter<CreateBookmarkMutation.CreateBookmark> {
    val RESPONSE_NAMES: List<String> = listOf("bookmark")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateBookmarkMutation.CreateBookmark {
      var _bookmark: CreateBookmarkMutation.Bookmark? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _bookmark = Bookmark.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateBookmarkMutation.CreateBookmark(
        bookmark = _bookmark
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateBookmarkMutation.CreateBookmark
    ) {
      writer.name("bookmark")
      Bookmark.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
    }
  }

  object Bookmark : Adapter<CreateBookmarkMutation.Bookmark> {
    /**
     * Each name's position is its when index in fromJson: "id" is 0 and "playlist" is 1.
     * Reordering this list without the branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "playlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateBookmarkMutation.Bookmark {
      var _id: String? = null
      var _playlist: CreateBookmarkMutation.Playlist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _playlist = Playlist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is required, so a response that lacks it makes !! throw NullPointerException. A missing
      // playlist simply stays null.
      return CreateBookmarkMutation.Bookmark(
        id = _id!!,
        playlist = _playlist
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateBookmarkMutation.Bookmark
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("playlist")
      Playlist.obj().nullable().toJson(writer, customScalarAdapters, value.playlist)
    }
  }

  object Playlist : Adapter<CreateBookmarkMutation.Playlist> {
    /**
     * Indices 0 to 4 map to id, isPublic, isActive, title and slug in that order, which differs
     * from the playlist adapter of the create-playlist mutation.
     */
    val RESPONSE_NAMES: List<String> =
        listOf("id", "isPublic", "isActive", "title", "slug")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateBookmarkMutation.Playlist {
      var _id: String? = null
      var _isPublic: Boolean? = null
      var _isActive: Boolean? = null
      var _title: String? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isPublic = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All five fields are non-null in the result, so a response missing any one of them fails
      // here with NullPointerException rather than building a partial Playlist.
      return CreateBookmarkMutation.Playlist(
        id = _id!!,
        isPublic = _isPublic!!,
        isActive = _isActive!!,
        title = _title!!,
        slug = _slug!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateBookmarkMutation.Playlist
    ) {
      // Writes fields in RESPONSE_NAMES order, so reading this output back with fromJson fills
      // every variable and passes the !! checks.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isPublic")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
