/*
 * Binds the placeholder version of the textbook-search subject item. It expects the same two child
 * IDs, button_image and button_text, as DataTextbooksSearchSubjectItemBinding, but reads a
 * different layout resource. Inflation hands the root to bind. bind either returns a binding with
 * both views set or throws naming the one absent.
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

public final class DataTextbooksSearchSubjectPlaceholderBinding implements ViewBinding {
    /**
     * Cast to LinearLayout in bind, so the placeholder layout's root must have that type.
     */
    private final LinearLayout rootView;

    public final ImageView buttonImage;

    public final TextView buttonText;

    private DataTextbooksSearchSubjectPlaceholderBinding(LinearLayout rootView, ImageView buttonImage,
            TextView buttonText) {
        this.rootView = rootView;
        this.buttonImage = buttonImage;
        this.buttonText = buttonText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DataTextbooksSearchSubjectPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is never left to the inflater. addView does it afterward, and parent must be
     * non-null whenever attachToParent is true.
     */
    public static DataTextbooksSearchSubjectPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.data_textbooks_search_subject_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataTextbooksSearchSubjectPlaceholderBinding bind(View rootView) {
        int id;
        // A miss breaks out of this block with id still holding the ID just tried. If button_image
        // is absent, button_text is never looked up.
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

            return new DataTextbooksSearchSubjectPlaceholderBinding((LinearLayout) rootView, buttonImage, buttonText);
        }
        // Reached only after a break. The numeric ID is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
