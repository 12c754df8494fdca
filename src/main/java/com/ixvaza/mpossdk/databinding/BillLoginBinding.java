/*
 * Declares the data-binding contract for the bill_login layout. It holds final references to the
 * login button, description text, user and password inputs, their two TextInputLayout wrappers,
 * the root frame and the included toolbar binding, plus the bound LoginViewModel. Every static
 * inflate and bind factory resolves to R.layout.bill_login through ViewDataBinding. The concrete
 * subclass locates the views, passes them to the constructor and implements setViewmodel.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputLayout;

import support.LoginViewModel;

public abstract class BillLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button billLoginButton;

  @NonNull
  public final TextView billLoginDescription;

  @NonNull
  public final EditText billPassword;

  @NonNull
  public final EditText billUser;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  /**
   * Binding for the included toolbar layout; the subclass builds it from the view it found, and
   * passes null when that view is missing despite the annotation.
   */
  @NonNull
  public final BillToolbarBinding toolbar;

  /**
   * Written by the subclass's setViewmodel; getViewmodel hands it back unchanged, so it is null
   * until a view model is set.
   */
  @Bindable
  protected LoginViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks. The
   * view arguments are already looked up by the subclass and are only stored here.
   */
  protected BillLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button billLoginButton, TextView billLoginDescription, EditText billPassword, EditText billUser,
      FrameLayout mainFrame, TextInputLayout textInputLayout, TextInputLayout textInputLayout2,
      BillToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billLoginButton = billLoginButton;
    this.billLoginDescription = billLoginDescription;
    this.billPassword = billPassword;
    this.billUser = billUser;
    this.mainFrame = mainFrame;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static BillLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is true the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BillLoginBinding>inflateInternal(inflater, R.layout.bill_login, root, attachToRoot, component);
  }

  @NonNull
  public static BillLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BillLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BillLoginBinding>inflateInternal(inflater, R.layout.bill_login, null, false, component);
  }

  public static BillLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class matches the view against R.layout.bill_login and builds the binding, which is
    // then cast to this type.
    return (BillLoginBinding)bind(component, view, R.layout.bill_login);
  }
}
