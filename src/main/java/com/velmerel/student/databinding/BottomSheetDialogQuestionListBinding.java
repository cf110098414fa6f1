/*
 * Turns the question-list bottom-sheet layout into typed view references. inflate builds the tree
 * from R.layout.bottom_sheet_dialog_question_list, can attach it, and passes the root to bind.
 * bind requires a header and a RecyclerView among the root's children. It exposes the root a
 * second time as bottomSheetLayout.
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

import com.velmerel.student.R;

public final class BottomSheetDialogQuestionListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the other bottom sheets' headers, this header is a LinearLayout. A layout whose
     * header has a different type would not match this field.
     */
    @NonNull
    public final LinearLayout bottomSheetHeader;

    /**
     * This always refers to the same object as rootView.
     */
    @NonNull
    public final LinearLayout bottomSheetLayout;

    @NonNull
    public final RecyclerView questionList;

    private BottomSheetDialogQuestionListBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bottomSheetHeader, @NonNull LinearLayout bottomSheetLayout,
            @NonNull RecyclerView questionList) {
        this.rootView = rootView;
        this.bottomSheetHeader = bottomSheetHeader;
        this.bottomSheetLayout = bottomSheetLayout;
        this.questionList = questionList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogQuestionListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. Attachment happens below and needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_question_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogQuestionListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.bottom_sheet_header;
            LinearLayout bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHeader == null) {
                break missingId;
            }

            // Casting instead of searching is needed because the child lookup does not return the
            // root. The cast throws ClassCastException for a non-LinearLayout root.
            LinearLayout bottomSheetLayout = (LinearLayout) rootView;

            id = R.id.question_list;
            // This is checked after the header, so a layout missing both views reports
            // bottom_sheet_header.
            RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
            if (questionList == null) {
                break missingId;
            }

            return new BottomSheetDialogQuestionListBinding((LinearLayout) rootView,
                    bottomSheetHeader, bottomSheetLayout, questionList);
        }
        // The stored id becomes a full package:type/name string for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
