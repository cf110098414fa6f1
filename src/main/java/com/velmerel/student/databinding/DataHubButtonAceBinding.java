/*
 * Binds the views of a hub action card: an image area, a text area and four ImageButtons, all
 * under a ConstraintLayout root. inflate creates the view tree and hands it to bind. bind looks up
 * eight child ids in a fixed order, stops at the first missing one, and reports it by resource
 * name in a NullPointerException. The root is exposed twice, as getRoot() and as
 * hubButtonAceContainer.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataHubButtonAceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aceButtonContainer;

  @NonNull
  public final ImageView aceButtonImage;

  @NonNull
  public final LinearLayout aceTextContainer;

  @NonNull
  public final CardView buttonContent;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final ImageButton galleryButton;

  @NonNull
  public final ImageButton historyButton;

  /**
   * Same object as rootView; it is not looked up by id but taken from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout hubButtonAceContainer;

  @NonNull
  public final ImageButton keyboardButton;

  /**
   * Private; bind is the sole caller and passes only views it has found to be non-null.
   */
  private DataHubButtonAceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aceButtonContainer, @NonNull ImageView aceButtonImage,
      @NonNull LinearLayout aceTextContainer, @NonNull CardView buttonContent,
      @NonNull ImageButton cameraButton, @NonNull ImageButton galleryButton,
      @NonNull ImageButton historyButton, @NonNull ConstraintLayout hubButtonAceContainer,
      @NonNull ImageButton keyboardButton) {
    this.rootView = rootView;
    this.aceButtonContainer = aceButtonContainer;
    this.aceButtonImage = aceButtonImage;
    this.aceTextContainer = aceTextContainer;
    this.buttonContent = buttonContent;
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.historyButton = historyButton;
    this.hubButtonAceContainer = hubButtonAceContainer;
    this.keyboardButton = keyboardButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHubButtonAceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes take effect only once a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHubButtonAceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the inflated root rather than parent reaches bind;
    // attaching is done below by addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.data_hub_button_ace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHubButtonAceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, on a break, id names the exact view that was
      // absent. Lookups run in alphabetical order of id, so with camera_button and keyboard_button
      // both missing the message names camera_button.
      id = R.id.ace_button_container;
      LinearLayout aceButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceButtonContainer == null) {
        break missingId;
      }

      id = R.id.ace_button_image;
      ImageView aceButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (aceButtonImage == null) {
        break missingId;
      }

      id = R.id.ace_text_container;
      LinearLayout aceTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceTextContainer == null) {
        break missingId;
      }

      id = R.id.button_content;
      CardView buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.history_button;
      ImageButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      // A cast instead of a lookup, since the root is the container. A root that is not a
      // ConstraintLayout fails here with ClassCastException before keyboard_button is checked.
      ConstraintLayout hubButtonAceContainer = (ConstraintLayout) rootView;

      id = R.id.keyboard_button;
      ImageButton keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      return new DataHubButtonAceBinding((ConstraintLayout) rootView, aceButtonContainer,
          aceButtonImage, aceTextContainer, buttonContent, cameraButton, galleryButton,
          historyButton, hubButtonAceContainer, keyboardButton);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
