/*
 * Gives typed access to the views of the third onboarding screen's layout. Where the first two
 * screens have next and skip controls, this one holds an AppCompatButton for getting started and a
 * TextView for logging in. The two inflate overloads build item_fragment_onboard_3 and pass the
 * root to bind. bind resolves every required child by id, in a fixed order, before calling the
 * private constructor. bind can also be used on its own for a tree that was inflated elsewhere.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * The root is kept private and exposed only through getRoot. All eight public fields point at
 * children found under that root and are never null after construction.
 */
public final class ItemFragmentOnboard3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandmark;

  @NonNull
  public final AppCompatButton buttonGetStarted;

  @NonNull
  public final TextView buttonLogIn;

  @NonNull
  public final ImageView graphic;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  private ItemFragmentOnboard3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandmark, @NonNull AppCompatButton buttonGetStarted,
      @NonNull TextView buttonLogIn, @NonNull ImageView graphic, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextView textBody, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.brandmark = brandmark;
    this.buttonGetStarted = buttonGetStarted;
    this.buttonLogIn = buttonLogIn;
    this.graphic = graphic;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentOnboard3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentOnboard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attachment happens separately below. A true
    // attachToParent therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.item_fragment_onboard_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentOnboard3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // The block is left at the first view that cannot be found, with id still set to that view's
    // id. Later views are not searched, so only one missing view is ever reported.
    missingId: {
      id = R.id.brandmark;
      ImageView brandmark = ViewBindings.findChildViewById(rootView, id);
      if (brandmark == null) {
        break missingId;
      }

      id = R.id.button_get_started;
      // The lookup is generic, so the declared type decides the cast. If a view of another class
      // carries button_get_started, this assignment throws ClassCastException rather than
      // returning null.
      AppCompatButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.button_log_in;
      TextView buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.graphic;
      ImageView graphic = ViewBindings.findChildViewById(rootView, id);
      if (graphic == null) {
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

      id = R.id.text_body;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Any other top-level type
      // fails only after every child has been found.
      return new ItemFragmentOnboard3Binding((ConstraintLayout) rootView, brandmark,
          buttonGetStarted, buttonLogIn, graphic, guidelineLeft, guidelineRight, textBody,
          textTitle);
    }
    // The int id is resolved to a name such as com.velmerel.student:id/button_log_in. A missing
    // view is reported by name, not as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
