/*
 * Binds the annual subscription button layout, whose FrameLayout root holds, somewhere below it,
 * two ConstraintLayout sections, a checkbox image, a promo container and text views for price,
 * terms, plan, type, best value, promo value and countdown. bind resolves each child by id in
 * alphabetical field order and builds the holder only after all thirteen lookups succeed. The
 * container field needs no lookup because it is the root itself.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataSubAnnualButtonV2Binding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root type is FrameLayout, so getRoot returns FrameLayout
   * and both root casts in bind depend on it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ConstraintLayout subAnnualButton;

  /**
   * Refers to the same object as rootView; bind takes it from the root rather than finding a
   * child, so views added through either reference land in one container.
   */
  @NonNull
  public final FrameLayout subAnnualContainer;

  @NonNull
  public final TextView subAnnualTerms;

  @NonNull
  public final TextView subBestValue;

  @NonNull
  public final TextView subCurrentPlan;

  @NonNull
  public final TextView subPromoCountdown;

  @NonNull
  public final TextView subPromoValue;

  @NonNull
  public final ConstraintLayout subPromoValueContainer;

  @NonNull
  public final TextView subTerms;

  @NonNull
  public final TextView subType;

  @NonNull
  public final TextView subYearlyPrice;

  @NonNull
  public final ConstraintLayout topContainer;

  private DataSubAnnualButtonV2Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ImageView checkbox,
      @NonNull ConstraintLayout subAnnualButton, @NonNull FrameLayout subAnnualContainer,
      @NonNull TextView subAnnualTerms, @NonNull TextView subBestValue,
      @NonNull TextView subCurrentPlan, @NonNull TextView subPromoCountdown,
      @NonNull TextView subPromoValue, @NonNull ConstraintLayout subPromoValueContainer,
      @NonNull TextView subTerms, @NonNull TextView subType, @NonNull TextView subYearlyPrice,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.checkbox = checkbox;
    this.subAnnualButton = subAnnualButton;
    this.subAnnualContainer = subAnnualContainer;
    this.subAnnualTerms = subAnnualTerms;
    this.subBestValue = subBestValue;
    this.subCurrentPlan = subCurrentPlan;
    this.subPromoCountdown = subPromoCountdown;
    this.subPromoValue = subPromoValue;
    this.subPromoValueContainer = subPromoValueContainer;
    this.subTerms = subTerms;
    this.subType = subType;
    this.subYearlyPrice = subYearlyPrice;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSubAnnualButtonV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSubAnnualButtonV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false keeps layout params without attaching; addView does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.data_sub_annual_button_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSubAnnualButtonV2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.sub_annual_button;
      ConstraintLayout subAnnualButton = ViewBindings.findChildViewById(rootView, id);
      if (subAnnualButton == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root always exists. id is left at
      // sub_annual_button, which has no effect since no break can happen before the next id
      // assignment.
      FrameLayout subAnnualContainer = (FrameLayout) rootView;

      id = R.id.sub_annual_terms;
      TextView subAnnualTerms = ViewBindings.findChildViewById(rootView, id);
      if (subAnnualTerms == null) {
        break missingId;
      }

      id = R.id.sub_best_value;
      TextView subBestValue = ViewBindings.findChildViewById(rootView, id);
      if (subBestValue == null) {
        break missingId;
      }

      id = R.id.sub_current_plan;
      TextView subCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (subCurrentPlan == null) {
        break missingId;
      }

      id = R.id.sub_promo_countdown;
      TextView subPromoCountdown = ViewBindings.findChildViewById(rootView, id);
      if (subPromoCountdown == null) {
        break missingId;
      }

      id = R.id.sub_promo_value;
      TextView subPromoValue = ViewBindings.findChildViewById(rootView, id);
      if (subPromoValue == null) {
        break missingId;
      }

      id = R.id.sub_promo_value_container;
      // sub_promo_value and sub_promo_value_container are separate ids, so both must be present in
      // the layout; dropping either makes bind throw.
      ConstraintLayout subPromoValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (subPromoValueContainer == null) {
        break missingId;
      }

      id = R.id.sub_terms;
      TextView subTerms = ViewBindings.findChildViewById(rootView, id);
      if (subTerms == null) {
        break missingId;
      }

      id = R.id.sub_type;
      TextView subType = ViewBindings.findChildViewById(rootView, id);
      if (subType == null) {
        break missingId;
      }

      id = R.id.sub_yearly_price;
      TextView subYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (subYearlyPrice == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout twice, here and at subAnnualContainer. A root that is not
      // a FrameLayout would already have failed at the earlier cast, after the first three lookups
      // succeeded.
      return new DataSubAnnualButtonV2Binding((FrameLayout) rootView, bottomContainer, checkbox,
          subAnnualButton, subAnnualContainer, subAnnualTerms, subBestValue, subCurrentPlan,
          subPromoCountdown, subPromoValue, subPromoValueContainer, subTerms, subType,
          subYearlyPrice, topContainer);
    }
    // For example, a layout without sub_yearly_price gets through eleven lookups, then throws
    // naming sub_yearly_price, and top_container is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
