/*
 * Gives typed access to the checkbox, image and title of the data_select_subject_of_interest_item
 * layout, whose root is a ConstraintLayout. inflate builds the view tree and hands it to bind.
 * bind can also be called on its own for a view inflated elsewhere, and it resolves all three
 * children up front, so every public field is non-null after construction.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.velmerel.student.R;

public final class DataSelectSubjectOfInterestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxOption;

  @NonNull
  public final ImageView subjectImage;

  @NonNull
  public final TextView subjectTitle;

  private DataSelectSubjectOfInterestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxOption, @NonNull ImageView subjectImage,
      @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.checkboxOption = checkboxOption;
    this.subjectImage = subjectImage;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSelectSubjectOfInterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSelectSubjectOfInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up the parent's layout params;
    // the optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.data_select_subject_of_interest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSelectSubjectOfInterestItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.checkboxOption;
      // findChildViewById searches below rootView for the id, and the MaterialCheckBox type is
      // enforced at this assignment, so a different widget class under checkboxOption fails with
      // ClassCastException rather than the missing-view error.
      MaterialCheckBox checkboxOption = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOption == null) {
        break missingId;
      }

      id = R.id.subject_image;
      ImageView subjectImage = ViewBindings.findChildViewById(rootView, id);
      if (subjectImage == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; binding any other
      // kind of view here throws ClassCastException.
      return new DataSelectSubjectOfInterestItemBinding((ConstraintLayout) rootView, checkboxOption,
          subjectImage, subjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
