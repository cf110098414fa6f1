/*
 * Holds typed references to the views of the dialog_subscription_info layout, so callers need not
 * look each one up by ID. Callers get an instance from inflate, which builds the view tree and
 * hands it to bind, or they call bind directly on a tree that already exists. bind looks up each
 * required child in a fixed order, throws at the first one it cannot find, and otherwise passes
 * them all to the private constructor. The final fields then point into the same tree that getRoot
 * returns.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Each public field is non-null once an instance exists, because bind reaches the constructor only
 * after every lookup has returned a view, so code using the fields needs no null checks.
 */
public final class DialogSubscriptionInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and exposed only through getRoot. bind fills it by
   * casting the view it receives to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bestValue;

  @NonNull
  public final LinearLayout bestValueContainer;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final AppCompatButton buttonManageSubscription;

  @NonNull
  public final ConstraintLayout dialogBodyContainer;

  @NonNull
  public final TextView dialogBodyFeature0;

  @NonNull
  public final TextView dialogBodyFeature1;

  @NonNull
  public final TextView dialogBodyFeature2;

  @NonNull
  public final TextView dialogBodyTitle;

  @NonNull
  public final ConstraintLayout dialogToolbar;

  @NonNull
  public final TextView dialogTopSubtitle0;

  @NonNull
  public final TextView dialogTopSubtitle1;

  @NonNull
  public final TextView dialogTopTitle;

  @NonNull
  public final ImageView ellipse;

  @NonNull
  public final Guideline guidelineLeft1;

  @NonNull
  public final Guideline guidelineLeft2;

  @NonNull
  public final Guideline guidelineRight1;

  @NonNull
  public final Guideline guidelineRight2;

  @NonNull
  public final ConstraintLayout legalInfoContainer;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final TextView promoCountdown;

  @NonNull
  public final LinearLayout subAnnualButton;

  @NonNull
  public final FrameLayout subAnnualContainer;

  @NonNull
  public final TextView subAnnualPrice;

  @NonNull
  public final TextView subAnnualPromoDeal;

  @NonNull
  public final TextView subAnnualPromoTerms;

  @NonNull
  public final TextView subAnnualTerms;

  @NonNull
  public final LinearLayout subMonthlyContainer;

  @NonNull
  public final TextView subMonthlyPrice;

  @NonNull
  public final TextView subMonthlyTerms;

  @NonNull
  public final TextView terms;

  /**
   * The constructor is private so that instances come only from bind, which has already confirmed
   * that every argument was found. It only stores the references and runs no checks of its own.
   */
  private DialogSubscriptionInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bestValue, @NonNull LinearLayout bestValueContainer,
      @NonNull ImageButton buttonClose, @NonNull AppCompatButton buttonManageSubscription,
      @NonNull ConstraintLayout dialogBodyContainer, @NonNull TextView dialogBodyFeature0,
      @NonNull TextView dialogBodyFeature1, @NonNull TextView dialogBodyFeature2,
      @NonNull TextView dialogBodyTitle, @NonNull ConstraintLayout dialogToolbar,
      @NonNull TextView dialogTopSubtitle0, @NonNull TextView dialogTopSubtitle1,
      @NonNull TextView dialogTopTitle, @NonNull ImageView ellipse,
      @NonNull Guideline guidelineLeft1, @NonNull Guideline guidelineLeft2,
      @NonNull Guideline guidelineRight1, @NonNull Guideline guidelineRight2,
      @NonNull ConstraintLayout legalInfoContainer, @NonNull TextView privacy,
      @NonNull ProgressBar progressIndicator, @NonNull ConstraintLayout progressOverlay,
      @NonNull TextView promoCountdown, @NonNull LinearLayout subAnnualButton,
      @NonNull FrameLayout subAnnualContainer, @NonNull TextView subAnnualPrice,
      @NonNull TextView subAnnualPromoDeal, @NonNull TextView subAnnualPromoTerms,
      @NonNull TextView subAnnualTerms, @NonNull LinearLayout subMonthlyContainer,
      @NonNull TextView subMonthlyPrice, @NonNull TextView subMonthlyTerms,
      @NonNull TextView terms) {
    this.rootView = rootView;
    this.bestValue = bestValue;
    this.bestValueContainer = bestValueContainer;
    this.buttonClose = buttonClose;
    this.buttonManageSubscription = buttonManageSubscription;
    this.dialogBodyContainer = dialogBodyContainer;
    this.dialogBodyFeature0 = dialogBodyFeature0;
    this.dialogBodyFeature1 = dialogBodyFeature1;
    this.dialogBodyFeature2 = dialogBodyFeature2;
    this.dialogBodyTitle = dialogBodyTitle;
    this.dialogToolbar = dialogToolbar;
    this.dialogTopSubtitle0 = dialogTopSubtitle0;
    this.dialogTopSubtitle1 = dialogTopSubtitle1;
    this.dialogTopTitle = dialogTopTitle;
    this.ellipse = ellipse;
    this.guidelineLeft1 = guidelineLeft1;
    this.guidelineLeft2 = guidelineLeft2;
    this.guidelineRight1 = guidelineRight1;
    this.guidelineRight2 = guidelineRight2;
    this.legalInfoContainer = legalInfoContainer;
    this.privacy = privacy;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.promoCountdown = promoCountdown;
    this.subAnnualButton = subAnnualButton;
    this.subAnnualContainer = subAnnualContainer;
    this.subAnnualPrice = subAnnualPrice;
    this.subAnnualPromoDeal = subAnnualPromoDeal;
    this.subAnnualPromoTerms = subAnnualPromoTerms;
    this.subAnnualTerms = subAnnualTerms;
    this.subMonthlyContainer = subMonthlyContainer;
    this.subMonthlyPrice = subMonthlyPrice;
    this.subMonthlyTerms = subMonthlyTerms;
    this.terms = terms;
  }

  /**
   * Returns the same top-level view that bind received, which is the object the caller puts on
   * screen. The views held by the public fields are all found beneath it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent, so the inflated root gets no layout parameters from a container
   * and is left detached for the caller to place.
   */
  @NonNull
  public static DialogSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still lets the parent supply layout parameters for
    // the root. Attaching, when it is wanted, is done explicitly on the next line rather than by
    // the inflater.
    View root = inflater.inflate(R.layout.dialog_subscription_info, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a child is missing, bind throws, but the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws NullPointerException naming the first ID that
   * could not be found. ViewBindings.findChildViewById searches inside rootView's children, so
   * rootView's own ID is never matched.
   */
  @NonNull
  public static DialogSubscriptionInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // id is set before each lookup, so when a break leaves this labelled block it still holds the
    // ID that failed. The return inside the block is the only successful way out.
    missingId: {
      // Lookups run in a fixed order and only the first failure is reported. For example, if both
      // best_value and terms were absent, the error names best_value and terms is never searched
      // for.
      id = R.id.best_value;
      TextView bestValue = ViewBindings.findChildViewById(rootView, id);
      if (bestValue == null) {
        break missingId;
      }

      id = R.id.best_value_container;
      LinearLayout bestValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestValueContainer == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_manage_subscription;
      AppCompatButton buttonManageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (buttonManageSubscription == null) {
        break missingId;
      }

      id = R.id.dialog_body_container;
      ConstraintLayout dialogBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyContainer == null) {
        break missingId;
      }

      id = R.id.dialog_body_feature_0;
      TextView dialogBodyFeature0 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyFeature0 == null) {
        break missingId;
      }

      id = R.id.dialog_body_feature_1;
      TextView dialogBodyFeature1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyFeature1 == null) {
        break missingId;
      }

      id = R.id.dialog_body_feature_2;
      TextView dialogBodyFeature2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyFeature2 == null) {
        break missingId;
      }

      id = R.id.dialog_body_title;
      TextView dialogBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyTitle == null) {
        break missingId;
      }

      id = R.id.dialog_toolbar;
      ConstraintLayout dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.dialog_top_subtitle_0;
      TextView dialogTopSubtitle0 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopSubtitle0 == null) {
        break missingId;
      }

      id = R.id.dialog_top_subtitle_1;
      TextView dialogTopSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopSubtitle1 == null) {
        break missingId;
      }

      id = R.id.dialog_top_title;
      TextView dialogTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopTitle == null) {
        break missingId;
      }

      id = R.id.ellipse;
      ImageView ellipse = ViewBindings.findChildViewById(rootView, id);
      if (ellipse == null) {
        break missingId;
      }

      // Guidelines are required like every other view, so a layout that lacks any of these four
      // makes bind throw, even though a Guideline draws nothing.
      id = R.id.guideline_left1;
      Guideline guidelineLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft1 == null) {
        break missingId;
      }

      id = R.id.guideline_left2;
      Guideline guidelineLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft2 == null) {
        break missingId;
      }

      id = R.id.guideline_right1;
      Guideline guidelineRight1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight1 == null) {
        break missingId;
      }

      id = R.id.guideline_right2;
      Guideline guidelineRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight2 == null) {
        break missingId;
      }

      id = R.id.legal_info_container;
      ConstraintLayout legalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (legalInfoContainer == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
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

      id = R.id.promo_countdown;
      TextView promoCountdown = ViewBindings.findChildViewById(rootView, id);
      if (promoCountdown == null) {
        break missingId;
      }

      id = R.id.sub_annual_button;
      LinearLayout subAnnualButton = ViewBindings.findChildViewById(rootView, id);
      if (subAnnualButton == null) {
        break missingId;
      }

      id = R.id.sub_annual_container;
      FrameLayout subAnnualContainer = ViewBindings.findChildViewById(rootView, id);
      if (subAnnualContainer == null) {
        break missingId;
      }

      id = R.id.sub_annual_price;
      TextView subAnnualPrice = ViewBindings.findChildViewById(rootView, id);
      if (subAnnualPrice == null) {
        break missingId;
      }

      id = R.id.sub_annual_promo_deal;
      TextView subAnnualPromoDeal = ViewBindings.findChildViewById(rootView, id);
      if (subAnnualPromoDeal == null) {
        break missingId;
      }

      id = R.id.sub_annual_promo_terms;
      TextView subAnnualPromoTerms = ViewBindings.findChildViewById(rootView, id);
      if (subAnnualPromoTerms == null) {
        break missingId;
      }

      id = R.id.sub_annual_terms;
      TextView subAnnualTerms = ViewBindings.findChildViewById(rootView, id);
      if (subAnnualTerms == null) {
        break missingId;
      }

      id = R.id.sub_monthly_container;
      LinearLayout subMonthlyContainer = ViewBindings.findChildViewById(rootView, id);
      if (subMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.sub_monthly_price;
      TextView subMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (subMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.sub_monthly_terms;
      TextView subMonthlyTerms = ViewBindings.findChildViewById(rootView, id);
      if (subMonthlyTerms == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      // The cast assumes the tree's top view is a CoordinatorLayout. A different root type would
      // fail here with ClassCastException, after every child had already been found.
      return new DialogSubscriptionInfoBinding((CoordinatorLayout) rootView, bestValue,
          bestValueContainer, buttonClose, buttonManageSubscription, dialogBodyContainer,
          dialogBodyFeature0, dialogBodyFeature1, dialogBodyFeature2, dialogBodyTitle,
          dialogToolbar, dialogTopSubtitle0, dialogTopSubtitle1, dialogTopTitle, ellipse,
          guidelineLeft1, guidelineLeft2, guidelineRight1, guidelineRight2, legalInfoContainer,
          privacy, progressIndicator, progressOverlay, promoCountdown, subAnnualButton,
          subAnnualContainer, subAnnualPrice, subAnnualPromoDeal, subAnnualPromoTerms,
          subAnnualTerms, subMonthlyContainer, subMonthlyPrice, subMonthlyTerms, terms);
    }
    // Turns the numeric ID back into its full resource name, in the package:type/entry form, so
    // the message points at the layout entry that does not match.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The exception signals a layout that does not match the fields
    // of this class, not a null value produced at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
