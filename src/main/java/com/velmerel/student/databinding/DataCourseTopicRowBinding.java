/*
 * Wraps the course-topic row layout: a ConstraintLayout root, a selection ImageView and a title
 * TextView. Both inflate overloads end in bind. bind finds each child once, so callers read the
 * public fields instead of searching the view tree again.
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

public final class DataCourseTopicRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseSelect;

  @NonNull
  public final TextView courseTopicTitle;

  private DataCourseTopicRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseSelect, @NonNull TextView courseTopicTitle) {
    this.rootView = rootView;
    this.courseSelect = courseSelect;
    this.courseTopicTitle = courseTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCourseTopicRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCourseTopicRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while still
    // returning the row itself rather than the parent. The row is attached by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.data_course_topic_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCourseTopicRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.course_select;
      ImageView courseSelect = ViewBindings.findChildViewById(rootView, id);
      if (courseSelect == null) {
        break missingId;
      }

      id = R.id.course_topic_title;
      TextView courseTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTopicTitle == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DataCourseTopicRowBinding((ConstraintLayout) rootView, courseSelect,
          courseTopicTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
