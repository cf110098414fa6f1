/*
 * Gives typed access to a popup layout whose FrameLayout root holds three TextViews: delete,
 * rename and share actions for a chat history entry. The inflate overloads read
 * popup_menu_ace_chat_history and hand the root to bind. bind looks up each of the three ids in
 * turn, then builds the object. Unlike the other bindings here, getRoot returns a FrameLayout.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class PopupMenuAceChatHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteChat;

  @NonNull
  public final TextView renameChat;

  @NonNull
  public final TextView shareChat;

  private PopupMenuAceChatHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deleteChat, @NonNull TextView renameChat, @NonNull TextView shareChat) {
    this.rootView = rootView;
    this.deleteChat = deleteChat;
    this.renameChat = renameChat;
    this.shareChat = shareChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuAceChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuAceChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand rather than by the inflater. A true attachToParent requires a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.popup_menu_ace_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuAceChatHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Views are searched in the order delete, rename, share, and the first one not found stops the
    // block. For example, if rename_chat and share_chat were both absent, only rename_chat would
    // be named.
    missingId: {
      id = R.id.delete_chat;
      TextView deleteChat = ViewBindings.findChildViewById(rootView, id);
      if (deleteChat == null) {
        break missingId;
      }

      id = R.id.rename_chat;
      TextView renameChat = ViewBindings.findChildViewById(rootView, id);
      if (renameChat == null) {
        break missingId;
      }

      id = R.id.share_chat;
      TextView shareChat = ViewBindings.findChildViewById(rootView, id);
      if (shareChat == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a FrameLayout, or it throws
      // ClassCastException.
      return new PopupMenuAceChatHistoryBinding((FrameLayout) rootView, deleteChat, renameChat,
          shareChat);
    }
    // The message carries a name such as com.velmerel.student:id/share_chat rather than the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
