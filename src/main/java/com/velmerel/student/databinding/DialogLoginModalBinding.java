/*
 * Collects the login modal's back and close buttons, a progress overlay, a scroll view and a
 * ViewPager2 into one object. The object is built either by inflating R.layout.dialog_login_modal
 * or by binding an existing view. Both routes meet in bind, which requires all five children and
 * throws a NullPointerException naming the first one missing.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velmerel.student.R;

/**
 * Each field is resolved once in bind and never reassigned, so holders of this binding keep the
 * same view references for as long as they hold it.
 */
public final class DialogLoginModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final ScrollView rootDialogScrollView;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogLoginModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ImageButton buttonClose,
      @NonNull ConstraintLayout progressOverlay, @NonNull ScrollView rootDialogScrollView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonClose = buttonClose;
    this.progressOverlay = progressOverlay;
    this.rootDialogScrollView = rootDialogScrollView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing getRoot()
    // in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view. The
    // attachToParent branch below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_login_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup jumps past the return to the code after the block, where id names the view
    // that was missing.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      ConstraintLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.root_dialog_scroll_view;
      ScrollView rootDialogScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootDialogScrollView == null) {
        break missingId;
      }

      // view_pager is checked last, so if it and an earlier view were both missing, the earlier id
      // is the one reported.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found; a root that is not a
      // ConstraintLayout throws a ClassCastException.
      return new DialogLoginModalBinding((ConstraintLayout) rootView, backButton, buttonClose,
          progressOverlay, rootDialogScrollView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
