/*
 * Binds the subject picker dialog by looking up its close button and subject list inside the
 * inflated root. bind fails with an exception naming the missing view rather than returning a
 * partial binding. These signatures carry no nullability annotations, but the same rules hold: the
 * views must exist, and parent must be non-null when attaching.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Binding for dialog_subject_select: the close button and the list of subjects to pick from.
 */
public final class DialogSubjectSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton buttonClose;

  public final RecyclerView subjectRecyclerview;

  private DialogSubjectSelectBinding(ConstraintLayout rootView, ImageButton buttonClose,
      RecyclerView subjectRecyclerview) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.subjectRecyclerview = subjectRecyclerview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogSubjectSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSubjectSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here only sets the root's layout params. The attach step is the explicit
    // addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_subject_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSubjectSelectBinding bind(View rootView) {
    // Each lookup leaves the block on a missing view; the last tried id is reported below.
    int id;
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.subject_recyclerview;
      RecyclerView subjectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subjectRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new DialogSubjectSelectBinding((ConstraintLayout) rootView, buttonClose,
          subjectRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing id surfaces here as a NullPointerException carrying the id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
