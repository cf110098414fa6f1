/*
 * Binds the hub bootcamps item: a ConstraintLayout root holding a CardView and a nested
 * course-content layout. bind finds the CardView, then the nested view, and wraps the nested view
 * with DataCourseItemContentBinding.bind before building this binding. The course content is
 * reached through the courseContent binding rather than as a raw view.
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

public final class DataHubBootcampsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buttonContent;

  @NonNull
  public final DataCourseItemContentBinding courseContent;

  private DataHubBootcampsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonContent, @NonNull DataCourseItemContentBinding courseContent) {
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
  public static DataHubBootcampsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHubBootcampsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item itself is returned; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.data_hub_bootcamps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHubBootcampsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_content;
      CardView buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.course_content;
      // Fetched as a plain View because DataCourseItemContentBinding.bind takes the view and
      // builds its own binding from it. That binding, not the view, is what courseContent stores.
      View courseContent = ViewBindings.findChildViewById(rootView, id);
      if (courseContent == null) {
        break missingId;
      }
      DataCourseItemContentBinding binding_courseContent = DataCourseItemContentBinding.bind(courseContent);

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here.
      return new DataHubBootcampsItemBinding((ConstraintLayout) rootView, buttonContent,
          binding_courseContent);
    }
    // id still holds whichever of button_content or course_content was not found, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
