/*
 * Wraps the views of the delete-confirmation dialog layout in final fields, so callers reach the
 * cancel and delete buttons, the option checkbox, the message and the title without doing their
 * own lookups. Both inflate overloads end in bind. bind looks up each required child by id and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.velmerel.student.R;

/**
 * Binds the dialog_confirm_delete layout, whose root is itself the CoordinatorLayout also exposed
 * as touchOutside.
 */
public final class DialogConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final AppCompatButton buttonDelete;

  @NonNull
  public final MaterialCheckBox checkboxOption;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final CoordinatorLayout touchOutside;

  private DialogConfirmDeleteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView buttonCancel, @NonNull AppCompatButton buttonDelete,
      @NonNull MaterialCheckBox checkboxOption, @NonNull TextView message,
      @NonNull TextView title, @NonNull CoordinatorLayout touchOutside) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonDelete = buttonDelete;
    this.checkboxOption = checkboxOption;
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
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. Attaching is done
    // below by hand, and with attachToParent true a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id at the view
    // that was missing. The checks run in this order, so only the first absent view is reported.
    missingId: {
      id = R.id.button_cancel;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete;
      AppCompatButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.checkbox_option;
      MaterialCheckBox checkboxOption = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOption == null) {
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

      // The root doubles as touchOutside, so it needs no lookup. A root that is not a
      // CoordinatorLayout fails here with a ClassCastException, and only after all the lookups
      // have passed.
      CoordinatorLayout touchOutside = (CoordinatorLayout) rootView;

      return new DialogConfirmDeleteBinding((CoordinatorLayout) rootView, buttonCancel,
          buttonDelete, checkboxOption, message, title, touchOutside);
    }
    // getResourceName returns the full package:type/name form, so when the title is absent the
    // message ends in id/title rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
