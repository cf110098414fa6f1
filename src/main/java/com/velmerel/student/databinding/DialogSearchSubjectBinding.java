/*
 * Looks up the required views of the subject search dialog and keeps them as final fields, failing
 * at once if any is missing. inflate builds the view tree and hands it to bind. bind checks each
 * id in turn and creates the binding only when every view is present.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Binding for dialog_search_subject: the close button and the list of search subjects.
 */
public final class DialogSearchSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final RecyclerView subjectRecyclerview;

  private DialogSearchSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull RecyclerView subjectRecyclerview) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.subjectRecyclerview = subjectRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout params, while attaching is done
    // separately below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_search_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a miss the code after the block reports the id
      // that failed.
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

      // The cast assumes the root view is a ConstraintLayout. Any other root throws
      // ClassCastException.
      return new DialogSearchSubjectBinding((ConstraintLayout) rootView, buttonClose,
          subjectRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the view is not the root of a dialog_search_subject layout or the layout no
    // longer has one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
