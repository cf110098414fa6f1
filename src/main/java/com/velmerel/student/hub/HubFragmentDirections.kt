/*
 * Builds the NavDirections that lead away from the hub destination, one factory per action in the
 * companion object. Actions that carry no arguments use ActionOnlyNavDirections with only the
 * action id. The search and ace graph actions use private data classes that pack their parameters
 * into a new Bundle each time arguments is read. The private constructor leaves the companion
 * factories as the only entry point.
 */
package com.velmerel.student.hub

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class HubFragmentDirections private constructor() {
  private data class ActionNavigationHubToNavigationSearch(
    val deepLink: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_hub_to_navigation_search

    /**
     * Each read builds a fresh Bundle, and the destination reads the flag back under the key
     * deep_link.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("deep_link", this.deepLink)
        return result
      }
  }

  /**
   * As a data class, two instances with equal values in all seven fields compare equal and share a
   * hash code.
   */
  private data class ActionNavigationHubToAceGraph(
    val openHistory: Boolean,
    val openCamera: Boolean,
    val openGallery: Boolean,
    val imageUri: String?,
    val croppedImageUri: String?,
    val pdfUri: String?,
    val conversationId: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_hub_to_ace_graph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("open_history", this.openHistory)
        result.putBoolean("open_camera", this.openCamera)
        result.putBoolean("open_gallery", this.openGallery)
        // A null URI or id is still stored, as a key mapped to null, so every one of the seven
        // keys is present in the Bundle.
        result.putString("image_uri", this.imageUri)
        result.putString("cropped_image_uri", this.croppedImageUri)
        result.putString("pdf_uri", this.pdfUri)
        result.putString("conversation_id", this.conversationId)
        return result
      }
  }

  public companion object {
    /**
     * Only the action id is sent, so the profile graph starts with no arguments from here.
     */
    public fun actionNavigationHubToProfileGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_hub_to_profile_graph)

    public fun actionNavigationHubToNavigationSearch(deepLink: Boolean): NavDirections =
        ActionNavigationHubToNavigationSearch(deepLink)

    public fun actionNavigationHubToAceGraph(
      openHistory: Boolean,
      openCamera: Boolean,
      openGallery: Boolean,
      imageUri: String?,
      croppedImageUri: String?,
      pdfUri: String?,
      conversationId: String?,
    ): NavDirections = ActionNavigationHubToAceGraph(openHistory, openCamera, openGallery, imageUri,
        croppedImageUri, pdfUri, conversationId)

    public fun actionNavigationHubToAskGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_hub_to_ask_graph)

    public fun actionNavigationHubToBootcampsGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_hub_to_bootcamps_graph)

    public fun actionNavigationHubToAce(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_hub_to_ace)
  }
}
