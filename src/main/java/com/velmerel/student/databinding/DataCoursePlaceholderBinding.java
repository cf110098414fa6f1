/*
 * Binds the data_course_placeholder layout, whose one bound child, course_content, is wrapped by
 * DataCourseItemContentPlaceholderBinding. bind finds that child, delegates to the nested bind and
 * stores the result, which gives callers the placeholder's inner views through courseContent.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataCoursePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DataCourseItemContentPlaceholderBinding courseContent;

  private DataCoursePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DataCourseItemContentPlaceholderBinding courseContent) {
    this.rootView = rootView;
    this.courseContent = courseContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCoursePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCoursePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent, if any, supplies layout params, and addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.data_course_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCoursePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_content;
      // Looked up as a plain View; the nested bind does the type check by casting it to
      // ConstraintLayout.
      View courseContent = ViewBindings.findChildViewById(rootView, id);
      if (courseContent == null) {
        break missingId;
      }
      // Any inner id the nested bind cannot find raises its own NullPointerException, so this
      // method can fail with ids besides course_content.
      DataCourseItemContentPlaceholderBinding binding_courseContent = DataCourseItemContentPlaceholderBinding.bind(courseContent);

      return new DataCoursePlaceholderBinding((ConstraintLayout) rootView, binding_courseContent);
    }
    // Reached only when course_content itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
