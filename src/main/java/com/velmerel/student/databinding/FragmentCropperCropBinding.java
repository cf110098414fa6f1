/*
 * Holds typed references to the children of the crop screen's layout, among them a CropImageView
 * from the canhub cropper library. Both inflate methods end in bind. bind checks thirteen ids in a
 * fixed order and throws at the first one with no matching child, so every returned instance has
 * all fields set.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.velmerel.student.R;

/**
 * The ids back_button, guideline_bottom and toolbar_container also appear in the camera layout's
 * binding. Each bind searches only under its own root, so the shared names do not clash.
 */
public final class FragmentCropperCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton aceChatButton;

  @NonNull
  public final LinearLayout actionButtonContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * This comes from the com.canhub.cropper library, and bind requires it like any other child.
   */
  @NonNull
  public final CropImageView imageView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final LinearLayout snapsolveButtonContainer;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final AppCompatButton useButton;

  @NonNull
  public final LinearLayout useButtonContainer;

  @NonNull
  public final AppCompatButton videoAnswerButton;

  /**
   * This is private because bind is its only caller. bind passes the arguments in this order after
   * checking each one, so none of them is null.
   */
  private FragmentCropperCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton aceChatButton, @NonNull LinearLayout actionButtonContainer,
      @NonNull ImageView backButton, @NonNull TextView buttonReset,
      @NonNull Guideline guidelineBottom, @NonNull CropImageView imageView,
      @NonNull ProgressBar progressIndicator, @NonNull ConstraintLayout progressOverlay,
      @NonNull LinearLayout snapsolveButtonContainer, @NonNull ConstraintLayout toolbarContainer,
      @NonNull AppCompatButton useButton, @NonNull LinearLayout useButtonContainer,
      @NonNull AppCompatButton videoAnswerButton) {
    this.rootView = rootView;
    this.aceChatButton = aceChatButton;
    this.actionButtonContainer = actionButtonContainer;
    this.backButton = backButton;
    this.buttonReset = buttonReset;
    this.guidelineBottom = guidelineBottom;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.snapsolveButtonContainer = snapsolveButtonContainer;
    this.toolbarContainer = toolbarContainer;
    this.useButton = useButton;
    this.useButtonContainer = useButtonContainer;
    this.videoAnswerButton = videoAnswerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropperCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root's layout attributes get no parent layout
    // params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropperCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's own root. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_cropper_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropperCropBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ace_chat_button;
      AppCompatButton aceChatButton = ViewBindings.findChildViewById(rootView, id);
      if (aceChatButton == null) {
        break missingId;
      }

      id = R.id.action_button_container;
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_reset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The generic lookup casts to CropImageView at this assignment, so a view with this id but
      // another class throws ClassCastException rather than reaching the missing-id path.
      CropImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      ConstraintLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.snapsolve_button_container;
      LinearLayout snapsolveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (snapsolveButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.use_button;
      AppCompatButton useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      id = R.id.use_button_container;
      LinearLayout useButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (useButtonContainer == null) {
        break missingId;
      }

      id = R.id.video_answer_button;
      AppCompatButton videoAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (videoAnswerButton == null) {
        break missingId;
      }

      // The root is cast only after every child has been found.
      return new FragmentCropperCropBinding((ConstraintLayout) rootView, aceChatButton,
          actionButtonContainer, backButton, buttonReset, guidelineBottom, imageView,
          progressIndicator, progressOverlay, snapsolveButtonContainer, toolbarContainer, useButton,
          useButtonContainer, videoAnswerButton);
    }
    // This is reached only by a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
