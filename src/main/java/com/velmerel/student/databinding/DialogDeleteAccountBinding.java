/*
 * Gives typed access to the delete-account dialog's views: a button container, cancel and delete
 * buttons, and message and title text. Inflation always goes through bind. bind resolves each
 * child by id under the inflated root and throws a NullPointerException naming the first id it
 * cannot resolve.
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

/**
 * Binds the dialog_delete_account layout, whose root is itself the CoordinatorLayout also exposed
 * as touchOutside.
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final CoordinatorLayout touchOutside;

  private DialogDeleteAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout buttonContainer,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton deleteButton,
      @NonNull TextView message, @NonNull TextView title,
      @NonNull CoordinatorLayout touchOutside) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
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
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflated root gets layout params that suit it. The root is
    // attached by addView below only when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to the exception code below, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.button_container;
      // Checks run in the order button_container, cancel_button, delete_button, message, title; if
      // both buttons were absent, only cancel_button would be reported.
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      // touchOutside and rootView end up as the same object; the cast throws a ClassCastException
      // if the layout root is not a CoordinatorLayout.
      CoordinatorLayout touchOutside = (CoordinatorLayout) rootView;

      return new DialogDeleteAccountBinding((CoordinatorLayout) rootView, buttonContainer, cancelButton,
          deleteButton, message, title, touchOutside);
    }
    // Turns the numeric id back into its resource name, so the exception message names the view
    // instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
