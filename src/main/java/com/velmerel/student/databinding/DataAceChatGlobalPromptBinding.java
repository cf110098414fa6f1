/*
 * Turns the global prompt layout into an object holding its root ConstraintLayout and one
 * AppCompatButton. inflate builds the tree from R.layout.data_ace_chat_global_prompt, can attach
 * it to a parent, and delegates to bind, which throws when the button is not among the root's
 * children.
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

public final class DataAceChatGlobalPromptBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the only view the binding requires. A returned instance always holds a found button.
     */
    @NonNull
    public final AppCompatButton globalPromptButton;

    private DataAceChatGlobalPromptBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton globalPromptButton) {
        this.rootView = rootView;
        this.globalPromptButton = globalPromptButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DataAceChatGlobalPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root keeps only the layout params from its own layout file, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DataAceChatGlobalPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent affects only layout params at this step. Adding happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.data_ace_chat_global_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DataAceChatGlobalPromptBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.global_prompt_button;
            AppCompatButton globalPromptButton = ViewBindings.findChildViewById(rootView, id);
            if (globalPromptButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DataAceChatGlobalPromptBinding((ConstraintLayout) rootView,
                    globalPromptButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Because only global_prompt_button is looked up, the message can name no other view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
