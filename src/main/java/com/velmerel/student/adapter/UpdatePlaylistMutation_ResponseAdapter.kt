/*
 * Converts the JSON response of the playlist-update mutation to and from its Kotlin model classes,
 * with one adapter for each level of nesting. Data reads the "updatePlaylist" object through
 * UpdatePlaylist, and UpdatePlaylist reads the "playlist" object through Playlist, which holds the
 * four scalar fields. Each fromJson collects its fields into local variables while selectName
 * matches names, then builds the model. Each toJson writes the same names in a fixed order. For
 * example, {"updatePlaylist":{"playlist":null}} becomes Data(UpdatePlaylist(playlist = null)).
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
import com.velmerel.student.UpdatePlaylistMutation

public object UpdatePlaylistMutation_ResponseAdapter {

  /**
   * @links
   *    [UpdatePlaylist]
   */
  public object Data : Adapter<UpdatePlaylistMutation.Data> {
    /**
     * The position of each name here is the index that selectName returns, so reordering this list
     * means renumbering the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "updatePlaylist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePlaylistMutation.Data {
      var _updatePlaylist: UpdatePlaylistMutation.UpdatePlaylist? = null
      // Fields are matched by name, so their order in the JSON does not matter; the loop ends once
      // selectName gives no index in RESPONSE_NAMES.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() enters and leaves the nested JSON object around the inner adapter, and
          // nullable() maps a JSON null to a null updatePlaylist.
          0 -> _updatePlaylist =
              UpdatePlaylist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePlaylistMutation.Data(
        updatePlaylist = _updatePlaylist
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePlaylistMutation.Data
    ) {
      writer.name("updatePlaylist")
      // The name is always written, and a null value is written as JSON null rather than being
      // left out.
      UpdatePlaylist.obj().nullable().toJson(writer, customScalarAdapters,
          value.updatePlaylist)
    }
  }

  /**
   * @links
   *    [Playlist]
   */
  public object UpdatePlaylist : Adapter<UpdatePlaylistMutation.UpdatePlaylist> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "playlist"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePlaylistMutation.UpdatePlaylist {
      var _playlist: UpdatePlaylistMutation.Playlist? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent "playlist" leaves _playlist null, which the model accepts.
          0 -> _playlist =
              Playlist.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePlaylistMutation.UpdatePlaylist(
        playlist = _playlist
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePlaylistMutation.UpdatePlaylist
    ) {
      writer.name("playlist")
      Playlist.obj().nullable().toJson(writer, customScalarAdapters, value.playlist)
    }
  }

  public object Playlist : Adapter<UpdatePlaylistMutation.Playlist> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "isActive",
      "slug"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePlaylistMutation.Playlist {
      var _id: String? = null
      var _title: String? = null
      var _isActive: Boolean? = null
      var _slug: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, so if any of them is missing from the JSON, its !! throws
      // NullPointerException instead of building a partial Playlist.
      return UpdatePlaylistMutation.Playlist(
        id = _id!!,
        title = _title!!,
        isActive = _isActive!!,
        slug = _slug!!
      )
    }

    /**
     * This writes only names and values; the enclosing object braces come from the obj() wrapper
     * that the UpdatePlaylist adapter uses.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePlaylistMutation.Playlist
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    }
  }
}
