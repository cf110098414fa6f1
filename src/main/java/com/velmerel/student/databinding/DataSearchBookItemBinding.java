/*
 * Binds the book search item, whose root is the custom DataSearchBookLayout, and exposes nine
 * child views, two of them ConstraintLayout containers named textbook_content and
 * request_textbook_content. inflate creates the layout and passes its root to bind. bind finds
 * each child in a fixed order and either builds the binding or throws, naming the first absent ID.
 * Because getRoot returns DataSearchBookLayout rather than a plain View, callers can use that
 * type's members without casting.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;
import com.velmerel.student.textbooks.ui.DataSearchBookLayout;

public final class DataSearchBookItemBinding implements ViewBinding {
  /**
   * Typed as the custom layout class, so getRoot returns it without a cast at the call site.
   */
  @NonNull
  private final DataSearchBookLayout rootView;

  @NonNull
  public final TextView bookAuthors;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final TextView bookEdition;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ConstraintLayout requestTextbookContent;

  @NonNull
  public final TextView requestTextbookEdition;

  @NonNull
  public final TextView requestTextbookTitle;

  @NonNull
  public final ConstraintLayout textbookContent;

  /**
   * The root and all nine children are required, and bind passes only non-null lookups.
   */
  private DataSearchBookItemBinding(@NonNull DataSearchBookLayout rootView,
      @NonNull TextView bookAuthors, @NonNull ShapeableImageView bookCover,
      @NonNull TextView bookEdition, @NonNull ImageView bookImage, @NonNull TextView bookTitle,
      @NonNull ConstraintLayout requestTextbookContent, @NonNull TextView requestTextbookEdition,
      @NonNull TextView requestTextbookTitle, @NonNull ConstraintLayout textbookContent) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookCover = bookCover;
    this.bookEdition = bookEdition;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.requestTextbookContent = requestTextbookContent;
    this.requestTextbookEdition = requestTextbookEdition;
    this.requestTextbookTitle = requestTextbookTitle;
    this.textbookContent = textbookContent;
  }

  @Override
  @NonNull
  public DataSearchBookLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSearchBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSearchBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout must have DataSearchBookLayout as its top element, or the root cast in bind
    // fails.
    View root = inflater.inflate(R.layout.data_search_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSearchBookItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in alphabetical order of ID, so the reported ID is the first missing one in that
    // order. For example, with both book_title and textbook_content absent, the message names
    // book_title.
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

      id = R.id.book_image;
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // Both containers are assigned as ConstraintLayout. If the layout declares either with an
      // unrelated class, the assignment from findChildViewById fails with a ClassCastException
      // rather than yielding null.
      id = R.id.request_textbook_content;
      ConstraintLayout requestTextbookContent = ViewBindings.findChildViewById(rootView, id);
      if (requestTextbookContent == null) {
        break missingId;
      }

      id = R.id.request_textbook_edition;
      TextView requestTextbookEdition = ViewBindings.findChildViewById(rootView, id);
      if (requestTextbookEdition == null) {
        break missingId;
      }

      id = R.id.request_textbook_title;
      TextView requestTextbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestTextbookTitle == null) {
        break missingId;
      }

      id = R.id.textbook_content;
      ConstraintLayout textbookContent = ViewBindings.findChildViewById(rootView, id);
      if (textbookContent == null) {
        break missingId;
      }

      return new DataSearchBookItemBinding((DataSearchBookLayout) rootView, bookAuthors, bookCover,
          bookEdition, bookImage, bookTitle, requestTextbookContent, requestTextbookEdition,
          requestTextbookTitle, textbookContent);
    }
    // Only a break arrives here, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
