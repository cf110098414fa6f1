/*
 * Holds typed references to the views of the data_no_answer_stub layout: a CardView root holding a
 * container, a title, a message text and a checkmark image. Both inflate overloads end in bind,
 * which can also be called on a view inflated elsewhere; bind resolves each child by ID and throws
 * if any is absent, so every field is set once an instance exists.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataNoAnswerStubBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout answerDataContainer;

  @NonNull
  public final TextView answerTitle;

  @NonNull
  public final TextView noQuestionsMessage;

  @NonNull
  public final ImageView verifiedCheckmark;

  private DataNoAnswerStubBinding(@NonNull CardView rootView,
      @NonNull LinearLayout answerDataContainer, @NonNull TextView answerTitle,
      @NonNull TextView noQuestionsMessage, @NonNull ImageView verifiedCheckmark) {
    this.rootView = rootView;
    this.answerDataContainer = answerDataContainer;
    this.answerTitle = answerTitle;
    this.noQuestionsMessage = noQuestionsMessage;
    this.verifiedCheckmark = verifiedCheckmark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataNoAnswerStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNoAnswerStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it, and attaching is
    // done separately below; attachToParent true with a null parent reaches parent.addView and
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.data_no_answer_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNoAnswerStubBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so leaving this block leaves id at the first
    // view not found; if the title is absent, the container check passes and the error names
    // answer_title even when later views are missing too.
    missingId: {
      id = R.id.answer_data_container;
      LinearLayout answerDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerDataContainer == null) {
        break missingId;
      }

      id = R.id.answer_title;
      TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.no_questions_message;
      TextView noQuestionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionsMessage == null) {
        break missingId;
      }

      id = R.id.verified_checkmark;
      ImageView verifiedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (verifiedCheckmark == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CardView ends in a
      // ClassCastException rather than the missing-ID error.
      return new DataNoAnswerStubBinding((CardView) rootView, answerDataContainer, answerTitle,
          noQuestionsMessage, verifiedCheckmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
