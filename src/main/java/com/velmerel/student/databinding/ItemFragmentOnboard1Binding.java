/*
 * Gives typed access to the views of the first onboarding screen's layout, so callers do not have
 * to look views up by id themselves. Both inflate overloads build the view tree from
 * item_fragment_onboard_1 and pass its root to bind. bind finds each required child by id and
 * hands them all to the private constructor. Callers can also call bind directly on a tree
 * inflated elsewhere. After construction the object only holds final references, so it returns the
 * same views for its whole life.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * getRoot returns the ConstraintLayout root, and each public field is a child found under it. None
 * of these fields can be null once bind has returned.
 */
public final class ItemFragmentOnboard1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandmark;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final TextView buttonSkip;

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

  private ItemFragmentOnboard1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandmark, @NonNull ImageView buttonNext, @NonNull TextView buttonSkip,
      @NonNull ImageView graphic, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextView textBody, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.brandmark = brandmark;
    this.buttonNext = buttonNext;
    this.buttonSkip = buttonSkip;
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
  public static ItemFragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container. attachToParent
    // has to be false here because there is nothing to add the view to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand just below. This
    // means parent only supplies layout params. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_fragment_onboard_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentOnboard1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in a fixed order, and the first child that is not found ends the block. For
    // example, if both graphic and text_title were missing, only graphic would be named in the
    // error.
    missingId: {
      id = R.id.brandmark;
      ImageView brandmark = ViewBindings.findChildViewById(rootView, id);
      if (brandmark == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_skip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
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

      // This cast requires the layout root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException instead of the missing-view error.
      return new ItemFragmentOnboard1Binding((ConstraintLayout) rootView, brandmark, buttonNext,
          buttonSkip, graphic, guidelineLeft, guidelineRight, textBody, textTitle);
    }
    // getResourceName turns the int id into a readable package:type/entry name. For example, it
    // gives com.velmerel.student:id/brandmark when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
