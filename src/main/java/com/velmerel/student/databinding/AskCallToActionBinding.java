/*
 * Binds the ask_call_to_action layout to typed references: an ask button, a close image, three
 * educator images, and two card-and-container pairs, one named expanded and one shrunk. inflate
 * creates the view and hands it to bind. bind resolves the nine children in a fixed order and
 * either constructs the binding or throws NullPointerException naming the first missing id. Every
 * public field is final and set once by the private constructor, so a binding never holds a null
 * view.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class AskCallToActionBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the nine public views, it is not looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAsk;

  @NonNull
  public final ImageView buttonClose;

  /**
   * The three educator images are separate fields numbered 0 to 2, and each is required. A layout
   * with fewer than three makes bind throw.
   */
  @NonNull
  public final ShapeableImageView educatorImage0;

  @NonNull
  public final ShapeableImageView educatorImage1;

  @NonNull
  public final ShapeableImageView educatorImage2;

  /**
   * The expanded and the shrunk card-and-container pairs are both required at once, so bind fails
   * if any of the four views is absent.
   */
  @NonNull
  public final CardView expandedContentCard;

  @NonNull
  public final ConstraintLayout expandedContentContainer;

  @NonNull
  public final CardView shrunkContentCard;

  @NonNull
  public final ConstraintLayout shrunkContentContainer;

  private AskCallToActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAsk, @NonNull ImageView buttonClose,
      @NonNull ShapeableImageView educatorImage0, @NonNull ShapeableImageView educatorImage1,
      @NonNull ShapeableImageView educatorImage2, @NonNull CardView expandedContentCard,
      @NonNull ConstraintLayout expandedContentContainer, @NonNull CardView shrunkContentCard,
      @NonNull ConstraintLayout shrunkContentContainer) {
    this.rootView = rootView;
    this.buttonAsk = buttonAsk;
    this.buttonClose = buttonClose;
    this.educatorImage0 = educatorImage0;
    this.educatorImage1 = educatorImage1;
    this.educatorImage2 = educatorImage2;
    this.expandedContentCard = expandedContentCard;
    this.expandedContentContainer = expandedContentContainer;
    this.shrunkContentCard = shrunkContentCard;
    this.shrunkContentContainer = shrunkContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskCallToActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskCallToActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root instead of the parent, which bind
    // needs. The explicit addView then attaches it, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ask_call_to_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskCallToActionBinding bind(@NonNull View rootView) {
    // The root is cast only at the constructor call. A root that is not a ConstraintLayout
    // therefore passes all nine lookups and only then throws ClassCastException.
    int id;
    // Lookups run in declaration order, and each break leaves id at the view that failed. For
    // example, if button_ask and button_close are found but educator_image_0 is missing, the block
    // exits at the third lookup with id equal to R.id.educator_image_0.
    missingId: {
      id = R.id.button_ask;
      AppCompatButton buttonAsk = ViewBindings.findChildViewById(rootView, id);
      if (buttonAsk == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.educator_image_0;
      ShapeableImageView educatorImage0 = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage0 == null) {
        break missingId;
      }

      id = R.id.educator_image_1;
      ShapeableImageView educatorImage1 = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage1 == null) {
        break missingId;
      }

      id = R.id.educator_image_2;
      ShapeableImageView educatorImage2 = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage2 == null) {
        break missingId;
      }

      id = R.id.expanded_content_card;
      CardView expandedContentCard = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentCard == null) {
        break missingId;
      }

      id = R.id.expanded_content_container;
      ConstraintLayout expandedContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandedContentContainer == null) {
        break missingId;
      }

      id = R.id.shrunk_content_card;
      CardView shrunkContentCard = ViewBindings.findChildViewById(rootView, id);
      if (shrunkContentCard == null) {
        break missingId;
      }

      id = R.id.shrunk_content_container;
      ConstraintLayout shrunkContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (shrunkContentContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view, so every constructor argument is
      // non-null.
      return new AskCallToActionBinding((ConstraintLayout) rootView, buttonAsk, buttonClose,
          educatorImage0, educatorImage1, educatorImage2, expandedContentCard,
          expandedContentContainer, shrunkContentCard, shrunkContentContainer);
    }
    // For the example above, the message reads "Missing required view with ID:
    // com.velmerel.student:id/educator_image_0". Later ids are never checked, so only the first
    // gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
