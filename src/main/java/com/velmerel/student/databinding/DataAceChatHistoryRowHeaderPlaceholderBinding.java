/*
 * Wraps the data_ace_chat_history_row_header_placeholder layout in a holder that keeps its
 * ConstraintLayout root and the conversation_title TextView found under it. Both inflate overloads
 * build the view and pass it to bind. bind does the lookup once and constructs the holder, and
 * code that already has the view calls bind directly. The constructor is private, so every
 * instance has passed that lookup and conversationTitle is never null.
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

public final class DataAceChatHistoryRowHeaderPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conversationTitle;

  private DataAceChatHistoryRowHeaderPlaceholderBinding(@NonNull ConstraintLayout rootView,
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
  public static DataAceChatHistoryRowHeaderPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the inflater generates no layout params for the root, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAceChatHistoryRowHeaderPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflation never attaches the view. It is added below only
    // when attachToParent is true, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.data_ace_chat_history_row_header_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAceChatHistoryRowHeaderPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conversation_title;
      TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (conversationTitle == null) {
        break missingId;
      }

      return new DataAceChatHistoryRowHeaderPlaceholderBinding((ConstraintLayout) rootView,
          conversationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
