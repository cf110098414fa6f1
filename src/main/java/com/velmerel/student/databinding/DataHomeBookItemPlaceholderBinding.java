/*
 * Binds the placeholder home book item: a ConstraintLayout root with a ShapeableImageView cover,
 * TextViews for authors, edition and title, and two LinearLayout containers. bind checks the same
 * six ids, in the same order and with the same root type, as DataHomeBookItemBinding.bind. So a
 * view tree that binds with one also binds with the other. inflate only differs in the layout
 * resource it loads.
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

public final class DataHomeBookItemPlaceholderBinding implements ViewBinding {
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

  private DataHomeBookItemPlaceholderBinding(@NonNull ConstraintLayout rootView,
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
  public static DataHomeBookItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHomeBookItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads the placeholder layout unattached so the item itself is returned. Attaching is done
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_home_book_item_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHomeBookItemPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set. If only info_container is missing, the four
    // earlier views are found and the exception names info_container; title_container is never
    // searched.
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

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // after all six lookups succeed.
      return new DataHomeBookItemPlaceholderBinding((ConstraintLayout) rootView, bookAuthors,
          bookCover, bookEdition, bookTitle, infoContainer, titleContainer);
    }
    // The numeric id is converted to its resource name so the message reads as a name, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
