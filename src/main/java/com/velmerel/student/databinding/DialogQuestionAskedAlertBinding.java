/*
 * Holds typed references to the views of the dialog_question_asked_alert layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, which looks up the icon and the message
 * by id and hands them, with the root, to the private constructor. If a view is missing, bind
 * throws a NullPointerException that names its resource id.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DialogQuestionAskedAlertBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView achievementIcon;

  public final TextView message;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same object.
   */
  public final CoordinatorLayout touchOutside;

  private DialogQuestionAskedAlertBinding(CoordinatorLayout rootView, ImageView achievementIcon,
      TextView message, CoordinatorLayout touchOutside) {
    this.rootView = rootView;
    this.achievementIcon = achievementIcon;
    this.message = message;
    this.touchOutside = touchOutside;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static DialogQuestionAskedAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogQuestionAskedAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false and then adds the view with addView, so parent must be
    // non-null whenever attachToParent is true; the one-argument overload passes null and false.
    View root = inflater.inflate(R.layout.dialog_question_asked_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogQuestionAskedAlertBinding bind(View rootView) {
    // Each lookup leaves the block on a missing view; the last tried id is reported below.
    int id;
    missingId: {
      id = R.id.achievement_icon;
      ImageView achievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (achievementIcon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      CoordinatorLayout touchOutside = (CoordinatorLayout) rootView;

      return new DialogQuestionAskedAlertBinding((CoordinatorLayout) rootView, achievementIcon,
          message, touchOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
