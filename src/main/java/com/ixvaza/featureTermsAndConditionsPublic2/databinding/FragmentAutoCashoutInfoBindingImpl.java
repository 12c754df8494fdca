/*
 * Binds the auto cash-out info screen to an AutoCashOutInfoViewModel purely through click
 * callbacks. No view state is read from the model, so executeBindings only attaches the finish and
 * see-receipt listeners on the first pass. mDirtyFlags holds 0x1 for a replaced model and 0x2 for
 * the first pass. A pass with only 0x1 set writes nothing, because both callbacks read mViewModel
 * when the click is handled.
 */
package com.ixvaza.featureTermsAndConditionsPublic2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvaza.featureTermsAndConditionsPublic2.BR;
import com.ixvaza.featureTermsAndConditionsPublic2.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;

public class FragmentAutoCashoutInfoBindingImpl extends FragmentAutoCashoutInfoBinding implements com.ixvaza.mpossdk.generated.callback.OnClickListener.Listener {

  /**
   * Slots 3 to 8 are views found by id. Slots 0 to 2 are the tagged root, ibFinish and
   * bSeeReceipt.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_activation, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_description, 5);
    sViewsWithIds.put(R.id.image_send_money, 6);
    sViewsWithIds.put(R.id.tv_description_backend, 7);
    sViewsWithIds.put(R.id.b_continue, 8);
  }
  /**
   * mCallback4 carries source id 1 and goes on ibFinish. mCallback3 carries source id 2 and goes
   * on bSeeReceipt.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public FragmentAutoCashoutInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the three tagged views plus the six ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentAutoCashoutInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order, so bContinue comes from slot
    // 8 and tvTitle from slot 4.
    super(bindingComponent, root, (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        );
    this.bSeeReceipt.setTag(null);
    this.clRoot.setTag(null);
    this.ibFinish.setTag(null);
    setRootTag(root);
    mCallback4 = new OnClickListener(this, 1);
    mCallback3 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the first-pass bit, which is what makes executeBindings attach the listeners.
        mDirtyFlags = 0x2L;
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
    // Any other id returns false and stores nothing.
    if (BR.viewModel == variableId) {
      setViewModel((com.ixvaza.cashout.automatic.viewmodel.AutoCashOutInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixvaza.cashout.automatic.viewmodel.AutoCashOutInfoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 schedules a pass, but nothing written in that pass depends on the model.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so every change report is ignored and no rebind follows.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock keeps a flag set during the pass from being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixvaza.cashout.automatic.viewmodel.AutoCashOutInfoViewModel viewModel = mViewModel;
    // For example, after setViewModel alone the flags are 0x1, so 0x1 & 0x2 is 0 and the pass
    // writes nothing.
    if ((dirtyFlags & 0x2L) != 0) {

      this.bSeeReceipt.setOnClickListener(mCallback3);
      this.ibFinish.setOnClickListener(mCallback4);
    }
  }
  // Listener Stub Implementations
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both source ids end in backRequested, so see receipt and finish act the same, and a null
    // model makes either click a no-op.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixvaza.cashout.automatic.viewmodel.AutoCashOutInfoViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.backRequested();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.ixvaza.cashout.automatic.viewmodel.AutoCashOutInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.backRequested();
        }
        break;
      }
    }
  }
}
