package com.ixvaza.featureTermsAndConditions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ixvaza.commonresources.BR;
import com.ixvaza.featureTermsAndConditions.R;
import com.ixvaza.featureTermsAndConditions.ui.viewmodel.TermsAndConditionsViewModel;

/**
 * Binds terms_and_condition_layout: its root (found by its tag) and the views by their ids; the reject and
 * accept buttons call the view model's termsAndConditionsRejected and termAndConditionAccepted.
 */
public class TermsAndConditionLayoutBindingImpl extends TermsAndConditionLayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.web_view, 2);
        sViewsWithIds.put(R.id.web_view_loading_bar, 3);
        sViewsWithIds.put(R.id.bt_reject, 4);
        sViewsWithIds.put(R.id.bt_accept, 5);
    }

    public TermsAndConditionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TermsAndConditionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (FrameLayout) bindings[0],
                (WebView) bindings[2], (ProgressBar) bindings[3]);
        this.mainFrame.setTag(null);
        ((View) bindings[4]).setOnClickListener(view -> { if (mViewModel != null) mViewModel.termsAndConditionsRejected(); });
        ((View) bindings[5]).setOnClickListener(view -> { if (mViewModel != null) mViewModel.termAndConditionAccepted(); });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((TermsAndConditionsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TermsAndConditionsViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
