/*
 * Keeps the edit-profile screen's first-name, last-name and email inputs in two-way sync with
 * three string LiveData holders on a ProfileViewModel. Views are located once at construction.
 * After that, every update goes through a bitmask of dirty flags: LiveData observers and the
 * view-model setter set bits, requestRebind schedules executeBindings, and that method re-reads
 * only the flagged values and pushes them into the text fields. In the other direction, text
 * watchers attached on the first full bind call the three InverseBindingListener fields, which
 * write typed text back into the matching LiveData. All flag reads and writes hold the lock on
 * this binding.
 */
package com.velmerel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.velmerel.student.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slots 0 to 3 are
     * absent because the root and the three text inputs are found through their binding tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_container, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.button_save, 7);
        sViewsWithIds.put(R.id.first_name_label, 8);
        sViewsWithIds.put(R.id.first_name_input_container, 9);
        sViewsWithIds.put(R.id.last_name_label, 10);
        sViewsWithIds.put(R.id.last_name_input_container, 11);
        sViewsWithIds.put(R.id.email_label, 12);
        sViewsWithIds.put(R.id.email_input_container, 13);
        sViewsWithIds.put(R.id.telephone, 14);
        sViewsWithIds.put(R.id.edit_password, 15);
        sViewsWithIds.put(R.id.school, 16);
        sViewsWithIds.put(R.id.major, 17);
        sViewsWithIds.put(R.id.year, 18);
        sViewsWithIds.put(R.id.delete_account, 19);
        sViewsWithIds.put(R.id.progress_overlay, 20);
        sViewsWithIds.put(R.id.progress_indicator, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = -1L;

    /**
     * Collects 22 view slots, numbered 0 to 21, from the inflated root and hands the array to the
     * private constructor.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the local field count: one observer slot for each watched LiveData, matching ids 0,
     * 1 and 2 in onFieldChange. The views follow, taken from their slots in the order the base
     * constructor declares them.
     */
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (com.velmerel.student.profile.EditProfileField) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.velmerel.student.profile.EditProfileField) bindings[17]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.velmerel.student.profile.EditProfileField) bindings[16]
            , (com.velmerel.student.profile.EditProfileField) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.velmerel.student.profile.EditProfileField) bindings[18]
            );
        // The root and these three inputs carry tags used only for lookup during mapBindings. They
        // are cleared once the views are mapped.
        this.email.setTag(null);
        this.firstName.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // By Java's initialization order, field initializers (including the three listeners below)
        // have already run after the super call. The listeners therefore exist before the first
        // bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x10 is enough for a full refresh. Every mask tested in
                // executeBindings (0x19, 0x1a, 0x1c, 0x1f and 0x10) contains it, so all three
                // fields are re-read and the text watchers are attached.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a change was recorded since the last executeBindings, which resets
        // the mask to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5 is routed, to setProfileViewModel. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Replacing the model, even with null, sets bit 0x8. That bit is in all three field masks,
        // so the next bind re-fetches every LiveData from the new model and moves the observers to
        // them.
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of bindable property 5, the same id setVariable accepts, are told the model
        // changed before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches an observer callback by the local id passed to updateLiveDataRegistration: 0
        // is first name, 1 is last name, 2 is email. Returning true tells the base binding a
        // rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProfileViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData value change arrives with fieldId 0 and sets bit 0x1, so only the first-name text
     * is refreshed. Any other fieldId is ignored.
     */
    private boolean onChangeProfileViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the first-name handler, but a fieldId 0 change sets bit 0x2 for the last-name field.
     */
    private boolean onChangeProfileViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, with a fieldId 0 change setting bit 0x4 for the email field.
     */
    private boolean onChangeProfileViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change arriving while this pass runs sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileViewModelFirstNameGet = null;
        java.lang.String profileViewModelLastNameGet = null;
        java.lang.String profileViewModelEmailGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelFirstName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelLastName = null;
        // Reading the model field once keeps the whole pass on one instance even if
        // setProfileViewModel runs meanwhile.
        com.velmerel.student.profile.ProfileViewModel profileViewModel = mProfileViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Worked example: if only the last-name LiveData fired, the flags are 0x2. Since
                // 0x2 & 0x19 is 0, this block is skipped, while 0x2 & 0x1a is nonzero, so only the
                // last name is re-read.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (profileViewModel != null) {
                            // read profileViewModel.firstName
                            profileViewModelFirstName = profileViewModel.getFirstName();
                        }
                        // Points observer slot 0 at the current LiveData and drops any previous
                        // one. With a null model it receives null, nothing is observed, and the
                        // value stays null.
                        updateLiveDataRegistration(0, profileViewModelFirstName);

                        if (profileViewModelFirstName != null) {
                            // read profileViewModel.firstName.getValue()
                            profileViewModelFirstNameGet = profileViewModelFirstName.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (profileViewModel != null) {
                            // read profileViewModel.lastName
                            profileViewModelLastName = profileViewModel.getLastName();
                        }
                        updateLiveDataRegistration(1, profileViewModelLastName);

                        if (profileViewModelLastName != null) {
                            // read profileViewModel.lastName.getValue()
                            profileViewModelLastNameGet = profileViewModelLastName.getValue();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (profileViewModel != null) {
                            // read profileViewModel.email
                            profileViewModelEmail = profileViewModel.getEmail();
                        }
                        updateLiveDataRegistration(2, profileViewModelEmail);

                        if (profileViewModelEmail != null) {
                            // read profileViewModel.email.getValue()
                            profileViewModelEmailGet = profileViewModelEmail.getValue();
                        }
                }
        }
        // Text is pushed only after all reads finish, and only for fields whose bits are set. A
        // null from a missing model or an unset LiveData is passed to setText as is.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, profileViewModelEmailGet);
        }
        // Watchers are attached only on a full refresh (bit 0x10), so ordinary value changes do
        // not reattach them. Each watcher calls its listener after the text changes, feeding edits
        // back into the model.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Setting text can fire that field's watcher again. TextViewBindingAdapter.setText
            // leaves a view alone when its text already matches, which ends the round trip after
            // one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstName, profileViewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, profileViewModelLastNameGet);
        }
    }
    /**
     * Inverse path for email: reads the field's current text and stores it in the model's email
     * LiveData. When the model or that LiveData is null, the edit is dropped.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileViewModel.email.getValue()
            //         is profileViewModel.email.setValue((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            com.velmerel.student.profile.ProfileViewModel profileViewModel = mProfileViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelEmail = null;
            if (profileViewModel != null) {
                profileViewModelEmail = profileViewModel.getEmail();

                if (profileViewModelEmail != null) {
                    // setValue notifies the observer in slot 2, which sets bit 0x4 and schedules a
                    // rebind that writes the same text back.
                    profileViewModelEmail.setValue(callbackArg);
                }
            }
        }
    };
    /**
     * Same inverse path for the first name, writing into the LiveData observed in slot 0.
     */
    private InverseBindingListener firstNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileViewModel.firstName.getValue()
            //         is profileViewModel.firstName.setValue((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstName);
            // localize variables for thread safety
            com.velmerel.student.profile.ProfileViewModel profileViewModel = mProfileViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelFirstName = null;
            if (profileViewModel != null) {
                profileViewModelFirstName = profileViewModel.getFirstName();

                if (profileViewModelFirstName != null) {
                    profileViewModelFirstName.setValue(callbackArg);
                }
            }
        }
    };
    /**
     * Same inverse path for the last name, writing into the LiveData observed in slot 1.
     */
    private InverseBindingListener lastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileViewModel.lastName.getValue()
            //         is profileViewModel.lastName.setValue((java.lang.String) callbackArg)
            java.lang.String callbackArg = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastName);
            // localize variables for thread safety
            com.velmerel.student.profile.ProfileViewModel profileViewModel = mProfileViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelLastName = null;
            if (profileViewModel != null) {
                profileViewModelLastName = profileViewModel.getLastName();

                if (profileViewModelLastName != null) {
                    profileViewModelLastName.setValue(callbackArg);
                }
            }
        }
    };
}
