/*
 * Gives typed access to the views of the second onboarding screen's layout. It holds the same set
 * of children as the first screen: brandmark, graphic, next and skip controls, two guidelines,
 * title and body. The inflate overloads read item_fragment_onboard_2 and pass the resulting root
 * to bind. bind looks up every required child by id and then calls the private constructor. A
 * caller that already has an inflated tree can call bind directly and skip inflation.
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
 * Every public field is a descendant of the ConstraintLayout returned by getRoot. Because bind
 * throws rather than returning when a child is absent, none of these fields is ever null.
 */
public final class ItemFragmentOnboard2Binding implements ViewBinding {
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

  private ItemFragmentOnboard2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemFragmentOnboard2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the root unattached and without parent layout params. The caller must
    // add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentOnboard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The view is only added by hand when
    // attachToParent is true, and that path needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_fragment_onboard_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentOnboard2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Each step records the id before searching, so after a break the variable id still holds the
    // id that was not found. Only the first missing view in this order is reported.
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

      // The root is cast without a check. A layout whose top element is not a ConstraintLayout
      // throws ClassCastException here, after all the child lookups have passed.
      return new ItemFragmentOnboard2Binding((ConstraintLayout) rootView, brandmark, buttonNext,
          buttonSkip, graphic, guidelineLeft, guidelineRight, textBody, textTitle);
    }
    // The numeric id is converted to its resource name so the message is readable. For example, a
    // missing text_body gives com.velmerel.student:id/text_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
