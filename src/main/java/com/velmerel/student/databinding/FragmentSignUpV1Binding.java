/*
 * Declares the data-binding holder for the sign-up form: the fourteen views it exposes and the
 * login view model it binds to. Callers obtain an instance through the inflate or bind factories.
 * The non-deprecated factories fall back to the default binding component, and all of them
 * delegate to ViewDataBinding to create the binding for this layout. The form fields are fed by
 * passing a model to setLoginViewModel, which the concrete subclass implements. This type only
 * keeps the reference for getLoginViewModel.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.velmerel.student.login.LoginViewModel;

/**
 * Subclasses supply the binding logic. Every view field is final and set once in the constructor.
 */
public abstract class FragmentSignUpV1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonGoogleAuth;

  @NonNull
  public final TextView buttonGoogleAuthContent;

  @NonNull
  public final TextView buttonLogIn;

  @NonNull
  public final AppCompatButton buttonSignUp;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final ImageView footer;

  @NonNull
  public final TextInputEditText fullName;

  @NonNull
  public final TextView orSpacer;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  @NonNull
  public final TextInputEditText promoCode;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Kept here so that getLoginViewModel works on the base type. The subclass setter writes it and
   * marks the binding dirty.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. It and the component
   * go straight to ViewDataBinding.
   */
  protected FragmentSignUpV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonGoogleAuth, TextView buttonGoogleAuthContent, TextView buttonLogIn,
      AppCompatButton buttonSignUp, TextInputEditText email, ImageView footer,
      TextInputEditText fullName, TextView orSpacer, TextInputEditText password,
      TextInputLayout passwordContainer, TextInputEditText promoCode, ConstraintLayout toolbar,
      TextView toolbarSubtitle, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoogleAuth = buttonGoogleAuth;
    this.buttonGoogleAuthContent = buttonGoogleAuthContent;
    this.buttonLogIn = buttonLogIn;
    this.buttonSignUp = buttonSignUp;
    this.email = email;
    this.footer = footer;
    this.fullName = fullName;
    this.orSpacer = orSpacer;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.promoCode = promoCode;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Null is allowed. The implementation also schedules a rebind so that the form fields reflect
   * the new model.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * Uses the default component configured through DataBindingUtil, which is null when none was
   * set.
   */
  @NonNull
  public static FragmentSignUpV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps LayoutInflater's meaning, and the returned binding wraps the inflated
    // layout, not the parent.
    return ViewDataBinding.<FragmentSignUpV1Binding>inflateInternal(inflater, R.layout.fragment_sign_up_v1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentSignUpV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpV1Binding>inflateInternal(inflater, R.layout.fragment_sign_up_v1, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentSignUpV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpV1Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (FragmentSignUpV1Binding)bind(component, view, R.layout.fragment_sign_up_v1);
  }
}
