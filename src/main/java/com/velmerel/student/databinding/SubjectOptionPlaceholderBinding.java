/*
 * Wraps the subject_option_placeholder layout, whose root is a LinearLayout. No child views are
 * bound: inflate builds the tree, optionally attaches it, and passes it to bind, which only checks
 * for null and casts.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmerel.student.R;

public final class SubjectOptionPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SubjectOptionPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectOptionPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectOptionPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens in the check below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subject_option_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectOptionPlaceholderBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation, and it gives a null root the
    // message rootView. The cast below still requires a LinearLayout root, or it throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubjectOptionPlaceholderBinding((LinearLayout) rootView);
  }
}
