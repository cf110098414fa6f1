/*
 * Binds the data_question_row_placeholder layout. It uses the same seven ids as
 * DataQuestionRowBinding, but educator_image is a plain ImageView and question_text is a TextView
 * instead of a WebView. Callers inflate the layout through an inflate overload or pass an existing
 * view to bind. bind looks up each id in order and throws at the first that is missing, so every
 * field of a constructed binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataQuestionRowPlaceholderBinding implements ViewBinding {
    /**
     * Private root returned by getRoot. bind casts the incoming view to ConstraintLayout, which
     * fixes the layout's root element type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout answerAuthorContainer;

    /**
     * Plain ImageView here, where the full row binding uses ShapeableImageView for the same id.
     */
    @NonNull
    public final ImageView educatorImage;

    @NonNull
    public final TextView educatorName;

    @NonNull
    public final AppCompatButton questionButton;

    @NonNull
    public final LinearLayout questionDataContainer;

    @NonNull
    public final TextView questionNumber;

    /**
     * A TextView here, whereas the full row binding expects a WebView under question_text. Code
     * typed against one binding class cannot take the other.
     */
    @NonNull
    public final TextView questionText;

    private DataQuestionRowPlaceholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout answerAuthorContainer, @NonNull ImageView educatorImage,
            @NonNull TextView educatorName, @NonNull AppCompatButton questionButton,
            @NonNull LinearLayout questionDataContainer, @NonNull TextView questionNumber,
            @NonNull TextView questionText) {
        this.rootView = rootView;
        this.answerAuthorContainer = answerAuthorContainer;
        this.educatorImage = educatorImage;
        this.educatorName = educatorName;
        this.questionButton = questionButton;
        this.questionDataContainer = questionDataContainer;
        this.questionNumber = questionNumber;
        this.questionText = questionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataQuestionRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller places the row and supplies layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataQuestionRowPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root's layout params can be built. Attaching is a
        // separate step and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.data_question_row_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataQuestionRowPlaceholderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookups follow a fixed sequence, and the first failure ends it. If
            // answer_author_container and question_text were both absent, only
            // answer_author_container would be reported.
            id = R.id.answer_author_container;
            ConstraintLayout answerAuthorContainer = ViewBindings.findChildViewById(rootView, id);
            if (answerAuthorContainer == null) {
                break missingId;
            }

            id = R.id.educator_image;
            // The declared type must match the layout's element. The generic lookup's assignment
            // fails with ClassCastException if the view under educator_image is not an ImageView.
            ImageView educatorImage = ViewBindings.findChildViewById(rootView, id);
            if (educatorImage == null) {
                break missingId;
            }

            id = R.id.educator_name;
            TextView educatorName = ViewBindings.findChildViewById(rootView, id);
            if (educatorName == null) {
                break missingId;
            }

            id = R.id.question_button;
            AppCompatButton questionButton = ViewBindings.findChildViewById(rootView, id);
            if (questionButton == null) {
                break missingId;
            }

            id = R.id.question_data_container;
            LinearLayout questionDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionDataContainer == null) {
                break missingId;
            }

            id = R.id.question_number;
            TextView questionNumber = ViewBindings.findChildViewById(rootView, id);
            if (questionNumber == null) {
                break missingId;
            }

            id = R.id.question_text;
            TextView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            // Reached once all seven children are found. The cast needs a ConstraintLayout as the
            // layout's root.
            return new DataQuestionRowPlaceholderBinding((ConstraintLayout) rootView,
                    answerAuthorContainer, educatorImage, educatorName, questionButton,
                    questionDataContainer, questionNumber, questionText);
        }
        // Converts the id of the lookup that failed into its resource name so the exception
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
