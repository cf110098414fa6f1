/*
 * Binds a subject row whose outer ConstraintLayout serves both as the root and as rowBody, with
 * one title TextView looked up by ID. bind casts the root, finds the title, and either returns the
 * binding or throws naming the absent ID.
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

public final class DataSearchSubjectRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rowBody;

  @NonNull
  public final TextView title;

  private DataSearchSubjectRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rowBody, @NonNull TextView title) {
    this.rootView = rootView;
    this.rowBody = rowBody;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSearchSubjectRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSearchSubjectRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_search_subject_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSearchSubjectRowBinding bind(@NonNull View rootView) {
    // rowBody is the root itself, cast rather than searched for, because
    // ViewBindings.findChildViewById searches only the root's children. As a result, rowBody and
    // getRoot() return the same object.
    ConstraintLayout rowBody = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only title can be missing here. A root that is not a ConstraintLayout has already failed
      // at the rowBody cast with a ClassCastException.
      return new DataSearchSubjectRowBinding((ConstraintLayout) rootView, rowBody, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
