/*
 * Looks up the done button and the sections list of the section picker dialog and keeps them as
 * final fields. Both inflate overloads go through bind. bind creates the binding only after it has
 * found every required id in the view tree, and otherwise throws, naming the id it was missing.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Binding for dialog_section_select: the done button and the list of sections to pick from.
 */
public final class DialogSectionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final RecyclerView sectionsRecyclerview;

  private DialogSectionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonDone, @NonNull RecyclerView sectionsRecyclerview) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.sectionsRecyclerview = sectionsRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSectionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSectionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and the root is added below only on request. A
    // null parent with attachToParent set to true fails in addView.
    View root = inflater.inflate(R.layout.dialog_section_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSectionSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before each lookup so that the exception below can name the one that came
      // back null.
      id = R.id.button_done;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.sections_recyclerview;
      RecyclerView sectionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (sectionsRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogSectionSelectBinding((ConstraintLayout) rootView, buttonDone,
          sectionsRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the missing id into its resource name for the message, so the failure
    // points at the exact view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
