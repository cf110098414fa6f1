/*
 * Wraps the data_course_item_content_placeholder layout, which binds the same ids as
 * DataCourseItemContentBinding except subject_image, seven children in all. The inflate overloads
 * produce the root and pass it to bind, which checks each id in order and only then calls the
 * private constructor. DataCoursePlaceholderBinding uses bind on its course_content child to
 * obtain this binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataCourseItemContentPlaceholderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind ensures it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bootcampButton;

  @NonNull
  public final TextView courseInfo;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final LinearLayout educatorContainer;

  @NonNull
  public final ShapeableImageView educatorImage;

  @NonNull
  public final TextView educatorName;

  @NonNull
  public final ShapeableImageView subjectBackground;

  private DataCourseItemContentPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bootcampButton, @NonNull TextView courseInfo,
      @NonNull TextView courseTitle, @NonNull LinearLayout educatorContainer,
      @NonNull ShapeableImageView educatorImage, @NonNull TextView educatorName,
      @NonNull ShapeableImageView subjectBackground) {
    this.rootView = rootView;
    this.bootcampButton = bootcampButton;
    this.courseInfo = courseInfo;
    this.courseTitle = courseTitle;
    this.educatorContainer = educatorContainer;
    this.educatorImage = educatorImage;
    this.educatorName = educatorName;
    this.subjectBackground = subjectBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCourseItemContentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attachment give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCourseItemContentPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching. When attachToParent is true, the following addView
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.data_course_item_content_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCourseItemContentPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so the exit path after the block can report which view was
    // absent. If course_title is missing, id is R.id.course_title and the four later lookups do
    // not run.
    missingId: {
      id = R.id.bootcamp_button;
      AppCompatButton bootcampButton = ViewBindings.findChildViewById(rootView, id);
      if (bootcampButton == null) {
        break missingId;
      }

      id = R.id.course_info;
      TextView courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.educator_container;
      LinearLayout educatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (educatorContainer == null) {
        break missingId;
      }

      id = R.id.educator_image;
      ShapeableImageView educatorImage = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage == null) {
        break missingId;
      }

      id = R.id.educator_name;
      TextView educatorName = ViewBindings.findChildViewById(rootView, id);
      if (educatorName == null) {
        break missingId;
      }

      id = R.id.subject_background;
      ShapeableImageView subjectBackground = ViewBindings.findChildViewById(rootView, id);
      if (subjectBackground == null) {
        break missingId;
      }

      // Only reached after all seven lookups return non-null views, which is what lets every
      // public field be declared non-null; the root cast still throws ClassCastException for a
      // non-ConstraintLayout view.
      return new DataCourseItemContentPlaceholderBinding((ConstraintLayout) rootView, bootcampButton,
          courseInfo, courseTitle, educatorContainer, educatorImage, educatorName,
          subjectBackground);
    }
    // getResourceName turns the stored id back into a name like package:id/course_title for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
