/*
 * Data-binding holder for one deposit_detail_item row. It holds a label TextView and a value text
 * view, plus three bindable inputs: label text, a MaterialMoney amount and a negative flag.
 * Setters are left to a subclass, while the getters return the backing fields. The static inflate
 * and bind overloads resolve deposit_detail_item through ViewDataBinding, using the default
 * component when none is given.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.model.MaterialMoney;

public abstract class DepositDetailItemBinding extends ViewDataBinding {
    public final TextView label;

    public final AppCompatTextView value;

    @Bindable
    protected String mLabelStr;

    @Bindable
    protected MaterialMoney mAmount;

    @Bindable
    protected boolean mIsNegative;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected DepositDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView label, AppCompatTextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.value = value;
    }

    /**
     * The subclass decides how the value is stored and which views refresh.
     */
    public abstract void setLabelStr(String labelStr);

    public String getLabelStr() {
        return mLabelStr;
    }

    public abstract void setAmount(MaterialMoney amount);

    public MaterialMoney getAmount() {
        return mAmount;
    }

    public abstract void setIsNegative(boolean isNegative);

    public boolean getIsNegative() {
        return mIsNegative;
    }

    /**
     * root may be null when attachToRoot is false.
     */
    public static DepositDetailItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DepositDetailItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot,
                                                   Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_detail_item, root, attachToRoot, component);
    }

    public static DepositDetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DepositDetailItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attach set to false yields a detached row that the caller must add to a
        // parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_detail_item, null, false, component);
    }

    public static DepositDetailItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DepositDetailItemBinding bind(View view, Object component) {
        // Looks up the binding for view under deposit_detail_item's layout id and casts it to this
        // type.
        return (DepositDetailItemBinding) bind(component, view, R.layout.deposit_detail_item);
    }
}
