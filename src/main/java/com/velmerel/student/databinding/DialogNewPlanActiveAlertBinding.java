/*
 * Gives typed access to the close button, message and title of the new-plan alert layout. Both
 * inflate overloads hand the inflated root to bind. bind resolves the three children by id and
 * throws a NullPointerException naming the first one missing.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Binds the dialog_new_plan_active_alert layout, whose root is itself the CoordinatorLayout also
 * exposed as touchOutside.
 */
public final class DialogNewPlanActiveAlertBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final CoordinatorLayout touchOutside;

  private DialogNewPlanActiveAlertBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton buttonClose,
      @NonNull TextView message, @NonNull TextView title,
      @NonNull CoordinatorLayout touchOutside) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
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
  public static DialogNewPlanActiveAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPlanActiveAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so it takes layout params from parent when one is
    // given. addView below attaches it only on request and throws a NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_new_plan_active_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPlanActiveAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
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

      // No lookup is needed here, because findChildViewById only searches below rootView and this
      // reference is the root itself, cast to its layout type.
      CoordinatorLayout touchOutside = (CoordinatorLayout) rootView;

      return new DialogNewPlanActiveAlertBinding((CoordinatorLayout) rootView, buttonClose, message, title,
          touchOutside);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
