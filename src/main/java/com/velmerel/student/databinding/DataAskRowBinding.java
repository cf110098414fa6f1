/*
 * Binds the data_ask_row layout: a CardView root holding TextViews for attachment, create time,
 * subject and question text, plus images, a question button and a ripple layer. bind resolves nine
 * required child views in declaration order and builds the binding only when all are present. The
 * first absent one ends the search and is reported by resource name in a NullPointerException. The
 * inflate overloads inflate first and then delegate to bind, so an existing view can also be
 * passed to bind directly.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataAskRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView attachment;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView ellipse;

  @NonNull
  public final AppCompatButton questionButton;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ConstraintLayout rippleLayer;

  @NonNull
  public final TextView subject;

  /**
   * A ConstraintLayout here, whereas the placeholder row's field of the same name is a
   * LinearLayout, so the two bindings are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout timeAndSubjectContainer;

  private DataAskRowBinding(@NonNull CardView rootView, @NonNull TextView attachment,
      @NonNull TextView createTime, @NonNull ImageView ellipse,
      @NonNull AppCompatButton questionButton, @NonNull ImageView questionImage,
      @NonNull TextView questionText, @NonNull ConstraintLayout rippleLayer,
      @NonNull TextView subject, @NonNull ConstraintLayout timeAndSubjectContainer) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.createTime = createTime;
    this.ellipse = ellipse;
    this.questionButton = questionButton;
    this.questionImage = questionImage;
    this.questionText = questionText;
    this.rippleLayer = rippleLayer;
    this.subject = subject;
    this.timeAndSubjectContainer = timeAndSubjectContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAskRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAskRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflation never attaches; attachToParent with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.data_ask_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataAskRowBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // Example: if attachment, create_time and ellipse resolve but question_button does not, the
    // break leaves id at question_button and the remaining five lookups are skipped.
    missingId: {
      id = R.id.attachment;
      TextView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.ellipse;
      ImageView ellipse = ViewBindings.findChildViewById(rootView, id);
      if (ellipse == null) {
        break missingId;
      }

      id = R.id.question_button;
      AppCompatButton questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.question_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.ripple_layer;
      ConstraintLayout rippleLayer = ViewBindings.findChildViewById(rootView, id);
      if (rippleLayer == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.time_and_subject_container;
      ConstraintLayout timeAndSubjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeAndSubjectContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; any other root type throws
      // ClassCastException.
      return new DataAskRowBinding((CardView) rootView, attachment, createTime, ellipse,
          questionButton, questionImage, questionText, rippleLayer, subject,
          timeAndSubjectContainer);
    }
    // Only reachable by a break, so id always holds a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
