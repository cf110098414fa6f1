/*
 * Turns the photo picker bottom-sheet layout into an object with typed references to its views.
 * Each inflate overload builds the view tree, can attach it to a parent, and then passes the root
 * to bind. bind looks up the cancel, gallery, divider and take-photo views by id. It returns a new
 * instance only when all four are found, and throws otherwise.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class BottomSheetDialogPhotoPickerBinding implements ViewBinding {
    /**
     * This is the root that getRoot returns. bind casts the given view to ConstraintLayout, so
     * only a root of that type can get this far.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton chooseGallery;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatButton takePhoto;

    private BottomSheetDialogPhotoPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton chooseGallery,
            @NonNull View divider, @NonNull AppCompatButton takePhoto) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.chooseGallery = chooseGallery;
        this.divider = divider;
        this.takePhoto = takePhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view below keeps attachment in this method's hands, while a
        // non-null parent still supplies the root's layout params. When attachToParent is true,
        // parent must not be null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_photo_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogPhotoPickerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.cancel_button;
            // Lookups run in the order of the fields. If several views are missing, the error
            // names the first one in this order.
            AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.choose_gallery;
            AppCompatButton chooseGallery = ViewBindings.findChildViewById(rootView, id);
            if (chooseGallery == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.take_photo;
            AppCompatButton takePhoto = ViewBindings.findChildViewById(rootView, id);
            if (takePhoto == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, for
            // example when bind is handed a view inflated from another layout.
            return new BottomSheetDialogPhotoPickerBinding((ConstraintLayout) rootView,
                    cancelButton, chooseGallery, divider, takePhoto);
        }
        // getResourceName turns the int kept in id into a package:type/name string, so the message
        // ends in a form like id/take_photo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
