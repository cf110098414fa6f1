/*
 * Wraps the data_answer_stub_placeholder layout, keeping only its CardView root; no child views
 * are looked up. inflate creates the view and passes it to bind, which just checks the root for
 * null and casts it.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velmerel.student.R;

public final class DataAnswerStubPlaceholderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DataAnswerStubPlaceholderBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAnswerStubPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAnswerStubPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_answer_stub_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAnswerStubPlaceholderBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this null check is the only guard. A non-null view of a type
    // other than CardView fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DataAnswerStubPlaceholderBinding((CardView) rootView);
  }
}
