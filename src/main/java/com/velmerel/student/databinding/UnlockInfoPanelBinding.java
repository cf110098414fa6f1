/*
 * Holds typed references to a panel layout's ConstraintLayout root, one ImageView and three
 * TextViews. inflate builds the layout without attaching it, optionally adds it to the parent,
 * then calls bind. bind finds the four views by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

// Export of binding class for unlock_info_panel.xml
public final class UnlockInfoPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView boltAnimation;
    public final TextView freeUnlock;
    public final TextView unlockAnimation;
    public final TextView unlockPoints;

    private UnlockInfoPanelBinding(ConstraintLayout rootView, ImageView boltAnimation,
            TextView freeUnlock, TextView unlockAnimation, TextView unlockPoints) {
        this.rootView = rootView;
        this.boltAnimation = boltAnimation;
        this.freeUnlock = freeUnlock;
        this.unlockAnimation = unlockAnimation;
        this.unlockPoints = unlockPoints;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static UnlockInfoPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnlockInfoPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so the result is the layout root; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.unlock_info_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static UnlockInfoPanelBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // id keeps the latest looked-up id, so a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.bolt_animation;
            ImageView boltAnimation = ViewBindings.findChildViewById(rootView, id);
            if (boltAnimation == null) {
                break missingId;
            }

            id = R.id.free_unlock;
            TextView freeUnlock = ViewBindings.findChildViewById(rootView, id);
            if (freeUnlock == null) {
                break missingId;
            }

            id = R.id.unlock_animation;
            TextView unlockAnimation = ViewBindings.findChildViewById(rootView, id);
            if (unlockAnimation == null) {
                break missingId;
            }

            id = R.id.unlock_points;
            TextView unlockPoints = ViewBindings.findChildViewById(rootView, id);
            if (unlockPoints == null) {
                break missingId;
            }

            // Reached only when all four views exist; a root of another type throws
            // ClassCastException at the cast.
            return new UnlockInfoPanelBinding((ConstraintLayout) rootView, boltAnimation,
                    freeUnlock, unlockAnimation, unlockPoints);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
