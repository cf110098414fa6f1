/*
 * Binds the fragment_cancel_reasons layout, whose root is a CoordinatorLayout, to typed fields for
 * the toolbar, the cancel message and title, a card holding the reasons RecyclerView, a continue
 * button, a scroll container and a progress overlay with its indicator. inflate builds the tree
 * and passes its root to bind. bind resolves all eleven ids in order, throws on the first one it
 * cannot find, and only then calls the private constructor. Callers get the root from getRoot and
 * the children from the public fields.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velmerel.student.R;

/**
 * Every field is a plain view with no nested binding, and each refers into the tree under rootView
 * rather than owning it.
 */
public final class FragmentCancelReasonsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, not ConstraintLayout as in the other two bindings, because bind
   * casts this layout's root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TextView cancelMessage;

  @NonNull
  public final RecyclerView optionRecyclerview;

  @NonNull
  public final MaterialCardView optionRecyclerviewContainer;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView whyCancelTitle;

  private FragmentCancelReasonsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull AppCompatButton buttonContinue,
      @NonNull TextView cancelMessage, @NonNull RecyclerView optionRecyclerview,
      @NonNull MaterialCardView optionRecyclerviewContainer,
      @NonNull ProgressBar progressIndicator, @NonNull ConstraintLayout progressOverlay,
      @NonNull ScrollView scrollContainer, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle, @NonNull TextView whyCancelTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonContinue = buttonContinue;
    this.cancelMessage = cancelMessage;
    this.optionRecyclerview = optionRecyclerview;
    this.optionRecyclerviewContainer = optionRecyclerviewContainer;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.scrollContainer = scrollContainer;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.whyCancelTitle = whyCancelTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the call returns the CoordinatorLayout root itself; attachToParent
    // true then adds it by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_cancel_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout containing every id below; any other root type fails at
   * the cast on success, and a missing id fails with a NullPointerException.
   */
  @NonNull
  public static FragmentCancelReasonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id at the failed lookup's value; returning from inside means the lines
    // after the block run only on failure.
    missingId: {
      id = R.id.back_button;
      // Views are fetched in a fixed order and the first null stops the rest, so with both
      // cancel_message and why_cancel_title missing only cancel_message is named.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_continue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cancel_message;
      TextView cancelMessage = ViewBindings.findChildViewById(rootView, id);
      if (cancelMessage == null) {
        break missingId;
      }

      id = R.id.option_recyclerview;
      RecyclerView optionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerview == null) {
        break missingId;
      }

      id = R.id.option_recyclerview_container;
      MaterialCardView optionRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionRecyclerviewContainer == null) {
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
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.why_cancel_title;
      TextView whyCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (whyCancelTitle == null) {
        break missingId;
      }

      // Each argument is non-null here, having passed its check above; only the root cast can
      // still fail.
      return new FragmentCancelReasonsBinding((CoordinatorLayout) rootView, backButton,
          buttonContinue, cancelMessage, optionRecyclerview, optionRecyclerviewContainer,
          progressIndicator, progressOverlay, scrollContainer, toolbarContainer, toolbarTitle,
          whyCancelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as
    // com.velmerel.student:id/button_continue, not the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
