/*
 * Wraps one inflated copy of the monthly subscription-option layout and exposes its views as final
 * fields, so callers can reach them without repeated lookups. Both inflate overloads end in bind.
 * bind finds each required child under the root and then either passes them all to the private
 * constructor or throws on the first one that is absent. The object holds only references to views
 * in that hierarchy and is ready to use as soon as inflate or bind returns.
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

public final class DataSubMonthlyButtonV2Binding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same FrameLayout object as subMonthlyContainer.
     */
    private final FrameLayout rootView;

    public final ConstraintLayout bottomContainer;

    public final ImageView checkbox;

    public final TextView subBestValue;

    public final TextView subCurrentPlan;

    public final ConstraintLayout subMonthlyButton;

    /**
     * Not found by ID: bind casts the root itself and stores it here, so this field and rootView
     * name one view.
     */
    public final FrameLayout subMonthlyContainer;

    public final TextView subMonthlyPrice;

    public final TextView subMonthlyTerms;

    public final TextView subPromoCountdown;

    public final TextView subPromoValue;

    public final ConstraintLayout subPromoValueContainer;

    public final TextView subTerms;

    public final TextView subType;

    public final ConstraintLayout topContainer;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private DataSubMonthlyButtonV2Binding(FrameLayout rootView, ConstraintLayout bottomContainer, ImageView checkbox,
            TextView subBestValue, TextView subCurrentPlan, ConstraintLayout subMonthlyButton,
            FrameLayout subMonthlyContainer, TextView subMonthlyPrice, TextView subMonthlyTerms,
            TextView subPromoCountdown, TextView subPromoValue, ConstraintLayout subPromoValueContainer,
            TextView subTerms, TextView subType, ConstraintLayout topContainer) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.checkbox = checkbox;
        this.subBestValue = subBestValue;
        this.subCurrentPlan = subCurrentPlan;
        this.subMonthlyButton = subMonthlyButton;
        this.subMonthlyContainer = subMonthlyContainer;
        this.subMonthlyPrice = subMonthlyPrice;
        this.subMonthlyTerms = subMonthlyTerms;
        this.subPromoCountdown = subPromoCountdown;
        this.subPromoValue = subPromoValue;
        this.subPromoValueContainer = subPromoValueContainer;
        this.subTerms = subTerms;
        this.subType = subType;
        this.topContainer = topContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static DataSubMonthlyButtonV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and is added with addView afterward
     * only if asked. This way bind always receives the layout's own root rather than the parent.
     * The parent still lets the inflater build fitting layout params. When attachToParent is true,
     * parent must be non-null or addView throws.
     */
    public static DataSubMonthlyButtonV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.data_sub_monthly_button_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DataSubMonthlyButtonV2Binding bind(View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, and a miss breaks out of this labeled
        // block. After the block, id therefore names the first missing view in this order.
        // Example: if bottom_container and checkbox are found but sub_best_value is not, id stays
        // R.id.sub_best_value and the later lookups never run.
        missingId: {
            id = R.id.bottom_container;
            // findChildViewById searches only the root's descendants, never the root itself, and
            // returns null when nothing matches.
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

            id = R.id.sub_monthly_button;
            ConstraintLayout subMonthlyButton = ViewBindings.findChildViewById(rootView, id);
            if (subMonthlyButton == null) {
                break missingId;
            }

            // This cast throws a ClassCastException, rather than the missing-view exception, when
            // the first five lookups pass but the root is some other ViewGroup.
            FrameLayout subMonthlyContainer = (FrameLayout) rootView;

            id = R.id.sub_monthly_price;
            TextView subMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (subMonthlyPrice == null) {
                break missingId;
            }

            id = R.id.sub_monthly_terms;
            TextView subMonthlyTerms = ViewBindings.findChildViewById(rootView, id);
            if (subMonthlyTerms == null) {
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

            id = R.id.top_container;
            ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so every public field of the result is
            // non-null.
            return new DataSubMonthlyButtonV2Binding((FrameLayout) rootView, bottomContainer, checkbox, subBestValue,
                    subCurrentPlan, subMonthlyButton, subMonthlyContainer, subMonthlyPrice, subMonthlyTerms,
                    subPromoCountdown, subPromoValue, subPromoValueContainer, subTerms, subType, topContainer);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a
        // package:type/entry name, such as one ending in id/sub_monthly_price, and that name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
