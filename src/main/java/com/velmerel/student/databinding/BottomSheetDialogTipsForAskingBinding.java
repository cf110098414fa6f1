/*
 * Turns the tips bottom-sheet layout into typed view references. inflate creates the tree, can
 * attach it to a parent, and delegates to bind. bind finds a ConstraintLayout header and a close
 * image among the root's children. It also exposes the root LinearLayout as bottomSheetLayout, so
 * a binding exists only when both lookups succeed.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class BottomSheetDialogTipsForAskingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bottomSheetHeader;

    /**
     * This shares its object with rootView, so the two can be used interchangeably.
     */
    @NonNull
    public final LinearLayout bottomSheetLayout;

    /**
     * This is typed as AppCompatImageView. The lookup returns it with that type, so a view of an
     * unrelated class under this id would fail when it is assigned.
     */
    @NonNull
    public final AppCompatImageView closeButton;

    private BottomSheetDialogTipsForAskingBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout bottomSheetHeader, @NonNull LinearLayout bottomSheetLayout,
            @NonNull AppCompatImageView closeButton) {
        this.rootView = rootView;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomSheetLayout = bottomSheetLayout;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogTipsForAskingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogTipsForAskingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent decides whether addView runs, since inflation itself always gets false. A
        // null parent together with true throws at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_tips_for_asking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogTipsForAskingBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.bottom_sheet_header;
            ConstraintLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHeader == null) {
                break missingId;
            }

            // The root comes from a cast, because findChildViewById searches only below it. The
            // cast throws ClassCastException if the layout's root is not a LinearLayout.
            LinearLayout bottomSheetLayout = (LinearLayout) rootView;

            id = R.id.close_button;
            // This lookup runs only after the header is found, so only the first missing view is
            // ever reported.
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            return new BottomSheetDialogTipsForAskingBinding((LinearLayout) rootView,
                    bottomSheetHeader, bottomSheetLayout, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if close_button is absent, the message ends with a resource name in the
        // form id/close_button.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
