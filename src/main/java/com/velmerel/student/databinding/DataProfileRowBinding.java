/*
 * Binds a profile menu row: a ConstraintLayout root with title and body texts and three images for
 * the icon, its background and a selection marker. inflate builds the row and calls bind. bind
 * looks up the five children in alphabetical order of id and throws a NullPointerException naming
 * the first missing one, so on success every field is non-null.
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

public final class DataProfileRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuOptionBody;

  @NonNull
  public final ImageView menuOptionIcon;

  @NonNull
  public final ImageView menuOptionIconBackground;

  @NonNull
  public final ImageView menuOptionSelect;

  @NonNull
  public final TextView menuOptionTitle;

  /**
   * Private; instances come from bind, which passes each view only after a non-null check.
   */
  private DataProfileRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuOptionBody, @NonNull ImageView menuOptionIcon,
      @NonNull ImageView menuOptionIconBackground, @NonNull ImageView menuOptionSelect,
      @NonNull TextView menuOptionTitle) {
    this.rootView = rootView;
    this.menuOptionBody = menuOptionBody;
    this.menuOptionIcon = menuOptionIcon;
    this.menuOptionIconBackground = menuOptionIconBackground;
    this.menuOptionSelect = menuOptionSelect;
    this.menuOptionTitle = menuOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataProfileRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: with no parent, the root's layout_ attributes are not applied until the
    // row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataProfileRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the row root, not parent, reaches bind. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.data_profile_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataProfileRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order decides the report: with menu_option_icon and menu_option_title both absent, the
      // break happens at menu_option_icon and the message names it.
      id = R.id.menu_option_body;
      TextView menuOptionBody = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionBody == null) {
        break missingId;
      }

      id = R.id.menu_option_icon;
      ImageView menuOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionIcon == null) {
        break missingId;
      }

      id = R.id.menu_option_icon_background;
      ImageView menuOptionIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionIconBackground == null) {
        break missingId;
      }

      id = R.id.menu_option_select;
      ImageView menuOptionSelect = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionSelect == null) {
        break missingId;
      }

      id = R.id.menu_option_title;
      TextView menuOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuOptionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new DataProfileRowBinding((ConstraintLayout) rootView, menuOptionBody, menuOptionIcon,
          menuOptionIconBackground, menuOptionSelect, menuOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
