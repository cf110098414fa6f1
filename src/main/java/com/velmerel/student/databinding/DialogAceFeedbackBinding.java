/*
 * Wraps the views of the ace feedback dialog layout so callers reach them through typed final
 * fields instead of repeated lookups. The inflate overloads build the view tree and pass it to
 * bind. bind resolves each child by id in a fixed order, casts the root to CoordinatorLayout, and
 * throws NullPointerException naming the first id it cannot find. Once built, the binding holds
 * only these references and keeps no other state.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * non-null, so a binding never changes after creation.
 */
public final class DialogAceFeedbackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ace;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ImageButton buttonNegative;

  @NonNull
  public final ImageButton buttonPositive;

  @NonNull
  public final AppCompatButton buttonSend;

  @NonNull
  public final EditText feedbackText;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout thumbContainer;

  @NonNull
  public final TextView title;

  /**
   * Holds the same object as rootView, taken from the root cast in bind, so a listener set here
   * acts on the whole dialog root.
   */
  @NonNull
  public final CoordinatorLayout touchOutside;

  private DialogAceFeedbackBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ace,
      @NonNull ImageButton buttonClose, @NonNull ImageButton buttonNegative,
      @NonNull ImageButton buttonPositive, @NonNull AppCompatButton buttonSend,
      @NonNull EditText feedbackText, @NonNull TextView message,
      @NonNull LinearLayout thumbContainer, @NonNull TextView title,
      @NonNull CoordinatorLayout touchOutside) {
    this.rootView = rootView;
    this.ace = ace;
    this.buttonClose = buttonClose;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.buttonSend = buttonSend;
    this.feedbackText = feedbackText;
    this.message = message;
    this.thumbContainer = thumbContainer;
    this.title = title;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DialogAceFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAceFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the inflater is told not to attach, so
    // attaching happens once, through addView below. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ace_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAceFeedbackBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that failed. If ace and title were both absent, the message would name
    // ace, because it is checked first.
    int id;
    missingId: {
      id = R.id.ace;
      ImageView ace = ViewBindings.findChildViewById(rootView, id);
      if (ace == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_negative;
      ImageButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      ImageButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.button_send;
      AppCompatButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      EditText feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.thumb_container;
      LinearLayout thumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself serves as touchOutside. If the root is not a CoordinatorLayout, these
      // casts throw ClassCastException rather than the missing-view error.
      CoordinatorLayout touchOutside = (CoordinatorLayout) rootView;

      return new DialogAceFeedbackBinding((CoordinatorLayout) rootView, ace, buttonClose,
          buttonNegative, buttonPositive, buttonSend, feedbackText, message, thumbContainer, title,
          touchOutside);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
