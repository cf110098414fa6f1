/*
 * Binds the home profile card placeholder layout: a ConstraintLayout root with an AppCompatButton,
 * a welcome TextView, a ShapeableImageView and a user-name TextView. inflate loads the layout and
 * hands it to bind. bind finds the four views in field order and builds the binding only when all
 * are present, so every public field is non-null on a returned instance. A missing view surfaces
 * as a NullPointerException naming its id.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataHomeProfileCardPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNavigateToProfilePlaceHolder;

  @NonNull
  public final TextView homeProfileWelcomePlaceholder;

  @NonNull
  public final ShapeableImageView profileImagePlaceholder;

  @NonNull
  public final TextView userNameTextPlaceholder;

  private DataHomeProfileCardPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNavigateToProfilePlaceHolder,
      @NonNull TextView homeProfileWelcomePlaceholder,
      @NonNull ShapeableImageView profileImagePlaceholder,
      @NonNull TextView userNameTextPlaceholder) {
    this.rootView = rootView;
    this.buttonNavigateToProfilePlaceHolder = buttonNavigateToProfilePlaceHolder;
    this.homeProfileWelcomePlaceholder = homeProfileWelcomePlaceholder;
    this.profileImagePlaceholder = profileImagePlaceholder;
    this.userNameTextPlaceholder = userNameTextPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHomeProfileCardPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHomeProfileCardPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives the root the parent's layout parameters but returns
    // the card itself. The explicit addView afterwards needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.data_home_profile_card_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHomeProfileCardPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap. If profile_image_placeholder and user_name_text_placeholder
    // are both missing, id ends at R.id.profile_image_placeholder, the third lookup, and only that
    // name is reported.
    missingId: {
      id = R.id.button_navigate_to_profile_place_holder;
      AppCompatButton buttonNavigateToProfilePlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonNavigateToProfilePlaceHolder == null) {
        break missingId;
      }

      id = R.id.home_profile_welcome_placeholder;
      TextView homeProfileWelcomePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (homeProfileWelcomePlaceholder == null) {
        break missingId;
      }

      id = R.id.profile_image_placeholder;
      ShapeableImageView profileImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profileImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.user_name_text_placeholder;
      TextView userNameTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextPlaceholder == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; another root type throws ClassCastException even
      // when all four children exist.
      return new DataHomeProfileCardPlaceholderBinding((ConstraintLayout) rootView,
          buttonNavigateToProfilePlaceHolder, homeProfileWelcomePlaceholder, profileImagePlaceholder,
          userNameTextPlaceholder);
    }
    // The numeric id is turned into its full resource name so the message points at the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
