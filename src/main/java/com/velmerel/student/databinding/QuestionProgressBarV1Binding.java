/*
 * Binds the question_progress_bar_v1 layout to typed, non-null references to its twenty-three
 * named child views plus its ConstraintLayout root. Callers either inflate the layout through one
 * of the two inflate overloads, both of which end in bind, or pass an already inflated view
 * straight to bind. bind resolves every id in a fixed order and then builds the binding in a
 * single constructor call, or throws, so a binding that is returned never holds a missing view.
 * All fields are final and set once, so the binding keeps no state beyond these view references.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class QuestionProgressBarV1Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bestMatchButtonContainer;

  @NonNull
  public final TextView bestMatchHeader;

  @NonNull
  public final ConstraintLayout bestMatchLayout;

  @NonNull
  public final ImageView bestMatchLightbulb;

  @NonNull
  public final TextView bestMatchQuestion;

  @NonNull
  public final AppCompatButton buttonAskAnother;

  @NonNull
  public final AppCompatButton buttonFindTextbooks;

  @NonNull
  public final AppCompatButton buttonIGotIt;

  @NonNull
  public final AppCompatButton buttonRequestSolution;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final LinearLayout educatorContainer;

  @NonNull
  public final TextView eta;

  @NonNull
  public final ConstraintLayout etaContainer;

  @NonNull
  public final ConstraintLayout iGotItButtonContainer;

  @NonNull
  public final TextView iGotItHeader;

  @NonNull
  public final ConstraintLayout iGotItLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView progressCheckmark;

  @NonNull
  public final ShapeableImageView progressEducatorImage;

  @NonNull
  public final TextView progressEducatorName;

  @NonNull
  public final TextView questionStatus;

  @NonNull
  public final ConstraintLayout regularLayout;

  @NonNull
  public final TextView videoAnswer;

  /**
   * Private so that bind is the only caller, and bind calls it only after every argument has been
   * found non-null.
   */
  private QuestionProgressBarV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bestMatchButtonContainer, @NonNull TextView bestMatchHeader,
      @NonNull ConstraintLayout bestMatchLayout, @NonNull ImageView bestMatchLightbulb,
      @NonNull TextView bestMatchQuestion, @NonNull AppCompatButton buttonAskAnother,
      @NonNull AppCompatButton buttonFindTextbooks, @NonNull AppCompatButton buttonIGotIt,
      @NonNull AppCompatButton buttonRequestSolution, @NonNull TextView deliveryTime,
      @NonNull LinearLayout educatorContainer, @NonNull TextView eta,
      @NonNull ConstraintLayout etaContainer, @NonNull ConstraintLayout iGotItButtonContainer,
      @NonNull TextView iGotItHeader, @NonNull ConstraintLayout iGotItLayout,
      @NonNull ProgressBar progressBar, @NonNull ImageView progressCheckmark,
      @NonNull ShapeableImageView progressEducatorImage, @NonNull TextView progressEducatorName,
      @NonNull TextView questionStatus, @NonNull ConstraintLayout regularLayout,
      @NonNull TextView videoAnswer) {
    this.rootView = rootView;
    this.bestMatchButtonContainer = bestMatchButtonContainer;
    this.bestMatchHeader = bestMatchHeader;
    this.bestMatchLayout = bestMatchLayout;
    this.bestMatchLightbulb = bestMatchLightbulb;
    this.bestMatchQuestion = bestMatchQuestion;
    this.buttonAskAnother = buttonAskAnother;
    this.buttonFindTextbooks = buttonFindTextbooks;
    this.buttonIGotIt = buttonIGotIt;
    this.buttonRequestSolution = buttonRequestSolution;
    this.deliveryTime = deliveryTime;
    this.educatorContainer = educatorContainer;
    this.eta = eta;
    this.etaContainer = etaContainer;
    this.iGotItButtonContainer = iGotItButtonContainer;
    this.iGotItHeader = iGotItHeader;
    this.iGotItLayout = iGotItLayout;
    this.progressBar = progressBar;
    this.progressCheckmark = progressCheckmark;
    this.progressEducatorImage = progressEducatorImage;
    this.progressEducatorName = progressEducatorName;
    this.questionStatus = questionStatus;
    this.regularLayout = regularLayout;
    this.videoAnswer = videoAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionProgressBarV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are not applied; use the three-argument form when a
    // container exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionProgressBarV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true, because attaching
    // here would make it return parent instead of the layout root, and bind needs the root itself.
    // Passing parent still lets the inflater create layout params that suit it.
    View root = inflater.inflate(R.layout.question_progress_bar_v1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionProgressBarV1Binding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break id names exactly the view that was
    // not found.
    int id;
    // The labeled block gives one shared exit for every missing view; the code after the block
    // runs only through a break, since the end of the block is a return.
    missingId: {
      id = R.id.best_match_button_container;
      // The order of the lookups decides which id is reported when several are missing: if both
      // best_match_header and video_answer are absent, the message names best_match_header,
      // because it is checked first.
      ConstraintLayout bestMatchButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchButtonContainer == null) {
        break missingId;
      }

      id = R.id.best_match_header;
      TextView bestMatchHeader = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchHeader == null) {
        break missingId;
      }

      id = R.id.best_match_layout;
      ConstraintLayout bestMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchLayout == null) {
        break missingId;
      }

      id = R.id.best_match_lightbulb;
      ImageView bestMatchLightbulb = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchLightbulb == null) {
        break missingId;
      }

      id = R.id.best_match_question;
      TextView bestMatchQuestion = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchQuestion == null) {
        break missingId;
      }

      id = R.id.button_ask_another;
      AppCompatButton buttonAskAnother = ViewBindings.findChildViewById(rootView, id);
      if (buttonAskAnother == null) {
        break missingId;
      }

      id = R.id.button_find_textbooks;
      AppCompatButton buttonFindTextbooks = ViewBindings.findChildViewById(rootView, id);
      if (buttonFindTextbooks == null) {
        break missingId;
      }

      id = R.id.button_i_got_it;
      AppCompatButton buttonIGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonIGotIt == null) {
        break missingId;
      }

      id = R.id.button_request_solution;
      AppCompatButton buttonRequestSolution = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestSolution == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.educator_container;
      LinearLayout educatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (educatorContainer == null) {
        break missingId;
      }

      id = R.id.eta;
      TextView eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = R.id.eta_container;
      ConstraintLayout etaContainer = ViewBindings.findChildViewById(rootView, id);
      if (etaContainer == null) {
        break missingId;
      }

      id = R.id.i_got_it_button_container;
      ConstraintLayout iGotItButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (iGotItButtonContainer == null) {
        break missingId;
      }

      id = R.id.i_got_it_header;
      TextView iGotItHeader = ViewBindings.findChildViewById(rootView, id);
      if (iGotItHeader == null) {
        break missingId;
      }

      id = R.id.i_got_it_layout;
      ConstraintLayout iGotItLayout = ViewBindings.findChildViewById(rootView, id);
      if (iGotItLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_checkmark;
      ImageView progressCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (progressCheckmark == null) {
        break missingId;
      }

      id = R.id.progress_educator_image;
      ShapeableImageView progressEducatorImage = ViewBindings.findChildViewById(rootView, id);
      if (progressEducatorImage == null) {
        break missingId;
      }

      id = R.id.progress_educator_name;
      TextView progressEducatorName = ViewBindings.findChildViewById(rootView, id);
      if (progressEducatorName == null) {
        break missingId;
      }

      id = R.id.question_status;
      TextView questionStatus = ViewBindings.findChildViewById(rootView, id);
      if (questionStatus == null) {
        break missingId;
      }

      id = R.id.regular_layout;
      ConstraintLayout regularLayout = ViewBindings.findChildViewById(rootView, id);
      if (regularLayout == null) {
        break missingId;
      }

      id = R.id.video_answer;
      TextView videoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (videoAnswer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new QuestionProgressBarV1Binding((ConstraintLayout) rootView, bestMatchButtonContainer,
          bestMatchHeader, bestMatchLayout, bestMatchLightbulb, bestMatchQuestion, buttonAskAnother,
          buttonFindTextbooks, buttonIGotIt, buttonRequestSolution, deliveryTime, educatorContainer,
          eta, etaContainer, iGotItButtonContainer, iGotItHeader, iGotItLayout, progressBar,
          progressCheckmark, progressEducatorImage, progressEducatorName, questionStatus,
          regularLayout, videoAnswer);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // com.velmerel.student:id/eta, so the message shows a readable name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers need no try block; it is thrown only when the view tree
    // lacks one of the ids this binding expects.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
