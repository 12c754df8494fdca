/*
 * Declares the data-binding holder for the deposit_detail layout: final fields for the views with
 * ids, nested DepositDetailItemBinding fields for included item rows, and a bindable view model. A
 * subclass supplies setViewModel. This class only inflates or binds the layout through
 * ViewDataBinding and casts the result. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and inflating without a parent yields a detached root.
 */
package com.ixvaza.mpossdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvaza.mpossdk.R;

import support.DepositDetailViewModel;

public abstract class DepositDetailBinding extends ViewDataBinding {
    public final AppCompatTextView availableDate;

    /**
     * Nested binding for an included item row, exposing that row's own label and value views and
     * bindable setters.
     */
    public final DepositDetailItemBinding commissionDetail;

    public final DepositDetailItemBinding commissionTaxDetail;

    public final ConstraintLayout dateDetailLayout;

    public final LinearLayout deductionsContainer;

    public final View divider;

    public final View divider2;

    public final View dividerGross;

    public final View dividerTotalBottom;

    public final View dividerTotalTop;

    public final AppCompatTextView failDate;

    /**
     * Plain FrameLayout from the layout, held so code can reach it directly.
     */
    public final FrameLayout frameContainer;

    public final DepositDetailItemBinding grossDetail;

    public final AppCompatTextView header;

    public final AppCompatImageView imageView4;

    public final DepositDetailItemBinding installmentCostsDetails;

    public final AppCompatTextView lastUpdatedText;

    public final LinearLayout llDepositMessages;

    public final ConstraintLayout mainView;

    public final DepositDetailItemBinding netDetail;

    public final LinearLayout notDeductionsContainer;

    public final DepositDetailItemBinding taxDetail;

    public final LinearLayout taxesList;

    public final DepositDetailItemBinding tipDetail;

    public final AppCompatTextView totalAmount;

    public final DepositDetailItemBinding totalDetail;

    public final View waitingSelectionView;

    public final DepositDetailItemBinding withHoldingTaxDetail;

    public final LinearLayout withHoldingTaxesList;

    @Bindable
    protected DepositDetailViewModel mViewModel;

    /**
     * Receives every view already located by the subclass. _localFieldCount tells ViewDataBinding
     * how many observable fields it must track.
     */
    protected DepositDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatTextView availableDate, DepositDetailItemBinding commissionDetail,
                                   DepositDetailItemBinding commissionTaxDetail,
                                   ConstraintLayout dateDetailLayout, LinearLayout deductionsContainer,
                                   View divider, View divider2, View dividerGross, View dividerTotalBottom,
                                   View dividerTotalTop, AppCompatTextView failDate, FrameLayout frameContainer,
                                   DepositDetailItemBinding grossDetail, AppCompatTextView header,
                                   AppCompatImageView imageView4, DepositDetailItemBinding installmentCostsDetails,
                                   AppCompatTextView lastUpdatedText, LinearLayout llDepositMessages,
                                   ConstraintLayout mainView, DepositDetailItemBinding netDetail,
                                   LinearLayout notDeductionsContainer, DepositDetailItemBinding taxDetail,
                                   LinearLayout taxesList, DepositDetailItemBinding tipDetail,
                                   AppCompatTextView totalAmount, DepositDetailItemBinding totalDetail,
                                   View waitingSelectionView, DepositDetailItemBinding withHoldingTaxDetail,
                                   LinearLayout withHoldingTaxesList) {
        // The superclass must be set up first, since it keeps the root view and binding component
        // that the bind and inflate helpers rely on.
        super(_bindingComponent, _root, _localFieldCount);
        this.availableDate = availableDate;
        this.commissionDetail = commissionDetail;
        this.commissionTaxDetail = commissionTaxDetail;
        this.dateDetailLayout = dateDetailLayout;
        this.deductionsContainer = deductionsContainer;
        this.divider = divider;
        this.divider2 = divider2;
        this.dividerGross = dividerGross;
        this.dividerTotalBottom = dividerTotalBottom;
        this.dividerTotalTop = dividerTotalTop;
        this.failDate = failDate;
        this.frameContainer = frameContainer;
        this.grossDetail = grossDetail;
        this.header = header;
        this.imageView4 = imageView4;
        this.installmentCostsDetails = installmentCostsDetails;
        this.lastUpdatedText = lastUpdatedText;
        this.llDepositMessages = llDepositMessages;
        this.mainView = mainView;
        this.netDetail = netDetail;
        this.notDeductionsContainer = notDeductionsContainer;
        this.taxDetail = taxDetail;
        this.taxesList = taxesList;
        this.tipDetail = tipDetail;
        this.totalAmount = totalAmount;
        this.totalDetail = totalDetail;
        this.waitingSelectionView = waitingSelectionView;
        this.withHoldingTaxDetail = withHoldingTaxDetail;
        this.withHoldingTaxesList = withHoldingTaxesList;
    }

    /**
     * Implemented by a subclass, which decides how the model is stored and which bindings are
     * refreshed.
     */
    public abstract void setViewModel(DepositDetailViewModel viewModel);

    /**
     * Returns the current mViewModel, which is null if none has been assigned.
     */
    public DepositDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. root may be null when attachToRoot is false.
     */
    public static DepositDetailBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DepositDetailBinding inflate(LayoutInflater inflater,
                                               ViewGroup root, boolean attachToRoot,
                                               Object component) {
        // inflateInternal inflates deposit_detail through the data binding layer and returns the
        // binding typed by this call site.
        return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and has to be added to a view
     * hierarchy by the caller.
     */
    public static DepositDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DepositDetailBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attach set to false yields a detached view whose root layout params are
        // not resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_detail, null, false, component);
    }

    /**
     * Binds a view that already exists, using the default component.
     */
    public static DepositDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DepositDetailBinding bind(View view, Object component) {
        // Asks the data binding layer for the binding of view under deposit_detail's layout id,
        // then casts it to this type.
        return (DepositDetailBinding) bind(component, view, R.layout.deposit_detail);
    }
}
