/*
 * Binds one installment plan to a list row with a checkbox, a name text and a rate text, and keeps
 * the checkbox and the plan's assumed flag in step in both directions. setPlan and invalidateAll
 * only set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the lock and pushes the plan's values into the views. A click anywhere on the row
 * container is forwarded to the checkbox, which toggles it and so writes back to the plan.
 */
package com.ixvaza.mpossdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.generated.callback.OnClickListener;

import o.InstallmentPlan;
import core.Installment;

public class FinancingCostPlanItemBindingImpl extends FinancingCostPlanItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    /**
     * Runs when the checkbox's checked state changes, whether from a tap or a forwarded container
     * click, and copies the new state into the current plan; while mPlan is null the change stays
     * in the view only.
     */
    private InverseBindingListener checkboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean androidCheckedBoolean = checkbox.isChecked();
            InstallmentPlan planJavaLangObjectNull = mPlan;
            // plan.assumed = androidCheckedBoolean
            if (planJavaLangObjectNull != null) {
                planJavaLangObjectNull.assumed = androidCheckedBoolean;
            }
        }
    };
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starting with every bit set makes hasPendingBindings report true even before the
     * constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FinancingCostPlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 4 bound views into an array; the private constructor
        // expects index 0 container, 1 checkbox, 2 name, 3 financingRate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FinancingCostPlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.checkbox.setTag(null);
        this.container.setTag(null);
        this.financingRate.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        // Only bit 0x2 is set here, but the first executeBindings still fills the views (mask 0x3
        // includes it) and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.plan is accepted; any other id returns false and changes nothing, and a value
        // that is not an InstallmentPlan fails the cast.
        if (BR.plan == variableId) {
            setPlan((InstallmentPlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlan(@Nullable InstallmentPlan Plan) {
        this.mPlan = Plan;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 invalidation, so a plan change before the first pass
            // cannot skip attaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.plan);
        // Views are not touched here; they change at the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count passed up is 0), so nothing here ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setPlan arriving during
            // this pass sets its bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // plan.assumed
        boolean planAssumed = false;
        double androidxDatabindingViewDataBindingSafeUnboxPlanInstallmentFinancialRate = 0;
        double androidxDatabindingViewDataBindingSafeUnboxPlanInstallmentFinancialRate100 = 0;
        // plan
        InstallmentPlan Plan = mPlan;
        // plan.installment
        Installment planInstallment = null;
        // (plan.installment.financialRate)
        java.lang.Double planInstallmentFinancialRate = null;
        java.lang.String financingCostAdapterRateJavaLangObjectNullJavaLangObjectNull = null;
        // plan.installment.name
        java.lang.String planInstallmentName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null plan the defaults remain: unchecked box, null name and a rate of 0.
                if (Plan != null) {
                    // read plan.assumed
                    planAssumed = Plan.assumed;
                    // read plan.installment
                    planInstallment = Plan.installment;
                }


                if (planInstallment != null) {
                    // read plan.installment.financialRate
                    planInstallmentFinancialRate = planInstallment.financialRate;
                    // read plan.installment.name
                    planInstallmentName = planInstallment.name;
                }


                // read (plan.installment.financialRate)
                androidxDatabindingViewDataBindingSafeUnboxPlanInstallmentFinancialRate = androidx.databinding.ViewDataBinding.safeUnbox(planInstallmentFinancialRate);
                // read plan.installment.financialRate * 100
                androidxDatabindingViewDataBindingSafeUnboxPlanInstallmentFinancialRate100 = androidxDatabindingViewDataBindingSafeUnboxPlanInstallmentFinancialRate * 100;


                // safeUnbox turns a null rate into 0, so a rate of 0.025 is formatted as 2.5 and a
                // missing plan or rate as 0.0.
                financingCostAdapterRateJavaLangObjectNullJavaLangObjectNull = getRoot().getContext().getString(R.string.financing_cost_adapter_rate, androidxDatabindingViewDataBindingSafeUnboxPlanInstallmentFinancialRate100);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkbox, planAssumed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.financingRate, financingCostAdapterRateJavaLangObjectNullJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, planInstallmentName);
        }
        // Listeners are attached only on full invalidation, not on each plan change, because the
        // inverse listener reads mPlan at event time.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, null, checkboxandroidCheckedAttrChanged);
            this.container.setOnClickListener(mCallback33);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // a click on the container toggles the checkbox
        if (checkbox != null) {
            // sourceId is not checked since the only callback created uses id 1; performClick
            // toggles the box and fires the inverse listener above.
            checkbox.performClick();
        }
    }
}
