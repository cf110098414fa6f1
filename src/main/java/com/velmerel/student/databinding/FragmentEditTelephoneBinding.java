/*
 * Declares the view handles and the bindable ProfileViewModel slot for the edit-telephone layout,
 * and offers static ways to obtain a binding for it. Every inflate or bind variant ends in the
 * base class's inflateInternal or bind with R.layout.fragment_edit_telephone. The variants without
 * a component pass the default one from DataBindingUtil. Setting the model, and updating the views
 * from it, is left to the concrete subclass.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.velmerel.student.R;
import com.velmerel.student.profile.ProfileViewModel;

public abstract class FragmentEditTelephoneBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final TextView buttonSave;

  public final TextView countryCode;

  public final TextView countrySelection;

  public final TextInputEditText phoneNumber;

  public final LinearLayout phoneNumberWrapper;

  public final ConstraintLayout toolbarContainer;

  public final TextView toolbarTitle;

  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * _localFieldCount goes to the base class as the number of observable fields the subclass
   * watches. The views arrive already located and are stored unchanged.
   */
  protected FragmentEditTelephoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView buttonSave, TextView countryCode, TextView countrySelection,
      TextInputEditText phoneNumber, LinearLayout phoneNumberWrapper,
      ConstraintLayout toolbarContainer, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonSave = buttonSave;
    this.countryCode = countryCode;
    this.countrySelection = countrySelection;
    this.phoneNumber = phoneNumber;
    this.phoneNumberWrapper = phoneNumberWrapper;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  /**
   * Returns the model last set, or null if none has been set yet.
   */
  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
   * added to it.
   */
  @NonNull
  public static FragmentEditTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEditTelephoneBinding)ViewDataBinding.<FragmentEditTelephoneBinding>inflateInternal(inflater, R.layout.fragment_edit_telephone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentEditTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEditTelephoneBinding)ViewDataBinding.<FragmentEditTelephoneBinding>inflateInternal(inflater, R.layout.fragment_edit_telephone, null, false, component);
  }

  /**
   * For a view already inflated from fragment_edit_telephone. The result is cast to this binding
   * type.
   */
  public static FragmentEditTelephoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditTelephoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditTelephoneBinding)bind(component, view, R.layout.fragment_edit_telephone);
  }
}
