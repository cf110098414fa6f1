/*
 * Binds the dialog_ask_image_viewer layout: a CoordinatorLayout root with a close button, a
 * toolbar and a PanScaleImageView for the question picture. The inflate overloads build the view
 * tree and pass it to bind, which is also the entry point for a view inflated elsewhere. bind
 * looks up the three children in a fixed order and either returns a binding with all of them set
 * or throws, naming the first one it could not find.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;
import com.velmerel.student.ui.PanScaleImageView;

public final class DialogAskImageViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RelativeLayout dialogToolbar;

  @NonNull
  public final PanScaleImageView questionImage;

  private DialogAskImageViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView buttonClose, @NonNull RelativeLayout dialogToolbar,
      @NonNull PanScaleImageView questionImage) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.dialogToolbar = dialogToolbar;
    this.questionImage = questionImage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the binding's own flag decides whether addView
    // runs, while the parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.dialog_ask_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: with both toolbar and image absent, id is still
    // dialog_toolbar when the block is left, so only that name is reported.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dialog_toolbar;
      RelativeLayout dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.question_image;
      PanScaleImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout fails here with a ClassCastException.
      return new DialogAskImageViewerBinding((CoordinatorLayout) rootView, buttonClose,
          dialogToolbar, questionImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
