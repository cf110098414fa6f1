/*
 * Gives typed access to a small popup layout whose ConstraintLayout root holds two TextViews, one
 * for feedback and one for a new chat. The inflate overloads build popup_menu_ace_chat and pass
 * the root to bind. bind finds both children by id or throws naming the first one it could not
 * find.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class PopupMenuAceChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonFeedback;

  @NonNull
  public final TextView buttonNewChat;

  private PopupMenuAceChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonFeedback, @NonNull TextView buttonNewChat) {
    this.rootView = rootView;
    this.buttonFeedback = buttonFeedback;
    this.buttonNewChat = buttonNewChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuAceChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuAceChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true, parent must be
    // non-null so it can be added below.
    View root = inflater.inflate(R.layout.popup_menu_ace_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuAceChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // button_feedback is checked before button_new_chat. If both are missing, only button_feedback
    // appears in the error.
    missingId: {
      id = R.id.button_feedback;
      TextView buttonFeedback = ViewBindings.findChildViewById(rootView, id);
      if (buttonFeedback == null) {
        break missingId;
      }

      id = R.id.button_new_chat;
      TextView buttonNewChat = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewChat == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-ConstraintLayout root throws
      // ClassCastException.
      return new PopupMenuAceChatBinding((ConstraintLayout) rootView, buttonFeedback,
          buttonNewChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
