/*
 * Creates a typed holder for R.layout.dialog_profile_image_crop_viewer, either by inflating that
 * layout or from a view already inflated from it. inflate always delegates to bind. bind resolves
 * three children by id and fails with a NullPointerException naming the first one absent.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.velmerel.student.R;

/**
 * Binds the dialog_profile_image_crop_viewer layout: the crop view with its close and select buttons.
 */
public final class DialogProfileImageCropViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final AppCompatButton buttonSelect;

  /**
   * If the view with id image_view is not a CropImageView, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CropImageView imageView;

  private DialogProfileImageCropViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton buttonClose,
      @NonNull AppCompatButton buttonSelect, @NonNull CropImageView imageView) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonSelect = buttonSelect;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileImageCropViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileImageCropViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so parent here only shapes layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_profile_image_crop_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileImageCropViewerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor call and reaches the throw, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_select;
      AppCompatButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.image_view;
      CropImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the root must be a ConstraintLayout
      // for this cast to succeed.
      return new DialogProfileImageCropViewerBinding((ConstraintLayout) rootView, buttonClose, buttonSelect, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
