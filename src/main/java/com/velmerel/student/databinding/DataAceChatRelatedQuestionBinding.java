/*
 * Wraps the data_ace_chat_related_question layout, whose ConstraintLayout root carries one
 * AppCompatButton, related_question_button. inflate creates the view, optionally adds it to a
 * parent, and passes it to bind. bind resolves the button and builds the holder, or throws naming
 * the missing id, so a holder always has its button.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataAceChatRelatedQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers reach the button directly without another findViewById, and the
   * reference cannot be swapped after bind.
   */
  @NonNull
  public final AppCompatButton relatedQuestionButton;

  private DataAceChatRelatedQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton relatedQuestionButton) {
    this.rootView = rootView;
    this.relatedQuestionButton = relatedQuestionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAceChatRelatedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAceChatRelatedQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_ace_chat_related_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAceChatRelatedQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.related_question_button;
      AppCompatButton relatedQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (relatedQuestionButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A view of another type
      // passed to bind fails here with ClassCastException, after the button lookup has already
      // succeeded.
      return new DataAceChatRelatedQuestionBinding((ConstraintLayout) rootView,
          relatedQuestionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
