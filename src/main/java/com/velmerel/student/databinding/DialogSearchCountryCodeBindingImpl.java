/*
 * Implements the country-code search binding. mapBindings collects the layout's views into a
 * seven-slot array, slots 1 to 6 go to the parent constructor, and slot 0 is kept as the root. The
 * dirty-flag steps are present but drive nothing: setProfileViewModel only stores the model,
 * onFieldChange returns false for every field, and executeBindings just clears mDirtyFlags.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmerel.student.R;
import com.velmerel.student.profile.ProfileViewModel;

/**
 * Data binding for the country code search layout. The layout has no binding expressions, so the
 * views are only looked up and the profile view model is kept for the dialog.
 */
public class DialogSearchCountryCodeBindingImpl extends DialogSearchCountryCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot of the bindings array where mapBindings stores that view;
        // these indices must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        // The search field keeps slot 1, which is also where a binding_1 tag on it would put it.
        sViewsWithIds.put(R.id.search_field, 1);
        sViewsWithIds.put(R.id.country_recyclerview, 2);
        sViewsWithIds.put(R.id.dialog_toolbar, 3);
        sViewsWithIds.put(R.id.button_close, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.search_field_container, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogSearchCountryCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 for the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSearchCountryCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 registers no observable fields, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than combined, so the all-ones starting value
                // becomes 0x2 after the constructor's call.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is handled; a value of another class under that id throws a
        // ClassCastException, and any other id returns false.
        if (5 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable ProfileViewModel ProfileViewModel) {
        // No dirty flag or rebind request follows, since executeBindings never reads the model.
        this.mProfileViewModel = ProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a rebind only clears the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
