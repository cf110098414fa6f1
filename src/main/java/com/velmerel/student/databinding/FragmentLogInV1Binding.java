/*
 * Declares the login screen's binding type. Public final fields expose the views of the
 * fragment_log_in_v1 layout, and a bindable field holds the login view model. Static factories
 * either inflate that layout or attach to a view already inflated from it. The overloads without a
 * component forward to the deprecated ones with the default binding component. Those pass the
 * layout ID to the data binding library's inflate or bind routine, and a concrete subclass
 * supplies the view model setter.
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

public abstract class FragmentLogInV1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonGoogleAuth;

  @NonNull
  public final TextView buttonGoogleAuthContent;

  @NonNull
  public final TextView buttonHavingTrouble;

  @NonNull
  public final AppCompatButton buttonLogIn;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final ImageView footer;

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
   * Holds the current view model, which stays null until a setter stores one; it is marked
   * bindable so a change to it can be announced by its property ID.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * stored as given, so callers must pass the views in exactly this order.
   */
  protected FragmentLogInV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonGoogleAuth, TextView buttonGoogleAuthContent,
      TextView buttonHavingTrouble, AppCompatButton buttonLogIn, TextInputEditText email,
      ImageView footer, TextView orSpacer, TextInputEditText password,
      TextInputLayout passwordContainer, TextInputEditText promoCode, ConstraintLayout toolbar,
      TextView toolbarSubtitle, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoogleAuth = buttonGoogleAuth;
    this.buttonGoogleAuthContent = buttonGoogleAuthContent;
    this.buttonHavingTrouble = buttonHavingTrouble;
    this.buttonLogIn = buttonLogIn;
    this.email = email;
    this.footer = footer;
    this.orSpacer = orSpacer;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.promoCode = promoCode;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static FragmentLogInV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * If you are a data binding user, pass DataBindingUtil.getDefaultComponent() as the last
   * argument.
   */
  @NonNull
  @Deprecated
  public static FragmentLogInV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogInV1Binding>inflateInternal(inflater, R.layout.fragment_log_in_v1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogInV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * If you are a data binding user, pass DataBindingUtil.getDefaultComponent() as the last
   * argument.
   */
  @NonNull
  @Deprecated
  public static FragmentLogInV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLogInV1Binding>inflateInternal(inflater, R.layout.fragment_log_in_v1, null, false, component);
  }

  /**
   * The view must come from fragment_log_in_v1, because the layout ID passed down selects which
   * binding class is built.
   */
  public static FragmentLogInV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   *
   * If you are a data binding user, pass DataBindingUtil.getDefaultComponent() as the last
   * argument.
   */
  @Deprecated
  public static FragmentLogInV1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout ID.
    return (FragmentLogInV1Binding)bind(component, view, R.layout.fragment_log_in_v1);
  }
}
