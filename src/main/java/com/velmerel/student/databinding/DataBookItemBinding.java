/*
 * Binds the data_book_item layout, exposing its cover, image, title, edition, author and container
 * views, including separate textbook and request-textbook content groups. Inflate builds the tree
 * and passes the root to bind. Bind looks up each id in a fixed order, stops at the first one it
 * cannot find, and throws with that id's resource name. Unlike the ask-row bindings, no field
 * reuses the root; it is kept only as rootView for getRoot.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final LinearLayout infoContainer;

  @NonNull
  public final ConstraintLayout requestTextbookContent;

  @NonNull
  public final TextView requestTextbookEdition;

  @NonNull
  public final TextView requestTextbookTitle;

  /**
   * Found by id beneath the root, so it is a separate layout from rootView and from
   * requestTextbookContent.
   */
  @NonNull
  public final ConstraintLayout textbookContent;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup returned a non-null view.
   */
  private DataBookItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bookAuthors,
      @NonNull ShapeableImageView bookCover, @NonNull TextView bookEdition,
      @NonNull ImageView bookImage, @NonNull TextView bookTitle,
      @NonNull LinearLayout infoContainer,
      @NonNull ConstraintLayout requestTextbookContent, @NonNull TextView requestTextbookEdition,
      @NonNull TextView requestTextbookTitle, @NonNull ConstraintLayout textbookContent,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookCover = bookCover;
    this.bookEdition = bookEdition;
    this.bookImage = bookImage;
    this.bookTitle = bookTitle;
    this.infoContainer = infoContainer;
    this.requestTextbookContent = requestTextbookContent;
    this.requestTextbookEdition = requestTextbookEdition;
    this.requestTextbookTitle = requestTextbookTitle;
    this.textbookContent = textbookContent;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment happens only through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.data_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataBookItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving this labeled block early leaves id naming the
    // view that could not be found.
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

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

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

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast directly, so a root that is not a ConstraintLayout throws a
      // ClassCastException instead of the missing-view error.
      return new DataBookItemBinding((ConstraintLayout) rootView, bookAuthors, bookCover,
          bookEdition, bookImage, bookTitle, infoContainer, requestTextbookContent,
          requestTextbookEdition, requestTextbookTitle, textbookContent, titleContainer);
    }
    // A layout lacking both book_image and title_container reports only book_image, because the
    // block exits at the first failure and later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
