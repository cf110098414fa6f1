/*
 * Wraps the data_ask_question_placeholder_v1 layout so callers get typed references to its views
 * instead of repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. Bind resolves each required child by id, reuses the root itself for
 * questionDataPlaceholder, and only then calls the private constructor. A missing child stops
 * binding with an exception naming its id, and getRoot returns the same root that bind received.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

public final class DataAskQuestionPlaceholderV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ShimmerFrameLayout questionContainer;

  @NonNull
  public final ConstraintLayout questionDataPlaceholder;

  @NonNull
  public final TextView stubAnswerImage;

  @NonNull
  public final LinearLayout stubVideo;

  /**
   * Only bind calls this constructor, so every instance holds views that were all found in one
   * tree.
   */
  private DataAskQuestionPlaceholderV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ShimmerFrameLayout questionContainer,
      @NonNull ConstraintLayout questionDataPlaceholder, @NonNull TextView stubAnswerImage,
      @NonNull LinearLayout stubVideo) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.questionContainer = questionContainer;
    this.questionDataPlaceholder = questionDataPlaceholder;
    this.stubAnswerImage = stubAnswerImage;
    this.stubVideo = stubVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAskQuestionPlaceholderV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAskQuestionPlaceholderV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true the view is added
    // below instead, and parent must then be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.data_ask_question_placeholder_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAskQuestionPlaceholderV1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this labeled block leaves id
    // holding the first missing view in the order checked.
    missingId: {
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

      id = R.id.question_container;
      ShimmerFrameLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      // The root layout itself serves as the placeholder, so it needs no lookup or null check; the
      // cast fails if the root is not a ConstraintLayout.
      ConstraintLayout questionDataPlaceholder = (ConstraintLayout) rootView;

      id = R.id.stub_answer_image;
      TextView stubAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (stubAnswerImage == null) {
        break missingId;
      }

      id = R.id.stub_video;
      LinearLayout stubVideo = ViewBindings.findChildViewById(rootView, id);
      if (stubVideo == null) {
        break missingId;
      }

      return new DataAskQuestionPlaceholderV1Binding((ConstraintLayout) rootView, guidelineLeft,
          guidelineRight, questionContainer, questionDataPlaceholder, stubAnswerImage, stubVideo);
    }
    // For example, if guideline_left and guideline_right exist but question_container does not, id
    // still holds question_container and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
