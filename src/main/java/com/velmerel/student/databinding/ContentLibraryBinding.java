/*
 * Turns the library content layout into an object holding its root ConstraintLayout and the single
 * FragmentContainerView with id nav_host_library. inflate builds the tree and can attach it, and
 * bind throws unless that container is found among the root's children.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class ContentLibraryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the only view bind looks up, so a built binding never lacks it.
     */
    @NonNull
    public final FragmentContainerView navHostLibrary;

    private ContentLibraryBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostLibrary) {
        this.rootView = rootView;
        this.navHostLibrary = navHostLibrary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only provides layout params at this step. Adding to it happens
        // in the branch below and requires a non-null parent.
        View root = inflater.inflate(R.layout.content_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLibraryBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.nav_host_library;
            // The search covers the root's children, not the root, so the container must sit
            // inside the layout.
            FragmentContainerView navHostLibrary = ViewBindings.findChildViewById(rootView, id);
            if (navHostLibrary == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a ConstraintLayout.
            return new ContentLibraryBinding((ConstraintLayout) rootView, navHostLibrary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is built from the resource name of nav_host_library, the only id that can be
        // missing here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
