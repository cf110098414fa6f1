/*
 * Binds the home book item layout: a ConstraintLayout root holding a ShapeableImageView cover,
 * TextViews for authors, edition and title, and two LinearLayout containers. inflate loads the
 * layout and delegates to bind. bind resolves the six children once and passes them to the private
 * constructor, so an instance exists only when every view was found.
 * DataHomeBookRemovableItemBinding reuses this bind for the view it nests under the container id.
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

public final class DataHomeBookItemBinding implements ViewBinding {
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

  private DataHomeBookItemBinding(@NonNull ConstraintLayout rootView,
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
  public static DataHomeBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHomeBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item itself, not the parent, is returned. When
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.data_home_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHomeBookItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first gap is reported. If both book_edition and title_container are absent, the
    // search stops at book_edition, the third lookup, and only that id reaches the exception.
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

      // The root is cast to ConstraintLayout, so binding a view tree whose root is another type
      // fails with ClassCastException.
      return new DataHomeBookItemBinding((ConstraintLayout) rootView, bookAuthors, bookCover,
          bookEdition, bookTitle, infoContainer, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
