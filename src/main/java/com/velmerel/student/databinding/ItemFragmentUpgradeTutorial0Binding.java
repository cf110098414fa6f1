/*
 * Binds item_fragment_upgrade_tutorial_0, a ConstraintLayout page with a next button image, a
 * graphic, three guidelines and a title image. Both inflate overloads end in bind, which looks up
 * the six required children in a fixed order and builds the binding only when all are present. A
 * missing child ends the lookups at once and becomes a NullPointerException that names that
 * child's id.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class ItemFragmentUpgradeTutorial0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final ImageView graphic;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * text_title is typed as an ImageView, so the layout must declare it as an ImageView or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView textTitle;

  /**
   * Private constructor: every field it stores has already been null-checked in bind.
   */
  private ItemFragmentUpgradeTutorial0Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonNext, @NonNull ImageView graphic, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView textTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.graphic = graphic;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentUpgradeTutorial0Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentUpgradeTutorial0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params. The block below
    // attaches when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fragment_upgrade_tutorial_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentUpgradeTutorial0Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and id is updated before each one. The first null therefore exits
    // the block with id pointing at that view. If graphic is absent, id stays at graphic and the
    // message names it.
    missingId: {
      id = R.id.button_next;
      ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.text_title;
      ImageView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemFragmentUpgradeTutorial0Binding((ConstraintLayout) rootView, buttonNext,
          graphic, guidelineLeft, guidelineRight, guidelineTop, textTitle);
    }
    // Resolves the failing id to its resource name so the message reads as a view name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
