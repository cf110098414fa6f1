package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

/**
 * Binding for the feedback thanks dialog, rooted at a CoordinatorLayout that stands in for the area
 * around the dialog.
 */
public final class DialogFeedbackThanksBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final CoordinatorLayout touchOutside;

    private DialogFeedbackThanksBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView closeButton, @NonNull CoordinatorLayout touchOutside) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.touchOutside = touchOutside;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackThanksBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no params from its layout_ attributes until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFeedbackThanksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout_ attributes become layout params; adding the
        // view is left to attachToParent.
        View root = inflater.inflate(R.layout.dialog_feedback_thanks, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackThanksBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // touchOutside is the root itself, so it needs no lookup and cannot be missing.
            CoordinatorLayout touchOutside = (CoordinatorLayout) rootView;

            // rootView and touchOutside are the same object, so any listener set on one applies to
            // the other.
            return new DialogFeedbackThanksBinding((CoordinatorLayout) rootView, closeButton,
                    touchOutside);
        }
        // The message names the resource, not the raw int, so a failing layout is easy to find.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
