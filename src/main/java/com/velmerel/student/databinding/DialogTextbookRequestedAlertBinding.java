/*
 * Binds the dialog_textbook_requested_alert layout to five required child views and to its
 * CoordinatorLayout root. Both inflate overloads inflate the layout and delegate to bind; if any
 * of the five IDs is missing, bind throws naming that ID. The touchOutside field is not looked up:
 * it is the root itself, so it and getRoot return the same view.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DialogTextbookRequestedAlertBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView achievementIcon;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final AppCompatButton buttonGotIt;

  @NonNull
  public final TextView message;

  /**
   * Holds the same object as rootView, so anything applied through this field changes the view
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout touchOutside;

  private DialogTextbookRequestedAlertBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView achievementIcon, @NonNull TextView alertTitle,
      @NonNull ImageButton buttonClose, @NonNull AppCompatButton buttonGotIt,
      @NonNull TextView message, @NonNull CoordinatorLayout touchOutside) {
    this.rootView = rootView;
    this.achievementIcon = achievementIcon;
    this.alertTitle = alertTitle;
    this.buttonClose = buttonClose;
    this.buttonGotIt = buttonGotIt;
    this.message = message;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextbookRequestedAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextbookRequestedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching, if asked for, happens on the
    // next lines with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.dialog_textbook_requested_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextbookRequestedAlertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of ID name, and id keeps the last ID tried, so a failed
    // lookup leaves it naming that view.
    missingId: {
      id = R.id.achievement_icon;
      ImageView achievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementIcon == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_got_it;
      AppCompatButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // No lookup or null check is needed, since the root is always present; the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout touchOutside = (CoordinatorLayout) rootView;

      return new DialogTextbookRequestedAlertBinding((CoordinatorLayout) rootView, achievementIcon,
          alertTitle, buttonClose, buttonGotIt, message, touchOutside);
    }
    // Reached only through a break; the resource name of the failing ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
