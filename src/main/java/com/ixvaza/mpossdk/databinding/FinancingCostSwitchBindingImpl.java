/*
 * Keeps the switch's checked state in step with the view model and pushes user toggles back to it.
 * Bits in mDirtyFlags record what must be redone: 0x1 when the observed LiveData changes, 0x2 when
 * the view model is replaced and 0x4 for a full rebind. executeBindings consumes these bits, reads
 * getCostsAssumed(), registers it in local slot 0 and sets the switch. User toggles reach
 * _internalCallbackOnCheckedChanged through mCallback52, which clears the plans' assumed flags
 * when switched off and then posts the new state to getAssumedOverride().
 */
package com.ixvaza.mpossdk.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnCheckedChangeListener;

import java.util.Iterator;
import java.util.List;

import app.InstallmentPlansViewModel;
import o.InstallmentPlan;

public class FinancingCostSwitchBindingImpl extends FinancingCostSwitchBinding implements OnCheckedChangeListener.Listener {

  /**
   * The layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps layout ids to slots 2–4 of the bindings array; slot 0 (root) and slot 1 (switch) are
    // found through binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bill_title, 2);
    sViewsWithIds.put(R.id.bill_description, 3);
    sViewsWithIds.put(R.id.switch_divider, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private final CompoundButton.OnCheckedChangeListener mCallback52;

  private long mDirtyFlags = -1L;

  public FinancingCostSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 5-slot array that the private constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressLint("RestrictedApi")
  private FinancingCostSwitchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is reserved for the single LiveData slot 0. The slot order differs from
    // argument order: description is slot 3, title 2, switch 1 and divider 4.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.SwitchCompat) bindings[1]
        , (android.view.View) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.switchCompat.setTag(null);
    setRootTag(root);
    // listeners
    mCallback52 = new OnCheckedChangeListener(this, 1);
    // Forces a first full binding so that the switch and its listener are set up before any
    // variable arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind bit 0x4, but executeBindings treats any bit in 0x7 as a reason
      // to refresh the checked state, so the switch and listener are both redone.
      mDirtyFlags = 4L;
    }
    // Schedules executeBindings for the next frame instead of running it synchronously.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit means that executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false so the caller knows the variable
    // does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((InstallmentPlansViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable InstallmentPlansViewModel ViewModel) {
    // The field is written before the dirty bit is set, so a rebind triggered by the bit always
    // sees the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the costs-assumed LiveData; changes from any other slot are ignored and
        // report false.
        return onChangeViewModelShowInstallments((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowInstallments(LiveData<Boolean> ViewModelShowInstallments, int fieldId) {
    // LiveData observers report changes with BR._all, so only that id marks slot 0 dirty and
    // requests a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means changes that arrive during binding set fresh
      // bits for the next pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowInstallmentsGetValue = false;
    LiveData<Boolean> viewModelShowInstallments = null;
    InstallmentPlansViewModel viewModel = mViewModel;

    // Any of the three bits causes the LiveData to be re-read, because both a new model and a new
    // value can change what the switch shows.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.showInstallments
          viewModelShowInstallments = (LiveData<Boolean>) viewModel.getCostsAssumed();
        }
        // Replaces the observer on slot 0: the old LiveData is dropped and the new one is
        // observed. A null view model therefore leaves nothing observed.
        updateLiveDataRegistration(0, viewModelShowInstallments);


        // read viewModel.showInstallments.getValue(), null counts as unchecked
        androidxDatabindingViewDataBindingSafeUnboxViewModelShowInstallmentsGetValue = ViewDataBinding.safeUnbox(viewModelShowInstallments != null ? viewModelShowInstallments.getValue() : null);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.switchCompat, androidxDatabindingViewDataBindingSafeUnboxViewModelShowInstallmentsGetValue);
    }
    // The listener is installed only on a full rebind, which means after construction or after
    // another invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

      // A null InverseBindingListener means there is no two-way binding; user changes flow back
      // only through mCallback52.
      CompoundButtonBindingAdapter.setListeners(this.switchCompat, mCallback52, (androidx.databinding.InverseBindingListener)null);
    }
  }

  /**
   * sourceId is not checked because this binding creates only one callback, with id 1.
   */
  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    InstallmentPlansViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Without a view model the toggle changes only the switch itself and touches no data.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      // For example, turning the switch off sets assumed to false on each plan in the current list
      // and then posts false; turning it on leaves the plans unchanged and posts true.
      if (!callbackArg_1) {
        // switching off clears the assumed flag of every installment
        List<InstallmentPlan> installments = viewModel.getInstallmentPlans().getValue();
        if (installments != null) {
          Iterator<InstallmentPlan> iterator = installments.iterator();
          while (iterator.hasNext()) {
            iterator.next().assumed = false;
          }
        }
      }
      // postValue delivers the new state asynchronously on the main thread, so observers see it
      // after this callback returns.
      viewModel.getAssumedOverride().postValue(callbackArg_1);
    }
  }
}
// flag 0 ViewModel.showInstallments
