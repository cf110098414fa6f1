/*
 * Wraps the data_question_stub layout, whose root is a QuestionStubCardView, and exposes its five
 * required child views as typed fields. Callers get an instance from inflate, which builds the
 * view tree and hands it to bind, or by calling bind on a view that is already inflated. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent, so any
 * instance it returns holds non-null references for every field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;
import com.velmerel.student.textbooks.ui.QuestionStubCardView;

public final class DataQuestionStubBinding implements ViewBinding {
  @NonNull
  private final QuestionStubCardView rootView;

  @NonNull
  public final ImageView navNext;

  @NonNull
  public final AppCompatButton questionButton;

  @NonNull
  public final TextView questionChapterPrompt;

  @NonNull
  public final TextView questionChapterTitle;

  @NonNull
  public final LinearLayout questionDataContainer;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private DataQuestionStubBinding(@NonNull QuestionStubCardView rootView, @NonNull ImageView navNext,
      @NonNull AppCompatButton questionButton, @NonNull TextView questionChapterPrompt,
      @NonNull TextView questionChapterTitle, @NonNull LinearLayout questionDataContainer) {
    this.rootView = rootView;
    this.navNext = navNext;
    this.questionButton = questionButton;
    this.questionChapterPrompt = questionChapterPrompt;
    this.questionChapterTitle = questionChapterTitle;
    this.questionDataContainer = questionDataContainer;
  }

  @Override
  @NonNull
  public QuestionStubCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataQuestionStubBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout params written on the root in XML have no container to
    // produce them; use the three-argument form when the root will be placed in a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataQuestionStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call never attaches. The parent is passed only so its layout params apply, and attaching
    // happens below, so the root is added to the parent once. If attachToParent is true with a
    // null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.data_question_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataQuestionStubBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view.
    // For example, if question_button is absent, the block exits at that step and the error names
    // question_button, even if later views are also missing.
    missingId: {
      id = R.id.nav_next;
      ImageView navNext = ViewBindings.findChildViewById(rootView, id);
      if (navNext == null) {
        break missingId;
      }

      id = R.id.question_button;
      AppCompatButton questionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionButton == null) {
        break missingId;
      }

      id = R.id.question_chapter_prompt;
      TextView questionChapterPrompt = ViewBindings.findChildViewById(rootView, id);
      if (questionChapterPrompt == null) {
        break missingId;
      }

      id = R.id.question_chapter_title;
      TextView questionChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionChapterTitle == null) {
        break missingId;
      }

      id = R.id.question_data_container;
      LinearLayout questionDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionDataContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a QuestionStubCardView; any other root type raises
      // ClassCastException.
      return new DataQuestionStubBinding((QuestionStubCardView) rootView, navNext, questionButton,
          questionChapterPrompt, questionChapterTitle, questionDataContainer);
    }
    // Turns the numeric id into its readable resource name, so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
