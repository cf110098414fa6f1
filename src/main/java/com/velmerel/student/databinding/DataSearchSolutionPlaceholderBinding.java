/*
 * Binds the search solution placeholder. It reuses the question_text, solution_title,
 * solution_subtitle and solution_video_preview IDs of the full solution item, but declares
 * question_text as a TextView and adds solution_information_container. Creation follows one path:
 * inflate builds the view tree, bind looks up the five required children in order, and the private
 * constructor stores them with the root. Any absent child makes bind throw with that child's
 * resource name instead of returning a partial binding.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataSearchSolutionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView here, while the solution item binds the same ID as a WebView; each layout must use
   * the class its binding expects.
   */
  @NonNull
  public final TextView questionText;

  @NonNull
  public final LinearLayout solutionInformationContainer;

  @NonNull
  public final TextView solutionSubtitle;

  @NonNull
  public final TextView solutionTitle;

  @NonNull
  public final ShapeableImageView solutionVideoPreview;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private DataSearchSolutionPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionText, @NonNull LinearLayout solutionInformationContainer,
      @NonNull TextView solutionSubtitle, @NonNull TextView solutionTitle,
      @NonNull ShapeableImageView solutionVideoPreview) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.solutionInformationContainer = solutionInformationContainer;
    this.solutionSubtitle = solutionSubtitle;
    this.solutionTitle = solutionTitle;
    this.solutionVideoPreview = solutionVideoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSearchSolutionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSearchSolutionPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When the inflater attaches, it returns
    // the parent rather than the new view, so attaching through addView keeps bind working on the
    // inflated root itself.
    View root = inflater.inflate(R.layout.data_search_solution_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSearchSolutionPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labelled block replaces a flag variable: leaving it by break is the only way to reach
    // the throw below.
    missingId: {
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.solution_information_container;
      LinearLayout solutionInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (solutionInformationContainer == null) {
        break missingId;
      }

      id = R.id.solution_subtitle;
      TextView solutionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (solutionSubtitle == null) {
        break missingId;
      }

      id = R.id.solution_title;
      TextView solutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (solutionTitle == null) {
        break missingId;
      }

      id = R.id.solution_video_preview;
      ShapeableImageView solutionVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (solutionVideoPreview == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the placeholder layout.
      return new DataSearchSolutionPlaceholderBinding((ConstraintLayout) rootView, questionText,
          solutionInformationContainer, solutionSubtitle, solutionTitle, solutionVideoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
