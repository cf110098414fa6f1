/*
 * Turns the transcript bottom-sheet layout into typed view references. inflate builds the tree,
 * can attach it to a parent, and hands the root to bind. bind checks the header, close button and
 * transcript text in that order among the root's children, and uses the root itself as
 * bottomSheetLayout. A binding is returned only when all three children are present.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class BottomSheetDialogTranscriptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bottomSheetHeader;

    /**
     * This is the same view as rootView, filled by a cast in bind.
     */
    @NonNull
    public final LinearLayout bottomSheetLayout;

    /**
     * This is a plain ImageView here, whereas the tips sheet uses AppCompatImageView under the
     * same id name.
     */
    @NonNull
    public final ImageView closeButton;

    /**
     * Text content is not set here. This is only a reference to the view that bind found.
     */
    @NonNull
    public final TextView transcript;

    private BottomSheetDialogTranscriptBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout bottomSheetHeader, @NonNull LinearLayout bottomSheetLayout,
            @NonNull ImageView closeButton, @NonNull TextView transcript) {
        this.rootView = rootView;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomSheetLayout = bottomSheetLayout;
        this.closeButton = closeButton;
        this.transcript = transcript;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogTranscriptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogTranscriptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, and attaching only happens in the branch below. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_transcript, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogTranscriptBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.bottom_sheet_header;
            ConstraintLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHeader == null) {
                break missingId;
            }

            // The root is not searched for, because the child lookup skips it. A non-LinearLayout
            // root makes this cast throw ClassCastException before any later view is checked.
            LinearLayout bottomSheetLayout = (LinearLayout) rootView;

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // This is checked last. If the header and close button exist but the text view does
            // not, the error names transcript.
            id = R.id.transcript;
            TextView transcript = ViewBindings.findChildViewById(rootView, id);
            if (transcript == null) {
                break missingId;
            }

            return new BottomSheetDialogTranscriptBinding((LinearLayout) rootView, bottomSheetHeader,
                    bottomSheetLayout, closeButton, transcript);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException, and the message holds the missing view's full
        // resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
