/*
 * Binds the data_question_chapter layout, which has a ConstraintLayout root and a single required
 * child of the custom QuestionChapterButton type. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds the button by id and fails with its resource name if it is
 * absent.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;
import com.velmerel.student.textbooks.ui.QuestionChapterButton;

public final class DataQuestionChapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QuestionChapterButton questionChapterButton;

    private DataQuestionChapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull QuestionChapterButton questionChapterButton) {
        this.rootView = rootView;
        this.questionChapterButton = questionChapterButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataQuestionChapterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving placement and layout params to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataQuestionChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params. Attaching follows separately, and a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.data_question_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataQuestionChapterBinding bind(@NonNull View rootView) {
        // With only one required child, a plain if check does the job instead of a labeled block.
        // findChildViewById is generic, so a view with this id but a different class throws
        // ClassCastException on assignment.
        int id = R.id.question_chapter_button;
        QuestionChapterButton questionChapterButton = ViewBindings.findChildViewById(rootView, id);
        if (questionChapterButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The layout root must be a ConstraintLayout for this cast to succeed.
        return new DataQuestionChapterBinding((ConstraintLayout) rootView, questionChapterButton);
    }
}
