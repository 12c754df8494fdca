/*
 * Copies the accept and reject labels from the view model's terms LiveData onto the two buttons.
 * Setting the view model, or a change to the observed LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and
 * re-registers the LiveData as field 0. It follows the chain from view model to term, stopping at
 * the first null, and writes both labels.
 */
package com.ixvaza.payments.termsandconditions.implementation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.payments.termsandconditions.implementation.BR;
import com.ixvaza.payments.termsandconditions.implementation.R;

import o.ObservableValue;

public class ActivityPaymentsTermsAndConditionsBindingImpl extends ActivityPaymentsTermsAndConditionsBinding {

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Views without binding expressions are located by id into slots 3 to 5; slots 0 to 2 (root,
    // reject, accept) are found by their layout tags instead.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.webView, 3);
    sViewsWithIds.put(R.id.webViewLoadingBar, 4);
    sViewsWithIds.put(R.id.cl_buttons, 5);
  }

  public ActivityPaymentsTermsAndConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, one for each view the base constructor receives.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityPaymentsTermsAndConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.Button) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.webkit.WebView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        );
    // The lookup tags have been consumed by mapBindings and are cleared so they do not remain on
    // the views.
    this.acceptButton.setTag(null);
    this.rejectButton.setTag(null);
    this.root.setTag(null);
    setRootTag(root);
    // Marks flag 2, so the first pass runs the whole read chain even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but executeBindings tests the 0x7 mask, so any earlier bits
        // lose nothing.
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
    // Only the viewModel variable belongs to this layout; other ids return false so the caller
    // knows they were not applied.
    if (BR.viewModel == variableId) {
      setViewModel((com.ixvaza.payments.termsandconditions.implementation.ui.viewmodel.TermsAndConditionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.ixvaza.payments.termsandconditions.implementation.ui.viewmodel.TermsAndConditionsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Flag 1 records the view model swap; notifyPropertyChanged tells observers of the
        // bindable property.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Field 0 is the LiveData registered in executeBindings.
        return onChangeViewModelTermsAndConditions((ObservableValue) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTermsAndConditions(ObservableValue ViewModelTermsAndConditions, int fieldId) {
    // Only a whole-object change marks flag 0; other field ids report no change.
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
      // Taking and clearing the bits together means a change arriving mid-pass sets fresh bits and
      // triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTermsAndConditionsTermAcceptanceLabel = null;
    com.ixvaza.payments.termsandconditions.implementation.api.model.TermsAndConditions viewModelTermsAndConditions = null;
    com.ixvaza.payments.termsandconditions.implementation.ui.viewmodel.TermsAndConditionsViewModel viewModel = mViewModel;
    java.lang.String viewModelTermsAndConditionsTermRejectLabel = null;
    androidx.lifecycle.LiveData<com.ixvaza.payments.termsandconditions.implementation.api.model.TermsAndConditions> viewModelTermsAndConditions1 = null;
    com.ixvaza.payments.termsandconditions.implementation.api.model.Term viewModelTermsAndConditionsTerm = null;

    // Any of the three bits rereads the full chain; for example, only 0x1 set still refetches the
    // LiveData and both labels.
    if ((dirtyFlags & 0x7L) != 0) {



      if (viewModel != null) {
        // read viewModel.termsAndConditions
        viewModelTermsAndConditions1 = viewModel.getTermsAndConditions();
      }
      // Runs even when the LiveData is null, so replacing or clearing the view model drops the old
      // registration.
      updateLiveDataRegistration(0, viewModelTermsAndConditions1);


      // A null LiveData, value or term leaves both labels null.
      if (viewModelTermsAndConditions1 != null) {
        // read viewModel.termsAndConditions.getValue()
        viewModelTermsAndConditions = viewModelTermsAndConditions1.getValue();
      }


      if (viewModelTermsAndConditions != null) {
        // read viewModel.termsAndConditions.getValue().getTerm()
        viewModelTermsAndConditionsTerm = viewModelTermsAndConditions.getTerm();
      }


      if (viewModelTermsAndConditionsTerm != null) {
        // read viewModel.termsAndConditions.getValue().getTerm().getAcceptanceLabel()
        viewModelTermsAndConditionsTermAcceptanceLabel = viewModelTermsAndConditionsTerm.getAcceptanceLabel();
        // read viewModel.termsAndConditions.getValue().getTerm().getRejectLabel()
        viewModelTermsAndConditionsTermRejectLabel = viewModelTermsAndConditionsTerm.getRejectLabel();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Both buttons are written on every pass that has any dirty bit, whether or not a label is
      // null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acceptButton, viewModelTermsAndConditionsTermAcceptanceLabel);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rejectButton, viewModelTermsAndConditionsTermRejectLabel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.termsAndConditions
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
