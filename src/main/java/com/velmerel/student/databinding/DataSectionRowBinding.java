/*
 * Wraps the data_section_row layout so callers reach its checkmark image and title text through
 * typed fields instead of repeated lookups. Both inflate overloads lead into bind, which resolves
 * every child once and either returns a fully populated binding or throws, so a caller never holds
 * a binding with a null view.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataSectionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sectionCheckmark;

  @NonNull
  public final TextView sectionTitle;

  private DataSectionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sectionCheckmark, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionCheckmark = sectionCheckmark;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params that suit it, while
    // attaching is left to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.data_section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSectionRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw, so a
    // layout missing both views reports section_checkmark.
    missingId: {
      id = R.id.section_checkmark;
      ImageView sectionCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (sectionCheckmark == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new DataSectionRowBinding((ConstraintLayout) rootView, sectionCheckmark,
          sectionTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing title produces a message
    // ending in id/section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
