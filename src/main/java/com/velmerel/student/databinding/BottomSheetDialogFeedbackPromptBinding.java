/*
 * Binds the views of the bottom_sheet_dialog_feedback_prompt layout to typed final fields. Calling
 * inflate builds the layout and passes the root to bind, or bind can take a view that is already
 * inflated. bind checks fourteen child IDs in a fixed order and throws on the first one missing,
 * naming it. The root must be a LinearLayout and doubles as bottomSheetLayout.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class BottomSheetDialogFeedbackPromptBinding implements ViewBinding {
  /**
   * The same object as bottomSheetLayout, since bind casts the inflated root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout bottomSheetHeader;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ImageButton buttonEnjoyable;

  @NonNull
  public final ImageButton buttonFrustrating;

  @NonNull
  public final TextView buttonNotNow;

  @NonNull
  public final AppCompatButton buttonSend;

  @NonNull
  public final AppCompatButton buttonSure;

  @NonNull
  public final ImageView closeButton;

  /**
   * Held as an EditText, so feedback_text must resolve to an EditText or subclass for the cast on
   * lookup to succeed.
   */
  @NonNull
  public final EditText feedbackText;

  /**
   * Typed as plain View, so any view class with the ID interaction_nub satisfies the lookup.
   */
  @NonNull
  public final View interactionNub;

  @NonNull
  public final LinearLayout moodContainer;

  @NonNull
  public final LinearLayout negativeContainer;

  @NonNull
  public final LinearLayout positiveContainer;

  @NonNull
  public final TextView titleText;

  private BottomSheetDialogFeedbackPromptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyText, @NonNull ConstraintLayout bottomSheetHeader,
      @NonNull LinearLayout bottomSheetLayout, @NonNull ImageButton buttonEnjoyable,
      @NonNull ImageButton buttonFrustrating, @NonNull TextView buttonNotNow,
      @NonNull AppCompatButton buttonSend, @NonNull AppCompatButton buttonSure,
      @NonNull ImageView closeButton, @NonNull EditText feedbackText, @NonNull View interactionNub,
      @NonNull LinearLayout moodContainer, @NonNull LinearLayout negativeContainer,
      @NonNull LinearLayout positiveContainer, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonEnjoyable = buttonEnjoyable;
    this.buttonFrustrating = buttonFrustrating;
    this.buttonNotNow = buttonNotNow;
    this.buttonSend = buttonSend;
    this.buttonSure = buttonSure;
    this.closeButton = closeButton;
    this.feedbackText = feedbackText;
    this.interactionNub = interactionNub;
    this.moodContainer = moodContainer;
    this.negativeContainer = negativeContainer;
    this.positiveContainer = positiveContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogFeedbackPromptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogFeedbackPromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only supplies layout params. The root is
    // attached by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_feedback_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogFeedbackPromptBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // Fourteen lookups run in this order. The first null breaks out with id holding that ID, and
    // the views after it are never checked.
    missingId: {
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header;
      ConstraintLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the root. A root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.button_enjoyable;
      ImageButton buttonEnjoyable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnjoyable == null) {
        break missingId;
      }

      id = R.id.button_frustrating;
      ImageButton buttonFrustrating = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrustrating == null) {
        break missingId;
      }

      id = R.id.button_not_now;
      // buttonNotNow is held as a TextView while buttonSend and buttonSure are AppCompatButton.
      // Each lookup casts to its declared type, so the view classes in the layout must fit these
      // fields.
      TextView buttonNotNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotNow == null) {
        break missingId;
      }

      id = R.id.button_send;
      AppCompatButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.button_sure;
      AppCompatButton buttonSure = ViewBindings.findChildViewById(rootView, id);
      if (buttonSure == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.interaction_nub;
      // Needs only a non-null view of any class, since the field is a plain View.
      View interactionNub = ViewBindings.findChildViewById(rootView, id);
      if (interactionNub == null) {
        break missingId;
      }

      id = R.id.mood_container;
      LinearLayout moodContainer = ViewBindings.findChildViewById(rootView, id);
      if (moodContainer == null) {
        break missingId;
      }

      id = R.id.negative_container;
      LinearLayout negativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (negativeContainer == null) {
        break missingId;
      }

      id = R.id.positive_container;
      LinearLayout positiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (positiveContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast root fills both rootView and bottomSheetLayout, so getRoot() and
      // bottomSheetLayout return the same view.
      return new BottomSheetDialogFeedbackPromptBinding((LinearLayout) rootView, bodyText,
          bottomSheetHeader, bottomSheetLayout, buttonEnjoyable, buttonFrustrating, buttonNotNow,
          buttonSend, buttonSure, closeButton, feedbackText, interactionNub, moodContainer,
          negativeContainer, positiveContainer, titleText);
    }
    // Reached only through a break. For example, if body_text is found but bottom_sheet_header is
    // absent, the message names bottom_sheet_header and the twelve later IDs are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
