/*
 * Binds the data_book_chapter layout to an object exposing its chapter number and title text
 * views. Inflate builds the tree and calls bind, which checks chapter_number and then
 * chapter_title. The binding is constructed only when both are found; otherwise bind throws naming
 * the missing id.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataBookChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterNumber;

  @NonNull
  public final TextView chapterTitle;

  private DataBookChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterNumber, @NonNull TextView chapterTitle) {
    this.rootView = rootView;
    this.chapterNumber = chapterNumber;
    this.chapterTitle = chapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataBookChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBookChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_book_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataBookChapterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when both views are missing the error names chapter_number,
    // the first one checked.
    missingId: {
      id = R.id.chapter_number;
      TextView chapterNumber = ViewBindings.findChildViewById(rootView, id);
      if (chapterNumber == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws a
      // ClassCastException rather than the missing-view error.
      return new DataBookChapterBinding((ConstraintLayout) rootView, chapterNumber, chapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
