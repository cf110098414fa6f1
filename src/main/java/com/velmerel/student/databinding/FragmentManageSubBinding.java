/*
 * Gives typed, final references to the views of the fragment_manage_sub layout, so callers use
 * fields instead of repeated id lookups. Callers get an instance either from inflate, which builds
 * the layout and passes its root to bind, or from bind itself when the root is already inflated.
 * bind resolves all fifteen child views once and throws if any is absent. After that the object
 * only hands out what it found, and getRoot returns the top-level CoordinatorLayout.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * The constructor is private, so instances come only from the static factories, and every field is
 * set exactly once.
 */
public final class FragmentManageSubBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final AppCompatButton buttonChangePlan;

  @NonNull
  public final ConstraintLayout currentPlanContainer;

  @NonNull
  public final TextView currentPlanExpiration;

  @NonNull
  public final ImageView currentPlanIcon;

  @NonNull
  public final TextView currentPlanName;

  @NonNull
  public final TextView currentPlanTitle;

  @NonNull
  public final TextView enjoyTrialMessage;

  @NonNull
  public final ConstraintLayout freeTrialContainer;

  @NonNull
  public final ImageView freeTrialIcon;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView trialDuration;

  private FragmentManageSubBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView buttonCancel,
      @NonNull AppCompatButton buttonChangePlan, @NonNull ConstraintLayout currentPlanContainer,
      @NonNull TextView currentPlanExpiration, @NonNull ImageView currentPlanIcon,
      @NonNull TextView currentPlanName, @NonNull TextView currentPlanTitle,
      @NonNull TextView enjoyTrialMessage, @NonNull ConstraintLayout freeTrialContainer,
      @NonNull ImageView freeTrialIcon, @NonNull ScrollView scrollContainer,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull TextView trialDuration) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonCancel = buttonCancel;
    this.buttonChangePlan = buttonChangePlan;
    this.currentPlanContainer = currentPlanContainer;
    this.currentPlanExpiration = currentPlanExpiration;
    this.currentPlanIcon = currentPlanIcon;
    this.currentPlanName = currentPlanName;
    this.currentPlanTitle = currentPlanTitle;
    this.enjoyTrialMessage = enjoyTrialMessage;
    this.freeTrialContainer = freeTrialContainer;
    this.freeTrialIcon = freeTrialIcon;
    this.scrollContainer = scrollContainer;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.trialDuration = trialDuration;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_* attributes and leaves the view
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentManageSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from parent without adding it. The add happens separately below.
    View root = inflater.inflate(R.layout.fragment_manage_sub, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing the exception is
    // thrown while the root is already inside parent.
    return bind(root);
  }

  /**
   * Checks the required ids under rootView in a fixed order and stops at the first one that is
   * absent, so at most one missing id is ever reported.
   */
  @NonNull
  public static FragmentManageSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this block with id still holding the id just tried. Only a run in which
    // all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.back_button;
      // The view's type comes from the assignment target, so a view that exists but is not an
      // ImageButton fails with ClassCastException, not the missing-view error.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_change_plan;
      AppCompatButton buttonChangePlan = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePlan == null) {
        break missingId;
      }

      id = R.id.current_plan_container;
      ConstraintLayout currentPlanContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanContainer == null) {
        break missingId;
      }

      id = R.id.current_plan_expiration;
      TextView currentPlanExpiration = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanExpiration == null) {
        break missingId;
      }

      id = R.id.current_plan_icon;
      ImageView currentPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanIcon == null) {
        break missingId;
      }

      id = R.id.current_plan_name;
      TextView currentPlanName = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanName == null) {
        break missingId;
      }

      id = R.id.current_plan_title;
      TextView currentPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentPlanTitle == null) {
        break missingId;
      }

      id = R.id.enjoy_trial_message;
      TextView enjoyTrialMessage = ViewBindings.findChildViewById(rootView, id);
      if (enjoyTrialMessage == null) {
        break missingId;
      }

      id = R.id.free_trial_container;
      ConstraintLayout freeTrialContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialContainer == null) {
        break missingId;
      }

      id = R.id.free_trial_icon;
      ImageView freeTrialIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialIcon == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.trial_duration;
      TextView trialDuration = ViewBindings.findChildViewById(rootView, id);
      if (trialDuration == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout. Any other root type raises
      // ClassCastException here, even though all children were found.
      return new FragmentManageSubBinding((CoordinatorLayout) rootView, backButton, buttonCancel,
          buttonChangePlan, currentPlanContainer, currentPlanExpiration, currentPlanIcon,
          currentPlanName, currentPlanTitle, enjoyTrialMessage, freeTrialContainer, freeTrialIcon,
          scrollContainer, toolbarContainer, toolbarTitle, trialDuration);
    }
    // Example: back_button is found but button_cancel is not. id then equals R.id.button_cancel,
    // and the message ends with that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
