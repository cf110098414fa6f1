/*
 * Binds the data_answer_stub layout, a CardView root with four required child views. inflate
 * builds the tree and hands it to bind. bind looks the children up in a fixed order and stops at
 * the first one that is absent, throwing with its resource name. The holder is constructed only
 * when all four are found, so none of its public fields is ever null.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataAnswerStubBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout answerDataContainer;

  /**
   * A WebView has no setText. Its content is loaded as web content, for example through loadData
   * or loadDataWithBaseURL.
   */
  @NonNull
  public final WebView answerText;

  @NonNull
  public final TextView answerTitle;

  @NonNull
  public final ImageView verifiedCheckmark;

  private DataAnswerStubBinding(@NonNull CardView rootView,
      @NonNull LinearLayout answerDataContainer, @NonNull WebView answerText,
      @NonNull TextView answerTitle, @NonNull ImageView verifiedCheckmark) {
    this.rootView = rootView;
    this.answerDataContainer = answerDataContainer;
    this.answerText = answerText;
    this.answerTitle = answerTitle;
    this.verifiedCheckmark = verifiedCheckmark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAnswerStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAnswerStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_answer_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAnswerStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If answer_data_container and answer_title were both absent,
      // only answer_data_container would be reported, because the first break ends the search.
      id = R.id.answer_data_container;
      LinearLayout answerDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerDataContainer == null) {
        break missingId;
      }

      id = R.id.answer_text;
      WebView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.answer_title;
      TextView answerTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerTitle == null) {
        break missingId;
      }

      id = R.id.verified_checkmark;
      ImageView verifiedCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (verifiedCheckmark == null) {
        break missingId;
      }

      // The root must be a CardView to match getRoot's return type, and the cast throws
      // ClassCastException otherwise.
      return new DataAnswerStubBinding((CardView) rootView, answerDataContainer, answerText,
          answerTitle, verifiedCheckmark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
