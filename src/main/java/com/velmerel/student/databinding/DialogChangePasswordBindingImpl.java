/*
 * Keeps three password fields of the change-password dialog in two-way sync with MutableLiveData
 * held by a ProfileViewModel. Setting the view model, or a change in one of its three LiveData
 * values, raises bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits, re-reads only the affected LiveData, re-registers observers and pushes the
 * values into the text fields. In the other direction, each field's text watcher calls an inverse
 * listener that writes the text back into the matching LiveData. Every flag update takes the
 * binding's own lock, so setters and observers never interleave with the read-and-clear in
 * executeBindings.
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

public class DialogChangePasswordBindingImpl extends DialogChangePasswordBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 3 are absent from this
     * table; those are the root and the three password fields, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_toolbar, 4);
        sViewsWithIds.put(R.id.button_close, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.question_details_container, 7);
        sViewsWithIds.put(R.id.password_input_container, 8);
        sViewsWithIds.put(R.id.old_password_title, 9);
        sViewsWithIds.put(R.id.old_password_container, 10);
        sViewsWithIds.put(R.id.new_password_title, 11);
        sViewsWithIds.put(R.id.new_password_container, 12);
        sViewsWithIds.put(R.id.confirm_password_title, 13);
        sViewsWithIds.put(R.id.confirm_password_container, 14);
        sViewsWithIds.put(R.id.button_update, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of confirmPassword, through the watcher installed in
        // executeBindings.
        @Override
        public void onChange() {
            // writes the edited text back into profileViewModel.confirmPassword
            String enteredText = TextViewBindingAdapter.getTextString(confirmPassword);
            // Copied to a local so a concurrent setProfileViewModel cannot swap it between the
            // null check and its use. With no view model or no LiveData, the text is simply not
            // stored.
            ProfileViewModel profileViewModel = mProfileViewModel;
            if (profileViewModel != null) {
                MutableLiveData<String> profileViewModelConfirmPassword = profileViewModel.getConfirmPassword();
                if (profileViewModelConfirmPassword != null) {
                    profileViewModelConfirmPassword.setValue(enteredText);
                }
            }
        }
    };
    /**
     * Same write-back for newPassword; nothing is stored while the view model or its LiveData is
     * null.
     */
    private InverseBindingListener newPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into profileViewModel.newPassword
            String enteredText = TextViewBindingAdapter.getTextString(newPassword);
            ProfileViewModel profileViewModel = mProfileViewModel;
            if (profileViewModel != null) {
                MutableLiveData<String> profileViewModelNewPassword = profileViewModel.getNewPassword();
                if (profileViewModelNewPassword != null) {
                    profileViewModelNewPassword.setValue(enteredText);
                }
            }
        }
    };
    /**
     * Same write-back for oldPassword. MutableLiveData.setValue must run on the main thread, where
     * text watchers fire.
     */
    private InverseBindingListener oldPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into profileViewModel.oldPassword
            String enteredText = TextViewBindingAdapter.getTextString(oldPassword);
            ProfileViewModel profileViewModel = mProfileViewModel;
            if (profileViewModel != null) {
                MutableLiveData<String> profileViewModelOldPassword = profileViewModel.getOldPassword();
                if (profileViewModelOldPassword != null) {
                    profileViewModelOldPassword.setValue(enteredText);
                }
            }
        }
    };

    /**
     * mapBindings walks the root's tree and fills a 16-slot array, indexed 0 to 15 to match the
     * slot numbers above. The private constructor then casts those slots into the typed fields.
     */
    public DialogChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching slots 0 to 2 in onFieldChange
        // and updateLiveDataRegistration. Each cast index must agree with the slot numbering, or
        // the wrong view reaches the superclass.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags on the four tagged views (slots 0 to 3). setRootTag then records
        // this binding on the root so it can be found from the view later.
        this.confirmPassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPassword.setTag(null);
        this.oldPassword.setTag(null);
        setRootTag(root);
        // The dirty-flag field starts with every bit set, but this call replaces it with the
        // invalidateAll bit alone. It also schedules the first pass, which installs the text
        // watchers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, because flag 4 alone is enough. Every mask tested in
     * executeBindings includes it, so all three fields are re-read and the watchers are
     * reinstalled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 5, the same id passed to notifyPropertyChanged for the view model.
     * Any other id returns false and stores nothing. An object of another type under id 5 throws
     * ClassCastException.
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
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            // Flag 3 is part of masks 0x19, 0x1a and 0x1c, so a new view model makes all three
            // fields re-read their LiveData and move their observers to its instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is oldPassword, 1
     * confirmPassword, 2 newPassword. Returning true makes the framework request a rebind; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelOldPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelConfirmPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeProfileViewModelNewPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty. Any other id leaves the flags alone and returns false,
     * so no rebind follows.
     */
    private boolean onChangeProfileViewModelOldPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelOldPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 1 (0x2), which only mask 0x1a tests, so confirmPassword alone is refreshed.
     */
    private boolean onChangeProfileViewModelConfirmPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets flag 2 (0x4), which only mask 0x1c tests, so newPassword alone is refreshed.
     */
    private boolean onChangeProfileViewModelNewPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ProfileViewModelNewPassword, int fieldId) {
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
        // Reading and clearing under the lock means a change arriving during this pass sets fresh
        // bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String profileViewModelOldPasswordGet = null;
        com.velmerel.student.profile.ProfileViewModel profileViewModel = mProfileViewModel;
        java.lang.String profileViewModelConfirmPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelNewPasswordAccess = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelConfirmPasswordAccess = null;
        java.lang.String profileViewModelNewPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> profileViewModelOldPasswordAccess = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines flags 0, 3 and 4. Example: if only the oldPassword LiveData changed,
            // dirtyFlags is 0x1. Then 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 & 0x1c are
            // zero, so only oldPassword is read and set.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read profileViewModel.oldPassword
                        profileViewModelOldPasswordAccess = (profileViewModel != null) ? profileViewModel.getOldPassword() : null;
                    // Registering in slot 0 observes this LiveData and drops any earlier one in
                    // that slot; a null argument just unregisters. LiveData changes reach the
                    // binding only once a lifecycle owner has been set on it.
                    updateLiveDataRegistration(0, profileViewModelOldPasswordAccess);


                    if (profileViewModelOldPasswordAccess != null) {
                        // read profileViewModel.oldPassword.getValue()
                            profileViewModelOldPasswordGet = profileViewModelOldPasswordAccess.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                        // read profileViewModel.confirmPassword
                        profileViewModelConfirmPasswordAccess = (profileViewModel != null) ? profileViewModel.getConfirmPassword() : null;
                    updateLiveDataRegistration(1, profileViewModelConfirmPasswordAccess);


                    if (profileViewModelConfirmPasswordAccess != null) {
                        // read profileViewModel.confirmPassword.getValue()
                        profileViewModelConfirmPasswordGet = profileViewModelConfirmPasswordAccess.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                        // read profileViewModel.newPassword
                        profileViewModelNewPasswordAccess = (profileViewModel != null) ? profileViewModel.getNewPassword() : null;
                    updateLiveDataRegistration(2, profileViewModelNewPasswordAccess);


                    if (profileViewModelNewPasswordAccess != null) {
                        // read profileViewModel.newPassword.getValue()
                        profileViewModelNewPasswordGet = profileViewModelNewPasswordAccess.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so the text set here is the value just read. If
        // the view model or the LiveData is null, the field is given null.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPassword, profileViewModelConfirmPasswordGet);
        }
        // Only flag 4 reaches here, so watchers are installed on the first pass and after
        // invalidateAll, not on every change. Each watcher feeds its inverse listener, which
        // closes the two-way loop.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, confirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassword, profileViewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPassword, profileViewModelOldPasswordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel.oldPassword
        flag 1 (0x2L): profileViewModel.confirmPassword
        flag 2 (0x4L): profileViewModel.newPassword
        flag 3 (0x8L): profileViewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
