/*
 * Holds direct references to the views of the dialog_unsaved_changes layout, so callers need no
 * lookups of their own. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent when asked, and then pass the root to bind. bind finds five children by id and builds
 * the binding, or throws a NullPointerException naming the first id it could not find. The root
 * must be a CoordinatorLayout, and that one object is stored in both rootView and touchOutside.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DialogUnsavedChangesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TextView buttonDiscard;

  @NonNull
  public final AppCompatButton buttonSaveAccount;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * This view is not found by id. It is the root view cast, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout touchOutside;

  private DialogUnsavedChangesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull TextView buttonDiscard,
      @NonNull AppCompatButton buttonSaveAccount, @NonNull TextView message,
      @NonNull TextView title, @NonNull CoordinatorLayout touchOutside) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonDiscard = buttonDiscard;
    this.buttonSaveAccount = buttonSaveAccount;
    this.message = message;
    this.title = title;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsavedChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent and the caller must add
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsavedChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, even when attaching. The parent is still passed so it
    // can build layout params for the root. Passing true would make inflate return the parent
    // instead of the layout root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.dialog_unsaved_changes, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // asking to attach requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsavedChangesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.button_container;
      // findChildViewById searches below the root, never the root itself. A root that is not a
      // ViewGroup makes every lookup null, so the first id is reported. A view that has the right
      // id but the wrong type throws ClassCastException at this assignment instead.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_discard;
      TextView buttonDiscard = ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscard == null) {
        break missingId;
      }

      id = R.id.button_save_account;
      AppCompatButton buttonSaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveAccount == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root that is not a CoordinatorLayout, so bind
      // only accepts roots of that type.
      CoordinatorLayout touchOutside = (CoordinatorLayout) rootView;

      return new DialogUnsavedChangesBinding((CoordinatorLayout) rootView, buttonContainer,
          buttonDiscard, buttonSaveAccount, message, title, touchOutside);
    }
    // id still holds the lookup that failed. getResourceName turns it into package:type/entry
    // form, so a missing title yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
