/*
 * Wraps the data_book_item_v1 layout so callers reach its cover image and five text views through
 * typed, non-null fields. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and builds the instance through the private
 * constructor. bind can also be called on a view inflated elsewhere, and every reference is fixed
 * at construction.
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

public final class DataBookItemV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookAuthors;

  @NonNull
  public final TextView bookChapterSection;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final TextView bookEdition;

  @NonNull
  public final TextView bookProblem;

  @NonNull
  public final TextView bookTitle;

  private DataBookItemV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookAuthors, @NonNull TextView bookChapterSection,
      @NonNull ShapeableImageView bookCover, @NonNull TextView bookEdition,
      @NonNull TextView bookProblem, @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookChapterSection = bookChapterSection;
    this.bookCover = bookCover;
    this.bookEdition = bookEdition;
    this.bookProblem = bookProblem;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataBookItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBookItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches separately, so bind receives the layout root
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.data_book_item_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataBookItemV1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the first absent view. If
    // book_cover were missing, id holds R.id.book_cover and the three later lookups never run.
    missingId: {
      id = R.id.book_authors;
      TextView bookAuthors = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthors == null) {
        break missingId;
      }

      id = R.id.book_chapter_section;
      TextView bookChapterSection = ViewBindings.findChildViewById(rootView, id);
      if (bookChapterSection == null) {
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

      id = R.id.book_problem;
      TextView bookProblem = ViewBindings.findChildViewById(rootView, id);
      if (bookProblem == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the view passed in is not a ConstraintLayout.
      return new DataBookItemV1Binding((ConstraintLayout) rootView, bookAuthors,
          bookChapterSection, bookCover, bookEdition, bookProblem, bookTitle);
    }
    // getResourceName gives a name of the form package:id/entry, so the message ends in something
    // like package:id/book_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
