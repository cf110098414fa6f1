/*
 * Binds the bootcamps section of the hub: a ConstraintLayout root with an all-bootcamps
 * ImageButton, two LinearLayouts, a RecyclerView for courses and a ShimmerFrameLayout. inflate
 * builds the layout and calls bind. bind checks the five children in a fixed order and fails with
 * a NullPointerException naming the first missing id. The root is exposed both through getRoot()
 * and as hubButtonBootcampsContainer.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

public final class DataHubButtonBootcampsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton allBootcampsButton;

  @NonNull
  public final LinearLayout bootcampTextContainer;

  @NonNull
  public final LinearLayout bootcampsListContainer;

  /**
   * Exposed without an adapter or layout manager; this class sets neither, so callers must attach
   * them before any items show.
   */
  @NonNull
  public final RecyclerView coursesList;

  /**
   * Typed as ShimmerFrameLayout so callers can start or stop its shimmer without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout coursesShimmerContainer;

  /**
   * Same object as rootView, reached through a cast in bind rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout hubButtonBootcampsContainer;

  private DataHubButtonBootcampsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton allBootcampsButton, @NonNull LinearLayout bootcampTextContainer,
      @NonNull LinearLayout bootcampsListContainer, @NonNull RecyclerView coursesList,
      @NonNull ShimmerFrameLayout coursesShimmerContainer,
      @NonNull ConstraintLayout hubButtonBootcampsContainer) {
    this.rootView = rootView;
    this.allBootcampsButton = allBootcampsButton;
    this.bootcampTextContainer = bootcampTextContainer;
    this.bootcampsListContainer = bootcampsListContainer;
    this.coursesList = coursesList;
    this.coursesShimmerContainer = coursesShimmerContainer;
    this.hubButtonBootcampsContainer = hubButtonBootcampsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHubButtonBootcampsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHubButtonBootcampsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view joins parent through addView below, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.data_hub_button_bootcamps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHubButtonBootcampsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup, so on a break id holds the failing one. With
      // courses_list missing, the first three lookups pass and the message names courses_list.
      id = R.id.all_bootcamps_button;
      ImageButton allBootcampsButton = ViewBindings.findChildViewById(rootView, id);
      if (allBootcampsButton == null) {
        break missingId;
      }

      id = R.id.bootcamp_text_container;
      LinearLayout bootcampTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (bootcampTextContainer == null) {
        break missingId;
      }

      id = R.id.bootcamps_list_container;
      LinearLayout bootcampsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (bootcampsListContainer == null) {
        break missingId;
      }

      id = R.id.courses_list;
      RecyclerView coursesList = ViewBindings.findChildViewById(rootView, id);
      if (coursesList == null) {
        break missingId;
      }

      id = R.id.courses_shimmer_container;
      ShimmerFrameLayout coursesShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (coursesShimmerContainer == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would raise ClassCastException.
      ConstraintLayout hubButtonBootcampsContainer = (ConstraintLayout) rootView;

      return new DataHubButtonBootcampsBinding((ConstraintLayout) rootView, allBootcampsButton,
          bootcampTextContainer, bootcampsListContainer, coursesList, coursesShimmerContainer,
          hubButtonBootcampsContainer);
    }
    // getResourceName gives the package:id/name string that is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
