/*
 * Abstract data-binding class for the staff_fragment layout that keeps its views, a nested
 * StaffFragmentListBinding for the list, and a bindable StaffViewModel whose setter a concrete
 * subclass supplies. The overloads without a component pass DataBindingUtil's default component on
 * to the forms that take one. Those forms hand R.layout.staff_fragment to ViewDataBinding's
 * internal inflate or bind, which create the concrete binding.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import staff.v2.list.StaffViewModel;

public abstract class StaffFragmentBinding extends ViewDataBinding {

  @NonNull public final ImageView divider;

  @NonNull public final Guideline divisionGuideline;

  @NonNull public final ConstraintLayout frameContainer;

  @NonNull public final FrameLayout materialStaffUserDetail;

  /**
   * Binding of an included list layout, created together with this binding.
   */
  @NonNull public final StaffFragmentListBinding staffListView;

  @NonNull public final View waitingSelectionView;

  /**
   * Filled only through the subclass's setViewModel, so getViewModel returns null until then.
   */
  @Bindable
  protected StaffViewModel mViewModel;

  protected StaffFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView divider, Guideline divisionGuideline, ConstraintLayout frameContainer,
      FrameLayout materialStaffUserDetail, StaffFragmentListBinding staffListView,
      View waitingSelectionView) {
    // ViewDataBinding gets the root and the count of observed local fields before the view fields
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divisionGuideline = divisionGuideline;
    this.frameContainer = frameContainer;
    this.materialStaffUserDetail = materialStaffUserDetail;
    this.staffListView = staffListView;
    this.waitingSelectionView = waitingSelectionView;
  }

  public abstract void setViewModel(@Nullable StaffViewModel viewModel);

  @Nullable
  public StaffViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StaffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass through unchanged, so with attachToRoot true the inflated
    // tree is added to root.
    return ViewDataBinding.<StaffFragmentBinding>inflateInternal(inflater, R.layout.staff_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StaffFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaffFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the root themselves.
    return ViewDataBinding.<StaffFragmentBinding>inflateInternal(inflater, R.layout.staff_fragment, null, false, component);
  }

  public static StaffFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaffFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view was bound to a different layout's binding class.
    return (StaffFragmentBinding)bind(component, view, R.layout.staff_fragment);
  }
}
