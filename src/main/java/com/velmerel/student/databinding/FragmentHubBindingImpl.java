/*
 * Concrete hub binding that maps the layout's views into the parent's fields once and then keeps
 * nothing in sync, because no expression reads the view model. Setting the view model only stores
 * it, nothing is observed, and executeBindings only clears the dirty bits. The constructor wraps
 * the included unlock-info layout in its own binding.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.R;

public class FragmentHubBindingImpl extends FragmentHubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array. Slot 0, the root, and slot 1, rewardsMenu,
        // are absent here, and the constructor clears their tags.
        sViewsWithIds.put(R.id.unlock_ui_root, 2);
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.settings_menu, 4);
        sViewsWithIds.put(R.id.logo, 5);
        sViewsWithIds.put(R.id.search_menu, 6);
        sViewsWithIds.put(R.id.pre_type_scrollview, 7);
        sViewsWithIds.put(R.id.hub_buttons_container, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentHubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, which is why onFieldChange always returns false. Slot 2 is
        // the included layout; it is wrapped with UnlockInfoIconV1Binding.bind when present,
        // otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (bindings[2] != null) ? com.velmerel.student.databinding.UnlockInfoIconV1Binding.bind((View) bindings[2]) : null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardsMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The only work it causes is clearing the flags.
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
        // 2 is the hubViewModel variable id. Any other id returns false.
        if (2 == variableId) {
            setHubViewModel((com.velmerel.student.hub.HubViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHubViewModel(@Nullable com.velmerel.student.hub.HubViewModel HubViewModel) {
        // Sets no dirty bit and requests no rebind, since executeBindings reads nothing from the
        // view model.
        this.mHubViewModel = HubViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits turns hasPendingBindings false. No view is touched.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): hubViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
