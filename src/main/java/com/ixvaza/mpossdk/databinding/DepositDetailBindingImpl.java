package com.ixvaza.mpossdk.databinding;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import com.ixvaza.mpossdk.BR;
import com.ixvaza.mpossdk.R;
import support.DepositDetailViewModel;

/**
 * Binding of layout/deposit_detail: maps the layout's views (by id, the included rows by their layout tag) onto DepositDetailBinding's fields and holds its
 * variable. The layout binds no expression, so executeBindings only hands the pass on to the included bindings.
 */
public class DepositDetailBindingImpl extends DepositDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0,
                new String[]{"deposit_detail_item", "deposit_detail_item", "deposit_detail_item", "deposit_detail_item", "deposit_detail_item", "deposit_detail_item", "deposit_detail_item", "deposit_detail_item", "deposit_detail_item"},
                new int[]{2, 3, 12, 15, 19, 21, 23, 25, 27},
                new int[]{R.layout.deposit_detail_item, R.layout.deposit_detail_item, R.layout.deposit_detail_item, R.layout.deposit_detail_item, R.layout.deposit_detail_item, R.layout.deposit_detail_item, R.layout.deposit_detail_item, R.layout.deposit_detail_item, R.layout.deposit_detail_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.availableDate, 1);
        sViewsWithIds.put(R.id.dateDetailLayout, 4);
        sViewsWithIds.put(R.id.deductionsContainer, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.dividerGross, 8);
        sViewsWithIds.put(R.id.dividerTotalBottom, 9);
        sViewsWithIds.put(R.id.dividerTotalTop, 10);
        sViewsWithIds.put(R.id.failDate, 11);
        sViewsWithIds.put(R.id.header, 13);
        sViewsWithIds.put(R.id.imageView4, 14);
        sViewsWithIds.put(R.id.lastUpdatedText, 16);
        sViewsWithIds.put(R.id.llDepositMessages, 17);
        sViewsWithIds.put(R.id.mainView, 18);
        sViewsWithIds.put(R.id.notDeductionsContainer, 20);
        sViewsWithIds.put(R.id.taxesList, 22);
        sViewsWithIds.put(R.id.totalAmount, 24);
        sViewsWithIds.put(R.id.waiting_selection_view, 26);
        sViewsWithIds.put(R.id.withHoldingTaxesList, 28);
    }

    private long mDirtyFlags = -1L;

    public DepositDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private DepositDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (DepositDetailItemBinding) bindings[2]
                , (DepositDetailItemBinding) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (LinearLayout) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (FrameLayout) bindings[0]
                , (DepositDetailItemBinding) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatImageView) bindings[14]
                , (DepositDetailItemBinding) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (LinearLayout) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (DepositDetailItemBinding) bindings[19]
                , (LinearLayout) bindings[20]
                , (DepositDetailItemBinding) bindings[21]
                , (LinearLayout) bindings[22]
                , (DepositDetailItemBinding) bindings[23]
                , (AppCompatTextView) bindings[24]
                , (DepositDetailItemBinding) bindings[25]
                , (View) bindings[26]
                , (DepositDetailItemBinding) bindings[27]
                , (LinearLayout) bindings[28]);
        this.frameContainer.setTag(null);
        setContainedBinding(this.commissionDetail);
        setContainedBinding(this.commissionTaxDetail);
        setContainedBinding(this.grossDetail);
        setContainedBinding(this.installmentCostsDetails);
        setContainedBinding(this.netDetail);
        setContainedBinding(this.taxDetail);
        setContainedBinding(this.tipDetail);
        setContainedBinding(this.totalDetail);
        setContainedBinding(this.withHoldingTaxDetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        commissionDetail.invalidateAll();
        commissionTaxDetail.invalidateAll();
        grossDetail.invalidateAll();
        installmentCostsDetails.invalidateAll();
        netDetail.invalidateAll();
        taxDetail.invalidateAll();
        tipDetail.invalidateAll();
        totalDetail.invalidateAll();
        withHoldingTaxDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commissionDetail.hasPendingBindings()) {
            return true;
        }
        if (commissionTaxDetail.hasPendingBindings()) {
            return true;
        }
        if (grossDetail.hasPendingBindings()) {
            return true;
        }
        if (installmentCostsDetails.hasPendingBindings()) {
            return true;
        }
        if (netDetail.hasPendingBindings()) {
            return true;
        }
        if (taxDetail.hasPendingBindings()) {
            return true;
        }
        if (tipDetail.hasPendingBindings()) {
            return true;
        }
        if (totalDetail.hasPendingBindings()) {
            return true;
        }
        if (withHoldingTaxDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((DepositDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(DepositDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commissionDetail.setLifecycleOwner(lifecycleOwner);
        commissionTaxDetail.setLifecycleOwner(lifecycleOwner);
        grossDetail.setLifecycleOwner(lifecycleOwner);
        installmentCostsDetails.setLifecycleOwner(lifecycleOwner);
        netDetail.setLifecycleOwner(lifecycleOwner);
        taxDetail.setLifecycleOwner(lifecycleOwner);
        tipDetail.setLifecycleOwner(lifecycleOwner);
        totalDetail.setLifecycleOwner(lifecycleOwner);
        withHoldingTaxDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commissionDetail);
        executeBindingsOn(commissionTaxDetail);
        executeBindingsOn(grossDetail);
        executeBindingsOn(installmentCostsDetails);
        executeBindingsOn(netDetail);
        executeBindingsOn(taxDetail);
        executeBindingsOn(tipDetail);
        executeBindingsOn(totalDetail);
        executeBindingsOn(withHoldingTaxDetail);
    }
}
