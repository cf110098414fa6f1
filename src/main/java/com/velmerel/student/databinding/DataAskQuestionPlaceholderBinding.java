/*
 * Binds the data_ask_question_placeholder layout, whose root is a ShimmerFrameLayout, to typed
 * fields for its image, text, guideline and container views. The inflate overloads inflate the
 * layout and then call bind, which looks up each required view in a fixed order and stops at the
 * first one missing. The root is stored twice, as rootView and as questionDataPlaceholder, and is
 * not looked up. Only a complete set of views yields a binding; otherwise a NullPointerException
 * names the missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataAskQuestionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView ellipse;

  /**
   * Guideline views are ConstraintLayout helpers that position their siblings; they are bound and
   * required like any other view.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Points to the same ShimmerFrameLayout as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ShimmerFrameLayout questionDataPlaceholder;

  @NonNull
  public final TextView stubAnswerHeader;

  @NonNull
  public final TextView stubCreateTime;

  @NonNull
  public final ShapeableImageView stubEducatorImage;

  @NonNull
  public final TextView stubEducatorName;

  @NonNull
  public final TextView stubSubject;

  @NonNull
  public final ShapeableImageView stubUserImage;

  @NonNull
  public final TextView stubUserName;

  @NonNull
  public final ConstraintLayout timeAndSubjectContainer;

  private DataAskQuestionPlaceholderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView ellipse, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ShimmerFrameLayout questionDataPlaceholder,
      @NonNull TextView stubAnswerHeader, @NonNull TextView stubCreateTime,
      @NonNull ShapeableImageView stubEducatorImage, @NonNull TextView stubEducatorName,
      @NonNull TextView stubSubject, @NonNull ShapeableImageView stubUserImage,
      @NonNull TextView stubUserName, @NonNull ConstraintLayout timeAndSubjectContainer) {
    this.rootView = rootView;
    this.ellipse = ellipse;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.questionDataPlaceholder = questionDataPlaceholder;
    this.stubAnswerHeader = stubAnswerHeader;
    this.stubCreateTime = stubCreateTime;
    this.stubEducatorImage = stubEducatorImage;
    this.stubEducatorName = stubEducatorName;
    this.stubSubject = stubSubject;
    this.stubUserImage = stubUserImage;
    this.stubUserName = stubUserName;
    this.timeAndSubjectContainer = timeAndSubjectContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAskQuestionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not applied as layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAskQuestionPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.data_ask_question_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAskQuestionPlaceholderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives the break and names the
    // failed lookup.
    int id;
    // Each lookup first records its id, so a break exits with id equal to the first missing view;
    // for example, if ellipse is found but guideline_left is not, the message names guideline_left
    // and the later views are never searched.
    missingId: {
      id = R.id.ellipse;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at the assignment.
      ImageView ellipse = ViewBindings.findChildViewById(rootView, id);
      if (ellipse == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.stub_answer_header;
      TextView stubAnswerHeader = ViewBindings.findChildViewById(rootView, id);
      if (stubAnswerHeader == null) {
        break missingId;
      }

      id = R.id.stub_create_time;
      TextView stubCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (stubCreateTime == null) {
        break missingId;
      }

      id = R.id.stub_educator_image;
      ShapeableImageView stubEducatorImage = ViewBindings.findChildViewById(rootView, id);
      if (stubEducatorImage == null) {
        break missingId;
      }

      id = R.id.stub_educator_name;
      TextView stubEducatorName = ViewBindings.findChildViewById(rootView, id);
      if (stubEducatorName == null) {
        break missingId;
      }

      id = R.id.stub_subject;
      TextView stubSubject = ViewBindings.findChildViewById(rootView, id);
      if (stubSubject == null) {
        break missingId;
      }

      id = R.id.stub_user_image;
      ShapeableImageView stubUserImage = ViewBindings.findChildViewById(rootView, id);
      if (stubUserImage == null) {
        break missingId;
      }

      id = R.id.stub_user_name;
      TextView stubUserName = ViewBindings.findChildViewById(rootView, id);
      if (stubUserName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return means all eleven looked-up views were
      // found.
      id = R.id.time_and_subject_container;
      ConstraintLayout timeAndSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAndSubjectContainer == null) {
        break missingId;
      }

      // The root view itself is the question data placeholder.
      return new DataAskQuestionPlaceholderBinding((ShimmerFrameLayout) rootView, ellipse,
          guidelineLeft, guidelineRight, (ShimmerFrameLayout) rootView, stubAnswerHeader,
          stubCreateTime, stubEducatorImage, stubEducatorName, stubSubject, stubUserImage,
          stubUserName, timeAndSubjectContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
