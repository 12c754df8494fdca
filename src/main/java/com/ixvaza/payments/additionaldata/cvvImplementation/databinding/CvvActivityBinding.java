package com.ixvaza.payments.additionaldata.cvvImplementation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixvaza.payments.additionaldata.cvvImplementation.R;

/**
 * Base binding for the cvv_activity layout; it exposes the navigation host container by field and
 * leaves binding logic to the subclass.
 */
public abstract class CvvActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView cvvNavHost;

  protected CvvActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView cvvNavHost) {
    // The zero says this layout observes no fields, so no listener slots are set up.
    super(_bindingComponent, _root, 0);
    this.cvvNavHost = cvvNavHost;
  }

  @NonNull
  public static CvvActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so an app with none set still inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * for auto-discovered DataBindingComponent.Use {@link DataBindingUtil} class to get dafault
   */
  @NonNull
  @Deprecated
  public static CvvActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the cvv_activity layout id; a wrong id would give a
    // view of the wrong class for this cast.
    return ViewDataBinding.<CvvActivityBinding>inflateInternal(inflater, R.layout.cvv_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CvvActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #inflate(LayoutInflater)}
   * for auto-discovered DataBindingComponent.Use {@link DataBindingUtil} class to get dafault
   */
  @NonNull
  @Deprecated
  public static CvvActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<CvvActivityBinding>inflateInternal(inflater, R.layout.cvv_activity, null, false, component);
  }

  @NonNull
  public static CvvActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use {@link #bind(View)}
   * for auto-discovered DataBindingComponent.Use {@link DataBindingUtil} class to get dafault
   */
  @Deprecated
  @NonNull
  public static CvvActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from cvv_activity.
    return (CvvActivityBinding)bind(component, view, R.layout.cvv_activity);
  }
}
