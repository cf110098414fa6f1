/*
 * Binds the report-option row layout and exposes its select image and title text as typed fields.
 * inflate creates the row and delegates to bind. bind looks up both children by ID and fails fast
 * if either is absent, so a returned binding never holds null views.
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

public final class DataReportOptionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reportOptionSelect;

  @NonNull
  public final TextView reportOptionTitle;

  private DataReportOptionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reportOptionSelect, @NonNull TextView reportOptionTitle) {
    this.rootView = rootView;
    this.reportOptionSelect = reportOptionSelect;
    this.reportOptionTitle = reportOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataReportOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataReportOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is decided here rather than by the inflater; when attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.data_report_option_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataReportOptionRowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // report_option_select is looked up first, so when both views are missing only its ID
      // appears in the exception.
      id = R.id.report_option_select;
      ImageView reportOptionSelect = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionSelect == null) {
        break missingId;
      }

      id = R.id.report_option_title;
      TextView reportOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionTitle == null) {
        break missingId;
      }

      return new DataReportOptionRowBinding((ConstraintLayout) rootView, reportOptionSelect,
          reportOptionTitle);
    }
    // The exception type is NullPointerException even though the cause is a layout mismatch.
    // Callers that catch it see the full resource name, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
