/*
 * Wraps the data_book_placeholder layout, exposing its cover, three text views and two linear
 * containers as typed, non-null fields. The inflate overloads build the view tree and delegate to
 * bind, the only route into the private constructor. bind resolves the six children in a fixed
 * order and stops at the first one absent. The containers are bound too, so callers can reach the
 * layout groups as well as the leaf views.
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

public final class DataBookPlaceholderBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; bind guarantees it is a ConstraintLayout.
   */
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

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout titleContainer;

  private DataBookPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookAuthors, @NonNull ShapeableImageView bookCover,
      @NonNull TextView bookEdition, @NonNull TextView bookTitle,
      @NonNull LinearLayout infoContainer, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookCover = bookCover;
    this.bookEdition = bookEdition;
    this.bookTitle = bookTitle;
    this.infoContainer = infoContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataBookPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBookPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. A separate addView keeps bind working on the
    // layout's own root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_book_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataBookPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into one exit path. Because id is set before
    // each lookup, it still holds the failing id there, for instance R.id.info_container when only
    // that container is missing.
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

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      return new DataBookPlaceholderBinding((ConstraintLayout) rootView, bookAuthors, bookCover,
          bookEdition, bookTitle, infoContainer, titleContainer);
    }
    // Only reached by a break, so id is always one of the six ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
