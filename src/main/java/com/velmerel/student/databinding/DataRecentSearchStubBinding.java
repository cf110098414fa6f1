/*
 * Binds the data_recent_search_stub layout, whose root is the custom DataSearchTextLayout, and its
 * one required TextView child. Both inflate overloads inflate that layout and pass the root to
 * bind, which finds the text view or throws naming the missing id.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;
import com.velmerel.student.textbooks.ui.DataSearchTextLayout;

public final class DataRecentSearchStubBinding implements ViewBinding {
    @NonNull
    private final DataSearchTextLayout rootView;

    @NonNull
    public final TextView searchText;

    private DataRecentSearchStubBinding(@NonNull DataSearchTextLayout rootView,
            @NonNull TextView searchText) {
        this.rootView = rootView;
        this.searchText = searchText;
    }

    @Override
    @NonNull
    public DataSearchTextLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataRecentSearchStubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement and layout params to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataRecentSearchStubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent for layout params but attaches only when asked. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.data_recent_search_stub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataRecentSearchStubBinding bind(@NonNull View rootView) {
        // A single required child needs only one check. A missing search_text throws with its
        // resource name before any binding is built.
        int id = R.id.search_text;
        TextView searchText = ViewBindings.findChildViewById(rootView, id);
        if (searchText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the inflated root is not a DataSearchTextLayout.
        return new DataRecentSearchStubBinding((DataSearchTextLayout) rootView, searchText);
    }
}
