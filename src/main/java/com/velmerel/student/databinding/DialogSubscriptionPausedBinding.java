/*
 * Binds the dialog_subscription_paused layout to its CoordinatorLayout root and 11 required child
 * views. Both inflate overloads inflate the layout and delegate to bind, which resolves each ID in
 * a fixed order and constructs the binding only when all are found. If one is absent, bind throws
 * a NullPointerException naming that ID.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class DialogSubscriptionPausedBinding implements ViewBinding {
  /**
   * The root view passed to bind, returned by getRoot; it is not looked up by ID.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Non-null like every field below, because the constructor runs only after each lookup has
   * succeeded.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout buttonContent;

  @NonNull
  public final AppCompatButton buttonManageSubscription;

  @NonNull
  public final LinearLayout cancelContent;

  @NonNull
  public final TextView howToManage;

  @NonNull
  public final TextView manageSteps;

  @NonNull
  public final TextView pauseMessage;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance comes from bind with all references already checked.
   */
  private DialogSubscriptionPausedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout buttonContent,
      @NonNull AppCompatButton buttonManageSubscription, @NonNull LinearLayout cancelContent,
      @NonNull TextView howToManage, @NonNull TextView manageSteps, @NonNull TextView pauseMessage,
      @NonNull ScrollView scrollContainer, @NonNull TextView tips,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContent = buttonContent;
    this.buttonManageSubscription = buttonManageSubscription;
    this.cancelContent = cancelContent;
    this.howToManage = howToManage;
    this.manageSteps = manageSteps;
    this.pauseMessage = pauseMessage;
    this.scrollContainer = scrollContainer;
    this.tips = tips;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionPausedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout attributes on the root are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionPausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching waits until the inflater has
    // returned.
    View root = inflater.inflate(R.layout.dialog_subscription_paused, parent, false);
    // parent must be non-null when attachToParent is true, and the view is added before bind
    // checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionPausedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the error path can name the missing view; for example,
      // with button_content absent id stays R.id.button_content and the message ends in
      // ":id/button_content".
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_content;
      LinearLayout buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_manage_subscription;
      AppCompatButton buttonManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageSubscription == null) {
        break missingId;
      }

      id = R.id.cancel_content;
      LinearLayout cancelContent = ViewBindings.findChildViewById(rootView, id);
      if (cancelContent == null) {
        break missingId;
      }

      id = R.id.how_to_manage;
      TextView howToManage = ViewBindings.findChildViewById(rootView, id);
      if (howToManage == null) {
        break missingId;
      }

      id = R.id.manage_steps;
      TextView manageSteps = ViewBindings.findChildViewById(rootView, id);
      if (manageSteps == null) {
        break missingId;
      }

      id = R.id.pause_message;
      TextView pauseMessage = ViewBindings.findChildViewById(rootView, id);
      if (pauseMessage == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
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

      // The root is cast only after all children are found, so a wrong root type is reported only
      // once every ID is present.
      return new DialogSubscriptionPausedBinding((CoordinatorLayout) rootView, backButton,
          buttonContent, buttonManageSubscription, cancelContent, howToManage, manageSteps,
          pauseMessage, scrollContainer, tips, toolbarContainer, toolbarTitle);
    }
    // Reached only through a break, with id still holding the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
