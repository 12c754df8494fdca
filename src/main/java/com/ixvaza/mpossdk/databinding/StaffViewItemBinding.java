/*
 * Declares the view fields and the two bindable StaffData values for the staff list item layout,
 * plus static factories that inflate or bind that layout. The concrete subclass receives the views
 * through the constructor, implements setItem and setLoginUser, and writes their values into the
 * views. The getters only return the protected fields.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import o.StaffData;

public abstract class StaffViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final AppCompatTextView pendingActivation;

  @NonNull
  public final Group staffAccessGroup;

  @NonNull
  public final AppCompatImageView staffAccessIcon;

  @NonNull
  public final AppCompatTextView staffAccessInfo;

  @NonNull
  public final AppCompatTextView staffFullName;

  @NonNull
  public final AppCompatImageView staffIcon;

  @NonNull
  public final AppCompatImageView staffIconBg;

  /**
   * The staff entry this row shows; set through setItem so that a rebind is scheduled.
   */
  @Bindable
  protected StaffData mItem;

  /**
   * The signed-in user, compared against mItem to choose the icon tint.
   */
  @Bindable
  protected StaffData mLoginUser;

  /**
   * _localFieldCount is the number of observed fields the subclass registers. Each view argument
   * is stored as given, so it must be the matching view from the inflated layout.
   */
  protected StaffViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemView, AppCompatTextView pendingActivation, Group staffAccessGroup,
      AppCompatImageView staffAccessIcon, AppCompatTextView staffAccessInfo,
      AppCompatTextView staffFullName, AppCompatImageView staffIcon,
      AppCompatImageView staffIconBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
    this.pendingActivation = pendingActivation;
    this.staffAccessGroup = staffAccessGroup;
    this.staffAccessIcon = staffAccessIcon;
    this.staffAccessInfo = staffAccessInfo;
    this.staffFullName = staffFullName;
    this.staffIcon = staffIcon;
    this.staffIconBg = staffIconBg;
  }

  public abstract void setItem(@Nullable StaffData item);

  @Nullable
  public StaffData getItem() {
    return mItem;
  }

  public abstract void setLoginUser(@Nullable StaffData loginUser);

  @Nullable
  public StaffData getLoginUser() {
    return mLoginUser;
  }

  @NonNull
  public static StaffViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, the parent only supplies layout
    // params and the caller adds the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaffViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaffViewItemBinding>inflateInternal(inflater, R.layout.staff_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static StaffViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaffViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is inflated detached and without parent layout params.
    return ViewDataBinding.<StaffViewItemBinding>inflateInternal(inflater, R.layout.staff_view_item, null, false, component);
  }

  public static StaffViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to an already inflated view; the cast assumes the view was inflated from
    // staff_view_item.
    return (StaffViewItemBinding)bind(component, view, R.layout.staff_view_item);
  }
}
