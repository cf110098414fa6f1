/*
 * Turns the hub content layout into an object holding its root ConstraintLayout and one
 * FragmentContainerView. inflate creates the tree and can attach it, and bind fails unless the
 * container with id nav_host_hub is among the root's children.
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

public final class ContentHubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the only child the binding requires. bind throws when it is absent, so a returned
     * binding always holds it.
     */
    @NonNull
    public final FragmentContainerView navHostHub;

    private ContentHubBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navHostHub) {
        this.rootView = rootView;
        this.navHostHub = navHostHub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentHubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentHubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is handled below rather than by the inflater. Passing true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.content_hub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentHubBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.nav_host_hub;
            FragmentContainerView navHostHub = ViewBindings.findChildViewById(rootView, id);
            if (navHostHub == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ContentHubBinding((ConstraintLayout) rootView, navHostHub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // With one lookup, the message can only name nav_host_hub, as a package:type/name string.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
