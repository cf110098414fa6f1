/*
 * Reads the create-playlist mutation's JSON response into CreatePlaylistMutation's data classes
 * and writes them back, through three nested adapters: Data holds createPlaylist, CreatePlaylist
 * holds playlist, and Playlist holds __typename and five scalar fields. Each outer fromJson passes
 * its nested object to the next adapter wrapped with obj() and nullable(), so a JSON null at
 * either level yields a null property instead of an error. Results are built innermost first, and
 * toJson follows the same chain from the outside in. Fields are matched by their index in each
 * RESPONSE_NAMES list, which the when branches mirror.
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
import com.velmerel.student.CreatePlaylistMutation

object CreatePlaylistMutation_ResponseAdapter {

  object Data : Adapter<CreatePlaylistMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createPlaylist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreatePlaylistMutation.Data {
      var _createPlaylist: CreatePlaylistMutation.CreatePlaylist? = null
      // Loops until selectName returns an index with no branch. An absent createPlaylist leaves
      // the property null, and a repeated key keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createPlaylist = CreatePlaylist.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CreatePlaylistMutation.Data(
        createPlaylist = _createPlaylist
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreatePlaylistMutation.Data
    ) {
      writer.name("createPlaylist")
      CreatePlaylist.obj().nullable().toJson(writer, customScalarAdapters, value.createPlaylist)
    }
  }

  object CreatePlaylist : Adapter<CreatePlaylistMutation.CreatePlaylist> {
    val RESPONSE_NAMES: List<String> = listOf("playlist")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreatePlaylistMutation.CreatePlaylist {
      var _playlist: CreatePlaylistMutation.Playlist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The same obj().nullable() wrapping as the level above, so "playlist": null becomes a
          // null property.
          0 -> _playlist = Playlist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreatePlaylistMutation.CreatePlaylist(
        playlist = _playlist
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreatePlaylistMutation.CreatePlaylist
    ) {
      writer.name("playlist")
      Playlist.obj().nullable().toJson(writer, customScalarAdapters, value.playlist)
    }
  }

  object Playlist : Adapter<CreatePlaylistMutation.Playlist> {
    /**
     * __typename sits at index 0 and is required here, unlike the bookmark mutation's playlist,
     * which does not select it. Each list position equals its when branch below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "title", "slug", "isActive", "isPublic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreatePlaylistMutation.Playlist {
      var __typename: String? = null
      var _id: String? = null
      var _title: String? = null
      var _slug: String? = null
      var _isActive: Boolean? = null
      var _isPublic: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isPublic = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Every field is non-null in the result, so a response missing __typename or any other
      // selected field throws NullPointerException here.
      return CreatePlaylistMutation.Playlist(
        __typename = __typename!!,
        id = _id!!,
        title = _title!!,
        slug = _slug!!,
        isActive = _isActive!!,
        isPublic = _isPublic!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreatePlaylistMutation.Playlist
    ) {
      // Writes __typename first to match RESPONSE_NAMES order, so reading the output back through
      // fromJson satisfies every !! check.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isPublic")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
    }
  }
}
