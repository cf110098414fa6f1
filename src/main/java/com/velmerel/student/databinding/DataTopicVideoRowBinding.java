/*
 * Binds the data_topic_video_row layout to typed view references. inflate builds the view tree and
 * passes its root to bind. bind looks up the preview image and the title by id and keeps them with
 * the root in an immutable instance. bind can also be called alone on a row that is already
 * inflated.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataTopicVideoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView videoPreviewImage;

  @NonNull
  public final TextView videoTitle;

  private DataTopicVideoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView videoPreviewImage, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.videoPreviewImage = videoPreviewImage;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataTopicVideoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataTopicVideoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent supply layout params; attaching happens
    // afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.data_topic_video_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataTopicVideoRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the sought view, so the exception reports
    // the first missing child, e.g. video_title when only the title is absent.
    missingId: {
      id = R.id.video_preview_image;
      ShapeableImageView videoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewImage == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DataTopicVideoRowBinding((ConstraintLayout) rootView, videoPreviewImage,
          videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
