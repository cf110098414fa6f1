/*
 * Binds the home ask-item card: a CardView root holding a prompt TextView, a button, a question
 * image inside its own CardView, a ripple ConstraintLayout, and a LinearLayout that holds a
 * WebView for question text. Both inflate overloads end in bind, which resolves all seven children
 * in a fixed order. bind either returns a fully populated binding or throws, naming the first id
 * it could not find. A constructed instance therefore has no null fields, and callers can read
 * them without checks.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataHomeAskItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView askQuestionText;

  @NonNull
  public final AppCompatButton questionButton;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final CardView questionImageContainer;

  @NonNull
  public final ConstraintLayout rippleLayer;

  @NonNull
  public final LinearLayout textbookQuestionContainer;

  @NonNull
  public final WebView textbookQuestionText;

  private DataHomeAskItemBinding(@NonNull CardView rootView, @NonNull TextView askQuestionText,
      @NonNull AppCompatButton questionButton, @NonNull ImageView questionImage,
      @NonNull CardView questionImageContainer, @NonNull ConstraintLayout rippleLayer,
      @NonNull LinearLayout textbookQuestionContainer, @NonNull WebView textbookQuestionText) {
    this.rootView = rootView;
    this.askQuestionText = askQuestionText;
    this.questionButton = questionButton;
    this.questionImage = questionImage;
    this.questionImageContainer = questionImageContainer;
    this.rippleLayer = rippleLayer;
    this.textbookQuestionContainer = textbookQuestionContainer;
    this.textbookQuestionText = textbookQuestionText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHomeAskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHomeAskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the card itself. Attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_home_ask_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHomeAskItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. For example, if question_image is
    // absent, the two earlier lookups succeed, id is left at R.id.question_image, and the
    // remaining four ids are never searched.
    missingId: {
      id = R.id.ask_question_text;
      TextView askQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionText == null) {
        break missingId;
      }

      id = R.id.question_button;
      AppCompatButton questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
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

      id = R.id.ripple_layer;
      ConstraintLayout rippleLayer = ViewBindings.findChildViewById(rootView, id);
      if (rippleLayer == null) {
        break missingId;
      }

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

      // The root must be a CardView for this cast; otherwise ClassCastException is thrown even
      // though every child was found.
      return new DataHomeAskItemBinding((CardView) rootView, askQuestionText, questionButton,
          questionImage, questionImageContainer, rippleLayer, textbookQuestionContainer,
          textbookQuestionText);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
