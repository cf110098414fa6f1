/*
 * Binds the dialog_ace_chat_history layout to eight typed child views: a RecyclerView, a
 * ShimmerFrameLayout, a close ImageButton, two FrameLayout overlays, a ProgressBar, a toolbar
 * ConstraintLayout and its title TextView. inflate builds the tree and hands the root to bind.
 * bind looks up every child by id in declaration order and only then builds the instance, so all
 * fields are set together. A layout missing any of the ids, or using a different view class for
 * one, fails during binding rather than later when a field is used.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

public final class DialogAceChatHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The element with id chat_history_recyclerview must be a RecyclerView or subclass, or the typed
   * assignment in bind fails.
   */
  @NonNull
  public final RecyclerView chatHistoryRecyclerview;

  @NonNull
  public final ShimmerFrameLayout chatHistoryShimmerContainer;

  @NonNull
  public final ImageButton closeButton;

  /**
   * dialogOverlay and progressOverlay are both FrameLayouts; the layout must declare them as
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout dialogOverlay;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private DialogAceChatHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatHistoryRecyclerview,
      @NonNull ShimmerFrameLayout chatHistoryShimmerContainer, @NonNull ImageButton closeButton,
      @NonNull FrameLayout dialogOverlay, @NonNull ProgressBar progressIndicator,
      @NonNull FrameLayout progressOverlay, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.chatHistoryRecyclerview = chatHistoryRecyclerview;
    this.chatHistoryShimmerContainer = chatHistoryShimmerContainer;
    this.closeButton = closeButton;
    this.dialogOverlay = dialogOverlay;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAceChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAceChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives the inflated root itself;
    // attaching is left to addView, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ace_chat_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAceChatHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups share one exit; for a layout lacking both progress_indicator and
    // toolbar_title, the error names progress_indicator because it is checked first.
    missingId: {
      id = R.id.chat_history_recyclerview;
      RecyclerView chatHistoryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.chat_history_shimmer_container;
      ShimmerFrameLayout chatHistoryShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryShimmerContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_overlay;
      FrameLayout dialogOverlay = ViewBindings.findChildViewById(rootView, id);
      if (dialogOverlay == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Arguments are passed in the same order as the fields; the root cast requires a
      // ConstraintLayout root element.
      return new DialogAceChatHistoryBinding((ConstraintLayout) rootView, chatHistoryRecyclerview,
          chatHistoryShimmerContainer, closeButton, dialogOverlay, progressIndicator,
          progressOverlay, toolbarContainer, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
