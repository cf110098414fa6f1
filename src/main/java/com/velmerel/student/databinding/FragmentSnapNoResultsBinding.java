/*
 * Holds the no-results screen's layout root and ten required child views, found by id and typed as
 * the layout declares them. Both inflate overloads build the view tree and pass it to bind. bind
 * checks each child in turn and either returns a fully populated holder or throws, naming the
 * first id it could not find. Nothing is cached between calls, so each inflate or bind produces a
 * new holder over the given views.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * All fields are final and set once by the private constructor, which only bind calls.
 */
public final class FragmentSnapNoResultsBinding implements ViewBinding {
  /**
   * The inflated layout root, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton buttonTryAgain;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView noResultsBody;

  @NonNull
  public final ImageView noResultsImage;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final ConstraintLayout questionDataContainer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentSnapNoResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull AppCompatButton buttonTryAgain,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull TextView noResultsBody, @NonNull ImageView noResultsImage,
      @NonNull TextView noResultsTitle, @NonNull ConstraintLayout questionDataContainer,
      @NonNull RelativeLayout toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonTryAgain = buttonTryAgain;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.noResultsBody = noResultsBody;
    this.noResultsImage = noResultsImage;
    this.noResultsTitle = noResultsTitle;
    this.questionDataContainer = questionDataContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and the
   * caller must add getRoot itself.
   */
  @NonNull
  public static FragmentSnapNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSnapNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout's own root. A non-null parent is
    // still used to build that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_snap_no_results, parent, false);
    // Because parent.addView is called directly, attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSnapNoResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss. For example, if both guidelines are absent, id stops at
    // R.id.guideline_left and the seven views after it are never looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_try_again;
      AppCompatButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // Guidelines are required like every other view, so a layout without them fails to bind even
      // though they draw nothing.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.no_results_body;
      TextView noResultsBody = ViewBindings.findChildViewById(rootView, id);
      if (noResultsBody == null) {
        break missingId;
      }

      id = R.id.no_results_image;
      ImageView noResultsImage = ViewBindings.findChildViewById(rootView, id);
      if (noResultsImage == null) {
        break missingId;
      }

      id = R.id.no_results_title;
      TextView noResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTitle == null) {
        break missingId;
      }

      id = R.id.question_data_container;
      ConstraintLayout questionDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionDataContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // A view with this id but of another type fails here with ClassCastException rather than
      // with the missing-view error.
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentSnapNoResultsBinding((ConstraintLayout) rootView, backButton,
          buttonTryAgain, guidelineLeft, guidelineRight, noResultsBody, noResultsImage,
          noResultsTitle, questionDataContainer, toolbar, toolbarTitle);
    }
    // Reached only through a break, with id still set to the view that was not found.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
