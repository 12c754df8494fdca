/*
 * Binds the auto cash-out activation screen to an AutoCashOutActivationViewModel. executeBindings
 * pulls the enabled value of cashOutOption into the switch, while two click callbacks push user
 * actions back: the back button to backRequested and the switch to changeAccountStatus.
 * mDirtyFlags holds three bits: 0x1 for a cashOutOption change, 0x2 for a replaced model and 0x4
 * for the first pass. setViewModel, onFieldChange and invalidateAll set these bits under the
 * object lock, and executeBindings consumes them. The LiveData is observed as local field 0, so
 * its changes arrive through onFieldChange and lead to another pass.
 */
package com.ixvaza.featureTermsAndConditionsPublic2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ixvaza.featureTermsAndConditionsPublic2.BR;
import com.ixvaza.featureTermsAndConditionsPublic2.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;

import o.ObservableValue;

public class FragmentAutoCashoutActivationBindingImpl extends FragmentAutoCashoutActivationBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

  /**
   * Maps the ids of views with no binding expression to slots 3 to 10. Slots 0 to 2 (root, ibBack,
   * switchEnable) are found through the tags the layout gives views that carry expressions.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_title, 3);
    sViewsWithIds.put(R.id.tv_prepaidCardTitle, 4);
    sViewsWithIds.put(R.id.separator_up, 5);
    sViewsWithIds.put(R.id.cl_switch, 6);
    sViewsWithIds.put(R.id.tv_blockTitle, 7);
    sViewsWithIds.put(R.id.tv_blockDescription, 8);
    sViewsWithIds.put(R.id.separator, 9);
    sViewsWithIds.put(R.id.tv_description_body, 10);
  }
  /**
   * Carries source id 1 and goes on ibBack. mCallback2 carries source id 2 and goes on
   * switchEnable.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  /* flag mapping
        flag 0 (0x1L): viewModel.cashOutOption
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public FragmentAutoCashoutActivationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the slot count: the three tagged views plus the eight ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentAutoCashoutActivationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[5]
        , (com.ixvaza.viewutils.customviews.SafeSwitch) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        );
    this.clRoot.setTag(null);
    this.ibBack.setTag(null);
    this.switchEnable.setTag(null);
    setRootTag(root);
    // Each callback routes a click back to _internalCallbackOnClick on this object with its source
    // id.
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the first-pass bit is set here. executeBindings tests 0x7 for the switch, so this
        // pass also refreshes the checked state besides attaching the listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and leaves the binding unchanged.
    if (BR.viewModel == variableId) {
      setViewModel((com.ixvaza.cashout.automatic.viewmodel.AutoCashOutActivationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixvaza.cashout.automatic.viewmodel.AutoCashOutActivationViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x2 makes the next pass re-read cashOutOption from the new model and move the LiveData
      // observation onto it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the cashOutOption LiveData registered in executeBindings. No other id
        // is observed.
        return onChangeViewModelCashOutOption((ObservableValue) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCashOutOption(
      ObservableValue ViewModelCashOutOption,
      int fieldId) {
    // Only a whole-object change (BR._all) sets bit 0x1. Returning true tells the runtime to
    // schedule a rebind.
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
    // Snapshotting and clearing under the lock means a flag set while views are being written
    // starts a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixvaza.cashout.automatic.viewmodel.AutoCashOutActivationViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<com.ixvaza.cashout.automatic.api.AutomaticCashOutOption> viewModelCashOutOption = null;
    com.ixvaza.cashout.automatic.api.AutomaticCashOutOption viewModelCashOutOptionGetValue = null;
    boolean viewModelCashOutOptionGetValueEnabled = false;

    // Any of the three bits starts the read chain. A null model, LiveData or value leaves enabled
    // at false, so the switch shows unchecked.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.cashOutOption
          viewModelCashOutOption = viewModel.getCashOutOption();
        }
        // Runs even when the LiveData is null, so a previous model's LiveData stops being
        // observed. A non-null LiveData is observed as local id 0.
        updateLiveDataRegistration(0, viewModelCashOutOption);


        if (viewModelCashOutOption != null) {
          // read viewModel.cashOutOption.getValue()
          viewModelCashOutOptionGetValue = viewModelCashOutOption.getValue();
        }


        if (viewModelCashOutOptionGetValue != null) {
          // read viewModel.cashOutOption.getValue().enabled
          viewModelCashOutOptionGetValueEnabled = viewModelCashOutOptionGetValue.getEnabled();
        }
    }
    // The callbacks never change, so they are attached only on the first pass or after
    // invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {

      this.ibBack.setOnClickListener(mCallback1);
      this.switchEnable.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // For example, with flags 0x2 and a model whose cashOutOption holds a value with enabled
      // true, 0x2 & 0x7 is nonzero, enabled reads true and the switch becomes checked. Meanwhile
      // 0x2 & 0x4 is 0, so the listeners are left alone.
      CompoundButtonBindingAdapter.setChecked(this.switchEnable, viewModelCashOutOptionGetValueEnabled);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // mViewModel is read when the click is handled, so each click acts on whatever setViewModel
    // stored last.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.ixvaza.cashout.automatic.viewmodel.AutoCashOutActivationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null model turns the back click into a no-op.
        if (viewModelJavaLangObjectNull) {



          viewModel.backRequested();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // switchEnable.isChecked()
        boolean switchEnableIsChecked = false;
        // viewModel
        com.ixvaza.cashout.automatic.viewmodel.AutoCashOutActivationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixvaza.cashout.automatic.viewmodel.AutoCashOutActivationViewModel viewModel2 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // switchEnable != null
        boolean switchEnableJavaLangObjectNull = false;



        switchEnableJavaLangObjectNull = (switchEnable) != (null);
        if (switchEnableJavaLangObjectNull) {
          // isChecked()
          switchEnableIsChecked = switchEnable.isChecked();
          // switchEnable.isChecked()
          viewModelJavaLangObjectNull = switchEnable.isChecked();
          // The boolean named for a null check holds isChecked here and picks the branch. True
          // calls changeAccountStatus(true) and false calls changeAccountStatus(false), and a null
          // model skips either call.
          if (viewModelJavaLangObjectNull) {
            // viewModel != null
            viewModelJavaLangObjectNull2 = (viewModel2) != (null);
            if (viewModelJavaLangObjectNull2) {


              viewModel2.changeAccountStatus(true);
            }
          }
          else {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


              viewModel.changeAccountStatus(false);
            }
          }
        }
        break;
      }
    }
  }
}
