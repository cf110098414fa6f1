/*
 * Keeps a sign-up form's four text inputs in step with four MutableLiveData<String> fields of a
 * LoginViewModel, in both directions. setLoginViewModel and onFieldChange record what changed as
 * bits in mDirtyFlags and ask for a rebind. executeBindings takes and clears those bits, rereads
 * only the fields whose masks match, and writes their values into the views. In the other
 * direction, four InverseBindingListener instances copy each view's text back into its LiveData;
 * they are attached as text watchers only on an invalidateAll pass. After construction, every read
 * or change of mDirtyFlags happens inside synchronized(this).
 */
package com.velmerel.student.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmerel.student.R;

public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    /**
     * Null because mapBindings is given no included layouts for this view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array, from 5 to 16. Slots 0 to 4 are absent:
     * the constructor takes slot 0 as the root layout and slots 1 to 4 as the four text inputs
     * whose tags it clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 5);
        sViewsWithIds.put(R.id.guideline_right, 6);
        sViewsWithIds.put(R.id.logo, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.password_container, 9);
        sViewsWithIds.put(R.id.button_sign_up, 10);
        sViewsWithIds.put(R.id.or_spacer, 11);
        sViewsWithIds.put(R.id.button_google_auth, 12);
        sViewsWithIds.put(R.id.button_log_in, 13);
        sViewsWithIds.put(R.id.footer, 14);
        sViewsWithIds.put(R.id.progress_overlay, 15);
        sViewsWithIds.put(R.id.progress_indicator, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email view's text changes: it reads the text and stores it in the view
        // model's email LiveData. If the view model or that LiveData is null, the text is dropped.
        // Once executeBindings has registered that LiveData, the stored value comes back through
        // onFieldChange as bit 0x4. The rebind then writes the same text back, and
        // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so no
        // loop forms.
        @Override
        public void onChange() {
            // Inverse of mLoginViewModel.email.get()
            //         is mLoginViewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // mLoginViewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> mLoginViewModelEmail = null;
            // mLoginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // mLoginViewModel.email != null
            boolean mLoginViewModelEmailJavaLangObjectNull = false;
            // mLoginViewModel
            com.velmerel.student.login.LoginViewModel mLoginViewModel = FragmentSignUpBindingImpl.this.mLoginViewModel;



            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelEmail = mLoginViewModel.getEmail();

                mLoginViewModelEmailJavaLangObjectNull = (mLoginViewModelEmail) != (null);
                if (mLoginViewModelEmailJavaLangObjectNull) {




                    // setValue is used, not postValue, so this must run on the main thread, which
                    // is where text watcher callbacks arrive.
                    mLoginViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps as the email listener but for fullName; the value it stores comes back as bit
     * 0x2.
     */
    private androidx.databinding.InverseBindingListener fullNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLoginViewModel.fullName.get()
            //         is mLoginViewModel.fullName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fullName);
            // localize variables for thread safety
            // mLoginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // mLoginViewModel.fullName
            androidx.lifecycle.MutableLiveData<java.lang.String> mLoginViewModelFullName = null;
            // mLoginViewModel.fullName != null
            boolean mLoginViewModelFullNameJavaLangObjectNull = false;
            // mLoginViewModel
            com.velmerel.student.login.LoginViewModel mLoginViewModel = FragmentSignUpBindingImpl.this.mLoginViewModel;



            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelFullName = mLoginViewModel.getFullName();

                mLoginViewModelFullNameJavaLangObjectNull = (mLoginViewModelFullName) != (null);
                if (mLoginViewModelFullNameJavaLangObjectNull) {




                    mLoginViewModelFullName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps as the email listener but for password; the value it stores comes back as bit
     * 0x8.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLoginViewModel.password.get()
            //         is mLoginViewModel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // mLoginViewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> mLoginViewModelPassword = null;
            // mLoginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // mLoginViewModel.password != null
            boolean mLoginViewModelPasswordJavaLangObjectNull = false;
            // mLoginViewModel
            com.velmerel.student.login.LoginViewModel mLoginViewModel = FragmentSignUpBindingImpl.this.mLoginViewModel;



            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelPassword = mLoginViewModel.getPassword();

                mLoginViewModelPasswordJavaLangObjectNull = (mLoginViewModelPassword) != (null);
                if (mLoginViewModelPasswordJavaLangObjectNull) {




                    mLoginViewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same steps as the email listener but for promoCode; the value it stores comes back as bit
     * 0x1.
     */
    private androidx.databinding.InverseBindingListener promoCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mLoginViewModel.promoCode.get()
            //         is mLoginViewModel.promoCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(promoCode);
            // localize variables for thread safety
            // mLoginViewModel.promoCode
            androidx.lifecycle.MutableLiveData<java.lang.String> mLoginViewModelPromoCode = null;
            // mLoginViewModel != null
            boolean mLoginViewModelJavaLangObjectNull = false;
            // mLoginViewModel.promoCode != null
            boolean mLoginViewModelPromoCodeJavaLangObjectNull = false;
            // mLoginViewModel
            com.velmerel.student.login.LoginViewModel mLoginViewModel = FragmentSignUpBindingImpl.this.mLoginViewModel;



            mLoginViewModelJavaLangObjectNull = (mLoginViewModel) != (null);
            if (mLoginViewModelJavaLangObjectNull) {


                mLoginViewModelPromoCode = mLoginViewModel.getPromoCode();

                mLoginViewModelPromoCodeJavaLangObjectNull = (mLoginViewModelPromoCode) != (null);
                if (mLoginViewModelPromoCodeJavaLangObjectNull) {




                    mLoginViewModelPromoCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * A slot count of 17 covers indices 0 to 16; the highest index is progress_indicator's 16 in
     * sViewsWithIds.
     */
    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed-field slots, 0 to 3, that updateLiveDataRegistration and
        // onFieldChange use. Each cast throws ClassCastException if the view found at that slot
        // has another type.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.email.setTag(null);
        this.fullName.setTag(null);
        // Slot 0 is the root ConstraintLayout; this class keeps it itself instead of passing it to
        // the superclass.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.password.setTag(null);
        this.promoCode.setTag(null);
        setRootTag(root);
        // Sets only bit 0x20 and schedules the first executeBindings, which fills all four views
        // and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced by 0x20. Every
                // read mask in executeBindings (0x31, 0x32, 0x34, 0x38) includes 0x20, so all four
                // fields are reread anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. mDirtyFlags starts with all bits set, so bindings
            // stay pending until executeBindings first clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this binding accepts, and a value of another type throws
        // ClassCastException. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setLoginViewModel((com.velmerel.student.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable com.velmerel.student.login.LoginViewModel LoginViewModel) {
        // The field is set before the flag so that a rebind that sees bit 0x10 reads the new
        // model. 0x10 & 0x31 = 0x10, and the same holds for the other three masks, so a new model
        // rereads all four fields and moves all four LiveData registrations.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells property-change listeners that variable 1 changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is promoCode, 1
        // fullName, 2 email and 3 password. An unknown slot returns false.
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
    /**
     * Only fieldId 0 sets the field's bit and returns true, which asks for a rebind; any other id
     * returns false and leaves the flags as they are. The three handlers below follow the same
     * rule with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeLoginViewModelPromoCode(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPromoCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelFullName(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelPromoCodeGet = null;
        java.lang.String loginViewModelFullNameGet = null;
        java.lang.String loginViewModelEmailGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelFullName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
        java.lang.String loginViewModelPasswordGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelPromoCode = null;
        com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;

        // 0x31 is promoCode's bit 0x1 plus the view model bit 0x10 and the invalidateAll bit 0x20.
        // For example, a promoCode change alone gives 0x1, which passes only this mask (0x1 & 0x32
        // = 0), so only promoCode is reread and written.
        if ((dirtyFlags & 0x31L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.promoCode
                    loginViewModelPromoCode = loginViewModel.getPromoCode();
                }
                // Called even when the LiveData is null, so that slot 0 stops observing a LiveData
                // left over from an earlier model.
                updateLiveDataRegistration(0, loginViewModelPromoCode);


                // With no model or no LiveData the value stays null, and null is what the view is
                // given below.
                if (loginViewModelPromoCode != null) {
                    // read loginViewModel.promoCode.get()
                    loginViewModelPromoCodeGet = loginViewModelPromoCode.getValue();
                }
        }
        // 0x32 is fullName's bit 0x2 plus the bits 0x10 and 0x20.
        if ((dirtyFlags & 0x32L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.fullName
                    loginViewModelFullName = loginViewModel.getFullName();
                }
                updateLiveDataRegistration(1, loginViewModelFullName);


                if (loginViewModelFullName != null) {
                    // read loginViewModel.fullName.get()
                    loginViewModelFullNameGet = loginViewModelFullName.getValue();
                }
        }
        // 0x38 is password's bit 0x8 plus the bits 0x10 and 0x20; slot 3 is registered here.
        if ((dirtyFlags & 0x38L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.password
                    loginViewModelPassword = loginViewModel.getPassword();
                }
                updateLiveDataRegistration(3, loginViewModelPassword);


                if (loginViewModelPassword != null) {
                    // read loginViewModel.password.get()
                    loginViewModelPasswordGet = loginViewModelPassword.getValue();
                }
        }
        // 0x34 is email's bit 0x4 plus the bits 0x10 and 0x20; slot 2 is registered here.
        if ((dirtyFlags & 0x34L) != 0) {



                if (loginViewModel != null) {
                    // read loginViewModel.email
                    loginViewModelEmail = loginViewModel.getEmail();
                }
                updateLiveDataRegistration(2, loginViewModelEmail);


                if (loginViewModelEmail != null) {
                    // read loginViewModel.email.get()
                    loginViewModelEmailGet = loginViewModelEmail.getValue();
                }
        }
        // Views are written only after all reads, each under the same mask that governed its read,
        // so a field whose bits are clear keeps its current text.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, loginViewModelEmailGet);
        }
        // Watchers are attached only when bit 0x20 is set, which only the initial all-ones value
        // and invalidateAll do. Later model or field changes therefore do not attach them again.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.promoCode
        flag 1 (0x2L): loginViewModel.fullName
        flag 2 (0x4L): loginViewModel.email
        flag 3 (0x8L): loginViewModel.password
        flag 4 (0x10L): loginViewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
