/*
 * Wraps one inflated copy of the weekly subscription-option layout and holds its views as final
 * fields, with the same shape as the monthly binding. inflate always routes through bind. bind
 * looks up each required child below the root in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first ID it could not find. Instances keep no state
 * beyond these view references.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataSubWeeklyButtonV2Binding implements ViewBinding {
    /**
     * Also exposed as subWeeklyContainer; both fields refer to the same FrameLayout.
     */
    private final FrameLayout rootView;

    public final ConstraintLayout bottomContainer;

    public final ImageView checkbox;

    public final TextView subBestValue;

    public final TextView subCurrentPlan;

    public final TextView subPromoCountdown;

    public final TextView subPromoValue;

    public final ConstraintLayout subPromoValueContainer;

    public final TextView subTerms;

    public final TextView subType;

    public final ConstraintLayout subWeeklyButton;

    /**
     * Set from the root by a cast instead of an ID lookup, because findChildViewById only searches
     * below the root.
     */
    public final FrameLayout subWeeklyContainer;

    public final TextView subWeeklyPrice;

    public final TextView subWeeklyTerms;

    public final ConstraintLayout topContainer;

    /**
     * Only bind calls this constructor, after confirming that none of the views is null.
     */
    private DataSubWeeklyButtonV2Binding(FrameLayout rootView, ConstraintLayout bottomContainer, ImageView checkbox,
            TextView subBestValue, TextView subCurrentPlan, TextView subPromoCountdown, TextView subPromoValue,
            ConstraintLayout subPromoValueContainer, TextView subTerms, TextView subType,
            ConstraintLayout subWeeklyButton, FrameLayout subWeeklyContainer, TextView subWeeklyPrice,
            TextView subWeeklyTerms, ConstraintLayout topContainer) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.checkbox = checkbox;
        this.subBestValue = subBestValue;
        this.subCurrentPlan = subCurrentPlan;
        this.subPromoCountdown = subPromoCountdown;
        this.subPromoValue = subPromoValue;
        this.subPromoValueContainer = subPromoValueContainer;
        this.subTerms = subTerms;
        this.subType = subType;
        this.subWeeklyButton = subWeeklyButton;
        this.subWeeklyContainer = subWeeklyContainer;
        this.subWeeklyPrice = subWeeklyPrice;
        this.subWeeklyTerms = subWeeklyTerms;
        this.topContainer = topContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false); the result is detached and its root gets no
     * parent layout params.
     */
    public static DataSubWeeklyButtonV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater size the root for that parent while
     * the returned view is still the layout root. It is attached by addView only when
     * attachToParent is true, and parent must not be null in that case.
     */
    public static DataSubWeeklyButtonV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.data_sub_weekly_button_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataSubWeeklyButtonV2Binding bind(View rootView) {
        int id;
        // On any miss, break leaves this block with id still set to the ID just tried. The lookups
        // after it are skipped, so only the first missing view in this order is ever reported.
        missingId: {
            id = R.id.bottom_container;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.checkbox;
            ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.sub_best_value;
            TextView subBestValue = ViewBindings.findChildViewById(rootView, id);
            if (subBestValue == null) {
                break missingId;
            }

            id = R.id.sub_current_plan;
            TextView subCurrentPlan = ViewBindings.findChildViewById(rootView, id);
            if (subCurrentPlan == null) {
                break missingId;
            }

            id = R.id.sub_promo_countdown;
            TextView subPromoCountdown = ViewBindings.findChildViewById(rootView, id);
            if (subPromoCountdown == null) {
                break missingId;
            }

            id = R.id.sub_promo_value;
            TextView subPromoValue = ViewBindings.findChildViewById(rootView, id);
            if (subPromoValue == null) {
                break missingId;
            }

            id = R.id.sub_promo_value_container;
            ConstraintLayout subPromoValueContainer = ViewBindings.findChildViewById(rootView, id);
            if (subPromoValueContainer == null) {
                break missingId;
            }

            id = R.id.sub_terms;
            TextView subTerms = ViewBindings.findChildViewById(rootView, id);
            if (subTerms == null) {
                break missingId;
            }

            id = R.id.sub_type;
            TextView subType = ViewBindings.findChildViewById(rootView, id);
            if (subType == null) {
                break missingId;
            }

            id = R.id.sub_weekly_button;
            ConstraintLayout subWeeklyButton = ViewBindings.findChildViewById(rootView, id);
            if (subWeeklyButton == null) {
                break missingId;
            }

            // Ten lookups run before this cast. If the root is a ViewGroup but not a FrameLayout,
            // a ClassCastException is thrown here instead of the missing-view exception.
            FrameLayout subWeeklyContainer = (FrameLayout) rootView;

            id = R.id.sub_weekly_price;
            TextView subWeeklyPrice = ViewBindings.findChildViewById(rootView, id);
            if (subWeeklyPrice == null) {
                break missingId;
            }

            id = R.id.sub_weekly_terms;
            TextView subWeeklyTerms = ViewBindings.findChildViewById(rootView, id);
            if (subWeeklyTerms == null) {
                break missingId;
            }

            id = R.id.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The root is cast a second time for the
            // rootView argument.
            return new DataSubWeeklyButtonV2Binding((FrameLayout) rootView, bottomContainer, checkbox, subBestValue,
                    subCurrentPlan, subPromoCountdown, subPromoValue, subPromoValueContainer, subTerms, subType,
                    subWeeklyButton, subWeeklyContainer, subWeeklyPrice, subWeeklyTerms, topContainer);
        }
        // Example: with sub_weekly_terms absent, id is R.id.sub_weekly_terms here, and the message
        // ends with a resource name ending in id/sub_weekly_terms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
