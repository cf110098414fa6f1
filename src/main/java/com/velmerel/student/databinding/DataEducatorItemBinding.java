/*
 * Binds the data_educator_item layout, a ConstraintLayout root with an educator image and name.
 * bind resolves both children and fails with a NullPointerException that names the first one
 * absent. The inflate overloads inflate the layout detached, optionally add it to the parent, then
 * call bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataEducatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView educatorImage;

  @NonNull
  public final TextView educatorName;

  private DataEducatorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView educatorImage, @NonNull TextView educatorName) {
    this.rootView = rootView;
    this.educatorImage = educatorImage;
    this.educatorName = educatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataEducatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataEducatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_educator_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataEducatorItemBinding bind(@NonNull View rootView) {
    int id;
    // If educator_image is missing, the break leaves id at educator_image and educator_name is
    // never searched.
    missingId: {
      id = R.id.educator_image;
      ShapeableImageView educatorImage = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage == null) {
        break missingId;
      }

      id = R.id.educator_name;
      TextView educatorName = ViewBindings.findChildViewById(rootView, id);
      if (educatorName == null) {
        break missingId;
      }

      // The root is cast, so the layout's root must be a ConstraintLayout.
      return new DataEducatorItemBinding((ConstraintLayout) rootView, educatorImage, educatorName);
    }
    // Reached only via a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
