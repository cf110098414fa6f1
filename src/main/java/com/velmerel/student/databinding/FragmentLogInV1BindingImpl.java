/*
 * Runs two-way binding between the login form's email, password and promo code fields and the
 * LiveData strings of a LoginViewModel. When the view model or one of those LiveData changes, a
 * bit is set in mDirtyFlags and a rebind is requested. executeBindings then re-reads only the
 * flagged values, moves the LiveData observers and writes the text. Text watchers installed on the
 * first pass call one listener per field, which copies the field's text back into the matching
 * LiveData. Every read and write of the flags is synchronized on the binding.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.R;

public class FragmentLogInV1BindingImpl extends FragmentLogInV1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 13 are found by ID. Slots 0 to 3, the root and the three text fields, have no
        // entry here, and the constructor clears their tags.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.toolbar_subtitle, 6);
        sViewsWithIds.put(R.id.button_google_auth, 7);
        sViewsWithIds.put(R.id.button_google_auth_content, 8);
        sViewsWithIds.put(R.id.or_spacer, 9);
        sViewsWithIds.put(R.id.password_container, 10);
        sViewsWithIds.put(R.id.button_log_in, 11);
        sViewsWithIds.put(R.id.button_having_trouble, 12);
        sViewsWithIds.put(R.id.footer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.email.value
            //         is loginViewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // loginViewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.email != null
            boolean loginViewModelEmailJavaLangObjectNull = false;
            // loginViewModel
            com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelEmail = loginViewModel.getEmail();

                loginViewModelEmailJavaLangObjectNull = (loginViewModelEmail) != (null);
                if (loginViewModelEmailJavaLangObjectNull) {




                    // The LiveData observer then sets flag 0x2, and the next pass writes the same
                    // text back into the field, which the adapter skips because the text is
                    // unchanged.
                    loginViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same steps as the email listener, for the password field and its LiveData; a
     * null model or LiveData drops the edit.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password.value
            //         is loginViewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // loginViewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
            // loginViewModel.password != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;
            // loginViewModel
            com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPassword = loginViewModel.getPassword();

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPassword) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {




                    loginViewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same steps for the promo code field and its LiveData.
     */
    private androidx.databinding.InverseBindingListener promoCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.promoCode.value
            //         is loginViewModel.promoCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(promoCode);
            // loginViewModel.promoCode != null
            boolean loginViewModelPromoCodeJavaLangObjectNull = false;
            // loginViewModel.promoCode
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPromoCode = null;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPromoCode = loginViewModel.getPromoCode();

                loginViewModelPromoCodeJavaLangObjectNull = (loginViewModelPromoCode) != (null);
                if (loginViewModelPromoCodeJavaLangObjectNull) {




                    loginViewModelPromoCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.promoCode
        flag 1 (0x2L): loginViewModel.email
        flag 2 (0x4L): loginViewModel.password
        flag 3 (0x8L): loginViewModel
        flag 4 (0x10L): null
    flag mapping end*/

    public FragmentLogInV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0, the three editable fields at 1 to 3 and the ten ID-mapped views
        // at 4 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLogInV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local field slots 0 to 2 for the promo code, email and password
        // observers. These are the IDs passed to updateLiveDataRegistration and switched on in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.email.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.promoCode.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x10, a bit that every mask in executeBindings includes. So the
        // first pass reads all three values, and it is the only pass that installs the text
        // watchers unless invalidateAll runs again.
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 4 is the view model. Other IDs return false, and a value of another type
        // fails the cast.
        if (4 == variableId) {
            setLoginViewModel((com.velmerel.student.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.velmerel.student.login.LoginViewModel LoginViewModel) {
        // Flag 0x8 makes the next pass fetch all three LiveData again from the new model and move
        // the observers onto them. notifyPropertyChanged(4) tells listeners on this binding that
        // the view model property changed.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. A true result
        // means a flag was set, and the library then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelPromoCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelPromoCode(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPromoCode, int fieldId) {
        // fieldId 0 is what the LiveData observer reports for a new value; any other ID is ignored
        // and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        java.lang.String loginViewModelPromoCodeValue = null;
        java.lang.String loginViewModelEmailValue = null;
        java.lang.String loginViewModelPasswordValue = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;

        // 0x1f covers all five flags, so none of the reads below run when the copied flags are
        // zero.
        if (((dirtyFlags & 0x1fL) != 0)) {


            // Each mask joins one field's bit with 0x8 (new view model) and 0x10 (full
            // invalidate). For example, an email change alone gives 0x2: 0x2 & 0x19 and 0x2 & 0x1c
            // are zero but 0x2 & 0x1a is not, so only the email is read and written.
            if (((dirtyFlags & 0x19L) != 0)) {

                    // read loginViewModel.promoCode
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPromoCode = null;
                    if ((loginViewModel) != (null)) {
                        // read loginViewModel.promoCode
                        loginViewModelPromoCode = loginViewModel.getPromoCode();
                    }
                    // Runs even when the LiveData is null, which drops the observer on any earlier
                    // LiveData, so a replaced view model no longer triggers rebinds.
                    updateLiveDataRegistration(0, loginViewModelPromoCode);

                    // A null view model or LiveData leaves the value null, and setText then shows
                    // an empty field.
                    if ((loginViewModelPromoCode) != (null)) {
                        // read loginViewModel.promoCode.value
                        loginViewModelPromoCodeValue = loginViewModelPromoCode.getValue();
                    }
            }
            if (((dirtyFlags & 0x1aL) != 0)) {

                    // read loginViewModel.email
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
                    if ((loginViewModel) != (null)) {
                        // read loginViewModel.email
                        loginViewModelEmail = loginViewModel.getEmail();
                    }
                    // Slot 1 must match the email case in onFieldChange, or email changes would
                    // set the wrong flag.
                    updateLiveDataRegistration(1, loginViewModelEmail);

                    if ((loginViewModelEmail) != (null)) {
                        // read loginViewModel.email.value
                        loginViewModelEmailValue = loginViewModelEmail.getValue();
                    }
            }
            if (((dirtyFlags & 0x1cL) != 0)) {

                    // read loginViewModel.password
                    androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
                    if ((loginViewModel) != (null)) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.getPassword();
                    }
                    updateLiveDataRegistration(2, loginViewModelPassword);

                    if ((loginViewModelPassword) != (null)) {
                        // read loginViewModel.password.value
                        loginViewModelPasswordValue = loginViewModelPassword.getValue();
                    }
            }
        }
        // The writes use the same masks as the reads, so a field is written only in a pass that
        // refreshed its value.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, loginViewModelEmailValue);
        }
        // Only the 0x10 bit installs the watchers, so a new view model alone keeps the old
        // listeners. Those listeners read mLoginViewModel each time they run, so they reach the
        // new model anyway.
        if ((dirtyFlags & 0x10L) != 0) {

            // The adapter's setText leaves a field alone when its text is unchanged, so the round
            // trip from listener to LiveData and back to setText stops after one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.promoCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, promoCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, loginViewModelPasswordValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.promoCode, loginViewModelPromoCodeValue);
        }
    }
}
