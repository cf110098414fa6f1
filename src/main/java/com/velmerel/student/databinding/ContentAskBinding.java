/*
 * Binds the content_ask layout, whose root is a ConstraintLayout holding one required
 * FragmentContainerView. Both inflate overloads end in bind, which looks up that child and fails
 * fast if it is absent.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class ContentAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostAsk;

  private ContentAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostAsk) {
    this.rootView = rootView;
    this.navHostAsk = navHostAsk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without attaching,
    // so attachment happens only in the explicit step below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAskBinding bind(@NonNull View rootView) {
    FragmentContainerView navHostAsk;
    navHostAsk = ViewBindings.findChildViewById(rootView, R.id.nav_host_ask);
    if (navHostAsk == null) {
      // The exception message uses the resource name rather than the numeric id, so the missing
      // view can be identified.
      String missingId =
          rootView.getResources().getResourceName(R.id.nav_host_ask);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a ConstraintLayout.
    return new ContentAskBinding((ConstraintLayout) rootView, navHostAsk);
  }
}
