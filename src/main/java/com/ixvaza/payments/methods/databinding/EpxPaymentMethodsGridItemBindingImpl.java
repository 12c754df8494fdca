/*
 * Carries a PaymentMethod into the grid item's icon and name views, and turns a tap on the card
 * into a PaymentMethodsControllerListener callback. Each setter records a bit in mDirtyFlags and
 * calls requestRebind. executeBindings later takes and clears those bits under the lock and
 * reapplies only the parts they cover. The card's click listener is installed on a full
 * invalidation and reads the current listener and payment method when a tap happens, so swapping
 * the listener needs no rebind.
 */
package com.ixvaza.payments.methods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvaza.payments.methods.BR;
import com.ixvaza.payments.methods.R;

public class EpxPaymentMethodsGridItemBindingImpl extends EpxPaymentMethodsGridItemBinding implements com.ixvaza.payments.methods.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps the cl_root id to slot 3 of the bindings array. Slots 0 to 2 (the card, icon and name,
    // per the casts below) are found by mapBindings through their binding tags.
    sViewsWithIds.put(R.id.cl_root, 3);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  /**
   * The card's click callback, built with this binding as its Listener and source id 1, so its
   * taps arrive at _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  public EpxPaymentMethodsGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private EpxPaymentMethodsGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Once the views are mapped, the binding tags left on them by the layout are cleared.
    this.ivIcon.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.ixvaza.payments.methods.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty, so the first executeBindings fills the views and installs the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit; it passes both the 0x6 and the 0x4 checks in
        // executeBindings, so every view is redone.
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
    // Lets generic code set a variable by its BR id; returning false tells the caller this layout
    // has no such variable.
    if (BR.onClickListener == variableId) {
      setOnClickListener((com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener) variable);
    }
    else if (BR.paymentMethod == variableId) {
      setPaymentMethod((com.ixvaza.payments.methods.model.PaymentMethod) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Only the listener bit is set. executeBindings redraws nothing for 0x1 alone, because the
      // click handler reads mOnClickListener when a tap arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }
  @Override
  public void setPaymentMethod(@Nullable com.ixvaza.payments.methods.model.PaymentMethod PaymentMethod) {
    this.mPaymentMethod = PaymentMethod;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.paymentMethod);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flags in one locked step means a setter running after this point
    // sets a fresh bit and schedules another pass, rather than having its change lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener onClickListener = mOnClickListener;
    com.ixvaza.payments.methods.model.PaymentMethod paymentMethod = mPaymentMethod;
    java.lang.String paymentMethodName = null;
    java.lang.Integer paymentMethodNameRes = null;
    java.lang.Integer paymentMethodIconRes = null;
    java.lang.String paymentMethodIcon = null;

    // 0x6 covers a new payment method (0x2) or a full invalidation (0x4). For example, after only
    // setOnClickListener the flags are 0x1; 0x1 & 0x6 and 0x1 & 0x4 are both 0, so no view is
    // touched.
    if ((dirtyFlags & 0x6L) != 0) {



      // A null payment method leaves all four values null, and those nulls are still passed to the
      // adapters below.
      if (paymentMethod != null) {
        // read paymentMethod.name
        paymentMethodName = paymentMethod.getName();
        // read paymentMethod.nameRes
        paymentMethodNameRes = paymentMethod.getNameRes();
        // read paymentMethod.iconRes
        paymentMethodIconRes = paymentMethod.getIconRes();
        // read paymentMethod.icon
        paymentMethodIcon = paymentMethod.getIcon();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Each view gets two adapters, and the resource-based one is called after the URL or string
      // one.
      com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.loadImageUrl(this.ivIcon, paymentMethodIcon);
      com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setResImage(this.ivIcon, paymentMethodIconRes);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, paymentMethodName);
      com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setResText(this.tvName, paymentMethodNameRes);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Installed only on a full invalidation; it does not need redoing when the variables change,
      // since the callback looks them up on each tap.
      com.ixvaza.view.extensions.ViewExtensionsKt.setOnThrottledClickListener(this.mboundView0, (android.view.View.OnClickListener)mCallback4);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener onClickListener = mOnClickListener;
    // Copied to locals so a setter on another thread cannot swap them between the null check and
    // the call.
    com.ixvaza.payments.methods.model.PaymentMethod paymentMethod = mPaymentMethod;
    // onClickListener != null
    boolean onClickListenerJavaLangObjectNull = false;
    // onClickListener
    com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener onClickListener_3 = null;



    // Without a listener the tap is ignored; the payment method is passed even when it is null.
    onClickListenerJavaLangObjectNull = (onClickListener) != (null);
    if (onClickListenerJavaLangObjectNull) {




      onClickListener_3 = onClickListener;

      onClickListener_3.onPaymentMethodSelected(paymentMethod);
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given an observable-field count of 0, so there is never a field change to
    // act on.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): paymentMethod
      flag 2 (0x4L): null
    flag mapping end*/
}
