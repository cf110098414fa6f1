/*
 * Holds the views of the change-password dialog layout and a ProfileViewModel reference, and
 * offers static factories that build it either by inflating R.layout.dialog_change_password or by
 * binding a view already inflated from it. The constructor only stores the view references passed
 * in by its subclass. That subclass supplies setProfileViewModel, while getProfileViewModel reads
 * the protected field. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id, so the data binding library, not this class, picks
 * the concrete binding object.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmerel.student.R;
import com.velmerel.student.profile.ProfileViewModel;

/**
 * Base binding for the change-password dialog: its views and the profile view model whose
 * password LiveData the three fields are bound to.
 */
public abstract class DialogChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final AppCompatButton buttonUpdate;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordContainer;

  @NonNull
  public final TextView confirmPasswordTitle;

  @NonNull
  public final ConstraintLayout dialogToolbar;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordContainer;

  @NonNull
  public final TextView newPasswordTitle;

  @NonNull
  public final TextInputEditText oldPassword;

  @NonNull
  public final TextInputLayout oldPasswordContainer;

  @NonNull
  public final TextView oldPasswordTitle;

  @NonNull
  public final ConstraintLayout passwordInputContainer;

  @NonNull
  public final ConstraintLayout questionDetailsContainer;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected ProfileViewModel mProfileViewModel;

  protected DialogChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, AppCompatButton buttonUpdate, TextInputEditText confirmPassword,
      TextInputLayout confirmPasswordContainer, TextView confirmPasswordTitle,
      ConstraintLayout dialogToolbar, TextInputEditText newPassword,
      TextInputLayout newPasswordContainer, TextView newPasswordTitle, TextInputEditText oldPassword,
      TextInputLayout oldPasswordContainer, TextView oldPasswordTitle,
      ConstraintLayout passwordInputContainer, ConstraintLayout questionDetailsContainer,
      TextView toolbarTitle) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track;
    // the view fields below are final, so each reference is set once here and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.buttonUpdate = buttonUpdate;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.confirmPasswordTitle = confirmPasswordTitle;
    this.dialogToolbar = dialogToolbar;
    this.newPassword = newPassword;
    this.newPasswordContainer = newPasswordContainer;
    this.newPasswordTitle = newPasswordTitle;
    this.oldPassword = oldPassword;
    this.oldPasswordContainer = oldPasswordContainer;
    this.oldPasswordTitle = oldPasswordTitle;
    this.passwordInputContainer = passwordInputContainer;
    this.questionDetailsContainer = questionDetailsContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implemented by the subclass; getProfileViewModel only returns mProfileViewModel, so it
   * reflects this call only if the implementation writes that field.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, which stays null
    // unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the dialog layout, attaches it to root only when attachToRoot is
    // true, and returns the binding created for the inflated view.
    return (DialogChangePasswordBinding)ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is left detached and the caller must add
    // getRoot() to a container itself.
    return (DialogChangePasswordBinding)ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, null, false, component);
  }

  public static DialogChangePasswordBinding bind(@NonNull View view) {
    // The view must come from R.layout.dialog_change_password, because that layout id, passed on
    // below, decides how the view tree is mapped to this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogChangePasswordBinding)bind(component, view, R.layout.dialog_change_password);
  }
}
