/*
 * Connects the amount input layout to a RechargeViewModel2. executeBindings copies the view
 * model's AmountInput into the views: its text, currency, maximum, minimum-amount message and
 * validity. An InverseBindingListener writes typed text back through AmountInput.setString. A
 * dirty bitmask records what changed (1 for the observed AmountInput, 2 for the view model, 4 for
 * its validInputAmount property, 8 for first-time setup), and executeBindings clears it under the
 * instance lock before applying updates. Tapping the button posts the current money amount to the
 * view model's materialMoneyEvent.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.model.ixvaza.model.MaterialMoney;

import model.AmountInput;
import model.MaterialMoneyHelper;

import o.RechargeViewModel2;

import viewUtils.MaterialMoneyEditText;

public class AmountInputFragmentBindingImpl extends AmountInputFragmentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that are not data-bound to their index in the array that mapBindings
     * fills. Indices 0 to 3 belong to the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Created with callback id 1. Button clicks reach _internalCallbackOnClick with that id.
     */
    private final View.OnClickListener mCallback35;

    private final Button mboundView3;

    private final LinearLayout mboundView0;

    private InverseBindingListener inputAmountEditTextandroidTextAttrChanged;
    /**
     * Read and written only inside synchronized(this) blocks in this class.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.inputTitle, 6);
    }

    public AmountInputFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 7 is the size of the array that mapBindings fills, one slot per collected view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone counts as a full refresh, because both masks used in executeBindings (15
            // and 11) include it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int v, Object obj) {
        boolean z = true;
        // Only the viewmodel variable is accepted. Any other id returns false, so the caller knows
        // the variable was not set.
        if (BR.viewmodel != v) {
            z = false;
        } else {
            setViewmodel((RechargeViewModel2) obj);
        }
        return z;
    }

    private AmountInputFragmentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the number of observable slots tracked; slot 0 holds the AmountInput.
        super(dataBindingComponent, view, 1, (AppBarLayout) objArr[4], (TextView) objArr[2], (MaterialMoneyEditText) objArr[1], (TextView) objArr[6], (Toolbar) objArr[5]);
        this.inputAmountEditTextandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                String stringText = TextViewBindingAdapter.getTextString(inputAmountEditText);
                RechargeViewModel2 rechargeViewModel2 = mViewmodel;
                // Called on each text change. The text is dropped when no view model or
                // AmountInput is set.
                if (rechargeViewModel2 != null) {
                    AmountInput amountInput = rechargeViewModel2.amountInput;
                    if (amountInput != null) {
                        amountInput.setString(stringText);
                    }
                }
            }
        };
        // Sets every bit, but invalidateAll below then replaces the value with 8.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.description.setTag(null);
        this.inputAmountEditText.setTag(null);
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Button) objArr[3];
        this.mboundView3.setTag(null);
        setRootTag(view);
        this.mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewmodel(RechargeViewModel2 rechargeViewModel2) {
        this.mViewmodel = rechargeViewModel2;
        synchronized (this) {
            // Bit 2 dirties the groups that depend on the view model. requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the AmountInput registered by updateRegistration in executeBindings. Other
        // slots are ignored.
        if (i != 0) {
            return false;
        }
        return onChangeViewmodelAmountInput((AmountInput) obj, i2);
    }

    private boolean onChangeViewmodelAmountInput(AmountInput amountInput, int i) {
        // An _all change dirties the whole AmountInput group (bit 1). A validInputAmount change
        // (bit 4) refreshes only the button's enabled state. Any other property returns false and
        // schedules nothing.
        if (i == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (i != BR.validInputAmount) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        boolean zIsValidInputAmount;
        String currencyCode;
        String strOf;
        String minAmount;
        double max;
        MaterialMoney minAmount2;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RechargeViewModel2 rechargeViewModel2 = this.mViewmodel;
        String string = null;
        // 15 covers every bit, so this block runs for any change. For example, j = 4 skips the
        // text updates (4 & 11 = 0) but still recomputes validity.
        long j2 = 15 & j;
        if (j2 != 0) {
            AmountInput amountInput = rechargeViewModel2 != null ? rechargeViewModel2.amountInput : null;
            // Moves slot 0 onto the current AmountInput, so its later property changes reach
            // onFieldChange. Passing null drops the registration.
            updateRegistration(0, amountInput);
            if (amountInput != null) {
                zIsValidInputAmount = amountInput.isValidInputAmount();
            } else {
                zIsValidInputAmount = false;
            }
            if ((j & 11) != 0) {
                if (amountInput != null) {
                    MaterialMoney minAmount3 = amountInput.getMinAmount();
                    currencyCode = amountInput.getCurrencyCode();
                    max = amountInput.getMax();
                    minAmount2 = minAmount3;
                    strOf = amountInput.getString();
                } else {
                    minAmount2 = null;
                    currencyCode = null;
                    // Without an AmountInput, the maximum falls back to 0.0 and the texts fall
                    // back to null.
                    max = 0.0;
                    strOf = null;
                }
                // The formatted minimum amount fills the single placeholder of the recarga_minima
                // string used for the description.
                minAmount = MaterialMoneyHelper.asString(minAmount2);
                String string2 = this.description.getResources().getString(R.string.recarga_minima);
                Object[] objArr = new Object[1];
                objArr[0] = minAmount;
                string = String.format(string2, objArr);
            } else {
                currencyCode = null;
                strOf = null;
                minAmount = null;
                max = 0.0d;
            }
        } else {
            zIsValidInputAmount = false;
            currencyCode = null;
            strOf = null;
            minAmount = null;
            max = 0.0d;
        }
        if ((j & 11) != 0) {
            TextViewBindingAdapter.setText(this.description, string);
            TextViewBindingAdapter.setText(this.inputAmountEditText, strOf);
            this.inputAmountEditText.setCurrencyCode(currencyCode);
            this.inputAmountEditText.setMaxAmount(max);
        }
        if ((8 & j) != 0) {
            // The text watcher and the click listener are attached once, on the initial bind that
            // carries bit 8.
            TextViewBindingAdapter.setTextWatcher(this.inputAmountEditText, null, null, null, this.inputAmountEditTextandroidTextAttrChanged);
            this.mboundView3.setOnClickListener(this.mCallback35);
        }
        if (j2 != 0) {
            // The button is enabled only while the AmountInput reports a valid amount, and is
            // disabled when no AmountInput is set.
            this.mboundView3.setEnabled(zIsValidInputAmount);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        RechargeViewModel2 rechargeViewModel2 = this.mViewmodel;
        if (rechargeViewModel2 != null) {
            // Only the view model is null-checked, so amountInput must be set by the time the
            // button is tapped.
            rechargeViewModel2.materialMoneyEvent.postValue(rechargeViewModel2.amountInput.getMoneyAmount());
        }
    }
}
