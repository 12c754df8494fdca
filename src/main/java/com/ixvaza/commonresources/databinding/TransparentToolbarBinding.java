/*
 * Binding base type for the transparent_toolbar layout, holding typed references to a FrameLayout,
 * a back image button and title and subtitle TextViews. Each static inflate and bind overload ends
 * in ViewDataBinding with this same layout id. The overloads that take no component pass
 * DataBindingUtil's default component and forward to the deprecated overloads.
 */
package com.ixvaza.commonresources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.R;

public abstract class TransparentToolbarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fakeToolbarContrainter;

  @NonNull
  public final AppCompatImageButton ibBackButtom;

  @NonNull
  public final TextView tvToolbarSubtitle;

  @NonNull
  public final TextView tvToolbarTitle;

  protected TransparentToolbarBinding(Object _bindingComponent, View _root,
      FrameLayout fakeToolbarContrainter, AppCompatImageButton ibBackButtom,
      TextView tvToolbarSubtitle, TextView tvToolbarTitle) {
    // Zero observable local fields are tracked, since the layout binds no observable variables.
    super(_bindingComponent, _root, 0);
    this.fakeToolbarContrainter = fakeToolbarContrainter;
    this.ibBackButtom = ibBackButtom;
    this.tvToolbarSubtitle = tvToolbarSubtitle;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public static TransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<TransparentToolbarBinding>inflateInternal(inflater, R.layout.transparent_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static TransparentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransparentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<TransparentToolbarBinding>inflateInternal(inflater, R.layout.transparent_toolbar, null, false, component);
  }

  public static TransparentToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransparentToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind picks the binding class registered for this layout id, so the view must
    // be the root of an inflated transparent_toolbar layout.
    return (TransparentToolbarBinding)bind(component, view, R.layout.transparent_toolbar);
  }
}
