/*
 * Binds a result row that combines question content (a WebView for text, image views, a curriculum
 * label) with a nested book card. bind resolves the row's own children by id and, on reaching
 * book_info, hands that subtree to DataSnapsolveBookItemBinding.bind, so the outer binding owns an
 * inner binding rather than a raw view. Failures surface as a NullPointerException from whichever
 * bind found the gap first.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataSnapsolveResultRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView attachment;

  /**
   * Holds a nested binding, so callers reach the cover, title, edition and question info as
   * bookInfo.bookCover and so on; its getRoot returns the book_info view itself.
   */
  @NonNull
  public final DataSnapsolveBookItemBinding bookInfo;

  @NonNull
  public final ConstraintLayout questionBookContainer;

  @NonNull
  public final TextView questionCurriculum;

  @NonNull
  public final LinearLayout questionDataContainer;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final CardView questionImageContainer;

  @NonNull
  public final WebView questionText;

  private DataSnapsolveResultRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attachment, @NonNull DataSnapsolveBookItemBinding bookInfo,
      @NonNull ConstraintLayout questionBookContainer, @NonNull TextView questionCurriculum,
      @NonNull LinearLayout questionDataContainer, @NonNull ImageView questionImage,
      @NonNull CardView questionImageContainer, @NonNull WebView questionText) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.bookInfo = bookInfo;
    this.questionBookContainer = questionBookContainer;
    this.questionCurriculum = questionCurriculum;
    this.questionDataContainer = questionDataContainer;
    this.questionImage = questionImage;
    this.questionImageContainer = questionImageContainer;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataSnapsolveResultRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataSnapsolveResultRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the root's layout params during inflation; the addView below is the only place
    // the root is attached.
    View root = inflater.inflate(R.layout.data_snapsolve_result_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataSnapsolveResultRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.attachment;
      ImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.book_info;
      // Typed as a plain View because only its existence is checked here; the concrete type
      // matters to the nested bind, which casts it to ConstraintLayout.
      View bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and throws on its own. If book_info
      // lacks book_title, the message names book_title even when question_text is also absent from
      // the outer row, and the id variable here is not the one reported.
      DataSnapsolveBookItemBinding bookInfoBinding = DataSnapsolveBookItemBinding.bind(bookInfo);

      id = R.id.question_book_container;
      ConstraintLayout questionBookContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionBookContainer == null) {
        break missingId;
      }

      id = R.id.question_curriculum;
      TextView questionCurriculum = ViewBindings.findChildViewById(rootView, id);
      if (questionCurriculum == null) {
        break missingId;
      }

      id = R.id.question_data_container;
      LinearLayout questionDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionDataContainer == null) {
        break missingId;
      }

      id = R.id.question_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.question_image_container;
      CardView questionImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionImageContainer == null) {
        break missingId;
      }

      id = R.id.question_text;
      // question_text must be a WebView in this layout, while
      // DataSnapsolveResultRowPlaceholderBinding expects a TextView under the same id, so a given
      // view tree fits only one of the two bindings.
      WebView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new DataSnapsolveResultRowBinding((ConstraintLayout) rootView, attachment,
          bookInfoBinding, questionBookContainer, questionCurriculum, questionDataContainer,
          questionImage, questionImageContainer, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
