/*
 * Renders an enabled payment-method row and routes taps to a PaymentMethodsControllerListener.
 * setPaymentMethod sets bit 0x1, setOnClickListener 0x2 and invalidateAll 0x4, each followed by a
 * rebind request; executeBindings copies the row's properties into the icon and text views when
 * 0x1 or 0x4 is present and attaches mCallback1 to the overlay only on a full refresh. mCallback1
 * is built with this binding as its listener and source id 1, and _internalCallbackOnClick reads
 * the current listener and payment method at tap time and passes the payment method to
 * onPaymentMethodSelected when a listener is set.
 */
package com.ixvaza.payments.methods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvaza.payments.methods.BR;
import com.ixvaza.payments.methods.model.PaymentMethod;
import com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener;

public class EpxPaymentMethodListItemBindingImpl extends EpxPaymentMethodListItemBinding implements com.ixvaza.payments.methods.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All views, including the overlay, carry binding tags here, so no id table is needed.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public EpxPaymentMethodListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, overlay, icon, name, tag and description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EpxPaymentMethodListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order (overlay 1, icon 2, name 3, tag 4, description 5) differs from parameter
        // order and must match the layout's slot numbering.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.clRoot.setTag(null);
        this.ivPaymentMethodIcon.setTag(null);
        this.tvPaymentMethodDescription.setTag(null);
        this.tvPaymentMethodName.setTag(null);
        this.tvPaymentMethodTag.setTag(null);
        // The overlay's tag is cleared too, since here it was found by binding tag, unlike in the
        // disabled row.
        this.viewLayoutClick.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixvaza.payments.methods.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that re-attaches the click handler, and it also matches the
                // 0x5 mask for the views.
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
        // Unknown ids return false; a value of the wrong type fails its cast with
        // ClassCastException.
        if (BR.paymentMethod == variableId) {
            setPaymentMethod((PaymentMethod) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((PaymentMethodsControllerListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentMethod(@Nullable PaymentMethod PaymentMethod) {
        // Bit 0x1 redraws the row's views but does not reach the 0x4 branch, so the click handler
        // is left as it is.
        this.mPaymentMethod = PaymentMethod;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentMethod);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable PaymentMethodsControllerListener OnClickListener) {
        // Example: 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0, so a listener change redraws nothing; it takes
        // effect because the tap handler reads the field.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is ever marked dirty here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a set during the pass raise a new bit and rebind
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.ixvaza.payments.methods.model.PaymentMethod paymentMethod = mPaymentMethod;
        java.lang.String paymentMethodDescription = null;
        com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener onClickListener = mOnClickListener;
        java.lang.String paymentMethodName = null;
        java.lang.Integer paymentMethodNameRes = null;
        java.lang.String paymentMethodTag = null;
        boolean paymentMethodHasDescription = false;
        java.lang.Integer paymentMethodIconRes = null;
        java.lang.String paymentMethodIcon = null;
        boolean paymentMethodHasTag = false;

        // 0x5 matches a changed payment method or a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null payment method every local stays null or false, so views receive
                // null text and images and both visibility adapters receive false.
                if (paymentMethod != null) {
                    // read paymentMethod.name
                    paymentMethodName = paymentMethod.getName();
                    // read paymentMethod.description
                    paymentMethodDescription = paymentMethod.getDescription();
                    // read paymentMethod.nameRes
                    paymentMethodNameRes = paymentMethod.getNameRes();
                    // read paymentMethod.hasDescription
                    paymentMethodHasDescription = paymentMethod.getHasDescription();
                    // read paymentMethod.tag
                    paymentMethodTag = paymentMethod.getTag();
                    // read paymentMethod.iconRes
                    paymentMethodIconRes = paymentMethod.getIconRes();
                    // read paymentMethod.hasTag
                    paymentMethodHasTag = paymentMethod.getHasTag();
                    // read paymentMethod.icon
                    paymentMethodIcon = paymentMethod.getIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon gets the URL adapter and then the resource adapter, and the name plain then
            // resource text, so which value shows depends on how those adapters treat null.
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.loadImageUrl(this.ivPaymentMethodIcon, paymentMethodIcon);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setResImage(this.ivPaymentMethodIcon, paymentMethodIconRes);
            // Unlike the disabled row, the description shows the description string and its
            // visibility follows hasDescription.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethodDescription, paymentMethodDescription);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.visibleOrGone(this.tvPaymentMethodDescription, paymentMethodHasDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethodName, paymentMethodName);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.setResText(this.tvPaymentMethodName, paymentMethodNameRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentMethodTag, paymentMethodTag);
            com.ixvaza.viewutils.dataBinding.BindingAdaptersKt.visibleOrGone(this.tvPaymentMethodTag, paymentMethodHasTag);
        }
        // Only the constructor's and invalidateAll's bit 0x4 reach here.
        if ((dirtyFlags & 0x4L) != 0) {

            this.viewLayoutClick.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        com.ixvaza.payments.methods.ui.controller.PaymentMethodsControllerListener onClickListener = mOnClickListener;
        // paymentMethod
        com.ixvaza.payments.methods.model.PaymentMethod paymentMethod = mPaymentMethod;



        // Both fields are copied to locals first so the null check and the call use the same
        // listener even if setOnClickListener runs concurrently; sourceId and the clicked view are
        // not used because this is the only callback.
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {

            // The payment method is passed as read, so it may be null if none was set.
            onClickListener.onPaymentMethodSelected(paymentMethod);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
