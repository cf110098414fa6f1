/*
 * Wraps the data_profile_section layout in typed references to its option RecyclerView and the
 * MaterialCardView around it, so callers do not repeat findViewById lookups. Callers can inflate
 * the layout fresh through either inflate overload, or pass an already inflated view to bind. Both
 * paths end in bind, the only place where the required children are checked. An instance is built
 * only after every child has been found.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velmerel.student.R;

public final class DataProfileSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView optionRecyclerview;

    @NonNull
    public final MaterialCardView optionRecyclerviewContainer;

    private DataProfileSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView optionRecyclerview, @NonNull MaterialCardView optionRecyclerviewContainer) {
        this.rootView = rootView;
        this.optionRecyclerview = optionRecyclerview;
        this.optionRecyclerviewContainer = optionRecyclerviewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataProfileSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no parent to build layout params from. The caller
        // must attach the returned root and give it layout params itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataProfileSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent but never attaches here, so the root still gets layout
        // params matching the parent while adding stays under this method's control. Passing true
        // for attachToParent needs a non-null parent, since the view is added to it directly.
        View root = inflater.inflate(R.layout.data_profile_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataProfileSectionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.option_recyclerview;
            RecyclerView optionRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (optionRecyclerview == null) {
                break missingId;
            }

            id = R.id.option_recyclerview_container;
            MaterialCardView optionRecyclerviewContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionRecyclerviewContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. A root of another type fails
            // here with a ClassCastException instead of the missing-view exception.
            return new DataProfileSectionBinding((LinearLayout) rootView, optionRecyclerview,
                    optionRecyclerviewContainer);
        }
        // id still holds the last lookup tried, so the message names exactly the absent child, in
        // the package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
