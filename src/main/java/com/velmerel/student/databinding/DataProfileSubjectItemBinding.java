/*
 * Binds the data_profile_subject_item layout, a ConstraintLayout root holding four required
 * children: a remove ImageButton, an ImageView, a ShapeableImageView and a TextView. Callers
 * inflate the layout through an inflate overload, or pass a view they already have to bind. Both
 * routes meet in bind, which looks the ids up in a fixed order and throws on the first one it
 * cannot find. The fields are final, so a binding always points at the views found when it was
 * built.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataProfileSubjectItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton removeItem;

    @NonNull
    public final ImageView subjectContainer;

    @NonNull
    public final ShapeableImageView subjectIcon;

    @NonNull
    public final TextView subjectText;

    private DataProfileSubjectItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton removeItem, @NonNull ImageView subjectContainer,
            @NonNull ShapeableImageView subjectIcon, @NonNull TextView subjectText) {
        this.rootView = rootView;
        this.removeItem = removeItem;
        this.subjectContainer = subjectContainer;
        this.subjectIcon = subjectIcon;
        this.subjectText = subjectText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataProfileSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The caller then owns placing the row
        // and setting its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataProfileSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only to resolve the root's layout params during inflation. Attaching
        // is done on the next lines so bind always receives the inflated root itself.
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.data_profile_subject_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataProfileSubjectItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookup order decides which id gets reported when several are absent. For
            // example, a layout lacking both removeItem and subject_text reports removeItem,
            // because that check runs first.
            id = R.id.removeItem;
            ImageButton removeItem = ViewBindings.findChildViewById(rootView, id);
            if (removeItem == null) {
                break missingId;
            }

            id = R.id.subject_container;
            ImageView subjectContainer = ViewBindings.findChildViewById(rootView, id);
            if (subjectContainer == null) {
                break missingId;
            }

            id = R.id.subject_icon;
            ShapeableImageView subjectIcon = ViewBindings.findChildViewById(rootView, id);
            if (subjectIcon == null) {
                break missingId;
            }

            id = R.id.subject_text;
            TextView subjectText = ViewBindings.findChildViewById(rootView, id);
            if (subjectText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast needs the layout root to be a
            // ConstraintLayout.
            return new DataProfileSubjectItemBinding((ConstraintLayout) rootView, removeItem,
                    subjectContainer, subjectIcon, subjectText);
        }
        // Turns the numeric id of the failed lookup back into its resource name, so the exception
        // says which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
