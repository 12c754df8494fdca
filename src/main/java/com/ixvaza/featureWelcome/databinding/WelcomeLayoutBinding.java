/*
 * Declares the typed view fields and the bindable view model for the welcome layout. Static
 * inflate and bind factories pass the layout id to the data binding library, which builds a
 * concrete subclass. Subclasses fill the five view fields through the constructor and implement
 * setViewmodel. Until setViewmodel is called, a subclass binds from a null view model.
 */
package com.ixvaza.featureWelcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.featureWelcome.R;
import com.ixvaza.featureWelcome.viewmodel.WelcomeViewModel;

public abstract class WelcomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View alreadyRegistered;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final View register;

  @NonNull
  public final TextView title;

  /**
   * Read back by getViewmodel. The shown subclasses write it in setViewmodel and mark the binding
   * dirty in the same call.
   */
  @Bindable
  protected WelcomeViewModel mViewmodel;

  protected WelcomeLayoutBinding(Object _bindingComponent, View _root,
      View alreadyRegistered, TextView description, AppCompatImageView logo, View register,
      TextView title) {
    // The trailing 1 reserves one observed-field slot. Subclasses use slot 0 for the view model's
    // canRegister LiveData.
    super(_bindingComponent, _root, 1);
    this.alreadyRegistered = alreadyRegistered;
    this.description = description;
    this.logo = logo;
    this.register = register;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable WelcomeViewModel viewmodel);

  @Nullable
  public WelcomeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the process-wide default binding component, then defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes welcome_layout so the library inflates that layout and wraps it in the matching
    // generated binding.
    return ViewDataBinding.<WelcomeLayoutBinding>inflateInternal(inflater, R.layout.welcome_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The root therefore gets no layout params from a container, and the
    // caller must attach it.
    return ViewDataBinding.<WelcomeLayoutBinding>inflateInternal(inflater, R.layout.welcome_layout, null, false, component);
  }

  public static WelcomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated from welcome_layout. The cast relies on the
    // library returning this layout's binding type.
    return (WelcomeLayoutBinding)bind(component, view, R.layout.welcome_layout);
  }
}
