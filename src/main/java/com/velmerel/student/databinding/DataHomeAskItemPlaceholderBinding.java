/*
 * Binds the placeholder form of the home ask-item card: a CardView root with a prompt TextView, a
 * button and a ripple ConstraintLayout. It looks up the same three ids as the full ask item, but
 * has no image or WebView views. Inflation goes through bind, which finds the three views or
 * throws naming the first one it could not find.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataHomeAskItemPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView askQuestionText;

  @NonNull
  public final AppCompatButton questionButton;

  @NonNull
  public final ConstraintLayout rippleLayer;

  private DataHomeAskItemPlaceholderBinding(@NonNull CardView rootView,
      @NonNull TextView askQuestionText, @NonNull AppCompatButton questionButton,
      @NonNull ConstraintLayout rippleLayer) {
    this.rootView = rootView;
    this.askQuestionText = askQuestionText;
    this.questionButton = questionButton;
    this.rippleLayer = rippleLayer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHomeAskItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHomeAskItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.data_home_ask_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHomeAskItemPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups in order, each break carrying the current id to the error path. With only
    // ripple_layer missing, both earlier lookups succeed and the message names ripple_layer.
    missingId: {
      id = R.id.ask_question_text;
      TextView askQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionText == null) {
        break missingId;
      }

      id = R.id.question_button;
      AppCompatButton questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.ripple_layer;
      ConstraintLayout rippleLayer = ViewBindings.findChildViewById(rootView, id);
      if (rippleLayer == null) {
        break missingId;
      }

      // The root must really be a CardView, or this cast throws ClassCastException.
      return new DataHomeAskItemPlaceholderBinding((CardView) rootView, askQuestionText,
          questionButton, rippleLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
