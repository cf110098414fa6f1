/*
 * Keeps typed references to the views of the dialog_unlock_actions layout, so callers can reach
 * each one without their own lookups. A caller gets an instance in one of two ways: from inflate,
 * which inflates the layout and hands its root to bind, or from bind alone on a view tree it
 * already has. bind looks up each required child by id in a fixed order and builds the object only
 * when every lookup succeeds. Otherwise it throws a NullPointerException naming the first id it
 * could not find. getRoot returns the CoordinatorLayout the tree was bound from, and each instance
 * stays tied to that one tree because every reference is final.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Every field is final and set once in the private constructor, so a binding never follows a
 * different tree; a new copy of the layout needs a fresh inflate or bind.
 */
public final class DialogUnlockActionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is CoordinatorLayout because bind casts the
   * root it receives to that class, so the layout's outermost element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The public fields are non-null by construction: bind calls the constructor only after every
   * matching lookup returned a view, so code using them needs no null checks.
   */
  @NonNull
  public final ImageView backgroundFlair;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final AppCompatButton buttonEarnUnlock;

  @NonNull
  public final AppCompatButton buttonUpgradeOptionLearnMore;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing itself; moving it shifts the
   * sibling views constrained to it.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView confirmEmailGraphic;

  @NonNull
  public final TextView confirmEmailHeader;

  @NonNull
  public final TextView confirmEmailSubtitle;

  @NonNull
  public final TextView confirmEmailUnlocksCount;

  @NonNull
  public final ConstraintLayout confirmGraphicContainer;

  @NonNull
  public final ConstraintLayout dialogBodyContainer;

  @NonNull
  public final LinearLayout earnInfoContainer;

  @NonNull
  public final CardView earnUnlockOption;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView freeUnlockHeader;

  @NonNull
  public final ConstraintLayout noSubContent;

  @NonNull
  public final CardView velmerelPlusUpgrade;

  /**
   * Visibility is held per view, so this bar and progressOverlay are shown or hidden by separate
   * calls.
   */
  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout progressOverlay;

  /**
   * This reference is a TextView, not a Button, so clicks are wired through
   * View.setOnClickListener, which any view accepts.
   */
  @NonNull
  public final TextView redeemButton;

  @NonNull
  public final LinearLayout referFriendCodeContainer;

  @NonNull
  public final ImageView referFriendGraphic;

  @NonNull
  public final TextView referFriendHeader;

  @NonNull
  public final ConstraintLayout referFriendInfoParentContainer;

  @NonNull
  public final CardView referFriendOption;

  @NonNull
  public final TextView referFriendUnlocksCount;

  @NonNull
  public final LinearLayout referFriendUpsellContainer;

  @NonNull
  public final TextView referRegister;

  @NonNull
  public final LinearLayout referYouGetContainer;

  @NonNull
  public final TextView referYouGetPrefix;

  @NonNull
  public final TextView referYouGetSuffix;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final TextView resendConfirmationButton;

  @NonNull
  public final ConstraintLayout rewardsBalanceContainer;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView uniqueCode;

  /**
   * This reference is a ConstraintLayout, a container, so a click listener on it answers taps
   * anywhere in its bounds that its children do not consume themselves.
   */
  @NonNull
  public final ConstraintLayout uniqueCodeCopyButton;

  @NonNull
  public final LinearLayout unlockInfoContainer;

  @NonNull
  public final TextView unlockPoints;

  @NonNull
  public final TextView unlockSuffix;

  @NonNull
  public final TextView upgradeOptionBody;

  @NonNull
  public final ImageView upgradeOptionGraphic;

  @NonNull
  public final TextView upgradeOptionTitle;

  @NonNull
  public final CardView verifyEmailOption;

  @NonNull
  public final TextView videoLockCountdown;

  /**
   * ProgressBar.setProgress clamps its value to the bar's min..max range; with a max of 100,
   * setProgress(150) shows 100.
   */
  @NonNull
  public final ProgressBar videoLockProgress;

  @NonNull
  public final TextView videoTextTitle;

  @NonNull
  public final LinearLayout youGetContainer;

  @NonNull
  public final TextView youGetPrefix;

  @NonNull
  public final TextView youGetSuffix;

  /**
   * Private, so bind is the only way to obtain an instance. Arguments are matched to parameters by
   * position, and 24 parameters share the TextView type, so swapping two of them still compiles
   * but binds the wrong views. Adding a view means adding a field, a parameter, an assignment and
   * a lookup together.
   */
  private DialogUnlockActionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backgroundFlair, @NonNull TextView balanceLabel,
      @NonNull AppCompatButton buttonEarnUnlock, @NonNull AppCompatButton buttonUpgradeOptionLearnMore,
      @NonNull Guideline centerGuideline, @NonNull ImageButton closeButton,
      @NonNull ImageView confirmEmailGraphic, @NonNull TextView confirmEmailHeader,
      @NonNull TextView confirmEmailSubtitle, @NonNull TextView confirmEmailUnlocksCount,
      @NonNull ConstraintLayout confirmGraphicContainer,
      @NonNull ConstraintLayout dialogBodyContainer, @NonNull LinearLayout earnInfoContainer,
      @NonNull CardView earnUnlockOption, @NonNull TextView emailLabel,
      @NonNull TextView freeUnlockHeader, @NonNull ConstraintLayout noSubContent,
      @NonNull CardView velmerelPlusUpgrade, @NonNull ProgressBar progressIndicator,
      @NonNull ConstraintLayout progressOverlay, @NonNull TextView redeemButton,
      @NonNull LinearLayout referFriendCodeContainer, @NonNull ImageView referFriendGraphic,
      @NonNull TextView referFriendHeader, @NonNull ConstraintLayout referFriendInfoParentContainer,
      @NonNull CardView referFriendOption, @NonNull TextView referFriendUnlocksCount,
      @NonNull LinearLayout referFriendUpsellContainer, @NonNull TextView referRegister,
      @NonNull LinearLayout referYouGetContainer, @NonNull TextView referYouGetPrefix,
      @NonNull TextView referYouGetSuffix, @NonNull TextView referralCode,
      @NonNull TextView resendConfirmationButton, @NonNull ConstraintLayout rewardsBalanceContainer,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull TextView uniqueCode, @NonNull ConstraintLayout uniqueCodeCopyButton,
      @NonNull LinearLayout unlockInfoContainer, @NonNull TextView unlockPoints,
      @NonNull TextView unlockSuffix, @NonNull TextView upgradeOptionBody,
      @NonNull ImageView upgradeOptionGraphic, @NonNull TextView upgradeOptionTitle,
      @NonNull CardView verifyEmailOption, @NonNull TextView videoLockCountdown,
      @NonNull ProgressBar videoLockProgress, @NonNull TextView videoTextTitle,
      @NonNull LinearLayout youGetContainer, @NonNull TextView youGetPrefix,
      @NonNull TextView youGetSuffix) {
    // Only stores references. No listeners, text or visibility are set here, so the views keep the
    // state the layout gave them until the caller changes it.
    this.rootView = rootView;
    this.backgroundFlair = backgroundFlair;
    this.balanceLabel = balanceLabel;
    this.buttonEarnUnlock = buttonEarnUnlock;
    this.buttonUpgradeOptionLearnMore = buttonUpgradeOptionLearnMore;
    this.centerGuideline = centerGuideline;
    this.closeButton = closeButton;
    this.confirmEmailGraphic = confirmEmailGraphic;
    this.confirmEmailHeader = confirmEmailHeader;
    this.confirmEmailSubtitle = confirmEmailSubtitle;
    this.confirmEmailUnlocksCount = confirmEmailUnlocksCount;
    this.confirmGraphicContainer = confirmGraphicContainer;
    this.dialogBodyContainer = dialogBodyContainer;
    this.earnInfoContainer = earnInfoContainer;
    this.earnUnlockOption = earnUnlockOption;
    this.emailLabel = emailLabel;
    this.freeUnlockHeader = freeUnlockHeader;
    this.noSubContent = noSubContent;
    this.velmerelPlusUpgrade = velmerelPlusUpgrade;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.redeemButton = redeemButton;
    this.referFriendCodeContainer = referFriendCodeContainer;
    this.referFriendGraphic = referFriendGraphic;
    this.referFriendHeader = referFriendHeader;
    this.referFriendInfoParentContainer = referFriendInfoParentContainer;
    this.referFriendOption = referFriendOption;
    this.referFriendUnlocksCount = referFriendUnlocksCount;
    this.referFriendUpsellContainer = referFriendUpsellContainer;
    this.referRegister = referRegister;
    this.referYouGetContainer = referYouGetContainer;
    this.referYouGetPrefix = referYouGetPrefix;
    this.referYouGetSuffix = referYouGetSuffix;
    this.referralCode = referralCode;
    this.resendConfirmationButton = resendConfirmationButton;
    this.rewardsBalanceContainer = rewardsBalanceContainer;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.uniqueCode = uniqueCode;
    this.uniqueCodeCopyButton = uniqueCodeCopyButton;
    this.unlockInfoContainer = unlockInfoContainer;
    this.unlockPoints = unlockPoints;
    this.unlockSuffix = unlockSuffix;
    this.upgradeOptionBody = upgradeOptionBody;
    this.upgradeOptionGraphic = upgradeOptionGraphic;
    this.upgradeOptionTitle = upgradeOptionTitle;
    this.verifyEmailOption = verifyEmailOption;
    this.videoLockCountdown = videoLockCountdown;
    this.videoLockProgress = videoLockProgress;
    this.videoTextTitle = videoTextTitle;
    this.youGetContainer = youGetContainer;
    this.youGetPrefix = youGetPrefix;
    this.youGetSuffix = youGetSuffix;
  }

  /**
   * Returns the same object bind received, after its cast; this is the view a caller puts on
   * screen or into a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from, and the
   * root's layout_* attributes from the XML are dropped. Use the three-argument form with a parent
   * when those attributes matter.
   */
  @NonNull
  public static DialogUnlockActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; a null parent with true throws NullPointerException.
   */
  @NonNull
  public static DialogUnlockActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false. The inflater then still builds layout params
    // suited to that parent, but it returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_unlock_actions, parent, false);
    if (attachToParent) {
      // Added by hand after inflation, so the root already carries the parent-derived layout
      // params and the returned binding still wraps the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout or of a tree carrying the same ids.
   * bind inflates nothing and only reads the tree, so it also works on a view that other code
   * inflated.
   */
  @NonNull
  public static DialogUnlockActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing. The lookups run in this fixed order and stop at the first miss: if both
    // close_button and toolbar_title were absent, only close_button would be reported.
    missingId: {
      id = R.id.background_flair;
      // findChildViewById is generic, so its result is cast to the local's type on assignment. A
      // view found under this id but of another class throws ClassCastException instead of
      // reaching the null check.
      ImageView backgroundFlair = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFlair == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.button_earn_unlock;
      AppCompatButton buttonEarnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonEarnUnlock == null) {
        break missingId;
      }

      id = R.id.button_upgrade_option_learn_more;
      AppCompatButton buttonUpgradeOptionLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpgradeOptionLearnMore == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      // The guideline is required like every other view here, so removing it from the layout fails
      // the whole bind even though it draws nothing.
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_email_graphic;
      ImageView confirmEmailGraphic = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailGraphic == null) {
        break missingId;
      }

      id = R.id.confirm_email_header;
      TextView confirmEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailHeader == null) {
        break missingId;
      }

      id = R.id.confirm_email_subtitle;
      TextView confirmEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailSubtitle == null) {
        break missingId;
      }

      id = R.id.confirm_email_unlocks_count;
      TextView confirmEmailUnlocksCount = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailUnlocksCount == null) {
        break missingId;
      }

      id = R.id.confirm_graphic_container;
      ConstraintLayout confirmGraphicContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmGraphicContainer == null) {
        break missingId;
      }

      id = R.id.dialog_body_container;
      ConstraintLayout dialogBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyContainer == null) {
        break missingId;
      }

      id = R.id.earn_info_container;
      LinearLayout earnInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (earnInfoContainer == null) {
        break missingId;
      }

      id = R.id.earn_unlock_option;
      CardView earnUnlockOption = ViewBindings.findChildViewById(rootView, id);
      if (earnUnlockOption == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.free_unlock_header;
      TextView freeUnlockHeader = ViewBindings.findChildViewById(rootView, id);
      if (freeUnlockHeader == null) {
        break missingId;
      }

      id = R.id.no_sub_content;
      ConstraintLayout noSubContent = ViewBindings.findChildViewById(rootView, id);
      if (noSubContent == null) {
        break missingId;
      }

      id = R.id.velmerel_plus_upgrade;
      CardView velmerelPlusUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (velmerelPlusUpgrade == null) {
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

      id = R.id.redeem_button;
      TextView redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.refer_friend_code_container;
      LinearLayout referFriendCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (referFriendCodeContainer == null) {
        break missingId;
      }

      id = R.id.refer_friend_graphic;
      ImageView referFriendGraphic = ViewBindings.findChildViewById(rootView, id);
      if (referFriendGraphic == null) {
        break missingId;
      }

      id = R.id.refer_friend_header;
      TextView referFriendHeader = ViewBindings.findChildViewById(rootView, id);
      if (referFriendHeader == null) {
        break missingId;
      }

      id = R.id.refer_friend_info_parent_container;
      ConstraintLayout referFriendInfoParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (referFriendInfoParentContainer == null) {
        break missingId;
      }

      id = R.id.refer_friend_option;
      CardView referFriendOption = ViewBindings.findChildViewById(rootView, id);
      if (referFriendOption == null) {
        break missingId;
      }

      id = R.id.refer_friend_unlocks_count;
      TextView referFriendUnlocksCount = ViewBindings.findChildViewById(rootView, id);
      if (referFriendUnlocksCount == null) {
        break missingId;
      }

      id = R.id.refer_friend_upsell_container;
      LinearLayout referFriendUpsellContainer = ViewBindings.findChildViewById(rootView, id);
      if (referFriendUpsellContainer == null) {
        break missingId;
      }

      id = R.id.refer_register;
      TextView referRegister = ViewBindings.findChildViewById(rootView, id);
      if (referRegister == null) {
        break missingId;
      }

      id = R.id.refer_you_get_container;
      LinearLayout referYouGetContainer = ViewBindings.findChildViewById(rootView, id);
      if (referYouGetContainer == null) {
        break missingId;
      }

      id = R.id.refer_you_get_prefix;
      TextView referYouGetPrefix = ViewBindings.findChildViewById(rootView, id);
      if (referYouGetPrefix == null) {
        break missingId;
      }

      id = R.id.refer_you_get_suffix;
      TextView referYouGetSuffix = ViewBindings.findChildViewById(rootView, id);
      if (referYouGetSuffix == null) {
        break missingId;
      }

      id = R.id.referral_code;
      TextView referralCode = ViewBindings.findChildViewById(rootView, id);
      if (referralCode == null) {
        break missingId;
      }

      id = R.id.resend_confirmation_button;
      TextView resendConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (resendConfirmationButton == null) {
        break missingId;
      }

      id = R.id.rewards_balance_container;
      ConstraintLayout rewardsBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsBalanceContainer == null) {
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

      id = R.id.unique_code;
      TextView uniqueCode = ViewBindings.findChildViewById(rootView, id);
      if (uniqueCode == null) {
        break missingId;
      }

      id = R.id.unique_code_copy_button;
      // The id ends in copy_button, but the lookup expects a ConstraintLayout. Changing that
      // layout element to another class would throw ClassCastException here, so the field, the
      // parameter and this local must change with it.
      ConstraintLayout uniqueCodeCopyButton = ViewBindings.findChildViewById(rootView, id);
      if (uniqueCodeCopyButton == null) {
        break missingId;
      }

      id = R.id.unlock_info_container;
      LinearLayout unlockInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (unlockInfoContainer == null) {
        break missingId;
      }

      id = R.id.unlock_points;
      TextView unlockPoints = ViewBindings.findChildViewById(rootView, id);
      if (unlockPoints == null) {
        break missingId;
      }

      id = R.id.unlock_suffix;
      TextView unlockSuffix = ViewBindings.findChildViewById(rootView, id);
      if (unlockSuffix == null) {
        break missingId;
      }

      id = R.id.upgrade_option_body;
      TextView upgradeOptionBody = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOptionBody == null) {
        break missingId;
      }

      id = R.id.upgrade_option_graphic;
      ImageView upgradeOptionGraphic = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOptionGraphic == null) {
        break missingId;
      }

      id = R.id.upgrade_option_title;
      TextView upgradeOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (upgradeOptionTitle == null) {
        break missingId;
      }

      id = R.id.verify_email_option;
      CardView verifyEmailOption = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailOption == null) {
        break missingId;
      }

      id = R.id.video_lock_countdown;
      TextView videoLockCountdown = ViewBindings.findChildViewById(rootView, id);
      if (videoLockCountdown == null) {
        break missingId;
      }

      id = R.id.video_lock_progress;
      ProgressBar videoLockProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoLockProgress == null) {
        break missingId;
      }

      id = R.id.video_text_title;
      TextView videoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTextTitle == null) {
        break missingId;
      }

      id = R.id.you_get_container;
      LinearLayout youGetContainer = ViewBindings.findChildViewById(rootView, id);
      if (youGetContainer == null) {
        break missingId;
      }

      id = R.id.you_get_prefix;
      TextView youGetPrefix = ViewBindings.findChildViewById(rootView, id);
      if (youGetPrefix == null) {
        break missingId;
      }

      id = R.id.you_get_suffix;
      // Last lookup in the chain; reaching the return below means every required id was found.
      TextView youGetSuffix = ViewBindings.findChildViewById(rootView, id);
      if (youGetSuffix == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all lookups succeed. A root of any other
      // class throws ClassCastException here rather than the missing-view error below. Arguments
      // follow the constructor's parameter order exactly.
      return new DialogUnlockActionsBinding((CoordinatorLayout) rootView, backgroundFlair,
          balanceLabel, buttonEarnUnlock, buttonUpgradeOptionLearnMore, centerGuideline, closeButton,
          confirmEmailGraphic, confirmEmailHeader, confirmEmailSubtitle, confirmEmailUnlocksCount,
          confirmGraphicContainer, dialogBodyContainer, earnInfoContainer, earnUnlockOption,
          emailLabel, freeUnlockHeader, noSubContent, velmerelPlusUpgrade, progressIndicator,
          progressOverlay, redeemButton, referFriendCodeContainer, referFriendGraphic,
          referFriendHeader, referFriendInfoParentContainer, referFriendOption,
          referFriendUnlocksCount, referFriendUpsellContainer, referRegister,
          referYouGetContainer, referYouGetPrefix, referYouGetSuffix, referralCode,
          resendConfirmationButton, rewardsBalanceContainer, toolbarContainer, toolbarTitle,
          uniqueCode, uniqueCodeCopyButton, unlockInfoContainer, unlockPoints, unlockSuffix,
          upgradeOptionBody, upgradeOptionGraphic, upgradeOptionTitle, verifyEmailOption,
          videoLockCountdown, videoLockProgress, videoTextTitle, youGetContainer, youGetPrefix,
          youGetSuffix);
    }
    // Reached only through a break, when the view for id was not found. getResourceName gives the
    // full name, for example "com.velmerel.student:id/close_button", which makes the error point
    // at the layout entry. An id missing from the resources would itself throw here.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking one of these views must catch
    // NullPointerException, since that is the type bind throws for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
