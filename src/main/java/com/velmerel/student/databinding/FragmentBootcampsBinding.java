/*
 * Ties the fragment_bootcamps layout to typed fields for its toolbar, back button, course list
 * with its shimmer placeholder, and the no-courses message views. inflate builds the tree and
 * hands its root to bind, which looks up all eleven ids in order. bind constructs the binding only
 * when every lookup succeeds and otherwise throws, naming the first missing id. It has no included
 * layouts, so every field is a plain view.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

/**
 * Fields are public final and set once by the private constructor; the binding refers to the
 * views, but the tree under rootView owns them.
 */
public final class FragmentBootcampsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout bootcampVisuals;

  @NonNull
  public final RecyclerView coursesRecyclerview;

  @NonNull
  public final ShimmerFrameLayout coursesShimmerContainer;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout noCoursesLayout;

  @NonNull
  public final TextView noCoursesMessage;

  @NonNull
  public final TextView noCoursesTitle;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind once all eleven lookups have returned views, so no argument here is
   * null.
   */
  private FragmentBootcampsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ConstraintLayout bootcampVisuals,
      @NonNull RecyclerView coursesRecyclerview, @NonNull ShimmerFrameLayout coursesShimmerContainer,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LinearLayout noCoursesLayout, @NonNull TextView noCoursesMessage,
      @NonNull TextView noCoursesTitle, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bootcampVisuals = bootcampVisuals;
    this.coursesRecyclerview = coursesRecyclerview;
    this.coursesShimmerContainer = coursesShimmerContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.noCoursesLayout = noCoursesLayout;
    this.noCoursesMessage = noCoursesMessage;
    this.noCoursesTitle = noCoursesTitle;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBootcampsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBootcampsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root, which bind needs; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bootcamps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_bootcamps: the final cast requires a ConstraintLayout, and each
   * id below must exist somewhere beneath it.
   */
  @NonNull
  public static FragmentBootcampsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks here with id naming the view that failed; a full pass returns from
    // inside the block.
    missingId: {
      id = R.id.back_button;
      // Lookups go in this fixed order, so when several views are absent the exception names the
      // earliest, for example back_button before toolbar_title.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bootcamp_visuals;
      ConstraintLayout bootcampVisuals = ViewBindings.findChildViewById(rootView, id);
      if (bootcampVisuals == null) {
        break missingId;
      }

      id = R.id.courses_recyclerview;
      RecyclerView coursesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (coursesRecyclerview == null) {
        break missingId;
      }

      id = R.id.courses_shimmer_container;
      ShimmerFrameLayout coursesShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (coursesShimmerContainer == null) {
        break missingId;
      }

      // FragmentBootcampVideoBinding looks up the same guideline ids, but each bind searches only
      // below the root it is given, so the two layouts never pick up each other's guidelines.
      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.no_courses_layout;
      LinearLayout noCoursesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCoursesLayout == null) {
        break missingId;
      }

      id = R.id.no_courses_message;
      TextView noCoursesMessage = ViewBindings.findChildViewById(rootView, id);
      if (noCoursesMessage == null) {
        break missingId;
      }

      id = R.id.no_courses_title;
      TextView noCoursesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noCoursesTitle == null) {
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

      return new FragmentBootcampsBinding((ConstraintLayout) rootView, backButton, bootcampVisuals,
          coursesRecyclerview, coursesShimmerContainer, guidelineLeft, guidelineRight,
          noCoursesLayout, noCoursesMessage, noCoursesTitle, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the int id into package:type/entry form, such as
    // com.velmerel.student:id/toolbar_title, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
