/*
 * Abstract data binding for the staff user detail screen. It holds the root and detail containers,
 * two guidelines, a group for the last-access views, labels and values for name, email, role, last
 * access and pending activation, two lists for permissions and sales, and a button container, plus
 * a bindable StaffLookupViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with the staff_user_detail_fragment layout.
 * setViewModel is abstract, so the subclass decides how the model reaches the views.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import o.StaffLookupViewModel;

public abstract class StaffUserDetailFragmentBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned once in the constructor, so they keep pointing at the
   * views of the inflated layout.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout detailView;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies visibility changes to all the views it references at once, so
   * the last-access views can be shown or hidden together.
   */
  @NonNull
  public final Group lastAccessInfoGroup;

  /**
   * Guidelines are invisible layout anchors; left and right only position other views.
   */
  @NonNull
  public final Guideline left;

  /**
   * A LinearLayout rather than a Button, so any click handling is attached to the container
   * itself.
   */
  @NonNull
  public final LinearLayout moreTransactionsButton;

  @NonNull
  public final Guideline right;

  @NonNull
  public final AppCompatImageView staffAccessIcon;

  @NonNull
  public final TextView staffEmail;

  @NonNull
  public final TextView staffLastAccess;

  @NonNull
  public final TextView staffLastAccessLabel;

  @NonNull
  public final TextView staffName;

  @NonNull
  public final TextView staffPendingActivation;

  @NonNull
  public final RecyclerView staffPermissions;

  @NonNull
  public final TextView staffPermissionsLabel;

  @NonNull
  public final TextView staffRoleName;

  @NonNull
  public final RecyclerView staffSales;

  @NonNull
  public final TextView staffSalesLabel;

  /**
   * Null until the subclass setter stores a model; getViewModel returns it as stored.
   */
  @Bindable
  protected StaffLookupViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this parameter order, because each argument is
   * assigned by position to the field of the same name.
   */
  protected StaffUserDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout detailView, View divider, Group lastAccessInfoGroup,
      Guideline left, LinearLayout moreTransactionsButton, Guideline right,
      AppCompatImageView staffAccessIcon, TextView staffEmail, TextView staffLastAccess,
      TextView staffLastAccessLabel, TextView staffName, TextView staffPendingActivation,
      RecyclerView staffPermissions, TextView staffPermissionsLabel, TextView staffRoleName,
      RecyclerView staffSales, TextView staffSalesLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.detailView = detailView;
    this.divider = divider;
    this.lastAccessInfoGroup = lastAccessInfoGroup;
    this.left = left;
    this.moreTransactionsButton = moreTransactionsButton;
    this.right = right;
    this.staffAccessIcon = staffAccessIcon;
    this.staffEmail = staffEmail;
    this.staffLastAccess = staffLastAccess;
    this.staffLastAccessLabel = staffLastAccessLabel;
    this.staffName = staffName;
    this.staffPendingActivation = staffPendingActivation;
    this.staffPermissions = staffPermissions;
    this.staffPermissionsLabel = staffPermissionsLabel;
    this.staffRoleName = staffRoleName;
    this.staffSales = staffSales;
    this.staffSalesLabel = staffSalesLabel;
  }

  public abstract void setViewModel(@Nullable StaffLookupViewModel viewModel);

  @Nullable
  public StaffLookupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StaffUserDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in with the default; the parent and attachToRoot pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffUserDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component is typed Object; the non-deprecated overloads reach here
    // with the default component.
    return ViewDataBinding.<StaffUserDetailFragmentBinding>inflateInternal(inflater, R.layout.staff_user_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StaffUserDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StaffUserDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaffUserDetailFragmentBinding>inflateInternal(inflater, R.layout.staff_user_detail_fragment, null, false, component);
  }

  public static StaffUserDetailFragmentBinding bind(@NonNull View view) {
    // Binds an existing view from the staff_user_detail_fragment layout instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffUserDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create for the view.
    return (StaffUserDetailFragmentBinding)bind(component, view, R.layout.staff_user_detail_fragment);
  }
}
