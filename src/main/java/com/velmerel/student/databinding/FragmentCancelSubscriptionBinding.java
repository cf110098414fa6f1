/*
 * Binds the views of the fragment_cancel_subscription layout to typed final fields, so callers
 * reach them without repeated id lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind can also be called directly on a view inflated elsewhere. It looks up
 * fourteen child ids in a fixed order and passes them to the private constructor. The binding
 * holds view references and nothing else. A missing id, or a root that is not a CoordinatorLayout,
 * makes bind fail rather than return a partly filled binding.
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

public final class FragmentCancelSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout buttonContent;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final AppCompatButton buttonKeepVelmerel;

  @NonNull
  public final AppCompatButton buttonOpenSettings;

  @NonNull
  public final LinearLayout cancelContent;

  @NonNull
  public final TextView cancelMessage;

  @NonNull
  public final TextView howToCancel;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView uninstallSteps;

  @NonNull
  public final TextView uninstallWarning;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor itself checks nothing.
   */
  private FragmentCancelSubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull LinearLayout buttonContent,
      @NonNull TextView buttonDone, @NonNull AppCompatButton buttonKeepVelmerel,
      @NonNull AppCompatButton buttonOpenSettings, @NonNull LinearLayout cancelContent,
      @NonNull TextView cancelMessage, @NonNull TextView howToCancel,
      @NonNull ScrollView scrollContainer, @NonNull TextView tips,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull TextView uninstallSteps, @NonNull TextView uninstallWarning) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContent = buttonContent;
    this.buttonDone = buttonDone;
    this.buttonKeepVelmerel = buttonKeepVelmerel;
    this.buttonOpenSettings = buttonOpenSettings;
    this.cancelContent = cancelContent;
    this.cancelMessage = cancelMessage;
    this.howToCancel = howToCancel;
    this.scrollContainer = scrollContainer;
    this.tips = tips;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.uninstallSteps = uninstallSteps;
    this.uninstallWarning = uninstallWarning;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element that need a parent are not
   * applied, and the view is returned detached for the caller to place.
   */
  @NonNull
  public static FragmentCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout root, and bind needs the layout root; passing parent still lets the
    // root's layout parameters be generated from it.
    View root = inflater.inflate(R.layout.fragment_cancel_subscription, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails with a
    // NullPointerException at addView, so a parent must be given whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this block, skipping the return and landing on the
    // throw below with id still holding the failed lookup; later lookups are not tried, so only
    // the first missing view is reported.
    missingId: {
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

      id = R.id.button_done;
      TextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_keep_velmerel;
      AppCompatButton buttonKeepVelmerel = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeepVelmerel == null) {
        break missingId;
      }

      id = R.id.button_open_settings;
      AppCompatButton buttonOpenSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSettings == null) {
        break missingId;
      }

      id = R.id.cancel_content;
      LinearLayout cancelContent = ViewBindings.findChildViewById(rootView, id);
      if (cancelContent == null) {
        break missingId;
      }

      id = R.id.cancel_message;
      TextView cancelMessage = ViewBindings.findChildViewById(rootView, id);
      if (cancelMessage == null) {
        break missingId;
      }

      id = R.id.how_to_cancel;
      TextView howToCancel = ViewBindings.findChildViewById(rootView, id);
      if (howToCancel == null) {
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

      id = R.id.uninstall_steps;
      TextView uninstallSteps = ViewBindings.findChildViewById(rootView, id);
      if (uninstallSteps == null) {
        break missingId;
      }

      id = R.id.uninstall_warning;
      TextView uninstallWarning = ViewBindings.findChildViewById(rootView, id);
      if (uninstallWarning == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a CoordinatorLayout, for
      // example when bind is handed a child view instead of the layout root.
      return new FragmentCancelSubscriptionBinding((CoordinatorLayout) rootView, backButton,
          buttonContent, buttonDone, buttonKeepVelmerel, buttonOpenSettings, cancelContent,
          cancelMessage, howToCancel, scrollContainer, tips, toolbarContainer, toolbarTitle,
          uninstallSteps, uninstallWarning);
    }
    // getResourceName gives the full package:type/entry form, so if tips were absent the message
    // would end in something like package:id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
