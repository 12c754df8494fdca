/*
 * Concrete binding for the balance bottom sheet. It collects the layout's views into an array and
 * tracks, in a bitmask, which variables have changed. Each setter stores its value, sets its bit
 * and requests a rebind. executeBindings takes and clears the mask under a lock, then updates only
 * the views whose bits are set: the balance text on balanceAmountTV and a click listener on
 * continueBtn. The button listener finds the enclosing TransportCardBalanceBottomSheet fragment,
 * passes the card data from the fragment's arguments to the sheet's listener when one is set, and
 * dismisses the sheet.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.model.ixvaza.mitaVan.model.TransportCardData;

import mitaVan.view.TransportCardBalanceBottomSheet;

import java.io.Serializable;

public class TransportCardBalanceBottomSheetBindingImpl extends TransportCardBalanceBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view IDs to slots in the bindings array. title, description and divider get slots 3 to
    // 5. Slots 0 to 2 (root, balanceAmountTV, continueBtn) come from binding tags, which the
    // constructor clears afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.description, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private OnClickListenerImpl mClickOnContinueAndroidViewViewOnClickListener;

  public TransportCardBalanceBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the bindings array size: the root plus five views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private TransportCardBalanceBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are watched, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.balanceAmountTV.setTag(null);
    this.continueBtn.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so that it can later be looked up from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidation bit, and no setter sets it. Both test masks contain it (0x5 for
        // text, 0x6 for the listener), so an invalidated binding rebinds both views.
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
    // Dispatches on the BR id. An unknown id sets nothing and returns false. A value of the wrong
    // type fails the cast with ClassCastException.
    if (BR.balanceAmount == variableId) {
      setBalanceAmount((String) variable);
    }
    else if (BR.click == variableId) {
      setClick((TransportCardBalanceBottomSheet.BalanceClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBalanceAmount(@Nullable String BalanceAmount) {
    this.mBalanceAmount = BalanceAmount;
    synchronized(this) {
        // Bit 0x1 marks the balance text as stale.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.balanceAmount);
    super.requestRebind();
  }
  @Override
  public void setClick(@Nullable TransportCardBalanceBottomSheet.BalanceClickHandler Click) {
    this.mClick = Click;
    synchronized(this) {
        // Bit 0x2 marks the button listener as stale.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.click);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and zeroed inside the lock. A setter that runs during this pass then sets
    // a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String balanceAmount = mBalanceAmount;
    TransportCardBalanceBottomSheet.BalanceClickHandler click = mClick;
    OnClickListenerImpl clickOnContinueAndroidViewViewOnClickListener = null;

    // Matches when the click bit (0x2) or the invalidation bit (0x4) is set. If click is null, the
    // listener stays null, and the button's listener is then set to null.
    if ((dirtyFlags & 0x6L) != 0) {
      if (click != null) {
        // the listener object is reused across rebinds
        if (mClickOnContinueAndroidViewViewOnClickListener == null) {
          mClickOnContinueAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        clickOnContinueAndroidViewViewOnClickListener = mClickOnContinueAndroidViewViewOnClickListener.setValue(click);
      }
    }
    // For example, calling only setBalanceAmount gives a mask of 0x1. 0x1 & 0x5 is nonzero, so the
    // text is set, while 0x1 & 0x6 is 0, so the button listener is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceAmountTV, balanceAmount);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.continueBtn.setOnClickListener(clickOnContinueAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private TransportCardBalanceBottomSheet.BalanceClickHandler value;
    /**
     * Returns null for a null handler so that executeBindings can set the listener directly to
     * null. Otherwise it returns this same reused instance.
     */
    public OnClickListenerImpl setValue(TransportCardBalanceBottomSheet.BalanceClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // the handler is the sheet's inner class; the sheet is the fragment that holds the clicked view
      TransportCardBalanceBottomSheet sheet = androidx.fragment.app.FragmentManager.findFragment(arg0);
      // hands the card data from the sheet's arguments to its listener, then closes the sheet
      if (TransportCardBalanceBottomSheet.getListener(sheet) != null) {
        // Fetched a second time after the null check.
        TransportCardBalanceBottomSheet.Listener listener = TransportCardBalanceBottomSheet.getListener(sheet);
        Bundle arguments = sheet.getArguments();
        Serializable serializable = arguments.getSerializable("TRANSPORT_CARD_DATA");
        listener.onTransportCardSelected((TransportCardData) serializable);
      }
      // Runs whether or not a listener is set, so the sheet closes either way.
      sheet.dismiss();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): balanceAmount
      flag 1 (0x2L): click
      flag 2 (0x4L): null
    flag mapping end*/
}
