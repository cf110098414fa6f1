/*
 * Binds a subject row layout made of an arrow image, a subject image and a title, and keeps
 * references to those views. Inflation hands the layout root to bind. bind checks the three
 * children in order and builds the binding only if all are present.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataSubjectRowBinding implements ViewBinding {
    /**
     * The layout root. bind casts it to ConstraintLayout, so a root of any other type causes a
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ImageView subjectArrow;

    public final ImageView subjectImage;

    public final TextView subjectTitle;

    private DataSubjectRowBinding(ConstraintLayout rootView, ImageView subjectArrow, ImageView subjectImage,
            TextView subjectTitle) {
        this.rootView = rootView;
        this.subjectArrow = subjectArrow;
        this.subjectImage = subjectImage;
        this.subjectTitle = subjectTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DataSubjectRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is never attached during inflation; addView attaches it afterward, so parent must
     * be non-null when attachToParent is true.
     */
    public static DataSubjectRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.data_subject_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataSubjectRowBinding bind(View rootView) {
        int id;
        // Lookups run in the order arrow, image, title. A break leaves id on the first one not
        // found, and the later lookups do not run.
        missingId: {
            id = R.id.subject_arrow;
            ImageView subjectArrow = ViewBindings.findChildViewById(rootView, id);
            if (subjectArrow == null) {
                break missingId;
            }

            id = R.id.subject_image;
            ImageView subjectImage = ViewBindings.findChildViewById(rootView, id);
            if (subjectImage == null) {
                break missingId;
            }

            id = R.id.subject_title;
            TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
            if (subjectTitle == null) {
                break missingId;
            }

            // Every argument is non-null here, since each lookup above either succeeded or broke
            // out of the block.
            return new DataSubjectRowBinding((ConstraintLayout) rootView, subjectArrow, subjectImage, subjectTitle);
        }
        // Reached only after a break. The ID is turned into its resource name so that the
        // exception message says which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
