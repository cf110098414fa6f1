/*
 * Gives direct references to the eight child views of the item_fragment_onboard_0 layout. inflate
 * creates the layout, optionally adds it to a parent, and passes the root to bind. bind finds each
 * child by id in turn and throws as soon as one is absent, so the private constructor only ever
 * receives a complete set. getRoot returns the outer ConstraintLayout.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * @noinspection ALL
 */
public final class ItemFragmentOnboard0Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView brandmark;

    @NonNull
    public final ImageView buttonNext;

    @NonNull
    public final TextView buttonSkip;

    @NonNull
    public final ImageView graphic;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final TextView textBody;

    @NonNull
    public final TextView textTitle;

    /**
     * Called only from bind, after every lookup has succeeded; it just stores the references.
     */
    private ItemFragmentOnboard0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandmark,
            @NonNull ImageView buttonNext, @NonNull TextView buttonSkip, @NonNull ImageView graphic,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight, @NonNull TextView textBody,
            @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.brandmark = brandmark;
        this.buttonNext = buttonNext;
        this.buttonSkip = buttonSkip;
        this.graphic = graphic;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.textBody = textBody;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one.
     */
    @NonNull
    public static ItemFragmentOnboard0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach. The root is added by hand when attachToParent is
     * true, and that needs a non-null parent.
     */
    @NonNull
    public static ItemFragmentOnboard0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fragment_onboard_0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and the first missing view ends them. For example, with
     * brandmark and button_next present but button_skip absent, id is left as button_skip and the
     * exception names it. A child of the wrong type fails with ClassCastException at its own
     * assignment instead.
     */
    @NonNull
    public static ItemFragmentOnboard0Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.brandmark;
            ImageView brandmark = ViewBindings.findChildViewById(rootView, id);
            if (brandmark == null) {
                break missingId;
            }

            id = R.id.button_next;
            ImageView buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.button_skip;
            TextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
            if (buttonSkip == null) {
                break missingId;
            }

            id = R.id.graphic;
            ImageView graphic = ViewBindings.findChildViewById(rootView, id);
            if (graphic == null) {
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

            id = R.id.text_body;
            TextView textBody = ViewBindings.findChildViewById(rootView, id);
            if (textBody == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root is cast without a prior check, so a root that is not a ConstraintLayout
            // fails here.
            return new ItemFragmentOnboard0Binding((ConstraintLayout) rootView, brandmark, buttonNext, buttonSkip,
                    graphic, guidelineLeft, guidelineRight, textBody, textTitle);
        }
        // Only reached through a break. The id becomes a full name such as
        // com.velmerel.student:id/text_title.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the full resource name,
        // never returned as null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
