/*
 * Turns one chat history row layout into typed references to its four child views under a
 * ConstraintLayout root. inflate builds the row, can attach it to a parent, and passes the root to
 * bind. bind finds the attachment icon, title, day heading and menu button in that order and
 * returns a binding only when all four exist. Otherwise it throws for the first one that is
 * absent.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataAceChatHistoryRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView attachmentIcon;

    @NonNull
    public final TextView conversationTitle;

    /**
     * This is a required field. bind fails if the layout has no day_heading view, even if the row
     * might not show it.
     */
    @NonNull
    public final TextView dayHeading;

    @NonNull
    public final ImageButton menuButton;

    private DataAceChatHistoryRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView attachmentIcon, @NonNull TextView conversationTitle,
            @NonNull TextView dayHeading, @NonNull ImageButton menuButton) {
        this.rootView = rootView;
        this.attachmentIcon = attachmentIcon;
        this.conversationTitle = conversationTitle;
        this.dayHeading = dayHeading;
        this.menuButton = menuButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataAceChatHistoryRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataAceChatHistoryRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The branch below adds the row only when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.data_ace_chat_history_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataAceChatHistoryRowBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.attachment_icon;
            // The checks follow field order. For a row lacking both title and menu button, the
            // error names conversation_title, the first of the two checked.
            ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (attachmentIcon == null) {
                break missingId;
            }

            id = R.id.conversation_title;
            TextView conversationTitle = ViewBindings.findChildViewById(rootView, id);
            if (conversationTitle == null) {
                break missingId;
            }

            id = R.id.day_heading;
            TextView dayHeading = ViewBindings.findChildViewById(rootView, id);
            if (dayHeading == null) {
                break missingId;
            }

            id = R.id.menu_button;
            // The result is typed as ImageButton, so the view under menu_button is returned with
            // that type.
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
            return new DataAceChatHistoryRowBinding((ConstraintLayout) rootView, attachmentIcon,
                    conversationTitle, dayHeading, menuButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName renders the kept id as package:type/name, so the message identifies
        // which of the four views failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
