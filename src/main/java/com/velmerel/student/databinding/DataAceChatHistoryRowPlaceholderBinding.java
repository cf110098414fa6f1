/*
 * Holds the inflated data_ace_chat_history_row_placeholder layout, keeping its ConstraintLayout
 * root and the conversation_title TextView beneath it. Inflation and binding run in one order:
 * inflate builds the view tree, then bind finds the child and constructs the holder, so both
 * fields are set once and stay fixed.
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

public final class DataAceChatHistoryRowPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conversationTitle;

  private DataAceChatHistoryRowPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conversationTitle) {
    this.rootView = rootView;
    this.conversationTitle = conversationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAceChatHistoryRowPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAceChatHistoryRowPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_ace_chat_history_row_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAceChatHistoryRowPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. When a lookup fails and breaks out of this labelled
    // block, id still names the missing view for the message.
    missingId: {
      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      return new DataAceChatHistoryRowPlaceholderBinding((ConstraintLayout) rootView,
          conversationTitle);
    }
    // getResourceName turns the int id into a readable name of the form
    // package:id/conversation_title. It throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
