/*
 * Binds the book_heading_placeholder layout to typed references. These are the root
 * ConstraintLayout, six shimmer book views for title, edition, authors, chapters, problems and
 * cover, and three LinearLayout containers. inflate builds the view and passes it to bind. bind
 * casts the root and resolves the nine children in a fixed order. It constructs the binding only
 * if all are found, and otherwise throws NullPointerException with the first missing id's resource
 * name.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class BookHeadingPlaceholderBinding implements ViewBinding {
  /**
   * The same view as bookHeadingContainer, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind uses the root itself here, so this field is the layout's top-level
   * view.
   */
  @NonNull
  public final ConstraintLayout bookHeadingContainer;

  /**
   * Every public view is final and non-null once bind succeeds, because bind checks each one
   * before the constructor runs.
   */
  @NonNull
  public final TextView shimmerBookAuthors;

  @NonNull
  public final TextView shimmerBookChapters;

  /**
   * The only shimmer view that is a ShapeableImageView. The other five book views are TextViews.
   */
  @NonNull
  public final ShapeableImageView shimmerBookCover;

  @NonNull
  public final TextView shimmerBookEdition;

  @NonNull
  public final TextView shimmerBookProblems;

  @NonNull
  public final TextView shimmerBookTitle;

  /**
   * The three LinearLayout containers are required just like the leaf views, and removing any of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout shimmerEditionAndAuthorContainer;

  @NonNull
  public final LinearLayout shimmerInfoContainer;

  @NonNull
  public final LinearLayout shimmerTitleContainer;

  /**
   * Private, so instances come only from bind, which has already verified every argument.
   */
  private BookHeadingPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookHeadingContainer, @NonNull TextView shimmerBookAuthors,
      @NonNull TextView shimmerBookChapters, @NonNull ShapeableImageView shimmerBookCover,
      @NonNull TextView shimmerBookEdition, @NonNull TextView shimmerBookProblems,
      @NonNull TextView shimmerBookTitle, @NonNull LinearLayout shimmerEditionAndAuthorContainer,
      @NonNull LinearLayout shimmerInfoContainer, @NonNull LinearLayout shimmerTitleContainer) {
    this.rootView = rootView;
    this.bookHeadingContainer = bookHeadingContainer;
    this.shimmerBookAuthors = shimmerBookAuthors;
    this.shimmerBookChapters = shimmerBookChapters;
    this.shimmerBookCover = shimmerBookCover;
    this.shimmerBookEdition = shimmerBookEdition;
    this.shimmerBookProblems = shimmerBookProblems;
    this.shimmerBookTitle = shimmerBookTitle;
    this.shimmerEditionAndAuthorContainer = shimmerEditionAndAuthorContainer;
    this.shimmerInfoContainer = shimmerInfoContainer;
    this.shimmerTitleContainer = shimmerTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookHeadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are not built
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookHeadingPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent. Attaching is
    // done by addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.book_heading_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookHeadingPlaceholderBinding bind(@NonNull View rootView) {
    // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before any
    // child lookup.
    ConstraintLayout bookHeadingContainer = (ConstraintLayout) rootView;

    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the missing
    // view. For example, with authors, chapters and cover present but shimmer_book_edition absent,
    // the block exits at the fourth lookup with id equal to R.id.shimmer_book_edition.
    missingId: {
      id = R.id.shimmer_book_authors;
      TextView shimmerBookAuthors = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBookAuthors == null) {
        break missingId;
      }

      id = R.id.shimmer_book_chapters;
      TextView shimmerBookChapters = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBookChapters == null) {
        break missingId;
      }

      id = R.id.shimmer_book_cover;
      ShapeableImageView shimmerBookCover = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBookCover == null) {
        break missingId;
      }

      id = R.id.shimmer_book_edition;
      TextView shimmerBookEdition = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBookEdition == null) {
        break missingId;
      }

      id = R.id.shimmer_book_problems;
      TextView shimmerBookProblems = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBookProblems == null) {
        break missingId;
      }

      id = R.id.shimmer_book_title;
      TextView shimmerBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBookTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_edition_and_author_container;
      LinearLayout shimmerEditionAndAuthorContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEditionAndAuthorContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_info_container;
      LinearLayout shimmerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerInfoContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_title_container;
      LinearLayout shimmerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitleContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The root is passed twice, as rootView and
      // as bookHeadingContainer.
      return new BookHeadingPlaceholderBinding((ConstraintLayout) rootView, bookHeadingContainer,
          shimmerBookAuthors, shimmerBookChapters, shimmerBookCover, shimmerBookEdition,
          shimmerBookProblems, shimmerBookTitle, shimmerEditionAndAuthorContainer,
          shimmerInfoContainer, shimmerTitleContainer);
    }
    // Turns the stored id into its package:type/entry name, e.g.
    // com.velmerel.student:id/shimmer_book_edition. Only that first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
