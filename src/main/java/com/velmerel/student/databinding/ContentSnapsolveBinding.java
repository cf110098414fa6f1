/*
 * Turns the snapsolve content layout into an object holding its root ConstraintLayout and one
 * FragmentContainerView with id nav_host_snapsolve. inflate creates the view tree, can attach it
 * to a parent, and passes the root to bind, which fails when the container is missing.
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

public final class ContentSnapsolveBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the sole required child, and its presence is checked before any instance is made.
     */
    @NonNull
    public final FragmentContainerView navHostSnapsolve;

    private ContentSnapsolveBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostSnapsolve) {
        this.rootView = rootView;
        this.navHostSnapsolve = navHostSnapsolve;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSnapsolveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentSnapsolveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. The branch below does that and needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.content_snapsolve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentSnapsolveBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.nav_host_snapsolve;
            // Only descendants of rootView are searched, so the id must belong to a child view.
            FragmentContainerView navHostSnapsolve = ViewBindings.findChildViewById(rootView, id);
            if (navHostSnapsolve == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new ContentSnapsolveBinding((ConstraintLayout) rootView, navHostSnapsolve);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown message holds the full resource name of nav_host_snapsolve, the single id
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
