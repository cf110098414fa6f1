/*
 * Exposes the cover image and three text views of data_snapsolve_book_item. It is used on its own
 * through inflate, and DataSnapsolveResultRowBinding also calls bind on its book_info view, so
 * changing these ids or types affects both rows. bind does all four lookups eagerly and returns
 * only when every one resolves.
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

public final class DataSnapsolveBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final TextView bookEdition;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView questionInfo;

  private DataSnapsolveBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bookCover, @NonNull TextView bookEdition,
      @NonNull TextView bookTitle, @NonNull TextView questionInfo) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookEdition = bookEdition;
    this.bookTitle = bookTitle;
    this.questionInfo = questionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSnapsolveBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSnapsolveBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params only; addView attaches the root afterwards if
    // requested.
    View root = inflater.inflate(R.layout.data_snapsolve_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSnapsolveBookItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // This first lookup sets the order in which failures are reported: a missing book_cover is
      // reported even if later ids are absent too.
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

      id = R.id.question_info;
      TextView questionInfo = ViewBindings.findChildViewById(rootView, id);
      if (questionInfo == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. When this is called on the book_info view found by
      // DataSnapsolveResultRowBinding, that view itself must be a ConstraintLayout.
      return new DataSnapsolveBookItemBinding((ConstraintLayout) rootView, bookCover, bookEdition,
          bookTitle, questionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
