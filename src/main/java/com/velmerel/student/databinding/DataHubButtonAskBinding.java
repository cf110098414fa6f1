/*
 * Binds an ask card whose ConstraintLayout root holds an ImageButton, a text container and a
 * CardView. inflate builds the tree from the layout and delegates to bind. bind finds the three
 * children in order and throws a NullPointerException naming the first absent id. The root is
 * returned both by getRoot() and as hubButtonAskContainer.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataHubButtonAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton askButton;

  @NonNull
  public final LinearLayout askTextContainer;

  @NonNull
  public final CardView buttonContent;

  /**
   * Refers to the root view itself rather than a child; it comes from a cast in bind.
   */
  @NonNull
  public final ConstraintLayout hubButtonAskContainer;

  private DataHubButtonAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton askButton, @NonNull LinearLayout askTextContainer,
      @NonNull CardView buttonContent, @NonNull ConstraintLayout hubButtonAskContainer) {
    this.rootView = rootView;
    this.askButton = askButton;
    this.askTextContainer = askTextContainer;
    this.buttonContent = buttonContent;
    this.hubButtonAskContainer = hubButtonAskContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHubButtonAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller adds getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHubButtonAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false and done by hand afterwards, so the inflated root reaches bind.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.data_hub_button_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHubButtonAskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of checks decides which id is reported: if ask_button and button_content are
      // both absent, the break comes at ask_button and the message names that one.
      id = R.id.ask_button;
      ImageButton askButton = ViewBindings.findChildViewById(rootView, id);
      if (askButton == null) {
        break missingId;
      }

      id = R.id.ask_text_container;
      LinearLayout askTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (askTextContainer == null) {
        break missingId;
      }

      id = R.id.button_content;
      CardView buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break the block; a root of another type throws
      // ClassCastException instead.
      ConstraintLayout hubButtonAskContainer = (ConstraintLayout) rootView;

      return new DataHubButtonAskBinding((ConstraintLayout) rootView, askButton, askTextContainer,
          buttonContent, hubButtonAskContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
