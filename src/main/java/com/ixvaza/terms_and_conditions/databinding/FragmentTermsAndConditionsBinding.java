/*
 * Declares the typed binding for the fragment_terms_and_conditions layout. It holds public final
 * references to the root ConstraintLayout, the title and description texts, the image, and the
 * accept and reject buttons, plus a bindable TermsAndConditionsViewModel variable. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and default the component from DataBindingUtil. Setting the view model is
 * left abstract; FragmentTermsAndConditionsBindingImpl stores it and routes the button clicks to
 * it.
 */
package com.ixvaza.terms_and_conditions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.terms_and_conditions.R;
import com.ixvaza.terms_and_conditions.presentation.TermsAndConditionsViewModel;

public abstract class FragmentTermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Button tycAcceptButton;

  @NonNull
  public final TextView tycDescription;

  @NonNull
  public final ImageView tycImage;

  @NonNull
  public final Button tycRejectButton;

  @NonNull
  public final TextView tycTitle;

  /**
   * setViewModel writes this field, and the Impl's click handlers read it at click time, so it is
   * null until a view model is set.
   */
  @Bindable
  protected TermsAndConditionsViewModel viewModel;

  protected FragmentTermsAndConditionsBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, Button tycAcceptButton, TextView tycDescription,
      ImageView tycImage, Button tycRejectButton, TextView tycTitle) {
    // The 0 means no observable local fields are tracked, which matches the empty switch in the
    // Impl's onFieldChange.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.tycAcceptButton = tycAcceptButton;
    this.tycDescription = tycDescription;
    this.tycImage = tycImage;
    this.tycRejectButton = tycRejectButton;
    this.tycTitle = tycTitle;
  }

  public abstract void setViewModel(@Nullable TermsAndConditionsViewModel viewModel);

  @Nullable
  public TermsAndConditionsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no layout params from a container are
    // applied to the root.
    return ViewDataBinding.<FragmentTermsAndConditionsBinding>inflateInternal(inflater, R.layout.fragment_terms_and_conditions, null, false, component);
  }

  public static FragmentTermsAndConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsAndConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTermsAndConditionsBinding)bind(component, view, R.layout.fragment_terms_and_conditions);
  }
}
