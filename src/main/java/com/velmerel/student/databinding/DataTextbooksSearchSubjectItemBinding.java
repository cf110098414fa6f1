/*
 * Binds a subject item in the textbook search, made of an image and a text label, and keeps
 * references to both. Inflation hands the layout root to bind. bind checks both children and
 * builds the binding, or throws if either is absent.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataTextbooksSearchSubjectItemBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout, because bind casts it to that type when it builds the
     * binding.
     */
    private final LinearLayout rootView;

    public final ImageView buttonImage;

    public final TextView buttonText;

    private DataTextbooksSearchSubjectItemBinding(LinearLayout rootView, ImageView buttonImage, TextView buttonText) {
        this.rootView = rootView;
        this.buttonImage = buttonImage;
        this.buttonText = buttonText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DataTextbooksSearchSubjectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached and then added with addView only when attachToParent is true.
     * A null parent with attachToParent true makes addView throw.
     */
    public static DataTextbooksSearchSubjectItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.data_textbooks_search_subject_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataTextbooksSearchSubjectItemBinding bind(View rootView) {
        int id;
        // The image is looked up before the text. A break leaves id on whichever is missing first,
        // and that ID is what the exception reports.
        missingId: {
            id = R.id.button_image;
            ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
            if (buttonImage == null) {
                break missingId;
            }

            id = R.id.button_text;
            TextView buttonText = ViewBindings.findChildViewById(rootView, id);
            if (buttonText == null) {
                break missingId;
            }

            // Reached only when both views were found, so neither field is null.
            return new DataTextbooksSearchSubjectItemBinding((LinearLayout) rootView, buttonImage, buttonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
