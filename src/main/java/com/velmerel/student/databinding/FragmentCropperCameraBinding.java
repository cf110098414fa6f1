/*
 * Wraps the inflated camera-cropper layout in a holder that exposes each child view as a typed
 * final field. Callers either go through one of the two inflate methods, which end in bind, or
 * pass an already inflated root straight to bind. bind looks up the ids in a fixed order and
 * throws at the first one with no matching child, so every returned instance has all fields
 * filled. The included unlock layout is held as its own nested binding, built from the view found
 * under its id.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Instances come only from bind, since the constructor is private. The fields are final and set
 * once, so they keep referring to the views under the root that was passed to bind.
 */
public final class FragmentCropperCameraBinding implements ViewBinding {
  /**
   * Handed out through getRoot. bind casts the root it receives to ConstraintLayout, so a layout
   * with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aceFolderContainer;

  @NonNull
  public final LinearLayout aceGalleryContainer;

  @NonNull
  public final LinearLayout aceKeyboardContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView bottomLeftOverlay;

  @NonNull
  public final ImageView bottomRightOverlay;

  @NonNull
  public final AppCompatButton buttonCameraOn;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ConstraintLayout cameraFrameOverlayReticle;

  @NonNull
  public final TextView cameraFrameOverlayText;

  @NonNull
  public final ImageButton cameraShutter;

  @NonNull
  public final ConstraintLayout cameraToolbarContainer;

  @NonNull
  public final ImageView centerIndicatorOverlay;

  @NonNull
  public final ImageButton flash;

  @NonNull
  public final AppCompatButton folderButton;

  @NonNull
  public final AppCompatButton galleryButton;

  /**
   * Guidelines are looked up and required like any other child, so removing one from the layout
   * makes bind throw even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineBottomFrameOverlay;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineTopFrameOverlay;

  @NonNull
  public final AppCompatButton keyboardButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout navToolbarContainer;

  @NonNull
  public final LinearLayout rewardsMenu;

  @NonNull
  public final ImageButton searchMenu;

  @NonNull
  public final ImageButton settingsMenu;

  @NonNull
  public final TextView textRequireCamera;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ImageView topLeftOverlay;

  @NonNull
  public final ImageView topRightOverlay;

  /**
   * This is a nested binding rather than a view: bind finds the view under R.id.unlock_ui_root and
   * wraps it with UnlockInfoIconV1Binding.bind.
   */
  @NonNull
  public final UnlockInfoIconV1Binding unlockUiRoot;

  /**
   * This is the CameraX preview view; like every other field, bind checks it for null before the
   * constructor runs.
   */
  @NonNull
  public final PreviewView viewFinder;

  private FragmentCropperCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aceFolderContainer, @NonNull LinearLayout aceGalleryContainer,
      @NonNull LinearLayout aceKeyboardContainer, @NonNull ImageView backButton,
      @NonNull ImageView bottomLeftOverlay, @NonNull ImageView bottomRightOverlay,
      @NonNull AppCompatButton buttonCameraOn, @NonNull ConstraintLayout cameraContainer,
      @NonNull ConstraintLayout cameraFrameOverlayReticle, @NonNull TextView cameraFrameOverlayText,
      @NonNull ImageButton cameraShutter, @NonNull ConstraintLayout cameraToolbarContainer,
      @NonNull ImageView centerIndicatorOverlay, @NonNull ImageButton flash,
      @NonNull AppCompatButton folderButton, @NonNull AppCompatButton galleryButton,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineBottomFrameOverlay,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull Guideline guidelineTopFrameOverlay,
      @NonNull AppCompatButton keyboardButton, @NonNull ImageView logo,
      @NonNull ConstraintLayout navToolbarContainer, @NonNull LinearLayout rewardsMenu,
      @NonNull ImageButton searchMenu, @NonNull ImageButton settingsMenu,
      @NonNull TextView textRequireCamera, @NonNull ConstraintLayout toolbarContainer,
      @NonNull ImageView topLeftOverlay, @NonNull ImageView topRightOverlay,
      @NonNull UnlockInfoIconV1Binding unlockUiRoot, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.aceFolderContainer = aceFolderContainer;
    this.aceGalleryContainer = aceGalleryContainer;
    this.aceKeyboardContainer = aceKeyboardContainer;
    this.backButton = backButton;
    this.bottomLeftOverlay = bottomLeftOverlay;
    this.bottomRightOverlay = bottomRightOverlay;
    this.buttonCameraOn = buttonCameraOn;
    this.cameraContainer = cameraContainer;
    this.cameraFrameOverlayReticle = cameraFrameOverlayReticle;
    this.cameraFrameOverlayText = cameraFrameOverlayText;
    this.cameraShutter = cameraShutter;
    this.cameraToolbarContainer = cameraToolbarContainer;
    this.centerIndicatorOverlay = centerIndicatorOverlay;
    this.flash = flash;
    this.folderButton = folderButton;
    this.galleryButton = galleryButton;
    this.guidelineBottom = guidelineBottom;
    this.guidelineBottomFrameOverlay = guidelineBottomFrameOverlay;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.guidelineTopFrameOverlay = guidelineTopFrameOverlay;
    this.keyboardButton = keyboardButton;
    this.logo = logo;
    this.navToolbarContainer = navToolbarContainer;
    this.rewardsMenu = rewardsMenu;
    this.searchMenu = searchMenu;
    this.settingsMenu = settingsMenu;
    this.textRequireCamera = textRequireCamera;
    this.toolbarContainer = toolbarContainer;
    this.topLeftOverlay = topLeftOverlay;
    this.topRightOverlay = topRightOverlay;
    this.unlockUiRoot = unlockUiRoot;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout because of the cast in
    // bind.
    return rootView;
  }

  @NonNull
  public static FragmentCropperCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no parent layout params and the root
    // stays detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropperCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout attributes become matching layout params.
    // Attach is always false, and attaching is done by hand below, so that bind receives this
    // layout's own root. With attach true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_cropper_camera, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropperCameraBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the labeled block with id still holding the id that failed. Only a
    // full pass reaches the return inside the block, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.ace_folder_container;
      // findChildViewById searches beneath rootView and returns null when nothing matches. If a
      // view with this id has another class, the cast the compiler inserts at this assignment
      // throws ClassCastException instead of taking the missing-id path.
      LinearLayout aceFolderContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceFolderContainer == null) {
        break missingId;
      }

      id = R.id.ace_gallery_container;
      LinearLayout aceGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceGalleryContainer == null) {
        break missingId;
      }

      id = R.id.ace_keyboard_container;
      LinearLayout aceKeyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceKeyboardContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_left_overlay;
      ImageView bottomLeftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftOverlay == null) {
        break missingId;
      }

      id = R.id.bottom_right_overlay;
      ImageView bottomRightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightOverlay == null) {
        break missingId;
      }

      id = R.id.button_camera_on;
      AppCompatButton buttonCameraOn = ViewBindings.findChildViewById(rootView, id);
      if (buttonCameraOn == null) {
        break missingId;
      }

      id = R.id.camera_container;
      ConstraintLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.camera_frame_overlay_reticle;
      ConstraintLayout cameraFrameOverlayReticle = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrameOverlayReticle == null) {
        break missingId;
      }

      id = R.id.camera_frame_overlay_text;
      TextView cameraFrameOverlayText = ViewBindings.findChildViewById(rootView, id);
      if (cameraFrameOverlayText == null) {
        break missingId;
      }

      id = R.id.camera_shutter;
      ImageButton cameraShutter = ViewBindings.findChildViewById(rootView, id);
      if (cameraShutter == null) {
        break missingId;
      }

      id = R.id.camera_toolbar_container;
      ConstraintLayout cameraToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraToolbarContainer == null) {
        break missingId;
      }

      id = R.id.center_indicator_overlay;
      ImageView centerIndicatorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (centerIndicatorOverlay == null) {
        break missingId;
      }

      id = R.id.flash;
      ImageButton flash = ViewBindings.findChildViewById(rootView, id);
      if (flash == null) {
        break missingId;
      }

      id = R.id.folder_button;
      AppCompatButton folderButton = ViewBindings.findChildViewById(rootView, id);
      if (folderButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      AppCompatButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_bottom_frame_overlay;
      Guideline guidelineBottomFrameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottomFrameOverlay == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.guideline_top_frame_overlay;
      Guideline guidelineTopFrameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTopFrameOverlay == null) {
        break missingId;
      }

      id = R.id.keyboard_button;
      AppCompatButton keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nav_toolbar_container;
      ConstraintLayout navToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navToolbarContainer == null) {
        break missingId;
      }

      id = R.id.rewards_menu;
      LinearLayout rewardsMenu = ViewBindings.findChildViewById(rootView, id);
      if (rewardsMenu == null) {
        break missingId;
      }

      id = R.id.search_menu;
      ImageButton searchMenu = ViewBindings.findChildViewById(rootView, id);
      if (searchMenu == null) {
        break missingId;
      }

      id = R.id.settings_menu;
      ImageButton settingsMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenu == null) {
        break missingId;
      }

      id = R.id.text_require_camera;
      TextView textRequireCamera = ViewBindings.findChildViewById(rootView, id);
      if (textRequireCamera == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.top_left_overlay;
      ImageView topLeftOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topLeftOverlay == null) {
        break missingId;
      }

      id = R.id.top_right_overlay;
      ImageView topRightOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topRightOverlay == null) {
        break missingId;
      }

      id = R.id.unlock_ui_root;
      // This is fetched as a plain View because it is only passed on to
      // UnlockInfoIconV1Binding.bind and is not stored itself.
      View unlockUiRoot = ViewBindings.findChildViewById(rootView, id);
      if (unlockUiRoot == null) {
        break missingId;
      }
      // The nested bind runs before view_finder is looked up, so any exception it raises occurs
      // ahead of that check.
      UnlockInfoIconV1Binding binding_unlockUiRoot = UnlockInfoIconV1Binding.bind(unlockUiRoot);

      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a missing child is reported even
      // when the root has the wrong type.
      return new FragmentCropperCameraBinding((ConstraintLayout) rootView, aceFolderContainer,
          aceGalleryContainer, aceKeyboardContainer, backButton, bottomLeftOverlay,
          bottomRightOverlay, buttonCameraOn, cameraContainer, cameraFrameOverlayReticle,
          cameraFrameOverlayText, cameraShutter, cameraToolbarContainer, centerIndicatorOverlay,
          flash, folderButton, galleryButton, guidelineBottom, guidelineBottomFrameOverlay,
          guidelineLeft, guidelineRight, guidelineTop, guidelineTopFrameOverlay, keyboardButton,
          logo, navToolbarContainer, rewardsMenu, searchMenu, settingsMenu, textRequireCamera,
          toolbarContainer, topLeftOverlay, topRightOverlay, binding_unlockUiRoot, viewFinder);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
