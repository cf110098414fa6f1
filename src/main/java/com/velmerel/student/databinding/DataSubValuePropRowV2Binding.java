/*
 * Binds the layout of a value-proposition row, which holds one image and one title, and keeps
 * references to both views. The inflate overloads inflate the layout resource and hand its root to
 * bind. bind looks up the two children and builds the binding, or throws if either is absent.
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

public final class DataSubValuePropRowV2Binding implements ViewBinding {
    /**
     * Must be a ConstraintLayout, because bind casts the root to that type when it builds the
     * instance.
     */
    private final ConstraintLayout rootView;

    public final ImageView valuePropImage;

    public final TextView valuePropTitle;

    private DataSubValuePropRowV2Binding(ConstraintLayout rootView, ImageView valuePropImage, TextView valuePropTitle) {
        this.rootView = rootView;
        this.valuePropImage = valuePropImage;
        this.valuePropTitle = valuePropTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DataSubValuePropRowV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; attachment happens through addView, which needs a
     * non-null parent whenever attachToParent is true.
     */
    public static DataSubValuePropRowV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.data_sub_value_prop_row_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataSubValuePropRowV2Binding bind(View rootView) {
        int id;
        // The image is checked before the title, so when both are absent the exception names
        // value_prop_image.
        missingId: {
            id = R.id.value_prop_image;
            ImageView valuePropImage = ViewBindings.findChildViewById(rootView, id);
            if (valuePropImage == null) {
                break missingId;
            }

            id = R.id.value_prop_title;
            TextView valuePropTitle = ViewBindings.findChildViewById(rootView, id);
            if (valuePropTitle == null) {
                break missingId;
            }

            return new DataSubValuePropRowV2Binding((ConstraintLayout) rootView, valuePropImage, valuePropTitle);
        }
        // Reached only on a break. id still holds the ID that failed, and it is turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
