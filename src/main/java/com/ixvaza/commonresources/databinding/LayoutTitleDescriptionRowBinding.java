/*
 * Abstract data binding for the title/description row layout. It holds the root ConstraintLayout
 * and the two TextViews, stores the bindable title and description strings, and leaves their
 * setters to the generated subclass, which marks fields dirty and rebinds. The static inflate and
 * bind overloads call ViewDataBinding.inflateInternal or bind with layout_title_description_row,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.ixvaza.commonresources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.commonresources.R;

public abstract class LayoutTitleDescriptionRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass setter, which also marks it dirty; executeBindings copies it into
   * tvDescription.
   */
  @Bindable
  protected String description;

  @Bindable
  protected String title;

  protected LayoutTitleDescriptionRowBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, TextView tvDescription, TextView tvTitle) {
    // The third argument is the number of observed local fields; zero matches the subclass's
    // onFieldChange, which never handles one.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the value and schedule a rebind; the TextView changes only when
   * executeBindings runs.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return this.description;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return this.title;
  }

  /**
   * With attachToRoot true, root must be non-null so the inflated row can be added to it.
   */
  @NonNull
  public static LayoutTitleDescriptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleDescriptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleDescriptionRowBinding>inflateInternal(inflater, R.layout.layout_title_description_row, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleDescriptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleDescriptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is returned detached and its layout params are not resolved
    // against a parent.
    return ViewDataBinding.<LayoutTitleDescriptionRowBinding>inflateInternal(inflater, R.layout.layout_title_description_row, null, false, component);
  }

  @NonNull
  public static LayoutTitleDescriptionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleDescriptionRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result of the generic bind is cast to this
    // type.
    return (LayoutTitleDescriptionRowBinding)bind(component, view, R.layout.layout_title_description_row);
  }
}
