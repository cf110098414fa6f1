/*
 * Exposes the image preview dialog's background container, close button and image view. The
 * binding is built either from a fresh inflation of R.layout.dialog_image_preview or from an
 * existing view. All three fields are children found by id in bind, and none of them is the root
 * itself.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Binding for the full-screen image preview dialog, rooted at a ConstraintLayout.
 */
public final class DialogImagePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout backgroundContainer;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final ImageView questionImage;

    private DialogImagePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout backgroundContainer, @NonNull ImageView buttonClose,
            @NonNull ImageView questionImage) {
        this.rootView = rootView;
        this.backgroundContainer = backgroundContainer;
        this.buttonClose = buttonClose;
        this.questionImage = questionImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build the root's layout params from, so
        // the caller must attach the root and supply suitable params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_image_preview, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImagePreviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // backgroundContainer is a child found by id, so it is a different view from rootView
            // even though both are ConstraintLayouts.
            id = R.id.background_container;
            ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
            if (backgroundContainer == null) {
                break missingId;
            }

            id = R.id.button_close;
            ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.question_image;
            ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a missing child is
            // reported before a root of the wrong type would be.
            return new DialogImagePreviewBinding((ConstraintLayout) rootView, backgroundContainer,
                    buttonClose, questionImage);
        }
        // id still holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
