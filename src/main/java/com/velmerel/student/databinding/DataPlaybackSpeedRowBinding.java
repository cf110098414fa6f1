/*
 * Binds one playback-speed row: a ConstraintLayout root with a checkmark image and a title text.
 * inflate creates the row and passes it to bind. bind requires both children and throws a
 * NullPointerException naming the first that is absent.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataPlaybackSpeedRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain ImageView; showing or hiding it for the chosen row is left to callers.
   */
  @NonNull
  public final ImageView selectionCheckmark;

  @NonNull
  public final TextView speedTitle;

  private DataPlaybackSpeedRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView selectionCheckmark, @NonNull TextView speedTitle) {
    this.rootView = rootView;
    this.selectionCheckmark = selectionCheckmark;
    this.speedTitle = speedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPlaybackSpeedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPlaybackSpeedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the returned view is the row root. attachToParent
    // true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.data_playback_speed_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPlaybackSpeedRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.selection_checkmark;
      ImageView selectionCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckmark == null) {
        break missingId;
      }

      // Reached only once the checkmark is found; if speed_title alone is missing, id holds it
      // when the block is left.
      id = R.id.speed_title;
      TextView speedTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedTitle == null) {
        break missingId;
      }

      return new DataPlaybackSpeedRowBinding((ConstraintLayout) rootView, selectionCheckmark,
          speedTitle);
    }
    // Converts id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
