/*
 * Fills an installment row from its Installment: the formatted name, an earning line built from a
 * string resource and the receiving amount, and a total price that depends on whether a financial
 * rate applies. Dirty bit 0x1 marks a new installment and 0x2 a full invalidate. executeBindings
 * handles both alike through mask 0x3, reading the fields once and handing them to the text
 * binding adapters.
 */
package com.ixvaza.payments.additionaldata.installmentsImplementation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvaza.payments.additionaldata.installmentsImplementation.BR;
import com.ixvaza.payments.additionaldata.installmentsImplementation.R;
import com.ixvaza.payments.additionaldata.installmentsImplementation.utils.InstallmentBindingAdapterKt;
import com.ixvaza.payments.services.transaction.start.model.Installment;
import com.ixvaza.viewutils.dataBinding.BindingAdaptersKt;
import com.model.ixvaza.model.MaterialMoney;

public class InstallmentsWInterestItemBindingImpl extends InstallmentsWInterestItemBinding  {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The click view has an id but no binding expression, so it is mapped by id to index 4.
    sViewsWithIds.put(R.id.view_layout_click, 4);
  }
  // dirty flag
  private long mDirtyFlags = -1L;

  public InstallmentsWInterestItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The five slots are 0 root, 1 name, 2 earning, 3 total price and 4 click view, in the order
    // the constructor casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private InstallmentsWInterestItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (View) bindings[4]
        );
    // Bound views were found through their tags, and each tag is cleared once the view is
    // captured.
    this.clRoot.setTag(null);
    this.tvInstallmentEarning.setTag(null);
    this.tvInstallmentName.setTag(null);
    this.tvInstallmentTotalPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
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
    // The flag starts true, and only an id other than BR.installment turns it false.
    boolean variableSet = true;
      if (BR.installment == variableId) {
        setInstallment((Installment) variable);
      }
      else {
        variableSet = false;
      }
    
    return variableSet;
  }

  @Override
  public void setInstallment(@Nullable Installment Installment) {
    this.mInstallment = Installment;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.installment);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The Installment is not observed, so changing it in place does not refresh the row;
    // setInstallment must be called again.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MaterialMoney installmentAmountWithInterest = null;
    MaterialMoney installmentReceivingAmount = null;
    java.lang.String installmentFormattedName = null;
    Installment instalment = mInstallment;
    double installmentFinancialRate = 0;
    java.lang.String androidTextStringTvInstallmentEarningAndroidStringInstallmentEarning = null;
    boolean installmentHasFinancialRate = false;
    
    // With a null installment, the amounts and name stay null and the rate stays 0, but the
    // earning template is still read and passed on.
    if ((dirtyFlags & 0x3L) != 0) {
        // if instalment != null
        if (instalment != null) {
            installmentAmountWithInterest = instalment.getAmountWithInterest();
            installmentReceivingAmount = instalment.getReceivingAmount();
            installmentFormattedName = instalment.formattedName();
            installmentFinancialRate = instalment.getFinancialRate();
        }
        // read R.string.installment_earning
        androidTextStringTvInstallmentEarningAndroidStringInstallmentEarning = tvInstallmentEarning.getResources().getString(R.string.installment_earning);
        // The comparison is strict, so a rate of 0.0 or below counts as no interest; for example,
        // 1.5 gives true and 0.0 gives false.
        installmentHasFinancialRate = installmentFinancialRate > 0.0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // All three views are written on every pass that has a dirty bit, so a null installment
        // clears the name and passes null amounts to the adapters.
        BindingAdaptersKt.setText(this.tvInstallmentEarning, androidTextStringTvInstallmentEarningAndroidStringInstallmentEarning, installmentReceivingAmount);
        TextViewBindingAdapter.setText(this.tvInstallmentName, installmentFormattedName);
        InstallmentBindingAdapterKt.setText(this.tvInstallmentTotalPrice, installmentHasFinancialRate, installmentAmountWithInterest);
    }
  }
  /* flag mapping
      flag 0 (0x1L): installment
      flag 1 (0x2L): null
    flag mapping end*/
}
