/*
 * Keeps the school search field and ProfileViewModel.schoolSearchText in step using a small set of
 * dirty bits. Setting the view model, a change in the observed LiveData, or invalidateAll each set
 * one bit and request a rebind. executeBindings then takes and clears the bits under the lock,
 * reads the LiveData again, registers it in observer slot 0 and writes its value into the field.
 * Typed text goes back through searchFieldandroidTextAttrChanged into the same LiveData, which
 * notifies this binding and starts another pass. The text watcher is attached only on the
 * full-invalidate pass.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.velmerel.student.R;
import com.velmerel.student.profile.ProfileViewModel;

/**
 * Binds the school search field two ways to ProfileViewModel.schoolSearchText: the model's value
 * is written into the field, and typed text is written back through the inverse listener.
 */
public class DialogSearchSchoolBindingImpl extends DialogSearchSchoolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the bound search field, found by its binding_1 tag.
        sViewsWithIds = new SparseIntArray();
        // The root takes slot 0 and the tagged search field takes slot 1, so the views found only
        // by id start at slot 2. That is why mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.dialog_toolbar, 2);
        sViewsWithIds.put(R.id.button_close, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.search_field_container, 5);
        sViewsWithIds.put(R.id.school_recyclerview, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into profileViewModel.schoolSearchText
            String enteredText = TextViewBindingAdapter.getTextString(searchField);
            // The view model is read when the text changes. Text typed while no view model is set,
            // or while getSchoolSearchText returns null, is dropped rather than kept for later.
            ProfileViewModel profileViewModel = mProfileViewModel;
            if (profileViewModel != null) {
                MutableLiveData<String> profileViewModelSchoolSearchText = profileViewModel.getSchoolSearchText();
                if (profileViewModelSchoolSearchText != null) {
                    // setValue is LiveData's main-thread setter. It notifies this binding's slot 0
                    // observer, which sets flag 0x1 and rebinds. The adapter's setText skips text
                    // that has not changed, so the round trip stops there.
                    profileViewModelSchoolSearchText.setValue(enteredText);
                }
            }
        }
    };

    public DialogSearchSchoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the search field found by its tag, and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSearchSchoolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed LiveData fields: schoolSearchText in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the search field, then setRootTag records this
        // binding on the root, so the library can find the binding from the root view.
        this.mboundView0.setTag(null);
        this.searchField.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x4, so the first executeBindings both fills the text and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces the all-ones starting
                // value with only the invalidate bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only variable id this binding accepts. Any other id returns false and nothing
        // is stored.
        if (5 == variableId) {
            setProfileViewModel((com.velmerel.student.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable com.velmerel.student.profile.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask used in executeBindings. A new view model
            // therefore makes the binding read schoolSearchText again and move the observer to it,
            // but the watcher is not attached again.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners that the bindable view model property has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field. It holds whatever LiveData
            // updateLiveDataRegistration(0, ...) registered last.
            case 0 :
                return onChangeProfileViewModelSchoolSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileViewModelSchoolSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelSchoolSearchText, int fieldId) {
        // A fieldId of 0 signals a value change. Returning true asks the base class to schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a flag set while the views are
            // updating starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileViewModelSchoolSearchTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelSchoolSearchText = null;
        com.velmerel.student.profile.ProfileViewModel profileViewModel = mProfileViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (profileViewModel != null) {
                    // read profileViewModel.schoolSearchText
                    profileViewModelSchoolSearchText = profileViewModel.getSchoolSearchText();
                }
                // This runs even when the value is null, so moving to no view model, or to one
                // without the LiveData, removes the observer from the old LiveData. LiveData is
                // observed only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, profileViewModelSchoolSearchText);

                if (profileViewModelSchoolSearchText != null) {
                    // read profileViewModel.schoolSearchText.getValue()
                    profileViewModelSchoolSearchTextGet = profileViewModelSchoolSearchText.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or a null LiveData value arrives here as null and clears the
            // field. Example: typing "ab" sets the LiveData to "ab", flag 0x1 runs this line with
            // "ab", and the field, which already shows "ab", is left untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchField, profileViewModelSchoolSearchTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the 0x4 pass, so the listener is attached once per full invalidate and
            // not on every text update.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchFieldandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel.schoolSearchText
        flag 1 (0x2L): profileViewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
