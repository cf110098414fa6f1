/*
 * Concrete data-binding class for the delete-account layout. The constructor maps the six views
 * that have ids into an array through mapBindings and hands them to the superclass, and a word of
 * dirty flags drives the rebind cycle. invalidateAll marks the binding dirty and requests a
 * rebind, while executeBindings clears the flags without setting any view. The profile view model
 * is only stored.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.R;
import com.velmerel.student.profile.ProfileViewModel;

public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings builds. Slot 0 holds the
        // root, which is why seven slots are requested for six ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.scroll_container, 4);
        sViewsWithIds.put(R.id.delete_account_cta, 5);
        sViewsWithIds.put(R.id.button_delete_account, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentDeleteAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor expects, not in slot order. For
        // example, back_button sits in slot 2 but goes first, and button_delete_account in slot 6
        // comes next.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (AppCompatButton) bindings[6]
            , (TextView) bindings[5]
            , (ScrollView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with 0x2, under the same lock that executeBindings
                // uses to clear them.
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
        // 5 is the generated id of the profileViewModel variable
        if (5 == variableId) {
            // A value of another type passed with this id throws ClassCastException here.
            setProfileViewModel((ProfileViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that this layout does not declare
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable ProfileViewModel ProfileViewModel) {
        // Stores the model only; unlike invalidateAll, it neither touches mDirtyFlags nor requests
        // a rebind.
        this.mProfileViewModel = ProfileViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * This all-ones initializer runs after the superclass constructor returns, and invalidateAll
     * then replaces it at the end of this class's constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
