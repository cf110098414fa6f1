/*
 * Holds direct references to the views of the fragment_snap_results layout so callers reach them
 * without repeated lookups. A caller gets an instance from one of the two inflate methods, which
 * create the layout and pass its root to bind, or calls bind on a root it already has. bind finds
 * each required child by id in turn, stops at the first one it cannot find and throws, so an
 * instance is only built with all seventeen child references filled. The fields are final and set
 * once in the private constructor, and getRoot returns the outer ConstraintLayout.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

/**
 * @noinspection ALL
 */
public final class FragmentSnapResultsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final AppCompatButton buttonResultsAskAnother;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final LinearLayout noQuestionsLayout;

    @NonNull
    public final TextView noQuestionsMessage;

    @NonNull
    public final TextView noQuestionsTitle;

    @NonNull
    public final LinearLayout questionContainer;

    @NonNull
    public final ConstraintLayout questionDataContainer;

    @NonNull
    public final ShapeableImageView questionImage;

    @NonNull
    public final ShimmerFrameLayout questionShimmerContainer;

    @NonNull
    public final RecyclerView questionsRecyclerview;

    @NonNull
    public final TextView resultCount;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final LinearLayout sectionDivider;

    @NonNull
    public final RelativeLayout toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private, so bind is the only way to get an instance, and bind calls this only after every
     * lookup returned a view; the constructor just stores each reference.
     */
    private FragmentSnapResultsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
            @NonNull AppCompatButton buttonResultsAskAnother, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull LinearLayout noQuestionsLayout,
            @NonNull TextView noQuestionsMessage, @NonNull TextView noQuestionsTitle,
            @NonNull LinearLayout questionContainer, @NonNull ConstraintLayout questionDataContainer,
            @NonNull ShapeableImageView questionImage, @NonNull ShimmerFrameLayout questionShimmerContainer,
            @NonNull RecyclerView questionsRecyclerview, @NonNull TextView resultCount,
            @NonNull NestedScrollView scrollContainer, @NonNull LinearLayout sectionDivider,
            @NonNull RelativeLayout toolbar, @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonResultsAskAnother = buttonResultsAskAnother;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.noQuestionsLayout = noQuestionsLayout;
        this.noQuestionsMessage = noQuestionsMessage;
        this.noQuestionsTitle = noQuestionsTitle;
        this.questionContainer = questionContainer;
        this.questionDataContainer = questionDataContainer;
        this.questionImage = questionImage;
        this.questionShimmerContainer = questionShimmerContainer;
        this.questionsRecyclerview = questionsRecyclerview;
        this.resultCount = resultCount;
        this.scrollContainer = scrollContainer;
        this.sectionDivider = sectionDivider;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the outermost view of the layout, the one bind received, for callers that need to
     * add or show the whole screen.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static FragmentSnapResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and optionally attaches it. If attachToParent is true, parent must not
     * be null, because addView is called on it.
     */
    @NonNull
    public static FragmentSnapResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, so parent only supplies layout params here and the
        // root is added by hand on the next lines.
        View root = inflater.inflate(R.layout.fragment_snap_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing the exception comes after root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each child beneath rootView in a fixed order and keeps it in a local; a null result
     * breaks out of the labeled block with id still holding the id that failed. Example: if
     * back_button is found but button_results_ask_another is not, the second check breaks out and
     * the exception names button_results_ask_another.
     */
    @NonNull
    public static FragmentSnapResultsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every break lands just after this block, and its only normal exit is the return, so the
        // code after the block runs only when a view is missing.
        missingId: {
            // id is reassigned before every lookup so that, whichever check fails, it holds that
            // view's id.
            id = R.id.back_button;
            // findChildViewById returns null when no view under rootView has the id; a view of the
            // wrong type fails instead with ClassCastException at this assignment.
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.button_results_ask_another;
            AppCompatButton buttonResultsAskAnother = ViewBindings.findChildViewById(rootView, id);
            if (buttonResultsAskAnother == null) {
                break missingId;
            }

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

            id = R.id.no_questions_layout;
            LinearLayout noQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (noQuestionsLayout == null) {
                break missingId;
            }

            id = R.id.no_questions_message;
            TextView noQuestionsMessage = ViewBindings.findChildViewById(rootView, id);
            if (noQuestionsMessage == null) {
                break missingId;
            }

            id = R.id.no_questions_title;
            TextView noQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
            if (noQuestionsTitle == null) {
                break missingId;
            }

            id = R.id.question_container;
            LinearLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionContainer == null) {
                break missingId;
            }

            id = R.id.question_data_container;
            ConstraintLayout questionDataContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionDataContainer == null) {
                break missingId;
            }

            id = R.id.question_image;
            ShapeableImageView questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }

            id = R.id.question_shimmer_container;
            ShimmerFrameLayout questionShimmerContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionShimmerContainer == null) {
                break missingId;
            }

            id = R.id.questions_recyclerview;
            RecyclerView questionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (questionsRecyclerview == null) {
                break missingId;
            }

            id = R.id.result_count;
            TextView resultCount = ViewBindings.findChildViewById(rootView, id);
            if (resultCount == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.section_divider;
            LinearLayout sectionDivider = ViewBindings.findChildViewById(rootView, id);
            if (sectionDivider == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // rootView's own type is not checked before this cast, so a root that is not a
            // ConstraintLayout fails here with ClassCastException even after all children were
            // found.
            return new FragmentSnapResultsBinding((ConstraintLayout) rootView, backButton, buttonResultsAskAnother,
                    guidelineLeft, guidelineRight, noQuestionsLayout, noQuestionsMessage, noQuestionsTitle,
                    questionContainer, questionDataContainer, questionImage, questionShimmerContainer,
                    questionsRecyclerview, resultCount, scrollContainer, sectionDivider, toolbar, toolbarTitle);
        }
        // Turns the raw id into its full resource name, e.g.
        // com.velmerel.student:id/toolbar_title, so the failure names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the resource
        // name, never returned as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
