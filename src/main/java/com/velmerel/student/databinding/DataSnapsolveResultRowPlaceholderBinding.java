/*
 * Binds the placeholder version of the snapsolve result row, which flattens the book card into the
 * row: cover, edition, title and question info are direct fields here instead of a nested binding.
 * It also leaves out the attachment and question image views and types question_text as a
 * TextView. As in the other row bindings, inflate feeds bind, and bind either fills all seven
 * fields or throws for the first id it cannot find.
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

public final class DataSnapsolveResultRowPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final TextView bookEdition;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final ConstraintLayout questionBookContainer;

  @NonNull
  public final LinearLayout questionDataContainer;

  @NonNull
  public final TextView questionInfo;

  @NonNull
  public final TextView questionText;

  private DataSnapsolveResultRowPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bookCover, @NonNull TextView bookEdition,
      @NonNull TextView bookTitle, @NonNull ConstraintLayout questionBookContainer,
      @NonNull LinearLayout questionDataContainer, @NonNull TextView questionInfo,
      @NonNull TextView questionText) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookEdition = bookEdition;
    this.bookTitle = bookTitle;
    this.questionBookContainer = questionBookContainer;
    this.questionDataContainer = questionDataContainer;
    this.questionInfo = questionInfo;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSnapsolveResultRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSnapsolveResultRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment waits for the attachToParent check.
    View root = inflater.inflate(R.layout.data_snapsolve_result_row_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSnapsolveResultRowPlaceholderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      // With no nested bind, findChildViewById looks through rootView's subtree directly, so the
      // four book views may sit at any depth below the root.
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

      id = R.id.question_book_container;
      ConstraintLayout questionBookContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionBookContainer == null) {
        break missingId;
      }

      id = R.id.question_data_container;
      LinearLayout questionDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionDataContainer == null) {
        break missingId;
      }

      id = R.id.question_info;
      TextView questionInfo = ViewBindings.findChildViewById(rootView, id);
      if (questionInfo == null) {
        break missingId;
      }

      id = R.id.question_text;
      // A WebView under question_text would fail this assignment with ClassCastException, since
      // WebView is not a TextView.
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new DataSnapsolveResultRowPlaceholderBinding((ConstraintLayout) rootView, bookCover,
          bookEdition, bookTitle, questionBookContainer, questionDataContainer, questionInfo,
          questionText);
    }
    // Worked case: question_info is the sixth lookup, so a tree lacking only question_info and
    // question_text throws naming question_info after five successful lookups, and question_text
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
