/*
 * Gives typed access to the views of the fragment_pdf_viewer layout: toolbar, page image, page
 * indicator, previous and next buttons, and a use button with its container. inflate creates the
 * layout from a LayoutInflater and then calls bind, and bind may also be called on an existing
 * root. bind resolves the ten child views in a fixed order and throws NullPointerException naming
 * the first id it cannot find. getRoot then returns the layout's ConstraintLayout root.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonContainer;

  /**
   * Typed ImageView here, while the manage binding's backButton is an ImageButton. Code that
   * treats both must use a type they share.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Guideline is a View, so it is bound and checked like the visible widgets, and bind fails if
   * the layout stops declaring it.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ImageView pdfPage;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final AppCompatButton useButton;

  @NonNull
  public final LinearLayout useButtonContainer;

  /**
   * Receives only views that bind has already checked, so none of the final fields can be null.
   */
  private FragmentPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonContainer, @NonNull ImageView backButton,
      @NonNull Guideline guidelineBottom, @NonNull ImageButton nextButton,
      @NonNull TextView pageIndicator, @NonNull ImageView pdfPage,
      @NonNull ImageButton previousButton, @NonNull ConstraintLayout toolbarContainer,
      @NonNull AppCompatButton useButton, @NonNull LinearLayout useButtonContainer) {
    this.rootView = rootView;
    this.actionButtonContainer = actionButtonContainer;
    this.backButton = backButton;
    this.guidelineBottom = guidelineBottom;
    this.nextButton = nextButton;
    this.pageIndicator = pageIndicator;
    this.pdfPage = pdfPage;
    this.previousButton = previousButton;
    this.toolbarContainer = toolbarContainer;
    this.useButton = useButton;
    this.useButtonContainer = useButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take LayoutParams sized for that
    // container.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups decides which id the error names. For example, with both next_button
    // and pdf_page missing, next_button is reported because it is checked first.
    missingId: {
      id = R.id.action_button_container;
      LinearLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      // A back_button view of a type that is not an ImageView fails here with ClassCastException
      // rather than the missing-view message.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      // The view returned for guideline_bottom must be a Guideline, or the assignment throws
      // ClassCastException.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pdf_page;
      ImageView pdfPage = ViewBindings.findChildViewById(rootView, id);
      if (pdfPage == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.use_button;
      AppCompatButton useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      id = R.id.use_button_container;
      LinearLayout useButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (useButtonContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast then requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentPdfViewerBinding((ConstraintLayout) rootView, actionButtonContainer,
          backButton, guidelineBottom, nextButton, pageIndicator, pdfPage, previousButton,
          toolbarContainer, useButton, useButtonContainer);
    }
    // id still holds the last id tried, which is the one that was missing, so the message names
    // exactly that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
