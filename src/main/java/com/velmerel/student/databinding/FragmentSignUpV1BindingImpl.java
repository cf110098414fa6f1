/*
 * Binds the sign-up form's four text fields in both directions to MutableLiveData strings held by
 * the login view model. A dirty bit mask, whose bits are listed where it is declared, records what
 * changed. Setters and LiveData callbacks only set bits and request a rebind. executeBindings
 * later snapshots and clears the mask, then refreshes only the fields whose bits are set. In the
 * other direction, text watchers installed on the first full pass copy each edit back into the
 * matching LiveData.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.R;

/**
 * Slot indices used below: 0 is the root; 1 to 4 are full name, email, password and promo code; 5
 * to 14 come from sViewsWithIds.
 */
public class FragmentSignUpV1BindingImpl extends FragmentSignUpV1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry no bound expression.
        // For example, R.id.footer lands in slot 14 and becomes the footer field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.toolbar_subtitle, 7);
        sViewsWithIds.put(R.id.button_google_auth, 8);
        sViewsWithIds.put(R.id.button_google_auth_content, 9);
        sViewsWithIds.put(R.id.or_spacer, 10);
        sViewsWithIds.put(R.id.password_container, 11);
        sViewsWithIds.put(R.id.button_sign_up, 12);
        sViewsWithIds.put(R.id.button_log_in, 13);
        sViewsWithIds.put(R.id.footer, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignUpV1BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 slots, one per view this binding references, before the
        // private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching the local field ids 0 to 3 used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // The views in slots 0 to 4 are not listed in sViewsWithIds. Their tags are reset to null
        // once they have been captured.
        this.email.setTag(null);
        this.fullName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.promoCode.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first pass with only bit 5 set, which refreshes every field and installs
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone matches every mask in executeBindings, so one pass rereads all four
                // LiveData values and re-adds the watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, between a change and the next executeBindings,
     * which clears the mask.
     */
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
        // Only variable id 4, the same id passed to notifyPropertyChanged in setLoginViewModel, is
        // accepted. Any other id returns false and changes nothing. A value that is not a
        // LoginViewModel throws ClassCastException.
        if (4 == variableId) {
            setLoginViewModel((com.velmerel.student.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next pass then drops all four LiveData registrations and sets each
     * field's text to null.
     */
    public void setLoginViewModel(@Nullable com.velmerel.student.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 4 appears in all four field masks (0x31, 0x32, 0x34 and 0x38), so a new model
            // makes the next pass re-fetch and re-register every LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the model property changed, before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData in slot 0 to 3 changes. Each slot sets only its own bit, so
     * an email update sets 0x4 and later refreshes only the email field. A true result tells
     * ViewDataBinding that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelPromoCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelFullName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelPromoCode(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPromoCode, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Any other id returns false and leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelFullName(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelFullName, int fieldId) {
        // Same rule as the promo code handler, setting bit 1 (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmail, int fieldId) {
        // Same rule, setting bit 2 (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
        // Same rule, setting bit 3 (0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A change that arrives mid-pass therefore
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelPromoCodeGet = null;
        java.lang.String loginViewModelFullNameGet = null;
        // The model is read once into a local, so every branch of this pass sees the same
        // instance.
        com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;
        java.lang.String loginViewModelPasswordGet = null;
        java.lang.String loginViewModelEmailGet = null;

        // 0x3f covers all six bits, so when none is set no LiveData is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is bits 0, 4 and 5. The promo code is reread when its LiveData fired, when the
            // model was replaced, or when everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read loginViewModel.promoCode
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPromoCode = null;
                if (loginViewModel != null) {
                    // read loginViewModel.getPromoCode()
                    loginViewModelPromoCode = loginViewModel.getPromoCode();
                }
                // Registering slot 0 with the current LiveData replaces the previous observation.
                // Passing null stops observing when there is no model or no LiveData.
                updateLiveDataRegistration(0, loginViewModelPromoCode);


                // A null LiveData leaves the value null, which then clears the field's text.
                if (loginViewModelPromoCode != null) {
                    // read loginViewModel.promoCode.getValue()
                    loginViewModelPromoCodeGet = loginViewModelPromoCode.getValue();
                }
            }
            // 0x32 is bits 1, 4 and 5, which applies the same rule to the full name.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read loginViewModel.fullName
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelFullName = null;
                if (loginViewModel != null) {
                    // read loginViewModel.getFullName()
                    loginViewModelFullName = loginViewModel.getFullName();
                }
                updateLiveDataRegistration(1, loginViewModelFullName);


                if (loginViewModelFullName != null) {
                    // read loginViewModel.fullName.getValue()
                    loginViewModelFullNameGet = loginViewModelFullName.getValue();
                }
            }
            // 0x34 is bits 2, 4 and 5, which applies the same rule to the email.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read loginViewModel.email
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
                if (loginViewModel != null) {
                    // read loginViewModel.getEmail()
                    loginViewModelEmail = loginViewModel.getEmail();
                }
                updateLiveDataRegistration(2, loginViewModelEmail);


                if (loginViewModelEmail != null) {
                    // read loginViewModel.email.getValue()
                    loginViewModelEmailGet = loginViewModelEmail.getValue();
                }
            }
            // 0x38 is bits 3, 4 and 5, which applies the same rule to the password.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read loginViewModel.password
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
                if (loginViewModel != null) {
                    // read loginViewModel.getPassword()
                    loginViewModelPassword = loginViewModel.getPassword();
                }
                updateLiveDataRegistration(3, loginViewModelPassword);


                if (loginViewModelPassword != null) {
                    // read loginViewModel.password.getValue()
                    loginViewModelPasswordGet = loginViewModelPassword.getValue();
                }
            }
        }
        // Each view is written only when its own mask matches. Trace for dirty 0x4: 0x34 & 0x4 is
        // nonzero, but 0x32, 0x38 and 0x31 each give 0, so only the email text is set.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, loginViewModelEmailGet);
        }
        // Watchers are attached only on a full pass (bit 5), not on ordinary field updates. Each
        // one forwards edits through the matching inverse listener below.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fullName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fullNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.promoCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, promoCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, loginViewModelFullNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, loginViewModelPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoCode, loginViewModelPromoCodeGet);
        }
    }
    /**
     * Copies the email field's text into the model's email LiveData, and does nothing while no
     * model or no LiveData is set. setValue notifies the slot 2 observer, so a user edit also sets
     * bit 2 and schedules a pass that writes the value back into the field.
     */
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.email.getValue()
            //         is loginViewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                // read loginViewModel.getEmail()
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = loginViewModel.getEmail();
                if (loginViewModelEmail != null) {
                    // LiveData.setValue must run on the main thread, which is where text watcher
                    // callbacks arrive.
                    loginViewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the email listener, applied to the full name field and its LiveData in slot 1.
     */
    private androidx.databinding.InverseBindingListener fullNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.fullName.getValue()
            //         is loginViewModel.fullName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fullName);
            // localize variables for thread safety
            com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                // read loginViewModel.getFullName()
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelFullName = loginViewModel.getFullName();
                if (loginViewModelFullName != null) {
                    loginViewModelFullName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the email listener, applied to the password field and its LiveData in slot 3.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password.getValue()
            //         is loginViewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                // read loginViewModel.getPassword()
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = loginViewModel.getPassword();
                if (loginViewModelPassword != null) {
                    loginViewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the email listener, applied to the promo code field and its LiveData in slot 0.
     */
    private androidx.databinding.InverseBindingListener promoCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.promoCode.getValue()
            //         is loginViewModel.promoCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(promoCode);
            // localize variables for thread safety
            com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                // read loginViewModel.getPromoCode()
                androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPromoCode = loginViewModel.getPromoCode();
                if (loginViewModelPromoCode != null) {
                    loginViewModelPromoCode.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but invalidateAll at the end of the constructor overwrites it
     * with 0x20 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.promoCode
        flag 1 (0x2L): loginViewModel.fullName
        flag 2 (0x4L): loginViewModel.email
        flag 3 (0x8L): loginViewModel.password
        flag 4 (0x10L): loginViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
