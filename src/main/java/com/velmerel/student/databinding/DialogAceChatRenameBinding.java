/*
 * Binds the dialog_ace_chat_rename layout to nine typed children: a TextInputEditText and a
 * TextInputLayout, a back ImageButton, save and header TextViews, a ProgressBar with an overlay,
 * and a toolbar ConstraintLayout with its title. inflate builds the tree and passes the root to
 * bind, which resolves every child by id in a fixed order and only then constructs the instance.
 * Any absent id raises a NullPointerException naming that id, so a binding object always has all
 * nine references set.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmerel.student.R;

public final class DialogAceChatRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The input and its container are looked up separately by their own ids; bind does not check how
   * they are nested.
   */
  @NonNull
  public final TextInputEditText aceChatTitleInput;

  @NonNull
  public final TextInputLayout aceChatTitleInputContainer;

  @NonNull
  public final ImageButton backButton;

  /**
   * buttonSave is typed as TextView, so any TextView subclass satisfies the lookup for
   * button_save.
   */
  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView displayNameHeader;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * progressOverlay here is a ConstraintLayout, so this layout's progress_overlay element must be
   * one; the id alone does not fix the type in other layouts.
   */
  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private DialogAceChatRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText aceChatTitleInput,
      @NonNull TextInputLayout aceChatTitleInputContainer, @NonNull ImageButton backButton,
      @NonNull TextView buttonSave, @NonNull TextView displayNameHeader,
      @NonNull ProgressBar progressIndicator, @NonNull ConstraintLayout progressOverlay,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.aceChatTitleInput = aceChatTitleInput;
    this.aceChatTitleInputContainer = aceChatTitleInputContainer;
    this.backButton = backButton;
    this.buttonSave = buttonSave;
    this.displayNameHeader = displayNameHeader;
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
  public static DialogAceChatRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAceChatRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own top view; attaching only
    // through addView means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ace_chat_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAceChatRenameBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the nine lookups, so after a break it holds the resource of
    // the first missing view, e.g. back_button when both input views resolve but the button does
    // not.
    missingId: {
      id = R.id.ace_chat_title_input;
      TextInputEditText aceChatTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (aceChatTitleInput == null) {
        break missingId;
      }

      id = R.id.ace_chat_title_input_container;
      TextInputLayout aceChatTitleInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceChatTitleInputContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.display_name_header;
      TextView displayNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (displayNameHeader == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      ConstraintLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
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

      return new DialogAceChatRenameBinding((ConstraintLayout) rootView, aceChatTitleInput,
          aceChatTitleInputContainer, backButton, buttonSave, displayNameHeader, progressIndicator,
          progressOverlay, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message;
    // callers that handle a missing view must catch NullPointerException, the type thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
