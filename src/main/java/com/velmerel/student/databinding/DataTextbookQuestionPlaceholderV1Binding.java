/*
 * Binds a placeholder layout for a textbook question, and keeps references to its two guidelines,
 * a shimmer container and two stub views. The inflate overloads inflate the layout and hand the
 * root to bind. bind finds the required children, or throws a NullPointerException naming the
 * first one absent. The root itself is exposed twice, as rootView and as questionDataPlaceholder.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

public final class DataTextbookQuestionPlaceholderV1Binding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Guidelines are real child views of the ConstraintLayout, so removing one from the layout
     * makes bind throw as for any other missing view.
     */
    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    /**
     * A ShimmerFrameLayout from the shimmer library; starting or stopping its effect is left to
     * callers.
     */
    public final ShimmerFrameLayout questionContainer;

    /**
     * Taken from the root by a cast rather than by ID lookup, so it is the same object that
     * getRoot returns.
     */
    public final ConstraintLayout questionDataPlaceholder;

    public final TextView stubAnswerImage;

    public final LinearLayout stubVideo;

    private DataTextbookQuestionPlaceholderV1Binding(ConstraintLayout rootView, Guideline guidelineLeft,
            Guideline guidelineRight, ShimmerFrameLayout questionContainer, ConstraintLayout questionDataPlaceholder,
            TextView stubAnswerImage, LinearLayout stubVideo) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.questionContainer = questionContainer;
        this.questionDataPlaceholder = questionDataPlaceholder;
        this.stubAnswerImage = stubAnswerImage;
        this.stubVideo = stubVideo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DataTextbookQuestionPlaceholderV1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false. The root is attached with addView only on request,
     * and that requires a non-null parent.
     */
    public static DataTextbookQuestionPlaceholderV1Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.data_textbook_question_placeholder_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataTextbookQuestionPlaceholderV1Binding bind(View rootView) {
        int id;
        // Each lookup records its ID first, so a break leaves id on the view that was not found.
        // Example: if both guidelines resolve but question_container does not, the message names
        // question_container and the stubs are never looked up.
        missingId: {
            id = R.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.question_container;
            ShimmerFrameLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionContainer == null) {
                break missingId;
            }

            // Runs only after the first three lookups succeed. A root that is not a
            // ConstraintLayout fails this cast with a ClassCastException.
            ConstraintLayout questionDataPlaceholder = (ConstraintLayout) rootView;

            id = R.id.stub_answer_image;
            TextView stubAnswerImage = ViewBindings.findChildViewById(rootView, id);
            if (stubAnswerImage == null) {
                break missingId;
            }

            id = R.id.stub_video;
            LinearLayout stubVideo = ViewBindings.findChildViewById(rootView, id);
            if (stubVideo == null) {
                break missingId;
            }

            return new DataTextbookQuestionPlaceholderV1Binding((ConstraintLayout) rootView, guidelineLeft,
                    guidelineRight, questionContainer, questionDataPlaceholder, stubAnswerImage, stubVideo);
        }
        // Reached only through a break. The numeric ID is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
