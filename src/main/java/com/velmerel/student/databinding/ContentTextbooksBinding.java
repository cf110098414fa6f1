/*
 * Binds the content_textbooks layout by locating its one required child, the FragmentContainerView
 * nav_host_textbooks, under a ConstraintLayout root. Callers either go through the inflate
 * overloads, which then call bind, or pass an existing view straight to bind.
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

public final class ContentTextbooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostTextbooks;

  private ContentTextbooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostTextbooks) {
    this.rootView = rootView;
    this.navHostTextbooks = navHostTextbooks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTextbooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTextbooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so attachToParent true with a null
    // parent throws when addView runs.
    View root = inflater.inflate(R.layout.content_textbooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTextbooksBinding bind(@NonNull View rootView) {
    FragmentContainerView navHostTextbooks;
    navHostTextbooks = ViewBindings.findChildViewById(rootView, R.id.nav_host_textbooks);
    // Checked here so a layout missing the host view fails at bind time, not when a caller later
    // uses the null field.
    if (navHostTextbooks == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.nav_host_textbooks);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, so it must be the ConstraintLayout declared by the layout.
    return new ContentTextbooksBinding((ConstraintLayout) rootView, navHostTextbooks);
  }
}
