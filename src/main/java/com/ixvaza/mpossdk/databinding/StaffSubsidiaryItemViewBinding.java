/*
 * Abstract base for a row binding that holds a check box, the row container and a name text view,
 * plus bindable name and checked values. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the staff_subsidiary_item_view layout. The
 * overloads without a component argument forward DataBindingUtil.getDefaultComponent(). Setters
 * are abstract, so the concrete subclass decides whether a stored value ever reaches the views.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

public abstract class StaffSubsidiaryItemViewBinding extends ViewDataBinding {
  /**
   * The three view fields are final and are filled once from the constructor, so they point at the
   * same views for the binding's whole life.
   */
  @NonNull
  public final CheckBox checkButton;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final TextView tvName;

  /**
   * Written only by the subclass setters; getName and getChecked return whatever was stored, which
   * is null until a setter runs.
   */
  @Bindable
  protected String mName;

  /**
   * A boxed Boolean, so null stands apart from false and the getter can return null.
   */
  @Bindable
  protected Boolean mChecked;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; it goes straight to
   * the ViewDataBinding constructor.
   */
  protected StaffSubsidiaryItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkButton, ConstraintLayout itemView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.itemView = itemView;
    this.tvName = tvName;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static StaffSubsidiaryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attachToRoot pass through unchanged; only the component is filled in with the
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffSubsidiaryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component is typed Object; the non-deprecated overloads reach here
    // with the default component.
    return ViewDataBinding.<StaffSubsidiaryItemViewBinding>inflateInternal(inflater, R.layout.staff_subsidiary_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static StaffSubsidiaryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffSubsidiaryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaffSubsidiaryItemViewBinding>inflateInternal(inflater, R.layout.staff_subsidiary_item_view, null, false, component);
  }

  public static StaffSubsidiaryItemViewBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffSubsidiaryItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view.
    return (StaffSubsidiaryItemViewBinding)bind(component, view, R.layout.staff_subsidiary_item_view);
  }
}
