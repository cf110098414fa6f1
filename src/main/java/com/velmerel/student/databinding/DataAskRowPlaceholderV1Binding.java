/*
 * Gives typed access to the status, text and time-and-subject views of the
 * data_ask_row_placeholder_v1 layout. The inflate overloads build the layout and hand its root to
 * bind. Bind looks up each child by id in a fixed order, and either returns a binding holding all
 * of them or throws naming the first id it could not find.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataAskRowPlaceholderV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionStatus;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final LinearLayout timeAndSubjectContainer;

  private DataAskRowPlaceholderV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionStatus, @NonNull TextView questionText,
      @NonNull LinearLayout timeAndSubjectContainer) {
    this.rootView = rootView;
    this.questionStatus = questionStatus;
    this.questionText = questionText;
    this.timeAndSubjectContainer = timeAndSubjectContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAskRowPlaceholderV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAskRowPlaceholderV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment happens only through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.data_ask_row_placeholder_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAskRowPlaceholderV1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it at the absent
    // view; for example, a layout lacking only question_text reports question_text, because
    // question_status was checked and found first.
    missingId: {
      id = R.id.question_status;
      TextView questionStatus = ViewBindings.findChildViewById(rootView, id);
      if (questionStatus == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.time_and_subject_container;
      LinearLayout timeAndSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAndSubjectContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout raises a
      // ClassCastException instead of the missing-view error.
      return new DataAskRowPlaceholderV1Binding((ConstraintLayout) rootView, questionStatus,
          questionText, timeAndSubjectContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
