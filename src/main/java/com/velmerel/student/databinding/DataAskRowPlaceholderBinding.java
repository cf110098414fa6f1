/*
 * Binds the data_ask_row_placeholder layout by looking up three children in order: a question
 * button, question text and a LinearLayout container, all under a CardView root. Lookup stops at
 * the first missing child, whose resource name goes into a NullPointerException.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataAskRowPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton questionButton;

  @NonNull
  public final TextView questionText;

  /**
   * A LinearLayout in this layout, unlike the ConstraintLayout of the same name in the full row
   * binding.
   */
  @NonNull
  public final LinearLayout timeAndSubjectContainer;

  private DataAskRowPlaceholderBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton questionButton, @NonNull TextView questionText,
      @NonNull LinearLayout timeAndSubjectContainer) {
    this.rootView = rootView;
    this.questionButton = questionButton;
    this.questionText = questionText;
    this.timeAndSubjectContainer = timeAndSubjectContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAskRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAskRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.data_ask_row_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAskRowPlaceholderBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.question_button;
      AppCompatButton questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.time_and_subject_container;
      // The generic lookup casts to LinearLayout, so a different view type under this id throws
      // ClassCastException.
      LinearLayout timeAndSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAndSubjectContainer == null) {
        break missingId;
      }

      return new DataAskRowPlaceholderBinding((CardView) rootView, questionButton, questionText,
          timeAndSubjectContainer);
    }
    // Example: if question_button and question_text resolve but time_and_subject_container does
    // not, id still holds time_and_subject_container here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
