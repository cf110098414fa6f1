/*
 * Turns an inflated data_ask_row_v1 tree into one object with typed fields for its views,
 * including a nested binding for the book section. Inflation goes through inflate, which passes
 * the root to bind. Bind resolves every id in a fixed order, wraps the book_info subtree with
 * DataBookItemV1Binding, and treats the root itself as rippleLayer. Only after every lookup passes
 * does it call the private constructor. An absent view stops binding with a NullPointerException
 * carrying that view's resource name, so this bind never returns a binding with a missing view.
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

public final class DataAskRowV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView askQuestionText;

  @NonNull
  public final ImageView attachment;

  /**
   * Holds a binding object rather than a view, so the book views are reached through its own
   * fields, and its root is the view found under book_info.
   */
  @NonNull
  public final DataBookItemV1Binding bookInfo;

  @NonNull
  public final TextView buttonRejectedText;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final LinearLayout educatorContainer;

  @NonNull
  public final ShapeableImageView educatorImage;

  @NonNull
  public final TextView educatorName;

  @NonNull
  public final TextView eta;

  @NonNull
  public final CardView questionBookContainer;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final CardView questionImageContainer;

  @NonNull
  public final TextView questionStatus;

  /**
   * Refers to the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout rippleLayer;

  @NonNull
  public final LinearLayout textbookQuestionContainer;

  @NonNull
  public final WebView textbookQuestionText;

  @NonNull
  public final ConstraintLayout timeAndSubjectContainer;

  @NonNull
  public final TextView youAsked;

  /**
   * Private so that instances come only from bind, which has checked every view argument for null
   * before calling.
   */
  private DataAskRowV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView askQuestionText, @NonNull ImageView attachment,
      @NonNull DataBookItemV1Binding bookInfo, @NonNull TextView buttonRejectedText,
      @NonNull TextView createTime, @NonNull LinearLayout educatorContainer,
      @NonNull ShapeableImageView educatorImage, @NonNull TextView educatorName,
      @NonNull TextView eta, @NonNull CardView questionBookContainer,
      @NonNull ImageView questionImage, @NonNull CardView questionImageContainer,
      @NonNull TextView questionStatus, @NonNull ConstraintLayout rippleLayer,
      @NonNull LinearLayout textbookQuestionContainer, @NonNull WebView textbookQuestionText,
      @NonNull ConstraintLayout timeAndSubjectContainer, @NonNull TextView youAsked) {
    this.rootView = rootView;
    this.askQuestionText = askQuestionText;
    this.attachment = attachment;
    this.bookInfo = bookInfo;
    this.buttonRejectedText = buttonRejectedText;
    this.createTime = createTime;
    this.educatorContainer = educatorContainer;
    this.educatorImage = educatorImage;
    this.educatorName = educatorName;
    this.eta = eta;
    this.questionBookContainer = questionBookContainer;
    this.questionImage = questionImage;
    this.questionImageContainer = questionImageContainer;
    this.questionStatus = questionStatus;
    this.rippleLayer = rippleLayer;
    this.textbookQuestionContainer = textbookQuestionContainer;
    this.textbookQuestionText = textbookQuestionText;
    this.timeAndSubjectContainer = timeAndSubjectContainer;
    this.youAsked = youAsked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAskRowV1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAskRowV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the manual addView below does it instead
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_ask_row_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAskRowV1Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break from this labeled block leaves id set to
    // the first view that was not found.
    missingId: {
      id = R.id.ask_question_text;
      TextView askQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionText == null) {
        break missingId;
      }

      id = R.id.attachment;
      ImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.book_info;
      // Looked up as a plain View because it roots a separately bound layout; the null check comes
      // before the nested bind so that a missing book_info is reported here under its own id.
      View bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from this nested bind surfaces before
      // later ids such as button_rejected_text are checked.
      DataBookItemV1Binding binding_bookInfo = DataBookItemV1Binding.bind(bookInfo);

      id = R.id.button_rejected_text;
      TextView buttonRejectedText = ViewBindings.findChildViewById(rootView, id);
      if (buttonRejectedText == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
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

      id = R.id.eta;
      TextView eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = R.id.question_book_container;
      CardView questionBookContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionBookContainer == null) {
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

      id = R.id.question_status;
      TextView questionStatus = ViewBindings.findChildViewById(rootView, id);
      if (questionStatus == null) {
        break missingId;
      }

      // The root doubles as the ripple layer, so it needs no lookup; the cast fails with a
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rippleLayer = (ConstraintLayout) rootView;

      id = R.id.textbook_question_container;
      LinearLayout textbookQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (textbookQuestionContainer == null) {
        break missingId;
      }

      id = R.id.textbook_question_text;
      WebView textbookQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (textbookQuestionText == null) {
        break missingId;
      }

      id = R.id.time_and_subject_container;
      ConstraintLayout timeAndSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAndSubjectContainer == null) {
        break missingId;
      }

      id = R.id.you_asked;
      TextView youAsked = ViewBindings.findChildViewById(rootView, id);
      if (youAsked == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as rippleLayer.
      return new DataAskRowV1Binding((ConstraintLayout) rootView, askQuestionText, attachment,
          binding_bookInfo, buttonRejectedText, createTime, educatorContainer, educatorImage,
          educatorName, eta, questionBookContainer, questionImage, questionImageContainer,
          questionStatus, rippleLayer, textbookQuestionContainer, textbookQuestionText,
          timeAndSubjectContainer, youAsked);
    }
    // If only you_asked is absent, every earlier lookup passes, id ends at you_asked, and the
    // message is "Missing required view with ID: " followed by that id's package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
