/*
 * Binds the placeholder for a book search entry, using the same four IDs the full book item uses
 * for title, edition, authors and cover, but under a plain ConstraintLayout root. No lookup is
 * made for the image or container views. inflate hands the new root to bind, which requires all
 * four views and then wraps them, so the resulting fields are final and non-null.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataSearchBookPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAuthors;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final TextView bookEdition;

  @NonNull
  public final TextView bookTitle;

  /**
   * Only bind calls this, so field values always come from successful lookups.
   */
  private DataSearchBookPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookAuthors, @NonNull ShapeableImageView bookCover,
      @NonNull TextView bookEdition, @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookCover = bookCover;
    this.bookEdition = bookEdition;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSearchBookPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the row themselves; no parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSearchBookPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs layout parameters. addView below attaches the root, and only
    // when requested.
    View root = inflater.inflate(R.layout.data_search_book_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSearchBookPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each find so it always matches the lookup that ran last. If control
    // breaks out, that is the lookup that failed.
    missingId: {
      id = R.id.book_authors;
      TextView bookAuthors = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthors == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ShapeableImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_edition;
      TextView bookEdition = ViewBindings.findChildViewById(rootView, id);
      if (bookEdition == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new DataSearchBookPlaceholderBinding((ConstraintLayout) rootView, bookAuthors,
          bookCover, bookEdition, bookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
