/*
 * Binds the views of the bottom_sheet_dialog_about_ace layout to typed final fields. Either
 * inflate overload builds the layout and passes its root to bind. bind can also be called alone on
 * a view that is already inflated. It looks up five child views by ID in a fixed order and throws
 * on the first one that is absent. The root must be a LinearLayout, and that one object serves as
 * both getRoot() and bottomSheetLayout.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class BottomSheetDialogAboutAceBinding implements ViewBinding {
  /**
   * Same object as bottomSheetLayout, because bind casts the one inflated root into both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aceGleeful;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ConstraintLayout bottomSheetHeader;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleText;

  private BottomSheetDialogAboutAceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aceGleeful, @NonNull TextView bodyText,
      @NonNull ConstraintLayout bottomSheetHeader, @NonNull LinearLayout bottomSheetLayout,
      @NonNull ImageView closeButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.aceGleeful = aceGleeful;
    this.bodyText = bodyText;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetLayout = bottomSheetLayout;
    this.closeButton = closeButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAboutAceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAboutAceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Passing parent only lets it build layout params for the
    // root. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_about_ace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAboutAceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ace_gleeful;
      ImageView aceGleeful = ViewBindings.findChildViewById(rootView, id);
      if (aceGleeful == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_header;
      ConstraintLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only the
      // root's descendants. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetDialogAboutAceBinding((LinearLayout) rootView, aceGleeful, bodyText,
          bottomSheetHeader, bottomSheetLayout, closeButton, titleText);
    }
    // Reached only through a break, so id still holds the ID that failed. For example, if
    // ace_gleeful is found but body_text is not, the message names body_text and the later views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
