/*
 * Binds the data_course_item layout, whose only bound child is course_content, a nested layout
 * wrapped in its own DataCourseItemContentBinding. bind finds that child, hands it to the nested
 * bind and keeps the result, so callers reach the inner views through courseContent.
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

public final class DataCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DataCourseItemContentBinding courseContent;

  private DataCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DataCourseItemContentBinding courseContent) {
    this.rootView = rootView;
    this.courseContent = courseContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached afterward only on request; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.data_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCourseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_content;
      // Typed as a plain View because the nested binding, not this class, checks the child's views
      // and casts it to ConstraintLayout.
      View courseContent = ViewBindings.findChildViewById(rootView, id);
      if (courseContent == null) {
        break missingId;
      }
      // The nested bind throws its own exception naming any inner id it cannot find, so failures
      // here may name ids other than course_content.
      DataCourseItemContentBinding binding_courseContent = DataCourseItemContentBinding.bind(courseContent);

      return new DataCourseItemBinding((ConstraintLayout) rootView, binding_courseContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
