/*
 * Gives typed access to the school row's name and location text views. Callers either inflate the
 * row layout, which then runs bind, or call bind on an existing root. Both paths end in the same
 * ID checks and the same private constructor.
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

public final class DataSchoolRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView schoolLocation;

  @NonNull
  public final TextView schoolName;

  private DataSchoolRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView schoolLocation, @NonNull TextView schoolName) {
    this.rootView = rootView;
    this.schoolLocation = schoolLocation;
    this.schoolName = schoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSchoolRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSchoolRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_school_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSchoolRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks run location first, then name. The labelled block lets every failure share the one
    // throw below instead of repeating it for each view.
    missingId: {
      id = R.id.school_location;
      TextView schoolLocation = ViewBindings.findChildViewById(rootView, id);
      if (schoolLocation == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded; the root cast needs a ConstraintLayout at
      // the top of the layout.
      return new DataSchoolRowBinding((ConstraintLayout) rootView, schoolLocation, schoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
