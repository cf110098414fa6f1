/*
 * Binds the data_question_row layout, a ConstraintLayout root with seven required children. They
 * include a nested ConstraintLayout and LinearLayout, a ShapeableImageView, two TextViews, an
 * AppCompatButton and a WebView under the id question_text. Callers either inflate the layout
 * through an inflate overload or hand an existing view to bind. bind resolves each id in a fixed
 * order, exits the labeled block at the first missing one and throws, so a binding is created only
 * when all seven views exist.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataQuestionRowBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot, typed as ConstraintLayout because bind casts the
     * passed view to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both answerAuthorContainer and questionDataContainer are bound as layouts, so callers reach
     * their children through them rather than through separate fields.
     */
    @NonNull
    public final ConstraintLayout answerAuthorContainer;

    @NonNull
    public final ShapeableImageView educatorImage;

    @NonNull
    public final TextView educatorName;

    @NonNull
    public final AppCompatButton questionButton;

    @NonNull
    public final LinearLayout questionDataContainer;

    @NonNull
    public final TextView questionNumber;

    /**
     * Bound as a WebView even though the id is question_text. The placeholder row binds the same
     * id as a TextView, so the two bindings cannot be swapped over one layout.
     */
    @NonNull
    public final WebView questionText;

    private DataQuestionRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout answerAuthorContainer,
            @NonNull ShapeableImageView educatorImage, @NonNull TextView educatorName,
            @NonNull AppCompatButton questionButton, @NonNull LinearLayout questionDataContainer,
            @NonNull TextView questionNumber, @NonNull WebView questionText) {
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
    public static DataQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and no attachment, so the root has no layout params from a
        // parent until it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the parent to the inflater only for the root's layout params and adds the view
        // afterwards if asked. attachToParent true with no parent calls addView on null.
        View root = inflater.inflate(R.layout.data_question_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataQuestionRowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The ids are tried in alphabetical order, from answer_author_container to
            // question_text. For example, a layout without educator_name and question_number
            // reports educator_name, the third lookup.
            id = R.id.answer_author_container;
            ConstraintLayout answerAuthorContainer = ViewBindings.findChildViewById(rootView, id);
            if (answerAuthorContainer == null) {
                break missingId;
            }

            id = R.id.educator_image;
            ShapeableImageView educatorImage = ViewBindings.findChildViewById(rootView, id);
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
            WebView questionText = ViewBindings.findChildViewById(rootView, id);
            if (questionText == null) {
                break missingId;
            }

            // All seven lookups succeeded by this point. The root cast requires a ConstraintLayout
            // at the top of the layout.
            return new DataQuestionRowBinding((ConstraintLayout) rootView, answerAuthorContainer,
                    educatorImage, educatorName, questionButton, questionDataContainer,
                    questionNumber, questionText);
        }
        // id holds the failed lookup's value, which is resolved back to its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
