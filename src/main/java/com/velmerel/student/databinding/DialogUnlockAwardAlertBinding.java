/*
 * Keeps typed references to the dialog_unlock_award_alert layout: a button, a message, a title and
 * the root, which is exposed twice, as getRoot and as touchOutside. inflate and bind follow the
 * same steps as DialogUnlockActionsBinding.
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

import com.velmerel.student.R;

public final class DialogUnlockAwardAlertBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Same object as rootView: bind assigns the root here instead of looking it up, so a listener
   * set on it receives taps on the root that no child handles.
   */
  @NonNull
  public final CoordinatorLayout touchOutside;

  private DialogUnlockAwardAlertBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton button, @NonNull TextView message, @NonNull TextView title,
      @NonNull CoordinatorLayout touchOutside) {
    this.rootView = rootView;
    this.button = button;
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
  public static DialogUnlockAwardAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockAwardAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_award_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockAwardAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only these three views are looked up, in the order button, message, title, and the first
      // one missing is the one reported.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      // Taken from the root by a cast, not a lookup, so there is no null check; a root that is not
      // a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout touchOutside = (CoordinatorLayout) rootView;

      return new DialogUnlockAwardAlertBinding((CoordinatorLayout) rootView, button, message, title,
          touchOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
