/*
 * Wraps the data_course_item_content layout: a bootcamp button, course title and info text, an
 * educator container with image and name, and a subject background and image. The inflate
 * overloads create the tree first, then bind resolves all eight children in a fixed order and
 * builds the instance through the private constructor. DataCourseItemBinding calls bind on its
 * course_content child, so this class also serves as a nested binding whose root is that child
 * view.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DataCourseItemContentBinding implements ViewBinding {
  /**
   * The same object getRoot returns; when used as a nested binding it is the course_content view
   * of the outer layout.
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

  @NonNull
  public final ImageView subjectImage;

  private DataCourseItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bootcampButton, @NonNull TextView courseInfo,
      @NonNull TextView courseTitle, @NonNull LinearLayout educatorContainer,
      @NonNull ShapeableImageView educatorImage, @NonNull TextView educatorName,
      @NonNull ShapeableImageView subjectBackground, @NonNull ImageView subjectImage) {
    this.rootView = rootView;
    this.bootcampButton = bootcampButton;
    this.courseInfo = courseInfo;
    this.courseTitle = courseTitle;
    this.educatorContainer = educatorContainer;
    this.educatorImage = educatorImage;
    this.educatorName = educatorName;
    this.subjectBackground = subjectBackground;
    this.subjectImage = subjectImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCourseItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCourseItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; attaching later via addView keeps bind operating
    // on the inflated root.
    View root = inflater.inflate(R.layout.data_course_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCourseItemContentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is button, info, title, educator container, image, name, subject
    // background, subject image. id is reassigned before each lookup, so on a break it names the
    // first missing view. For example, it holds R.id.educator_image when the container exists but
    // the image does not, and the remaining three lookups are skipped.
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

      id = R.id.subject_image;
      ImageView subjectImage = ViewBindings.findChildViewById(rootView, id);
      if (subjectImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DataCourseItemContentBinding((ConstraintLayout) rootView, bootcampButton,
          courseInfo, courseTitle, educatorContainer, educatorImage, educatorName,
          subjectBackground, subjectImage);
    }
    // The message is the fixed prefix plus a resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
