/*
 * Gives typed access to the views of one profile field row. The row has a title, an icon over a
 * background image, a select image, and a body shown both as plain TextView text and as a
 * TextInputEditText. Both inflate overloads build profile_editable_field and pass the root to
 * bind. bind resolves each child by id in a fixed order, then calls the private constructor. The
 * container field is the root itself rather than a separate child, so container and getRoot always
 * return the same object.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velmerel.student.R;

/**
 * Seven of the eight public fields are descendants found by id under the root. container is the
 * root itself. None of them is null once bind returns.
 */
public final class ProfileEditableFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bodyContainer;

  /**
   * This refers to the same ConstraintLayout as rootView, as set in bind, so changes made through
   * container also apply to getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView editProfileFieldBody;

  @NonNull
  public final TextInputEditText editProfileFieldEditableBody;

  @NonNull
  public final ImageView editProfileFieldIcon;

  @NonNull
  public final ImageView editProfileFieldIconBackground;

  @NonNull
  public final ImageView editProfileFieldSelect;

  @NonNull
  public final TextView editProfileFieldTitle;

  private ProfileEditableFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bodyContainer, @NonNull ConstraintLayout container,
      @NonNull TextView editProfileFieldBody,
      @NonNull TextInputEditText editProfileFieldEditableBody,
      @NonNull ImageView editProfileFieldIcon,
      @NonNull ImageView editProfileFieldIconBackground, @NonNull ImageView editProfileFieldSelect,
      @NonNull TextView editProfileFieldTitle) {
    this.rootView = rootView;
    this.bodyContainer = bodyContainer;
    this.container = container;
    this.editProfileFieldBody = editProfileFieldBody;
    this.editProfileFieldEditableBody = editProfileFieldEditableBody;
    this.editProfileFieldIcon = editProfileFieldIcon;
    this.editProfileFieldIconBackground = editProfileFieldIconBackground;
    this.editProfileFieldSelect = editProfileFieldSelect;
    this.editProfileFieldTitle = editProfileFieldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditableFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated row is detached and lacks parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditableFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so parent only shapes layout params. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.profile_editable_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditableFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups stop at the first child not found, and id keeps that child's id. For example, if
    // both edit_profile_field_icon and edit_profile_field_title were missing, only the icon would
    // be reported.
    missingId: {
      id = R.id.body_container;
      LinearLayoutCompat bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      // The root itself serves as container, so it is never searched and cannot be reported
      // missing. This cast also fails with ClassCastException for a non-ConstraintLayout root, and
      // does so before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.edit_profile_field_body;
      TextView editProfileFieldBody = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFieldBody == null) {
        break missingId;
      }

      id = R.id.edit_profile_field_editable_body;
      // The body and the editable body are separate views that are both required. A layout that
      // has only one of them fails here or on the lookup above.
      TextInputEditText editProfileFieldEditableBody = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFieldEditableBody == null) {
        break missingId;
      }

      id = R.id.edit_profile_field_icon;
      ImageView editProfileFieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFieldIcon == null) {
        break missingId;
      }

      id = R.id.edit_profile_field_icon_background;
      ImageView editProfileFieldIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFieldIconBackground == null) {
        break missingId;
      }

      id = R.id.edit_profile_field_select;
      // edit_profile_field_select is required like the other images, so removing it from the
      // layout makes bind throw.
      ImageView editProfileFieldSelect = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFieldSelect == null) {
        break missingId;
      }

      id = R.id.edit_profile_field_title;
      TextView editProfileFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (editProfileFieldTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as container, which is why the two fields always
      // refer to the same view.
      return new ProfileEditableFieldBinding((ConstraintLayout) rootView, bodyContainer, container,
          editProfileFieldBody, editProfileFieldEditableBody, editProfileFieldIcon,
          editProfileFieldIconBackground, editProfileFieldSelect, editProfileFieldTitle);
    }
    // The id is turned into a readable name such as com.velmerel.student:id/body_container before
    // it goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
