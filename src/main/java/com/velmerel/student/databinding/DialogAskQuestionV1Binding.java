/*
 * Gives typed access to the views of the question-posting dialog layout, including one nested row
 * that is wrapped in its own DataSubjectRowBinding. inflate creates the tree and calls bind. bind
 * looks up twenty-four children by id in declaration order, binds the nested row as soon as it is
 * found, and builds the binding only when every lookup succeeds. The first id that resolves to
 * nothing stops the search and is reported by resource name in a NullPointerException. The
 * resulting object holds final references and no mutable state.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * The private constructor means instances come only from bind. Every view reference is final and
 * non-null, and each keeps pointing at the view found when the binding was built.
 */
public final class DialogAskQuestionV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonCamera;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonGallery;

  /**
   * Unlike the other fields, this holds a binding rather than a view. The row found under
   * button_pick_subject is wrapped so its own children can be reached through it.
   */
  @NonNull
  public final DataSubjectRowBinding buttonPickSubject;

  @NonNull
  public final LinearLayout buttonPlusOptionsContainer;

  @NonNull
  public final ImageButton buttonPost;

  @NonNull
  public final ImageButton buttonTips;

  @NonNull
  public final ConstraintLayout dialogToolbar;

  @NonNull
  public final ConstraintLayout floatingOverlay;

  @NonNull
  public final ConstraintLayout floatingOverlayContents;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final ConstraintLayout questionDetailsContainer;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final CardView questionImageContainer;

  @NonNull
  public final ConstraintLayout questionImageContents;

  @NonNull
  public final ImageView questionImageDetach;

  @NonNull
  public final AppCompatEditText questionText;

  @NonNull
  public final LinearLayout questionTextContainer;

  @NonNull
  public final TextView questionTextTitle;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView selectSubjectTitle;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses under shadow_top
   * without a narrower cast.
   */
  @NonNull
  public final View shadowTop;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Argument order must match the call in bind. Several parameters share a type (ImageButton,
   * ConstraintLayout, TextView), so a swapped pair would still compile but wire the wrong view to
   * a field.
   */
  private DialogAskQuestionV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonCamera, @NonNull ImageButton buttonClose,
      @NonNull ImageButton buttonGallery, @NonNull DataSubjectRowBinding buttonPickSubject,
      @NonNull LinearLayout buttonPlusOptionsContainer, @NonNull ImageButton buttonPost,
      @NonNull ImageButton buttonTips, @NonNull ConstraintLayout dialogToolbar,
      @NonNull ConstraintLayout floatingOverlay,
      @NonNull ConstraintLayout floatingOverlayContents, @NonNull ProgressBar progressIndicator,
      @NonNull ConstraintLayout progressOverlay,
      @NonNull ConstraintLayout questionDetailsContainer, @NonNull ImageView questionImage,
      @NonNull CardView questionImageContainer,
      @NonNull ConstraintLayout questionImageContents, @NonNull ImageView questionImageDetach,
      @NonNull AppCompatEditText questionText, @NonNull LinearLayout questionTextContainer,
      @NonNull TextView questionTextTitle, @NonNull ScrollView scrollContainer,
      @NonNull TextView selectSubjectTitle, @NonNull View shadowTop,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonCamera = buttonCamera;
    this.buttonClose = buttonClose;
    this.buttonGallery = buttonGallery;
    this.buttonPickSubject = buttonPickSubject;
    this.buttonPlusOptionsContainer = buttonPlusOptionsContainer;
    this.buttonPost = buttonPost;
    this.buttonTips = buttonTips;
    this.dialogToolbar = dialogToolbar;
    this.floatingOverlay = floatingOverlay;
    this.floatingOverlayContents = floatingOverlayContents;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.questionDetailsContainer = questionDetailsContainer;
    this.questionImage = questionImage;
    this.questionImageContainer = questionImageContainer;
    this.questionImageContents = questionImageContents;
    this.questionImageDetach = questionImageDetach;
    this.questionText = questionText;
    this.questionTextContainer = questionTextContainer;
    this.questionTextTitle = questionTextTitle;
    this.scrollContainer = scrollContainer;
    this.selectSubjectTitle = selectSubjectTitle;
    this.shadowTop = shadowTop;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without container layout params and stays
   * detached.
   */
  @NonNull
  public static DialogAskQuestionV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskQuestionV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve layout params from it, while false keeps it from
    // attaching, so the addView below attaches at most once. attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ask_question_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskQuestionV1Binding bind(@NonNull View rootView) {
    // id lives outside the labeled block and is reassigned before every lookup. When a lookup
    // returns null and breaks out, id still names the absent view. If button_camera and
    // toolbar_title were both absent, the error would name button_camera, the first one checked.
    int id;
    missingId: {
      id = R.id.button_camera;
      ImageButton buttonCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonCamera == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_gallery;
      ImageButton buttonGallery = ViewBindings.findChildViewById(rootView, id);
      if (buttonGallery == null) {
        break missingId;
      }

      id = R.id.button_pick_subject;
      // Found as a plain View because only its binding is kept. The null check runs before
      // DataSubjectRowBinding.bind, so an absent row is reported here under button_pick_subject.
      View buttonPickSubject = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickSubject == null) {
        break missingId;
      }
      // The nested row is bound right away, before the remaining lookups, so any exception from
      // this bind surfaces ahead of the later missing-view checks.
      DataSubjectRowBinding binding_buttonPickSubject = DataSubjectRowBinding.bind(buttonPickSubject);

      id = R.id.button_plus_options_container;
      LinearLayout buttonPlusOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlusOptionsContainer == null) {
        break missingId;
      }

      id = R.id.button_post;
      ImageButton buttonPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonPost == null) {
        break missingId;
      }

      id = R.id.button_tips;
      ImageButton buttonTips = ViewBindings.findChildViewById(rootView, id);
      if (buttonTips == null) {
        break missingId;
      }

      id = R.id.dialog_toolbar;
      ConstraintLayout dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.floating_overlay;
      ConstraintLayout floatingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (floatingOverlay == null) {
        break missingId;
      }

      id = R.id.floating_overlay_contents;
      ConstraintLayout floatingOverlayContents = ViewBindings.findChildViewById(rootView, id);
      if (floatingOverlayContents == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      ConstraintLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.question_details_container;
      ConstraintLayout questionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.question_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.question_image_container;
      CardView questionImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionImageContainer == null) {
        break missingId;
      }

      id = R.id.question_image_contents;
      ConstraintLayout questionImageContents = ViewBindings.findChildViewById(rootView, id);
      if (questionImageContents == null) {
        break missingId;
      }

      id = R.id.question_image_detach;
      ImageView questionImageDetach = ViewBindings.findChildViewById(rootView, id);
      if (questionImageDetach == null) {
        break missingId;
      }

      id = R.id.question_text;
      AppCompatEditText questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_text_container;
      LinearLayout questionTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionTextContainer == null) {
        break missingId;
      }

      id = R.id.question_text_title;
      TextView questionTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTextTitle == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.select_subject_title;
      TextView selectSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectTitle == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new DialogAskQuestionV1Binding((ConstraintLayout) rootView, buttonCamera, buttonClose,
          buttonGallery, binding_buttonPickSubject, buttonPlusOptionsContainer, buttonPost,
          buttonTips, dialogToolbar, floatingOverlay, floatingOverlayContents, progressIndicator,
          progressOverlay, questionDetailsContainer, questionImage, questionImageContainer,
          questionImageContents, questionImageDetach, questionText, questionTextContainer,
          questionTextTitle, scrollContainer, selectSubjectTitle, shadowTop, toolbarTitle);
    }
    // Only a break reaches here. getResourceName converts the failing numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
