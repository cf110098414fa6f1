/*
 * Binds the fragment_upgrade_tutorial layout: a ConstraintLayout root holding a brandmark image, a
 * skip text view, two guidelines, a pagination image and a ViewPager2. inflate builds the view
 * tree without attaching it, optionally adds it to the parent itself, and then defers to bind.
 * bind resolves the six children in declaration order and throws on the first one it cannot find,
 * so a returned binding never has a null field.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velmerel.student.R;

public final class FragmentUpgradeTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandmark;

  @NonNull
  public final TextView buttonSkip;

  /**
   * Guidelines are ordinary views in the hierarchy, so bind must find them like any other child,
   * even though they draw nothing.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView pagination;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Reachable only through bind, which has already checked each argument.
   */
  private FragmentUpgradeTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandmark, @NonNull TextView buttonSkip, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView pagination,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.brandmark = brandmark;
    this.buttonSkip = buttonSkip;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.pagination = pagination;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpgradeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpgradeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent produce the root's layout
    // params. Attaching is left to the check below, which avoids adding the root twice. That check
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upgrade_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpgradeTutorialBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Because id is set before each search, breaking out of this block leaves it naming the view
    // that failed. If button_skip is missing, the error reports button_skip and the later
    // guideline and pager lookups never run.
    missingId: {
      id = R.id.brandmark;
      ImageView brandmark = ViewBindings.findChildViewById(rootView, id);
      if (brandmark == null) {
        break missingId;
      }

      id = R.id.button_skip;
      TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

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

      id = R.id.pagination;
      ImageView pagination = ViewBindings.findChildViewById(rootView, id);
      if (pagination == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting here means a layout whose root is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentUpgradeTutorialBinding((ConstraintLayout) rootView, brandmark, buttonSkip,
          guidelineLeft, guidelineRight, pagination, viewPager);
    }
    // getResourceName gives the id's full resource name, which is appended to the fixed prefix for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
