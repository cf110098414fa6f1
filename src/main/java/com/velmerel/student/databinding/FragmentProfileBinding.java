/*
 * Binds the fragment_profile layout, whose ConstraintLayout root contains login controls, an
 * options RecyclerView, a ComposeView, a progress overlay and a NestedScrollView. inflate inflates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind looks up each of
 * the eighteen required children in a fixed order, and the first one not found ends the method
 * with a NullPointerException naming its resource. On success every field refers to a live child
 * of the root returned by getRoot. The object never changes afterwards.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * All view fields are final and public, and the constructor is private, so only bind can produce a
 * populated instance.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonLogIn;

  @NonNull
  public final AppCompatButton buttonSignUp;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView homeBannerGraphic;

  @NonNull
  public final ConstraintLayout loginContainer;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ImageView logo;

  /**
   * A ComposeView is an ordinary View for binding purposes. Only its presence under this id is
   * checked, not whether any composable content is set on it.
   */
  @NonNull
  public final ComposeView myProfileModule;

  /**
   * The RecyclerView is bound without an adapter or layout manager, because bind only looks views
   * up and does not configure them.
   */
  @NonNull
  public final RecyclerView optionRecyclerview;

  @NonNull
  public final ConstraintLayout optionsContainer;

  @NonNull
  public final LinearLayout profileAndLoginContainer;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Bound like any other ConstraintLayout here. The binding does not touch its visibility, so the
   * layout's own setting stays in effect until changed by the caller.
   */
  @NonNull
  public final ConstraintLayout progressOverlay;

  /**
   * Typed NestedScrollView, unlike the manage binding's ScrollView with the same id name. A plain
   * ScrollView under scroll_container would fail here with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonLogIn, @NonNull AppCompatButton buttonSignUp,
      @NonNull ImageButton closeButton, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView homeBannerGraphic,
      @NonNull ConstraintLayout loginContainer, @NonNull TextView loginTitle,
      @NonNull ImageView logo, @NonNull ComposeView myProfileModule,
      @NonNull RecyclerView optionRecyclerview, @NonNull ConstraintLayout optionsContainer,
      @NonNull LinearLayout profileAndLoginContainer, @NonNull ProgressBar progressIndicator,
      @NonNull ConstraintLayout progressOverlay, @NonNull NestedScrollView scrollContainer,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.buttonSignUp = buttonSignUp;
    this.closeButton = closeButton;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.homeBannerGraphic = homeBannerGraphic;
    this.loginContainer = loginContainer;
    this.loginTitle = loginTitle;
    this.logo = logo;
    this.myProfileModule = myProfileModule;
    this.optionRecyclerview = optionRecyclerview;
    this.optionsContainer = optionsContainer;
    this.profileAndLoginContainer = profileAndLoginContainer;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.scrollContainer = scrollContainer;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false makes the inflater honour the root's
    // layout_* attributes against that container.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so a failure in bind leaves it inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eighteen lookups run in sequence, and each break skips the rest. For example, if logo and
    // progress_indicator are both absent, only logo is reported.
    missingId: {
      id = R.id.button_log_in;
      TextView buttonLogIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      AppCompatButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // The two guidelines are separate ids, so each must exist on its own. Removing either one
      // from the layout makes bind throw.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.home_banner_graphic;
      ImageView homeBannerGraphic = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerGraphic == null) {
        break missingId;
      }

      id = R.id.login_container;
      ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.my_profile_module;
      // The lookup result is assigned to ComposeView, so a different view type under
      // my_profile_module throws ClassCastException instead of being reported as missing.
      ComposeView myProfileModule = ViewBindings.findChildViewById(rootView, id);
      if (myProfileModule == null) {
        break missingId;
      }

      id = R.id.option_recyclerview;
      RecyclerView optionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerview == null) {
        break missingId;
      }

      id = R.id.options_container;
      ConstraintLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.profile_and_login_container;
      LinearLayout profileAndLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileAndLoginContainer == null) {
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

      id = R.id.scroll_container;
      // scroll_container must be a NestedScrollView in this layout, or the assignment fails with
      // ClassCastException.
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all eighteen children were found. The cast then requires the inflated
      // root itself to be a ConstraintLayout.
      return new FragmentProfileBinding((ConstraintLayout) rootView, buttonLogIn, buttonSignUp,
          closeButton, guidelineLeft, guidelineRight, homeBannerGraphic, loginContainer, loginTitle,
          logo, myProfileModule, optionRecyclerview, optionsContainer, profileAndLoginContainer,
          progressIndicator, progressOverlay, scrollContainer, toolbarContainer, toolbarTitle);
    }
    // The message carries the full resource name of the missing id, for example the package, the
    // id type and toolbar_title, when that last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
