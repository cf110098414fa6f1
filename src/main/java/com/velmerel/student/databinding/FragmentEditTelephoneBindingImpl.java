/*
 * Keeps the edit-telephone screen's country-code text and phone-number input in two-way sync with
 * two string LiveData holders on a ProfileViewModel. Observers on that LiveData and the view-model
 * setter record pending work as bits in mDirtyFlags and request a rebind. executeBindings then
 * re-reads only the flagged values and sets the view text. Text watchers attached on the first
 * full bind call the two InverseBindingListener fields, which copy what the views show back into
 * the same LiveData. Flag access holds the lock on this binding.
 */
package com.velmerel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.velmerel.student.R;

public class FragmentEditTelephoneBindingImpl extends FragmentEditTelephoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 8 come from view ids. Slots 0 to 2 (root, country code and phone number) are
     * found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.back_button, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.button_save, 6);
        sViewsWithIds.put(R.id.country_selection, 7);
        sViewsWithIds.put(R.id.phone_number_wrapper, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = -1L;

    /**
     * Collects 9 view slots, numbered 0 to 8, from the inflated root.
     */
    public FragmentEditTelephoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 2 gives observer slot 0 to the phone number and slot 1 to the country
     * code.
     */
    private FragmentEditTelephoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Removes the lookup tags from the three tag-found views once they are mapped.
        this.countryCode.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask executeBindings tests (0xd, 0xe, 0xf and 0x8). It alone
                // therefore triggers a complete refresh, including the watchers.
                mDirtyFlags = 0x8L;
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
        // Only id 5 is accepted, routed to setProfileViewModel. Other ids return false.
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
            // Bit 0x4 sits in both field masks, so a new or null model re-fetches both LiveData
            // and moves both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots given to updateLiveDataRegistration: 0 is the phone number, 1
        // is the country code.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelEditPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelEditPhoneCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a LiveData value change and sets bit 0x1. Other ids are ignored and return
     * false.
     */
    private boolean onChangeProfileViewModelEditPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelEditPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A fieldId 0 change sets bit 0x2 so only the country code is refreshed.
     */
    private boolean onChangeProfileViewModelEditPhoneCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelEditPhoneCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so changes made during this pass stay flagged
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileViewModelEditPhoneNumberGet = null;
        java.lang.String profileViewModelEditPhoneCountryCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelEditPhoneNumber = null;
        com.velmerel.student.profile.ProfileViewModel profileViewModel = mProfileViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelEditPhoneCountryCode = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Example: a country-code change alone leaves 0x2. Since 0x2 & 0xd is 0, the phone
                // number is skipped, while 0x2 & 0xe is nonzero, so only the country code is read
                // and set.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (profileViewModel != null) {
                            // read profileViewModel.editPhoneNumber
                            profileViewModelEditPhoneNumber = profileViewModel.getEditPhoneNumber();
                        }
                        // Re-points slot 0 at the current LiveData. With a null model nothing is
                        // observed and the value stays null.
                        updateLiveDataRegistration(0, profileViewModelEditPhoneNumber);

                        if (profileViewModelEditPhoneNumber != null) {
                            // read profileViewModel.editPhoneNumber.getValue()
                            profileViewModelEditPhoneNumberGet = profileViewModelEditPhoneNumber.getValue();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (profileViewModel != null) {
                            // read profileViewModel.editPhoneCountryCode
                            profileViewModelEditPhoneCountryCode = profileViewModel.getEditPhoneCountryCode();
                        }
                        updateLiveDataRegistration(1, profileViewModelEditPhoneCountryCode);

                        if (profileViewModelEditPhoneCountryCode != null) {
                            // read profileViewModel.editPhoneCountryCode.getValue()
                            profileViewModelEditPhoneCountryCodeGet = profileViewModelEditPhoneCountryCode.getValue();
                        }
                }
        }
        // setText runs only for flagged fields. TextViewBindingAdapter.setText leaves a view
        // untouched when its text already matches, so a value a watcher just stored does not loop
        // back again.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCode, profileViewModelEditPhoneCountryCodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The country code is shown in a plain TextView, so its watcher reports any change to
            // its text, including one made by setText above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, profileViewModelEditPhoneNumberGet);
        }
    }
    /**
     * Copies the country-code view's text into editPhoneCountryCode. Nothing is written when the
     * model or that LiveData is null.
     */
    private InverseBindingListener countryCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileViewModel.editPhoneCountryCode.getValue()
            //         is profileViewModel.editPhoneCountryCode.setValue((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countryCode);
            // localize variables for thread safety
            com.velmerel.student.profile.ProfileViewModel profileViewModel = mProfileViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelEditPhoneCountryCode = null;
            if (profileViewModel != null) {
                profileViewModelEditPhoneCountryCode = profileViewModel.getEditPhoneCountryCode();



                if (profileViewModelEditPhoneCountryCode != null) {
                    profileViewModelEditPhoneCountryCode.setValue(callbackArg);
                }
            }
        }
    };
    /**
     * Same inverse path for the phone number, writing into the LiveData observed in slot 0.
     */
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileViewModel.editPhoneNumber.getValue()
            //         is profileViewModel.editPhoneNumber.setValue((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumber);
            // localize variables for thread safety
            androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelEditPhoneNumber = null;
            com.velmerel.student.profile.ProfileViewModel profileViewModel = mProfileViewModel;
            if (profileViewModel != null) {
                profileViewModelEditPhoneNumber = profileViewModel.getEditPhoneNumber();



                if (profileViewModelEditPhoneNumber != null) {
                    // setValue notifies the observer in slot 0, which sets bit 0x1 and schedules a
                    // rebind of the phone-number text.
                    profileViewModelEditPhoneNumber.setValue(callbackArg);
                }
            }
        }
    };
}
