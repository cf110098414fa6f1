/*
 * Binds the forgot-password layout to a LoginViewModel and keeps the email text field in step with
 * the view model's email LiveData in both directions. The views are located once by mapBindings,
 * using the id-to-slot table from the static block, and are cast into the parent's fields. Setting
 * the view model, or a change in its email LiveData, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits and pushes the current value into the
 * field. Text typed into the field flows back through the inverse listener, which writes it to
 * viewModel.email.
 */
package com.velmerel.student.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.R;

public class FragmentForgotPasswordV1BindingImpl extends FragmentForgotPasswordV1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0, the root
        // layout, and slot 1, the email field, are absent here, and the constructor clears their
        // tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.toolbar_subtitle, 4);
        sViewsWithIds.put(R.id.button_forgot, 5);
        sViewsWithIds.put(R.id.footer, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the email field's text changes. It reads the text as a String and stores it in
        // viewModel.email. If the view model or its email LiveData is null, the edit is dropped
        // with no error.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // viewModel
            com.velmerel.student.login.LoginViewModel viewModel = mLoginViewModel;
            // viewModel.email
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // Because the binding observes this LiveData in slot 0, setValue also reaches
                    // onChangeLoginViewModelEmail, which sets flag 0x1 and schedules a rebind.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from the start. Per the flag
     * mapping, bit 0x1 is the email LiveData, 0x2 is the view model and 0x4 is a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentForgotPasswordV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, covering slots 0 to 6, the highest being 6 for the footer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only slot 0, the email LiveData. The casts
        // pick views by slot and must follow the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.email.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x4 alone still passes the 0x7 test in
                // executeBindings, so every binding runs, including installing the text watcher.
                mDirtyFlags = 0x4L;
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
        // 4 is the variable id for loginViewModel. Any other id returns false so the caller knows
        // the value was not taken.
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
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Marks the view model as changed. notifyPropertyChanged(4) informs observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmail, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the email dirty (0x1) and returns true. Other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes that arrive during this pass
            // set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginViewModelEmailValue = null;
        // loginViewModelEmail
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel.email != null
        boolean loginViewModelEmailJavaLangObjectNull = false;
        // loginViewModel
        com.velmerel.student.login.LoginViewModel loginViewModel = mLoginViewModel;

        // Any of the three bits means the email text may differ. Example: setting a null view
        // model sets 0x2, loginViewModelEmail stays null, slot 0 stops observing the old LiveData,
        // and setText receives null.
        if ((dirtyFlags & 0x7L) != 0) {

            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelEmail = loginViewModel.getEmail();
            }
            // Re-registers on each pass, so a new view model's email LiveData replaces the old one
            // as the observed field.
            updateLiveDataRegistration(0, loginViewModelEmail);

            loginViewModelEmailJavaLangObjectNull = (loginViewModelEmail) != (null);
            if (loginViewModelEmailJavaLangObjectNull) {


                loginViewModelEmailValue = loginViewModelEmail.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, loginViewModelEmailValue);
        }
        // The watcher that feeds emailandroidTextAttrChanged is installed only on a full rebind
        // (0x4), not on every email change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loginViewModel.email
        flag 1 (0x2L): loginViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
