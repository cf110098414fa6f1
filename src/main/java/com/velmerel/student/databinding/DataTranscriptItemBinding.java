/*
 * Binds the data_transcript_item layout to four typed children, two arrow images plus a body text
 * and a heading text, held with the ConstraintLayout root. inflate creates the tree and forwards
 * the root to bind. bind resolves every child by id before constructing, so an instance never
 * exists with a missing view.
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

public final class DataTranscriptItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final TextView transcriptBody;

  @NonNull
  public final TextView transcriptHeading;

  private DataTranscriptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowDown, @NonNull ImageView arrowUp, @NonNull TextView transcriptBody,
      @NonNull TextView transcriptHeading) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.arrowUp = arrowUp;
    this.transcriptBody = transcriptBody;
    this.transcriptHeading = transcriptHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataTranscriptItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataTranscriptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only for layout params at inflation; the view joins it solely through
    // addView when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.data_transcript_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataTranscriptItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run arrow_down, arrow_up, transcript_body, transcript_heading; if both arrows are
    // missing, the error names arrow_down because the block exits on the first null.
    missingId: {
      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrow_up;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.transcript_body;
      TextView transcriptBody = ViewBindings.findChildViewById(rootView, id);
      if (transcriptBody == null) {
        break missingId;
      }

      id = R.id.transcript_heading;
      TextView transcriptHeading = ViewBindings.findChildViewById(rootView, id);
      if (transcriptHeading == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new DataTranscriptItemBinding((ConstraintLayout) rootView, arrowDown, arrowUp,
          transcriptBody, transcriptHeading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
