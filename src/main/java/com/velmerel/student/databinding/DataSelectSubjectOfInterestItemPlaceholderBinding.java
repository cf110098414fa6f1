/*
 * Binds the placeholder variant of the subject-of-interest item: it uses the same three ids as the
 * regular item, but the image is typed as ShapeableImageView. bind walks the ids in declaration
 * order and stops at the first one that is absent. Otherwise it packs the root and children into
 * an immutable holder that getRoot and the public fields expose.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataSelectSubjectOfInterestItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxOption;

  @NonNull
  public final ShapeableImageView subjectImage;

  @NonNull
  public final TextView subjectTitle;

  private DataSelectSubjectOfInterestItemPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxOption, @NonNull ShapeableImageView subjectImage,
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
  public static DataSelectSubjectOfInterestItemPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSelectSubjectOfInterestItemPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation; attaching happens separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.data_select_subject_of_interest_item_placeholder, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSelectSubjectOfInterestItemPlaceholderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.checkboxOption;
      MaterialCheckBox checkboxOption = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOption == null) {
        break missingId;
      }

      id = R.id.subject_image;
      // The ids match DataSelectSubjectOfInterestItemBinding, so a root from that layout passes
      // the null check here, but unless its subject_image really is a ShapeableImageView, this
      // assignment throws ClassCastException.
      ShapeableImageView subjectImage = ViewBindings.findChildViewById(rootView, id);
      if (subjectImage == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      return new DataSelectSubjectOfInterestItemPlaceholderBinding((ConstraintLayout) rootView,
          checkboxOption, subjectImage, subjectTitle);
    }
    // Reached only through a break. For a view lacking both checkboxOption and subject_title, id
    // still holds checkboxOption, and the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
