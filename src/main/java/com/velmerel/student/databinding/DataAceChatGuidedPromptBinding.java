/*
 * Turns the guided prompt layout into an object holding its root ConstraintLayout and one
 * AppCompatButton. inflate creates the tree from R.layout.data_ace_chat_guided_prompt, can attach
 * it, and hands the root to bind, which throws unless the button is among the root's children.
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

public final class DataAceChatGuidedPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the binding's only required child, and it is guaranteed present once an instance
     * exists.
     */
    @NonNull
    public final AppCompatButton guidedPromptButton;

    private DataAceChatGuidedPromptBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton guidedPromptButton) {
        this.rootView = rootView;
        this.guidedPromptButton = guidedPromptButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataAceChatGuidedPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataAceChatGuidedPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred to the branch below, where a true flag with a null parent throws
        // at addView.
        View root = inflater.inflate(R.layout.data_ace_chat_guided_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataAceChatGuidedPromptBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.guided_prompt_button;
            AppCompatButton guidedPromptButton = ViewBindings.findChildViewById(rootView, id);
            if (guidedPromptButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException for a root that is not a ConstraintLayout.
            return new DataAceChatGuidedPromptBinding((ConstraintLayout) rootView,
                    guidedPromptButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of guided_prompt_button, the only id checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
