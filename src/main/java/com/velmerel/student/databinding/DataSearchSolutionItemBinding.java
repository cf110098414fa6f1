/*
 * Binds a search solution item with a question shown in a WebView, a question image held in a
 * CardView, a title, a subtitle, an attachment icon and a video preview image. inflate produces
 * the layout and defers to bind, which performs eight ordered ID lookups. The first miss aborts
 * with a NullPointerException naming that ID; success yields one binding with final fields around
 * the ConstraintLayout root. Unlike the placeholder binding, questionText here is a WebView, which
 * has no setText, so content is loaded through WebView calls.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataSearchSolutionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachment;

  @NonNull
  public final LinearLayout questionDataContainer;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final CardView questionImageContainer;

  /**
   * Declared as WebView, so the layout's question_text element must be a WebView or a subclass of
   * it.
   */
  @NonNull
  public final WebView questionText;

  @NonNull
  public final TextView solutionSubtitle;

  @NonNull
  public final TextView solutionTitle;

  @NonNull
  public final ShapeableImageView solutionVideoPreview;

  /**
   * Takes the root plus eight children in the same order bind finds them.
   */
  private DataSearchSolutionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachment, @NonNull LinearLayout questionDataContainer,
      @NonNull ImageView questionImage, @NonNull CardView questionImageContainer,
      @NonNull WebView questionText, @NonNull TextView solutionSubtitle,
      @NonNull TextView solutionTitle, @NonNull ShapeableImageView solutionVideoPreview) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.questionDataContainer = questionDataContainer;
    this.questionImage = questionImage;
    this.questionImageContainer = questionImageContainer;
    this.questionText = questionText;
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
  public static DataSearchSolutionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSearchSolutionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build the root's layout parameters from
    // the container. addView then attaches only when the flag is true, and it requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.data_search_solution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSearchSolutionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A missing view stops the search at that point, so later views are never looked up. For
    // example, if question_image is absent, question_image_container and the rest are skipped and
    // the message names question_image.
    missingId: {
      id = R.id.attachment;
      ImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.question_data_container;
      LinearLayout questionDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionDataContainer == null) {
        break missingId;
      }

      id = R.id.question_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      // The layout element must be an androidx CardView for this typed assignment to succeed.
      id = R.id.question_image_container;
      CardView questionImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionImageContainer == null) {
        break missingId;
      }

      id = R.id.question_text;
      WebView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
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

      // Constructed only after all eight lookups returned non-null views.
      return new DataSearchSolutionItemBinding((ConstraintLayout) rootView, attachment,
          questionDataContainer, questionImage, questionImageContainer, questionText,
          solutionSubtitle, solutionTitle, solutionVideoPreview);
    }
    // getResourceName yields the package-qualified name in package:type/entry form, which points
    // directly at the failing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
