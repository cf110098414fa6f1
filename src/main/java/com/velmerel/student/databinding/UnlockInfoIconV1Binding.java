/*
 * Binds the unlock_info_icon_v1 layout to its ConstraintLayout root and two children: freeUnlock,
 * typed only as View, and the rewardsMenu ImageButton. The inflate overloads build the view and
 * hand it to bind, which looks up both ids in turn and then either returns a complete binding or
 * throws, naming the first id it could not find.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class UnlockInfoIconV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View freeUnlock;

  @NonNull
  public final ImageButton rewardsMenu;

  private UnlockInfoIconV1Binding(@NonNull ConstraintLayout rootView, @NonNull View freeUnlock,
      @NonNull ImageButton rewardsMenu) {
    this.rootView = rootView;
    this.freeUnlock = freeUnlock;
    this.rewardsMenu = rewardsMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockInfoIconV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockInfoIconV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.unlock_info_icon_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockInfoIconV1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.free_unlock;
      // Because freeUnlock is typed as plain View, a view of any class carrying this id satisfies
      // the lookup.
      View freeUnlock = ViewBindings.findChildViewById(rootView, id);
      if (freeUnlock == null) {
        break missingId;
      }

      id = R.id.rewards_menu;
      ImageButton rewardsMenu = ViewBindings.findChildViewById(rootView, id);
      if (rewardsMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UnlockInfoIconV1Binding((ConstraintLayout) rootView, freeUnlock, rewardsMenu);
    }
    // Reached only through a break; id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
