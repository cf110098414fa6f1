/*
 * Wraps the data_cancel_reason_row layout, binding its reason text and checkmark image as non-null
 * fields. The inflate overloads create the view and pass it to bind, which looks up both children
 * and either returns a binding or throws naming the missing one.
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

public final class DataCancelReasonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelReason;

  @NonNull
  public final ImageView optionCheckmark;

  private DataCancelReasonRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelReason, @NonNull ImageView optionCheckmark) {
    this.rootView = rootView;
    this.cancelReason = cancelReason;
    this.optionCheckmark = optionCheckmark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCancelReasonRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCancelReasonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, so parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.data_cancel_reason_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCancelReasonRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If cancel_reason is found but option_checkmark is not, the
    // break leaves id at R.id.option_checkmark.
    missingId: {
      id = R.id.cancel_reason;
      TextView cancelReason = ViewBindings.findChildViewById(rootView, id);
      if (cancelReason == null) {
        break missingId;
      }

      id = R.id.option_checkmark;
      ImageView optionCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (optionCheckmark == null) {
        break missingId;
      }

      return new DataCancelReasonRowBinding((ConstraintLayout) rootView, cancelReason,
          optionCheckmark);
    }
    // The resource name, such as package:id/option_checkmark, is what the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
