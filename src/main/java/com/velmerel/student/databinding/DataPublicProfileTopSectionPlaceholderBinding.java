/*
 * Binds the data_public_profile_top_section_placeholder layout to six typed fields under a
 * ConstraintLayout root: two ImageButtons, a ShapeableImageView and three TextViews. Callers
 * create it either by inflating the layout with an inflate overload or by passing an already
 * inflated view to bind. Either way bind does the work: it looks up each id in declaration order,
 * stops at the first absent one and reports that id by resource name. A binding exists only once
 * all six views were found, so every public field is non-null.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataPublicProfileTopSectionPlaceholderBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot. Its type must match the layout root, because
     * bind casts to it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both ImageButtons are plain references. This class attaches no listeners, so click handling
     * is the caller's job.
     */
    @NonNull
    public final ImageButton buttonInstagram;

    @NonNull
    public final ImageButton buttonTiktok;

    @NonNull
    public final ShapeableImageView profileImagePlaceholder;

    @NonNull
    public final TextView textBio;

    @NonNull
    public final TextView userLocationTextPlaceholder;

    @NonNull
    public final TextView userNameTextPlaceholder;

    private DataPublicProfileTopSectionPlaceholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton buttonInstagram, @NonNull ImageButton buttonTiktok,
            @NonNull ShapeableImageView profileImagePlaceholder, @NonNull TextView textBio,
            @NonNull TextView userLocationTextPlaceholder, @NonNull TextView userNameTextPlaceholder) {
        this.rootView = rootView;
        this.buttonInstagram = buttonInstagram;
        this.buttonTiktok = buttonTiktok;
        this.profileImagePlaceholder = profileImagePlaceholder;
        this.textBio = textBio;
        this.userLocationTextPlaceholder = userLocationTextPlaceholder;
        this.userNameTextPlaceholder = userNameTextPlaceholder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataPublicProfileTopSectionPlaceholderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attach. The root then has no parent-derived layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataPublicProfileTopSectionPlaceholderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the parent so the root's layout attributes can be resolved against it, but defers
        // attaching to the check below. Setting attachToParent with a null parent reaches addView
        // on that null parent.
        View root = inflater.inflate(R.layout.data_public_profile_top_section_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataPublicProfileTopSectionPlaceholderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The lookups run in a fixed order, and the first failure stops the rest. For example,
            // if text_bio and user_name_text_placeholder were both missing, the exception would
            // name text_bio, since it is checked fourth and the other sixth.
            id = R.id.button_instagram;
            ImageButton buttonInstagram = ViewBindings.findChildViewById(rootView, id);
            if (buttonInstagram == null) {
                break missingId;
            }

            id = R.id.button_tiktok;
            ImageButton buttonTiktok = ViewBindings.findChildViewById(rootView, id);
            if (buttonTiktok == null) {
                break missingId;
            }

            id = R.id.profile_image_placeholder;
            ShapeableImageView profileImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (profileImagePlaceholder == null) {
                break missingId;
            }

            id = R.id.text_bio;
            TextView textBio = ViewBindings.findChildViewById(rootView, id);
            if (textBio == null) {
                break missingId;
            }

            id = R.id.user_location_text_placeholder;
            TextView userLocationTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (userLocationTextPlaceholder == null) {
                break missingId;
            }

            id = R.id.user_name_text_placeholder;
            TextView userNameTextPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextPlaceholder == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null. The cast to ConstraintLayout
            // throws ClassCastException if the layout root is another type.
            return new DataPublicProfileTopSectionPlaceholderBinding((ConstraintLayout) rootView,
                    buttonInstagram, buttonTiktok, profileImagePlaceholder, textBio,
                    userLocationTextPlaceholder, userNameTextPlaceholder);
        }
        // id was last set to the lookup that failed, so getResourceName resolves the specific
        // missing child for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
