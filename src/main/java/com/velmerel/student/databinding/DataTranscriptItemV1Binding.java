/*
 * Binds the data_transcript_item_v1 layout, which must provide arrow_down and arrow_up as
 * ImageViews and transcript_body and transcript_heading as TextViews. inflate builds the view tree
 * and passes its root to bind, which resolves each child and stores them with the root. Any
 * missing id ends in a NullPointerException instead of a partly filled binding.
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

public final class DataTranscriptItemV1Binding implements ViewBinding {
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

  private DataTranscriptItemV1Binding(@NonNull ConstraintLayout rootView,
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
  public static DataTranscriptItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataTranscriptItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_transcript_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataTranscriptItemV1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it identifies the view not found,
    // e.g. transcript_body when both arrows resolve but the body does not.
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

      // Requires a ConstraintLayout root element.
      return new DataTranscriptItemV1Binding((ConstraintLayout) rootView, arrowDown, arrowUp,
          transcriptBody, transcriptHeading);
    }
    // The resource name is read from the root's own Resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
