/*
 * Binds the data_book_chapter_placeholder layout using the same chapter_number and chapter_title
 * ids as the chapter binding. Binding therefore succeeds only if this layout keeps both ids.
 * Inflate builds the tree and hands its root to bind, which either returns an object holding both
 * text views or throws naming the first missing id.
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

public final class DataBookChapterPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterNumber;

  @NonNull
  public final TextView chapterTitle;

  private DataBookChapterPlaceholderBinding(@NonNull ConstraintLayout rootView,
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
  public static DataBookChapterPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBookChapterPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the manual addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.data_book_chapter_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataBookChapterPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id at the missing view; if only
    // chapter_title is absent, chapter_title is reported.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // before the binding is built.
      return new DataBookChapterPlaceholderBinding((ConstraintLayout) rootView, chapterNumber,
          chapterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
