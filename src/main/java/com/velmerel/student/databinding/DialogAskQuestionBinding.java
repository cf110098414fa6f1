/*
 * Binds the dialog_ask_question layout, a CoordinatorLayout screen with a toolbar holding close,
 * title and post controls, an author row with picture and name, an editable question text, an
 * image view, attach and subject buttons and a progress overlay. inflate builds the tree and hands
 * it to bind, which resolves fourteen children by ID in a fixed order. The private constructor
 * receives them only after every lookup has succeeded, so no field of a returned binding is null;
 * a missing view instead ends in an exception naming its resource.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DialogAskQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton buttonAttachImage;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final AppCompatButton buttonPickSubject;

  @NonNull
  public final TextView buttonPost;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout dialogToolbar;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final ConstraintLayout questionAuthorContainer;

  @NonNull
  public final ConstraintLayout questionDetailsContainer;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final EditText questionText;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView userName;

  /**
   * Parameters follow the field order and bind passes them positionally, so reordering them means
   * changing that call as well; two views of the same type next to each other could be swapped
   * silently.
   */
  private DialogAskQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton buttonAttachImage, @NonNull ImageButton buttonClose,
      @NonNull AppCompatButton buttonPickSubject, @NonNull TextView buttonPost,
      @NonNull TextView dialogTitle, @NonNull ConstraintLayout dialogToolbar,
      @NonNull ProgressBar progressIndicator, @NonNull ConstraintLayout progressOverlay,
      @NonNull ConstraintLayout questionAuthorContainer,
      @NonNull ConstraintLayout questionDetailsContainer, @NonNull ImageView questionImage,
      @NonNull EditText questionText, @NonNull ShapeableImageView userImage,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.buttonAttachImage = buttonAttachImage;
    this.buttonClose = buttonClose;
    this.buttonPickSubject = buttonPickSubject;
    this.buttonPost = buttonPost;
    this.dialogTitle = dialogTitle;
    this.dialogToolbar = dialogToolbar;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.questionAuthorContainer = questionAuthorContainer;
    this.questionDetailsContainer = questionDetailsContainer;
    this.questionImage = questionImage;
    this.questionText = questionText;
    this.userImage = userImage;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout parameters from a container and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attachment is decided by attachToParent
    // below.
    View root = inflater.inflate(R.layout.dialog_ask_question, parent, false);
    // A true flag needs a non-null parent, otherwise this call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskQuestionBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value can still be read after a break.
    int id;
    // Every step assigns id before its lookup and breaks on null, so id always holds the first
    // missing ID in this order; if progress_overlay and user_name are both absent, only
    // progress_overlay is reported.
    missingId: {
      id = R.id.button_attach_image;
      AppCompatButton buttonAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAttachImage == null) {
        break missingId;
      }

      // IDs such as button_close, dialog_toolbar and question_image also appear in
      // dialog_ask_image_viewer, but lookups search only under this rootView, so they match only
      // this layout's views.
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_pick_subject;
      AppCompatButton buttonPickSubject = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickSubject == null) {
        break missingId;
      }

      id = R.id.button_post;
      // The post control is looked up as a TextView, so the layout must declare a TextView or
      // subclass under this ID for the assignment to hold.
      TextView buttonPost = ViewBindings.findChildViewById(rootView, id);
      if (buttonPost == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_toolbar;
      ConstraintLayout dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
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

      id = R.id.question_author_container;
      ConstraintLayout questionAuthorContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionAuthorContainer == null) {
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

      id = R.id.question_text;
      EditText questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.user_image;
      ShapeableImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a CoordinatorLayout throws
      // ClassCastException here even when every child was found.
      return new DialogAskQuestionBinding((CoordinatorLayout) rootView, buttonAttachImage,
          buttonClose, buttonPickSubject, buttonPost, dialogTitle, dialogToolbar, progressIndicator,
          progressOverlay, questionAuthorContainer, questionDetailsContainer, questionImage,
          questionText, userImage, userName);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/user_name and names the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
