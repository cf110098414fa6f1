/*
 * Turns the playback-speed bottom-sheet layout into typed view references. inflate creates the
 * tree, can attach it to a parent, and then calls bind. bind finds the header and the speed
 * RecyclerView by id and reuses the root LinearLayout as bottomSheetLayout. That means
 * bottomSheetLayout and getRoot always return the same view.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class BottomSheetDialogPlaybackSpeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bottomSheetHeader;

    /**
     * This is the same object as rootView, because bind fills it by casting the root rather than
     * by a child lookup.
     */
    @NonNull
    public final LinearLayout bottomSheetLayout;

    @NonNull
    public final RecyclerView speedList;

    private BottomSheetDialogPlaybackSpeedBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout bottomSheetHeader, @NonNull LinearLayout bottomSheetLayout,
            @NonNull RecyclerView speedList) {
        this.rootView = rootView;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomSheetLayout = bottomSheetLayout;
        this.speedList = speedList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogPlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation is never attached here, and the view is added only in the branch below. A true
        // attachToParent with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_playback_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogPlaybackSpeedBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.bottom_sheet_header;
            ConstraintLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHeader == null) {
                break missingId;
            }

            // The root is taken by casting, not looked up, because findChildViewById searches only
            // the root's children. The cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout bottomSheetLayout = (LinearLayout) rootView;

            // Only the header and this list can be reported missing. The root itself never
            // produces the missing-view error.
            id = R.id.speed_list;
            RecyclerView speedList = ViewBindings.findChildViewById(rootView, id);
            if (speedList == null) {
                break missingId;
            }

            return new BottomSheetDialogPlaybackSpeedBinding((LinearLayout) rootView,
                    bottomSheetHeader, bottomSheetLayout, speedList);
        }
        // The message carries the resource name of the first view not found, for example one
        // ending in id/speed_list when the header exists but the list does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
