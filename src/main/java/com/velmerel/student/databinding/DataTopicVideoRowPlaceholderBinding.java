/*
 * Binds the data_topic_video_row_placeholder layout, which must hold a ShapeableImageView with id
 * video_preview_image and a TextView with id video_title. inflate creates the tree and hands its
 * root to bind, which resolves both children and stores them with the root in final fields.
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

public final class DataTopicVideoRowPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView videoPreviewImage;

  @NonNull
  public final TextView videoTitle;

  private DataTopicVideoRowPlaceholderBinding(@NonNull ConstraintLayout rootView,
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
  public static DataTopicVideoRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataTopicVideoRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only provides layout params; the addView
    // call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.data_topic_video_row_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataTopicVideoRowPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks to the error path with id left on that
    // view's resource.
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

      return new DataTopicVideoRowPlaceholderBinding((ConstraintLayout) rootView, videoPreviewImage,
          videoTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
