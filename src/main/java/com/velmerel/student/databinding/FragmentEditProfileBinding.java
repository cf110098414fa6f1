package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmerel.student.R;
import com.velmerel.student.profile.EditProfileField;
import com.velmerel.student.profile.ProfileViewModel;

/**
 * Base binding for the edit-profile layout: the name and email inputs bound to the profile view
 * model, the profile rows and the progress overlay.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView deleteAccount;

  /**
   * Password, major, school, telephone and year are EditProfileField views, while the first name,
   * last name and email are TextInputEditText fields, each with its own TextInputLayout and label.
   */
  @NonNull
  public final EditProfileField editPassword;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInputContainer;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputLayout firstNameInputContainer;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputLayout lastNameInputContainer;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final EditProfileField major;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final EditProfileField school;

  @NonNull
  public final EditProfileField telephone;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final EditProfileField year;

  /**
   * Set only through setProfileViewModel in subclasses; it stays null until a model is given.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * Twenty-one views in alphabetical field order, from backButton to year; the subclass must pass
   * its slots in exactly this order, or views land in the wrong fields.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView buttonSave, TextView deleteAccount,
      EditProfileField editPassword, TextInputEditText email, TextInputLayout emailInputContainer,
      TextView emailLabel, TextInputEditText firstName, TextInputLayout firstNameInputContainer,
      TextView firstNameLabel, TextInputEditText lastName, TextInputLayout lastNameInputContainer,
      TextView lastNameLabel, EditProfileField major, ProgressBar progressIndicator,
      ConstraintLayout progressOverlay, EditProfileField school, EditProfileField telephone,
      ConstraintLayout toolbarContainer, TextView toolbarTitle, EditProfileField year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.buttonSave = buttonSave;
    this.deleteAccount = deleteAccount;
    this.editPassword = editPassword;
    this.email = email;
    this.emailInputContainer = emailInputContainer;
    this.emailLabel = emailLabel;
    this.firstName = firstName;
    this.firstNameInputContainer = firstNameInputContainer;
    this.firstNameLabel = firstNameLabel;
    this.lastName = lastName;
    this.lastNameInputContainer = lastNameInputContainer;
    this.lastNameLabel = lastNameLabel;
    this.major = major;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.school = school;
    this.telephone = telephone;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.year = year;
  }

  /**
   * Abstract here so callers holding the base type can set the model; the subclass does the
   * storing.
   */
  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  /**
   * May return null if no model has been set.
   */
  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the overload taking a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true.
    return (FragmentEditProfileBinding)ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and never attached.
    return (FragmentEditProfileBinding)ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  public static FragmentEditProfileBinding bind(@NonNull View view) {
    // Binds with the default component through the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding created, and the cast assumes the view was inflated from
    // fragment_edit_profile.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
