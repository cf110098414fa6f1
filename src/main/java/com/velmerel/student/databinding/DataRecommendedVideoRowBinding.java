/*
 * Holds typed references to the views of the recommended-video row so callers reach them without
 * repeated lookups. inflate builds the row from R.layout.data_recommended_video_row and hands its
 * root to bind. bind finds six child views by ID and passes them, with the root, to the private
 * constructor. bind can also be called on a view tree inflated elsewhere. Every field is final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataRecommendedVideoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bestMatchBackground;

  @NonNull
  public final TextView bestMatchStatus;

  @NonNull
  public final LinearLayout questionDataContainer;

  @NonNull
  public final WebView questionText;

  @NonNull
  public final TextView videoPreviewDuration;

  @NonNull
  public final ShapeableImageView videoPreviewImage;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * arguments is null.
   */
  private DataRecommendedVideoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bestMatchBackground, @NonNull TextView bestMatchStatus,
      @NonNull LinearLayout questionDataContainer, @NonNull WebView questionText,
      @NonNull TextView videoPreviewDuration, @NonNull ShapeableImageView videoPreviewImage) {
    this.rootView = rootView;
    this.bestMatchBackground = bestMatchBackground;
    this.bestMatchStatus = bestMatchStatus;
    this.questionDataContainer = questionDataContainer;
    this.questionText = questionText;
    this.videoPreviewDuration = videoPreviewDuration;
    this.videoPreviewImage = videoPreviewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataRecommendedVideoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout parameters
    // from, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataRecommendedVideoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens through addView below. Passing
    // attachToParent as true therefore requires a non-null parent, or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.data_recommended_video_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataRecommendedVideoRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a find returns null the break leaves id naming
    // that view. For example, if best_match_status is missing, id holds R.id.best_match_status and
    // best_match_background has already been found.
    missingId: {
      id = R.id.best_match_background;
      ConstraintLayout bestMatchBackground = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchBackground == null) {
        break missingId;
      }

      id = R.id.best_match_status;
      TextView bestMatchStatus = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchStatus == null) {
        break missingId;
      }

      id = R.id.question_data_container;
      LinearLayout questionDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionDataContainer == null) {
        break missingId;
      }

      id = R.id.question_text;
      WebView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.video_preview_duration;
      TextView videoPreviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewDuration == null) {
        break missingId;
      }

      id = R.id.video_preview_image;
      ShapeableImageView videoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewImage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new DataRecommendedVideoRowBinding((ConstraintLayout) rootView, bestMatchBackground,
          bestMatchStatus, questionDataContainer, questionText, videoPreviewDuration,
          videoPreviewImage);
    }
    // Reached only by a break. getResourceName turns the integer ID into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
