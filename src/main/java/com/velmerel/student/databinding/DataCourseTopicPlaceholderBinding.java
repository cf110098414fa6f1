/*
 * Wraps the data_course_topic_placeholder layout, exposing a selection image and a title text as
 * non-null fields. bind looks up both children and constructs the binding only when each is
 * present, and the inflate overloads create the tree before calling it.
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

public final class DataCourseTopicPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView courseSelect;

  @NonNull
  public final TextView courseTitle;

  private DataCourseTopicPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView courseSelect, @NonNull TextView courseTitle) {
    this.rootView = rootView;
    this.courseSelect = courseSelect;
    this.courseTitle = courseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCourseTopicPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCourseTopicPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so passing a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.data_course_topic_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCourseTopicPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // course_select is checked first. If it is missing, the break leaves id at R.id.course_select
    // and course_title is never looked up.
    missingId: {
      id = R.id.course_select;
      ImageView courseSelect = ViewBindings.findChildViewById(rootView, id);
      if (courseSelect == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      return new DataCourseTopicPlaceholderBinding((ConstraintLayout) rootView, courseSelect,
          courseTitle);
    }
    // The id left by the break becomes a resource name such as package:id/course_title in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
