/*
 * Binds the dialog_subscription_info_v2 layout to typed, non-null references to 23 of its views
 * plus its CoordinatorLayout root. Both inflate overloads create the view tree and then pass it to
 * bind, which looks up every required ID under the root. The object is constructed only if all
 * lookups succeed; otherwise bind throws, naming the first ID it could not find. After
 * construction the object only holds references and never looks views up again, so callers read
 * the public fields directly.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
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

public final class DialogSubscriptionInfoV2Binding implements ViewBinding {
  /**
   * Not found by ID: this is the view bind received, cast to CoordinatorLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public view field below, this one is final and never null, because bind constructs
   * the object only after each lookup has returned a view.
   */
  @NonNull
  public final TextView andSpacer;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TextView changePlanTitle;

  @NonNull
  public final ImageView dialogAppTitle;

  @NonNull
  public final ScrollView dialogBodyContainer;

  @NonNull
  public final ConstraintLayout dialogToolbar;

  @NonNull
  public final TextView dialogTopFreeTrialSubtitle;

  @NonNull
  public final TextView freeTermExplanation;

  @NonNull
  public final Guideline guidelineLeft1;

  @NonNull
  public final Guideline guidelineRight1;

  @NonNull
  public final ConstraintLayout legalInfoContainer;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final TextView startOfChargeExplanation;

  @NonNull
  public final LinearLayout subActionContainer;

  @NonNull
  public final LinearLayout subButtonContainer;

  @NonNull
  public final TextView subListTitle;

  @NonNull
  public final TextView terms;

  @NonNull
  public final LinearLayout termsAndPrivacy;

  @NonNull
  public final LinearLayout valuePropContainer;

  @NonNull
  public final TextView valuePropTitle;

  /**
   * Private, so instances come only from bind; the non-null guarantee rests on bind's checks,
   * since this constructor stores the references without checking them.
   */
  private DialogSubscriptionInfoV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView andSpacer, @NonNull ImageButton buttonBack,
      @NonNull AppCompatButton buttonContinue, @NonNull TextView changePlanTitle,
      @NonNull ImageView dialogAppTitle, @NonNull ScrollView dialogBodyContainer,
      @NonNull ConstraintLayout dialogToolbar, @NonNull TextView dialogTopFreeTrialSubtitle,
      @NonNull TextView freeTermExplanation, @NonNull Guideline guidelineLeft1,
      @NonNull Guideline guidelineRight1, @NonNull ConstraintLayout legalInfoContainer,
      @NonNull TextView privacy, @NonNull ProgressBar progressIndicator,
      @NonNull ConstraintLayout progressOverlay, @NonNull TextView startOfChargeExplanation,
      @NonNull LinearLayout subActionContainer, @NonNull LinearLayout subButtonContainer,
      @NonNull TextView subListTitle, @NonNull TextView terms, @NonNull LinearLayout termsAndPrivacy,
      @NonNull LinearLayout valuePropContainer, @NonNull TextView valuePropTitle) {
    this.rootView = rootView;
    this.andSpacer = andSpacer;
    this.buttonBack = buttonBack;
    this.buttonContinue = buttonContinue;
    this.changePlanTitle = changePlanTitle;
    this.dialogAppTitle = dialogAppTitle;
    this.dialogBodyContainer = dialogBodyContainer;
    this.dialogToolbar = dialogToolbar;
    this.dialogTopFreeTrialSubtitle = dialogTopFreeTrialSubtitle;
    this.freeTermExplanation = freeTermExplanation;
    this.guidelineLeft1 = guidelineLeft1;
    this.guidelineRight1 = guidelineRight1;
    this.legalInfoContainer = legalInfoContainer;
    this.privacy = privacy;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.startOfChargeExplanation = startOfChargeExplanation;
    this.subActionContainer = subActionContainer;
    this.subButtonContainer = subButtonContainer;
    this.subListTitle = subListTitle;
    this.terms = terms;
    this.termsAndPrivacy = termsAndPrivacy;
    this.valuePropContainer = valuePropContainer;
    this.valuePropTitle = valuePropTitle;
  }

  /**
   * Returns the same view that was handed to bind, whether it came from inflate or from a caller
   * binding an existing tree.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout attributes on the root cannot be
   * resolved against a parent container.
   */
  @NonNull
  public static DialogSubscriptionInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attachToRoot is
    // always false; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_subscription_info_v2, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is added before bind runs, so it stays attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a CoordinatorLayout root whose subtree holds all 23 IDs with matching view classes;
   * it throws instead of returning a partial binding.
   */
  @NonNull
  public static DialogSubscriptionInfoV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this labeled block to the error path after it; only a run with
    // no breaks reaches the return.
    missingId: {
      // Each lookup first stores its ID in id, so after a break id names the view that was
      // missing. The lookups run in alphabetical order of ID name, and when several views are
      // absent only the first in this order is reported.
      id = R.id.and_spacer;
      // findChildViewById searches the root's descendants; the view's type comes from the
      // assignment, so a view with this ID but another class raises ClassCastException rather than
      // returning null.
      TextView andSpacer = ViewBindings.findChildViewById(rootView, id);
      if (andSpacer == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_continue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.change_plan_title;
      TextView changePlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (changePlanTitle == null) {
        break missingId;
      }

      id = R.id.dialog_app_title;
      ImageView dialogAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppTitle == null) {
        break missingId;
      }

      id = R.id.dialog_body_container;
      ScrollView dialogBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyContainer == null) {
        break missingId;
      }

      id = R.id.dialog_toolbar;
      ConstraintLayout dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.dialog_top_free_trial_subtitle;
      TextView dialogTopFreeTrialSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopFreeTrialSubtitle == null) {
        break missingId;
      }

      id = R.id.free_term_explanation;
      TextView freeTermExplanation = ViewBindings.findChildViewById(rootView, id);
      if (freeTermExplanation == null) {
        break missingId;
      }

      // Guidelines are checked like every other view, so the layout must declare both of these IDs
      // for binding to succeed.
      id = R.id.guideline_left1;
      Guideline guidelineLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft1 == null) {
        break missingId;
      }

      id = R.id.guideline_right1;
      Guideline guidelineRight1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight1 == null) {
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

      id = R.id.start_of_charge_explanation;
      TextView startOfChargeExplanation = ViewBindings.findChildViewById(rootView, id);
      if (startOfChargeExplanation == null) {
        break missingId;
      }

      id = R.id.sub_action_container;
      LinearLayout subActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (subActionContainer == null) {
        break missingId;
      }

      id = R.id.sub_button_container;
      LinearLayout subButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (subButtonContainer == null) {
        break missingId;
      }

      id = R.id.sub_list_title;
      TextView subListTitle = ViewBindings.findChildViewById(rootView, id);
      if (subListTitle == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_and_privacy;
      LinearLayout termsAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (termsAndPrivacy == null) {
        break missingId;
      }

      id = R.id.value_prop_container;
      LinearLayout valuePropContainer = ViewBindings.findChildViewById(rootView, id);
      if (valuePropContainer == null) {
        break missingId;
      }

      id = R.id.value_prop_title;
      TextView valuePropTitle = ViewBindings.findChildViewById(rootView, id);
      if (valuePropTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups; a root that is not a CoordinatorLayout
      // throws ClassCastException even when every child is present.
      return new DialogSubscriptionInfoV2Binding((CoordinatorLayout) rootView, andSpacer,
          buttonBack, buttonContinue, changePlanTitle, dialogAppTitle, dialogBodyContainer,
          dialogToolbar, dialogTopFreeTrialSubtitle, freeTermExplanation, guidelineLeft1,
          guidelineRight1, legalInfoContainer, privacy, progressIndicator, progressOverlay,
          startOfChargeExplanation, subActionContainer, subButtonContainer, subListTitle, terms,
          termsAndPrivacy, valuePropContainer, valuePropTitle);
    }
    // Reached only through a break. getResourceName gives the "package:type/entry" form, so a
    // missing privacy view yields "com.velmerel.student:id/privacy".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a resource exception, so code that
    // guards a bind call has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
