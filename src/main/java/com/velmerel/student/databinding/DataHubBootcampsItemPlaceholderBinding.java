/*
 * Wraps a placeholder row whose root is a ConstraintLayout holding a CardView and a nested
 * placeholder content layout, so callers reach those views through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind resolves each required child by id,
 * wraps the course_content view in its own binding, and throws if a view is absent.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataHubBootcampsItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buttonContent;

  @NonNull
  public final DataCourseItemContentPlaceholderBinding courseContent;

  /**
   * Private, so instances come from bind, which has already checked that every argument was found.
   */
  private DataHubBootcampsItemPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonContent,
      @NonNull DataCourseItemContentPlaceholderBinding courseContent) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.courseContent = courseContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHubBootcampsItemPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHubBootcampsItemPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view yet. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.data_hub_bootcamps_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHubBootcampsItemPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_content;
      CardView buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.course_content;
      View courseContent = ViewBindings.findChildViewById(rootView, id);
      if (courseContent == null) {
        break missingId;
      }
      // The nested layout is bound by its own class, so its inner views are checked by that call
      // rather than by this block.
      DataCourseItemContentPlaceholderBinding binding_courseContent = DataCourseItemContentPlaceholderBinding.bind(courseContent);

      return new DataHubBootcampsItemPlaceholderBinding((ConstraintLayout) rootView, buttonContent,
          binding_courseContent);
    }
    // id still holds the last id assigned. If button_content is found but course_content is not,
    // the message names course_content in the form package:id/course_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
