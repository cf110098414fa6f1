/*
 * Binds the views of the bottom_sheet_dialog_paywall_choice layout to typed final fields. The
 * inflate overloads create the layout and hand its root to bind, which also works on a view
 * already inflated. bind looks up nine child views in a fixed order and throws, naming the ID, at
 * the first one missing. Unlike the LinearLayout-rooted sheets, this root is a ConstraintLayout,
 * and bottomSheetLayout is a separate child found by ID.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class BottomSheetDialogPaywallChoiceBinding implements ViewBinding {
  /**
   * The layout's top-level ConstraintLayout, a different view from bottomSheetLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetHeader;

  /**
   * Found by ID as a descendant of the root, so it is not the view getRoot() returns.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  /**
   * Held as a LinearLayout, so free_trial_text must be a LinearLayout or subclass, not a TextView,
   * or the cast on lookup fails.
   */
  @NonNull
  public final LinearLayout freeTrialText;

  @NonNull
  public final TextView noTrialText;

  @NonNull
  public final LinearLayout subscribeButton;

  /**
   * Held as a CardView, with useUnlockButtonContent looked up separately as a ConstraintLayout.
   */
  @NonNull
  public final CardView useUnlockButton;

  @NonNull
  public final ConstraintLayout useUnlockButtonContent;

  @NonNull
  public final ConstraintLayout videoLockOverlay;

  @NonNull
  public final TextView watchVideoText;

  private BottomSheetDialogPaywallChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSheetHeader, @NonNull LinearLayout bottomSheetLayout,
      @NonNull LinearLayout freeTrialText, @NonNull TextView noTrialText,
      @NonNull LinearLayout subscribeButton, @NonNull CardView useUnlockButton,
      @NonNull ConstraintLayout useUnlockButtonContent,
      @NonNull ConstraintLayout videoLockOverlay, @NonNull TextView watchVideoText) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.bottomSheetLayout = bottomSheetLayout;
    this.freeTrialText = freeTrialText;
    this.noTrialText = noTrialText;
    this.subscribeButton = subscribeButton;
    this.useUnlockButton = useUnlockButton;
    this.useUnlockButtonContent = useUnlockButtonContent;
    this.videoLockOverlay = videoLockOverlay;
    this.watchVideoText = watchVideoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogPaywallChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogPaywallChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. Attaching is done below by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_paywall_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogPaywallChoiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // Nine lookups run in this order. The first null breaks out with id holding the failed ID, and
    // later views are never searched.
    missingId: {
      id = R.id.bottom_sheet_header;
      LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }

      // Unlike the other sheets, this is a real lookup, because the root here is the
      // ConstraintLayout and bottom_sheet_layout sits below it.
      id = R.id.bottom_sheet_layout;
      LinearLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.free_trial_text;
      LinearLayout freeTrialText = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.no_trial_text;
      TextView noTrialText = ViewBindings.findChildViewById(rootView, id);
      if (noTrialText == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      // Held as a LinearLayout, so subscribe_button must be a LinearLayout or subclass for this
      // lookup's cast to succeed.
      LinearLayout subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.use_unlock_button;
      CardView useUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (useUnlockButton == null) {
        break missingId;
      }

      id = R.id.use_unlock_button_content;
      ConstraintLayout useUnlockButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (useUnlockButtonContent == null) {
        break missingId;
      }

      id = R.id.video_lock_overlay;
      ConstraintLayout videoLockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoLockOverlay == null) {
        break missingId;
      }

      id = R.id.watch_video_text;
      TextView watchVideoText = ViewBindings.findChildViewById(rootView, id);
      if (watchVideoText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all nine lookups pass. A root of any
      // other class throws ClassCastException only at this point.
      return new BottomSheetDialogPaywallChoiceBinding((ConstraintLayout) rootView,
          bottomSheetHeader, bottomSheetLayout, freeTrialText, noTrialText, subscribeButton,
          useUnlockButton, useUnlockButtonContent, videoLockOverlay, watchVideoText);
    }
    // Reached only by a break. For example, if the first three lookups succeed but no_trial_text
    // is absent, the message names no_trial_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
