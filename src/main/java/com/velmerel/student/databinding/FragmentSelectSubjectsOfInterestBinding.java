/*
 * Wraps the inflated subject-selection layout and exposes its five required child views as fields,
 * each typed as the layout declares it. The inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id and then either builds the holder or throws, so a holder
 * never exists with a null field.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

/**
 * Only bind creates instances, after every lookup has succeeded, because the constructor is
 * private.
 */
public final class FragmentSelectSubjectsOfInterestBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot for the host to display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ShimmerFrameLayout placeHolders;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentSelectSubjectsOfInterestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ShimmerFrameLayout placeHolders,
      @NonNull RecyclerView subjectList, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.placeHolders = placeHolders;
    this.subjectList = subjectList;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSubjectsOfInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSubjectsOfInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. A
    // non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_select_subjects_of_interest, parent, false);
    // When attachToParent is true, parent is dereferenced directly, so the caller must pass a
    // non-null parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSubjectsOfInterestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, and id always holds the id being tried. For example, if
    // back_button is found but placeHolders is not, id stays at R.id.placeHolders, and that name
    // appears in the exception.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.placeHolders;
      ShimmerFrameLayout placeHolders = ViewBindings.findChildViewById(rootView, id);
      if (placeHolders == null) {
        break missingId;
      }

      id = R.id.subject_list;
      RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentSelectSubjectsOfInterestBinding((ConstraintLayout) rootView, backButton,
          placeHolders, subjectList, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id back into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
